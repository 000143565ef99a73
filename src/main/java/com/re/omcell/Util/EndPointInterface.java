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
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EndPointInterface {

    @GET("/webservice/B2BSecureService.asmx/GetServerNo")
    Call<GetOperatorResponse> GetServerNo(
            @Query("_AppId") String _AppId
    );

    @GET("/webservice/B2BSecureService.asmx/GetDataPlanOperators")
    Call<GetOperatorResponse> GetOperatorsplan(
            @Query("_AppId") String _AppId,
            @Query("_OpId") String _OpId
    );

    @GET("/webservice/B2BSecureService.asmx/Login?")
    Call<LoginResponse> secureLogin(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_DeviceId") String _DeviceId
    );

    @GET("/Rechargeplan.asmx/RechargePlans?")
    Call<ResponsePlan> RechargePlans(
            @Query("OperatorId") String _OperatorId,
            @Query("ZoneId") String _ZoneId,
            @Query("Token") String _Token
    );



    @GET("/webservice/B2BSecureService.asmx/GetOperators?")
    Call<GetOperatorResponse> GetOperators(
            @Query("_AppId") String _AppId
    );

    @GET("/webservice/B2BSecureService.asmx/BalanceCheck?")
    Call<BalanceCheckResponse> BalanceCheck(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword
    );


    @GET("/webservice/B2BSecureService.asmx/CheckDTHRoffer?")
    Call<DthResponsePlan> CheckDTHRoffer(
            @Query("MobileNo") String _MobileNo,
            @Query("RofferCode") String _RofferCode
    );

    @GET("/webservice/B2BSecureService.asmx/CheckDTHInfo?")
    Call<DthResponsePlan> GetCustomerInfo(
            @Query("MobileNo") String _MobileNo,
            @Query("RofferCode") String _RofferCode
    );

    @GET("/webservice/B2BSecureService.asmx/CheckDTHHeavyRefresh?")
    Call<DthResponsePlan> CheckDTHHeavyRefresh(
            @Query("MobileNo") String _MobileNo,
            @Query("RofferCode") String _RofferCode
    );

    @GET("/webservice/B2BSecureService.asmx/CheckDTHPLANS")
    Call<DthResponsePlan> CheckDTHPLANS(
            @Query("RofferCode") String _RofferCode
    );

    @GET("/webservice/B2BSecureService.asmx/CheckOffer?")
    Call<ROfferResponse> RofferPlans(
            @Query("MobileNo") String _MobileNo,
            @Query("RofferCode") String _RofferCode
    );


    @GET("/webservice/B2BSecureService.asmx/GetFlashNews?")
    Call<LoginSenderResponse> GetFlashNews(
            @Query("_UMobile") String _UMobile,
            @Query("OldPass") String _OldPass,
            @Query("_RoleId") String _RoleId
    );

    @GET("/webservice/B2BSecureService.asmx/DMRTransaction?")
    Call<DMRReportResponse> DMRTransaction(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_FromDate") String _FromDate,
            @Query("_ToDate") String _ToDate,
            @Query("_AccontNo") String _AccontNo
    );

    @GET("/webservice/B2BSecureService.asmx/GetSender?")
    Call<LoginSenderResponse> GetSender(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo
    );

    @GET("/webservice/B2BSecureService.asmx/CreateSender?")
    Call<LoginSenderResponse> CreateSender(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_SenderName") String _SenderName
    );

    @GET("/webservice/B2BSecureService.asmx/VerifySender?")
    Call<LoginSenderResponse> VerifySender(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_SenderName") String _SenderName,
            @Query("_OTP") String _OTP
    );

    @GET("/webservice/B2BSecureService.asmx/VerifyBeneficiary?")
    Call<LoginSenderResponse> VerifyBeneficiary(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_BankAccount") String _BankAccount,
            @Query("_BackCode") String _BackCode
    );

    @GET("/webservice/B2BSecureService.asmx/GetBeneficiary?")
    Call<LoginSenderResponse> GetBeneficiary(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo
    );

    @GET("/webservice/B2BSecureService.asmx/AddBeneficiary?")
    Call<LoginSenderResponse> AddBeneficiary(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_BeneName") String _BeneName,
            @Query("_BeneMobileNo") String _BeneMobileNo,
            @Query("_BeneBankAccount") String _BeneBankAccount,
            @Query("_BeneBankCode_IFSC") String _BeneBankCode_IFSC,
            @Query("ValidateStatus") String ValidateStatus,
            @Query("BankId") String BankId
    );

    @GET("/webservice/B2BSecureService.asmx/SendMoney?")
    Call<LoginResponse> SendMoney(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_BankAccount") String _BankAccount,
            @Query("_Amount") String _Amount,
            @Query("_Recipientid") String _Recipientid,
            @Query("_Channel") String _Channel
    );

    @GET("/webservice/B2BSecureService.asmx/VerifyRefund?")
    Call<LoginSenderResponse> VerifyRefund(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_VenderID") String _VenderID,
            @Query("_OTP") String _OTP,
            @Query("_TransactionID") String _TransactionID
    );

    @GET("/webservice/B2BSecureService.asmx/Refund?")
    Call<LoginSenderResponse> Refund(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_VenderID") String _VenderID
    );

    @GET("/webservice/B2BSecureService.asmx/DeleteBeneficiary?")
    Call<LoginSenderResponse> DeleteBeneficiary(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_SenderMobileNo") String _SenderMobileNo,
            @Query("_RecipientId") String _RecipientId
    );

    @GET("/webservice/B2BSecureService.asmx/GetNumberList?")
    Call<NumberListResponse> GetNumberList(
            @Query("_AppInfo") String _AppInfo
    );

    @GET("/webservice/B2BSecureService.asmx/BankList?")
    Call<BankListResponse> BankList(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword
    );

    @GET("/webservice/B2BSecureService.asmx/BankDetail?")
    Call<BankDetailResponse> BankDetail(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword
    );

    @GET("/webservice/B2BSecureService.asmx/FundTransfer?")
    Call<RechargeResponse> FundTransfer(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_Mobile") String _Mobile,
            @Query("_Amount") String _Amount,
            @Query("_FundType") String _FundType
    );

    @GET("/webservice/B2BSecureService.asmx/FundDebit?")
    Call<RechargeResponse> FundDebit(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_Mobile") String _Mobile,
            @Query("_Amount") String _Amount,
            @Query("_FundType") String _FundType
    );


    @GET("/webservice/B2BSecureService.asmx/Ledger?")
    Call<LedgerReportResponse> Ledger(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_FromDate") String _FromDate,
            @Query("_ToDate") String _ToDate
    );

    @GET("/webservice/B2BSecureService.asmx/LastRechargeStatus")
    Call<RechargeReportResponse> LastRechargeStatus(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_RechargeMobile") String _Mobile,
            @Query("_Child_Mobileno") String _Child_Mobileno,
            @Query("_FromDate") String _FromDate,
            @Query("_ToDate") String _ToDate
    );


    @GET("/webservice/B2BSecureService.asmx/PaymentRequest?")
    Call<RechargeResponse> PaymentRequest(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_AccountNo") String _AccountNo,
            @Query("_TransactionID") String _TransactionID,
            @Query("_Amount") String _Amount,
            @Query("_FundType") String _FundType,
            @Query("_TransactionType") String _TransactionType
    );

    @GET("/webservice/B2BSecureService.asmx/PaymentRequestHistory?")
    Call<DisputeResponse> PaymentRequestHistory(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword
    );

    @GET("/webservice/B2BSecureService.asmx/CommissionSlab?")
    Call<CommissionSlabResponse> CommissionSlab(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword
    );

    @GET("/webservice/B2BSecureService.asmx/DisputeReport?")
    Call<DisputeResponse> DisputeReport(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword
    );

    @GET("/webservice/B2BSecureService.asmx/Recharge?")
    Call<RechargeResponse> Recharge(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_Mobile") String _Mobile,
            @Query("_Amount") String _Amount,
            @Query("_OperatorID") String _OperatorID,
            @Query("_STDCode") String _STDCode,
            @Query("_Key") String _Key
    );

    @GET("/webservice/B2BSecureService.asmx/FundTransferStatus")
    Call<FundRecResponse> FundTransferStatus(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("FromDate") String FromDate,
            @Query("ToDate") String ToDate,
            @Query("_Child_Mobileno") String _Child_Mobileno
    );

    @GET("/webservice/B2BSecureService.asmx/FundReceiveStatus")
    Call<FundRecResponse> FundReceiveStatus(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("FromDate") String FromDate,
            @Query("ToDate") String ToDate
    );

    @GET("/webservice/B2BSecureService.asmx/MarkDispute")
    Call<DisputeResponse> MarkDispute(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("RID") String RID
    );

    @GET("/webservice/B2BSecureService.asmx/UserList?")
    Call<UserListResponse> UserList(
            @Query("UMobile") String _UMobile,
            @Query("UPassword") String _UPassword,
            @Query("_Search") String _Search
    );

    @GET("/webservice/B2BSecureService.asmx/GetUserDayBook?")
    Call<UserDayBookResponse> GetUserDayBook(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_Child_MobileNo") String _Child_MobileNo,
            @Query("_FromDate") String _FromDate
    );

    @GET("/webservice/B2BSecureService.asmx/FundTransferStatement?")
    Call<FundReportResponse> FundTransferStatement(
            @Query("_UMobile") String _UMobile,
            @Query("_Password") String _Password,
            @Query("_FromDate") String _FromDate,
            @Query("_ToDate") String _ToDate,
            @Query("_Mobile") String _Mobile
    );

    @GET("/webservice/B2BSecureService.asmx/CheckBalanceDownline")
    Call<BalanceCheckResponse> CheckBalanceDownline(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_Child_MobileNo") String _Child_MobileNo
    );

    @GET("/webservice/B2BSecureService.asmx/UserCreation?")
    Call<RegisterResponse> UserCreation(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_Name") String _Name,
            @Query("_Email") String _Email,
            @Query("_Mobile") String _Mobile,
            @Query("_PIN") String _PIN,
            @Query("_RoleId") String _RoleId
    );


    @GET("/webservice/B2BSecureService.asmx/KeyUpdate?")
    Call<KeyUpdateResponse> KeyUpdate(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_DeviceId") String _DeviceId
    );

    @GET("/webservice/B2BSecureService.asmx/ForgotPassword?")
    Call<LoginResponse> forgotPassword(
            @Query("_UMobile") String _UMobile
    );

    @GET("/webservice/B2BSecureService.asmx/CreateUser?")
    Call<RegisterResponse> CreateUser(
            @Query("_Appid") String _Appid,
            @Query("_Name") String _Name,
            @Query("_Email") String _Email,
            @Query("_Mobile") String _Mobile,
            @Query("_PIN") String _PIN
    );

    @GET("/webservice/B2BSecureService.asmx/ChangePassword")
    Call<HelloWorldResponse> changePassword(
            @Query("_UMobile") String _UMobile,
            @Query("_OldPass") String _OldPass,
            @Query("_NewPass") String _NewPass
    );

    @GET("/webservice/B2BSecureService.asmx/ChangePinPassword?")
    Call<HelloWorldResponse> changePinPassword(
            @Query("_UMobile") String _UMobile,
            @Query("_OldPass") String _OldPass
    );


    @GET("/webservice/B2BSecureService.asmx/VideoImageGallery?")
    Call<VideoGalleryResponse> Banner(
            @Query("_AppId") String _AppId
    );

    @GET("/webservice/B2BSecureService.asmx/DTH_Insert_Ticket?")
    Call<HelloWorldResponse> DTH_Insert_Ticket(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_TransId") String _TransId,
            @Query("_RightRechargeId") String _RightRechargeId,
            @Query("_Remark") String _Remark
    );
    @GET("/webservice/B2BSecureService.asmx/DTH_Insert_Response?")
    Call<HelloWorldResponse> DTH_Insert_Response(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_TicketId") String _TicketId,
            @Query("_Reply") String _Reply
    );
    @GET("/webservice/B2BSecureService.asmx/DTH_ApproveTicket?")
    Call<HelloWorldResponse> DTH_ApproveTicket(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_TicketId") String _TicketId,
            @Query("_TransId") String _TransId
    );

    @GET("/webservice/B2BSecureService.asmx/DTH_RejectTicket?")
    Call<HelloWorldResponse> DTH_RejectTicket(
            @Query("_UMobile") String _UMobile,
            @Query("_UPassword") String _UPassword,
            @Query("_TicketId") String _TicketId,
            @Query("_TransId") String _TransId
    );

}
