// Plain stand-in for the Baidu map SDK, written for this project.
package com.baidu.mapapi.map;

/** Something that can be added to a BaiduMap. */
public abstract class OverlayOptions {
}
