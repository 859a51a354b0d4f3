/*
 * Shows a list of InboxModel entries in a RecyclerView, one notification_list row per entry filled
 * with date, title and body. Rows are bound straight from the list passed to the constructor, so
 * getItemCount and onBindViewHolder follow that list as it is at the time. Taps and long presses
 * on a row are passed on as the row position to the EmailAdapterListener given through
 * setListener. The constructor also copies the entries into arrayList, and currentSelectedPos is
 * reset to -1 once its row is bound.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Model.InboxModel;
import com.valtato.app.R;

import java.util.ArrayList;
import java.util.List;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxViewHolder> {
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    Context mc;
    /**
     * Live list the adapter reads on every bind and count, so a caller that adds or removes
     * entries must notify the adapter for RecyclerView to stay consistent.
     */
    private final List<InboxModel> inboxModelList;

    private EmailAdapterListener listener;
    /**
     * Snapshot taken once in the constructor; later changes to inboxModelList are not reflected
     * here.
     */
    ArrayList<InboxModel> arrayList;
    /**
     * Starts at the int default 0, so the first bind of row 0 sets it to -1.
     */
    private int currentSelectedPos;
    private SQLiteDatabase db;

    @Override
    public void onBindViewHolder(final InboxViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The position is captured here, so the click listeners report the position the row had
        // when it was last bound.
        final InboxModel inboxModel = inboxModelList.get(position);
        viewHolder.bind(inboxModel);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are silently ignored.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }

        });


        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(position);
                }
                // Returning true consumes the long press, so the row's click listener does not
                // also fire for it.
                return true;
            }
        });


        // clear the pending selection once its row has been bound
        if (currentSelectedPos == position) {
            currentSelectedPos = -1;

        }


    }

    @Override
    public InboxViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_list, viewGroup, false);
        return new InboxViewHolder(root);
    }

    public InboxAdapter(Context mc, List<InboxModel> inboxModelList) {
        this.mc = mc;
        this.inboxModelList = inboxModelList;
        arrayList = new ArrayList<InboxModel>();
        arrayList.addAll(inboxModelList);
    }

    @Override
    public int getItemCount() {
        return inboxModelList.size();
    }

    public void setListener(EmailAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive the adapter position, not the InboxModel, so the receiver looks the entry
     * up in its own list.
     */
    public interface EmailAdapterListener {

        void onItemClick(int position);

        void onItemLongClick(int position);
    }


    class InboxViewHolder extends RecyclerView.ViewHolder {
        TextView title, body;
        ImageView Icon, imgStar;
        TextView txtPreview, txtDate;
        /**
         * Only Icon, txtDate, title and body are looked up here, and bind uses only the three text
         * views.
         */
        InboxViewHolder(View view) {
            super(view);
            this.Icon = view.findViewById(R.id.icon);
            this.txtDate = view.findViewById(R.id.txt_date);
            this.title = view.findViewById(R.id.title);
            this.body = view.findViewById(R.id.body);

        }
        void bind(InboxModel inboxModel) {
            txtDate.setText(inboxModel.getDate());
            title.setText(inboxModel.getTitle());
            body.setText(inboxModel.getBody());

        }


    }

}
