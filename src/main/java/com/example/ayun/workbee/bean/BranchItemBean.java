/*
 * Holds one branch's name, address and detailed address, readable only through getters.
 */
package com.example.ayun.workbee.bean;

public class BranchItemBean {
    private String name;
    private String address;
    private String detailed;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailed() {
        return detailed;
    }
}
