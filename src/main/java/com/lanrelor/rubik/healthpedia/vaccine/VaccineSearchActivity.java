/*
 * Shows search results for a keyword and lets the user search again in place. The keyword comes
 * from the "keyword" extra on first start, or from the saved bundle. It seeds a new
 * VaccineSearchFragment and pre-fills the search box. A later search reuses that fragment: the
 * keyword is pushed into both the fragment and its request task, then the list reloads.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.FragmentManager;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.vaccine.task.VaccineSearchListTask;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 类描述：预防接种-搜索结果
 */
public class VaccineSearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    String keyword;
    private CustomSearchView searchView;
    private VaccineSearchFragment searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        restoreParams(savedInstanceState);
        // This must follow restoreParams, because the fragment is built from keyword.
        showSearchFragment();
        new HeaderView(this).setTitle(R.string.vaccine_search_title);
        searchView = new CustomSearchView(this);
        searchView.setText(keyword)
                .setEmptyToast(R.string.vaccine_search_tip)
                .setHint(R.string.vaccine_search_tip)
                .setOnSearchListener(this);
    }

    private void restoreParams(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            keyword = getIntent().getStringExtra("keyword");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            keyword = savedInstanceState.getString("keyword");
        }
    }

    private void showSearchFragment() {
        searchFragment = VaccineSearchFragment.newInstance(keyword);
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.list_container, searchFragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("keyword", keyword);
    }

    @Override
    public void onSearch(String search) {
        // TextUtils.equals also treats two nulls as equal, so repeating a query does nothing. For
        // example, keyword "flu" followed by a search for "flu" skips the reload.
        if (searchFragment != null && !TextUtils.equals(keyword, search)) {
            keyword = search;
            searchFragment.setKeyword(keyword);
            // The cast relies on VaccineSearchFragment.createRequest returning a
            // VaccineSearchListTask. Setting the fragment field alone is not enough, because the
            // task was built earlier with its own copy of the keyword.
            VaccineSearchListTask task = (VaccineSearchListTask) searchFragment.getRequest();
            task.setKeyword(keyword);
            // Reload comes last, after both the fragment and the task hold the new keyword.
            searchFragment.reload();
        }
    }

    @Override
    public boolean shouldSearch(String search) {
        return true;
    }
}
