package com.garnetec.core.mvna.actorviews;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Same floating-label behaviour as the user name field: the title stands in for the hint while
 * focused or filled.
 */
class PasswordFocusListener implements View.OnFocusChangeListener {

    final WebBrowserActorView webBrowserActorView;
    private final EditText passwordInputField;
    private final TextView passwordInputTitle;
    private final int accentColor;
    private final String userNameInputHint;
    private final int defaultTitleColor;

    PasswordFocusListener(final WebBrowserActorView webBrowserActorView,
                          final EditText passwordInputField,
                          final TextView passwordInputTitle,
                          final int accentColor,
                          final String userNameInputHint,
                          final int defaultTitleColor) {
        this.webBrowserActorView = webBrowserActorView;
        this.passwordInputField = passwordInputField;
        this.passwordInputTitle = passwordInputTitle;
        this.accentColor = accentColor;
        this.userNameInputHint = userNameInputHint;
        this.defaultTitleColor = defaultTitleColor;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            passwordInputField.setHint(null);

            passwordInputTitle.setTextColor(accentColor);
            passwordInputTitle.setVisibility(View.VISIBLE);
        } else {
            // The hint comes back only on an empty field; a filled field keeps its title visible
            // in the default colour.
            if (passwordInputField.getText().toString().isEmpty()) {
                passwordInputTitle.setVisibility(View.GONE);
                passwordInputField.setHint(userNameInputHint);
            }
            passwordInputTitle.setTextColor(defaultTitleColor);
        }
    }
}
