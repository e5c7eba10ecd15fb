package dpts.india.estudy.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import dpts.india.estudy.R;

public class VideoPlayerActivity extends AppCompatActivity {
    VideoView videoview;
    TextView title;
    TextView content;
    Button btnquepdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        videoview = findViewById(R.id.videoview);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        btnquepdf = findViewById(R.id.btnquepdf);

        title.setText(getIntent().getStringExtra("TITLE"));
        content.setText(getIntent().getStringExtra("CONTENT"));

        final String quepdf = getIntent().getStringExtra("VIDEO_QUEPDF");
        if (!TextUtils.isEmpty(quepdf)) {
            btnquepdf.setVisibility(View.VISIBLE);
            btnquepdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(quepdf));
                    startActivity(browserIntent);
                }
            });
        }

        videoview.setMediaController(new MediaController(this));
        videoview.setVideoURI(Uri.parse(getIntent().getStringExtra("VIDEOURL")));
        videoview.start();
    }
}
