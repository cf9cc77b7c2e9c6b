// Plain stand-in for the Baidu map SDK, written for this project.
package com.baidu.mapapi.map;

/** Where the map logo would sit; nothing is drawn here. */
public enum LogoPosition {
    logoPostionleftTop
}
