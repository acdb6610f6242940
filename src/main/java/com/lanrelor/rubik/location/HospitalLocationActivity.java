/*
 * Shows a place passed in through the launching intent on a Baidu map, tracks the user's own
 * position and heading, and plans transit, driving or walking routes from the user to that place.
 * onCreate runs setup in a fixed order: first the intent data, then views, then the map, which the
 * marker, location and sensor steps all draw on. Tapping a mode button starts an asynchronous
 * route search. Its result callback draws the route, fills the step list and shows the step bar.
 * The list, its sliding layer and the previous/next buttons then share currentStep, routeType and
 * selectedRouteIndex to move through the route's steps, and each chosen step is shown as a popup
 * on the map.
 */
package com.lanrelor.rubik.location;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.MyLocationData.Builder;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.location.adapter.ListItemMapLineBusAdapter;
import com.lanrelor.rubik.location.adapter.ListItemMapLineDriveAdapter;
import com.lanrelor.rubik.location.adapter.ListItemMapLineWalkAdapter;
import com.lanrelor.rubik.location.model.HospitalLocationModel;
import com.lanrelor.rubik.location.model.ListItemMapLineBusModel;
import com.lanrelor.rubik.location.model.ListItemMapLineDriveModel;
import com.lanrelor.rubik.location.model.ListItemMapLineWalkModel;
import com.lanrelor.rubik.location.utils.BaiduMapInit;
import com.lanrelor.rubik.location_hbzy.R;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.slidinglayer.SlidingLayer;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BI;
import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Toaster;

/**
 * The activity is the click listener only for the traffic, satellite and lock buttons. The mode
 * buttons, step buttons, header button and list rows each get their own listeners.
 */
public class HospitalLocationActivity extends BaseActivity implements OnClickListener {


    /**
     * 百度地图
     */
    private MapView mapView;
    /**
     * Obtained from mapView in initMap. Every map call goes through it, so initMap must run before
     * focusHospital, initLocation or any search.
     */
    private BaiduMap baiduMap;

    /**
     * 导航
     */
    RoutePlanSearch routePlanSearch = null;
    /**
     * These hold the route lines from the latest successful search of each mode. Only the list
     * matching routeType is read, and each list stays null until its mode has returned a
     * successful result.
     */
    List<TransitRouteLine> transitRoutes = null;
    List<DrivingRouteLine> drivingRoutes = null;
    List<WalkingRouteLine> walkingRoutes = null;
    /**
     * 0 is transit, 1 is driving and 2 is walking. Each result callback sets it, and selectStep
     * and getCurrentRoute read it to pick both the route list and the adapter.
     */
    private int routeType = 0;
    /**
     * Only ever assigned 0 in this class, so the first route line of each result is the one that
     * is drawn, listed and stepped through.
     */
    private int selectedRouteIndex = 0;
    /**
     * The step index within the current route, with -1 meaning no step is chosen yet.
     * resetRouteState restores -1 before each search. The list row for step n is row n+1.
     */
    int currentStep = -1;
    OverlayManager routeOverlay = null;
    /**
     * True from startRouteSearch until one of the result callbacks runs. While it is true, further
     * mode taps start no new search.
     */
    boolean searching = false;

    /**
     * 我的位置
     */
    private MyLocationData myLocation;
    private LocationMode locationMode;
    private LocationClient locationClient;
    private SensorManager sensorManager;
    private Sensor orientationSensor;
    /**
     * Created on the first location fix and then shared by the location listener, which sets the
     * position, and the sensor listener, which sets the direction.
     */
    private Builder myLocationBuilder;
    BitmapDescriptor directionIcon;


    /**
     * 用户纬度
     */
    private double userLatitude;

    /**
     * 用户经度
     */
    private double userLongitude;

    /**
     * 城市名称
     */
    private String cityName;

    /**
     * 收到定位后是否需要将地图移到用户位置
     */
    private boolean needsCenterOnUser = false;

    /**
     * 医院名称
     */
    private String hospitalName;

    /**
     * 医院的城市
     */
    private String city;

    /**
     * 医院纬度
     */
    private double hospitalLatitude;

    /**
     * 医院经度
     */
    private double hospitalLongitude;

    /**
     * 图标种类
     */
    private int markerType;

    /**
     * The mode buttons. The one last tapped is disabled and the other two are enabled, which marks
     * the active mode.
     */
    private ImageButton busButton;
    private ImageButton driveButton;
    private ImageButton walkButton;
    /**
     * 路径导航
     */
    View stepLayout;
    /**
     * Kept hidden until a route result is shown. It opens and closes the sliding layer that holds
     * the step list.
     */
    View headerRightButton;
    SlidingLayer slidingLayer;
    Button preStepButton;
    Button nextStepButton;
    View trafficButton;
    View starButton;
    View lockButton;
    /**
     * Once a route is loaded, row 0 is the start header, rows 1 to n are the n steps, and row n+1
     * is the end footer.
     */
    ListView resultList;
    TextView emptyView;
    ProgressBar loadingBar;

    ListItemMapLineBusAdapter busAdapter;
    ListItemMapLineDriveAdapter driveAdapter;
    ListItemMapLineWalkAdapter walkAdapter;

    HospitalLocationModel model;
    HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_navigation);
        BK.bind(this);

        // The order matters here. initViews finds the buttons that initMap wires up, and initMap
        // creates baiduMap, which focusHospital and initLocation then use.
        initData(savedInstanceState);
        initViews();
        initMap();
        focusHospital();
        initLocation();
        initSensor();
    }

    /**
     * 获取传入的参数
     */
    private void initData(Bundle savedInstanceState) {
        BI.restoreInstanceState(this, savedInstanceState);
        // The launching intent must carry a parcelable "model" extra. Without it, model is null
        // and reading model.type throws.
        model = getIntent().getParcelableExtra("model");
        markerType = model.type;
        hospitalName = model.name;
        city = model.city;
        hospitalLatitude = model.latitude;
        hospitalLongitude = model.longitude;
        // cityName starts as the hospital's city. The city field itself is what the transit search
        // uses.
        cityName = city;
    }

    /**
     * 初始化view
     */
    private void initViews() {
        headerView = new HeaderView(this);
        headerView.setTitle(R.string.hospital_navigation_title).setRightSmallIcon(R.drawable.ico_right_more);
        busButton = (ImageButton) findViewById(R.id.hospital_navigation_bus);
        driveButton = (ImageButton) findViewById(R.id.hospital_navigation_driver);
        walkButton = (ImageButton) findViewById(R.id.hospital_navigation_walk);
        mapView = (MapView) findViewById(R.id.mapview);
        stepLayout = findViewById(R.id.lay_step);
        headerRightButton = (ImageButton) findViewById(R.id.header_right_small);
        slidingLayer = (SlidingLayer) findViewById(R.id.sliding_layer);
        preStepButton = (Button) findViewById(R.id.pre_step);
        nextStepButton = (Button) findViewById(R.id.nex_step);
        trafficButton = findViewById(R.id.location_traffic);
        starButton = findViewById(R.id.location_star);
        lockButton = findViewById(R.id.location_lock);
        resultList = (ListView) findViewById(android.R.id.list);
        emptyView = (TextView) findViewById(android.R.id.empty);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);

        emptyView.setText(R.string.baidu_map_search_no_data);
        // Stays hidden until showRouteResultView reveals it, because before a route exists there
        // is no step list for it to open.
        ViewUtils.setInvisible(headerRightButton, true);
        resultList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position here is the list row; the step index, which the step buttons count
                // from, is one less.
                if (position < 1 || position > getCurrentRoute().getAllStep().size())
                    return;
                // Called with select true, so position is treated as the list row. For example,
                // tapping row 3 highlights row 3 and shows step 2, and currentStep then becomes 2,
                // so previous and next continue from that step.
                selectStep(position, true);
                currentStep = position - 1;
                updateStepButtons();
                // Toggles the layer that holds the list, so after a pick the map with the step
                // popup becomes visible if the layer was open.
                toggleSlidingLayer();
            }
        });
        headerRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSlidingLayer();
            }
        });

        preStepButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // At -1 no step has been chosen yet, so previous does nothing until next or a list
                // row has picked a step.
                if (currentStep != -1) {
                    if (slidingLayer.isOpened())
                        slidingLayer.closeLayer(true);

                    RouteLine<?> line = getCurrentRoute();
                    // At step 0 there is no earlier step, so the tap only closes the layer.
                    if (currentStep > 0) {
                        currentStep--;
                        updateStepButtons();
                        // Called with select false, so currentStep is treated as a step index and
                        // row currentStep+1 is highlighted. For example, stepping back from 3 to 2
                        // highlights row 3.
                        selectStep(currentStep, false);
                        showStepInfo(line, currentStep);
                    }
                }
            }
        });
        nextStepButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (slidingLayer.isOpened())
                    slidingLayer.closeLayer(true);
                RouteLine<?> line = getCurrentRoute();
                // There is no -1 check here, so from -1 the first tap moves to step 0. For a route
                // with 4 steps, currentStep stops at 3. With no steps, -1 < -1 is false and
                // nothing happens.
                if (currentStep < line.getAllStep().size() - 1) {
                    currentStep++;
                    updateStepButtons();
                    selectStep(currentStep, false);
                    showStepInfo(line, currentStep);
                }
            }
        });
    }

    /**
     * 标记列表中选中的步骤并在地图上显示该步骤；列表首行是起点，所以列表位置比步骤序号大1
     */
    private void selectStep(int position, boolean select) {
        // Maps between list rows and step indexes. With select true, position 3 gives row 3 and
        // step 2. With select false, position 3 gives row 4 and step 3.
        int index = select ? position : position + 1;
        int sIndex = select ? position - 1 : position;
        if (routeType == 0) {
            // Every row is cleared first, including the header and footer rows, so exactly one row
            // carries currentSelect after the loop.
            for (int i = 0; i < busAdapter.getCount(); i++) {
                ((ListItemMapLineBusModel) busAdapter.getItemAt(i)).currentSelect = false;
            }
            ((ListItemMapLineBusModel) busAdapter.getItemAt(index)).currentSelect = true;
            busAdapter.notifyDataSetChanged();
            showStepInfo(transitRoutes.get(selectedRouteIndex), sIndex);

        } else if (routeType == 1) {
            for (int i = 0; i < driveAdapter.getCount(); i++) {
                ((ListItemMapLineDriveModel) driveAdapter.getItemAt(i)).currentSelect = false;
            }
            ((ListItemMapLineDriveModel) driveAdapter.getItemAt(index)).currentSelect = true;
            driveAdapter.notifyDataSetChanged();
            showStepInfo(drivingRoutes.get(selectedRouteIndex), sIndex);

        } else {
            for (int i = 0; i < walkAdapter.getCount(); i++) {
                ((ListItemMapLineWalkModel) walkAdapter.getItemAt(i)).currentSelect = false;
            }
            ((ListItemMapLineWalkModel) walkAdapter.getItemAt(index)).currentSelect = true;
            walkAdapter.notifyDataSetChanged();
            showStepInfo(walkingRoutes.get(selectedRouteIndex), sIndex);

        }
        // Scrolls the list so that the highlighted row is in view.
        resultList.setSelection(index);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // 16 is the starting zoom level. Later camera moves only change the centre, so they keep
        // whatever zoom the user has set.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
        // The scale control position is applied only once the map reports that it has loaded.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mapView.setScaleControlPosition(new Point(30, 30));
            }
        });
        // The traffic, satellite and lock buttons go to this activity's onClick. The three mode
        // buttons share modeClickListener.
        trafficButton.setOnClickListener(this);
        starButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);

        busButton.setOnClickListener(modeClickListener);
        driveButton.setOnClickListener(modeClickListener);
        walkButton.setOnClickListener(modeClickListener);
    }

    /**
     * 聚焦在医院地址
     */
    private void focusHospital() {
        // Runs at startup and again on each lock tap. Each run adds another hospital marker
        // overlay.
        LatLng center = new LatLng(hospitalLatitude, hospitalLongitude);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(center);
        baiduMap.animateMapStatus(mapStatusUpdate);
        addHospitalMarker();
    }

    /**
     * 添加医院标记
     */
    private void addHospitalMarker() {
        LatLng center = new LatLng(hospitalLatitude, hospitalLongitude);
        BitmapDescriptor titleMarker;
        // The value comes from model.type. Values 0 to 3 pick specific icons, and any other value,
        // including negative ones, falls back to the stations icon.
        switch (markerType) {
            case 0:
                titleMarker = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_hospital);
                break;
            case 1:
                titleMarker = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_medicine_store);
                break;
            case 2:
                titleMarker = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_hotel);
                break;
            case 3:
                titleMarker = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_bank);
                break;
            default:
                titleMarker = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_stations);
        }
        MarkerOptions option = new MarkerOptions().position(center).title(hospitalName).icon(titleMarker);
        baiduMap.addOverlay(option);
        // showInfoPopup also animates the camera to this point, so focusHospital moves the map to
        // the same point twice.
        showInfoPopup(center, hospitalName);
    }

    /**
     * 显示信息窗口
     *
     * @param center 经纬度
     * @param text   显示的文字
     */
    private void showInfoPopup(LatLng center, String text) {
        // The view is inflated without a parent because it is never attached. It is only rendered
        // into a BitmapDescriptor by fromView further down.
        View dialog = LayoutInflater.from(this).inflate(R.layout.layout_pop_view, null, false);
        TextView t = (TextView) dialog.findViewById(R.id.textcache);
        TextView remind = (TextView) dialog.findViewById(R.id.textremind);
        t.setText(text);
        boolean remindVisiable;
        // The larger coloured text is used only when the text matches the hospital name from
        // BaiduMapInit; otherwise it is 14 with black text.
        remindVisiable = BaiduMapInit.hospitalName.equals(text);
        // The remind text is hidden in every case, whatever remindVisiable turns out to be.
        ViewUtils.setGone(remind, true);
        // Turns the boolean into 1 or 0 so that the switch can choose the size and colour.
        int textSize = remindVisiable ? 1 : 0;
        switch (textSize) {
            case 1:
                t.setTextSize(16);
                t.setTextColor(getResources().getColor(R.color.res_color_type_home_header));
                break;
            default:
                t.setTextSize(14);
                t.setTextColor(Color.BLACK);
                break;
        }

        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            public void onInfoWindowClick() {
                // Tapping the popup closes it. The map and the route stay as they are.
                baiduMap.hideInfoWindow();
            }
        };
        BitmapDescriptor dialogView = BitmapDescriptorFactory.fromView(dialog);
        // The -30 is passed to InfoWindow as the window's vertical offset from the given point.
        InfoWindow infoWindow = new InfoWindow(dialogView, center, -30, listener);
        MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLng(center);
        // Each popup re-centres the map on its point, so moving through route steps pans the map
        // from step to step.
        baiduMap.animateMapStatus(u1);
        baiduMap.showInfoWindow(infoWindow);

    }

    /**
     * 定位服务初始化
     */
    private void initLocation() {
        // Uses the application context. onCreate starts the client, onPause stops it and onResume
        // starts it again, so fixes only arrive while the activity is in the foreground.
        locationClient = new LocationClient(getApplicationContext());
        directionIcon = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_direction);
        // 设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开GPS
        option.setAddrType("all"); // 返回的定位结果包含地址信息
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
        option.setScanSpan(5000); // 设置发起定位请求的间隔时间为5000ms
        // 配置定位图层显示方式
        locationMode = LocationMode.NORMAL;
        // Draws the user's position from setMyLocationData with directionIcon as the marker. The
        // direction comes from the orientation sensor listener.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, directionIcon));
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    /**
     * 初始化传感器
     */
    private void initSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The device may not provide this sensor, which leaves orientationSensor null.
        // registerSensor and onPause both check for that before using it.
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }


    /**
     * 方向传感器监听器
     */
    private SensorEventListener sensorListener = new SensorEventListener() {
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            // Headings that arrive before the first fix are dropped. Only onReceiveLocation
            // creates myLocation and myLocationBuilder, so the builder is null until then.
            if (myLocation != null) {
                // 此处设置开发者获取到的方向信息，顺时针0-360
                myLocation = myLocationBuilder.direction(x).build();
                baiduMap.setMyLocationData(myLocation);
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // On recreation, initData passes the saved bundle to BI.restoreInstanceState.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Walking routes are drawn with the custom start and end markers icon_st and icon_en. Each
     * getter builds a new descriptor every time it is called.
     */
    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {
        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        }
    }

    /**
     * The same marker overrides as the walking overlay, applied to driving routes.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        }
    }

    /**
     * The same marker overrides, applied to transit routes.
     */
    private class MyTransitRouteOverlay extends TransitRouteOverlay {

        public MyTransitRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        }
    }

    @Override
    protected void onPause() {
        // Pauses the map, stops location updates and stops sensor events while the activity is not
        // in the foreground.
        mapView.onPause();
        locationClient.stop();
        super.onPause();
        // 取消注册传感器监听
        if (orientationSensor != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    protected void onResume() {
        // This also runs right after onCreate, so on first launch start() is called on the
        // location client a second time.
        mapView.onResume();
        locationClient.start();
        super.onResume();
        // 注册方向传感器
        registerSensor();
    }

    @Override
    protected void onDestroy() {
        // The my-location layer is switched off before the map view is destroyed.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        // After this, incoming fixes see mapView as null and return early. The location client
        // itself is only stopped in onPause.
        mapView = null;
        super.onDestroy();

    }

    /**
     * 初始化
     */
    private void initRoutePlanSearch() {
        // Created lazily by the first startRouteSearch call and reused afterwards. The result
        // listener is attached once, here.
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(routeResultListener);
    }

    private OnGetRoutePlanResultListener routeResultListener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
            // Each callback clears searching and the progress indicators before anything else,
            // whether the search succeeded or not, so a later mode tap can start a new search.
            searching = false;
            headerView.setProgressVisible(false);
            ViewUtils.setGone(loadingBar, true);
            if (result == null) {
                Toaster.showToast(getApplicationContext(), R.string.baidu_no_data);
            } else {
                // Errors other than the three listed show no toast. The views stay as
                // resetRouteState left them, with the list hidden, the empty view shown and the
                // step bar gone.
                if (result.error != ERRORNO.NO_ERROR) {
                    // compareTo returning 0 on enum constants means the same constant, the same as
                    // ==.
                    if (result.error.compareTo(ERRORNO.NOT_SUPPORT_BUS)==0) {
                        Toaster.showToast(getApplicationContext(), R.string.bus_not_support);
                    } else if (result.error.compareTo(ERRORNO.NOT_SUPPORT_BUS_2CITY)==0) {
                        Toaster.showToast(getApplicationContext(), R.string.bus_no_data);
                    } else if (result.error.compareTo(ERRORNO.ST_EN_TOO_NEAR)==0) {
                        Toaster.showToast(getApplicationContext(), R.string.bus_too_close);
                    }
                } else if (result.error == ERRORNO.NO_ERROR) {
                    transitRoutes = result.getRouteLines();
                    routeType = 0;
                    TransitRouteOverlay overlay = new MyTransitRouteOverlay(baiduMap) {
                        // The tapped node's index is passed straight to showStepInfo as a step
                        // index of the route that is drawn.
                        public boolean onRouteNodeClick(int i) {
                            showStepInfo(transitRoutes.get(selectedRouteIndex), i);
                            return true;
                        }
                    };
                    // The new overlay replaces any earlier marker click listener, so node taps
                    // reach this result's onRouteNodeClick.
                    baiduMap.setOnMarkerClickListener(overlay);
                    routeOverlay = overlay;
                    overlay.setData(transitRoutes.get(selectedRouteIndex));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                    List<TransitRouteLine.TransitStep> steps = transitRoutes.get(selectedRouteIndex).getAllStep();
                    // The list is the header model(1), then one model per step, then the footer
                    // model(2). For example, 5 steps give 7 rows, and row 1 is step 0.
                    List<ListItemMapLineBusModel> list = new ArrayList<ListItemMapLineBusModel>();
                    list.add(new ListItemMapLineBusModel(1));
                    for (int i = 0; i < steps.size(); i++) {
                        list.add(new ListItemMapLineBusModel(steps.get(i)));
                    }
                    list.add(new ListItemMapLineBusModel(2));
                    busAdapter = new ListItemMapLineBusAdapter(HospitalLocationActivity.this, list);
                    resultList.setAdapter(busAdapter);
                    // Shows the step bar and the list, and sets the buttons to the no-step-chosen
                    // look.
                    showRouteResultView();
                }
            }
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            searching = false;
            headerView.setProgressVisible(false);
            ViewUtils.setGone(loadingBar, true);
            // For driving, a null result or any error shows the same generic no-data toast.
            if (result == null || result.error != ERRORNO.NO_ERROR) {
                Toaster.showToast(getApplicationContext(), R.string.baidu_no_data);
            } else {
                if (result.error == ERRORNO.NO_ERROR) {
                    drivingRoutes = result.getRouteLines();
                    routeType = 1;
                    DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(baiduMap) {
                        @Override
                        public boolean onRouteNodeClick(int i) {
                            showStepInfo(drivingRoutes.get(selectedRouteIndex), i);
                            return true;
                        }
                    };
                    // Each route overlay takes marker taps so its node clicks reach onRouteNodeClick.
                    baiduMap.setOnMarkerClickListener(overlay);
                    routeOverlay = overlay;
                    overlay.setData(drivingRoutes.get(selectedRouteIndex));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                    List<DrivingRouteLine.DrivingStep> steps = drivingRoutes.get(selectedRouteIndex)
                            .getAllStep();
                    List<ListItemMapLineDriveModel> list = new ArrayList<ListItemMapLineDriveModel>();
                    // Same row layout as the transit list, with header, steps and footer, so
                    // selectStep's row offset of one holds for all three modes.
                    list.add(new ListItemMapLineDriveModel(1));
                    for (int i = 0; i < steps.size(); i++)
                        list.add(new ListItemMapLineDriveModel(steps.get(i)));
                    list.add(new ListItemMapLineDriveModel(2));
                    driveAdapter = new ListItemMapLineDriveAdapter(HospitalLocationActivity.this, list);
                    resultList.setAdapter(driveAdapter);
                    showRouteResultView();
                }
            }

        }

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            searching = false;
            headerView.setProgressVisible(false);
            ViewUtils.setGone(loadingBar, true);
            // For walking, as for driving, a null result or any error gives the generic toast.
            if (result == null || result.error != ERRORNO.NO_ERROR) {
                Toaster.showToast(getApplicationContext(), R.string.baidu_no_data);
            } else {
                if (result.error == ERRORNO.NO_ERROR) {
                    walkingRoutes = result.getRouteLines();
                    routeType = 2;
                    MyWalkingRouteOverlay overlay = new MyWalkingRouteOverlay(baiduMap) {
                        @Override
                        public boolean onRouteNodeClick(int i) {
                            showStepInfo(walkingRoutes.get(selectedRouteIndex), i);
                            return true;
                        }
                    };
                    baiduMap.setOnMarkerClickListener(overlay);
                    routeOverlay = overlay;
                    overlay.setData(walkingRoutes.get(selectedRouteIndex));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                    List<WalkingRouteLine.WalkingStep> steps = walkingRoutes.get(selectedRouteIndex)
                            .getAllStep();
                    List<ListItemMapLineWalkModel> list = new ArrayList<ListItemMapLineWalkModel>();
                    list.add(new ListItemMapLineWalkModel(1));
                    for (int i = 0; i < steps.size(); i++)
                        list.add(new ListItemMapLineWalkModel(steps.get(i)));
                    list.add(new ListItemMapLineWalkModel(2));
                    walkAdapter = new ListItemMapLineWalkAdapter(HospitalLocationActivity.this, list);
                    resultList.setAdapter(walkAdapter);
                    showRouteResultView();
                }

            }
        }

    };

    private OnClickListener modeClickListener = new OnClickListener() {
        public void onClick(View v) {
            busButton.setEnabled(true);
            driveButton.setEnabled(true);
            walkButton.setEnabled(true);
            // The tapped button is disabled before startRouteSearch checks searching, so the
            // buttons' enabled states change even when no new search begins.
            v.setEnabled(false);
            startRouteSearch(v);
        }
    };

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.location_traffic) {
            // The cast assumes location_traffic is a CheckBox. Its checked state switches the
            // traffic layer on or off.
            boolean b = ((CheckBox) v).isChecked();
            baiduMap.setTrafficEnabled(b);

        } else if (v.getId() == R.id.location_star) {
            // Checked shows satellite imagery and unchecked goes back to the normal map.
            if (((CheckBox) v).isChecked()) {
                baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            } else {
                baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            }
        } else if (userLatitude != 0.0 && userLongitude != 0.0) {
            focusHospital();
        }

    }

    /**
     * 获取用户当前位置后的监听器
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mapView == null)
                return;
            // The last fix gives the start point for route searches and enables the lock button.
            userLatitude = location.getLatitude();
            userLongitude = location.getLongitude();
            // 构造定位数据
            if (myLocation == null) {
                myLocationBuilder = new MyLocationData.Builder();
                myLocation = myLocationBuilder.latitude(location.getLatitude()).longitude(location.getLongitude())
                        .accuracy(location.getRadius()).build();
            } else {
                myLocation = myLocationBuilder.latitude(location.getLatitude()).longitude(location.getLongitude())
                        .build();
            }
            baiduMap.setMyLocationData(myLocation);
            centerOnUserIfPending();
        }

    };

    /**
     * 如有需要，将地图中心移动到用户当前位置
     */
    private void centerOnUserIfPending() {
        // One-shot: the flag is cleared before the map moves, so a single request centres the map
        // on the next fix only.
        if (needsCenterOnUser) {
            needsCenterOnUser = false;
            moveToUserLocation();
        }
    }

    /**
     * 移动地图中心位置到用户当前位置
     */
    private void moveToUserLocation() {
        // Reads myLocation, which onReceiveLocation has already set before calling
        // centerOnUserIfPending.
        LatLng center = new LatLng(myLocation.latitude, myLocation.longitude);
        MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLng(center);
        baiduMap.animateMapStatus(u2);
    }

    /**
     * 打开或关闭侧滑层
     */
    public void toggleSlidingLayer() {
        if (!slidingLayer.isOpened())
            slidingLayer.openLayer(true);
        else
            slidingLayer.closeLayer(true);
    }

    private void updateStepButtons() {
        // For example, with 5 steps max is 4. At step 0 previous gets its end look and next stays
        // active, at step 4 the reverse happens, and in between both stay active.
        int max = getCurrentRoute().getAllStep().size() - 1;
        // Both conditions hold only when there is at most one step, so both buttons get their end
        // look.
        if (currentStep <= 0 && currentStep >= max) {
            preStepButton.setBackgroundResource(R.drawable.bg_left_select);
            nextStepButton.setBackgroundResource(R.drawable.bg_right_select);
        } else if (currentStep <= 0 && currentStep < max) {
            preStepButton.setBackgroundResource(R.drawable.bg_left_select);
            nextStepButton.setBackgroundResource(R.drawable.btn_right_selector);
        } else if (currentStep > 0 && currentStep >= max) {
            preStepButton.setBackgroundResource(R.drawable.btn_left_selector);
            nextStepButton.setBackgroundResource(R.drawable.bg_right_select);
        } else {
            preStepButton.setBackgroundResource(R.drawable.btn_left_selector);
            nextStepButton.setBackgroundResource(R.drawable.btn_right_selector);
        }
    }

    void showRouteResultView() {
        ViewUtils.setGone(stepLayout, false);
        ViewUtils.setInvisible(headerRightButton, false);
        ViewUtils.setGone(loadingBar, true);
        ViewUtils.setGone(resultList, false);
        ViewUtils.setGone(emptyView, true);
        // Matches the fact that currentStep is -1 here: previous is at its end and next is active.
        preStepButton.setBackgroundResource(R.drawable.bg_left_select);
        nextStepButton.setBackgroundResource(R.drawable.btn_right_selector);
    }

    private RouteLine<?> getCurrentRoute() {
        // Only valid after a successful search of the current routeType, because the matching list
        // is null until then.
        return routeType == 0 ? transitRoutes.get(selectedRouteIndex)
                : (routeType == 1 ? drivingRoutes.get(selectedRouteIndex) : walkingRoutes.get(selectedRouteIndex));
    }

    /**
     * 在地图上显示路线中某一步的位置和说明
     */
    private void showStepInfo(RouteLine<?> routeLine, int index) {
        LatLng coorString = null;
        String instruction = null;
        // index must be within the route's step list, or get throws.
        Object stepObject = routeLine.getAllStep().get(index);
        // The three step types each expose their entrance point and instructions separately, hence
        // the chain of instanceof checks.
        if (stepObject instanceof DrivingRouteLine.DrivingStep) {
            DrivingRouteLine.DrivingStep step = (DrivingRouteLine.DrivingStep) stepObject;
            coorString = step.getEntrace().getLocation();
            instruction = step.getInstructions();
        } else if (stepObject instanceof WalkingRouteLine.WalkingStep) {
            WalkingRouteLine.WalkingStep step = (WalkingRouteLine.WalkingStep) stepObject;
            coorString = step.getEntrace().getLocation();
            instruction = step.getInstructions();
        } else if (stepObject instanceof TransitRouteLine.TransitStep) {
            TransitRouteLine.TransitStep step = (TransitRouteLine.TransitStep) stepObject;
            coorString = step.getEntrace().getLocation();
            instruction = step.getInstructions();
        }
        showInfoPopup(coorString, instruction);

    }

    private void resetRouteState() {
        // searching is already true from startRouteSearch, so it stays set until the result
        // callback.
        searching = true;
        // Removes everything drawn so far, including the previous route, and then redraws the
        // hospital popup.
        baiduMap.clear();
        LatLng center = new LatLng(hospitalLatitude, hospitalLongitude);
        showInfoPopup(center, hospitalName);
        ViewUtils.setGone(stepLayout, true);
        ViewUtils.setInvisible(headerRightButton, true);
        ViewUtils.setGone(loadingBar, false);
        ViewUtils.setGone(resultList, true);
        ViewUtils.setGone(emptyView, false);
        // routeType falls back to 0 until the result callback sets the mode that was actually
        // searched.
        routeType = 0;
        selectedRouteIndex = 0;
        currentStep = -1;
    }

    private void startRouteSearch(View v) {
        // While a search is in progress, taps start nothing new. The running search's callback
        // decides what is shown.
        if (!searching) {
            // Uses the last fix. Before any fix has arrived, both coordinates are still 0.0.
            PlanNode startPoint = PlanNode.withLocation(new LatLng(userLatitude, userLongitude));
            // middlePoint is the destination of every search, built from the hospital's
            // coordinates.
            PlanNode middlePoint = PlanNode.withLocation(new LatLng(hospitalLatitude, hospitalLongitude));
            if (routePlanSearch == null) {
                initRoutePlanSearch();
            }
            searching = true;
            headerView.setProgressVisible(true);
            resetRouteState();
            if (busButton.equals(v)) {
                // Only the transit search takes a city, and it uses the hospital's city from the
                // model.
                TransitRoutePlanOption option = new TransitRoutePlanOption().from(startPoint).city(city).to(middlePoint);
                routePlanSearch.transitSearch(option);
            } else if (driveButton.equals(v)) {
                DrivingRoutePlanOption option = new DrivingRoutePlanOption().from(startPoint).to(middlePoint);
                routePlanSearch.drivingSearch(option);
            } else if (walkButton.equals(v)) {
                WalkingRoutePlanOption option = new WalkingRoutePlanOption().from(startPoint).to(middlePoint);
                routePlanSearch.walkingSearch(option);
            }
        }
    }

    /**
     * 开启方向传感器
     */
    private void registerSensor() {
        // Skipped when the device has no orientation sensor. Registered at game rate so the
        // heading on the map updates often.
        if (orientationSensor != null)
            sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
    }

}
