/*
 * RecyclerView adapter over a transfer list that it keeps by reference from construction. Each row
 * uses the platform one-line item layout and its single text1 view, into which onBindViewHolder
 * writes a two-line summary.
 */
package com.re.omcell.FundRecReport.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.re.omcell.FundRecReport.dto.FundRecObject;
import com.re.omcell.R;

import java.util.ArrayList;

/**
 * One row a wallet transfer or debit: date, kind, member, amount and wallet.
 */
public class FundRecAdapter extends RecyclerView.Adapter<FundRecAdapter.MyViewHolder> {
    private ArrayList<FundRecObject> transactionsList;
    private Context mContext;

    public FundRecAdapter(ArrayList<FundRecObject> transactionsList, Context mContext) {
        this.transactionsList = transactionsList;
        this.mContext = mContext;
    }

    /**
     * Keeps the one TextView found at creation, so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public MyViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(android.R.id.text1);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView adds the
        // row view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FundRecObject row = transactionsList.get(position);
        // Example: TDate d, Type t, Name n, Mobile m, Amount 250, FundType f gives 'd  t', then 'n
        // (m)  s 250  f' on a new line, where s is the rupiya string. Null fields print as the
        // text null.
        holder.text.setText(row.getTDate() + "  " + row.getType() + "\n" + row.getName() + " (" + row.getMobile() + ")  "
                + mContext.getResources().getString(R.string.rupiya) + " " + row.getAmount() + "  " + row.getFundType());
    }

    @Override
    public int getItemCount() {
        // Counts the list as it is now; a change to it needs a notify call before the view
        // updates.
        return transactionsList.size();
    }
}
