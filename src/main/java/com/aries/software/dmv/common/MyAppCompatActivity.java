package com.aries.software.dmv.common;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of every inner screen.
 */
public class MyAppCompatActivity extends AppCompatActivity {
}
