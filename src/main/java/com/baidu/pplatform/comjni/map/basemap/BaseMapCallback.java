/*
 * Sends layer data requests to registered MapLayerDataInterface handlers held in one static map
 * that every instance shares. SetMapCallback fills the map and the static ReqLayerData reads it,
 * so handlers must be registered before requests arrive.
 */
package com.baidu.pplatform.comjni.map.basemap;

import android.os.Bundle;
import android.util.SparseArray;

public class BaseMapCallback
{    
    /**
     * Keyed by layer ID, and put replaces any earlier handler for the same ID.
     */
    private static SparseArray<MapLayerDataInterface> mCallbacks;
    
    static
    {
    	mCallbacks = new SparseArray<MapLayerDataInterface>(2);
    }
    
    public static int ReqLayerData(Bundle RequestParam, int dwLayerID, int dwParam)
    {
        int ret = 0;
        
        int size = mCallbacks.size();
        
        if (size == 0)
        {
            return ret;
        }
        
        // Scans entries in ascending key order and stops at the first handler whose hasLayer
        // accepts the ID, so the key it was stored under need not match; returns 0 when no handler
        // matches.
        for ( int i = 0; i < size; i++)
        {
        	MapLayerDataInterface callback = mCallbacks.valueAt(i);
            
            if (callback != null)
            {
            	if (callback.hasLayer(dwLayerID))
            	{
            		ret = callback.mapLayerDataReq(RequestParam, dwLayerID, dwParam);
            		
                    break;
            	}
            }
        }
        
        return ret;
    }
    
    /**
     * 将调用方式为map jni的MapLayerDataInterface通过dwLayerID进行对应，
     * 以便其Callback能够正确返回数据
     */
    public boolean SetMapCallback(int dwLayerID, MapLayerDataInterface callback)
    {
        boolean ret = false;
        
        if (callback == null)
        {
            return false;
        }

        // Layer ID 0 is rejected, and the call returns false.
        if (dwLayerID != 0)
        {
        	mCallbacks.put(dwLayerID, callback);
            ret = true;
        }
        
        return ret;
    }
}
