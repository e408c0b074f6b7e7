/*
 * Shows a screen titled with the course id that launch puts in the intent's "courseId" extra.
 */
package com.dalvitor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PsVideoDetailsActivity2 extends AppCompatActivity {

    /**
     * The context must be able to start activities directly, because no FLAG_ACTIVITY_NEW_TASK is
     * added.
     */
    public static void launch(Context context, String courseId) {
        context.startActivity(new Intent(context, PsVideoDetailsActivity2.class).putExtra("courseId", courseId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives a null title.
        setTitle(getIntent().getStringExtra("courseId"));
    }
}
