package com.taldaren.app.bornomala;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens; all of them share one preferences file, so a flag such as
 * "issoundmute" set on one screen is read by the others.
 */
public class ParentActivity extends FragmentActivity {
    public static final String PREFS_NAME = "bornomala";

    protected SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses can read sharedpreferences only after calling super.onCreate.
        sharedpreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    }
}
