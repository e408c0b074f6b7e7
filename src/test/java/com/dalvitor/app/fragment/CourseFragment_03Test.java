/*
 * Robolectric tests that drive CourseFragment_03 inside MainActivity against a local
 * CourseListServer. Each test starts a server on a free port and points Constant.PS_URL at it
 * before any activity is built; open() builds the activity and waits until row 0 shows the first
 * page label. Rows are read through their view holders, so only laid-out positions can be checked.
 * Activities the fragment starts are caught from the shadow and built with the same intent, so
 * their titles show what was handed over.
 */
package com.dalvitor.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitor.app.R;
import com.dalvitor.app.activity.MainActivity;
import com.dalvitor.app.activity.PsVideoDetailsActivity2;
import com.dalvitor.app.activity.ResourceDetailActivity;
import com.dalvitor.app.activity.SearchActivity;
import com.dalvitor.app.net.Constant;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.CourseListServer;

@RunWith(RobolectricTestRunner.class)
public class CourseFragment_03Test {
    private CourseListServer server;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, whose number is then read back for the URL.
        server = new CourseListServer(0);
        // Set before open() so that the app addresses this test's server.
        Constant.PS_URL = "http://127.0.0.1:" + server.http.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // stop(0) shuts down at once, without waiting for exchanges in progress.
        server.http.stop(0);
    }

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.mRecyclerView_right);
        // The label row 0 must show for course 1 of 1,051.
        awaitFirstRow("七彩汇第（1/1051）集");
    }

    private void awaitFirstRow(String page) throws InterruptedException {
        // A row has no holder until it is laid out, so the holder is checked for null before its
        // text is read.
        await(() -> list.findViewHolderForAdapterPosition(0) != null && row(0, R.id.tv_page).equals(page));
        // await returns quietly on time-out, so this assertion turns a slow or wrong page into a
        // clear mismatch.
        assertEquals(page, row(0, R.id.tv_page));
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of idling the main looper and sleeping 10 ms, about 10 s, stopping
        // early once done holds.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private String row(int position, int id) {
        // Throws if the position has no holder, that is, when it is not laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private CharSequence opened(Class<? extends Activity> type) {
        // Robolectric records started activities instead of launching them; this takes the next
        // one, which is null if none was started, so getComponent then throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the target with the same intent so its onCreate reads the extras, and returns the
        // title it set.
        return Robolectric.buildActivity(type, intent).setup().get().getTitle();
    }

    private void drag(View view, float... ys) {
        for (int i = 0; i < ys.length; i++) {
            // The first point is a press, the last a release and any between are moves; for
            // example 100, 150, 200, 250 gives down, move, move, up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are 10 ms apart at x 100; only y changes.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, action, 100, ys[i], 0));
        }
    }

    @Test
    public void opensTheFirstHundredCourses() throws Exception {
        open();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // 1,051 courses in pages of 100 need 11 tabs, the last holding 51.
        assertEquals(11, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        // Exactly one request was made, for start 0 and count 100.
        assertEquals("[{\"type\":\"ALL\",\"classify\":\"SALON\",\"start\":\"0\",\"count\":\"100\",\"cid\":\"005\"}]", server.requests.toString());
        assertEquals(100, list.getAdapter().getItemCount());
        assertEquals("七彩汇课程1", row(0, R.id.tv_title));
    }

    @Test
    public void tabsFetchTheirRangeAndNumberRowsFromIt() throws Exception {
        open();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        // Tab 1 asks from start 100, so the server's first course is 101.
        awaitFirstRow("七彩汇第（101/1051）集");
        assertEquals("七彩汇课程101", row(0, R.id.tv_title));
        tabs.getTabAt(10).select();
        awaitFirstRow("七彩汇第（1001/1051）集");
        // Tab 10 asks from 1000, and the server stops at course 1051, which leaves 51 rows.
        assertEquals(51, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingARowOpensThatCourse() throws Exception {
        open();
        // Row 1 holds course 2, so the details screen must receive courseId "2".
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item).performClick();
        assertEquals("2", opened(PsVideoDetailsActivity2.class));
    }

    @Test
    public void theSearchBoxOpensSearch() throws Exception {
        open();
        activity.findViewById(R.id.ll_sousuo).performClick();
        assertEquals("搜索", opened(SearchActivity.class));
    }

    @Test
    public void pullingReloadsNothingAndClosesTheIndicator() throws Exception {
        open();
        ViewGroup refresh = activity.findViewById(R.id.mRefreshLayout);
        View indicator = refresh.getChildAt(1);
        // A 150 px drag down while the list is at its top passes the touch slop, so the layout
        // shows its indicator and calls the refresh listener.
        drag(refresh, 100, 150, 200, 250);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        // Within 500 ms of looper time something must call finishRefresh, since only the finish
        // calls hide the indicator.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, indicator.getVisibility());
        // The list is moved to its last row before dragging upward.
        list.scrollToPosition(99);
        shadowOf(Looper.getMainLooper()).idle();
        drag(refresh, 300, 250, 200, 150);
        assertEquals(View.GONE, indicator.getVisibility());
        // Neither drag fetched anything: the only request is the one open() made.
        assertEquals(1, server.requests.size());
    }

    @Test
    public void startActHandsTheJsonOn() throws Exception {
        open();
        ((CourseFragment_03) activity.getSupportFragmentManager().getFragments().get(0)).startAct("{\"id\":7}");
        // The title must equal the exact string passed to startAct, so the JSON reaches the extra
        // unchanged.
        assertEquals("{\"id\":7}", opened(ResourceDetailActivity.class));
    }

    @Test
    public void staysUpWithNoRowsWhenTheServerFailsOrIsDown() throws Exception {
        open();
        // A one-element array lets the handler lambda see the status the loop changes.
        int[] status = {500};
        // The replacement handler answers with the chosen status and the two bytes "[]", matching
        // the declared length of 2.
        server.http.removeContext("/course/list");
        server.http.createContext("/course/list", exchange -> {
            exchange.sendResponseHeaders(status[0], 2);
            exchange.getResponseBody().write("[]".getBytes());
            exchange.close();
        });
        // Tab 1 gets a 500, tab 2 a 200 carrying [] instead of an object, and tab 3 finds no
        // server at all.
        for (int tab = 1; tab < 4; tab++) {
            if (tab == 2) status[0] = 200;
            if (tab == 3) server.http.stop(0);
            // Each case must end with a new adapter that has no rows, so the old adapter is kept
            // for comparison.
            Object shown = list.getAdapter();
            ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(tab).select();
            await(() -> list.getAdapter() != shown);
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }
}
