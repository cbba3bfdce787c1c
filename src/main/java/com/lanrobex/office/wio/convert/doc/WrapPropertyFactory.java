/*
 * Builds a document-model WrapProperty for one drawn shape from three inputs given to the
 * constructor: an SPA record, a primary property table and a tertiary property table.
 * getWrapProperty switches on the SPA's wr value to pick the wrap kind: inline, top-and-bottom,
 * square, tight, through, or, for 3, one of inline, WrapLineInTextBelow or WrapFloatOverText
 * depending on flags. Each non-inline kind gets a horizontal and a vertical position, each built
 * in the same three steps: alignment, the element it is positioned relative to, then the SPA's
 * offset. Wrap distances come from the primary table, scaled from EMUs to twips, and each kind
 * reads only the sides it uses. A missing table or property falls back to a default instead of
 * failing; only a missing SPA yields null.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.oliveart.record.OliveArtTertiaryOPT;
import com.lanrobex.office.wio.convert.doc.model.SPA;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.HorizontalPositionProperty;
import com.lanrobex.office.wio.docmodel.geometry.IWrapPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.VerticalPositionProperty;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.HorizontalAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.HorizontalRelativePositioning;
import com.lanrobex.office.wio.docmodel.geometry.util.TextWrappingSide;
import com.lanrobex.office.wio.docmodel.geometry.util.VerticalAlignment;
import com.lanrobex.office.wio.docmodel.geometry.util.VerticalRelativePositioning;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;

/**
 * Keeps only the three constructor inputs as state, and each call to getWrapProperty creates new
 * builders, so every call returns a newly built object.
 */
public class WrapPropertyFactory implements IWrapPropertyFactory {


    /**
     * Primary property table, read only for wrap distances under ids 900 to 903; when null, no
     * distance is set on any wrap kind.
     */
    OliveArtOPT opt;

    /**
     * Tertiary property table, read for alignment (911, 913), relative anchoring (912, 914) and,
     * when wr is 3, the flag word under id 1343; when null, every position keeps its default enum
     * values and the wr 3 flag test is skipped.
     */
    OliveArtTertiaryOPT tertiaryOPT;

    /**
     * Supplies the wrap kind (wr), the wrapping side (wrk), the anchor-lock and below-text flags
     * and both position offsets; the only input whose absence makes getWrapProperty return null.
     */
    SPA spa;

    /**
     * Any of the three may be null; nothing is checked here, so a bad input only shows up when
     * getWrapProperty runs.
     */
    public WrapPropertyFactory(OliveArtOPT opt,
            OliveArtTertiaryOPT tertiaryOPT, SPA spa) {
        this.opt = opt;
        this.tertiaryOPT = tertiaryOPT;
        this.spa = spa;
    }

    /**
     * Returns null when spa is null, otherwise a new WrapProperty subtype chosen by wr: 0 and any
     * value outside 0 to 5 give WrapInline, 1 WrapTopAndBottom, 2 WrapSquare, 3 one of three kinds
     * by flags, 4 WrapTight, 5 WrapThrough. Every table lookup is cast to OliveArtSimpleProperty,
     * so a property stored under one of these ids as another subclass throws ClassCastException.
     */
    @Override
    public WrapProperty getWrapProperty() {

        if (null == spa) {
            return null;
        }

        // wr is read once and compared against literal values; a new wrap kind needs its own
        // branch before the final else, or it becomes inline.
        short wr = spa.getWr();
        if (0 == wr) {
            // Inline shapes get no position and no distances, so neither property table is read.
            return new WrapProperty.WrapInline();
        } else if (1 == wr) {
            // Top-and-bottom wrapping sets only the top and bottom distances; left and right are
            // never set on this builder.
            final WrapProperty.WrapTopAndBottom.Builder wrapTopAndBottomBuilder = new WrapProperty.WrapTopAndBottom.Builder();
            if (null != opt) {
                // Both lookups run before either null check; an id that is absent yields null and
                // that side is simply left unset.
                final OliveArtSimpleProperty wrapDistTopProp = (OliveArtSimpleProperty) opt
                        .getOliveArtPropertyById(901);
                final OliveArtSimpleProperty wrapDistBottomProp = (OliveArtSimpleProperty) opt
                        .getOliveArtPropertyById(903);
                // Worked example: a stored value of 114300 becomes 114300 / 12700 * 20 = 180; a
                // value that is not a whole number of points is rounded to nearest, so 6000 gives
                // 9.448... and becomes 9.
                if (null != wrapDistTopProp) {
                    // EMU to twips
                    final WidthProperty wrapDistanceTop = WidthProperty
                            .create(2, Math
                                    .round(((double) wrapDistTopProp.getValue())
                                            / 12700.00 * 20.0));

                    wrapTopAndBottomBuilder
                            .setWrapDistanceTop(wrapDistanceTop);
                }

                // Same scaling as the top distance, so 25400 becomes 40; a stored 0 still gives a
                // set distance of 0, since only a null property skips the side.
                if (null != wrapDistBottomProp) {
                    final WidthProperty wrapDistanceBottom = WidthProperty
                            .create(2, Math
                                    .round(((double) wrapDistBottomProp
                                            .getValue()) / 12700.00 * 20.0));

                    wrapTopAndBottomBuilder
                            .setWrapDistanceBottom(wrapDistanceBottom);
                }

            }

            // Each braced block below confines its locals to the one position field it sets.
            final HorizontalPositionProperty.Builder positionHBuilder = new HorizontalPositionProperty.Builder();
            {

                // Absolute is kept when tertiaryOPT or property 911 is missing; otherwise
                // DocShapeUtils maps the raw integer to an alignment enum.
                HorizontalAlignment hAlign = HorizontalAlignment.Absolute;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty hAlignProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(911);
                    if (null != hAlignProp) {
                        hAlign = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getHorizontalAlignment(hAlignProp.getValue());
                    }
                }
                // Wrapped in an EnumProperty whether the value came from the table or the default,
                // so the position always has an alignment set.
                positionHBuilder.setAlign(EnumProperty.create(hAlign));
            }

            {

                // Column is the fallback anchor for horizontal placement when id 912 is absent.
                HorizontalRelativePositioning hPosRelative = HorizontalRelativePositioning.Column;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty hPosRelProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(912);
                    if (null != hPosRelProp) {
                        hPosRelative = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getHorizontalRelativePositioning(hPosRelProp
                                        .getValue());
                    }
                }
                positionHBuilder.setRelativeFrom(EnumProperty
                        .create(hPosRelative));

            }

            {
                // The SPA's left coordinate goes in as read, without the EMU-to-twips scaling the
                // wrap distances get.
                WidthProperty hPos = WidthProperty.create(2,
                        spa.getXaLeft());
                positionHBuilder.setPosOffset(hPos);
            }

            // Built and attached before the vertical position is started; both must be on the wrap
            // builder before its build call at the end of the branch.
            wrapTopAndBottomBuilder.setPositionH(positionHBuilder.build());

            final VerticalPositionProperty.Builder positionVBuilder = new VerticalPositionProperty.Builder();
            {

                // Absolute is the fallback when id 913 is missing or tertiaryOPT is null.
                VerticalAlignment vAlign = VerticalAlignment.Absolute;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty vAlignProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(913);
                    if (null != vAlignProp) {
                        vAlign = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getVerticalAlignment(vAlignProp.getValue());
                    }
                }
                positionVBuilder.setAlign(EnumProperty.create(vAlign));
            }

            {

                // Vertical placement defaults to Paragraph, whereas horizontal placement defaults
                // to Column.
                VerticalRelativePositioning vPosRelative = VerticalRelativePositioning.Paragraph;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty vPosRelProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(914);
                    if (null != vPosRelProp) {
                        vPosRelative = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getVerticalRelativePositioning(vPosRelProp
                                        .getValue());
                    }
                }
                positionVBuilder.setRelativeFrom(EnumProperty
                        .create(vPosRelative));
            }

            {
                // The top coordinate, like the left one, is passed through unscaled.
                WidthProperty vPos = WidthProperty.create(2,
                        spa.getYaTop());
                positionVBuilder.setPosOffset(vPos);
            }
            wrapTopAndBottomBuilder.setPositionV(positionVBuilder.build());

            // Returned directly, so none of the later branches run.
            return wrapTopAndBottomBuilder.build();

        } else if (2 == wr) {
            // Square wrapping is the only kind here that reads all four distances as well as the
            // wrapping side.
            final WrapProperty.WrapSquare.Builder wrapSquareBuilder = new WrapProperty.WrapSquare.Builder();

            {

                // wrk is consulted only for wr 2, 4 and 5; DocShapeUtils turns the raw value into
                // a TextWrappingSide.
                final int wrk = spa.getWrk();
                final TextWrappingSide textWrappingSide = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                        .getTextWrappingSide(wrk);
                wrapSquareBuilder.setTextWrappingSide(EnumProperty
                        .create(textWrappingSide));
            }

            if (null != opt) {
                // Ids 901 and 903 give top and bottom, 900 and 902 give left and right; each side
                // is set on its own, so any subset of the four can end up on the builder.
                final OliveArtSimpleProperty wrapDistTopProp = (OliveArtSimpleProperty) opt
                        .getOliveArtPropertyById(901);
                final OliveArtSimpleProperty wrapDistBottomProp = (OliveArtSimpleProperty) opt
                        .getOliveArtPropertyById(903);

                final OliveArtSimpleProperty wrapDistLeftProp = (OliveArtSimpleProperty) opt
                        .getOliveArtPropertyById(900);
                final OliveArtSimpleProperty wrapDistRightProp = (OliveArtSimpleProperty) opt
                        .getOliveArtPropertyById(902);
                // Example: 63500 stored becomes 63500 / 12700 * 20 = 100.
                if (null != wrapDistTopProp) {
                    final WidthProperty wrapDistanceTop = WidthProperty
                            .create(2, Math
                                    .round(((double) wrapDistTopProp.getValue())
                                            / 12700.00 * 20.0));

                    wrapSquareBuilder.setWrapDistanceTop(wrapDistanceTop);
                }

                if (null != wrapDistBottomProp) {
                    final WidthProperty wrapDistanceBottom = WidthProperty
                            .create(2, Math
                                    .round(((double) wrapDistBottomProp
                                            .getValue()) / 12700.00 * 20.0));

                    wrapSquareBuilder
                            .setWrapDistanceBottom(wrapDistanceBottom);
                }

                // Example: 12700 becomes exactly 20; a missing left distance leaves the other
                // three unaffected.
                if (null != wrapDistLeftProp) {
                    final WidthProperty wrapDistanceLeft = WidthProperty
                            .create(2, Math
                                    .round(((double) wrapDistLeftProp.getValue())
                                            / 12700.00 * 20.0));

                    wrapSquareBuilder.setWrapDistanceLeft(wrapDistanceLeft);
                }

                // Same scaling for the right side; 3175 gives 5.
                if (null != wrapDistRightProp) {
                    final WidthProperty wrapDistanceRight = WidthProperty
                            .create(2, Math
                                    .round(((double) wrapDistRightProp
                                            .getValue()) / 12700.00 * 20.0));

                    wrapSquareBuilder.setWrapDistanceRight(wrapDistanceRight);
                }

            }

            // The position steps match the top-and-bottom branch, with the same ids and the same
            // defaults.
            final HorizontalPositionProperty.Builder positionHBuilder = new HorizontalPositionProperty.Builder();
            {

                HorizontalAlignment hAlign = HorizontalAlignment.Absolute;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty hAlignProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(911);
                    if (null != hAlignProp) {
                        hAlign = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getHorizontalAlignment(hAlignProp.getValue());
                    }
                }
                positionHBuilder.setAlign(EnumProperty.create(hAlign));
            }

            {

                HorizontalRelativePositioning hPosRelative = HorizontalRelativePositioning.Column;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty hPosRelProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(912);
                    if (null != hPosRelProp) {
                        hPosRelative = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getHorizontalRelativePositioning(hPosRelProp
                                        .getValue());
                    }
                }
                positionHBuilder.setRelativeFrom(EnumProperty
                        .create(hPosRelative));

            }

            {
                // Left offset taken unscaled, as in every other branch.
                WidthProperty hPos = WidthProperty.create(2,
                        spa.getXaLeft());
                positionHBuilder.setPosOffset(hPos);
            }

            // Attached before the vertical position is built, matching the order of the other
            // branches.
            wrapSquareBuilder.setPositionH(positionHBuilder.build());

            final VerticalPositionProperty.Builder positionVBuilder = new VerticalPositionProperty.Builder();
            {

                VerticalAlignment vAlign = VerticalAlignment.Absolute;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty vAlignProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(913);
                    if (null != vAlignProp) {
                        vAlign = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getVerticalAlignment(vAlignProp.getValue());
                    }
                }
                positionVBuilder.setAlign(EnumProperty.create(vAlign));
            }

            {

                // Paragraph is the default anchor when id 914 is missing.
                VerticalRelativePositioning vPosRelative = VerticalRelativePositioning.Paragraph;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty vPosRelProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(914);
                    if (null != vPosRelProp) {
                        vPosRelative = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getVerticalRelativePositioning(vPosRelProp
                                        .getValue());
                    }
                }
                positionVBuilder.setRelativeFrom(EnumProperty
                        .create(vPosRelative));
            }

            {
                // Top offset taken unscaled from the SPA.
                WidthProperty vPos = WidthProperty.create(2,
                        spa.getYaTop());
                positionVBuilder.setPosOffset(vPos);
            }
            wrapSquareBuilder.setPositionV(positionVBuilder.build());

            // The square result carries side, up to four distances and both positions.
            return wrapSquareBuilder.build();

        } else if (3 == wr) {
            // Stays null when tertiaryOPT is null, which makes the flag test below false and
            // leaves the decision to the SPA flags.
            OliveArtSimpleProperty diagramFlagsProp = null;
            if (null != tertiaryOPT) {
                diagramFlagsProp = (OliveArtSimpleProperty) tertiaryOPT
                    .getOliveArtPropertyById(1343);
            }
            // Both flag bits set: the shape is treated as inline
            if (diagramFlagsProp != null && (diagramFlagsProp.getValue() & (1 << 16)) != 0
                    && (diagramFlagsProp.getValue() & 1) != 0) {
                // Returned before either SPA flag is read, so this flag test takes priority over
                // both isFAnchorLock and isFBelowText.
                return new WrapProperty.WrapInline();
            }
            // Order matters here: the anchor-lock test comes first, so a shape with both
            // anchor-lock and below-text set becomes inline, not WrapLineInTextBelow.
            if (spa.isFAnchorLock()) {
                return new WrapProperty.WrapInline();
            } else if (spa.isFBelowText()) {
                // Neither this kind nor WrapFloatOverText gets a wrapping side or any distance;
                // opt is never read anywhere in the wr 3 branch.
                final WrapProperty.WrapLineInTextBelow.Builder wrapLineInTextBelowBuilder = new WrapProperty.WrapLineInTextBelow.Builder();

                final HorizontalPositionProperty.Builder positionHBuilder = new HorizontalPositionProperty.Builder();
                {

                    // Same alignment fallback as the other branches: Absolute unless id 911 is
                    // present.
                    HorizontalAlignment hAlign = HorizontalAlignment.Absolute;
                    if (null != tertiaryOPT) {
                        final OliveArtSimpleProperty hAlignProp = (OliveArtSimpleProperty) tertiaryOPT
                                .getOliveArtPropertyById(911);
                        if (null != hAlignProp) {
                            hAlign = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                    .getHorizontalAlignment(hAlignProp.getValue());
                        }
                    }
                    positionHBuilder.setAlign(EnumProperty.create(hAlign));
                }

                {

                    // Column default applies here as well when id 912 is absent.
                    HorizontalRelativePositioning hPosRelative = HorizontalRelativePositioning.Column;
                    if (null != tertiaryOPT) {
                        final OliveArtSimpleProperty hPosRelProp = (OliveArtSimpleProperty) tertiaryOPT
                                .getOliveArtPropertyById(912);
                        if (null != hPosRelProp) {
                            hPosRelative = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                    .getHorizontalRelativePositioning(hPosRelProp
                                            .getValue());
                        }
                    }
                    positionHBuilder.setRelativeFrom(EnumProperty
                            .create(hPosRelative));

                }

                {
                    // Left offset passed through as read.
                    WidthProperty hPos = WidthProperty.create(2,
                            spa.getXaLeft());
                    positionHBuilder.setPosOffset(hPos);
                }

                // Horizontal position attached before the vertical one is started.
                wrapLineInTextBelowBuilder.setPositionH(positionHBuilder.build());
                final VerticalPositionProperty.Builder positionVBuilder = new VerticalPositionProperty.Builder();
                {

                    VerticalAlignment vAlign = VerticalAlignment.Absolute;
                    if (null != tertiaryOPT) {
                        final OliveArtSimpleProperty vAlignProp = (OliveArtSimpleProperty) tertiaryOPT
                                .getOliveArtPropertyById(913);
                        if (null != vAlignProp) {
                            vAlign = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                    .getVerticalAlignment(vAlignProp.getValue());
                        }
                    }
                    positionVBuilder.setAlign(EnumProperty.create(vAlign));
                }

                {

                    // Paragraph anchor unless id 914 supplies another value.
                    VerticalRelativePositioning vPosRelative = VerticalRelativePositioning.Paragraph;
                    if (null != tertiaryOPT) {
                        final OliveArtSimpleProperty vPosRelProp = (OliveArtSimpleProperty) tertiaryOPT
                                .getOliveArtPropertyById(914);
                        if (null != vPosRelProp) {
                            vPosRelative = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                    .getVerticalRelativePositioning(vPosRelProp
                                            .getValue());
                        }
                    }
                    positionVBuilder.setRelativeFrom(EnumProperty
                            .create(vPosRelative));
                }

                {
                    // Top offset passed through as read.
                    WidthProperty vPos = WidthProperty.create(2,
                            spa.getYaTop());
                    positionVBuilder.setPosOffset(vPos);
                }
                wrapLineInTextBelowBuilder.setPositionV(positionVBuilder.build());

                // Returned with positions only; no distances were gathered for this kind.
                return wrapLineInTextBelowBuilder.build();
            } else {
                // Reached when no flag matched, including when tertiaryOPT is null and both SPA
                // flags are false.
                final WrapProperty.WrapFloatOverText.Builder wrapFloatOverTextBuilder = new WrapProperty.WrapFloatOverText.Builder();
                final HorizontalPositionProperty.Builder positionHBuilder = new HorizontalPositionProperty.Builder();
                {

                    // Alignment lookup repeats the 911 read with an Absolute fallback.
                    HorizontalAlignment hAlign = HorizontalAlignment.Absolute;
                    if (null != tertiaryOPT) {
                        final OliveArtSimpleProperty hAlignProp = (OliveArtSimpleProperty) tertiaryOPT
                                .getOliveArtPropertyById(911);
                        if (null != hAlignProp) {
                            hAlign = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                    .getHorizontalAlignment(hAlignProp.getValue());
                        }
                    }
                    positionHBuilder.setAlign(EnumProperty.create(hAlign));
                }

                {

                    // Horizontal anchor from 912, defaulting to Column.
                    HorizontalRelativePositioning hPosRelative = HorizontalRelativePositioning.Column;
                    if (null != tertiaryOPT) {
                        final OliveArtSimpleProperty hPosRelProp = (OliveArtSimpleProperty) tertiaryOPT
                                .getOliveArtPropertyById(912);
                        if (null != hPosRelProp) {
                            hPosRelative = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                    .getHorizontalRelativePositioning(hPosRelProp
                                            .getValue());
                        }
                    }
                    positionHBuilder.setRelativeFrom(EnumProperty
                            .create(hPosRelative));

                }

                {
                    // Left offset, unscaled.
                    WidthProperty hPos = WidthProperty.create(2,
                            spa.getXaLeft());
                    positionHBuilder.setPosOffset(hPos);
                }

                // Horizontal position attached before the vertical steps begin.
                wrapFloatOverTextBuilder.setPositionH(positionHBuilder.build());

                final VerticalPositionProperty.Builder positionVBuilder = new VerticalPositionProperty.Builder();
                {

                    VerticalAlignment vAlign = VerticalAlignment.Absolute;
                    if (null != tertiaryOPT) {
                        final OliveArtSimpleProperty vAlignProp = (OliveArtSimpleProperty) tertiaryOPT
                                .getOliveArtPropertyById(913);
                        if (null != vAlignProp) {
                            vAlign = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                    .getVerticalAlignment(vAlignProp.getValue());
                        }
                    }
                    positionVBuilder.setAlign(EnumProperty.create(vAlign));
                }

                {

                    // Vertical anchor from 914, defaulting to Paragraph.
                    VerticalRelativePositioning vPosRelative = VerticalRelativePositioning.Paragraph;
                    if (null != tertiaryOPT) {
                        final OliveArtSimpleProperty vPosRelProp = (OliveArtSimpleProperty) tertiaryOPT
                                .getOliveArtPropertyById(914);
                        if (null != vPosRelProp) {
                            vPosRelative = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                    .getVerticalRelativePositioning(vPosRelProp
                                            .getValue());
                        }
                    }
                    positionVBuilder.setRelativeFrom(EnumProperty
                            .create(vPosRelative));
                }

                {
                    // Top offset, unscaled.
                    WidthProperty vPos = WidthProperty.create(2,
                            spa.getYaTop());
                    positionVBuilder.setPosOffset(vPos);
                }
                wrapFloatOverTextBuilder.setPositionV(positionVBuilder.build());

                // Returned with positions only, like the WrapLineInTextBelow case.
                return wrapFloatOverTextBuilder.build();

            }

        } else if (4 == wr) {
            // Tight wrapping sets the wrapping side and only the left and right distances; top and
            // bottom stay unset.
            final WrapProperty.WrapTight.Builder wrapTightBuilder = new WrapProperty.WrapTight.Builder();

            {

                final int wrk = spa.getWrk();
                final TextWrappingSide textWrappingSide = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                        .getTextWrappingSide(wrk);
                wrapTightBuilder.setTextWrappingSide(EnumProperty
                        .create(textWrappingSide));
            }

            if (null != opt) {

                // Only ids 900 and 902 are looked up here; 901 and 903 are ignored even if
                // present.
                final OliveArtSimpleProperty wrapDistLeftProp = (OliveArtSimpleProperty) opt
                        .getOliveArtPropertyById(900);
                final OliveArtSimpleProperty wrapDistRightProp = (OliveArtSimpleProperty) opt
                        .getOliveArtPropertyById(902);

                if (null != wrapDistLeftProp) {
                    // Example: 19050 stored gives 19050 / 12700 * 20 = 30.
                    final WidthProperty wrapDistanceLeft = WidthProperty
                            .create(2, Math
                                    .round(((double) wrapDistLeftProp.getValue())
                                            / 12700.00 * 20.0));

                    wrapTightBuilder.setWrapDistanceLeft(wrapDistanceLeft);
                }

                // Independent of the left side; a missing right distance leaves the left one set.
                if (null != wrapDistRightProp) {
                    final WidthProperty wrapDistanceRight = WidthProperty
                            .create(2, Math
                                    .round(((double) wrapDistRightProp
                                            .getValue()) / 12700.00 * 20.0));

                    wrapTightBuilder.setWrapDistanceRight(wrapDistanceRight);
                }

            }

            // Position steps use the same ids and defaults as the square branch.
            final HorizontalPositionProperty.Builder positionHBuilder = new HorizontalPositionProperty.Builder();
            {

                HorizontalAlignment hAlign = HorizontalAlignment.Absolute;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty hAlignProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(911);
                    if (null != hAlignProp) {
                        hAlign = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getHorizontalAlignment(hAlignProp.getValue());
                    }
                }
                positionHBuilder.setAlign(EnumProperty.create(hAlign));
            }

            {

                HorizontalRelativePositioning hPosRelative = HorizontalRelativePositioning.Column;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty hPosRelProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(912);
                    if (null != hPosRelProp) {
                        hPosRelative = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getHorizontalRelativePositioning(hPosRelProp
                                        .getValue());
                    }
                }
                positionHBuilder.setRelativeFrom(EnumProperty
                        .create(hPosRelative));

            }

            {
                // Left offset from the SPA, not scaled.
                WidthProperty hPos = WidthProperty.create(2,
                        spa.getXaLeft());
                positionHBuilder.setPosOffset(hPos);
            }

            // Horizontal part attached before the vertical builder is created.
            wrapTightBuilder.setPositionH(positionHBuilder.build());

            final VerticalPositionProperty.Builder positionVBuilder = new VerticalPositionProperty.Builder();
            {

                VerticalAlignment vAlign = VerticalAlignment.Absolute;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty vAlignProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(913);
                    if (null != vAlignProp) {
                        vAlign = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getVerticalAlignment(vAlignProp.getValue());
                    }
                }
                positionVBuilder.setAlign(EnumProperty.create(vAlign));
            }

            {

                // Paragraph default for the vertical anchor.
                VerticalRelativePositioning vPosRelative = VerticalRelativePositioning.Paragraph;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty vPosRelProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(914);
                    if (null != vPosRelProp) {
                        vPosRelative = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getVerticalRelativePositioning(vPosRelProp
                                        .getValue());
                    }
                }
                positionVBuilder.setRelativeFrom(EnumProperty
                        .create(vPosRelative));
            }

            {
                // Top offset from the SPA, not scaled.
                WidthProperty vPos = WidthProperty.create(2,
                        spa.getYaTop());
                positionVBuilder.setPosOffset(vPos);
            }
            wrapTightBuilder.setPositionV(positionVBuilder.build());

            // The tight result carries side, at most two distances and both positions.
            return wrapTightBuilder.build();

        } else if (5 == wr) {
            // Through wrapping is filled exactly as tight wrapping: side, left and right
            // distances, then both positions.
            final WrapProperty.WrapThrough.Builder wrapThroughBuilder = new WrapProperty.WrapThrough.Builder();

            {

                final int wrk = spa.getWrk();
                final TextWrappingSide textWrappingSide = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                        .getTextWrappingSide(wrk);
                wrapThroughBuilder.setTextWrappingSide(EnumProperty
                        .create(textWrappingSide));
            }

            // With opt null, the result has a side and positions but no distances.
            if (null != opt) {

                final OliveArtSimpleProperty wrapDistLeftProp = (OliveArtSimpleProperty) opt
                        .getOliveArtPropertyById(900);
                final OliveArtSimpleProperty wrapDistRightProp = (OliveArtSimpleProperty) opt
                        .getOliveArtPropertyById(902);

                // Example: 38100 stored gives 38100 / 12700 * 20 = 60.
                if (null != wrapDistLeftProp) {
                    final WidthProperty wrapDistanceLeft = WidthProperty
                            .create(2, Math
                                    .round(((double) wrapDistLeftProp.getValue())
                                            / 12700.00 * 20.0));

                    wrapThroughBuilder.setWrapDistanceLeft(wrapDistanceLeft);
                }

                if (null != wrapDistRightProp) {
                    final WidthProperty wrapDistanceRight = WidthProperty
                            .create(2, Math
                                    .round(((double) wrapDistRightProp
                                            .getValue()) / 12700.00 * 20.0));

                    wrapThroughBuilder.setWrapDistanceRight(wrapDistanceRight);
                }

            }

            // Same horizontal steps and defaults as every other floating branch.
            final HorizontalPositionProperty.Builder positionHBuilder = new HorizontalPositionProperty.Builder();
            {

                HorizontalAlignment hAlign = HorizontalAlignment.Absolute;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty hAlignProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(911);
                    if (null != hAlignProp) {
                        hAlign = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getHorizontalAlignment(hAlignProp.getValue());
                    }
                }
                positionHBuilder.setAlign(EnumProperty.create(hAlign));
            }

            {

                HorizontalRelativePositioning hPosRelative = HorizontalRelativePositioning.Column;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty hPosRelProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(912);
                    if (null != hPosRelProp) {
                        hPosRelative = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getHorizontalRelativePositioning(hPosRelProp
                                        .getValue());
                    }
                }
                positionHBuilder.setRelativeFrom(EnumProperty
                        .create(hPosRelative));

            }

            {
                // Left offset used unscaled.
                WidthProperty hPos = WidthProperty.create(2,
                        spa.getXaLeft());
                positionHBuilder.setPosOffset(hPos);
            }

            wrapThroughBuilder.setPositionH(positionHBuilder.build());

            final VerticalPositionProperty.Builder positionVBuilder = new VerticalPositionProperty.Builder();
            {

                VerticalAlignment vAlign = VerticalAlignment.Absolute;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty vAlignProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(913);
                    if (null != vAlignProp) {
                        vAlign = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getVerticalAlignment(vAlignProp.getValue());
                    }
                }
                positionVBuilder.setAlign(EnumProperty.create(vAlign));
            }

            {

                // Vertical anchor defaults to Paragraph when id 914 is absent.
                VerticalRelativePositioning vPosRelative = VerticalRelativePositioning.Paragraph;
                if (null != tertiaryOPT) {
                    final OliveArtSimpleProperty vPosRelProp = (OliveArtSimpleProperty) tertiaryOPT
                            .getOliveArtPropertyById(914);
                    if (null != vPosRelProp) {
                        vPosRelative = com.lanrobex.office.wio.convert.doc.DocShapeUtils
                                .getVerticalRelativePositioning(vPosRelProp
                                        .getValue());
                    }
                }
                positionVBuilder.setRelativeFrom(EnumProperty
                        .create(vPosRelative));
            }

            {
                // Top offset used unscaled.
                WidthProperty vPos = WidthProperty.create(2,
                        spa.getYaTop());
                positionVBuilder.setPosOffset(vPos);
            }
            wrapThroughBuilder.setPositionV(positionVBuilder.build());

            // Returned directly; the final else is not reached.
            return wrapThroughBuilder.build();
        } else {
            // Any wr outside 0 to 5, including negative values, falls back to inline instead of
            // failing.
            return new WrapProperty.WrapInline();
        }
    }

}
