package dpts.india.estudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import dpts.india.estudy.Activities.CategoryListActivity;
import dpts.india.estudy.Activities.UpscCategoryActivity;

public class DashboardTest extends AppTestSupport {
    private static final String WS = "http://studyhub.example/appaccess/ws/";
    private Dashboard dashboard;
    private RecyclerView videos;
    private RecyclerView courses;

    @Before
    public void openDashboard() throws InterruptedException {
        dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        videos = loaded(dashboard.findViewById(R.id.dashvideos_recycler_view));
        courses = loaded(dashboard.findViewById(R.id.courses_recycler_view));
    }

    @Test
    public void showsVideosAndCoursesAndOpensStudyMaterial() {
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("Banking exams explained", text(videos.getLayoutManager().findViewByPosition(1), R.id.title));
        assertEquals(7, courses.getAdapter().getItemCount());
        assertEquals("MPSC", ((TextView) courses.getLayoutManager().findViewByPosition(1)).getText().toString());

        dashboard.findViewById(R.id.btnstudymaterial).performClick();
        assertEquals(CategoryListActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void videoRowPlaysOpensQuestionPdfAndRegister() {
        clickInRow(videos, 1, R.id.list_image);
        Intent play = nextStarted(dashboard);
        assertEquals(DashVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(WS + "video/banking.mp4", play.getStringExtra("VIDEOURL"));
        assertEquals("Papers, marks and syllabus", play.getStringExtra("CONTENT"));

        DashVideoPlayerActivity player = Robolectric.buildActivity(DashVideoPlayerActivity.class, play).setup().get();
        assertEquals("Banking exams explained", text(player.getWindow().getDecorView(), R.id.title));
        assertEquals(WS + "video/banking.mp4",
                shadowOf((VideoView) player.findViewById(R.id.videoview)).getVideoURIString());
        assertEquals(View.GONE, player.findViewById(R.id.btnquepdf).getVisibility());

        clickInRow(videos, 1, R.id.layout);
        Intent pdf = nextStarted(dashboard);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals(WS + "pdf/banking.pdf", pdf.getDataString());

        clickInRow(videos, 1, R.id.txtmorevideos);
        assertEquals(RegisterActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }

    @Test
    public void courseTapStoresTheCourseAndOpensItsSubjects() throws InterruptedException {
        tapRow(courses, 3);
        assertEquals("4", prefs().getString("CATEGID", null));
        assertEquals("Banking", prefs().getString("TITLE", null));
        Intent open = nextStarted(dashboard);
        assertEquals(UpscCategoryActivity.class.getName(), open.getComponent().getClassName());

        UpscCategoryActivity course = Robolectric.buildActivity(UpscCategoryActivity.class, open).setup().get();
        assertEquals("Banking", text(course.getWindow().getDecorView(), R.id.title));
        RecyclerView subjects = loaded(course.findViewById(R.id.my_recycler_view));
        assertEquals(1, subjects.getAdapter().getItemCount());
        assertEquals("Quantitative Aptitude", text(subjects.getLayoutManager().findViewByPosition(0), R.id.names));

        course.findViewById(R.id.txtpaidvideos).performClick();
        assertEquals(RegisterActivity.class.getName(), nextStarted(course).getComponent().getClassName());
        course.onBackPressed();
        assertEquals(Dashboard.class.getName(), nextStarted(course).getComponent().getClassName());
    }
}
