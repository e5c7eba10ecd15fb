/*
 * Robolectric tests of the study-material path: a category card stores its number under CATEGORYID
 * and opens StudyMaterial, which lists the subjects for that category. A subject opens
 * PDFViewActivity, and a PDF row hands its URL to a viewer. Each next screen is built from the
 * intent the previous one started, and failed replies must surface as toasts.
 */
package dpts.india.estudy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import dpts.india.estudy.Activities.CategoryListActivity;
import dpts.india.estudy.Activities.PDFViewActivity;
import dpts.india.estudy.Activities.StudyMaterial;

public class StudyMaterialTest extends AppTestSupport {

    @Test
    public void eachCategoryCardStoresItsIdAndOpensStudyMaterial() {
        // Cards are listed in the order of the ids they store: card i stores i + 1, so
        // R.id.banking at index 3 must store "4".
        int[] cards = {R.id.crdupsc, R.id.mpsc, R.id.psisti, R.id.banking, R.id.police, R.id.netset, R.id.other};
        for (int i = 0; i < cards.length; i++) {
            CategoryListActivity categories = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
            categories.findViewById(cards[i]).performClick();
            assertEquals(String.valueOf(i + 1), prefs().getString("CATEGORYID", null));
            assertEquals(StudyMaterial.class.getName(), nextStarted(categories).getComponent().getClassName());
        }
    }

    @Test
    public void subjectTapListsThatSubjectsPdfs() throws InterruptedException {
        // commit() writes before the activity is created, so the activity reads category 1 during
        // setup.
        prefs().edit().putString("CATEGORYID", "1").commit();
        StudyMaterial material = Robolectric.buildActivity(StudyMaterial.class).setup().get();
        RecyclerView subjects = loaded(material.findViewById(R.id.my_recycler_view));
        assertEquals("Geography", text(subjects.getLayoutManager().findViewByPosition(1), R.id.names));

        tapRow(subjects, 1);
        Intent open = nextStarted(material);
        assertEquals(PDFViewActivity.class.getName(), open.getComponent().getClassName());
        // Row 1 (Geography) carries subject id "2", and the course id equals the category stored
        // above.
        assertEquals("1", open.getStringExtra("COURSEID"));
        assertEquals("2", open.getStringExtra("SUBJECTID"));

        // Built from the started intent, as the system would launch it.
        PDFViewActivity pdfView = Robolectric.buildActivity(PDFViewActivity.class, open).setup().get();
        RecyclerView pdfs = loaded(pdfView.findViewById(R.id.my_recycler_view));
        assertEquals(1, pdfs.getAdapter().getItemCount());
        assertEquals("Rivers of India", text(pdfs.getLayoutManager().findViewByPosition(0), R.id.tv_qualification));
        clickInRow(pdfs, 0, R.id.alllayout);
        Intent pdf = nextStarted(pdfView);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("http://studyhub.example/appaccess/ws/pdf/rivers.pdf", pdf.getDataString());

        // Back skips StudyMaterial and returns to the category list.
        pdfView.onBackPressed();
        assertEquals(CategoryListActivity.class.getName(), nextStarted(pdfView).getComponent().getClassName());
    }

    @Test
    public void failedRepliesShowToasts() throws InterruptedException {
        prefs().edit().putString("CATEGORYID", "7").commit();
        Robolectric.buildActivity(StudyMaterial.class).setup();
        idleUntil(() -> ShadowToast.shownToastCount() == 1);
        // StudyMaterial shows "failure", while PDFViewActivity below shows "No data found", the
        // status that StudyHubServer.query gives when no row matches.
        assertEquals("failure", ShadowToast.getTextOfLatestToast());

        Intent open = new Intent().putExtra("COURSEID", "1").putExtra("SUBJECTID", "9");
        Robolectric.buildActivity(PDFViewActivity.class, open).setup();
        // Toast counts add up over the test, so the second screen waits for count 2.
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }
}
