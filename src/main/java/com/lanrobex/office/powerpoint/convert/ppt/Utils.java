/*
 * Static helpers that turn the numeric codes and binary records read from a presentation's drawing
 * data into model enums, strings and rectangles. Most methods are switches from an integer code to
 * an enum constant, with a fallback for codes they do not list. getPresetPattern does the same for
 * 16-byte identifiers by comparing them with the tables below it. The record helpers walk OliveArt
 * containers: the has* methods search a group tree for a shape whose client text box carries a
 * given atom. The anchor helpers read shape and group rectangles, and getLogicAnchor combines them
 * to carry a child shape's rectangle out through each enclosing group. Apart from constants,
 * nothing is kept between calls.
 */
package com.lanrobex.office.powerpoint.convert.ppt;

import com.lanrobex.office.drawing.PresetPattern;
import com.lanrobex.office.drawing.oliveart.record.OliveArtChildAnchor;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtRecord;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSp;
import com.lanrobex.office.drawing.oliveart.record.OliveArtSpgr;
import com.lanrobex.office.drawing.util.Rectangle;
import com.lanrobex.office.drawing.util.Rectangle2D;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtClientAnchorPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtClientTextBoxPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.text.OliveArtTextBoxWrapper;
import com.lanrobex.office.powerpoint.model.objects.SlideLayout;
import com.lanrobex.office.powerpoint.model.shape.ext.BlackWhiteMode;
import com.lanrobex.office.powerpoint.properties.LineDashProperty;
import com.lanrobex.office.powerpoint.properties.TabElement;
import com.lanrobex.office.powerpoint.properties.ext.LineCompoundType;
import com.lanrobex.office.powerpoint.properties.ext.LineStyle;
import com.lanrobex.office.powerpoint.properties.ext.ParagraphStyle;
import com.lanrobex.office.powerpoint.properties.ext.PlaceHolderStyle;
import com.lanrobex.office.powerpoint.properties.ext.SlideSizeEnum;
import com.lanrobex.office.powerpoint.properties.ext.TextBoxStyle;
import com.lanrobex.office.powerpoint.properties.ext.TextBulletNumberType;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

public class Utils {
	public static final int INVALID_PERSIST_ID = -1;
	public static final int DEFAULT_WIDTH = 21600;
	public static final int DEFAULT_HEIGHT = 21600;
	public static final int DEFAULT_OPACITY = 0xFF;
	/**
	 * 0x2535 is 9525 in decimal.
	 */
	public static final int DEFAULT_LINEWIDTH = 0x2535;
	/**
	 * 0x10000 is 65536; it is held as a float so that dividing an int position by it gives a
	 * fraction instead of truncating to zero.
	 */
	public static final float MAX_SHADE_POSITION = 0x10000;
	public static final int SHADE_FOCUS_VALUE = 100;
	public enum SheetType
	{
		Slide,
		SlideMaster,
		SlideLayout,
		Notes,
		NotesMaster
	}
	
	/**
	 * A one-character string holding U+000B, the vertical-tab control character.
	 */
	public static final String SHIFT_BREAK = String.valueOf((char) 0x0b);
	/**
	 * In each flag group below, every "Usef" mask sits exactly 16 bits below its matching value
	 * mask (14 and 30, 15 and 31 here). Masks built as 1 << 31 equal Integer.MIN_VALUE and are
	 * negative, so tests must use (flags & mask) != 0 rather than > 0.
	 */
	public static final int Transform__fUsefFlipV = 1 << 14;
	public static final int Transform__fUsefFlipH = 1 << 15;
	public static final int Transform__fFlipV = 1 << 30;
	public static final int Transform__fFlipH = 1 << 31;
	
	/**
	 * Same 16-bit pairing as above: bits 6 to 15 pair with bits 22 to 31; bit 14 and its partner
	 * 30 have no constant here.
	 */
	public static final int Shape__fUsefPolicyLabel = 1 << 6;
	public static final int Shape__fUsefPolicyBarcode = 1 << 7;
	public static final int Shape__fUsefFlipHOverride = 1 << 8;
	public static final int Shape__fUsefFlipVOverride = 1 << 9;
	public static final int Shape__fUsefOleIcon = 1 << 10;
	public static final int Shape__fUsefPreferRelativeResize = 1 << 11;
	public static final int Shape__fUsefLockShapeType = 1 << 12;
	public static final int Shape__fUsefInitiator = 1 << 13;
	public static final int Shape__fUsefBackground = 1 << 15;
	public static final int Shape__fPolicyLabel = 1 << 22;
	public static final int Shape__fPolicyBarcode = 1 << 23;
	public static final int Shape__fFlipHOverride = 1 << 24;
	public static final int Shape__fFlipVOverride = 1 << 25;
	public static final int Shape__fOleIcon = 1 << 26;
	public static final int Shape__fPreferRelativeResize = 1 << 27;
	public static final int Shape__fLockShapeType = 1 << 28;
	public static final int Shape__fInitiator = 1 << 29;
	public static final int Shape__fBackground = 1 << 31;
	
	/**
	 * Ten protection flags, each "Usef" bit n paired with its value bit n + 16 (6 with 22 through
	 * 15 with 31).
	 */
	public static final int Protection__fUsefLockAgainstUngrouping = 1 << 6;
	public static final int Protection__fUsefLockRotation = 1 << 7;
	public static final int Protection__fUsefLockAspectRatio = 1 << 8;
	public static final int Protection__fUsefLockPosition = 1 << 9;
	public static final int Protection__fUsefLockAgainstSelect = 1 << 10;
	public static final int Protection__fUsefLockCropping = 1 << 11;
	public static final int Protection__fUsefLockVertices = 1 << 12;
	public static final int Protection__fUsefLockText = 1 << 13;
	public static final int Protection__fUsefLockAdjustHandles = 1 << 14;
	public static final int Protection__fUsefLockAgainstGrouping = 1 << 15;
	public static final int Protection__fLockAgainstUngrouping = 1 << 22;
	public static final int Protection__fLockRotation = 1 << 23;
	public static final int Protection__fLockAspectRatio = 1 << 24;
	public static final int Protection__fLockPosition = 1 << 25;
	public static final int Protection__fLockAgainstSelect = 1 << 26;
	public static final int Protection__fLockCropping = 1 << 27;
	public static final int Protection__fLockVertices = 1 << 28;
	public static final int Protection__fLockText = 1 << 29;
	public static final int Protection__fLockAdjustHandles = 1 << 30;
	public static final int Protection__fLockAgainstGrouping = 1 << 31;
	
	/**
	 * Bit 11 pairs with 27, 12 with 28 and 14 with 30; bits 13 and 29 are not named here.
	 */
	public static final int Text__fUsefSelectText = 1 << 11;
	public static final int Text__fUsefAutoTextMargin = 1 << 12;
	public static final int Text__fUsefFitShapeToText = 1 << 14;
	public static final int Text__fSelectText = 1 << 27;
	public static final int Text__fAutoTextMargin = 1 << 28;
	public static final int Text__fFitShapeToText = 1 << 30;
	
	/**
	 * Line-style pairs follow the same offset: 6 with 22, then 9 to 15 with 25 to 31.
	 */
	public static final int LineStyle__fUsefLineOpaqueBackColor = 1 << 6;
	public static final int LineStyle__fUsefInsetPen = 1 << 9;
	public static final int LineStyle__fUsefInsetPenOK = 1 << 10;
	public static final int LineStyle__fUsefArrowheadsOK = 1 << 11;
	public static final int LineStyle__fUsefLine = 1 << 12;
	public static final int LineStyle__fUsefHitTestLine = 1 << 13;
	public static final int LineStyle__fUsefLineFillShape = 1 << 14;
	public static final int LineStyle__fUsefNoLineDrawDash = 1 << 15;
	public static final int LineStyle__fLineOpaqueBackColor = 1 << 22;
	public static final int LineStyle__fInsetPen = 1 << 25;
	public static final int LineStyle__fInsetPenOK = 1 << 26;
	public static final int LineStyle__fArrowheadsOK = 1 << 27;
	public static final int LineStyle__fLine = 1 << 28;
	public static final int LineStyle__fHitTestLine = 1 << 29;
	public static final int LineStyle__fLineFillShape = 1 << 30;
	public static final int LineStyle__fNoLineDrawDash = 1 << 31;
	
	/**
	 * Fill-style pairs: bits 9 to 15 with 25 to 31, again offset by 16.
	 */
	public static final int FillStyle__fUsefRecolorFillAsPicture = 1 << 9;
	public static final int FillStyle__fUsefUseShapeAnchor = 1 << 10;
	public static final int FillStyle__fUsefFilled = 1 << 11;
	public static final int FillStyle__fUsefHitTestFill = 1 << 12;
	public static final int FillStyle__fUsefillShape = 1 << 13;
	public static final int FillStyle__fUsefillUseRect = 1 << 14;
	public static final int FillStyle__fUsefNoFillHitTest = 1 << 15;
	public static final int FillStyle__fRecolorFillAsPicture = 1 << 25;
	public static final int FillStyle__fUseShapeAnchor = 1 << 26;
	public static final int FillStyle__fFilled = 1 << 27;
	public static final int FillStyle__fHitTestFill = 1 << 28;
	public static final int FillStyle__fillShape = 1 << 29;
	public static final int FillStyle__fillUseRect = 1 << 30;
	public static final int FillStyle__fNoFillHitTest = 1 << 31;

	/**
	 * Returns {k, b} for the line y = k*x + b through (x1, y1) and (x2, y2). Example: (0, 1) and
	 * (2, 5) give k = 4 / 2 = 2 and b = 1 - 2*0 = 1.
	 */
	public static double[] convert(double x1, double y1, double x2, double y2) {
		double[] kb = new double[2];
		// Doubles do not throw on division by zero, so x1 == x2 yields an infinite or NaN slope
		// instead of an exception.
		kb[0] = (y2 - y1) / (x2 - x1);
		// The intercept comes from putting (x1, y1) into y = k*x + b; the slope is recomputed here
		// rather than read from kb[0].
		kb[1] = y1 - ((y2 - y1) / (x2 - x1)) * x1;
		return kb;
	}
	/**
	 * Returns {a, b, c} for the parabola y = a*x^2 + b*x + c through three points, which must have
	 * distinct x values. Example: (0, 0), (1, 1), (2, 4) gives a = (1*3 - 1*1) / (1*1*2) = 1, b =
	 * (1*3 - 3*1) / (1*1*-2) = 0, c = 0, which is y = x^2.
	 */
	public static double[] convert(double x1, double y1, double x2, double y2,
			double x3, double y3) {
		double[] abc = new double[3];
		// a is the second divided difference: the change in slope between the two segments,
		// divided by the span x3 - x1.
		abc[0] = (((x2 - x1) * (y3 - y2)) - ((x3 - x2) * (y2 - y1)))
				/ (((x3 - x2) * (x2 - x1) * (x3 - x1)));
		// The denominator uses (x1 - x3), the opposite sign of a's (x3 - x1), and this sign
		// cancels the order in which the numerator subtracts the squared terms.
		abc[1] = (((x2 * x2 - x1 * x1) * (y3 - y2)) - (((x3 * x3 - x2 * x2) * (y2 - y1))))
				/ ((x3 - x2) * (x2 - x1) * (x1 - x3));
		// Once a and b are known, c follows from requiring the curve to pass through (x1, y1).
		abc[2] = y1 - abc[0] * x1 * x1 - abc[1] * x1;
		return abc;
	}
	/**
	 * Formats the current time using a pattern picked by dateFormatId. Codes 0 and 4 use the same
	 * pattern, and any unlisted code, including 3, gets "yyyy-MM-dd HH:mm:ss". The result depends
	 * on the clock, the default time zone and, for the E and a fields, the default locale.
	 */
	public static String getGenericDateString(int dateFormatId) {
		String strDateTime = "";
		// A new SimpleDateFormat is created on every call, so no formatter instance is shared
		// between threads.
		SimpleDateFormat df = null;
		switch (dateFormatId) {
		case 0:
			df = new SimpleDateFormat("yyyy/M/d");
			break;
		case 1:
			df = new SimpleDateFormat("yyyy年M月d日");
			break;
		case 2:
			df = new SimpleDateFormat("yyyy年M月d日E");
			break;
		case 4:
			df = new SimpleDateFormat("yyyy/M/d");
			break;
		case 5:
			df = new SimpleDateFormat("yyyy年M月");
			break;
		case 6:
			df = new SimpleDateFormat("yy.M.d");
			break;
		case 7:
			df = new SimpleDateFormat("yyyy年M月d日H时m分");
			break;
		case 8:
			df = new SimpleDateFormat("yyyy年M月d日EH时m分s秒");
			break;
		case 9:
			df = new SimpleDateFormat("HH:mm");
			break;
		case 10:
			df = new SimpleDateFormat("HH:mm:ss");
			break;
		case 11:
			df = new SimpleDateFormat("aH时m分");
			break;
		case 12:
			df = new SimpleDateFormat("aH时m分s秒");
			break;
		default:
			df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			break;
		}
		// new Date() captures the moment of the call, so two calls can differ even for the same
		// id.
		strDateTime = df.format(new Date());
		// expand the short weekday prefix to its full form
		strDateTime = strDateTime.replace("周", "星期");
		return strDateTime;
	}
    /**
     * Returns rawText exactly as passed; textType is not consulted.
     */
    public static String getText(String rawText, int textType){
    	return rawText;
    }

    /**
     * Renames a shape-type name to another spelling; any name not listed, including null, is
     * returned unchanged. Several inputs share one output: both AccentCallout90 and Callout90
     * become Callout1, and both BorderCallout90 and AccentBorderCallout90 become BorderCallout1.
     */
    public static String formatShapeName(String shapeName03) {
		String strName = null;
		// Each test calls equals on the literal, so a null argument matches no branch and reaches
		// the final else without a NullPointerException.
		if ("Rectangle".equals(shapeName03)) {
			strName = "Rect";
		} else if ("RoundRectangle".equals(shapeName03)) {
			strName = "RoundRect";
		} else if ("Arrow".equals(shapeName03)) {
			strName = "RightArrow";
		} else if ("IsocelesTriangle".equals(shapeName03)) {
			strName = "Triangle";
		} else if ("RightTriangle".equals(shapeName03)) {
			strName = "RtTriangle";
		} else if ("WedgeRRectCallout".equals(shapeName03)) {
			strName = "WedgeRoundRectCallout";
		} else if ("BorderCallout90".equals(shapeName03)) {
			strName = "BorderCallout1";
		} else if ("AccentCallout90".equals(shapeName03)) {
			strName = "Callout1";
		} else if ("Callout90".equals(shapeName03)) {
			strName = "Callout1";
		} else if ("AccentBorderCallout90".equals(shapeName03)) {
			strName = "BorderCallout1";
		} else if ("Seal4".equals(shapeName03)) {
			strName = "Star4";
		} else if ("Star".equals(shapeName03)) {
			strName = "Star5";
		} else if ("Seal8".equals(shapeName03)) {
			strName = "Star8";
		} else if ("Seal16".equals(shapeName03)) {
			strName = "Star16";
		} else if ("Seal24".equals(shapeName03)) {
			strName = "Star24";
		} else if ("Seal32".equals(shapeName03)) {
			strName = "Star32";
		} else {
			strName = shapeName03;
		}
		return strName;
	}


	/**
	 * Maps a bullet numbering code from 0 to 40 to a numbering scheme; negative or larger codes
	 * fall back to ArabicPeriod, the same result as code 3.
	 */
	public static TextBulletNumberType getTextBulletNumberType(
			int type) {
		switch (type) {
		case 0:
			return TextBulletNumberType.AlphaLowerCasePeriod;
		case 1:
			return TextBulletNumberType.AlphaUpperCasePeriod;
		case 2:
			return TextBulletNumberType.ArabicParenRight;
		case 3:
			return TextBulletNumberType.ArabicPeriod;
		case 4:
			return TextBulletNumberType.RomanLowerCaseParenBoth;
		case 5:
			return TextBulletNumberType.RomanLowerCaseParenRight;
		case 6:
			return TextBulletNumberType.RomanLowerCasePeriod;
		case 7:
			return TextBulletNumberType.RomanUpperCasePeriod;
		case 8:
			return TextBulletNumberType.AlphaUpperCaseParenBoth;
		case 9:
			return TextBulletNumberType.AlphaLowerCaseParenR;
		case 10:
			return TextBulletNumberType.AlphaUpperCaseParenBoth;
		case 11:
			return TextBulletNumberType.AlphaUpperCaseParenR;
		case 12:
			return TextBulletNumberType.ArabicParenBoth;
		case 13:
			return TextBulletNumberType.ArabicPlain;
		case 14:
			return TextBulletNumberType.RomanUpperCaseParenBoth;
		case 15:
			return TextBulletNumberType.RomanUpperCaseParenRight;
		case 16:
			return TextBulletNumberType.EastAsianChineseSimplifiedPlain;
		case 17:
			return TextBulletNumberType.EastAsianChineseSimplifiedPeriod;
		case 18:
			return TextBulletNumberType.CircleNumberDoubleBytePlain;
		case 19:
			return TextBulletNumberType.CircleNumberWingdingsWhitePlain;
		case 20:
			return TextBulletNumberType.CircleNumberWingdingsBlackPlain;
		case 21:
			return TextBulletNumberType.EastAsianChineseTraditionalPlain;
		case 22:
			return TextBulletNumberType.EastAsianChineseTraditionalPeriod;
		case 23:
			return TextBulletNumberType.Arabic1Minus;
		case 24:
			return TextBulletNumberType.Arabic2Minus;
		case 25:
			return TextBulletNumberType.Hebrew2Minus;
		case 26:
			return TextBulletNumberType.EastAsianJapaneseKoreanPlain;
		case 27:
			return TextBulletNumberType.EastAsianJapaneseKoreanPeriod;
		case 28:
			return TextBulletNumberType.ArabicDoubleBytePlain;
		case 29:
			return TextBulletNumberType.ArabicDoubleBytePeriod;
		case 30:
			return TextBulletNumberType.ThaiAlphaPeriod;
		case 31:
			return TextBulletNumberType.ThaiAlphaParenRight;
		case 32:
			return TextBulletNumberType.ThaiAlphaParenBoth;
		case 33:
			return TextBulletNumberType.ThaiNumberPeriod;
		case 34:
			return TextBulletNumberType.ThaiNumberParenRight;
		case 35:
			return TextBulletNumberType.ThaiNumberParenBoth;
		case 36:
			return TextBulletNumberType.HindiAlphaPeriod;
		case 37:
			return TextBulletNumberType.HindiNumberPeriod;
		case 38:
			return TextBulletNumberType.EastAsianJapaneseDoubleBytePeriod;
		case 39:
			return TextBulletNumberType.HindiNumberParenRight;
		case 40:
			return TextBulletNumberType.HindiAlpha1Period;
		default:
			return TextBulletNumberType.ArabicPeriod;
		}
	}

	/**
	 * Codes 0 to 3 select the tab alignment; any other value is treated as Left, the same as 0.
	 */
	public static TabElement.Alignment getTextTabType(int type) {
		switch (type) {
		case 0:
			return TabElement.Alignment.Left;
		case 1:
			return TabElement.Alignment.Center;
		case 2:
			return TabElement.Alignment.Right;
		case 3:
			return TabElement.Alignment.Deceimal;
		default:
			return TabElement.Alignment.Left;
		}
	}

	/**
	 * Codes 0 to 3 give a fixed vertical text alignment; every other value, negative ones
	 * included, yields Automatic.
	 */
	public static ParagraphStyle.TextAlignment getTextFontAlign(
			int fontAlign) {
		switch (fontAlign) {
		case 0:
			return ParagraphStyle.TextAlignment.Baseline;
		case 1:
			return ParagraphStyle.TextAlignment.Top;
		case 2:
			return ParagraphStyle.TextAlignment.Center;
		case 3:
			return ParagraphStyle.TextAlignment.Bottom;
		default:
			return ParagraphStyle.TextAlignment.Automatic;
		}
	}
	/**
	 * Codes 0 to 6 select a paragraph alignment; unknown codes fall back to Left, the same as code
	 * 0.
	 */
	public static ParagraphStyle.Alignment getTextParagraphAlign(
			int textParagraphAlign) {
		switch (textParagraphAlign) {
		case 0:
			return ParagraphStyle.Alignment.Left;
		case 1:
			return ParagraphStyle.Alignment.Center;
		case 2:
			return ParagraphStyle.Alignment.Right;
		case 3:
			return ParagraphStyle.Alignment.Justified;
		case 4:
			return ParagraphStyle.Alignment.Distributed;
		case 5:
			return ParagraphStyle.Alignment.ThaiDistributed;
		case 6:
			return ParagraphStyle.Alignment.JustifiedLow;
		default:
			return ParagraphStyle.Alignment.Left;
		}
	}



	/**
	 * Codes 0 to 5 give named slide sizes; code 6 and every unknown code give CUSTOM.
	 */
	public static SlideSizeEnum getSlideSizeType(int type) {
		switch (type) {
		case 0:
			return SlideSizeEnum.SCREEN;
		case 1:
			return SlideSizeEnum.LETTER;
		case 2:
			return SlideSizeEnum.A4;
		case 3:
			return SlideSizeEnum.THIRTY_FIVE_MM;
		case 4:
			return SlideSizeEnum.OVERHEAD;
		case 5:
			return SlideSizeEnum.BANNER;
		case 6:
			return SlideSizeEnum.CUSTOM;
		default:
			return SlideSizeEnum.CUSTOM;
		}
	}

	/**
	 * Codes 0 to 10 give black-and-white rendering modes; unknown codes fall back to Automatic,
	 * the same as code 1.
	 */
	public static BlackWhiteMode getBwMode(int bwMode) {
		switch (bwMode) {
		case 0:
			return BlackWhiteMode.Color;
		case 1:
			return BlackWhiteMode.Automatic;
		case 2:
			return BlackWhiteMode.Gray;
		case 3:
			return BlackWhiteMode.LightGray;
		case 4:
			return BlackWhiteMode.InverseGray;
		case 5:
			return BlackWhiteMode.GrayAndWhite;
		case 6:
			return BlackWhiteMode.BlackAndGray;
		case 7:
			return BlackWhiteMode.BlackAndWhite;
		case 8:
			return BlackWhiteMode.Black;
		case 9:
			return BlackWhiteMode.White;
		case 10:
			return BlackWhiteMode.Hidden;
		default:
			return BlackWhiteMode.Automatic;
		}
	}

	/**
	 * Placeholder type codes are many-to-one: for example 1, 13 and 17 all give Title, and 2, 6,
	 * 12, 14 and 18 all give Body. Code 0 and any code outside the listed cases both give None.
	 */
	public static PlaceHolderStyle.Type getPlaceHolderType(
			int placeHolderType) {
		switch (placeHolderType) {
			case 0:
				return PlaceHolderStyle.Type.None;
	
			case 1:
			case 13:
			case 17:
				return PlaceHolderStyle.Type.Title;
	
			case 2:
			case 6:
			case 12:
			case 14:
			case 18:
				return PlaceHolderStyle.Type.Body;
	
			case 3:
			case 15:
				return PlaceHolderStyle.Type.CenteredTitle;
	
			case 4:
			case 16:
				return PlaceHolderStyle.Type.Subtitle;
	
			case 5:
			case 11:
				return PlaceHolderStyle.Type.SlideImage;
	
			case 7:
				return PlaceHolderStyle.Type.DateTime;
	
			case 8:
				return PlaceHolderStyle.Type.SlideNumber;
	
			case 9:
				return PlaceHolderStyle.Type.Footer;
	
			case 10:
				return PlaceHolderStyle.Type.Header;
	
			case 19:
			case 25:
				return PlaceHolderStyle.Type.Object;
	
			case 20:
				return PlaceHolderStyle.Type.Diagram;
	
			case 21:
				return PlaceHolderStyle.Type.Table;
	
			case 22:
				return PlaceHolderStyle.Type.ClipArt;
	
			case 23:
				return PlaceHolderStyle.Type.Chart;
	
			case 24:
				return PlaceHolderStyle.Type.Media;
	
			case 26:
				return PlaceHolderStyle.Type.Picture;
			default:
				return PlaceHolderStyle.Type.None;
		}
	}

	/**
	 * Codes 1 and 2 give Half and Quarter; 0 and any other value give Full.
	 */
	public static PlaceHolderStyle.Size getPlaceHolderSize(
			int placeHolderSize) {
		switch (placeHolderSize) {
		case 0:
			return PlaceHolderStyle.Size.Full;
		case 1:
			return PlaceHolderStyle.Size.Half;
		case 2:
			return PlaceHolderStyle.Size.Quarter;
		default:
			return PlaceHolderStyle.Size.Full;
		}
	}

	/**
	 * Codes 0 to 4 give compound line kinds; unknown codes give SINGLE_LINE, the same as 0.
	 */
	public static LineCompoundType getLineCompoundType(int lineCompound) {
		switch (lineCompound) {
		case 0:
			return LineCompoundType.SINGLE_LINE;
		case 1:
			return LineCompoundType.DOUBLE_LINES;
		case 2:
			return LineCompoundType.THICK_THIN_LINES;
		case 3:
			return LineCompoundType.THIN_THICK_LINES;
		case 4:
			return LineCompoundType.THIN_THICK_THIN_LINES;
		default:
			return LineCompoundType.SINGLE_LINE;
		}
	}

	/**
	 * Codes 0 to 10 give dash styles; unknown codes give SOLID, the same as 0.
	 */
	public static LineDashProperty getLineDashProperty(int lineDashing) {
		switch (lineDashing) {
		case 0:
			return LineDashProperty.SOLID;
		case 1:
			return LineDashProperty.SYSTEM_DASH;
		case 2:
			return LineDashProperty.SYSTEM_DOT;
		case 3:
			return LineDashProperty.SYSTEM_DASH_DOT;
		case 4:
			return LineDashProperty.SYSTEM_DASH_DOT_DOT;
		case 5:
			return LineDashProperty.DOT;
		case 6:
			return LineDashProperty.DASH;
		case 7:
			return LineDashProperty.LARGE_DASH;
		case 8:
			return LineDashProperty.DASH_DOT;
		case 9:
			return LineDashProperty.LARGE_DASH_DOT;
		case 10:
			return LineDashProperty.LARGE_DASH_DOT_DOT;
		default:
			return LineDashProperty.SOLID;
		}
	}

	/**
	 * Codes 0 to 5 give line-end decorations; unknown codes give NONE, the same as 0.
	 */
	public static LineStyle.EndType getEndType(int lineEnd) {
		switch (lineEnd) {
		case 0:
			return LineStyle.EndType.NONE;
		case 1:
			return LineStyle.EndType.TRIANGLE;
		case 2:
			return LineStyle.EndType.STEALTH;
		case 3:
			return LineStyle.EndType.DIAMOND;
		case 4:
			return LineStyle.EndType.OVAL;
		case 5:
			return LineStyle.EndType.ARROW;
		default:
			return LineStyle.EndType.NONE;
		}
	}

	/**
	 * Unknown width codes fall back to Medium, the middle value, not to the code-0 value Small.
	 */
	public static LineStyle.EndWidth getEndWidth(int lineEndWidth) {
		switch (lineEndWidth) {
		case 0:
			return LineStyle.EndWidth.Small;
		case 1:
			return LineStyle.EndWidth.Medium;
		case 2:
			return LineStyle.EndWidth.Large;
		default:
			return LineStyle.EndWidth.Medium;
		}
	}

	/**
	 * As with getEndWidth, unknown length codes give Medium rather than the code-0 value.
	 */
	public static LineStyle.EndLength getEndLength(int lineEndLength) {
		switch (lineEndLength) {
		case 0:
			return LineStyle.EndLength.Small;
		case 1:
			return LineStyle.EndLength.Medium;
		case 2:
			return LineStyle.EndLength.Large;
		default:
			return LineStyle.EndLength.Medium;
		}
	}

	/**
	 * Only 0 and 1 are named; code 2 and every other value give Round.
	 */
	public static LineStyle.LineJoin getLineJoin(int lineJoin) {
		switch (lineJoin) {
		case 0:
			return LineStyle.LineJoin.Bevel;
		case 1:
			return LineStyle.LineJoin.Miter;
		default:
			return LineStyle.LineJoin.Round;
		}
	}

	/**
	 * Codes 0 to 2 give cap styles; unknown codes give Round, the same as code 0.
	 */
	public static LineStyle.LineCap getLineCap(int lineCap) {
		switch (lineCap) {
		case 0:
			return LineStyle.LineCap.Round;
		case 1:
			return LineStyle.LineCap.Square;
		case 2:
			return LineStyle.LineCap.Flat;
		default:
			return LineStyle.LineCap.Round;
		}
	}

	/**
	 * Brings an angle in degrees into the 0 to 360 range by adding or removing whole turns.
	 * Example: -90 becomes 360 - 90 = 270, and 725 becomes 725 % 360 = 5. NaN fails both
	 * comparisons and is returned unchanged.
	 */
	public static float NormalizeAngle(float angle) {
		if (angle < 0) {
			// Java's % keeps the sign of the dividend, so the angle is negated first to get a
			// positive remainder, which is then taken away from a full turn.
			angle = 360 - ((-angle) % 360);
		} else if (angle >= 360) {
			angle %= 360;
		}
		return angle;
	}

	/**
	 * Codes 0 to 3 give text directions; unknown codes give Horizontal, the same as 0.
	 */
	public static TextBoxStyle.TextDirection getTextDirection(
			int textDir) {
		switch (textDir) {
		case 0:
			return TextBoxStyle.TextDirection.Horizontal;
		case 1:
			return TextBoxStyle.TextDirection.Vertical;
		case 2:
			return TextBoxStyle.TextDirection.EastAsianVertical;
		case 3:
			return TextBoxStyle.TextDirection.Vertical270;
		default:
			return TextBoxStyle.TextDirection.Horizontal;
		}
	}
	/**
	 * Only the listed layout codes are mapped, and some share a result: 1 and 2 both give
	 * TitleAndObject, and 11 and 13 both give TwoObjectsAndObject. Codes 3 to 6, 12 and anything
	 * above 18 give None.
	 */
	public static SlideLayout.SlideLayoutType getSlideLayoutType(
			int type) {
		switch (type) {
			case 0:
				return SlideLayout.SlideLayoutType.Title;
			case 1:
				return SlideLayout.SlideLayoutType.TitleAndObject;
			case 2:
				return SlideLayout.SlideLayoutType.TitleAndObject;
			case 7:
				return SlideLayout.SlideLayoutType.TitleOnly;
			case 8:
				return SlideLayout.SlideLayoutType.TwoColumnText;
			case 9:
				return SlideLayout.SlideLayoutType.TextAndTwoObjects;
			case 10:
				return SlideLayout.SlideLayoutType.ObjectAndTwoObject;
			case 11:
				return SlideLayout.SlideLayoutType.TwoObjectsAndObject;
			case 13:
				return SlideLayout.SlideLayoutType.TwoObjectsAndObject;
			case 14:
				return SlideLayout.SlideLayoutType.FourObjects;
			case 15:
				return SlideLayout.SlideLayoutType.Object;
			case 16:
				return SlideLayout.SlideLayoutType.Blank;
			case 17:
				return SlideLayout.SlideLayoutType.VerticalTitleAndText;
			case 18:
				return SlideLayout.SlideLayoutType.VerticalText;
			default:
				return SlideLayout.SlideLayoutType.None;
		}
	}
	/**
	 * Finds the preset pattern whose 16-byte identifier equals patternUID by content, using
	 * Arrays.equals; the tables are static fields, so declaring them below this method is fine. A
	 * null or unmatched array falls through to Pct5, the same result as a real Pct5 match, so
	 * callers cannot tell the two apart.
	 */
	public static PresetPattern getPresetPattern(
			byte[] patternUID) {
		if (Arrays.equals(patternUID, Pattern_UID_Pct5)) {
			return PresetPattern.Pct5;
		} else if (Arrays.equals(patternUID, Pattern_UID_Pct50)) {
			return PresetPattern.Pct50;
		} else if (Arrays.equals(patternUID,
				Pattern_UID_LightDownwardDiagonal)) {
			return PresetPattern.LightDownwardDiagonal;
		} else if (Arrays.equals(patternUID, Pattern_UID_LightVertical)) {
			return PresetPattern.LightVertical;
		} else if (Arrays.equals(patternUID, Pattern_UID_DashedDownwardDiagonal)) {
			return PresetPattern.DashedDownwardDiagonal;
		} else if (Arrays.equals(patternUID, Pattern_UID_ZigZag)) {
			return PresetPattern.ZigZag;
		} else if (Arrays.equals(patternUID, Pattern_UID_Divot)) {
			return PresetPattern.Divot;
		} else if (Arrays.equals(patternUID, Pattern_UID_SmallGrid)) {
			return PresetPattern.SmallGrid;
		} else if (Arrays.equals(patternUID, Pattern_UID_Pct10)) {
			return PresetPattern.Pct10;
		} else if (Arrays.equals(patternUID, Pattern_UID_Pct60)) {
			return PresetPattern.Pct60;
		} else if (Arrays.equals(patternUID,
				Pattern_UID_LightUpwardDiagonal)) {
			return PresetPattern.LightUpwardDiagonal;
		} else if (Arrays.equals(patternUID, Pattern_UID_LightHorizontal)) {
			return PresetPattern.LightHorizontal;
		} else if (Arrays.equals(patternUID, Pattern_UID_DashedUpwardDIagonal)) {
			return PresetPattern.DashedUpwardDIagonal;
		} else if (Arrays.equals(patternUID, Pattern_UID_Wave)) {
			return PresetPattern.Wave;
		} else if (Arrays.equals(patternUID, Pattern_UID_DottedGrid)) {
			return PresetPattern.DottedGrid;
		} else if (Arrays.equals(patternUID, Pattern_UID_LargeGrid)) {
			return PresetPattern.LargeGrid;
		} else if (Arrays.equals(patternUID, Pattern_UID_Pct20)) {
			return PresetPattern.Pct20;
		} else if (Arrays.equals(patternUID, Pattern_UID_Pct70)) {
			return PresetPattern.Pct70;
		} else if (Arrays.equals(patternUID,
				Pattern_UID_DarkDownwardDiagonal)) {
			return PresetPattern.DarkDownwardDiagonal;
		} else if (Arrays.equals(patternUID, Pattern_UID_NarrowVertical)) {
			return PresetPattern.NarrowVertical;
		} else if (Arrays.equals(patternUID, Pattern_UID_DashedHorizontal)) {
			return PresetPattern.DashedHorizontal;
		} else if (Arrays.equals(patternUID, Pattern_UID_DiagonalBrick)) {
			return PresetPattern.DiagonalBrick;
		} else if (Arrays.equals(patternUID, Pattern_UID_DottedDiamond)) {
			return PresetPattern.DottedDiamond;
		} else if (Arrays.equals(patternUID, Pattern_UID_SmallCheckerBoard)) {
			return PresetPattern.SmallCheckerBoard;
		} else if (Arrays.equals(patternUID, Pattern_UID_Pct25)) {
			return PresetPattern.Pct25;
		} else if (Arrays.equals(patternUID, Pattern_UID_Pct75)) {
			return PresetPattern.Pct75;
		} else if (Arrays.equals(patternUID,
				Pattern_UID_DarkUpwardDiagonal)) {
			return PresetPattern.DarkUpwardDiagonal;
		} else if (Arrays.equals(patternUID, Pattern_UID_NarrowHorizontal)) {
			return PresetPattern.NarrowHorizontal;
		} else if (Arrays.equals(patternUID, Pattern_UID_DashedVertical)) {
			return PresetPattern.DashedVertical;
		} else if (Arrays.equals(patternUID, Pattern_UID_HorizontalBrick)) {
			return PresetPattern.HorizontalBrick;
		} else if (Arrays.equals(patternUID, Pattern_UID_Shingle)) {
			return PresetPattern.Shingle;
		} else if (Arrays.equals(patternUID, Pattern_UID_LargeCheckerBoard)) {
			return PresetPattern.LargeCheckerBoard;
		} else if (Arrays.equals(patternUID, Pattern_UID_Pct30)) {
			return PresetPattern.Pct30;
		} else if (Arrays.equals(patternUID, Pattern_UID_Pct80)) {
			return PresetPattern.Pct80;
		} else if (Arrays.equals(patternUID,
				Pattern_UID_WideDownwardDiagonal)) {
			return PresetPattern.WideDownwardDiagonal;
		} else if (Arrays.equals(patternUID, Pattern_UID_DarkVertical)) {
			return PresetPattern.DarkVertical;
		} else if (Arrays.equals(patternUID, Pattern_UID_SmallConfetti)) {
			return PresetPattern.SmallConfetti;
		} else if (Arrays.equals(patternUID, Pattern_UID_Weave)) {
			return PresetPattern.Weave;
		} else if (Arrays.equals(patternUID, Pattern_UID_Trellis)) {
			return PresetPattern.Trellis;
		} else if (Arrays.equals(patternUID, Pattern_UID_OpenDiamond)) {
			return PresetPattern.OpenDiamond;
		} else if (Arrays.equals(patternUID, Pattern_UID_Pct40)) {
			return PresetPattern.Pct40;
		} else if (Arrays.equals(patternUID, Pattern_UID_Pct90)) {
			return PresetPattern.Pct90;
		} else if (Arrays.equals(patternUID,
				Pattern_UID_WideUpwardDiagonal)) {
			return PresetPattern.WideUpwardDiagonal;
		} else if (Arrays.equals(patternUID, Pattern_UID_DarkHorizontal)) {
			return PresetPattern.DarkHorizontal;
		} else if (Arrays.equals(patternUID, Pattern_UID_LargeConfetti)) {
			return PresetPattern.LargeConfetti;
		} else if (Arrays.equals(patternUID, Pattern_UID_Plaid)) {
			return PresetPattern.Plaid;
		} else if (Arrays.equals(patternUID, Pattern_UID_Sphere)) {
			return PresetPattern.Sphere;
		} else if (Arrays.equals(patternUID, Pattern_UID_SolidDiamond)) {
			return PresetPattern.SolidDiamond;
		}
		// Fallback for null, wrong-length or unknown identifiers.
		return PresetPattern.Pct5;
	}

	/**
	 * Each identifier table holds 16 bytes. Values above 127 are written as negative numbers with
	 * (byte) casts because Java bytes are signed. getPresetPattern compares against them element
	 * by element.
	 */
	public static final byte[] Pattern_UID_Pct5 = { (byte) -28, 66,
			(byte) -17, 93, 34, (byte) -78, (byte) -29, (byte) -126, 73, 60, 57,
			107, 2, (byte) -69, (byte) -33, 95 };
	public static final byte[] Pattern_UID_Pct50 = { 114, (byte) -24, 37,
			(byte) -94, 75, (byte) -27, 80, 29, 41, 115, 112, 58, 34, 28, 77,
			(byte) -61 };
	public static final byte[] Pattern_UID_LightDownwardDiagonal = { (byte) -36,
			37, (byte) -83, 111, (byte) -88, (byte) -119, 79, (byte) -5,
			(byte) -63, 121, (byte) -83, (byte) -3, 121, (byte) -98, 64,
			(byte) -76 };
	public static final byte[] Pattern_UID_LightVertical = { (byte) -92, (byte) -16,
			11, (byte) -98, (byte) -55, 49, (byte) -122, (byte) -86, 61, 60,
			42, (byte) -74, 73, (byte) -40, (byte) -100, 85 };
	public static final byte[] Pattern_UID_DashedDownwardDiagonal = { 36, 99, 79,
			(byte) -3, 81, 77, 122, 62, 31, (byte) -110, 14, (byte) -16, 58,
			(byte) -83, (byte) -49, (byte) -116 };
	public static final byte[] Pattern_UID_ZigZag = { 96, (byte) -94, (byte) -29,
			110, (byte) -3, (byte) -106, 120, (byte) -52, 24, (byte) -42,
			(byte) -68, 102, 8, (byte) -105, 97, (byte) -21 };
	public static final byte[] Pattern_UID_Divot = { (byte) -23, (byte) -43, 49,
			(byte) -65, (byte) -22, 15, (byte) -96, 38, 83, (byte) -99,
			(byte) -97, (byte) -49, (byte) -16, (byte) -55, 21, (byte) -37 };
	public static final byte[] Pattern_UID_SmallGrid = { 124, (byte) -104, 84,
			(byte) -67, 23, 62, (byte) -96, (byte) -24, (byte) -13, (byte) -8,
			(byte) -3, (byte) -52, 127, (byte) -116, (byte) -70, (byte) -26 };
	public static final byte[] Pattern_UID_Pct10 = { (byte) -103, 51, 120,
			(byte) -4, 33, 116, 86, (byte) -61, 36, (byte) -50, 1,
			(byte) -96, (byte) -114, 100, (byte) -20, (byte) -69 };
	public static final byte[] Pattern_UID_Pct60 = { (byte) -89, (byte) -50,
			103, 92, (byte) -45, 79, (byte) -16, 121, 10, (byte) -99,
			(byte) -76, (byte) -83, (byte) -9, 69, 107, (byte) -111 };
	public static final byte[] Pattern_UID_LightUpwardDiagonal = { (byte) -90,
			57, 67, 95, 105, 121, 2, (byte) -99, 117, (byte) -21, 19,
			(byte) -47, 21, 85, (byte) -1, (byte) -18 };
	public static final byte[] Pattern_UID_LightHorizontal = { (byte) -106, 3,
			107, 14, (byte) -111, (byte) -42, 87, 55, (byte) -124, 123,
			(byte) -44, 121, 51, (byte) -27, 84, 127 };
	public static final byte[] Pattern_UID_DashedUpwardDIagonal = { (byte) -8, 83,
			(byte) -102, (byte) -19, (byte) -16, (byte) -8, (byte) -84, 117,
			(byte) -119, 30, (byte) -19, (byte) -97, (byte) -93, 78, 92,
			(byte) -42 };
	public static final byte[] Pattern_UID_Wave = { (byte) -59, 83, (byte) -95,
			19, 76, (byte) -69, 13, 1, (byte) -79, (byte) -79, (byte) -94,
			(byte) -18, 25, 69, (byte) -63, (byte) -75 };
	public static final byte[] Pattern_UID_DottedGrid = { (byte) -87, (byte) -15,
			(byte) -76, 12, (byte) -64, (byte) -25, 126, 27, 49, 62, 117, 80,
			(byte) -44, (byte) -63, (byte) -67, 44 };
	public static final byte[] Pattern_UID_LargeGrid = { (byte) -63, 114, 115,
			(byte) -32, (byte) -27, 118, (byte) -62, (byte) -47, (byte) -4,
			(byte) -105, 42, (byte) -106, 9, 34, (byte) -37, (byte) -102 };
	public static final byte[] Pattern_UID_Pct20 = { 4, 102, 7, 21, 76, 52, 18,
			(byte) -62, (byte) -77, 64, 49, (byte) -47, (byte) -14, (byte) -28,
			(byte) -127, 0 };
	public static final byte[] Pattern_UID_Pct70 = { (byte) -21, (byte) -74, 2,
			(byte) -78, 47, (byte) -22, 105, 103, (byte) -118, 126, (byte) -86,
			104, 81, (byte) -104, (byte) -73, 89 };
	public static final byte[] Pattern_UID_DarkDownwardDiagonal = { 46, 72, 121,
			93, (byte) -66, 31, 95, (byte) -107, 123, 96, (byte) -114, 64,
			(byte) -92, (byte) -19, (byte) -42, 85 };
	public static final byte[] Pattern_UID_NarrowVertical = { 12, (byte) -82, 104,
			(byte) -24, 31, (byte) -53, 62, (byte) -7, (byte) -56, (byte) -63,
			34, (byte) -70, 102, 91, 103, (byte) -46 };
	public static final byte[] Pattern_UID_DashedHorizontal = { 99, (byte) -114,
			(byte) -63, 101, 89, 102, 40, 72, 73, 33, 27, 62, (byte) -83,
			(byte) -95, 101, 64 };
	public static final byte[] Pattern_UID_DiagonalBrick = { (byte) -117, 34,
			(byte) -127, 44, 26, 90, 91, (byte) -98, (byte) -7, (byte) -97, 3,
			(byte) -56, 68, 113, 48, (byte) -117 };
	public static final byte[] Pattern_UID_DottedDiamond = { 66, (byte) -90,
			(byte) -116, 9, (byte) -128, (byte) -25, (byte) -116, (byte) -96,
			(byte) -72, (byte) -99, (byte) -105, 75, (byte) -24, 94, 92,
			(byte) -35 };
	public static final byte[] Pattern_UID_SmallCheckerBoard = { (byte) -33,
			(byte) -128, 77, (byte) -18, 39, 36, (byte) -7, 44, 127, 44,
			(byte) -15, (byte) -46, (byte) -52, 71, (byte) -116, (byte) -116 };
	public static final byte[] Pattern_UID_Pct25 = { (byte) -111, (byte) -76,
			(byte) -26, 119, 18, (byte) -122, 23, (byte) -67, 113, (byte) -42,
			49, 14, 23, 118, (byte) -48, 38 };
	public static final byte[] Pattern_UID_Pct75 = { 120, 81, (byte) -128, 70,
			(byte) -2, 111, (byte) -30, (byte) -23, (byte) -41, (byte) -30,
			(byte) -11, 74, 108, 47, (byte) -18, 73 };
	public static final byte[] Pattern_UID_DarkUpwardDiagonal = { 53, (byte) -86,
			79, 99, (byte) -17, 125, (byte) -82, (byte) -75, (byte) -47,
			(byte) -125, (byte) -57, 37, (byte) -112, 52, (byte) -27, 1 };
	public static final byte[] Pattern_UID_NarrowHorizontal = { (byte) -17,
			(byte) -115, (byte) -64, 109, 62, (byte) -128, 95, (byte) -17,
			(byte) -101, (byte) -20, (byte) -32, 122, 54, 59, 43, (byte) -36 };
	public static final byte[] Pattern_UID_DashedVertical = { 25, (byte) -51,
			(byte) -96, 18, (byte) -34, (byte) -17, (byte) -36, 19, (byte) -127,
			14, 78, (byte) -16, 12, 26, 24, (byte) -73 };
	public static final byte[] Pattern_UID_HorizontalBrick = { 37, 51, (byte) -61,
			(byte) -96, (byte) -58, 82, (byte) -5, (byte) -106, 72, 77,
			(byte) -110, 59, (byte) -24, (byte) -29, 34, (byte) -122 };
	public static final byte[] Pattern_UID_Shingle = { (byte) -37, 80, (byte) -35,
			48, 37, (byte) -59, (byte) -72, 48, (byte) -22, (byte) -73,
			(byte) -94, (byte) -61, 111, (byte) -107, 39, 37 };
	public static final byte[] Pattern_UID_LargeCheckerBoard = { (byte) -28, 74,
			(byte) -117, 74, 68, 84, (byte) -63, 38, 43, 62, (byte) -15,
			(byte) -96, 76, (byte) -128, 66, (byte) -21 };
	public static final byte[] Pattern_UID_Pct30 = { (byte) -35, 14, (byte) -30,
			(byte) -35, (byte) -33, (byte) -65, (byte) -33, (byte) -99, 88,
			111, (byte) -15, (byte) -25, (byte) -14, 14, (byte) -71,
			(byte) -104 };
	public static final byte[] Pattern_UID_Pct80 = { 55, (byte) -50, 46, 12, 105,
			(byte) -113, (byte) -46, (byte) -66, (byte) -59, (byte) -33, 63,
			(byte) -5, 79, 107, (byte) -51, (byte) -71 };
	public static final byte[] Pattern_UID_WideDownwardDiagonal = { 124, 107,
			(byte) -51, 97, 64, (byte) -28, 79, (byte) -10, 43, 6, (byte) -17,
			56, (byte) -8, (byte) -59, 107, (byte) -108 };
	public static final byte[] Pattern_UID_DarkVertical = { (byte) -118, 54,
			(byte) -35, (byte) -94, 4, (byte) -96, 1, (byte) -43, (byte) -16,
			72, 115, (byte) -44, (byte) -96, (byte) -48, 23, (byte) -93 };
	public static final byte[] Pattern_UID_SmallConfetti = { (byte) -57,
			(byte) -49, (byte) -26, (byte) -1, 72, 95, (byte) -10, (byte) -92, 19,
			(byte) -110, (byte) -59, (byte) -3, 8, 45, (byte) -18, 110 };
	public static final byte[] Pattern_UID_Weave = { (byte) -67, 5, (byte) -12,
			(byte) -44, (byte) -111, (byte) -85, (byte) -10, 93, 6, 62,
			(byte) -62, (byte) -44, (byte) -47, 93, 70, 1 };
	public static final byte[] Pattern_UID_Trellis = { (byte) -44, (byte) -19,
			(byte) -27, 15, (byte) -18, (byte) -12, 46, 91, 93, 45, 32, 61,
			(byte) -86, 39, (byte) -91, 62 };
	public static final byte[] Pattern_UID_OpenDiamond = { 76, (byte) -46, 8,
			(byte) -75, (byte) -76, 97, (byte) -68, 93, 48, (byte) -121,
			(byte) -105, 124, (byte) -91, (byte) -47, (byte) -25, 114 };
	public static final byte[] Pattern_UID_Pct40 = { (byte) -1, (byte) -75,
			(byte) -112, 18, 49, (byte) -95, 18, (byte) -107, 27, (byte) -21,
			(byte) -38, 1, (byte) -31, (byte) -92, 117, 38 };
	public static final byte[] Pattern_UID_Pct90 = { (byte) -57, (byte) -15,
			(byte) -77, (byte) -87, 30, (byte) -24, 17, (byte) -94, (byte) -70,
			(byte) -111, 43, (byte) -35, 7, (byte) -72, 46, (byte) -86 };
	public static final byte[] Pattern_UID_WideUpwardDiagonal = { 36, (byte) -60,
			69, 50, 4, (byte) -8, (byte) -77, 102, 89, 95, 44, (byte) -28, 73,
			(byte) -106, 33, 41 };
	public static final byte[] Pattern_UID_DarkHorizontal = { 77, 45, (byte) -61,
			42, (byte) -12, 27, (byte) -68, 99, (byte) -101, 104, (byte) -25,
			72, (byte) -61, 72, (byte) -97, (byte) -30 };
	public static final byte[] Pattern_UID_LargeConfetti = { (byte) -55, 121, 117,
			(byte) -67, (byte) -128, (byte) -1, 27, 73, (byte) -104, (byte) -45,
			(byte) -104, 113, (byte) -108, 16, (byte) -52, 1 };
	public static final byte[] Pattern_UID_Plaid = { 116, 23, (byte) -40,
			(byte) -111, 54, 6, (byte) -60, (byte) -37, 74, (byte) -58, 34, 43,
			122, 99, 97, (byte) -66 };
	public static final byte[] Pattern_UID_Sphere = { 50, 102, (byte) -72, 88,
			71, 50, (byte) -7, 17, 46, 78, (byte) -27, (byte) -26, (byte) -80,
			(byte) -65, (byte) -87, (byte) -1 };
	public static final byte[] Pattern_UID_SolidDiamond = { 61, 109, (byte) -67,
			15, 82, 103, (byte) -33, (byte) -36, 57, 5, (byte) -110,
			(byte) -3, 119, 74, 117, (byte) -77 };

	// -4093 is the shape group container record type, -4092 the shape container record type
	public static boolean hasGenericDateShape(OliveArtContainer spgrContainer) {
		// Only a group container is searched; any other record type returns false at once.
		if (OliveArtContainer.SPGR_CONTAINER == spgrContainer.getType()) {
			Iterator<OliveArtRecord> iter = spgrContainer.getChildIterator();
			// The group's first child is skipped without checking its type;
			// getSpgrAnchorFromSpgrContainer reads the group's own rectangle from that first shape
			// container. The group must have at least one child, or next() throws
			// NoSuchElementException.
			iter.next();
			while (iter.hasNext()) {
				OliveArtRecord r = iter.next();
				if (OliveArtContainer.SP_CONTAINER == r.getType()) {
					OliveArtContainer spContainer = (OliveArtContainer) r;
					// Shapes without a client text box are passed over. The returned box is cast
					// to the presentation-specific subclass, so any other subtype would throw
					// ClassCastException.
					if (null != spContainer.getClientTextboxFromSpContainer()) {
						OliveArtClientTextBoxPPT clientTextbox = (OliveArtClientTextBoxPPT) spContainer.getClientTextboxFromSpContainer();
						if (null != clientTextbox.getGenericDateMCAtom()) {
							return true;
						}
					}
				} else if (OliveArtContainer.SPGR_CONTAINER == r.getType()) {
					// Nested groups are searched depth-first, and the walk stops at the first
					// match anywhere in the tree.
					if (hasGenericDateShape(((OliveArtContainer) r))) {
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Walks the group tree exactly as hasGenericDateShape does, but reports whether any shape's
	 * client text box carries a date-time atom.
	 */
	public static boolean hasDateTimeShape(OliveArtContainer spgrContainer) {
		if (OliveArtContainer.SPGR_CONTAINER == spgrContainer.getType()) {
			Iterator<OliveArtRecord> iter = spgrContainer.getChildIterator();
			iter.next();
			while (iter.hasNext()) {
				OliveArtRecord r = iter.next();
				if (OliveArtContainer.SP_CONTAINER == r.getType()) {
					OliveArtContainer spContainer = (OliveArtContainer) r;
					if (null != spContainer.getClientTextboxFromSpContainer()) {
						OliveArtClientTextBoxPPT clientTextbox = (OliveArtClientTextBoxPPT) spContainer.getClientTextboxFromSpContainer();
						if (null != clientTextbox.getDateTimeMCAtom()) {
							return true;
						}
					}
				} else if (OliveArtContainer.SPGR_CONTAINER == r.getType()) {
					if (hasDateTimeShape((OliveArtContainer) r)) {
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Same depth-first group walk, looking for a client text box that carries a footer atom.
	 */
	public static boolean hasFooterShape(OliveArtContainer spgrContainer) {
		if (OliveArtContainer.SPGR_CONTAINER == spgrContainer.getType()) {
			Iterator<OliveArtRecord> iter = spgrContainer.getChildIterator();
			iter.next();
			while (iter.hasNext()) {
				OliveArtRecord r = iter.next();
				if (OliveArtContainer.SP_CONTAINER == r.getType()) {
					OliveArtContainer spContainer = (OliveArtContainer) r;
					if (null != spContainer.getClientTextboxFromSpContainer()) {
						OliveArtClientTextBoxPPT clientTextbox = (OliveArtClientTextBoxPPT) spContainer.getClientTextboxFromSpContainer();
						if (null != clientTextbox.getFooterMCAtom()) {
							return true;
						}
					}
				} else if (OliveArtContainer.SPGR_CONTAINER == r.getType()) {
					if (hasFooterShape((OliveArtContainer) r)) {
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Same depth-first group walk, looking for a client text box that carries a slide-number atom.
	 */
	public static boolean hasSlideNumberShape(OliveArtContainer spgrContainer) {
		if (OliveArtContainer.SPGR_CONTAINER == spgrContainer.getType()) {
			Iterator<OliveArtRecord> iter = spgrContainer.getChildIterator();
			iter.next();
			while (iter.hasNext()) {
				OliveArtRecord r = iter.next();
				if (OliveArtContainer.SP_CONTAINER == r.getType()) {
					OliveArtContainer spContainer = (OliveArtContainer) r;
					if (null != spContainer.getClientTextboxFromSpContainer()) {
						OliveArtClientTextBoxPPT clientTextbox = (OliveArtClientTextBoxPPT) spContainer.getClientTextboxFromSpContainer();
						if (null != clientTextbox.getSlideNumberMCAtom()) {
							return true;
						}
					}
				} else if (OliveArtContainer.SPGR_CONTAINER == r.getType()) {
					if (hasSlideNumberShape((OliveArtContainer) r)) {
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Converts a shape rectangle from its group's inner coordinate space into the space of the
	 * group's own anchor, repeating this for every enclosing group until the top is reached.
	 * Returns null if spContainer is not a shape container.
	 */
	public static Rectangle getLogicAnchor(OliveArtContainer spContainer,
			Rectangle rect) {
		if (OliveArtContainer.SP_CONTAINER == spContainer.getType()) {
			Rectangle anchor = rect;
			// Every ancestor is cast to OliveArtContainer and queried for both anchors without
			// null checks, so each one must be a group container whose first shape container
			// supplies them.
			OliveArtRecord parent = spContainer.getParent();

			while (null != parent) {
				Rectangle spgrAnchor = getSpgrAnchorFromSpgrContainer((OliveArtContainer) parent);
				Rectangle groupAnchor = getGroupAnchorFromSpgrContainer((OliveArtContainer) parent);

				// The scale is the ratio of the inner coordinate space to the outer anchor size.
				// Example: inner space 1000 wide and anchor 500 wide give scaleX = 2.
				float scaleX = spgrAnchor.width / groupAnchor.width;
				float scaleY = spgrAnchor.height / groupAnchor.height;

				// Position is made relative to the inner space's origin, scaled down, then placed
				// at the anchor's origin. Example: anchor (100, 100, 500, 500), inner space origin
				// 0 and scale 2, so x = 200 maps to 100 + 200 / 2 = 200.
				float x = groupAnchor.x + (anchor.x - spgrAnchor.x) / scaleX;
				float y = groupAnchor.y + (anchor.y - spgrAnchor.y) / scaleY;
				// The size is divided by the same scale; with scale 2, a width of 300 becomes 150.
				float width = rect.width / scaleX;
				float height = rect.height / scaleY;

				// getBounds turns the floating-point result back into a Rectangle, which is the
				// input for the next, outer group.
				anchor = new Rectangle2D.Double(x, y, width, height).getBounds();
				parent = parent.getParent();
			}

			return anchor;
		}

		return null;
	}

	/**
	 * Reads a shape's rectangle as (left, top, width, height). Child shapes use the child anchor.
	 * Other shapes use the client anchor and fall back to the child anchor if there is none.
	 * Returns null if the record is not a shape container.
	 */
	public static Rectangle getAnchorFromSpContainer(
			OliveArtContainer spContainer) {
		if (OliveArtContainer.SP_CONTAINER == spContainer.getType()) {
			OliveArtSp sp = spContainer.getSpFromSpContainer();

			// Starts from a default Rectangle2D, so if no usable anchor is found, the bounds of
			// that default are returned rather than null.
			Rectangle2D ret = new Rectangle2D();

			// isChild picks the coordinate source. Example: a child anchor with left 100, top 50,
			// right 400 and bottom 250 gives (100, 50, 300, 200).
			if (sp.isChild()) {
				OliveArtChildAnchor childAnchor = spContainer
						.getChildAnchorFromSpContainer();
				if (null != childAnchor) {
					ret = new Rectangle2D.Double(childAnchor.getXleft(),
							childAnchor.getYtop(), childAnchor.getXright()
									- childAnchor.getXleft(), childAnchor
									.getYbottom()
									- childAnchor.getYtop());
				}
			} else {
				OliveArtClientAnchorPPT clientAnchor = (OliveArtClientAnchorPPT) spContainer
						.getClientAnchorFromSpContainer();
				if (null != clientAnchor) {
					// The client anchor is read with getCol1 as the left edge, getFlag as the top,
					// getDx1 as the right and getRow1 as the bottom; width and height are the
					// differences between these.
					ret = new Rectangle2D.Double(clientAnchor.getCol1(),
							clientAnchor.getFlag(), clientAnchor.getDx1()
									- clientAnchor.getCol1(),
							clientAnchor.getRow1() - clientAnchor.getFlag());
				} else {
					OliveArtChildAnchor childAnchor = spContainer
							.getChildAnchorFromSpContainer();
					if (null != childAnchor) {
						ret = new Rectangle2D.Double(childAnchor.getXleft(),
								childAnchor.getYtop(), childAnchor.getXright()
										- childAnchor.getXleft(), childAnchor
										.getYbottom()
										- childAnchor.getYtop());
					}
				}
			}

			// ret is assigned a new object on every path, so execution continues to getBounds.
			if (null != ret) {
				return ret.getBounds();
			}
		}

		return null;
	}

	/**
	 * Returns the group's inner coordinate rectangle, taken from the spgr record of the group's
	 * first shape container and built as x1, y1, x2 - x1, y2 - y1. Returns null if the input is
	 * not a group container or the first shape container or its spgr record is missing.
	 */
	public static Rectangle getSpgrAnchorFromSpgrContainer(
			OliveArtContainer spgrContainer) {
		if (OliveArtContainer.SPGR_CONTAINER == spgrContainer.getType()) {
			OliveArtContainer firstSpContainer = spgrContainer
					.getFirstSpContainerFromSpgrContainer();
			if (null != firstSpContainer) {
				OliveArtSpgr spgr = firstSpContainer.getSpgrFromSpContainer();
				if (null != spgr) {
					Rectangle2D ret = new Rectangle2D.Double(spgr.getRectX1(),
							spgr.getRectY1(), spgr.getRectX2() - spgr.getRectX1(),
							spgr.getRectY2() - spgr.getRectY1());

					if (null != ret) {
						return ret.getBounds();
					}
				}
			}
		}

		return null;
	}

	/**
	 * Returns where the group itself sits, as seen by its parent: the first shape container's
	 * client anchor if it has one, otherwise its child anchor, using the same field layout as
	 * getAnchorFromSpContainer. Returns null when neither exists. getLogicAnchor pairs this with
	 * getSpgrAnchorFromSpgrContainer to map between the two spaces.
	 */
	public static Rectangle getGroupAnchorFromSpgrContainer(
			OliveArtContainer spgrContainer) {
		if (OliveArtContainer.SPGR_CONTAINER == spgrContainer.getType()) {
			OliveArtContainer firstSpContainer = spgrContainer
					.getFirstSpContainerFromSpgrContainer();
			if (null != firstSpContainer) {
				OliveArtClientAnchorPPT clientAnchor = (OliveArtClientAnchorPPT) firstSpContainer.getClientAnchorFromSpContainer();
				if (null != clientAnchor) {
					Rectangle2D ret = new Rectangle2D.Double(
							clientAnchor.getCol1(),
							clientAnchor.getFlag(),
							clientAnchor.getDx1() - clientAnchor.getCol1(),
							clientAnchor.getRow1() - clientAnchor.getFlag());

					if (null != ret) {
						return ret.getBounds();
					}
				} else {
					OliveArtChildAnchor childAnchor = firstSpContainer
							.getChildAnchorFromSpContainer();
					if (null != childAnchor) {
						Rectangle2D ret = new Rectangle2D.Double(
								childAnchor.getXleft(),
								childAnchor.getYtop(),
								childAnchor.getXright()
										- childAnchor.getXleft(), childAnchor
										.getYbottom()
										- childAnchor.getYtop());

						if (null != ret) {
							return ret.getBounds();
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Wraps a shape's client text box and tags the wrapper with the shape's id, so later text
	 * handling can be tied back to the shape. Returns null for records that are not shape
	 * containers and for shapes without a text box.
	 */
	public static OliveArtTextBoxWrapper getTextBoxWrapper(
			OliveArtContainer spContainer) {
		if (OliveArtContainer.SP_CONTAINER == spContainer.getType()) {
			OliveArtClientTextBoxPPT clientTextBox = (OliveArtClientTextBoxPPT) spContainer.getClientTextboxFromSpContainer();
			if (null != clientTextBox) {
				OliveArtTextBoxWrapper textBoxWrapper = new OliveArtTextBoxWrapper(clientTextBox);
				textBoxWrapper.setShapeId(spContainer.getShapeId());

				return textBoxWrapper;
			}
		}

		return null;
	}
}
