/*
 * Wraps a list of MobileContact entries so they travel as one object; the list is null until set
 * and is stored as given.
 */
package me.andpay.ma.repay.sdk.model;

import java.util.List;

public class ContactsBundle {

	private List<MobileContact> mobileContacts;

    /**
     * 获取联系人列表
     */
	public List<MobileContact> getMobileContacts() {
		return mobileContacts;
	}

    /**
     * 设置联系人列表
     */
	public void setMobileContacts(List<MobileContact> mobileContacts) {
		this.mobileContacts = mobileContacts;
	}

}
