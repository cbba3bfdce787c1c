/*
 * Base class for a sheet. It holds an optional name, an optional background, a root shape tree and
 * a color-scheme override built on demand. Subclasses supply the inheritance chain through
 * getColorSchemeReference, getTheme and the three placeholder-style getters. The first colour call
 * wraps that reference in a ColorSchemeOverride and caches it. getShapeByID walks the tree
 * depth-first, descending into group shapes.
 */
package com.lanrobex.office.powerpoint.model.objects;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.ColorSchemeOverride;
import com.lanrobex.office.powerpoint.model.shape.Background;
import com.lanrobex.office.powerpoint.model.shape.GroupShape;
import com.lanrobex.office.powerpoint.model.shape.RootShape;
import com.lanrobex.office.powerpoint.model.shape.Shape;
import com.lanrobex.office.powerpoint.properties.ListProperties;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.ListIterator;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * 带有Background和ShapeTree的类
 */
public abstract class Sheet extends PresentationObject implements ColorScheme.ColorSchemeReference{

	protected String name;
	
	protected Background background;

	protected RootShape shapeTree;
	
	private ColorSchemeOverride colorScheme;

	protected Sheet(@Nonnull PPTContext context, @Nonnull RootShape shapeTree) {
		this(null, context, shapeTree);
	}

	protected Sheet(@Nullable String name, @Nonnull PPTContext context, @Nonnull RootShape shapeTree) {
		super(context);
		this.name = name;
		this.shapeTree = shapeTree;
	}

	@CheckForNull
	public String getName() {
		return name;
	}

	@CheckForNull
	public Background getBackground() {
		return background;
	}

	public void setBackground(Background bg) {
		background = bg;
	}

	/**
	 * 主题颜色
	 * 如果没有实现{@link ColorSchemeOverride}则会自动创建一个
	 */
	@Override
	@Nonnull
	public ColorScheme getColorScheme() {
		// Both getColorScheme and getColorSchemeOverrideMap fill the same cached field, so
		// getColorSchemeReference is called only on the first of them for each sheet.
		if(colorScheme == null) {
			colorScheme = new ColorSchemeOverride(getColorSchemeReference());
		}
		return colorScheme;
	}

	/**
	 * 用于文本属性中的继承
	 */
	@Nonnull
	public abstract Theme getTheme();
	
	public ColorSchemeOverride getColorSchemeOverrideMap() 
	{
		// Same on-demand creation as getColorScheme, but typed as ColorSchemeOverride for callers
		// that need the override map itself.
		if(colorScheme == null) {
			colorScheme = new ColorSchemeOverride(getColorSchemeReference());
		}
		return colorScheme;
	}

	/**
	 * 颜色属性的继承
	 * @return
	 */
	@Nonnull
	protected abstract ColorScheme.ColorSchemeReference getColorSchemeReference();
	
	@Nonnull
	public ListIterator<Shape> listShapeTree() {
		return shapeTree.getChildIterator();
	}

	public RootShape getRootShape() {
		return shapeTree;
	}
	
	/**
	 * 得到shapeTree中指定ID的Shape对象
	 * @param ID
	 * @return
	 */
	@CheckForNull
	public Shape getShapeByID(Key ID) {
		// Starts a new search at the root. ID must be non-null, since equals is called on it.
		ListIterator<Shape> iter = shapeTree.getChildIterator();
		return findShape(iter, ID);
	}
	
	
	@CheckForNull
	private Shape findShape(ListIterator<Shape> iter, Key ID) {
		// Depth-first, pre-order: a shape is tested before its group's children, and the first
		// match wins. If group G holds shape A and a later top-level shape B shares A's ID, A is
		// returned. A group search that returns null lets the scan go on with the next sibling.
		while (iter.hasNext()) {
			Shape shape = iter.next();
			if(ID.equals(shape.getID()))
				return shape;
			
			if(shape instanceof GroupShape) {
				GroupShape groupShape = (GroupShape) shape;
				Shape result = findShape(groupShape.getChildIterator(), ID);
				if(result != null)
					return result;
			}
		}
		return null;
	}
	
	/**
	 * Placeholder text styles; each subclass decides whether they come from itself, from a master,
	 * or are null.
	 */
	public abstract ListProperties getTitlePlaceHolderStyle();
	public abstract ListProperties getBodyPlaceHolderStyle();
	public abstract ListProperties getOtherPlaceHolderStyle();
}
