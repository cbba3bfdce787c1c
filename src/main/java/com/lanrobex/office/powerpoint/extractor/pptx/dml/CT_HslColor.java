/*
 * Holds a colour given as hue, saturation and luminance, together with the ordered list of colour
 * transforms written as its children. The hue, sat and lum attributes are required whole numbers.
 * Each child element is matched by name to a record type and tagged with a ColorTransformEnum
 * value, then added to colorTransformList and returned as the handler for that child. Several
 * children can share one record type: for example, sat, lumMod and redOff all map to CT_Percentage
 * and differ only by their tag. Because of this, a reader of the list must check each record's tag
 * as well as its class.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.properties.ext.ColorTransformEnum;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_HslColor extends ElementRecord
{

	/**
	 * Unlike most records here, these have no default: setAttributes always assigns all three from
	 * the element.
	 */
	public int hue;
	public int sat;
	public int lum;
	/**
	 * Transforms are kept in document order, and repeats are kept. For example, the children
	 * lumMod then lumOff give two CT_Percentage records, tagged LuminanceModulation and
	 * LuminanceOffset, in that order.
	 */
	public List<ElementRecord> colorTransformList = new ArrayList<ElementRecord>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException
	{

		String value = null;

		// These attributes are not checked for null. If one is absent, Integer.parseInt receives
		// null and throws NumberFormatException, and the same happens for non-integer text.
		value = attributes.getValue("hue");
		this.hue = Integer.parseInt(value);

		value = attributes.getValue("sat");
		this.sat = Integer.parseInt(value);
		value = attributes.getValue("lum");
		this.lum = Integer.parseInt(value);

	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName)
	{
		// Every branch below builds one record, appends it to colorTransformList before returning
		// it, and passes the record's kind to its constructor as a ColorTransformEnum.
		ElementRecord retRecord;

		if ("tint".equals(localName))
		{
			// tint and shade both use CT_PositiveFixedPercentage, and only the tag tells them
			// apart.
			retRecord = new CT_PositiveFixedPercentage(
					ColorTransformEnum.Tint);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("shade".equals(localName))
		{
			retRecord = new CT_PositiveFixedPercentage(
					ColorTransformEnum.Shade);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("comp".equals(localName))
		{
			// The comp, inv and gray children carry no value and each get their own record type.
			retRecord = new CT_ComplementTransform(
					ColorTransformEnum.Complement);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("inv".equals(localName))
		{
			retRecord = new CT_InverseTransform(
					ColorTransformEnum.Inverse);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("gray".equals(localName))
		{
			retRecord = new CT_GrayscaleTransform(
					ColorTransformEnum.Gray);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("alpha".equals(localName))
		{
			// The three alpha children use three different record types: alpha takes
			// CT_PositiveFixedPercentage, alphaOff takes CT_FixedPercentage, and alphaMod takes
			// CT_PositivePercentage.
			retRecord = new CT_PositiveFixedPercentage(
					ColorTransformEnum.Alpha);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("alphaOff".equals(localName))
		{
			retRecord = new CT_FixedPercentage(
					ColorTransformEnum.AlphaOffset);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("alphaMod".equals(localName))
		{
			retRecord = new CT_PositivePercentage(
					ColorTransformEnum.AlphaModulation);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("hue".equals(localName))
		{
			// hue and hueOff take angle records, positive fixed and plain respectively, while
			// hueMod takes a percentage record.
			retRecord = new CT_PositiveFixedAngle(ColorTransformEnum.Hue);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("hueOff".equals(localName))
		{
			retRecord = new CT_Angle(ColorTransformEnum.HueOffset);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("hueMod".equals(localName))
		{
			retRecord = new CT_PositivePercentage(
					ColorTransformEnum.HueModulation);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("sat".equals(localName))
		{
			// From here through blueMod, every saturation, luminance and red, green or blue child
			// maps to CT_Percentage. The plain, Off and Mod forms are told apart only by the tag.
			retRecord = new CT_Percentage(
					ColorTransformEnum.Saturation);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("satOff".equals(localName))
		{
			retRecord = new CT_Percentage(
					ColorTransformEnum.SaturationOffset);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("satMod".equals(localName))
		{
			retRecord = new CT_Percentage(
					ColorTransformEnum.SaturationModulation);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("lum".equals(localName))
		{
			retRecord = new CT_Percentage(
					ColorTransformEnum.Luminance);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("lumOff".equals(localName))
		{
			retRecord = new CT_Percentage(
					ColorTransformEnum.LuminanceOffset);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("lumMod".equals(localName))
		{
			retRecord = new CT_Percentage(
					ColorTransformEnum.LuminanceModulation);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("red".equals(localName))
		{
			retRecord = new CT_Percentage(ColorTransformEnum.Red);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("redOff".equals(localName))
		{
			retRecord = new CT_Percentage(ColorTransformEnum.RedOffset);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("redMod".equals(localName))
		{
			retRecord = new CT_Percentage(
					ColorTransformEnum.RedModulation);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("green".equals(localName))
		{
			retRecord = new CT_Percentage(ColorTransformEnum.Green);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("greenOff".equals(localName))
		{
			retRecord = new CT_Percentage(
					ColorTransformEnum.GreenOffset);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("greenMod".equals(localName))
		{
			retRecord = new CT_Percentage(
					ColorTransformEnum.GreenModulation);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("blue".equals(localName))
		{
			retRecord = new CT_Percentage(ColorTransformEnum.Blue);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("blueOff".equals(localName))
		{
			retRecord = new CT_Percentage(ColorTransformEnum.BlueOffset);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("blueMod".equals(localName))
		{
			retRecord = new CT_Percentage(
					ColorTransformEnum.BlueModulation);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("gamma".equals(localName))
		{
			// gamma and invGamma each have their own record type with no value.
			retRecord = new CT_GammaTransform(ColorTransformEnum.Gamma);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else if ("invGamma".equals(localName))
		{
			retRecord = new CT_InverseGammaTransform(
					ColorTransformEnum.InverseGamma);
			this.colorTransformList.add(retRecord);
			return retRecord;
		}
		else
		{
			// Any other child name throws a RuntimeException, so an unknown transform stops the
			// parse instead of being skipped.
			throw new RuntimeException(
					"Element 'CT_HslColor' sholdn't have child element '"
							+ localName + "'!");
		}
	}

}
