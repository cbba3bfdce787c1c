/*
 * Turns attribute strings from presentation markup into this program's enum constants and formula
 * objects, and copies one font description into a bullet property set. Most methods are
 * independent lookups that compare the input against a chain of literal names and return the
 * matching constant. Guide formulas follow a two-step path: parseFormula splits a formula string
 * into a command and operand tokens, then hands each operand to parseFormulaOperand, which yields
 * a fixed-name constant, a number or a named guide reference. evaluateFormula runs the same
 * commands directly on numeric tokens and returns a double instead of building objects.
 * writeTextProperties is the only method that changes an argument, writing entries into the given
 * BulletProperty. The sole field is the compiled integer pattern, so no call depends on an earlier
 * one.
 */
package com.lanrobex.office.powerpoint.fillconvert;

import com.lanrobex.office.powerpoint.drawingml.model.TextFont;
import com.lanrobex.office.powerpoint.geometry.ColorModifier;
import com.lanrobex.office.powerpoint.geometry.formula.AbsFormula;
import com.lanrobex.office.powerpoint.geometry.formula.AddDivideFormula;
import com.lanrobex.office.powerpoint.geometry.formula.AddSubtractFormula;
import com.lanrobex.office.powerpoint.geometry.formula.Atan2Formula;
import com.lanrobex.office.powerpoint.geometry.formula.Cat2Formula;
import com.lanrobex.office.powerpoint.geometry.formula.ClampFormula;
import com.lanrobex.office.powerpoint.geometry.formula.ConditionalFormula;
import com.lanrobex.office.powerpoint.geometry.formula.ConstantFormula;
import com.lanrobex.office.powerpoint.geometry.formula.ConstantValue;
import com.lanrobex.office.powerpoint.geometry.formula.CosFormula;
import com.lanrobex.office.powerpoint.geometry.formula.Expression;
import com.lanrobex.office.powerpoint.geometry.formula.Formula;
import com.lanrobex.office.powerpoint.geometry.formula.GuideOp;
import com.lanrobex.office.powerpoint.geometry.formula.GuideReference;
import com.lanrobex.office.powerpoint.geometry.formula.MaxFormula;
import com.lanrobex.office.powerpoint.geometry.formula.MinFormula;
import com.lanrobex.office.powerpoint.geometry.formula.ModFormula;
import com.lanrobex.office.powerpoint.geometry.formula.MultiplyFormula;
import com.lanrobex.office.powerpoint.geometry.formula.Sat2Formula;
import com.lanrobex.office.powerpoint.geometry.formula.SinFormula;
import com.lanrobex.office.powerpoint.geometry.formula.SqrtFormula;
import com.lanrobex.office.powerpoint.geometry.formula.TanFormula;
import com.lanrobex.office.powerpoint.presentation.ColorSlot;
import com.lanrobex.office.powerpoint.presentation.display.mode.ColorMode;
import com.lanrobex.office.powerpoint.presentation.layout.LayoutType;
import com.lanrobex.office.powerpoint.properties.BulletProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.IntValue;
import com.lanrobex.office.powerpoint.properties.PanoseValue;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.TabAlignment;
import com.lanrobex.office.powerpoint.properties.types.ArrowType;
import com.lanrobex.office.powerpoint.properties.types.AutoNumberScheme;
import com.lanrobex.office.powerpoint.properties.types.BaselineAlign;
import com.lanrobex.office.powerpoint.properties.types.BulletFormat;
import com.lanrobex.office.powerpoint.properties.types.CapsMode;
import com.lanrobex.office.powerpoint.properties.types.EmphasisStyle;
import com.lanrobex.office.powerpoint.properties.types.ImageRef;
import com.lanrobex.office.powerpoint.properties.types.PaperSize;
import com.lanrobex.office.powerpoint.properties.types.PitchFamily;
import com.lanrobex.office.powerpoint.properties.types.PlaceholderType;
import com.lanrobex.office.powerpoint.properties.types.PresetColor;
import com.lanrobex.office.powerpoint.properties.types.ShapeType;
import com.lanrobex.office.powerpoint.properties.types.SizeType;
import com.lanrobex.office.powerpoint.properties.types.TextDirection;
import com.lanrobex.office.powerpoint.properties.types.TextOverflow;
import com.lanrobex.office.powerpoint.properties.types.VerticalAlign;
import com.lanrobex.office.powerpoint.properties.types.ViewType;

import java.util.regex.Pattern;

/**
 * Every parser compares with literal.equals(value), so matching is exact and case-sensitive, and a
 * null value never throws in the comparisons themselves. Input that matches nothing is handled in
 * one of three ways, which differ by method: a null return, a fixed default, or a
 * RuntimeException. Callers must check which one applies before changing a fallback.
 */
public final class ValueParsers {
	/**
	 * This is used with matches(), so the whole operand must be an optional minus sign followed by
	 * digits. Tokens such as "1.5", "+3" or " 7" are not treated as integers.
	 */
	private final static Pattern INTEGER_PATTERN = Pattern.compile("-?\\d+");

	/**
	 * テーマの色を読み込む
	 * 
	 * @param cn
	 *            テーマの色を表す文字列
	 * @return テーマの色を表すEnumアイテム
	 */
	public static ColorSlot parseThemeColor(String cn) {
		// A null name falls through every branch and yields null instead of throwing. Any name not
		// listed here also gives null, so callers must handle a missing slot.
		if ("dk1".equals(cn)) {
			// Each theme name appears in exactly one branch, so the order of this chain does not
			// affect results, and a new slot can be added anywhere in it without changing the
			// existing mappings.
			return ColorSlot.Dark1;
		} else if ("lt1".equals(cn)) {
			return ColorSlot.Light1;
		} else if ("dk2".equals(cn)) {
			return ColorSlot.Dark2;
		} else if ("lt2".equals(cn)) {
			return ColorSlot.Light2;
		} else if ("accent1".equals(cn)) {
			return ColorSlot.Accent1;
		} else if ("accent2".equals(cn)) {
			return ColorSlot.Accent2;
		} else if ("accent3".equals(cn)) {
			return ColorSlot.Accent3;
		} else if ("accent4".equals(cn)) {
			return ColorSlot.Accent4;
		} else if ("accent5".equals(cn)) {
			return ColorSlot.Accent5;
		} else if ("accent6".equals(cn)) {
			return ColorSlot.Accent6;
		} else if ("hlink".equals(cn)) {
			// The hyperlink names are matched in their exact mixed case: "folHlink" returns
			// HyperlinkFollowed, while "folhlink" or "FolHlink" returns null.
			return ColorSlot.Hyperlink;
		} else if ("folHlink".equals(cn)) {
			return ColorSlot.HyperlinkFollowed;
		} else if ("tx1".equals(cn)) {
			// "tx1", "tx2", "bg1" and "bg2" return their own Text and Background slots; this
			// method does not redirect them to the dk or lt slots.
			return ColorSlot.Text1;
		} else if ("tx2".equals(cn)) {
			return ColorSlot.Text2;
		} else if ("bg1".equals(cn)) {
			return ColorSlot.Background1;
		} else if ("bg2".equals(cn)) {
			return ColorSlot.Background2;
		} else if ("phClr".equals(cn)) {
			// "phClr" is returned as the StyleColor slot like any other name; the method itself
			// resolves no colour value for it.
			return ColorSlot.StyleColor;
		}
		// Reached for null, for the empty string and for any other spelling, such as "DK1" or
		// "accent7".
		return null;
	}

	/**
	 * テキストの向きをを読み込む
	 * 
	 * @param value
	 *            テキストの向きを表す文字列
	 * @return テキストの向きを表す Enum
	 */
	public static TextDirection parseTextDirection(String value) {
		// Unlike parseVerticalText, which falls back to Horizontal, this throws a RuntimeException
		// for any unlisted value, null included.
		if ("eaVert".equals(value)) {
			// The seven accepted names are the same set parseVerticalText accepts, mapped to the
			// same constants, so a value that passes here gives the same result there.
			return TextDirection.EastAsianVertical;
		} else if ("horz".equals(value)) {
			return TextDirection.Horizontal;
		} else if ("mongolianVert".equals(value)) {
			return TextDirection.MongolianVerticl;
		} else if ("vert".equals(value)) {
			return TextDirection.Vertical;
		} else if ("vert270".equals(value)) {
			return TextDirection.Vertical270;
		} else if ("wordArtVert".equals(value)) {
			return TextDirection.WordArtVertical;
		} else if ("wordArtVertRtl".equals(value)) {
			return TextDirection.WordArtVerticalRightToLeft;
		} else {
			// The rejected value is appended to the message; a null value prints as "null" through
			// string concatenation instead of causing a second exception.
			throw new RuntimeException("Illgal Direction Type :" + value);
		}
	}

	// Stores the font's typeface, panose, pitch, family and charset as properties.
	public static void writeTextProperties(TextFont buNativeFont, BulletProperty bul) {
		// Each property is written only when its source field is set. A null typeface or panose,
		// or a zero pitchFamily or charset, leaves the matching entry in bul untouched. A null
		// buNativeFont throws NullPointerException here.
		if (buNativeFont.typeface != null) {
			// Each entry is keyed by a bare int literal rather than a named constant, so changing
			// a literal here moves the value to a different key in bul. The typeface text is
			// wrapped in a StringValue with no trimming or length check.
			bul.set(1701, new StringValue(
					buNativeFont.typeface));
		}
		if (buNativeFont.panose != null) {
			// The panose field is handed to PanoseValue without any length or content check in
			// this method.
			bul.set(1703,
					new PanoseValue(buNativeFont.panose));
		}

		// One nonzero value sets both 1704 and 1705 together, and when it is zero neither is
		// written.
		if (buNativeFont.pitchFamily != 0) {
			// A nonzero pitchFamily wider than one byte is cut to its low eight bits by the byte
			// cast below. Example: 0x122 becomes 0x22 and is read as VARIABLE with family 2, while
			// 0x100 becomes 0 yet still writes DEFAULT and family 0, because the zero test ran on
			// the uncut value.
			PitchFamily pitchFamily = PitchFamily.DEFAULT;
			// low two bits hold the pitch, the high four bits the font family
			byte pictchFamilyField = (byte) buNativeFont.pitchFamily;
			// Pitch value 3 has no enum of its own and maps to DEFAULT, the same as 0. Example:
			// 0x22 has low bits 2, so the pitch is VARIABLE.
			switch (pictchFamilyField & 0x03) {
			// Pitch 0 selects DEFAULT, so a value such as 0x10 writes DEFAULT together with family
			// 1.
			case 0x00:
				pitchFamily = PitchFamily.DEFAULT;
				break;
			case 0x01:
				pitchFamily = PitchFamily.FIXED;
				break;
			case 0x02:
				pitchFamily = PitchFamily.VARIABLE;
				break;
			// The 0x03 mask leaves only 0 to 3, so this default is reached for pitch 3 alone.
			default:
				pitchFamily = PitchFamily.DEFAULT;
				break;
			}
			// The byte is widened to int with sign extension before the mask, and the 0xF0 mask
			// removes those extra bits. Example: 0xA2 is stored as the negative byte -94, widens
			// to 0xFFFFFFA2, masks to 0xA0, shifts to 10 and falls to the default 0.
			int family = 0;
			// The mask keeps four bits, so the shifted value runs from 0 to 15. Only 0 to 5 are
			// passed through, and 6 to 15 become 0. Example: 0x22 & 0xF0 = 0x20, and shifting
			// right by 4 gives family 2. Bits 2 and 3 are read by neither mask.
			switch ((pictchFamilyField & 0xF0) >> 4) {
			// Cases 0 to 5 copy the shifted value unchanged, so the switch acts only as a filter
			// that sends 6 to 15 to the default.
			case 0:
				family = 0;
				break;
			case 0x01:
				family = 1;
				break;
			case 0x02:
				family = 2;
				break;
			case 0x03:
				family = 3;
				break;
			case 0x04:
				family = 4;
				break;
			case 0x05:
				family = 5;
				break;
			default:
				family = 0;
				break;
			}

			// The pitch goes in as an EnumProperty and the family as an IntValue. The results
			// DEFAULT and 0 are still written, since only the raw field was tested for zero.
			bul.set(1704,
					EnumProperty.of(pitchFamily));

			bul.set(1705,
					IntValue.of(family));
		}
		// A charset of 0 is skipped, so it can never be stored explicitly through this method.
		if (buNativeFont.charset != 0) {
			// The charset is passed to IntValue.of as it is, with no byte cast or range check in
			// this method.
			bul.set(1702,
					IntValue.of(buNativeFont.charset));
		}

	}

	public static Formula parseFormula(String fmla) {
		// split(" ") does not collapse runs of spaces. A doubled space therefore creates an empty
		// token that shifts the later operands out of place. A leading space makes the command
		// token empty, which ends in the exception below.
		String[] segs = fmla.split(" ");
		// Operands are passed to each constructor in the order they appear in the string; how they
		// are combined is decided inside the formula classes, not here.
		if ("*/".equals(segs[0])) {
			return new MultiplyFormula(parseFormulaOperand(segs[1]),
					parseFormulaOperand(segs[2]), parseFormulaOperand(segs[3]));
		} else if ("+-".equals(segs[0])) {
			return new AddSubtractFormula(parseFormulaOperand(segs[1]),
					parseFormulaOperand(segs[2]), parseFormulaOperand(segs[3]));
		} else if ("+/".equals(segs[0])) {
			return new AddDivideFormula(parseFormulaOperand(segs[1]),
					parseFormulaOperand(segs[2]), parseFormulaOperand(segs[3]));
		} else if ("?:".equals(segs[0])) {
			return new ConditionalFormula(parseFormulaOperand(segs[1]),
					parseFormulaOperand(segs[2]), parseFormulaOperand(segs[3]));
		} else if ("abs".equals(segs[0])) {
			// Only segs[1] is read for abs and sqrt, so a trailing extra operand is dropped
			// without error.
			return new AbsFormula(parseFormulaOperand(segs[1]));
		} else if ("at2".equals(segs[0])) {
			// The two at2 operands are passed in string order, first token then second; the order
			// the formula class applies them in is decided there.
			return new Atan2Formula(parseFormulaOperand(segs[1]),
					parseFormulaOperand(segs[2]));
		} else if ("cat2".equals(segs[0])) {
			return new Cat2Formula(parseFormulaOperand(segs[1]),
					parseFormulaOperand(segs[2]), parseFormulaOperand(segs[3]));
		} else if ("cos".equals(segs[0])) {
			// cos, sin and tan each take two operands here, matching the two tokens
			// evaluateFormula reads for the same commands.
			return new CosFormula(parseFormulaOperand(segs[1]),
					parseFormulaOperand(segs[2]));
		} else if ("max".equals(segs[0])) {
			return new MaxFormula(parseFormulaOperand(segs[1]),
					parseFormulaOperand(segs[2]));
		} else if ("min".equals(segs[0])) {
			return new MinFormula(parseFormulaOperand(segs[1]),
					parseFormulaOperand(segs[2]));
		} else if ("mod".equals(segs[0])) {
			// mod takes three operands here, not the two a remainder would need, the same count
			// evaluateFormula reads for it.
			return new ModFormula(parseFormulaOperand(segs[1]),
					parseFormulaOperand(segs[2]), parseFormulaOperand(segs[3]));
		} else if ("pin".equals(segs[0])) {
			// "pin" builds a ClampFormula with its operands in string order, the same order
			// evaluateFormula reads as lower bound, value and upper bound.
			return new ClampFormula(parseFormulaOperand(segs[1]),
					parseFormulaOperand(segs[2]), parseFormulaOperand(segs[3]));
		} else if ("sat2".equals(segs[0])) {
			// cat2 and sat2 take three operands; in evaluateFormula the first scales the result
			// and the other two fix an angle.
			return new Sat2Formula(parseFormulaOperand(segs[1]),
					parseFormulaOperand(segs[2]), parseFormulaOperand(segs[3]));

		} else if ("sin".equals(segs[0])) {
			return new SinFormula(parseFormulaOperand(segs[1]),
					parseFormulaOperand(segs[2]));
		} else if ("sqrt".equals(segs[0])) {
			return new SqrtFormula(parseFormulaOperand(segs[1]));
		} else if ("tan".equals(segs[0])) {
			return new TanFormula(parseFormulaOperand(segs[1]),
					parseFormulaOperand(segs[2]));
		} else if ("val".equals(segs[0])) {
			// "val" parses its operand directly as a double instead of going through
			// parseFormulaOperand. It accepts decimals such as "2.5", but a guide name here throws
			// NumberFormatException.
			return new ConstantValue(Double.parseDouble(segs[1]));
		}
		// This is reached for any command not listed above, including an empty first token.
		throw new RuntimeException("Illegal Commands");
	}

	/**
	 * The value of all commands is calculated as a floating point number. The
	 * operator "/" represents floating point division.
	 * 
	 * @param segs
	 *            the command followed by its operands
	 * @return the computed value
	 */
	public static double evaluateFormula(String[] segs) {
		// Every operand must already be a numeric literal. Guide names are not resolved here and
		// make Double.parseDouble throw NumberFormatException. Operand counts are the same as in
		// parseFormula, and a missing operand throws ArrayIndexOutOfBoundsException.
		if ("*/".equals(segs[0])) {
			return Double.parseDouble(segs[1]) * Double.parseDouble(segs[2])
					/ Double.parseDouble(segs[3]);
		} else if ("+-".equals(segs[0])) {
			// Example: "+- 5 3 2" gives 5 + 3 - 2 = 6.
			return Double.parseDouble(segs[1]) + Double.parseDouble(segs[2])
					- Double.parseDouble(segs[3]);
		} else if ("+/".equals(segs[0])) {
			// The sum is taken before dividing. Example: "+/ 1 2 4" gives 3 / 4 = 0.75.
			return (Double.parseDouble(segs[1]) + Double.parseDouble(segs[2]))
					/ Double.parseDouble(segs[3]);
		} else if ("?:".equals(segs[0])) {
			// All three operands are parsed before the test, so a malformed value in the branch
			// that is not chosen still throws NumberFormatException.
			double x = Double.parseDouble(segs[1]);
			double y = Double.parseDouble(segs[2]);
			double z = Double.parseDouble(segs[3]);
			// Only a strictly positive x selects y. Zero, negative values and NaN all select z.
			if (x > 0) {
				return y;
			} else {
				return z;
			}
		} else if ("abs".equals(segs[0])) {
			// Example: "abs -4" gives 4; tokens after segs[1] are ignored.
			return Math.abs(Double.parseDouble(segs[1]));
		} else if ("at2".equals(segs[0])) {
			// The token order is x then y, but Math.atan2 takes y first, so the call swaps them.
			// Example: "at2 0 1" is atan2(1, 0), about 1.5708, and the result is in radians.
			double x = Double.parseDouble(segs[1]);
			double y = Double.parseDouble(segs[2]);
			return Math.atan2(y, x);

		} else if ("cat2".equals(segs[0])) {
			// cat2 gives a times the cosine of the angle of the point (b, c). Example: "cat2 10 3
			// 4" has cos(atan2(4, 3)) = 0.6 and gives 6. With b and c both 0, atan2 returns 0 and
			// the result is a.
			double a = Double.parseDouble(segs[1]);
			double b = Double.parseDouble(segs[2]);
			double c = Double.parseDouble(segs[3]);
			double atan = Math.atan2(c, b);
			return a * Math.cos(atan);

		} else if ("cos".equals(segs[0])) {
			// cos, sin and tan pass y straight to Math, which reads it in radians; no unit
			// conversion is made in this method. Example: "cos 10 0" gives 10.
			double x = Double.parseDouble(segs[1]);
			double y = Double.parseDouble(segs[2]);
			return x * Math.cos(y);
		} else if ("max".equals(segs[0])) {
			// Math.max returns NaN if either operand is NaN, and "NaN" is a token
			// Double.parseDouble accepts.
			double max = Math.max(Double.parseDouble(segs[1]),
					Double.parseDouble(segs[2]));
			return max;
		} else if ("min".equals(segs[0])) {
			// Example: "min 3 -2" gives -2.
			double min = Math.min(Double.parseDouble(segs[1]),
					Double.parseDouble(segs[2]));
			return min;
		} else if ("mod".equals(segs[0])) {
			// The three squares are summed before the root, so very large operands can overflow to
			// Infinity even when the true length would fit in a double.
			double x = Double.parseDouble(segs[1]);
			double y = Double.parseDouble(segs[2]);
			double z = Double.parseDouble(segs[3]);
			// mod is the length of the vector (x, y, z), not a remainder. Example: "mod 3 4 0"
			// gives 5.
			return Math.sqrt(x * x + y * y + z * z);

		} else if ("pin".equals(segs[0])) {
			double x = Double.parseDouble(segs[1]);
			double y = Double.parseDouble(segs[2]);
			double z = Double.parseDouble(segs[3]);
			// The lower bound x is tested before the upper bound z. Examples: "pin 0 15 10" gives
			// 10 and "pin 0 -5 10" gives 0. If x > z, any y below x still returns x.
			if (y < x) {
				return x;
			} else if (y > z) {
				return z;
			} else {
				return y;
			}

		} else if ("sat2".equals(segs[0])) {
			// sat2 is the sine counterpart of cat2. Example: "sat2 10 3 4" has sin(atan2(4, 3)) =
			// 0.8 and gives 8.
			double a = Double.parseDouble(segs[1]);
			double b = Double.parseDouble(segs[2]);
			double c = Double.parseDouble(segs[3]);
			double atan = Math.atan2(c, b);
			return a * Math.sin(atan);

		} else if ("sin".equals(segs[0])) {
			// Example: "sin 10 0" gives 0, and "sin 10 1.5707963" gives about 10.
			double x = Double.parseDouble(segs[1]);
			double y = Double.parseDouble(segs[2]);
			return x * Math.sin(y);
		} else if ("sqrt".equals(segs[0])) {
			// A negative x yields NaN rather than an exception.
			double x = Double.parseDouble(segs[1]);
			return Math.sqrt(x);
		} else if ("tan".equals(segs[0])) {
			// Example: "tan 2 0.7853982" gives about 2; close to pi/2 radians the result grows
			// very large instead of failing.
			double x = Double.parseDouble(segs[1]);
			double y = Double.parseDouble(segs[2]);
			return x * Math.tan(y);
		} else if ("val".equals(segs[0])) {
			// Here val behaves as in parseFormula: the single token is parsed as a double, so
			// "2.5" is accepted.
			return Double.parseDouble(segs[1]);
		} else {
			// Reached for an unknown command or a null first token; an empty segs array fails
			// earlier with ArrayIndexOutOfBoundsException on segs[0].
			throw new RuntimeException("Illeagal Command.");
		}
	}

	/**
	 * Resolves a single operand token, and the order of checks matters. The fixed names below are
	 * tested first, then whole integers, and anything else becomes a reference to another guide by
	 * name. A guide named, for example, "w" or "hd2" can therefore never be referenced through
	 * this method.
	 */
	public static Expression parseFormulaOperand(String operand) {
		// op stays null unless one of the fixed names matches, and that null is what sends the
		// operand on to the integer and guide-name checks.
		GuideOp op = null;
		// Names that start with a digit, such as "3cd4", are tested here before the integer
		// pattern; the pattern would reject them anyway, since it accepts digits only.
		if ("3cd4".equals(operand)) {
			op = GuideOp._3cd4;
		} else if ("3cd8".equals(operand)) {
			op = GuideOp._3cd8;
		} else if ("5cd8".equals(operand)) {
			op = GuideOp._5cd8;
		} else if ("7cd8".equals(operand)) {
			op = GuideOp._7cd8;
		} else if ("b".equals(operand)) {
			op = GuideOp._b;
		} else if ("cd2".equals(operand)) {
			// The cd names and their digit-prefixed forms, such as "cd4" and "3cd4", are distinct
			// whole tokens, each with its own GuideOp.
			op = GuideOp._cd2;
		} else if ("cd4".equals(operand)) {
			op = GuideOp._cd4;
		} else if ("cd8".equals(operand)) {
			op = GuideOp._cd8;
		} else if ("h".equals(operand)) {
			op = GuideOp._h;
		} else if ("hc".equals(operand)) {
			op = GuideOp._hc;
		} else if ("hd2".equals(operand)) {
			// The hd, wd and ssd families list only the divisors shown; a token such as "hd3" or
			// "wd3" matches no fixed name, fails the integer pattern and becomes a guide
			// reference.
			op = GuideOp._hd2;
		} else if ("hd4".equals(operand)) {
			op = GuideOp._hd4;
		} else if ("hd5".equals(operand)) {
			op = GuideOp._hd5;
		} else if ("hd6".equals(operand)) {
			op = GuideOp._hd6;
		} else if ("hd8".equals(operand)) {
			op = GuideOp._hd8;
		} else if ("l".equals(operand)) {
			op = GuideOp._l;
		} else if ("ls".equals(operand)) {
			op = GuideOp._ls;
		} else if ("r".equals(operand)) {
			op = GuideOp._r;
		} else if ("ss".equals(operand)) {
			op = GuideOp._ss;
		} else if ("ssd2".equals(operand)) {
			op = GuideOp._ssd2;
		} else if ("ssd4".equals(operand)) {
			op = GuideOp._ssd4;
		} else if ("ssd6".equals(operand)) {
			op = GuideOp._ssd6;
		} else if ("ssd8".equals(operand)) {
			op = GuideOp._ssd8;
		} else if ("t".equals(operand)) {
			op = GuideOp._t;
		} else if ("vc".equals(operand)) {
			op = GuideOp._vc;
		} else if ("w".equals(operand)) {
			// Each name is a whole-token match: "wd10" selects its own constant and never reaches
			// the "w" branch.
			op = GuideOp._w;
		} else if ("wd2".equals(operand)) {
			op = GuideOp._wd2;
		} else if ("wd4".equals(operand)) {
			op = GuideOp._wd4;
		} else if ("wd5".equals(operand)) {
			op = GuideOp._wd5;
		} else if ("wd6".equals(operand)) {
			op = GuideOp._wd6;
		} else if ("wd8".equals(operand)) {
			op = GuideOp._wd8;
		} else if ("wd10".equals(operand)) {
			op = GuideOp._wd10;
		}

		// A fixed name yields a ConstantFormula holding the matched GuideOp; its numeric value is
		// not computed in this method.
		if (op != null) {
			return new ConstantFormula(op);
		} else {
			// A null operand passes every equals test above and then throws NullPointerException
			// from matcher. A decimal such as "0.5" fails the pattern and becomes a GuideReference
			// with that text as its name.
			if (INTEGER_PATTERN.matcher(operand).matches()) {
				// Integers go through Double.parseDouble, so a long digit string gives a large
				// double rather than an integer overflow error. Example: "-12" gives -12.0 and
				// "007" gives 7.0.
				return new ConstantValue(Double.parseDouble(operand));
			} else {
				// Anything left becomes a GuideReference, including "W" in another case and the
				// empty token produced by a doubled space; whether a guide with that name exists
				// is not checked here.
				return new GuideReference(operand);
			}
		}
	}

	/**
	 * Throws for any unlisted or null value rather than returning a default.
	 */
	public static ColorModifier parseColorModifier(String colorModifier) {

		// "none" is one of the six accepted names and gives ColorModifier.None, so only values
		// outside the list reach the exception.
		if ("darken".equals(colorModifier)) {
			return ColorModifier.Darken;
		} else if ("darkenLess".equals(colorModifier)) {
			return ColorModifier.DarkenLess;
		} else if ("lighten".equals(colorModifier)) {
			return ColorModifier.Lighten;
		} else if ("lightenLess".equals(colorModifier)) {
			return ColorModifier.LightenLess;
		} else if ("none".equals(colorModifier)) {
			return ColorModifier.None;
		} else if ("norm".equals(colorModifier)) {
			return ColorModifier.Norm;
		} else {
			// Unlike the message in parseTextDirection, this message does not include the rejected
			// value.
			throw new RuntimeException("Such type isn't defined");
		}
	}

	/**
	 * Returns null for null input or any value other than the three listed.
	 */
	public static ShapeType parseShapeType(String shapeType) {
		// type keeps its null start value unless one of the three names matches, so "rectangle" or
		// "Circle" give null.
		ShapeType type = null;
		if ("circle".equals(shapeType)) {
			type = ShapeType.Circle;
		} else if ("rect".equals(shapeType)) {
			type = ShapeType.Rectangle;
		} else if ("shape".equals(shapeType)) {
			type = ShapeType.Shape;
		}
		return type;
	}

	/**
	 * Returns null for null or unlisted input. Note that "chart", "dgm", "obj", "tbl" and "title"
	 * are also layout names in parseLayoutType, with separate results there.
	 */
	public static PlaceholderType parsePlaceholderType(String placeholderType) {
		PlaceholderType type = null;
		if ("body".equals(placeholderType)) {
			type = PlaceholderType.Body;
		} else if ("chart".equals(placeholderType)) {
			type = PlaceholderType.Chart;
		} else if ("clipArt".equals(placeholderType)) {
			type = PlaceholderType.ClipArt;
		} else if ("ctrTitle".equals(placeholderType)) {
			// "title" and "ctrTitle" are distinct names with distinct results, Title and
			// CenteredTitle.
			type = PlaceholderType.CenteredTitle;
		} else if ("dgm".equals(placeholderType)) {
			type = PlaceholderType.Diagram;
		} else if ("dt".equals(placeholderType)) {
			// "dt", "ftr", "hdr" and "sldNum" are short forms matched only as written; "date" or
			// "footer" give null.
			type = PlaceholderType.DateTime;
		} else if ("ftr".equals(placeholderType)) {
			type = PlaceholderType.Footer;
		} else if ("hdr".equals(placeholderType)) {
			type = PlaceholderType.Header;
		} else if ("media".equals(placeholderType)) {
			type = PlaceholderType.Media;
		} else if ("obj".equals(placeholderType)) {
			type = PlaceholderType.Object;
		} else if ("pic".equals(placeholderType)) {
			type = PlaceholderType.Picture;
		} else if ("sldImg".equals(placeholderType)) {
			type = PlaceholderType.SlideImage;
		} else if ("sldNum".equals(placeholderType)) {
			type = PlaceholderType.SlideNumber;
		} else if ("subTitle".equals(placeholderType)) {
			type = PlaceholderType.Subtitle;
		} else if ("tbl".equals(placeholderType)) {
			type = PlaceholderType.Table;
		} else if ("title".equals(placeholderType)) {
			type = PlaceholderType.Title;
		}
		return type;
	}

	/**
	 * Only "vert" returns true. "horz", any other value and null all give false.
	 */
	public static boolean parseVerticalFlag(String value) {
		// Both the explicit "horz" branch and the final return give false, so the boolean cannot
		// tell an explicit horizontal value from a missing one.
		if ("horz".equals(value)) {
			return false;
		} else if ("vert".equals(value)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns null for null or unlisted input.
	 */
	public static SizeType parseSizeType(String size) {
		// Example: "half" gives Half, while "Half" or "50%" give null.
		SizeType type = null;
		if ("full".equals(size)) {
			type = SizeType.Full;
		} else if ("half".equals(size)) {
			type = SizeType.Half;
		} else if ("quarter".equals(size)) {
			type = SizeType.Quarter;
		}
		return type;
	}

	/**
	 * Returns null when nothing matches, so callers must tell a missing scheme apart from a parsed
	 * one.
	 */
	public static AutoNumberScheme parseAutoNumberType(String type) {
		// Each scheme name is listed once, so the result depends only on which literal equals the
		// input, not on branch order.
		AutoNumberScheme autoNumberType = null;
		if ("alphaLcParenBoth".equals(type)) {
			autoNumberType = AutoNumberScheme.AlphaLowerCaseParenBoth;
		} else if ("alphaLcParenR".equals(type)) {
			autoNumberType = AutoNumberScheme.AlphaLowerCaseParenR;
		} else if ("alphaLcPeriod".equals(type)) {
			autoNumberType = AutoNumberScheme.AlphaLowerCasePeriod;
		} else if ("alphaUcParenBoth".equals(type)) {
			autoNumberType = AutoNumberScheme.AlphaUpperCaseParenBoth;
		} else if ("alphaUcParenR".equals(type)) {
			autoNumberType = AutoNumberScheme.AlphaUpperCaseParenR;
		} else if ("alphaUcPeriod".equals(type)) {
			autoNumberType = AutoNumberScheme.AlphaUpperCasePeriod;
		} else if ("arabic1Minus".equals(type)) {
			autoNumberType = AutoNumberScheme.Arabic1Minus;
		} else if ("arabic2Minus".equals(type)) {
			autoNumberType = AutoNumberScheme.Arabic2Minus;
		} else if ("arabicDbPeriod".equals(type)) {
			// Names with "Db", such as "arabicDbPeriod", map to the DoubleByte constants and are
			// matched only in this abbreviated form.
			autoNumberType = AutoNumberScheme.ArabicDoubleBytePeriod;
		} else if ("arabicDbPlain".equals(type)) {
			autoNumberType = AutoNumberScheme.ArabicDoubleBytePlain;
		} else if ("arabicParenBoth".equals(type)) {
			autoNumberType = AutoNumberScheme.ArabicParenBoth;
		} else if ("arabicParenR".equals(type)) {
			autoNumberType = AutoNumberScheme.ArabicParenRight;
		} else if ("arabicPeriod".equals(type)) {
			autoNumberType = AutoNumberScheme.ArabicPeriod;
		} else if ("arabicPlain".equals(type)) {
			autoNumberType = AutoNumberScheme.ArabicPlain;
		} else if ("circleNumDbPlain".equals(type)) {
			autoNumberType = AutoNumberScheme.CircleNumberDoubleBytePlain;
		} else if ("circleNumWdBlackPlain".equals(type)) {
			autoNumberType = AutoNumberScheme.CircleNumberWingdingsBlackPlain;
		} else if ("circleNumWdWhitePlain".equals(type)) {
			autoNumberType = AutoNumberScheme.CircleNumberWingdingsWhitePlain;
		} else if ("ea1ChsPeriod".equals(type)) {
			autoNumberType = AutoNumberScheme.EastAsianChineseSimplifiedPeriod;
		} else if ("ea1ChsPlain".equals(type)) {
			autoNumberType = AutoNumberScheme.EastAsianChineseSimplifiedPlain;
		} else if ("ea1ChtPeriod".equals(type)) {
			autoNumberType = AutoNumberScheme.EastAsianChineseTraditionalPeriod;
		} else if ("ea1ChtPlain".equals(type)) {
			autoNumberType = AutoNumberScheme.EastAsianChineseTraditionalPlain;
		} else if ("ea1JpnChsDbPeriod".equals(type)) {
			// "ea1JpnChsDbPeriod" is the only ea1 name containing "Db", and it maps to
			// EastAsianJapaneseDoubleBytePeriod.
			autoNumberType = AutoNumberScheme.EastAsianJapaneseDoubleBytePeriod;
		} else if ("ea1JpnKorPeriod".equals(type)) {
			autoNumberType = AutoNumberScheme.EastAsianJapaneseKoreanPeriod;
		} else if ("ea1JpnKorPlain".equals(type)) {
			autoNumberType = AutoNumberScheme.EastAsianJapaneseKoreanPlain;
		} else if ("hebrew2Minus".equals(type)) {
			// "hebrew2Minus" is the only Hebrew name listed, so any other Hebrew scheme name
			// returns null.
			autoNumberType = AutoNumberScheme.Hebrew2Minus;
		} else if ("hindiAlpha1Period".equals(type)) {
			autoNumberType = AutoNumberScheme.HindiAlpha1Period;
		} else if ("hindiAlphaPeriod".equals(type)) {
			autoNumberType = AutoNumberScheme.HindiAlphaPeriod;
		} else if ("hindiNumParenR".equals(type)) {
			autoNumberType = AutoNumberScheme.HindiNumberParenRight;
		} else if ("hindiNumPeriod".equals(type)) {
			autoNumberType = AutoNumberScheme.HindiNumberPeriod;
		} else if ("romanLcParenBoth".equals(type)) {
			autoNumberType = AutoNumberScheme.RomanLowerCaseParenBoth;
		} else if ("romanLcParenR".equals(type)) {
			autoNumberType = AutoNumberScheme.RomanLowerCaseParenRight;
		} else if ("romanLcPeriod".equals(type)) {
			autoNumberType = AutoNumberScheme.RomanLowerCasePeriod;
		} else if ("romanUcParenBoth".equals(type)) {
			autoNumberType = AutoNumberScheme.RomanUpperCaseParenBoth;
		} else if ("romanUcParenR".equals(type)) {
			autoNumberType = AutoNumberScheme.RomanUpperCaseParenRight;
		} else if ("romanUcPeriod".equals(type)) {
			autoNumberType = AutoNumberScheme.RomanUpperCasePeriod;
		} else if ("thaiAlphaParenBoth".equals(type)) {
			autoNumberType = AutoNumberScheme.ThaiAlphaParenBoth;
		} else if ("thaiAlphaParenR".equals(type)) {
			autoNumberType = AutoNumberScheme.ThaiNumberParenRight;
		} else if ("thaiAlphaPeriod".equals(type)) {
			autoNumberType = AutoNumberScheme.ThaiAlphaPeriod;
		} else if ("thaiNumParenBoth".equals(type)) {
			autoNumberType = AutoNumberScheme.ThaiNumberParenBoth;
		} else if ("thaiNumParenR".equals(type)) {
			autoNumberType = AutoNumberScheme.ThaiNumberParenRight;
		} else if ("thaiNumPeriod".equals(type)) {
			autoNumberType = AutoNumberScheme.ThaiNumberPeriod;
		}
		return autoNumberType;

	}

	/**
	 * Unlisted or null values fall back to BOTTOM_CENTER, the same result as "b".
	 */
	public static VerticalAlign parseVerticalAlign(String type) {

		// "ctr" gives CENTER and "t" gives TOP_CENTER; a value such as "top" or "T" is not
		// recognised and gives BOTTOM_CENTER.
		VerticalAlign vat = VerticalAlign.BOTTOM_CENTER;
		if ("b".equals(type)) {
			vat = VerticalAlign.BOTTOM_CENTER;
		} else if ("ctr".equals(type)) {
			vat = VerticalAlign.CENTER;
		} else if ("t".equals(type)) {
			vat = VerticalAlign.TOP_CENTER;
		}
		return vat;
	}

	/**
	 * Accepts the same values as parseTextDirection, but unlisted or null input gives Horizontal
	 * instead of an exception.
	 */
	public static TextDirection parseVerticalText(String vert) {
		// textDirection starts at Horizontal, so an unrecognised value such as "vertical" gives
		// Horizontal here, where parseTextDirection throws for it.
		TextDirection textDirection = TextDirection.Horizontal;
		if ("eaVert".equals(vert)) {
			textDirection = TextDirection.EastAsianVertical;
		} else if ("horz".equals(vert)) {
			textDirection = TextDirection.Horizontal;
		} else if ("mongolianVert".equals(vert)) {
			textDirection = TextDirection.MongolianVerticl;
		} else if ("vert".equals(vert)) {
			textDirection = TextDirection.Vertical;
		} else if ("vert270".equals(vert)) {
			textDirection = TextDirection.Vertical270;
		} else if ("wordArtVert".equals(vert)) {
			textDirection = TextDirection.WordArtVertical;
		} else if ("wordArtVertRtl".equals(vert)) {
			textDirection = TextDirection.WordArtVerticalRightToLeft;
		}
		return textDirection;
	}

	/**
	 * Unlisted or null values fall back to Overflow, the same result as "overflow".
	 */
	public static TextOverflow parseTextOverflow(String type) {
		// Example: "clip" gives Clip, while "Clip" with a capital letter gives Overflow.
		TextOverflow textOverflow = TextOverflow.Overflow;
		if ("clip".equals(type)) {
			textOverflow = TextOverflow.Clip;
		} else if ("ellipsis".equals(type)) {
			textOverflow = TextOverflow.Ellipsis;
		} else if ("overflow".equals(type)) {
			textOverflow = TextOverflow.Overflow;
		}
		return textOverflow;
	}

	/**
	 * Unlisted or null values fall back to None, the same result as "none".
	 */
	public static CapsMode parseTextCaps(String type) {
		// "small" gives Small and "all" gives All; a name such as "smallCaps" is not matched and
		// gives None.
		CapsMode caps = CapsMode.None;
		if ("none".equals(type)) {
			caps = CapsMode.None;
		} else if ("all".equals(type)) {
			caps = CapsMode.All;
		} else if ("small".equals(type)) {
			caps = CapsMode.Small;
		}
		return caps;
	}

	/**
	 * Unlisted or null values fall back to Left, the same result as "l".
	 */
	public static BulletFormat parseTextAlignment(String type) {
		// Text alignment names are returned as BulletFormat values; "just" and "justLow" are
		// separate names with separate results, as are "dist" and "thaiDist".
		BulletFormat bulletFormat = BulletFormat.Left;
		if ("ctr".equals(type)) {
			bulletFormat = BulletFormat.Center;
		} else if ("dist".equals(type)) {
			bulletFormat = BulletFormat.Distributed;
		} else if ("just".equals(type)) {
			bulletFormat = BulletFormat.Justified;
		} else if ("justLow".equals(type)) {
			bulletFormat = BulletFormat.JustifiedLow;
		} else if ("l".equals(type)) {
			bulletFormat = BulletFormat.Left;
		} else if ("r".equals(type)) {
			bulletFormat = BulletFormat.Right;
		} else if ("thaiDist".equals(type)) {
			bulletFormat = BulletFormat.ThaiDistributed;
		}
		return bulletFormat;
	}

	/**
	 * Unlisted or null values fall back to None, so they cannot be told apart from "noStrike" in
	 * the result.
	 */
	public static ArrowType parseStrikeType(String type) {
		// Strike names are returned as ArrowType constants: "sngStrike" gives Single and
		// "dblStrike" gives Double.
		ArrowType strikeType = ArrowType.None;
		if ("noStrike".equals(type)) {
			strikeType = ArrowType.None;
		} else if ("sngStrike".equals(type)) {
			strikeType = ArrowType.Single;
		} else if ("dblStrike".equals(type)) {
			strikeType = ArrowType.Double;
		}
		return strikeType;
	}

	/**
	 * Unlisted or null values fall back to Automatic, the same result as "auto".
	 */
	public static BaselineAlign parseBaseline(String baseline) {
		// "b" gives Bottom and "base" gives Baseline; they share a prefix, but exact matching
		// keeps them apart.
		BaselineAlign baselineAlign = BaselineAlign.Automatic;
		if ("auto".equals(baseline)) {
			baselineAlign = BaselineAlign.Automatic;
		} else if ("b".equals(baseline)) {
			baselineAlign = BaselineAlign.Bottom;
		} else if ("base".equals(baseline)) {
			baselineAlign = BaselineAlign.Baseline;
		} else if ("ctr".equals(baseline)) {
			baselineAlign = BaselineAlign.Center;
		} else if ("t".equals(baseline)) {
			baselineAlign = BaselineAlign.Top;
		}
		return baselineAlign;
	}

	/**
	 * Unlisted or null values fall back to NONE, the same result as "none".
	 */
	public static EmphasisStyle parseLineDashStyle(String type) {
		// Each name maps to one EmphasisStyle constant, and the "Heavy" suffix selects the
		// matching THICK constant, so "dottedHeavy" gives DOTTED_THICK.
		EmphasisStyle lds = EmphasisStyle.NONE;
		if ("dash".equals(type)) {
			lds = EmphasisStyle.DASHED;
		} else if ("dashHeavy".equals(type)) {
			lds = EmphasisStyle.DASHED_THICK;
		} else if ("dashLong".equals(type)) {
			lds = EmphasisStyle.DASHED_LONG;
		} else if ("dashLongHeavy".equals(type)) {
			lds = EmphasisStyle.DASHED_LONG_THICK;
		} else if ("dbl".equals(type)) {
			lds = EmphasisStyle.DOUBLE;
		} else if ("dotDash".equals(type)) {
			lds = EmphasisStyle.DOT_DASH;
		} else if ("dotDashHeavy".equals(type)) {
			lds = EmphasisStyle.DOT_DASH_THICK;
		} else if ("dotDotDash".equals(type)) {
			lds = EmphasisStyle.DOT_DOT_DASH;
		} else if ("dotDotDashHeavy".equals(type)) {
			lds = EmphasisStyle.DOT_DOT_DASH_THICK;
		} else if ("dotted".equals(type)) {
			lds = EmphasisStyle.DOTTED;
		} else if ("dottedHeavy".equals(type)) {
			lds = EmphasisStyle.DOTTED_THICK;
		} else if ("heavy".equals(type)) {
			// "heavy" alone gives THICK and "sng" gives SINGLE, the plain forms beside the
			// weighted names above.
			lds = EmphasisStyle.THICK;
		} else if ("none".equals(type)) {
			lds = EmphasisStyle.NONE;
		} else if ("sng".equals(type)) {
			lds = EmphasisStyle.SINGLE;
		} else if ("wavy".equals(type)) {
			lds = EmphasisStyle.WAVE;
		} else if ("wavyDbl".equals(type)) {
			lds = EmphasisStyle.WAVE_DOUBLE;
		} else if ("wavyHeavy".equals(type)) {
			lds = EmphasisStyle.WAVE_THICK;
		} else if ("words".equals(type)) {
			lds = EmphasisStyle.WORDS;
		}
		return lds;
	}

	/**
	 * Unlisted or null values fall back to Left, the same result as "l".
	 */
	public static TabAlignment parseTabAlignment(String algn) {

		// Only the exact token "dec" selects Deceimal; a longer spelling such as "decimal" gives
		// Left.
		TabAlignment ta = TabAlignment.Left;
		if ("ctr".equals(algn)) {
			ta = TabAlignment.Center;
		} else if ("dec".equals(algn)) {
			ta = TabAlignment.Deceimal;
		} else if ("l".equals(algn)) {
			ta = TabAlignment.Left;
		} else if ("r".equals(algn)) {
			ta = TabAlignment.Right;
		}
		return ta;
	}

	/**
	 * Returns null for null or unlisted input.
	 */
	public static LayoutType parseLayoutType(String type) {
		// layoutType stays null unless a name matches, so null or "Blank" with a capital letter
		// returns null.
		LayoutType layoutType = null;
		if ("blank".equals(type)) {
			layoutType = LayoutType.Blank;
		} else if ("chart".equals(type)) {
			layoutType = LayoutType.Chart;
		} else if ("chartAndTx".equals(type)) {
			layoutType = LayoutType.CharAndText;
		} else if ("clipArtAndTx".equals(type)) {
			layoutType = LayoutType.ClipArtAndText;
		} else if ("clipArtAndVertTx".equals(type)) {
			layoutType = LayoutType.ClipArtAndVerticalText;
		} else if ("cust".equals(type)) {
			layoutType = LayoutType.Custom;
		} else if ("dgm".equals(type)) {
			layoutType = LayoutType.Diagram;
		} else if ("fourObj".equals(type)) {
			layoutType = LayoutType.FourObjects;
		} else if ("mediaAndTx".equals(type)) {
			layoutType = LayoutType.MediaAndText;
		} else if ("obj".equals(type)) {
			// "obj" gives TitleAndObject here while "objOnly" gives Object, and "obj" gives Object
			// only in parsePlaceholderType, so the two lookups cannot be swapped.
			layoutType = LayoutType.TitleAndObject;
		} else if ("objAndTwoObj".equals(type)) {
			layoutType = LayoutType.ObjectAndTwoObject;
		} else if ("objAndTx".equals(type)) {
			layoutType = LayoutType.ObjectAndText;
		} else if ("objOnly".equals(type)) {
			layoutType = LayoutType.Object;
		} else if ("objOverTx".equals(type)) {
			layoutType = LayoutType.ObjectOverText;
		} else if ("objTx".equals(type)) {
			// "objTx" gives TitleAndObjectAndCaption, while "objAndTx" gives ObjectAndText; the
			// names differ only by the inner "And".
			layoutType = LayoutType.TitleAndObjectAndCaption;
		} else if ("picTx".equals(type)) {
			layoutType = LayoutType.PictureAndCaption;
		} else if ("secHead".equals(type)) {
			layoutType = LayoutType.SectionHeader;
		} else if ("tbl".equals(type)) {
			layoutType = LayoutType.Table;
		} else if ("title".equals(type)) {
			layoutType = LayoutType.Title;
		} else if ("titleOnly".equals(type)) {
			layoutType = LayoutType.TitleOnly;
		} else if ("twoColTx".equals(type)) {
			layoutType = LayoutType.TwoColumnText;
		} else if ("twoObj".equals(type)) {
			layoutType = LayoutType.TwoObjects;
		} else if ("twoObjAndObj".equals(type)) {
			layoutType = LayoutType.TwoObjectsAndObject;
		} else if ("twoObjAndTx".equals(type)) {
			layoutType = LayoutType.TwoObjectsAndText;
		} else if ("twoObjOverTx".equals(type)) {
			layoutType = LayoutType.TwoObjectsOverText;
		} else if ("twoTxTwoObj".equals(type)) {
			layoutType = LayoutType.TwoTextAndTwoObjects;
		} else if ("tx".equals(type)) {
			layoutType = LayoutType.Text;
		} else if ("txAndChart".equals(type)) {
			layoutType = LayoutType.TextAndChar;
		} else if ("txAndClipArt".equals(type)) {
			layoutType = LayoutType.TextAndClipArt;
		} else if ("txAndMedia".equals(type)) {
			layoutType = LayoutType.TextAndMedia;
		} else if ("txAndObj".equals(type)) {
			layoutType = LayoutType.TextAndObject;
		} else if ("txAndTwoObj".equals(type)) {
			layoutType = LayoutType.TextAndTwoObjects;
		} else if ("txOverObj".equals(type)) {
			layoutType = LayoutType.TextOverObject;
		} else if ("vertTitleAndTx".equals(type)) {
			layoutType = LayoutType.VerticalTitleAndText;
		} else if ("vertTitleAndTxOverChart".equals(type)) {
			layoutType = LayoutType.VerticalTitleAndTextOverChart;
		} else if ("vertTx".equals(type)) {
			layoutType = LayoutType.VerticalText;
		}
		return layoutType;
	}

	/**
	 * Unlisted or null values fall back to Automatic. Matching is case-sensitive, so every name
	 * only matches in the lower-case spelling shown.
	 */
	public static ColorMode parseColorMode(String mode) {
		// "clr" gives Color and "ltGray" gives LightGray; only these short forms match, so "color"
		// falls back to Automatic.
		ColorMode colorMode = ColorMode.Automatic;
		if ("auto".equals(mode)) {
			colorMode = ColorMode.Automatic;
		} else if ("black".equals(mode)) {
			colorMode = ColorMode.Black;
		} else if ("blackGray".equals(mode)) {
			colorMode = ColorMode.BlackAndGray;
		} else if ("blackWhite".equals(mode)) {
			colorMode = ColorMode.BlackAndWhite;
		} else if ("clr".equals(mode)) {
			colorMode = ColorMode.Color;
		} else if ("gray".equals(mode)) {
			colorMode = ColorMode.Gray;
		} else if ("grayWhite".equals(mode)) {
			colorMode = ColorMode.GrayAndWhite;
		} else if ("hidden".equals(mode)) {
			colorMode = ColorMode.Hidden;
		} else if ("invGray".equals(mode)) {
			colorMode = ColorMode.InverseGray;
		} else if ("ltGray".equals(mode)) {
			colorMode = ColorMode.LightGray;
		} else if ("white".equals(mode)) {
			colorMode = ColorMode.White;
		}
		return colorMode;
	}

	/**
	 * Returns null for null or unlisted input. "35mm" has to be spelled out here because an enum
	 * name cannot start with a digit.
	 */
	public static PaperSize parsePaperSize(String size) {
		// "A4" is matched in upper case only, so "a4" returns null; the ISO and JIS variants of B4
		// and B5 are separate names with separate constants.
		PaperSize paperSize = null;
		if ("35mm".equals(size)) {
			paperSize = PaperSize.THIRTY_FIVE_MM;
		} else if ("A3".equals(size)) {
			paperSize = PaperSize.A3;
		} else if ("A4".equals(size)) {
			paperSize = PaperSize.A4;
		} else if ("B4ISO".equals(size)) {
			paperSize = PaperSize.B4ISO;
		} else if ("B4JIS".equals(size)) {
			paperSize = PaperSize.B4JIS;
		} else if ("B5ISO".equals(size)) {
			paperSize = PaperSize.B5ISO;
		} else if ("B5JIS".equals(size)) {
			paperSize = PaperSize.B5JIS;
		} else if ("banner".equals(size)) {
			paperSize = PaperSize.BANNER;
		} else if ("custom".equals(size)) {
			paperSize = PaperSize.CUSTOM;
		} else if ("hagakiCard".equals(size)) {
			paperSize = PaperSize.HAGAKI_CARD;
		} else if ("ledger".equals(size)) {
			paperSize = PaperSize.LEDGER;
		} else if ("letter".equals(size)) {
			paperSize = PaperSize.LETTER;
		} else if ("overhead".equals(size)) {
			paperSize = PaperSize.OVERHEAD;
		} else if ("screen16x10".equals(size)) {
			// "screen16x10" and "screen16x9" share a prefix, but with exact matching neither can
			// be taken for the other.
			paperSize = PaperSize.SCREEN16X10;
		} else if ("screen16x9".equals(size)) {
			paperSize = PaperSize.SCREEN16X9;
		} else if ("screen4x3".equals(size)) {
			paperSize = PaperSize.SCREEN4X3;
		}
		return paperSize;
	}

	/**
	 * プリセットの色を読み込む
	 * 
	 * @param colorName
	 *            プリセットの色を表す文字列
	 * @return プリセットの色を表すEnumアイテム
	 */
	public static PresetColor parseColorName(String colorName) {
		// Returns null for null or unlisted input. Dark and light shades are matched only by their
		// short "dk" and "lt" prefixes, not by full words.
		PresetColor presetColor = null;
		// Each name is distinct, so branch order does not change results; "gray" gives Gray and
		// "dkGray" gives DarkGray.
		if ("aliceBlue".equals(colorName)) {
			presetColor = PresetColor.AliceBlue;
		} else if ("antiqueWhite".equals(colorName)) {
			presetColor = PresetColor.AntiqueWhite;
		} else if ("aqua".equals(colorName)) {
			presetColor = PresetColor.Aqua;
		} else if ("aquamarine".equals(colorName)) {
			presetColor = PresetColor.Aquamarine;
		} else if ("azure".equals(colorName)) {
			presetColor = PresetColor.Azure;
		} else if ("beige".equals(colorName)) {
			presetColor = PresetColor.Beige;
		} else if ("bisque".equals(colorName)) {
			presetColor = PresetColor.Bisque;
		} else if ("black".equals(colorName)) {
			presetColor = PresetColor.Black;
		} else if ("blanchedAlmond".equals(colorName)) {
			presetColor = PresetColor.BlanchedAlmond;
		} else if ("blue".equals(colorName)) {
			presetColor = PresetColor.Blue;
		} else if ("blueViolet".equals(colorName)) {
			presetColor = PresetColor.BlueViolet;
		} else if ("brown".equals(colorName)) {
			presetColor = PresetColor.Brown;
		} else if ("burlyWood".equals(colorName)) {
			presetColor = PresetColor.BurlyWood;
		} else if ("cadetBlue".equals(colorName)) {
			presetColor = PresetColor.CadetBlue;
		} else if ("chartreuse".equals(colorName)) {
			presetColor = PresetColor.Chartreuse;
		} else if ("chocolate".equals(colorName)) {
			presetColor = PresetColor.Chocolate;
		} else if ("coral".equals(colorName)) {
			presetColor = PresetColor.Coral;
		} else if ("cornflowerBlue".equals(colorName)) {
			presetColor = PresetColor.CornflowerBlue;
		} else if ("cornsilk".equals(colorName)) {
			presetColor = PresetColor.Cornsilk;
		} else if ("crimson".equals(colorName)) {
			presetColor = PresetColor.Crimson;
		} else if ("cyan".equals(colorName)) {
			presetColor = PresetColor.Cyan;
		} else if ("deepPink".equals(colorName)) {
			presetColor = PresetColor.DeepPink;
		} else if ("deepSkyBlue".equals(colorName)) {
			presetColor = PresetColor.DeepSkyBlue;
		} else if ("dimGray".equals(colorName)) {
			presetColor = PresetColor.DimGray;
		} else if ("dkBlue".equals(colorName)) {
			presetColor = PresetColor.DarkBlue;
		} else if ("dkCyan".equals(colorName)) {
			presetColor = PresetColor.DarkCyan;
		} else if ("dkGoldenrod".equals(colorName)) {
			presetColor = PresetColor.DarkGoldenrod;
		} else if ("dkGray".equals(colorName)) {
			presetColor = PresetColor.DarkGray;
		} else if ("dkGreen".equals(colorName)) {
			presetColor = PresetColor.DarkGreen;
		} else if ("dkKhaki".equals(colorName)) {
			presetColor = PresetColor.DarkKhaki;
		} else if ("dkMagenta".equals(colorName)) {
			presetColor = PresetColor.DarkMagenta;
		} else if ("dkOliveGreen".equals(colorName)) {
			presetColor = PresetColor.DarkOliveGreen;
		} else if ("dkOrange".equals(colorName)) {
			presetColor = PresetColor.DarkOrange;
		} else if ("dkOrchid".equals(colorName)) {
			presetColor = PresetColor.DarkOrchid;
		} else if ("dkRed".equals(colorName)) {
			presetColor = PresetColor.DarkRed;
		} else if ("dkSalmon".equals(colorName)) {
			presetColor = PresetColor.DarkSalmon;
		} else if ("dkSeaGreen".equals(colorName)) {
			presetColor = PresetColor.DarkSeaGreen;
		} else if ("dkSlateBlue".equals(colorName)) {
			presetColor = PresetColor.DarkSlateBlue;
		} else if ("dkSlateGray".equals(colorName)) {
			presetColor = PresetColor.DarkSlateGray;
		} else if ("dkTurquoise".equals(colorName)) {
			presetColor = PresetColor.DarkTurquoise;
		} else if ("dkViolet".equals(colorName)) {
			presetColor = PresetColor.DarkViolet;
		} else if ("dodgerBlue".equals(colorName)) {
			presetColor = PresetColor.DodgerBlue;
		} else if ("firebrick".equals(colorName)) {
			presetColor = PresetColor.Firebrick;
		} else if ("floralWhite".equals(colorName)) {
			presetColor = PresetColor.FloralWhite;
		} else if ("forestGreen".equals(colorName)) {
			presetColor = PresetColor.ForestGreen;
		} else if ("fuchsia".equals(colorName)) {
			presetColor = PresetColor.Fuchsia;
		} else if ("gainsboro".equals(colorName)) {
			presetColor = PresetColor.Gainsboro;
		} else if ("ghostWhite".equals(colorName)) {
			presetColor = PresetColor.GhostWhite;
		} else if ("gold".equals(colorName)) {
			presetColor = PresetColor.Gold;
		} else if ("goldenrod".equals(colorName)) {
			presetColor = PresetColor.Goldenrod;
		} else if ("gray".equals(colorName)) {
			presetColor = PresetColor.Gray;
		} else if ("green".equals(colorName)) {
			presetColor = PresetColor.Green;
		} else if ("greenYellow".equals(colorName)) {
			presetColor = PresetColor.GreenYellow;
		} else if ("honeydew".equals(colorName)) {
			presetColor = PresetColor.Honeydew;
		} else if ("hotPink".equals(colorName)) {
			presetColor = PresetColor.HotPink;
		} else if ("indianRed".equals(colorName)) {
			presetColor = PresetColor.IndianRed;
		} else if ("indigo".equals(colorName)) {
			presetColor = PresetColor.Indigo;
		} else if ("ivory".equals(colorName)) {
			presetColor = PresetColor.Ivory;
		} else if ("khaki".equals(colorName)) {
			presetColor = PresetColor.Khaki;
		} else if ("lavender".equals(colorName)) {
			presetColor = PresetColor.Lavender;
		} else if ("lavenderBlush".equals(colorName)) {
			presetColor = PresetColor.LavenderBlush;
		} else if ("lawnGreen".equals(colorName)) {
			presetColor = PresetColor.LawnGreen;
		} else if ("lemonChiffon".equals(colorName)) {
			presetColor = PresetColor.LemonChiffon;
		} else if ("lime".equals(colorName)) {
			presetColor = PresetColor.Lime;
		} else if ("limeGreen".equals(colorName)) {
			presetColor = PresetColor.LimeGreen;
		} else if ("linen".equals(colorName)) {
			presetColor = PresetColor.Linen;
		} else if ("ltBlue".equals(colorName)) {
			presetColor = PresetColor.LightBlue;
		} else if ("ltCoral".equals(colorName)) {
			presetColor = PresetColor.LightCoral;
		} else if ("ltCyan".equals(colorName)) {
			presetColor = PresetColor.LightCyan;
		} else if ("ltGoldenrodYellow".equals(colorName)) {
			presetColor = PresetColor.LightGoldenrodYellow;
		} else if ("ltGray".equals(colorName)) {
			presetColor = PresetColor.LightGray;
		} else if ("ltGreen".equals(colorName)) {
			presetColor = PresetColor.LightGreen;
		} else if ("ltPink".equals(colorName)) {
			presetColor = PresetColor.LightPink;
		} else if ("ltSalmon".equals(colorName)) {
			presetColor = PresetColor.LightSalmon;
		} else if ("ltSeaGreen".equals(colorName)) {
			presetColor = PresetColor.LightSeaGreen;
		} else if ("ltSkyBlue".equals(colorName)) {
			presetColor = PresetColor.LightSkyBlue;
		} else if ("ltSlateGray".equals(colorName)) {
			presetColor = PresetColor.LightSlateGray;
		} else if ("ltSteelBlue".equals(colorName)) {
			presetColor = PresetColor.LightSteelBlue;
		} else if ("ltYellow".equals(colorName)) {
			presetColor = PresetColor.LightYellow;
		} else if ("magenta".equals(colorName)) {
			presetColor = PresetColor.Magenta;
		} else if ("maroon".equals(colorName)) {
			presetColor = PresetColor.Maroon;
		} else if ("medAquamarine".equals(colorName)) {
			presetColor = PresetColor.MediumAquamarine;
		} else if ("medBlue".equals(colorName)) {
			presetColor = PresetColor.MediumBlue;
		} else if ("medOrchid".equals(colorName)) {
			presetColor = PresetColor.MediumOrchid;
		} else if ("medPurple".equals(colorName)) {
			presetColor = PresetColor.MediumPurple;
		} else if ("medSeaGreen".equals(colorName)) {
			presetColor = PresetColor.MediumSeaGreen;
		} else if ("medSlateBlue".equals(colorName)) {
			presetColor = PresetColor.MediumSlateBlue;
		} else if ("medSpringGreen".equals(colorName)) {
			presetColor = PresetColor.MediumSpringGreen;
		} else if ("medTurquoise".equals(colorName)) {
			presetColor = PresetColor.MediumTurquoise;
		} else if ("medVioletRed".equals(colorName)) {
			presetColor = PresetColor.MediumVioletRed;
		} else if ("midnightBlue".equals(colorName)) {
			presetColor = PresetColor.MidnightBlue;
		} else if ("mintCream".equals(colorName)) {
			presetColor = PresetColor.MintCream;
		} else if ("mistyRose".equals(colorName)) {
			presetColor = PresetColor.MistyRose;
		} else if ("moccasin".equals(colorName)) {
			presetColor = PresetColor.Moccasin;
		} else if ("navajoWhite".equals(colorName)) {
			presetColor = PresetColor.NavajoWhite;
		} else if ("navy".equals(colorName)) {
			presetColor = PresetColor.Navy;
		} else if ("oldLace".equals(colorName)) {
			presetColor = PresetColor.OldLace;
		} else if ("olive".equals(colorName)) {
			presetColor = PresetColor.Olive;
		} else if ("oliveDrab".equals(colorName)) {
			presetColor = PresetColor.OliveDrab;
		} else if ("orange".equals(colorName)) {
			presetColor = PresetColor.Orange;
		} else if ("orangeRed".equals(colorName)) {
			presetColor = PresetColor.OrangeRed;
		} else if ("orchid".equals(colorName)) {
			presetColor = PresetColor.Orchid;
		} else if ("paleGoldenrod".equals(colorName)) {
			presetColor = PresetColor.PaleGoldenrod;
		} else if ("paleGreen".equals(colorName)) {
			presetColor = PresetColor.PaleGreen;
		} else if ("paleTurquoise".equals(colorName)) {
			presetColor = PresetColor.PaleTurquoise;
		} else if ("paleVioletRed".equals(colorName)) {
			presetColor = PresetColor.PaleVioletRed;
		} else if ("papayaWhip".equals(colorName)) {
			presetColor = PresetColor.PapayaWhip;
		} else if ("peachPuff".equals(colorName)) {
			presetColor = PresetColor.PeachPuff;
		} else if ("peru".equals(colorName)) {
			presetColor = PresetColor.Peru;
		} else if ("pink".equals(colorName)) {
			presetColor = PresetColor.Pink;
		} else if ("plum".equals(colorName)) {
			presetColor = PresetColor.Plum;
		} else if ("powderBlue".equals(colorName)) {
			presetColor = PresetColor.PowderBlue;
		} else if ("purple".equals(colorName)) {
			presetColor = PresetColor.Purple;
		} else if ("red".equals(colorName)) {
			presetColor = PresetColor.Red;
		} else if ("rosyBrown".equals(colorName)) {
			presetColor = PresetColor.RosyBrown;
		} else if ("royalBlue".equals(colorName)) {
			presetColor = PresetColor.RoyalBlue;
		} else if ("saddleBrown".equals(colorName)) {
			presetColor = PresetColor.SaddleBrown;
		} else if ("salmon".equals(colorName)) {
			presetColor = PresetColor.Salmon;
		} else if ("sandyBrown".equals(colorName)) {
			presetColor = PresetColor.SandyBrown;
		} else if ("seaGreen".equals(colorName)) {
			presetColor = PresetColor.SeaGreen;
		} else if ("seaShell".equals(colorName)) {
			presetColor = PresetColor.SeaShell;
		} else if ("sienna".equals(colorName)) {
			presetColor = PresetColor.Sienna;
		} else if ("silver".equals(colorName)) {
			presetColor = PresetColor.Silver;
		} else if ("skyBlue".equals(colorName)) {
			presetColor = PresetColor.SkyBlue;
		} else if ("slateBlue".equals(colorName)) {
			presetColor = PresetColor.SlateBlue;
		} else if ("slateGray".equals(colorName)) {
			presetColor = PresetColor.SlateGray;
		} else if ("snow".equals(colorName)) {
			presetColor = PresetColor.Snow;
		} else if ("springGreen".equals(colorName)) {
			presetColor = PresetColor.SpringGreen;
		} else if ("steelBlue".equals(colorName)) {
			presetColor = PresetColor.SteelBlue;
		} else if ("tan".equals(colorName)) {
			presetColor = PresetColor.Tan;
		} else if ("teal".equals(colorName)) {
			presetColor = PresetColor.Teal;
		} else if ("thistle".equals(colorName)) {
			presetColor = PresetColor.Thistle;
		} else if ("tomato".equals(colorName)) {
			presetColor = PresetColor.Tomato;
		} else if ("turquoise".equals(colorName)) {
			presetColor = PresetColor.Turquoise;
		} else if ("violet".equals(colorName)) {
			presetColor = PresetColor.Violet;
		} else if ("wheat".equals(colorName)) {
			presetColor = PresetColor.Wheat;
		} else if ("white".equals(colorName)) {
			// "white" and "black" also appear in parseColorMode with ColorMode results; this
			// method returns PresetColor constants for them.
			presetColor = PresetColor.White;
		} else if ("whiteSmoke".equals(colorName)) {
			presetColor = PresetColor.WhiteSmoke;
		} else if ("yellow".equals(colorName)) {
			presetColor = PresetColor.Yellow;
		} else if ("yellowGreen".equals(colorName)) {
			presetColor = PresetColor.YellowGreen;
		}
		return presetColor;
	}

	/**
	 * Maps a pattern name to its ImageRef constant, returning straight from each branch instead of
	 * through a result variable.
	 */
	public static ImageRef parsePatternType(String type) {

		// Throws a RuntimeException for null or any unlisted pattern name rather than returning a
		// default.
		if ("cross".equals(type)) {
			return ImageRef.Cross;
		} else if ("dashDnDiag".equals(type)) {
			return ImageRef.DashedDownwardDiagonal;
		} else if ("dashHorz".equals(type)) {
			return ImageRef.DashedHorizontal;
		} else if ("dashUpDiag".equals(type)) {
			return ImageRef.DashedUpwardDIagonal;
		} else if ("dashVert".equals(type)) {
			return ImageRef.DashedVertical;
		} else if ("diagBrick".equals(type)) {
			return ImageRef.DiagonalBrick;
		} else if ("diagCross".equals(type)) {
			return ImageRef.DiagonalCross;
		} else if ("divot".equals(type)) {
			return ImageRef.Divot;
		} else if ("dkDnDiag".equals(type)) {
			return ImageRef.DarkDownwardDiagonal;
		} else if ("dkHorz".equals(type)) {
			return ImageRef.DarkHorizontal;
		} else if ("dkUpDiag".equals(type)) {
			return ImageRef.DarkUpwardDiagonal;
		} else if ("dkVert".equals(type)) {
			return ImageRef.DarkVertical;
		} else if ("dnDiag".equals(type)) {
			return ImageRef.DownwardDiagonal;
		} else if ("dotDmnd".equals(type)) {
			return ImageRef.DottedDiamond;
		} else if ("dotGrid".equals(type)) {
			return ImageRef.DottedGrid;
		} else if ("horz".equals(type)) {
			// "horz" and "vert" here name fill patterns, separate from the same tokens in
			// parseTextDirection and parseVerticalFlag.
			return ImageRef.Horizontal;
		} else if ("horzBrick".equals(type)) {
			return ImageRef.HorizontalBrick;
		} else if ("lgCheck".equals(type)) {
			return ImageRef.LargeCheckerBoard;
		} else if ("lgConfetti".equals(type)) {
			return ImageRef.LargeConfetti;
		} else if ("lgGrid".equals(type)) {
			return ImageRef.LargeGrid;
		} else if ("ltDnDiag".equals(type)) {
			return ImageRef.LightDownwardDiagonal;
		} else if ("ltHorz".equals(type)) {
			return ImageRef.LightHorizontal;
		} else if ("ltUpDiag".equals(type)) {
			return ImageRef.LightUpwardDiagonal;
		} else if ("ltVert".equals(type)) {
			return ImageRef.LightVertical;
		} else if ("narHorz".equals(type)) {
			return ImageRef.NarrowHorizontal;
		} else if ("narVert".equals(type)) {
			return ImageRef.NarrowVertical;
		} else if ("openDmnd".equals(type)) {
			return ImageRef.OpenDiamond;
		} else if ("pct10".equals(type)) {
			// The pct names carry their number in the token: "pct5" and "pct50" are separate
			// entries, and an unlisted step such as "pct15" throws.
			return ImageRef.Pct10;
		} else if ("pct20".equals(type)) {
			return ImageRef.Pct20;
		} else if ("pct25".equals(type)) {
			return ImageRef.Pct25;
		} else if ("pct30".equals(type)) {
			return ImageRef.Pct30;
		} else if ("pct40".equals(type)) {
			return ImageRef.Pct40;
		} else if ("pct5".equals(type)) {
			return ImageRef.Pct5;
		} else if ("pct50".equals(type)) {
			return ImageRef.Pct50;
		} else if ("pct60".equals(type)) {
			return ImageRef.Pct60;
		} else if ("pct70".equals(type)) {
			return ImageRef.Pct70;
		} else if ("pct75".equals(type)) {
			return ImageRef.Pct75;
		} else if ("pct80".equals(type)) {
			return ImageRef.Pct80;
		} else if ("pct90".equals(type)) {
			return ImageRef.Pct90;
		} else if ("plaid".equals(type)) {
			return ImageRef.Plaid;
		} else if ("shingle".equals(type)) {
			return ImageRef.Shingle;
		} else if ("smCheck".equals(type)) {
			return ImageRef.SmallCheckerBoard;
		} else if ("smConfetti".equals(type)) {
			return ImageRef.SmallConfetti;
		} else if ("smGrid".equals(type)) {
			return ImageRef.SmallGrid;
		} else if ("solidDmnd".equals(type)) {
			return ImageRef.SolidDiamond;
		} else if ("sphere".equals(type)) {
			return ImageRef.Sphere;
		} else if ("trellis".equals(type)) {
			return ImageRef.Trellis;
		} else if ("upDiag".equals(type)) {
			return ImageRef.UpwardDiagonal;
		} else if ("vert".equals(type)) {
			return ImageRef.Vertical;
		} else if ("wave".equals(type)) {
			return ImageRef.Wave;
		} else if ("wdDnDiag".equals(type)) {
			return ImageRef.WideDownwardDiagonal;
		} else if ("wdUpDiag".equals(type)) {
			return ImageRef.WideUpwardDiagonal;
		} else if ("weave".equals(type)) {
			return ImageRef.Weave;
		} else if ("zigZag".equals(type)) {
			return ImageRef.ZigZag;
		} else {
			// The message does not include the rejected name.
			throw new RuntimeException("Illegal Pattern Type");
		}
	}

	/**
	 * Returns null for null or unlisted input.
	 */
	public static ViewType parseViewType(String type) {
		// viewType stays null unless a name matches; every listed name ends in "View", so "sld" or
		// "notes" alone give null.
		ViewType viewType = null;
		if ("sldView".equals(type)) {
			viewType = ViewType.SlideView;
		} else if ("sldMasterView".equals(type)) {
			viewType = ViewType.SlideMasterView;
		} else if ("notesView".equals(type)) {
			viewType = ViewType.NotesView;
		} else if ("handoutView".equals(type)) {
			viewType = ViewType.HandoutView;
		} else if ("notesMasterView".equals(type)) {
			viewType = ViewType.NotesMasterView;
		} else if ("outlineView".equals(type)) {
			viewType = ViewType.OutlineView;
		} else if ("sldSorterView".equals(type)) {
			viewType = ViewType.SlideSorterView;
		} else if ("sldThumbnailView".equals(type)) {
			viewType = ViewType.SlideThumbnailView;
		}
		return viewType;
	}
}
