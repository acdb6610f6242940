/*
 * Keeps one main map view in a static field: attachMapView sets it and getMainMapView returns it,
 * which BNMapItemizedOverlay uses when it is built. dettachMapView calls unInit on the view's
 * controller if one exists, then clears the field.
 */
package com.baidu.navisdk.comapi.mapcontrol;

import com.baidu.nplatform.comapi.map.MapController;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BNMapViewFactory {

    static class Holder {
        static final BNMapViewFactory instance = new BNMapViewFactory();
    }

    public static BNMapViewFactory getInstance() {
        return Holder.instance;
    }

    /**
     * Static, so the stored view is shared by every caller.
     */
    private static MapGLSurfaceView mainMapView = null;

    public void attachMapView(MapGLSurfaceView mapView) {
        mainMapView = mapView;
    }

    public MapGLSurfaceView getMainMapView() {
        return mainMapView;
    }

    public void dettachMapView() {

        // With nothing attached, detaching does nothing.
        if (mainMapView != null) {
            if (mainMapView != null) {
                MapController mapController = mainMapView.getController();
                if (mapController != null) {
                    mapController.unInit();
                }
            }

            mainMapView = null;
        }
    }

}
