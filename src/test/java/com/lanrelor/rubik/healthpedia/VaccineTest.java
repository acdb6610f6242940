/*
 * Drives the vaccine module of the encyclopedia under Robolectric. Each test enters through module
 * with the entry's label, clicks a button or searches, and then uses open to take up the activity
 * that the previous screen started. Rows are read back through loadedRows and titles through
 * assertTitle, so the expected lists fix both the data the module serves and its order. The tests
 * share no state, and each one starts again from the module entry.
 */
package com.lanrelor.rubik.healthpedia;

import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.waitUntil;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.R;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineAboutActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineDetailActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineFragment;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineSearchActivity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 预防接种 (from the health encyclopedia): from a birth date the vaccines due now or all of them,
 * a vaccine's detail, the search by name and the notes.
 */
@RunWith(RobolectricTestRunner.class)
public class VaccineTest {

    @Test
    public void vaccinesDueNowAndTheirDetail() throws Exception {
        VaccineActivity vaccine = module("预防接种", VaccineActivity.class);
        // The date wheel starts on today: a child born today.
        vaccine.findViewById(com.lanrelor.rubik.healthpedia.R.id.vaccine_now).performClick();

        // The list screen is opened from vaccine, the activity whose click started it.
        VaccineListActivity list = open(vaccine, VaccineListActivity.class);
        // For a child born today the due list follows the schedule order, from the doses at birth
        // through the first months. The six rows pin that order.
        assertEquals(Arrays.asList("乙肝疫苗 第1剂", "卡介苗", "乙肝疫苗 第2剂", "脊灰灭活疫苗 第1剂", "脊灰灭活疫苗 第2剂", "百白破疫苗 第1剂"),
                loadedRows(list));
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        // Row 2 is the second hepatitis B dose, due one month after birth, so its value is today
        // plus one month followed by the age label. A run on the 31st of a month that is followed
        // by a shorter month expects that month's last day, because LocalDate.plusMonths clamps to
        // it. getView builds the row view fresh from the adapter, so it does not depend on which
        // rows are on screen.
        assertEquals(LocalDate.now().plusMonths(1) + " (1月龄)",
                ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.value)).getText().toString());
        tapRow(list, "卡介苗");

        VaccineDetailActivity detail = open(list, VaccineDetailActivity.class);
        assertTitle(detail, "卡介苗");
        List<String> fields = loadedRows(detail);
        // Label and value rows alternate, so 16 rows are 8 pairs. Each value is indented by two
        // ideographic spaces (U+3000).
        assertEquals(16, fields.size());
        assertEquals(Arrays.asList("疫苗名称", "\u3000\u3000卡介苗", "英文简称", "\u3000\u3000BCG", "预防疾病", "\u3000\u3000结核病"), fields.subList(0, 6));
        // Rows 14 and 15 are the last pair, the note.
        assertEquals(Arrays.asList("备注", "\u3000\u3000早产儿、低体重儿、有免疫缺陷的新生儿暂缓接种。"), fields.subList(14, 16));
    }

    @Test
    public void allVaccinesOfTheSchedule() throws Exception {
        VaccineActivity vaccine = module("预防接种", VaccineActivity.class);
        vaccine.findViewById(com.lanrelor.rubik.healthpedia.R.id.vaccine_all).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so open below can still take the
        // same screen.
        Intent sent = shadowOf(vaccine).peekNextStartedActivity();
        // Both extras are read as longs with 0 as the default. The year must be the current one.
        assertEquals(216L, sent.getLongExtra("scope", 0));
        assertEquals(LocalDate.now().getYear(), sent.getLongExtra("year", 0));

        final VaccineListActivity list = open(vaccine, VaccineListActivity.class);
        assertTitle(list, "疫苗查询");
        // At first only the first page is in, which is 20 rows.
        assertEquals(20, loadedRows(list).size());
        // The rest of the schedule comes when the end of the list comes into sight.
        final ListView rows = (ListView) list.findViewById(R.id.list_view);
        final VaccineFragment fragment = (VaccineFragment) list.getSupportFragmentManager().findFragmentById(R.id.list_container);
        // The check reads rows(list) on every poll, so the scroll below is repeated until the
        // second page has added two rows, 22 in all.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // First visible 0, with the visible count equal to the total count, tells the
                // fragment that the end of the list is in view.
                fragment.onScroll(rows, 0, rows.getCount(), rows.getCount());
                return rows(list).size() == 22;
            }
        });
        // Index 21 is the last of the 22 rows, one of the two the second page added.
        assertEquals("白破疫苗", rows(list).get(21));
    }

    @Test
    public void searchByNameAndNotes() throws Exception {
        VaccineActivity vaccine = module("预防接种", VaccineActivity.class);
        // A search from the module screen starts the search activity with the typed keyword.
        search(vaccine, "脊灰");

        VaccineSearchActivity search = open(vaccine, VaccineSearchActivity.class);
        assertEquals(Arrays.asList("脊灰灭活疫苗 第1剂", "脊灰灭活疫苗 第2剂", "脊灰减毒活疫苗 第1剂", "脊灰减毒活疫苗 第2剂"),
                loadedRows(search));
        // A second search runs on the search screen itself and replaces its rows.
        search(search, "麻腮风");
        assertEquals(Arrays.asList("麻腮风疫苗 第1剂", "麻腮风疫苗 第2剂"), loadedRows(search));
        tapRow(search, "麻腮风疫苗 第2剂");
        assertTitle(open(search, VaccineDetailActivity.class), "麻腮风疫苗 第2剂");

        // The right header button on the module screen opens the notes.
        vaccine.findViewById(R.id.header_right_small).performClick();
        VaccineAboutActivity about = open(vaccine, VaccineAboutActivity.class);
        assertTitle(about, "接种须知");
        List<String> notes = loadedRows(about);
        // The 8 rows are four heading and text pairs, indented like the detail's values.
        assertEquals(8, notes.size());
        assertEquals(Arrays.asList("接种前", "\u3000\u3000带好预防接种证，给宝宝洗澡、换上干净宽松的衣服；如实告诉医生宝宝近期的健康状况和过敏史。"), notes.subList(0, 2));
    }
}
