/*
 * Records a system color element read from a SAX stream: setAttributes captures the val name and
 * an optional lastClr value, and getHandlerWithSetMember turns each nested transform element into
 * a fresh record tagged with a ColorTransformEnum. That record is appended to colorTransformList
 * and returned as the handler for the child element, so its own attributes land in it. The list
 * keeps transforms in the order they appear in the document. Any child name outside the recognized
 * set aborts with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.properties.ext.ColorTransformEnum;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SystemColor extends ElementRecord {

  /**
   * val must be present: setAttributes reads it with no null check, so an element without val
   * makes new String(null) throw instead of leaving the field null.
   */
  public String val;
  /**
   * Holds the bytes of the lastClr attribute text in the platform default charset, not a parsed
   * color value; it stays null when the attribute is absent.
   */
  public byte[] lastClr;

  /**
   * Holds one entry per transform child, in document order, and keeps duplicates, so two tint
   * children give two entries. The element class alone does not identify the transform: tint,
   * shade and alpha all use CT_PositiveFixedPercentage, and the channel transforms from sat to
   * blueMod all use CT_Percentage. Only the enum passed to each constructor tells them apart.
   */
  public List<ElementRecord> colorTransformList = new ArrayList<ElementRecord>();

  @Override
  public void setAttributes(Attributes attributes) throws SAXException {
    String value = null;

    value = attributes.getValue("val");
    val = new String(value);

    value = attributes.getValue("lastClr");
    if (value != null) {
      lastClr = new String(value).getBytes();
    }
  }

  /**
   * The name tests run in sequence and the first match wins; each match builds a new record,
   * appends it and returns it. For example, localName "satMod" fails every earlier test and ends
   * at a CT_Percentage tagged SaturationModulation. Matching is exact and case-sensitive, so
   * "Tint" is not treated as a transform.
   */
  @Override
  public ElementRecord getHandlerWithSetMember(String localName) {

    if ("tint".equals(localName)) {
      CT_PositiveFixedPercentage tmp = new CT_PositiveFixedPercentage(ColorTransformEnum.Tint);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("shade".equals(localName)) {
      CT_PositiveFixedPercentage tmp = new CT_PositiveFixedPercentage(ColorTransformEnum.Shade);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("comp".equals(localName)) {
      CT_ComplementTransform tmp = new CT_ComplementTransform(ColorTransformEnum.Complement);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("inv".equals(localName)) {
      CT_InverseTransform tmp = new CT_InverseTransform(ColorTransformEnum.Inverse);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("gray".equals(localName)) {
      CT_GrayscaleTransform tmp = new CT_GrayscaleTransform(ColorTransformEnum.Gray);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("alpha".equals(localName)) {
      CT_PositiveFixedPercentage tmp =
          new CT_PositiveFixedPercentage(ColorTransformEnum.Alpha);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("alphaOff".equals(localName)) {
      CT_FixedPercentage tmp =
          new CT_FixedPercentage(ColorTransformEnum.AlphaOffset);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("alphaMod".equals(localName)) {
      CT_PositivePercentage tmp =
          new CT_PositivePercentage(ColorTransformEnum.AlphaModulation);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("hue".equals(localName)) {
      CT_PositiveFixedAngle tmp =
          new CT_PositiveFixedAngle(ColorTransformEnum.Hue);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("hueOff".equals(localName)) {
      CT_Angle tmp =
          new CT_Angle(ColorTransformEnum.HueOffset);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("hueMod".equals(localName)) {
      CT_PositivePercentage tmp =
          new CT_PositivePercentage(ColorTransformEnum.HueModulation);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("sat".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.Saturation);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("satOff".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.SaturationOffset);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("satMod".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.SaturationModulation);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("lum".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.Luminance);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("lumOff".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.LuminanceOffset);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("lumMod".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.LuminanceModulation);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("red".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.Red);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("redOff".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.RedOffset);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("redMod".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.RedModulation);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("green".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.Green);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("greenOff".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.GreenOffset);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("greenMod".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.GreenModulation);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("blue".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.Blue);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("blueOff".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.BlueOffset);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("blueMod".equals(localName)) {
      CT_Percentage tmp =
          new CT_Percentage(ColorTransformEnum.BlueModulation);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("gamma".equals(localName)) {
      CT_GammaTransform tmp =
          new CT_GammaTransform(ColorTransformEnum.Gamma);
      colorTransformList.add(tmp);
      return tmp;
    }

    if ("invGamma".equals(localName)) {
      CT_InverseGammaTransform tmp =
          new CT_InverseGammaTransform(ColorTransformEnum.InverseGamma);
      colorTransformList.add(tmp);
      return tmp;
    }

    // Reached for any unrecognized child name; the exception is unchecked, so it propagates out of
    // the parse rather than being reported as a SAXException.
    throw new RuntimeException(
        "Element 'CT_SystemColor' sholdn't have child element '" + localName + "'!");
  }
}
