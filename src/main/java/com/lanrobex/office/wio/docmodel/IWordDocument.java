/*
 * Whole-document model. It addresses fonts, styles, lists, images, shapes and themes by index or
 * ID, and holds the editable main text plus indexed text parts for text boxes, comments, notes,
 * headers and footers. It also covers the open password, close modes and undo/redo grouping.
 * TxtExporter reads the main text through getMainText, checks getPasswordToOpen for null, and
 * handles copied images by index through getImage, releaseImage and replaceImageSource.
 */
package com.lanrobex.office.wio.docmodel;

import com.lanrobex.office.undoredo.CombinedUndoCommand;
import com.lanrobex.office.undoredo.UndoCommand;
import com.lanrobex.office.wio.docmodel.properties.ElementProperties;
import com.lanrobex.office.wio.docmodel.style.Styles;
import com.lanrobex.office.wio.docmodel.style.Theme;
import com.lanrobex.office.word.content.Shape;

import java.io.IOException;
import java.util.Map;

public interface IWordDocument {

	/** Close modes */
	public static final int DISCARD_CHANGES = 0, SAVE_CHANGES = 1,
			DONT_SAVE_CHANGES = 2;

	/** Busy flag values */
	public static final int BUSY_WRITE = 1, BUSY_READ = 2,
			BUSY_READ_WRITE = BUSY_WRITE | BUSY_READ;

	ElementProperties getDocumentProperties();
    public String getPasswordToOpen();
    public void setPasswordToOpen(String pwd) throws IOException;
    /**
     * 插入一张图片到文档中
     *
     * @param imageFile 待插入的图片
     * @return 返回插入图片的位置
     */
	public int insertImage(ImageSource imageFile);

    /**
     * 获取图片数量
     * @return 图片数量
     */
	public int getNumImages();

    /**
     * 获取选定图片，调用者必须调用{@linkplain #releaseImage(int) releaseImage}来释放
     * @param index 所选图片索引
     * @return 返回ImageSource对象
     *
     * @see #releaseImage(int)
     */
	public ImageSource getImage(int index);

	public int getImagesCount();

	/**
	 * 释放选定索引的图片内容
	 *
	 * @param index 选定图片索引
	 */
	void releaseImage(int index);

	int getNumFonts();

	ElementProperties getFont(int fontIndex);

	String[] getAllFonts();

	public int addFont(ElementProperties fontProperties);

	int getFontId(String fontName);

	String getFontName(int fontId);

	/**
	 * 获取样式列表
	 *
	 * @return 样式列表
	 */
	public Styles getStyles();

	public IEditableTextDocument getMainText();

	public IIndexedEditableTextDocument getTextBoxesText();

	public IIndexedEditableTextDocument getCommentsText();

	public IIndexedEditableTextDocument getFootnotesText();

	public IIndexedEditableTextDocument getEndnotesText();

	public IIndexedEditableTextDocument getHeadersText();

	public IIndexedEditableTextDocument getFootersText();

    /**
     * 获取列表的数目
     * @return 列表数目
     */
	public int getListCount();

    /**
     * 获取选定的列表属性
     * @param listID  列表Id
     * @return  列表属性
     */
	public ElementProperties getListProperties(int listID);

    /**
     * 创建列表
     *
     * @param props 创建列表所需要的属性
     * @return 列表ID
     */
	public int createList(ElementProperties props);

    /**
     * 设置文档属性
     *
     * @param props 新的属性
     */
	public void setDocumentProperties(ElementProperties props);

	public boolean isEditable();

	public boolean isLoadedOk();

    public boolean isModified();
    
    public void close(int closeMode) throws java.io.IOException;

	/**
	 * Handed to beginUndoCommand(IIncrementalEditor).
	 */
	public interface IIncrementalEditor {
        /**
         * 停止增量的变化
         */
		public void stopIncrementalEditing();
	}

    /**
     * 开始撤销命令
     */
	public void beginUndoCommand();

    /**
     * 开始撤销命令
     * @param incrementalEditor 待处理的IncrementalEditor
     */
	public void beginUndoCommand(IIncrementalEditor incrementalEditor);

    /**
     * 结束撤销命令
     *
     * @return 合并的撤销命令
     */
	public CombinedUndoCommand endUndoCommand();

    /**
     * 撤销上一步操作
     */
	void undo();

    /**
     * 重做下一步操作
     */
	void redo();

	public boolean canUndo();

    /**
     * @return 如果可以重做则返回true，否则返回false
     */
	public boolean canRedo();

	public void beginUndoCommandIncrement();

    /**
     * 停止增量的变化
     */
	public void stopIncrementalEditing();

	public void endUndoCommandIncrement();

	public void documentSaved();

	public int insertShape(Shape s);

	public int getShapesCount();

	public Shape getShape(int index);

    /**
     * 将某个imageSource的对象替换指定imageSource
     *
     * @param imageSource 用于替换的对象
     * @param index 待被替换的对象索引
     */
	public void replaceImageSource(int index, ImageSource imageSource);

	public Map<String, Short> getShapeTypes();

	public int getThemesCount();

	public Theme getTheme(int themeID);

	public int addTheme(Theme theme);

	public void addToUndoCommand(UndoCommand undoCmd);

}
