package com.lanrobex.office.powerpoint;

import com.lanrobex.office.powerpoint.fonts.ImageFile;
import com.lanrobex.office.powerpoint.fonts.StyleItem;
import com.lanrobex.office.powerpoint.fonts.StyleRecord;
import com.lanrobex.office.powerpoint.fonts.ThemeStyle;
import com.lanrobex.office.powerpoint.fonts.Typeface2;
import com.lanrobex.office.powerpoint.style.ShapeTree;
import com.lanrobex.office.powerpoint.style.StyleRegistry;
import com.lanrobex.office.powerpoint.util.Key;

/**
 * Provides synchronized writing access to the objects in a
 * {@link PPTContext}.
 */
public final class PPTSyncWriter {
	
	/**
	 * Create a new {@link PPTSyncWriter} for writing access to the given
	 * {@link PPTContext}.
	 * 
	 * @param context
	 *            provides the Context to write to
	 * @return a {@link PPTSyncWriter} for the given Context
	 */
	public static PPTSyncWriter create(PPTContext context) {
		// Every call makes a new writer, and each write goes through the lock of the given
		// context.
		return new PPTSyncWriter(context);
	}
	
	private PPTContext context;
	
	private PPTSyncWriter(PPTContext context) {
		this.context = context;
	}
	
	/**
	 * @return the PPTContext changes are written to
	 */
	public final PPTContext getContext() {
		// Calls made directly on the returned context take no lock.
		return context;
	}
	
	public final void setShapeTree(ShapeTree shapeTree) {
		// Each write holds context.getLock() for one context call only, so a sequence of writes is
		// not atomic as a whole.
		synchronized (context.getLock()) {
			context.setShapeTree(shapeTree);
		}
	}
	
	public final void addStyle(Typeface2 font) {
		synchronized (context.getLock()) {
			context.addStyle(font);
		}
	}
	
	public final void putObjectByUuid(StyleRegistry styleRegistry) {
		synchronized (context.getLock()) {
			context.putObjectByUuid(styleRegistry);
		}
	}
	
	public final void putMaster(Key ref, ImageFile master) {
		synchronized (context.getLock()) {
			context.putMaster(ref, master);
		}
	}
	
	public final void putNotes(Key ref, StyleRecord notes) {
		synchronized (context.getLock()) {
			context.putNotes(ref, notes);
		}
	}
	
	public final void putLayout(Key ref, StyleItem layout) {
		synchronized (context.getLock()) {
			context.putLayout(ref, layout);
		}
	}
	
	public final void addSlide(ThemeStyle slide) {
		synchronized (context.getLock()) {
			context.addSlide(slide);
		}
	}
	
}
