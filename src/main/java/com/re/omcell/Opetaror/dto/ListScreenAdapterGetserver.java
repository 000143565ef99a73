/*
 * Shows a list of Operator entries as RecyclerView rows labelled with the server name plus "
 * Server", and passes a tap to RechargeActivity.ItemClickserver. RecyclerView inflates a row
 * through onCreateViewHolder, fills it per position in onBindViewHolder, and reads the size from
 * getItemCount. The list and Context come from the constructor as given, and the Context must be a
 * RechargeActivity because a tap casts it to one.
 */
package com.re.omcell.Opetaror.dto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.re.omcell.R;
import com.re.omcell.Recharge.ui.RechargeActivity;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.dto.Operator;

import java.util.ArrayList;

public class ListScreenAdapterGetserver extends RecyclerView.Adapter<ListScreenAdapterGetserver.MyViewHolder> {
    private ArrayList<Operator> operatorList;
    private Context mContext;
    /**
     * All rows share this one field, so each qualifying bind overwrites it, and it stays 0 until
     * such a bind.
     */
    int resourceId = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView opImage;

        public MyViewHolder(View view) {
            super(view);
            // The holder looks up both child views once, so recycled rows skip the search.
            title = (TextView) view.findViewById(R.id.title);
            opImage=(ImageView)view.findViewById(R.id.opImage);
        }
    }


    public ListScreenAdapterGetserver(ArrayList<Operator> operatorList, Context mContext) {
        this.operatorList = operatorList;
        this.mContext=mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and parent only supplies
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.operator_list_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Operator operator = operatorList.get(position);
        // For example, a getOperater of "Alpha" shows as "Alpha Server".
        holder.title.setText(operator.getOperater()+" "+"Server");
        // Only the title takes taps, and it sends operater, id, number and opid in that order,
        // then logs the last three at error level under the tag "server".
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RechargeActivity)mContext).ItemClickserver(operator.getOperater(),operator.getId(),operator.getNumber(),operator.getOpid());
                Log.e("server",operator.getId()+" , "+operator.getNumber()+" , "+operator.getOpid());
            }
        });

        // The test uses getOPNAME, not the getOperater value in the title, so a row whose OPNAME
        // is null or empty gets the default icon even when it has a server name.
        if (operator.getOPNAME()!=null && operator.getOPNAME().length()>0){
            // Example of the stripping below: "Big Net-2 (R&S)" becomes "bignet2rs".
            // Operator name stripped to a drawable resource name
            String name=operator.getOPNAME().toLowerCase().replace(" ","").toLowerCase().replace("-","").toLowerCase().replace("&","").toLowerCase().replace("_","").toLowerCase().replace("(","").toLowerCase().replace(")","");
            // getIdentifier returns 0 when the package has no drawable with that name.
            resourceId = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());

            // DiskCacheStrategy.ALL keeps the downloaded image on disk, so binding the same icon
            // again reads the cache.
            Glide.with(mContext).load(ApplicationConstant.INSTANCE.baseUrl +operator.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.opImage);

        }else {
            // This replaces any image left on a recycled row.
            holder.opImage.setImageResource(R.drawable.ic_operator_default_icon);
        }



    }

    @Override
    public int getItemCount() {
        // The count follows the list as it is when RecyclerView asks, and the caller must notify
        // the adapter after changing it.
        return operatorList.size();
    }


}
