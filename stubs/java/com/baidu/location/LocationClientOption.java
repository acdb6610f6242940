// Stand-in for the Baidu Location SDK (locSDK): com.baidu.location.LocationClientOption. Only the
// scan span changes what the stand-in does; the fix is always in bd09ll, with no address.
package com.baidu.location;

public class LocationClientOption {
	int scanSpan;

	public void setOpenGps(boolean openGps) {
	}

	public void setAddrType(String addrType) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
