/*
 * Parses a sound action: a loop flag comes from attributes, and a single snd child is stored in
 * the sound field as a Picture handler. Every other child name throws.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.animation.Picture;

import org.xml.sax.Attributes;

public final class TransitionSoundAction extends XmlElementHandler {
	/**
	 * <b>optional:</b> yes<br>
	 * @default false
	 */
	public boolean loop = false;
	
	/**
	 * <b>a.k.a.:</b> snd<br>
	 */
	public Picture sound;
	
	@Override
	public final void applyAttributes(Attributes attrs) {
		String loop_str = null;
		/**
		 * <b>optional:</b> yes<br>
		 * @default false
		 */
		loop_str = attrs.getValue("loop");
		if (loop_str != null) {
			// "1" or "true" (in any case) turns looping on; other values, such as "0", turn it
			// off.
			loop = Boolean.parseBoolean(loop_str) || "1".equals(loop_str);
		}
	}
	
	@Override
	public final XmlElementHandler openChild(String uri) {
		if ("snd".equals(uri))
		{
			sound = new Picture();
			return sound;
		}
		else throw new RuntimeException("Element 'CT_TransitionStartSoundAction' sholdn't have child element '" + uri + "'!");
	}
}
