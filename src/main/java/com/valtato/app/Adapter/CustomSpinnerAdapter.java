/*
 * Shows ticket departments in a list whose rows carry the department name, and offers a name
 * filter over them. The filter searches tempItems, a copy of the starting list made in the
 * constructor, and publishResults replaces the adapter's contents with the matches through clear
 * and add. getView reads rows from inboxModelList by position and fills the textView of
 * custom_spinner_items_ with the name. convertResultToString turns a chosen suggestion back into
 * its name.
 */
package com.valtato.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.valtato.app.Model.TicketDepartmentModel;
import com.valtato.app.R;

import java.util.ArrayList;
import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<TicketDepartmentModel> {

    LayoutInflater inflter;
    List<TicketDepartmentModel> inboxModelList;
    Context context;
    int resource;
    int textViewResourceId;
    /**
     * tempItems is fixed at construction and is the set every filter run searches, so narrowing
     * the shown list never shrinks what a later, broader query can match; suggestions holds the
     * latest run's matches.
     */
    List<TicketDepartmentModel> tempItems, suggestions;
    public CustomSpinnerAdapter(Context context, int resource, int textViewResourceId, List<TicketDepartmentModel> objects) {
        super(context,resource, textViewResourceId, objects);
        this.context=context;
        this.inboxModelList =objects;
        this.resource=resource;
        this.textViewResourceId=textViewResourceId;
        inflter = LayoutInflater.from(context);
        this.tempItems = new ArrayList<TicketDepartmentModel>(inboxModelList);
        // suggestions start empty and are filled by the filter
        this.suggestions = new ArrayList<TicketDepartmentModel>();
    }
    @Override
    public int getCount() {
        return 0;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused as it is and only its text is reset; a new row is inflated
            // against parent for its layout params but not attached to it.
            View view = convertView;

            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.custom_spinner_items_, parent, false);
            }

            TicketDepartmentModel ticketDepartmentModel = inboxModelList.get(position);

            // A null entry, or a layout without R.id.textView, returns the row without setting any
            // text.
            if (ticketDepartmentModel != null) {

                TextView names = view.findViewById(R.id.textView);

                if (names != null) {
                    names.setText(ticketDepartmentModel.getName());
                }
            }

            return view;
    }


    @Override
    public Filter getFilter() {
        return nameFilter;
    }
    /**
     * Custom Filter implementation for custom suggestions we provide.
     */
    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            String str = ((TicketDepartmentModel) resultValue).getName();
            return str;
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test on the name: the constraint "SUP"
            // keeps a department named "Support" and drops "Sales". A null constraint returns
            // empty results with a count of 0.
            if (constraint != null) {
                // A new list each time, so a filter running now never empties the one that the
                // last results are still being published from.
                suggestions = new ArrayList<TicketDepartmentModel>();
                for (TicketDepartmentModel ticketDepartmentModel : tempItems) {
                    if (ticketDepartmentModel.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(ticketDepartmentModel);
                    }
                }
                FilterResults filterResults = new FilterResults();
                // The results reference this run's suggestions list itself, not a copy.
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<TicketDepartmentModel> filterList = (ArrayList<TicketDepartmentModel>) results.values;
            // With a count of 0 the adapter keeps whatever it showed before, so a query with no
            // matches, or a null constraint, leaves the last list in place rather than emptying
            // it.
            if (results.count > 0) {
                clear();
                for (TicketDepartmentModel people : filterList) {
                    add(people);
                    notifyDataSetChanged();
                }
            }
        }
    };


}
