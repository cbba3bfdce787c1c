package com.lanrobex.office.OOXML.DrawML;

import com.lanrobex.office.OOXML.DrawML.handlers.ILineChoiceConsumer;
import com.lanrobex.office.OOXML.DrawML.handlers.shapeFills.IFillChoiceConsumer;
import com.lanrobex.office.OOXML.DrawML.handlers.text.CharProperties;
import com.lanrobex.office.OOXML.DrawML.handlers.text.ParagraphProperties;
import com.lanrobex.office.OOXML.DrawML.theme.DrawMLTheme;
import com.lanrobex.office.OOXML.DrawML.theme.FillProperties;
import com.lanrobex.office.OOXML.DrawML.theme.LineProperties;
import com.lanrobex.office.awt.Color;

import java.util.Vector;

/**
 * Collects what the shape property handlers (spPr and its children) read about one shape: type
 * and geometry, position and size, rotation and flips, fill and outline, and its text settings.
 */
public class ShapeBuilder implements IFillChoiceConsumer, ILineChoiceConsumer {

	protected DrawMLTheme _theme;
	protected TextBuilder _textBuilder;

	/** OfficeArt shape type (see DrawMlShapeTypes); 0 for a custom geometry. */
	protected int _shapeType;
	protected Vector<String> _adjNames;
	protected Vector<String> _adjValues;
	protected Vector<String> _guideNames;
	protected Vector<String> _guideFormulas;
	protected PathDescriptor _path;

	/** off and ext in the units UnitConverter.EMUToMaterDpi gives; chOff and chExt as read. */
	protected int _x, _y, _width, _height;
	protected int _childX, _childY, _childWidth, _childHeight;
	protected int _rotation;
	protected boolean _flipH, _flipV;

	protected FillProperties _fill;
	protected LineProperties _line;

	public ShapeBuilder(DrawMLTheme theme) {
		_theme = theme;
		_textBuilder = new TextBuilder(theme);
	}

	@Override
	public DrawMLTheme getTheme() {
		return _theme;
	}

	public TextBuilder getTextBuilder() {
		return _textBuilder;
	}

	public void setShapeType(int shapeType) {
		_shapeType = shapeType;
	}

	/**
	 * Adjust values (avLst) as parallel lists: the i-th name goes with the i-th formula.
	 */
	public void setAdjValues(Vector<String> names, Vector<String> formulas) {
		_adjNames = names;
		_adjValues = formulas;
	}

	public void setShapeGuides(Vector<String> names, Vector<String> formulas) {
		_guideNames = names;
		_guideFormulas = formulas;
	}

	public void setPath(PathDescriptor path) {
		_path = path;
	}

	public void setShapeTopLeftPoint(int x, int y) {
		_x = x;
		_y = y;
	}

	public void setShapeSize(int width, int height) {
		_width = width;
		_height = height;
	}

	public void setChildsTopLeftPoint(int x, int y) {
		_childX = x;
		_childY = y;
	}

	public void setChildsSize(int width, int height) {
		_childWidth = width;
		_childHeight = height;
	}

	public void setRotation(int rotation) {
		_rotation = rotation;
	}

	public void setHFlip(boolean flip) {
		_flipH = flip;
	}

	public void setVFlip(boolean flip) {
		_flipV = flip;
	}

	/**
	 * The last fill choice read wins.
	 */
	@Override
	public void consumeFill(FillProperties fill) {
		_fill = fill;
	}

	@Override
	public void consumeLine(LineProperties line) {
		_line = line;
	}

	/**
	 * Typeface of the first list level's default run properties; a theme font reference
	 * (minor..., major...) gives the theme's font. Null when none is set.
	 */
	public String getDefaultFont() {
		CharProperties chars = getDefaultCharProperties();
		if (chars == null) {
			return null;
		}
		String font = _theme != null ? _theme.getFontName(chars.fontTypeface) : null;
		return font != null ? font : chars.fontTypeface;
	}

	public Color getDefaultFontColor() {
		CharProperties chars = getDefaultCharProperties();
		return chars != null ? chars.textColor : null;
	}

	private CharProperties getDefaultCharProperties() {
		ParagraphProperties first = _textBuilder.getDefaultProperties()[0];
		return first != null ? first.defaultCharProperties : null;
	}
}
