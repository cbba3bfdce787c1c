package com.lanrobex.office.powerpoint.view.context;

import android.graphics.Typeface;

import com.lanrobex.office.InternalTypefaceProvider;

import proguard.annotation.Keep;

/**
 * Powerpoint渲染引擎的绘图环境。
 */
public interface GraphicsContext {
	
	/**
	 * 设置缩放比例。
	 * @param scale 缩放比例。
	 */
	@Keep
	public void setScale(float scale);

	/** 获取当前缩放比例。*/
	public float getScale();
	
	/** 获取显示设备的每英寸点数。*/
	public float getDisplayDPI();
	
	/** 获取显示设备X轴的每英寸点数。*/
	public float getDisplayXDPI();
	
	/** 获取显示设备Y轴的每英寸点数。*/
	public float getDisplayYDPI();
	
	/** 获取物理设备的每英寸点数，不会计算scale。*/
	public float getScreenDPI();
	
	/** 获取物理设备X轴的每英寸点数，不会计算scale。*/
	public float getScreenXDPI();
	
	/** 获取物理设备Y轴的每英寸点数，不会计算scale。*/
	public float getScreenYDPI();
	
	/**
	 * 获取EMU转换成像素的转换器
	 * 
	 * @param emus
	 *            EMU的单位数量。
	 * @return 对应的px
	 */
	public float getPixelInEMUS(int emus);

	/**
	 * 获取EMU转换成像素的转换器
	 * 
	 * @param emus
	 *            EMU的单位数量。
	 * @return 对应的px
	 */
	public float getPixelInEMUS(long emus);

	/**
	 * 按物理设备的每英寸点数（不计算scale）将EMU转换成像素。
	 * 
	 * @param emus
	 *            EMU的单位数量。
	 * @return 对应的px
	 */
	public float getScreenPixelInEMUS(int emus);

	/**
	 * 按物理设备的每英寸点数（不计算scale）将EMU转换成像素。
	 * 
	 * @param emus
	 *            EMU的单位数量。
	 * @return 对应的px
	 */
	public float getScreenPixelInEMUS(long emus);

	/**
	 * 获取Point转换成像素.
	 * 
	 * @param point
	 *            要转换的point。
	 * @return 像素数值。
	 */
	public float getPixelInPoint(int point);

	/**
	 * 获取像素转换成EMU。
	 * 
	 * @param px
	 *            像素。需要转换点的像素。
	 * @return EMU值。
	 */
	public int getEMUSInPixel(float px);

        /**
         * Returns the font state used to measure and draw text in this context.
         */
        public Font getFont();

	/**
	 * Font calls getStyle on the result, so implementations must not return null.
	 */
	public Typeface loadTypeface(String typeface);

	/**
	 * AbstractGraphicsContext resolves this by the typeface name.
	 */
	public Typeface loadTypeface(InternalTypefaceProvider.InternalTypeface typeface);

	/**
	 * 获取EMU转换成像素。
	 * 
	 * @deprecated use  {@link #getPixelInEMUS(int)}
	 * @param emus
	 *            EMU的单位数量。
	 * @return 对应的px
	 */
	@Deprecated
	public float getPixelInEMUSExtract(int emus);
	
}
