/*
 * Binds ticket departments to a spinner, showing each one by its name in black text. The closed
 * spinner uses view_spinner_item, whose label also reacts to taps itself, while drop-down rows
 * come from the built-in single-line list layout.
 */
package com.valtato.app.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.valtato.app.Model.TicketDepartmentModel;
import com.valtato.app.R;

import java.util.List;

public class DepartmentArrayAdapter extends ArrayAdapter<TicketDepartmentModel> {

    private List<TicketDepartmentModel> items;
    private Activity activity;

    public DepartmentArrayAdapter(Activity context, List<TicketDepartmentModel> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
        this.activity = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The superclass fills simple_list_item_1 with the item's toString text; the next lines
        // replace it with the department name.
        TextView label = (TextView) super.getView(position, convertView, parent);
        if (label == null) {
            label = new TextView(activity);

        }
        label.setTextColor(Color.BLACK);
        label.setText(items.get(position).getName());
        return label;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        LayoutInflater inflter = activity.getLayoutInflater();
        // A new view is inflated on every call, so each bound label gets its own click listener
        // and captures its own position and parent.
        convertView = inflter.inflate(R.layout.view_spinner_item, null);
        final TextView lbl = convertView.findViewById(R.id.text1);
        lbl.setTextColor(Color.BLACK);
        lbl.setText(items.get(position).getName());


        // Tapping the label shows its text in a short toast and opens the drop-down as a tap on
        // the spinner does.
        lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), lbl.getText().toString(), Toast.LENGTH_SHORT).show();
                parent.performClick();

            }
        });
        return convertView;
    }
}
