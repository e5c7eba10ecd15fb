/*
 * Lists UPSC categories by name. A tap on a card moves to VideoListActivity with the item's
 * category id, its trno and a stored token, then finishes the hosting activity, so Back does not
 * return to this list. The token and a category id are read from SharedPreferences in each
 * ViewHolder constructor and stored in fields shared by the whole adapter.
 */
package dpts.india.estudy.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dpts.india.estudy.Activities.UpscCategoryActivity;
import dpts.india.estudy.Activities.VideoListActivity;
import dpts.india.estudy.Models.UpscModel;
import dpts.india.estudy.R;

import java.util.List;

public class UpscAdapter extends RecyclerView.Adapter<UpscAdapter.ViewHolder> {
    private final List<UpscModel> items;
    private final Context context;
    /**
     * Written by every ViewHolder constructor and read by the click listener at tap time. The
     * intent uses the item's own category id, not CATEGID.
     */
    String DEFAULTTOKEN,CATEGID;

    public UpscAdapter(Context context,List<UpscModel> items){
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        final View listItem = layoutInflater.inflate(R.layout.studymaterialadapter, viewGroup, false);
        return new ViewHolder(listItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        private final TextView txtname;
        private final TextView txtpaidvideos;
        private final CardView catnames;

        ViewHolder(View itemView) {
            super(itemView);
            this.txtname =  itemView.findViewById(R.id.names);
            this.txtpaidvideos =  itemView.findViewById(R.id.txtpaidvideos);
            this.catnames =  itemView.findViewById(R.id.catnames);
            // Because the fields are shared, a value saved after some holders exist reaches all
            // rows only once another holder is created. A missing key yields an empty string.
            SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
            CATEGID = prefs.getString("CATEGID", "");
            DEFAULTTOKEN = prefs.getString("DEFAULTTOKEN", "");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        final UpscModel item = items.get(i);
        viewHolder.txtname.setText(item.getCateg_name());
        viewHolder.catnames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context, VideoListActivity.class);
                in.putExtra("CATEGID",item.getCateg_id());
                // The item's trno is sent under the key SUBECTID.
                in.putExtra("SUBECTID",item.getTrno());
                in.putExtra("DEFAULTTOKEN",DEFAULTTOKEN);
                context.startActivity(in);
                ((UpscCategoryActivity)context).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
