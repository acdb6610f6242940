/*
 * Lazily created singleton overlay drawn on the main map view held by BNMapViewFactory; its
 * constructor captures whatever view is attached there when getInstance is first called. show puts
 * the overlay on that view, removing it first if already present, and hide takes it off. Taps on
 * an item or on empty map go first to the optional listener; a true result ends handling,
 * otherwise the base overlay handles the tap.
 */
package com.baidu.navisdk.comapi.mapcontrol;

import com.baidu.navisdk.R;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.map.ItemizedOverlay;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BNMapItemizedOverlay extends ItemizedOverlay{
	
	public static interface OnTapListener{
		public boolean onTap(int index);
		public boolean onTap(GeoPoint p, MapGLSurfaceView mapView);
	}
	
	private static class Holder{
		static final BNMapItemizedOverlay instance = new BNMapItemizedOverlay();
	}
	
	public static BNMapItemizedOverlay getInstance(){
		return Holder.instance;
	}
	
	private MapGLSurfaceView mapView;
	private OnTapListener tapListener;
	
	private BNMapItemizedOverlay(){
		// The drawable becomes the base overlay's default marker; the view is read once here, so a
		// later attachMapView leaves this instance bound to the earlier view.
		super(JarUtils.getResources().getDrawable(R.drawable.nsdk_drawable_rg_hud_turn_right), BNMapViewFactory.getInstance().getMainMapView());
		mapView = BNMapViewFactory.getInstance().getMainMapView();
	}
	
	public OnTapListener getOnTapListener(){
		return tapListener;
	}
	
	public void setOnTapListener(OnTapListener mOnTapListener){
		this.tapListener = mOnTapListener;
	}
	
	public void show(){
		// Removing before re-adding keeps this overlay listed at most once in the view.
		if(mapView.getOverlays().contains(this)){
			hide();
		}
		
		mapView.addOverlay(this);
	}
	
	public void hide(){
		if(mapView.getOverlays().contains(this)){
			mapView.removeOverlay(this);
		}
	}
	
	/**
	 * 点击图标事件
	 */
	@Override
	public final boolean onTap(int index) {
		// With no listener, or one returning false, the tap falls through to ItemizedOverlay.
		if(null != tapListener)
			if(tapListener.onTap(index))
				return true;
				
		return super.onTap(index);
	}

	
	/**
	 * 点击地图空白处事件
	 */
	@Override
	public final boolean onTap(GeoPoint p, MapGLSurfaceView mapView) {
		if(null != tapListener)
			if(tapListener.onTap(p, mapView))
				return true;
				
		return super.onTap(p, mapView);
	}
}
