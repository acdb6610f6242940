/*
 * Declares native data engine calls. Create yields an int handle, and every other method takes it
 * as add and returns an int or a String.
 */
package com.baidu.pplatform.comjni.map.dataengine;

public class JNIDataEngine {

	public native int Create();

	public native int QueryInterface(int add);

	public native int Release(int add);

	public native String getIndoorPanoramaRecommendInfo(int add, String jsonIPR);

	public native String getPanoramaByIId(int add, String IId);

	public native String getPanoramaByLonLat(int add, double lx, double ly);

	public native String getPanoramaByMercator(int add, int lx, int ly);

	public native String getPanoramaByPId(int add, String pId);

}
