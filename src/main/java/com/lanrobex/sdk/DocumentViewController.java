package com.lanrobex.sdk;

import android.content.Context;
import android.graphics.Canvas;

import com.lanrobex.office.PageClickListener;
import com.lanrobex.sdk.beta.PrintListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import proguard.annotation.Keep;
import proguard.annotation.KeepPublicClassMemberNames;
import proguard.annotation.KeepPublicClassMembers;

/**
 * These are the controls shared by all document views. PDFController, PresentationController,
 * WordViewController and WorkBookViewController all extend this interface, so a method added here
 * must be implemented for every view type. ProGuard keeps the type and its public member names
 * because callers outside the SDK bind to them by name.
 */
@Keep
@KeepPublicClassMembers
@KeepPublicClassMemberNames
public interface DocumentViewController  {

    /**
     * Each constant holds the option's key string, not a default value. Changing a key string
     * breaks any caller that wrote the literal key instead of using the constant.
     */
    @Keep
    @KeepPublicClassMembers
    @KeepPublicClassMemberNames
    interface Options {
        @Keep
        public static final String OPTIONS_DEFAULT_ENCODING = "OP_ENCODING";
        @Keep
        public static final String OPTIONS_DEFAULT_SCALE = "OP_SCALE";
    }


    /**
     * Check if the document is encrypted or not.
     *
     * @param inputStream The stream of the document.
     * @param closeStream If true, close the given {@link InputStream} before returning.
     * @return Return {@code true} if the document is encrypted, {@code false} otherwise.
     */
    boolean checkEncrypted(InputStream inputStream, boolean closeStream) throws IOException;

    /**
     * Check if the document is encrypted or not.
     *
     * @param inputStream The stream of the document.
     * @param closeStream If true, close the given {@link InputStream} before returning.
     * @param context a Context.
     * @return Return {@code true} if the document is encrypted, {@code false} otherwise.
     */
    boolean checkEncrypted(InputStream inputStream, boolean closeStream, Context context) throws IOException;

    /**
     * Check if the document is encrypted or not.
     *
     * @return Return {@code true} if the document is encrypted, {@code false} otherwise.
     */
    boolean checkEncrypted(File inputFile) throws IOException;

    /**
     * Load the file denoted by the given path name. The {@link LoadListener} provided can then be
     * used to determine when the loading has completed or errored.
     *
     * @param path The path of the file to load.
     * @param loadListener A callback object that implements the
     *                     LoadListener.
     * @see LoadListener
     */
    void loadFile(String path, LoadListener loadListener);

    /**
     * Stop the previous loading of the file.
     */
    void stopLoading();

    /**
     * Set whether or not the edit view is scalable.
     */
    void setPinchZoomEnabled(boolean enabled);

    /**
     * Increase the zoom scale.
     */
    void zoomIn();

    /**
     * Decrease the zoom scale.
     */
    void zoomOut();

    /***
     * Scroll to the bottom of the page.
     */
    void goToBottom();

    /***
     * Scroll to the top of the page.
     */
    void goToTop();

    /**
     * 获取滚动位置
     */
    int getScrollX();

    /**
     * 获取滚动位置
     */
    int getScrollY();

    /**
     * 获取文档中最右边的位置
     */
    int getMaxScrollX();

    /**
     * 获取文档中最底部的位置
     */
    int getMaxScrollY();

    /**
     * 滚动到文档中的指定位置
     */
    void scrollTo(int x, int y, boolean smooth);

    /**
     * 设置背景颜色
     */
    void setBackgroundColor(int color);

    /**
     * 设置页面滚动的监听器
     */
    void setPageScrollListener(PageScrollListener listener);

    /**
     * 设置页面缩放的监听器
     */
    void setPageScaleListener(PageScaleListener listener);

    /**
     * 设置页面点击的监听器
     */
    void setPageClickListener(PageClickListener listener);

    /**
     * 为打印获取页面数
     */
    int getPrintPageCount();
    
    /**
     * 为打印获取页面宽高比，宽/高
     */
    float getPrintPageAspectRatio(int pageIndex);
    
    /**
     * 以指定分辨率，生产打印用的图片
     */
    void printPageAsImages(List<Integer> pageIndices, int printWidth, int printHeight, int printDpi, boolean monochrome, int minimumPngSizeToCompress, File singlePageFileOutputDir, String singlePageFileNamePrefix, PrintListener printListener)
    	throws IOException;

    /**
     * 打印页面
     */
    void printPage(Canvas canvas, int pageIndex, int width, int height);
    
	/**
	 * Listener interface when the page is scrolled.
	 */
	@Keep
	@KeepPublicClassMembers
	@KeepPublicClassMemberNames
	public interface PageScrollListener {
		/**
		 * 当页面滚动到某个位置时就调用
		 * @param type true 表示由用户触发的滚动事件，false 表示由代码触发的滚动事件
		 */
		void onPageScolled(boolean type);
	}

	/**
	 * Page zoom scale change interface.
	 */
	@Keep
	@KeepPublicClassMembers
	@KeepPublicClassMemberNames
	public interface PageScaleListener {
		/**
		 * When the zoom changes, this method will be called.
		 */
		void onPageScaleChanged();
	}
}
