/*
 * Stand-in for the device's camera, which can't be had here: it "takes" the picture of the scene
 * in front of it, the image file that the system property camera.scene names, by copying it.
 * With no scene set there is nothing to take, and the picture is cancelled.
 */
package com.huantansheng.easyphotos;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

class Camera {

    static boolean takePicture(File into) {
        String scene = System.getProperty("camera.scene");
        if (scene == null || !new File(scene).isFile()) return false;
        try {
            into.getParentFile().mkdirs();
            Files.copy(new File(scene).toPath(), into.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
