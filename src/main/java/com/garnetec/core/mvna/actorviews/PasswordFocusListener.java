/*
 * Gives the password field a floating title. On focus the hint is cleared and the title is shown
 * in the accent color. On focus loss an empty field hides the title and gets its hint back, and
 * the title returns to the default color either way.
 */
package com.garnetec.core.mvna.actorviews;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class PasswordFocusListener implements View.OnFocusChangeListener {

    private final EditText passwordInputField;
    private final TextView passwordInputTitle;
    private final int accentColor;
    private final String passwordInputHint;
    private final int defaultTitleColor;

    PasswordFocusListener(final EditText passwordInputField,
                          final TextView passwordInputTitle,
                          final int accentColor,
                          final String passwordInputHint,
                          final int defaultTitleColor) {
        this.passwordInputField = passwordInputField;
        this.passwordInputTitle = passwordInputTitle;
        this.accentColor = accentColor;
        this.passwordInputHint = passwordInputHint;
        this.defaultTitleColor = defaultTitleColor;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            passwordInputField.setHint(null);

            passwordInputTitle.setTextColor(accentColor);
            passwordInputTitle.setVisibility(View.VISIBLE);
        } else {
            // With text entered, the title stays visible to label the field, since the hint is not
            // restored.
            if (passwordInputField.getText().toString().isEmpty()) {
                passwordInputTitle.setVisibility(View.GONE);
                passwordInputField.setHint(passwordInputHint);
            }
            passwordInputTitle.setTextColor(defaultTitleColor);
        }
    }
}
