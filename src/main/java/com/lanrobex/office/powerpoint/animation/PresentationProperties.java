/*
 * Collects presentation-wide settings from child elements only, so readAttributes is empty.
 * childElement turns htmlPubPr, webPr, prnPr, showPr, clrMru and extLst into new handlers kept in
 * fields. Fields for absent children stay null, and a repeated child replaces the earlier handler.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.model.ColorMru;
import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Presentation-Wide Properties
 * 
 */
public final class PresentationProperties extends ElementHandler {
	/* 0 */
	public HtmlPublishProperties htmlPublishProperties;
	/* 1 */
	public WebProperties webProperties;
	/* 2 */
	public PrintProperties printProperties;
	/* 3 */
	public ShowProperties showProperties;
	/* 4 */
	public ColorMru colorMruList;
	/* 5 */
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler childElement(String localName) {
		if ("htmlPubPr".equals(localName)) {
			htmlPublishProperties = new HtmlPublishProperties();
			return htmlPublishProperties;
		} else {
			if ("webPr".equals(localName)) {
				webProperties = new WebProperties();
				return webProperties;
			} else {
				if ("prnPr".equals(localName)) {
					// prnPr is handled by PrintProperties, whose readAttributes reads the print
					// flags and options.
					printProperties = new PrintProperties();
					return printProperties;
				} else {
					if ("showPr".equals(localName)) {
						showProperties = new ShowProperties();
						return showProperties;
					} else {
						if ("clrMru".equals(localName)) {
							// clrMru is read by ColorMru from the drawing model package.
							colorMruList = new ColorMru();
							return colorMruList;
						} else {
							if ("extLst".equals(localName)) {
								extensionList = new ExtensionList();
								return extensionList;
							} else {
								// Any other name throws a RuntimeException that includes it.
								throw new RuntimeException(
										"Element 'CT_PresentationProperties' sholdn't have child element '"
												+ localName + "'!");
							}
						}
					}
				}
			}
		}
	}

}
