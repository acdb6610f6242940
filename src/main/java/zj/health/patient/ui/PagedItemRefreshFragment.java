package zj.health.patient.ui;

/**
 * The pull-to-refresh kind of PagedItemFragment. No pull-to-refresh list library is served, so it
 * is a PagedItemFragment; reload() loads the first page again.
 */
public abstract class PagedItemRefreshFragment<E> extends PagedItemFragment<E> {
}
