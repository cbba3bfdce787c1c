/*
 * Collects the child records of one XML element of type CT_Settings, keeping one public field per
 * kind of child. getHandlerWithSetMember is the only method that fills these fields. Given a
 * child's local name, it creates an empty record of the matching type, links it into this object,
 * and returns it so the caller can fill it in. Fields for children that never occur stay null. The
 * three repeatable children (activeWritingStyle, attachedSchema, smartTagType) collect into lists
 * that start empty. The element's own attributes are not read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_MathPr;
import com.lanrobex.office.powerpoint.extractor.pptx.schemaLibrary.CT_SchemaLibrary;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Every field is public, and within this class it is written only by getHandlerWithSetMember. Code
 * reading a parsed instance therefore uses the fields directly and must treat each non-list field
 * as possibly null.
 */
public class CT_Settings extends ElementRecord {
	/**
	 * A single-valued child starts as null and stays null if its element never occurs. If the
	 * element occurs more than once, the field holds the record from the last occurrence, because
	 * each occurrence assigns a new record.
	 */
	public CT_WriteProtection writeProtection;
	public CT_View view;
	public CT_Zoom zoom;
	public CT_OnOff removePersonalInformation;
	public CT_OnOff removeDateAndTime;
	public CT_OnOff doNotDisplayPageBoundaries;
	public CT_OnOff displayBackgroundShape;
	public CT_OnOff printPostScriptOverText;
	public CT_OnOff printFractionalCharacterWidth;
	public CT_OnOff printFormsData;
	public CT_OnOff embedTrueTypeFonts;
	public CT_OnOff embedSystemFonts;
	public CT_OnOff saveSubsetFonts;
	public CT_OnOff saveFormsData;
	public CT_OnOff mirrorMargins;
	public CT_OnOff alignBordersAndEdges;
	public CT_OnOff bordersDoNotSurroundHeader;
	public CT_OnOff bordersDoNotSurroundFooter;
	public CT_OnOff gutterAtTop;
	public CT_OnOff hideSpellingErrors;
	public CT_OnOff hideGrammaticalErrors;
	/**
	 * This repeatable child starts as an empty list, never null. It gains one CT_WritingStyle per
	 * activeWritingStyle occurrence, in the order getHandlerWithSetMember is called.
	 */
	public List<CT_WritingStyle> activeWritingStyle=new ArrayList<CT_WritingStyle>();
	public CT_Proof proofState;
	public CT_OnOff formsDesign;
	public CT_Rel attachedTemplate;
	public CT_OnOff linkStyles;
	public CT_ShortHexNumber stylePaneFormatFilter;
	public CT_ShortHexNumber stylePaneSortMethod;
	public CT_DocType documentType;
	public CT_MailMerge mailMerge;
	public CT_TrackChangesView revisionView;
	public CT_OnOff trackRevisions;
	public CT_OnOff doNotTrackMoves;
	public CT_OnOff doNotTrackFormatting;
	public CT_DocProtect documentProtection;
	public CT_OnOff autoFormatOverride;
	public CT_OnOff styleLockTheme;
	public CT_OnOff styleLockQFSet;
	public CT_TwipsMeasure defaultTabStop;
	public CT_OnOff autoHyphenation;
	public CT_DecimalNumber consecutiveHyphenLimit;
	public CT_TwipsMeasure hyphenationZone;
	public CT_OnOff doNotHyphenateCaps;
	public CT_OnOff showEnvelope;
	public CT_DecimalNumber summaryLength;
	public CT_String clickAndTypeStyle;
	public CT_String defaultTableStyle;
	public CT_OnOff evenAndOddHeaders;
	public CT_OnOff bookFoldRevPrinting;
	public CT_OnOff bookFoldPrinting;
	public CT_DecimalNumber bookFoldPrintingSheets;
	public CT_TwipsMeasure drawingGridHorizontalSpacing;
	public CT_TwipsMeasure drawingGridVerticalSpacing;
	public CT_DecimalNumber displayHorizontalDrawingGridEvery;
	public CT_DecimalNumber displayVerticalDrawingGridEvery;
	public CT_OnOff doNotUseMarginsForDrawingGridOrigin;
	public CT_TwipsMeasure drawingGridHorizontalOrigin;
	public CT_TwipsMeasure drawingGridVerticalOrigin;
	public CT_OnOff doNotShadeFormData;
	public CT_OnOff noPunctuationKerning;
	public CT_CharacterSpacing characterSpacingControl;
	public CT_OnOff printTwoOnOne;
	public CT_OnOff strictFirstAndLastChars;
	public CT_Kinsoku noLineBreaksAfter;
	public CT_Kinsoku noLineBreaksBefore;
	public CT_OnOff savePreviewPicture;
	public CT_OnOff doNotValidateAgainstSchema;
	public CT_OnOff saveInvalidXml;
	public CT_OnOff ignoreMixedContent;
	public CT_OnOff alwaysShowPlaceholderText;
	public CT_OnOff doNotDemarcateInvalidXml;
	public CT_OnOff saveXmlDataOnly;
	public CT_OnOff useXSLTWhenSaving;
	public CT_SaveThroughXslt saveThroughXslt;
	public CT_OnOff showXMLTags;
	public CT_OnOff alwaysMergeEmptyNamespace;
	public CT_OnOff updateFields;
	public CT_ShapeDefaults hdrShapeDefaults;
	public CT_FtnDocProps footnotePr;
	public CT_EdnDocProps endnotePr;
	public CT_Compat compat;
	public CT_DocVars docVars;
	public CT_DocRsids rsids;
	public CT_MathPr mathPr;
	public CT_OnOff uiCompat97To2003;
	/**
	 * This is the second repeatable child. Like activeWritingStyle, it starts empty and gets one
	 * new CT_String appended per attachedSchema occurrence, so no earlier entry is replaced.
	 */
	public List<CT_String> attachedSchema=new ArrayList<CT_String>();
	public CT_Language themeFontLang;
	public CT_ColorSchemeMapping clrSchemeMapping;
	public CT_OnOff doNotIncludeSubdocsInStats;
	public CT_OnOff doNotAutoCompressPictures;
	public CT_Empty forceUpgrade;
	public CT_Captions captions;
	public CT_ReadingModeInkLockDown readModeInkLockDown;
	/**
	 * This is the third repeatable child: one CT_SmartTagType is appended per smartTagType
	 * occurrence, and the list starts empty.
	 */
	public List<CT_SmartTagType> smartTagType=new ArrayList<CT_SmartTagType>();
	public CT_SchemaLibrary schemaLibrary;
	public CT_ShapeDefaults shapeDefaults;
	public CT_OnOff doNotEmbedSmartTags;
	public CT_String decimalSymbol;
	public CT_String listSeparator;
	/**
	 * Nothing is read from attrs, so attributes on this element are ignored and never cause an
	 * error. Everything this record holds comes from its children.
	 */
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String tempStr;
		tempStr = null;
	}
	/**
	 * Dispatches on the exact, case-sensitive name. Each branch builds a fresh record and stores
	 * it, either in a field or by appending to a list, before returning it. The caller then fills
	 * in an object that is already linked into this one. For example, name "zoom" assigns a new
	 * CT_Zoom to zoom and returns that same instance; a second "zoom" replaces it and drops the
	 * first record's data.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Each test calls equals on the literal rather than on name, so a null name never throws
		// NullPointerException here. It simply matches no branch and falls through to the final
		// throw.
		if("writeProtection".equals(name)){
			writeProtection=new CT_WriteProtection();
			return writeProtection;
		}else	if("view".equals(name)){
			view=new CT_View();
			return view;
		}else	if("zoom".equals(name)){
			zoom=new CT_Zoom();
			return zoom;
		}else	if("removePersonalInformation".equals(name)){
			removePersonalInformation=new CT_OnOff();
			return removePersonalInformation;
		}else	if("removeDateAndTime".equals(name)){
			removeDateAndTime=new CT_OnOff();
			return removeDateAndTime;
		}else	if("doNotDisplayPageBoundaries".equals(name)){
			doNotDisplayPageBoundaries=new CT_OnOff();
			return doNotDisplayPageBoundaries;
		}else	if("displayBackgroundShape".equals(name)){
			displayBackgroundShape=new CT_OnOff();
			return displayBackgroundShape;
		}else	if("printPostScriptOverText".equals(name)){
			printPostScriptOverText=new CT_OnOff();
			return printPostScriptOverText;
		}else	if("printFractionalCharacterWidth".equals(name)){
			printFractionalCharacterWidth=new CT_OnOff();
			return printFractionalCharacterWidth;
		}else	if("printFormsData".equals(name)){
			printFormsData=new CT_OnOff();
			return printFormsData;
		}else	if("embedTrueTypeFonts".equals(name)){
			embedTrueTypeFonts=new CT_OnOff();
			return embedTrueTypeFonts;
		}else	if("embedSystemFonts".equals(name)){
			embedSystemFonts=new CT_OnOff();
			return embedSystemFonts;
		}else	if("saveSubsetFonts".equals(name)){
			saveSubsetFonts=new CT_OnOff();
			return saveSubsetFonts;
		}else	if("saveFormsData".equals(name)){
			saveFormsData=new CT_OnOff();
			return saveFormsData;
		}else	if("mirrorMargins".equals(name)){
			mirrorMargins=new CT_OnOff();
			return mirrorMargins;
		}else	if("alignBordersAndEdges".equals(name)){
			alignBordersAndEdges=new CT_OnOff();
			return alignBordersAndEdges;
		}else	if("bordersDoNotSurroundHeader".equals(name)){
			bordersDoNotSurroundHeader=new CT_OnOff();
			return bordersDoNotSurroundHeader;
		}else	if("bordersDoNotSurroundFooter".equals(name)){
			bordersDoNotSurroundFooter=new CT_OnOff();
			return bordersDoNotSurroundFooter;
		}else	if("gutterAtTop".equals(name)){
			gutterAtTop=new CT_OnOff();
			return gutterAtTop;
		}else	if("hideSpellingErrors".equals(name)){
			hideSpellingErrors=new CT_OnOff();
			return hideSpellingErrors;
		}else	if("hideGrammaticalErrors".equals(name)){
			hideGrammaticalErrors=new CT_OnOff();
			return hideGrammaticalErrors;
		}else	if("activeWritingStyle".equals(name)){
			CT_WritingStyle temp=new CT_WritingStyle();
			activeWritingStyle.add(temp);
			return temp;
		}else	if("proofState".equals(name)){
			proofState=new CT_Proof();
			return proofState;
		}else	if("formsDesign".equals(name)){
			formsDesign=new CT_OnOff();
			return formsDesign;
		}else	if("attachedTemplate".equals(name)){
			attachedTemplate=new CT_Rel();
			return attachedTemplate;
		}else	if("linkStyles".equals(name)){
			linkStyles=new CT_OnOff();
			return linkStyles;
		}else	if("stylePaneFormatFilter".equals(name)){
			stylePaneFormatFilter=new CT_ShortHexNumber();
			return stylePaneFormatFilter;
		}else	if("stylePaneSortMethod".equals(name)){
			stylePaneSortMethod=new CT_ShortHexNumber();
			return stylePaneSortMethod;
		}else	if("documentType".equals(name)){
			documentType=new CT_DocType();
			return documentType;
		}else	if("mailMerge".equals(name)){
			mailMerge=new CT_MailMerge();
			return mailMerge;
		}else	if("revisionView".equals(name)){
			revisionView=new CT_TrackChangesView();
			return revisionView;
		}else	if("trackRevisions".equals(name)){
			trackRevisions=new CT_OnOff();
			return trackRevisions;
		}else	if("doNotTrackMoves".equals(name)){
			doNotTrackMoves=new CT_OnOff();
			return doNotTrackMoves;
		}else	if("doNotTrackFormatting".equals(name)){
			doNotTrackFormatting=new CT_OnOff();
			return doNotTrackFormatting;
		}else	if("documentProtection".equals(name)){
			documentProtection=new CT_DocProtect();
			return documentProtection;
		}else	if("autoFormatOverride".equals(name)){
			autoFormatOverride=new CT_OnOff();
			return autoFormatOverride;
		}else	if("styleLockTheme".equals(name)){
			styleLockTheme=new CT_OnOff();
			return styleLockTheme;
		}else	if("styleLockQFSet".equals(name)){
			styleLockQFSet=new CT_OnOff();
			return styleLockQFSet;
		}else	if("defaultTabStop".equals(name)){
			defaultTabStop=new CT_TwipsMeasure();
			return defaultTabStop;
		}else	if("autoHyphenation".equals(name)){
			autoHyphenation=new CT_OnOff();
			return autoHyphenation;
		}else	if("consecutiveHyphenLimit".equals(name)){
			consecutiveHyphenLimit=new CT_DecimalNumber();
			return consecutiveHyphenLimit;
		}else	if("hyphenationZone".equals(name)){
			hyphenationZone=new CT_TwipsMeasure();
			return hyphenationZone;
		}else	if("doNotHyphenateCaps".equals(name)){
			doNotHyphenateCaps=new CT_OnOff();
			return doNotHyphenateCaps;
		}else	if("showEnvelope".equals(name)){
			showEnvelope=new CT_OnOff();
			return showEnvelope;
		}else	if("summaryLength".equals(name)){
			summaryLength=new CT_DecimalNumber();
			return summaryLength;
		}else	if("clickAndTypeStyle".equals(name)){
			clickAndTypeStyle=new CT_String();
			return clickAndTypeStyle;
		}else	if("defaultTableStyle".equals(name)){
			defaultTableStyle=new CT_String();
			return defaultTableStyle;
		}else	if("evenAndOddHeaders".equals(name)){
			evenAndOddHeaders=new CT_OnOff();
			return evenAndOddHeaders;
		}else	if("bookFoldRevPrinting".equals(name)){
			bookFoldRevPrinting=new CT_OnOff();
			return bookFoldRevPrinting;
		}else	if("bookFoldPrinting".equals(name)){
			bookFoldPrinting=new CT_OnOff();
			return bookFoldPrinting;
		}else	if("bookFoldPrintingSheets".equals(name)){
			bookFoldPrintingSheets=new CT_DecimalNumber();
			return bookFoldPrintingSheets;
		}else	if("drawingGridHorizontalSpacing".equals(name)){
			drawingGridHorizontalSpacing=new CT_TwipsMeasure();
			return drawingGridHorizontalSpacing;
		}else	if("drawingGridVerticalSpacing".equals(name)){
			drawingGridVerticalSpacing=new CT_TwipsMeasure();
			return drawingGridVerticalSpacing;
		}else	if("displayHorizontalDrawingGridEvery".equals(name)){
			displayHorizontalDrawingGridEvery=new CT_DecimalNumber();
			return displayHorizontalDrawingGridEvery;
		}else	if("displayVerticalDrawingGridEvery".equals(name)){
			displayVerticalDrawingGridEvery=new CT_DecimalNumber();
			return displayVerticalDrawingGridEvery;
		}else	if("doNotUseMarginsForDrawingGridOrigin".equals(name)){
			doNotUseMarginsForDrawingGridOrigin=new CT_OnOff();
			return doNotUseMarginsForDrawingGridOrigin;
		}else	if("drawingGridHorizontalOrigin".equals(name)){
			drawingGridHorizontalOrigin=new CT_TwipsMeasure();
			return drawingGridHorizontalOrigin;
		}else	if("drawingGridVerticalOrigin".equals(name)){
			drawingGridVerticalOrigin=new CT_TwipsMeasure();
			return drawingGridVerticalOrigin;
		}else	if("doNotShadeFormData".equals(name)){
			doNotShadeFormData=new CT_OnOff();
			return doNotShadeFormData;
		}else	if("noPunctuationKerning".equals(name)){
			noPunctuationKerning=new CT_OnOff();
			return noPunctuationKerning;
		}else	if("characterSpacingControl".equals(name)){
			characterSpacingControl=new CT_CharacterSpacing();
			return characterSpacingControl;
		}else	if("printTwoOnOne".equals(name)){
			printTwoOnOne=new CT_OnOff();
			return printTwoOnOne;
		}else	if("strictFirstAndLastChars".equals(name)){
			strictFirstAndLastChars=new CT_OnOff();
			return strictFirstAndLastChars;
		}else	if("noLineBreaksAfter".equals(name)){
			noLineBreaksAfter=new CT_Kinsoku();
			return noLineBreaksAfter;
		}else	if("noLineBreaksBefore".equals(name)){
			noLineBreaksBefore=new CT_Kinsoku();
			return noLineBreaksBefore;
		}else	if("savePreviewPicture".equals(name)){
			savePreviewPicture=new CT_OnOff();
			return savePreviewPicture;
		}else	if("doNotValidateAgainstSchema".equals(name)){
			doNotValidateAgainstSchema=new CT_OnOff();
			return doNotValidateAgainstSchema;
		}else	if("saveInvalidXml".equals(name)){
			saveInvalidXml=new CT_OnOff();
			return saveInvalidXml;
		}else	if("ignoreMixedContent".equals(name)){
			ignoreMixedContent=new CT_OnOff();
			return ignoreMixedContent;
		}else	if("alwaysShowPlaceholderText".equals(name)){
			alwaysShowPlaceholderText=new CT_OnOff();
			return alwaysShowPlaceholderText;
		}else	if("doNotDemarcateInvalidXml".equals(name)){
			doNotDemarcateInvalidXml=new CT_OnOff();
			return doNotDemarcateInvalidXml;
		}else	if("saveXmlDataOnly".equals(name)){
			saveXmlDataOnly=new CT_OnOff();
			return saveXmlDataOnly;
		}else	if("useXSLTWhenSaving".equals(name)){
			useXSLTWhenSaving=new CT_OnOff();
			return useXSLTWhenSaving;
		}else	if("saveThroughXslt".equals(name)){
			saveThroughXslt=new CT_SaveThroughXslt();
			return saveThroughXslt;
		}else	if("showXMLTags".equals(name)){
			showXMLTags=new CT_OnOff();
			return showXMLTags;
		}else	if("alwaysMergeEmptyNamespace".equals(name)){
			alwaysMergeEmptyNamespace=new CT_OnOff();
			return alwaysMergeEmptyNamespace;
		}else	if("updateFields".equals(name)){
			updateFields=new CT_OnOff();
			return updateFields;
		}else	if("hdrShapeDefaults".equals(name)){
			hdrShapeDefaults=new CT_ShapeDefaults();
			return hdrShapeDefaults;
		}else	if("footnotePr".equals(name)){
			footnotePr=new CT_FtnDocProps();
			return footnotePr;
		}else	if("endnotePr".equals(name)){
			endnotePr=new CT_EdnDocProps();
			return endnotePr;
		}else	if("compat".equals(name)){
			compat=new CT_Compat();
			return compat;
		}else	if("docVars".equals(name)){
			docVars=new CT_DocVars();
			return docVars;
		}else	if("rsids".equals(name)){
			rsids=new CT_DocRsids();
			return rsids;
		}else	if("mathPr".equals(name)){
			mathPr=new CT_MathPr();
			return mathPr;
		}else	if("uiCompat97To2003".equals(name)){
			uiCompat97To2003=new CT_OnOff();
			return uiCompat97To2003;
		}else	if("attachedSchema".equals(name)){
			CT_String temp=new CT_String();
			attachedSchema.add(temp);
			return temp;
		}else	if("themeFontLang".equals(name)){
			themeFontLang=new CT_Language();
			return themeFontLang;
		}else	if("clrSchemeMapping".equals(name)){
			clrSchemeMapping=new CT_ColorSchemeMapping();
			return clrSchemeMapping;
		}else	if("doNotIncludeSubdocsInStats".equals(name)){
			doNotIncludeSubdocsInStats=new CT_OnOff();
			return doNotIncludeSubdocsInStats;
		}else	if("doNotAutoCompressPictures".equals(name)){
			doNotAutoCompressPictures=new CT_OnOff();
			return doNotAutoCompressPictures;
		}else	if("forceUpgrade".equals(name)){
			forceUpgrade=new CT_Empty();
			return forceUpgrade;
		}else	if("captions".equals(name)){
			captions=new CT_Captions();
			return captions;
		}else	if("readModeInkLockDown".equals(name)){
			readModeInkLockDown=new CT_ReadingModeInkLockDown();
			return readModeInkLockDown;
		}else	if("smartTagType".equals(name)){
			CT_SmartTagType temp=new CT_SmartTagType();
			smartTagType.add(temp);
			return temp;
		}else	if("schemaLibrary".equals(name)){
			schemaLibrary=new CT_SchemaLibrary();
			return schemaLibrary;
		}else	if("shapeDefaults".equals(name)){
			shapeDefaults=new CT_ShapeDefaults();
			return shapeDefaults;
		}else	if("doNotEmbedSmartTags".equals(name)){
			doNotEmbedSmartTags=new CT_OnOff();
			return doNotEmbedSmartTags;
		}else	if("decimalSymbol".equals(name)){
			decimalSymbol=new CT_String();
			return decimalSymbol;
		}else	if("listSeparator".equals(name)){
			listSeparator=new CT_String();
			return listSeparator;
		}
		// This is reached only when no branch matched, including for a null name. The unchecked
		// RuntimeException carries the name and propagates to the caller, so an unexpected child
		// is never silently skipped.
		throw new RuntimeException("Element 'CT_Settings' sholdn't have child element '"+name+"'!");
	}
}
