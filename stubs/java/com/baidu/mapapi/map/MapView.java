// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.map.MapView. It draws no map of its own (no
// tiles, no controls); it shows what the app puts on its BaiduMap: each marker as a view of its
// icon (content description = its title; a tap on it is a marker click), the info window's view (a
// tap on it is the info window click), the my-location icon, and polylines as lines, each placed
// by the Web Mercator projection around the map's centre and zoom.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MapView extends ViewGroup {
	private final BaiduMap map = new BaiduMap(this);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		linePaint.setStrokeWidth(8);
		linePaint.setStyle(Paint.Style.STROKE);
	}

	public final BaiduMap getMap() {
		return map;
	}

	/**
	 * Ignored here: this stub draws no zoom or scale controls, which the SDK's MapView shows and
	 * places.
	 */
	public void showZoomControls(boolean show) {
	}

	public void setScaleControlPosition(Point point) {
	}

	/**
	 * These do nothing in this stub, which has no map engine; the SDK's MapView needs them
	 * forwarded from the activity to pause and resume its rendering.
	 */
	public final void onResume() {
	}

	public final void onPause() {
	}

	/**
	 * Here destroy only clears the overlays and info window, while the SDK also releases the map
	 * itself.
	 */
	public final void onDestroy() {
		map.clear();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		map.loaded();
	}

	/** Shows the map's current markers, info window and my-location icon. */
	void refresh() {
		removeAllViews();
		List<Marker> markers = new ArrayList<Marker>();
		for (Overlay overlay : map.overlays) {
			if (overlay instanceof Marker) markers.add((Marker) overlay);
		}
		Collections.sort(markers, new Comparator<Marker>() {
			@Override
			public int compare(Marker a, Marker b) {
				return a.zIndex - b.zIndex;
			}
		});
		if (map.myLocationEnabled && map.myLocationData != null && map.myLocationConfiguration != null) {
			MyLocationData data = map.myLocationData;
			place(iconView(map.myLocationConfiguration.customMarker), new LatLng(data.latitude, data.longitude), 0);
		}
		for (final Marker marker : markers) {
			View view = iconView(marker.icon);
			view.setContentDescription(marker.title);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					map.markerClicked(marker);
				}
			});
			place(view, marker.position, 0);
		}
		final InfoWindow window = map.infoWindow;
		if (window != null) {
			View view = iconView(window.bitmap);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (window.listener != null) window.listener.onInfoWindowClick();
				}
			});
			place(view, window.position, window.yOffset);
		}
		requestLayout();
		invalidate();
	}

	private View iconView(BitmapDescriptor descriptor) {
		if (descriptor != null && descriptor.view != null) {
			ViewParent parent = descriptor.view.getParent();
			if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(descriptor.view);
			return descriptor.view;
		}
		ImageView image = new ImageView(getContext());
		if (descriptor != null && descriptor.resId != 0) image.setImageResource(descriptor.resId);
		return image;
	}

	private void place(View view, LatLng position, int yOffset) {
		addView(view, new Place(position, yOffset));
	}

	/** Where a shown view stands: its bottom centre at position, moved yOffset down. */
	private static final class Place extends LayoutParams {
		final LatLng position;
		final int yOffset;

		Place(LatLng position, int yOffset) {
			super(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			this.position = position;
			this.yOffset = yOffset;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(unspecified, unspecified);
		}
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			Place place = (Place) child.getLayoutParams();
			float[] xy = toScreen(place.position);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			int left = Math.round(xy[0]) - w / 2;
			int bottom = Math.round(xy[1]) + place.yOffset;
			child.layout(left, bottom - h, left + w, bottom);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : map.overlays) {
			if (!(overlay instanceof Polyline)) continue;
			Polyline line = (Polyline) overlay;
			linePaint.setColor(line.color);
			float[] from = toScreen(line.points.get(0));
			for (int i = 1; i < line.points.size(); i++) {
				float[] to = toScreen(line.points.get(i));
				canvas.drawLine(from[0], from[1], to[0], to[1], linePaint);
				from = to;
			}
		}
	}

	/** The point on this view of a position, by Web Mercator (256 px tiles) at the map's zoom. */
	private float[] toScreen(LatLng p) {
		double world = 256 * Math.pow(2, map.status.zoom);
		double[] c = mercator(map.status.target, world);
		double[] q = mercator(p, world);
		return new float[] {(float) (q[0] - c[0] + getWidth() / 2.0), (float) (q[1] - c[1] + getHeight() / 2.0)};
	}

	private static double[] mercator(LatLng p, double world) {
		double lat = Math.toRadians(Math.max(-85, Math.min(85, p.latitude)));
		double x = (p.longitude + 180) / 360 * world;
		double y = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * world;
		return new double[] {x, y};
	}
}
