/*
 * Runs a disease keyword search and lets the user refine it. The keyword comes from the intent or
 * the saved bundle, seeds a new DiseaseSearchFragment that performs the paged search, and prefills
 * the search box. Later searches from the box arrive in onSearch, which pushes the new keyword
 * into both the fragment and its current request and reloads it, so the fragment is not recreated.
 * onSaveInstanceState keeps the keyword for the next onCreate.
 */
package com.lanrelor.rubik.disease.activity.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.task.DiseaseSearchListTask;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DiseaseSearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {
    String keyword;
    /**
     * Kept so onSearch can reach the fragment created in showSearchFragment; it stays null until
     * then.
     */
    private DiseaseSearchFragment searchFragment;
    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);

        // Must come before showSearchFragment and the search view setup, since both read keyword.
        restoreState(savedInstanceState);

        showSearchFragment();

        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(R.string.disease_search_title);

        searchView = new CustomSearchView(this);
        // Prefills the box with the starting keyword, which may be null when the intent carried
        // none.
        searchView.setGoneButton(false).setText(keyword).setHint(R.string.disease_search_tip).setOnSearchListener(this);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            keyword = getIntent().getStringExtra("keyword");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            keyword = savedInstanceState.getString("keyword");
        }
    }

    private void showSearchFragment() {
        searchFragment = DiseaseSearchFragment.newInstance(keyword);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.list_container, searchFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("keyword", keyword);
    }

    @Override
    public boolean shouldSearch(String key) {
        return true;
    }

    @Override
    public void onSearch(String key) {
        // A search with an unchanged keyword does nothing. The keyword is updated in the fragment
        // and in its current request before reload, so the reload uses the new term. A null
        // keyword, for example when the intent had no "keyword" extra, is compared safely.
        if (searchFragment != null && !TextUtils.equals(keyword, key)) {
            keyword = key;
            searchFragment.setKeyword(key);
            ((DiseaseSearchListTask) searchFragment.getRequest()).setKeyword(key);
            searchFragment.reload();
        }
    }
}
