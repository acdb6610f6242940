/*
 * Walks the prescription search against the reset hospital server: choosing a card, its visits, a
 * visit's prescriptions and one prescription's items. Each open builds the next screen from the
 * intent the previous screen started on a row tap, so the steps must run in this order.
 */
package com.lanrelor.rubik.report;

import static com.lanrelor.rubik.report.ReportScreens.pickCard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.idle;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.rows;
import static zj.health.patient.AppScreens.tapRow;
import static zj.health.patient.AppScreens.text;

import com.lanrelor.hbszy.R;
import com.lanrelor.rubik.recipesearch.RecipeList2Activity;
import com.lanrelor.rubik.recipesearch.RecipeListActivity;
import com.lanrelor.rubik.recipesearch.RecipeListDetailActivity;
import com.lanrelor.rubik.recipesearch.RecipeSearchActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hospital.stub.HospitalServer;

/**
 * Prescriptions of a card: its visits, a visit's prescriptions and a prescription's items. Nothing
 * in the app starts the search screen: opened as its caller would.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeSearchTest {

    @Before
    public void setUp() {
        // Resetting brings back the seeded cards, visits and prescriptions the expected rows
        // depend on.
        HospitalServer.start().reset();
    }

    @Test
    public void aCardsVisitsPrescriptionsAndItems() throws Exception {
        RecipeSearchActivity search = Robolectric.buildActivity(RecipeSearchActivity.class).setup().get();
        search.findViewById(R.id.query).performClick();
        // A query with no card chosen starts no screen.
        assertEquals(null, shadowOf(search).getNextStartedActivity());
        // idle runs the main-looper work left by that refused query before the card area is
        // tapped.
        idle();
        search.findViewById(R.id.ll_jjk).performClick();
        // The first card is picked, and only then does the query open the visit list.
        pickCard(search, 0);
        search.findViewById(R.id.query).performClick();

        RecipeListActivity visits = open(search, RecipeListActivity.class);
        assertEquals(Arrays.asList("内科门诊 2024-03-05", "皮肤科门诊 2024-02-20"),
                rows(visits.findViewById(R.id.list_view)));
        tapRow(visits.findViewById(R.id.list_view), 0);

        RecipeList2Activity recipes = open(visits, RecipeList2Activity.class);
        assertEquals(Arrays.asList("张三 西药 ￥36.50", "张三 检查 ￥120.00"),
                rows(recipes.findViewById(R.id.list_view)));
        tapRow(recipes.findViewById(R.id.list_view), 0);

        RecipeListDetailActivity detail = open(recipes, RecipeListDetailActivity.class);
        assertEquals(Arrays.asList("阿莫西林胶囊 西药 1 18.50", "复方甘草片 西药 1 18.00"),
                rows(detail.findViewById(R.id.list_view)));
        // The total is the sum of the two items, 18.50 plus 18.00 giving 36.50.
        assertEquals("总金额：36.50", text(detail, R.id.recipe_total));
    }
}
