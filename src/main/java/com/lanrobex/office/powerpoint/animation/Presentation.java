/*
 * Holds the parsed contents of a presentation root element. createChild creates a handler for each
 * known child, keeps it in a field and returns it for the caller to populate. readAttributes
 * overwrites field defaults only for attributes that are actually present. Any child field left
 * null was not in the input.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.ooxml.parser.drawingml.TextListStyle;
import com.lanrobex.office.powerpoint.parser.XmlElementHandler;

import org.xml.sax.Attributes;

public final class Presentation extends XmlElementHandler {

	/**
	 * Each branch creates a fresh handler, so a child that occurs twice keeps only its last
	 * instance. notesSz is read as a plain Extents, while sldSz gets its own SlideSize handler.
	 * Unrecognised names throw a RuntimeException.
	 */
	@Override
	public final XmlElementHandler createChild(String name) {
		if ("sldMasterIdLst".equals(name)) {
			sldMasterIdList = new SlideMasterIdList();
			return sldMasterIdList;
		}
		else if ("notesMasterIdLst".equals(name)) {
			notesMasterIdList = new NotesMasterIdList();
			return notesMasterIdList;
		}
		else if ("handoutMasterIdLst".equals(name)) {
			handoutMasterIdList = new HandoutMasterIdList();
			return handoutMasterIdList;
		}
		else if ("sldIdLst".equals(name)) {
			sldIdList = new SlideIdList();
			return sldIdList;
		}
		else if ("sldSz".equals(name)) {
			sldSize = new SlideSize();
			return sldSize;
		}
		else if ("notesSz".equals(name)) {
			notesSize = new com.lanrobex.office.powerpoint.drawingml.Extents();
			return notesSize;
		}
		else if ("smartTags".equals(name)) {
			smartTags = new SmartTags();
			return smartTags;
		}
		else if ("embeddedFontLst".equals(name)) {
			embeddedFontList = new EmbeddedFontList();
			return embeddedFontList;
		}
		else if ("custShowLst".equals(name)) {
			customShowList = new CustomShowList();
			return customShowList;
		}
		else if ("photoAlbum".equals(name)) {
			photoAlbum = new PhotoAlbum();
			return photoAlbum;
		}
		else if ("custDataLst".equals(name)) {
			customDataList = new CustomerDataList();
			return customDataList;
		}
		else if ("kinsoku".equals(name)) {
			kinsoku = new Kinsoku();
			return kinsoku;
		}
		else if ("defaultTextStyle".equals(name)) {
			defaultTextStyle = new TextListStyle();
			return defaultTextStyle;
		}
		else if ("modifyVerifier".equals(name)) {
			modifyVerifier = new ModifyVerifier();
			return modifyVerifier;
		}
		else if ("extLst".equals(name)) {
			extensions = new ExtensionList();
			return extensions;
		}
		throw new RuntimeException("Element 'CT_Presentation' sholdn't have child element '" + name + "'!");
	}

	@Override
	public final void readAttributes(Attributes attr) {
		String v;
		// Integer.parseInt throws NumberFormatException on non-numeric text such as "50%". A
		// malformed number therefore stops the reading of every attribute after it.
		if ((v = attr.getValue("serverZoom")) != null) {
			serverZoom = Integer.parseInt(v);
		}
		if ((v = attr.getValue("firstSlideNum")) != null) {
			firstSlideNum = Integer.parseInt(v);
		}
		// Each boolean attribute from here on is true for "true" in any case or for "1"; "0",
		// "false" or any other text gives false.
		if ((v = attr.getValue("showSpecialPlsOnTitleSld")) != null) {
			showSpecialPlsOnTitleSld = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("rtl")) != null) {
			rtl = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("removePersonalInfoOnSave")) != null) {
			removePersonalInfoOnSave = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("compatMode")) != null) {
			compatMode = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("strictFirstAndLastChars")) != null) {
			strictFirstAndLastChars = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("embedTrueTypeFonts")) != null) {
			embedTrueTypeFonts = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("saveSubsetFonts")) != null) {
			saveSubsetFonts = Boolean.parseBoolean(v) || "1".equals(v);
		}
		if ((v = attr.getValue("autoCompressPictures")) != null) {
			autoCompressPictures = Boolean.parseBoolean(v) || "1".equals(v);
		}
		// Parsed as a long, so values up to 9223372036854775807 are held. Long.parseLong also
		// throws NumberFormatException on bad input.
		if ((v = attr.getValue("bookmarkIdSeed")) != null) {
			bookmarkIdSeed = Long.parseLong(v);
		}
	}

	/**
	 * These defaults stand when an attribute is absent, since readAttributes only assigns a field
	 * when it finds the attribute.
	 */
	public int serverZoom = 50000;
	public int firstSlideNum = 1;
	public boolean showSpecialPlsOnTitleSld = true;
	public boolean rtl = false;
	public boolean removePersonalInfoOnSave = false;
	public boolean compatMode = false;
	public boolean strictFirstAndLastChars = true;
	public boolean embedTrueTypeFonts = false;
	public boolean saveSubsetFonts = false;
	public boolean autoCompressPictures = true;
	public long bookmarkIdSeed = 1;
	/**
	 * Child handlers stay null until createChild sees the matching element.
	 */
	public SlideMasterIdList sldMasterIdList;
	public NotesMasterIdList notesMasterIdList;
	public HandoutMasterIdList handoutMasterIdList;
	public SlideIdList sldIdList;
	public SlideSize sldSize;
	public com.lanrobex.office.powerpoint.drawingml.Extents notesSize;
	public SmartTags smartTags;
	public EmbeddedFontList embeddedFontList;
	public CustomShowList customShowList;
	public PhotoAlbum photoAlbum;
	public CustomerDataList customDataList;
	public Kinsoku kinsoku;
	public TextListStyle defaultTextStyle;
	public ModifyVerifier modifyVerifier;
	public ExtensionList extensions;
}
