/*
 * Stand-in for EasyPhotos, which no registry serves: only the members the app calls. start() has
 * a picture taken by Camera (the stand-in for the device's camera) into a new file of the app's,
 * then answers the fragment's onActivityResult with RESULT_PHOTOS holding that file's Photo.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static Builder createCamera(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Fragment fragment;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** The app's FileProvider, through which a camera app writes; Camera here writes the file itself. */
        public Builder setFileProviderAuthority(String authority) {
            return this;
        }

        public void start(final int requestCode) {
            File dir = new File(fragment.requireContext().getFilesDir(), "photos");
            final File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            final boolean taken = Camera.takePicture(file);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!fragment.isAdded()) return;
                    if (!taken) {
                        fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
                        return;
                    }
                    ArrayList<Photo> photos = new ArrayList<>();
                    photos.add(new Photo(file.getAbsolutePath()));
                    fragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_PHOTOS, photos));
                }
            });
        }
    }
}
