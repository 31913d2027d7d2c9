/*
 * Parsed answer of the state request for a city: a success flag and a list whose entries each hold
 * one int state.
 */
package com.nordaro.wzis.main.bean;

import java.util.List;

/**
 * 战备状态 (GetCombatByCity): data[0].state, 0 = 非战备.
 */
public class StateBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int state;

        public int getState() {
            return state;
        }
    }
}
