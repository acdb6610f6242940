/*
 * Walks the medicine module of the encyclopedia from its home list down each branch to a
 * medicine's detail. Each step taps a row with tapRow, and open then takes the activity that the
 * tap started from the tapping screen. Where the next screen is checked only by its extras,
 * started returns the intent without opening the screen. The class list changes its rows in place
 * rather than starting a new screen, so those steps poll rows until the new level shows.
 */
package com.lanrelor.rubik.medicine;

import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.textList;
import static zj.health.patient.AppScreens.waitUntil;

import android.content.Intent;
import android.widget.TextView;

import com.lanrelor.rubik.medicine.activity.article.ArticleListActivity;
import com.lanrelor.rubik.medicine.activity.byclass.MedicineClassListActivity;
import com.lanrelor.rubik.medicine.activity.bycommon.MedicineTopListActivity;
import com.lanrelor.rubik.medicine.activity.bycommon.MedicineTopSecondListActivity;
import com.lanrelor.rubik.medicine.activity.byfirstaid.MedicineFirstAidListActivity;
import com.lanrelor.rubik.medicine.activity.byletter.MedicineLetterActivity;
import com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity;
import com.lanrelor.rubik.medicine.activity.detail.MedinineArticleDetailActivity;
import com.lanrelor.rubik.medicine.activity.search.MedicineSearchActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 药品百科: the medicine home (from the encyclopedia), common medicines, the classes, the use notes,
 * first-aid medicines, the letter index and the search, ending in a medicine's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineTest {

    /**
     * Every test enters through the encyclopedia entry with this label.
     */
    private static MedicineMainListActivity medicines() throws Exception {
        return module("药品百科", MedicineMainListActivity.class);
    }

    @Test
    public void commonMedicinesAndTheirDetail() throws Exception {
        MedicineMainListActivity home = medicines();
        assertTitle(home, "药品百科");
        // The five entries in this order. Later tests tap them by label.
        assertEquals(asList("常用药品", "分类指导", "用药须知", "急救用药", "按字母查找"), loadedRows(home));
        tapRow(home, "常用药品");
        MedicineTopListActivity tops = open(home, MedicineTopListActivity.class);
        assertTitle(tops, "常用药品");
        assertEquals(asList("感冒发热", "消化系统", "抗感染", "维生素与矿物质"), loadedRows(tops));
        tapRow(tops, "感冒发热");
        MedicineTopSecondListActivity cold = open(tops, MedicineTopSecondListActivity.class);
        assertTitle(cold, "感冒发热");
        assertEquals(asList("板蓝根颗粒", "布洛芬缓释胶囊", "对乙酰氨基酚片"), loadedRows(cold));
        tapRow(cold, "布洛芬缓释胶囊");
        MedicineDetailActivity detail = open(cold, MedicineDetailActivity.class);
        assertTitle(detail, "布洛芬缓释胶囊");
        List<String> fields = loadedRows(detail);
        // 18 rows are nine label and value pairs. Unlike the vaccine detail, the values carry no
        // indent.
        assertEquals(18, fields.size());
        assertEquals(asList("药品名称", "布洛芬缓释胶囊", "通用名称"), fields.subList(0, 3));
        // Rows 16 and 17 are the last pair, the medicine's category.
        assertEquals(asList("药品分类", "非处方药（甲类）"), fields.subList(16, 18));
    }

    @Test
    public void classesDrillDownToTheirMedicines() throws Exception {
        MedicineMainListActivity home = medicines();
        tapRow(home, "分类指导");
        final MedicineClassListActivity classes = open(home, MedicineClassListActivity.class);
        assertEquals(7, loadedRows(classes).size());
        // The tap reloads the same activity with the class's medicines instead of starting a new
        // screen, so the test waits on rows and then checks the title on classes.
        tapRow(classes, "抗生素类");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(classes).contains("阿莫西林胶囊");
            }
        });
        assertTitle(classes, "抗生素类");
        assertEquals(asList("阿莫西林胶囊", "头孢克肟分散片"), rows(classes));
        tapRow(classes, "阿莫西林胶囊");
        // started gives the detail's intent without opening it. The medicine's id travels in the
        // long extra class_id.
        assertEquals(2001L, started(classes, MedicineDetailActivity.class).getLongExtra("class_id", 0));
        // Back goes up to the classes.
        classes.findViewById(com.lanrelor.resource.R.id.header_left_small).performClick();
        // Back reloads the class level in place, and seeing 抗生素类 again shows it is in.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(classes).contains("抗生素类");
            }
        });
        assertTitle(classes, "分类指导");
    }

    @Test
    public void useNotesAndFirstAidMedicines() throws Exception {
        MedicineMainListActivity home = medicines();
        tapRow(home, "用药须知");
        ArticleListActivity notes = open(home, ArticleListActivity.class);
        assertTitle(notes, "用药须知");
        assertEquals(asList("抗生素不是消炎药", "服药时间有讲究", "儿童用药需注意剂量"), loadedRows(notes));
        tapRow(notes, "抗生素不是消炎药");
        final MedinineArticleDetailActivity note = open(notes, MedinineArticleDetailActivity.class);
        // The article body arrives after the screen opens, so the test waits until its text is not
        // empty.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) note.findViewById(R.id.article_body)).getText().length() > 0;
            }
        });
        assertTitle(note, "用药须知详情");
        // The scroll's texts in order: title, date, source line, then the body.
        List<String> page = textList(note.findViewById(R.id.article_detail_scroll));
        assertEquals(asList("抗生素不是消炎药", "2024-03-08", "来自掌上医院客户端"), page.subList(0, 3));
        // trim only drops whitespace around the body. The two paragraphs inside stay separated by
        // a blank line.
        assertEquals("抗生素只对细菌感染有效，对病毒引起的感冒无效。\n\n滥用抗生素会产生耐药性，请在医生指导下使用。", page.get(3).trim());

        // The home screen is still available, so the first-aid list is tapped open from it
        // directly.
        tapRow(home, "急救用药");
        MedicineFirstAidListActivity firstAid = open(home, MedicineFirstAidListActivity.class);
        List<String> drugs = loadedRows(firstAid);
        assertEquals(29, drugs.size());
        assertEquals(asList("肾上腺素", "重酒石酸去甲肾上腺素"), drugs.subList(0, 2));
        tapRow(firstAid, "肾上腺素");
        MedicineDetailActivity detail = open(firstAid, MedicineDetailActivity.class);
        assertTitle(detail, "肾上腺素");
        // The detail starts with the name pair, then the generic name pair.
        assertEquals(asList("药品名称", "肾上腺素", "通用名称", "盐酸肾上腺素注射液"), loadedRows(detail).subList(0, 4));
    }

    @Test
    public void letterIndexAndSearch() throws Exception {
        // The test waits for the database before it opens anything.
        waitForDatabase();
        MedicineMainListActivity home = medicines();
        tapRow(home, "按字母查找");
        MedicineLetterActivity letters = open(home, MedicineLetterActivity.class);
        // The expected order follows the pinyin initials of the names: A, B, B, D, T, W.
        assertEquals(asList("阿莫西林胶囊", "板蓝根颗粒", "布洛芬缓释胶囊", "对乙酰氨基酚片", "头孢克肟分散片", "维生素C片"),
                loadedRows(letters));
        tapRow(letters, "头孢克肟分散片");
        Intent detail = started(letters, MedicineDetailActivity.class);
        // The letter index passes both the id and the name of the medicine to the detail.
        assertEquals(2005L, detail.getLongExtra("class_id", 0));
        assertEquals("头孢克肟分散片", detail.getStringExtra("class_name"));

        search(home, "片");
        MedicineSearchActivity search = open(home, MedicineSearchActivity.class);
        assertTitle(search, "药品搜索");
        // 硝酸甘油 is among the results although its name has no 片, so the search does not match on
        // the shown name alone.
        assertEquals(asList("硝酸甘油", "对乙酰氨基酚片", "头孢克肟分散片", "维生素C片"), loadedRows(search));
        tapRow(search, "维生素C片");
        // The tapped result starts the detail with that medicine's class_id.
        assertEquals(2006L, started(search, MedicineDetailActivity.class).getLongExtra("class_id", 0));
    }
}
