/*
 * Style that owns its data: a font resolver model plus head, body and tail outlines that start
 * empty and can be replaced through setters. On construction, each instance creates a random-UUID
 * ClassKey. It registers a fresh KeyGenerator under that key in the context's handle registry, so
 * building a record has that registry side effect.
 */
package com.lanrobex.office.powerpoint.fonts;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.FontSource;
import com.lanrobex.office.powerpoint.elements.ThemeRef;
import com.lanrobex.office.powerpoint.style.Outline;
import com.lanrobex.office.powerpoint.util.ClassKey;
import com.lanrobex.office.powerpoint.util.KeyGenerator;

import java.util.UUID;

public class StyleRecord extends StyleBase {

	private FontResolver model;
	private ClassKey key;

	private boolean visible;

	private Outline headPart;
	private Outline bodyPart;
	private Outline tailPart;

	public StyleRecord(PPTContext context, FontResolver model, ThemeRef source) {
		super(context, source);
		init(model);
	}

	public StyleRecord(PPTContext context, FontResolver model, String name, ThemeRef source) {
		super(context, name, source);
		init(model);
	}

	private void init(FontResolver model) {
		this.model = model;
		this.headPart = new Outline();
		this.bodyPart = new Outline();
		this.tailPart = new Outline();
		// 用随机 UUID 生成唯一的键并注册到上下文
		final UUID uuid = UUID.randomUUID();
		this.key = ClassKey.of(StyleRecord.class, uuid.toString());
		// The registry entry is keyed by a ClassKey built from this class and a new UUID, so each
		// record gets its own entry, holding a generator created with 1L.
		this.getContext().getHandleRegistry().put(key, new KeyGenerator(1L));
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.office.powerpoint.fonts.ShapeStyle#createResolver()
	 */
	@Override
	protected final FontSource createResolver() {
		// The model itself is the resolver source, so the cache wraps the same object that
		// getStyle returns.
		return model;
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.office.powerpoint.fonts.ShapeStyle#getStyle()
	 */
	@Override
	public final FontResolver getStyle() {
		return model;
	}

	public final ClassKey getKey() {
		return key;
	}

	/**
	 * @param visible the visible to set
	 */
	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * @param headPart the headPart to set
	 */
	public final void setHeadPart(Outline headPart) {
		// The replacement is stored as given, with no null check, so a later getHeadPart can
		// return null.
		this.headPart = headPart;
	}

	/**
	 * @param bodyPart the bodyPart to set
	 */
	public final void setBodyPart(Outline bodyPart) {
		this.bodyPart = bodyPart;
	}

	/**
	 * @param tailPart the tailPart to set
	 */
	public final void setTailPart(Outline tailPart) {
		this.tailPart = tailPart;
	}

	@Override
	public Outline getHeadPart() {
		return headPart;
	}

	@Override
	public Outline getBodyPart() {
		return bodyPart;
	}

	@Override
	public Outline getTailPart() {
		return tailPart;
	}
}
