/*
 * Lists support tickets, filling each row with status, date, subject and id, and opens
 * TicketDetailActivity for a ticket when its view button is tapped. Rows are read from
 * inboxModelList by position. The holder's bind sets the texts and tints the status badge with the
 * ticket's status color.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.TicketDetailActivity;
import com.valtato.app.Model.TicketModel;
import com.valtato.app.R;

import java.util.ArrayList;
import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.ViewHolder> {
	ArrayList<TicketModel> arrayList;
	Context mc;
	private final List<TicketModel> inboxModelList;
	private SQLiteDatabase db;

	public TicketAdapter(Context mc, List<TicketModel> inboxModelList) {
		this.mc = mc;
		this.inboxModelList = inboxModelList;
		this.arrayList = new ArrayList<>();

		this.arrayList.addAll(inboxModelList);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_list, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") int position) {

		final TicketModel inboxModel = inboxModelList.get(position);
		holder.bind(inboxModel);
		holder.Vieww.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The detail screen receives the ticket id and subject under the keys ticket_id
				// and subject; the listener captures the model bound last to this holder.
				Intent intent = new Intent(mc, TicketDetailActivity.class);
				intent.putExtra("ticket_id", inboxModel.getTicket_id());
				intent.putExtra("subject", inboxModel.getSubject());
				mc.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return inboxModelList.size();

	}

	class ViewHolder extends RecyclerView.ViewHolder {
		TextView Status,Date,Title,TicketId;
		AppCompatButton Vieww;


		ViewHolder(View itemView) {
			super(itemView);
			Status = itemView.findViewById(R.id.Status);
			Vieww = itemView.findViewById(R.id.view);
			Date = itemView.findViewById(R.id.date);
			Title = itemView.findViewById(R.id.Title);
			TicketId = itemView.findViewById(R.id.TicketId);

		}

		void bind(TicketModel inboxModel) {
			Status.setText(inboxModel.getStatuss());
			Date.setText(inboxModel.getDate());
			Title.setText(inboxModel.getSubject());
			// Color.parseColor accepts strings in forms such as "#RRGGBB" or "#AARRGGBB" and
			// throws IllegalArgumentException on anything else, so an empty or malformed status
			// color stops the bind.
			Status.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(inboxModel.getStatus_color())));
			TicketId.setText(inboxModel.getTicket_id());
		}

	}

}
