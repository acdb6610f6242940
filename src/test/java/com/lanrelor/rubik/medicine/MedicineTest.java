package com.lanrelor.rubik.medicine;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.lanrelor.rubik.disease.EncyclopediaScreens;
import com.lanrelor.rubik.disease.EncyclopediaTestApp;
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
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

import hospital.stub.HospitalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 药品百科: the medicine home (from the encyclopedia), common medicines, the classes, the use notes,
 * first-aid medicines, the letter index and the search, ending in a medicine's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EncyclopediaTestApp.class)
public class MedicineTest {

    @Before
    public void setUp() {
        HospitalServer.start().reset();
    }

    @Test
    public void commonMedicinesAndTheirDetail() throws Exception {
        HealthCategoryActivity category = EncyclopediaScreens.start(HealthCategoryActivity.class);
        EncyclopediaScreens.tapRow(category, "药品百科");
        MedicineMainListActivity home = EncyclopediaScreens.open(category, MedicineMainListActivity.class);
        EncyclopediaScreens.assertTitle(home, "药品百科");
        assertEquals(asList("常用药品", "分类指导", "用药须知", "急救用药", "按字母查找"), EncyclopediaScreens.loadedRows(home));
        EncyclopediaScreens.tapRow(home, "常用药品");
        MedicineTopListActivity tops = EncyclopediaScreens.open(home, MedicineTopListActivity.class);
        EncyclopediaScreens.assertTitle(tops, "常用药品");
        assertEquals(asList("感冒发热", "消化系统", "抗感染", "维生素与矿物质"), EncyclopediaScreens.loadedRows(tops));
        EncyclopediaScreens.tapRow(tops, "感冒发热");
        MedicineTopSecondListActivity cold = EncyclopediaScreens.open(tops, MedicineTopSecondListActivity.class);
        EncyclopediaScreens.assertTitle(cold, "感冒发热");
        assertEquals(asList("板蓝根颗粒", "布洛芬缓释胶囊", "对乙酰氨基酚片"), EncyclopediaScreens.loadedRows(cold));
        EncyclopediaScreens.tapRow(cold, "布洛芬缓释胶囊");
        MedicineDetailActivity detail = EncyclopediaScreens.open(cold, MedicineDetailActivity.class);
        EncyclopediaScreens.assertTitle(detail, "布洛芬缓释胶囊");
        List<String> fields = EncyclopediaScreens.loadedRows(detail);
        assertEquals(18, fields.size());
        assertEquals(asList("药品名称", "布洛芬缓释胶囊", "通用名称"), fields.subList(0, 3));
        assertEquals(asList("药品分类", "非处方药（甲类）"), fields.subList(16, 18));
    }

    @Test
    public void classesDrillDownToTheirMedicines() throws Exception {
        MedicineMainListActivity home = EncyclopediaScreens.start(MedicineMainListActivity.class);
        EncyclopediaScreens.tapRow(home, "分类指导");
        final MedicineClassListActivity classes = EncyclopediaScreens.open(home, MedicineClassListActivity.class);
        assertEquals(7, EncyclopediaScreens.loadedRows(classes).size());
        EncyclopediaScreens.tapRow(classes, "抗生素类");
        EncyclopediaScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return EncyclopediaScreens.rows(classes).contains("阿莫西林胶囊");
            }
        });
        EncyclopediaScreens.assertTitle(classes, "抗生素类");
        assertEquals(asList("阿莫西林胶囊", "头孢克肟分散片"), EncyclopediaScreens.rows(classes));
        EncyclopediaScreens.tapRow(classes, "阿莫西林胶囊");
        assertEquals(2001L, EncyclopediaScreens.next(classes, MedicineDetailActivity.class).getLongExtra("class_id", 0));
        // Back goes up to the classes.
        classes.findViewById(com.lanrelor.resource.R.id.header_left_small).performClick();
        EncyclopediaScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return EncyclopediaScreens.rows(classes).contains("抗生素类");
            }
        });
        EncyclopediaScreens.assertTitle(classes, "分类指导");
    }

    @Test
    public void useNotesAndFirstAidMedicines() throws Exception {
        MedicineMainListActivity home = EncyclopediaScreens.start(MedicineMainListActivity.class);
        EncyclopediaScreens.tapRow(home, "用药须知");
        ArticleListActivity notes = EncyclopediaScreens.open(home, ArticleListActivity.class);
        EncyclopediaScreens.assertTitle(notes, "用药须知");
        assertEquals(asList("抗生素不是消炎药", "服药时间有讲究", "儿童用药需注意剂量"), EncyclopediaScreens.loadedRows(notes));
        EncyclopediaScreens.tapRow(notes, "抗生素不是消炎药");
        final MedinineArticleDetailActivity note = EncyclopediaScreens.open(notes, MedinineArticleDetailActivity.class);
        EncyclopediaScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) note.findViewById(R.id.article_body)).getText().length() > 0;
            }
        });
        EncyclopediaScreens.assertTitle(note, "用药须知详情");
        List<String> page = EncyclopediaScreens.texts(note.findViewById(R.id.article_detail_scroll));
        assertEquals(asList("抗生素不是消炎药", "2024-03-08", "来自掌上医院客户端"), page.subList(0, 3));
        assertEquals("抗生素只对细菌感染有效，对病毒引起的感冒无效。\n\n滥用抗生素会产生耐药性，请在医生指导下使用。", page.get(3).trim());

        EncyclopediaScreens.tapRow(home, "急救用药");
        MedicineFirstAidListActivity firstAid = EncyclopediaScreens.open(home, MedicineFirstAidListActivity.class);
        List<String> drugs = EncyclopediaScreens.loadedRows(firstAid);
        assertEquals(29, drugs.size());
        assertEquals(asList("肾上腺素", "重酒石酸去甲肾上腺素"), drugs.subList(0, 2));
        EncyclopediaScreens.tapRow(firstAid, "肾上腺素");
        MedicineDetailActivity detail = EncyclopediaScreens.open(firstAid, MedicineDetailActivity.class);
        EncyclopediaScreens.assertTitle(detail, "肾上腺素");
        assertEquals(asList("药品名称", "肾上腺素", "通用名称", "盐酸肾上腺素注射液"), EncyclopediaScreens.loadedRows(detail).subList(0, 4));
    }

    @Test
    public void letterIndexAndSearch() throws Exception {
        EncyclopediaScreens.waitForDatabase();
        MedicineMainListActivity home = EncyclopediaScreens.start(MedicineMainListActivity.class);
        EncyclopediaScreens.tapRow(home, "按字母查找");
        MedicineLetterActivity letters = EncyclopediaScreens.open(home, MedicineLetterActivity.class);
        assertEquals(asList("阿莫西林胶囊", "板蓝根颗粒", "布洛芬缓释胶囊", "对乙酰氨基酚片", "头孢克肟分散片", "维生素C片"),
                EncyclopediaScreens.loadedRows(letters));
        EncyclopediaScreens.tapRow(letters, "头孢克肟分散片");
        Intent detail = EncyclopediaScreens.next(letters, MedicineDetailActivity.class);
        assertEquals(2005L, detail.getLongExtra("class_id", 0));
        assertEquals("头孢克肟分散片", detail.getStringExtra("class_name"));

        EncyclopediaScreens.search(home, "片");
        MedicineSearchActivity search = EncyclopediaScreens.open(home, MedicineSearchActivity.class);
        EncyclopediaScreens.assertTitle(search, "药品搜索");
        assertEquals(asList("硝酸甘油", "对乙酰氨基酚片", "头孢克肟分散片", "维生素C片"), EncyclopediaScreens.loadedRows(search));
        EncyclopediaScreens.tapRow(search, "维生素C片");
        assertEquals(2006L, EncyclopediaScreens.next(search, MedicineDetailActivity.class).getLongExtra("class_id", 0));
    }
}
