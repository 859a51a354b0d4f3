package com.valtato.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Model.CommentPostModel;
import com.valtato.app.R;

import java.util.ArrayList;

/**
 * Binds each CommentPostModel to a comment_post_list row, showing the comment together with the
 * support reply, if any.
 */
public class CommentPostAdapter extends RecyclerView.Adapter<CommentPostAdapter.Viewholder> {

    //قسمت تعریف متغیرها و مدلها
    private Context context;
    private ArrayList<CommentPostModel> commentPostModelArrayList;

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_post_list, parent, false);
        return new Viewholder(view);//ارسال ویو به کلاس ویو هلدر
    }

    //سازنده کلاس
    public CommentPostAdapter(Context context, ArrayList<CommentPostModel> commentPostModelArrayList) {
        this.context = context;
        this.commentPostModelArrayList = commentPostModelArrayList;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        //در این قسمت تمام ویو ها و آیدی ها مشخص شده اند و در متغیر پایین در واقع مشخص میکنیم که این متغیر کدام ایتم
        //از آرایه لیست همان جای خودش هست
        CommentPostModel model = commentPostModelArrayList.get(position);
        //دادن اطلاعات به آی دی هایی که در فایل ویو هلدر ایجاد کردیم
        holder.UserName.setText(model.getUser_name() + " " + model.getUser_family());//نام کاربر
        holder.UserDateTime.setText(model.getDate());//تاریخ ثبت
        holder.text.setText(model.getComment_text());//متن

        // The reply block shows only when the message is neither the literal "null" nor empty. The
        // message must not be null, because equals is called on it.
        if (!model.getReplymessage().equals("null")&&!model.getReplymessage().isEmpty()) {
            //اگر پاسخی داشت تمام آنها را مشخص کن
            holder.SupportLy.setVisibility(View.VISIBLE);
            holder.SupportText.setText(model.getReplymessage());//متن پاسخ
            // Reply fields are filled only in this branch. Hidden rows may still hold earlier text
            // from recycling, but it is not visible.
            holder.SupportDateTime.setText(model.getReplydate());//زمان پاسخ
            holder.SupportName.setText(model.getReplyname());//نام پشتیبان

        } else {
            //و اگر پاسخی نداشت تمام آنها مخفی میشه
            holder.SupportLy.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return commentPostModelArrayList.size();
    }


    //در این قسمت ایدی ها و ویو ها پیدا شده است
    public class Viewholder extends RecyclerView.ViewHolder {

        private TextView UserName;
        private TextView UserDateTime;
        private TextView text;
        private TextView SupportName;
        private TextView SupportText;
        private TextView SupportDateTime;

        ConstraintLayout SupportLy;


        public Viewholder(@NonNull View itemView) {
            super(itemView);

            //لینک کردن و پیدا کردن آی دی ها
            UserName = itemView.findViewById(R.id.UserName);
            UserDateTime = itemView.findViewById(R.id.UserDateTime);
            text = itemView.findViewById(R.id.text);
            SupportName = itemView.findViewById(R.id.SupportName);
            SupportText = itemView.findViewById(R.id.SupportText);
            SupportDateTime = itemView.findViewById(R.id.SupportDateTime);
            SupportLy = itemView.findViewById(R.id.SupportLy);

        }
    }
}
