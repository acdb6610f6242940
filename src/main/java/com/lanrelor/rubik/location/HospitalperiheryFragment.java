/*
 * Loads a paged list of nearby places for one category code around given coordinates and reports
 * to the hosting activity over the event bus. flag, longitude and latitude come from the arguments
 * on first creation and from saved state after recreation. createRequest passes them to
 * HospitalPeriheryListTask. Each added page is posted with the flag, each message with its what
 * value as status, and each row tap as a LocationEvent.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.location.adapter.ListItemHospitalPeriheryAdapter;
import com.lanrelor.rubik.location.event.HospitalPeriheryEvent;
import com.lanrelor.rubik.location.event.LocationEvent;
import com.lanrelor.rubik.location.model.ListItemHospitalPeriheryModel;
import com.lanrelor.rubik.location.task.HospitalPeriheryListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * 医院周边列表
 */
public class HospitalperiheryFragment extends PagedItemFragment {
    @Override
    public void onLoadFinish(List data)
    {
    	super.onLoadFinish(data);
    }
    
    /**
     * Category code 1 to 4, set by HospitalperiheryActivity. setFlag changes it for later events
     * and requests but does not alter a request already built.
     */
    int flag;
    double longitude;
    double latitude;

    public static HospitalperiheryFragment newInstance(int flag, double longitude, double latitude) {
    	HospitalperiheryFragment fragment = new HospitalperiheryFragment();
    	Bundle args = new Bundle();
        args.putInt("flag", flag);
        args.putDouble("longitude", longitude);
        args.putDouble("latitude", latitude);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments, so a flag changed by setFlag survives recreation. On a
        // first creation with no arguments, all three fields stay 0.
        if (savedInstanceState == null) {
        	Bundle bundle = this.getArguments();
        	if (bundle != null) {
        		flag = bundle.getInt("flag");
        		longitude = bundle.getDouble("longitude");
        		latitude = bundle.getDouble("latitude");
        	}
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            flag = savedInstanceState.getInt("flag");
            longitude = savedInstanceState.getDouble("longitude");
            latitude = savedInstanceState.getDouble("latitude");
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putInt("flag", flag);
        outState.putDouble("longitude", longitude);
        outState.putDouble("latitude", latitude);
    }

    @Override
    protected List<ListItemHospitalPeriheryModel> createList() {
        return new ArrayList<ListItemHospitalPeriheryModel>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // The task receives the flag and coordinates current at creation time.
        return new HospitalPeriheryListTask(getActivity(), this).setParams(flag, longitude, latitude);
    }

    @Override
    public void onMessage(Message message) {
        super.onMessage(message);
        // message.what travels as the event's status, together with whether the list already has
        // items.
        BusProvider.getInstance().post(new HospitalPeriheryEvent(hasItems(), message.what));
    }

    @Override
    public void addItems(List data) {
        super.addItems(data);
        // Each page is posted with its data and the current flag, which the activity uses to pick
        // marker icons.
        BusProvider.getInstance().post(new HospitalPeriheryEvent(data, flag));
    }

    @Override
    protected FactoryAdapter createAdapter(List totals) {
        return new ListItemHospitalPeriheryAdapter(getActivity(), totals);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        ListItemHospitalPeriheryModel m = (ListItemHospitalPeriheryModel)l.getItemAtPosition(position);
        // The tapped place's coordinates and name are posted. HospitalperiheryActivity pans the
        // map there and shows its info window.
        LocationEvent event = new LocationEvent(m.latitude, m.longitude, m.name);
        BusProvider.getInstance().post(event);
    }
    



}
