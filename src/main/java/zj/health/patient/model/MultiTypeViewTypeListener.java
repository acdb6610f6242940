/*
 * Lets each list item choose the row layout it is shown with.
 */
package zj.health.patient.model;

/**
 * An item of a MultiTypeFactoryAdapter: its row's view type.
 */
public interface MultiTypeViewTypeListener {
    int getViewType();
}
