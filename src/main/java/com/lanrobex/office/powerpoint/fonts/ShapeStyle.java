/*
 * Abstract style bound to a theme reference, whose subclasses supply the font resolver, the
 * resolver source and the head, body and tail outlines. The resolver source is built lazily. The
 * first call to getResolver or getCache invokes createResolver and wraps the result in one
 * StyleCache, which both methods then return for the life of the object.
 */
package com.lanrobex.office.powerpoint.fonts;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.FontSource;
import com.lanrobex.office.powerpoint.model.StyleCache;
import com.lanrobex.office.powerpoint.elements.ShapeStyleHolder;
import com.lanrobex.office.powerpoint.elements.ThemeRef;
import com.lanrobex.office.powerpoint.style.Outline;

public abstract class ShapeStyle extends ContextHolder implements FontSource {

	protected ThemeRef					source;
	protected String					name;
	protected ShapeStyleHolder			type;

	private StyleCache cache;

	protected ShapeStyle(PPTContext context, ThemeRef source) {
		super(context);
		this.source = source;
	}

	protected ShapeStyle(PPTContext context, String name, ThemeRef source) {
		this(context, source);
		this.name = name;
	}

	public final ShapeStyleHolder getType() {
		return type;
	}

	public final void setType(ShapeStyleHolder type) {
		this.type = type;
	}

	@Override
	public final ColorScheme getResolver() {
		// 首次调用时才创建缓存
		if (cache == null) {
			// Uses the same lazy creation as getCache, so whichever runs first fixes the cache. A
			// subclass's createResolver must be able to run by then.
			cache = new StyleCache(createResolver());
		}
		return cache;
	}

	public abstract FontResolver getStyle();

	/**
	 * 获得缓存, 首次调用时创建
	 */
	public final StyleCache getCache() {
		if (cache == null) {
			cache = new StyleCache(createResolver());
		}
		return cache;
	}

	/**
	 * 创建解析器
	 */
	protected abstract FontSource createResolver();

	/**
	 * source ref
	 */
	public final ThemeRef getSourceRef() {
		return source;
	}

	public abstract Outline getHeadPart();

	public abstract Outline getBodyPart();
	
	public abstract Outline getTailPart();
}
