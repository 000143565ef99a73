/*
 * Drives the dashboard's service screen: a grid of tiles that open service, report and member
 * screens, the wallet balances and user profile, a scrolling news line and an auto-advancing
 * banner carousel. When the view is created, GetId binds the views, wires the tiles to onClick,
 * sets role-based tile visibility and sends balance, bank detail and banner requests through
 * UtilMethods, all sharing one loader dialog. The answers come back as bus events. A
 * "balanceUpdate" message makes SetBalance read the stored balance JSON and then the profile,
 * "getflash" fills the news line, and a "videogallery" message builds the pager, its dots and a
 * Handler chain that turns the pages. Events reach this fragment only between onResume, where it
 * registers, and onPause, where it unregisters.
 */
package com.re.omcell.Dashboard.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.re.omcell.BalanceCheck.dto.BalanceCheckResponse;
import com.re.omcell.Banner.CustomPagerAdapter;
import com.re.omcell.Banner.GalleryObject;
import com.re.omcell.Banner.VideoGalleryResponse;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.DMR.ui.DMRLogin;
import com.re.omcell.Dashboardfinal;
import com.re.omcell.OperatorListScreen;
import com.re.omcell.R;
import com.re.omcell.Recharge.ui.RechargeActivity;
import com.re.omcell.RechargeReport.ui.RechargeReport;
import com.re.omcell.Register.ui.RegisterScreen;
import com.re.omcell.UserList.DisMemberList;
import com.re.omcell.Util.ActivityActivityMessage;
import com.re.omcell.Util.ApplicationConstant;
import com.re.omcell.Util.FragmentActivityMessage;
import com.re.omcell.Util.FragmentManagerHelper;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.UtilMethods;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceFragment extends Fragment implements View.OnClickListener {
    LinearLayout prepaid, postpaid, dth, landline, electricity, gas, insurance, money_transfer,
            data_pre, data_post, btnMemberList;
    TextView balance;
    TextView balanceuti,numberuser,nameuser,news;
    CustomLoader loader;
    LinearLayout createuserli,rec_reportspac,rec_reportfund,  fund_trans, crateuser,moneyfund,trans_report,rec_report,dispute_rep,payment,Comissionslab;
    FragmentManagerHelper fragmentManagerHelper;
    /**
     * Banner items from the latest non-empty gallery response; replaced as a whole each time
     * GalleryList parses one.
     */
    public ArrayList<GalleryObject> imageList = new ArrayList<>();
    VideoGalleryResponse GalleryList = new VideoGalleryResponse();
    ViewPager mViewPager;
    CustomPagerAdapter mCustomPagerAdapter;
    /**
     * One dot view per banner page, indexed like the pager's pages; being static, it is shared by
     * every instance of this fragment.
     */
    public static TextView[] mDotsText;
    /**
     * Page count of the current adapter; it bounds the dot loops in GalleryList and
     * onPageScrolled.
     */
    Integer mDotsCount;
    LinearLayout dotsCount;
    /**
     * Runs the banner auto-scroll chain; onDestroy clears everything posted to it.
     */
    Handler handler;
    String prepaidWallet;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        // Binding the views also starts the network requests, so each new view of this fragment
        // asks for fresh balance, bank detail and banner data.
        GetId(view);
        return view;
    }
    private void GetId(View view){
        // Created while the view is built on the main thread, so the runnables posted for the
        // banner run on that thread and may touch the pager.
        handler = new Handler();
        // One loader dialog is shared by every request this fragment starts and is handed to each
        // UtilMethods call.
        loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        prepaid = (LinearLayout) view.findViewById(R.id.prepaid);
        postpaid = (LinearLayout) view.findViewById(R.id.postpaid);
        data_pre = (LinearLayout) view.findViewById(R.id.data_pre);
        data_post = (LinearLayout) view.findViewById(R.id.data_post);
        dth = (LinearLayout) view.findViewById(R.id.dth);
        landline = (LinearLayout) view.findViewById(R.id.landline);
        btnMemberList = (LinearLayout) view.findViewById(R.id.btnMemberList);
        electricity = (LinearLayout) view.findViewById(R.id.electricity);
        gas = (LinearLayout) view.findViewById(R.id.gas);
        insurance = (LinearLayout) view.findViewById(R.id.insurance);
        money_transfer = (LinearLayout) view.findViewById(R.id.money_transfer);
        balance= (TextView)view.findViewById(R.id.balance);
        balanceuti= (TextView)view.findViewById(R.id.balanceuti);
        nameuser= (TextView)view.findViewById(R.id.nameuser);
        numberuser= (TextView)view.findViewById(R.id.numberuser);
        news= (TextView)view.findViewById(R.id.news);
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        dotsCount = (LinearLayout) view.findViewById(R.id.dotsCount);
        // A marquee only scrolls while its TextView is selected and single-line, so all three
        // settings are needed for the news text to move.
        news.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        news.setSelected(true);
        news.setSingleLine(true);
        fund_trans = (LinearLayout) view.findViewById(R.id.fund_trans);
        crateuser=  (LinearLayout) view.findViewById(R.id.crateuser);
        createuserli=(LinearLayout) view.findViewById(R.id.createuserli);
        moneyfund= (LinearLayout) view.findViewById(R.id.moneyfund);
        rec_reportspac= (LinearLayout) view.findViewById(R.id.rec_reportspac);
        rec_reportfund= (LinearLayout) view.findViewById(R.id.rec_reportfund);
        trans_report=(LinearLayout) view.findViewById(R.id.trans_report);
        rec_report= (LinearLayout) view.findViewById(R.id.rec_report);
        dispute_rep= (LinearLayout) view.findViewById(R.id.dispute_rep);
        payment= (LinearLayout) view.findViewById(R.id.payment);
        Comissionslab= (LinearLayout) view.findViewById(R.id.Comissionslab);
        // Listeners and visibility are set before any request goes out, so tiles are ready and
        // correctly shown or hidden before results arrive.
        SetListeners();
        Visibility();
        GetUpdate();

    }
    private void GetUpdate()
    {
        // All three requests are skipped when there is no network; then only the error dialog
        // shows and this method leaves the loader alone.
        if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                loader.show();
                // With cancelling turned off, back presses and outside touches cannot close the
                // loader while a request runs.
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.BankDetail(getActivity(),loader);
                UtilMethods.INSTANCE.BalanceCheck(getActivity(),loader);
                UtilMethods.INSTANCE.Banner(getActivity(),loader);
            }
        else
            UtilMethods.INSTANCE.NetworkError(getActivity(),getResources().getString(R.string.err_msg_network_title),getResources().getString(R.string.err_msg_network));
    }
    private void Visibility() {
        // The role id is compared to "3" ignoring case. Role "3" gets the money transfer tile and
        // loses fund transfer and user creation; any other role, e.g. "2", gets the reverse.
        // createuserli uses GONE, which also frees its layout space, while the other tiles use
        // INVISIBLE and keep theirs.
        if(!UtilMethods.INSTANCE.getRoleId(getActivity()).equalsIgnoreCase("3")) {
            money_transfer.setVisibility(View.INVISIBLE);
            fund_trans.setVisibility(View.VISIBLE);
            crateuser.setVisibility(View.VISIBLE);
            createuserli.setVisibility(View.VISIBLE);
        }
        else{
            money_transfer.setVisibility(View.VISIBLE); fund_trans.setVisibility(View.INVISIBLE); crateuser.setVisibility(View.INVISIBLE); createuserli.setVisibility(View.GONE);
        }
        // This balance request goes out with no network check and before GetUpdate, which sends
        // its own BalanceCheck as well.
        loader.show();
        loader.setCancelable(false);
        loader.setCanceledOnTouchOutside(false);
        UtilMethods.INSTANCE.BalanceCheck(getActivity(),loader);
    }

    /**
     * Every tile goes to the single onClick below; createuserli gets no listener here, only
     * crateuser does.
     */
    private void SetListeners() {
        prepaid.setOnClickListener(this);
        postpaid.setOnClickListener(this);
        data_pre.setOnClickListener(this);
        data_post.setOnClickListener(this);
        dth.setOnClickListener(this);
        landline.setOnClickListener(this);
        btnMemberList.setOnClickListener(this);
        electricity.setOnClickListener(this);
        gas.setOnClickListener(this);
        insurance.setOnClickListener(this);
        money_transfer.setOnClickListener(this);
        fund_trans.setOnClickListener(this);
        crateuser.setOnClickListener(this);
        rec_reportspac.setOnClickListener(this);
        rec_reportfund.setOnClickListener(this);
        trans_report.setOnClickListener(this);
        rec_report.setOnClickListener(this);
        dispute_rep.setOnClickListener(this);
        payment.setOnClickListener(this);
        Comissionslab.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The clicked view is compared by reference with each field in separate if statements. The
        // "from" extra names the service for the target screen: OperatorListScreen for Prepaid,
        // Postpaid, DTH, Electricity, Landline and Gas, and RechargeActivity for the data card and
        // Insurance tiles.
        if (view == prepaid) {
            Intent intent = new Intent(getActivity(), OperatorListScreen.class);
            intent.putExtra("from", "Prepaid");
            startActivity(intent);
        }
        if (view == crateuser) {
            Intent intent = new Intent(getActivity(), RegisterScreen.class);
            startActivity(intent);
        }
        if (view == postpaid) {
            Intent intent = new Intent(getActivity(), OperatorListScreen.class);
            intent.putExtra("from", "Postpaid");
            startActivity(intent);
        }
        if (view == data_pre) {
            Intent intent = new Intent(getActivity(), RechargeActivity.class);
            intent.putExtra("from", "Data Card Prepaid");
            startActivity(intent);
        }
        if (view == data_post) {
            Intent intent = new Intent(getActivity(), RechargeActivity.class);
            intent.putExtra("from", "Data Card Postpaid");
            startActivity(intent);
        }
        if (view == dth) {
            Intent intent = new Intent(getActivity(), OperatorListScreen.class);
            intent.putExtra("from", "DTH");
            startActivity(intent);
        }
        if (view == electricity) {
            Intent intent = new Intent(getActivity(), OperatorListScreen.class);
            intent.putExtra("from", "Electricity");
            startActivity(intent);
        }
        if (view == landline) {
            Intent intent = new Intent(getActivity(), OperatorListScreen.class);
            intent.putExtra("from", "Landline");
            startActivity(intent);
        }
        if (view == gas) {
            Intent intent = new Intent(getActivity(), OperatorListScreen.class);
            intent.putExtra("from", "Gas");
            startActivity(intent);
        }
        if (view == insurance) {
            Intent intent = new Intent(getActivity(), RechargeActivity.class);
            intent.putExtra("from", "Insurance");
            startActivity(intent);
        }
        // Both this tile and fund_trans open DisMemberList with no extras.
        if (view == btnMemberList) {
            Intent intent = new Intent(getActivity(), DisMemberList.class);
            startActivity(intent);
        }
        if (view == money_transfer) {
            Intent intent = new Intent(getActivity(), DMRLogin.class);
            startActivity(intent);
        }

        if (view == fund_trans){
            Intent intent = new Intent(getActivity(), DisMemberList.class);
            startActivity(intent);
        }
        // Opens RechargeReport with "response" set to "specific" and an empty "from".
        if (view == rec_reportspac){
            Intent intent = new Intent(getActivity(), RechargeReport.class);
            intent.putExtra("response","specific");
            intent.putExtra("from","");
            startActivity(intent);
        }
        if (view == rec_reportfund){
            // The fund statement request needs the network and passes three empty strings as its
            // first arguments. Offline, it shows a dialogOk with code 2 instead of the loader.
            if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.FundTransferStatement(getActivity(),"","","",loader);
            }
            else {
                UtilMethods.INSTANCE.dialogOk(getActivity(), getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message), 2);
            }
        }
        // These report tiles do not start activities. They ask the host through the static
        // Dashboardfinal.ReplaceFragment to swap in the fragment keyed by the given string.
        if (view == trans_report){
            Dashboardfinal.ReplaceFragment("Transaction");
        }
        if (view == rec_report){
            Dashboardfinal.ReplaceFragment("Recharge_Rep");
        }
        if (view == dispute_rep){
            Dashboardfinal.ReplaceFragment("Dispute_Rep");
        }
        if (view == payment){
            // PaymentRequestFragment is started through an Intent as an Activity, with no extras.
            Intent i = new Intent(getActivity(), PaymentRequestFragment.class);
            startActivity(i);
        }
        if (view == Comissionslab){
            Dashboardfinal.ReplaceFragment("Comission Slab");
        }
    }
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage event) {
        // Messages are matched ignoring case. For "getflash", the text comes from getFrom(), and
        // the "" + concatenation turns a null value into the text "null".
        if (event.getMessage().equalsIgnoreCase("balanceUpdate")) {
            SetBalance();
        }
        else if (event.getMessage().equalsIgnoreCase("getflash")) {
            news.setText(""+event.getFrom());
        }
    }

    /**
     * Reads the balance JSON saved under balancePref and parses it with Gson. A missing preference
     * gives a null string, so Gson returns null and the getter throws; the empty catch then
     * swallows that, along with a detached fragment, and neither the balances nor the profile are
     * updated. The profile is refreshed only after both balances are set.
     */
    public void SetBalance() {
        try {
            SharedPreferences preferencesGet = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
            String balanceStr = preferencesGet.getString(ApplicationConstant.INSTANCE.balancePref, null);
            BalanceCheckResponse balanceCheck = new Gson().fromJson(balanceStr , BalanceCheckResponse.class);
            Log.e("Rechargeser","balancevdsfdsfSetBalance" +balanceCheck.getPrepaidWallet());
            balance.setText(" " + balanceCheck.getPrepaidWallet());
            balanceuti.setText(" "+balanceCheck.getUtilityWallet());
            SetProfile();
        } catch (Exception e) {
        }
    }

    private void SetProfile() {
        // Mobile number and name come from the login preferences; a null or empty value leaves
        // whatever text the view already shows.
        SharedPreferences preferences = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
        String mobileNumber = preferences.getString(ApplicationConstant.INSTANCE.UMobile, null);
        String name = preferences.getString(ApplicationConstant.INSTANCE.UName, null);
        if (mobileNumber != null && mobileNumber.length() > 0)
            numberuser.setText(mobileNumber);
        if (name != null && name.length() > 0)
            nameuser.setText(name);
    }

    /**
     * Registration is guarded because greenrobot EventBus throws when the same subscriber
     * registers twice. Registering on every onResume pairs with the unregister in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
        // Passing null removes every callback and message on this handler, and the banner chain is
        // the only thing posted to it.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        // Unregistering here, before super.onPause, stops balance, news and gallery events while
        // the fragment is not in front.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }
    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage event) {
        // Only events whose "from" equals "videogallery", ignoring case, are gallery data; the
        // JSON payload travels in getMessage().
        if (event.getFrom().equalsIgnoreCase("videogallery")) {
            GalleryList(event.getMessage());
        }
    }
    private void GalleryList(String response)
    {
        // When the parsed list is null or empty, the old adapter, dots and any running scroll
        // chain stay as they were.
        GalleryList = new Gson().fromJson(response, VideoGalleryResponse.class);
        imageList = GalleryList.getList();
        if (imageList!=null && imageList.size()>0)
        {
            mCustomPagerAdapter = new CustomPagerAdapter(imageList,getActivity());
            mViewPager.setAdapter(mCustomPagerAdapter);
            // The dot count follows the adapter, e.g. 3 banners give 3 bold gray "." views at size
            // 40; removeAllViews first keeps repeated gallery messages from stacking dots.
            mDotsCount = mViewPager.getAdapter().getCount();
            mDotsText = new TextView[mDotsCount];
            dotsCount.removeAllViews();
            for (int i = 0; i < mDotsCount; i++) {
                mDotsText[i] = new TextView(getActivity());
                mDotsText[i].setText(".");
                mDotsText[i].setTextSize(40);
                mDotsText[i].setTypeface(null, Typeface.BOLD);
                mDotsText[i].setTextColor(Color.GRAY);
                dotsCount.addView(mDotsText[i]);
            }
            // Returning false lets the pager still handle swipes itself.
            mViewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // Every dot is reset to colorBackground, then the dot at i, the leftmost
                    // visible page, turns black. While scrolling from page 1 to page 2, dot 1
                    // stays black until page 2 fills the screen, and the first scroll replaces the
                    // initial gray.
                    for (int j = 0; j < mDotsCount; j++) {
                        mDotsText[j].setTextColor(getResources().getColor(R.color.colorBackground));
                    }
                    mDotsText[i].setTextColor(getResources().getColor(R.color.black));
                }

                @Override
                public void onPageSelected(int i) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // The chain already posted is dropped first, so one chain runs however many gallery
            // messages arrive.
            handler.removeCallbacksAndMessages(null);
            postDelayedScrollNext();
        }
    }

    // Advances the banner every 3 seconds, wrapping back to the first page.
    private void postDelayedScrollNext() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The next post happens only inside the try, so any exception, such as a pager
                // with no adapter, ends the loop for good; onDestroy drops the pending post.
                try {
                    // The last index is count minus 1. With 3 pages, index 2 goes back to 0, and
                    // indexes 0 and 1 move forward by one.
                    if (mViewPager.getCurrentItem() == mViewPager.getAdapter().getCount() - 1) {

                        mViewPager.setCurrentItem(0);
                        postDelayedScrollNext();
                    }
                    else {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1);
                        postDelayedScrollNext();

                    }
                } catch (Exception e) {
                }
            }
        },3000);
    }

}
