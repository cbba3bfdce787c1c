/*
 * Underline patterns, from NONE and SINGLE through dotted, dashed and wave forms, many with a
 * thick variant, plus WORDS.
 */
package com.lanrobex.office.powerpoint.styles.values;

public enum UnderlinePattern {
	NONE , SINGLE, DOUBLE , THICK , DOTTED, DASHED,
    DOT_DASH  , DOT_DOT_DASH  , DASHED_LONG, WAVE , WAVE_DOUBLE, WAVE_THICK,
    DOT_DOT_DASH_THICK, DOT_DASH_THICK, DASHED_THICK, DASHED_LONG_THICK, DOTTED_THICK, WORDS
}
