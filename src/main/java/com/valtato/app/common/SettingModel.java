/*
 * Holds one settings row; switchStatus is the one field that can change after construction.
 */
package com.valtato.app.common;

public class SettingModel {
    /**
     * switchStatus is a string, not a boolean, so a toggle writes back whatever string
     * setSwitchStatus is given.
     */
    String id, chSupport, chsupport_name, switchStatus;

    public SettingModel(String id, String chSupport, String chsupport_name, String switchStatus) {
        this.id = id;
        this.chSupport = chSupport;
        this.chsupport_name = chsupport_name;
        this.switchStatus = switchStatus;
    }

    public String getId() {
        return id;
    }

    public String getChSupport() {
        return chSupport;
    }

    public String getChsupport_name() {
        return chsupport_name;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    /**
     * Updates only this object; nothing here saves the new value anywhere.
     */
    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }
}
