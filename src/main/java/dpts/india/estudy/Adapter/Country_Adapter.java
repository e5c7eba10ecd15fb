/*
 * Binds a list of Country entries to rows that show each entry's course name; rows have no click
 * handling. The constructor keeps the caller's list, and binding and counting both read items.
 */
package dpts.india.estudy.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dpts.india.estudy.Models.Country;
import dpts.india.estudy.R;

import java.util.List;

public class Country_Adapter extends RecyclerView.Adapter<Country_Adapter.ViewHolder> {
    private final List<Country> items;
    /**
     * Starts as the same list reference as items; binding and counting here read items.
     */
    private List<Country> mFilteredList;

    public Country_Adapter(Context context, List<Country> items){
        this.items = items;
        this.mFilteredList = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        final View listItem = layoutInflater.inflate(R.layout.row_layout_course_list, viewGroup, false);
        return new ViewHolder(listItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        private final TextView tv_qualification;

        ViewHolder(View itemView) {
            super(itemView);
            // In this row layout, the view with id tv_qualification holds the course name.
            this.tv_qualification =  itemView.findViewById(R.id.tv_qualification);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // Position i comes from the RecyclerView and stays below getItemCount, which is
        // items.size().
        final Country item = items.get(i);
        viewHolder.tv_qualification.setText(item.getCourse_name());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
