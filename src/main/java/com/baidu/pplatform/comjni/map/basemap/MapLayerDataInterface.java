/*
 * Contract for layer data providers: hasLayer claims an ID, and mapLayerDataReq answers it.
 */
package com.baidu.pplatform.comjni.map.basemap;

import android.os.Bundle;

public interface MapLayerDataInterface
{
    public int mapLayerDataReq(Bundle requestParam, int dwLayerID, int dwReqID);

    public boolean hasLayer(int dwLayerID);
}
