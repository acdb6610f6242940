/*
 * Lists a fixed set of first-aid medicines taken from a JSON array held in the class. onCreate
 * binds the views and sets the header; setupList then parses the array into ListItemMedicineModel
 * objects, fills the adapter and attaches the click listener. A tap opens MedicineDetailActivity
 * for the tapped entry.
 */
package com.lanrelor.rubik.medicine.activity.byfirstaid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity;
import com.lanrelor.rubik.medicine.adapter.StringFactroyAdapter;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.ParseUtil;

public class MedicineFirstAidListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    ListView listView;
    private StringFactroyAdapter<Object> adapter;

    /**
     * Each element is an object with an "id" and a "name". The list shows them in array order. One
     * entry has id -1, and it is passed to the detail screen like any other id.
     */
    private static String itemsJson = "[{\"id\":50,\"name\":\"肾上腺素\"}, {\"id\":89376,\"name\":\"重酒石酸去甲肾上腺素\"}, {\"id\":2528,\"name\":\"异丙肾上腺素\"}, {\"id\":1572,\"name\":\"多巴酚丁胺\"}, {\"id\":1531,\"name\":\"多巴胺\"}, {\"id\":54601,\"name\":\"间羟胺\"}, {\"id\":54483,\"name\":\"西地兰\"}, {\"id\":217,\"name\":\"胺碘酮\"}, {\"id\":3446,\"name\":\"利多卡因\"}, {\"id\":54233,\"name\":\"异搏定\"}, {\"id\":5368,\"name\":\"硝普钠\"}, {\"id\":1387,\"name\":\"硝酸甘油\"}, {\"id\":3699,\"name\":\"硫酸镁\"}, {\"id\":54747,\"name\":\"碳酸氢钠\"}, {\"id\":52050,\"name\":\"甲强龙\"}, {\"id\":52103,\"name\":\"艾司洛尔\"}, {\"id\":1995,\"name\":\"呋塞米\"}, {\"id\":526,\"name\":\"阿托品\"}, {\"id\":-1,\"name\":\"钙剂\"}, {\"id\":3548,\"name\":\"洛贝林\"}, {\"id\":4098,\"name\":\"尼可刹米\"}, {\"id\":3758,\"name\":\"甘露醇\"}, {\"id\":89224,\"name\":\"硝酸异山梨酯\"}, {\"id\":6862,\"name\":\"乌拉地尔\"}, {\"id\":53812,\"name\":\"地西泮\"}, {\"id\":4471,\"name\":\"氯化钾\"}, {\"id\":89228,\"name\":\"氨茶碱 \"}, {\"id\":50179,\"name\":\"丙戊酸钠\"}, {\"id\":88211,\"name\":\"氢化可的松\"}]";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        BK.bind(this);
        // Must come after BK.bind and before setupList, since setupList uses listView.
        findViews();

        new HeaderView(this).setTitle(R.string.medicine_first_aid_title);

        setupList();
    }

    private void findViews() {
        listView = (ListView) BK.findView(this, R.id.list_view);
    }

    private void setupList() {
        adapter = new StringFactroyAdapter<Object>(this);
        // If the JSON fails to parse, the exception is only printed and addItems is never reached.
        // The list then shows empty, but the listener and adapter are still attached.
        try {
            adapter.addItems(ParseUtil.parseList(new ArrayList<ListItemMedicineModel>(), new JSONArray(itemsJson), ListItemMedicineModel.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read back from the list view and cast, so the adapter's items must be
        // ListItemMedicineModel. Its id and name become the detail screen's "class_id" and
        // "class_name" extras.
        ListItemMedicineModel item = (ListItemMedicineModel) listView.getItemAtPosition(position);
        Intent intent = new Intent(this, MedicineDetailActivity.class);
        intent.putExtra("class_id", item.id);
        intent.putExtra("class_name", item.name);
        startActivity(intent);
    }
}
