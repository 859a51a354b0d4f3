/*
 * Shows the messages of one ticket as a conversation. Each row layout holds both a user bubble and
 * a support bubble, and bind shows just one of them. The message type picks the side: "admin"
 * shows the support layout, "user" the user layout.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Model.TicketDetailModel;
import com.valtato.app.R;

import java.util.ArrayList;
import java.util.List;

public class TicketDetailAdapter extends RecyclerView.Adapter<TicketDetailAdapter.ViewHolder> {
	ArrayList<TicketDetailModel> arrayList;
	Context mc;
	private final List<TicketDetailModel> inboxModelList;
	private SQLiteDatabase db;

	public TicketDetailAdapter(Context mc, List<TicketDetailModel> inboxModelList) {
		this.mc = mc;
		this.inboxModelList = inboxModelList;
		this.arrayList = new ArrayList<>();

		this.arrayList.addAll(inboxModelList);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_detail_list, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") int position) {

		final TicketDetailModel inboxModel = inboxModelList.get(position);
		holder.bind(inboxModel);

	}

	@Override
	public int getItemCount() {
		return inboxModelList.size();

	}

	class ViewHolder extends RecyclerView.ViewHolder {
		public TextView UserName, UserDateTime, text, SupportName, SupportText, SupportDateTime;
		public ConstraintLayout SupportLy, UserLy;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);

			UserName = itemView.findViewById(R.id.UserName);
			UserDateTime = itemView.findViewById(R.id.UserDateTime);
			text = itemView.findViewById(R.id.text);
			SupportName = itemView.findViewById(R.id.SupportName);
			SupportText = itemView.findViewById(R.id.SupportText);
			SupportDateTime = itemView.findViewById(R.id.SupportDateTime);
			SupportLy = itemView.findViewById(R.id.SupportLy);
			UserLy = itemView.findViewById(R.id.UserLy);
		}

		void bind(TicketDetailModel inboxModel) {
			// getType() is compared with equals, so a null type throws. Each branch sets both
			// visibilities, so a recycled holder never keeps the other side showing.
			if (inboxModel.getType().equals("admin")) {
				UserLy.setVisibility(View.GONE);
				SupportLy.setVisibility(View.VISIBLE);
				SupportDateTime.setText(inboxModel.getDate());
				SupportText.setText(inboxModel.getMessage());
				SupportName.setText(inboxModel.getNamefamily());
			} else if (inboxModel.getType().equals("user")) {
				UserLy.setVisibility(View.VISIBLE);
				SupportLy.setVisibility(View.GONE);
				UserDateTime.setText(inboxModel.getDate());
				text.setText(inboxModel.getMessage());
				UserName.setText(inboxModel.getNamefamily());
			}
		}
	}

}
