/*
 * Callbacks from a DocumentSession. onSessionStarted comes from startSession, then progress on a
 * 0–10000 scale, then onDocumentReady or onDocumentException, and onSessionEnded comes from
 * endSession.
 */
package com.lanrobex.office.powerpoint;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;

@Keep
@KeepPublicClassMemberNames
public interface DocumentSessionStatusListener {

	/** Session开始时调用 */
	public void onSessionStarted();

	/** 文档加载完成时调用 */
	public void onDocumentReady();
	
	
	/**@param progress 文档加载百分比 (最大值为10000)*/
	public void onDocumentProgressChanged(int progress);
	
	

	/**
	 * 当解析文档或更新渲染信息发生异常时调用
	 * 
	 * @param exception
	 *            具体异常
	 */
	public void onDocumentException(Exception exception);

	/** Session销毁时调用 */
	public void onSessionEnded();

}
