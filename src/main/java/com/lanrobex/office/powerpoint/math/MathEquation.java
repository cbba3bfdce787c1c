package com.lanrobex.office.powerpoint.math;

import java.util.ArrayList;
import java.util.List;

/**
 * The equations of a text shape (its math paragraphs), in order; empty for a shape without math.
 */
public class MathEquation {

	private final List<Equation> equationList = new ArrayList<Equation>();

	public List<Equation> getEquationList() {
		return equationList;
	}
}
