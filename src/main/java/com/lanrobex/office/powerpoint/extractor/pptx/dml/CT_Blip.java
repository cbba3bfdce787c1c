/*
 * Represents an image reference with its relationship ids, a cstate value and any number of image
 * effects. setAttributes reads the two relationship ids from the relationships namespace and reads
 * cstate by its unqualified name, keeping defaults when they are absent. getHandlerWithSetMember
 * keeps one list per effect kind and appends a new record for each child it sees, so the caller
 * can populate it. extLst is a single field.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Blip extends ElementRecord {
	
	/**
	 * Relationship id for embedded content; stays null when no namespaced embed attribute is
	 * present.
	 */
	public String embed;
	
	/**
	 * Relationship id for linked content; null when absent. Both ids may be set at once, since
	 * nothing checks that only one is used.
	 */
	public String link;
	
	public String cstate;
	
	/**
	 * Each effect kind has its own list, so order is kept within a kind but not across kinds. For
	 * example, alphaMod, blur, alphaMod yields two alphaMod entries and one blur entry, with no
	 * record that blur came between them.
	 */
	public List<CT_AlphaBiLevelEffect> alphaBiLevel;
	
	public List<CT_AlphaCeilingEffect> alphaCeiling;
	
	public List<CT_AlphaFloorEffect> alphaFloor;
	
	public List<CT_AlphaInverseEffect> alphaInv;
	
	public List<CT_AlphaModulateEffect> alphaMod;
	
	public List<CT_AlphaModulateFixedEffect> alphaModFix;
	
	public List<CT_AlphaReplaceEffect> alphaRepl;
	
	public List<CT_BiLevelEffect> biLevel;
	
	public List<CT_BlurEffect> blur;
	
	public List<CT_ColorChangeEffect> clrChange;
	
	public List<CT_ColorReplaceEffect> clrRepl;
	
	public List<CT_DuotoneEffect> duotone;
	
	public List<CT_FillOverlayEffect> fillOverlay;
	
	public List<CT_GrayscaleEffect> grayscl;
	
	public List<CT_HSLEffect> hsl;
	
	public List<CT_LuminanceEffect> lum;
	
	public List<CT_TintEffect> tint;
	
	public CT_OfficeArtExtensionList extLst;
	
	/**
	 * Every list is created empty here, so a blip with no effect children still has non-null,
	 * empty lists. cstate defaults to none.
	 */
	public CT_Blip() {
		this.alphaBiLevel = new ArrayList<CT_AlphaBiLevelEffect>();
		this.alphaCeiling = new ArrayList<CT_AlphaCeilingEffect>();
		this.alphaFloor = new ArrayList<CT_AlphaFloorEffect>();
		this.alphaInv = new ArrayList<CT_AlphaInverseEffect>();
		this.alphaMod = new ArrayList<CT_AlphaModulateEffect>();
		this.alphaModFix = new ArrayList<CT_AlphaModulateFixedEffect>();
		this.alphaRepl = new ArrayList<CT_AlphaReplaceEffect>();
		this.biLevel = new ArrayList<CT_BiLevelEffect>();
		this.blur = new ArrayList<CT_BlurEffect>();
		this.clrChange = new ArrayList<CT_ColorChangeEffect>();
		this.clrRepl = new ArrayList<CT_ColorReplaceEffect>();
		this.duotone = new ArrayList<CT_DuotoneEffect>();
		this.fillOverlay = new ArrayList<CT_FillOverlayEffect>();
		this.grayscl = new ArrayList<CT_GrayscaleEffect>();
		this.hsl = new ArrayList<CT_HSLEffect>();
		this.lum = new ArrayList<CT_LuminanceEffect>();
		this.tint = new ArrayList<CT_TintEffect>();
		this.cstate = "none";
	}
	
	public void setAttributes(Attributes attributes) throws SAXException {
		String tmp = null;
		// The two-argument getValue matches by namespace URI and local name, so an embed attribute
		// without the relationships namespace is not picked up.
		tmp = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "embed");
		if (tmp != null) {
			this.embed = new String(tmp);
		}
		tmp = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link");
		if (tmp != null) {
			this.link = new String(tmp);
		}
		// cstate is looked up by its unqualified name, unlike the two ids above.
		tmp = attributes.getValue("cstate");
		if (tmp != null) {
			this.cstate = new String(tmp);
		}
	}
	
	/**
	 * Dispatches on the child's name. Each effect branch creates a record, appends it to the list
	 * for its kind and returns it, so repeated children accumulate rather than replace one
	 * another.
	 */
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("alphaBiLevel".equals(name)) {
			CT_AlphaBiLevelEffect tmp = new CT_AlphaBiLevelEffect();
			alphaBiLevel.add(tmp);
			return tmp;
		} else if ("alphaCeiling".equals(name)) {
			CT_AlphaCeilingEffect tmp = new CT_AlphaCeilingEffect();
			alphaCeiling.add(tmp);
			return tmp;
		}  else if ("alphaFloor".equals(name)) {
		    CT_AlphaFloorEffect tmp = new CT_AlphaFloorEffect();
			alphaFloor.add(tmp);
			return tmp;
		}  else if ("alphaInv".equals(name)) {
		    CT_AlphaInverseEffect tmp = new CT_AlphaInverseEffect();
			alphaInv.add(tmp);
			return tmp;
		}  else if ("alphaMod".equals(name)) {
		    CT_AlphaModulateEffect tmp = new CT_AlphaModulateEffect();
			alphaMod.add(tmp);
			return tmp;
		}  else if ("alphaModFix".equals(name)) {
		    CT_AlphaModulateFixedEffect tmp = new CT_AlphaModulateFixedEffect();
			alphaModFix.add(tmp);
			return tmp;
		}  else if ("alphaRepl".equals(name)) {
		    CT_AlphaReplaceEffect tmp = new CT_AlphaReplaceEffect();
			alphaRepl.add(tmp);
			return tmp;
		}  else if ("biLevel".equals(name)) {
		    CT_BiLevelEffect tmp = new CT_BiLevelEffect();
			biLevel.add(tmp);
			return tmp;
		}  else if ("blur".equals(name)) {
		    CT_BlurEffect tmp = new CT_BlurEffect();
			blur.add(tmp);
			return tmp;
		}  else if ("clrChange".equals(name)) {
		    CT_ColorChangeEffect tmp = new CT_ColorChangeEffect();
			clrChange.add(tmp);
			return tmp;
		}  else if ("clrRepl".equals(name)) {
		    CT_ColorReplaceEffect tmp = new CT_ColorReplaceEffect();
			clrRepl.add(tmp);
			return tmp;
		}  else if ("duotone".equals(name)) {
		    CT_DuotoneEffect tmp = new CT_DuotoneEffect();
			duotone.add(tmp);
			return tmp;
		}  else if ("fillOverlay".equals(name)) {
		    CT_FillOverlayEffect tmp = new CT_FillOverlayEffect();
			fillOverlay.add(tmp);
			return tmp;
		}  else if ("grayscl".equals(name)) {
		    CT_GrayscaleEffect tmp = new CT_GrayscaleEffect();
			grayscl.add(tmp);
			return tmp;
		}  else if ("hsl".equals(name)) {
		    CT_HSLEffect tmp = new CT_HSLEffect();
			hsl.add(tmp);
			return tmp;
		}  else if ("lum".equals(name)) {
		    CT_LuminanceEffect tmp = new CT_LuminanceEffect();
			lum.add(tmp);
			return tmp;
		}  else if ("tint".equals(name)) {
		    CT_TintEffect tmp = new CT_TintEffect();
			tint.add(tmp);
			return tmp;
		}  else if ("extLst".equals(name)) {
		    // extLst is single-valued: a second extLst replaces the first.
		    extLst = new CT_OfficeArtExtensionList();
			return extLst;
		} else {
			// Any other child name throws an unchecked exception.
			throw new RuntimeException("Element 'CT_Blip' sholdn't have child element '" + name + "'!");
		}
	}
	
}
