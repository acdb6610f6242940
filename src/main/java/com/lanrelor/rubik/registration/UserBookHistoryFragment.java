/*
 * Shows a paged list of the user's booking history by supplying PagedItemFragment with a
 * ListUserBookHistoryTask request, an empty backing list and a ListItemBookHistoryAdapter for the
 * rows. Loaded pages pass through onLoadFinish, which adds a no-data toast before the base
 * handling. Tapping a row opens the registration detail for that item for a result, and a 1002
 * result on return reloads the list.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.registration.adapter.ListItemBookHistoryAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;
import com.lanrelor.rubik.registration.task.ListUserBookHistoryTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.utils.Toaster;

public class UserBookHistoryFragment extends PagedItemFragment<ListItemRegisterBookHistoryModel> {
    public static UserBookHistoryFragment newInstance() {
        UserBookHistoryFragment f = new UserBookHistoryFragment();

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Ties the detail launch in onListItemClick to the reload check in onActivityResult.
     */
    private final int REQUEST_CANCLE_REGISTER = 111;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and result 1002 must match; any other result leaves the list
        // unchanged.
        if (requestCode==REQUEST_CANCLE_REGISTER&&resultCode==1002) {
            reload();
        }
    }

    @Override
    protected List<ListItemRegisterBookHistoryModel> createList() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        return new ListUserBookHistoryTask(getActivity(), this);
    }

    @Override
    protected FactoryAdapter<ListItemRegisterBookHistoryModel> createAdapter(List<ListItemRegisterBookHistoryModel> items) {
        return new ListItemBookHistoryAdapter(getActivity(), items);
    }

    @Override
    public void onLoadFinish(List<ListItemRegisterBookHistoryModel> t) {
        // A null or empty page shows a no-data toast, but the page is still handed to the base
        // class.
        if (t == null || t.size() == 0) {
            Toaster.showLongToast(getActivity(), R.string.tip_no_data);
        }
        super.onLoadFinish(t);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Returns before reading the item when isUsable() reports false.
        if (!isUsable())
            return;

        // The item is taken from the ListView at the clicked position rather than from the backing
        // list.
        ListItemRegisterBookHistoryModel model = (ListItemRegisterBookHistoryModel) l.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), UserRegisterDetailActivity.class);
        intent.putExtra("id", model.id);
        intent.putExtra("id", model.id);
        // Started for a result so that onActivityResult can reload the list when the detail screen
        // returns 1002.
        intent.setAction(UserRegisterHistoryActivity.action);
        startActivityForResult(intent,REQUEST_CANCLE_REGISTER);
    }
}
