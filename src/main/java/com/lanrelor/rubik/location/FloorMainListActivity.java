/*
 * Shows a floor menu of one or two rows, depending on the intent's "type" extra, and opens
 * FloorListActivity for the chosen floor. It also offers a search from the header icon. Type 0
 * shows floor_1 and floor_2. Types 1 and 2 hide the second row and show floor_3 or floor_4. Each
 * row click maps the current type to a floor id, and start passes that id along with the row's
 * label.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.rubik.location_hbzy.R;
import com.pelvofen.utils.ViewUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class FloorMainListActivity extends BaseActivity {
    private LinearLayout lin2;
    private LinearLayout lin1;
    TextView tv_floor_1;
    TextView tv_floor_2;
    private int type;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_floor);
        new HeaderView(this).setTitle("楼层导航").showBackButton().setRightSmallIcon(R.drawable.ico_search_white);
        tv_floor_1 = (TextView) BK.findView(this, R.id.tv_floor_1);
        tv_floor_2 = (TextView) BK.findView(this, R.id.tv_floor_2);
        lin1 = (LinearLayout) BK.findView(this, R.id.lin_1);
        lin2 = (LinearLayout) BK.findView(this, R.id.lin_2);
        // Any other type value matches no case, so neither label is set and both rows stay
        // visible.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                tv_floor_1.setText(getString(R.string.floor_1));
                tv_floor_2.setText(getString(R.string.floor_2));
                break;
            case 1:
                ViewUtils.setGone(lin2, true);
                tv_floor_1.setText(getString(R.string.floor_3));
                break;
            case 2:
                ViewUtils.setGone(lin2, true);
                tv_floor_1.setText(getString(R.string.floor_4));
                break;
        }
        BK.findView(this, R.id.lin_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This maps the type to a floor id: type 0 gives id 1, type 1 gives id 3, type 2
                // gives id 4. Any other type does nothing on click.
                switch (type) {
                    case 0:
                        start(1, getString(R.string.floor_1));
                        break;
                    case 1:
                        start(3, getString(R.string.floor_3));
                        break;
                    case 2:
                        start(4, getString(R.string.floor_4));
                        break;
                }
            }
        });
        BK.findView(this, R.id.lin_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row is only visible for type 0, so the click always opens floor id 2.
                start(2, getString(R.string.floor_2));
            }
        });
        BK.findView(this, R.id.header_right_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /**
     * The parameter named type is sent as the "id" extra. The "type" extra is fixed at 0, which
     * opens FloorListActivity in list mode with the keyword as its title.
     */
    public void start(int type, String keyword) {
        Intent i = new Intent(this, FloorListActivity.class);
        i.putExtra("id", type);
        i.putExtra("type", 0);
        i.putExtra("keywrod", keyword);
        startActivity(i);
    }

    /**
     * Type 1 opens FloorListActivity in search mode with no keyword or id.
     */
    public void search() {
        Intent i = new Intent(this, FloorListActivity.class);
        i.putExtra("type", 1);
        startActivity(i);
    }

}
