/*
 * Gathers presentation-wide settings from up to three package parts into one PropertySet of
 * numbered keys: the presentation part, the show-properties part and an optional view-properties
 * part. convertAnimation looks each part up in the EntityManager, casts its payload to the
 * expected model type, and writes only the keys whose source data is present; getOutput then
 * returns the result. The set is built in a local variable and stored in the field only after all
 * three parts are read, so each call replaces the previous result whole. getOutput returns null
 * until the first call completes. addColors flattens a ColorLists into one ordered list of Color2.
 */
package com.lanrobex.office.powerpoint.convert;

import com.lanrobex.office.powerpoint.extractor.EntityManager;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.RelationshipPart;
import com.lanrobex.office.powerpoint.animation.Presentation;
import com.lanrobex.office.powerpoint.model.ooxml.animation.StyleValue;
import com.lanrobex.office.powerpoint.animation.ViewProperties;
import com.lanrobex.office.powerpoint.model.ooxml.drawingml.ColorLists;
import com.lanrobex.office.powerpoint.model.ooxml.drawingml.DefaultTextStyle;
import com.lanrobex.office.powerpoint.drawingml.HslColor;
import com.lanrobex.office.powerpoint.drawingml.ScRgbColor;
import com.lanrobex.office.powerpoint.drawingml.ScRgbColor2;
import com.lanrobex.office.powerpoint.drawingml.ScRgbColorBytes;
import com.lanrobex.office.powerpoint.drawingml.SchemeColor;
import com.lanrobex.office.powerpoint.drawingml.SystemColor;
import com.lanrobex.office.powerpoint.style.BooleanProperty;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.ColorListValue;
import com.lanrobex.office.powerpoint.style.EnumValue;
import com.lanrobex.office.powerpoint.style.ExtendedProperties;
import com.lanrobex.office.powerpoint.style.GradientOffset;
import com.lanrobex.office.powerpoint.style.IntValue;
import com.lanrobex.office.powerpoint.style.NameValue;
import com.lanrobex.office.powerpoint.style.Outline;
import com.lanrobex.office.powerpoint.style.PropertyContainer;
import com.lanrobex.office.powerpoint.style.PropertySet;
import com.lanrobex.office.powerpoint.style.PropertyValue2;
import com.lanrobex.office.powerpoint.style.StringValue;
import com.lanrobex.office.powerpoint.style.Width;
import com.lanrobex.office.powerpoint.styles.values.ShowType;

import java.util.ArrayList;
import java.util.List;

/**
 * Converter for the presentation object, transforming the input object model
 * into an output property list.
 */
public final class AnimationConverter {

	/**
	 * Holds the result of the last completed convertAnimation call, and is null before any call
	 * finishes.
	 */
	private PropertySet output;

	/**
	 * @param viewPropsName
	 *            may be null
	 */
	public final void convertAnimation(EntityManager manager,
			PartName presentationName, PartName showPropsName,
			PartName viewPropsName) {
		// The set is built locally and published only at the end, so an exception part way
		// through, such as a ClassCastException from an unexpected part type, leaves getOutput
		// returning the earlier result.
		PropertySet output = new PropertySet();

		// Each part is optional: a part name the manager doesn't hold contributes no keys.
		if (manager.containsPartName(presentationName)) {
			// getPart must yield a Presentation here, or the cast throws ClassCastException.
			RelationshipPart presentationPart = (RelationshipPart) manager
					.getEntity(presentationName);
			Presentation presentation = (Presentation) presentationPart
					.getPart();

			// Keys 2201 to 2217 copy scalar presentation attributes one to one. The slide size
			// block is skipped entirely when sldSize is absent, and its type is only mapped when
			// set.
			output.put(2201, IntValue.of(presentation.firstSlideNum));
			if (presentation.sldSize != null) {
				output.put(2202, Width.of(2, presentation.sldSize.cx));
				output.put(2203, Width.of(2, presentation.sldSize.cy));
				if (presentation.sldSize.type != null) {
					output.put(2204, EnumValue
							.of(EnumConverter
									.direction(presentation.sldSize.type)));
				}
			}
			// notesSize is dereferenced without a null check, so it must be present; the cast
			// narrows each dimension to int.
			output.put(2205, Width.of(2, (int) presentation.notesSize.cx));
			output.put(2206, Width.of(2, (int) presentation.notesSize.cy));
			output.put(2207, BooleanProperty.of(presentation.autoZoom));
			output.put(2208, BooleanProperty.of(presentation.showPictures));
			output.put(2209, GradientOffset.of(presentation.serverZoom));
			output.put(2210, BooleanProperty.of(presentation.rtl));
			output.put(
					2212,
					BooleanProperty
							.of(presentation.showSpecialPlsOnTitleSld));
			output.put(2213, BooleanProperty.of(presentation.compatMode));
			output.put(2214,
					BooleanProperty.of(presentation.strictFirstAndLastChars));
			output.put(2215,
					BooleanProperty.of(presentation.removePersonalInfoOnSave));
			output.put(2216,
					BooleanProperty.of(presentation.embedTrueTypeFonts));
			// The cast narrows the bookmark seed to int, as with the notes size.
			output.put(2217, IntValue.of((int) presentation.bookmarkIdSeed));
			// lang is written only when set, but first and end are always written once the kinsoku
			// element exists, whatever their values.
			if (presentation.kinsoku != null) {
				if (presentation.kinsoku.lang != null) {
					output.put(2218, new NameValue(
							presentation.kinsoku.lang));
				}
				output.put(2219, new StringValue(
						presentation.kinsoku.first));
				output.put(2220, new StringValue(
						presentation.kinsoku.end));
			}
			// The default text style becomes one Outline under key 2229 holding up to ten nested
			// containers. defPPr goes to 804 and lvlNpPr to 804 + N, so lvl3pPr lands at 807 and
			// lvl9pPr at 813; absent levels leave their key out.
			if (presentation.defaultTextStyle != null) {
				Outline defaultTextStyle = new Outline();
				DefaultTextStyle defaultStyle = presentation.defaultTextStyle;
				// One TextStyleConverter instance serves every level below.
				TextStyleConverter styleConverter = new TextStyleConverter();
				// Every level repeats the same shape. Paragraph properties are converted into a
				// PropertyContainer; its default run properties, when present, are converted
				// separately into ExtendedProperties and nested under key 220 of that container
				// before the container is stored.
				if (defaultStyle.defPPr != null) {
					PropertyContainer defPPr = new PropertyContainer();
					styleConverter.convert(defaultStyle.defPPr, defPPr);
					if (defaultStyle.defPPr.defRPr != null) {
						ExtendedProperties defRPr = new ExtendedProperties();
						styleConverter.convert(defaultStyle.defPPr.defRPr,
								defRPr);
						defPPr.put(220, PropertyValue2.of(defRPr));
					}
					defaultTextStyle.put(804, PropertyValue2.of(defPPr));
				}
				if (defaultStyle.lvl1pPr != null) {
					PropertyContainer lvl1pPr = new PropertyContainer();
					styleConverter.convert(defaultStyle.lvl1pPr, lvl1pPr);
					if (defaultStyle.lvl1pPr.defRPr != null) {
						ExtendedProperties defRPr = new ExtendedProperties();
						styleConverter.convert(defaultStyle.lvl1pPr.defRPr,
								defRPr);
						lvl1pPr.put(220, PropertyValue2.of(defRPr));
					}
					defaultTextStyle.put(805, PropertyValue2.of(lvl1pPr));
				}
				if (defaultStyle.lvl2pPr != null) {
					PropertyContainer lvl2pPr = new PropertyContainer();
					styleConverter.convert(defaultStyle.lvl2pPr, lvl2pPr);
					if (defaultStyle.lvl2pPr.defRPr != null) {
						ExtendedProperties defRPr = new ExtendedProperties();
						styleConverter.convert(defaultStyle.lvl2pPr.defRPr,
								defRPr);
						lvl2pPr.put(220, PropertyValue2.of(defRPr));
					}
					defaultTextStyle.put(806, PropertyValue2.of(lvl2pPr));
				}
				if (defaultStyle.lvl3pPr != null) {
					PropertyContainer lvl3pPr = new PropertyContainer();
					styleConverter.convert(defaultStyle.lvl3pPr, lvl3pPr);
					if (defaultStyle.lvl3pPr.defRPr != null) {
						ExtendedProperties defRPr = new ExtendedProperties();
						styleConverter.convert(defaultStyle.lvl3pPr.defRPr,
								defRPr);
						lvl3pPr.put(220, PropertyValue2.of(defRPr));
					}
					defaultTextStyle.put(807, PropertyValue2.of(lvl3pPr));
				}
				if (defaultStyle.lvl4pPr != null) {
					PropertyContainer lvl4pPr = new PropertyContainer();
					styleConverter.convert(defaultStyle.lvl4pPr, lvl4pPr);
					if (defaultStyle.lvl4pPr.defRPr != null) {
						ExtendedProperties defRPr = new ExtendedProperties();
						styleConverter.convert(defaultStyle.lvl4pPr.defRPr,
								defRPr);
						lvl4pPr.put(220, PropertyValue2.of(defRPr));
					}
					defaultTextStyle.put(808, PropertyValue2.of(lvl4pPr));
				}
				if (defaultStyle.lvl5pPr != null) {
					PropertyContainer lvl5pPr = new PropertyContainer();
					styleConverter.convert(defaultStyle.lvl5pPr, lvl5pPr);
					if (defaultStyle.lvl5pPr.defRPr != null) {
						ExtendedProperties defRPr = new ExtendedProperties();
						styleConverter.convert(defaultStyle.lvl5pPr.defRPr,
								defRPr);
						lvl5pPr.put(220, PropertyValue2.of(defRPr));
					}
					defaultTextStyle.put(809, PropertyValue2.of(lvl5pPr));
				}
				if (defaultStyle.lvl6pPr != null) {
					PropertyContainer lvl6pPr = new PropertyContainer();
					styleConverter.convert(defaultStyle.lvl6pPr, lvl6pPr);
					if (defaultStyle.lvl6pPr.defRPr != null) {
						ExtendedProperties defRPr = new ExtendedProperties();
						styleConverter.convert(defaultStyle.lvl6pPr.defRPr,
								defRPr);
						lvl6pPr.put(220, PropertyValue2.of(defRPr));
					}
					defaultTextStyle.put(810, PropertyValue2.of(lvl6pPr));
				}
				if (defaultStyle.lvl7pPr != null) {
					PropertyContainer lvl7pPr = new PropertyContainer();
					styleConverter.convert(defaultStyle.lvl7pPr, lvl7pPr);
					if (defaultStyle.lvl7pPr.defRPr != null) {
						ExtendedProperties defRPr = new ExtendedProperties();
						styleConverter.convert(defaultStyle.lvl7pPr.defRPr,
								defRPr);
						lvl7pPr.put(220, PropertyValue2.of(defRPr));
					}
					defaultTextStyle.put(811, PropertyValue2.of(lvl7pPr));
				}
				if (defaultStyle.lvl8pPr != null) {
					PropertyContainer lvl8pPr = new PropertyContainer();
					styleConverter.convert(defaultStyle.lvl8pPr, lvl8pPr);
					if (defaultStyle.lvl8pPr.defRPr != null) {
						ExtendedProperties defRPr = new ExtendedProperties();
						styleConverter.convert(defaultStyle.lvl8pPr.defRPr,
								defRPr);
						lvl8pPr.put(220, PropertyValue2.of(defRPr));
					}
					defaultTextStyle.put(812, PropertyValue2.of(lvl8pPr));
				}
				if (defaultStyle.lvl9pPr != null) {
					PropertyContainer lvl9pPr = new PropertyContainer();
					styleConverter.convert(defaultStyle.lvl9pPr, lvl9pPr);
					if (defaultStyle.lvl9pPr.defRPr != null) {
						ExtendedProperties defRPr = new ExtendedProperties();
						styleConverter.convert(defaultStyle.lvl9pPr.defRPr,
								defRPr);
						lvl9pPr.put(220, PropertyValue2.of(defRPr));
					}
					defaultTextStyle.put(813, PropertyValue2.of(lvl9pPr));
				}
				// This is written even when every level was null, giving an empty Outline.
				output.put(2229, PropertyValue2.of(defaultTextStyle));
			}
		}
		// Show properties contribute presence flags, the show type, the pen color and the slide
		// color list; getPart must yield a StyleValue.
		if (manager.containsPartName(showPropsName)) {
			RelationshipPart showPropsPart = (RelationshipPart) manager
					.getEntity(showPropsName);
			StyleValue showProps = (StyleValue) showPropsPart.getPart();

			// Keys 2221 to 2223 are presence flags: the element's existence, not its content, sets
			// each one, and each carries PropertyValue2.EMPTY.
			if (showProps.showNarration != null) {
				output.put(2221, PropertyValue2.EMPTY);
			}
			if (showProps.showAnimation != null) {
				output.put(2222, PropertyValue2.EMPTY);
			}
			if (showProps.useTimings != null) {
				output.put(2223, PropertyValue2.EMPTY);
			}
			// present wins over browse, which wins over kiosk. If none is set, 2224 is left out,
			// though the pen color is still checked.
			if (showProps.show != null) {
				if (showProps.show.present != null) {
					output.put(2224, EnumValue.of(ShowType.Present));
				} else if (showProps.show.browse != null) {
					output.put(2224, EnumValue.of(ShowType.Browse));
				} else if (showProps.show.kiosk != null) {
					output.put(2224, EnumValue.of(ShowType.Kiosk));
				}
				if (showProps.show.penColor != null) {
					output.put(2226,
							ColorConverter.convert(showProps.show.penColor));
				}
			}
			// Colors are collected grouped by kind rather than in source order; see addColors.
			if (showProps.colors != null) {
				List<Color2> slideColors = new ArrayList<Color2>();
				addColors(slideColors, showProps.colors);
				output.put(2225, new ColorListValue(slideColors));
			}
		}
		// viewPropsName is the only part name checked for null before the lookup, which matches
		// its documented contract.
		if (viewPropsName != null && manager.containsPartName(viewPropsName)) {
			RelationshipPart viewProps = (RelationshipPart) manager
					.getEntity(viewPropsName);
			ViewProperties props = (ViewProperties) viewProps.getPart();
			// lastView is optional, but showComments under 2211 is written whenever the view part
			// exists.
			if (props.lastView != null) {
				output.put(2228,
						EnumValue.of(EnumConverter.viewType(props.lastView)));
			}
			output.put(2211, BooleanProperty.of(props.showComments));
		}

		// Publishing only now keeps the field holding either the old result or a complete new one.
		this.output = output;
	}

	/**
	 * Appends colors in a fixed group order: all rgb entries, then hex, hsl, system, scheme and
	 * scRgb. An hsl color listed before an rgb one in the source therefore still ends up after it.
	 * Every list field must be non-null because isEmpty is called on each; an empty list adds
	 * nothing.
	 */
	private static void addColors(List<Color2> slideColors, ColorLists colors) {
		List<ScRgbColor2> rgb = colors.rgb;
		if (!rgb.isEmpty()) {
			for (ScRgbColor2 r : rgb) {
				slideColors.add(Color2.fromRgbScaled(r.red, r.green, r.blue));
			}
		}
		List<ScRgbColorBytes> hex = colors.hex;
		if (!hex.isEmpty()) {
			for (ScRgbColorBytes h : hex) {
				byte[] value = h.value;
				// The bytes become a String in the platform default charset and are parsed as base
				// 16, so the characters FF8000 give 0xFF8000, that is 16744448. Text that isn't
				// valid hex, or whose value exceeds the int range, throws NumberFormatException
				// and aborts the whole conversion.
				int argb = Integer.valueOf(new String(value), 16).intValue();
				slideColors.add(Color2.fromRgb(argb));
			}
		}
		List<HslColor> hsl = colors.hsl;
		if (!hsl.isEmpty()) {
			for (HslColor c : hsl) {
				slideColors.add(Color2.fromHsl(c.hue, c.saturation,
						c.luminance));
			}
		}
		List<SystemColor> system = colors.system;
		if (!system.isEmpty()) {
			for (SystemColor c : system) {
				// System and scheme colors both go through EnumConverter.colorValue and become
				// scheme-style Color2 values.
				slideColors.add(Color2.fromSchemeColor(EnumConverter
						.colorValue(c.value)));
			}
		}
		List<SchemeColor> scheme = colors.scheme;
		if (!scheme.isEmpty()) {
			for (SchemeColor c : scheme) {
				slideColors.add(Color2.fromSchemeColor(EnumConverter
						.colorValue(c.value)));
			}
		}
		List<ScRgbColor> scRgb = colors.scRgb;
		if (!scRgb.isEmpty()) {
			for (ScRgbColor c : scRgb) {
				// scRgb entries map through scRgbValue instead, but still build their Color2 via
				// fromSchemeColor.
				slideColors.add(Color2.fromSchemeColor(EnumConverter
						.scRgbValue(c.value)));
			}
		}
	}

	/**
	 * Later calls to convertAnimation replace the returned set rather than adding to it.
	 */
	public final PropertySet getOutput() {
		return output;
	}
}
