package com.baidu.nplatform.comapi.streetscape.model;

/**
 * Plain value holder. ssPanoId defaults to an empty string, not null.
 */
public class StreetscapeInfoModel {

	public int ssType = 0;				//类型
	public int ssX = 0;					//街景点 x
	public int ssY = 0;					//街景点 y
	public int ssZ = 0;					//街景点 z
	public double ssRotation = 0;		//街景点旋转角度
	public String ssPanoId = "";
}
