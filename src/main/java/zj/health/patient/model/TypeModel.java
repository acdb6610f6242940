/*
 * Carries only a view type for multi-type lists, with a default of 0.
 */
package zj.health.patient.model;

public class TypeModel implements MultiTypeViewTypeListener {
    public int viewType;
    
    @Override
    public int getViewType() {
        return this.viewType;
    }
}
