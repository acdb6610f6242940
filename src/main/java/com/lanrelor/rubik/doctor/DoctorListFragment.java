/*
 * A paged doctor list fragment. For list type 1, it loads the doctors of the department whose id
 * is in its arguments through DoctorListTask. A tapped row is posted on the bus as a DoctorEvent
 * with that doctor's id and name. The arguments "type" and "id" are read on first creation. After
 * recreation, the values come back from saved state under "listType" and "departId".
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.doctor.adapter.ListItemDoctorAdapter;
import com.lanrelor.rubik.doctor.event.DoctorEvent;
import com.lanrelor.rubik.doctor.model.ListItemDoctor;
import com.lanrelor.rubik.doctor.task.DoctorListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DoctorListFragment extends PagedItemFragment<ListItemDoctor> {

    int listType;
    /**
     * Passed to DoctorListTask.setClassId as the department id.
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
    protected List<ListItemDoctor> createList() {
        List<ListItemDoctor> doctors = new ArrayList<ListItemDoctor>();
        return doctors;
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        ListPagerRequestListener listener;
        // Only type 1 builds a request. Example: type 1 with id 7 requests department 7. Type 0,
        // the default when there are no arguments, returns null, as does any other value.
        switch (listType) {
            case 1:
                listener = new DoctorListTask(getActivity(), this).setClassId(departId);
                break;
            default:
                listener = null;
                break;

        }
        return listener;
    }

    @Override
    protected FactoryAdapter<ListItemDoctor> createAdapter(List<ListItemDoctor> items){
        return new ListItemDoctorAdapter(getActivity(), items);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l,v,position,id);
        if(isItemClickable()) {
            // The cast relies on the adapter from createAdapter holding ListItemDoctor rows.
            ListItemDoctor listItem = (ListItemDoctor) l.getItemAtPosition(position);
            DoctorEvent event = new DoctorEvent(listItem.id, listItem.name);
            // Any subscriber to DoctorEvent that is registered on the bus receives the id and
            // name.
            BusProvider.getInstance().post(event);
        }
    }
}
