/*
 * Records a color chosen by name from a scheme, held as the text of its val attribute, together
 * with the ordered adjustments nested inside it. readAttributes copies val. startChild is called
 * with each nested element name, builds a handler tagged with the matching ColorTransformKind,
 * appends it to transforms and returns it so the parser can pass that child's content on. The name
 * is kept as plain text with no lookup or validation here, and an unrecognised child name ends
 * parsing with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.styles.values.ColorTransformKind;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class SchemeColor extends XmlElementHandler {

    /**
     * Holds the val attribute text as written. It is set only by readAttributes, so it stays null
     * until that runs.
     */
    public String value;

    /**
     * Raw list of handlers in document order; repeated child names each add their own entry.
     */
    public List transforms;

    /**
     * Creates the list empty up front, so startChild can append without a null check even if
     * readAttributes was never called.
     */
    public SchemeColor() {
        transforms = new ArrayList();
    }

    @Override
    public final void readAttributes(Attributes attributes) {
        // val is required: if it is absent, s is null and the String copy constructor throws
        // NullPointerException.
        String s = attributes.getValue("val");
        // The copy constructor yields a distinct String object with the same characters, so value
        // does not share identity with the string the SAX Attributes returned.
        value = new String(s);
    }

    /**
     * An else-if chain over the exact, case-sensitive name, so "Shade", or "shade " with a
     * trailing space, matches nothing and reaches the throw. Each branch records and returns the
     * same new object, so the list and the parser's current handler refer to one instance.
     */
    @Override
    public final XmlElementHandler startChild(String s) {
        if ("tint".equals(s)) {
            PositiveFixedPercentage positivefixedpercentage = new PositiveFixedPercentage(ColorTransformKind.Tint);
            transforms.add(positivefixedpercentage);
            return positivefixedpercentage;
        } else if ("shade".equals(s)) {
            PositiveFixedPercentage positivefixedpercentage = new PositiveFixedPercentage(ColorTransformKind.Shade);
            transforms.add(positivefixedpercentage);
            return positivefixedpercentage;
        } else if ("comp".equals(s)) {
            ComplementTransform complementtransform = new ComplementTransform(ColorTransformKind.Complement);
            transforms.add(complementtransform);
            return complementtransform;
        } else if ("inv".equals(s)) {
            InverseTransform inversetransform = new InverseTransform(ColorTransformKind.Inverse);
            transforms.add(inversetransform);
            return inversetransform;
        } else if ("gray".equals(s)) {
            GrayscaleTransform grayscaletransform = new GrayscaleTransform(ColorTransformKind.Gray);
            transforms.add(grayscaletransform);
            return grayscaletransform;
        } else if ("alpha".equals(s)) {
            // Alpha and its offset and modulation forms map to three different handler classes,
            // PositiveFixedPercentage, FixedPercentage and PositivePercentage, so each is parsed
            // by its own value type.
            PositiveFixedPercentage positivefixedpercentage = new PositiveFixedPercentage(ColorTransformKind.Alpha);
            transforms.add(positivefixedpercentage);
            return positivefixedpercentage;
        } else if ("alphaOff".equals(s)) {
            FixedPercentage fixedpercentage = new FixedPercentage(ColorTransformKind.AlphaOffset);
            transforms.add(fixedpercentage);
            return fixedpercentage;
        } else if ("alphaMod".equals(s)) {
            PositivePercentage positivepercentage = new PositivePercentage(ColorTransformKind.AlphaModulation);
            transforms.add(positivepercentage);
            return positivepercentage;
        } else if ("hue".equals(s)) {
            // Hue pairs PositiveFixedAngle with the signed Angle used for hueOff, while hueMod is
            // a PositivePercentage.
            PositiveFixedAngle positivefixedangle = new PositiveFixedAngle(ColorTransformKind.Hue);
            transforms.add(positivefixedangle);
            return positivefixedangle;
        } else if ("hueOff".equals(s)) {
            Angle angle = new Angle(ColorTransformKind.HueOffset);
            transforms.add(angle);
            return angle;
        } else if ("hueMod".equals(s)) {
            PositivePercentage positivepercentage = new PositivePercentage(ColorTransformKind.HueModulation);
            transforms.add(positivepercentage);
            return positivepercentage;
        } else if ("sat".equals(s)) {
            // Saturation, luminance and the red, green and blue channel children, each with Off
            // and Mod forms, all use PercentageValue and differ only in the kind passed in.
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.Saturation);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("satOff".equals(s)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.SaturationOffset);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("satMod".equals(s)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.SaturationModulation);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("lum".equals(s)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.Luminance);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("lumOff".equals(s)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.LuminanceOffset);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("lumMod".equals(s)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.LuminanceModulation);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("red".equals(s)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.Red);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("redOff".equals(s)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.RedOffset);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("redMod".equals(s)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.RedModulation);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("green".equals(s)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.Green);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("greenOff".equals(s)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.GreenOffset);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("greenMod".equals(s)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.GreenModulation);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("blue".equals(s)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.Blue);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("blueOff".equals(s)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.BlueOffset);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("blueMod".equals(s)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.BlueModulation);
            transforms.add(percentagevalue);
            return percentagevalue;
        } else if ("gamma".equals(s)) {
            // gamma and invGamma share no value class. Like comp, inv and gray above, each has its
            // own transform type.
            GammaTransform gammatransform = new GammaTransform(ColorTransformKind.Gamma);
            transforms.add(gammatransform);
            return gammatransform;
        } else if ("invGamma".equals(s)) {
            InverseGammaTransform inversegammatransform = new InverseGammaTransform(ColorTransformKind.InverseGamma);
            transforms.add(inversegammatransform);
            return inversegammatransform;
        } else {
            // Fails the whole parse with an unchecked exception whose message names the unexpected
            // child. transforms is left unchanged by that name.
            throw new RuntimeException(new StringBuilder("Element 'CT_ScRgbColor' sholdn't have child element '").append(
                    s).append("'!").toString());
        }
    }
}
