package com.valtato.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.ChannelDetailActivity;
import com.valtato.app.Model.ChannelModel;
import com.valtato.app.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

/**
 * Binds each ChannelModel to a channel_cards row. The list is kept by reference, so changes made
 * by the caller show up only after the caller notifies the adapter.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.Viewholder> {

    //قسمت تعریف متغیرها و مدلها
    private Context context;
    private ArrayList<ChannelModel> courseModelArrayList;
    /**
     * Static, so it is shared by every instance. It holds the notification count of the channel
     * tapped most recently, and is set just before the detail screen opens.
     */
    public static int notifCount;

    //قسمت سازنده کلاس
    public ChannelAdapter(Context context, ArrayList<ChannelModel> courseModelArrayList) {
        this.context = context;
        this.courseModelArrayList = courseModelArrayList;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot stays false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_cards, parent, false);
        return new Viewholder(view);//ارسال ویو به کلاس ویو هلدر
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        //در این قسمت تمام ویو ها و آیدی ها مشخص شده اند و در متغیر پایین در واقع مشخص میکنیم که این متغیر کدام ایتم
        //از آرایه لیست همان جای خودش هست
        ChannelModel model = courseModelArrayList.get(position);
        //دادن اطلاعات به آی دی هایی که در فایل ویو هلدر ایجاد کردیم
        holder.CahneelName.setText(model.getChannel_name());//نام کانال
        holder.ChennelDetail.setText("برای مشاهده محتوای کانال کلیک کنید");

        //لینک عکس
        Glide.with(context).load(model.getImage()).into(holder.ChannelImage);

        // Only the exact string "0" hides the badge, and any other text, such as "3", is shown as
        // is. The count must not be null. Both branches set visibility because recycled rows keep
        // the state of the item they last showed.
        if (!model.getNotification_count().equals("0")) {
            //اگر نوتیفیکیشنی باشد
            holder.notification_badge.setVisibility(View.VISIBLE);
            holder.notification_badge.setText(model.getNotification_count());//مقدار آن نمایش داده شود
        } else {
            //و اگر نباشد
            holder.notification_badge.setVisibility(View.GONE);//اصلا نشان دهنده ای به چشم نیاید
        }

        //برای کانال هایی که رنویا دارند این قسمت از کد نوشته شده

        holder.Extension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //قسمت تمدید
                try {
                    // If the renew URL cannot be handled, for example when no app accepts the
                    // intent, the exception is only printed and the tap does nothing.
                    Uri uri = Uri.parse(model.getRenew_url());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // ست کردن کلیک برای باز کردن صفحه جزئیات محصول
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ChannelDetailActivity.class);
                intent.putExtra("ChannelName", model.getChannel_name());
                intent.putExtra("ChannelImage", model.getImage());
                intent.putExtra("Chsupport", model.getCahnnel_url());//ارسال لینک کانال
                // The count must be an integer string. For example, "5" gives 5, but non-numeric
                // text throws NumberFormatException before the detail screen opens.
                notifCount = Integer.parseInt(model.getNotification_count());
                // Starting an activity from a context that is not an Activity requires this flag,
                // otherwise startActivity throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });


        // newDrawable() gives a separate instance, and mutate() keeps the green tint from
        // spreading to other drawables that share the same constant state.
        Drawable mDrawable = context.getResources().getDrawable(R.drawable.splash_blue_background).getConstantState().newDrawable();
        // Only the exact string "true" shows the renew button. Any other value hides it, which
        // also resets rows that are being recycled.
        if (model.getRenew().equals("true")) {
            mDrawable.mutate().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);

            //و نهایتا ست کردن به ویو
            holder.Extension.setVisibility(View.VISIBLE);//قابل نمایش
            holder.Extension.setBackground(mDrawable);
        } else {
            holder.Extension.setVisibility(View.GONE);//غیر قابل نمایش
        }

    }

    @Override
    public int getItemCount() {
        return courseModelArrayList.size();
    }


    //در این قسمت ایدی ها و ویو ها پیدا شده است
    public class Viewholder extends RecyclerView.ViewHolder {

        //مشخص کردن ویو ها و آی دی هایشان
        private ImageView ChannelImage;
        private ImageView arrow;
        private TextView CahneelName;
        private TextView ChennelDetail;
        private Button Extension;
        private TextView notification_badge;
        private Button shop;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            //لینک کردن و پیدا کردن آی دی ها
            ChannelImage = itemView.findViewById(R.id.ChannelImage);//عکس کانال
            CahneelName = itemView.findViewById(R.id.ChannelName);//نام کانال
            ChennelDetail = itemView.findViewById(R.id.ChennelDetail);//توضیحات کانال
            arrow = itemView.findViewById(R.id.arrow);//عکس مشاهده محتوای کانال
            Extension = itemView.findViewById(R.id.Extension);//تمدید
            shop = itemView.findViewById(R.id.shop);//خرید
            notification_badge = itemView.findViewById(R.id.notification_badge);//تعداد نوتیفیکیشن ها

        }


    }
}
