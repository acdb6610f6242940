/*
 * Shows a paged list of one hospital's departments and announces the tapped department on the
 * shared event bus. newInstance stores a list type and a hospital id in the arguments. onCreate
 * reads them on first creation, or reads them back from saved state after recreation, and
 * onSaveInstanceState writes them under different keys. The base paged fragment then asks this
 * class for an empty backing list, a request built from the stored id, and the adapter that draws
 * the rows.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.adapter.DepartListAdapter;
import com.lanrelor.rubik.doctor.event.DepartEvent;
import com.lanrelor.rubik.disease.model.ListItemDepartModel;
import com.lanrelor.rubik.doctor.task.HospitalDepartListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DepartClassFragment extends PagedItemFragment<ListItemDepartModel> {
    /**
     * Stores the type under "type" and the hospital id under "id". onCreate reads these keys only
     * when there is no saved state.
     */
    public static DepartClassFragment newInstance(int type, long hosID) {
        DepartClassFragment fragment = new DepartClassFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("id", hosID);
        fragment.setArguments(args);
        return fragment;
    }

    int listType;
    /**
     * Holds the hospital id given to newInstance, and createRequest passes it to setHospitalId.
     * Both fields stay 0 when the fragment has no arguments.
     */
    long departId;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        if (icicle == null) {
            Bundle args = getArguments();
            if (args != null) {
                listType = args.getInt("type");
                departId = args.getLong("id");
            }
        } else {
            // The saved-state keys "listType" and "departId" differ from the argument keys "type"
            // and "id", so each key must stay paired with its own path.
            Bundles.restoreInstanceState(this, icicle);
            listType = icicle.getInt("listType");
            departId = icicle.getLong("departId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putInt("listType", listType);
        outState.putLong("departId", departId);
    }

    @Override
    protected List<ListItemDepartModel> createList() {
        List<ListItemDepartModel> doctors = new ArrayList<ListItemDepartModel>();
        return doctors;
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // Passes departId as the hospital id. Example: newInstance(3, 12) ends up requesting the
        // departments of hospital 12.
        return new HospitalDepartListTask(getActivity(), this).setHospitalId(departId);
    }

    @Override
    protected FactoryAdapter<ListItemDepartModel> createAdapter(List<ListItemDepartModel> items){
        return new DepartListAdapter(getActivity(), items);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l,v,position,id);
        // Base class decides whether this click counts, so the event is posted only when
        // isItemClickable() is true.
        if(isItemClickable()) {
            // The cast relies on the adapter from createAdapter holding ListItemDepartModel rows.
            // The event carries the id and name that DepartmentListActivity turns into intent
            // extras.
            ListItemDepartModel listItem = (ListItemDepartModel) l.getItemAtPosition(position);
            DepartEvent event = new DepartEvent(listItem.id, listItem.name);
            BusProvider.getInstance().post(event);
        }
    }
}
