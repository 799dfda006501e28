package com.baidu.mapapi.map;

/** Stand-in (see MapView): a marker's image, by resource id. */
public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
