/*
 * Supplies empty before- and after-change callbacks, so subclasses of this TextWatcher only need
 * to implement onTextChanged.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
