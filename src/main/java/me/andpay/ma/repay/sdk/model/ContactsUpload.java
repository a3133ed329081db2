/*
 * Result object pairing a contacts string with a flag for whether call logs were uploaded; they
 * default to null and false.
 */
package me.andpay.ma.repay.sdk.model;

public class ContactsUpload extends BaseResult{

    private String contactsJson;

    private boolean hasUploadCallLog;

    public String getContactsJson() {
        return contactsJson;
    }

    public void setContactsJson(String contactsJson) {
        this.contactsJson = contactsJson;
    }

    public boolean isHasUploadCallLog() {
        return hasUploadCallLog;
    }

    public void setHasUploadCallLog(boolean hasUploadCallLog) {
        this.hasUploadCallLog = hasUploadCallLog;
    }
}
