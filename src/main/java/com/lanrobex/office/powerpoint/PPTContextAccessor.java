/*
 * Lets code outside the package fill a PPTContext. Each method calls the matching package-private
 * setter or append method while holding the context's sync object, so it runs under the same lock
 * as the context's synchronized getters. Exceptions from the context, such as a duplicate key or a
 * missing parent, propagate and release the lock.
 */
package com.lanrobex.office.powerpoint;

import com.lanrobex.office.powerpoint.model.objects.BlipResource;
import com.lanrobex.office.powerpoint.model.objects.EmbedFontResource;
import com.lanrobex.office.powerpoint.model.objects.Note;
import com.lanrobex.office.powerpoint.model.objects.NoteMaster;
import com.lanrobex.office.powerpoint.model.objects.Slide;
import com.lanrobex.office.powerpoint.model.objects.SlideLayout;
import com.lanrobex.office.powerpoint.model.objects.SlideMaster;
import com.lanrobex.office.powerpoint.properties.PresentationProperties;
import com.lanrobex.office.powerpoint.properties.TableStyleProperties;
import com.lanrobex.office.powerpoint.util.Key;

import javax.annotation.Nonnull;

/**
 * Calls the package-private setters of a PPTContext while holding its sync object.
 * 
 */
public class PPTContextAccessor {
	private PPTContext context;

	/**
	 * Returns a new wrapper on each call; wrappers of one context still share a single lock,
	 * because the lock lives in the context.
	 */
	public static PPTContextAccessor getInstance(PPTContext context) {

		return new PPTContextAccessor(context);

	}

	private PPTContextAccessor(PPTContext context) {
		super();
		this.context = context;
	}

	public PPTContext getPPTContext() {
		return context;
	}

	// -- Presentation Properties.
	public void setPresentationProperties(@Nonnull PresentationProperties props) {
		synchronized (context.getSyncObject()) {
			context.setPresentationProperties(props);
		}
	}

	// -- Embed Typeface.
	public void appendEmbedTypeface(EmbedFontResource font) {
		synchronized (context.getSyncObject()) {
			context.appendEmbedTypeface(font);
		}
	}

	// -- TableStyle
	public void appendTableStyle(TableStyleProperties tableStyle) {
		synchronized (context.getSyncObject()) {
			context.appendTableStyle(tableStyle);
		}

	}

	// -- Blip Resource
	public void appendBlipResource(Key key, BlipResource blip) {
		synchronized (context.getSyncObject()) {
			context.appendBlipResource(key, blip);
		}
	}

	// -- SlideMaster
	public void appendSlideMaster(Key ID, SlideMaster master) {
		synchronized (context.getSyncObject()) {
			context.appendSlideMaster(ID, master);
		}

	}

	// -- SlideLayout
	public void appendSlideLayout(Key ID, SlideLayout layout) {
		synchronized (context.getSyncObject()) {
			context.appendSlideLayout(ID, layout);
		}
	}

	// -- Slide
	public void appendSlide(Slide slide) {
		// Slides must be appended in display order, since getSlide finds them by position.
		synchronized (context.getSyncObject()) {
			context.appendSlide(slide);
		}
	}

	// -- Note
	public void appendNoteMaster(Key ID, NoteMaster noteMaster) {
		synchronized (context.getSyncObject()) {
			context.appendNoteMaster(ID, noteMaster);
		}

	}

	public void appendNote(Key ID, Note note) {
		synchronized (context.getSyncObject()) {
			context.appendNote(ID, note);
		}
	}
}
