/*
 * Plain holder of client-side switches: whether contacts are to be uploaded, whether prompts use
 * native toasts, and one attachment item describing a material type.
 */
package me.andpay.ma.repay.sdk.model;

public class ClientConfig {

    /**
     * 是否上传手机通讯录
     */
    private boolean needUploadContacts;

    /**
     * 是否使用本地提示toast
     */
    private boolean nativeToast;
    
    /**
     * Stays null until set, so readers must handle that; the two booleans default to false.
     */
    private AttachmentItem attachmentItem;

    public boolean isNeedUploadContacts() {
        return needUploadContacts;
    }

    public void setNeedUploadContacts(boolean needUploadContacts) {
        this.needUploadContacts = needUploadContacts;
    }

    public boolean isNativeToast() {
        return nativeToast;
    }

    public void setNativeToast(boolean nativeToast) {
        this.nativeToast = nativeToast;
    }

    public AttachmentItem getAttachmentItem() {
        return attachmentItem;
    }

    public void setAttachmentItem(AttachmentItem attachmentItem) {
        this.attachmentItem = attachmentItem;
    }

}
