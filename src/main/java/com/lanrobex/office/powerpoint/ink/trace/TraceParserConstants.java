/*
 * Token kind numbers for the trace parser, with tokenImage giving the printable form of each kind.
 */
package com.lanrobex.office.powerpoint.ink.trace;

public interface TraceParserConstants {

	int EOF = 0;
	int COMMA = 9;
	int POINT = 10;
	int MINUS = 11;
	int PLUS = 12;

	int BOOLEAN = 13;
	int WILDCARD = 14;
	int EXP = 15;
	int DIFFERENCE_ORDER = 16;
	int DIGIT = 17;
	int DIGIT_HEX = 18;
	int HEX = 19;
	int INTEGER = 20;
	int DEFAULT = 0;

	/**
	 * Indexed by kind number, so tokenImage[COMMA] is the quoted comma; entries 1 to 8 are
	 * whitespace forms that have no named constant.
	 */
	String[] tokenImage = {"<EOF>", "\" \"", "\"\\t\"", "\"\\n\"",
			"\"\\r\"", "\"#x20\"", "\"#x9\"", "\"#xD\"", "\"#xA\"",
			"\",\"", "\".\"", "\"-\"", "\"+\"", "<BOOLEAN>", "<WILDCARD>",
			"<EXP>", "<DIFFERENCE_ORDER>", "<DIGIT>", "<DIGIT_HEX>", "<HEX>",
			"<INTEGER>", };

}
