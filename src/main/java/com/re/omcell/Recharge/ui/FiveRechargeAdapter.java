/*
 * Binds a list of recharge transaction records into RecyclerView rows. Each row shows ids, amounts
 * with a currency symbol, the date, a summary line, a normalized status with a matching icon, and
 * an operator image that Glide loads from the base URL plus the record's icon path. Each bind also
 * wires the row's dispute button. A tap opens a non-cancelable dialog that asks for a remark, and
 * confirming shows a blocking loader and passes it, with the transaction id, to MarkDispute. The
 * row count comes from the constructor's size argument rather than from the list, so the two must
 * agree.
 */
package com.re.omcell.Recharge.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.R;
import com.re.omcell.RechargeReport.dto.RechargeStatus;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.UtilMethods;

import java.util.ArrayList;

public class FiveRechargeAdapter extends RecyclerView.Adapter<FiveRechargeAdapter.MyViewHolder> {
    private ArrayList<RechargeStatus> transactionsList;
    private Context mContext;
    /**
     * Row count returned by getItemCount. onBindViewHolder indexes transactionsList with positions
     * up to size - 1, so size must not exceed the list length.
     */
    private int size;

    public FiveRechargeAdapter(ArrayList<RechargeStatus> transactionsList, Context mContext, int size) {
        this.transactionsList = transactionsList;
        this.mContext = mContext;
        this.size = size;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so the row's layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recharge_report_adapter, parent, false);


        return new MyViewHolder(itemView);
    }


    int resourceId = 0;

    @Override
    @SuppressLint("RestrictedApi")
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final RechargeStatus transaction = transactionsList.get(position);
        // Concatenating onto an empty string turns each value into text, so a null id shows as
        // "null" instead of throwing.
        holder.txn.setText("" + transaction.getTID());
        holder.operatorId.setText("" + transaction.getOPID());
        holder.balance.setText("" + mContext.getResources().getString(R.string.rupiya) + " " + transaction.getBALAMT());
        holder.amount.setText(" " + mContext.getResources().getString(R.string.rupiya) + " " + transaction.getAMOUNT());
        holder.date.setText(transaction.getRDATE());
        holder.message.setText("Recharge of " + transaction.getOPNAME() + " ,No. " + transaction.getRECHARGENO());
        String tStatus = "";
        // Status matching ignores case. For example, "request sent", "REQUEST SEND" and "Pending"
        // all collapse to the label Pending with the pending icon.
        if (transaction.getStatus().equalsIgnoreCase("SUCCESS")) {
            tStatus = "Success";
            holder.statusImg.setBackgroundResource(R.drawable.ic_status_success);
        } else if (transaction.getStatus().equalsIgnoreCase("FAILED")) {
            tStatus = "Failed";
            holder.statusImg.setBackgroundResource(R.drawable.ic_status_failed);
        } else if (transaction.getStatus().equalsIgnoreCase("REFUND")) {
            tStatus = "Refund";
            holder.statusImg.setBackgroundResource(R.drawable.ic_status_refund);
        } else if (transaction.getStatus().equalsIgnoreCase("PENDING") || transaction.getStatus().equalsIgnoreCase("REQUEST SEND") || transaction.getStatus().equalsIgnoreCase("REQUEST SENT")) {
            tStatus = "Pending";
            holder.statusImg.setBackgroundResource(R.drawable.ic_status_pending);
        } else {
            tStatus = "other";
            // Unknown statuses clear the icon, because a recycled holder may still carry an icon
            // from an earlier row.
            holder.statusImg.setBackground(null);
        }

        holder.status.setText("" + tStatus);


        // The dispute views depend on ISDISPUTABLE and status together. Only a disputable SUCCESS
        // row shows the active button; a non-disputable SUCCESS row shows the flag value in the
        // text container instead; the other combinations of "1" or "0" hide both.
        if (transaction.getISDISPUTABLE().equalsIgnoreCase("1")) {
            if (transaction.getStatus().equalsIgnoreCase("SUCCESS")) {
                holder.disputeButton.setSupportBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.buttoncolor)));
                holder.disputeTextContainer.setVisibility(View.GONE);
                holder.disputeButton.setVisibility(View.VISIBLE);
                holder.disputeButton.setClickable(true);
            } else {
                holder.disputeButton.setSupportBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.bottommenu)));
                holder.disputeTextContainer.setVisibility(View.GONE);
                holder.disputeButton.setVisibility(View.GONE);
            }

        } else if (transaction.getISDISPUTABLE().equalsIgnoreCase("0")) {
            if (transaction.getStatus().equalsIgnoreCase("SUCCESS")) {
                holder.disputeButton.setSupportBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.bottommenu)));
                holder.disputeText.setText("" + transaction.getISDISPUTABLE());
                holder.disputeTextContainer.setVisibility(View.VISIBLE);
                holder.disputeButton.setVisibility(View.GONE);

            } else {
                holder.disputeButton.setSupportBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.bottommenu)));
                holder.disputeTextContainer.setVisibility(View.GONE);
                holder.disputeButton.setVisibility(View.GONE);
            }

        }

        // The action button is hidden on every bind, so its listener below only runs if something
        // else makes it visible.
        holder.actionButton.setVisibility(View.GONE);

        if (transaction.getOPNAME() != null && transaction.getOPNAME().length() > 0) {
            // Lowercases the name and strips spaces, hyphens, ampersands and underscores to form a
            // drawable name. For example, "Airtel - DTH" becomes "airteldth", and getIdentifier
            // returns 0 when no drawable has that name.
            String opName = transaction.getOPNAME().toLowerCase().replace(" ", "").toLowerCase().replace("-", "").toLowerCase().replace("&", "").toLowerCase().replace("_", "");
            resourceId = mContext.getResources().getIdentifier(opName, "drawable", mContext.getPackageName());

            // The displayed image always comes from the network and is cached on disk with
            // DiskCacheStrategy.ALL, whatever the resource lookup above found.
            Glide.with(mContext)
                    .load(ApplicationConstant.INSTANCE.baseUrl + transaction.getICON())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.operatorImage);
        } else {
            // Rows without an operator name get the bundled default icon, which also replaces any
            // image left by a previous binding.
            holder.operatorImage.setImageResource(R.drawable.ic_operator_default_icon);
        }

        holder.actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // When offline, shows a network-error dialog and returns; when online, the click
                // does nothing further.
                if (!UtilMethods.INSTANCE.isNetworkAvialable(mContext)) {
                    UtilMethods.INSTANCE.dialogOk(mContext, mContext.getResources().getString(R.string.network_error_title), mContext.getResources().getString(R.string.network_error_message), 2);
                    return;
                }

            }
        });
        // Each bind replaces the listener, so the captured transaction always matches the row
        // currently shown.
        holder.disputeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the dialog supplies its own container
                // through setContentView.
                View popupView = layoutInflater.inflate(R.layout.dispute_popup, null);
                TextInputLayout remarkLayout = popupView.findViewById(R.id.remarkLayout);
                final EditText remark = popupView.findViewById(R.id.remark);
                AppCompatButton okButton = popupView.findViewById(R.id.okButton);
                AppCompatButton cancelButton = popupView.findViewById(R.id.cancelButton);

                final Dialog disputeDialog = new Dialog(mContext);
                disputeDialog.setTitle("Dispute Remark");
                // The back press cannot cancel the dialog, so the user must leave through Cancel
                // or a confirmed OK.
                disputeDialog.setCancelable(false);


                disputeDialog.setContentView(popupView);

                cancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        disputeDialog.dismiss();
                    }
                });
                okButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // The remark is required here, but MarkDispute takes only the row's TID, so
                        // the remark is not sent.
                        String text = null;
                        // A blank or whitespace-only remark returns early and keeps the dialog
                        // open until the user types something.
                        if (remark.getText() != null && remark.getText().toString().trim().length() > 0) {
                            text = remark.getText().toString().trim();
                        } else {
                            return;
                        }
                        // The loader is shown and made non-cancelable before the request starts so
                        // the screen stays blocked during it. It is handed to MarkDispute, and
                        // nothing in this method dismisses it.
                        CustomLoader loader = new CustomLoader(mContext, android.R.style.Theme_Translucent_NoTitleBar);
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        UtilMethods.INSTANCE.MarkDispute(mContext, "" + transaction.getTID(), loader);
                        // The remark dialog closes right after the request starts, without waiting
                        // for its result.
                        disputeDialog.dismiss();
                    }
                });

                disputeDialog.show();
            }
        });
    }


    @Override
    public int getItemCount() {
        return size;
    }


    /**
     * Looks up each row's child views once per inflated row, so later binds reuse these references
     * instead of searching the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public AppCompatTextView txn, balance, amount, date, operatorId, message, status, disputeText;
        public ImageView statusImg;
        public AppCompatImageView operatorImage;
        public AppCompatButton actionButton, disputeButton;
        public RelativeLayout disputeTextContainer;

        public MyViewHolder(View view) {
            super(view);

            txn = (AppCompatTextView) view.findViewById(R.id.txn);
            balance = (AppCompatTextView) view.findViewById(R.id.balance);
            amount = (AppCompatTextView) view.findViewById(R.id.amount);
            date = (AppCompatTextView) view.findViewById(R.id.date);
            operatorId = (AppCompatTextView) view.findViewById(R.id.opid);
            message = (AppCompatTextView) view.findViewById(R.id.message);
            status = (AppCompatTextView) view.findViewById(R.id.status);
            disputeText = (AppCompatTextView) view.findViewById(R.id.disputeText);
            statusImg = (ImageView) view.findViewById(R.id.statusImg);
            operatorImage = (AppCompatImageView) view.findViewById(R.id.operatorImage);
            actionButton = (AppCompatButton) view.findViewById(R.id.actionButton);
            disputeButton = (AppCompatButton) view.findViewById(R.id.disputeButton);
            disputeTextContainer = (RelativeLayout) view.findViewById(R.id.disputeTextContainer);


        }
    }
}
