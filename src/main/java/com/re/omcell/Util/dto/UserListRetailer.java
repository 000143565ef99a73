/*
 * Holds one user row from a UserListResponse, filled by Gson from JSON keys that match the field
 * names exactly. Every value, amounts included, is a String, so any arithmetic on balance_amount
 * or Capping_Amt needs parsing by the caller.
 */
package com.re.omcell.Util.dto;

public class UserListRetailer {
    private String Column1;

    private String Name;

    /**
     * Read and written through getLoginId and setLoginId, so the JSON key is still mobileno even
     * though the accessors call it a login id; renaming this field would stop Gson from filling
     * it.
     */
    private String mobileno;

    private String balance_amount;

    private String outletname;

    private String ID;

    private String Email;

    private String status;

    /**
     * Four String fields declared together; Gson maps each by its own name, so the keys are City,
     * Capping_Amt, RemitanceAction and Role_name.
     */
    private String City,Capping_Amt,RemitanceAction,Role_name;

    public String getColumn1() {
        return this.Column1;
    }

    public void setColumn1(String Column1) {
        this.Column1 = Column1;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getLoginId() {
        return this.mobileno;
    }

    public void setLoginId(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getBalance_amount() {
        return this.balance_amount;
    }

    public void setBalance_amount(String balance_amount) {
        this.balance_amount = balance_amount;
    }

    public String getOutletname() {
        return this.outletname;
    }

    public void setOutletname(String outletname) {
        this.outletname = outletname;
    }

    public String getID() {
        return this.ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getEmail() {
        return this.Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCity() {
        return this.City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCapping_Amt() {
        return this.Capping_Amt;
    }

    public void setCapping_Amt(String Capping_Amt) {
        this.Capping_Amt = Capping_Amt;
    }

    public String getRemitanceAction() {
        return this.RemitanceAction;
    }

    public void setRemitanceAction(String RemitanceAction) {
        this.RemitanceAction = RemitanceAction;
    }

    public String getRole_name() {
        return this.Role_name;
    }

    public void setRole_name(String Role_name) {
        this.Role_name = Role_name;
    }
}
