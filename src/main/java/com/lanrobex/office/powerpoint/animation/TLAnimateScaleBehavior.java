/*
 * Parses a scale animation. The zoomContents flag comes from an attribute, and the by, from and to
 * sizes are AnimPoint child elements beside the common behavior data. Any other child raises a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimateScaleBehavior extends ElementHandler {

	/**
	 * Defaults to false and stays false when the attribute is absent.
	 */
	public boolean zoomContents;
	public AnimPoint by;
	public TLCommonBehaviorData behavior;
	public AnimPoint from;
	public AnimPoint to;

	@Override
	public final void readAttributes(Attributes attrs) {
		String zoomContentsStr = attrs.getValue("zoomContents");
		if (zoomContentsStr != null) {
			// "true" in any case, or "1", gives true, and any other present value gives false.
			boolean zoomContentsVal = Boolean.parseBoolean(zoomContentsStr);
			if (!zoomContentsVal) {
				zoomContentsVal = "1".equals(zoomContentsStr);
			}
			this.zoomContents = zoomContentsVal;
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		ElementHandler ret = null;
		if ("cBhvr".equals(localName)) {
			this.behavior = new TLCommonBehaviorData();
			ret = this.behavior;
		} else if ("by".equals(localName)) {
			this.by = new AnimPoint();
			ret = this.by;
		} else if ("from".equals(localName)) {
			this.from = new AnimPoint();
			ret = this.from;
		} else if ("to".equals(localName)) {
			this.to = new AnimPoint();
			ret = this.to;
		} else {
			throw new RuntimeException(new StringBuilder(
					"Element 'CT_TLAnimateScaleBehavior' sholdn't have child element '")
					.append(localName).append("'!").toString());
		}
		return ret;
	}

}
