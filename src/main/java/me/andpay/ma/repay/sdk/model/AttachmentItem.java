/*
 * Serializable pair of strings naming an attachment material type and an id under that type;
 * ClientConfig holds one.
 */
package me.andpay.ma.repay.sdk.model;

import java.io.Serializable;

public class AttachmentItem implements Serializable{

    /**
     * Fixed so the serialized form stays compatible as long as the fields keep their names and
     * types.
     */
    private static final long serialVersionUID = 1L;

    private String attachmentType;
    private String idUnderType;

    /** 附件材料类型
     * @return
     */
    public String getAttachmentType(){
        return attachmentType;
    }

    /** 附件材料类型
     * @param attachmentType
     */
    public void setAttachmentType(String attachmentType){
        this.attachmentType = attachmentType;
    }

    public String getIdUnderType(){
        return idUnderType;
    }

    public void setIdUnderType(String idUnderType){
        this.idUnderType = idUnderType;
    }
}
