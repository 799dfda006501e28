package com.baidu.mapapi.map;

/** Stand-in (see MapView): what can be added to the map. */
public abstract class OverlayOptions {
}
