/*
 * Lists contact entries in a RecyclerView, one contact_us_list card per ContactUSModel, and turns
 * four of the card's text fields into launchers for outside apps. onBindViewHolder fills the texts
 * from the item, then attaches click listeners. Each listener builds an Intent and starts it
 * through the Context given to the constructor: the dialer for the mobile and phone fields,
 * Telegram for the handle, and WhatsApp for a prefilled message.
 */
package com.valtato.app.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtato.app.Model.ContactUSModel;
import com.valtato.app.R;

import java.util.ArrayList;
import java.util.List;

public class ContactUSAdapter extends RecyclerView.Adapter<ContactUSAdapter.ViewHolder> {
    Context mc;
    private SQLiteDatabase db;
    private final List<ContactUSModel> inboxModelList;
    /**
     * A separate list filled with the same items in the constructor, so later adds or removes on
     * the caller's list do not change it.
     */
    ArrayList<ContactUSModel> arrayList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_us_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final ContactUSModel item = inboxModelList.get(position);
        holder.bind(item);

        holder.title.setText(item.getAbout());
        // Shows name and family joined by one space inside brackets, e.g. name A and family B give
        // (A B).
        holder.titleName.setText("(" + item.getName() + " " + item.getFamily() + ")");
        holder.Phone.setText(item.getExten());
        // The handle is shown with a leading @, while the Telegram link below uses the raw value.
        holder.Telegram.setText("@" + item.getTelegram());
        holder.whatsapp.setText(item.getWhatsup());
        holder.Mobile.setText(item.getPhone());
        holder.Mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Reads the number from the view at click time, which is the phone value set above
                // for this item.
                intent.setData(Uri.parse("tel:" + holder.Mobile.getText().toString()));
                mc.startActivity(intent);
            }
        });
        holder.Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Dials a fixed number written in the code, not the extension shown in this field.
                intent.setData(Uri.parse("tel:" + "02100000000"));
                mc.startActivity(intent);
            }
        });
        holder.Telegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the t.me link for the stored handle; setPackage limits it to the
                    // Telegram app, and if starting it throws, the catch only prints the trace, so
                    // the tap does nothing.
                    Intent waIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/" + item.getTelegram()));
                    waIntent.setPackage("org.telegram.messenger");
                    mc.startActivity(waIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mc.getPackageManager();
                    String phone = item.getPhone();
                    // Builds an smsto URI for the item's phone with a fixed body whose words are
                    // joined by non-breaking spaces, and sends it only to the WhatsApp package;
                    // failures are caught and printed as above.
                    Intent waIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"
                            + phone + "?body=" + "سلام\u00a0" + "،" + "\u00a0" + "نیاز" + "\u00a0" + "به" + "\u00a0" + "کمک" + "\u00a0" + "دارم"));
                    waIntent.setPackage("com.whatsapp");
                    mc.startActivity(waIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }


    @Override
    public int getItemCount() {
        return inboxModelList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView Phone, Telegram, whatsapp, Mobile, title,  mobtex,titleName;

        ViewHolder(View itemView) {
            super(itemView);
            Phone = itemView.findViewById(R.id.Phone);
            Telegram = itemView.findViewById(R.id.Telegram);
            whatsapp = itemView.findViewById(R.id.whatsapp);
            Mobile = itemView.findViewById(R.id.Mobile);
            title = itemView.findViewById(R.id.title);
            titleName = itemView.findViewById(R.id.titleName);



        }

        void bind(ContactUSModel item) {
        }
    }

    public ContactUSAdapter(Context applicationContext, List<ContactUSModel> inboxModelList) {
        this.mc = applicationContext;
        this.inboxModelList = inboxModelList;

        arrayList = new ArrayList<ContactUSModel>();
        arrayList.addAll(inboxModelList);

    }


}
