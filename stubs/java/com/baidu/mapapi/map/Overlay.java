// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.map.Overlay, something put on a BaiduMap.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
