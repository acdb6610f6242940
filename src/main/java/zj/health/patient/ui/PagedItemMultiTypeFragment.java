/*
 * Sets paged mode over a multi-layout adapter whose items report their own view type, so pages
 * after the first load as the list scrolls.
 */
package zj.health.patient.ui;

import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.model.MultiTypeViewTypeListener;

/**
 * PagedItemFragment over an adapter with several row layouts.
 */
public abstract class PagedItemMultiTypeFragment<E extends MultiTypeViewTypeListener>
        extends AbsItemListFragment<List<E>, E, MultiTypeFactoryAdapter<E>> {

    public PagedItemMultiTypeFragment() {
        super(true);
    }
}
