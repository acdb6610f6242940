/*
 * Runs point-of-interest lookups on a singleton wrapper around SearchControl: name search, keyword
 * or catalog search inside a circle, input suggestions and point-to-POI lookup each run on a
 * worker thread, while district queries and cache updates pass straight through on the caller's
 * thread. Every async starter checks the shared searching flag, calls cancelQuery to drop old
 * worker handles, sets the flag, notifies observers with event 257 and starts a thread. The worker
 * calls the native search, stores its result in poiList, sugList or antiGeoPoi and posts a success
 * or failure message only if it is still the current thread. The handler acts only while searching
 * is set, clears it, hands results to PoiSearchModel and notifies observers with 258 on success or
 * 259 on failure. So only one async lookup runs at a time, and a request made while one is pending
 * returns false.
 */
package com.baidu.navisdk.comapi.poisearch;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.baidu.navisdk.comapi.base.BNLogicController;
import com.baidu.navisdk.jni.control.SearchControl;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.PoiSearchModel;
import com.baidu.navisdk.model.datastruct.DistrictInfo;
import com.baidu.navisdk.model.datastruct.SearchCircle;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * poi搜索组件类
 */
public class BNPoiSearcher extends BNLogicController {
	
	private static final String TAG = "PoiSearch";
	
	private static BNPoiSearcher instance;
	
	private BNPoiSearcher() {
	}

	/**
	 * Builds the instance on the first call and returns that same object after that. The handler
	 * field is created with the no-argument Handler constructor during construction, so the thread
	 * making the first call must have a Looper, and that thread receives every result message.
	 */
	public static BNPoiSearcher getInstance() {
		if (instance == null) {
			instance = new BNPoiSearcher();
		}
		return instance;
	}

	/**
	 * 是否成功绑定引擎
	 * 
	 * @return 返回是否成功绑定
	 */
	public boolean isCreateSuccess(int engineType) {
		return searchControl.isCreateSuccess(engineType);
	}
	
	/**
	 * 根据名称进行检索
	 * @param key 查询关键词
	 * @param districtId 行政区域id
	 * @param poiCount 单页最大结果条数
	 * @param netMode 网络模式
	 */
	public boolean asynNameSearchByKey(final String key, final int districtId, final int poiCount,
			final int netMode) {
		// Stays false when the request is rejected: a null or blank key, or another lookup still
		// pending.
		boolean res = false;
		if (key != null){
			// Only the native search gets the trimmed key; observers and the result message get
			// the key as passed. For example, "  cafe " is searched as "cafe" but reported as "
			// cafe ".
			final String trimKey = key.trim();
			if (trimKey.length() > 0 && !searching) {
				// The searching flag is false here, so this call only interrupts and drops old
				// worker handles. Because it nulls searchThread, a late worker fails its "this ==
				// searchThread" checks and neither publishes a result nor posts a message.
				cancelQuery();
				searching = true;
				LogUtil.e(TAG, "asynNameSearchByKey");
				
				BNPoiSearcherObserver.SearchArg searchArg = new BNPoiSearcherObserver.SearchArg();
				searchArg.mKey = key;
				searchArg.mDistrictId = districtId;
				searchArg.mNetMode = netMode;
				// Sends the start event (kind 1, event 257) on the caller's thread before the
				// worker exists, so observers see the start before any result.
				notifyObservers(1, 257, searchArg);
								
				searchThread = new Thread(){
					public void run(){
						// The worker fills its own list and, while still current, publishes it as
						// poiList. The handler copies it out and clears it once the result message arrives.
						ArrayList<SearchPoi> result = new ArrayList<SearchPoi>();
						// Blocks this worker until the native search returns. A negative return
						// counts as failure; zero or more counts as success.
						int ret = searchControl.nameSearchByKey(trimKey, districtId, poiCount, netMode, result);
						// A worker that has been replaced by a newer search or by cancelQuery
						// leaves poiList alone, so it cannot overwrite the results of the current
						// search.
						if (this == searchThread) {
							poiList = result;
						}
						Message msg = null;
						if (ret >= 0){
							LogUtil.e(TAG, "asynNameSearchByKey succ");
							msg = handler.obtainMessage(MSG_NAME_SEARCH_SUCC);
						} else {
							LogUtil.e(TAG, "asynNameSearchByKey fail");
							msg = handler.obtainMessage(MSG_NAME_SEARCH_FAIL);
						}
						// The message carries the original key, the district id and the net mode.
						// The handler copies them back into the observer argument, because the
						// handler cannot see this thread's final locals.
						msg.obj = key;
						msg.arg1 = districtId;
						msg.arg2 = netMode;
						
						// After a cancel, nothing is posted, so the handler never receives a
						// message for a search nobody is waiting on.
						if(isAlive() && this == searchThread){
							handler.sendMessage(msg);
						}
					}
				};
				searchThread.start();
				// true means only that the worker was started. The outcome arrives later through
				// the handler.
				res = true;
			}
		}
		return res;
	}
	
	/**
	 * 根据关键字圆形区域检索
	 * @param key 查询关键词
	 * @param districtId 行政区域id
	 * @param circle 圆形检索区域
	 * @param poiCount 单页最大结果条数
	 * @param netMode 网络模式
	 */
	public boolean asynSpaceSearchByKey(final String key, final int districtId,
					final SearchCircle circle, final int poiCount, final int netMode) {
		boolean res = false;
		// Same flow as the name search, with a circle added. A null circle rejects the call before
		// any state changes.
		if (key != null && circle != null){
			final String trimKey = key.trim();
			if (trimKey.length() > 0 && !searching) {
				cancelQuery();
				searching = true;
				LogUtil.e(TAG, "asynSpaceSearchByKey");
				
				BNPoiSearcherObserver.SearchArg searchArg = new BNPoiSearcherObserver.SearchArg();
				searchArg.mKey = key;
				searchArg.mDistrictId = districtId;
				searchArg.mNetMode = netMode;
				notifyObservers(1, 257, searchArg);
				
				searchThread = new Thread(){
					public void run(){
						ArrayList<SearchPoi> result = new ArrayList<SearchPoi>();
						// The result message for this search uses the MSG_SPACE_KEY pair, so
						// observers get kind 2 on completion, even though the start event above
						// was sent with kind 1.
						int ret = searchControl.spaceSearchByKey(trimKey, districtId, circle, poiCount, netMode, result);
						if (this == searchThread) {
							poiList = result;
						}
						Message msg = null;
						if (ret >= 0){
							LogUtil.e(TAG, "asynSpaceSearchByKey succ");
							msg = handler.obtainMessage(MSG_SPACE_KEY_SEARCH_SUCC);
						} else {
							LogUtil.e(TAG, "asynSpaceSearchByKey fail");
							msg = handler.obtainMessage(MSG_SPACE_KEY_SEARCH_FAIL);
						}
						msg.obj = key;
						msg.arg1 = districtId;
						msg.arg2 = netMode;
						
						if(isAlive() && this == searchThread){
							handler.sendMessage(msg);
						}
					}
				};
				searchThread.start();
				res = true;
			}
		}
		return res;
	}
	
	/**
	 * 根据关键字圆形区域检索(不指定行政区域id)
	 * @param key 查询关键词
	 * @param circle 圆形检索区域
	 * @param poiCount 单页最大结果条数
	 * @param netMode 网络模式
	 */
	public boolean asynSpaceSearchByKey(final String key, final SearchCircle circle, 
			final int poiCount, final int netMode) {
		// Overload with no district: observers and the result message report district id 0, and
		// the native call is the variant without a district argument.
		boolean res = false;
		if (key != null && circle != null){
			final String trimKey = key.trim();
			if (trimKey.length() > 0 && !searching) {
				cancelQuery();
				searching = true;
				LogUtil.e(TAG, "asynSpaceSearchByKey");
				
				BNPoiSearcherObserver.SearchArg searchArg = new BNPoiSearcherObserver.SearchArg();
				searchArg.mKey = key;
				searchArg.mDistrictId = 0;
				searchArg.mNetMode = netMode;
				notifyObservers(1, 257, searchArg);
				
				searchThread = new Thread(){
					public void run(){
						ArrayList<SearchPoi> result = new ArrayList<SearchPoi>();
						int ret = searchControl.spaceSearchByKey(trimKey, circle, poiCount, netMode, result);
						if (this == searchThread) {
							poiList = result;
						}
						Message msg = null;
						if (ret >= 0){
							LogUtil.e(TAG, "asynSpaceSearchByKey succ");
							msg = handler.obtainMessage(MSG_SPACE_KEY_SEARCH_SUCC);
						} else {
							LogUtil.e(TAG, "asynSpaceSearchByKey fail");
							msg = handler.obtainMessage(MSG_SPACE_KEY_SEARCH_FAIL);
						}
						msg.obj = key;
						msg.arg1 = 0;
						msg.arg2 = netMode;
						
						if(isAlive() && this == searchThread){
							handler.sendMessage(msg);
						}
					}
				};
				searchThread.start();
				res = true;
			}
		}
		return res;
	}
	
	/**
	 * 根据目录进行圆形区域检索
	 * @param catalogId 查询目录id
	 * @param districtId 行政区域id
	 * @param circle 圆形检索区域
	 * @param poiCount 单页最大结果条数
	 * @param netMode 网络模式
	 */
	public boolean asynSpaceSearchByCatalog(final int catalogId, final int districtId, 
			final SearchCircle circle, final int poiCount, final int netMode) {
		boolean res = false;
		// Catalog searches have no key to check, so only a null circle or a pending lookup rejects
		// the call.
		if (circle != null && !searching) {
			cancelQuery();
			searching = true;
			LogUtil.e(TAG, "asynSpaceSearchByCatalog");
			
			BNPoiSearcherObserver.SearchArg searchArg = new BNPoiSearcherObserver.SearchArg();
			// mKey must be able to hold msg.obj, so it has type Object, and here it holds
			// catalogId boxed as an Integer. Observers therefore get a String key from keyword
			// searches and an Integer key from catalog searches.
			searchArg.mKey = catalogId;
			searchArg.mDistrictId = districtId;
			searchArg.mNetMode = netMode;
			notifyObservers(1, 257, searchArg);

			searchThread = new Thread(){
				public void run(){
					ArrayList<SearchPoi> result = new ArrayList<SearchPoi>();
					int ret = searchControl.spaceSearchByCatalog(catalogId, districtId, circle, poiCount, netMode, result);
					if (this == searchThread) {
						poiList = result;
					}
					Message msg = null;
					if (ret >= 0){
						LogUtil.e(TAG, "asynSpaceSearchByCatalog succ");
						// The catalog result pair makes the handler notify observers with kind 3.
						msg = handler.obtainMessage(MSG_SPACE_CATALOG_SEARCH_SUCC);
					} else {
						LogUtil.e(TAG, "asynSpaceSearchByCatalog fail");
						msg = handler.obtainMessage(MSG_SPACE_CATALOG_SEARCH_FAIL);
					}
					msg.obj = catalogId;
					msg.arg1 = districtId;
					msg.arg2 = netMode;
					
					if(isAlive() && this == searchThread){
						handler.sendMessage(msg);
					}
				}
			};
			searchThread.start();
			res = true;
		}
		return res;
	}
	
	/**
	 * 根据目录进行圆形区域检索(不指定行政区域id)
	 * @param catalogId 查询目录id
	 * @param circle 圆形检索区域
	 * @param poiCount 单页最大结果条数
	 * @param netMode 网络模式
	 */
	public boolean asynSpaceSearchByCatalog(final int catalogId, final SearchCircle circle, 
			final int poiCount, final int netMode) {
		boolean res = false;
		if (circle != null && !searching) {
			cancelQuery();
			searching = true;
			LogUtil.e(TAG, "asynSpaceSearchByCatalog");
			
			BNPoiSearcherObserver.SearchArg searchArg = new BNPoiSearcherObserver.SearchArg();
			searchArg.mKey = catalogId;
			// As with the keyword overload without a district, district id 0 goes to observers
			// here and in arg1 of the result message.
			searchArg.mDistrictId = 0;
			searchArg.mNetMode = netMode;
			notifyObservers(1, 257, searchArg);
			
			searchThread = new Thread(){
				public void run(){
					ArrayList<SearchPoi> result = new ArrayList<SearchPoi>();
					int ret = searchControl.spaceSearchByCatalog(catalogId, circle, poiCount, netMode, result);
					if (this == searchThread) {
						poiList = result;
					}
					Message msg = null;
					if (ret >= 0){
						LogUtil.e(TAG, "asynSpaceSearchByCatalog succ");
						msg = handler.obtainMessage(MSG_SPACE_CATALOG_SEARCH_SUCC);
					} else {
						LogUtil.e(TAG, "asynSpaceSearchByCatalog fail");
						msg = handler.obtainMessage(MSG_SPACE_CATALOG_SEARCH_FAIL);
					}
					msg.obj = catalogId;
					msg.arg1 = 0;
					msg.arg2 = netMode;
					
					if(isAlive() && this == searchThread){
						handler.sendMessage(msg);
					}
				}
			};
			searchThread.start();
			res = true;
		}
		return res;
	}

	/**
	 * 初始化联想功能
	 * @param districtId 行政区域id，所在省
	 */
	public boolean initInputSug(int districtId, int engineType) {
		// Synchronous: this runs on the caller's thread and does not touch the searching flag.
		return searchControl.initInputSug(districtId, engineType);
	}

	/**
	 * 释放联想功能
	 */
	public boolean releaseInputSug(int engineType) {
		return searchControl.releaseInputSug(engineType);
	}
	
	/**
	 * 获取联想信息
	 * @param prefix 关键词
	 */
	public boolean asynGetInputSug(String prefix, final int netMode){
		// Same start-and-post pattern, but using sugThread, observer kind 4 and the SugArg
		// argument type.
		boolean res = false;
		if (prefix != null){
			final String trimPrefix = prefix.trim();
			if (trimPrefix.length() > 0 && !searching) {
				cancelQuery();
				searching = true;
				LogUtil.e(TAG, "asynGetInputSug");
				
				BNPoiSearcherObserver.SugArg sugArg = new BNPoiSearcherObserver.SugArg();
				sugArg.mPrefix = prefix;
				sugArg.mNetMode = netMode;
				notifyObservers(4, 257, sugArg);
				
				sugThread = new Thread(){
					public void run(){
						// Unlike the other workers, this thread clears and fills the shared
						// sugList directly, instead of filling its own list and then publishing
						// it.
						sugList.clear();
						int ret = searchControl.getInputSug(trimPrefix, netMode, sugList);					
						Message msg = null;
						if (ret >= 0){
							LogUtil.e(TAG, "asynGetInputSug succ");
							msg = handler.obtainMessage(MSG_SUG_SUCC);
						} else {
							LogUtil.e(TAG, "asynGetInputSug fail");
							msg = handler.obtainMessage(MSG_SUG_FAIL);
						}
						// Suggestion messages carry the net mode in arg1, not arg2, and the
						// handler reads it from arg1.
						msg.obj = prefix;
						msg.arg1 = netMode;
						
						if(isAlive() && this == sugThread){
							handler.sendMessage(msg);
						}
					}
				};
				sugThread.start();
				res = true;
			}
		}
		return res;
	}
	
	/**
	 * 根据地理位置获取当前对应的行政区域信息
	 * @param pt 当前位置
	 * @param netMode 网络模式
	 */
	public DistrictInfo getDistrictByPoint(GeoPoint pt, int netMode){
		LogUtil.e(TAG, "getDistrictByPoint");
		// Runs on the caller's thread and returns the native result directly. No observer is
		// notified.
		return searchControl.getDistrictByPoint(pt, netMode);
	}
	
	/**
	 * 当前位置周边poi
	 * @param center 当前位置
	 * @param netMode 网络模式
	 */
	public boolean asynGetPoiByPoint(final GeoPoint center, final int netMode){
		boolean res = false;
		// Only a null center or a pending lookup rejects the call. Results go to observers as kind
		// 5.
		if (center != null && !searching) {
			cancelQuery();
			searching = true;
			LogUtil.e(TAG, "asynGetPoiByPoint");
			
			BNPoiSearcherObserver.AntiGeoArg antiGeoArg = new BNPoiSearcherObserver.AntiGeoArg();
			antiGeoArg.mPoint = center;
			antiGeoArg.mNetMode = netMode;
			notifyObservers(5, 257, antiGeoArg);
			
			antiGeoThread = new Thread(){
				public void run(){
					// The worker fills its own SearchPoi and, while still current, stores it in
					// antiGeoPoi. The success handler copies it and then resets the field to null.
					SearchPoi result = new SearchPoi();
					int ret = searchControl.getPoiByPoint(center, netMode, result);
					if (this == antiGeoThread) {
						antiGeoPoi = result;
					}
					Message msg = null;
					if (ret >= 0){
						LogUtil.e(TAG, "asynGetPoiByPoint succ");
						msg = handler.obtainMessage(MSG_ANTI_GEO_POI_SUCC);
					} else {
						LogUtil.e(TAG, "asynGetPoiByPoint fail");
						msg = handler.obtainMessage(MSG_ANTI_GEO_POI_FAIL);
					}
					// The center point goes back in obj, and the handler casts it back to
					// GeoPoint.
					msg.obj = center;
					msg.arg1 = netMode;
					
					if(isAlive() && this == antiGeoThread){
						handler.sendMessage(msg);
					}
				}
			};
			antiGeoThread.start();
			res = true;
		}
		return res;
	}
	
	/**
	 * 获取Top级别行政区域信息
	 */
	public DistrictInfo getTopDistrict(){
		return searchControl.getTopDistrict();
	}
	
	/**
	 * 根据子级行政区域，获取上级行政区域信息
	 * @param districtId 指定的行政区域id
	 */
	public DistrictInfo getParentDistrict(int districtId){
		return searchControl.getParentDistrict(districtId);
	}
	
	/**
	 * 根据当前级别行政区域，获取下级行政区域列表
	 * @param districtId 指定的行政区域id
	 * @param result 下级行政区域列表
	 */
	public int getChildDistrict(int districtId, ArrayList<DistrictInfo> result){
		// Fills the list passed in as result and returns the native call's int return value
		// unchanged.
		return searchControl.getChildDistrict(districtId, result);
	}
	
	/**
	 * 根据行政区域id，获得行政区域对象
	 * @param districtId 指定的行政区域id
	 */
	public DistrictInfo getDistrictById(int districtId){
		return searchControl.getDistrictById(districtId);
	}
	
	/**
	 * 更新poi缓存
	 * @param center 位置点
	 */
	public boolean updatePoiCache(GeoPoint center){
		return searchControl.updatePoiCache(center);
	}
	
	/**
	 * 以poi列表更新poi缓存
	 * @param poiList poi列表
	 */
	public boolean updatePoiCacheWithList(ArrayList<SearchPoi> poiList){
		return searchControl.updatePoiCacheWithList(poiList);
	}
	
	/**
	 * 清除poi缓存
	 */
	public boolean clearPoiCache(){
		return searchControl.clearPoiCache();
	}
	
	/**
	 * 更新收藏点缓存
	 * @param ptList 收藏点位置列表
	 * @param dispName 收藏点名称列表
	 * @param address 收藏点地址列表
	 */
	public boolean updateFavPoiCache(ArrayList<GeoPoint> ptList, ArrayList<String> dispName, 
							ArrayList<String> address){
		return searchControl.updateFavPoiCache(ptList, dispName, address);
	}
	
	/**
	 * 更新底图缓存
	 * @param ptList 位置点列表
	 * @param type 类型
	 */
	public boolean updateBkgCache(ArrayList<GeoPoint> ptList, int type){
		return searchControl.updateBkgCache(ptList, type);
	}
	
	/**
	 * 清除底图缓存
	 */
	public boolean clearBkgCache(){
		return searchControl.clearBkgCache();
	}

	/**
	 * 解析底覆盖物nodeId
	 * @param nodeId 底覆盖物id
	 */
	public int parseBkgLayerId(String nodeId) {
		return searchControl.parseBkgLayerId(nodeId);
	}
	
	/**
	 *  取消当前异步查询
	 */
	public boolean cancelQuery(){
		// Returns false when no worker is alive. Otherwise it returns the result of the last
		// native cancel it made; for example, with only sugThread alive, it returns the native
		// cancel result for that one thread.
		boolean res = false;
		// Each of the three workers is handled the same way: cancel natively and interrupt it if
		// it is still running, then drop its handle so its current-thread checks fail.
		if (searchThread != null && searchThread.isAlive()){
			res = searchControl.cancelQuery();
			searchThread.interrupt();
		}
		searchThread = null;
		
		if (sugThread != null && sugThread.isAlive()){
			res = searchControl.cancelQuery();
			sugThread.interrupt();
		}
		sugThread = null;
		
		if (antiGeoThread != null && antiGeoThread.isAlive()){
			res = searchControl.cancelQuery();
			antiGeoThread.interrupt();
		}
		antiGeoThread = null;
				
		// Clearing the flag also makes the handler ignore any result message already in its queue,
		// because every case first checks searching.
		searching = false;
		return res;
	}

	/**
	 * 按poi集合中点位到中心点的距离按从近到远排序
	 * @param center 中心点
	 * @param poiList poi集
	 */
	public void quickSortByDistance(GeoPoint center, ArrayList<SearchPoi> poiList) {
		searchControl.quickSortByDistance(center, poiList);
	}
	
	public int searchSubPoi(int srcId, int srcType, int districtId, ArrayList<Integer> typeList,
			ArrayList<SearchPoi> dstList) {
		return searchControl.searchSubPoi(srcId, srcType, districtId, typeList, dstList);
	}
	
	/**
	 * The single native bridge used by every method here, both synchronous and async.
	 */
	private SearchControl searchControl = new SearchControl();
	
	/**
	 * 检索线程句柄
	 */
	Thread searchThread = null;
	
	/**
	 * 联想搜索线程句柄
	 */
	Thread sugThread = null;
			
	/**
	 * 反地理编码搜索线程句柄
	 */
	Thread antiGeoThread = null;
	
	/**
	 * True from the moment an async lookup starts until the handler processes its result or
	 * cancelQuery runs. It is read and written on both the caller's thread and the handler's
	 * thread.
	 */
	boolean searching = false;
	
	/**
	 * ----------- 异步回调处理 -----------
	 */
	private static final int MSG_NAME_SEARCH_SUCC = 1;
	/**
	 * Message codes come in success/failure pairs, one pair per kind of lookup. Handler cases are
	 * chosen by these values, so every pair must stay distinct.
	 */
	private static final int MSG_NAME_SEARCH_FAIL = 2;
	
	private static final int MSG_SPACE_KEY_SEARCH_SUCC = 3;
	private static final int MSG_SPACE_KEY_SEARCH_FAIL = 4;
	
	private static final int MSG_SPACE_CATALOG_SEARCH_SUCC = 5;
	private static final int MSG_SPACE_CATALOG_SEARCH_FAIL = 6;
	
	private static final int MSG_SUG_SUCC = 17;
	private static final int MSG_SUG_FAIL = 18;
	
	private static final int MSG_ANTI_GEO_POI_SUCC = 35;
	private static final int MSG_ANTI_GEO_POI_FAIL = 36;
		
	/**
	 * Runs on the Looper of the thread that built the singleton. Results therefore reach the model
	 * and observers on that thread, never on a worker thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The model may be null. In that case the model step is skipped, but observers are
			// still notified.
			PoiSearchModel poiSearchModel = (PoiSearchModel) NaviDataEngine.getInstance()
					.getModel("PoiSearchModel");
			switch (msg.what) {
				case MSG_NAME_SEARCH_SUCC:
					LogUtil.e(TAG, "MSG_NAME_SEARCH_SUCC");
					// A result that arrives after a cancel is dropped here. Every case below
					// repeats this guard.
					if (searching){
						searching = false;
						if (poiSearchModel != null) {
							// The model is given the current poiList before the observer copy is
							// made and the list is cleared.
							poiSearchModel.setPoiList(poiList);
						}
						BNPoiSearcherObserver.SearchArg searchArg = new BNPoiSearcherObserver.SearchArg();
						searchArg.mKey = msg.obj;
						searchArg.mDistrictId = msg.arg1;
						searchArg.mNetMode = msg.arg2;
						searchArg.mPoiList = new ArrayList<SearchPoi>();
						// Observers get their own copy, so they still hold the results after the
						// clear on the next line. The clear stops the next search from starting
						// with old entries.
						searchArg.mPoiList.addAll(poiList);
						poiList.clear();
						LogUtil.e(TAG, "MSG_NAME_SEARCH_SUCC notifyObservers");
						notifyObservers(1, 258, searchArg);
					}
					break;
				case MSG_NAME_SEARCH_FAIL:
					LogUtil.e(TAG, "MSG_NAME_SEARCH_FAIL");
					// Failure cases send no result list. They only return the request parameters
					// with event 259.
					if (searching){
						searching = false;
						
						BNPoiSearcherObserver.SearchArg searchArg = new BNPoiSearcherObserver.SearchArg();
						searchArg.mKey = msg.obj;
						searchArg.mDistrictId = msg.arg1;
						searchArg.mNetMode = msg.arg2;
						LogUtil.e(TAG, "MSG_NAME_SEARCH_FAIL notifyObservers");
						notifyObservers(1, 259, searchArg);
					}
					break;
				case MSG_SPACE_KEY_SEARCH_SUCC:
					LogUtil.e(TAG, "MSG_SPACE_KEY_SEARCH_SUCC");
					if (searching){
						searching = false;
						if (poiSearchModel != null) {
							poiSearchModel.setPoiList(poiList);
						}
						BNPoiSearcherObserver.SearchArg searchArg = new BNPoiSearcherObserver.SearchArg();
						searchArg.mKey = msg.obj;
						searchArg.mDistrictId = msg.arg1;
						searchArg.mNetMode = msg.arg2;
						searchArg.mPoiList = new ArrayList<SearchPoi>();
						searchArg.mPoiList.addAll(poiList);
						poiList.clear();
						LogUtil.e(TAG, "MSG_SPACE_KEY_SEARCH_SUCC notifyObservers");
						// Reported as kind 2, the kind used for keyword searches in a circle.
						notifyObservers(2, 258, searchArg);
					}
					break;
				case MSG_SPACE_KEY_SEARCH_FAIL:
					LogUtil.e(TAG, "MSG_SPACE_KEY_SEARCH_FAIL");
					if (searching){
						searching = false;
						
						BNPoiSearcherObserver.SearchArg searchArg = new BNPoiSearcherObserver.SearchArg();
						searchArg.mKey = msg.obj;
						searchArg.mDistrictId = msg.arg1;
						searchArg.mNetMode = msg.arg2;
						LogUtil.e(TAG, "MSG_SPACE_KEY_SEARCH_FAIL notifyObservers");
						notifyObservers(2, 259, searchArg);
					}
					break;
				case MSG_SPACE_CATALOG_SEARCH_SUCC:
					LogUtil.e(TAG, "MSG_SPACE_CATALOG_SEARCH_SUCC");
					if (searching){
						searching = false;
						if (poiSearchModel != null) {
							poiSearchModel.setPoiList(poiList);
						}
						BNPoiSearcherObserver.SearchArg searchArg = new BNPoiSearcherObserver.SearchArg();
						searchArg.mKey = msg.obj;
						searchArg.mDistrictId = msg.arg1;
						searchArg.mNetMode = msg.arg2;
						searchArg.mPoiList = new ArrayList<SearchPoi>();
						searchArg.mPoiList.addAll(poiList);
						poiList.clear();
						LogUtil.e(TAG, "MSG_SPACE_CATALOG_SEARCH_SUCC notifyObservers");
						// Reported as kind 3, the kind used for catalog searches.
						notifyObservers(3, 258, searchArg);
					}
					break;
				case MSG_SPACE_CATALOG_SEARCH_FAIL:
					LogUtil.e(TAG, "MSG_SPACE_CATALOG_SEARCH_FAIL");
					if (searching){
						searching = false;
						
						BNPoiSearcherObserver.SearchArg searchArg = new BNPoiSearcherObserver.SearchArg();
						searchArg.mKey = msg.obj;
						searchArg.mDistrictId = msg.arg1;
						searchArg.mNetMode = msg.arg2;
						LogUtil.e(TAG, "MSG_SPACE_CATALOG_SEARCH_FAIL notifyObservers");
						notifyObservers(3, 259, searchArg);
					}
					break;
				case MSG_SUG_SUCC:
					LogUtil.e(TAG, "MSG_SUG_SUCC");
					if (searching){
						searching = false;
						if (poiSearchModel != null) {
							// The model receives sugList itself; observers get the copy made
							// below, and then sugList is cleared.
							poiSearchModel.setSugList(sugList);
						}
						BNPoiSearcherObserver.SugArg sugArg = new BNPoiSearcherObserver.SugArg();
						sugArg.mPrefix = (String) msg.obj;
						sugArg.mNetMode = msg.arg1;
						sugArg.mSugList = new ArrayList<String>();
						sugArg.mSugList.addAll(sugList);
						sugList.clear();
						LogUtil.e(TAG, "MSG_SUG_SUCC notifyObservers");
						notifyObservers(4, 258, sugArg);
					}
					break;
				case MSG_SUG_FAIL:
					LogUtil.e(TAG, "MSG_SUG_FAIL");
					if (searching){
						searching = false;
						
						BNPoiSearcherObserver.SugArg sugArg = new BNPoiSearcherObserver.SugArg();
						sugArg.mPrefix = (String) msg.obj;
						sugArg.mNetMode = msg.arg1;
						LogUtil.e(TAG, "MSG_SUG_FAIL notifyObservers");
						notifyObservers(4, 259, sugArg);
					}
					break;
				case MSG_ANTI_GEO_POI_SUCC:
					LogUtil.e(TAG, "MSG_ANTI_GEO_POI_SUCC");
					if (searching){
						searching = false;
						if (poiSearchModel != null) {
							poiSearchModel.setAntiGeoPoi(antiGeoPoi);
						}
						BNPoiSearcherObserver.AntiGeoArg antiGeoArg = new BNPoiSearcherObserver.AntiGeoArg();
						antiGeoArg.mPoint = (GeoPoint) msg.obj;
						antiGeoArg.mNetMode = msg.arg1;
						// Observers get a new SearchPoi built from the stored result. antiGeoPoi
						// is then set to null, so nothing carries over to the next lookup.
						antiGeoArg.mAntiGeoPoi = new SearchPoi(antiGeoPoi);
						antiGeoPoi = null;
						LogUtil.e(TAG, "MSG_ANTI_GEO_POI_SUCC notifyObservers");
						notifyObservers(5, 258, antiGeoArg);
					}
					break;
				case MSG_ANTI_GEO_POI_FAIL:
					LogUtil.e(TAG, "MSG_ANTI_GEO_POI_FAIL");
					if (searching){
						searching = false;
						
						BNPoiSearcherObserver.AntiGeoArg antiGeoArg = new BNPoiSearcherObserver.AntiGeoArg();
						antiGeoArg.mPoint = (GeoPoint) msg.obj;
						antiGeoArg.mNetMode = msg.arg1;
						LogUtil.e(TAG, "MSG_ANTI_GEO_POI_FAIL notifyObservers");
						notifyObservers(5, 259, antiGeoArg);
					}
					break;
				// Message codes not listed above are ignored without touching the searching flag.
				default:
					break;
			}
		}
	};
	
	/**
	 * 查询结果列表
	 */
	ArrayList<SearchPoi> poiList = new ArrayList<SearchPoi>();
	
	/**
	 * 联想结果列表
	 */
	ArrayList<String> sugList = new ArrayList<String>();
	
	/**
	 * 反地理编码结果
	 */
	SearchPoi antiGeoPoi = null;
	
}
