/*
 * Shows a map centered on a hospital and, for each tapped category button, markers for nearby
 * places, with their list in a sliding layer. The hospital's name, city and coordinates arrive as
 * the Parcelable "model" extra. loadCategory clears the map, redraws the hospital marker and asks
 * a HospitalperiheryFragment to load the category. The fragment reports back over the event bus,
 * which this activity listens to only between onResume and onPause. HospitalPeriheryEvent draws
 * markers or updates the header, and LocationEvent, posted on a list row tap, pans the map there.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.location.event.HospitalPeriheryEvent;
import com.lanrelor.rubik.location.event.LocationEvent;
import com.lanrelor.rubik.location.model.HospitalLocationModel;
import com.lanrelor.rubik.location.model.ListItemHospitalPeriheryModel;
import com.lanrelor.rubik.location.task.HospitalPeriheryListTask;
import com.lanrelor.rubik.location.utils.BaiduMapInit;
import com.lanrelor.rubik.location_hbzy.R;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.slidinglayer.SlidingLayer;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.utils.Toaster;

/**
 * 周边服务
 */
public class HospitalperiheryActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Info-window listener that carries isHospital as a field. In showInfoWindow the local
     * isHospital is reassigned, so an anonymous class cannot capture it. Inside the anonymous
     * subclass the name resolves to this inherited field instead.
     */
    public abstract static class myOnInfoWindowClickListener implements
			InfoWindow.OnInfoWindowClickListener {
        protected boolean isHospital;
        public myOnInfoWindowClickListener(boolean isHospital) {
            this.isHospital = isHospital;
        }
	}

    MapView mapView;
    SlidingLayer slidingLayer;

    ImageButton bankButton;
    ImageButton hotelButton;
    ImageButton medicineButton;
    ImageButton stationButton;

    View trafficView;
    View starView;
    View lockView;
    View headerRightView;
    HospitalLocationModel model;

    private BaiduMap baiduMap;
    /**
     * Marker icon for the current category's places. dataChange recycles the previous icon before
     * replacing it.
     */
    private BitmapDescriptor hospitalIcon;
    private HeaderView header;
    /**
     * Created on the first category load and reused afterwards. Later loads only change its flag
     * and reload it.
     */
    private HospitalperiheryFragment fragment;
    /**
     * Indexed by category code minus one. Codes 1 to 4 from selectCategory map to the medicine
     * store, hotel, bank and station icons, so code 3 (bank) reads index 2.
     */
    private static int[] iconResIds = new int[4];
    static {
        iconResIds[0] = R.drawable.ico_baidu_medicine_store;
        iconResIds[1] = R.drawable.ico_baidu_hotel;
        iconResIds[2] = R.drawable.ico_baidu_bank;
        iconResIds[3] = R.drawable.ico_baidu_stations;
    }
    
    /**
     * Set by loadCategory and cleared by the next HospitalPeriheryEvent, whatever that event
     * carries.
     */
    private boolean loading; //是否正在请求数据
    /**
     * Category code of the markers last drawn. It is copied into the model opened from a place's
     * info window.
     */
    private int categoryType = 0;

    private String hospitalName, cityName;
    private double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_perihery);

        BK.bind(this);
        // Must run before centerOnHospital, which reads the latitude and longitude copied here.
        // bindViews likewise has to run before initMap, which uses the views it finds.
        readIntent(savedInstanceState);

        header = new HeaderView(this)
            .setTitle(R.string.hospital_perihery_title)
            .setRightSmallIconOnly(R.drawable.ico_right_more)
            ;
        
        bindViews();
        initMap();
        centerOnHospital();
    }

	private void bindViews() {
        mapView = (MapView) BK.findView(this, R.id.mapview);
        slidingLayer = (SlidingLayer) BK.findView(this, R.id.sliding_layer);
        
        bankButton = (ImageButton) BK.findView(this, R.id.hospital_perihery_bank);
        hotelButton = (ImageButton) BK.findView(this, R.id.hospital_perihery_hotel);
        medicineButton = (ImageButton) BK.findView(this, R.id.hospital_perihery_medicine_store);
        stationButton = (ImageButton) BK.findView(this, R.id.hospital_perihery_station);
        

        trafficView = BK.findView(this, R.id.location_traffic);
        starView = BK.findView(this, R.id.location_star);
        lockView = BK.findView(this, R.id.location_lock);
        headerRightView = BK.findView(this, R.id.header_right_small);
    }

    private void initMap() {
        baiduMap = mapView.getMap();
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
        
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                //修改ScaleControl的位置
                mapView.setScaleControlPosition(new Point(30,30));
            }
        });

        // A marker with a title opens an info window and consumes the tap by returning true. An
        // untitled marker returns false, leaving the tap to the map's default handling.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!TextUtils.isEmpty(marker.getTitle())) {
                    showInfoWindow(marker.getPosition(), marker.getTitle());
                    return true;
                }
                return false;
            }
        });
        headerRightView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				toggleSlidingLayer();
			}
		});
        trafficView.setOnClickListener(this);
        starView.setOnClickListener(this);
        lockView.setOnClickListener(this);
    	
        bankButton.setOnClickListener(this);
        hotelButton.setOnClickListener(this);
        medicineButton.setOnClickListener(this);
        stationButton.setOnClickListener(this);
    }
    
    //NOTE：区分按钮点击事件来源地就通过id区分，别拿文本区分
    @Override
    public void onClick(View v) {
    	// The traffic and satellite controls are cast to CheckBox, so their layout views must be
    	// CheckBoxes. Their checked state maps straight onto the map settings.
    	if (R.id.location_traffic == v.getId()) {
    		baiduMap.setTrafficEnabled(((CheckBox) v).isChecked());
    	} else if (R.id.location_star == v.getId()) {
    		if (((CheckBox) v).isChecked()) {
    			baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
    		} else {
    			baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    		}
    	} else if (R.id.location_lock == v.getId()) {
    		// Recentering is skipped while either coordinate is 0.
    		if (latitude == 0 || longitude == 0) return;
    		centerOnHospital();
    	} else {
            this.selectCategory(v);
    	}
    }
    
    /**
     * Re-enables all four category buttons and disables the tapped one, so the shown category
     * can't be requested twice in a row. The view id then picks category code 1 to 4.
     */
    private void selectCategory(View v) {
    	this.bankButton.setEnabled(true);
        this.hotelButton.setEnabled(true);
        this.medicineButton.setEnabled(true);
        this.stationButton.setEnabled(true);
        
        v.setEnabled(false);
        
        int resID = v.getId();
        if (R.id.hospital_perihery_medicine_store == resID) {
        	this.loadCategory(1);
        } else if (R.id.hospital_perihery_hotel == resID) {
        	this.loadCategory(2);
        } else if (R.id.hospital_perihery_bank == resID) {
        	this.loadCategory(3);
        } else if (R.id.hospital_perihery_station == resID) {
        	this.loadCategory(4);
        }
    }

    private void showInfoWindow(final LatLng position, final String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_view,
                null, false);

        TextView txtcache = (TextView) view.findViewById(R.id.textcache);
        TextView txrtremind = (TextView) view.findViewById(R.id.textremind);
        txtcache.setText(title);
        
        boolean isHospital = false;
        // The hospital is recognized by comparing the title with BaiduMapInit.hospitalName, the
        // same title addHospitalMarker gives its marker. A match hides the reminder text and
        // styles the title larger in the header color.
        if (BaiduMapInit.hospitalName.equals(title)) {
        	ViewUtils.setGone(txrtremind, true);
        	isHospital = true;
        } else {
        	ViewUtils.setGone(txrtremind, false);
        }
        if (isHospital) {
        	txtcache.setTextSize(16);
        	txtcache.setTextColor(getResources().getColor(R.color.res_color_type_home_header));
        } else {
        	txtcache.setTextSize(14);
        	txtcache.setTextColor(Color.BLACK);
        }

        // The third argument, -30, is the y offset passed to InfoWindow.
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), position, -30,
        		new myOnInfoWindowClickListener(isHospital) {
                    @Override
                    public void onInfoWindowClick() {
                        // isHospital here is the listener's field, set through the constructor. A
                        // tap on the hospital's window just hides it. A tap on any other place
                        // opens HospitalLocationActivity with a model built from the tapped
                        // position, the current categoryType and BaiduMapInit.city.
                        if (isHospital) {
                        	baiduMap.hideInfoWindow();
                        } else {
                        	HospitalLocationModel model = new HospitalLocationModel();
                        	model.type = categoryType;
                        	model.name = title;
                        	model.latitude = position.latitude;
                        	model.longitude= position.longitude;
                        	model.city = BaiduMapInit.city;
							Intent i = new Intent(HospitalperiheryActivity.this, HospitalLocationActivity.class);
							i.putExtra("model", model);
							startActivity(i);
                        }
                    }
                });
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Pans to the hospital and adds its marker and info window. Each call adds a new marker
     * overlay, and loadCategory clears the map before calling it.
     */
    private void centerOnHospital() {
        LatLng p = new LatLng(latitude, longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(p);
        baiduMap.animateMapStatus(u);
        this.addHospitalMarker();
    }

    private void addHospitalMarker() {
        LatLng p = new LatLng(latitude, longitude);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_hospital);
        MarkerOptions o = new MarkerOptions().position(p).title(BaiduMapInit.hospitalName).icon(icon);
        baiduMap.addOverlay(o);
        showInfoWindow(p, BaiduMapInit.hospitalName);
    }

    private void readIntent(Bundle state) {
    	// Restores fields saved by Bundles.saveInstanceState. The coordinates are still taken from
    	// the intent, which must hold a "model" extra that is not null.
    	Bundles.restoreInstanceState(this, state);
        model = (HospitalLocationModel)getIntent().getParcelableExtra("model");
        hospitalName = model.name;
        cityName = model.city;
        latitude = model.latitude;
        longitude = model.longitude;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Paired with the unregister in onPause, so bus events posted while the activity is paused
        // are not delivered here.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    //NOTE: 数据返回
    @Subscribe
    public void dataChange(HospitalPeriheryEvent event) {
    	// Any event, even null, ends the loading state so that a new category can be requested.
    	this.loading = false;
        if (event == null) return;
        // A non-zero status only updates the header: the spinner is hidden, and the right icon
        // shows only when the list has items and the status is not 200. For example, status 200
        // with items hides the icon, while status 500 with items shows it.
        if (event.status != 0) {
        	header.setProgressVisible(false);
        	header.setRightSmallVisible(event.hasItems && (event.status != 200) ? true : false);
        } else {
        	// Status 0 carries items. The previous category icon is recycled and the icon for
        	// event.type is loaded, so type must be 1 to 4.
        	if (hospitalIcon != null) hospitalIcon.recycle();
        	this.categoryType = event.type;
        	hospitalIcon = BitmapDescriptorFactory.fromResource(iconResIds[event.type - 1]);
            
            List<ListItemHospitalPeriheryModel> list = event.items;
            // An empty or missing list adds no markers, but categoryType and the icon have already
            // changed.
            if (list == null || list.isEmpty()) return;
            for (int i = 0, z = list.size(); i < z; i++) {
            	ListItemHospitalPeriheryModel m = list.get(i);
            	
            	LatLng p = new LatLng(m.latitude, m.longitude);

            	// All place markers share one descriptor, sit at z-index 9 and use their name as
            	// title. That title lets the marker listener open their info window.
            	MarkerOptions o = new MarkerOptions().position(p)
            			.icon(hospitalIcon).title(m.name)
                        .zIndex(9).draggable(true);
            	baiduMap.addOverlay(o);
            }
        }
    }
    
    @Subscribe
    public void location(LocationEvent event) {
    	// Toggles rather than closes: a tap from the open list closes the layer, but if the layer
    	// is closed this opens it.
    	toggleSlidingLayer();
    	LatLng p = new LatLng(event.latitude, event.longitude);
    	
    	MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(p);
        baiduMap.animateMapStatus(u);
        
        showInfoWindow(p, event.name);
    }
    
    /**
     * While a request is pending only a toast is shown. Otherwise the map is cleared and the
     * hospital marker redrawn before the list loads.
     */
    private void loadCategory(int categoryType) {
    	if (loading) {
    		Toaster.showToast(this, R.string.dialog_loading_text);
    	} else {
    		header.setProgressVisible(true);
    		baiduMap.clear();
    		loading = true;
    		this.centerOnHospital();
            if (fragment == null) {
                // The first load passes the category through the fragment arguments, and the list
                // container is replaced only this once.
                fragment = HospitalperiheryFragment.newInstance(categoryType, longitude, latitude);
                getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();
            } else {
                // Both the fragment's flag and the existing request's flag are updated, since the
                // request was built with the earlier flag. The cast assumes getRequest returns the
                // HospitalPeriheryListTask from createRequest.
                fragment.setFlag(categoryType);
                ((HospitalPeriheryListTask)fragment.getRequest()).setFlag(categoryType);
                fragment.reload();
            }
    	}
    }
    
    public void toggleSlidingLayer() {
    	if (!slidingLayer.isOpened()) {
        	slidingLayer.openLayer(true);
        } else {
        	slidingLayer.closeLayer(true);
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4: 返回键
    	if (keyCode == 4 && slidingLayer.isOpened()) {
    	    slidingLayer.closeLayer(true);
    	} else {
            return super.onKeyDown(keyCode, event);
    	}
        return true;
    }
}
