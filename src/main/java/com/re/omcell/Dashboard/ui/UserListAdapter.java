/*
 * RecyclerView adapter that lists members, one row each, and opens DisMemberTopUpTransfer from a
 * row's top-up or debit button. Both buttons send the member's name, login id and balance, and
 * only the "type" extra differs: "trasfer" for top-up and "Debit" for debit. updateList swaps in a
 * new list and redraws every row.
 */
package com.re.omcell.Dashboard.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.re.omcell.R;
import com.re.omcell.Util.dto.UserListRetailer;

import java.util.ArrayList;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.MyViewHolder> {

    private ArrayList<UserListRetailer> transactionsList;
    private Context mContext;
    int resourceId = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView retailerName,  companyName, mobileText;
        public Button btnViewDetail,btnViewLadger,btnTopupTranfer,btnDebit;

        public MyViewHolder(View view) {
            super(view);
            retailerName = (TextView) view.findViewById(R.id.retailerName);
            companyName = (TextView) view.findViewById(R.id.companyName);
            mobileText = (TextView) view.findViewById(R.id.mobileText);
            btnViewDetail = (Button) view.findViewById(R.id.btnViewDetail);
            btnViewLadger = (Button) view.findViewById(R.id.btnViewLadger);
            btnTopupTranfer = (Button) view.findViewById(R.id.btnTopupTranfer);
            btnDebit = (Button) view.findViewById(R.id.btnDebit);
        }
    }

    /**
     * The list is kept by reference; getItemCount reads its size, so a null list fails at the
     * first count.
     */
    public UserListAdapter(ArrayList<UserListRetailer> transactionsList, Context context) {
        this.transactionsList = transactionsList;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dis_memberlist_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The row's member is final so each click listener captures this position's item. The
        // listeners are set again on every bind, so a recycled holder never opens an earlier
        // member.
        final UserListRetailer member = transactionsList.get(position);
        // The view named retailerName shows the balance, companyName shows the name and mobileText
        // shows the login id; "" + shows null values as "null".
        holder.retailerName.setText("" + member.getBalance_amount());
        holder.companyName.setText("" + member.getName());
        holder.mobileText.setText("" + member.getLoginId());
        holder.btnTopupTranfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, DisMemberTopUpTransfer.class);
                intent.putExtra("member_name",member.getName());
                // The "firm_name" extra carries the login id, not a firm name.
                intent.putExtra("firm_name",member.getLoginId());
                intent.putExtra("balance",member.getBalance_amount());
                intent.putExtra("type","trasfer");
                mContext.startActivity(intent);
            }
        });
        holder.btnDebit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, DisMemberTopUpTransfer.class);
                intent.putExtra("member_name",member.getName());
                intent.putExtra("firm_name",member.getLoginId());
                intent.putExtra("balance",member.getBalance_amount());
                intent.putExtra("type","Debit");
                mContext.startActivity(intent);
            }
        });
    }



    @Override
    public int getItemCount() {
        return transactionsList.size();
    }
    /**
     * Replaces the list reference, and notifyDataSetChanged rebinds every visible row from the new
     * list.
     */
    public void updateList(ArrayList<UserListRetailer> transactionsList) {
        this.transactionsList = transactionsList;
        notifyDataSetChanged();
    }
}
