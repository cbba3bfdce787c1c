/*
 * Parses an effect animation. The transition, filter and prLst attributes are kept as raw strings,
 * the common behavior data goes to behavior, and the progress child becomes a TLAnimVariant. Any
 * other child raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimateEffectBehavior extends ElementHandler {

	public TLAnimVariant progress;
	public String transition;
	public String filter;
	public String propertyList;
	public TLCommonBehaviorData behavior;

	@Override
	public final void readAttributes(Attributes attrs) {
		String transitionStr = attrs.getValue("transition");
		if (transitionStr != null) {
			this.transition = new String(transitionStr);
		}
		String filterStr = attrs.getValue("filter");
		if (filterStr != null) {
			this.filter = new String(filterStr);
		}
		// The property list is stored as one unparsed string, not split into entries.
		String propLstStr = attrs.getValue("prLst");
		if (propLstStr != null) {
			this.propertyList = new String(propLstStr);
		}
	}

	@Override
	public final ElementHandler childElement(String localName) {
		ElementHandler ret = null;
		if ("cBhvr".equals(localName)) {
			this.behavior = new TLCommonBehaviorData();
			ret = this.behavior;
		} else if ("progress".equals(localName)) {
			this.progress = new TLAnimVariant();
			ret = this.progress;
		} else {
			throw new RuntimeException(new StringBuilder(
					"Element 'CT_TLAnimateEffectBehavior' sholdn't have child element '")
					.append(localName).append("'!").toString());
		}
		return ret;
	}

}
