/*
 * Holds a run's vertical font measurements (top, ascent, descent, bottom, leading) as positive
 * distances, plus the measured width of "x". Instances come either from a text paint or from a
 * fixed height for inline objects. A line's metrics are built by calling enlarge with each run's
 * metrics, and textHeight then sums the result.
 */
package com.lanrobex.office.word.rendering.paragraph;

import android.graphics.Paint;

import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.rendering.TextPaint;

/**
 * 封装文本度量相关的各个尺寸。
 * 
 * 
 */
public class TextMetrics implements Cloneable {
	public int top;
	public int ascent;
	public int descent;
	public int bottom;
	public int leading;

	/**
	 * 字母 x 的测量宽度
	 */
	public int xheight;

	/**
	 * 根据文本画笔中指定的参数构造对象
	 * 
	 * @param p
	 * @return
	 */
	
	public static TextMetrics fromPaint(TextPaint p) {

		// 记录原始的字体大小
		float originTextSize = p.getTextSize();

		// 修改字体大小为原始字体大小
		if (p.useOriginalSize) {
			int t = p.rawTextSize;
			p.setTextSize(UnitUtils.textSizeToPixels(t));
		}

		Paint.FontMetricsInt metricsInt = p.getFontMetricsInt();

		// Android reports top and ascent as negative offsets above the baseline, so abs turns
		// every value into a positive distance.
		int top = Math.abs(metricsInt.top);
		int ascent = Math.abs(metricsInt.ascent);
		int descent = Math.abs(metricsInt.descent);
		int bottom = Math.abs(metricsInt.bottom);
		int leading = Math.abs(metricsInt.leading);

		// 恢复原始字体大小
		if (p.useOriginalSize) {
			p.setTextSize(originTextSize);
		}

		// The size was already restored above, so xheight always uses the paint's current size,
		// even when useOriginalSize is set.
		int xheight = (int) p.measureText("x", 0, 1);
		TextMetrics z = new TextMetrics(top, ascent, descent, bottom, leading,
				xheight);
		return z;
	}

	public static TextMetrics fromImage(int inlineHeight) {
		// Only top and ascent carry the height, so textHeight yields exactly inlineHeight: 40
		// gives 40 + 0 + 0.
		TextMetrics z = new TextMetrics(inlineHeight, inlineHeight, 0, 0, 0, 0);
		return z;
	}

	public static TextMetrics fromGeometry(int height) {
		return fromImage(height);
	}

	public static TextMetrics make(int height) {
		return fromImage(height);
	}

	private TextMetrics(int top, int ascent, int descent, int bottom,
			int leading, int xheight) {
		this.top = top;
		this.ascent = ascent;
		this.descent = descent;
		this.bottom = bottom;
		this.leading = leading;
		this.xheight = xheight;
	}

	/**
	 * 将当前的行高与指定的行高合并，得到新的行高。
	 * 
	 * @param tm
	 *            指定的行高
	 */
	public void enlarge(TextMetrics tm) {
		// Field-wise maximum, not a sum: merging top 12 with top 15 keeps 15.
		top = Math.max(top, tm.top);
		ascent = Math.max(ascent, tm.ascent);
		descent = Math.max(descent, tm.descent);
		bottom = Math.max(bottom, tm.bottom);
		leading = Math.max(leading, tm.leading);
		xheight = Math.max(xheight, tm.xheight);
	}

	@Override
	public TextMetrics clone() {
		TextMetrics c = null;
		try {
			// Every field is an int, so the shallow copy shares no state with the original.
			c = (TextMetrics) super.clone();
		} catch (CloneNotSupportedException e) {
			// This should always succeed
		}
		return c;
	}

	
	public int textHeight() {
		// Ascent and descent are not counted in this total.
		return top + bottom + leading;
	}

	@Override
	
	public String toString() {
		return String
				.format("TextMetrics [top=%s, ascent=%s, descent=%s, bottom=%s, leading=%s, xheight=%s]",
						top, ascent, descent, bottom, leading, xheight);
	}
}
