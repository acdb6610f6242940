/*
 * Shows a paged list of examination items for one treatment card and opens a detail screen when an
 * item is tapped. The card value comes from the newInstance arguments on first creation and from
 * the saved state bundle after recreation. createList, createRequest and createAdapter supply the
 * storage, the request and the row adapter that the PagedItemFragment base works with.
 * createRequest hands the card to ExaminationListTask as the patient id, and each result page
 * comes back through onLoadFinish.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.adapter.ListItemReportExaminationAdapter;
import com.lanrelor.rubik.report.model.ExaminationListItemMode;
import com.lanrelor.rubik.report.task.ExaminationListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class ReportExaminationListFragment extends PagedItemFragment<ExaminationListItemMode> {

    /**
     * Card number sent to the list request as the patient id; it stays null when the fragment was
     * created without arguments.
     */
    String treateCard;

    /**
     * Stores the card under the "treateCard" key that onCreate reads back, so the value is still
     * there when the system recreates the fragment through the empty constructor.
     */
    public static ReportExaminationListFragment newInstance(String treateCard) {

        ReportExaminationListFragment fragment = new ReportExaminationListFragment();

        Bundle args = new Bundle();
        args.putString("treateCard", treateCard);
        fragment.setArguments(args);
        return fragment;
    }

    public ReportExaminationListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // On first creation the value comes from the factory arguments; after recreation it comes
        // from the bundle written by onSaveInstanceState, so both places must keep the same
        // "treateCard" key.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                treateCard = args.getString("treateCard");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            treateCard = savedInstanceState.getString("treateCard");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this,outState);
        outState.putString("treateCard", treateCard);
    }

    @Override
    protected List<ExaminationListItemMode> createList() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // The task takes whatever treateCard holds when this method runs, so onCreate must already
        // have set it.
        ExaminationListTask t = new ExaminationListTask(getActivity(), this);
        t.setPatientId(treateCard);
        return t;
    }

    @Override
    protected FactoryAdapter<ExaminationListItemMode> createAdapter(List<ExaminationListItemMode> objects) {
        return new ListItemReportExaminationAdapter(getActivity(), objects);
    }

    @Override
    public void onLoadFinish(List<ExaminationListItemMode> data) {
        // A null or empty page sets the no-result text, and the data is still passed to the base
        // class in both cases.
        if (data == null || data.size() == 0) {
            setEmptyText(R.string.tip_no_searh_result);
        }
        super.onLoadFinish(data);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            ExaminationListItemMode model = (ExaminationListItemMode) l.getItemAtPosition(position);
            // The tapped item's item_id goes under all three extra keys, and
            // ReportPhysicalExaminationActivity reads the "patientCode" one as its check number.
            Intent intent = new Intent(getActivity(), ReportPhysicalExaminationActivity.class);
            intent.putExtra("patientCode", model.item_id);
            intent.putExtra("patientCard", model.item_id);
            intent.putExtra("item_num", model.item_id);
            startActivity(intent);
        }
    }

}
