/*
 * Robolectric tests of the video path: a subject row in UpscCategoryActivity opens
 * VideoListActivity with the category and subject ids. A video row's main area opens
 * VideoPlayerActivity, while its other area opens the question PDF, and a subject with no videos
 * ends in a failure toast. Each screen is built from the intent its predecessor started.
 */
package dpts.india.estudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import dpts.india.estudy.Activities.UpscCategoryActivity;
import dpts.india.estudy.Activities.VideoListActivity;
import dpts.india.estudy.Activities.VideoPlayerActivity;

public class VideoScreensTest extends AppTestSupport {
    /**
     * Same path prefix as StudyHubServer's BASE, on the app's host; the expected video and PDF
     * URLs are this plus a path.
     */
    private static final String WS = "http://studyhub.example/appaccess/ws/";

    @Test
    public void subjectTapListsItsVideosAndARowPlaysOne() throws InterruptedException {
        // Both values must be committed before the course screen reads them in setup.
        prefs().edit().putString("CATEGID", "1").putString("TITLE", "UPSC").commit();
        UpscCategoryActivity course = Robolectric.buildActivity(UpscCategoryActivity.class).setup().get();
        clickInRow(loaded((RecyclerView) course.findViewById(R.id.my_recycler_view)), 0, R.id.catnames);
        Intent list = nextStarted(course);
        assertEquals(VideoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("CATEGID"));
        assertEquals("1", list.getStringExtra("SUBECTID"));
        // The course screen closes itself after starting the list.
        assertTrue(course.isFinishing());

        VideoListActivity videoList = Robolectric.buildActivity(VideoListActivity.class, list).setup().get();
        RecyclerView videos = loaded((RecyclerView) videoList.findViewById(R.id.my_recycler_view));
        assertEquals(2, videos.getAdapter().getItemCount());
        // The row shows "Ashoka and his empire", yet the player opened from it is titled "The
        // Mauryas".
        assertEquals("Ashoka and his empire", text(videos.getLayoutManager().findViewByPosition(1), R.id.artist));

        clickInRow(videos, 1, R.id.alllayout);
        Intent play = nextStarted(videoList);
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(WS + "video/mauryas.mp4", play.getStringExtra("VIDEOURL"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        assertEquals("The Mauryas", text(player.getWindow().getDecorView(), R.id.title));
        assertEquals(WS + "video/mauryas.mp4",
                shadowOf((VideoView) player.findViewById(R.id.videoview)).getVideoURIString());
        // The player's question button opens the same PDF as the row's second area below.
        player.findViewById(R.id.btnquepdf).performClick();
        assertEquals(WS + "pdf/mauryas-questions.pdf", nextStarted(player).getDataString());

        // Same row, other target: R.id.layout views the PDF instead of playing the video.
        clickInRow(videos, 1, R.id.layout);
        Intent pdf = nextStarted(videoList);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals(WS + "pdf/mauryas-questions.pdf", pdf.getDataString());

        videoList.onBackPressed();
        assertEquals(UpscCategoryActivity.class.getName(), nextStarted(videoList).getComponent().getClassName());
    }

    @Test
    public void subjectWithoutVideosShowsTheFailure() throws InterruptedException {
        Intent list = new Intent().putExtra("CATEGID", "1").putExtra("SUBECTID", "2");
        Robolectric.buildActivity(VideoListActivity.class, list).setup();
        // Waits for the first toast of this test; subject 2 under category 1 has no videos.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("failure", ShadowToast.getTextOfLatestToast());
    }
}
