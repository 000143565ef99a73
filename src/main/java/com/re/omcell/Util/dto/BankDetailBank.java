/*
 * Plain holder for one bank entry, filled by Gson when BankDetailList.dataParse reads the Banks
 * array of a BankDetailResponse. Gson matches JSON keys to these field names by default, so the
 * capitalised names must stay as they are; every value, including Islogin, is kept as a String.
 */
package com.re.omcell.Util.dto;

public class BankDetailBank {
    private String BankName;

    private String ID;

    private String AccountNo;

    private String Islogin;

    private String IFSCCode;

    public String getBankName() {
        return this.BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getID() {
        return this.ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAccountNo() {
        return this.AccountNo;
    }

    public void setAccountNo(String AccountNo) {
        this.AccountNo = AccountNo;
    }

    public String getIslogin() {
        return this.Islogin;
    }

    public void setIslogin(String Islogin) {
        this.Islogin = Islogin;
    }

    public String getIFSCCode() {
        return this.IFSCCode;
    }

    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }
}
