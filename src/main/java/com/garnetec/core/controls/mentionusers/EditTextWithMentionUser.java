/*
 * Edit field that shows user mentions stored as "@<digits>" tokens as "@name" text carrying a
 * coloured UserMentionSpan, and returns the token form again through getOriginalText. On each text
 * change it first repairs or removes a mention span the user edited, then checks whether the
 * cursor sits in a "@text" being typed, and after an insertion it converts any id tokens in the
 * background. While such a "@text" is active, the search callback is sent the typed prefix; when
 * it stops being active, the cancel callback fires; replaceInputMention turns the prefix into a
 * finished mention. Profile lookups run off the main thread, and each text edit is posted to the
 * main looper and awaited there.
 */
package com.garnetec.core.controls.mentionusers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.garnetec.core.R;
import com.garnetec.core.authentication.UserProfileManager;
import com.garnetec.core.dal.dto.UserProfileItem;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.interfaces.ExecuteWithParamOnViewClosure;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.ThreadExecutorManager;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextWithMentionUser extends AppCompatEditText {

    private static final String TAG = EditTextWithMentionUser.class.getSimpleName();

    public static Pattern mentionUserPattern = Pattern.compile("@\\d+");
    public static Pattern inputMentionUserPattern = Pattern.compile("(?:^|\\s)@(?:[^0-9\\s]+|\\s|$)");
    /**
     * True while the cursor is inside a mention being typed; it gates onSelectionChanged and
     * decides when the cancel callback fires.
     */
    boolean inputMentionMode = false;
    private ExecuteWithParamOnViewClosure<String> onSearchMembers;
    private ExecuteOnViewClosure onCancelSearchMembers;
    /**
     * Read from the MentionUserControl attribute only in the two-argument constructor, defaulting
     * to white; the other constructors leave it at 0 unless setAccentColor is called.
     */
    private int accentColor;

    public EditTextWithMentionUser(Context context) {
        super(context);
    }

    public EditTextWithMentionUser(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MentionUserControl, 0, 0);
        try {
            setAccentColor(a.getInt(R.styleable.MentionUserControl_accentColor, Color.WHITE));
        } finally {
            a.recycle();
        }
    }

    public EditTextWithMentionUser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces every "@<id>" token in a plain string with the user's name text, without the "@"
     * and without spans, looking the profile up through getUserProfile. The matcher keeps scanning
     * the original string even though str is reassigned, so a repeated token is found again, but
     * by then replaceAll has nothing left to replace.
     */
    public static String replaceToUserMention(String str) {
        Matcher matcher = mentionUserPattern.matcher(str);
        while (matcher.find()) {
            String mentionUserStr = matcher.group();
            Integer userId = null;
            try {
                // An id too large for an int throws here, is logged, and leaves that token
                // unchanged.
                userId = Integer.valueOf(mentionUserStr.substring(1));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
            if (userId != null) {
                UserProfileItem userProfileItem = UserProfileManager.getInstance().getUserProfile(userId);
                // An unknown user gets a placeholder profile that carries only the id, so the
                // token is still replaced by whatever name text that placeholder yields.
                if (userProfileItem == null) {
                    userProfileItem = new UserProfileItem();
                    userProfileItem.setUserId(userId);
                    userProfileItem.setId("");
                }
                String nameText = userProfileItem.getNameText();
                // All occurrences of this token are replaced at once, but not the start of a longer
                // id: "@1" leaves "@12" alone.
                str = str.replaceAll(Pattern.quote(mentionUserStr) + "(?!\\d)", Matcher.quoteReplacement(nameText));
            }
        }
        return str;
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        if ((text != null) && (text.length() > 0)) {
            // The cast requires the editor's text to be a SpannableStringBuilder; later steps edit
            // it in place.
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) text;
            detectChangeMentions(text, lengthBefore, lengthAfter, spannableStringBuilder);
            detectInputMention(spannableStringBuilder, false);
            // Only a growing change, such as typing or pasting, starts the id-to-name transform;
            // deletions and same-length edits go to super instead.
            if (lengthBefore < lengthAfter) {
                backgroundTransformUserMention(spannableStringBuilder);
            } else
                super.onTextChanged(text, start, lengthBefore, lengthAfter);
        } else {
            // Empty text cannot match, so this call only cancels an active search once the last
            // character is deleted.
            if ((lengthBefore > lengthAfter) && inputMentionMode)
                detectInputMention((SpannableStringBuilder) text, false);
            else
                super.onTextChanged(text, start, lengthBefore, lengthAfter);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Moving the cursor re-checks with onlyCancel set: leaving the mention cancels the search,
        // but no new search is started.
        if (inputMentionMode)
            detectInputMention((SpannableStringBuilder) getText(), true);

    }

    /**
     * Runs the transform on a background thread because it waits on the main thread for each
     * replacement.
     */
    private void backgroundTransformUserMention(final SpannableStringBuilder spannableStringBuilder) {
        // The text is copied here, on the main thread, which is the one that edits it.
        final String text = spannableStringBuilder.toString();
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                transformUserMention(spannableStringBuilder, text);
            }
        });
    }

    /**
     * Used by setTextWithTransform; builds a new builder, applies every mention to it, and returns
     * it once each edit has run or its wait has timed out.
     */
    private SpannableStringBuilder transformUserMention(final String str) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        transformUserMention(spannableStringBuilder, str);
        return spannableStringBuilder;
    }

    private void transformUserMention(final SpannableStringBuilder spannableStringBuilder, final String text) {
        // The tokens are read from text, a copy: the edits below change the length of the live
        // text, and the main thread edits it while this thread runs.
        Matcher matcher = mentionUserPattern.matcher(text);
        while (matcher.find()) {
            final String mentionUserStr = matcher.group();
            Integer userId = null;
            try {
                userId = Integer.valueOf(mentionUserStr.substring(1));
            } catch (Exception e) {
                GarnetecLogger.logError(TAG, e);
            }
            if (userId != null) {
                // Only the profile cache is consulted here, unlike replaceToUserMention, so an
                // uncached user is shown through the placeholder profile.
                UserProfileItem userProfileItem = UserProfileManager.getInstance().getUserProfileFromCache(userId);
                if (userProfileItem == null) {
                    userProfileItem = new UserProfileItem();
                    userProfileItem.setUserId(userId);
                    userProfileItem.setId("");
                }
                final String nameText = "@" + userProfileItem.getNameText();
                // This background thread waits up to 30 seconds for the main thread to apply the
                // edit. It must not run on the main thread: the wait would block the looper that
                // has to run the posted edit, so every mention would stall for the full timeout.
                final CountDownLatch mentionReplacedSignal = new CountDownLatch(1);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The first occurrence of the token in the text as it is now is used, not
                        // the matcher's position. For example, "@7 and @7" edits the first "@7"
                        // on each pass, and "@1" is not the start of "@12". A token no longer
                        // present (the user removed it, or another transform of the same text
                        // replaced it) is skipped.
                        Matcher tokenMatcher = Pattern.compile(Pattern.quote(mentionUserStr) + "(?!\\d)").matcher(spannableStringBuilder);
                        final int mentionIndexStartPosition = tokenMatcher.find() ? tokenMatcher.start() : -1;
                        if (mentionIndexStartPosition >= 0) {
                            spannableStringBuilder.replace(mentionIndexStartPosition, mentionIndexStartPosition + mentionUserStr.length(), nameText);
                            // The span covers the displayed "@name" and keeps the "@<id>" token
                            // for getOriginalText. EXCLUSIVE_EXCLUSIVE keeps text typed at either
                            // edge outside the span.
                            spannableStringBuilder.setSpan(new UserMentionSpan(mentionUserStr, nameText, getAccentColor()), mentionIndexStartPosition, mentionIndexStartPosition + nameText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // Counted down even when the token was skipped, so the waiting thread
                        // moves on at once.
                        mentionReplacedSignal.countDown();
                    }
                });
                try {
                    // The await result is not checked: after 30 seconds the loop goes on to the
                    // next token whether or not the edit ran.
                    mentionReplacedSignal.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    GarnetecLogger.logError(TAG, e);
                }
            }
        }
    }

    private void detectInputMention(SpannableStringBuilder spannableStringBuilder, boolean onlyCancel) {
        Matcher matcher = inputMentionUserPattern.matcher(spannableStringBuilder);
        String searchString = "";
        String mentionUserStr = "";
        boolean mentionFound = false;
        while (matcher.find()) {
            mentionUserStr = matcher.group().trim();
            int selectionStart = this.getSelectionStart();
            // The search starts just before where the token would begin if it ended at the cursor,
            // so an earlier identical token is skipped; a negative start is treated as 0 by
            // indexOf.
            int mentionIndexStartPosition = spannableStringBuilder.toString().indexOf(mentionUserStr, selectionStart - mentionUserStr.length() - 1);
            int mentionIndexEndPosition = mentionIndexStartPosition + mentionUserStr.length();
            boolean isUserMention = false;
            // A cursor inside an existing UserMentionSpan is a finished mention, not input, so
            // that match is ignored.
            Object[] spans = spannableStringBuilder.getSpans(mentionIndexStartPosition - 1, spannableStringBuilder.length(), UserMentionSpan.class);
            for (Object span : spans) {
                final int spanStartPosition = spannableStringBuilder.getSpanStart(span);
                final int spanEndPosition = spannableStringBuilder.getSpanEnd(span);
                if ((selectionStart >= spanStartPosition) && (selectionStart <= spanEndPosition)) {
                    isUserMention = true;
                    break;
                }
            }
            if (!isUserMention && (selectionStart > mentionIndexStartPosition) && (selectionStart <= mentionIndexEndPosition)) {
                mentionFound = true;
                if (!onlyCancel) {
                    if (mentionUserStr.length() > 1) {
                        try {
                            searchString = mentionUserStr.substring(1, selectionStart - mentionIndexStartPosition);
                        } catch (Exception ex) {
                            GarnetecLogger.logInfo("MENTION_DBG", ex.getMessage());
                            searchString = mentionUserStr;
                        }
                    }
                } else
                    searchString = mentionUserStr;
                // mentionUserStr now holds what is sent to the callback: the prefix when
                // searching, or the whole token when only cancelling.
                mentionUserStr = searchString;
                break;
            }
        }
        if (mentionFound) {
            if ((onSearchMembers != null) && !onlyCancel) {
                final String finalMentionUserStr = mentionUserStr;
                // Both callbacks run on a background thread, not the main thread.
                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        onSearchMembers.execute(finalMentionUserStr);
                    }
                });
            }
            inputMentionMode = true;
        } else if (inputMentionMode) {
            if (onCancelSearchMembers != null)
                ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
                    @Override
                    public void run() {
                        onCancelSearchMembers.execute();
                    }
                });
            inputMentionMode = false;
        }
    }

    private void detectChangeMentions(CharSequence s, int lengthBefore, int lengthAfter, final SpannableStringBuilder spannableStringBuilder) {

        Object[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), UserMentionSpan.class);
        final int cursorPosition = this.getSelectionStart();
        if ((spans != null) && (spans.length > 0)) {
            for (Object span : spans) {
                final int spanStartPosition = spannableStringBuilder.getSpanStart(span);
                final int spanEndPosition = spannableStringBuilder.getSpanEnd(span);
                final UserMentionSpan mentionSpan = (UserMentionSpan) span;
                String strSpan = spannableStringBuilder.subSequence(spanStartPosition, spanEndPosition).toString();
                if ((cursorPosition >= spanStartPosition) && (cursorPosition <= spanEndPosition) && !strSpan.equals(mentionSpan.getReplacedUserMentionString())) {
                    if (lengthAfter < lengthBefore) {
                        spannableStringBuilder.removeSpan(span);
                        spannableStringBuilder.replace(spanStartPosition, spanEndPosition, "");
                        break;
                    } else {
                        spannableStringBuilder.removeSpan(span);
                        spannableStringBuilder.replace(spanStartPosition, spanEndPosition, mentionSpan.getReplacedUserMentionString());
                        spannableStringBuilder.setSpan(mentionSpan, spanStartPosition, spanStartPosition + mentionSpan.getReplacedUserMentionString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
            }
        } else
            super.onTextChanged(s, cursorPosition, lengthBefore, lengthAfter);
    }

    @Override
    public Editable getText() {
        return super.getText();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    /**
     * The transform must run off the main thread because it waits for posted edits; the finished
     * text is then set on the main thread.
     */
    public void setTextWithTransform(final String text) {
        ThreadExecutorManager.getInstance().submitBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final SpannableStringBuilder transformedText = transformUserMention(text);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        setText(transformedText);
                    }
                });
            }
        });
    }

    public String getOriginalText() {
        SpannableStringBuilder spannableString = (SpannableStringBuilder) getText();
        if (spannableString == null)
            return "";
        StringBuilder originalString = new StringBuilder(spannableString.toString());
        Object[] spans = spannableString.getSpans(0, spannableString.length(), UserMentionSpan.class);
        if ((spans != null) && (spans.length > 0)) {
            // Only each span's own range is swapped, from the last span to the first, so the
            // positions of those before it stay valid.
            Arrays.sort(spans, (lhs, rhs) -> spannableString.getSpanStart(rhs) - spannableString.getSpanStart(lhs));
            for (Object span : spans) {
                final UserMentionSpan mentionSpan = (UserMentionSpan) span;
                originalString.replace(spannableString.getSpanStart(span), spannableString.getSpanEnd(span), mentionSpan.getOriginalUserMentionString());
            }
        }
        return originalString.toString();
    }

    public void replaceInputMention(final String searchString, final UserProfileItem userProfileItem) {
        final SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) this.getText();
        final int selectionStart = this.getSelectionStart();
        final int inputMentionStartPosition = spannableStringBuilder.toString().indexOf("@" + searchString, selectionStart - searchString.length() - 1);
        if (inputMentionStartPosition >= 0)
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    final String nameText = "@" + userProfileItem.getNameText();
                    spannableStringBuilder.replace(inputMentionStartPosition, inputMentionStartPosition + searchString.length() + 1, nameText + " ");
                    spannableStringBuilder.setSpan(new UserMentionSpan("@" + userProfileItem.getUserId(), nameText, getAccentColor()), inputMentionStartPosition, inputMentionStartPosition + nameText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    inputMentionMode = false;
                }
            });

    }

    public void setOnSearchMembers(ExecuteWithParamOnViewClosure<String> onSearchMembers) {
        this.onSearchMembers = onSearchMembers;
    }

    public void setOnCancelSearchMembers(ExecuteOnViewClosure onCancelSearchMembers) {
        this.onCancelSearchMembers = onCancelSearchMembers;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public static class UserMentionSpan extends ForegroundColorSpan {

        private final String originalUserMentionString;
        private final String replacedUserMentionString;

        /**
         * Without a colour argument the span is red; the Parcel form takes its colour from the
         * parcel.
         */
        public UserMentionSpan(String originalUserMentionString, String replacedUserMentionString) {
            super(Color.RED);
            this.originalUserMentionString = originalUserMentionString;
            this.replacedUserMentionString = replacedUserMentionString;
        }

        public UserMentionSpan(String originalUserMentionString, String replacedUserMentionString, int color) {
            super(color);
            this.originalUserMentionString = originalUserMentionString;
            this.replacedUserMentionString = replacedUserMentionString;
        }

        public UserMentionSpan(String originalUserMentionString, String replacedUserMentionString, Parcel src) {
            super(src);
            this.originalUserMentionString = originalUserMentionString;
            this.replacedUserMentionString = replacedUserMentionString;
        }

        public String getOriginalUserMentionString() {
            return originalUserMentionString;
        }

        public String getReplacedUserMentionString() {
            return replacedUserMentionString;
        }

    }

}
