/*
 * Each public method builds a Retrofit call, often with the stored mobile and password, passes it
 * to request with the caller's loader, and supplies an Answer for the accepted body. request reads
 * RESPONSESTATUS and message from a JSON tree of the body, so any answer class with fields of
 * those names works. Results go to the login or "pref" preferences, to GlobalBus events for
 * registered screens, or to dialogs on the caller's context. Some answers start further requests
 * on the same loader: login chains to operators and server numbers, and recharges and fund moves
 * chain to a balance check.
 */
package com.re.omcell.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.re.omcell.BalanceCheck.dto.BalanceCheckResponse;
import com.re.omcell.Banner.VideoGalleryResponse;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.DMR.dto.LoginSenderResponse;
import com.re.omcell.Dashboard.ui.Dashboard3;
import com.re.omcell.DisputeReport.dto.DisputeResponse;
import com.re.omcell.FundRecReport.dto.FundRecResponse;
import com.re.omcell.FundRecReport.ui.FundRecAdapter;
import com.re.omcell.FundReport.dto.FundReportResponse;
import com.re.omcell.LedgerReport.dto.LedgerReportResponse;
import com.re.omcell.Login.LoginActivity;
import com.re.omcell.Login.dto.GetOperatorResponse;
import com.re.omcell.Login.dto.LoginResponse;
import com.re.omcell.OfferDetail.dto.ROfferObject;
import com.re.omcell.OfferDetail.dto.ROfferResponse;
import com.re.omcell.R;
import com.re.omcell.Recharge.dto.RechargeResponse;
import com.re.omcell.RechargeReport.dto.RechargeReportResponse;
import com.re.omcell.Register.dto.RegisterResponse;
import com.re.omcell.UserDayBook.dto.UserDayBookResponse;
import com.re.omcell.Util.dto.BankDetailResponse;
import com.re.omcell.Util.dto.HelloWorldResponse;
import com.re.omcell.Util.dto.Operator;
import com.re.omcell.Util.dto.UserListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's requests to the back end and the dialogs they end in. Each request dismisses its
 * loader when the answer comes, shows a refusal (RESPONSESTATUS other than "1") or a failure,
 * and hands an accepted answer on: stored in preferences, posted on GlobalBus or shown.
 */
public enum UtilMethods {
    /**
     * The only value, and it keeps no fields, so each call reads preferences afresh and nothing
     * carries over between requests.
     */
    INSTANCE;

    /**
     * What a request does with its answer. done runs after every outcome, accepted or not.
     */
    abstract static class Answer<T> {
        /**
         * Runs only for RESPONSESTATUS "1". json is the body written back out by Gson, so it holds
         * only the fields the answer class declares, and Gson leaves out null fields by default.
         */
        abstract void ok(T body, String json);

        /**
         * Does nothing unless overridden; the recharge and fund answers use it to refresh after
         * any outcome.
         */
        void done() {
        }
    }

    /**
     * A new Retrofit and service proxy are built for every request, so no client is shared between
     * calls.
     */
    private EndPointInterface api() {
        return new Retrofit.Builder().baseUrl(ApplicationConstant.INSTANCE.baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build().create(EndPointInterface.class);
    }

    /**
     * The private login file, also read by PinPasswordMatcher, which holds the credentials,
     * profile and PIN flag.
     */
    private SharedPreferences login(Context context) {
        return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
    }

    /**
     * null before any login and after logout; the value goes to the endpoint as read.
     */
    private String mobile(Context context) {
        return login(context).getString(ApplicationConstant.INSTANCE.UMobile, null);
    }

    private String password(Context context) {
        return login(context).getString(ApplicationConstant.INSTANCE.UPassword, null);
    }

    /**
     * Cached answers go to the separate "pref" file. apply writes to disk later but updates memory
     * at once, so a read right after sees the new text.
     */
    private void store(Context context, String key, String json) {
        context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).edit().putString(key, json).apply();
    }

    private String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // A missing key and a JSON null both read as "". So a body without RESPONSESTATUS counts
        // as refused, and one without message falls back to the HTTP reason.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The wildcard lets an Answer for a base class, such as the Answer<ROfferResponse> from
     * offers, take a call whose body is a subclass.
     */
    private <T> void request(final Context context, final CustomLoader loader, Call<T> call, final Answer<? super T> answer) {
        // enqueue runs the call off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, where the dialogs and loader must be touched.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Dismissed before the outcome is handled. Chained requests that reuse this loader
                // without calling show, as in startingOperatorService, run with it hidden.
                loader.dismiss();
                // Retrofit leaves body null for a non-2xx status. The empty object then has no
                // RESPONSESTATUS, so such a reply is shown as a refusal.
                JsonObject body = response.body() == null ? new JsonObject() : new Gson().toJsonTree(response.body()).getAsJsonObject();
                // Only the exact text "1" is accepted: "01", " 1", "0" or no field all take the
                // refusal branch.
                if (text(body, "RESPONSESTATUS").equals("1")) {
                    answer.ok(response.body(), body.toString());
                } else {
                    String message = text(body, "message");
                    // The server's message is preferred. When it is empty, the HTTP reason text is
                    // shown instead, e.g. "Not Found" for a 404 that carries that phrase.
                    dialogOk(context, context.getResources().getString(R.string.attention_error_title),
                            message.length() > 0 ? message : response.message(), 2);
                }
                // Called after both branches, so answers that override done act on refusals too.
                answer.done();
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Reached when no usable reply came: no connection, a timeout, or a body Gson
                // could not convert. All of these show the same network dialog.
                loader.dismiss();
                NetworkError(context, context.getResources().getString(R.string.network_error_title),
                        context.getResources().getString(R.string.network_error_message));
                // done runs here as well, so the recharge and fund refreshes also follow a failed
                // call.
                answer.done();
            }
        });
    }

    public boolean isNetworkAvialable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and false. true only means connected now, so the request
        // can still fail later and reach onFailure.
        return info != null && info.isConnected();
    }

    public String getRoleId(Context context) {
        // Stored at login; null when no one is logged in.
        return login(context).getString(ApplicationConstant.INSTANCE.roleId, null);
    }

    public void NetworkError(Context context, String title, String message) {
        dialogOk(context, title, message, 2);
    }

    public void dialogOk(Context context, String title, String message, int type) {
        // A dialog whose only button closes it; the context must be an activity window for show to
        // succeed.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /**
     * Ends the session: forgets the login and what was cached for it, and returns to the login
     * screen.
     */
    public void logout(Context context) {
        // Both files are cleared, so mobile and password read null, and the cached operator and
        // balance answers are gone until the next login.
        login(context).edit().clear().apply();
        context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).edit().clear().apply();
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK removes the task's activities and starts login alone, so back
        // cannot reach a signed-in screen. NEW_TASK also lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Stores the login answer with the typed credentials, then loads the operator lists; their
     * "operatorUpdate" message lets the login screen go on.
     */
    public void secureLogin(final Context context, final String mobile, final String password, final CustomLoader loader) {
        request(context, loader, api().secureLogin(mobile, password, ""), new Answer<LoginResponse>() {
            @Override
            void ok(LoginResponse body, String json) {
                // The typed credentials are kept, not server values, and later authenticated
                // requests read them back through mobile and password. The PIN flag is true only
                // for "true" in any case, so null or "false" gives false.
                login(context).edit().putString(ApplicationConstant.INSTANCE.UMobile, mobile)
                        .putString(ApplicationConstant.INSTANCE.UPassword, password)
                        .putString(ApplicationConstant.INSTANCE.UName, body.getName())
                        .putString(ApplicationConstant.INSTANCE.UMail, body.getEmail())
                        .putString(ApplicationConstant.INSTANCE.roleId, body.getRoleId())
                        .putString(ApplicationConstant.INSTANCE.supportEmail, body.getSupportEmail())
                        .putString(ApplicationConstant.INSTANCE.supportNumber, body.getSupportNumber())
                        .putString(ApplicationConstant.INSTANCE.icon, body.getIcon())
                        .putBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, "true".equalsIgnoreCase(body.getPinPassword()))
                        .apply();
                // request dismissed the loader before ok ran; showing it again keeps the screen
                // blocked while the operator lists load.
                loader.show();
                // A refusal or failure in this chain shows a dialog but posts no "operatorUpdate",
                // even though the login itself is already stored.
                startingOperatorService(context, loader);
            }
        });
    }

    /**
     * Caches the operator lists, then the offline-recharge server lists, and posts
     * "operatorUpdate".
     */
    public void startingOperatorService(final Context context, final CustomLoader loader) {
        // The server-number request starts only after the operator list is accepted and stored, so
        // "operatorUpdate" means both are cached.
        request(context, loader, api().GetOperators(ApplicationConstant.INSTANCE.appId), new Answer<GetOperatorResponse>() {
            @Override
            void ok(GetOperatorResponse body, String json) {
                store(context, ApplicationConstant.INSTANCE.operatorListPref, json);
                request(context, loader, api().GetServerNo(ApplicationConstant.INSTANCE.appId), new Answer<GetOperatorResponse>() {
                    @Override
                    void ok(GetOperatorResponse body, String json) {
                        store(context, ApplicationConstant.INSTANCE.setGetServerNo, json);
                        // The tag is in message, and from is empty.
                        GlobalBus.getBus().post(new ActivityActivityMessage("operatorUpdate", ""));
                    }
                });
            }
        });
    }

    public void BankDetail(final Context context, CustomLoader loader) {
        // Uses the stored login, so it depends on a prior secureLogin.
        request(context, loader, api().BankDetail(mobile(context), password(context)), new Answer<BankDetailResponse>() {
            @Override
            void ok(BankDetailResponse body, String json) {
                // Nothing is posted, so screens see the list only by reading bankDetailListPref.
                store(context, ApplicationConstant.INSTANCE.bankDetailListPref, json);
            }
        });
    }

    public void BalanceCheck(final Context context, CustomLoader loader) {
        request(context, loader, api().BalanceCheck(mobile(context), password(context)), new Answer<BalanceCheckResponse>() {
            @Override
            void ok(BalanceCheckResponse body, String json) {
                // Stored before the post, so a subscriber that reads balancePref on
                // "balanceUpdate" gets the new value.
                store(context, ApplicationConstant.INSTANCE.balancePref, json);
                GlobalBus.getBus().post(new ActivityActivityMessage("balanceUpdate", ""));
            }
        });
    }

    /**
     * Posts the banner list as "videogallery", then the news line as "getflash".
     */
    public void Banner(final Context context, final CustomLoader loader) {
        request(context, loader, api().Banner(ApplicationConstant.INSTANCE.appId), new Answer<VideoGalleryResponse>() {
            @Override
            void ok(VideoGalleryResponse body, String json) {
                // Payload in message and tag in from, the reverse of the activity messages.
                GlobalBus.getBus().post(new FragmentActivityMessage(json, "videogallery"));
                // Flash news is asked for only after the banners are accepted; a refused banner
                // list means no news request.
                request(context, loader, api().GetFlashNews(mobile(context), password(context), getRoleId(context)), new Answer<LoginSenderResponse>() {
                    @Override
                    void ok(LoginSenderResponse body, String json) {
                        // Only the message text goes on, carried in from.
                        GlobalBus.getBus().post(new ActivityActivityMessage("getflash", body.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * Sends a recharge; the answer is shown, "refreshvalue" is posted whatever the outcome, and
     * the balance is fetched again.
     */
    public void rechargeParams(final Context context, String number, String amount, String operatorId, String stdCode,
                               String option1, String option2, String option3, String option4, final CustomLoader loader) {
        // The four options are joined with commas so each keeps its place: "a", "", "", "" becomes
        // "a,,,".
        request(context, loader, api().Recharge(mobile(context), password(context), number, amount, operatorId, stdCode,
                option1 + "," + option2 + "," + option3 + "," + option4), new Answer<RechargeResponse>() {
            @Override
            void ok(RechargeResponse body, String json) {
                // Shown only on acceptance; request has already shown any refusal.
                dialogOk(context, "Recharge", body.getMessage(), 1);
            }

            @Override
            void done() {
                // In done, so it fires after success, refusal or network failure; the tag is in
                // from.
                GlobalBus.getBus().post(new ActivityActivityMessage("", "refreshvalue"));
                // Reuses the loader without show, and posts "balanceUpdate" only if the balance is
                // accepted.
                BalanceCheck(context, loader);
            }
        });
    }

    public void afterLogintoPreviousWindow(Context context, String number, String amount, String operatorId, String stdCode,
                                           boolean flagElectricity, String option1, String option2, String option3, String option4,
                                           CustomLoader loader) {
        // Goes through rechargeParams, so the same dialog, refresh post and balance check follow.
        rechargeParams(context, number, amount, operatorId, stdCode, option1, option2, option3, option4, loader);
    }

    /**
     * The user's recharges, filtered by recharged number, member and dates, posted as "recent".
     */
    public void RecentRecharges(Context context, String rechargeMobile, String childMobile, CustomLoader loader, String type,
                                String fromDate, String toDate) {
        // Empty childMobile and dates are sent as empty strings, as RechargeReport does.
        request(context, loader, api().LastRechargeStatus(mobile(context), password(context), rechargeMobile, childMobile, fromDate, toDate),
                new Answer<RechargeReportResponse>() {
                    @Override
                    void ok(RechargeReportResponse body, String json) {
                        // The whole answer's JSON goes in from; RechargeReport parses it back.
                        GlobalBus.getBus().post(new ActivityActivityMessage("recent", json));
                    }
                });
    }

    /**
     * Lists offers or plans; choosing one posts its amount under the given message.
     */
    private void chooseAmount(Context context, String title, String[] labels, final String[] amounts, final String message) {
        // labels and amounts are parallel arrays: tapping row i posts amounts[i], so a label "149
        // - 28 days" at row 0 posts "149".
        new AlertDialog.Builder(context).setTitle(title).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A tap closes the list dialog; closing it without a choice posts nothing.
                GlobalBus.getBus().post(new ActivityActivityMessage(message, amounts[which]));
            }
        }).show();
    }

    private Answer<ROfferResponse> offers(final Context context, final String title, final String message) {
        // Shared by GetROffer, CheckDTHRoffer and CheckDTHPLANS; only the title and the message
        // tag vary.
        return new Answer<ROfferResponse>() {
            @Override
            void ok(ROfferResponse body, String json) {
                ArrayList<ROfferObject> offers = body.getOffers();
                // An empty Offers list opens a dialog with only its title.
                String[] labels = new String[offers.size()];
                String[] amounts = new String[offers.size()];
                for (int i = 0; i < labels.length; i++) {
                    // The label is rs, then " - ", then desc, while the amount posted is rs alone.
                    labels[i] = offers.get(i).getRs() + " - " + offers.get(i).getDesc();
                    amounts[i] = offers.get(i).getRs();
                }
                chooseAmount(context, title, labels, amounts, message);
            }
        };
    }

    private Answer<ROfferResponse> shown(final Context context, final String title) {
        // For info answers only the message is shown; any Offers in the body are ignored.
        return new Answer<ROfferResponse>() {
            @Override
            void ok(ROfferResponse body, String json) {
                dialogOk(context, title, body.getMessage(), 1);
            }
        };
    }

    public void GetROffer(Context context, String number, String rofferCode, CustomLoader loader) {
        // Lookups like this send no stored login, only the number and code.
        request(context, loader, api().RofferPlans(number, rofferCode), offers(context, "R-Offer", "rOffer_Amount"));
    }

    public void DTHCustomerInfo(Context context, String number, String rofferCode, CustomLoader loader) {
        // Takes the same number and code as GetROffer, but the answer is shown as text.
        request(context, loader, api().GetCustomerInfo(number, rofferCode), shown(context, "DTH Info"));
    }

    public void CheckDTHHeavyRefresh(Context context, String number, String rofferCode, CustomLoader loader) {
        // Works like DTHCustomerInfo, with another endpoint and title.
        request(context, loader, api().CheckDTHHeavyRefresh(number, rofferCode), shown(context, "Heavy Refresh"));
    }

    public void CheckDTHRoffer(Context context, String number, String rofferCode, CustomLoader loader) {
        // Gives the same choice list and tag as GetROffer, from the DTH endpoint.
        request(context, loader, api().CheckDTHRoffer(number, rofferCode), offers(context, "R-Offer", "rOffer_Amount"));
    }

    public void CheckDTHPLANS(Context context, String rofferCode, CustomLoader loader) {
        // Needs only the code; its choice posts "planSelected", like GetOperatorsplan.
        request(context, loader, api().CheckDTHPLANS(rofferCode), offers(context, "Plans", "planSelected"));
    }

    /**
     * The operator's data plans: OPNAME describes a plan and PLANCODE is its amount.
     */
    public void GetOperatorsplan(final Context context, String operatorId, CustomLoader loader) {
        // Reuses GetOperatorResponse, whose inherited getDataPlan holds the plans.
        request(context, loader, api().GetOperatorsplan(ApplicationConstant.INSTANCE.appId, operatorId), new Answer<GetOperatorResponse>() {
            @Override
            void ok(GetOperatorResponse body, String json) {
                ArrayList<Operator> plans = body.getDataPlan();
                String[] labels = new String[plans.size()];
                String[] amounts = new String[plans.size()];
                for (int i = 0; i < labels.length; i++) {
                    // PLANCODE is both the start of the label and the amount posted, as rs is in
                    // offers.
                    labels[i] = plans.get(i).getPLANCODE() + " - " + plans.get(i).getOPNAME();
                    amounts[i] = plans.get(i).getPLANCODE();
                }
                // Same tag as CheckDTHPLANS, so one subscriber takes a plan from either source.
                chooseAmount(context, "Plans", labels, amounts, "planSelected");
            }
        });
    }

    /**
     * Moves money from the user's wallet (1 prepaid, 2 utility) to a member's. The answer is
     * shown and "refreshvalue" is posted to the screens (activities and fragments) whatever the
     * outcome.
     */
    public void FundTransfer(Context context, String number, String amount, String fundType, CustomLoader loader) {
        // Uses the shared fund answer, so transfer and debit behave alike after the reply.
        request(context, loader, api().FundTransfer(mobile(context), password(context), number, amount, fundType), fund(context, loader));
    }

    public void FundDebit(Context context, String number, String amount, String fundType, CustomLoader loader) {
        // Same flow as FundTransfer, on the debit endpoint.
        request(context, loader, api().FundDebit(mobile(context), password(context), number, amount, fundType), fund(context, loader));
    }

    private Answer<RechargeResponse> fund(final Context context, final CustomLoader loader) {
        return new Answer<RechargeResponse>() {
            @Override
            void ok(RechargeResponse body, String json) {
                dialogOk(context, "Fund", body.getMessage(), 1);
            }

            @Override
            void done() {
                // Posted as both event types because EventBus delivers by class, so each type
                // reaches only its own subscribers.
                GlobalBus.getBus().post(new ActivityActivityMessage("", "refreshvalue"));
                GlobalBus.getBus().post(new FragmentActivityMessage("", "refreshvalue"));
                // The balance is fetched after any outcome, with the loader hidden.
                BalanceCheck(context, loader);
            }
        };
    }

    public void FundTrferStatus(Context context, String fromDate, String toDate, String childMobile, CustomLoader loader) {
        request(context, loader, api().FundTransferStatus(mobile(context), password(context), fromDate, toDate, childMobile),
                new Answer<FundRecResponse>() {
                    @Override
                    void ok(FundRecResponse body, String json) {
                        // Payload in message and "fundRecReport" in from, for fragment
                        // subscribers.
                        GlobalBus.getBus().post(new FragmentActivityMessage(json, "fundRecReport"));
                    }
                });
    }

    /**
     * Shows the statement's rows in a dialog.
     */
    public void FundTransferStatement(final Context context, String fromDate, String toDate, String number, CustomLoader loader) {
        request(context, loader, api().FundTransferStatement(mobile(context), password(context), fromDate, toDate, number),
                new Answer<FundReportResponse>() {
                    @Override
                    void ok(FundReportResponse body, String json) {
                        // A list built in code needs its own layout manager, or it shows no rows.
                        RecyclerView list = new RecyclerView(context);
                        list.setLayoutManager(new LinearLayoutManager(context));
                        list.setAdapter(new FundRecAdapter(body.getListTransfer(), context));
                        // The dialog holds the list as its view; OK only closes it.
                        new AlertDialog.Builder(context).setTitle("Fund Statement").setView(list).setPositiveButton("OK", null).show();
                    }
                });
    }

    /**
     * Takes Dashboard3, not any Context, because the result goes back to its own
     * CheckBalanceDownline method.
     */
    public void CheckBalanceDownline(final Dashboard3 context, String childMobile, final Dialog dialog, String from, CustomLoader loader) {
        request(context, loader, api().CheckBalanceDownline(mobile(context), password(context), childMobile), new Answer<BalanceCheckResponse>() {
            @Override
            void ok(BalanceCheckResponse body, String json) {
                // The caller's dialog closes only on acceptance; after a refusal or failure it
                // stays open.
                dialog.dismiss();
                // Passes the answer's JSON; the activity also serves as the context argument.
                context.CheckBalanceDownline(json, context);
            }
        });
    }

    public void GetUserDayBook(final Context context, String childMobile, String fromDate, final Dialog dialog, CustomLoader loader) {
        request(context, loader, api().GetUserDayBook(mobile(context), password(context), childMobile, fromDate), new Answer<UserDayBookResponse>() {
            @Override
            void ok(UserDayBookResponse body, String json) {
                // Same rule as CheckBalanceDownline: the input dialog stays open unless the answer
                // is accepted.
                dialog.dismiss();
                // One line per figure, e.g. "Recharges : 4" then "Total : 400".
                dialogOk(context, "Day Book", "Recharges : " + body.getTotalCount() + "\nTotal : " + body.getTotalAmount()
                        + "\nSuccess : " + body.getSuccessAmount() + "\nFailed : " + body.getFailedAmount()
                        + "\nPending : " + body.getPendingAmount(), 1);
            }
        });
    }

    public void Ledger(Context context, String fromDate, String toDate, CustomLoader loader) {
        request(context, loader, api().Ledger(mobile(context), password(context), fromDate, toDate), new Answer<LedgerReportResponse>() {
            @Override
            void ok(LedgerReportResponse body, String json) {
                // Only posted, never cached, so a screen must be registered when the answer
                // arrives.
                GlobalBus.getBus().post(new FragmentActivityMessage(json, "ledger"));
            }
        });
    }

    public void PaymentRequestHistory(Context context, CustomLoader loader) {
        request(context, loader, api().PaymentRequestHistory(mobile(context), password(context)), new Answer<DisputeResponse>() {
            @Override
            void ok(DisputeResponse body, String json) {
                // The body is read as DisputeResponse, like MarkDispute, and posted with the tag
                // "paymentHistory" in from.
                GlobalBus.getBus().post(new FragmentActivityMessage(json, "paymentHistory"));
            }
        });
    }

    public void MarkDispute(final Context context, String rid, CustomLoader loader) {
        request(context, loader, api().MarkDispute(mobile(context), password(context), rid), new Answer<DisputeResponse>() {
            @Override
            void ok(DisputeResponse body, String json) {
                // Shows the server's message on acceptance; nothing else changes locally.
                dialogOk(context, "Dispute", body.getMessage(), 1);
            }
        });
    }

    public void PaymentRequest(final Context context, String bankId, String transactionId, String amount, String fundType,
                               String transactionType, CustomLoader loader) {
        // The reply is only shown; nothing is posted, so no list is refreshed here.
        request(context, loader, api().PaymentRequest(mobile(context), password(context), bankId, transactionId, amount, fundType, transactionType),
                new Answer<RechargeResponse>() {
                    @Override
                    void ok(RechargeResponse body, String json) {
                        dialogOk(context, "Payment Request", body.getMessage(), 1);
                    }
                });
    }

    public void UserList(Context context, String search, CustomLoader loader) {
        // search may be empty, as on the first load of DisMemberList.
        request(context, loader, api().UserList(mobile(context), password(context), search), new Answer<UserListResponse>() {
            @Override
            void ok(UserListResponse body, String json) {
                // The whole answer's JSON goes in from, and DisMemberList parses it back.
                GlobalBus.getBus().post(new ActivityActivityMessage("userList", json));
            }
        });
    }

    public void UserCreation(final Context context, String name, String email, String number, String pin, String roleId, CustomLoader loader) {
        // The new member goes under the stored login; roleId comes from RegisterScreen as "2" or
        // "3".
        request(context, loader, api().UserCreation(mobile(context), password(context), name, email, number, pin, roleId),
                new Answer<RegisterResponse>() {
                    @Override
                    void ok(RegisterResponse body, String json) {
                        dialogOk(context, "Create User", body.getMessage(), 1);
                    }
                });
    }

    public void GetSender(final Context context, String senderMobile, CustomLoader loader) {
        request(context, loader, api().GetSender(mobile(context), password(context), senderMobile), new Answer<LoginSenderResponse>() {
            @Override
            void ok(LoginSenderResponse body, String json) {
                // Only the message is shown; no sender data is kept.
                dialogOk(context, "Sender", body.getMessage(), 1);
            }
        });
    }

    /**
     * Checks the password and switches the PIN setting; the answer's setting is stored.
     */
    public void changePinPassword(final Context context, String password, CustomLoader loader) {
        // Sends the typed password, not the stored one, together with the stored mobile.
        request(context, loader, api().changePinPassword(mobile(context), password), new Answer<HelloWorldResponse>() {
            @Override
            void ok(HelloWorldResponse body, String json) {
                // The flag follows the server's reply, so the stored setting is whatever the
                // server reports, with "true" in any case meaning on.
                login(context).edit().putBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, "true".equalsIgnoreCase(body.getPinPassword())).apply();
                dialogOk(context, "PIN", body.getMessage(), 1);
            }
        });
    }
}
