/*
 * Fixes the list as paged over a single-layout adapter, so the footer and scroll listener are
 * installed and further pages load while hasMore is true.
 */
package zj.health.patient.ui;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * A paged list screen. Subclasses give the starting list (createList), the request
 * (createRequest, a ListPagerRequestListener whose results reach onLoadFinish) and the adapter
 * (createAdapter); see AbsItemListFragment for the rest.
 */
public abstract class PagedItemFragment<E> extends AbsItemListFragment<List<E>, E, FactoryAdapter<E>> {

    public PagedItemFragment() {
        super(true);
    }
}
