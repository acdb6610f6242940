/*
 * Enables a submit button only while every registered EditText holds non-blank text: each added
 * field gets this watcher, and every text change rechecks all fields. Set the button before the
 * first edit, since the check throws when the button is unset or no field is registered.
 */
package zj.health.patient.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * TextWatcher，监控多个EditText及Button的变化，使Button在所有EditText都有值时才可点击
 */
public class TextWatcherFactory implements TextWatcher {

    private ArrayList<EditText> editTexts = new ArrayList<>();
    private Button submitButton;

    public TextWatcherFactory addEditText(EditText editText) {
        if (editText == null) {
            throw new NullPointerException("EditText is null");
        }

        editTexts.add(editText);
        editText.addTextChangedListener(this);
        return this;
    }

    public TextWatcherFactory setSubmitButton(Button submitButton) {
        this.submitButton = submitButton;
        return this;
    }

    public void updateSubmitButtonState() {
        if (submitButton == null) {
            throw new NullPointerException("submit button is null");
        }

        if (editTexts.isEmpty()) {
            throw new NullPointerException("edits is empty");
        }

        boolean enabled = true;
        for (EditText editText : editTexts) {
            // A field that is empty or only whitespace, such as "  ", comes back null, which
            // disables the button and stops the scan.
            String text = Utils.getTrimmedText(editText);
            if (text == null) {
                enabled = false;
                break;
            }
        }
        submitButton.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateSubmitButtonState();
    }
}
