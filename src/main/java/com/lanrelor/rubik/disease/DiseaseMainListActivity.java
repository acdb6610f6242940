/*
 * Entry screen of the disease encyclopedia. onCreate fills the list from a string array and
 * registers this screen as both the row-click and the search listener. A row tap opens the screen
 * matching its position. A search opens the results screen with the typed key.
 */
package com.lanrelor.rubik.disease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.rubik.disease.activity.bybody.DiseaseBodyListActivity;
import com.lanrelor.rubik.disease.activity.bycommon.DiseaseCommonListActivity;
import com.lanrelor.rubik.disease.activity.bydepart.DiseaseDepartFristListActivity;
import com.lanrelor.rubik.disease.activity.byletter.DiseaseLetterActivity;
import com.lanrelor.rubik.disease.activity.search.DiseaseSearchActivity;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.StringFactroyAdapter;
import zj.health.patient.utils.ArrayResLoadUitls;

/**
 * 疾病百科: the rows of R.array.disease_category (common diseases, by body part, by department, by
 * letter) and a search box opening the disease search.
 */
public class DiseaseMainListActivity extends BaseActivity implements AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_search_listview);
        listView = BK.findView(this, R.id.list_view);
        new HeaderView(this).setTitle(R.string.disease_title);
        // The same string serves as the hint and as the empty-key toast.
        new CustomSearchView(this).setEmptyToast(R.string.disease_search_tip)
                .setOnSearchListener(this)
                .setHint(R.string.disease_search_tip);

        StringFactroyAdapter<FactoryAdapter.AdapterSingleKeyListener> adapter = new StringFactroyAdapter<FactoryAdapter.AdapterSingleKeyListener>(this);
        // Rows appear in array order, and onItemClick relies on that order.
        adapter.addItems(ArrayResLoadUitls.loadTextCategories(this, R.array.disease_category));
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean shouldSearch(String key) {
        // Accepts every key: this screen filters nothing before onSearch.
        return true;
    }

    @Override
    public void onSearch(String key) {
        // The key is passed unchanged as "keyword".
        Intent intent = new Intent(this, DiseaseSearchActivity.class);
        intent.putExtra("keyword", key);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map to screens by the array's order: 0 common, 1 body part, 2 department, and
        // any other position, 3 or an added row, the letter index. Reordering the array without
        // changing this switch sends rows to the wrong screen.
        Class<?> screen;
        switch (position) {
            case 0:
                screen = DiseaseCommonListActivity.class;
                break;
            case 1:
                screen = DiseaseBodyListActivity.class;
                break;
            case 2:
                screen = DiseaseDepartFristListActivity.class;
                break;
            default:
                screen = DiseaseLetterActivity.class;
                break;
        }
        startActivity(new Intent(this, screen));
    }
}
