/*
 * Base record for one map marker, with location, id, pitch, type and tab listener. toBundle
 * converts mLocation through CoordinateUtil and writes integer E6 longitude and latitude. The type
 * is sent as its enum ordinal, so reordering the enum changes the numbers sent.
 */
package com.baidu.pplatform.comapi.map.base;

import android.os.Bundle;

import com.baidu.lbsapi.panoramaview.OnTabMarkListener;
import com.baidu.lbsapi.utils.CoordinateUtil;
import com.baidu.pplatform.comapi.basestruct.GeoPoint;

/**
 * 基础数据类
 *
 */
public class OverlayItem {

    // 位置属性
    public GeoPoint mLocation;
    public String mId;
    public float mPitch;
    protected OverlayItemType mType;
    public OnTabMarkListener mListener;
    /**
     * Ordinals as sent: graphic 0, text 1, item 2, ground 3, popup 4, logo 5.
     */
    public enum OverlayItemType {
        // 图形
        graphic,
        // 文字
        text,
        // 图片
        item,
        ground,
        popup,
        logo
    }

    public void setOnTabMarkListener(OnTabMarkListener listener){
        mListener=listener;
    }

    public void setPitch(float pitch){
        mPitch = pitch;
    }
    protected Bundle toBundle(Bundle bundle) {
        // mLocation must be set, and mType must be non-null because its ordinal is read.
        GeoPoint point = CoordinateUtil.convertGeoPoint(mLocation);
        bundle.putString("id", mId);
        bundle.putInt("location_x", point.getLongitudeE6());
        bundle.putInt("location_y", point.getLatitudeE6());
        bundle.putInt("type", mType.ordinal());
        bundle.putFloat("pitch",mPitch);
        return bundle;
    }

    /**
     * Removal needs only the id and type, not the location or pitch.
     */
    protected Bundle toRemoveBundle(Bundle bundle) {
        bundle.putString("id", mId);
        bundle.putInt("type", mType.ordinal());

        return bundle;
    }

}
