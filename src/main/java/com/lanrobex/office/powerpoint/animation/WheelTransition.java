package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class WheelTransition extends XmlElementHandler {
	/**
	 * <b>optional:</b> yes<br>
	 * @default 4L
	 */
	public long spokes = 4L;
	
	@Override
	public final void applyAttributes(Attributes attrs) {
		String spokes_str = null;
		/**
		 * <b>optional:</b> yes<br>
		 * @default 4L
		 */
		spokes_str = attrs.getValue("spokes");
		if (spokes_str != null) {
			// Text that is not a decimal long throws NumberFormatException. There is no range
			// check, so zero or negative counts are kept, and without the attribute spokes stays
			// 4.
			spokes = Long.parseLong(spokes_str);
		}
	}
	
	@Override
	public final XmlElementHandler openChild(String uri) {
		throw new RuntimeException("Element 'CT_WheelTransition' sholdn't have child element '" + uri + "'!");
	}
}
