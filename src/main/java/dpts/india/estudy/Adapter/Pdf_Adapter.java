/*
 * Lists PDF entries by title. Tapping anywhere on a row sends the entry's URL to the system as an
 * ACTION_VIEW intent, so an outside browser or viewer opens it, not a screen in this app.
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
import android.widget.TextView;

import dpts.india.estudy.Models.Pdf;
import dpts.india.estudy.R;

import java.util.List;

public class Pdf_Adapter extends RecyclerView.Adapter<Pdf_Adapter.ViewHolder> {
    private final List<Pdf> items;
    /**
     * Used only to start the view intent, which carries no NEW_TASK flag, so it must be an
     * Activity context.
     */
    private Context context;

    public Pdf_Adapter(Context context, List<Pdf> list) {
        this.context = context;
        this.items = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        final View listItem = layoutInflater.inflate(R.layout.row_layout_pdfs_list, viewGroup, false);
        return new ViewHolder(listItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        private final TextView tv_qualification;
        private final LinearLayout alllayout;

        ViewHolder(View itemView) {
            super(itemView);
            this.tv_qualification =  itemView.findViewById(R.id.tv_qualification);
            this.alllayout =  itemView.findViewById(R.id.alllayout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        final Pdf item = items.get(i);
        viewHolder.tv_qualification.setText(item.getPdf_title());

        // The listener captures this bind's final item, so a recycled row opens the PDF it
        // currently shows.
        viewHolder.alllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed app handles the URI, startActivity throws
                // ActivityNotFoundException, which is not caught.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getPdf_url()));
                context.startActivity(browserIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
