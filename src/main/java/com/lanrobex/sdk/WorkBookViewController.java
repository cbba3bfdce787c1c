/*
 * Spreadsheet controller contract: combines document and page navigation operations with sheet
 * switching, sheet visibility and name queries, relative scrolling, selected-text retrieval, an
 * internal-copy callback and a print-area setting.
 */
package com.lanrobex.sdk;

import android.graphics.Rect;

import java.util.ArrayList;

import javax.annotation.Nullable;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface WorkBookViewController extends DocumentViewController, PageViewController {
	/**
	 * Set the listener to detect the internal copy of the document.
	 */
	@Nullable
	InternalCopyListener setInternalCopyListener(@Nullable InternalCopyListener listener);

	/**
	 * Sets a print cut rectangle for one page of one sheet, given by index.
	 */
	void setPrintCut(int sheetIndex, int page, Rect rect);

	/**
	 * 改变工作表
	 */
	void changeSheet(int sheetIndex);

	/**
	 * 查看工作表是否隐藏,true隐藏，false显示
	 */
	boolean isSheetHidden(int sheetIndex);

	/**
	 * 获取工作表名字
	 */
	ArrayList<String> getSheetsName();


	/**
	 * 滚动视图
	 */
	void scrollBy(int x, int y);

	/**
	 * 获取选中的文本
	 */
	String getSelectionText();
}
