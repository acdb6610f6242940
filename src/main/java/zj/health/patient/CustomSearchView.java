/*
 * Drives a search bar built from an edit field, a search button and a clear icon, all found by
 * fixed ids in the activity's layout. Each text change shows or hides the clear icon, enables or
 * disables the button, passes the text to an optional Filter and, when search-on-change is on,
 * asks the listener whether to search. A button tap trims the text, then either shows a toast for
 * empty input or asks the listener in the same way. Setters return this so they can be chained
 * after construction.
 */
package zj.health.patient;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;

import com.lanrelor.resource.R;
import com.pelvofen.utils.ViewUtils;

import zj.health.patient.utils.Toaster;

public class CustomSearchView implements TextWatcher {

    private Filter filter;
    private OnSearchListener searchListener;
    private int emptyToastResId;
    EditText searchEdit;
    Button searchButton;
    ImageView quitButton;
    /**
     * Off by default, so searches run only from the button until setSearchOnChange(true) is
     * called.
     */
    private boolean searchOnTextChange = false;

    public CustomSearchView(Activity activity) {
        searchEdit = BK.findView(activity, R.id.search_edit);
        searchButton = BK.findView(activity, R.id.search_button);
        quitButton = BK.findView(activity, R.id.search_quit);
        searchEdit.addTextChangedListener(this);
        // Starts disabled because the field starts empty; afterTextChanged keeps it in step after
        // that.
        searchButton.setEnabled(false);
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClick(v);
            }
        });

    }

    public CustomSearchView setFilter(Filter filter) {
        this.filter = filter;
        // Setting a filter also calls setGoneButton(true), so any visibility set before
        // is overwritten.
        return setGoneButton(true);
    }

    public CustomSearchView setHint(int resId) {
        searchEdit.setHint(resId);
        return this;
    }

    public CustomSearchView setOnSearchListener(
            OnSearchListener onSearchListener) {
        this.searchListener = onSearchListener;
        return this;
    }

    public CustomSearchView setEmptyToast(int emptyToastResId) {
        this.emptyToastResId = emptyToastResId;
        return this;
    }

    public CustomSearchView setGoneButton(boolean gone) {
        ViewUtils.setGone(searchButton, gone);
        return this;
    }

    public CustomSearchView clear() {
        searchEdit.setText(null);
        return this;

    }

    public CustomSearchView setText(String str) {
        searchEdit.setText(str);
        // Puts the cursor after the new text; a null string clears the field and puts the cursor
        // at 0.
        searchEdit.setSelection(str == null ? 0 : str.length());
        return this;
    }

    public void onSearchClick(View v) {
        // Trimmed, so input of only spaces counts as empty and shows the toast, e.g. "  " becomes
        // "".
        String searchText = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(searchText)) {
            // Zero means no custom message was set, so the default resource is shown instead.
            if (emptyToastResId != 0) {
                Toaster.showToast(v.getContext().getApplicationContext(), emptyToastResId);
            } else {
                Toaster.showToast(v.getContext().getApplicationContext(), R.string.search_empty_toast);
            }
        } else if (searchListener != null
                && searchListener.shouldSearch(searchText)) {
            searchListener.onSearch(searchText);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Unlike onSearchClick, this check does not trim, so a single space shows the clear icon
        // and enables the button.
        if (editable == null || TextUtils.isEmpty(editable.toString())) {
            ViewUtils.setGone(quitButton, true);
            searchButton.setEnabled(false);
        } else {
            ViewUtils.setGone(quitButton, false);
            searchButton.setEnabled(true);
        }

        if (filter != null) {
            filter.filter(editable.toString());
        }

        if (searchOnTextChange && searchListener != null
                && searchListener.shouldSearch(editable.toString())) {
            searchListener.onSearch(editable.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                  int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    public void setSearchOnChange(boolean searchOnTextChange) {
        this.searchOnTextChange = searchOnTextChange;
    }

    /**
     * shouldSearch is checked before every onSearch call, from both the button and text changes.
     */
    public interface OnSearchListener {

        public boolean shouldSearch(String key);

        public void onSearch(String key);

    }

}
