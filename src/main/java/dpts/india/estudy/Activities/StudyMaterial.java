/*
 * Shows the subjects of the category chosen on CategoryListActivity and opens the PDF list for a
 * tapped subject. onCreate reads the category id from shared preferences under CATEGORYID and
 * prepares the RecyclerView. It then posts that id as course_id to the subject service through
 * Volley. The success listener fills subjects and subjectIds in step from the data array and binds
 * StudymaterialAdapter. It also adds a touch listener that passes the category id and the tapped
 * row's trno to PDFViewActivity as Intent extras. Errors and non-success results end in a toast.
 */
package dpts.india.estudy.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.GsonBuilder;

import dpts.india.estudy.Adapter.StudymaterialAdapter;
import dpts.india.estudy.Config.CustomRequestForString;
import dpts.india.estudy.Config.RecyclerItemClickListener;
import dpts.india.estudy.Models.studyMaterial;
import dpts.india.estudy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudyMaterial extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    /**
     * Rows for StudymaterialAdapter. This list and subjectIds are appended together in the same
     * loop, so index i matches in both.
     */
    private final List<studyMaterial> subjects = new ArrayList<studyMaterial>();
    // subject ids in the same order as the list items
    private final List<String> subjectIds = new ArrayList<String>();
    private ProgressDialog pDialog;
    /**
     * Category id from preferences. If the key is absent it takes the default passed to getString.
     */
    String CATEGID;
    /**
     * Overwritten by each parsed entry. After the loop it holds the last row's trno and serves as
     * the fallback SUBJECTID.
     */
    String categ_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_material);
        // Must use the same preferences name and key that CategoryListActivity writes.
        SharedPreferences sharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE);
        CATEGID = sharedPreferences.getString("CATEGORYID", "");
        // The layout manager is set before any data arrives, so the success listener only has to
        // bind an adapter.
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        GetStudyMaterialCategory();
    }

    private void GetStudyMaterialCategory() {
        // The dialog cannot be cancelled, so the screen is blocked until a listener dismisses it.
        pDialog = new ProgressDialog(StudyMaterial.this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gsonBuilder.create();
        Map<String, String> params = new HashMap<>();
        // For example, a stored id "2" posts course_id=2.
        params.put("course_id",  CATEGID);
        System.out.println("## params:" + params);
        RequestQueue queue = Volley.newRequestQueue(StudyMaterial.this);
        CustomRequestForString subjectReq = new CustomRequestForString(Request.Method.POST,
                "http://studyhub.example/appaccess/ws/getSubject.php",
                params, createRequestSuccessListenerGetSubjects(), createRequestErrorListenerGetSubjects());

        queue.add(subjectReq);
    }

    private Response.ErrorListener createRequestErrorListenerGetSubjects() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The isShowing check avoids dismissing a dialog that is already gone.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                System.out.println("## error:" + error);
                Toast.makeText(StudyMaterial.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();

            }
        };
    }

    private Response.Listener<String> createRequestSuccessListenerGetSubjects() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("## response:" + response);

                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {

                    String subject_name;
                    // A missing result, data, trno or subject_name throws JSONException and goes
                    // to the catch block. Entries parsed before the failing one stay in the lists,
                    // but no adapter is bound.
                    JSONObject jsonResponse = new JSONObject(response);

                    JSONArray jsonArray = null;
                    if (jsonResponse.getString("result").equals("success")) {

                        jsonArray = jsonResponse.getJSONArray("data");

                        System.out.println("## jsonArray:" + jsonArray.length());

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jobject;
                            jobject = jsonArray.getJSONObject(i);

                            categ_id = jobject.getString("trno");
                            subject_name  = jobject.getString("subject_name");
                            subjects.add(new studyMaterial(categ_id,subject_name));
                            subjectIds.add(categ_id);

                        }


                        // The adapter and touch listener are created once, after the loop, over
                        // the full list.
                        StudymaterialAdapter studymaterialAdapter = new StudymaterialAdapter(StudyMaterial.this, subjects);
                        mRecyclerView.setAdapter(studymaterialAdapter);

                        mRecyclerView.addOnItemTouchListener(
                                new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {

                                        Intent i = new Intent(StudyMaterial.this, PDFViewActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        i.putExtra("COURSEID", CATEGID);
                                        // The position comes from RecyclerItemClickListener, and
                                        // any value outside 0 to size-1 falls back to categ_id.
                                        // For example, with rows of trno 7, 9 and 12, position 1
                                        // sends 9 and -1 sends 12.
                                        i.putExtra("SUBJECTID", position >= 0 && position < subjectIds.size()
                                                ? subjectIds.get(position) : categ_id);
                                        startActivity(i);
                                        // Finishing here means back from PDFViewActivity is
                                        // handled by its own handler, which opens the category
                                        // list.
                                        StudyMaterial.this.finish();

                                    }
                                })
                        );

                        pDialog.dismiss();
                    } else {

                        // Unlike PDFViewActivity, this toast shows the result value itself, not a
                        // status field.
                        String result = jsonResponse.getString("result");
                        Toast toast = Toast.makeText(StudyMaterial.this, "" + result, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                        pDialog.dismiss();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(StudyMaterial.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    System.out.println("## e:" + e);
                }
            }
        };
    }

    /**
     * Back opens CategoryListActivity and finishes, so the next card tap reloads this screen with
     * the new category.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(StudyMaterial.this, CategoryListActivity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
