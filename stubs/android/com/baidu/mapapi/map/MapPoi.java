package com.baidu.mapapi.map;

/** Stand-in (see MapView): a point of interest on the map; this stand-in shows none. */
public class MapPoi {
}
