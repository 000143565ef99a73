/*
 * Plain data holder for a single entry of the cached lists. It has thirteen private fields, each
 * read through a matching getter and none written by any method here, so a new field needs its own
 * getter before callers can see it.
 */
package com.re.omcell.Util.dto;

/**
 * One operator, or one offline-recharge server (Operater, Id, Number, Opid), of a cached list.
 */
public class Operator {
    private String OPNAME;
    /**
     * An int, unlike the String Opid below; the two are separate fields whose names differ only in
     * letter case, so getOPID and getOpid never read the same field.
     */
    private int OPID;
    private String icon;
    private String PLANCODE;
    private String Displayalue1;
    private String Displayalue2;
    private String Displayalue3;
    private String Displayalue4;
    private String Roffercode;
    private String Operater;
    private String Id;
    private String Number;
    private String Opid;

    public String getOPNAME() {
        return OPNAME;
    }

    public int getOPID() {
        return OPID;
    }

    public String getIcon() {
        return icon;
    }

    public String getPLANCODE() {
        return PLANCODE;
    }

    public String getDisplayalue1() {
        return Displayalue1;
    }

    public String getDisplayalue2() {
        return Displayalue2;
    }

    public String getDisplayalue3() {
        return Displayalue3;
    }

    public String getDisplayalue4() {
        return Displayalue4;
    }

    public String getRoffercode() {
        return Roffercode;
    }

    public String getOperater() {
        return Operater;
    }

    public String getId() {
        return Id;
    }

    public String getNumber() {
        return Number;
    }

    public String getOpid() {
        return Opid;
    }
}
