/*
 * Walks the assay encyclopedia from its classes down to one item's detail, and through its search
 * screen, with the EncyclopediaScreens helpers. loadedRows waits until a list shows rows, so each
 * assertion sees loaded data and not an empty list. Each tap goes by the row's text, and open
 * takes the activity started by that tap.
 */
package com.lanrelor.rubik.healthpedia;

import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.*;
import static org.junit.Assert.assertEquals;
import static zj.health.patient.AppScreens.open;

import com.lanrelor.rubik.healthpedia.assay.AssayCategoryActivity;
import com.lanrelor.rubik.healthpedia.assay.AssayDetailActivity;
import com.lanrelor.rubik.healthpedia.assay.AssaySearchActivity;
import com.lanrelor.rubik.healthpedia.assay.AssaySecondListActivity;
import com.lanrelor.rubik.healthpedia.assay.AssayThridListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 检验百科 (from the health encyclopedia): classes, their classes, their items, an item's detail;
 * the item search.
 */
@RunWith(RobolectricTestRunner.class)
public class AssayTest {

    @Test
    public void classesLeadToAnItemsDetail() throws Exception {
        // module opens the encyclopedia from its home tile and taps the row with this text.
        AssayCategoryActivity category = module("检验百科", AssayCategoryActivity.class);
        assertEquals(Arrays.asList("血液检查", "尿液检查", "生化检查", "免疫检查"), loadedRows(category));
        tapRow(category, "生化检查");

        AssaySecondListActivity second = open(category, AssaySecondListActivity.class);
        // The second level takes the tapped class's name as its title.
        assertTitle(second, "生化检查");
        assertEquals(Arrays.asList("肝功能", "肾功能", "血脂", "血糖"), loadedRows(second));
        tapRow(second, "肝功能");

        // The class name is used as it stands.
        AssayThridListActivity third = open(second, AssayThridListActivity.class);
        assertEquals(Arrays.asList("丙氨酸氨基转移酶(ALT)", "天门冬氨酸氨基转移酶(AST)", "总胆红素(TBIL)"), loadedRows(third));
        tapRow(third, "总胆红素(TBIL)");

        AssayDetailActivity detail = open(third, AssayDetailActivity.class);
        assertTitle(detail, "总胆红素(TBIL)");
        // The detail list alternates a heading row and a body row; bodies begin with two U+3000
        // ideographic spaces as their indent.
        assertEquals(Arrays.asList("项目介绍", "\u3000\u3000红细胞破坏后的代谢产物，由肝脏处理后排出。", "正常值", "\u3000\u30003.4～20.5 μmol/L",
                "临床意义", "\u3000\u3000增高：见于肝炎、胆道梗阻、溶血性贫血等，可出现黄疸。"), loadedRows(detail));
    }

    @Test
    public void searchFindsItemsAndSearchesAgain() throws Exception {
        AssayCategoryActivity category = module("检验百科", AssayCategoryActivity.class);
        // Searching from the class screen opens a separate search screen with the keyword; a match
        // can fall anywhere in the name.
        search(category, "胆");

        AssaySearchActivity search = open(category, AssaySearchActivity.class);
        assertTitle(search, "检验搜索");
        assertEquals(Arrays.asList("总胆红素(TBIL)", "总胆固醇(TC)", "低密度脂蛋白胆固醇(LDL-C)"), loadedRows(search));

        // A second search on the search screen replaces its rows in place instead of opening
        // another screen.
        search(search, "尿");
        assertEquals(Arrays.asList("尿蛋白(PRO)", "尿糖(GLU)", "尿潜血(BLD)", "尿素氮(BUN)", "尿酸(UA)"), loadedRows(search));
        tapRow(search, "尿酸(UA)");
        // Tapping a search result opens the same detail screen as the class path does.
        assertTitle(open(search, AssayDetailActivity.class), "尿酸(UA)");
    }
}
