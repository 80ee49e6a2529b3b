package com.draratra.uisdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaza.library_comres.bean.THT_ContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone contacts list: letter rows (beans without a number) and contact rows (name and
 * number); tapping a contact reports it.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.Holder> {

    public interface OnContactClickListener {
        void onContactClick(THT_ContactBean bean);
    }

    private static final int TYPE_LETTER = 0;
    private static final int TYPE_CONTACT = 1;

    public final Context context;
    public List<THT_ContactBean> data = new ArrayList<>();
    public OnContactClickListener listener;

    public ContactsAdapter(Context context) {
        this.context = context;
    }

    public void setItemOnClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<THT_ContactBean> list) {
        data = list == null ? new ArrayList<THT_ContactBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getPhoneNumber() == null ? TYPE_LETTER : TYPE_CONTACT;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (15 * density);
        if (viewType == TYPE_LETTER) {
            view.setPadding(pad, pad / 3, pad, pad / 3);
            view.setBackgroundColor(Color.parseColor("#F4F5F9"));
            view.setTextColor(Color.parseColor("#999999"));
        } else {
            view.setPadding(pad, pad, pad, pad);
            view.setTextColor(Color.parseColor("#333333"));
            view.setTextSize(15);
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final THT_ContactBean bean = data.get(position);
        if (getItemViewType(position) == TYPE_LETTER) {
            holder.text.setText(bean.getFp());
            holder.text.setOnClickListener(null);
        } else {
            holder.text.setText(bean.getName() + "  " + bean.getPhoneNumber());
            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onContactClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
