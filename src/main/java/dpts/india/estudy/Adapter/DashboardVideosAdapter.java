/*
 * Renders dashboard video rows with title, info and duration, and gives each row three tap
 * targets. The image area starts DashVideoPlayerActivity with the row's URL, title and info as
 * extras. The inner layout hands the row's question PDF URL to any app that accepts ACTION_VIEW.
 * The "more videos" text opens RegisterActivity. Every listener is an anonymous class that
 * captures the final item of its bind, and rebinding a recycled holder replaces it.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dpts.india.estudy.DashVideoPlayerActivity;
import dpts.india.estudy.Models.DashVideos;
import dpts.india.estudy.R;
import dpts.india.estudy.RegisterActivity;

import java.util.List;

public class DashboardVideosAdapter extends RecyclerView.Adapter<DashboardVideosAdapter.ViewHolder> {
    private final List<DashVideos> items;
    private final Context context;
    /**
     * Overwritten with the URL of whichever row was bound last, which follows scroll order.
     */
    private String video = "";

    public DashboardVideosAdapter(Context context, List<DashVideos> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        final View listItem = layoutInflater.inflate(R.layout.row_layout_dash_videos, viewGroup, false);

        return new ViewHolder(listItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView txtmorevideos;
        private final TextView duration;
        private final TextView artist;
        private final RelativeLayout list_image;
        private final LinearLayout layout;

        /**
         * Looks up all six child views once per inflated row, so binding does not repeat
         * findViewById.
         */
        ViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            this.txtmorevideos = itemView.findViewById(R.id.txtmorevideos);
            this.duration = itemView.findViewById(R.id.duration);
            this.artist = itemView.findViewById(R.id.artist);
            this.list_image = itemView.findViewById(R.id.list_image);
            this.layout = itemView.findViewById(R.id.layout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final DashVideos item = items.get(i);
        viewHolder.title.setText(item.getVideo_title());
        viewHolder.artist.setText(item.getVideo_info());
        viewHolder.duration.setText(item.getVideo_time());
        // The listeners below capture item, not this field, so each row opens its own item.
        video = item.getVideo_url();
        viewHolder.list_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player gets the row's data only through these three string extras.
                Intent in = new Intent(context, DashVideoPlayerActivity.class);
                in.putExtra("VIDEOURL", item.getVideo_url());
                in.putExtra("TITLE", item.getVideo_title());
                in.putExtra("CONTENT", item.getVideo_info());
                context.startActivity(in);
            }
        });

        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No NEW_TASK flag is set here, so context must be an Activity. If no app handles
                // the URI, startActivity throws ActivityNotFoundException, which is not caught.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getVideo_quepdf()));
                context.startActivity(browserIntent);
            }
        });

        viewHolder.txtmorevideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row's "more videos" text leads to the same screen, whatever item it
                // belongs to.
                Intent in = new Intent(context, RegisterActivity.class);
                context.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
