package me.andpay.ma.repay.sdk.model;

import java.util.List;
import java.util.Map;

/**
 * Each map in callLogs is one call, keyed by the KEY_ constants; all values are strings, so time
 * and duration arrive as text.
 */
public class CallLogs {

	/** 电话号码 */
	public static final String KEY_CALL_NUBMER = "callNumber";
	/** 联系人姓名 */
	public static final String KEY_CALL_NAME = "callName";
	/** 电话类型 */
	public static final String KEY_CALL_TYPE = "callType";
	/** 通话时间 */
	public static final String KEY_CALL_TIME = "callTime";
	/** 通话时长 */
	public static final String KEY_CALL_DURATION = "callDuration";

	private List<Map<String, String>> callLogs;

	/**
	 * 获取通话记录列表
	 * 
	 * @return the callLogs
	 */
	public List<Map<String, String>> getCallLogs() {
		return callLogs;
	}

	/**
	 * 设置通话记录列表
	 * 
	 * @param callLogs
	 *            the callLogs to set
	 */
	public void setCallLogs(List<Map<String, String>> callLogs) {
		this.callLogs = callLogs;
	}
}
