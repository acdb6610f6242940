/*
 * Runs under Robolectric against the app's screens. It taps a home tile, checks the two tabs'
 * titles and their loaded article rows in order, then opens one article and checks its title,
 * date, source line and body. Each list is read only after its fragment reports items, because
 * pages load asynchronously.
 */
package com.lanrelor.rubik.article;

import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static zj.health.patient.AppScreens.home;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.tap;
import static zj.health.patient.AppScreens.textList;
import static zj.health.patient.AppScreens.waitUntil;

import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.R;
import com.lanrelor.rubik.medicine.activity.article.ArticleDetailActivity;
import com.pelvofen.widget.HackyViewPager;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 健康文章 (home tile 8): a tab of the articles most read this week and one of this month, each
 * opening the article.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @Test
    public void mostReadThisWeekAndMonthAndAnArticle() throws Exception {
        ArticleTabCategroryActivity tabs = tap(home(), com.lanrelor.hbszy.R.id.home_item_8, ArticleTabCategroryActivity.class);
        assertTitle(tabs, "健康文章");
        HackyViewPager pager = (HackyViewPager) tabs.findViewById(R.id.pager);
        // The pager holds exactly the two tabs.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("本周热门", pager.getAdapter().getPageTitle(0));
        assertEquals("本月热门", pager.getAdapter().getPageTitle(1));
        assertEquals(asList("春季如何预防流感", "每天走多少步最健康", "服药时间有讲究", "抗生素不是消炎药", "儿童用药需注意剂量", "高血压患者的饮食原则"),
                rowsOfTab(tabs, 0));
        pager.setCurrentItem(1);
        List<String> month = rowsOfTab(tabs, 1);
        assertEquals(asList("高血压患者的饮食原则", "抗生素不是消炎药", "春季如何预防流感", "服药时间有讲究", "每天走多少步最健康", "儿童用药需注意剂量"),
                month);
        ListView list = tab(tabs, 1).getListView();
        // getView(0) builds the first row of the month tab; its second text is the article
        // summary.
        List<String> row = textList(list.getAdapter().getView(0, null, list));
        assertEquals("每天食盐不超过5克，多吃新鲜蔬菜水果，限制饮酒。", row.get(1).trim());

        tapRow(list, month, "高血压患者的饮食原则");
        final ArticleDetailActivity article = open(tabs, ArticleDetailActivity.class);
        assertTitle(article, "文章详情");
        // The body is filled by a separate load, so the test waits for non-empty text before
        // reading the page.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) article.findViewById(R.id.article_body)).getText().length() > 0;
            }
        });
        List<String> page = textList(article.findViewById(R.id.article_detail_scroll));
        // The first three texts of the scroll view are title, date and source line; the body
        // follows at index 3.
        assertEquals(asList("高血压患者的饮食原则", "2024-02-28", "来自掌上医院客户端"), page.subList(0, 3));
        assertEquals("每天食盐不超过5克，多吃新鲜蔬菜水果，限制饮酒。", page.get(3).trim());
    }

    private static ArticleListFragment tab(ArticleTabCategroryActivity tabs, int position) {
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>,
        // which is how a tab's fragment is found here.
        return (ArticleListFragment) tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /** The rows of the tab's list, once loaded. */
    private static List<String> rowsOfTab(final ArticleTabCategroryActivity tabs, final int position) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fragment is null until the pager has added it, and hasItems turns true once
                // its first page has been added.
                return tab(tabs, position) != null && tab(tabs, position).hasItems();
            }
        });
        ListView list = tab(tabs, position).getListView();
        return rows(list, list.getAdapter());
    }
}
