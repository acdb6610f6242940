// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.map.BaiduMap, the map controller of a MapView.
// It keeps what the app puts on the map (overlays, the info window, the my-location data, the map
// type and traffic layer, the centre and zoom) and has its MapView show that; a tap on a marker's
// view goes to the marker click listener. Default centre and zoom as the SDK's: Beijing, zoom 12.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_SATELLITE = 2;

	private final MapView view;
	final List<Overlay> overlays = new ArrayList<Overlay>();
	InfoWindow infoWindow;
	MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12);
	boolean myLocationEnabled;
	MyLocationConfiguration myLocationConfiguration;
	MyLocationData myLocationData;
	private int mapType = MAP_TYPE_NORMAL;
	private boolean trafficEnabled;
	private boolean loaded;
	private OnMapLoadedCallback loadedCallback;
	private OnMarkerClickListener markerClickListener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public final void setMapStatus(MapStatusUpdate update) {
		status = update.apply(status);
		view.refresh();
	}

	/**
	 * The map jumps to the new status at once here, while the SDK animates the change.
	 */
	public final void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public final int getMapType() {
		return mapType;
	}

	/**
	 * The type and traffic flag are only stored; unlike the SDK, this stub's MapView draws no
	 * tiles, so neither changes what is shown.
	 */
	public final void setMapType(int type) {
		mapType = type;
	}

	public final boolean isTrafficEnabled() {
		return trafficEnabled;
	}

	public final void setTrafficEnabled(boolean enabled) {
		trafficEnabled = enabled;
	}

	public final Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.getOverlay();
		overlays.add(overlay);
		view.refresh();
		return overlay;
	}

	/** Removes every overlay and the info window. */
	public final void clear() {
		overlays.clear();
		infoWindow = null;
		view.refresh();
	}

	public final void showInfoWindow(InfoWindow window) {
		infoWindow = window;
		view.refresh();
	}

	public final void hideInfoWindow() {
		infoWindow = null;
		view.refresh();
	}

	public final void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		view.refresh();
	}

	public final void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		myLocationConfiguration = configuration;
		view.refresh();
	}

	public final void setMyLocationData(MyLocationData data) {
		myLocationData = data;
		view.refresh();
	}

	public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
		loadedCallback = callback;
		if (loaded && callback != null) callback.onMapLoaded();
	}

	public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** The MapView is on screen: the map counts as loaded. */
	void loaded() {
		if (loaded) return;
		loaded = true;
		if (loadedCallback != null) loadedCallback.onMapLoaded();
	}

	void markerClicked(Marker marker) {
		if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
	}

	public interface OnMapLoadedCallback {
		void onMapLoaded();
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}
}
