/*
 * Base holding a layer's numeric ID and type for overlays.
 */
package com.baidu.pplatform.comapi.map.base;

public abstract class LayerInfo {

    public int mLayerID;
    public int mType;
}
