/*
 * Walks the parsed math tree recursively. convert makes one EquationElem per math zone.
 * convertElements runs each child record through convertElement, which dispatches on the record's
 * class. For each math object it builds a MathOperator holding the properties it reads, and each
 * argument goes back through convertElements by way of arg. A record of a class that is not listed
 * yields null and is dropped. All character formatting goes through the SheetPartConvertor given
 * at construction, which is the only state kept.
 */
package com.lanrobex.office.powerpoint.convert.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Acc;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Bar;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_BorderBox;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Box;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Char;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_CtrlPr;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_D;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_EqArr;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_F;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Func;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_GroupChr;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_LimLow;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_LimUpp;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_M;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_MR;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Nary;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathArg;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OnOff;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Phant;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_R;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Rad;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_SPre;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_SSub;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_SSubSup;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_SSup;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_Text;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_TopBot;
import com.lanrobex.office.powerpoint.math.Equation;
import com.lanrobex.office.powerpoint.math.EquationElem;
import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperand;
import com.lanrobex.office.powerpoint.math.MathOperator;
import com.lanrobex.office.powerpoint.math.MathRun;
import com.lanrobex.office.powerpoint.math.objects.Accent;
import com.lanrobex.office.powerpoint.math.objects.Bar;
import com.lanrobex.office.powerpoint.math.objects.BorderBox;
import com.lanrobex.office.powerpoint.math.objects.Box;
import com.lanrobex.office.powerpoint.math.objects.Delimiter;
import com.lanrobex.office.powerpoint.math.objects.EquationArray;
import com.lanrobex.office.powerpoint.math.objects.Fraction;
import com.lanrobex.office.powerpoint.math.objects.FunctionApply;
import com.lanrobex.office.powerpoint.math.objects.GroupCharacter;
import com.lanrobex.office.powerpoint.math.objects.LimitLower;
import com.lanrobex.office.powerpoint.math.objects.LimitUpper;
import com.lanrobex.office.powerpoint.math.objects.Matrix;
import com.lanrobex.office.powerpoint.math.objects.MatrixColumn;
import com.lanrobex.office.powerpoint.math.objects.MatrixRow;
import com.lanrobex.office.powerpoint.math.objects.Nary;
import com.lanrobex.office.powerpoint.math.objects.Phantom;
import com.lanrobex.office.powerpoint.math.objects.Radical;
import com.lanrobex.office.powerpoint.math.objects.Run;
import com.lanrobex.office.powerpoint.math.objects.SubSuperscript;
import com.lanrobex.office.powerpoint.math.objects.SubSuperscriptPre;
import com.lanrobex.office.powerpoint.math.objects.Subscript;
import com.lanrobex.office.powerpoint.math.objects.Superscript;
import com.lanrobex.office.powerpoint.math.objects.ext.FractionType;
import com.lanrobex.office.powerpoint.math.objects.ext.LimitLocation;
import com.lanrobex.office.powerpoint.math.objects.ext.TopBot;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.StringProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a text paragraph's math (m:oMathPara, m:oMath) into the equations a MathView draws: runs
 * and the math objects with their arguments, each object's properties where the model reads them.
 */
class MathConvertor {

	/**
	 * Used here only through convertSpan, to turn character properties into span properties for
	 * runs, operators and operands.
	 */
	private final SheetPartConvertor sheet;

	MathConvertor(SheetPartConvertor sheet) {
		this.sheet = sheet;
	}

	/**
	 * para and its oMath list must be non-null. Zones keep their document order, and an empty list
	 * gives an empty Equation.
	 */
	Equation convert(CT_OMathPara para) {
		Equation equation = new Equation();
		for (CT_OMath math : para.oMath) {
			equation.addEquationElem(convertElements(math.mathElemList));
		}
		return equation;
	}

	/**
	 * Children keep their order, and a record that convertElement cannot map leaves no gap. For
	 * example, [run, unknown, fraction] becomes [Run, Fraction].
	 */
	private EquationElem convertElements(List<ElementRecord> records) {
		EquationElem elem = new EquationElem();
		for (ElementRecord record : records) {
			MathElem m = convertElement(record);
			if (m != null) {
				elem.addMathElem(m);
			}
		}
		return elem;
	}

	/**
	 * A missing argument (null) becomes an operand with no elements, so every object still gets
	 * all its operand slots. The operand's span comes from convertSpan(null).
	 */
	private MathOperand arg(CT_OMathArg arg) {
		return new MathOperand(convertElements(arg != null ? arg.argElemList : new ArrayList<ElementRecord>()),
				sheet.convertSpan(null), null);
	}

	/**
	 * The list must be non-null. Each m:e gives one operand in order, so a delimiter with three
	 * elements gets three operands.
	 */
	private List<MathOperand> args(List<CT_OMathArg> list) {
		List<MathOperand> args = new ArrayList<MathOperand>();
		for (CT_OMathArg a : list) {
			args.add(arg(a));
		}
		return args;
	}

	/**
	 * With no control properties, the span comes from convertSpan(null), so the operator still has
	 * a span.
	 */
	private MathOperator optr(CT_CtrlPr ctrlPr) {
		MathOperator optr = new MathOperator();
		optr.setSpanProp(sheet.convertSpan(ctrlPr != null ? ctrlPr.cfp : null));
		return optr;
	}

	/**
	 * If the element is absent or has no val, nothing is added, and the property stays unset on
	 * the operator.
	 */
	private static void put(MathOperator optr, String name, CT_Char chr) {
		if (chr != null && chr.val != null) {
			optr.addProp(name, StringProperty.create(chr.val));
		}
	}

	/**
	 * An on/off property: on when present with no value or a value other than 0, off and false.
	 */
	private static void put(MathOperator optr, String name, CT_OnOff on) {
		// If the element is absent, no property is added at all. An empty <m:grow/> gives true,
		// and any val outside those three, such as "1" or "on", also gives true.
		if (on != null) {
			optr.addProp(name, BooleanProperty.create(
					on.val == null || !("0".equals(on.val) || "off".equals(on.val) || "false".equals(on.val))));
		}
	}

	/**
	 * The val must spell a TopBot constant exactly. Otherwise Enum.valueOf throws
	 * IllegalArgumentException, and the exception leaves convert.
	 */
	private static void put(MathOperator optr, String name, CT_TopBot pos) {
		if (pos != null && pos.val != null) {
			optr.addProp(name, EnumProperty.create(TopBot.valueOf(pos.val)));
		}
	}

	private MathElem convertElement(ElementRecord record) {
		if (record instanceof CT_R) {
			CT_R r = (CT_R) record;
			MathRun run = new MathRun();
			// r.t2 must be non-null. Each text piece is added separately, and a piece with a null
			// value is skipped.
			for (CT_Text t : r.t2) {
				if (t.value != null) {
					run.addText(StringProperty.create(t.value));
				}
			}
			run.setSpanProp(sheet.convertSpan(r.cfp));
			return new Run(run);
		} else if (record instanceof CT_F) {
			CT_F f = (CT_F) record;
			MathOperator optr = optr(f.fPr != null ? f.fPr.ctrlPr : null);
			// Same exact-name rule as TopBot: a type value that is not a FractionType constant
			// makes valueOf throw.
			if (f.fPr != null && f.fPr.type != null && f.fPr.type.val != null) {
				optr.addProp("type", EnumProperty.create(FractionType.valueOf(f.fPr.type.val)));
			}
			// The numerator comes first and the denominator second. A missing one becomes an empty
			// operand.
			return new Fraction(optr, arg(f.num), arg(f.den));
		} else if (record instanceof CT_Acc) {
			CT_Acc acc = (CT_Acc) record;
			MathOperator optr = optr(acc.accPr != null ? acc.accPr.ctrlPr : null);
			if (acc.accPr != null) {
				put(optr, "chr", acc.accPr.chr);
			}
			return new Accent(optr, arg(acc.e));
		} else if (record instanceof CT_Bar) {
			CT_Bar bar = (CT_Bar) record;
			MathOperator optr = optr(bar.barPr != null ? bar.barPr.ctrlPr : null);
			if (bar.barPr != null) {
				put(optr, "pos", bar.barPr.pos);
			}
			return new Bar(optr, arg(bar.e));
		} else if (record instanceof CT_Box) {
			// Box and border box properties are not read, so their operator carries only the
			// default span.
			return new Box(optr(null), arg(((CT_Box) record).e));
		} else if (record instanceof CT_BorderBox) {
			return new BorderBox(optr(null), arg(((CT_BorderBox) record).e));
		} else if (record instanceof CT_D) {
			CT_D d = (CT_D) record;
			MathOperator optr = optr(d.dPr != null ? d.dPr.ctrlPr : null);
			if (d.dPr != null) {
				put(optr, "begChr", d.dPr.begChr);
				put(optr, "sepChr", d.dPr.sepChr);
				put(optr, "endChr", d.dPr.endChr);
				// grow goes through the on/off overload, so it is stored as a BooleanProperty.
				put(optr, "grow", d.dPr.grow);
			}
			// The operands are the delimited elements, in order, separated in display by sepChr
			// when it is set.
			return new Delimiter(optr, args(d.e));
		} else if (record instanceof CT_EqArr) {
			return new EquationArray(optr(null), args(((CT_EqArr) record).e));
		} else if (record instanceof CT_Func) {
			CT_Func func = (CT_Func) record;
			// The function name comes first, then the argument it applies to.
			return new FunctionApply(optr(null), arg(func.fName), arg(func.e));
		} else if (record instanceof CT_GroupChr) {
			CT_GroupChr g = (CT_GroupChr) record;
			MathOperator optr = optr(g.groupChrPr != null ? g.groupChrPr.ctrlPr : null);
			if (g.groupChrPr != null) {
				put(optr, "chr", g.groupChrPr.chr);
				put(optr, "pos", g.groupChrPr.pos);
				put(optr, "vertJc", g.groupChrPr.vertJc);
			}
			return new GroupCharacter(optr, arg(g.e));
		} else if (record instanceof CT_LimLow) {
			CT_LimLow lim = (CT_LimLow) record;
			// The base comes first, then the limit written below it. LimitUpper below uses the
			// same order.
			return new LimitLower(optr(null), arg(lim.e), arg(lim.lim));
		} else if (record instanceof CT_LimUpp) {
			CT_LimUpp lim = (CT_LimUpp) record;
			return new LimitUpper(optr(null), arg(lim.e), arg(lim.lim));
		} else if (record instanceof CT_M) {
			// Each m:mr becomes one MatrixRow whose cells are its m:e operands. The column list
			// passed to Matrix is empty, so column properties are not carried over.
			List<MatrixRow> rows = new ArrayList<MatrixRow>();
			for (CT_MR mr : ((CT_M) record).mr) {
				rows.add(new MatrixRow(optr(null), args(mr.e)));
			}
			return new Matrix(optr(null), new ArrayList<MatrixColumn>(), rows);
		} else if (record instanceof CT_Nary) {
			CT_Nary nary = (CT_Nary) record;
			MathOperator optr = optr(nary.naryPr != null ? nary.naryPr.ctrlPr : null);
			if (nary.naryPr != null) {
				put(optr, "chr", nary.naryPr.chr);
				// limLoc is converted with LimitLocation.valueOf, so a value that is not a
				// constant name throws.
				if (nary.naryPr.limLoc != null && nary.naryPr.limLoc.val != null) {
					optr.addProp("limLoc", EnumProperty.create(LimitLocation.valueOf(nary.naryPr.limLoc.val)));
				}
				put(optr, "grow", nary.naryPr.grow);
				put(optr, "subHide", nary.naryPr.subHide);
				put(optr, "supHide", nary.naryPr.supHide);
			}
			// The operand order is lower limit, upper limit, then base. subHide and supHide above
			// are on/off flags for the first two.
			return new Nary(optr, arg(nary.sub), arg(nary.sup), arg(nary.e));
		} else if (record instanceof CT_Phant) {
			return new Phantom(optr(null), arg(((CT_Phant) record).e));
		} else if (record instanceof CT_Rad) {
			CT_Rad rad = (CT_Rad) record;
			MathOperator optr = optr(rad.radPr != null ? rad.radPr.ctrlPr : null);
			if (rad.radPr != null) {
				put(optr, "degHide", rad.radPr.degHide);
			}
			// The degree comes first, then the base. degHide is stored as an on/off flag, and the
			// degree operand is still passed.
			return new Radical(optr, arg(rad.deg), arg(rad.e));
		} else if (record instanceof CT_SPre) {
			CT_SPre s = (CT_SPre) record;
			// The base comes first, then the subscript and superscript that precede it.
			return new SubSuperscriptPre(optr(null), arg(s.e), arg(s.sub), arg(s.sup));
		} else if (record instanceof CT_SSub) {
			CT_SSub s = (CT_SSub) record;
			// Argument order: base, then subscript.
			return new Subscript(optr(null), arg(s.e), arg(s.sub));
		} else if (record instanceof CT_SSubSup) {
			CT_SSubSup s = (CT_SSubSup) record;
			// Argument order: base, then subscript, then superscript.
			return new SubSuperscript(optr(null), arg(s.e), arg(s.sub), arg(s.sup));
		} else if (record instanceof CT_SSup) {
			CT_SSup s = (CT_SSup) record;
			// Argument order: base, then superscript.
			return new Superscript(optr(null), arg(s.e), arg(s.sup));
		}
		// Any other record class lands here, and convertElements skips it.
		return null;
	}
}
