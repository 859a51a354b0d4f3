/*
 * Shows AllNewsDocumentModel entries from news_document_list rows, each with title, detail, date
 * and a Glide-loaded image. Text is filled in the holder's bind, and the image is loaded in
 * onBindViewHolder. Only the row's Continue button opens News_Document_DetailActivity, passing the
 * item's image, detail, title and date time as extras. The list given to the constructor drives
 * binding, and a copy is kept in the public arrayList.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Activites.News_Document_DetailActivity;
import com.valtato.app.Model.AllNewsDocumentModel;
import com.valtato.app.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public class NewsDocumentAdapter extends RecyclerView.Adapter<NewsDocumentAdapter.ViewHolder> {

    /**
     * Live list used for binding and the item count.
     */
    private List<AllNewsDocumentModel> RequestModoelList;
    private Context mc;
    /**
     * Copy taken in the constructor; not updated later.
     */
    public ArrayList<AllNewsDocumentModel> arrayList;
    private int currentSelectedPos;

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        final AllNewsDocumentModel item = RequestModoelList.get(i);
        holder.bind(item);

        // The image is loaded here rather than in bind, so a caller using bind alone gets text
        // only.
        Glide.with(mc).load(item.getImage()).into(holder.Image);

        // The listener is set on the button, not on itemView, so tapping elsewhere on the row does
        // nothing.
        holder.Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same extra keys as NewsAdapter; here Titr and DateTime come from getTitr and
                // getDateTime.
                Intent i = new Intent(mc, News_Document_DetailActivity.class);
                i.putExtra("Image", item.getImage());
                i.putExtra("Detail", item.getDetail());
                i.putExtra("Titr", item.getTitr());
                i.putExtra("DateTime", item.getDateTime());

                mc.startActivity(i);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_document_list, viewGroup, false);
        return new ViewHolder(root);
    }

    public NewsDocumentAdapter(Context mc, List<AllNewsDocumentModel> RequestModoelList) {
        this.mc = mc;
        this.RequestModoelList = RequestModoelList;
        this.arrayList = new ArrayList<AllNewsDocumentModel>();
        this.arrayList.addAll(RequestModoelList);
    }

    @Override
    public int getItemCount() {
        return RequestModoelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView Titr, detail, DateTime;
        ImageView Image;
        AppCompatButton Continue;

        ViewHolder(View view) {
            super(view);
            this.Image = view.findViewById(R.id.Image);
            this.Titr = view.findViewById(R.id.Titr);
            // The field detail is bound to the view id Detail.
            this.detail = view.findViewById(R.id.Detail);
            this.DateTime = view.findViewById(R.id.DateTime);
            this.Continue = view.findViewById(R.id.Continue);

        }

        /**
         * Sets the three text views only; the image is handled in onBindViewHolder.
         */
        void bind(AllNewsDocumentModel currency) {
            this.Titr.setText(currency.getTitr());
            this.detail.setText(currency.getDetail());
            this.DateTime.setText(currency.getDateTime());


        }



    }


}
