/*
 * Holds the settings of one ink brush: an id, an optional reference to another brush, and nine
 * property objects for size, color, opacity, tip, raster operation and three flags. Each setting
 * has a no-argument getter and a one-argument setter of the same name; setters store the given
 * value without checks and getters return the stored reference. The constructor sets only id and
 * brushRef, so every property stays null until its setter is called.
 */
package com.lanrobex.office.powerpoint.ink;

import com.lanrobex.office.powerpoint.ink.ext.InkBrushRasterOp;
import com.lanrobex.office.powerpoint.ink.ext.InkBrushTip;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ColorProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.PercentageProperty;
import com.lanrobex.office.powerpoint.properties.WidthProperty;

import javax.annotation.Nullable;

/**
 * 
 * <p>
 * 控制墨迹笔划渲染的一组特定属性的笔刷。
 * </p>
 * 
 * <p>
 * 属性说明:ID――“nameidtoken”'brush'中在其所有语境中都是唯一的。
 * BrushRef――“nameidref”引用另一支笔刷。<br>
 * <br>
 * 子元素描述笔刷的物理特性。<br>
 * 子元素为{BrushWidth、BrushHeight、BrushColor、BrushOpacity、BrushTip、BrushRasterOp、BrushIsAntiAliased、BrushIsFitToCurve、BrushIsIgnorePressure}。<br>
 * </p>
 * 
 * 
 */
public class InkBrush {

	private String id;
	/**
	 * Null when the brush stands alone; the brush it names is not looked up in this class.
	 */
	@Nullable
	private String brushRef;

	private WidthProperty brushWidth;
	/**
	 * Height reuses the WidthProperty type, so both dimensions share one property class.
	 */
	private WidthProperty brushHeight;
	private ColorProperty brushColor;
	private PercentageProperty brushOpacity;
	/**
	 * Tip and raster operation hold enum-valued properties over InkBrushTip and InkBrushRasterOp.
	 */
	private EnumProperty<InkBrushTip> brushTip;
	private EnumProperty<InkBrushRasterOp> brushRasterOp;
	private BooleanProperty brushIsAntiAliased;
	private BooleanProperty brushIsFitToCurve;
	private BooleanProperty brushIsIgnorePressure;

	/**
	 * The id is stored as given; uniqueness among brushes is not checked here.
	 */
	public InkBrush(String id, @Nullable String ref) {
		this.id = id;
		this.brushRef = ref;
	}

	public String ID() {
		return id;
	}

	public void ID(String id) {
		this.id = id;
	}

	public String BrushRef() {
		return brushRef;
	}

	/**
	 * Accepts null, which clears the reference.
	 */
	public void BrushRef(String brushRef) {
		this.brushRef = brushRef;
	}

	/** 笔画宽度属性 */
	public WidthProperty BrushWidth() {
		return brushWidth;
	}

	public void BrushWidth(WidthProperty brushWidth) {
		this.brushWidth = brushWidth;
	}

	/** 笔画高度属性 */
	public WidthProperty BrushHeight() {
		return brushHeight;
	}

	public void BrushHeight(WidthProperty brushHeight) {
		this.brushHeight = brushHeight;
	}

	/** 笔画颜色属性 */
	public ColorProperty BrushColor() {
		return brushColor;
	}

	public void BrushColor(ColorProperty brushColor) {
		this.brushColor = brushColor;
	}

	/** 笔画的不透明度（Alpha 频道） */
	public PercentageProperty BrushOpacity() {
		return brushOpacity;
	}

	public void BrushOpacity(PercentageProperty brushOpacity) {
		this.brushOpacity = brushOpacity;
	}

	/**
	 * 
	 * <p>
	 * 笔尖的类型。
	 * </p>
	 */
	public EnumProperty<InkBrushTip> BrushTip() {
		return brushTip;
	}

	public void BrushTip(EnumProperty<InkBrushTip> brushTip) {
		this.brushTip = brushTip;
	}

	public EnumProperty<InkBrushRasterOp> BrushRasterOp() {
		return brushRasterOp;
	}

	public void BrushRasterOp(EnumProperty<InkBrushRasterOp> brushRasterOp) {
		this.brushRasterOp = brushRasterOp;
	}

	public BooleanProperty BrushIsAntiAliased() {
		return brushIsAntiAliased;
	}

	public void BrushIsAntiAliased(BooleanProperty brushIsAntiAliased) {
		this.brushIsAntiAliased = brushIsAntiAliased;
	}

	public BooleanProperty BrushIsFitToCurve() {
		return brushIsFitToCurve;
	}

	public void BrushIsFitToCurve(BooleanProperty brushIsFitToCurve) {
		this.brushIsFitToCurve = brushIsFitToCurve;
	}

	public BooleanProperty BrushIsIgnorePressure() {
		return brushIsIgnorePressure;
	}

	public void BrushIsIgnorePressure(BooleanProperty brushIsIgnorePressure) {
		this.brushIsIgnorePressure = brushIsIgnorePressure;
	}

}
