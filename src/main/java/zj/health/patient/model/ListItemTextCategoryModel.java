/*
 * Wraps a single text label for adapters that show one string per item. getText returns the label
 * unchanged.
 */
package zj.health.patient.model;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemTextCategoryModel implements FactoryAdapter.AdapterSingleKeyListener {
    public String text;
    
    public ListItemTextCategoryModel() {
        
    }
    
    public ListItemTextCategoryModel(String text) {
        super();
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }
    
}
