/*
 * Shows floors and departments in one of two modes. With type 0 it lists entries for a floor id
 * and uses the keyword as the title. With type 1 it shows a search bar and creates the list
 * fragment on the first search. init reads type, id and keyword from the intent, or from saved
 * state after a restart. onSaveInstanceState writes these values back under the same keys.
 * onSearch either creates the list fragment or passes a new keyword to it.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.location_hbzy.R;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class FloorListActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    int id_2;
    int type;
    String keywrod;
    private CustomSearchView searchView;
    private ListFloorFacultyFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before the title is chosen, because it sets type and keywrod.
        init(savedInstanceState);
        if (type == 0) {
            new HeaderView(this).setTitle(keywrod);
        } else {
            new HeaderView(this).setTitle(R.string.hospital_search_title);
        }
    }

    private void init(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the values come from the intent. The extras use
        // "id" and "keywrod", while saved state uses "id_2" and "keywrod".
        if (savedInstanceState == null) {
            type = getIntent().getIntExtra("type", 0);
            id_2 = getIntent().getIntExtra("id", 0);
            keywrod = getIntent().getStringExtra("keywrod");
        } else {
            // The three fields are restored by hand after Bundles, which matches
            // onSaveInstanceState below.
            Bundles.restoreInstanceState(this, savedInstanceState);
            id_2 = savedInstanceState.getInt("id_2");
            type = savedInstanceState.getInt("type");
            keywrod = savedInstanceState.getString("keywrod");
        }

        if (type == 0) {
            setContentView(R.layout.layout_list_fragment);
            initUI();
        } else {
            // Search mode adds no fragment yet. The list_container stays empty until onSearch
            // first runs.
            setContentView(R.layout.layout_search_list_fragment);
            searchView = new CustomSearchView(this);
            searchView
                    .setGoneButton(false)
                    .setText(keywrod)
                    .setHint(R.string.hospital_search_tip)
                    .setOnSearchListener(this);
        }
    }

    private void initUI() {
        // Replacing the fragment means there is only one list in list_container.
        fragment = ListFloorFacultyFragment.ofId(id_2);
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putInt("id_2", id_2);
        outState.putInt("type", type);
        outState.putString("keywrod", keywrod);
    }

    @Override
    public void onSearch(String text) {
        // The first search creates the keyword fragment. Later searches reuse it and only pass on
        // text that differs from the last keyword, so repeating the same search does nothing.
        if (fragment == null) {
            keywrod = text;
            fragment = ListFloorFacultyFragment.ofKeyword(text);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.list_container, fragment)
                    .commit();
        } else if (fragment != null && !keywrod.equals(text)) {
            keywrod = text;
            fragment.search(text);
        }
    }

    @Override
    public boolean shouldSearch(String text) {
        return true;
    }
}
