/*
 * Gson target for a user-list reply: a status string, a message and a UserList array of
 * UserListRetailer entries. Gson fills fields by their exact names, so the JSON keys must read
 * RESPONSESTATUS, message and UserList.
 */
package com.re.omcell.Util.dto;

import java.util.ArrayList;

public class UserListResponse {
    private String RESPONSESTATUS;

    private String message;

    private ArrayList<UserListRetailer> UserList;


    public String getRESPONSESTATUS() {
        return this.RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String RESPONSESTATUS) {
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<UserListRetailer> getUserList() {
        return this.UserList;
    }

    public void setUserList(ArrayList<UserListRetailer> UserList) {
        this.UserList = UserList;
    }
}
