/*
 * Loads the questions for one symptom class and pages through them, one QuestionFragment per page.
 * onCreate reads the class id and name, then requests the list with the stored sex. onLoadFinish
 * hands the result to a QuestionFragmentStateAdapter on the pager. While resumed, the activity
 * listens on the bus: a PositionEvent moves the pager or, past the last question, opens the result
 * screen, and a CheckEvent keeps the list of selected option ids up to date.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.symptom.adapter.QuestionFragmentStateAdapter;
import com.lanrelor.rubik.symptom.event.CheckEvent;
import com.lanrelor.rubik.symptom.event.PositionEvent;
import com.lanrelor.rubik.symptom.model.ListItemQuestion;
import com.lanrelor.rubik.symptom.task.QuestionListTask;
import com.pelvofen.widget.HackyViewPager;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewFragmentActivity;
import zj.health.patient.model.ListItemPossibleSymptomModel;

public class QuestionListActivity extends BaseLoadViewFragmentActivity<ArrayList<ListItemQuestion>> {

    /**
     * Class id from the "class_id" extra, 0 if absent; kept across recreation in saved state.
     */
    long classId;

    String className;

    HackyViewPager pager;

    /**
     * 已选择的问题选项ID列表
     */
    private ArrayList<Long> selectedIds;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.layout_top_viewpage);

        pager = BK.findView(this, R.id.pager);

        readArguments(bundle);

        new HeaderView(this).setTitle(className);

        boolean sex = SharedPresUtils.getSex(this);
        // Sex true is sent as "1" and false as "2"; the stored default is true.
        new QuestionListTask(this, this).setParams(classId, sex ? "1" : "2").request();
    }

    private void readArguments(Bundle bundle) {
        if (bundle == null) {
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, bundle);
            classId = bundle.getLong("classId");
            className = bundle.getString("className");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong("classId", classId);
        outState.putString("className", className);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.viewpage_loading;
    }

    @Override
    protected int getContentViewId() {
        return R.id.pager;
    }


    @Override
    public void onLoadFinish(ArrayList<ListItemQuestion> items) {
        QuestionFragmentStateAdapter adapter = new QuestionFragmentStateAdapter(getSupportFragmentManager());
        adapter.setQuestions(items);
        pager.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so events posted while paused are not
        // delivered here.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void next(PositionEvent event) {
        if (event != null) {
            // moving past the last question opens the result list
            if (event.count < event.position) {
                Intent intent = new Intent(this, PossibleListAcvity.class);
                // The selected ids gathered from CheckEvents travel with the class to the result
                // screen.
                ListItemPossibleSymptomModel item = new ListItemPossibleSymptomModel(classId, className, selectedIds);
                intent.putExtra("item", item);
                startActivity(intent);
            } else {
                // Positions are 1-based and pager pages are 0-based, so position 3 shows page 2.
                pager.setCurrentItem(event.position - 1);
            }
        }
    }

    @Subscribe
    public void check(CheckEvent event) {
        // The list is created on the first CheckEvent.
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        }
        if (event != null) {
            if (event.checked) {
                selectedIds.add(event.id);
            } else {
                // Each toggle alternates the flag, so an id is added on check and removed on the
                // following uncheck.
                selectedIds.remove(event.id);
            }
        }
    }
}
