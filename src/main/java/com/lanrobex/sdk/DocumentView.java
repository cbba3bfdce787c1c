/*
 * Common handle for a document display: the Android View to place in a layout, a teardown call,
 * and its controller.
 */
package com.lanrobex.sdk;

import android.view.View;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface DocumentView {
	View asView();

	/**
	 * 销毁 DocumentView，DocumentView 相关的资源将被销毁
	 */
	void destroy();
	
	DocumentViewController getController();
}
