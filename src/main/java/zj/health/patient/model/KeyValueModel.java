/*
 * Holds a labelled value for a multi-type list, with a settable view type that starts at 0 in both
 * constructors.
 */
package zj.health.patient.model;

import android.text.TextUtils;

import java.util.List;

public class KeyValueModel implements MultiTypeViewTypeListener {
    public String key;
    public String value;
    public int viewType;
    
    public KeyValueModel() {
        
    }

    public KeyValueModel(String key, String value) {
        super();
        this.key = key;
        this.value = value;
    }
    
    @Override
    public int getViewType() {
        return viewType;
    }
    
    /**
     * Adds an entry only when val is neither null nor empty, so a val of "" adds nothing. The name
     * is not checked.
     */
    public static void addIfNotEmpty(List<KeyValueModel> result,
            String name, String val) {
        if(!TextUtils.isEmpty(val)) {
            KeyValueModel kv =new KeyValueModel();
            kv.key = name;
            kv.value = val;
            result.add(kv);
        }
    }
    
}
