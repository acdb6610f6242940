/*
 * Runs a medicine search in which the header search box drives MedicineSearchFragment, which lists
 * the results for the current keyword. The starting keyword arrives as an intent extra and is
 * saved across recreation. Each new query updates the activity, the fragment and the fragment's
 * request task, then reloads.
 */
package com.lanrelor.rubik.medicine.activity.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.task.MedicineSearchListTask;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class MedicineSearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    private CustomSearchView searchView;
    String keyword;
    private MedicineSearchFragment searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        // The keyword must be known before the fragment is created and before the search box is
        // prefilled with it.
        loadExtras(savedInstanceState);

        showSearchFragment();
        new HeaderView(this).setTitle(R.string.medicine_search_title);

        searchView = new CustomSearchView(this);
        searchView.setGoneButton(false).setText(keyword).setHint(R.string.medicine_search_tip)
                .setOnSearchListener(this);
    }

    private void loadExtras(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            keyword = getIntent().getStringExtra("keyword");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            keyword = savedInstanceState.getString("keyword");
        }
    }

    private void showSearchFragment() {
        searchFragment = MedicineSearchFragment.newInstance(keyword);
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, searchFragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("keyword", keyword);
    }

    @Override
    public void onSearch(String queryKeyword) {
        // TextUtils.equals treats two nulls as equal, so resubmitting the current keyword, null
        // included, triggers no reload.
        if (searchFragment != null && !TextUtils.equals(keyword, queryKeyword)) {
            keyword = queryKeyword;

            // Both the fragment's field and its existing task need the new keyword, since the task
            // was built with the old one. The cast relies on getRequest returning the
            // MedicineSearchListTask made in createRequest.
            searchFragment.setKeyword(queryKeyword);
            ((MedicineSearchListTask) searchFragment.getRequest()).setKeyword(keyword);

            searchFragment.reload();
        }
    }

    @Override
    public boolean shouldSearch(String s) {
        // Every query is accepted, including empty text.
        return true;
    }


}
