package com.lanrobex.office.powerpoint.drawingml.model;

import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Blip extends ElementHandler {
	public String embed;
	public String link;
	/**
	 * Stays "none" unless the element carries a cstate attribute.
	 */
	public String compressionState = "none";
	/**
	 * Each effect kind has its own raw list, so order is kept among effects of one kind but the
	 * interleaving between kinds is not recorded.
	 */
	public List alphaBiLevelEffects = new ArrayList();
	public List alphaCeilingEffects = new ArrayList();
	public List alphaFloorEffects = new ArrayList();
	public List alphaInvEffects = new ArrayList();
	public List alphaModEffects = new ArrayList();
	public List alphaModFixEffects = new ArrayList();
	public List alphaReplEffects = new ArrayList();
	public List biLevelEffects = new ArrayList();
	public List blurEffects = new ArrayList();
	public List clrChangeEffects = new ArrayList();
	public List clrReplEffects = new ArrayList();
	public List duotoneEffects = new ArrayList();
	public List fillOverlayEffects = new ArrayList();
	public List grayscaleEffects = new ArrayList();
	public List hslEffects = new ArrayList();
	public List lumEffects = new ArrayList();
	public List tintEffects = new ArrayList();
	public ExtensionList2 extensionList;

	@Override
	public final void readAttributes(Attributes attributes) {
		// embed and link are looked up by namespace URI plus local name, so they match whatever
		// prefix the document binds to the relationships namespace; absent ones stay null.
		String val = attributes.getValue(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships", "embed");

		if (val != null) {
			this.embed = new String(val);
		}

		val = attributes.getValue(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link");

		if (val != null) {
			this.link = new String(val);
		}

		val = attributes.getValue("cstate");
		if (val != null) {
			this.compressionState = new String(val);
		}
	}

	@Override
	public final ElementHandler createChild(String localName) {
		// Repeated elements of one kind each add a new entry: for example, two blur children leave
		// blurEffects holding two handlers in document order.
		if ("alphaBiLevel".equals(localName)) {
			AlphaBiLevelEffect result = new AlphaBiLevelEffect();
			this.alphaBiLevelEffects.add(result);
			return result;
		}
		if ("alphaCeiling".equals(localName)) {
			AlphaCeilingEffect result = new AlphaCeilingEffect();
			this.alphaCeilingEffects.add(result);
			return result;
		}
		if ("alphaFloor".equals(localName)) {
			AlphaFloorEffect result = new AlphaFloorEffect();
			this.alphaFloorEffects.add(result);
			return result;
		}
		if ("alphaInv".equals(localName)) {
			AlphaInverseEffect result = new AlphaInverseEffect();
			this.alphaInvEffects.add(result);
			return result;
		}
		if ("alphaMod".equals(localName)) {
			AlphaModulateEffect result = new AlphaModulateEffect();
			this.alphaModEffects.add(result);
			return result;
		}
		if ("alphaModFix".equals(localName)) {
			AlphaModulateFixedEffect result = new AlphaModulateFixedEffect();
			this.alphaModFixEffects.add(result);
			return result;
		}
		if ("alphaRepl".equals(localName)) {
			AlphaReplaceEffect result = new AlphaReplaceEffect();
			this.alphaReplEffects.add(result);
			return result;
		}
		if ("biLevel".equals(localName)) {
			BiLevelEffect result = new BiLevelEffect();
			this.biLevelEffects.add(result);
			return result;
		}
		if ("blur".equals(localName)) {
			BlurEffect result = new BlurEffect();
			this.blurEffects.add(result);
			return result;
		}
		if ("clrChange".equals(localName)) {
			ColorChangeEffect result = new ColorChangeEffect();
			this.clrChangeEffects.add(result);
			return result;
		}
		if ("clrRepl".equals(localName)) {
			ColorReplaceEffect result = new ColorReplaceEffect();
			this.clrReplEffects.add(result);
			return result;
		}
		if ("duotone".equals(localName)) {
			DuotoneEffect result = new DuotoneEffect();
			this.duotoneEffects.add(result);
			return result;
		}
		if ("fillOverlay".equals(localName)) {
			FillOverlayEffect result = new FillOverlayEffect();
			this.fillOverlayEffects.add(result);
			return result;
		}
		if ("grayscl".equals(localName)) {
			GrayscaleEffect result = new GrayscaleEffect();
			this.grayscaleEffects.add(result);
			return result;
		}
		if ("hsl".equals(localName)) {
			HSLEffect result = new HSLEffect();
			this.hslEffects.add(result);
			return result;
		}
		if ("lum".equals(localName)) {
			LuminanceEffect result = new LuminanceEffect();
			this.lumEffects.add(result);
			return result;
		}
		if ("tint".equals(localName)) {
			TintEffect result = new TintEffect();
			this.tintEffects.add(result);
			return result;
		}
		// A second extLst replaces the first rather than adding to it.
		if ("extLst".equals(localName)) {
			this.extensionList = new ExtensionList2();
			return this.extensionList;
		}
		// Reached for any name not matched above, including known names spelled with different
		// case, since equals is case-sensitive.
		throw new RuntimeException("Element 'CT_Blip' sholdn't have child element '" + localName + "'!");
	}
}
