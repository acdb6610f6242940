/*
 * Lists a fixed set of common diseases with no request: the entries are parsed from a JSON string
 * built into the code, shown through DiseaseListAdapter, and a tap opens DiseaseDetailActivity
 * with the item's id and name. onCreate binds and finds the views, sets the header title, and only
 * then builds the adapter, because setUpAdapter needs listView to be found already.
 */
package com.lanrelor.rubik.disease.activity.bycommon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.lanrelor.rubik.disease.adapter.DiseaseListAdapter;
import com.lanrelor.rubik.disease.model.ListItemDiseaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.ParseUtil;

public class DiseaseCommonListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Filled by findViews; setUpAdapter assumes it is already set.
     */
    ListView listView;
    private DiseaseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        BK.bind(this);
        findViews();

        HeaderView h = new HeaderView(this);
        h.setTitle(R.string.disease_common_title);

        // Must follow findViews, otherwise listView is still null when the adapter and click
        // listener are attached.
        setUpAdapter();
    }

    private void findViews() {
        listView = (ListView) BK.findView(this, R.id.list_view);
    }

    private void setUpAdapter() {
        adapter = new DiseaseListAdapter(this, loadDiseaseList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * @return 加载病种列表
     */
    private ArrayList<ListItemDiseaseModel> loadDiseaseList() {
        // Thirty objects, each with a "name" and an "id"; the ids are written as JSON strings such
        // as "641", not as numbers.
        String ARRAY = "[{\"name\":\"感冒\",\"id\":\"641\"},{\"name\":\"慢性支气管炎\",\"id\":\"350\"},{\"name\":\"冠状动脉性心脏病\",\"id\":\"855\"},{\"name\":\"慢性胃炎\",\"id\":\"104\"},{\"name\":\"消化性溃疡\",\"id\":\"114\"},{\"name\":\"尿路感染\",\"id\":\"663\"},{\"name\":\"糖尿病\",\"id\":\"213\"},{\"name\":\"甲亢\",\"id\":\"299\"},{\"name\":\"贫血\",\"id\":\"854\"},{\"name\":\"风湿性关节炎\",\"id\":\"156\"},{\"name\":\"病毒性肝炎\",\"id\":\"52\"},{\"name\":\"高血压\",\"id\":\"124\"},{\"name\":\"单纯性甲状腺肿\",\"id\":\"301\"},{\"name\":\"痔疮\",\"id\":\"839\"},{\"name\":\"中风\",\"id\":\"588\"},{\"name\":\"胆结石\",\"id\":\"199\"},{\"name\":\"急性阑尾炎\",\"id\":\"92\"},{\"name\":\"肾结石\",\"id\":\"457\"},{\"name\":\"前列腺增生\",\"id\":\"464\"},{\"name\":\"颈椎病\",\"id\":\"415\"},{\"name\":\"腰椎间盘突出症\",\"id\":\"265\"},{\"name\":\"乳腺增生\",\"id\":\"416\"},{\"name\":\"乳腺纤维瘤\",\"id\":\"403\"},{\"name\":\"子宫肌瘤\",\"id\":\"426\"},{\"name\":\"盆腔炎\",\"id\":\"393\"},{\"name\":\"小儿肺炎\",\"id\":\"510\"},{\"name\":\"小儿腹泻\",\"id\":\"856\"},{\"name\":\"皮肤过敏\",\"id\":\"698\"},{\"name\":\"白内障\",\"id\":\"433\"},{\"name\":\"青光眼\",\"id\":\"477\"}]";
        ArrayList<ListItemDiseaseModel> list = new ArrayList<ListItemDiseaseModel>();
        // If the JSONArray constructor throws, parseList never runs and the list is returned
        // empty, giving an empty screen instead of a crash.
        try {
            ParseUtil
                    .parseList(list, new JSONArray(ARRAY), ListItemDiseaseModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the tapped item from listView; the extras use the same "class_id" and "class_name"
        // keys that DiseaseByBodyFragment sends to DiseaseDetailActivity.
        ListItemDiseaseModel btn = (ListItemDiseaseModel) listView.getItemAtPosition(position);
        Intent intent = new Intent(this, DiseaseDetailActivity.class);
        intent.putExtra("class_id", btn.id);
        intent.putExtra("class_name", btn.name);
        startActivity(intent);
    }

}
