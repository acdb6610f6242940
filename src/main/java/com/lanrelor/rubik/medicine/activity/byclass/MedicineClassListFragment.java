/*
 * Lists one level of drug classes and reports taps on the bus instead of navigating itself. The
 * root instance has no arguments and loads the top level with MedicineListTask. Child instances
 * carry a class id and a relation id and load through MedicineNextListTask. Each tap posts a
 * MedicineEvent with the row's ids and name and this fragment's eventType, and the hosting
 * activity uses it to push another level or open details. Child instances post MedicineDetachEvent
 * from onDetach so the host can restore its header title.
 */
package com.lanrelor.rubik.medicine.activity.byclass;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.adapter.MedicineListAdapter;
import com.lanrelor.rubik.medicine.event.MedicineDetachEvent;
import com.lanrelor.rubik.medicine.event.MedicineEvent;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;
import com.lanrelor.rubik.medicine.task.MedicineListTask;
import com.lanrelor.rubik.medicine.task.MedicineNextListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class MedicineClassListFragment extends PagedItemFragment<ListItemMedicineModel> {

    /**
     * -1 marks the root list; any other value is the id of the row tapped in the level above.
     */
    long classId;
    long relationId;
    /**
     * Copied into every posted event; child instances keep the default 0 unless setEventType is
     * called.
     */
    int eventType;

    public static MedicineClassListFragment newInstance(long classId, long relationId) {
        MedicineClassListFragment fragment = new MedicineClassListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("class_id", classId);
        bundle.putLong("relation_id", relationId);
        fragment.setArguments(bundle);

        return fragment;
    }


    public static MedicineClassListFragment newEmptyInstance() {
        return new MedicineClassListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle arg = getArguments();
            if (arg == null) {
                // classId -1 marks the root list: createRequest picks the top-level task for it,
                // and onDetach posts nothing. Its rows are classes, so a tap drills down (type 1).
                classId = -1;
                eventType = 1;
            } else {
                // A missing class_id also falls back to -1, which makes this instance behave as
                // the root.
                classId = arg.getLong("class_id", -1);
                // getLong returns 0 when relation_id is absent.
                relationId = arg.getLong("relation_id");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            // All three fields come back from the saved bundle, so the root's eventType of 1
            // survives recreation without reading the arguments again.
            classId = savedInstanceState.getLong("classId");
            relationId = savedInstanceState.getLong("relationId");
            eventType = savedInstanceState.getInt("eventType");
        }
    }

    /**
     * For the root on a fresh start, onCreate later sets eventType to 1 and overwrites any value
     * set before it; child instances keep the value set here.
     */
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong("classId", classId);
        outState.putLong("relationId", relationId);
        outState.putInt("eventType", eventType);
    }

    @Override
    protected List<ListItemMedicineModel> createList() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // For example, the root (classId -1) uses MedicineListTask with no ids, while a tapped row
        // with id 12 and relation 5 becomes a child whose request is MedicineNextListTask with 12
        // and 5.
        ListPagerRequestListener listener = classId == -1 ? new MedicineListTask(getActivity(), this)
                : new MedicineNextListTask(getActivity(), this).setClassAndRelation(classId,relationId);
        return listener;
    }

    @Override
    protected FactoryAdapter<ListItemMedicineModel> createAdapter(List<ListItemMedicineModel> data) {
        return new MedicineListAdapter(getActivity(), data);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        ListItemMedicineModel itemMedicineModel = (ListItemMedicineModel) l.getItemAtPosition(position);
        MedicineEvent event = new MedicineEvent();
        event.classId = itemMedicineModel.id;
        event.relationId = itemMedicineModel.relationId;
        event.className = itemMedicineModel.name;
        // Root rows carry type 1 and push a child list; rows in a child list carry 0 unless
        // setEventType changed it, so they open the detail screen.
        event.type = eventType;
        BusProvider.getInstance().post(event);
    }

    @Override
    public void onDetach() {
        // The root is skipped because the activity pushed no title for it, so there is no title to
        // pop; the event is posted before super.onDetach.
        if (classId != -1) {
            BusProvider.getInstance().post(new MedicineDetachEvent());
        }
        super.onDetach();
    }
}
