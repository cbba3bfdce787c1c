/*
 * Converts one ParagraphProperties record into a PresetProperties set keyed by fixed integers.
 * Flags become boolean values, and two raw numbers are scaled into width values. The border colour
 * is stored twice as a colour reference. Four index values are resolved to ElementProperties
 * through the map given at construction, and two further keys are filled with null wrappers.
 */
package com.lanrobex.office.powerpoint.master;

import android.graphics.Color;

import com.lanrobex.office.powerpoint.records.property.ParagraphProperties;
import com.lanrobex.office.powerpoint.property.types.ArrowType;
import com.lanrobex.office.powerpoint.property.types.EmphasisStyle;
import com.lanrobex.office.powerpoint.properties.BoolValue;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.ElementProperties;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.ObjectRef;
import com.lanrobex.office.powerpoint.properties.PresetProperties;
import com.lanrobex.office.powerpoint.properties.ValueWrapper;
import com.lanrobex.office.powerpoint.properties.WidthValue;

import java.util.Map;

public final class ShapeStyleConverter
{
	/**
	 * Maps Integer keys to ElementProperties; it is queried with getValue2 through getValue5.
	 */
	private Map shapeMap;

	public ShapeStyleConverter(Map shapeMap)
	{
		this.shapeMap = shapeMap;
	}

	public final PresetProperties toPropertySet(ParagraphProperties paragraphProperties)
	{
		PresetProperties presetProperties = new PresetProperties();
		presetProperties.put(101, BoolValue.of(paragraphProperties.isFlag128()));
		int width = 0;
		// A zero value6 falls back to 1800 in the POINTS unit; any other value is multiplied by
		// 100, so 3 gives 300.
		if(paragraphProperties.getValue6() == 0)
			width = 1800;
		else
			width = 100 * paragraphProperties.getValue6();
		presetProperties.put(104, WidthValue.of(WidthValue.POINTS,width));
		presetProperties.put(105, BoolValue.of(paragraphProperties.isFlagOne()));
		presetProperties.put(106, BoolValue.of(paragraphProperties.isFlagTwo()));
		// A missing border colour becomes opaque black. Otherwise its red, green and blue parts
		// are packed by Color.rgb with full alpha, so 255, 0, 0 gives opaque red.
		ColorValue colorValue = paragraphProperties.getBorderColor() == null ? ColorValue.opaqueBlack : ColorValue.fromRgb(Color.rgb(paragraphProperties.getBorderColor().getRed(), paragraphProperties.getBorderColor().getGreen(), paragraphProperties.getBorderColor().getBlue()));
		presetProperties.put(107, new ObjectRef(colorValue));
		EmphasisStyle style = paragraphProperties.isFlagFour() ? EmphasisStyle.SINGLE : EmphasisStyle.NONE;
		presetProperties.put(110, EnumProperty.of(style));
		// Key 112 repeats the same border colour derivation, so it holds the same colour as key
		// 107.
		ColorValue colorValue2 = paragraphProperties.getBorderColor() == null ? ColorValue.opaqueBlack : ColorValue.fromRgb(Color.rgb(paragraphProperties.getBorderColor().getRed(), paragraphProperties.getBorderColor().getGreen(), paragraphProperties.getBorderColor().getBlue()));
		presetProperties.put(112, new ObjectRef(colorValue2));
		presetProperties.put(113, EnumProperty.of(ArrowType.None));
		// value9 is multiplied by 1000 in the PERCENT unit, so 5 gives 5000.
		presetProperties.put(119, WidthValue.of(WidthValue.PERCENT,1000 * paragraphProperties.getValue9()));
		// Indices are boxed to Integer, so the map must use Integer keys for lookups to match. An
		// index with no entry makes get return null, and that null is passed into the wrapper.
		presetProperties.put(126,
				new ValueWrapper((ElementProperties)shapeMap.get(new Integer(paragraphProperties.getValue2()))));
		presetProperties.put(127,
				new ValueWrapper((ElementProperties)shapeMap.get(new Integer(paragraphProperties.getValue3()))));
		presetProperties.put(128,
				new ValueWrapper((ElementProperties)shapeMap.get(new Integer(paragraphProperties.getValue4()))));
		presetProperties.put(129,
				new ValueWrapper((ElementProperties)shapeMap.get(new Integer(paragraphProperties.getValue5()))));
		// Keys 130 and 131 are always added, each wrapping null.
		presetProperties.put(130, new ValueWrapper(null));
		presetProperties.put(131, new ValueWrapper(null));
		return presetProperties;
	}
}
