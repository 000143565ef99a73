/*
 * Declares the Retrofit contract for the app's calls to a remote ASMX web service, binding each
 * Java method to one HTTP endpoint and the response DTO its reply is parsed into. Retrofit
 * generates the implementation at runtime. Each method returns an unexecuted Call that the caller
 * runs with execute or enqueue, and the configured converter then fills the named DTO. GET methods
 * put their arguments in the query string, while every POST here is form-encoded and puts them in
 * the request body. Most calls resend the user's mobile and password as fields on each request,
 * and the interface itself holds no state.
 */
package com.re.omcell.Util;

import com.re.omcell.BalanceCheck.dto.BalanceCheckResponse;
import com.re.omcell.Banner.VideoGalleryResponse;
import com.re.omcell.BrowsePlan.dto.ResponsePlan;
import com.re.omcell.CommissionSlab.dto.CommissionSlabResponse;
import com.re.omcell.DMR.dto.LoginSenderResponse;
import com.re.omcell.DMRReport.dto.DMRReportResponse;
import com.re.omcell.DisputeReport.dto.DisputeResponse;
import com.re.omcell.FundRecReport.dto.FundRecResponse;
import com.re.omcell.FundReport.dto.FundReportResponse;
import com.re.omcell.LedgerReport.dto.LedgerReportResponse;
import com.re.omcell.Login.dto.GetOperatorResponse;
import com.re.omcell.Login.dto.LoginResponse;
import com.re.omcell.OfferDetail.dto.ROfferResponse;
import com.re.omcell.Recharge.dto.RechargeResponse;
import com.re.omcell.RechargeReport.dto.RechargeReportResponse;
import com.re.omcell.Register.dto.RegisterResponse;
import com.re.omcell.UserDayBook.dto.UserDayBookResponse;
import com.re.omcell.Util.dto.BankDetailResponse;
import com.re.omcell.Util.dto.BankListResponse;
import com.re.omcell.Util.dto.HelloWorldResponse;
import com.re.omcell.Util.dto.KeyUpdateResponse;
import com.re.omcell.Util.dto.NumberListResponse;
import com.re.omcell.Util.dto.UserListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment that base URL carries. A null argument makes Retrofit omit that query or
 * field key entirely, while an empty string still sends the key with an empty value.
 */
public interface EndPointInterface {

    /**
     * Shares GetOperatorResponse with GetOperators and GetOperatorsplan, so that one DTO has to
     * cover all three replies.
     */
    @GET("/webservice/B2BSecureService.asmx/GetServerNo")
    Call<GetOperatorResponse> GetServerNo(
            @Query("_AppId") String _AppId
    );

    /**
     * Retrofit takes the endpoint from the annotation, not the method name, so this method reaches
     * GetDataPlanOperators and sends both the app id and the operator id as query parameters.
     */
    @GET("/webservice/B2BSecureService.asmx/GetDataPlanOperators")
    Call<GetOperatorResponse> GetOperatorsplan(
            @Query("_AppId") String _AppId,
            @Query("_OpId") String _OpId
    );

    /**
     * Being form-encoded, the mobile, password and device id travel in the POST body as key=value
     * pairs rather than in the URL.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/Login?")
    Call<LoginResponse> secureLogin(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_DeviceId") String _DeviceId
    );

    /**
     * The only endpoint outside B2BSecureService.asmx. Its query keys are OperatorId, ZoneId and
     * Token without the leading underscore, because only the annotation value is sent, never the
     * Java parameter name.
     */
    @GET("/Rechargeplan.asmx/RechargePlans?")
    Call<ResponsePlan> RechargePlans(
            @Query("OperatorId") String _OperatorId,
            @Query("ZoneId") String _ZoneId,
            @Query("Token") String _Token
    );



    /**
     * Needs only the app id; no user credentials are sent.
     */
    @GET("/webservice/B2BSecureService.asmx/GetOperators?")
    Call<GetOperatorResponse> GetOperators(
            @Query("_AppId") String _AppId
    );

    /**
     * Returns the same BalanceCheckResponse shape as CheckBalanceDownline, which differs only by
     * the extra child mobile field.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/BalanceCheck?")
    Call<BalanceCheckResponse> BalanceCheck(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword
    );


    /**
     * DthResponsePlan has no import, so it resolves from this same package. The four DTH lookups
     * below all parse into that one type.
     */
    @GET("/webservice/B2BSecureService.asmx/CheckDTHRoffer?")
    Call<DthResponsePlan> CheckDTHRoffer(
            @Query("MobileNo") String _MobileNo,
            @Query("RofferCode") String _RofferCode
    );

    /**
     * The Java name differs from the path: this method calls CheckDTHInfo with the same two query
     * keys as CheckDTHRoffer.
     */
    @GET("/webservice/B2BSecureService.asmx/CheckDTHInfo?")
    Call<DthResponsePlan> GetCustomerInfo(
            @Query("MobileNo") String _MobileNo,
            @Query("RofferCode") String _RofferCode
    );

    /**
     * Same query keys and DTO as the two DTH calls above; only the path changes which server
     * operation runs.
     */
    @GET("/webservice/B2BSecureService.asmx/CheckDTHHeavyRefresh?")
    Call<DthResponsePlan> CheckDTHHeavyRefresh(
            @Query("MobileNo") String _MobileNo,
            @Query("RofferCode") String _RofferCode
    );

    /**
     * Takes only the offer code, with no mobile number, and its path has no trailing question
     * mark.
     */
    @GET("/webservice/B2BSecureService.asmx/CheckDTHPLANS")
    Call<DthResponsePlan> CheckDTHPLANS(
            @Query("RofferCode") String _RofferCode
    );

    /**
     * Sends the same two query keys as the DTH lookups, but the reply is parsed into
     * ROfferResponse instead of DthResponsePlan.
     */
    @GET("/webservice/B2BSecureService.asmx/CheckOffer?")
    Call<ROfferResponse> RofferPlans(
            @Query("MobileNo") String _MobileNo,
            @Query("RofferCode") String _RofferCode
    );


    /**
     * The second form key is OldPass without an underscore, and the reply is read as
     * LoginSenderResponse.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/GetFlashNews?")
    Call<LoginSenderResponse> GetFlashNews(
            @Field("_UMobile") String _UMobile,
            @Field("OldPass") String _OldPass,
            @Field("_RoleId") String _RoleId
    );

    /**
     * Dates and account number are passed as plain strings, so their format is whatever the caller
     * builds. The account key is sent spelled as _AccontNo.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/DMRTransaction?")
    Call<DMRReportResponse> DMRTransaction(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_FromDate") String _FromDate,
            @Field("_ToDate") String _ToDate,
            @Field("_AccontNo") String _AccontNo
    );

    /**
     * This and the sender and beneficiary calls that follow all parse into LoginSenderResponse, so
     * that DTO has to hold every one of their replies.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/GetSender?")
    Call<LoginSenderResponse> GetSender(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo
    );

    /**
     * Adds the sender name to the credential and sender-mobile fields that GetSender sends.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/CreateSender?")
    Call<LoginSenderResponse> CreateSender(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_SenderName") String _SenderName
    );

    /**
     * Resends the sender mobile and name along with the OTP, so the caller has to keep both from
     * the CreateSender step to pass here.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/VerifySender?")
    Call<LoginSenderResponse> VerifySender(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_SenderName") String _SenderName,
            @Field("_OTP") String _OTP
    );

    /**
     * The bank code is sent under the key _BackCode, exactly as written.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/VerifyBeneficiary?")
    Call<LoginSenderResponse> VerifyBeneficiary(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_BankAccount") String _BankAccount,
            @Field("_BackCode") String _BackCode
    );

    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/GetBeneficiary?")
    Call<LoginSenderResponse> GetBeneficiary(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo
    );

    /**
     * Nine form fields. ValidateStatus and BankId are sent without the leading underscore used by
     * the other keys.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/AddBeneficiary?")
    Call<LoginSenderResponse> AddBeneficiary(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_BeneName") String _BeneName,
            @Field("_BeneMobileNo") String _BeneMobileNo,
            @Field("_BeneBankAccount") String _BeneBankAccount,
            @Field("_BeneBankCode_IFSC") String _BeneBankCode_IFSC,
            @Field("ValidateStatus") String ValidateStatus,
            @Field("BankId") String BankId
    );

    /**
     * Unlike the other money-transfer calls, the reply is parsed into LoginResponse. The amount
     * goes as a string, so a value such as "100" is sent unchanged apart from form encoding.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/SendMoney?")
    Call<LoginResponse> SendMoney(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_BankAccount") String _BankAccount,
            @Field("_Amount") String _Amount,
            @Field("_Recipientid") String _Recipientid,
            @Field("_Channel") String _Channel
    );

    /**
     * Carries the OTP and transaction id along with the vendor id that Refund sends.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/VerifyRefund?")
    Call<LoginSenderResponse> VerifyRefund(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_VenderID") String _VenderID,
            @Field("_OTP") String _OTP,
            @Field("_TransactionID") String _TransactionID
    );

    /**
     * Sends only the vendor id beyond the sender fields; the OTP and transaction id are supplied
     * separately through VerifyRefund.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/Refund?")
    Call<LoginSenderResponse> Refund(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_VenderID") String _VenderID
    );

    /**
     * The beneficiary is identified by its recipient id, not by account number.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/DeleteBeneficiary?")
    Call<LoginSenderResponse> DeleteBeneficiary(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_SenderMobileNo") String _SenderMobileNo,
            @Field("_RecipientId") String _RecipientId
    );

    /**
     * Uses the query key _AppInfo, where the other app-level GETs use _AppId.
     */
    @GET("/webservice/B2BSecureService.asmx/GetNumberList?")
    Call<NumberListResponse> GetNumberList(
            @Query("_AppInfo") String _AppInfo
    );

    /**
     * Needs only the user's credentials; the bank list comes back in BankListResponse.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/BankList?")
    Call<BankListResponse> BankList(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword
    );

    /**
     * Same two credential fields as BankList but parsed into BankDetailResponse.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/BankDetail?")
    Call<BankDetailResponse> BankDetail(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword
    );

    /**
     * FundTransfer and FundDebit send identical fields, so the path alone decides whether the
     * amount is credited or debited.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/FundTransfer?")
    Call<RechargeResponse> FundTransfer(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_Mobile") String _Mobile,
            @Field("_Amount") String _Amount,
            @Field("_FundType") String _FundType
    );

    /**
     * Mirror of FundTransfer with the same five fields and the same RechargeResponse type.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/FundDebit?")
    Call<RechargeResponse> FundDebit(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_Mobile") String _Mobile,
            @Field("_Amount") String _Amount,
            @Field("_FundType") String _FundType
    );


    /**
     * Sends the date range under _FromDate and _ToDate, with their format left to the caller.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/Ledger?")
    Call<LedgerReportResponse> Ledger(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_FromDate") String _FromDate,
            @Field("_ToDate") String _ToDate
    );

    /**
     * The Java parameter _Mobile is sent under the form key _RechargeMobile.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/LastRechargeStatus")
    Call<RechargeReportResponse> LastRechargeStatus(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_RechargeMobile") String _Mobile,
            @Field("_Child_Mobileno") String _Child_Mobileno,
            @Field("_FromDate") String _FromDate,
            @Field("_ToDate") String _ToDate
    );


    /**
     * Seven form fields. The account number, transaction id and amount all go as strings.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/PaymentRequest?")
    Call<RechargeResponse> PaymentRequest(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_AccountNo") String _AccountNo,
            @Field("_TransactionID") String _TransactionID,
            @Field("_Amount") String _Amount,
            @Field("_FundType") String _FundType,
            @Field("_TransactionType") String _TransactionType
    );

    /**
     * Parsed into DisputeResponse, the same type used by DisputeReport and MarkDispute.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/PaymentRequestHistory?")
    Call<DisputeResponse> PaymentRequestHistory(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword
    );

    /**
     * Needs only the user's credentials; the reply is parsed into CommissionSlabResponse.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/CommissionSlab?")
    Call<CommissionSlabResponse> CommissionSlab(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword
    );

    /**
     * Credentials only. The reply uses the same DisputeResponse shape as PaymentRequestHistory.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/DisputeReport?")
    Call<DisputeResponse> DisputeReport(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword
    );

    /**
     * Besides the recharge details, the request carries a _Key field alongside the user's
     * password.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/Recharge?")
    Call<RechargeResponse> Recharge(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_Mobile") String _Mobile,
            @Field("_Amount") String _Amount,
            @Field("_OperatorID") String _OperatorID,
            @Field("_STDCode") String _STDCode,
            @Field("_Key") String _Key
    );

    /**
     * The date keys are FromDate and ToDate without underscores, unlike the _FromDate keys used by
     * Ledger.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/FundTransferStatus")
    Call<FundRecResponse> FundTransferStatus(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("FromDate") String FromDate,
            @Field("ToDate") String ToDate,
            @Field("_Child_Mobileno") String _Child_Mobileno
    );

    /**
     * Same date keys as FundTransferStatus but without the child mobile filter.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/FundReceiveStatus")
    Call<FundRecResponse> FundReceiveStatus(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("FromDate") String FromDate,
            @Field("ToDate") String ToDate
    );

    /**
     * The recharge to dispute is identified by the RID form key.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/MarkDispute")
    Call<DisputeResponse> MarkDispute(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("RID") String RID
    );

    /**
     * The credential keys here are UMobile and UPassword with no leading underscore, and they are
     * sent exactly as spelled.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/UserList?")
    Call<UserListResponse> UserList(
            @Field("UMobile") String _UMobile,
            @Field("UPassword") String _UPassword,
            @Field("_Search") String _Search
    );

    /**
     * Takes a single start date and no end date, plus the child account's mobile.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/GetUserDayBook?")
    Call<UserDayBookResponse> GetUserDayBook(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_Child_MobileNo") String _Child_MobileNo,
            @Field("_FromDate") String _FromDate
    );

    /**
     * The password goes under _Password rather than _UPassword.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/FundTransferStatement?")
    Call<FundReportResponse> FundTransferStatement(
            @Field("_UMobile") String _UMobile,
            @Field("_Password") String _Password,
            @Field("_FromDate") String _FromDate,
            @Field("_ToDate") String _ToDate,
            @Field("_Mobile") String _Mobile
    );

    /**
     * Returns the downline account's balance in the same BalanceCheckResponse shape as
     * BalanceCheck.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/CheckBalanceDownline")
    Call<BalanceCheckResponse> CheckBalanceDownline(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_Child_MobileNo") String _Child_MobileNo
    );

    /**
     * Authenticated with the calling user's credentials and sends a role id for the new account.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/UserCreation?")
    Call<RegisterResponse> UserCreation(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_Name") String _Name,
            @Field("_Email") String _Email,
            @Field("_Mobile") String _Mobile,
            @Field("_PIN") String _PIN,
            @Field("_RoleId") String _RoleId
    );


    /**
     * Resends the device id under the same key that secureLogin uses.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/KeyUpdate?")
    Call<KeyUpdateResponse> KeyUpdate(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_DeviceId") String _DeviceId
    );

    /**
     * An unauthenticated GET that carries only the mobile number in the query string, with the
     * reply read as LoginResponse.
     */
    @GET("/webservice/B2BSecureService.asmx/ForgotPassword?")
    Call<LoginResponse> forgotPassword(
            @Query("_UMobile") String _UMobile
    );

    /**
     * An unauthenticated GET using the key _Appid with a lowercase d. Name, email, mobile and PIN
     * therefore travel in the URL query rather than a form body.
     */
    @GET("/webservice/B2BSecureService.asmx/CreateUser?")
    Call<RegisterResponse> CreateUser(
            @Query("_Appid") String _Appid,
            @Query("_Name") String _Name,
            @Query("_Email") String _Email,
            @Query("_Mobile") String _Mobile,
            @Query("_PIN") String _PIN
    );

    /**
     * Sends the old and new password with the mobile, but no separate _UPassword field.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/ChangePassword")
    Call<HelloWorldResponse> changePassword(
            @Field("_UMobile") String _UMobile,
            @Field("_OldPass") String _OldPass,
            @Field("_NewPass") String _NewPass
    );

    /**
     * Sends only the mobile and the old value, with no new value field.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/ChangePinPassword?")
    Call<HelloWorldResponse> changePinPassword(
            @Field("_UMobile") String _UMobile,
            @Field("_OldPass") String _OldPass
    );


    /**
     * The method named Banner calls VideoImageGallery and needs only the app id.
     */
    @GET("/webservice/B2BSecureService.asmx/VideoImageGallery?")
    Call<VideoGalleryResponse> Banner(
            @Query("_AppId") String _AppId
    );

    /**
     * This call and the three DTH ticket calls after it all reply with HelloWorldResponse.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/DTH_Insert_Ticket?")
    Call<HelloWorldResponse> DTH_Insert_Ticket(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_TransId") String _TransId,
            @Field("_RightRechargeId") String _RightRechargeId,
            @Field("_Remark") String _Remark
    );
    /**
     * A reply is attached to an existing ticket by its ticket id.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/DTH_Insert_Response?")
    Call<HelloWorldResponse> DTH_Insert_Response(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_TicketId") String _TicketId,
            @Field("_Reply") String _Reply
    );
    /**
     * Same fields as DTH_RejectTicket, so only the path decides whether the ticket is approved.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/DTH_ApproveTicket?")
    Call<HelloWorldResponse> DTH_ApproveTicket(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_TicketId") String _TicketId,
            @Field("_TransId") String _TransId
    );

    /**
     * Mirror of DTH_ApproveTicket with the same ticket and transaction id fields.
     */
    @FormUrlEncoded
    @POST("/webservice/B2BSecureService.asmx/DTH_RejectTicket?")
    Call<HelloWorldResponse> DTH_RejectTicket(
            @Field("_UMobile") String _UMobile,
            @Field("_UPassword") String _UPassword,
            @Field("_TicketId") String _TicketId,
            @Field("_TransId") String _TransId
    );

}
