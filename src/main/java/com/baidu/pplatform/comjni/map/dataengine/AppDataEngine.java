/*
 * Wraps a native data engine handle returned by Create and passes it to every panorama lookup,
 * each of which returns the String from JNIDataEngine.
 */
package com.baidu.pplatform.comjni.map.dataengine;

/**
 * 地图数据引擎类
 * 
 * 
 */
public class AppDataEngine {

	private int maddr = 0;
	private JNIDataEngine mJniDataEngine = null;

	public AppDataEngine() {
		mJniDataEngine = new JNIDataEngine();
	}

	public int Create() {
		maddr = mJniDataEngine.Create();

		return maddr;

	}

	public int QueryInterface() {

		return mJniDataEngine.QueryInterface(maddr);
	}

	public int Release() {

		return mJniDataEngine.Release(maddr);

	}

	public String getIndoorPanoramaRecommendInfo(String jsonIPR) {

		return mJniDataEngine.getIndoorPanoramaRecommendInfo(maddr, jsonIPR);
	}

	public String getPanoramaByIId(String iid) {

		return mJniDataEngine.getPanoramaByIId(maddr, iid);
	}

	/**
	 * The overloads choose the native query by argument type: doubles go to getPanoramaByLonLat
	 * and ints to getPanoramaByMercator, so a call with int literals reaches the Mercator one.
	 */
	public String getPanoramaByLocation(double lx, double ly) {

		return mJniDataEngine.getPanoramaByLonLat(maddr, lx, ly);
	}

	public String getPanoramaByLocation(int lx, int ly) {

		return mJniDataEngine.getPanoramaByMercator(maddr, lx, ly);
	}

	public String getPanoramaByPId(String pId) {

		return mJniDataEngine.getPanoramaByPId(maddr, pId);
	}

}
