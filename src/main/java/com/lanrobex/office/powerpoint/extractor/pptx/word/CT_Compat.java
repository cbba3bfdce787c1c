/*
 * Maps the child elements of a WordprocessingML compatibility-settings element onto one CT_OnOff
 * field per known child name while a SAX-driven parse walks the XML. The element itself has no
 * attributes to read, so all the work happens in getHandlerWithSetMember. Each recognized local
 * name gets a fresh CT_OnOff, which is stored in the field of the same name and also returned, so
 * anything later set on the returned record can be reached through that field. Fields for children
 * that never appear stay null, and an unrecognized child name stops the parse with a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds no state besides the 65 public fields below. A null field means no child with that name
 * was seen.
 */
public class CT_Compat extends ElementRecord {
	
	/**
	 * Each field name equals the child local name that getHandlerWithSetMember matches for it, and
	 * each field is written only there. A repeated child replaces the earlier instance, so the
	 * last occurrence wins.
	 */
	public CT_OnOff useSingleBorderforContiguousCells;
	public CT_OnOff wpJustification;
	public CT_OnOff noTabHangInd;
	public CT_OnOff noLeading;
	public CT_OnOff spaceForUL;
	public CT_OnOff noColumnBalance;
	public CT_OnOff balanceSingleByteDoubleByteWidth;
	public CT_OnOff noExtraLineSpacing;
	public CT_OnOff doNotLeaveBackslashAlone;
	public CT_OnOff ulTrailSpace;
	public CT_OnOff doNotExpandShiftReturn;
	public CT_OnOff spacingInWholePoints;
	public CT_OnOff lineWrapLikeWord6;
	public CT_OnOff printBodyTextBeforeHeader;
	public CT_OnOff printColBlack;
	public CT_OnOff wpSpaceWidth;
	public CT_OnOff showBreaksInFrames;
	public CT_OnOff subFontBySize;
	public CT_OnOff suppressBottomSpacing;
	public CT_OnOff suppressTopSpacing;
	public CT_OnOff suppressSpacingAtTopOfPage;
	public CT_OnOff suppressTopSpacingWP;
	public CT_OnOff suppressSpBfAfterPgBrk;
	public CT_OnOff swapBordersFacingPages;
	public CT_OnOff convMailMergeEsc;
	public CT_OnOff truncateFontHeightsLikeWP6;
	public CT_OnOff mwSmallCaps;
	public CT_OnOff usePrinterMetrics;
	public CT_OnOff doNotSuppressParagraphBorders;
	public CT_OnOff wrapTrailSpaces;
	public CT_OnOff footnoteLayoutLikeWW8;
	public CT_OnOff shapeLayoutLikeWW8;
	public CT_OnOff alignTablesRowByRow;
	public CT_OnOff forgetLastTabAlignment;
	public CT_OnOff adjustLineHeightInTable;
	public CT_OnOff autoSpaceLikeWord95;
	public CT_OnOff noSpaceRaiseLower;
	public CT_OnOff doNotUseHTMLParagraphAutoSpacing;
	public CT_OnOff layoutRawTableWidth;
	public CT_OnOff layoutTableRowsApart;
	public CT_OnOff useWord97LineBreakRules;
	public CT_OnOff doNotBreakWrappedTables;
	public CT_OnOff doNotSnapToGridInCell;
	public CT_OnOff selectFldWithFirstOrLastChar;
	public CT_OnOff applyBreakingRules;
	public CT_OnOff doNotWrapTextWithPunct;
	public CT_OnOff doNotUseEastAsianBreakRules;
	public CT_OnOff useWord2002TableStyleRules;
	public CT_OnOff growAutofit;
	public CT_OnOff useFELayout;
	public CT_OnOff useNormalStyleForList;
	public CT_OnOff doNotUseIndentAsNumberingTabStop;
	public CT_OnOff useAltKinsokuLineBreakRules;
	public CT_OnOff allowSpaceOfSameStyleInTable;
	public CT_OnOff doNotSuppressIndentation;
	public CT_OnOff doNotAutofitConstrainedTables;
	public CT_OnOff autofitToFirstFixedWidthCell;
	public CT_OnOff underlineTabInNumList;
	public CT_OnOff displayHangulFixedWidth;
	public CT_OnOff splitPgBreakAndParaMark;
	public CT_OnOff doNotVertAlignCellWithSp;
	public CT_OnOff doNotBreakConstrainedForcedTable;
	public CT_OnOff doNotVertAlignInTxbx;
	public CT_OnOff useAnsiKerningPairs;
	public CT_OnOff cachedColBalance;


	/**
	 * Attributes on the compat element are silently ignored rather than rejected, unlike unknown
	 * child elements, which throw.
	 */
	@Override
	public void setAttributes(Attributes atts) throws SAXException {
		// This element has no attributes of its own.
	}

	/**
	 * Resolves a child by its local name through a chain of 65 case-sensitive equals checks. The
	 * literal is always the receiver, so a null localName matches nothing and falls through to the
	 * exception instead of causing a NullPointerException. Only the local name is compared, so the
	 * child's namespace prefix or URI plays no part.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Example: a child written as <w:noLeading/> arrives with local name "noLeading", fails
		// this check and the next three, and lands in the fifth branch. Each literal must match
		// the element spelling exactly, including the lowercase 'f' in this first name.
		if ("useSingleBorderforContiguousCells".equals(localName)) {
			// A new CT_OnOff is created on every match, so a repeated child discards the object
			// held here instead of updating it.
			useSingleBorderforContiguousCells = new CT_OnOff();
			// The field itself is returned, not a separate object, which ties the two together:
			// data set on the returned record after this call is visible through
			// useSingleBorderforContiguousCells.
			return useSingleBorderforContiguousCells;
		} else if ("wpJustification".equals(localName)) {
			wpJustification = new CT_OnOff();
			return wpJustification;
		} else if ("noTabHangInd".equals(localName)) {
			noTabHangInd = new CT_OnOff();
			return noTabHangInd;
		} else if ("noLeading".equals(localName)) {
			noLeading = new CT_OnOff();
			return noLeading;
		} else if ("spaceForUL".equals(localName)) {
			spaceForUL = new CT_OnOff();
			return spaceForUL;
		} else if ("noColumnBalance".equals(localName)) {
			noColumnBalance = new CT_OnOff();
			return noColumnBalance;
		} else if ("balanceSingleByteDoubleByteWidth".equals(localName)) {
			balanceSingleByteDoubleByteWidth = new CT_OnOff();
			return balanceSingleByteDoubleByteWidth;
		} else if ("noExtraLineSpacing".equals(localName)) {
			noExtraLineSpacing = new CT_OnOff();
			return noExtraLineSpacing;
		} else if ("doNotLeaveBackslashAlone".equals(localName)) {
			doNotLeaveBackslashAlone = new CT_OnOff();
			return doNotLeaveBackslashAlone;
		} else if ("ulTrailSpace".equals(localName)) {
			ulTrailSpace = new CT_OnOff();
			return ulTrailSpace;
		} else if ("doNotExpandShiftReturn".equals(localName)) {
			doNotExpandShiftReturn = new CT_OnOff();
			return doNotExpandShiftReturn;
		} else if ("spacingInWholePoints".equals(localName)) {
			spacingInWholePoints = new CT_OnOff();
			return spacingInWholePoints;
		} else if ("lineWrapLikeWord6".equals(localName)) {
			lineWrapLikeWord6 = new CT_OnOff();
			return lineWrapLikeWord6;
		} else if ("printBodyTextBeforeHeader".equals(localName)) {
			printBodyTextBeforeHeader = new CT_OnOff();
			return printBodyTextBeforeHeader;
		} else if ("printColBlack".equals(localName)) {
			printColBlack = new CT_OnOff();
			return printColBlack;
		} else if ("wpSpaceWidth".equals(localName)) {
			wpSpaceWidth = new CT_OnOff();
			return wpSpaceWidth;
		} else if ("showBreaksInFrames".equals(localName)) {
			showBreaksInFrames = new CT_OnOff();
			return showBreaksInFrames;
		} else if ("subFontBySize".equals(localName)) {
			subFontBySize = new CT_OnOff();
			return subFontBySize;
		} else if ("suppressBottomSpacing".equals(localName)) {
			suppressBottomSpacing = new CT_OnOff();
			return suppressBottomSpacing;
		} else if ("suppressTopSpacing".equals(localName)) {
			suppressTopSpacing = new CT_OnOff();
			return suppressTopSpacing;
		} else if ("suppressSpacingAtTopOfPage".equals(localName)) {
			suppressSpacingAtTopOfPage = new CT_OnOff();
			return suppressSpacingAtTopOfPage;
		} else if ("suppressTopSpacingWP".equals(localName)) {
			suppressTopSpacingWP = new CT_OnOff();
			return suppressTopSpacingWP;
		} else if ("suppressSpBfAfterPgBrk".equals(localName)) {
			suppressSpBfAfterPgBrk = new CT_OnOff();
			return suppressSpBfAfterPgBrk;
		} else if ("swapBordersFacingPages".equals(localName)) {
			swapBordersFacingPages = new CT_OnOff();
			return swapBordersFacingPages;
		} else if ("convMailMergeEsc".equals(localName)) {
			convMailMergeEsc = new CT_OnOff();
			return convMailMergeEsc;
		} else if ("truncateFontHeightsLikeWP6".equals(localName)) {
			truncateFontHeightsLikeWP6 = new CT_OnOff();
			return truncateFontHeightsLikeWP6;
		} else if ("mwSmallCaps".equals(localName)) {
			mwSmallCaps = new CT_OnOff();
			return mwSmallCaps;
		} else if ("usePrinterMetrics".equals(localName)) {
			usePrinterMetrics = new CT_OnOff();
			return usePrinterMetrics;
		} else if ("doNotSuppressParagraphBorders".equals(localName)) {
			doNotSuppressParagraphBorders = new CT_OnOff();
			return doNotSuppressParagraphBorders;
		} else if ("wrapTrailSpaces".equals(localName)) {
			wrapTrailSpaces = new CT_OnOff();
			return wrapTrailSpaces;
		} else if ("footnoteLayoutLikeWW8".equals(localName)) {
			footnoteLayoutLikeWW8 = new CT_OnOff();
			return footnoteLayoutLikeWW8;
		} else if ("shapeLayoutLikeWW8".equals(localName)) {
			shapeLayoutLikeWW8 = new CT_OnOff();
			return shapeLayoutLikeWW8;
		} else if ("alignTablesRowByRow".equals(localName)) {
			alignTablesRowByRow = new CT_OnOff();
			return alignTablesRowByRow;
		} else if ("forgetLastTabAlignment".equals(localName)) {
			forgetLastTabAlignment = new CT_OnOff();
			return forgetLastTabAlignment;
		} else if ("adjustLineHeightInTable".equals(localName)) {
			adjustLineHeightInTable = new CT_OnOff();
			return adjustLineHeightInTable;
		} else if ("autoSpaceLikeWord95".equals(localName)) {
			autoSpaceLikeWord95 = new CT_OnOff();
			return autoSpaceLikeWord95;
		} else if ("noSpaceRaiseLower".equals(localName)) {
			noSpaceRaiseLower = new CT_OnOff();
			return noSpaceRaiseLower;
		} else if ("doNotUseHTMLParagraphAutoSpacing".equals(localName)) {
			doNotUseHTMLParagraphAutoSpacing = new CT_OnOff();
			return doNotUseHTMLParagraphAutoSpacing;
		} else if ("layoutRawTableWidth".equals(localName)) {
			layoutRawTableWidth = new CT_OnOff();
			return layoutRawTableWidth;
		} else if ("layoutTableRowsApart".equals(localName)) {
			layoutTableRowsApart = new CT_OnOff();
			return layoutTableRowsApart;
		} else if ("useWord97LineBreakRules".equals(localName)) {
			useWord97LineBreakRules = new CT_OnOff();
			return useWord97LineBreakRules;
		} else if ("doNotBreakWrappedTables".equals(localName)) {
			doNotBreakWrappedTables = new CT_OnOff();
			return doNotBreakWrappedTables;
		} else if ("doNotSnapToGridInCell".equals(localName)) {
			doNotSnapToGridInCell = new CT_OnOff();
			return doNotSnapToGridInCell;
		} else if ("selectFldWithFirstOrLastChar".equals(localName)) {
			selectFldWithFirstOrLastChar = new CT_OnOff();
			return selectFldWithFirstOrLastChar;
		} else if ("applyBreakingRules".equals(localName)) {
			applyBreakingRules = new CT_OnOff();
			return applyBreakingRules;
		} else if ("doNotWrapTextWithPunct".equals(localName)) {
			doNotWrapTextWithPunct = new CT_OnOff();
			return doNotWrapTextWithPunct;
		} else if ("doNotUseEastAsianBreakRules".equals(localName)) {
			doNotUseEastAsianBreakRules = new CT_OnOff();
			return doNotUseEastAsianBreakRules;
		} else if ("useWord2002TableStyleRules".equals(localName)) {
			useWord2002TableStyleRules = new CT_OnOff();
			return useWord2002TableStyleRules;
		} else if ("growAutofit".equals(localName)) {
			growAutofit = new CT_OnOff();
			return growAutofit;
		} else if ("useFELayout".equals(localName)) {
			useFELayout = new CT_OnOff();
			return useFELayout;
		} else if ("useNormalStyleForList".equals(localName)) {
			useNormalStyleForList = new CT_OnOff();
			return useNormalStyleForList;
		} else if ("doNotUseIndentAsNumberingTabStop".equals(localName)) {
			doNotUseIndentAsNumberingTabStop = new CT_OnOff();
			return doNotUseIndentAsNumberingTabStop;
		} else if ("useAltKinsokuLineBreakRules".equals(localName)) {
			useAltKinsokuLineBreakRules = new CT_OnOff();
			return useAltKinsokuLineBreakRules;
		} else if ("allowSpaceOfSameStyleInTable".equals(localName)) {
			allowSpaceOfSameStyleInTable = new CT_OnOff();
			return allowSpaceOfSameStyleInTable;
		} else if ("doNotSuppressIndentation".equals(localName)) {
			doNotSuppressIndentation = new CT_OnOff();
			return doNotSuppressIndentation;
		} else if ("doNotAutofitConstrainedTables".equals(localName)) {
			doNotAutofitConstrainedTables = new CT_OnOff();
			return doNotAutofitConstrainedTables;
		} else if ("autofitToFirstFixedWidthCell".equals(localName)) {
			autofitToFirstFixedWidthCell = new CT_OnOff();
			return autofitToFirstFixedWidthCell;
		} else if ("underlineTabInNumList".equals(localName)) {
			underlineTabInNumList = new CT_OnOff();
			return underlineTabInNumList;
		} else if ("displayHangulFixedWidth".equals(localName)) {
			displayHangulFixedWidth = new CT_OnOff();
			return displayHangulFixedWidth;
		} else if ("splitPgBreakAndParaMark".equals(localName)) {
			splitPgBreakAndParaMark = new CT_OnOff();
			return splitPgBreakAndParaMark;
		} else if ("doNotVertAlignCellWithSp".equals(localName)) {
			doNotVertAlignCellWithSp = new CT_OnOff();
			return doNotVertAlignCellWithSp;
		} else if ("doNotBreakConstrainedForcedTable".equals(localName)) {
			doNotBreakConstrainedForcedTable = new CT_OnOff();
			return doNotBreakConstrainedForcedTable;
		} else if ("doNotVertAlignInTxbx".equals(localName)) {
			doNotVertAlignInTxbx = new CT_OnOff();
			return doNotVertAlignInTxbx;
		} else if ("useAnsiKerningPairs".equals(localName)) {
			useAnsiKerningPairs = new CT_OnOff();
			return useAnsiKerningPairs;
		} else if ("cachedColBalance".equals(localName)) {
			cachedColBalance = new CT_OnOff();
			return cachedColBalance;
		}

		// Unchecked, so no throws clause is needed. Fields filled by earlier children stay as they
		// are. The message quotes the offending name; a child named foo gives "Element 'CT_Compat'
		// sholdn't have child element 'foo'!".
		throw new RuntimeException("Element 'CT_Compat' sholdn't have child element '" + localName + "'!");
	}

}
