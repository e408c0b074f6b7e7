/*
 * Runs MainActivity under Robolectric, waits for the course list to fill, then prints each
 * TextView's text on screen, depth first.
 */
package com.dalvitor.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvitor.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app as its Android host would and prints the texts on its screen (see README).
@RunWith(RobolectricTestRunner.class)
public class MainActivityLauncher {

    @Test
    public void launch() throws InterruptedException {
        // setup() runs create through resume, so the views exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.mRecyclerView_right);
        // Rows appear through main-looper tasks, so each round idles the looper and sleeps 10 ms;
        // after 1000 rounds, about 10 s, it prints whatever shows.
        for (int i = 0; i < 1000 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // TextView subclasses such as buttons print too.
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
