/*
 * Follows the first-aid module from its list through the search screen to one entry's text, with
 * the EncyclopediaScreens helpers. The list and search results are awaited with loadedRows, and
 * the entry's body with a wait on its text, since both fill in after the screen opens.
 */
package com.lanrelor.rubik.healthpedia;

import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.*;
import static org.junit.Assert.assertEquals;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.waitUntil;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.healthpedia.firstaid.FristAidDetailActivity;
import com.lanrelor.rubik.healthpedia.firstaid.FristAidListActivity;
import com.lanrelor.rubik.healthpedia.firstaid.FristAidSearchActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 急救常识 (from the health encyclopedia): the entries, the search by name, an entry's text.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstAidTest {

    @Test
    public void listSearchAndEntry() throws Exception {
        FristAidListActivity list = module("急救常识", FristAidListActivity.class);
        assertTitle(list, "急救常识");
        List<String> entries = loadedRows(list);
        // The list holds ten entries, the first of them the burns entry.
        assertEquals(10, entries.size());
        assertEquals("烫伤", entries.get(0));
        // Searching from the list opens the search screen with this keyword.
        search(list, "伤");

        FristAidSearchActivity search = open(list, FristAidSearchActivity.class);
        assertTitle(search, "急救搜索");
        assertEquals(Arrays.asList("烫伤", "扭伤"), loadedRows(search));
        // A second search replaces the rows; the keyword may match anywhere in a name, not only at
        // its start.
        search(search, "中");
        assertEquals(Arrays.asList("中暑", "煤气中毒"), loadedRows(search));
        tapRow(search, "煤气中毒");

        final FristAidDetailActivity detail = open(search, FristAidDetailActivity.class);
        assertTitle(detail, "煤气中毒");
        final TextView body = (TextView) detail.findViewById(com.lanrelor.rubik.healthpedia.R.id.frist_aid_detail_body);
        // The body is empty when the screen opens and filled once the entry's text is read.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return body.getText().length() > 0;
            }
        });
        // Only the first line is checked; the body holds one step per line, split by "\n".
        assertEquals("1. 立即打开门窗通风，不要开关电器、不要点火。", body.getText().toString().split("\n")[0]);
        assertEquals(View.VISIBLE, detail.findViewById(com.lanrelor.rubik.healthpedia.R.id.frist_aid_detail_scroll).getVisibility());
    }
}
