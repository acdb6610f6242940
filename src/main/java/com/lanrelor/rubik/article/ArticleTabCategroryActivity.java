/*
 * A tabbed pager of article lists. The tab titles and the type each tab loads come from two
 * resource arrays read by the same index. The pager's adapter builds one ArticleListFragment per
 * tab, and the tab strip is bound to the pager after the adapter is set.
 */
package com.lanrelor.rubik.article;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvofen.widget.HackyViewPager;
import com.pelvofen.widget.PagerSlidingTabStrip;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 健康文章: one tab per entry of R.array.article_category_text, listing the articles of the type at
 * the same place of R.array.article_category_type (ArticleListFragment).
 */
public class ArticleTabCategroryActivity extends BaseFragmentActivity {

    HackyViewPager pager;
    PagerSlidingTabStrip tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pager_tabs);
        pager = BK.findView(this, R.id.pager);
        tabs = BK.findView(this, R.id.tabs);
        new HeaderView(this).setTitle(R.string.acticle_category_title);

        // The arrays are read in step: tab i shows titles[i] and loads types[i]. A types array
        // shorter than titles throws when a later tab is built.
        final String[] titles = getResources().getStringArray(R.array.article_category_text);
        final int[] types = getResources().getIntArray(R.array.article_category_type);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position yet, so each tab's fragment is built once.
                return ArticleListFragment.newInstance(types[position]);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tabs are stretched to share the strip's width.
        tabs.setShouldExpand(true);
        tabs.setViewPager(pager);
    }
}
