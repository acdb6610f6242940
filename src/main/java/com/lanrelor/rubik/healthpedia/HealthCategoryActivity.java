/*
 * Health encyclopedia menu. onCreate loads the module rows from three resource arrays into a list
 * view. A tap reads the row's index and starts the screen of that module. Rows whose index is
 * outside 1 to 6 do nothing.
 */
package com.lanrelor.rubik.healthpedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.rubik.healthpedia.assay.AssayCategoryActivity;
import com.lanrelor.rubik.healthpedia.firstaid.FristAidListActivity;
import com.lanrelor.rubik.healthpedia.tools.ToolListActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineActivity;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.ListIemCategoryAdapter;
import zj.health.patient.model.ListItemIcoCategoryModel;
import zj.health.patient.utils.ArrayResLoadUitls;

/**
 * 健康百科: one row per module (arrays health_padia_category_text / _image / _type); a row's type
 * opens its module: 1 diseases, 2 medicines, 3 assays, 4 vaccines, 5 first aid, 6 tools.
 */
public class HealthCategoryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        new HeaderView(this).setTitle(R.string.health_padia_title_text);
        listView = BK.findView(this, R.id.list_view);
        // Rows come from the type, text and image arrays; the switch in onItemClick reads each
        // row's index.
        listView.setAdapter(new ListIemCategoryAdapter(this, ArrayResLoadUitls.loadIconCategories(this,
                R.array.health_padia_category_type, R.array.health_padia_category_text, R.array.health_padia_category_image)));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items are ListItemIcoCategoryModel, so the cast holds for every row of
        // this list.
        ListItemIcoCategoryModel item = (ListItemIcoCategoryModel) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        // Diseases and medicines are named by class-name string, not class literal, so this file
        // needs no compile-time reference to them. If those classes are renamed, the compiler does
        // not catch it, and the error appears only at startActivity.
        switch (item.index) {
            case 1:
                intent.setClassName(this, "com.lanrelor.rubik.disease.DiseaseMainListActivity");
                break;
            case 2:
                intent.setClassName(this, "com.lanrelor.rubik.medicine.MedicineMainListActivity");
                break;
            case 3:
                intent.setClass(this, AssayCategoryActivity.class);
                break;
            case 4:
                intent.setClass(this, VaccineActivity.class);
                break;
            case 5:
                intent.setClass(this, FristAidListActivity.class);
                break;
            case 6:
                intent.setClass(this, ToolListActivity.class);
                break;
            default:
                // An unknown index returns here, so an intent with no target is never started.
                return;
        }
        startActivity(intent);
    }
}
