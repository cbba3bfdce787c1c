/*
 * Holds the twelve theme colors of an optionally named color scheme and maps each ColorSchemeEnum
 * slot to its stored property, so scheme-based colors can resolve against it. Setters fill the
 * slots one at a time. A slot left unset resolves to a transparent color, never to null.
 */
package com.lanrobex.office.wio.docmodel.color;

import java.io.Serializable;

import javax.annotation.CheckForNull;

/**
 * 颜色方案的实现。
 */
public class ColorSchemeImpl implements ColorScheme , Serializable
{
	private static final long serialVersionUID = 6739674379317273735L;
	
	/**
	 * Null when the scheme is built with the no-argument constructor, which is why getSchemeName
	 * is marked CheckForNull.
	 */
	private String schemeName;
	private ColorPropertyExt dk1;
	private ColorPropertyExt dk2;
	private ColorPropertyExt lt1;
	private ColorPropertyExt lt2;
	private ColorPropertyExt accent1;
	private ColorPropertyExt accent2;
	private ColorPropertyExt accent3;
	private ColorPropertyExt accent4;
	private ColorPropertyExt accent5;
	private ColorPropertyExt accent6;
	private ColorPropertyExt hyperlink;
	private ColorPropertyExt folHyperlink;
	/**
	 * Leaves the name and every slot null, so each lookup yields TRANSPARENT (or DARK for text and
	 * style colors) until setters run.
	 */
	public ColorSchemeImpl()
	{

	}

	public ColorSchemeImpl(String name)
	{
		schemeName = name;
	}

	@CheckForNull
	public String getSchemeName()
	{
		return schemeName;
	}

	@Override
	public ColorPropertyExt getSchemeColor(ColorSchemeEnum colorIndex)
	{
		// The switch maps each slot enum to its field; text and style colors are not stored here.
		// A null colorIndex throws NullPointerException from the switch.
		ColorPropertyExt ret = null;
		switch (colorIndex)
		{
		case Accent1:
			ret = accent1;
			break;
		case Accent2:
			ret = accent2;
			break;
		case Accent3:
			ret = accent3;
			break;
		case Accent4:
			ret = accent4;
			break;
		case Accent5:
			ret = accent5;
			break;
		case Accent6:
			ret = accent6;
			break;
		case Light1:
			ret = lt1;
			break;
		case Light2:
			ret = lt2;
			break;
		case Dark1:
			ret = dk1;
			break;
		case Dark2:
			ret = dk2;
			break;
		case HyperlinkFollowed:
			ret = folHyperlink;
			break;
		case Hyperlink:
			ret = hyperlink;
			break;
		// StyleColor has no break and falls through to TextColor, so both return the opaque black
		// DARK.
		case StyleColor:
			// TODO 如果样式与实际文本色彩不同，此处需要将差异应用上
		case TextColor:
			ret = ColorPropertyExt.DARK;
			break;
		default:
			break;
		}
		// Unset slots and enum values not listed above fall back to TRANSPARENT, so callers never
		// receive null.
		if(ret == null)
			ret = ColorPropertyExt.TRANSPARENT;
		return ret;
	}

	/**
	 * 设置dk1。
	 * 
	 * @param dk1
	 *            暗1。
	 */
	public void setDark1(ColorPropertyExt dk1)
	{
		// Passing null clears the slot, which then resolves to TRANSPARENT.
		this.dk1 = dk1;
	}

	/**
	 * 设置dk2。
	 * 
	 * @param dk2
	 *            暗2。
	 */
	public void setDark2(ColorPropertyExt dk2)
	{
		this.dk2 = dk2;
	}

	/**
	 * 设置lt1。
	 * 
	 * @param lt1
	 *            亮1。
	 */
	public void setLight1(ColorPropertyExt lt1)
	{
		this.lt1 = lt1;
	}

	/**
	 * 设置lt2。
	 * 
	 * @param lt2
	 *            亮2。
	 */
	public void setLight2(ColorPropertyExt lt2)
	{
		this.lt2 = lt2;
	}

	/**
	 * 设置accent1。
	 * 
	 * @param accent1
	 *            accent1。
	 */
	public void setAccent1(ColorPropertyExt accent1)
	{
		this.accent1 = accent1;
	}

	/**
	 * 设置accent2。
	 * 
	 * @param accent2
	 *            accent2。
	 */
	public void setAccent2(ColorPropertyExt accent2)
	{
		this.accent2 = accent2;
	}

	/**
	 * 设置accent3。
	 * 
	 * @param accent3
	 *            accent3。
	 */
	public void setAccent3(ColorPropertyExt accent3)
	{
		this.accent3 = accent3;
	}

	/**
	 * 设置accent4。
	 * 
	 * @param accent4
	 *            accent4。
	 */
	public void setAccent4(ColorPropertyExt accent4)
	{
		this.accent4 = accent4;
	}

	/**
	 * 设置accent5。
	 * 
	 * @param accent5
	 *            accent5。
	 */
	public void setAccent5(ColorPropertyExt accent5)
	{
		this.accent5 = accent5;
	}

	/**
	 * 设置accent6。
	 * 
	 * @param accent6
	 *            accent6。
	 */
	public void setAccent6(ColorPropertyExt accent6)
	{
		this.accent6 = accent6;
	}

	/**
	 * 设置hyperlink。
	 * 
	 * @param hyperlink
	 *            hyperlink。
	 */
	public void setHyperlink(ColorPropertyExt hyperlink)
	{
		this.hyperlink = hyperlink;
	}

	/**
	 * 设置folHyperlink。
	 * 
	 * @param folHyperlink
	 *            folHyperlink。
	 */
	public void setHyperlinkFollowed(ColorPropertyExt folHyperlink)
	{
		this.folHyperlink = folHyperlink;
	}
}
