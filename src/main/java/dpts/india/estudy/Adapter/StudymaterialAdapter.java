/*
 * Shows study material subcategories by name, using the same row layout as CategoryAdapter and
 * UpscAdapter. Tapping the name text opens PDFViewActivity for that subcategory. The paid-videos
 * text view is looked up in the ViewHolder, but binding does not set it.
 */
package dpts.india.estudy.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import dpts.india.estudy.Activities.PDFViewActivity;
import dpts.india.estudy.Models.Pdf;
import dpts.india.estudy.Models.studyMaterial;
import dpts.india.estudy.R;

import java.util.List;

public class StudymaterialAdapter extends RecyclerView.Adapter<StudymaterialAdapter.ViewHolder> {
    private final List<studyMaterial> items;
    private final Context context;
    private Gson gson;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mPdfAdapter;
    private ProgressDialog pDialog;
    private List<Pdf> pdfList;

    public StudymaterialAdapter(Context context, List<studyMaterial> items) {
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

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView txtname;
        private final TextView txtpaidvideos;

        ViewHolder(View itemView) {
            super(itemView);
            this.txtname = itemView.findViewById(R.id.names);
            this.txtpaidvideos = itemView.findViewById(R.id.txtpaidvideos);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final studyMaterial item = items.get(i);
        viewHolder.txtname.setText(item.getCateg_name());
        // The listener sits on the name text only, not the card, so taps elsewhere in the row do
        // nothing.
        viewHolder.txtname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context, PDFViewActivity.class);
                // NEW_TASK lets this start from a non-Activity context without the platform
                // throwing.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Both keys get this row's category id, so PDFViewActivity receives the same value
                // under either name.
                in.putExtra("COURSEID", item.getCateg_id());
                in.putExtra("SUBJECTID", item.getCateg_id());
                context.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
