/*
 * Each part is fetched from the entity store as a Relationships object whose content is cast to
 * the element type that part is expected to hold, and its values are written as numbered
 * properties into one fresh SlideShowProperties. The presentation part supplies sizes, font and
 * save flags, kinsoku text and the nested default text style. The presentation properties part
 * supplies presence markers, the show mode, the pen color and the recently used colors, which are
 * gathered by addColors. The view properties part supplies the last view and the comment flag. The
 * only state kept between calls is the field holding the last completed result.
 */
package com.lanrobex.office.powerpoint.convert.drawing;

import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.Relationships;
import com.lanrobex.office.powerpoint.model.ooxml.drawingml.HslColorElement;
import com.lanrobex.office.powerpoint.model.ooxml.drawingml.MruColorsElement;
import com.lanrobex.office.powerpoint.model.ooxml.drawingml.PresetColorElement;
import com.lanrobex.office.powerpoint.model.ooxml.drawingml.ScRgbColorElement;
import com.lanrobex.office.powerpoint.model.ooxml.drawingml.SchemeColorElement;
import com.lanrobex.office.powerpoint.model.ooxml.drawingml.SrgbColorElement;
import com.lanrobex.office.powerpoint.model.ooxml.drawingml.SystemColorElement;
import com.lanrobex.office.powerpoint.model.ooxml.drawingml.TextListStyleElement;
import com.lanrobex.office.powerpoint.model.ooxml.presentationml.PresentationElement;
import com.lanrobex.office.powerpoint.model.ooxml.presentationml.PresentationPropertiesElement;
import com.lanrobex.office.powerpoint.model.ooxml.presentationml.ViewPropertiesElement;
import com.lanrobex.office.powerpoint.properties.enums.ShowType;
import com.lanrobex.office.powerpoint.properties.BoolValue;
import com.lanrobex.office.powerpoint.properties.ChartProperties;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.FillStopValue;
import com.lanrobex.office.powerpoint.properties.IntValue;
import com.lanrobex.office.powerpoint.properties.LocaleValue;
import com.lanrobex.office.powerpoint.properties.PresetProperties;
import com.lanrobex.office.powerpoint.properties.ShapeProperties;
import com.lanrobex.office.powerpoint.properties.SlideShowProperties;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.ValueList;
import com.lanrobex.office.powerpoint.properties.ValueWrapper;
import com.lanrobex.office.powerpoint.properties.WidthValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds SlideShowProperties from up to three parts: the presentation, its properties and its view
 * properties. The result is read back through getSlideShowProperties after convert.
 */
public final class PresentationConverter {

	/**
	 * Null until convert has completed at least once.
	 */
	private SlideShowProperties slideShowProperties;

	/**
	 * Appends colors grouped by element kind (scRgb, srgb, hsl, system, scheme, then preset), not
	 * in document order. Every list on mru must be non-null, since isEmpty is called on each.
	 */
	private static void addColors(List<ColorValue> colors, MruColorsElement mru) {
		// The isEmpty guard only skips a loop that would add nothing, so a null list still fails
		// here with a NullPointerException. Scaled RGB components go to fromScaledRgb exactly as
		// parsed, with no conversion in this method.
		List<ScRgbColorElement> scrgbColorElements = mru.scRgbColors;
		if (!scrgbColorElements.isEmpty()) {
			for (ScRgbColorElement scrgbColorElement : scrgbColorElements) {
				colors.add(ColorValue.fromScaledRgb(scrgbColorElement.red, scrgbColorElement.green, scrgbColorElement.blue));
			}
		}
		// Every srgb value is parsed before it is added, so one bad value throws partway through,
		// after the scRgb colors and any earlier srgb colors have already been added to the
		// caller's list.
		List<SrgbColorElement> srgbColorElements = mru.srgbColors;
		if (!srgbColorElements.isEmpty()) {
			for (SrgbColorElement srgbColorElement : srgbColorElements) {
				// The value is hex text parsed in base 16, e.g. "FF8000" gives 0xFF8000 =
				// 16744448. Non-hex text throws NumberFormatException, and so does any value above
				// 7FFFFFFF, since it does not fit an int.
				int srgbColorElementValue = Integer.valueOf(new String(srgbColorElement.value), 16).intValue();
				colors.add(ColorValue.fromRgb(srgbColorElementValue));
			}
		}
		// Hue, saturation and luminance go to fromHsl in that order, as parsed, without any
		// rescaling here.
		List<HslColorElement> hslColorElements = mru.hslColors;
		if (!hslColorElements.isEmpty()) {
			for (HslColorElement hslColorElement : hslColorElements) {
				colors.add(ColorValue.fromHsl(hslColorElement.hue, hslColorElement.saturation, hslColorElement.luminance));
			}
		}
		// System colors take the same parser and factory as the scheme colors below,
		// parseThemeColor wrapped by ofScheme, so both kinds come out as scheme-based ColorValues.
		List<SystemColorElement> sysColorElements = mru.systemColors;
		if (!sysColorElements.isEmpty()) {
			for (SystemColorElement sysColorElement : sysColorElements) {
				colors.add(ColorValue.ofScheme(ValueParsers.parseThemeColor(sysColorElement.value)));
			}
		}
		List<SchemeColorElement> colorSchemeElements = mru.schemeColors;
		if (!colorSchemeElements.isEmpty()) {
			for (SchemeColorElement colorSchemeElement : colorSchemeElements) {
				colors.add(ColorValue.ofScheme(ValueParsers.parseThemeColor(colorSchemeElement.value)));
			}
		}
		// Preset color names go through parseColorName and are wrapped by ofSystem, unlike the
		// system colors above, which use ofScheme.
		List<PresetColorElement> presetColorElements = mru.presetColors;
		if (!presetColorElements.isEmpty()) {
			for (PresetColorElement presetColorElement : presetColorElements) {
				colors.add(ColorValue.ofSystem(ValueParsers.parseColorName(presetColorElement.value)));
			}
		}
	}

	/**
	 * Returns null if convert has not run or threw before finishing.
	 */
	public final SlideShowProperties getSlideShowProperties() {
		return this.slideShowProperties;
	}

	/**
	 * Each part is optional and skipped when the store lacks it. The result is built in a local
	 * and assigned only at the end, so a failure part-way keeps the previous value.
	 */
	public final void convert(EntityStore entityStore, PartName presentationPartName, PartName presentationPropsPart,
			PartName viewPropsPart) {
		// The local shares the field's name, so the final assignment must go through this to reach
		// the field, and every setProperty call in this method writes only the local.
		final SlideShowProperties slideShowProperties = new SlideShowProperties();
		// The stored entity is cast to Relationships and its content to PresentationElement. A
		// part of another type throws ClassCastException, and the field keeps its earlier value.
		if (entityStore.contains(presentationPartName)) {
			Relationships relationships = (Relationships) entityStore.get(presentationPartName);
			PresentationElement presentationElement = (PresentationElement) relationships.getContent();
			// These fields are primitives and are written unconditionally, so the element's
			// default values are stored when the attributes were absent.
			slideShowProperties.setProperty(2201, IntValue.of(presentationElement.firstSlideNumber));
			// Width and height are stored only as a pair. The paper type under 2204 needs both a
			// slideSize and a non-null type, so an absent slideSize leaves all of 2202 to 2204
			// unset.
			if (presentationElement.slideSize != null) {
				slideShowProperties.setProperty(2202, WidthValue.of(WidthValue.EMUS, presentationElement.slideSize.width));
				slideShowProperties.setProperty(2203, WidthValue.of(WidthValue.EMUS, presentationElement.slideSize.height));
				if (presentationElement.slideSize.type != null) {
					slideShowProperties.setProperty(2204,
							EnumValue.of(ValueParsers.parsePaperSize(presentationElement.slideSize.type)));
				}
			}
			// notesSize is dereferenced without a check, so it must be non-null whenever the
			// presentation part exists. Its dimensions are narrowed to int.
			slideShowProperties.setProperty(2205,
					WidthValue.of(WidthValue.EMUS, (int) presentationElement.notesSize.width));
			// Like the width, the notes height is cast to int before it is wrapped in EMUs, and a
			// value outside the int range does not survive the cast unchanged.
			slideShowProperties.setProperty(2206,
					WidthValue.of(WidthValue.EMUS, (int) presentationElement.notesSize.height));
			// Flags 2207 to 2216 are written whenever the presentation part exists. 2211 is not
			// among them; it comes from the view properties part.
			slideShowProperties.setProperty(2207, BoolValue.of(presentationElement.embedTrueTypeFonts));
			slideShowProperties.setProperty(2208, BoolValue.of(presentationElement.saveSubsetFonts));
			// serverZoom is wrapped in FillStopValue, the same wrapper LineConverter uses for a
			// miter join limit, not in IntValue.
			slideShowProperties.setProperty(2209, FillStopValue.of(presentationElement.serverZoom));
			slideShowProperties.setProperty(2210, BoolValue.of(presentationElement.rightToLeft));
			slideShowProperties.setProperty(2212, BoolValue.of(presentationElement.showSpecialPlaceholdersOnTitleSlide));
			slideShowProperties.setProperty(2213, BoolValue.of(presentationElement.compatibilityMode));
			slideShowProperties.setProperty(2214, BoolValue.of(presentationElement.strictFirstAndLastChars));
			slideShowProperties.setProperty(2215, BoolValue.of(presentationElement.removePersonalInfoOnSave));
			slideShowProperties.setProperty(2216, BoolValue.of(presentationElement.autoCompressPictures));
			// The seed is cast to int, so a seed beyond the int range is not stored as is.
			slideShowProperties.setProperty(2217, IntValue.of((int) presentationElement.bookmarkIdSeed));
			// Language is optional, but both character strings are stored even when null.
			if (presentationElement.kinsoku != null) {
				// Without a language, 2218 stays unset, but 2219 and 2220 are still written from
				// the two character strings.
				if (presentationElement.kinsoku.language != null) {
					slideShowProperties.setProperty(2218, new LocaleValue(presentationElement.kinsoku.language));
				}
				slideShowProperties.setProperty(2219, new StringValue(presentationElement.kinsoku.invalidStartChars));
				slideShowProperties.setProperty(2220, new StringValue(presentationElement.kinsoku.invalidEndChars));
			}
			if (presentationElement.defaultTextStyle != null) {
				// Collects one entry per text level. The default level goes under 804 and level n
				// under 804 plus n, so for example level3 goes under 807 and level9 under 813.
				ChartProperties shapeType = new ChartProperties();
				TextListStyleElement presetTextStyle = presentationElement.defaultTextStyle;
				// One TextStyleConverter is reused for all ten levels. Each level gets its own
				// ShapeProperties and PresetProperties, so no level's output is shared with
				// another.
				TextStyleConverter textStyleConverter = new TextStyleConverter();
				// Paragraph properties are converted into a new ShapeProperties. When run
				// properties exist, they go into a PresetProperties nested under key 220 of that
				// ShapeProperties, and a level without run properties simply lacks 220.
				if (presetTextStyle.defaultLevel != null) {
					ShapeProperties shapeProperties = new ShapeProperties();
					textStyleConverter.convertParagraphProperties(presetTextStyle.defaultLevel, shapeProperties);
					if (presetTextStyle.defaultLevel.defaultRunProperties != null) {
						PresetProperties preset = new PresetProperties();
						textStyleConverter.convertRunProperties(presetTextStyle.defaultLevel.defaultRunProperties,
								preset);
						shapeProperties.setProperty(220, ValueWrapper.of(preset));
					}
					shapeType.setProperty(804, ValueWrapper.of(shapeProperties));
				}
				// Levels 1 to 9 repeat the default-level steps with their own key. An absent level
				// leaves its key unset in the ChartProperties, with no placeholder stored.
				if (presetTextStyle.level1 != null) {
					ShapeProperties shapeProperties = new ShapeProperties();
					textStyleConverter.convertParagraphProperties(presetTextStyle.level1, shapeProperties);
					if (presetTextStyle.level1.defaultRunProperties != null) {
						PresetProperties preset = new PresetProperties();
						textStyleConverter.convertRunProperties(presetTextStyle.level1.defaultRunProperties,
								preset);
						shapeProperties.setProperty(220, ValueWrapper.of(preset));
					}
					shapeType.setProperty(805, ValueWrapper.of(shapeProperties));
				}
				if (presetTextStyle.level2 != null) {
					ShapeProperties shapeProperties = new ShapeProperties();
					textStyleConverter.convertParagraphProperties(presetTextStyle.level2, shapeProperties);
					if (presetTextStyle.level2.defaultRunProperties != null) {
						PresetProperties preset = new PresetProperties();
						textStyleConverter.convertRunProperties(presetTextStyle.level2.defaultRunProperties,
								preset);
						shapeProperties.setProperty(220, ValueWrapper.of(preset));
					}
					shapeType.setProperty(806, ValueWrapper.of(shapeProperties));
				}
				if (presetTextStyle.level3 != null) {
					ShapeProperties shapeProperties = new ShapeProperties();
					textStyleConverter.convertParagraphProperties(presetTextStyle.level3, shapeProperties);
					if (presetTextStyle.level3.defaultRunProperties != null) {
						PresetProperties preset = new PresetProperties();
						textStyleConverter.convertRunProperties(presetTextStyle.level3.defaultRunProperties,
								preset);
						shapeProperties.setProperty(220, ValueWrapper.of(preset));
					}
					shapeType.setProperty(807, ValueWrapper.of(shapeProperties));
				}
				if (presetTextStyle.level4 != null) {
					ShapeProperties shapeProperties = new ShapeProperties();
					textStyleConverter.convertParagraphProperties(presetTextStyle.level4, shapeProperties);
					if (presetTextStyle.level4.defaultRunProperties != null) {
						PresetProperties preset = new PresetProperties();
						textStyleConverter.convertRunProperties(presetTextStyle.level4.defaultRunProperties,
								preset);
						shapeProperties.setProperty(220, ValueWrapper.of(preset));
					}
					shapeType.setProperty(808, ValueWrapper.of(shapeProperties));
				}
				if (presetTextStyle.level5 != null) {
					ShapeProperties shapeProperties = new ShapeProperties();
					textStyleConverter.convertParagraphProperties(presetTextStyle.level5, shapeProperties);
					if (presetTextStyle.level5.defaultRunProperties != null) {
						PresetProperties preset = new PresetProperties();
						textStyleConverter.convertRunProperties(presetTextStyle.level5.defaultRunProperties,
								preset);
						shapeProperties.setProperty(220, ValueWrapper.of(preset));
					}
					shapeType.setProperty(809, ValueWrapper.of(shapeProperties));
				}
				if (presetTextStyle.level6 != null) {
					ShapeProperties shapeProperties = new ShapeProperties();
					textStyleConverter.convertParagraphProperties(presetTextStyle.level6, shapeProperties);
					if (presetTextStyle.level6.defaultRunProperties != null) {
						PresetProperties preset = new PresetProperties();
						textStyleConverter.convertRunProperties(presetTextStyle.level6.defaultRunProperties,
								preset);
						shapeProperties.setProperty(220, ValueWrapper.of(preset));
					}
					shapeType.setProperty(810, ValueWrapper.of(shapeProperties));
				}
				if (presetTextStyle.level7 != null) {
					ShapeProperties shapeProperties = new ShapeProperties();
					textStyleConverter.convertParagraphProperties(presetTextStyle.level7, shapeProperties);
					if (presetTextStyle.level7.defaultRunProperties != null) {
						PresetProperties preset = new PresetProperties();
						textStyleConverter.convertRunProperties(presetTextStyle.level7.defaultRunProperties,
								preset);
						shapeProperties.setProperty(220, ValueWrapper.of(preset));
					}
					shapeType.setProperty(811, ValueWrapper.of(shapeProperties));
				}
				if (presetTextStyle.level8 != null) {
					ShapeProperties shapeProperties = new ShapeProperties();
					textStyleConverter.convertParagraphProperties(presetTextStyle.level8, shapeProperties);
					if (presetTextStyle.level8.defaultRunProperties != null) {
						PresetProperties preset = new PresetProperties();
						textStyleConverter.convertRunProperties(presetTextStyle.level8.defaultRunProperties,
								preset);
						shapeProperties.setProperty(220, ValueWrapper.of(preset));
					}
					shapeType.setProperty(812, ValueWrapper.of(shapeProperties));
				}
				// The last level checked. Its key, 813, is the highest in the 804 to 813 range.
				if (presetTextStyle.level9 != null) {
					ShapeProperties shapeProperties = new ShapeProperties();
					textStyleConverter.convertParagraphProperties(presetTextStyle.level9, shapeProperties);
					if (presetTextStyle.level9.defaultRunProperties != null) {
						PresetProperties preset = new PresetProperties();
						textStyleConverter.convertRunProperties(presetTextStyle.level9.defaultRunProperties,
								preset);
						shapeProperties.setProperty(220, ValueWrapper.of(preset));
					}
					shapeType.setProperty(813, ValueWrapper.of(shapeProperties));
				}
				// Stored whenever defaultTextStyle exists, so a style with no levels at all still
				// yields an empty ChartProperties under 2229.
				slideShowProperties.setProperty(2229, ValueWrapper.of(shapeType));
			}
		}
		// Properties 2221 to 2223 record only that the element exists; the element contents are
		// not converted.
		if (entityStore.contains(presentationPropsPart)) {
			// The same cast pattern as the presentation part applies, here to
			// PresentationPropertiesElement, and a wrong type throws before the field is assigned.
			Relationships relationships = (Relationships) entityStore.get(presentationPropsPart);
			PresentationPropertiesElement presentationPropertiesElement = (PresentationPropertiesElement) relationships
					.getContent();
			// PRESENT is a shared marker value, so 2221 to 2223 carry only presence, not any of
			// the element's contents.
			if (presentationPropertiesElement.htmlPublishProperties != null) {
				slideShowProperties.setProperty(2221, ValueWrapper.PRESENT);
			}
			if (presentationPropertiesElement.webProperties != null) {
				slideShowProperties.setProperty(2222, ValueWrapper.PRESENT);
			}
			if (presentationPropertiesElement.printProperties != null) {
				slideShowProperties.setProperty(2223, ValueWrapper.PRESENT);
			}
			// Present is checked before browse, and browse before kiosk. If none is set, 2224
			// stays unset, while the pen color is still handled on its own.
			if (presentationPropertiesElement.showProperties != null) {
				if (presentationPropertiesElement.showProperties.present != null) {
					ShowType mode = ShowType.Present;
					slideShowProperties.setProperty(2224, EnumValue.of(mode));
				} else if (presentationPropertiesElement.showProperties.browse != null) {
					ShowType mode = ShowType.Browse;
					slideShowProperties.setProperty(2224, EnumValue.of(mode));
				} else if (presentationPropertiesElement.showProperties.kiosk != null) {
					ShowType mode = ShowType.Kiosk;
					slideShowProperties.setProperty(2224, EnumValue.of(mode));
				}
				// The pen color is converted by ColorConverter.toColor and stored directly as the
				// ColorValue, not wrapped, whether or not a show mode was found.
				if (presentationPropertiesElement.showProperties.penColor != null) {
					slideShowProperties.setProperty(2226,
							ColorConverter.toColor(presentationPropertiesElement.showProperties.penColor));
				}
			}
			// An mruColors element with no colors still stores an empty list under 2225.
			if (presentationPropertiesElement.mruColors != null) {
				// A new list is built on every call. addColors appends colors grouped by kind, so
				// their order here is not their order in the document.
				ArrayList<ColorValue> colors = new ArrayList<>();
				addColors(colors, presentationPropertiesElement.mruColors);
				slideShowProperties.setProperty(2225, new ValueList(colors));
			}
		}
		// Only this part name is null-checked; the other two must be non-null for contains to be
		// called on them.
		if ((viewPropsPart != null) && entityStore.contains(viewPropsPart)) {
			// The view part content is cast to ViewPropertiesElement. If the part is missing or
			// the name is null, both 2228 and 2211 stay unset.
			Relationships relationships = (Relationships) entityStore.get(viewPropsPart);
			ViewPropertiesElement viewPropertiesElement = (ViewPropertiesElement) relationships.getContent();
			// lastView is parsed by parseViewType and whatever it returns is wrapped in EnumValue
			// as is.
			if (viewPropertiesElement.lastView != null) {
				slideShowProperties.setProperty(2228,
						EnumValue.of(ValueParsers.parseViewType(viewPropertiesElement.lastView)));
			}
			// showComments is written whenever the view part exists, so an absent attribute stores
			// the element's default value.
			slideShowProperties.setProperty(2211, BoolValue.of(viewPropertiesElement.showComments));
		}
		// This is the only write to the field, so a repeated call replaces the earlier result in
		// full, and properties set by a previous call are not merged in.
		this.slideShowProperties = slideShowProperties;
	}
}
