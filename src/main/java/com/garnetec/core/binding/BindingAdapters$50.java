package com.garnetec.core.binding;

import com.garnetec.core.eventmemberships.dto.EventMemberships;

/**
 * Lookup table keyed by StatusType ordinal, giving case numbers 1 to 5.
 */
class BindingAdapters$50 {

    // Maps each status type ordinal to its switch case number
    static final int[] statusTypeSwitchMap =
            new int[EventMemberships.StatusType.values().length];

    static {
        // Constants missing at runtime are skipped
        try {
            statusTypeSwitchMap[EventMemberships.StatusType.pending.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusTypeSwitchMap[EventMemberships.StatusType.confirmed.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusTypeSwitchMap[EventMemberships.StatusType.mandatory.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusTypeSwitchMap[EventMemberships.StatusType.denied.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            statusTypeSwitchMap[EventMemberships.StatusType.none.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
