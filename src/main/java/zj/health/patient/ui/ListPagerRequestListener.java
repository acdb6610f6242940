/*
 * Implemented by the requests a list fragment drives; the fragment calls requestNext only while
 * hasMore is true and no load is running.
 */
package zj.health.patient.ui;

/**
 * A request that a list screen drives: requestIndex loads the first page, requestNext the page
 * after the last one loaded, and hasMore tells whether such a page exists.
 */
public interface ListPagerRequestListener<T> {

    void requestIndex();

    void requestNext();

    /**
     * true while the server has a page after the last one loaded (AppHttpPageRequest: !isEnd()).
     */
    boolean hasMore();
}
