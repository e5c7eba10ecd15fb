package dpts.india.estudy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests and the start share: waiting for the replies and tapping rows. */
public final class AppTestSupport {

    private AppTestSupport() {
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

    /** Performs a click on the view with that id in a row. */
    public static void clickInRow(RecyclerView view, int position, int id) {
        view.getLayoutManager().findViewByPosition(position).findViewById(id).performClick();
    }
}
