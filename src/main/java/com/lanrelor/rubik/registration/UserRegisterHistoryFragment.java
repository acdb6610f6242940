/*
 * Paged list of the user's registration records. The PagedItemFragment base drives loading through
 * createList, createRequest and createAdapter: ListUserRegisterHistoryTask fetches the pages and
 * ListItemBookHistoryAdapter renders them. Tapping an item opens UserRegisterDetailActivity with
 * the record id and the action stored in UserRegisterHistoryActivity, so the detail screen picks
 * its matching branch. The list reloads when that screen returns the expected result.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.registration.adapter.ListItemBookHistoryAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;
import com.lanrelor.rubik.registration.task.ListUserRegisterHistoryTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.utils.Toaster;

/**
 * 挂号记录--挂号缴费历史
 *
 */
public class UserRegisterHistoryFragment extends PagedItemFragment<ListItemRegisterBookHistoryModel> {

    public static UserRegisterHistoryFragment newInstance() {
        UserRegisterHistoryFragment fragment = new UserRegisterHistoryFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected List<ListItemRegisterBookHistoryModel> createList() {
        return new ArrayList<ListItemRegisterBookHistoryModel>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        return new ListUserRegisterHistoryTask(getActivity(), this);
    }

    @Override
    protected FactoryAdapter<ListItemRegisterBookHistoryModel> createAdapter(List<ListItemRegisterBookHistoryModel> data) {
        return new ListItemBookHistoryAdapter(getActivity(), data);
    }

    @Override
    public void onLoadFinish(List<ListItemRegisterBookHistoryModel> data) {
        // An empty or null page still goes to super after the toast, so the base class keeps its
        // own state handling.
        if (data == null || data.size() == 0) {
            Toaster.showLongToast(getActivity(), R.string.tip_no_data);
        }
        super.onLoadFinish(data);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Skips the click when the fragment is not usable, before any activity or intent is
        // touched.
        if (isUsable()) {
            ListItemRegisterBookHistoryModel model = (ListItemRegisterBookHistoryModel) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), UserRegisterDetailActivity.class);
            intent.putExtra("id", model.id);
            intent.putExtra("id", model.id);
            // The detail screen's init() branches on this action, for example
            // "REGISTER_RECORDS_ACTION" fetches by id and shows the pay button.
            intent.setAction(UserRegisterHistoryActivity.action);
            startActivityForResult(intent, REQUEST_CANCLE_REGISTER);
        }
    }

    private final int REQUEST_CANCLE_REGISTER = 111;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when this request code comes back with result code 1002; other results
        // leave the list as it is.
        if (requestCode == REQUEST_CANCLE_REGISTER && resultCode == 1002) {
            reload();
        }
    }
}
