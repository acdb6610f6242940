/*
 * Runs keyword searches over assay entries. The first keyword comes from the launching intent, and
 * a results fragment is placed under a search box prefilled with it. A new search on this screen
 * keeps the same fragment: it updates the keyword in the activity, in the fragment and in the
 * fragment's request task, then reloads. The keyword is saved and restored, so recreation runs the
 * last search again.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.os.Bundle;
import android.text.TextUtils;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.assay.task.AssaySearchListTask;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 检验 搜索
 */
public class AssaySearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {
    String keyword;

    /**
     * Kept so that onSearch can reach the fragment created in showSearchFragment; it stays null
     * until that runs.
     */
    private AssaySearchFragment searchFragment;

    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_search_list_fragment);

        // The keyword must be read first, because both the fragment and the search box are built
        // from it.
        readArguments(savedInstanceState);
        showSearchFragment();

        new HeaderView(this).setTitle(R.string.assay_search_title);


        searchView = new CustomSearchView(this);
        searchView.setText(keyword).setEmptyToast(R.string.assay_search_tip)
                .setHint(R.string.assay_search_tip)
                .setOnSearchListener(this);

    }


    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            keyword = getIntent().getStringExtra("keyword");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            keyword = savedInstanceState.getString("keyword");
        }
    }

    private void showSearchFragment() {
        searchFragment = AssaySearchFragment.newInstance(keyword);
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, searchFragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("keyword", keyword);
    }

    @Override
    public void onSearch(String text) {
        if (searchFragment != null) {
            // Repeating the same term does not reload the list; a null keyword is compared safely.
            if (!TextUtils.equals(keyword, text)) {
                keyword = text;
                searchFragment.setKeyword(keyword);
                // The fragment's keyword and its task's keyword are both changed before reload, so
                // the reload uses the new term. The cast matches
                // AssaySearchFragment.createRequest, which builds an AssaySearchListTask.
                AssaySearchListTask assaySearchListTask = (AssaySearchListTask) searchFragment.getRequest();
                assaySearchListTask.setKeyword(keyword);
                searchFragment.reload();
            }

        }
    }

    @Override
    public boolean shouldSearch(String text) {
        return true;
    }
}
