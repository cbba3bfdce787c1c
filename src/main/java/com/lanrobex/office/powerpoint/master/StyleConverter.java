/*
 * Converts one slide's text records into plain text plus character and paragraph property maps,
 * which it writes into shared sinks. convertTextRun finds the text, from a style-sheet entry when
 * the slide has a slide atom and from the record itself otherwise, appends it to the text sink,
 * and picks the Fill whose type matches the text type. When text runs exist, splitRuns cuts the
 * text at every run boundary. writeParagraphs then turns each cut into a PresetProperties map and
 * each finished paragraph into a ShapeProperties map, each stored at the index of its last
 * character. Without runs, values come from the persist references and the Fill's levels, or empty
 * maps are written. The sinks, levels and styleMap must be set before convertTextRun; styleSheet
 * is read only on the slide-atom path and colorScheme only when a color names a scheme slot.
 */
package com.lanrobex.office.powerpoint.master;

import com.lanrobex.office.common.util.Color2;
import com.lanrobex.office.powerpoint.records.color.ColorSchemeAtom;
import com.lanrobex.office.powerpoint.records.document.styles.SheetEntry;
import com.lanrobex.office.powerpoint.records.document.styles.StyleSheet;
import com.lanrobex.office.powerpoint.properties.BoolValue;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.CharProperty;
import com.lanrobex.office.powerpoint.properties.ComplexPair;
import com.lanrobex.office.powerpoint.properties.ElementProperties;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.IntValue;
import com.lanrobex.office.powerpoint.properties.LineBreakProperty;
import com.lanrobex.office.powerpoint.properties.NoneProperty;
import com.lanrobex.office.powerpoint.properties.ObjectRef;
import com.lanrobex.office.powerpoint.properties.PresetProperties;
import com.lanrobex.office.powerpoint.properties.ShapeProperties;
import com.lanrobex.office.powerpoint.properties.ValueWrapper;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.enums.ArrowType;
import com.lanrobex.office.powerpoint.properties.enums.BulletFormat;
import com.lanrobex.office.powerpoint.properties.enums.BulletNumbering;
import com.lanrobex.office.powerpoint.properties.enums.EmphasisStyle;
import com.lanrobex.office.powerpoint.records.property.BackgroundAtom;
import com.lanrobex.office.powerpoint.records.property.ComplexEntry;
import com.lanrobex.office.powerpoint.records.property.Fill;
import com.lanrobex.office.powerpoint.records.property.ParagraphProperties;
import com.lanrobex.office.powerpoint.records.property.PersistIdRefAtom;
import com.lanrobex.office.powerpoint.records.property.PersistRef;
import com.lanrobex.office.powerpoint.records.property.RunProperty;
import com.lanrobex.office.powerpoint.records.property.ShapeOptions;
import com.lanrobex.office.powerpoint.records.property.SlideAtom;
import com.lanrobex.office.powerpoint.records.property.SlidePersistRecord;
import com.lanrobex.office.powerpoint.records.property.SlideProperties;
import com.lanrobex.office.powerpoint.records.property.StyleLevel;
import com.lanrobex.office.powerpoint.records.property.StyleRun;
import com.lanrobex.office.powerpoint.records.property.TagSet;
import com.lanrobex.office.powerpoint.records.property.TextCharsAtom;
import com.lanrobex.office.powerpoint.records.property.TextRuns;
import com.lanrobex.office.powerpoint.records.property.TextStyleProperties;
import com.lanrobex.office.powerpoint.sequence.IndexedSequence;
import com.lanrobex.office.powerpoint.text.rope.TextStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public final class StyleConverter {
	
	/**
	 * Selects which list of style sheet entries convertTextRun reads on the slide-atom path; it
	 * stays 0 with the no-argument constructor.
	 */
	private int styleId;
	
	/**
	 * Maps an Integer font index to ElementProperties for the font and bullet-font properties;
	 * each lookup result is wrapped as is, so a missing key gives a wrapper around null.
	 */
	private Map styleMap;
	
	/**
	 * When null, a slide that has a slide atom produces no output at all.
	 */
	private StyleSheet styleSheet;
	
	/**
	 * Supplies the scheme colors that resolveColor substitutes for slot references.
	 */
	private ColorSchemeAtom colorScheme;
	
	/**
	 * Receives each converted text through writeText.
	 */
	private TextStore textSink;
	
	/**
	 * Receives PresetProperties maps, each placed at the index of the last character its segment
	 * covers.
	 */
	private IndexedSequence charPropSink;
	
	/**
	 * Receives ShapeProperties maps, each placed at the index of the last character of its
	 * paragraph.
	 */
	private IndexedSequence paraPropSink;

	/**
	 * Candidate fills; convertTextRun takes the first one whose type equals the text type.
	 */
	private Fill[] levels;
	
	/**
	 * Set to the slide number at the start of each convertTextRun call.
	 */
	private int level;
	
	public StyleConverter() {
	}
	
	/**
	 * Only this form supplies styleMap, which every font and bullet-font lookup dereferences.
	 */
	public StyleConverter(int id, Map styleMap) {
		this();
		styleId = id;
		this.styleMap = styleMap;
	}
	
	/**
	 * Levels 0 to 4 map to the five margin fields of the tag set's text style; any other level
	 * yields 0.
	 */
	private static int getMargin(TagSet tags, int level) {
		TextStyleProperties props = tags.getTextStyle();
		switch (level) {
		case 0:
			return props.getMargin1();
		case 1:
			return props.getMargin2();
		case 2:
			return props.getMargin3();
		case 3:
			return props.getMargin4();
		case 4:
			return props.getMargin5();
		}
		return 0;
	}
	
	/**
	 * -1 means no color and yields null. The result is read through Color2 and rebuilt with its
	 * red and blue channels exchanged and alpha forced to 255.
	 */
	private Color2 resolveColor(int color) {
		if (color == -1) {
			return null;
		}
		// a color whose low bytes are empty refers to a slot of the color scheme
		int index = color >> 24;
		// Example: 0x03000000 has high byte 3 and zero low bits, so scheme slot 3 is used, and
		// plain 0 resolves to slot 0. 0xFF000000 also has zero low bits, but its sign-extended
		// high byte gives index -1, so the range check keeps it as a literal color.
		if ((color % 0x1000000) == 0 && index >= 0 && index <= 7) {
			color = colorScheme.getColor(index);
		}
		Color2 tmp = new Color2(color,true);
		return new Color2(tmp.getBlue(),tmp.getGreen(),tmp.getRed(),255);
	}
	
	/**
	 * Builds the character map for one segment, writes it to charPropSink, and returns it. The
	 * reference values come from the fill level whose index equals the paragraph's style level.
	 */
	private PresetProperties buildCharProps(boolean inherit, int level, Fill fill, int start, int length, StyleRun run) {
		ParagraphProperties referenceProps = null;
		// The search runs to fill.getCount(), so that count must not exceed the levels array
		// length; if no level matches, referenceProps stays null and fixed defaults apply.
		StyleLevel[] levels = fill == null ? null : fill.getLevels();
		for (int i = 0; fill != null && i != fill.getCount(); i++) {
			if (level == levels[i].getIndex()) {
				referenceProps = levels[i].getParagraphProperties();
				break;
			}
		}
		ParagraphProperties props = run.getProperties();
		PresetProperties result = new PresetProperties();
		
		// Each property below follows one rule: the run's own value is used when its mask bit is
		// set or inheritance is off, else the reference level's value, or a default when no level
		// matched.
		if (props.hasOption(0x80) || !inherit) {
			result.put(101, BoolValue.of(props.isFlag128()));
		}
		else {
			result.put(101, BoolValue.of(referenceProps == null ? false : referenceProps.isFlag128()));
		}
		
		if (props.hasOption(0x20000) || !inherit) {
			// A size of 0 becomes 1800; otherwise size 24, for example, gives 2400.
			result.put(104, WidthValue.of(WidthValue.POINTS, props.getFontSize() == 0 ? 1800 : props.getFontSize() * 100));
		}
		else {
			result.put(104, WidthValue.of(WidthValue.POINTS, referenceProps == null || referenceProps.getFontSize() == 0 ? 1800 : referenceProps.getFontSize() * 100));
		}		
		if (props.hasOption(0x1) || !inherit) {
			result.put(105, BoolValue.of(props.isFlagOne()));
		}
		else {
			result.put(105, BoolValue.of(referenceProps == null ? false : referenceProps.isFlagOne()));
		}
		if (props.hasOption(0x2) || !inherit) {
			result.put(106, BoolValue.of(props.isFlagTwo()));
		}
		else {
			result.put(106, BoolValue.of(referenceProps == null ? false : referenceProps.isFlagTwo()));
		}
		
		
		ColorValue col = null;
		if (props.hasOption(0x40000) || !inherit) {
			// Keys 107 and 112 both take this same color under mask 0x40000; an absent color gives
			// opaque black.
			col = props.getBorderColor() == null ? ColorValue.opaqueBlack :  ColorValue.fromRgb(resolveColor(props.getBorderColor().getValue()).getValue());
			result.put(107, new ObjectRef(col));
		}
		else {
			col = referenceProps == null || referenceProps.getBorderColor() == null ? ColorValue.opaqueBlack :  ColorValue.fromRgb(resolveColor(referenceProps.getBorderColor().getValue()).getValue());
			result.put(107, new ObjectRef(col));
		}
		
		if (props.hasOption(0x04) || !inherit) {
			result.put(110, props.isFlagFour() ? EnumProperty.of(EmphasisStyle.SINGLE) : EnumProperty.of(EmphasisStyle.NONE));
		}
		else {
			result.put(110, referenceProps != null  && referenceProps.isFlagFour() ? EnumProperty.of(EmphasisStyle.SINGLE) : EnumProperty.of(EmphasisStyle.NONE));		
		}
		
		if (props.hasOption(0x40000) || !inherit) {
			col = props.getBorderColor() == null ? ColorValue.opaqueBlack :  ColorValue.fromRgb(resolveColor(props.getBorderColor().getValue()).getValue());
			result.put(112, new ObjectRef(col));
		}
		else {
			col = referenceProps == null || referenceProps.getBorderColor() == null ? ColorValue.opaqueBlack :  ColorValue.fromRgb(resolveColor(referenceProps.getBorderColor().getValue()).getValue());
			result.put(112, new ObjectRef(col));
		}
		
		// Key 113 is always ArrowType.None, whatever the run says.
		result.put(113, EnumProperty.of(ArrowType.None));
		
		if (props.hasOption(0x80000) || !inherit) {
			// The spacing is scaled by 1000, so spacing 2 gives 2000 percent units; the inherited
			// default is 0.
			result.put(119, WidthValue.of(WidthValue.PERCENT, props.getSpacing() * 1000));
		}
		else {
			result.put(119, WidthValue.of(WidthValue.PERCENT, referenceProps == null ? 0 : referenceProps.getSpacing() * 1000));
		}
		// The four font keys 126 to 129 use the run's index when the bit is set or inheritance is
		// off; when inheriting without a reference level they fall back to index 0.
		if (props.hasOption(0x10000)) {
			result.put(126, new ValueWrapper((ElementProperties) styleMap.get(new Integer(props.getFontIndex()))));
		}
		else {
			if (!inherit) {
				result.put(126, new ValueWrapper((ElementProperties) styleMap.get(new Integer(props.getFontIndex()))));
			}
			else {
				result.put(126, new ValueWrapper((ElementProperties) styleMap.get(new Integer(referenceProps == null ? 0 : referenceProps.getFontIndex()))));
			}
		}
		if (props.hasOption(0x200000)) {
			result.put(127, new ValueWrapper((ElementProperties) styleMap.get(new Integer(props.getAliasFontIndex()))));
		}
		else {
			if (!inherit) {
				result.put(127, new ValueWrapper((ElementProperties) styleMap.get(new Integer(props.getAliasFontIndex()))));
			}
			else {
				result.put(127, new ValueWrapper((ElementProperties) styleMap.get(new Integer(referenceProps == null ? 0 : referenceProps.getAliasFontIndex()))));
			}
		}
		
		if (props.hasOption(0x400000)) {
			result.put(128, new ValueWrapper((ElementProperties) styleMap.get(new Integer(props.getComplexFontIndex()))));
		}
		else {
			if (!inherit) {
				result.put(128, new ValueWrapper((ElementProperties) styleMap.get(new Integer(props.getComplexFontIndex()))));
			}
			else {
				result.put(128, new ValueWrapper((ElementProperties) styleMap.get(new Integer(referenceProps == null ? 0 : referenceProps.getComplexFontIndex()))));
			}
		}

		if (props.hasOption(0x800000)) {
			result.put(129, new ValueWrapper((ElementProperties) styleMap.get(new Integer(props.getAsianFontIndex()))));
		}
		else {
			if (!inherit) {
				result.put(129, new ValueWrapper((ElementProperties) styleMap.get(new Integer(props.getAsianFontIndex()))));
			}
			else {
				result.put(129, new ValueWrapper((ElementProperties) styleMap.get(new Integer(referenceProps == null ? 0 : referenceProps.getAsianFontIndex()))));
			}
		}
		
		// Keys 130 and 131 are always empty wrappers.
		result.put(130, new ValueWrapper(null));
		result.put(131, new ValueWrapper(null));
		// Stored at the segment's last character: a segment starting at 10 with length 5 lands at
		// index 14.
		charPropSink.setAt(result, start+length-1);
		return result;
	}
	
	private void writeText(String text) {
		textSink.append(text);
	}
	
	/**
	 * Walks the segments in order, tracking how much of the current paragraph run they have
	 * covered. When a segment closes a paragraph, it builds that paragraph's ShapeProperties.
	 * Every segment, closing or not, then gets its character map from buildCharProps.
	 */
	private void writeParagraphs(boolean inherit, Fill fill, Vector<RunSegment> segments, TagSet tags) {
		int pointer = 0;
		int offset = 0;
		for (int i = 0; i != segments.size(); i++) {
			RunSegment segment = (RunSegment) segments.get(i);
			segment.reset();
			// The comparison target is the paragraph run's length, lowered by one for the final
			// segment to match splitRuns, which drops one character from a slice that would reach
			// past the text.
			int start = segment.getRun().getLength();
			if (i == segments.size()-1) {
				start--;
			}
			// Example: a paragraph run of 6 split into slices of 2 and 4 gives end 2, which does
			// not close it, then end 6, which does.
			int end = pointer + segment.getLength();
			if (end == start) {
				RunProperty run = segment.getRun();
				segment.getCharRun();
				segment.advance();
				segment.finish();
				// The paragraph's style index is also its level for the reference lookup, the
				// tag-set indent and margin, and key 203.
				short level = run.getStyleIndex();
				ShapeOptions referenceOptions = null;
				StyleLevel[] levels = fill == null ? null : fill.getLevels();
				// Same lookup as in buildCharProps, bounded by fill.getCount() and yielding null
				// when no level index matches.
				for (int j = 0; fill != null && j != fill.getCount(); j++) {
					if (level == levels[j].getIndex()) {
						referenceOptions = levels[j].getShapeOptions();
						break;
					}
				}
				ShapeOptions options = run.getOptions();
				ShapeProperties props = new ShapeProperties();
		
				// 914400/576 is 1587.5, so 576 units become 914400 EMUs. With tags the value comes
				// from the tag set's level indent, otherwise from the options. When the flag is
				// clear and inheritance is on, key 201 is left out entirely.
				if (options.hasFlag(0x100) || !inherit) {
					if (tags!=null){
						props.put(201, WidthValue.of(WidthValue.EMUS, (int) (getIndent(tags,level)/576f*914400f)));
					}else
						props.put(201, WidthValue.of(WidthValue.EMUS, (int) (options.getIndentValue()/576f*914400f)));
				}
				props.put(203, IntValue.of(level));
				if (options.hasFlag(0x400) || !inherit) {
					// Key 204 is margin minus indent at the same 1587.5 factor; for example,
					// margin 576 and indent 288 give 457200.
					if (tags != null)
						props.put(204, WidthValue.of(WidthValue.EMUS, (int) ((getMargin(tags,level)-getIndent(tags,level))*1587.5f)));
					else
						props.put(204, WidthValue.of(WidthValue.EMUS, (int) ((options.getMarginValue()-options.getIndentValue())*1587.5f)));
				}
				if (options.hasFlag(0x800) || !inherit) {
					props.put(205, EnumProperty.of(ValueConverter.toAlignment(options.getAlignment())));
				}
				else {
					// Without a reference level, alignment defaults to BulletFormat.Left.
					props.put(205, EnumProperty.of(referenceOptions == null ? BulletFormat.Left : ValueConverter.toAlignment(referenceOptions.getAlignment())));
				}
				if (options.hasFlag(0x8000) || !inherit) {
					// The tab value is stored as is, without the 1587.5 scaling used for indent
					// and margin.
					props.put(206, WidthValue.of(WidthValue.EMUS, options.getDefaultTab()));
				}
				else {
					props.put(206, WidthValue.of(WidthValue.EMUS, referenceOptions == null ? 0 : referenceOptions.getDefaultTab()));
				}

				if (options.hasFlag(0x200000)) {
					// Direction value 1 maps to true and any other value to false.
					props.put(207, BoolValue.of(1 == options.getDirection()));
				}
				else {
					if (!inherit) {
						props.put(207, BoolValue.of(1 == options.getDirection()));
					} else
						props.put(207, BoolValue.of(referenceOptions == null ? false : 1 == referenceOptions.getDirection()));
				}

				if (options.hasFlag(0x20000)) {
					// Keys 208 and 210 default to TRUE when the chosen options carry no extra
					// data; key 211 defaults to FALSE.
					props.put(208, options.getExtraData() == null ? BoolValue.TRUE : BoolValue.of(options.isExtraFlag1()));
				}
				else {
					if (!inherit) {
						props.put(208, options.getExtraData() == null ? BoolValue.TRUE : BoolValue.of(options.isExtraFlag1()));
					} else
						props.put(208, referenceOptions != null && referenceOptions.getExtraData() != null ? BoolValue.of(referenceOptions.isExtraFlag1()) : BoolValue.TRUE);
					
				}
				
				if (options.hasFlag(0x10000) || !inherit) {
					props.put(209, EnumProperty.of(ValueConverter.toBulletNumbering(options.getNumbering())));
				}
				else
				{
					// Without a reference level, numbering defaults to BulletNumbering.Automatic.
					props.put(209,EnumProperty.of(referenceOptions == null ? BulletNumbering.Automatic : ValueConverter.toBulletNumbering(referenceOptions.getNumbering())));
				}

				if (options.hasFlag(0x40000)) {
					props.put(210, options.getExtraData() == null ? BoolValue.TRUE : BoolValue.of(options.isExtraFlag2()));
				}
				else {
					if (!inherit) {
						props.put(210, options.getExtraData() == null ? BoolValue.TRUE : BoolValue.of(options.isExtraFlag2()));
					}else
						props.put(210, referenceOptions != null && referenceOptions.getExtraData() != null ? BoolValue.of(referenceOptions.isExtraFlag2()) : BoolValue.TRUE);
				}
				if (options.hasFlag(0x80000)) {
					props.put(211, options.getExtraData() == null ? BoolValue.FALSE : BoolValue.of(options.isExtraFlag4()));
				}
				else {
					if (!inherit) {
						props.put(211, options.getExtraData() == null ? BoolValue.FALSE : BoolValue.of(options.isExtraFlag4()));
					}
					else
						props.put(211, referenceOptions != null && referenceOptions.getExtraData() != null ? BoolValue.of(referenceOptions.isExtraFlag4()) : BoolValue.FALSE);
				}
				if (options.hasFlag(0x1000) || !inherit) {
					// Keys 212 to 214 have no inherited fallback: they are written only when their
					// flag is set or inheritance is off. Spacing is scaled by 20 and line spacing
					// by 50, so 12 and 2 become 240 and 100.
					props.put(212, WidthValue.of(WidthValue.POINTS, options.getSpaceBefore() * 20));
				}
				if (options.hasFlag(0x2000) || !inherit) {
					props.put(213, WidthValue.of(WidthValue.POINTS, options.getSpaceAfter() * 20));
				}
				if (options.hasFlag(0x4000) || !inherit) {
					props.put(214, WidthValue.of(WidthValue.POINTS, options.getLineSpacing() * 50));
				}
				
				
				// The bullet keys 215 to 218 are written only when the options report option bits
				// with bit 1 set; key 215 is then always the automatic color.
				if (options.hasAnyOptionBit() && options.hasOptionBit1()) {
					if (options.hasFlag(0x20)) {
						options.hasOptionBit4();
					}
					props.put(215, ColorValue.autoValue);
					// The run's own bullet size needs both flag 0x40 and option bit 8. A size of
					// 0, or no reference level, gives 1800.
					if (options.hasFlag(0x40) && options.hasOptionBit8()) {
						props.put(216, WidthValue.of(WidthValue.POINTS, options.getBulletSize() == 0 ? 1800 : options.getBulletSize() * 100));
					}
					else {
						if (!inherit)
							props.put(216, WidthValue.of(WidthValue.POINTS, options.getBulletSize() == 0 ? 1800 : options.getBulletSize() * 100));
						else
							props.put(216, WidthValue.of(WidthValue.POINTS, referenceOptions == null ? 1800 : referenceOptions.getBulletSize() == 0 ? 1800 : referenceOptions.getBulletSize() * 100));
					}
					if (options.hasFlag(0x10) && options.hasOptionBit2()) {
						props.put(217, new ValueWrapper((ElementProperties) styleMap.get(new Integer(options.getBulletFont()))));
					}
					else
					{
						if (!inherit)
							props.put(217, new ValueWrapper((ElementProperties) styleMap.get(new Integer(options.getBulletFont()))));
						else
							props.put(217, new ValueWrapper((ElementProperties) styleMap.get(new Integer(referenceOptions == null ? 0 : referenceOptions.getBulletFont()))));
					}
					if (options.hasFlag128()) {
						// The bullet character is narrowed to a char; the inherited default
						// without a reference is character 0.
						props.put(218, CharProperty.of((char) options.getBulletChar()));
					}
					else
					{
						if (!inherit)
							props.put(218, CharProperty.of((char) options.getBulletChar()));
						else
							props.put(218, CharProperty.of((char) (referenceOptions == null ? 0 : referenceOptions.getBulletChar())));
					}
				}
				else {
					// Without bullets only key 218 is written, as None, and keys 215 to 217 are
					// absent.
					props.put(218, NoneProperty.getInstance());
				}
				// Key 219 defaults to an empty pair list, so it is always present even when no
				// complex data is found.
				LineBreakProperty property = new LineBreakProperty(new ArrayList<ComplexPair>());
				if (options.hasFlag(0x100000)) {
					if (options.getComplexData() != null) {
						List<ComplexPair> array = new ArrayList<ComplexPair>();
						short count = options.getComplexData().getCount();
						ComplexEntry[] entries = options.getComplexData().getEntries();
						// Each complex entry becomes an id and value pair, converted by
						// ValueConverter, in entry order up to the record's count.
						for (int j = 0; j != count; j ++) {
							array.add(new ComplexPair(entries[j].getId(), ValueConverter.toValue(entries[j].getValue())));
						}
						property = new LineBreakProperty(array);
					}
				}
				else {
					if (!inherit) {
						if (options.getComplexData() != null) {
							List<ComplexPair> array = new ArrayList<ComplexPair>();
							short count = options.getComplexData().getCount();
							ComplexEntry[] entries = options.getComplexData().getEntries();
							for (int j = 0; j != count; j ++) {
								array.add(new ComplexPair(entries[j].getId(), ValueConverter.toValue(entries[j].getValue())));
							}
							property = new LineBreakProperty(array);
						}
					}
					else
					{
						if (referenceOptions != null && referenceOptions.getComplexData() != null ) {
							List<ComplexPair> array = new ArrayList<ComplexPair>();
							short count = referenceOptions.getComplexData().getCount();
							ComplexEntry[] entries = referenceOptions.getComplexData().getEntries();
							for (int j = 0; j != count; j ++) {
								array.add(new ComplexPair(entries[j].getId(), ValueConverter.toValue(entries[j].getValue())));
							}
							property = new LineBreakProperty(array);
						}
					}
				}
				props.put(219, property);
				
				
				// Example: with an earlier paragraph of 6 characters done, a paragraph covering 4
				// more is stored at 6 + 4 - 1 = 9.
				paraPropSink.setAt(props, offset + end - 1);
				offset += end;
				pointer = 0;
			}
			else {
				 // The segment stays inside the current paragraph, so its length is carried into
				 // the next comparison.
				 pointer = end;
			}
			// Character maps are built after any paragraph map, for every segment including the
			// one that closed the paragraph.
			short level = segment.getRun().getStyleIndex();
			int pos = segment.getStart();
			int len = segment.getLength();
			segment.getRun();
			StyleRun charRun = segment.getCharRun();
			segment.advance();
			segment.finish();
			this.buildCharProps(inherit, level, fill, pos, len, charRun);
		}
	}

	// Cuts the text wherever a paragraph run or a character run ends.
	private void splitRuns(boolean inherit, String text, TextRuns runs, TagSet tags, Fill fill) {
		// Both run arrays are walked in parallel with one pointer each; the loop stops when either
		// array runs out or the start passes the text end.
		RunProperty[] pRuns = runs.getParagraphRuns();
		StyleRun[] sRuns = runs.getCharacterRuns();
		Vector<RunSegment> slice = new Vector<RunSegment>();
		int paraPointer = 0;
		int stylePointer = 0;
		// p2p and p2s hold what remains of the current paragraph or character run after an earlier
		// cut; -1 means that run is untouched and counts at full length.
		int p2p = -1;
		int p2s = -1;
		int start = 0;
		while (true) {
			if (start > text.length()) {
				break;
			}
			if (paraPointer >= pRuns.length || stylePointer >= sRuns.length) {
				break;
			}
			RunProperty pRun = pRuns[paraPointer];
			StyleRun sRun = sRuns[stylePointer];
			int pl = pRun.getLength();
			int sl = sRun.getLength();
			boolean advSame = false;
			// Only when neither run was cut before can equal full lengths end both runs at once.
			if (p2p == -1 && p2s == -1) {
				advSame = true;
			}
			int lp = p2p;
			if (p2p == -1) {
				lp = pl;
			}
			int ls = p2s;
			if (p2s == -1) {
				ls = sl;
			}
			boolean paraSplit = false;
			boolean styleSplit = false;
			int nt1 = 0;
			int nt2 = 0;
			int nl = 0;
			// Example: a paragraph run of 10 against character runs of 4 and 6 first falls to the
			// last branch, giving a 4-character slice and a paragraph remainder of 6. Next,
			// remainder 6 equals the second run's 6, so both pointers advance and the slice covers
			// 4 to 10.
			if (pl == sl && advSame) {
				paraPointer ++;
				stylePointer ++;
				paraSplit = false;
				styleSplit = false;
				nt1 = -1;
				nt2 = -1;
				nl = sl;
				
			}
			else if (lp < pl) {
				paraSplit = true;
				if (lp == ls) {
					styleSplit = false;
					nt1 = -1;
					nt2 = -1;
					paraPointer ++;
					stylePointer ++;
					nl = lp;
				}
				else if (lp < ls) {
					styleSplit = true;
					nt1 = -1;
					nt2 = ls - lp;
					paraPointer ++;
					nl = lp;
				}
				else {
					styleSplit = false;
					nt1 = lp - ls;
					nt2 = -1;
					stylePointer ++;
					nl = ls;
				}
			}
			else if (ls < sl) {
				styleSplit = true;
				if (ls == lp) {
					paraSplit = false;
					nt1 = -1;
					nt2 = -1;
					paraPointer ++;
					stylePointer ++;
					nl = ls;
				}
				else if (ls < lp) {
					paraSplit = true;
					nt1 = lp - ls;
					nt2 = -1;
					stylePointer ++;
					nl = ls;
				}
				else {
					paraSplit = false;
					nt1 = -1;
					nt2 = ls - lp;
					paraPointer ++;
					nl = lp;
				}
			}
			else if (lp < ls) {
				paraSplit = false;
				styleSplit = true;
				nt1 = -1;
				nt2 = ls - lp;
				paraPointer ++;
				nl = lp;
				
			}
			else {
				paraSplit= true;
				styleSplit = false;
				nt1 = lp - ls;
				nt2 = -1;
				stylePointer ++;
				nl = ls;
			}
			// A slice that would pass the text end loses one character. start still moves to the
			// untrimmed end, so the next pass breaks out of the loop.
			int end = start + nl;
			if (end > text.length()) {
				nl --;
			}
			// The split flags record whether the paragraph run or the character run continues past
			// this slice.
			slice.add(new RunSegment(this, text.substring(start, start+nl), start, nl, pRun, sRun, paraSplit, styleSplit));
			start = end;
			p2p = nt1;
			p2s = nt2;
			
		}
		writeParagraphs(inherit, fill, slice, tags);
	}
		
	/**
	 * Levels 0 to 4 map to the five indent fields of the tag set's text style; any other level
	 * yields 0.
	 */
	private static int getIndent(TagSet tags, int level) {
		TextStyleProperties props = tags.getTextStyle();
		switch (level) {
		case 0:
			return props.getIndent1();
		case 1:
			return props.getIndent2();
		case 2:
			return props.getIndent3();
		case 3:
			return props.getIndent4();
		case 4:
			return props.getIndent5();
		}
		return 0;
	}
	
	/**
	 * Handles one slide record. Text and properties are written into the sinks; nothing is
	 * returned, and early exits leave the sinks unchanged.
	 */
	public final void convertTextRun(SlidePersistRecord refPage, boolean inherit) {
		this.level = refPage.getSlideNumber();
		SlideAtom atom = refPage.getSlideAtom();
		int pos = 0;
		int len = 0;
		String text;
		if (atom != null) {
			// On this path the slide index selects the entry within the style sheet's list for
			// styleId.
			pos = atom.getSlideIndex();
			if (styleSheet == null) {
				return;
			}
			SheetEntry[] sheetEntries = styleSheet.getEntries(styleId);
			if (pos >= sheetEntries.length) {
				return;
			}
			SheetEntry se = sheetEntries[pos];
			SlideProperties prop = se.getSlideProperties();
			TextCharsAtom charsAtom = se.getColorScheme();
			BackgroundAtom bgAtom = se.getBackgroundAtom();
			// A record with neither a chars atom nor a background atom has no text, so nothing is
			// written.
			if ((charsAtom == null) && (bgAtom == null)) {
				return;
			}
			Fill fill = null;
			int type = prop.getTextType();
			if (charsAtom != null) {
				// The chars atom takes priority, and the text type controls how ValueConverter
				// decodes the raw bytes.
				text = ValueConverter.getText(charsAtom.getRawText(), type);
			}
			else if (bgAtom != null) {
				text = ValueConverter.getText(bgAtom.getRawText(), type);
			}
			else
				text = null;
			
			// The first fill whose type equals the text type is used; for type 4 without a match,
			// a type-5 fill is used instead, and otherwise fill stays null.
			for (int j = 0; j != levels.length; j ++) {
				if (levels[j].getType() == type) {
					fill = levels[j];
					break;
				}
			}
			if (4 == type && fill==null) {
				for (int j = 0; j != levels.length; j ++) {
					if (levels[j].getType() == 5) {
						fill = levels[j];
						break;
					}
				}
			}
			// The text is appended before any runs are processed, and its length drives parseRuns
			// and the end index of default maps.
			writeText(text);
			TextRuns runs = se.getTextRuns();
			if (runs != null) {
				runs.parseRuns(text.length());
				// No tag set is passed here, so writeParagraphs takes indent and margin from each
				// run's own options.
				splitRuns(inherit, text, runs, null, fill);
			}
			else {
				
				ShapeBuilder shapeBuilder = new ShapeBuilder(styleMap);
				PresetBuilder presetBuilder = new PresetBuilder(styleMap);
				PersistIdRefAtom persistIds = refPage.getPersistIds();
				if (persistIds != null) {
					PersistRef[] entries = persistIds.getEntries();
					StyleLevel[] levels = fill == null ? new StyleLevel[0] : fill.getLevels();
					// For types 5 and above, reference k and level k pair up only when their style
					// indexes agree; lower types pair by position alone. Both stop at the shorter
					// of the two arrays.
					if (type >= 5) {
						for (int k = 0; k != entries.length && k < levels.length; k++) {
							PersistRef reference = entries[k];
							StyleLevel level = levels[k];

							if (reference.getStyleIndex() == level.getIndex()) {
								int pos2 = reference.getPosition();
								int style = reference.getStyleIndex();
								
								PresetProperties top = presetBuilder.build(level.getParagraphProperties());
								// Each pair is stored at the reference position minus one, where
								// the character map also feeds the shape builder.
								charPropSink.setAt(top, pos2-1);
								ShapeProperties shape = shapeBuilder.build(style, type, level.getShapeOptions(), top);
								paraPropSink.setAt(shape, pos2-1);
							}
						}
					}
					else {
						for (int k = 0; k != entries.length && k < levels.length; k++) {
							PersistRef reference = entries[k];
							StyleLevel level = levels[k];
							int pos2 = reference.getPosition();
							int style = reference.getStyleIndex();
							
							PresetProperties top = presetBuilder.build(level.getParagraphProperties());
							charPropSink.setAt(top, pos2-1);
							ShapeProperties shape = shapeBuilder.build(style, type, level.getShapeOptions(), top);
							paraPropSink.setAt(shape, pos2-1);
						}
					}
				}
				else {
					// Without persist references, empty character and paragraph maps mark the
					// whole text as one range ending at its last character.
					len = text.length();
					PresetProperties cTop = new PresetProperties();
					ShapeProperties pTop = new ShapeProperties();
					charPropSink.setAt(cTop, len-1);
					paraPropSink.setAt(pTop, len-1);
				}
			}
		}
		else {
			// Without a slide atom the record itself supplies the properties, text, runs and tag
			// set; styleSheet is not used here.
			SlideProperties prop = refPage.getSlideProperties();
			TextCharsAtom charsAtom = refPage.getColorScheme();
			BackgroundAtom bgAtom = refPage.getBackgroundAtom();
			if ((charsAtom == null) && (bgAtom == null)) {
				return;
			}
			Fill fill = null;
			int type = prop.getTextType();
			if (charsAtom != null) {
				text = ValueConverter.getText(charsAtom.getRawText(), type);
			}
			else if (bgAtom != null) {
				text = ValueConverter.getText(bgAtom.getRawText(), type);
			}
			else
				text = null;
			
			for (int j = 0; j != levels.length; j ++) {
				if (levels[j].getType() == type) {
					fill = levels[j];
					break;
				}
			}
			if (4 == type && fill==null) {
				for (int j = 0; j != levels.length; j ++) {
					if (levels[j].getType() == 5) {
						fill = levels[j];
						break;
					}
				}
			}
			writeText(text);
			TextRuns runs = refPage.getSlideTime();
			TagSet tags = refPage.getTags();
			// Here the tag set is passed on, so indent and margin come from its per-level text
			// style.
			if (runs != null) {
				runs.parseRuns(text.length());
				splitRuns(inherit, text, runs, tags, fill);
			}
			else {
				ShapeBuilder shapeBuilder = new ShapeBuilder(styleMap);
				PresetBuilder presetBuilder = new PresetBuilder(styleMap);
				StyleLevel[] levels = fill == null ? new StyleLevel[0] : fill.getLevels();
				
				PersistIdRefAtom persistIds = refPage.getPersistIds();
				if (persistIds != null) {
					PersistRef[] entries = persistIds.getEntries();
					if (type >= 5) {
						for (int k = 0; k != entries.length && k < levels.length; k++) {
							PersistRef reference = entries[k];
							StyleLevel level = levels[k];
							
							if (reference.getStyleIndex() == level.getIndex()) {
								int pos2 = reference.getPosition();
								int style = reference.getStyleIndex();
								PresetProperties top = presetBuilder.build(level.getParagraphProperties());
								charPropSink.setAt(top, pos2-1);
								ShapeProperties shape = shapeBuilder.build(style, type, level.getShapeOptions(), top);
								paraPropSink.setAt(shape, pos2-1);
							}
							
						}
					}
					else {
						
						for (int k = 0; k != entries.length && k < levels.length; k++) {
							PersistRef reference = entries[k];
							StyleLevel level = levels[k];
							int pos2 = reference.getPosition();
							int style = reference.getStyleIndex();
							PresetProperties top = presetBuilder.build(level.getParagraphProperties());
							charPropSink.setAt(top, pos2-1);
							ShapeProperties shape = shapeBuilder.build(style, type, level.getShapeOptions(), top);
							paraPropSink.setAt(shape, pos2-1);
						}
					}
				}
				else {
					// Types 0 and 6 with at least one level use level 0, with style 0, for the
					// whole text; other types get empty maps at the last character.
					if ((0 == type || 6==type) && levels.length > 0){
						int pos2 = text.length();
						int style = 0;
						PresetProperties top = presetBuilder.build(levels[0].getParagraphProperties());
						charPropSink.setAt(top, pos2-1);
						ShapeProperties shape = shapeBuilder.build(style, type, levels[0].getShapeOptions(), top);
						paraPropSink.setAt(shape, pos2-1);
					}
					else {
						len = text.length();
						PresetProperties cTop = new PresetProperties();
						ShapeProperties pTop = new ShapeProperties();
						charPropSink.setAt(cTop, len-1);
						paraPropSink.setAt(pTop, len-1);
					}
				}		
			}
		}
			
	}
	

	/**
	 * Needed only for records that carry a slide atom.
	 */
	public final void setStyleSheet(StyleSheet styleSheet) {
		this.styleSheet = styleSheet;
	}
	
	
	/**
	 * Needed before any color that refers to a scheme slot is resolved.
	 */
	public final void setColorScheme(ColorSchemeAtom colorScheme) {
		this.colorScheme = colorScheme;
	}
	
	
	/**
	 * Must be set before convertTextRun appends text.
	 */
	public final void setTextSink(TextStore textSink) {
		this.textSink = textSink;
	}
	
	/**
	 * Must be set before convertTextRun writes character maps.
	 */
	public final void setCharPropSink(IndexedSequence charPropSink) {
		this.charPropSink = charPropSink;
	}
	
	

	/**
	 * Must be set before convertTextRun; it reads the array's length on every path that reaches
	 * the fill search.
	 */
	public final void setLevels(Fill[] levels) {
		this.levels = levels;
	}

	/**
	 * Must be set before convertTextRun writes paragraph maps.
	 */
	public final void setParaPropSink(IndexedSequence paraPropSink) {
		this.paraPropSink = paraPropSink;
	}
	
	
}
