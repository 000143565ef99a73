/*
 * Shows a list of Operator entries as RecyclerView rows, each with the operator name and an icon,
 * and passes a tap on the name to the hosting RechargeActivity. RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder once per position to fill it, and
 * getItemCount sets how many positions exist. The constructor keeps the list and Context it is
 * given, and the Context must be a RechargeActivity because a tap casts it to one.
 */
package com.re.omcell.Opetaror.dto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class ListScreenAdapter extends RecyclerView.Adapter<ListScreenAdapter.MyViewHolder> {
    private ArrayList<Operator> operatorList;
    private Context mContext;
    /**
     * All rows share this one field, so each bind with a non-empty name overwrites it, and it
     * stays 0 until such a bind.
     */
    int resourceId = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView opImage;

        public MyViewHolder(View view) {
            super(view);
            // The holder looks up both child views once, so later binds of a recycled row skip the
            // search.
            title = (TextView) view.findViewById(R.id.title);
            opImage=(ImageView)view.findViewById(R.id.opImage);
        }
    }


    public ListScreenAdapter(ArrayList<Operator> operatorList, Context mContext) {
        this.operatorList = operatorList;
        this.mContext=mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and parent is still
        // passed so the row gets the parent's layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.operator_list_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener can capture it, and each bind sets a new listener
        // that replaces the one left on a recycled row.
        final Operator operator = operatorList.get(position);
        holder.title.setText(operator.getOPNAME());
        // Only the title text takes taps, and it sends name, id, plan code, the four display
        // values and the roffer code, in that order.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RechargeActivity)mContext).ItemClick(operator.getOPNAME(),operator.getOPID(),operator.getPLANCODE(),
                        operator.getDisplayalue1(),operator.getDisplayalue2(),operator.getDisplayalue3(),operator.getDisplayalue4(),operator.getRoffercode());

            }
        });

        // The check is on the name, not the icon path, so a row with a name always loads from the
        // server, and a row without one gets the default icon.
        if (operator.getOPNAME()!=null && operator.getOPNAME().length()>0){
            // Example of the stripping below: "Big Net-2 (R&S)" becomes "bignet2rs".
            // Operator name stripped to a drawable resource name
            String name=operator.getOPNAME().toLowerCase().replace(" ","").toLowerCase().replace("-","").toLowerCase().replace("&","").toLowerCase().replace("_","").toLowerCase().replace("(","").toLowerCase().replace(")","");
            // getIdentifier returns 0 when the package has no drawable with that name.
            resourceId = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());

            Glide.with(mContext).load(ApplicationConstant.INSTANCE.baseUrl +operator.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.opImage);

        }else {
            // Setting the default here replaces any image left on a recycled row by an earlier
            // operator.
            holder.opImage.setImageResource(R.drawable.ic_operator_default_icon);
        }



    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so items the caller adds or removes show up only after
        // the adapter is notified.
        return operatorList.size();
    }


}
