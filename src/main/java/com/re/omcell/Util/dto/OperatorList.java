/*
 * Groups cached Operator entries into eight lists, one per service type plus DataPlan. Each getter
 * returns the list object itself, so a caller that changes the returned list changes this holder.
 */
package com.re.omcell.Util.dto;

import java.util.ArrayList;

/**
 * The operator lists by service type, as cached under operatorListPref; the offline-recharge
 * server lists are cached in the same form under setGetServerNo.
 */
public class OperatorList {
    /**
     * No initializer or constructor fills these lists, so each stays null until assigned; callers
     * must check for null before iterating.
     */
    private ArrayList<Operator> PrepaidOperator;
    private ArrayList<Operator> PostpaidOperator;
    private ArrayList<Operator> DthOperator;
    private ArrayList<Operator> ElectricityOperator;
    private ArrayList<Operator> LandlineOperator;
    private ArrayList<Operator> GasOperator;
    private ArrayList<Operator> InsuranceOperator;
    private ArrayList<Operator> DataPlan;

    public ArrayList<Operator> getPrepaidOperator() {
        return PrepaidOperator;
    }

    public ArrayList<Operator> getPostpaidOperator() {
        return PostpaidOperator;
    }

    public ArrayList<Operator> getDthOperator() {
        return DthOperator;
    }

    public ArrayList<Operator> getElectricityOperator() {
        return ElectricityOperator;
    }

    public ArrayList<Operator> getLandlineOperator() {
        return LandlineOperator;
    }

    public ArrayList<Operator> getGasOperator() {
        return GasOperator;
    }

    public ArrayList<Operator> getInsuranceOperator() {
        return InsuranceOperator;
    }

    public ArrayList<Operator> getDataPlan() {
        return DataPlan;
    }
}
