/*
 * Turns one color element, given as integer r, g and b attributes, into public fields, and gathers
 * its nested adjustment elements into an ordered list. The owning parser hands the element's SAX
 * attributes to readAttributes and each nested element name to startChild. Every recognised name
 * yields a fresh handler tagged with a ColorTransformKind, which is appended to transforms and
 * returned so the parser can feed that child's own content to it. Unknown names stop parsing with
 * an exception. Consumers read red, green, blue and transforms directly.
 */
package com.lanrobex.office.powerpoint.drawingml;

import com.lanrobex.office.powerpoint.parser.XmlElementHandler;
import com.lanrobex.office.powerpoint.styles.values.ColorTransformKind;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ScRgbColor2 extends XmlElementHandler {

    /**
     * Stored exactly as parsed, with no clamping or range check, so negative or very large values
     * pass through unchanged.
     */
    public int red;

    public int green;

    public int blue;

    /**
     * Raw list kept in the order children are met, duplicates included: two tint children produce
     * two entries, in sequence. Each entry is the same object that startChild returned, so
     * anything later set on that handler is visible through this list.
     */
    public List transforms = new ArrayList();

    @Override
    public final void readAttributes(Attributes attributes) {
        // All three attributes must be present and integral. A missing one gives null and
        // Integer.parseInt throws NumberFormatException, as does text like "12.5". Parsing stops
        // at the first failure, so a bad g leaves red set and green and blue unchanged.
        red = Integer.parseInt(attributes.getValue("r"));
        green = Integer.parseInt(attributes.getValue("g"));
        blue = Integer.parseInt(attributes.getValue("b"));
    }

    /**
     * Dispatches on the exact, case-sensitive child name through a chain of equals tests, and the
     * first match wins. The handler class chosen fixes what value type the child carries, and the
     * kind passed to it records which adjustment it is.
     */
    @Override
    public final XmlElementHandler startChild(String name) {
        if ("tint".equals(name)) {
            PositiveFixedPercentage positivefixedpercentage = new PositiveFixedPercentage(ColorTransformKind.Tint);
            transforms.add(positivefixedpercentage);
            return positivefixedpercentage;
        }

        if ("shade".equals(name)) {
            PositiveFixedPercentage positivefixedpercentage = new PositiveFixedPercentage(ColorTransformKind.Shade);
            transforms.add(positivefixedpercentage);
            return positivefixedpercentage;
        }

        // comp, inv and gray each get a dedicated transform class rather than a value handler
        // shared with other kinds.
        if ("comp".equals(name)) {
            ComplementTransform complementtransform = new ComplementTransform(ColorTransformKind.Complement);
            transforms.add(complementtransform);
            return complementtransform;
        }

        if ("inv".equals(name)) {
            InverseTransform inversetransform = new InverseTransform(ColorTransformKind.Inverse);
            transforms.add(inversetransform);
            return inversetransform;
        }

        if ("gray".equals(name)) {
            GrayscaleTransform grayscaletransform = new GrayscaleTransform(ColorTransformKind.Gray);
            transforms.add(grayscaletransform);
            return grayscaletransform;
        }

        // The three alpha variants use different handlers: alpha takes PositiveFixedPercentage,
        // alphaOff FixedPercentage and alphaMod PositivePercentage.
        if ("alpha".equals(name)) {
            PositiveFixedPercentage positivefixedpercentage = new PositiveFixedPercentage(ColorTransformKind.Alpha);
            transforms.add(positivefixedpercentage);
            return positivefixedpercentage;
        }

        if ("alphaOff".equals(name)) {
            FixedPercentage fixedpercentage = new FixedPercentage(ColorTransformKind.AlphaOffset);
            transforms.add(fixedpercentage);
            return fixedpercentage;
        }

        if ("alphaMod".equals(name)) {
            PositivePercentage positivepercentage = new PositivePercentage(ColorTransformKind.AlphaModulation);
            transforms.add(positivepercentage);
            return positivepercentage;
        }

        // hue uses PositiveFixedAngle, whereas hueOff below uses the separate Angle handler.
        if ("hue".equals(name)) {
            PositiveFixedAngle positivefixedangle = new PositiveFixedAngle(ColorTransformKind.Hue);
            transforms.add(positivefixedangle);
            return positivefixedangle;
        }

        if ("hueOff".equals(name)) {
            Angle angle = new Angle(ColorTransformKind.HueOffset);
            transforms.add(angle);
            return angle;
        }

        if ("hueMod".equals(name)) {
            PositivePercentage positivepercentage = new PositivePercentage(ColorTransformKind.HueModulation);
            transforms.add(positivepercentage);
            return positivepercentage;
        }

        // From here through blueMod, every saturation, luminance and per-channel child shares
        // PercentageValue, and only the ColorTransformKind tells them apart.
        if ("sat".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.Saturation);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("satOff".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.SaturationOffset);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("satMod".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.SaturationModulation);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("lum".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.Luminance);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("lumOff".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.LuminanceOffset);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("lumMod".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.LuminanceModulation);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("red".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.Red);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("redOff".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.RedOffset);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("redMod".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.RedModulation);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("green".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.Green);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("greenOff".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.GreenOffset);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("greenMod".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.GreenModulation);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("blue".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.Blue);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("blueOff".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.BlueOffset);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("blueMod".equals(name)) {
            PercentageValue percentagevalue = new PercentageValue(ColorTransformKind.BlueModulation);
            transforms.add(percentagevalue);
            return percentagevalue;
        }

        if ("gamma".equals(name)) {
            GammaTransform gammatransform = new GammaTransform(ColorTransformKind.Gamma);
            transforms.add(gammatransform);
            return gammatransform;
        }

        if ("invGamma".equals(name)) {
            InverseGammaTransform inversegammatransform = new InverseGammaTransform(ColorTransformKind.InverseGamma);
            transforms.add(inversegammatransform);
            return inversegammatransform;
        } else {
            // The name is embedded in the message text. No entry is added to transforms before the
            // throw, so the list holds only recognised children.
            throw new RuntimeException(new StringBuilder("Element 'CT_ScRgbColor' sholdn't have child element '").append(
                    name).append("'!").toString());
        }
    }
}
