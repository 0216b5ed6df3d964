package com.google.android.libraries.places.widget;

import android.app.Activity;

/**
 * Stand-in for the Places SDK's AutocompleteActivity: only its result code for a failed search;
 * nothing here shows the autocomplete screen.
 */
public final class AutocompleteActivity {

    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    private AutocompleteActivity() {
    }
}
