package com.valtato.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Model.CoursesCommentModel;
import com.valtato.app.R;

import java.util.ArrayList;

/**
 * Binds each CoursesCommentModel to a comment_list row, showing the user's comment together with
 * the support reply, if any.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.Viewholder> {

    //قسمت تعریف متغیرها و مدلها
    private Context context;
    private ArrayList<CoursesCommentModel> courseModelArrayList;

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list, parent, false);
        return new Viewholder(view);//ارسال ویو به کلاس ویو هلدر
    }

    //سازنده کلاس
    public CommentAdapter(Context context, ArrayList<CoursesCommentModel> courseModelArrayList) {
        this.context = context;
        this.courseModelArrayList = courseModelArrayList;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        //در این قسمت تمام ویو ها و آیدی ها مشخص شده اند و در متغیر پایین در واقع مشخص میکنیم که این متغیر کدام ایتم
        //از آرایه لیست همان جای خودش هست
        CoursesCommentModel model = courseModelArrayList.get(position);
        //دادن اطلاعات به آی دی هایی که در فایل ویو هلدر ایجاد کردیم
        holder.UserName.setText(model.getName());//نام کاربر
        holder.UserDateTime.setText(model.getDate());//تاریخ ثبت
        holder.text.setText(model.getMessage());//متن
        // Reply name and date are set even when the reply block ends up hidden.
        holder.SupportDateTime.setText(model.getResponse_date());//زمان پاسخ
        holder.SupportName.setText(model.getResponse_name());//نام پشتیبان
        // The rate must be numeric text. For example, "4.5" shows four and a half stars, while
        // anything else throws NumberFormatException.
        holder.ratingBar.setRating(Float.parseFloat(model.getRate()));//امتیاز

        // A missing reply arrives as the literal string "null", and only that string hides the
        // reply block. An empty string still shows the block with empty text. The response message
        // must not be null.
        if (model.getResponse_message().equals("null")) {
            //اگر پاسخی نداشت تمام آنها مخفی میشه
            holder.SupportLy.setVisibility(View.GONE);
        } else {
            holder.SupportLy.setVisibility(View.VISIBLE);
            holder.SupportText.setText(model.getResponse_message());//متن پاسخ
        }
    }

    @Override
    public int getItemCount() {
        return courseModelArrayList.size();
    }


    //در این قسمت ایدی ها و ویو ها پیدا شده است
    public class Viewholder extends RecyclerView.ViewHolder {

        private TextView UserName;
        private TextView UserDateTime;
        private TextView text;
        private TextView SupportName;
        private TextView SupportText;
        private TextView SupportDateTime;
        RatingBar ratingBar;
        ConstraintLayout SupportLy;


        public Viewholder(@NonNull View itemView) {
            super(itemView);

            //لینک کردن و پیدا کردن آی دی ها
            UserName = itemView.findViewById(R.id.UserName);
            ratingBar = itemView.findViewById(R.id.rate);

            UserDateTime = itemView.findViewById(R.id.UserDateTime);
            text = itemView.findViewById(R.id.text);
            SupportName = itemView.findViewById(R.id.SupportName);
            SupportText = itemView.findViewById(R.id.SupportText);
            SupportDateTime = itemView.findViewById(R.id.SupportDateTime);
            SupportLy = itemView.findViewById(R.id.SupportLy);

        }
    }
}
