/*
 * Lists the user's outpatient payment records. Once the view exists, it sends a FeeOutpatientTask,
 * and onLoadFinish shows the returned list through ListItemFeeMzAdapter. Tapping a row opens
 * FeeDetailActivity with that row's FeeOutpatientModel under the "model" extra, the key the detail
 * screen reads. The integer type given to newInstance is kept in fragmentType across recreation
 * through the saved state.
 */
package com.lanrelor.rubik.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.user.adapter.ListItemFeeMzAdapter;
import com.lanrelor.rubik.user.model.FeeOutpatientModel;
import com.lanrelor.rubik.user.task.FeeOutpatientTask;

import java.util.List;

import zj.health.patient.activitys.base.BaseLoadingFragment;

public class FeeSearchMZFragment extends BaseLoadingFragment<List<FeeOutpatientModel>> {

    ListView feeMzList;

    /**
     * Type from the arguments. It is also saved under "fragmentType", so a recreated fragment
     * reads it from the saved bundle rather than the arguments.
     */
    int fragmentType;

    /**
     * Use this instead of the constructor so the type travels in the arguments bundle, which the
     * framework keeps when it recreates the fragment.
     */
    public static FeeSearchMZFragment newInstance(int type) {
        FeeSearchMZFragment fragment = new FeeSearchMZFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh fragment reads the arguments, and a recreated one reads the value
        // onSaveInstanceState wrote. With no arguments, the type stays 0.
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
        Bundles.saveInstanceState(this, outState);
        outState.putInt("fragmentType", fragmentType);
    }

    AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast assumes the adapter returns FeeOutpatientModel items, as the list built in
            // onLoadFinish holds.
            FeeOutpatientModel feeModel = (FeeOutpatientModel) feeMzList.getItemAtPosition(position);

            Intent intent = new Intent(getActivity(),
                    FeeDetailActivity.class);
            // Passed as a Parcelable, matching getParcelableExtra("model") in FeeDetailActivity.
            intent.putExtra("model", feeModel);
            startActivity(intent);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_fee_mz, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feeMzList = (ListView) view.findViewById(R.id.lv_fee_mz);
        // The list view is bound before the request starts, since onLoadFinish sets its adapter.
        FeeOutpatientTask task = new FeeOutpatientTask(getActivity(), this);
        task.request();
        feeMzList.setOnItemClickListener(onItemClick);
    }

    @Override
    public void onLoadFinish(List<FeeOutpatientModel> feeModelList) {
        super.onLoadFinish(feeModelList);

        // Each load builds a new adapter over the returned list.
        ListItemFeeMzAdapter adapter = new ListItemFeeMzAdapter(getActivity(), feeModelList);
        feeMzList.setAdapter(adapter);
    }
}
