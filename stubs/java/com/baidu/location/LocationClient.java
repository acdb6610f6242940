// Stand-in for the Baidu Location SDK (locSDK): com.baidu.location.LocationClient. There is no GPS
// or network location here: the position is a setting, the system properties
// baidu.location.latitude / baidu.location.longitude / baidu.location.radius (metres), read at each
// fix; by default a point about 1 km south-west of the hospital's main campus. As the SDK does, a
// started client hands a fix to its listeners on the main thread at once, then every scan span
// (when it is at least 1000 ms) until stopped.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable fix = new Runnable() {
		@Override
		public void run() {
			BDLocation location = new BDLocation(setting("baidu.location.latitude", 30.5443),
					setting("baidu.location.longitude", 114.3055), (float) setting("baidu.location.radius", 30));
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
		}
	};

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		if (started) return;
		started = true;
		handler.post(fix);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(fix);
	}

	private static double setting(String name, double fallback) {
		String value = System.getProperty(name);
		return value == null || value.length() == 0 ? fallback : Double.parseDouble(value);
	}
}
