/*
 * Fixes the list as unpaged, so there is no footer or scroll listener and only requestIndex runs,
 * while the list is empty or on reload.
 */
package zj.health.patient.ui;

import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.model.MultiTypeViewTypeListener;

/**
 * A list loaded by one request (no further pages), over an adapter with several row layouts;
 * D is the list type that the request delivers to onLoadFinish.
 */
public abstract class ItemListMultiTypeFragment<D extends List<T>, T extends MultiTypeViewTypeListener>
        extends AbsItemListFragment<D, T, MultiTypeFactoryAdapter<T>> {

    public ItemListMultiTypeFragment() {
        super(false);
    }
}
