/*
 * Constants shared across the SDK: user-facing message texts and numeric status codes. Request
 * statuses sit in the 100s, with 0 meaning success. Content-filter results are in the 300s, and
 * SDK load failure is 201, which the facade's device-ID path reports when init was skipped or
 * loading failed. SUCCESS and SYS_ERR use a separate numbering.
 */
package com.priderex.caesar.sdk.common;

/**
 * 异常code
 */

public interface ErrorCode {
	/**
	 * Fields of an interface are implicitly public static final, so the explicit modifiers below
	 * change nothing.
	 */
	String PARSE_ERR_STR = "数据格式错误";
	
	String SYSTEM_ERR_STR = "系统异常";
	
	String SERVER_NETWORK_ERROR = "未连接网络，检测失败";

	String SERVER_NONETWORK_ERROR = "未连接网络，检测失败";
	
	String SERVER_TIMEOUT_ERROR = "网络超时";
	
	String SERVER_CONN_ERROR = "服务器连接异常";
	
	String SUCCEED = "Success";
	
	/** 请求成功 */
	int SUCCESS = 1000;

	/** 系统异常 */
	int SYS_ERR = -2005;

	/** 成功 */
	public static final int STATU_SUCCEED = 0;
	
	public static final int STATU_FAILED_RUNNING = 101;
	
	/** 非规则请求 */
	public static final int STATU_FAILED_ILLEGAL = 104;
	
	/** 标识错误 */
	public static final int STATU_FAILED_TAG_ERROR = 103;
	
	/** 没有网络 */
	public static final int STATU_NO_CONNECT = 105;
	
	/** 服务器错误 */
	public static final int STATU_SERVER_ERROR = 106;
	
	/** 网络异常 */
	public static final int STATU_NETWORK_ERROR = 107;
	
	/** 解析异常 */
	public static final int STATU_PARSE_ERROR = 108;
	
	/** 未知异常 */
	public static final int STATU_UNKNOW_ERROR = 110;
	
	/** 网络超时*/
	public static final int STATU_NETWORK_TIMEOUT = 109;

	/** 系统授权失败*/
	public static final int STATU_AUTH_FAILURE=111;
	
	/** 内容过滤 内容为空  */
	public static final int STATU_FILTER_EMPTY = 301;
	
	/** 内容过滤 内容过滤失败 */
	public static final int STATU_FILTER_FAILED = 302;

	/** SDK 加载错误*/
	public static final int STATU_SDK_LOAD_ERROR = 201;

	public static final int STATU_FAILED_SESSIONID = -306;
}
