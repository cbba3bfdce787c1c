package com.lanrobex.office.powerpoint.extractor;

/**
 * run calls onStart first and onFinish last, even after errors or cancellation.
 */
public interface ExtractListener {
	/**
	 * 开始解析时调用.
	 */
	void onStart();

	/**
	 * 解析文件过程中抛出异常.
	 * 
	 * @param e
	 */
	void onError(Exception e);

    /**
     * 解析结束时调用.
     */
    void onFinish();

    /**
     * 解析被取消时调用.
     */
    void onDispose();
}
