/*
 * Hosts the department list fragment with a search view and routes a picked department to the next
 * screen. The intent action is passed to the fragment as its type and forwarded to whichever
 * activity opens next, and the orgId extra is copied into a static field. The activity listens on
 * the shared bus only between onResume and onPause, so department events are handled only while it
 * is in the foreground.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.registration.event.RegisterDepartEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class RegisterDepartListActivity extends BaseFragmentActivity {

    private DepartListFragment f;
    private HeaderView headerView;
    private CustomSearchView searchView;

    /**
     * Static, so it is readable without a reference to this activity; it keeps the value from the
     * latest launch and is 3 when the extra is absent.
     */
    public static int orgId;
    String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        init();
    }

    private void init() {
        headerView = new HeaderView(this);
        headerView.setTitle(R.string.depart_list_title);
        searchView = new CustomSearchView(this);
        searchView.setGoneButton(true).setHint(R.string.register_search_depart);
        action = getIntent().getAction();
        f = DepartListFragment.newInstance(action);
        // The search view is wired to the fragment before the transaction, so typing reaches the
        // fragment's onSearch.
        f.setSearchView(searchView);
        orgId = getIntent().getIntExtra("orgId", 3);
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, f).commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onItemClick(RegisterDepartEvent e) {
        // Launches with the book action go to the time bucket screen and every other action to
        // today's doctor schedule; both get the department code, the name and the same action.
        if (getIntent().getAction().equals(RegisterNoteActivity.BookAction)) {
            Intent intent=new Intent(this,RegisterTimeBucketActivity.class);
            intent.putExtra("dept_code",e.dept_code);
            intent.putExtra("dept_name",e.dept_name);
            intent.setAction(action);
            startActivity(intent);
        }else {
            Intent intent=new Intent(this,ToDayDoctorScheduleActivity.class);
            intent.putExtra("dept_code",e.dept_code);
            intent.putExtra("dept_name",e.dept_name);
            intent.setAction(action);
            startActivity(intent);
        }

    }
}
