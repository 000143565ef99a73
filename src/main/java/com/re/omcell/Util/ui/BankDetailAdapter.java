/*
 * Binds a list of BankDetailBank entries to RecyclerView rows built from the platform's one-line
 * list layout. Each row's text shows the bank name on one line and the account number and IFSC on
 * the next. Tapping that text sends the row's bank ID back to the owning screen through
 * AdapterClicked. The adapter keeps the very list it is given, so item count and rows follow that
 * list's contents.
 */
package com.re.omcell.Util.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.re.omcell.Util.dto.BankDetailBank;
import com.re.omcell.Util.dto.BankDetailList;

import java.util.ArrayList;

/**
 * One row a bank account; a tap hands the bank's ID to BankDetailList.
 */
public class BankDetailAdapter extends RecyclerView.Adapter<BankDetailAdapter.MyViewHolder> {
    private ArrayList<BankDetailBank> bankList;
    private BankDetailList mContext;

    public BankDetailAdapter(ArrayList<BankDetailBank> bankList, BankDetailList mContext) {
        this.bankList = bankList;
        this.mContext = mContext;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public MyViewHolder(View view) {
            super(view);
            // text1 is the TextView inside simple_list_item_1, the layout inflated below; the two
            // must change together.
            title = (TextView) view.findViewById(android.R.id.text1);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // final so the click listener can capture this row's bank; the listener is set again on
        // every bind, so a recycled row reports its current bank, not an earlier one.
        final BankDetailBank bank = bankList.get(position);
        // A bank "B", account "123" and IFSC "C1" give "B\nA/C 123  IFSC C1".
        holder.title.setText(bank.getBankName() + "\nA/C " + bank.getAccountNo() + "  IFSC " + bank.getIFSCCode());
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.AdapterClicked(bank.getID());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor stores bankList unchecked, so a null list fails here.
        return bankList.size();
    }
}
