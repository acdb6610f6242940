/*
 * Lists the user's inpatient payment records. After the view is created, it sends a
 * FeeInpatientTask, and onLoadFinish shows the returned FeeInpatientModel list through
 * ListItemFeeZyAdapter. The type value is handled through arguments and saved state as in the
 * outpatient list. No item click listener is set, so tapping a row opens nothing.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.user.adapter.ListItemFeeZyAdapter;
import com.lanrelor.rubik.user.model.FeeInpatientModel;
import com.lanrelor.rubik.user.task.FeeInpatientTask;

import java.util.List;

import zj.health.patient.activitys.base.BaseLoadingFragment;

public class FeeSearchZYFragment extends BaseLoadingFragment<List<FeeInpatientModel>> {

    ListView feeZyList;

    int fragmentType;

    /**
     * Use this instead of the constructor so the type rides in the arguments bundle that survives
     * recreation.
     */
    public static FeeSearchZYFragment newInstance(int type) {
        FeeSearchZYFragment fragment = new FeeSearchZYFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh fragment takes the type from its arguments, defaulting to 0 when there are none.
        // A recreated one reads the "fragmentType" key written below.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                fragmentType = args.getInt("type");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            fragmentType = savedInstanceState.getInt("fragmentType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Icepick-annotated fields are written first, then the type under its own key for onCreate
        // to read back.
        Bundles.saveInstanceState(this, outState);
        outState.putInt("fragmentType", fragmentType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_fee_zy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound before the request starts so the list exists when onLoadFinish sets its adapter.
        feeZyList = (ListView) view.findViewById(R.id.lv_fee_zy);
        FeeInpatientTask task = new FeeInpatientTask(getActivity(), this);
        task.request();

    }
    @Override
    public void onLoadFinish(List<FeeInpatientModel> feeModels) {
        super.onLoadFinish(feeModels);
        ListItemFeeZyAdapter adapter = new ListItemFeeZyAdapter(getActivity(), feeModels);
        feeZyList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
