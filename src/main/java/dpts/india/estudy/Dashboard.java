package dpts.india.estudy;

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
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import dpts.india.estudy.Activities.CategoryListActivity;
import dpts.india.estudy.Activities.UpscCategoryActivity;
import dpts.india.estudy.Adapter.Country_Adapter;
import dpts.india.estudy.Adapter.DashboardVideosAdapter;
import dpts.india.estudy.Config.CustomRequestForString;
import dpts.india.estudy.Config.RecyclerItemClickListener;
import dpts.india.estudy.Models.Country;
import dpts.india.estudy.Models.DashVideos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dashboard extends AppCompatActivity {
    private RecyclerView videosRecyclerView;
    private RecyclerView coursesRecyclerView;
    private final List<DashVideos> dashVideos = new ArrayList<DashVideos>();
    private final List<Country> courses = new ArrayList<Country>();
    private ProgressDialog pDialog;
    Button btnstudymaterial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        btnstudymaterial = findViewById(R.id.btnstudymaterial);
        btnstudymaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Dashboard.this, CategoryListActivity.class);
                startActivity(i);
                finish();
            }
        });

        videosRecyclerView = findViewById(R.id.dashvideos_recycler_view);
        videosRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        coursesRecyclerView = findViewById(R.id.courses_recycler_view);
        coursesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        coursesRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Country course = courses.get(position);
                        SharedPreferences sharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("CATEGID", course.getTrno());
                        editor.putString("TITLE", course.getCourse_name());
                        editor.apply();
                        Intent i = new Intent(Dashboard.this, UpscCategoryActivity.class);
                        startActivity(i);
                        finish();
                    }
                })
        );

        GetDashboardData();
    }

    private void GetDashboardData() {
        pDialog = new ProgressDialog(Dashboard.this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        RequestQueue queue = Volley.newRequestQueue(Dashboard.this);
        queue.add(new CustomRequestForString(Request.Method.POST,
                "http://studyhub.example/appaccess/ws/getDashboardVideo.php",
                new HashMap<String, String>(), createRequestSuccessListenerGetVideos(), createRequestErrorListener()));
        queue.add(new CustomRequestForString(Request.Method.POST,
                "http://studyhub.example/appaccess/ws/getCourseCategory.php",
                new HashMap<String, String>(), createRequestSuccessListenerGetCourses(), createRequestErrorListener()));
    }

    private Response.ErrorListener createRequestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                System.out.println("## error:" + error);
                Toast.makeText(Dashboard.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Returns the reply's "data" rows, or shows a toast of its result and returns null when the
     * result is not "success".
     */
    private JSONArray readRows(String response) throws JSONException {
        System.out.println("## response:" + response);
        if (pDialog.isShowing())
            pDialog.dismiss();

        JSONObject jsonResponse = new JSONObject(response);
        if (jsonResponse.getString("result").equals("success")) {
            return jsonResponse.getJSONArray("data");
        }
        String result = jsonResponse.getString("result");
        Toast toast = Toast.makeText(Dashboard.this, "" + result, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return null;
    }

    private Response.Listener<String> createRequestSuccessListenerGetVideos() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = readRows(response);
                    if (jsonArray == null)
                        return;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobject = jsonArray.getJSONObject(i);
                        dashVideos.add(new DashVideos(jobject.getString("trno"), jobject.getString("video_title"),
                                jobject.getString("video_info"), jobject.getString("video_url"),
                                jobject.getString("video_time"), jobject.getString("video_quepdf")));
                    }
                    videosRecyclerView.setAdapter(new DashboardVideosAdapter(Dashboard.this, dashVideos));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(Dashboard.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    System.out.println("## e:" + e);
                }
            }
        };
    }

    private Response.Listener<String> createRequestSuccessListenerGetCourses() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = readRows(response);
                    if (jsonArray == null)
                        return;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobject = jsonArray.getJSONObject(i);
                        courses.add(new Country(jobject.getString("trno"), jobject.getString("course_name")));
                    }
                    coursesRecyclerView.setAdapter(new Country_Adapter(Dashboard.this, courses));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(Dashboard.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    System.out.println("## e:" + e);
                }
            }
        };
    }
}
