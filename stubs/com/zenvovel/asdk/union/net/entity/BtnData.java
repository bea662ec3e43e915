/*
 * Stand-in for the Zenvovel SDK's anti-addiction notice button entity (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.union.net.entity;

public class BtnData {
    private String name;
    private String action;
    private int index;

    public BtnData(String name, String action, int index) {
        this.name = name;
        this.action = action;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getAction() {
        return action;
    }

    public int getIndex() {
        return index;
    }
}
