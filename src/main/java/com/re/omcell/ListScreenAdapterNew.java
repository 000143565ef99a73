/*
 * Binds Operator items to grid cells, showing each operator's name and an icon that Glide loads
 * from the base URL plus the item's icon path. A tap on an icon is forwarded to
 * OperatorListScreen.ItemClick with the item's fields, so the context passed in must be that
 * activity. filter swaps in a copy of a new list and redraws every row; OperatorListScreen calls
 * it from its search box.
 */
package com.re.omcell;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.dto.Operator;

import java.util.ArrayList;

public class ListScreenAdapterNew extends RecyclerView.Adapter<ListScreenAdapterNew.MyViewHolder> {

    private ArrayList<Operator> operatorList;
    int resourceId = 0;
    private Context mContext;


    public ListScreenAdapterNew(ArrayList<Operator> operator, Context mContext) {
        this.operatorList = operator;
        this.mContext = mContext;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView opImage;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            opImage = view.findViewById(R.id.opImage);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.operator_list_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Final so the click listener created below captures this row's item.
        final Operator list = operatorList.get(position);


        holder.title.setText(list.getOPNAME());
        // The icon path is appended to baseUrl with no separator added; DiskCacheStrategy.ALL
        // keeps both the downloaded and the resized images on disk.
        Glide.with(mContext)
                .load(ApplicationConstant.INSTANCE.baseUrl + list.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.opImage);
        // Only the image responds to taps, not the title; the cast throws ClassCastException if
        // mContext is any other kind of context.
        holder.opImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OperatorListScreen) mContext).ItemClick(list.getOPNAME(),list.getOPID(),list.getIcon(),list.getDisplayalue1(),list.getDisplayalue2(),list.getDisplayalue3(),list.getDisplayalue4(),list.getRoffercode());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Requires operatorList to be non-null; an empty list gives zero rows.
        return operatorList.size();
    }

    /**
     * Copies newlist into a fresh list, so the caller may clear or reuse its own afterwards; an
     * empty newlist leaves the grid blank until the next call.
     */
    public void filter(ArrayList<Operator> newlist) {
        operatorList = new ArrayList<>();
        operatorList.addAll(newlist);
        notifyDataSetChanged();
    }
}
