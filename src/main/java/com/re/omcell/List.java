/*
 * Plain record for one recharge entry: eleven private String fields, each with a getter and a
 * setter that store and return the value unchanged. Nothing is parsed or checked, so amounts,
 * balances, dates and the disputable flag stay as text. The class name shadows java.util.List
 * inside this package, so code here must import that interface by name to use it.
 */
package com.re.omcell;

public class List
{
    private String RID;
    private String RDATE;
    private String TID;
    private String RECHARGENO;
    private String AMOUNT;
    private String BALAMT;
    private String OPID;
    private String OPNAME;
    /**
     * Kept as whatever text was set; each caller decides how to read it as a flag.
     */
    private String ISDISPUTABLE;
    private String icon;
    private String Status;


    public String getRID() {
        return RID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public String getRDATE() {
        return RDATE;
    }

    public void setRDATE(String RDATE) {
        this.RDATE = RDATE;
    }

    public String getTID() {
        return TID;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

    public String getRECHARGENO() {
        return RECHARGENO;
    }

    public void setRECHARGENO(String RECHARGENO) {
        this.RECHARGENO = RECHARGENO;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getBALAMT() {
        return BALAMT;
    }

    public void setBALAMT(String BALAMT) {
        this.BALAMT = BALAMT;
    }

    public String getOPID() {
        return OPID;
    }

    public void setOPID(String OPID) {
        this.OPID = OPID;
    }

    public String getOPNAME() {
        return OPNAME;
    }

    public void setOPNAME(String OPNAME) {
        this.OPNAME = OPNAME;
    }

    public String getISDISPUTABLE() {
        return ISDISPUTABLE;
    }

    public void setISDISPUTABLE(String ISDISPUTABLE) {
        this.ISDISPUTABLE = ISDISPUTABLE;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
