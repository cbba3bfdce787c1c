/*
 * Collects the root presentation settings. readAttributes turns up to eleven attributes into
 * numbers and flags, keeping each field's default when its attribute is missing. childElement maps
 * fifteen child names to new handlers held in public fields. Each recognised child creates a fresh
 * handler, stores it and returns it, so a repeated child replaces the earlier one. A name outside
 * the fifteen ends parsing with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.animation;

import com.lanrobex.office.powerpoint.drawingml.model.Extents;
import com.lanrobex.office.powerpoint.drawingml.model.TextListStyle;
import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;

import org.xml.sax.Attributes;

/**
 * 
 * Presentation
 * 
 */
public final class Presentation extends ElementHandler
{
	/* 0 */
	public SlideMasterIdList slideMasterIdList;

	/* 1 */
	public NotesMasterIdList notesMasterIdList;

	/* 2 */
	public HandoutMasterIdList handoutMasterIdList;

	/* 3 */
	public SlideIdList slideIdList;

	/* 4 */
	public SlideSize slideSize;

	/* 5 */
	public Extents notesSize;

	/* 6 */
	public SmartTags smartTags;

	/* 7 */
	public EmbeddedFontList embeddedFontList;

	/* 8 */
	public CustomShowList customShowList;

	/* 9 */
	public PhotoAlbum photoAlbum;

	/* 10 */
	public CustomerDataList customDataList;

	/* 11 */
	public Kinsoku kinsoku;

	/* 12 */
	public TextListStyle defaultTextStyle;

	/* 13 */
	public ModifyVerifier modifyVerifier;

	/* 14 */
	public ExtensionList extensionList;

	/* 0 */
	public int serverZoom = 50000;

	/* 1 */
	public int firstSlideNumber = 1;

	/* 2 */
	public boolean showSpecialPlsOnTitleSld = true;

	/* 3 */
	public boolean rtl = false;

	/* 4 */
	public boolean removePersonalInfoOnSave = false;

	/* 5 */
	public boolean compatMode = false;

	/* 6 */
	public boolean strictFirstAndLastChars = true;

	/* 7 */
	public boolean embedTrueTypeFonts = false;

	/* 8 */
	public boolean saveSubsetFonts = false;

	/* 9 */
	public boolean autoCompressPictures = true;

	/* 10 */
	public long bookmarkIdSeed = 1;

	@Override
	public final void readAttributes(Attributes attrs) {
		// Integer.parseInt accepts only an optional sign and decimal digits. A value such as
		// "50%", or one past Integer.MAX_VALUE, throws NumberFormatException out of
		// readAttributes; the default 50000 stays when the attribute is absent.
		String attr_serverZoom = attrs.getValue("serverZoom");
		if (attr_serverZoom != null) {
			this.serverZoom = (Integer.parseInt(attr_serverZoom));
		}
		String attr_firstSlideNumber = attrs.getValue("firstSlideNum");
		if (attr_firstSlideNumber != null) {
			// Parsed the same way with no range check, so "0" or "-3" is stored as it is.
			this.firstSlideNumber = (Integer.parseInt(attr_firstSlideNumber));
		}
		String attr_showSpecialPlsOnTitleSld = attrs
				.getValue("showSpecialPlsOnTitleSld");
		if (attr_showSpecialPlsOnTitleSld != null) {
			// The boolean attributes below share one rule: "1" or a case-insensitive "true" gives
			// true, any other present text gives false, and absence keeps the default. So
			// showSpecialPlsOnTitleSld="0" or "on" turns the default true off.
			this.showSpecialPlsOnTitleSld = (Boolean
					.parseBoolean(attr_showSpecialPlsOnTitleSld) || attr_showSpecialPlsOnTitleSld
					.equals("1") == true);
		}
		String attr_rtl = attrs.getValue("rtl");
		if (attr_rtl != null) {
			this.rtl = (Boolean.parseBoolean(attr_rtl) || attr_rtl.equals("1") == true);
		}
		String attr_removePersonalInfoOnSave = attrs
				.getValue("removePersonalInfoOnSave");
		if (attr_removePersonalInfoOnSave != null) {
			this.removePersonalInfoOnSave = (Boolean
					.parseBoolean(attr_removePersonalInfoOnSave) || attr_removePersonalInfoOnSave
					.equals("1") == true);
		}
		String attr_compatMode = attrs.getValue("compatMode");
		if (attr_compatMode != null) {
			this.compatMode = (Boolean.parseBoolean(attr_compatMode) || attr_compatMode
					.equals("1") == true);
		}
		String attr_strictFirstAndLastChars = attrs
				.getValue("strictFirstAndLastChars");
		if (attr_strictFirstAndLastChars != null) {
			this.strictFirstAndLastChars = (Boolean
					.parseBoolean(attr_strictFirstAndLastChars) || attr_strictFirstAndLastChars
					.equals("1") == true);
		}
		String attr_embedTrueTypeFonts = attrs.getValue("embedTrueTypeFonts");
		if (attr_embedTrueTypeFonts != null) {
			this.embedTrueTypeFonts = (Boolean
					.parseBoolean(attr_embedTrueTypeFonts) || attr_embedTrueTypeFonts
					.equals("1") == true);
		}
		String attr_saveSubsetFonts = attrs.getValue("saveSubsetFonts");
		if (attr_saveSubsetFonts != null) {
			this.saveSubsetFonts = (Boolean
					.parseBoolean(attr_saveSubsetFonts) || attr_saveSubsetFonts
					.equals("1") == true);
		}
		String attr_autoCompressPictures = attrs
				.getValue("autoCompressPictures");
		if (attr_autoCompressPictures != null) {
			this.autoCompressPictures = (Boolean
					.parseBoolean(attr_autoCompressPictures) || attr_autoCompressPictures
					.equals("1") == true);
		}
		String attr_bookmarkIdSeed = attrs.getValue("bookmarkIdSeed");
		if (attr_bookmarkIdSeed != null) {
			// Parsed as a long, so a value above Integer.MAX_VALUE such as "3000000000" fits.
			// Non-numeric text throws NumberFormatException.
			this.bookmarkIdSeed = Long.parseLong(attr_bookmarkIdSeed);
		}
	}

	@Override
	public final ElementHandler childElement(String localName)
	{
		// Names are tested in a fixed order with exact, case-sensitive comparison. Because the
		// literal is the receiver of equals, a null localName matches nothing and reaches the
		// final exception instead of throwing NullPointerException here.
		if ("sldMasterIdLst".equals(localName)) {
			slideMasterIdList = new SlideMasterIdList();
			return slideMasterIdList;
		} else {
			if ("notesMasterIdLst".equals(localName)) {
				notesMasterIdList = new NotesMasterIdList();
				return notesMasterIdList;
			} else {
				if ("handoutMasterIdLst".equals(localName)) {
					handoutMasterIdList = new HandoutMasterIdList();
					return handoutMasterIdList;
				} else {
					if ("sldIdLst".equals(localName)) {
						slideIdList = new SlideIdList();
						return slideIdList;
					} else {
						if ("sldSz".equals(localName)) {
							slideSize = new SlideSize();
							return slideSize;
						} else {
							if ("notesSz".equals(localName)) {
								// notesSz gets an Extents handler from the drawing model package,
								// while sldSz gets the SlideSize handler from this package.
								notesSize = new Extents();
								return notesSize;
							} else {
								if ("smartTags".equals(localName)) {
									smartTags = new SmartTags();
									return smartTags;
								} else {
									if ("embeddedFontLst".equals(localName)) {
										embeddedFontList = new EmbeddedFontList();
										return embeddedFontList;
									} else {
										if ("custShowLst".equals(localName)) {
											customShowList = new CustomShowList();
											return customShowList;
										} else {
											if ("photoAlbum".equals(localName)) {
												photoAlbum = new PhotoAlbum();
												return photoAlbum;
											} else {
												if ("custDataLst".equals(localName)) {
													customDataList = new CustomerDataList();
													return customDataList;
												} else {
													if ("kinsoku".equals(localName)) {
														kinsoku = new Kinsoku();
														return kinsoku;
													} else {
														if ("defaultTextStyle".equals(localName)) {
															// defaultTextStyle is read with the TextListStyle
															// handler, the same type NotesMaster uses for
															// notesStyle.
															defaultTextStyle = new TextListStyle();
															return defaultTextStyle;
														} else {
															if ("modifyVerifier".equals(localName)) {
																modifyVerifier = new ModifyVerifier();
																return modifyVerifier;
															} else {
																if ("extLst".equals(localName)) {
																	// This root extension list uses ExtensionList, while
																	// NotesSlide and Shape use ExtensionListModify.
																	extensionList = new ExtensionList();
																	return extensionList;
																} else {
																	// Reached for any unrecognised name, including a
																	// known child written with different letter case.
																	throw new RuntimeException(
																			"Element 'CT_Presentation' sholdn't have child element '"
																					+ localName + "'!");
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

}
