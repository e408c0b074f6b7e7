/*
 * Shows CourseFragment_03 in the activity's content area as the app's first screen.
 */
package com.dalvitor.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvitor.app.fragment.CourseFragment_03;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With saved state the fragment manager restores the fragment itself, so adding it here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseFragment_03()).commit();
        }
    }
}
