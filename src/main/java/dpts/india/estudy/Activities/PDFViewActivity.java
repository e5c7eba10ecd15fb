/*
 * Lists the PDF documents for one course and subject. onCreate takes COURSEID and SUBJECTID from
 * the launching Intent, and GetPdfData posts them through Volley while a non-cancelable progress
 * dialog is shown. One of the two listeners built here handles the reply. On a "success" result,
 * each data entry becomes a Pdf whose relative path is prefixed with the service's base address,
 * and the list is shown through Pdf_Adapter. Otherwise the server's status text, or a generic
 * message, is toasted.
 */
package dpts.india.estudy.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dpts.india.estudy.Adapter.Pdf_Adapter;
import dpts.india.estudy.Config.CustomRequestForString;
import dpts.india.estudy.Models.Pdf;
import dpts.india.estudy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PDFViewActivity extends AppCompatActivity {


    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mPdfAdapter;
    private List<Pdf> pdfList;
    private Gson gson;

    private ProgressDialog pDialog;



    /**
     * Set only from the Intent extras, and null if the launcher left them out. A null then goes
     * into the request parameters as is.
     */
    String courseid;
    String  subjectid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);

        // StudyMaterial supplies COURSEID as the stored category id and SUBJECTID as the trno of
        // the tapped subject row.
        courseid = getIntent().getStringExtra("COURSEID");
        subjectid = getIntent().getStringExtra("SUBJECTID");

        GetPdfData();
    }

    private void GetPdfData() {

        // The dialog cannot be cancelled, so the screen stays blocked until one of the listeners
        // dismisses it.
        pDialog = new ProgressDialog(PDFViewActivity.this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // A fresh list is made on each call, and only the success listener appends to it.
        pdfList = new ArrayList<>();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();

        // The form fields the service receives. For example, COURSEID "1" and SUBJECTID "12" send
        // course_id=1 and subject_id=12.
        Map<String, String> params = new HashMap<>();
        params.put("course_id",courseid);
        params.put("subject_id",subjectid);

        System.out.println("## paramsss:" + params);
        // A new queue is made per call. Volley delivers both listeners on the main thread, so they
        // can touch the dialog and views directly.
        RequestQueue queue = Volley.newRequestQueue(PDFViewActivity.this);
        CustomRequestForString pdfReq = new CustomRequestForString(Request.Method.POST,
                "http://studyhub.example/appaccess/ws/getStudyMaterialPdf.php",
                params, createRequestSuccessListenerGetPdfs(), createRequestErrorListenerGetPdfs());

        queue.add(pdfReq);
    }

    private Response.ErrorListener createRequestErrorListenerGetPdfs() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The isShowing check keeps an already dismissed dialog from being dismissed
                // again.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                System.out.println("## error:" + error);
                Toast.makeText(PDFViewActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();

            }
        };
    }

    private Response.Listener<String> createRequestSuccessListenerGetPdfs() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("## response:" + response);

                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {

                    String pdf_title,pdf_url;
                    // A reply without a result field throws JSONException. The catch block then
                    // shows the generic toast.
                    JSONObject jsonResponse = new JSONObject(response);

                    JSONArray jsonArray = null;
                    if (jsonResponse.getString("result").equals("success")) {

                        jsonArray = jsonResponse.getJSONArray("data");

                        System.out.println("## jsonArray:"+jsonArray.length());

                        // A missing pdf_title or pdf_url in any entry throws and ends the loop.
                        // Rows already bound stay visible.
                        for (int i=0; i<jsonArray.length();i++){

                            JSONObject jobject;
                            jobject = jsonArray.getJSONObject(i);
                            pdf_title = jobject.getString("pdf_title");
                            pdf_url = jobject.getString("pdf_url");
                            // For example, pdf_url docs/a.pdf becomes the service base path
                            // followed by docs/a.pdf.
                            pdf_url ="http://studyhub.example/appaccess/ws/" + pdf_url;
                            pdfList.add(new Pdf(pdf_title,pdf_url));


                            // These steps run for every entry, each time binding a new Pdf_Adapter
                            // over the whole list, so the view shows all rows added so far. With
                            // an empty data array nothing is bound.
                            mRecyclerView = findViewById(R.id.my_recycler_view);
                            mRecyclerView.setHasFixedSize(true);
                            mPdfAdapter = new Pdf_Adapter(PDFViewActivity.this, pdfList);
                            mRecyclerView.setAdapter(mPdfAdapter);

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PDFViewActivity.this);
                            mRecyclerView.setLayoutManager(linearLayoutManager);

                        }


                    } else {

                        // A non-success reply is read from status, not result. If status is
                        // absent, getString throws and the generic toast appears instead.
                        String result = jsonResponse.getString("status");

                        Toast toast = Toast.makeText(PDFViewActivity.this, "" + result, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(PDFViewActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
    /**
     * Back opens CategoryListActivity directly. StudyMaterial finished itself when it launched
     * this screen, so it is not on the stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(PDFViewActivity.this, CategoryListActivity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
