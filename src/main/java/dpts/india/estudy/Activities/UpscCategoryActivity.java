/*
 * Lists the subjects of a category whose id and title are read from shared preferences under
 * CATEGID and TITLE. onCreate shows the title and wires a button that opens RegisterActivity. It
 * then prepares the RecyclerView and posts the id as course_id to the subject service through
 * Volley. The success listener turns each data entry into a UpscModel holding course_id,
 * subject_name and trno, then binds UpscAdapter. Back deletes the preferences file on API 24 and
 * above before opening Dashboard.
 */
package dpts.india.estudy.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.GsonBuilder;

import dpts.india.estudy.Adapter.UpscAdapter;
import dpts.india.estudy.Config.CustomRequestForString;
import dpts.india.estudy.Dashboard;
import dpts.india.estudy.Models.UpscModel;
import dpts.india.estudy.R;
import dpts.india.estudy.RegisterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpscCategoryActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    TextView title;
    Button txtpaidvideos;
    /**
     * Rows for UpscAdapter, appended in the order the entries arrive in the response.
     */
    private final List<UpscModel> subjects = new ArrayList<UpscModel>();
    private ProgressDialog pDialog;
    String CATEGID;
    String TITLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upsc_category);

        // The keys are CATEGID and TITLE. If either is absent, it takes the default passed to
        // getString, and the title view shows that default.
        SharedPreferences sharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE);
        CATEGID = sharedPreferences.getString("CATEGID", "");
        TITLE = sharedPreferences.getString("TITLE", "");
        title=findViewById(R.id.title);
        txtpaidvideos=findViewById(R.id.txtpaidvideos);
        title.setText(TITLE);
        // Opens RegisterActivity and finishes, so returning here needs a fresh launch that
        // requests the subjects again.
        txtpaidvideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(UpscCategoryActivity.this, RegisterActivity.class);
                startActivity(i);
                finish();
            }
        });

        // The layout manager is set before the request, so the success listener only has to bind
        // an adapter.
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        GetStudyMaterialCategory();
    }

    private void GetStudyMaterialCategory() {
        // The dialog cannot be cancelled, so the screen stays blocked until a listener dismisses
        // it.
        pDialog = new ProgressDialog(UpscCategoryActivity.this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gsonBuilder.create();
        Map<String, String> params = new HashMap<>();
        // For example, a stored CATEGID of "3" posts course_id=3.
        params.put("course_id",  CATEGID);
        System.out.println("## params:" + params);
        RequestQueue queue = Volley.newRequestQueue(UpscCategoryActivity.this);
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
                Toast.makeText(UpscCategoryActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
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

                    String subject_name, course_id,category_id;
                    // A reply without result or data throws JSONException, which the catch block
                    // turns into the generic toast.
                    JSONObject jsonResponse = new JSONObject(response);
                    JSONArray jsonArray = null;
                    if (jsonResponse.getString("result").equals("success")) {
                        jsonArray = jsonResponse.getJSONArray("data");
                        System.out.println("## jsonArray:" + jsonArray.length());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jobject;
                            jobject = jsonArray.getJSONObject(i);
                            // Every entry must carry course_id, subject_name and trno. UpscModel
                            // receives them in that order, and a missing field throws.
                            course_id = jobject.getString("course_id");
                            subject_name  = jobject.getString("subject_name");
                            category_id=jobject.getString("trno");
                            subjects.add(new UpscModel(course_id,subject_name,category_id));
                        }

                        // Bound once, after the loop. An exception inside the loop skips this, so
                        // the list stays empty even if some entries were parsed.
                        UpscAdapter upscAdapter = new UpscAdapter(UpscCategoryActivity.this,subjects);
                        mRecyclerView.setAdapter(upscAdapter);
                        pDialog.dismiss();
                    } else {
                        // The toast shows the non-success result value itself.
                        String result = jsonResponse.getString("result");
                        Toast toast = Toast.makeText(UpscCategoryActivity.this, "" + result, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        pDialog.dismiss();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(UpscCategoryActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    System.out.println("## e:" + e);
                }
            }
        };
    }

    /**
     * deleteSharedPreferences exists only from API 24 (N), hence the check; on older devices the
     * stored values stay. The delete removes the whole file opened in onCreate, including
     * CATEGORYID, which CategoryListActivity writes under the same name.
     */
    private void clear() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            deleteSharedPreferences("");

        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(UpscCategoryActivity.this, Dashboard.class);
        // clear() runs before Dashboard starts, so on API 24 and above the next screen finds none
        // of the values from that file.
        clear();
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
