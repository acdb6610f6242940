package com.lanrelor.rubik.healthpedia;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.healthpedia.firstaid.FristAidDetailActivity;
import com.lanrelor.rubik.healthpedia.firstaid.FristAidListActivity;
import com.lanrelor.rubik.healthpedia.firstaid.FristAidSearchActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import hospital.stub.HospitalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 急救常识: the entries, the search by name, an entry's text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HealthpediaTestApp.class)
public class FirstAidTest {

    @Before
    public void setUp() {
        HospitalServer.start().reset();
    }

    @Test
    public void listSearchAndEntry() throws Exception {
        FristAidListActivity list = Screens.start(FristAidListActivity.class);
        Screens.assertTitle(list, "急救常识");
        List<String> entries = Screens.loadedRows(list);
        assertEquals(10, entries.size());
        assertEquals("烫伤", entries.get(0));
        Screens.search(list, "伤");

        FristAidSearchActivity search = Screens.open(list, FristAidSearchActivity.class);
        Screens.assertTitle(search, "急救搜索");
        assertEquals(Arrays.asList("烫伤", "扭伤"), Screens.loadedRows(search));
        Screens.search(search, "中");
        assertEquals(Arrays.asList("中暑", "煤气中毒"), Screens.loadedRows(search));
        Screens.tapRow(search, "煤气中毒");

        final FristAidDetailActivity detail = Screens.open(search, FristAidDetailActivity.class);
        Screens.assertTitle(detail, "煤气中毒");
        final TextView body = (TextView) detail.findViewById(com.lanrelor.rubik.healthpedia.R.id.frist_aid_detail_body);
        Screens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return body.getText().length() > 0;
            }
        });
        assertEquals("1. 立即打开门窗通风，不要开关电器、不要点火。", body.getText().toString().split("\n")[0]);
        assertEquals(View.VISIBLE, detail.findViewById(com.lanrelor.rubik.healthpedia.R.id.frist_aid_detail_scroll).getVisibility());
    }
}
