/*
 * Root record of a presentation part. setAttributes reads eleven attributes (two ints, eight
 * booleans and one long), each replacing its default only when present. getHandlerWithSetMember
 * routes fifteen child names to new records stored in matching fields; these come from this
 * package except notesSz and defaultTextStyle, which use dml types. An unknown child name throws,
 * so the record accepts only the listed children.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_PositiveSize2D;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextListStyle;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Presentation extends ElementRecord {
	
	/**
	 * serverZoom
	 */
	public int serverZoom = 50000;
	
	/**
	 * firstSlideNum
	 */
	public int firstSlideNum = 1;
	
	/**
	 * showSpecialPlsOnTitleSld
	 */
	public boolean showSpecialPlsOnTitleSld = true;
	
	/**
	 * rtl
	 */
	public boolean rtl = false;
	
	/**
	 * removePersonalInfoOnSave
	 */
	public boolean removePersonalInfoOnSave = false;
	
	/**
	 * compatMode
	 */
	public boolean compatMode = false;
	
	/**
	 * strictFirstAndLastChars
	 */
	public boolean strictFirstAndLastChars = true;
	
	/**
	 * embedTrueTypeFonts
	 */
	public boolean embedTrueTypeFonts = false;
	
	/**
	 * saveSubsetFonts
	 */
	public boolean saveSubsetFonts = false;
	
	/**
	 * autoCompressPictures
	 */
	public boolean autoCompressPictures = true;
	
	/**
	 * bookmarkIdSeed
	 */
	public long bookmarkIdSeed = 1;
	

	



	/**
	 * Each field stays null until its child element appears; the fields are filled in whatever
	 * order the children arrive, and a repeated name replaces the earlier record.
	 */
	public CT_SlideMasterIdList  sldMasterIdLst;
	public CT_NotesMasterIdList  notesMasterIdLst;
	public CT_HandoutMasterIdList  handoutMasterIdLst;
	public CT_SlideIdList  sldIdLst;
	public CT_SlideSize  sldSz;
	/**
	 * notesSz reuses the generic dml size type, while sldSz has its own CT_SlideSize.
	 */
	public CT_PositiveSize2D  notesSz;
	public CT_SmartTags  smartTags;
	public CT_EmbeddedFontList  embeddedFontLst;
	public CT_CustomShowList  custShowLst;
	public CT_PhotoAlbum  photoAlbum;
	public CT_CustomerDataList  custDataLst;
	public CT_Kinsoku  kinsoku;
	public CT_TextListStyle  defaultTextStyle;
	public CT_ModifyVerifier  modifyVerifier;
	public CT_ExtensionList  extLst;

	@Override
	public void setAttributes(Attributes attrs) throws SAXException {

		// serverZoom
		String tmp_serverZoom = null;
		tmp_serverZoom = attrs.getValue("serverZoom");
		if(tmp_serverZoom != null ){
			// Integer.parseInt needs plain decimal text within int range. "50000" gives 50000, but
			// "50%", an empty string or a value beyond 2147483647 throws NumberFormatException and
			// leaves setAttributes before the later attributes are read.
			this.serverZoom = Integer.parseInt(tmp_serverZoom);
		}
		
		// firstSlideNum
		String tmp_firstSlideNum = null;
		tmp_firstSlideNum = attrs.getValue("firstSlideNum");
		if(tmp_firstSlideNum != null ){
			// Follows the same parse rules as serverZoom; without the attribute, numbering stays
			// at the default of 1.
			this.firstSlideNum = Integer.parseInt(tmp_firstSlideNum);
		}
		
		// showSpecialPlsOnTitleSld
		String tmp_showSpecialPlsOnTitleSld = null;
		tmp_showSpecialPlsOnTitleSld = attrs.getValue("showSpecialPlsOnTitleSld");
		if(tmp_showSpecialPlsOnTitleSld != null ){
			// This flag, strictFirstAndLastChars and autoCompressPictures default to true, so an
			// explicit "0" or "false" is what turns them off; any other text, such as "yes", also
			// yields false.
			this.showSpecialPlsOnTitleSld = Boolean.parseBoolean(tmp_showSpecialPlsOnTitleSld)||"1".equals(tmp_showSpecialPlsOnTitleSld);
		}
		
		// rtl
		String tmp_rtl = null;
		tmp_rtl = attrs.getValue("rtl");
		if(tmp_rtl != null ){
			// For the flags that default to false, only "true" in any case or "1" changes them; an
			// absent attribute leaves them false.
			this.rtl = Boolean.parseBoolean(tmp_rtl)||"1".equals(tmp_rtl);
		}
		
		// removePersonalInfoOnSave
		String tmp_removePersonalInfoOnSave = null;
		tmp_removePersonalInfoOnSave = attrs.getValue("removePersonalInfoOnSave");
		if(tmp_removePersonalInfoOnSave != null ){
			this.removePersonalInfoOnSave = Boolean.parseBoolean(tmp_removePersonalInfoOnSave)||"1".equals(tmp_removePersonalInfoOnSave);
		}
		
		// compatMode
		String tmp_compatMode = null;
		tmp_compatMode = attrs.getValue("compatMode");
		if(tmp_compatMode != null ){
			this.compatMode = Boolean.parseBoolean(tmp_compatMode)||"1".equals(tmp_compatMode);
		}
		
		// strictFirstAndLastChars
		String tmp_strictFirstAndLastChars = null;
		tmp_strictFirstAndLastChars = attrs.getValue("strictFirstAndLastChars");
		if(tmp_strictFirstAndLastChars != null ){
			this.strictFirstAndLastChars = Boolean.parseBoolean(tmp_strictFirstAndLastChars)||"1".equals(tmp_strictFirstAndLastChars);
		}
		
		// embedTrueTypeFonts
		String tmp_embedTrueTypeFonts = null;
		tmp_embedTrueTypeFonts = attrs.getValue("embedTrueTypeFonts");
		if(tmp_embedTrueTypeFonts != null ){
			this.embedTrueTypeFonts = Boolean.parseBoolean(tmp_embedTrueTypeFonts)||"1".equals(tmp_embedTrueTypeFonts);
		}
		
		// saveSubsetFonts
		String tmp_saveSubsetFonts = null;
		tmp_saveSubsetFonts = attrs.getValue("saveSubsetFonts");
		if(tmp_saveSubsetFonts != null ){
			this.saveSubsetFonts = Boolean.parseBoolean(tmp_saveSubsetFonts)||"1".equals(tmp_saveSubsetFonts);
		}
		
		// autoCompressPictures
		String tmp_autoCompressPictures = null;
		tmp_autoCompressPictures = attrs.getValue("autoCompressPictures");
		if(tmp_autoCompressPictures != null ){
			this.autoCompressPictures = Boolean.parseBoolean(tmp_autoCompressPictures)||"1".equals(tmp_autoCompressPictures);
		}
		
		// bookmarkIdSeed
		String tmp_bookmarkIdSeed = null;
		tmp_bookmarkIdSeed = attrs.getValue("bookmarkIdSeed");
		if(tmp_bookmarkIdSeed != null ){
			// Parsed as a long, so values past the int range are accepted; non-numeric text throws
			// NumberFormatException, and the default stays 1 when the attribute is absent.
			this.bookmarkIdSeed = Long.parseLong(tmp_bookmarkIdSeed);
		}
		
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
	
		// Names are matched exactly and case-sensitively, one branch per child; the first match
		// creates the record, assigns it and returns it, so later branches are not tested.
		if ("sldMasterIdLst".equals(localName)) {
			sldMasterIdLst = new CT_SlideMasterIdList();
			return sldMasterIdLst;
		}
	
		if ("notesMasterIdLst".equals(localName)) {
			notesMasterIdLst = new CT_NotesMasterIdList();
			return notesMasterIdLst;
		}
	
		if ("handoutMasterIdLst".equals(localName)) {
			handoutMasterIdLst = new CT_HandoutMasterIdList();
			return handoutMasterIdLst;
		}
	
		if ("sldIdLst".equals(localName)) {
			sldIdLst = new CT_SlideIdList();
			return sldIdLst;
		}
	
		if ("sldSz".equals(localName)) {
			sldSz = new CT_SlideSize();
			return sldSz;
		}
	
		if ("notesSz".equals(localName)) {
			notesSz = new CT_PositiveSize2D();
			return notesSz;
		}
	
		if ("smartTags".equals(localName)) {
			smartTags = new CT_SmartTags();
			return smartTags;
		}
	
		if ("embeddedFontLst".equals(localName)) {
			embeddedFontLst = new CT_EmbeddedFontList();
			return embeddedFontLst;
		}
	
		if ("custShowLst".equals(localName)) {
			custShowLst = new CT_CustomShowList();
			return custShowLst;
		}
	
		// The returned CT_PhotoAlbum holds the album's own attributes and its extLst child.
		if ("photoAlbum".equals(localName)) {
			photoAlbum = new CT_PhotoAlbum();
			return photoAlbum;
		}
	
		if ("custDataLst".equals(localName)) {
			custDataLst = new CT_CustomerDataList();
			return custDataLst;
		}
	
		if ("kinsoku".equals(localName)) {
			kinsoku = new CT_Kinsoku();
			return kinsoku;
		}
	
		if ("defaultTextStyle".equals(localName)) {
			defaultTextStyle = new CT_TextListStyle();
			return defaultTextStyle;
		}
	
		if ("modifyVerifier".equals(localName)) {
			modifyVerifier = new CT_ModifyVerifier();
			return modifyVerifier;
		}
	
		if ("extLst".equals(localName)) {
			extLst = new CT_ExtensionList();
			return extLst;
		}
	
		// Reached only when none of the fifteen names matched, for example a misspelled or
		// unsupported child; the message names this type and the child.
		throw new RuntimeException(
				"Element 'CT_Presentation' sholdn't have child element '"
						+ localName + "'!");
	}

}
