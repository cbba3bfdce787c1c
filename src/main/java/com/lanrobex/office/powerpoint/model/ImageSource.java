package com.lanrobex.office.powerpoint.model;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * 图片源
 */
public interface ImageSource extends Serializable {

	/**
	 * 获得图片格式
	 */
	ImageFormat getFormat();

	/**
	 * 打开图片流
	 * 
	 * @return 非空
	 * @throws FileNotFoundException 图片文件或者不存在
	 */
	InputStream openStream() throws FileNotFoundException;

}
