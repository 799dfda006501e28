package com.baidu.mapapi.map;

/** Stand-in (see MapView). */
public class BitmapDescriptorFactory {

    /**
     * Only the id is kept; no bitmap is decoded, unlike Baidu's SDK.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
