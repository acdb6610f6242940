// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.map.OverlayOptions, what BaiduMap.addOverlay
// turns into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
	abstract Overlay getOverlay();
}
