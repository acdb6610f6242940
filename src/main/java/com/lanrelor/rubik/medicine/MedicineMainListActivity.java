/*
 * Shows the drug-guide entry screen: a list of category rows from a string array, with a search
 * box at the top. onCreate sets the layout, finds the list, sets the header title, configures the
 * search view and then builds the adapter. A tapped row is turned by its position into an Intent
 * for one of five screens. A submitted search opens the search screen with the text in the
 * "keyword" extra.
 */
package com.lanrelor.rubik.medicine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.rubik.medicine.activity.article.ArticleListActivity;
import com.lanrelor.rubik.medicine.activity.byclass.MedicineClassListActivity;
import com.lanrelor.rubik.medicine.activity.bycommon.MedicineTopListActivity;
import com.lanrelor.rubik.medicine.activity.byfirstaid.MedicineFirstAidListActivity;
import com.lanrelor.rubik.medicine.activity.byletter.MedicineLetterActivity;
import com.lanrelor.rubik.medicine.activity.search.MedicineSearchActivity;
import com.lanrelor.rubik.medicine.adapter.StringFactroyAdapter;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.ArrayResLoadUitls;

/**
 * 药典model
 */
public class MedicineMainListActivity extends BaseActivity implements AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener {
    ListView listView;

    private StringFactroyAdapter<Object> adapter;
    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListView looks up R.id.list_view in this layout, so the layout must be set before it
        // runs.
        setContentView(R.layout.layout_top_search_listview);

        BK.bind(this);

        initListView();
        new HeaderView(this).setTitle(R.string.medicine_title);

        searchView = new CustomSearchView(this);
        searchView.setGoneButton(false)
                .setEmptyToast(R.string.medicine_search_tip)
                .setOnSearchListener(this)
                .setHint(R.string.medicine_search_tip);

        // initAdapter calls listView.setOnItemClickListener, so it has to run after initListView;
        // otherwise listView is still null and the call throws.
        initAdapter();

    }

    private void initListView() {
        listView = (ListView) BK.findView(this, R.id.list_view);
    }

    private void initAdapter() {
        adapter = new StringFactroyAdapter<Object>(this);
        // Rows come from R.array.drug_category. onItemClick maps positions 0 to 4 by index, so
        // reordering that array changes which screen each row opens.
        adapter.addItems(ArrayResLoadUitls.loadTextCategories(this, R.array.drug_category));
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onSearch(String text) {
        Intent i = new Intent(this, MedicineSearchActivity.class);
        // The text is passed unchanged under the key "keyword", which is the contract with
        // MedicineSearchActivity.
        i.putExtra("keyword", text);
        startActivity(i);
    }

    @Override
    public boolean shouldSearch(String text) {
        // Always returns true, so no submitted text is rejected here before onSearch runs.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        Intent intent = null;
        switch (pos) {
            case 0:
                intent = new Intent(this,MedicineTopListActivity.class);
                break;
            case 1:
                intent = new Intent(this, MedicineClassListActivity.class);
                break;
            case 2:
                intent = new Intent(this, ArticleListActivity.class);
                // Position 2 reuses the generic article list, passing class id 3 and a localized
                // title; ArticleListActivity reads both extras and uses 0 if class_id is missing.
                intent.putExtra("class_id",3);
                intent.putExtra("class_name",getString(R.string.medicine_use_need_know));
                break;
            case 3:
                intent = new Intent(this, MedicineFirstAidListActivity.class);
                break;
            case 4:
                intent = new Intent(this, MedicineLetterActivity.class);
                break;
        }
        // A position outside 0 to 4 leaves intent null, so extra rows added to the array do
        // nothing when tapped.
        if (intent != null) {
            startActivity(intent);
        }
    }

}
