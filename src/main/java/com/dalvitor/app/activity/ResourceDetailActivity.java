/*
 * Shows a screen titled with the raw string the caller put in the intent's "json" extra.
 */
package com.dalvitor.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ResourceDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("json"));
    }
}
