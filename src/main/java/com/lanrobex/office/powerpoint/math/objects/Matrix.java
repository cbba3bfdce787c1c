/*
 * Models a matrix: an operator with layout properties, a list of MatrixColumn entries that
 * describe columns, and a list of MatrixRow entries that hold the cells. Property getters read the
 * operator's properties; base alignment, placeholder hiding, the two spacing rules and column
 * spacing have defaults, while RowSpacing and ColumnGap return the raw lookup result. Both lists
 * start empty and can be replaced or appended to.
 */
package com.lanrobex.office.powerpoint.math.objects;

import com.lanrobex.office.powerpoint.math.MathElem;
import com.lanrobex.office.powerpoint.math.MathOperator;
import com.lanrobex.office.powerpoint.math.objects.ext.VerticalAlignment;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LongProperty;
import com.lanrobex.office.powerpoint.properties.Property;

import java.util.ArrayList;
import java.util.List;

public class Matrix extends MathElem {

	private MathOperator optr;
	/**
	 * Column descriptors and rows are kept separately, and nothing here checks that their counts
	 * agree with the cells in each row.
	 */
	private List<MatrixColumn> mcs = new ArrayList<MatrixColumn>();
	private List<MatrixRow> args = new ArrayList<MatrixRow>();

	public Matrix() {
	};

	public Matrix(MathOperator optr, List<MatrixColumn> mcs, List<MatrixRow> args) {
		this.optr = optr;
		this.mcs = mcs;
		this.args = args;
	}

	public MathOperator getOptr() {
		return optr;
	}

	public void setOptr(MathOperator optr) {
		this.optr = optr;
	}

	public EnumProperty BaseJc() {
		Property prop = getProperty(this.optr.getOptrs(), "baseJc");
		return ((prop != null) ? (EnumProperty) prop : EnumProperty.create(VerticalAlignment.center));
	}

	public BooleanProperty HidePlaceholders() {
		Property prop = getProperty(this.optr.getOptrs(), "plcHide");
		return ((prop != null) ? (BooleanProperty) prop : BooleanProperty.FALSE);
	}

	public IntProperty RowSpacingRule() {
		Property prop = getProperty(this.optr.getOptrs(), "rSpRule");
		// Falls back to the shared IntProperty.ZERO constant, as ColumnGapRule does.
		return ((prop != null) ? (IntProperty) prop : IntProperty.ZERO);
	}

	public IntProperty ColumnGapRule() {
		Property prop = getProperty(this.optr.getOptrs(), "cGpRule");
		return ((prop != null) ? (IntProperty) prop : IntProperty.ZERO);
	}

	/**
	 * Unlike ColumnSpacing, this has no fallback: a missing "rSp" key gives null when the lookup
	 * returns null, and ColumnGap behaves the same way for "cGp".
	 */
	public LongProperty RowSpacing() {
		return (LongProperty) getProperty(this.optr.getOptrs(), "rSp");
	}

	public LongProperty ColumnSpacing() {
		Property prop = getProperty(this.optr.getOptrs(), "cSp");
		return ((prop != null) ? (LongProperty) prop : LongProperty.ZERO);
	}

	public LongProperty ColumnGap() {
		return (LongProperty) getProperty(this.optr.getOptrs(), "cGp");
	}

	public List<MatrixColumn> getMcs() {
		return mcs;
	}

	public void setMcs(List<MatrixColumn> mcs) {
		this.mcs = mcs;
	}

	public void addMc(MatrixColumn mc) {
		this.mcs.add(mc);
	}

	public List<MatrixRow> getArgs() {
		return args;
	}

	public void setArgs(List<MatrixRow> args) {
		this.args = args;
	}

	public void addArg(MatrixRow mr) {
		this.args.add(mr);
	}
}
