/*
 * Converts one drawing shape's property table into a geometry for the word document model. Shape
 * types 0 and 100 are built as a custom freeform geometry, and every other type becomes a named
 * preset with up to eight adjustment values. The freeform route reads three binary arrays (guides,
 * vertices, segments) from the shape's own table, or from a master shape's table when property 769
 * names one, which is found through the importer. Guides are evaluated first, in array order, into
 * a list of doubles. Segment elements are then walked in step with a vertex cursor, and each one
 * drives calls on a FreeformGeometry.Builder. Vertex coordinates that fall in a reserved range are
 * replaced by entries of the guide list. The fields are set once by a constructor and only read
 * afterwards, and getGeometryProperty picks the route.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.office.drawing.common.Freeform;
import com.lanrobex.office.drawing.oliveart.constant.OliveSpt;
import com.lanrobex.office.drawing.oliveart.property.OliveArtProperty;
import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.drawing.util.LittleEndian;
import com.lanrobex.office.wio.convert.ShapeUtils;
import com.lanrobex.office.wio.convert.docx.PathGenerator;
import com.lanrobex.office.wio.docmodel.geometry.IGeometryPropertyFactory;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.wio.util.UnitUtils;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.freeform.Expression;
import com.lanrobex.office.word.geometry.freeform.FreeformGeometry;
import com.lanrobex.office.word.geometry.freeform.LiteralValueExpression;
import com.lanrobex.office.word.geometry.property.CustomGeometryProperty;
import com.lanrobex.office.word.geometry.property.GeometryProperty;
import com.lanrobex.office.word.geometry.property.PresetGeometryProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Holds one shape's inputs and builds its GeometryProperty on demand. No field changes after
 * construction, so getGeometryProperty can be called more than once, and each call rebuilds the
 * result from opt. The public getPresetGeometryProperty and getCustomGeometryProperty take their
 * inputs as parameters, so they also work with values other than the fields.
 */
public class GeometryPropertyFactory implements IGeometryPropertyFactory {

    /**
     * Property table of the shape, queried by numeric id. It may be null. In that case the preset
     * route passes eight null entries to ShapeUtils, and the custom route returns null.
     */
    OliveArtOPT opt;
    /**
     * Only compared against 0 and 100 in getGeometryProperty, to choose between the custom and
     * preset routes.
     */
    short shapeType;
    /**
     * Set only by the second constructor. An instance made with the first constructor passes null
     * to OliveSpt.formatShapeName if it takes the preset route.
     */
    String shapeName;
    /**
     * Set only by the first constructor. It is read only in getFreeformGeometry, and only when the
     * table carries property 769; its oliveArtContent then resolves the master container. A shape
     * with that property therefore needs an instance made by the first constructor.
     */
    DocImporter docImporter;
    /**
     * Shape width, forwarded to ShapeUtils.getAdjustMapForShape for presets. Guide operands 1272,
     * 1276 and 1278 also read it during freeform evaluation.
     */
    WidthProperty widthProp;
    /**
     * Shape height, used the same way as widthProp. Guide operands 1273, 1277 and 1279 read it.
     */
    WidthProperty heightProp;
    /**
     * Consulted only by guide operand 1271 in assignValue. The second constructor leaves it null,
     * and that operand then evaluates to 1271.0.
     */
    WidthProperty lineWidthProp;


    /**
     * Fills every field except shapeName. This form suits shapes on the custom route, including
     * those that refer to a master shape through property 769.
     */
    public GeometryPropertyFactory(OliveArtOPT opt, short shapeType, WidthProperty widthProp,
                                   WidthProperty heightProp,WidthProperty lineWidthProp, DocImporter docImporter) {
        this.opt = opt;
        this.shapeType = shapeType;
        this.widthProp = widthProp;
        this.heightProp = heightProp;
        this.lineWidthProp = lineWidthProp;
        this.docImporter = docImporter;
    }
     /**
      * Fills shapeName for the preset route but leaves docImporter and lineWidthProp null. The
      * custom route still runs with an instance made here, as long as the table has no property
      * 769.
      */
     public GeometryPropertyFactory(OliveArtOPT opt, short shapeType, String shapeName, WidthProperty widthProp,
                                   WidthProperty heightProp) {
        this.opt = opt;
        this.shapeType = shapeType;
        this.shapeName = shapeName;
        this.widthProp = widthProp;
        this.heightProp = heightProp;

    }


    /**
     * Can return null only on the custom route with a null opt. The preset route always constructs
     * a new object.
     */
    @Override
    public GeometryProperty getGeometryProperty() {
        // shape types 0 and 100 are freeform shapes, every other type is a preset
        if(0 == shapeType || 100 == shapeType) {
            return getCustomGeometryProperty(opt, widthProp, heightProp, lineWidthProp, docImporter);
        } else {
            return getPresetGeometryProperty(shapeName,opt, widthProp, heightProp);
        }
    }

    /**
     * Normalises the shape name with OliveSpt.formatShapeName and gathers the adjustment map for
     * that normalised name. The map goes to the two-argument constructor only when it is non-null
     * and has entries. Otherwise the one-argument constructor is used, so an empty or null map is
     * never handed on.
     */
    public PresetGeometryProperty getPresetGeometryProperty(String shapeName,OliveArtOPT opt,
                                                            WidthProperty widthProp, WidthProperty heightProp) {
        PresetGeometryProperty presetGeometryProperty = null;
        String clsShapeName = OliveSpt.formatShapeName(shapeName);
        // The normalised name is what goes to ShapeUtils with the raw values and both size
        // properties. Changing the normalisation changes which map comes back.
        Map<String, Double> adjs = getAdjustValues(opt, clsShapeName, widthProp, heightProp);

        if (adjs != null && !adjs.isEmpty()) {
            presetGeometryProperty = new PresetGeometryProperty(clsShapeName, adjs);
        } else {
            presetGeometryProperty = new PresetGeometryProperty(clsShapeName);
        }
        return presetGeometryProperty;
    }


    /**
     * Collects the properties with ids 327 to 334 into a list of exactly eight entries. Index n
     * holds the value of id 327 + n, or null when that id is absent or opt is null. The list goes
     * to ShapeUtils.getAdjustMapForShape. Nulls are kept in place rather than skipped so positions
     * stay fixed. A table with only 328 set gives [null, v, null, null, null, null, null, null].
     */
    private Map<String, Double> getAdjustValues(OliveArtOPT opt, String clsShapeName,
                                                WidthProperty widthProp, WidthProperty heightProp) {
        // Each lookup repeats the null check on opt, so a null table produces eight null
        // properties instead of throwing.
        OliveArtProperty adjustValue1Prop = opt == null ? null : opt.getOliveArtPropertyById(327);
        OliveArtProperty adjustValue2Prop = opt == null ? null : opt.getOliveArtPropertyById(328);
        OliveArtProperty adjustValue3Prop = opt == null ? null : opt.getOliveArtPropertyById(329);
        OliveArtProperty adjustValue4Prop = opt == null ? null : opt.getOliveArtPropertyById(330);
        OliveArtProperty adjustValue5Prop = opt == null ? null : opt.getOliveArtPropertyById(331);
        OliveArtProperty adjustValue6Prop = opt == null ? null : opt.getOliveArtPropertyById(332);
        OliveArtProperty adjustValue7Prop = opt == null ? null : opt.getOliveArtPropertyById(333);
        OliveArtProperty adjustValue8Prop = opt == null ? null : opt.getOliveArtPropertyById(334);
        List<Double> list = new ArrayList<Double>();
        // The conditional's type is Double, because one branch is null and the other a double. An
        // absent property therefore adds a null element, and a present one adds its getValue
        // widened and boxed.
        list.add(adjustValue1Prop == null ? null : (double) adjustValue1Prop.getValue());
        list.add(adjustValue2Prop == null ? null : (double) adjustValue2Prop.getValue());
        list.add(adjustValue3Prop == null ? null : (double) adjustValue3Prop.getValue());
        list.add(adjustValue4Prop == null ? null : (double) adjustValue4Prop.getValue());
        list.add(adjustValue5Prop == null ? null : (double) adjustValue5Prop.getValue());
        list.add(adjustValue6Prop == null ? null : (double) adjustValue6Prop.getValue());
        list.add(adjustValue7Prop == null ? null : (double) adjustValue7Prop.getValue());
        list.add(adjustValue8Prop == null ? null : (double) adjustValue8Prop.getValue());
        // The result may be null or empty. getPresetGeometryProperty tests both before using it.
        return ShapeUtils.getAdjustMapForShape(clsShapeName, list, widthProp, heightProp);
    }

    /**
     * Builds the coordinate space from properties 320 to 323, which are read as left, top, right
     * and bottom. It then hands origin and size to getFreeformGeometry and wraps any non-null
     * result. Origin is (left, top) and size is (right - left, bottom - top). For left 100, top
     * 50, right 1100, bottom 850 that gives origin (100, 50) and a 1000 by 800 size.
     */
    public CustomGeometryProperty getCustomGeometryProperty(OliveArtOPT opt, WidthProperty widthProp, WidthProperty heightProp,
                                                            WidthProperty lineWidthProp, DocImporter docImporter) {
        OliveArtSimpleProperty geometryLeftProp;
        OliveArtSimpleProperty geometryTopProp;
        OliveArtSimpleProperty geometryRightProp;
        OliveArtSimpleProperty geometryBottomProp;

        // These zeros survive when opt is null, so the 21600 default below applies in that case as
        // well. getFreeformGeometry then returns null anyway.
        double coordOriginX = 0;
        double coordOriginY = 0;
        double coordSizeWidth = 0;
        double coordSizeHeight = 0;

        if (opt != null) {
            // The cast expects any property stored under these ids to be an
            // OliveArtSimpleProperty. Another subtype under one of them would throw
            // ClassCastException here.
            geometryLeftProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(320);

            geometryTopProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(321);
            geometryRightProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(322);
            geometryBottomProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(323);
            // A missing side counts as 0. A table that sets only a right of 500 gets origin 0 and
            // width 500, and its height stays 0.
            double geometryLeft = geometryLeftProp == null ? 0 : geometryLeftProp.getValue();
            double geometryTop = geometryTopProp == null ? 0 : geometryTopProp.getValue();
            double geometryRight = geometryRightProp == null ? 0 : geometryRightProp.getValue();
            double geometryBottom = geometryBottomProp == null ? 0 : geometryBottomProp.getValue();

            coordOriginX = geometryLeft;
            coordOriginY = geometryTop;
            coordSizeWidth = geometryRight - geometryLeft;
            coordSizeHeight = geometryBottom - geometryTop;
        }
        // The default applies only when both spans are zero. A width of 0 with a height of 300
        // keeps those values. The path-size calls in getFreeformGeometry are then skipped, because
        // one span is not positive.
        if (coordSizeWidth == 0 && coordSizeHeight == 0) {
            coordSizeWidth = 21600;
            coordSizeHeight = 21600;
        }
        FreeformGeometry freeGeometry = getFreeformGeometry(opt, coordOriginX, coordOriginY,
                coordSizeWidth, coordSizeHeight, widthProp, heightProp, lineWidthProp, docImporter);
        // freeGeometry is null only when opt is null. A table without vertices or segments still
        // yields a CustomGeometryProperty around a geometry with no paths.
        if(freeGeometry != null) {
            CustomGeometryProperty customGeometryProperty = new CustomGeometryProperty(freeGeometry);
            return customGeometryProperty;
        } else {
            return null;
        }
    }


    /**
     * Walks the segment array with index i and the vertex array with cursor j in step. Each
     * segment element decides how many vertices to consume and which builder command to emit. Some
     * kinds also consume the following segment element as a count or modifier. Coordinates in the
     * reserved guide range are looked up in the guide list. Returns null for a null opt, and a
     * geometry holding only its coordinate size when either array is missing or empty.
     */
    private FreeformGeometry getFreeformGeometry(OliveArtOPT opt, double coordOriginX,
                                                 double coordOriginY, double coordSizeWidth,
                                                 double coordSizeHeight, WidthProperty widthProp,
                                                 WidthProperty heightProp, WidthProperty lineWidthProp,
                                                 DocImporter docImporter) {
        if (opt != null) {
            FreeformGeometry.Builder builder = new FreeformGeometry.Builder();
            // The coordinate size is set before any path exists. It therefore ends up on the
            // geometry even when the arrays below are empty.
            builder.setCoordSize(coordSizeWidth, coordSizeHeight);
            List<Double> guideList = null;
            byte[] verticesInfo = null;
            byte[] segmentsInfo = null;
            // When present, property 769's value is an id whose container supplies the guides,
            // vertices and segments. Adjustment, limit and line-style values still come from this
            // shape's own table.
            OliveArtSimpleProperty shapeMasterProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(769);
            int masterShapeId;
            OliveArtContainer masterSpContainer;
            OliveArtOPT masterOPT;

            if (shapeMasterProp != null) {
                masterShapeId = shapeMasterProp.getValue();
                // docImporter must be non-null on this line, which only the first constructor
                // guarantees.
                masterSpContainer = docImporter.oliveArtContent.getMasterSpContainer(masterShapeId);
                // If no container matches the id, all three arrays stay null and the method
                // returns the size-only geometry. It does not fall back to the shape's own arrays.
                if (masterSpContainer != null) {
                    masterOPT = masterSpContainer.getOPTfromSpContainer();
                    guideList = getGuideList(masterOPT, opt, coordOriginX, coordOriginY, coordSizeWidth,
                            coordSizeHeight, widthProp, heightProp, lineWidthProp);

                    verticesInfo = masterOPT.getVerticesInfo();
                    segmentsInfo = masterOPT.getSegmentsInfo();
                }
            } else {
                // Without a master reference, the same table serves both as the guide source and
                // as the source of adjustment values.
                guideList = getGuideList(opt, opt, coordOriginX, coordOriginY, coordSizeWidth,
                        coordSizeHeight, widthProp, heightProp, lineWidthProp);
                verticesInfo = opt.getVerticesInfo();
                segmentsInfo = opt.getSegmentsInfo();
            }

            // Either array being missing or empty gives a geometry with no paths, even if guides
            // were computed.
            if (verticesInfo == null || verticesInfo.length == 0) {
                return builder.build();
            }
            if (segmentsInfo == null || segmentsInfo.length == 0) {
                return builder.build();
            }

            // Both arrays begin with a 16-bit element count. numPoints bounds the vertex cursor j
            // and numSegments bounds the segment index i.
            int numPoints = (int) LittleEndian.getShort(verticesInfo, 0);
            int numSegments = (int) LittleEndian.getShort(segmentsInfo, 0);
            // restart starts true so the first segment opens a path. Only END sets it back to
            // true, which makes the next pass open a fresh path.
            boolean restart = true;


            // The element width of the vertex array decides how each vertex is decoded: 8 means
            // two 32-bit values, 4 means two 16-bit values. With any other width every coordinate
            // stays 0, though j still advances as usual.
            int elemSizeInVerticesInfo = Freeform.getActualSizeOfElements(verticesInfo);
            // j is shared by every branch and advanced once for each vertex consumed. The segment
            // elements must therefore request vertices in exactly the order they are stored.
            int j = 0;
            // The loop stops as soon as either array is used up. Branches that consume extra
            // segment elements advance i themselves, before the loop's own increment moves to the
            // next element.
            for (int i = 0; i < numSegments && j < numPoints; i++) {
                // Opening a path resets fill to Norm and stroke to true. A NOFILL or NOSTROKE seen
                // in an earlier path therefore does not carry into the new one.
                if (restart) {
                    builder.addPath();
                    builder.setFill(CommonPath.Fill.Norm);
                    builder.setStroke(true);
                    // The path size is set only when both spans are positive. A span of zero, or a
                    // negative one from right being less than left, leaves the path without it.
                    if (coordSizeWidth > 0 && coordSizeHeight > 0) {
                        builder.setPathWidth(coordSizeWidth);
                        builder.setPathHeight(coordSizeHeight);
                    }
                }
                // Compared by content against the Freeform constants in the chain below. An
                // element matching none of them consumes no vertex and emits nothing. Only the
                // tail check after the chain still runs for it.
                byte[] elem = Freeform.getElement(i, segmentsInfo);
                // vertex coordinates in this range are references into the guide list
                int guideStart = (4 == elemSizeInVerticesInfo) ? (int) (short) 0x8000 : 0x80000000;
                // With 4-byte vertices guideStart is (int)(short)0x8000, which is -32768. With
                // 8-byte vertices it is 0x80000000, which is -2147483648. guideEnd is 127 above
                // either, giving 128 slots, the same count as the 0x0400 to 0x047f guide
                // references in assignValue. For 4-byte vertices, a coordinate of -32766 therefore
                // reads guide 2.
                int guideEnd = guideStart + 0x7f;


                // MOVETO consumes one vertex and emits a move to it. No count element follows it
                // in the segment array.
                if (Arrays.equals(elem, Freeform.SEGMENTINFO_MOVETO)) {
                    // The vertex at the current cursor is read and j moves past it, so whichever
                    // branch runs next sees the following vertex.
                    byte[] p = Freeform.getElement(j++, verticesInfo);
                    int x = 0;
                    int y = 0;
                    // Coordinates come from offsets 0 and 4 for 8-byte vertices, or from offsets 0
                    // and 2 for 4-byte ones. The 16-bit reads are widened to int so they compare
                    // directly with the negative guideStart.
                    if(8 == elemSizeInVerticesInfo) {
                        x = LittleEndian.getInt(p, 0);
                        y = LittleEndian.getInt(p, 4);
                    } else if(4 == elemSizeInVerticesInfo) {
                        x = (int) LittleEndian.getShort(p, 0);
                        y = (int) LittleEndian.getShort(p, 2);
                    }

                    double px = 0;
                    double py = 0;
                    // A coordinate inside the reserved range is replaced by the guide it indexes.
                    // If that guide does not exist, the coordinate stays 0 rather than keeping its
                    // raw value. Outside the range, the raw integer is used unchanged.
                    if (guideStart <= x && x <= guideEnd) {
                        if(checkGuildeList(guideList, x - guideStart)) {
                            px = guideList.get(x - guideStart);
                        }
                    } else {
                        px = (double) x;
                    }
                    if (guideStart <= y && y <= guideEnd) {
                        if(checkGuildeList(guideList, y - guideStart)) {
                            py = guideList.get(y - guideStart);
                        }
                    } else {
                        py = (double) y;
                    }


                    Expression ex = new LiteralValueExpression(px);
                    Expression ey = new LiteralValueExpression(py);
                    // Each coordinate is wrapped as a literal. The built geometry carries resolved
                    // numbers, with no formula linking back to the guides.
                    builder.addMoveCommand(ex, ey);
                    restart = false;

                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_ESCAPE)) {
                    // ESCAPE matched as a segment element on its own consumes one vertex and emits
                    // a straight line to it. Unlike the LINETO route, no count element is read.
                    byte[] p = Freeform.getElement(j++, verticesInfo);


                    int x = 0;
                    int y = 0;
                    if(8 == elemSizeInVerticesInfo) {
                        x = LittleEndian.getInt(p, 0);
                        y = LittleEndian.getInt(p, 4);
                    } else if(4 == elemSizeInVerticesInfo) {
                        x = (int) LittleEndian.getShort(p, 0);
                        y = (int) LittleEndian.getShort(p, 2);
                    }
                    double px = 0;
                    double py = 0;

                    if (guideStart <= x && x <= guideEnd) {
                        if(checkGuildeList(guideList, x - guideStart)) {
                            px = guideList.get(x - guideStart);
                        }
                    } else {
                        px =(double)  x;
                    }
                    if (guideStart <= y && y <= guideEnd) {
                        if(checkGuildeList(guideList, y - guideStart)) {
                            py = guideList.get(y - guideStart);
                        }
                    } else {
                        py = (double) y;
                    }

                    Expression ex = new LiteralValueExpression(px);
                    Expression ey = new LiteralValueExpression(py);

                    // No check that a vertex remains is needed here, because the loop condition
                    // guarantees j < numPoints when the iteration starts and only one vertex is
                    // taken.
                    builder.addLineCommand(ex, ey);
                    restart = false;

                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_AL)) {

                    // An arc takes three consecutive vertices. The first gives the centre, the
                    // second the horizontal and vertical half-extents (held in width and height),
                    // and the third the start and sweep angles. The vertex array must hold all
                    // three, since the loop condition only ensured one was left.
                    byte[] p1 = Freeform.getElement(j++, verticesInfo);
                    byte[] p2 = Freeform.getElement(j++, verticesInfo);
                    byte[] p3 = Freeform.getElement(j++, verticesInfo);


                    int x1 = 0;
                    int y1 = 0;
                    int x2 = 0;
                    int y2 = 0;
                    int x3 = 0;
                    int y3 = 0;


                    if(8 == elemSizeInVerticesInfo) {
                        x1 = LittleEndian.getInt(p1, 0);
                        y1 = LittleEndian.getInt(p1, 4);
                        x2 = LittleEndian.getInt(p2, 0);
                        y2 = LittleEndian.getInt(p2, 4);
                        x3 = LittleEndian.getInt(p3, 0);
                        y3 = LittleEndian.getInt(p3, 4);

                    } else if(4 == elemSizeInVerticesInfo) {
                        x1 = (int) LittleEndian.getShort(p1, 0);
                        y1 = (int) LittleEndian.getShort(p1, 2);
                        x2 = (int) LittleEndian.getShort(p2, 0);
                        y2 = (int) LittleEndian.getShort(p2, 2);
                        x3 = (int) LittleEndian.getShort(p3, 0);
                        y3 = (int) LittleEndian.getShort(p3, 2);
                    }



                    double centerX = 0;
                    double centerY = 0;
                    double width = 0;
                    double height = 0;
                    double startAngle = 0;
                    double sweepAngle = 0;


                    // Each of the six values resolves on its own. A centre can come from guides
                    // while the half-extents are literal, and a missing guide zeroes only that one
                    // value.
                    if (guideStart <= x1 && x1 <= guideEnd) {
                        if(checkGuildeList(guideList, x1 - guideStart)) {
                            centerX = guideList.get(x1 - guideStart);
                        }
                    } else {
                        centerX =(double)  x1;
                    }
                    if (guideStart <= y1 && y1 <= guideEnd) {
                        if(checkGuildeList(guideList, y1 - guideStart)) {
                            centerY = guideList.get(y1 - guideStart);
                        }
                    } else {
                        centerY = (double) y1;
                    }
                    if (guideStart <= x2 && x2 <= guideEnd) {
                        if(checkGuildeList(guideList, x2 - guideStart)) {
                            width = guideList.get(x2 - guideStart);
                        }
                    } else {
                        width = (double) x2;
                    }
                    if (guideStart <= y2 && y2 <= guideEnd) {
                        if(checkGuildeList(guideList, y2 - guideStart)) {
                            height = guideList.get(y2 - guideStart);
                        }
                    } else {
                        height = (double) y2;
                    }
                    if (guideStart <= x3 && x3 <= guideEnd) {
                        if(checkGuildeList(guideList, x3 - guideStart)) {
                            startAngle = guideList.get(x3 - guideStart);
                        }
                    } else {
                        startAngle =(double)  x3;
                    }
                    if (guideStart <= y3 && y3 <= guideEnd) {
                        if(checkGuildeList(guideList, y3 - guideStart)) {
                            sweepAngle = guideList.get(y3 - guideStart);
                        }
                    } else {
                        sweepAngle = (double) y3;
                    }

                    // Dividing by 65536 and then taking the remainder by 360 turns the raw angles
                    // into degrees strictly between -360 and 360. A raw start of 5898240 becomes
                    // 90. Java's % keeps the sign of the dividend, so -5898240 becomes -90.
                    startAngle /= 65536;
                    sweepAngle /= 65536;
                    startAngle %= 360;
                    sweepAngle %= 360;


                    // The centre and half-extents become the bounding rectangle of the ellipse. A
                    // centre of (100, 200) with half-extents 40 and 30 gives x 60, y 170, w 80, h
                    // 60.
                    double x = centerX - width;
                    double y = centerY - height;
                    double w = width * 2;
                    double h = height * 2;
                    // Both angles are mirrored: the start is counted back from 360 and the sweep
                    // is negated. A start of 90 with a sweep of 45 becomes 270 and -45.
                    double stAng = 360 - startAngle;
                    double swAng = -sweepAngle;

                    if(swAng == -360.0) {
                        swAng = -359.985;
                    } else if(swAng == 360.0) {
                        swAng = 359.985;
                    }



                    Expression expX = new LiteralValueExpression(x);
                    Expression expY = new LiteralValueExpression(y);
                    Expression expW = new LiteralValueExpression(w);
                    Expression expH = new LiteralValueExpression(h);
                    // Angles are passed in 60000ths of a degree, so 270 becomes 16200000 and -45
                    // becomes -2700000.
                    Expression expStart = new LiteralValueExpression(stAng * 60000);
                    Expression expSweep = new LiteralValueExpression(swAng * 60000);


                    // addRectArcCommand receives the rectangle and the converted angles, all as
                    // literals.
                    builder.addRectArcCommand(expX, expY, expW, expH, expStart, expSweep);

                    restart = false;

                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_QUADTO)) {
                    // QUADTO consumes two vertices and passes them, in stored order, to
                    // addQuadBezCommand. No count element is read.
                    byte[] p1 = Freeform.getElement(j++, verticesInfo);
                    byte[] p2 = Freeform.getElement(j++, verticesInfo);


                    int x1 = 0;
                    int y1 = 0;
                    int x2 = 0;
                    int y2 = 0;


                    if(8 == elemSizeInVerticesInfo) {
                        x1 = LittleEndian.getInt(p1, 0);
                        y1 = LittleEndian.getInt(p1, 4);
                        x2 = LittleEndian.getInt(p2, 0);
                        y2 = LittleEndian.getInt(p2, 4);
                    } else if(4 == elemSizeInVerticesInfo) {
                        x1 = (int) LittleEndian.getShort(p1, 0);
                        y1 = (int) LittleEndian.getShort(p1, 2);
                        x2 = (int) LittleEndian.getShort(p2, 0);
                        y2 = (int) LittleEndian.getShort(p2, 2);
                    }



                    double px1 = 0;
                    double py1 = 0;
                    double px2 = 0;
                    double py2 = 0;


                    if (guideStart <= x1 && x1 <= guideEnd) {
                        if(checkGuildeList(guideList, x1 - guideStart)) {
                            px1 = guideList.get(x1 - guideStart);
                        }
                    } else {
                        px1 = (double) x1;
                    }
                    if (guideStart <= y1 && y1 <= guideEnd) {
                        if(checkGuildeList(guideList, y1 - guideStart)) {
                            py1 = guideList.get(y1 - guideStart);
                        }
                    } else {
                        py1 = (double) y1;
                    }
                    if (guideStart <= x2 && x2 <= guideEnd) {
                        if(checkGuildeList(guideList, x2 - guideStart)) {
                            px2 = guideList.get(x2 - guideStart);
                        }
                    } else {
                        px2 = (double) x2;
                    }
                    if (guideStart <= y2 && y2 <= guideEnd) {
                        if(checkGuildeList(guideList, y2 - guideStart)) {
                            py2 = guideList.get(y2 - guideStart);
                        }
                    } else {
                        py2 = (double) y2;
                    }



                    Expression ex1 = new LiteralValueExpression(px1);
                    Expression ey1 = new LiteralValueExpression(py1);
                    Expression ex2 = new LiteralValueExpression(px2);
                    Expression ey2 = new LiteralValueExpression(py2);


                    // restart is cleared after every drawing command. Consecutive commands
                    // therefore share the path opened at the last restart until an END appears.
                    builder.addQuadBezCommand(ex1, ey1, ex2, ey2);

                    restart = false;

                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_CUBICTO)) {
                    // CUBICTO also consumes the next segment element, which holds the number of
                    // curves that follow. Each curve takes three vertices.
                    i++;
                    byte[] pnext = Freeform.getElement(i, segmentsInfo);
                    int pathInfo = LittleEndian.getUShort(pnext);
                    // Only the low 13 bits count, so a stored value of 0x2005 gives 5 curves and
                    // consumes 15 vertices.
                    int cubicBezNum = pathInfo & 0x1fff;

                    // The test is n != cubicBezNum. A count of 0 emits nothing, but the count
                    // element has still been consumed.
                    for (int n = 0; n != cubicBezNum; n++) {

                        // Three vertices are read per curve with j advancing each time. The
                        // segment array must not promise more curves than there are vertex triples
                        // left.
                        byte[] p1 = Freeform.getElement(j++, verticesInfo);
                        byte[] p2 = Freeform.getElement(j++, verticesInfo);
                        byte[] p3 = Freeform.getElement(j++, verticesInfo);


                        int x1 = 0;
                        int y1 = 0;
                        int x2 = 0;
                        int y2 = 0;
                        int x3 = 0;
                        int y3 = 0;

                        if(8 == elemSizeInVerticesInfo) {
                            x1 = LittleEndian.getInt(p1, 0);
                            y1 = LittleEndian.getInt(p1, 4);
                            x2 = LittleEndian.getInt(p2, 0);
                            y2 = LittleEndian.getInt(p2, 4);
                            x3 = LittleEndian.getInt(p3, 0);
                            y3 = LittleEndian.getInt(p3, 4);
                        } else if(4 == elemSizeInVerticesInfo) {
                            x1 = (int) LittleEndian.getShort(p1, 0);
                            y1 = (int) LittleEndian.getShort(p1, 2);
                            x2 = (int) LittleEndian.getShort(p2, 0);
                            y2 = (int) LittleEndian.getShort(p2, 2);
                            x3 = (int) LittleEndian.getShort(p3, 0);
                            y3 = (int) LittleEndian.getShort(p3, 2);
                        }



                        double px1 = 0;
                        double py1 = 0;
                        double px2 = 0;
                        double py2 = 0;
                        double px3 = 0;
                        double py3 = 0;


                        if (guideStart <= x1 && x1 <= guideEnd) {
                            if(checkGuildeList(guideList, x1 - guideStart)) {
                                px1 = guideList.get(x1 - guideStart);
                            }
                        } else {
                            px1 = (double) x1;
                        }
                        if (guideStart <= y1 && y1 <= guideEnd) {
                            if(checkGuildeList(guideList, y1 - guideStart)) {
                                py1 = guideList.get(y1 - guideStart);
                            }
                        } else {
                            py1 = (double) y1;
                        }
                        if (guideStart <= x2 && x2 <= guideEnd) {
                            if(checkGuildeList(guideList, x2 - guideStart)) {
                                px2 = guideList.get(x2 - guideStart);
                            }
                        } else {
                            px2 = (double) x2;
                        }
                        if (guideStart <= y2 && y2 <= guideEnd) {
                            if(checkGuildeList(guideList, y2 - guideStart)) {
                                py2 = guideList.get(y2 - guideStart);
                            }
                        } else {
                            py2 = (double) y2;
                        }
                        if (guideStart <= x3 && x3 <= guideEnd) {
                            if(checkGuildeList(guideList, x3 - guideStart)) {
                                px3 = guideList.get(x3 - guideStart);
                            }
                        } else {
                            px3 = (double) x3;
                        }
                        if (guideStart <= y3 && y3 <= guideEnd) {
                            if(checkGuildeList(guideList, y3 - guideStart)) {
                                py3 = guideList.get(y3 - guideStart);
                            }
                        } else {
                            py3 = (double) y3;
                        }


                        Expression ex1 = new LiteralValueExpression(px1);
                        Expression ey1 = new LiteralValueExpression(py1);
                        Expression ex2 = new LiteralValueExpression(px2);
                        Expression ey2 = new LiteralValueExpression(py2);
                        Expression ex3 = new LiteralValueExpression(px3);
                        Expression ey3 = new LiteralValueExpression(py3);


                        // The three points go to addCubicBez in vertex order. The vertex array
                        // must store them in the order that method expects.
                        builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                    }


                    restart = false;

                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_ESCAPE2)) {
                    // ESCAPE2 standing on its own emits exactly one cubic curve from the next
                    // three vertices, with no count element.
                    byte[] p1 = Freeform.getElement(j++, verticesInfo);
                    byte[] p2 = Freeform.getElement(j++, verticesInfo);
                    byte[] p3 = Freeform.getElement(j++, verticesInfo);


                    int x1 = 0;
                    int y1 = 0;
                    int x2 = 0;
                    int y2 = 0;
                    int x3 = 0;
                    int y3 = 0;

                    if(8 == elemSizeInVerticesInfo) {
                        x1 = LittleEndian.getInt(p1, 0);
                        y1 = LittleEndian.getInt(p1, 4);
                        x2 = LittleEndian.getInt(p2, 0);
                        y2 = LittleEndian.getInt(p2, 4);
                        x3 = LittleEndian.getInt(p3, 0);
                        y3 = LittleEndian.getInt(p3, 4);

                    } else if(4 == elemSizeInVerticesInfo) {
                        x1 = (int) LittleEndian.getShort(p1, 0);
                        y1 = (int) LittleEndian.getShort(p1, 2);
                        x2 = (int) LittleEndian.getShort(p2, 0);
                        y2 = (int) LittleEndian.getShort(p2, 2);
                        x3 = (int) LittleEndian.getShort(p3, 0);
                        y3 = (int) LittleEndian.getShort(p3, 2);
                    }


                    double px1 = 0;
                    double py1 = 0;
                    double px2 = 0;
                    double py2 = 0;
                    double px3 = 0;
                    double py3 = 0;


                    if (guideStart <= x1 && x1 <= guideEnd) {
                        if(checkGuildeList(guideList, x1 - guideStart)) {
                            px1 = guideList.get(x1 - guideStart);
                        }
                    } else {
                        px1 = (double) x1;
                    }
                    if (guideStart <= y1 && y1 <= guideEnd) {
                        if(checkGuildeList(guideList, y1 - guideStart)) {
                            py1 = guideList.get(y1 - guideStart);
                        }
                    } else {
                        py1 = (double) y1;
                    }
                    if (guideStart <= x2 && x2 <= guideEnd) {
                        if(checkGuildeList(guideList, x2 - guideStart)) {
                            px2 = guideList.get(x2 - guideStart);
                        }
                    } else {
                        px2 = (double) x2;
                    }
                    if (guideStart <= y2 && y2 <= guideEnd) {
                        if(checkGuildeList(guideList, y2 - guideStart)) {
                            py2 = guideList.get(y2 - guideStart);
                        }
                    } else {
                        py2 = (double) y2;
                    }
                    if (guideStart <= x3 && x3 <= guideEnd) {
                        if(checkGuildeList(guideList, x3 - guideStart)) {
                            px3 = guideList.get(x3 - guideStart);
                        }
                    } else {
                        px3 = (double) x3;
                    }
                    if (guideStart <= y3 && y3 <= guideEnd) {
                        if(checkGuildeList(guideList, y3 - guideStart)) {
                            py3 = guideList.get(y3 - guideStart);
                        }
                    } else {
                        py3 = (double) y3;
                    }


                    Expression ex1 = new LiteralValueExpression(px1);
                    Expression ey1 = new LiteralValueExpression(py1);
                    Expression ex2 = new LiteralValueExpression(px2);
                    Expression ey2 = new LiteralValueExpression(py2);
                    Expression ex3 = new LiteralValueExpression(px3);
                    Expression ey3 = new LiteralValueExpression(py3);


                    // One curve per ESCAPE2 element. Runs of curves come only from the counted
                    // branches.
                    builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);


                    restart = false;

                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_CUBICTO3)) {
                    // CUBICTO3 always consumes the next segment element. What that element is
                    // decides between a single curve and a counted run.
                    i++;
                    byte[] pnext = Freeform.getElement(i, segmentsInfo);
                    // When the next element is ESCAPE2, it only selects this case: one curve from
                    // three vertices, with i left on the ESCAPE2 element.
                    if (Arrays.equals(pnext, Freeform.SEGMENTINFO_ESCAPE2)) {

                        byte[] p1 = Freeform.getElement(j++, verticesInfo);
                        byte[] p2 = Freeform.getElement(j++, verticesInfo);
                        byte[] p3 = Freeform.getElement(j++, verticesInfo);


                        int x1 = 0;
                        int y1 = 0;
                        int x2 = 0;
                        int y2 = 0;
                        int x3 = 0;
                        int y3 = 0;


                        if(8 == elemSizeInVerticesInfo) {
                            x1 = LittleEndian.getInt(p1, 0);
                            y1 = LittleEndian.getInt(p1, 4);
                            x2 = LittleEndian.getInt(p2, 0);
                            y2 = LittleEndian.getInt(p2, 4);
                            x3 = LittleEndian.getInt(p3, 0);
                            y3 = LittleEndian.getInt(p3, 4);
                        } else if(4 == elemSizeInVerticesInfo) {
                            x1 = (int) LittleEndian.getShort(p1, 0);
                            y1 = (int) LittleEndian.getShort(p1, 2);
                            x2 = (int) LittleEndian.getShort(p2, 0);
                            y2 = (int) LittleEndian.getShort(p2, 2);
                            x3 = (int) LittleEndian.getShort(p3, 0);
                            y3 = (int) LittleEndian.getShort(p3, 2);
                        }


                        double px1 = 0;
                        double py1 = 0;
                        double px2 = 0;
                        double py2 = 0;
                        double px3 = 0;
                        double py3 = 0;


                        if (guideStart <= x1 && x1 <= guideEnd) {
                            if(checkGuildeList(guideList, x1 - guideStart)) {
                                px1 = guideList.get(x1 - guideStart);
                            }
                        } else {
                            px1 = (double) x1;
                        }
                        if (guideStart <= y1 && y1 <= guideEnd) {
                            if(checkGuildeList(guideList, y1 - guideStart)) {
                                py1 = guideList.get(y1 - guideStart);
                            }
                        } else {
                            py1 = (double) y1;
                        }
                        if (guideStart <= x2 && x2 <= guideEnd) {
                            if(checkGuildeList(guideList, x2 - guideStart)) {
                                px2 = guideList.get(x2 - guideStart);
                            }
                        } else {
                            px2 = (double) x2;
                        }
                        if (guideStart <= y2 && y2 <= guideEnd) {
                            if(checkGuildeList(guideList, y2 - guideStart)) {
                                py2 = guideList.get(y2 - guideStart);
                            }
                        } else {
                            py2 = (double) y2;
                        }
                        if (guideStart <= x3 && x3 <= guideEnd) {
                            if(checkGuildeList(guideList, x3 - guideStart)) {
                                px3 = guideList.get(x3 - guideStart);
                            }
                        } else {
                            px3 = (double) x3;
                        }
                        if (guideStart <= y3 && y3 <= guideEnd) {
                            if(checkGuildeList(guideList, y3 - guideStart)) {
                                py3 = guideList.get(y3 - guideStart);
                            }
                        } else {
                            py3 = (double) y3;
                        }


                        Expression ex1 = new LiteralValueExpression(px1);
                        Expression ey1 = new LiteralValueExpression(py1);
                        Expression ex2 = new LiteralValueExpression(px2);
                        Expression ey2 = new LiteralValueExpression(py2);
                        Expression ex3 = new LiteralValueExpression(px3);
                        Expression ey3 = new LiteralValueExpression(py3);


                        // This single curve reads no count. The ESCAPE2 element just consumed
                        // supplies nothing but the choice of branch.
                        builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                    } else {
                        // Otherwise the element after pnext is looked at before it is consumed. If
                        // it is CUBICTO3 or CUBICTO4 it is skipped, and the curves are then
                        // counted from pnext.
                        byte[] pnext2 = Freeform.getElement(i + 1, segmentsInfo);
                        if (Arrays.equals(pnext2, Freeform.SEGMENTINFO_CUBICTO3)
                                || Arrays.equals(pnext2, Freeform.SEGMENTINFO_CUBICTO4)) {
                            i++;
                            // The count comes from pnext, the element right after CUBICTO3, not
                            // from the element just skipped. A value of 0x2002 gives 2 curves and
                            // 6 vertices.
                            int pathInfo = LittleEndian.getUShort(pnext);
                            int cubicBezNum = pathInfo & 0x1fff;

                            for (int n = 0; n != cubicBezNum; n++) {

                                byte[] p1 = Freeform.getElement(j++, verticesInfo);
                                byte[] p2 = Freeform.getElement(j++, verticesInfo);
                                byte[] p3 = Freeform.getElement(j++, verticesInfo);


                                int x1 = 0;
                                int y1 = 0;
                                int x2 = 0;
                                int y2 = 0;
                                int x3 = 0;
                                int y3 = 0;

                                if(8 == elemSizeInVerticesInfo) {
                                    x1 = LittleEndian.getInt(p1, 0);
                                    y1 = LittleEndian.getInt(p1, 4);
                                    x2 = LittleEndian.getInt(p2, 0);
                                    y2 = LittleEndian.getInt(p2, 4);
                                    x3 = LittleEndian.getInt(p3, 0);
                                    y3 = LittleEndian.getInt(p3, 4);
                                } else if(4 == elemSizeInVerticesInfo) {
                                    x1 = (int) LittleEndian.getShort(p1, 0);
                                    y1 = (int) LittleEndian.getShort(p1, 2);
                                    x2 = (int) LittleEndian.getShort(p2, 0);
                                    y2 = (int) LittleEndian.getShort(p2, 2);
                                    x3 = (int) LittleEndian.getShort(p3, 0);
                                    y3 = (int) LittleEndian.getShort(p3, 2);
                                }


                                double px1 = 0;
                                double py1 = 0;
                                double px2 = 0;
                                double py2 = 0;
                                double px3 = 0;
                                double py3 = 0;


                                if (guideStart <= x1 && x1 <= guideEnd) {
                                    if(checkGuildeList(guideList, x1 - guideStart)) {
                                        px1 = guideList.get(x1 - guideStart);
                                    }
                                } else {
                                    px1 = (double) x1;
                                }
                                if (guideStart <= y1 && y1 <= guideEnd) {
                                    if(checkGuildeList(guideList, y1 - guideStart)) {
                                        py1 = guideList.get(y1 - guideStart);
                                    }
                                } else {
                                    py1 = (double) y1;
                                }
                                if (guideStart <= x2 && x2 <= guideEnd) {
                                    if(checkGuildeList(guideList, x2 - guideStart)) {
                                        px2 = guideList.get(x2 - guideStart);
                                    }
                                } else {
                                    px2 = (double) x2;
                                }
                                if (guideStart <= y2 && y2 <= guideEnd) {
                                    if(checkGuildeList(guideList, y2 - guideStart)) {
                                        py2 = guideList.get(y2 - guideStart);
                                    }
                                } else {
                                    py2 = (double) y2;
                                }
                                if (guideStart <= x3 && x3 <= guideEnd) {
                                    if(checkGuildeList(guideList, x3 - guideStart)) {
                                        px3 = guideList.get(x3 - guideStart);
                                    }
                                } else {
                                    px3 = (double) x3;
                                }
                                if (guideStart <= y3 && y3 <= guideEnd) {
                                    if(checkGuildeList(guideList, y3 - guideStart)) {
                                        py3 = guideList.get(y3 - guideStart);
                                    }
                                } else {
                                    py3 = (double) y3;
                                }


                                Expression ex1 = new LiteralValueExpression(px1);
                                Expression ey1 = new LiteralValueExpression(py1);
                                Expression ex2 = new LiteralValueExpression(px2);
                                Expression ey2 = new LiteralValueExpression(py2);
                                Expression ex3 = new LiteralValueExpression(px3);
                                Expression ey3 = new LiteralValueExpression(py3);


                                // Each curve in the run resolves its six coordinates
                                // independently, so guide references may be mixed with literal
                                // values within one curve.
                                builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                            }
                        } else {
                            // i is advanced here too. Whatever element followed pnext is passed
                            // over before the curves are read using pnext's count.
                            i++;
                            // Same 13-bit count from pnext as the branch above. Both outcomes
                            // consume two segment elements after CUBICTO3 and read the same number
                            // of vertices.
                            int pathInfo = LittleEndian.getUShort(pnext);
                            int cubicBezNum = pathInfo & 0x1fff;

                            for (int n = 0; n != cubicBezNum; n++) {

                                byte[] p1 = Freeform.getElement(j++, verticesInfo);
                                byte[] p2 = Freeform.getElement(j++, verticesInfo);
                                byte[] p3 = Freeform.getElement(j++, verticesInfo);


                                int x1 = 0;
                                int y1 = 0;
                                int x2 = 0;
                                int y2 = 0;
                                int x3 = 0;
                                int y3 = 0;

                                if(8 == elemSizeInVerticesInfo) {
                                    x1 = LittleEndian.getInt(p1, 0);
                                    y1 = LittleEndian.getInt(p1, 4);
                                    x2 = LittleEndian.getInt(p2, 0);
                                    y2 = LittleEndian.getInt(p2, 4);
                                    x3 = LittleEndian.getInt(p3, 0);
                                    y3 = LittleEndian.getInt(p3, 4);
                                } else if(4 == elemSizeInVerticesInfo) {
                                    x1 = (int) LittleEndian.getShort(p1, 0);
                                    y1 = (int) LittleEndian.getShort(p1, 2);
                                    x2 = (int) LittleEndian.getShort(p2, 0);
                                    y2 = (int) LittleEndian.getShort(p2, 2);
                                    x3 = (int) LittleEndian.getShort(p3, 0);
                                    y3 = (int) LittleEndian.getShort(p3, 2);
                                }


                                double px1 = 0;
                                double py1 = 0;
                                double px2 = 0;
                                double py2 = 0;
                                double px3 = 0;
                                double py3 = 0;


                                if (guideStart <= x1 && x1 <= guideEnd) {
                                    if(checkGuildeList(guideList, x1 - guideStart)) {
                                        px1 = guideList.get(x1 - guideStart);
                                    }
                                } else {
                                    px1 = (double) x1;
                                }
                                if (guideStart <= y1 && y1 <= guideEnd) {
                                    if(checkGuildeList(guideList, y1 - guideStart)) {
                                        py1 = guideList.get(y1 - guideStart);
                                    }
                                } else {
                                    py1 = (double) y1;
                                }
                                if (guideStart <= x2 && x2 <= guideEnd) {
                                    if(checkGuildeList(guideList, x2 - guideStart)) {
                                        px2 = guideList.get(x2 - guideStart);
                                    }
                                } else {
                                    px2 = (double) x2;
                                }
                                if (guideStart <= y2 && y2 <= guideEnd) {
                                    if(checkGuildeList(guideList, y2 - guideStart)) {
                                        py2 = guideList.get(y2 - guideStart);
                                    }
                                } else {
                                    py2 = (double) y2;
                                }
                                if (guideStart <= x3 && x3 <= guideEnd) {
                                    if(checkGuildeList(guideList, x3 - guideStart)) {
                                        px3 = guideList.get(x3 - guideStart);
                                    }
                                } else {
                                    px3 = (double) x3;
                                }
                                if (guideStart <= y3 && y3 <= guideEnd) {
                                    if(checkGuildeList(guideList, y3 - guideStart)) {
                                        py3 = guideList.get(y3 - guideStart);
                                    }
                                } else {
                                    py3 = (double) y3;
                                }


                                Expression ex1 = new LiteralValueExpression(px1);
                                Expression ey1 = new LiteralValueExpression(py1);
                                Expression ex2 = new LiteralValueExpression(px2);
                                Expression ey2 = new LiteralValueExpression(py2);
                                Expression ex3 = new LiteralValueExpression(px3);
                                Expression ey3 = new LiteralValueExpression(py3);


                                builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                            }
                        }
                    }

                    // Every CUBICTO3 outcome clears restart, even when a zero count emitted no
                    // curve.
                    restart = false;
                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_LINETO)
                        || Arrays.equals(elem, Freeform.SEGMENTINFO_CUBICTO5)
                        || Arrays.equals(elem, Freeform.SEGMENTINFO_CUBICTO2)) {
                    // LINETO, CUBICTO5 and CUBICTO2 all land here. Each consumes the next segment
                    // element and acts on it as a single line, a path modifier, or a count of
                    // lines.
                    i++;
                    byte[] pnext = Freeform.getElement(i, segmentsInfo);

                    // When the next element is ESCAPE, one line is drawn to the next vertex, but
                    // only if one remains. A trailing ESCAPE with no vertex left just clears
                    // restart.
                    if (Arrays.equals(pnext, Freeform.SEGMENTINFO_ESCAPE)) {
                        if (j + 1 <= numPoints) {
                            byte[] p = Freeform.getElement(j++, verticesInfo);

                            int x = 0;
                            int y = 0;
                            if(8 == elemSizeInVerticesInfo) {
                                x = LittleEndian.getInt(p, 0);
                                y = LittleEndian.getInt(p, 4);
                            } else if(4 == elemSizeInVerticesInfo) {
                                x = (int) LittleEndian.getShort(p, 0);
                                y = (int) LittleEndian.getShort(p, 2);
                            }
                            double px = 0;
                            double py = 0;


                            if (guideStart <= x && x <= guideEnd) {
                                if(checkGuildeList(guideList, x - guideStart)) {
                                    px = guideList.get(x - guideStart);
                                }
                            } else {
                                px = (double) x;
                            }
                            if (guideStart <= y && y <= guideEnd) {
                                if(checkGuildeList(guideList, y - guideStart)) {
                                    py = guideList.get(y - guideStart);
                                }
                            } else {
                                py = (double) y;
                            }


                            Expression ex = new LiteralValueExpression(px);
                            Expression ey = new LiteralValueExpression(py);


                            // Like the standalone ESCAPE branch, this emits a straight line to a
                            // single literal point.
                            builder.addLineCommand(ex, ey);
                        }
                        restart = false;
                    } else if (Arrays.equals(pnext, Freeform.SEGMENTINFO_CLOSE)) {
                        // When the element after LINETO is CLOSE or one of the modifiers below, it
                        // has the same effect as when it stands alone later in the chain.
                        builder.addCloseCommand();
                        restart = false;
                    } else if (Arrays.equals(pnext, Freeform.SEGMENTINFO_END)) {
                        // END here leaves the builder untouched. It only makes the next pass open
                        // a new path with fill and stroke reset.
                        restart = true;
                    } else if (Arrays.equals(pnext, Freeform.SEGMENTINFO_NOFILL)) {
                        builder.setFill(CommonPath.Fill.None);
                        restart = false;
                    } else if (Arrays.equals(pnext, Freeform.SEGMENTINFO_NOSTROKE)) {
                        builder.setStroke(false);
                        restart = false;
                    } else {
                        // Any other next element is treated as a line count only when its second
                        // byte is zero. With a nonzero second byte nothing is drawn, but the
                        // element is still consumed and restart cleared.
                        if (pnext[1] == 0) {
                            int pathInfo = LittleEndian.getUShort(pnext);
                            // Only the low 13 bits count, so a stored 3 draws three lines through
                            // the next three vertices. A count of 0 draws nothing.
                            int lineToNum = pathInfo & 0x1fff;
                            for (int n = 0; n != lineToNum; n++) {
                                byte[] p = Freeform.getElement(j++, verticesInfo);

                                int x = 0;
                                int y = 0;
                                // Each counted line reads one vertex at j. The segment array must
                                // not promise more lines than there are vertices left, because
                                // numPoints is only checked again at the next pass of the outer
                                // loop.
                                if(8 == elemSizeInVerticesInfo) {
                                    x = LittleEndian.getInt(p, 0);
                                    y = LittleEndian.getInt(p, 4);
                                } else if(4 == elemSizeInVerticesInfo) {
                                    x = (int) LittleEndian.getShort(p, 0);
                                    y = (int) LittleEndian.getShort(p, 2);
                                }

                                double px = 0;
                                double py = 0;


                                // A guide reference in a counted line resolves exactly as in
                                // MOVETO. A missing guide gives 0 for that coordinate only.
                                if (guideStart <= x && x <= guideEnd) {
                                    if(checkGuildeList(guideList, x - guideStart)) {
                                        px = guideList.get(x - guideStart);
                                    }
                                } else {
                                    px = (double) x;
                                }
                                if (guideStart <= y && y <= guideEnd) {
                                    if(checkGuildeList(guideList, y - guideStart)) {
                                        py = guideList.get(y - guideStart);
                                    }
                                } else {
                                    py = (double) y;
                                }


                                Expression ex = new LiteralValueExpression(px);
                                Expression ey = new LiteralValueExpression(py);


                                builder.addLineCommand(ex, ey);
                            }
                        }
                        restart = false;
                    }
                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_CLOSE)) {
                    // CLOSE on its own closes the current subpath and consumes no vertex.
                    builder.addCloseCommand();
                    restart = false;
                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_END)) {
                    // END on its own consumes no vertex. The next pass opens a new path with fill
                    // reset to Norm and stroke to true.
                    restart = true;
                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_NOFILL)) {
                    // NOFILL and NOSTROKE change the builder's fill or stroke for the current
                    // path. The change lasts until the next path is opened.
                    builder.setFill(CommonPath.Fill.None);
                    restart = false;
                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_NOSTROKE)) {
                    builder.setStroke(false);
                    restart = false;
                }
                // Once every vertex is used but segment elements remain, the rest of the array is
                // scanned for the four modifiers only. A CLOSE, NOFILL, NOSTROKE or END after the
                // last vertex therefore still takes effect. The outer loop then ends because j
                // equals numPoints.
                if (i < numSegments && j == numPoints) {
                    // i is moved past the element just handled before the scan. Elements other
                    // than the four modifiers are ignored in the scan, and an END there opens no
                    // new path because the loop is already finishing.
                    i++;
                    for (int n = i; n < numSegments; n++) {
                        elem = Freeform.getElement(n, segmentsInfo);
                        if (Arrays.equals(elem, Freeform.SEGMENTINFO_NOFILL)) {
                            builder.setFill(CommonPath.Fill.None);
                            restart = false;
                        } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_NOSTROKE)) {
                            builder.setStroke(false);
                            restart = false;
                        } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_CLOSE)) {
                            builder.addCloseCommand();
                            restart = false;
                        } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_END)) {
                            restart = true;
                        }
                    }
                }

            }


            // build() is called once after all segments. With numSegments or numPoints at 0 no
            // path is opened, and the geometry has only its coordinate size.
            return builder.build();
        }

        // Only a null opt reaches this line.
        return null;
    }
    /**
     * Bounds check run before every guide lookup. It is true only for a non-null, non-empty list
     * and an index from 0 to size - 1. On false, a vertex coordinate stays 0, while assignValue
     * falls through to its raw operand.
     */
    private boolean checkGuildeList(List<Double> guideList, int guideIndex) {
        if(guideList != null && !guideList.isEmpty()
                && (guideIndex >= 0 && guideIndex <= (guideList.size() - 1))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Evaluates masterOPT's guide formulas in order into a list of doubles. Adjustment, limit and
     * line-style operands come from shapeOPT, and the coordinate box and size properties feed the
     * geometry operands. The result is never null: when masterOPT is null or has no guide array,
     * an empty list comes back.
     */
    private List<Double> getGuideList(OliveArtOPT masterOPT, OliveArtOPT shapeOPT,
                                      double coordOriginX, double coordOriginY,
                                      double coordSizeWidth, double coordSizeHeight,
                                      WidthProperty widthProp, WidthProperty heightProp,
                                      WidthProperty lineWidthProp) {
        List<Double> guideList = new ArrayList<Double>();
        if (masterOPT != null) {
            byte[] guidesInfo = masterOPT.getGuidesInfo();
            if (guidesInfo != null && guidesInfo.length > 0) {

                // Slot n holds the property with id 327 + n from shapeOPT, or null when that id is
                // absent. assignValue indexes slots 0 to 7 directly, so all eight must exist,
                // which requires a non-null shapeOPT. Both callers pass the non-null opt.
                List<OliveArtSimpleProperty> adjustPropList = new ArrayList<OliveArtSimpleProperty>();
                if (shapeOPT != null) {
                    OliveArtSimpleProperty adjust1Prop = (OliveArtSimpleProperty) shapeOPT
                            .getOliveArtPropertyById(327);
                    OliveArtSimpleProperty adjust2Prop = (OliveArtSimpleProperty) shapeOPT
                            .getOliveArtPropertyById(328);
                    OliveArtSimpleProperty adjust3Prop = (OliveArtSimpleProperty) shapeOPT
                            .getOliveArtPropertyById(329);
                    OliveArtSimpleProperty adjust4Prop = (OliveArtSimpleProperty) shapeOPT
                            .getOliveArtPropertyById(330);
                    OliveArtSimpleProperty adjust5Prop = (OliveArtSimpleProperty) shapeOPT
                            .getOliveArtPropertyById(331);
                    OliveArtSimpleProperty adjust6Prop = (OliveArtSimpleProperty) shapeOPT
                            .getOliveArtPropertyById(332);
                    OliveArtSimpleProperty adjust7Prop = (OliveArtSimpleProperty) shapeOPT
                            .getOliveArtPropertyById(333);
                    OliveArtSimpleProperty adjust8Prop = (OliveArtSimpleProperty) shapeOPT
                            .getOliveArtPropertyById(334);
                    adjustPropList.add(adjust1Prop);
                    adjustPropList.add(adjust2Prop);
                    adjustPropList.add(adjust3Prop);
                    adjustPropList.add(adjust4Prop);
                    adjustPropList.add(adjust5Prop);
                    adjustPropList.add(adjust6Prop);
                    adjustPropList.add(adjust7Prop);
                    adjustPropList.add(adjust8Prop);
                }

                // Guide count from the first 16 bits of the guide array. The loop runs exactly
                // that many times.
                int numGuides = (int) LittleEndian.getShort(guidesInfo, 0);
                // Only an 8-byte element width is decoded. With any other width the loop adds
                // nothing and the list stays empty, so every guide reference in the vertices
                // resolves to 0.
                int elemSizeInGuidesInfo = Freeform.getActualSizeOfElements(guidesInfo);
                int guide = 0;
                short sgf = 0;
                short fCalculatedParam1 = 0;
                short fCalculatedParam2 = 0;
                short fCalculatedParam3 = 0;
                int param1 = 0;
                int param2 = 0;
                int param3 = 0;
                double param1Value = 0;
                double param2Value = 0;
                double param3Value = 0;
                byte[] eachGuide = null;
                Double guideValue = 0.0;


                for (int i = 0; i != numGuides; i++) {
                    eachGuide = Freeform.getElement(i, guidesInfo);
                    if(8 == elemSizeInGuidesInfo) {
                        guide = LittleEndian.getUShort(eachGuide, 0);
                        // The first 16-bit word packs the operation in its low 13 bits and one
                        // flag per operand in bits 13, 14 and 15. A word of 0x6003 gives operation
                        // 3, with operands 1 and 2 calculated and operand 3 literal.
                        sgf = (short) (guide & 0x1fff);
                        fCalculatedParam1 = (short) ((guide & 0x2000) >> 13);
                        fCalculatedParam2 = (short) ((guide & 0x4000) >> 14);
                        fCalculatedParam3 = (short) ((guide & 0x8000) >> 15);
                        // The three operands follow as unsigned 16-bit values at offsets 2, 4 and
                        // 6 of the same 8-byte element.
                        param1 = LittleEndian.getUShort(eachGuide, 2);
                        param2 = LittleEndian.getUShort(eachGuide, 4);
                        param3 = LittleEndian.getUShort(eachGuide, 6);

                        // Operands resolve against guideList as filled so far, so a guide can only
                        // use guides before it. A reference to itself or to a later guide falls
                        // back to the raw operand number.
                        param1Value = assignValue(fCalculatedParam1, param1, adjustPropList, guideList,
                                shapeOPT, coordOriginX, coordOriginY, coordSizeWidth, coordSizeHeight,
                                widthProp, heightProp, lineWidthProp);
                        param2Value = assignValue(fCalculatedParam2, param2, adjustPropList, guideList,
                                shapeOPT, coordOriginX, coordOriginY, coordSizeWidth, coordSizeHeight,
                                widthProp, heightProp, lineWidthProp);
                        param3Value = assignValue(fCalculatedParam3, param3, adjustPropList, guideList,
                                shapeOPT, coordOriginX, coordOriginY, coordSizeWidth, coordSizeHeight,
                                widthProp, heightProp, lineWidthProp);
                        // PathGenerator.getValue applies operation sgf to the three resolved
                        // operands. Appending the result puts guide n at index n, the index that
                        // vertex coordinates and later operands refer to.
                        guideValue = PathGenerator.getValue(sgf, param1Value, param2Value, param3Value);
                        guideList.add(guideValue);
                    }
                }
                return guideList;
            }
        }
        return guideList;
    }

    /**
     * Resolves one guide operand. A zero flag means the raw number is the value. Otherwise the
     * number selects a source: an earlier guide, the coordinate box, one of eight adjustment
     * slots, two limit properties, a line-style bit, or a size property. If the chosen source is
     * missing, control reaches the final return and the raw number stands.
     */
    private double assignValue(int fCalculatedParam, int param, List<OliveArtSimpleProperty> adjustPropList,
                               List<Double> guideList, OliveArtOPT shapeOPT, double coordOriginX,
                               double coordOriginY, double coordSizeWidth, double coordSizeHeight,
                               WidthProperty widthProp, WidthProperty heightProp,
                               WidthProperty lineWidthProp) {
        // The flag is checked first, so a literal operand of 320 stays 320.0 and is never read as
        // the box centre.
        if (fCalculatedParam == 0) {
            return (double) param;
        } else if (0x0400 <= param && param <= 0x047f) {
            // 0x0400 to 0x047f refer to guides 0 to 127, so 0x0405 reads guide 5. If fewer than
            // six guides exist yet, the operand becomes 1029.0.
            int guideIndex = param - 1024;
            if (checkGuildeList(guideList, guideIndex)) {
                return guideList.get(guideIndex);
            }
        } else if (320 == param) {
            // return x + width / 2
            return coordOriginX + coordSizeWidth / 2;
        } else if (321 == param) {
            // return y + height / 2;
            return coordOriginY + coordSizeHeight / 2;
        } else if (322 == param) {
            // return width
            return coordSizeWidth;
        } else if (323 == param) {
            // return height
            return coordSizeHeight;
        } else if (327 == param) {

            // Ids 327 to 334 map to slots 0 to 7 of adjustPropList in order. An absent property
            // makes the operand equal to its own id, for example 327.0.
            OliveArtSimpleProperty adjustValueProp = adjustPropList.get(0);
            if (adjustValueProp != null) {
                return (double) adjustValueProp.getValue();
            }
        } else if (328 == param) {
            OliveArtSimpleProperty adjust2ValueProp = adjustPropList.get(1);
            if (adjust2ValueProp != null) {
                return (double) adjust2ValueProp.getValue();
            }

        } else if (329 == param) {
            OliveArtSimpleProperty adjust3ValueProp = adjustPropList.get(2);
            if (adjust3ValueProp != null) {
                return (double) adjust3ValueProp.getValue();
            }

        } else if (330 == param) {
            OliveArtSimpleProperty adjust4ValueProp = adjustPropList.get(3);
            if (adjust4ValueProp != null) {
                return (double) adjust4ValueProp.getValue();
            }

        } else if (331 == param) {
            OliveArtSimpleProperty adjust5ValueProp = adjustPropList.get(4);
            if (adjust5ValueProp != null) {
                return (double) adjust5ValueProp.getValue();
            }
        } else if (332 == param) {
            OliveArtSimpleProperty adjust6ValueProp = adjustPropList.get(5);
            if (adjust6ValueProp != null) {
                return (double) adjust6ValueProp.getValue();
            }
        } else if (333 == param) {
            OliveArtSimpleProperty adjust7ValueProp = adjustPropList.get(6);
            if (adjust7ValueProp != null) {
                return (double) adjust7ValueProp.getValue();
            }
        } else if (334 == param) {
            OliveArtSimpleProperty adjust8ValueProp = adjustPropList.get(7);
            if (adjust8ValueProp != null) {
                return (double) adjust8ValueProp.getValue();
            }
        } else if (339 == param) {
            // 339 and 340 are read straight from shapeOPT rather than from a prepared list, so
            // shapeOPT must be non-null here.
            OliveArtSimpleProperty xLimoProp = (OliveArtSimpleProperty) shapeOPT
                    .getOliveArtPropertyById(339);
            if (xLimoProp != null) {
                return (double) xLimoProp.getValue();
            }

        } else if (340 == param) {
            OliveArtSimpleProperty yLimoProp = (OliveArtSimpleProperty) shapeOPT
                    .getOliveArtPropertyById(340);
            if (yLimoProp != null) {
                return (double) yLimoProp.getValue();
            }
        } else if (508 == param) {

            // Operand 508 is answered from property 511, keeping only bit 3, so the value is 0 or
            // 8. A stored 0x0E gives 8, and 0x06 gives 0.
            OliveArtSimpleProperty lineStyleFlagsProp = (OliveArtSimpleProperty) shapeOPT
                    .getOliveArtPropertyById(511);
            if (lineStyleFlagsProp != null) {
                return (double) (lineStyleFlagsProp.getValue() & 8);
            }
        } else if (1271 == param) {
            if (lineWidthProp != null) {

                // 1271, 1272 and 1273 pass lineWidthProp, widthProp and heightProp through
                // UnitUtils.shapeUnitsToPixels.
                return UnitUtils.shapeUnitsToPixels(lineWidthProp);
            }
        } else if (1272 == param) {
            if (widthProp != null) {
                return UnitUtils.shapeUnitsToPixels(widthProp);
            }
        } else if (1273 == param) {
            if (heightProp != null) {
                return UnitUtils.shapeUnitsToPixels(heightProp);
            }
        } else if (1276 == param) {
            if (widthProp != null) {
                // 1276 and 1277 use getValue(3) of the width and height. 1278 and 1279 use half of
                // those same values.
                return widthProp.getValue(3);
            }
        } else if (1277 == param) {
            if (heightProp != null) {
                return heightProp.getValue(3);
            }
        } else if (1278 == param) {
            if (widthProp != null) {
                return widthProp.getValue(3) / 2 ;
            }
        } else if (1279 == param) {
            if (heightProp != null) {
                return heightProp.getValue(3) / 2;
            }
        }

        // Reached by a calculated operand whose number matches no case, or whose source is
        // missing. The raw number then stands as the value, so an unrecognised 5000 yields 5000.0.
        return (double) param;
    }





    /**
     * Builds a freeform geometry from the same arrays as getFreeformGeometry, with the same master
     * lookup, guide evaluation and tail scan. A few branches differ. The reserved guide range
     * always starts at 0x80000000, whatever the vertex width. CUBICTO and CUBICTO2 share one
     * branch that looks two elements ahead. Only LINETO drives the branch that inspects the
     * following element, and CUBICTO5 matches no branch.
     */
    private FreeformGeometry backupofgetFreeformGeometry(OliveArtOPT opt, double coordOriginX,
                                                         double coordOriginY, double coordSizeWidth,
                                                         double coordSizeHeight, WidthProperty widthProp,
                                                         WidthProperty heightProp, WidthProperty lineWidthProp,
                                                         DocImporter docImporter) {
        if (opt != null) {
            FreeformGeometry.Builder builder = new FreeformGeometry.Builder();
            builder.setCoordSize(coordSizeWidth, coordSizeHeight);
            List<Double> guideList = null;
            byte[] verticesInfo = null;
            byte[] segmentsInfo = null;
            // The master lookup, the early returns and the loop setup follow the same rules as in
            // getFreeformGeometry, including the need for a non-null docImporter when property 769
            // is present.
            OliveArtSimpleProperty shapeMasterProp = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(769);
            int masterShapeId;
            OliveArtContainer masterSpContainer;
            OliveArtOPT masterOPT;

            if (shapeMasterProp != null) {
                masterShapeId = shapeMasterProp.getValue();
                masterSpContainer = docImporter.oliveArtContent.getMasterSpContainer(masterShapeId);
                if (masterSpContainer != null) {
                    masterOPT = masterSpContainer.getOPTfromSpContainer();
                    guideList = getGuideList(masterOPT, opt, coordOriginX, coordOriginY, coordSizeWidth,
                            coordSizeHeight, widthProp, heightProp, lineWidthProp);

                    verticesInfo = masterOPT.getVerticesInfo();
                    segmentsInfo = masterOPT.getSegmentsInfo();
                }
            } else {
                guideList = getGuideList(opt, opt, coordOriginX, coordOriginY, coordSizeWidth,
                        coordSizeHeight, widthProp, heightProp, lineWidthProp);
                verticesInfo = opt.getVerticesInfo();
                segmentsInfo = opt.getSegmentsInfo();
            }

            if (verticesInfo == null || verticesInfo.length == 0) {
                return builder.build();
            }
            if (segmentsInfo == null || segmentsInfo.length == 0) {
                return builder.build();
            }

            int numPoints = (int) LittleEndian.getShort(verticesInfo, 0);
            int numSegments = (int) LittleEndian.getShort(segmentsInfo, 0);
            boolean restart = true;


            int elemSizeInVerticesInfo = Freeform.getActualSizeOfElements(verticesInfo);
            int j = 0;
            for (int i = 0; i < numSegments && j < numPoints; i++) {
                if (restart) {
                    builder.addPath();
                    builder.setFill(CommonPath.Fill.Norm);
                    builder.setStroke(true);
                    if (coordSizeWidth > 0 && coordSizeHeight > 0) {
                        builder.setPathWidth(coordSizeWidth);
                        builder.setPathHeight(coordSizeHeight);
                    }
                }
                byte[] elem = Freeform.getElement(i, segmentsInfo);
                // vertex coordinates in this range are references into the guide list
                int guideStart = 0x80000000;
                // Because guideStart here is 0x80000000 (-2147483648) for both widths, the
                // reserved range spans -2147483648 to -2147483521 whether vertices are 4 or 8
                // bytes.
                int guideEnd = guideStart + 0x7f;


                // MOVETO, ESCAPE, AL, QUADTO and ESCAPE2 consume vertices and emit commands
                // exactly as their counterparts in getFreeformGeometry do.
                if (Arrays.equals(elem, Freeform.SEGMENTINFO_MOVETO)) {
                    byte[] p = Freeform.getElement(j++, verticesInfo);

                    int x = 0;
                    int y = 0;
                    if(8 == elemSizeInVerticesInfo) {
                        x = LittleEndian.getInt(p, 0);
                        y = LittleEndian.getInt(p, 4);
                    } else if(4 == elemSizeInVerticesInfo) {
                        x = (int) LittleEndian.getShort(p, 0);
                        y = (int) LittleEndian.getShort(p, 2);
                    }
                    double px = 0;
                    double py = 0;

                    if (guideStart <= x && x <= guideEnd) {
                        if(checkGuildeList(guideList, x - guideStart)) {
                            px = guideList.get(x - guideStart);
                        }
                    } else {
                        px = (double) x;
                    }
                    if (guideStart <= y && y <= guideEnd) {
                        if(checkGuildeList(guideList, y - guideStart)) {
                            py = guideList.get(y - guideStart);
                        }
                    } else {
                        py = (double) y;
                    }


                    Expression ex = new LiteralValueExpression(px);
                    Expression ey = new LiteralValueExpression(py);
                    builder.addMoveCommand(ex, ey);
                    restart = false;

                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_ESCAPE)) {
                    byte[] p = Freeform.getElement(j++, verticesInfo);


                    int x = 0;
                    int y = 0;
                    if(8 == elemSizeInVerticesInfo) {
                        x = LittleEndian.getInt(p, 0);
                        y = LittleEndian.getInt(p, 4);
                    } else if(4 == elemSizeInVerticesInfo) {
                        x = (int) LittleEndian.getShort(p, 0);
                        y = (int) LittleEndian.getShort(p, 2);
                    }
                    double px = 0;
                    double py = 0;

                    if (guideStart <= x && x <= guideEnd) {
                        if(checkGuildeList(guideList, x - guideStart)) {
                            px = guideList.get(x - guideStart);
                        }
                    } else {
                        px = (double) x;
                    }
                    if (guideStart <= y && y <= guideEnd) {
                        if(checkGuildeList(guideList, y - guideStart)) {
                            py = guideList.get(y - guideStart);
                        }
                    } else {
                        py =(double)  y;
                    }

                    Expression ex = new LiteralValueExpression(px);
                    Expression ey = new LiteralValueExpression(py);

                    builder.addLineCommand(ex, ey);
                    restart = false;

                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_AL)) {

                    byte[] p1 = Freeform.getElement(j++, verticesInfo);
                    byte[] p2 = Freeform.getElement(j++, verticesInfo);
                    byte[] p3 = Freeform.getElement(j++, verticesInfo);


                    int x1 = 0;
                    int y1 = 0;
                    int x2 = 0;
                    int y2 = 0;
                    int x3 = 0;
                    int y3 = 0;


                    if(8 == elemSizeInVerticesInfo) {
                        x1 = LittleEndian.getInt(p1, 0);
                        y1 = LittleEndian.getInt(p1, 4);
                        x2 = LittleEndian.getInt(p2, 0);
                        y2 = LittleEndian.getInt(p2, 4);
                        x3 = LittleEndian.getInt(p3, 0);
                        y3 = LittleEndian.getInt(p3, 4);

                    } else if(4 == elemSizeInVerticesInfo) {
                        x1 = (int) LittleEndian.getShort(p1, 0);
                        y1 = (int) LittleEndian.getShort(p1, 2);
                        x2 = (int) LittleEndian.getShort(p2, 0);
                        y2 = (int) LittleEndian.getShort(p2, 2);
                        x3 = (int) LittleEndian.getShort(p3, 0);
                        y3 = (int) LittleEndian.getShort(p3, 2);
                    }



                    double centerX = 0;
                    double centerY = 0;
                    double width = 0;
                    double height = 0;
                    double startAngle = 0;
                    double sweepAngle = 0;


                    if (guideStart <= x1 && x1 <= guideEnd) {
                        if(checkGuildeList(guideList, x1 - guideStart)) {
                            centerX = guideList.get(x1 - guideStart);
                        }
                    } else {
                        centerX =(double)  x1;
                    }
                    if (guideStart <= y1 && y1 <= guideEnd) {
                        if(checkGuildeList(guideList, y1 - guideStart)) {
                            centerY = guideList.get(y1 - guideStart);
                        }
                    } else {
                        centerY = (double) y1;
                    }
                    if (guideStart <= x2 && x2 <= guideEnd) {
                        if(checkGuildeList(guideList, x2 - guideStart)) {
                            width = guideList.get(x2 - guideStart);
                        }
                    } else {
                        width = (double) x2;
                    }
                    if (guideStart <= y2 && y2 <= guideEnd) {
                        if(checkGuildeList(guideList, y2 - guideStart)) {
                            height = guideList.get(y2 - guideStart);
                        }
                    } else {
                        height = (double) y2;
                    }
                    if (guideStart <= x3 && x3 <= guideEnd) {
                        if(checkGuildeList(guideList, x3 - guideStart)) {
                            startAngle = guideList.get(x3 - guideStart);
                        }
                    } else {
                        startAngle =(double)  x3;
                    }
                    if (guideStart <= y3 && y3 <= guideEnd) {
                        if(checkGuildeList(guideList, y3 - guideStart)) {
                            sweepAngle = guideList.get(y3 - guideStart);
                        }
                    } else {
                        sweepAngle = (double) y3;
                    }

                    startAngle /= 65536;
                    sweepAngle /= 65536;
                    startAngle %= 360;
                    sweepAngle %= 360;


                    // Arc rectangle, mirrored angles and the 60000 scaling match
                    // getFreeformGeometry. A centre of (100, 200) with half-extents 40 and 30
                    // again gives the rectangle 60, 170, 80, 60.
                    double x = centerX - width;
                    double y = centerY - height;
                    double w = width * 2;
                    double h = height * 2;
                    double stAng = 360 - startAngle;
                    double swAng = -sweepAngle;

                    if(swAng == -360.0) {
                        swAng = -359.985;
                    } else if(swAng == 360.0) {
                        swAng = 359.985;
                    }



                    Expression expX = new LiteralValueExpression(x);
                    Expression expY = new LiteralValueExpression(y);
                    Expression expW = new LiteralValueExpression(w);
                    Expression expH = new LiteralValueExpression(h);
                    Expression expStart = new LiteralValueExpression(stAng * 60000);
                    Expression expSweep = new LiteralValueExpression(swAng * 60000);


                    builder.addRectArcCommand(expX, expY, expW, expH, expStart, expSweep);

                    restart = false;

                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_QUADTO)) {
                    byte[] p1 = Freeform.getElement(j++, verticesInfo);
                    byte[] p2 = Freeform.getElement(j++, verticesInfo);


                    int x1 = 0;
                    int y1 = 0;
                    int x2 = 0;
                    int y2 = 0;


                    if(8 == elemSizeInVerticesInfo) {
                        x1 = LittleEndian.getInt(p1, 0);
                        y1 = LittleEndian.getInt(p1, 4);
                        x2 = LittleEndian.getInt(p2, 0);
                        y2 = LittleEndian.getInt(p2, 4);
                    } else if(4 == elemSizeInVerticesInfo) {
                        x1 = (int) LittleEndian.getShort(p1, 0);
                        y1 = (int) LittleEndian.getShort(p1, 2);
                        x2 = (int) LittleEndian.getShort(p2, 0);
                        y2 = (int) LittleEndian.getShort(p2, 2);
                    }



                    double px1 = 0;
                    double py1 = 0;
                    double px2 = 0;
                    double py2 = 0;


                    if (guideStart <= x1 && x1 <= guideEnd) {
                        if(checkGuildeList(guideList, x1 - guideStart)) {
                            px1 = guideList.get(x1 - guideStart);
                        }
                    } else {
                        px1 = (double) x1;
                    }
                    if (guideStart <= y1 && y1 <= guideEnd) {
                        if(checkGuildeList(guideList, y1 - guideStart)) {
                            py1 = guideList.get(y1 - guideStart);
                        }
                    } else {
                        py1 = (double) y1;
                    }
                    if (guideStart <= x2 && x2 <= guideEnd) {
                        if(checkGuildeList(guideList, x2 - guideStart)) {
                            px2 = guideList.get(x2 - guideStart);
                        }
                    } else {
                        px2 = (double) x2;
                    }
                    if (guideStart <= y2 && y2 <= guideEnd) {
                        if(checkGuildeList(guideList, y2 - guideStart)) {
                            py2 = guideList.get(y2 - guideStart);
                        }
                    } else {
                        py2 = (double) y2;
                    }



                    Expression ex1 = new LiteralValueExpression(px1);
                    Expression ey1 = new LiteralValueExpression(py1);
                    Expression ex2 = new LiteralValueExpression(px2);
                    Expression ey2 = new LiteralValueExpression(py2);


                    builder.addQuadBezCommand(ex1, ey1, ex2, ey2);

                    restart = false;

                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_CUBICTO)
                        || Arrays.equals(elem, Freeform.SEGMENTINFO_CUBICTO2)) {
                    // CUBICTO and CUBICTO2 consume the next element as the curve count, then one
                    // element more. i moves forward by two in total, whichever element follows the
                    // count.
                    i++;
                    byte[] pnext = Freeform.getElement(i, segmentsInfo);
                    // pnext2 is only tested, never used for the count. Both outcomes advance i
                    // past it.
                    byte[] pnext2 = Freeform.getElement(i + 1, segmentsInfo);
                    if (Arrays.equals(pnext2, Freeform.SEGMENTINFO_CUBICTO)
                            || Arrays.equals(pnext2, Freeform.SEGMENTINFO_CUBICTO2)) {
                        i++;
                        // Count from pnext's low 13 bits with three vertices per curve; 0x2003
                        // gives 3 curves and 9 vertices.
                        int pathInfo = LittleEndian.getUShort(pnext);
                        int cubicBezNum = pathInfo & 0x1fff;

                        for (int n = 0; n != cubicBezNum; n++) {

                            byte[] p1 = Freeform.getElement(j++, verticesInfo);
                            byte[] p2 = Freeform.getElement(j++, verticesInfo);
                            byte[] p3 = Freeform.getElement(j++, verticesInfo);


                            int x1 = 0;
                            int y1 = 0;
                            int x2 = 0;
                            int y2 = 0;
                            int x3 = 0;
                            int y3 = 0;

                            if(8 == elemSizeInVerticesInfo) {
                                x1 = LittleEndian.getInt(p1, 0);
                                y1 = LittleEndian.getInt(p1, 4);
                                x2 = LittleEndian.getInt(p2, 0);
                                y2 = LittleEndian.getInt(p2, 4);
                                x3 = LittleEndian.getInt(p3, 0);
                                y3 = LittleEndian.getInt(p3, 4);
                            } else if(4 == elemSizeInVerticesInfo) {
                                x1 = (int) LittleEndian.getShort(p1, 0);
                                y1 = (int) LittleEndian.getShort(p1, 2);
                                x2 = (int) LittleEndian.getShort(p2, 0);
                                y2 = (int) LittleEndian.getShort(p2, 2);
                                x3 = (int) LittleEndian.getShort(p3, 0);
                                y3 = (int) LittleEndian.getShort(p3, 2);
                            }



                            double px1 = 0;
                            double py1 = 0;
                            double px2 = 0;
                            double py2 = 0;
                            double px3 = 0;
                            double py3 = 0;


                            if (guideStart <= x1 && x1 <= guideEnd) {
                                if(checkGuildeList(guideList, x1 - guideStart)) {
                                    px1 = guideList.get(x1 - guideStart);
                                }
                            } else {
                                px1 = (double) x1;
                            }
                            if (guideStart <= y1 && y1 <= guideEnd) {
                                if(checkGuildeList(guideList, y1 - guideStart)) {
                                    py1 = guideList.get(y1 - guideStart);
                                }
                            } else {
                                py1 = (double) y1;
                            }
                            if (guideStart <= x2 && x2 <= guideEnd) {
                                if(checkGuildeList(guideList, x2 - guideStart)) {
                                    px2 = guideList.get(x2 - guideStart);
                                }
                            } else {
                                px2 = (double) x2;
                            }
                            if (guideStart <= y2 && y2 <= guideEnd) {
                                if(checkGuildeList(guideList, y2 - guideStart)) {
                                    py2 = guideList.get(y2 - guideStart);
                                }
                            } else {
                                py2 = (double) y2;
                            }
                            if (guideStart <= x3 && x3 <= guideEnd) {
                                if(checkGuildeList(guideList, x3 - guideStart)) {
                                    px3 = guideList.get(x3 - guideStart);
                                }
                            } else {
                                px3 = (double) x3;
                            }
                            if (guideStart <= y3 && y3 <= guideEnd) {
                                if(checkGuildeList(guideList, y3 - guideStart)) {
                                    py3 = guideList.get(y3 - guideStart);
                                }
                            } else {
                                py3 = (double) y3;
                            }


                            Expression ex1 = new LiteralValueExpression(px1);
                            Expression ey1 = new LiteralValueExpression(py1);
                            Expression ex2 = new LiteralValueExpression(px2);
                            Expression ey2 = new LiteralValueExpression(py2);
                            Expression ex3 = new LiteralValueExpression(px3);
                            Expression ey3 = new LiteralValueExpression(py3);


                            builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                        }
                    } else {
                        i++;
                        int pathInfo = LittleEndian.getUShort(pnext);
                        int cubicBezNum = pathInfo & 0x1fff;

                        for (int n = 0; n != cubicBezNum; n++) {

                            byte[] p1 = Freeform.getElement(j++, verticesInfo);
                            byte[] p2 = Freeform.getElement(j++, verticesInfo);
                            byte[] p3 = Freeform.getElement(j++, verticesInfo);


                            int x1 = 0;
                            int y1 = 0;
                            int x2 = 0;
                            int y2 = 0;
                            int x3 = 0;
                            int y3 = 0;

                            if(8 == elemSizeInVerticesInfo) {
                                x1 = LittleEndian.getInt(p1, 0);
                                y1 = LittleEndian.getInt(p1, 4);
                                x2 = LittleEndian.getInt(p2, 0);
                                y2 = LittleEndian.getInt(p2, 4);
                                x3 = LittleEndian.getInt(p3, 0);
                                y3 = LittleEndian.getInt(p3, 4);
                            } else if(4 == elemSizeInVerticesInfo) {
                                x1 = (int) LittleEndian.getShort(p1, 0);
                                y1 = (int) LittleEndian.getShort(p1, 2);
                                x2 = (int) LittleEndian.getShort(p2, 0);
                                y2 = (int) LittleEndian.getShort(p2, 2);
                                x3 = (int) LittleEndian.getShort(p3, 0);
                                y3 = (int) LittleEndian.getShort(p3, 2);
                            }



                            double px1 = 0;
                            double py1 = 0;
                            double px2 = 0;
                            double py2 = 0;
                            double px3 = 0;
                            double py3 = 0;


                            if (guideStart <= x1 && x1 <= guideEnd) {
                                if(checkGuildeList(guideList, x1 - guideStart)) {
                                    px1 = guideList.get(x1 - guideStart);
                                }
                            } else {
                                px1 = (double) x1;
                            }
                            if (guideStart <= y1 && y1 <= guideEnd) {
                                if(checkGuildeList(guideList, y1 - guideStart)) {
                                    py1 = guideList.get(y1 - guideStart);
                                }
                            } else {
                                py1 = (double) y1;
                            }
                            if (guideStart <= x2 && x2 <= guideEnd) {
                                if(checkGuildeList(guideList, x2 - guideStart)) {
                                    px2 = guideList.get(x2 - guideStart);
                                }
                            } else {
                                px2 = (double) x2;
                            }
                            if (guideStart <= y2 && y2 <= guideEnd) {
                                if(checkGuildeList(guideList, y2 - guideStart)) {
                                    py2 = guideList.get(y2 - guideStart);
                                }
                            } else {
                                py2 = (double) y2;
                            }
                            if (guideStart <= x3 && x3 <= guideEnd) {
                                if(checkGuildeList(guideList, x3 - guideStart)) {
                                    px3 = guideList.get(x3 - guideStart);
                                }
                            } else {
                                px3 = (double) x3;
                            }
                            if (guideStart <= y3 && y3 <= guideEnd) {
                                if(checkGuildeList(guideList, y3 - guideStart)) {
                                    py3 = guideList.get(y3 - guideStart);
                                }
                            } else {
                                py3 = (double) y3;
                            }


                            Expression ex1 = new LiteralValueExpression(px1);
                            Expression ey1 = new LiteralValueExpression(py1);
                            Expression ex2 = new LiteralValueExpression(px2);
                            Expression ey2 = new LiteralValueExpression(py2);
                            Expression ex3 = new LiteralValueExpression(px3);
                            Expression ey3 = new LiteralValueExpression(py3);


                            builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                        }
                    }


                    restart = false;

                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_ESCAPE2)) {
                    byte[] p1 = Freeform.getElement(j++, verticesInfo);
                    byte[] p2 = Freeform.getElement(j++, verticesInfo);
                    byte[] p3 = Freeform.getElement(j++, verticesInfo);


                    int x1 = 0;
                    int y1 = 0;
                    int x2 = 0;
                    int y2 = 0;
                    int x3 = 0;
                    int y3 = 0;

                    if(8 == elemSizeInVerticesInfo) {
                        x1 = LittleEndian.getInt(p1, 0);
                        y1 = LittleEndian.getInt(p1, 4);
                        x2 = LittleEndian.getInt(p2, 0);
                        y2 = LittleEndian.getInt(p2, 4);
                        x3 = LittleEndian.getInt(p3, 0);
                        y3 = LittleEndian.getInt(p3, 4);

                    } else if(4 == elemSizeInVerticesInfo) {
                        x1 = (int) LittleEndian.getShort(p1, 0);
                        y1 = (int) LittleEndian.getShort(p1, 2);
                        x2 = (int) LittleEndian.getShort(p2, 0);
                        y2 = (int) LittleEndian.getShort(p2, 2);
                        x3 = (int) LittleEndian.getShort(p3, 0);
                        y3 = (int) LittleEndian.getShort(p3, 2);
                    }


                    double px1 = 0;
                    double py1 = 0;
                    double px2 = 0;
                    double py2 = 0;
                    double px3 = 0;
                    double py3 = 0;


                    if (guideStart <= x1 && x1 <= guideEnd) {
                        if(checkGuildeList(guideList, x1 - guideStart)) {
                            px1 = guideList.get(x1 - guideStart);
                        }
                    } else {
                        px1 = (double) x1;
                    }
                    if (guideStart <= y1 && y1 <= guideEnd) {
                        if(checkGuildeList(guideList, y1 - guideStart)) {
                            py1 = guideList.get(y1 - guideStart);
                        }
                    } else {
                        py1 = (double) y1;
                    }
                    if (guideStart <= x2 && x2 <= guideEnd) {
                        if(checkGuildeList(guideList, x2 - guideStart)) {
                            px2 = guideList.get(x2 - guideStart);
                        }
                    } else {
                        px2 = (double) x2;
                    }
                    if (guideStart <= y2 && y2 <= guideEnd) {
                        if(checkGuildeList(guideList, y2 - guideStart)) {
                            py2 = guideList.get(y2 - guideStart);
                        }
                    } else {
                        py2 = (double) y2;
                    }
                    if (guideStart <= x3 && x3 <= guideEnd) {
                        if(checkGuildeList(guideList, x3 - guideStart)) {
                            px3 = guideList.get(x3 - guideStart);
                        }
                    } else {
                        px3 = (double) x3;
                    }
                    if (guideStart <= y3 && y3 <= guideEnd) {
                        if(checkGuildeList(guideList, y3 - guideStart)) {
                            py3 = guideList.get(y3 - guideStart);
                        }
                    } else {
                        py3 = (double) y3;
                    }


                    Expression ex1 = new LiteralValueExpression(px1);
                    Expression ey1 = new LiteralValueExpression(py1);
                    Expression ex2 = new LiteralValueExpression(px2);
                    Expression ey2 = new LiteralValueExpression(py2);
                    Expression ex3 = new LiteralValueExpression(px3);
                    Expression ey3 = new LiteralValueExpression(py3);


                    builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);


                    restart = false;

                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_CUBICTO3)) {
                    // CUBICTO3 takes the same three-way path as in getFreeformGeometry: one curve
                    // after ESCAPE2, otherwise a counted run from the element after CUBICTO3.
                    i++;
                    byte[] pnext = Freeform.getElement(i, segmentsInfo);
                    if (Arrays.equals(pnext, Freeform.SEGMENTINFO_ESCAPE2)) {

                        byte[] p1 = Freeform.getElement(j++, verticesInfo);
                        byte[] p2 = Freeform.getElement(j++, verticesInfo);
                        byte[] p3 = Freeform.getElement(j++, verticesInfo);


                        int x1 = 0;
                        int y1 = 0;
                        int x2 = 0;
                        int y2 = 0;
                        int x3 = 0;
                        int y3 = 0;


                        if(8 == elemSizeInVerticesInfo) {
                            x1 = LittleEndian.getInt(p1, 0);
                            y1 = LittleEndian.getInt(p1, 4);
                            x2 = LittleEndian.getInt(p2, 0);
                            y2 = LittleEndian.getInt(p2, 4);
                            x3 = LittleEndian.getInt(p3, 0);
                            y3 = LittleEndian.getInt(p3, 4);
                        } else if(4 == elemSizeInVerticesInfo) {
                            x1 = (int) LittleEndian.getShort(p1, 0);
                            y1 = (int) LittleEndian.getShort(p1, 2);
                            x2 = (int) LittleEndian.getShort(p2, 0);
                            y2 = (int) LittleEndian.getShort(p2, 2);
                            x3 = (int) LittleEndian.getShort(p3, 0);
                            y3 = (int) LittleEndian.getShort(p3, 2);
                        }


                        double px1 = 0;
                        double py1 = 0;
                        double px2 = 0;
                        double py2 = 0;
                        double px3 = 0;
                        double py3 = 0;


                        if (guideStart <= x1 && x1 <= guideEnd) {
                            if(checkGuildeList(guideList, x1 - guideStart)) {
                                px1 = guideList.get(x1 - guideStart);
                            }
                        } else {
                            px1 = (double) x1;
                        }
                        if (guideStart <= y1 && y1 <= guideEnd) {
                            if(checkGuildeList(guideList, y1 - guideStart)) {
                                py1 = guideList.get(y1 - guideStart);
                            }
                        } else {
                            py1 = (double) y1;
                        }
                        if (guideStart <= x2 && x2 <= guideEnd) {
                            if(checkGuildeList(guideList, x2 - guideStart)) {
                                px2 = guideList.get(x2 - guideStart);
                            }
                        } else {
                            px2 = (double) x2;
                        }
                        if (guideStart <= y2 && y2 <= guideEnd) {
                            if(checkGuildeList(guideList, y2 - guideStart)) {
                                py2 = guideList.get(y2 - guideStart);
                            }
                        } else {
                            py2 = (double) y2;
                        }
                        if (guideStart <= x3 && x3 <= guideEnd) {
                            if(checkGuildeList(guideList, x3 - guideStart)) {
                                px3 = guideList.get(x3 - guideStart);
                            }
                        } else {
                            px3 = (double) x3;
                        }
                        if (guideStart <= y3 && y3 <= guideEnd) {
                            if(checkGuildeList(guideList, y3 - guideStart)) {
                                py3 = guideList.get(y3 - guideStart);
                            }
                        } else {
                            py3 = (double) y3;
                        }


                        Expression ex1 = new LiteralValueExpression(px1);
                        Expression ey1 = new LiteralValueExpression(py1);
                        Expression ex2 = new LiteralValueExpression(px2);
                        Expression ey2 = new LiteralValueExpression(py2);
                        Expression ex3 = new LiteralValueExpression(px3);
                        Expression ey3 = new LiteralValueExpression(py3);


                        builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                    } else {
                        byte[] pnext2 = Freeform.getElement(i + 1, segmentsInfo);
                        if (Arrays.equals(pnext2, Freeform.SEGMENTINFO_CUBICTO3)
                                || Arrays.equals(pnext2, Freeform.SEGMENTINFO_CUBICTO4)) {
                            i++;
                            int pathInfo = LittleEndian.getUShort(pnext);
                            int cubicBezNum = pathInfo & 0x1fff;

                            for (int n = 0; n != cubicBezNum; n++) {

                                byte[] p1 = Freeform.getElement(j++, verticesInfo);
                                byte[] p2 = Freeform.getElement(j++, verticesInfo);
                                byte[] p3 = Freeform.getElement(j++, verticesInfo);


                                int x1 = 0;
                                int y1 = 0;
                                int x2 = 0;
                                int y2 = 0;
                                int x3 = 0;
                                int y3 = 0;

                                if(8 == elemSizeInVerticesInfo) {
                                    x1 = LittleEndian.getInt(p1, 0);
                                    y1 = LittleEndian.getInt(p1, 4);
                                    x2 = LittleEndian.getInt(p2, 0);
                                    y2 = LittleEndian.getInt(p2, 4);
                                    x3 = LittleEndian.getInt(p3, 0);
                                    y3 = LittleEndian.getInt(p3, 4);
                                } else if(4 == elemSizeInVerticesInfo) {
                                    x1 = (int) LittleEndian.getShort(p1, 0);
                                    y1 = (int) LittleEndian.getShort(p1, 2);
                                    x2 = (int) LittleEndian.getShort(p2, 0);
                                    y2 = (int) LittleEndian.getShort(p2, 2);
                                    x3 = (int) LittleEndian.getShort(p3, 0);
                                    y3 = (int) LittleEndian.getShort(p3, 2);
                                }


                                double px1 = 0;
                                double py1 = 0;
                                double px2 = 0;
                                double py2 = 0;
                                double px3 = 0;
                                double py3 = 0;


                                if (guideStart <= x1 && x1 <= guideEnd) {
                                    if(checkGuildeList(guideList, x1 - guideStart)) {
                                        px1 = guideList.get(x1 - guideStart);
                                    }
                                } else {
                                    px1 = (double) x1;
                                }
                                if (guideStart <= y1 && y1 <= guideEnd) {
                                    if(checkGuildeList(guideList, y1 - guideStart)) {
                                        py1 = guideList.get(y1 - guideStart);
                                    }
                                } else {
                                    py1 = (double) y1;
                                }
                                if (guideStart <= x2 && x2 <= guideEnd) {
                                    if(checkGuildeList(guideList, x2 - guideStart)) {
                                        px2 = guideList.get(x2 - guideStart);
                                    }
                                } else {
                                    px2 = (double) x2;
                                }
                                if (guideStart <= y2 && y2 <= guideEnd) {
                                    if(checkGuildeList(guideList, y2 - guideStart)) {
                                        py2 = guideList.get(y2 - guideStart);
                                    }
                                } else {
                                    py2 = (double) y2;
                                }
                                if (guideStart <= x3 && x3 <= guideEnd) {
                                    if(checkGuildeList(guideList, x3 - guideStart)) {
                                        px3 = guideList.get(x3 - guideStart);
                                    }
                                } else {
                                    px3 = (double) x3;
                                }
                                if (guideStart <= y3 && y3 <= guideEnd) {
                                    if(checkGuildeList(guideList, y3 - guideStart)) {
                                        py3 = guideList.get(y3 - guideStart);
                                    }
                                } else {
                                    py3 = (double) y3;
                                }


                                Expression ex1 = new LiteralValueExpression(px1);
                                Expression ey1 = new LiteralValueExpression(py1);
                                Expression ex2 = new LiteralValueExpression(px2);
                                Expression ey2 = new LiteralValueExpression(py2);
                                Expression ex3 = new LiteralValueExpression(px3);
                                Expression ey3 = new LiteralValueExpression(py3);


                                builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                            }
                        } else {
                            i++;
                            int pathInfo = LittleEndian.getUShort(pnext);
                            int cubicBezNum = pathInfo & 0x1fff;

                            for (int n = 0; n != cubicBezNum; n++) {

                                byte[] p1 = Freeform.getElement(j++, verticesInfo);
                                byte[] p2 = Freeform.getElement(j++, verticesInfo);
                                byte[] p3 = Freeform.getElement(j++, verticesInfo);


                                int x1 = 0;
                                int y1 = 0;
                                int x2 = 0;
                                int y2 = 0;
                                int x3 = 0;
                                int y3 = 0;

                                if(8 == elemSizeInVerticesInfo) {
                                    x1 = LittleEndian.getInt(p1, 0);
                                    y1 = LittleEndian.getInt(p1, 4);
                                    x2 = LittleEndian.getInt(p2, 0);
                                    y2 = LittleEndian.getInt(p2, 4);
                                    x3 = LittleEndian.getInt(p3, 0);
                                    y3 = LittleEndian.getInt(p3, 4);
                                } else if(4 == elemSizeInVerticesInfo) {
                                    x1 = (int) LittleEndian.getShort(p1, 0);
                                    y1 = (int) LittleEndian.getShort(p1, 2);
                                    x2 = (int) LittleEndian.getShort(p2, 0);
                                    y2 = (int) LittleEndian.getShort(p2, 2);
                                    x3 = (int) LittleEndian.getShort(p3, 0);
                                    y3 = (int) LittleEndian.getShort(p3, 2);
                                }


                                double px1 = 0;
                                double py1 = 0;
                                double px2 = 0;
                                double py2 = 0;
                                double px3 = 0;
                                double py3 = 0;


                                if (guideStart <= x1 && x1 <= guideEnd) {
                                    if(checkGuildeList(guideList, x1 - guideStart)) {
                                        px1 = guideList.get(x1 - guideStart);
                                    }
                                } else {
                                    px1 = (double) x1;
                                }
                                if (guideStart <= y1 && y1 <= guideEnd) {
                                    if(checkGuildeList(guideList, y1 - guideStart)) {
                                        py1 = guideList.get(y1 - guideStart);
                                    }
                                } else {
                                    py1 = (double) y1;
                                }
                                if (guideStart <= x2 && x2 <= guideEnd) {
                                    if(checkGuildeList(guideList, x2 - guideStart)) {
                                        px2 = guideList.get(x2 - guideStart);
                                    }
                                } else {
                                    px2 = (double) x2;
                                }
                                if (guideStart <= y2 && y2 <= guideEnd) {
                                    if(checkGuildeList(guideList, y2 - guideStart)) {
                                        py2 = guideList.get(y2 - guideStart);
                                    }
                                } else {
                                    py2 = (double) y2;
                                }
                                if (guideStart <= x3 && x3 <= guideEnd) {
                                    if(checkGuildeList(guideList, x3 - guideStart)) {
                                        px3 = guideList.get(x3 - guideStart);
                                    }
                                } else {
                                    px3 = (double) x3;
                                }
                                if (guideStart <= y3 && y3 <= guideEnd) {
                                    if(checkGuildeList(guideList, y3 - guideStart)) {
                                        py3 = guideList.get(y3 - guideStart);
                                    }
                                } else {
                                    py3 = (double) y3;
                                }


                                Expression ex1 = new LiteralValueExpression(px1);
                                Expression ey1 = new LiteralValueExpression(py1);
                                Expression ex2 = new LiteralValueExpression(px2);
                                Expression ey2 = new LiteralValueExpression(py2);
                                Expression ex3 = new LiteralValueExpression(px3);
                                Expression ey3 = new LiteralValueExpression(py3);


                                builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                            }
                        }
                    }

                    restart = false;
                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_LINETO)) {
                    // Only LINETO leads here. It consumes the next element and treats it as
                    // ESCAPE, a modifier, or a count of lines.
                    i++;
                    byte[] pnext = Freeform.getElement(i, segmentsInfo);

                    if (Arrays.equals(pnext, Freeform.SEGMENTINFO_ESCAPE)) {
                        if (j + 1 <= numPoints) {
                            byte[] p = Freeform.getElement(j++, verticesInfo);

                            int x = 0;
                            int y = 0;
                            if(8 == elemSizeInVerticesInfo) {
                                x = LittleEndian.getInt(p, 0);
                                y = LittleEndian.getInt(p, 4);
                            } else if(4 == elemSizeInVerticesInfo) {
                                x = (int) LittleEndian.getShort(p, 0);
                                y = (int) LittleEndian.getShort(p, 2);
                            }
                            double px = 0;
                            double py = 0;


                            if (guideStart <= x && x <= guideEnd) {
                                if(checkGuildeList(guideList, x - guideStart)) {
                                    px = guideList.get(x - guideStart);
                                }
                            } else {
                                px = (double) x;
                            }
                            if (guideStart <= y && y <= guideEnd) {
                                if(checkGuildeList(guideList, y - guideStart)) {
                                    py = guideList.get(y - guideStart);
                                }
                            } else {
                                py = (double) y;
                            }


                            Expression ex = new LiteralValueExpression(px);
                            Expression ey = new LiteralValueExpression(py);


                            builder.addLineCommand(ex, ey);
                        }
                        restart = false;
                    } else if (Arrays.equals(pnext, Freeform.SEGMENTINFO_CLOSE)) {
                        builder.addCloseCommand();
                        restart = false;
                    } else if (Arrays.equals(pnext, Freeform.SEGMENTINFO_END)) {
                        restart = true;
                    } else if (Arrays.equals(pnext, Freeform.SEGMENTINFO_NOFILL)) {
                        builder.setFill(CommonPath.Fill.None);
                        restart = false;
                    } else if (Arrays.equals(pnext, Freeform.SEGMENTINFO_NOSTROKE)) {
                        builder.setStroke(false);
                        restart = false;
                    } else {
                        // Same second-byte test and 13-bit line count as in getFreeformGeometry. A
                        // nonzero second byte draws nothing but still consumes the element.
                        if (pnext[1] == 0) {
                            int pathInfo = LittleEndian.getUShort(pnext);
                            int lineToNum = pathInfo & 0x1fff;
                            for (int n = 0; n != lineToNum; n++) {
                                byte[] p = Freeform.getElement(j++, verticesInfo);

                                int x = 0;
                                int y = 0;
                                if(8 == elemSizeInVerticesInfo) {
                                    x = LittleEndian.getInt(p, 0);
                                    y = LittleEndian.getInt(p, 4);
                                } else if(4 == elemSizeInVerticesInfo) {
                                    x = (int) LittleEndian.getShort(p, 0);
                                    y = (int) LittleEndian.getShort(p, 2);
                                }

                                double px = 0;
                                double py = 0;


                                if (guideStart <= x && x <= guideEnd) {
                                    if(checkGuildeList(guideList, x - guideStart)) {
                                        px = guideList.get(x - guideStart);
                                    }
                                } else {
                                    px = (double) x;
                                }
                                if (guideStart <= y && y <= guideEnd) {
                                    if(checkGuildeList(guideList, y - guideStart)) {
                                        py = guideList.get(y - guideStart);
                                    }
                                } else {
                                    py = (double) y;
                                }


                                Expression ex = new LiteralValueExpression(px);
                                Expression ey = new LiteralValueExpression(py);


                                builder.addLineCommand(ex, ey);
                            }
                        }
                        restart = false;
                    }
                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_CLOSE)) {
                    builder.addCloseCommand();
                    restart = false;
                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_END)) {
                    restart = true;
                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_NOFILL)) {
                    builder.setFill(CommonPath.Fill.None);
                    restart = false;
                } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_NOSTROKE)) {
                    builder.setStroke(false);
                    restart = false;
                }
                // Same tail scan for trailing modifiers once every vertex is used, ending the loop
                // afterwards.
                if (i < numSegments && j == numPoints) {
                    i++;
                    for (int n = i; n < numSegments; n++) {
                        elem = Freeform.getElement(n, segmentsInfo);
                        if (Arrays.equals(elem, Freeform.SEGMENTINFO_NOFILL)) {
                            builder.setFill(CommonPath.Fill.None);
                            restart = false;
                        } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_NOSTROKE)) {
                            builder.setStroke(false);
                            restart = false;
                        } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_CLOSE)) {
                            builder.addCloseCommand();
                            restart = false;
                        } else if (Arrays.equals(elem, Freeform.SEGMENTINFO_END)) {
                            restart = true;
                        }
                    }
                }

            }


            // Geometry is built once after the walk. With no path opened, it carries only the
            // coordinate size.
            return builder.build();
        }

        // Only a null opt reaches this line.
        return null;
    }



}
