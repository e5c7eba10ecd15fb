package dpts.india.estudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import studyhub.StudyHubServer;

/**
 * What the screen tests and the start share: the web-service replacement, running for each test,
 * waiting for its replies, and taps on rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public abstract class AppTestSupport {
    private StudyHubServer hub;

    @Before
    public void startWebService() throws IOException {
        hub = StudyHubServer.start();
    }

    @After
    public void stopWebService() {
        hub.stop();
    }

    /** The preferences file named "", where the screens hand ids to each other. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("", 0);
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper, where Volley delivers its replies, until done holds (10 s at most). */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Waits until the RecyclerView has an adapter and has laid out at least one row. */
    public static RecyclerView loaded(RecyclerView view) throws InterruptedException {
        idleUntil(() -> view.getAdapter() != null && view.getChildCount() > 0);
        return view;
    }

    /** A finger's tap on a row, as RecyclerItemClickListener sees it. */
    public static void tapRow(RecyclerView view, int position) {
        View row = view.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Performs a click on the view with that id in a row. */
    public static void clickInRow(RecyclerView view, int position, int id) {
        view.getLayoutManager().findViewByPosition(position).findViewById(id).performClick();
    }
}
