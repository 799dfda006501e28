/*
 * Wraps the given status, unchanged, in an update.
 */
package com.baidu.mapapi.map;

/** Stand-in (see MapView). */
public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus);
    }
}
