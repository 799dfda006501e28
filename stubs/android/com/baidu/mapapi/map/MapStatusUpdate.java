package com.baidu.mapapi.map;

/** Stand-in (see MapView): a change of the map's status. */
public class MapStatusUpdate {

    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
