/*
 * Binds course videos into rows with title, info and duration. Tapping the row's main area opens
 * VideoPlayerActivity with the video URL, title, info and question PDF URL as extras. Tapping the
 * inner layout sends the question PDF URL to an outside viewer via ACTION_VIEW. Listeners capture
 * the final item of each bind, and rebinding a recycled holder replaces them, so a tap acts on the
 * row currently shown.
 */
package dpts.india.estudy.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dpts.india.estudy.Activities.VideoPlayerActivity;
import dpts.india.estudy.Models.Video;
import dpts.india.estudy.R;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private final List<Video> items;
    /**
     * Holds the URL of the row bound last, which scroll order decides, not the tapped row; the
     * listeners do not use it.
     */
    String video;
    private Context context;

    public VideoAdapter(Context context, List<Video> videos) {
        this.context = context;
        this.items = videos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        final View listItem = layoutInflater.inflate(R.layout.row_layout_videos_list, viewGroup, false);
        return new ViewHolder(listItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView txttitle;
        private final TextView duration;
        private final TextView content;
        private final ImageView list_image;
        private final RelativeLayout alllayout;
        private final LinearLayout layout;

        /**
         * Looks up the row views once per inflated row; the info text goes into the view with id
         * artist.
         */
        ViewHolder(View itemView) {
            super(itemView);
            this.txttitle = itemView.findViewById(R.id.title);
            this.duration = itemView.findViewById(R.id.duration);
            this.content = itemView.findViewById(R.id.artist);
            this.list_image = itemView.findViewById(R.id.list_image);
            this.alllayout = itemView.findViewById(R.id.alllayout);
            this.layout = itemView.findViewById(R.id.layout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final Video item = items.get(i);
        viewHolder.txttitle.setText(item.getVideo_title());
        viewHolder.content.setText(item.getVideo_info());
        viewHolder.duration.setText(item.getVideo_time());
        video = item.getVideo_url();
        viewHolder.alllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context, VideoPlayerActivity.class);
                in.putExtra("VIDEOURL", item.getVideo_url());
                in.putExtra("TITLE", item.getVideo_title());
                in.putExtra("CONTENT", item.getVideo_info());
                // Unlike the dashboard player intent, this one also carries the question PDF URL.
                in.putExtra("VIDEO_QUEPDF", item.getVideo_quepdf());
                context.startActivity(in);
            }
        });

        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This intent has no NEW_TASK flag, so context must be an Activity. If no app
                // handles the URI, ActivityNotFoundException is thrown and not caught.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getVideo_quepdf()));
                context.startActivity(browserIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
