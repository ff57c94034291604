/*
 * Turns the user name title into a floating label. Gaining focus clears the hint and shows the
 * title in the accent color. Losing focus hides the title and restores the hint only when the
 * field is empty, and always returns the title to its default color.
 */
package com.garnetec.core.mvna.actorviews;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class UserNameFocusListener implements View.OnFocusChangeListener {

    private final EditText userNameInputField;
    private final TextView userNameInputTitle;
    private final int accentColor;
    private final String userNameInputHint;
    private final int defaultTitleColor;

    UserNameFocusListener(final EditText userNameInputField,
                          final TextView userNameInputTitle,
                          final int accentColor,
                          final String userNameInputHint,
                          final int defaultTitleColor) {
        this.userNameInputField = userNameInputField;
        this.userNameInputTitle = userNameInputTitle;
        this.accentColor = accentColor;
        this.userNameInputHint = userNameInputHint;
        this.defaultTitleColor = defaultTitleColor;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            userNameInputField.setHint(null);

            userNameInputTitle.setTextColor(accentColor);
            userNameInputTitle.setVisibility(View.VISIBLE);
        } else {
            // Only an empty field loses its title; one with text keeps it visible while unfocused,
            // and its hint stays cleared.
            if (userNameInputField.getText().toString().isEmpty()) {
                userNameInputTitle.setVisibility(View.GONE);

                userNameInputField.setHint(userNameInputHint);
            }
            userNameInputTitle.setTextColor(defaultTitleColor);
        }
    }
}
