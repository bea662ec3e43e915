/*
 * Stand-in for the Zenvovel SDK's anti-addiction notice entity (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.union.net.entity;

import java.util.ArrayList;

public class Health {
    private String title;
    private String msg_v2;
    private ArrayList<BtnData> buttons_v2;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg_v2() {
        return msg_v2;
    }

    public void setMsg_v2(String msg_v2) {
        this.msg_v2 = msg_v2;
    }

    public ArrayList<BtnData> getButtons_v2() {
        return buttons_v2;
    }

    public void setButtons_v2(ArrayList<BtnData> buttons_v2) {
        this.buttons_v2 = buttons_v2;
    }
}
