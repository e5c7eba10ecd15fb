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

import dpts.india.estudy.Adapter.VideoAdapter;
import dpts.india.estudy.Config.CustomRequestForString;
import dpts.india.estudy.Models.Video;
import dpts.india.estudy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private final List<Video> videos = new ArrayList<Video>();
    private ProgressDialog pDialog;
    String CATEGID;
    String SUBJECTID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        CATEGID = getIntent().getStringExtra("CATEGID");
        SUBJECTID = getIntent().getStringExtra("SUBECTID");
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        GetVideos();
    }

    private void GetVideos() {
        pDialog = new ProgressDialog(VideoListActivity.this);
        pDialog.setMessage("Please Wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("course_id", CATEGID);
        params.put("subject_id", SUBJECTID);
        System.out.println("## params:" + params);
        RequestQueue queue = Volley.newRequestQueue(VideoListActivity.this);
        CustomRequestForString videoReq = new CustomRequestForString(Request.Method.POST,
                "http://studyhub.example/appaccess/ws/getStudyMaterialVideo.php",
                params, createRequestSuccessListenerGetVideos(), createRequestErrorListenerGetVideos());

        queue.add(videoReq);
    }

    private Response.ErrorListener createRequestErrorListenerGetVideos() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                System.out.println("## error:" + error);
                Toast.makeText(VideoListActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        };
    }

    private Response.Listener<String> createRequestSuccessListenerGetVideos() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                System.out.println("## response:" + response);

                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    if (jsonResponse.getString("result").equals("success")) {
                        JSONArray jsonArray = jsonResponse.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jobject = jsonArray.getJSONObject(i);
                            videos.add(new Video(jobject.getString("video_title"), jobject.getString("video_url"),
                                    jobject.getString("video_info"), jobject.getString("video_time"),
                                    jobject.getString("video_quepdf")));
                        }
                        mRecyclerView.setAdapter(new VideoAdapter(VideoListActivity.this, videos));
                    } else {
                        String result = jsonResponse.getString("result");
                        Toast toast = Toast.makeText(VideoListActivity.this, "" + result, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(VideoListActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    System.out.println("## e:" + e);
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(VideoListActivity.this, UpscCategoryActivity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }
}
