/*
 * Keeps map layers in a SparseArray keyed by layer ID and answers the map interface's data
 * requests for them by copying each layer's JSON, optional parameter bundle and result code into
 * the request bundle.
 */
package com.baidu.pplatform.comapi.map.base;

import android.os.Bundle;
import android.util.SparseArray;

import com.baidu.pplatform.comapi.map.layer.MapLayerItem;
import com.baidu.pplatform.comjni.map.basemap.AppBaseMap;
import com.baidu.pplatform.comjni.map.basemap.MapLayerDataInterface;

public class LayerDataProvider implements MapLayerDataInterface {
	SparseArray<MapLayerItem> layers= new SparseArray<MapLayerItem>();
	AppBaseMap baseMap = null;
	public LayerDataProvider(AppBaseMap basemap){
		baseMap = basemap;
	}
	public void removeLayer(int id){
		layers.remove(id);
	}
	public void addLayer(MapLayerItem layer){
		// A layer whose mLayerID is already present replaces the earlier entry.
		layers.put(layer.mLayerID, layer);
	}

	@Override
	public boolean hasLayer(int id){
		return layers.indexOfKey(id) >= 0;
	}

	@Override
	public int mapLayerDataReq(Bundle param, int layerId, int reqId) {
		int errno = 0;
		MapLayerItem layer = layers.get(layerId);
		if (layer != null) {
			param.putString("jsondata", layer.getJsonData());
			Bundle bundle = layer.getParamBundle();
			if (bundle != null) {
				param.putBundle("param", bundle);
			}
			errno = layer.getResultCode();
		}
		return errno;
	}
}
