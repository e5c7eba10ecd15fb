/*
 * Shows study categories in a RecyclerView as one card each, labelled with the category's main
 * name. onCreateViewHolder inflates the row layout, and the ViewHolder looks up the name text and
 * the card once per row. onBindViewHolder fills the text for the given position and sets a click
 * listener on the card that opens the study material screen.
 */
package dpts.india.estudy.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dpts.india.estudy.Activities.StudyMaterial;
import dpts.india.estudy.Models.StudyCategory;
import dpts.india.estudy.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final List<StudyCategory> items;
private final Context context;

/**
 * The list is kept by reference, so the caller's later edits show only after a notify call on this
 * adapter.
 */
public CategoryAdapter(Context context,List<StudyCategory> items){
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
    private final CardView catnames;

    ViewHolder(View itemView) {
        super(itemView);
        this.txtname = itemView.findViewById(R.id.names);
        this.catnames = itemView.findViewById(R.id.catnames);
    }
}

@Override
public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

    final StudyCategory item = items.get(i);
    viewHolder.txtname.setText(item.getMaincateg_name());
    // Each bind attaches a new anonymous listener, which replaces the one a recycled holder
    // carried from an earlier position.
    viewHolder.catnames.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(context, StudyMaterial.class);
            // This flag lets the start succeed when context is not an Activity; Android throws on
            // starting an activity from such a context without it.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        }
    });
}

@Override
public int getItemCount() {
    return items.size();
}

}
