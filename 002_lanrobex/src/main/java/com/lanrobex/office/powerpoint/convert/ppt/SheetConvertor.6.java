package com.lanrobex.office.powerpoint.convert.ppt;
import com.lanrobex.office.drawing.common.Freeform;
import com.lanrobex.office.drawing.oliveart.property.OliveArtSimpleProperty;
import com.lanrobex.office.drawing.oliveart.record.OliveArtContainer;
import com.lanrobex.office.drawing.oliveart.record.OliveArtOPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.drawing.OliveArtClientDataPPT;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.shape.PlaceholderAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.freeform.Expression;
import com.lanrobex.office.powerpoint.geometry.freeform.FreeformGeometry;
import com.lanrobex.office.powerpoint.geometry.freeform.LiteralValueExpression;
import com.lanrobex.office.powerpoint.properties.ext.PlaceHolderStyle;
import java.util.Arrays;

/**
 * Shared conversion helpers. The placeholder test depends on m_sheetType, which subclasses can
 * assign.
 */
abstract public class SheetConvertor {

    /**
     * Converts a freeform description record in the given sp container to a freeform geometry.<br>
     * @param spContainer the sp container which the freeform description is from
     * @return the converted freeform geometry
     */
	private FreeformGeometry convertFreefrom(OliveArtContainer spContainer) {
        // Get freeform data.
        OliveArtOPT opt = spContainer.getOPTfromSpContainer();

        // Returns null when either array is missing or shorter than its header. Otherwise every
        // command goes into one path. Conversion stops at the first segment whose vertices run out
        // and keeps what was built so far.
        byte[] vertexInfo = opt.getVerticesInfo();
        byte[] segmentInfo = opt.getSegmentsInfo();
        if (vertexInfo == null) {
            return null;
        }
        if (segmentInfo == null) {
            return null;
        }

        // Both arrays start with a 6-byte header, and its first short is read as the declared
        // element count. Anything shorter cannot hold that header.
        if (vertexInfo.length < 6 || segmentInfo.length < 6) {
            return null;
        }

        FreeformGeometry.Builder builder = new FreeformGeometry.Builder();

        // Declared counts are clamped to what the bytes actually hold, so a bad header cannot make
        // getElement read past the end. A negative short gives 0.
        int pnum = countElements(vertexInfo, LittleEndian.getShort(vertexInfo, 0));
        int snum = countElements(segmentInfo, LittleEndian.getShort(segmentInfo, 0));

        // One path for the whole shape, filled and stroked. Move commands never open another path.
        builder.addPath();
        builder.setFill(CommonPath.Fill.Norm);
        builder.setStroke(true);
        // Path size comes from the geometry bounds; falls back to 21600 when empty
        OliveArtSimpleProperty pGeometryLeft = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(320);
        OliveArtSimpleProperty pGeometryTop = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(321);
        OliveArtSimpleProperty pGeometryRight = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(322);
        OliveArtSimpleProperty pGeometryBottom = (OliveArtSimpleProperty) opt.getOliveArtPropertyById(323);

        // A missing bound counts as 0. With no bounds at all, both sizes are 0 and the fallback
        // below applies.
        double geometryLeft = pGeometryLeft == null ? 0 : pGeometryLeft.getValue();
        double geometryTop = pGeometryTop == null ? 0 : pGeometryTop.getValue();
        double geometryRight = pGeometryRight == null ? 0 : pGeometryRight.getValue();
        double geometryBottom = pGeometryBottom == null ? 0 : pGeometryBottom.getValue();

        double geometryWidth = geometryRight - geometryLeft;
        double geometryHeight = geometryBottom - geometryTop;

        // The fallback applies only when neither size is positive. If just one is positive, both
        // computed values are kept, including the non-positive one. Example: left 0, right 0, top
        // 0, bottom 500 gives width 0 and height 500, and both are used as is.
        if (!(geometryWidth > 0) && !(geometryHeight > 0)) {
            geometryWidth = 21600f;
            geometryHeight = 21600f;
        }

        builder.setPathWidth(geometryWidth);
        builder.setPathHeight(geometryHeight);

        // Bytes per vertex: 8 means two 32-bit ints and 4 means two 16-bit shorts. For any other
        // size, vertices are still consumed but no command is added.
        int size = Freeform.getActualSizeOfElements(vertexInfo);
        byte[] element, p1, p2, p3, pnext, pnext2;

        int vcounter = 0;
        for (int i = 0; i < snum; i++) {
            // Once all vertices are used, the remaining segments are ignored. A trailing close is
            // handled by the check at the bottom of the loop.
            if (vcounter >= pnum) {
                break;
            }
            element = Freeform.getElement(i, segmentInfo);
            if (Arrays.equals(element, Freeform.SEGMENTINFO_MOVETO)) {
                // The loop head guarantees at least one vertex is left here, so no extra bound
                // check is needed.
                p1 = Freeform.getElement(vcounter++, vertexInfo);
                if (8 == size) {
                    int x = LittleEndian.getInt(p1, 0);
                    int y = LittleEndian.getInt(p1, 4);
                    Expression ex = new LiteralValueExpression(x);
                    Expression ey = new LiteralValueExpression(y);
                    builder.addMoveCommand(ex, ey);
                } else if (4 == size) {
                    short x = LittleEndian.getShort(p1, 0);
                    short y = LittleEndian.getShort(p1, 2);
                    Expression ex = new LiteralValueExpression(x);
                    Expression ey = new LiteralValueExpression(y);
                    builder.addMoveCommand(ex, ey);
                }
            } else if (Arrays.equals(element, Freeform.SEGMENTINFO_ESCAPE)) {
                // The same single-vertex guarantee as the move case holds here. This marker
                // becomes a line to that vertex.
                p1 = Freeform.getElement(vcounter++, vertexInfo);
                if (8 == size) {
                    int x = LittleEndian.getInt(p1, 0);
                    int y = LittleEndian.getInt(p1, 4);
                    Expression ex = new LiteralValueExpression(x);
                    Expression ey = new LiteralValueExpression(y);
                    builder.addLineCommand(ex, ey);
                } else if (4 == size) {
                    short x = LittleEndian.getShort(p1, 0);
                    short y = LittleEndian.getShort(p1, 2);
                    Expression ex = new LiteralValueExpression(x);
                    Expression ey = new LiteralValueExpression(y);
                    builder.addLineCommand(ex, ey);
                }
            } else if (Arrays.equals(element, Freeform.SEGMENTINFO_QUADTO)) {
                // A quadratic segment needs two vertices. With fewer left, the whole conversion
                // stops.
                if (vcounter + 2 > pnum) {
                    break;
                }
                p1 = Freeform.getElement(vcounter++, vertexInfo);
                p2 = Freeform.getElement(vcounter++, vertexInfo);

                if (8 == size) {
                    int x1 = LittleEndian.getInt(p1, 0);
                    int y1 = LittleEndian.getInt(p1, 4);
                    int x2 = LittleEndian.getInt(p2, 0);
                    int y2 = LittleEndian.getInt(p2, 4);
                    Expression ex1 = new LiteralValueExpression(x1);
                    Expression ey1 = new LiteralValueExpression(y1);
                    Expression ex2 = new LiteralValueExpression(x2);
                    Expression ey2 = new LiteralValueExpression(y2);
                    builder.addQuadBezCommand(ex1, ey1, ex2, ey2);
                } else if (4 == size) {
                    short x1 = LittleEndian.getShort(p1, 0);
                    short y1 = LittleEndian.getShort(p1, 2);
                    short x2 = LittleEndian.getShort(p2, 0);
                    short y2 = LittleEndian.getShort(p2, 2);
                    Expression ex1 = new LiteralValueExpression(x1);
                    Expression ey1 = new LiteralValueExpression(y1);
                    Expression ex2 = new LiteralValueExpression(x2);
                    Expression ey2 = new LiteralValueExpression(y2);
                    builder.addQuadBezCommand(ex1, ey1, ex2, ey2);
                }
            } else if (Arrays.equals(element, Freeform.SEGMENTINFO_CUBICTO)
                    || Arrays.equals(element, Freeform.SEGMENTINFO_CUBICTO2)) {
                // The element after a cubic marker is consumed here, so the loop's own increment
                // moves past it. If nothing follows the marker, conversion stops.
                i += 1;
                if (i >= snum) {
                    break;
                }
                pnext = Freeform.getElement(i, segmentInfo);
                pnext2 = i + 1 < snum ? Freeform.getElement(i + 1, segmentInfo) : null;
                // When a second CUBICTO follows, the middle element's low byte is a curve count,
                // and all three elements are consumed. Example: CUBICTO, {2, ...}, CUBICTO reads
                // six vertices as two curves. pnext2 is null when no element follows.
                if (Arrays.equals(pnext2, Freeform.SEGMENTINFO_CUBICTO)) {
                    i += 1;
                    // Masked so the count reads as unsigned, 0 to 255. Without the mask, bytes
                    // from 0x80 up would be negative and draw nothing.
                    int CubicBezNum = pnext[0] & 0xFF;
                    // Stops early instead of reading past the vertices when fewer than three
                    // remain.
                    for (int n = 0; n < CubicBezNum && vcounter + 3 <= pnum; n++) {
                        p1 = Freeform.getElement(vcounter++, vertexInfo);
                        p2 = Freeform.getElement(vcounter++, vertexInfo);
                        p3 = Freeform.getElement(vcounter++, vertexInfo);
                        if (8 == size) {
                            int x1 = LittleEndian.getInt(p1, 0);
                            int y1 = LittleEndian.getInt(p1, 4);
                            int x2 = LittleEndian.getInt(p2, 0);
                            int y2 = LittleEndian.getInt(p2, 4);
                            int x3 = LittleEndian.getInt(p3, 0);
                            int y3 = LittleEndian.getInt(p3, 4);
                            Expression ex1 = new LiteralValueExpression(x1);
                            Expression ey1 = new LiteralValueExpression(y1);
                            Expression ex2 = new LiteralValueExpression(x2);
                            Expression ey2 = new LiteralValueExpression(y2);
                            Expression ex3 = new LiteralValueExpression(x3);
                            Expression ey3 = new LiteralValueExpression(y3);
                            builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                        } else if (4 == size) {
                            short x1 = LittleEndian.getShort(p1, 0);
                            short y1 = LittleEndian.getShort(p1, 2);
                            short x2 = LittleEndian.getShort(p2, 0);
                            short y2 = LittleEndian.getShort(p2, 2);
                            short x3 = LittleEndian.getShort(p3, 0);
                            short y3 = LittleEndian.getShort(p3, 2);
                            Expression ex1 = new LiteralValueExpression(x1);
                            Expression ey1 = new LiteralValueExpression(y1);
                            Expression ex2 = new LiteralValueExpression(x2);
                            Expression ey2 = new LiteralValueExpression(y2);
                            Expression ex3 = new LiteralValueExpression(x3);
                            Expression ey3 = new LiteralValueExpression(y3);
                            builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                        }
                    }
                } else {
                    // Otherwise one curve is drawn. The skipped element's bytes are not used.
                    if (vcounter + 3 > pnum) {
                        break;
                    }
                    p1 = Freeform.getElement(vcounter++, vertexInfo);
                    p2 = Freeform.getElement(vcounter++, vertexInfo);
                    p3 = Freeform.getElement(vcounter++, vertexInfo);

                    if (8 == size) {
                        int x1 = LittleEndian.getInt(p1, 0);
                        int y1 = LittleEndian.getInt(p1, 4);
                        int x2 = LittleEndian.getInt(p2, 0);
                        int y2 = LittleEndian.getInt(p2, 4);
                        int x3 = LittleEndian.getInt(p3, 0);
                        int y3 = LittleEndian.getInt(p3, 4);
                        Expression ex1 = new LiteralValueExpression(x1);
                        Expression ey1 = new LiteralValueExpression(y1);
                        Expression ex2 = new LiteralValueExpression(x2);
                        Expression ey2 = new LiteralValueExpression(y2);
                        Expression ex3 = new LiteralValueExpression(x3);
                        Expression ey3 = new LiteralValueExpression(y3);
                        builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                    } else if (4 == size) {
                        short x1 = LittleEndian.getShort(p1, 0);
                        short y1 = LittleEndian.getShort(p1, 2);
                        short x2 = LittleEndian.getShort(p2, 0);
                        short y2 = LittleEndian.getShort(p2, 2);
                        short x3 = LittleEndian.getShort(p3, 0);
                        short y3 = LittleEndian.getShort(p3, 2);
                        Expression ex1 = new LiteralValueExpression(x1);
                        Expression ey1 = new LiteralValueExpression(y1);
                        Expression ex2 = new LiteralValueExpression(x2);
                        Expression ey2 = new LiteralValueExpression(y2);
                        Expression ex3 = new LiteralValueExpression(x3);
                        Expression ey3 = new LiteralValueExpression(y3);
                        builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                    }
                }
            } else if (Arrays.equals(element, Freeform.SEGMENTINFO_ESCAPE2)) {
                // A standalone ESCAPE2 draws one cubic curve from the next three vertices.
                if (vcounter + 3 > pnum) {
                    break;
                }
                p1 = Freeform.getElement(vcounter++, vertexInfo);
                p2 = Freeform.getElement(vcounter++, vertexInfo);
                p3 = Freeform.getElement(vcounter++, vertexInfo);
                if (8 == size) {
                    int x1 = LittleEndian.getInt(p1, 0);
                    int y1 = LittleEndian.getInt(p1, 4);
                    int x2 = LittleEndian.getInt(p2, 0);
                    int y2 = LittleEndian.getInt(p2, 4);
                    int x3 = LittleEndian.getInt(p3, 0);
                    int y3 = LittleEndian.getInt(p3, 4);
                    Expression ex1 = new LiteralValueExpression(x1);
                    Expression ey1 = new LiteralValueExpression(y1);
                    Expression ex2 = new LiteralValueExpression(x2);
                    Expression ey2 = new LiteralValueExpression(y2);
                    Expression ex3 = new LiteralValueExpression(x3);
                    Expression ey3 = new LiteralValueExpression(y3);
                    builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                } else if (4 == size) {
                    short x1 = LittleEndian.getShort(p1, 0);
                    short y1 = LittleEndian.getShort(p1, 2);
                    short x2 = LittleEndian.getShort(p2, 0);
                    short y2 = LittleEndian.getShort(p2, 2);
                    short x3 = LittleEndian.getShort(p3, 0);
                    short y3 = LittleEndian.getShort(p3, 2);
                    Expression ex1 = new LiteralValueExpression(x1);
                    Expression ey1 = new LiteralValueExpression(y1);
                    Expression ex2 = new LiteralValueExpression(x2);
                    Expression ey2 = new LiteralValueExpression(y2);
                    Expression ex3 = new LiteralValueExpression(x3);
                    Expression ey3 = new LiteralValueExpression(y3);
                    builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                }
            } else if (Arrays.equals(element, Freeform.SEGMENTINFO_CUBICTO3)) {
                // As with CUBICTO, the following element is consumed here.
                i++;
                if (i >= snum) {
                    break;
                }
                pnext = Freeform.getElement(i, segmentInfo);
                // CUBICTO3 followed by ESCAPE2 draws exactly one curve.
                if (Arrays.equals(pnext, Freeform.SEGMENTINFO_ESCAPE2)) {
                    if (vcounter + 3 > pnum) {
                        break;
                    }
                    p1 = Freeform.getElement(vcounter++, vertexInfo);
                    p2 = Freeform.getElement(vcounter++, vertexInfo);
                    p3 = Freeform.getElement(vcounter++, vertexInfo);
                    if (8 == size) {
                        int x1 = LittleEndian.getInt(p1, 0);
                        int y1 = LittleEndian.getInt(p1, 4);
                        int x2 = LittleEndian.getInt(p2, 0);
                        int y2 = LittleEndian.getInt(p2, 4);
                        int x3 = LittleEndian.getInt(p3, 0);
                        int y3 = LittleEndian.getInt(p3, 4);
                        Expression ex1 = new LiteralValueExpression(x1);
                        Expression ey1 = new LiteralValueExpression(y1);
                        Expression ex2 = new LiteralValueExpression(x2);
                        Expression ey2 = new LiteralValueExpression(y2);
                        Expression ex3 = new LiteralValueExpression(x3);
                        Expression ey3 = new LiteralValueExpression(y3);
                        builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                    } else if (4 == size) {
                        short x1 = LittleEndian.getShort(p1, 0);
                        short y1 = LittleEndian.getShort(p1, 2);
                        short x2 = LittleEndian.getShort(p2, 0);
                        short y2 = LittleEndian.getShort(p2, 2);
                        short x3 = LittleEndian.getShort(p3, 0);
                        short y3 = LittleEndian.getShort(p3, 2);
                        Expression ex1 = new LiteralValueExpression(x1);
                        Expression ey1 = new LiteralValueExpression(y1);
                        Expression ex2 = new LiteralValueExpression(x2);
                        Expression ey2 = new LiteralValueExpression(y2);
                        Expression ex3 = new LiteralValueExpression(x3);
                        Expression ey3 = new LiteralValueExpression(y3);
                        builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                    }
                } else {
                    pnext2 = i + 1 < snum ? Freeform.getElement(i + 1, segmentInfo) : null;
                    // The following element counts curves only when another CUBICTO3 comes after
                    // it. Any other pattern consumes the element and draws nothing.
                    if (Arrays.equals(pnext2, Freeform.SEGMENTINFO_CUBICTO3)) {
                        i += 1;
                        int CubicBezNum = pnext[0] & 0xFF;
                        for (int n = 0; n < CubicBezNum && vcounter + 3 <= pnum; n++) {
                            p1 = Freeform.getElement(vcounter++, vertexInfo);
                            p2 = Freeform.getElement(vcounter++, vertexInfo);
                            p3 = Freeform.getElement(vcounter++, vertexInfo);
                            if (8 == size) {
                                int x1 = LittleEndian.getInt(p1, 0);
                                int y1 = LittleEndian.getInt(p1, 4);
                                int x2 = LittleEndian.getInt(p2, 0);
                                int y2 = LittleEndian.getInt(p2, 4);
                                int x3 = LittleEndian.getInt(p3, 0);
                                int y3 = LittleEndian.getInt(p3, 4);
                                Expression ex1 = new LiteralValueExpression(x1);
                                Expression ey1 = new LiteralValueExpression(y1);
                                Expression ex2 = new LiteralValueExpression(x2);
                                Expression ey2 = new LiteralValueExpression(y2);
                                Expression ex3 = new LiteralValueExpression(x3);
                                Expression ey3 = new LiteralValueExpression(y3);
                                builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                            } else if (4 == size) {
                                short x1 = LittleEndian.getShort(p1, 0);
                                short y1 = LittleEndian.getShort(p1, 2);
                                short x2 = LittleEndian.getShort(p2, 0);
                                short y2 = LittleEndian.getShort(p2, 2);
                                short x3 = LittleEndian.getShort(p3, 0);
                                short y3 = LittleEndian.getShort(p3, 2);
                                Expression ex1 = new LiteralValueExpression(x1);
                                Expression ey1 = new LiteralValueExpression(y1);
                                Expression ex2 = new LiteralValueExpression(x2);
                                Expression ey2 = new LiteralValueExpression(y2);
                                Expression ex3 = new LiteralValueExpression(x3);
                                Expression ey3 = new LiteralValueExpression(y3);
                                builder.addCubicBez(ex1, ey1, ex2, ey2, ex3, ey3);
                            }
                        }
                    }
                }

            } else if (Arrays.equals(element, Freeform.SEGMENTINFO_LINETO)) {
                // LINETO always consumes its next element. That element selects a single line, a
                // close, or a count of lines.
                i += 1;
                if (i >= snum) {
                    break;
                }
                pnext = Freeform.getElement(i, segmentInfo);
                if (Arrays.equals(pnext, Freeform.SEGMENTINFO_ESCAPE)) {
                    // The line is drawn only if a vertex is left; otherwise the pair is skipped
                    // with no output.
                    if (vcounter + 1 <= pnum) {
                        p1 = Freeform.getElement(vcounter++, vertexInfo);
                        if (8 == size) {
                            int x = LittleEndian.getInt(p1, 0);
                            int y = LittleEndian.getInt(p1, 4);
                            Expression ex = new LiteralValueExpression(x);
                            Expression ey = new LiteralValueExpression(y);
                            builder.addLineCommand(ex, ey);
                        } else if (4 == size) {
                            short x = LittleEndian.getShort(p1, 0);
                            short y = LittleEndian.getShort(p1, 2);
                            Expression ex = new LiteralValueExpression(x);
                            Expression ey = new LiteralValueExpression(y);
                            builder.addLineCommand(ex, ey);
                        }
                    }
                } else if (Arrays.equals(pnext, Freeform.SEGMENTINFO_CLOSE)) {
                    builder.addCloseCommand();
                } else if (pnext[1] == 0x0000) {
                    int lineToNum = pnext[0] & 0xFF;
                    for (int n = 0; n < lineToNum && vcounter < pnum; n++) {
                        p1 = Freeform.getElement(vcounter++, vertexInfo);
                        if (8 == size) {
                            int x = LittleEndian.getInt(p1, 0);
                            int y = LittleEndian.getInt(p1, 4);
                            Expression ex = new LiteralValueExpression(x);
                            Expression ey = new LiteralValueExpression(y);
                            builder.addLineCommand(ex, ey);
                        } else if (4 == size) {
                            short x = LittleEndian.getShort(p1, 0);
                            short y = LittleEndian.getShort(p1, 2);
                            Expression ex = new LiteralValueExpression(x);
                            Expression ey = new LiteralValueExpression(y);
                            builder.addLineCommand(ex, ey);
                        }
                    }
                }
            } else if (Arrays.equals(element, Freeform.SEGMENTINFO_END)) {
            }
            // All vertices consumed: close the path if the next segment asks for it
            if (i + 1 < snum && vcounter == pnum) {
                // Once the last vertex is used, this is the only place a trailing close is added,
                // because the loop head stops on the next pass. The peeked element is consumed
                // even when it is not a close.
                i++;
                pnext = Freeform.getElement(i, segmentInfo);
                if (Arrays.equals(pnext, Freeform.SEGMENTINFO_CLOSE)) {
                    builder.addCloseCommand();
                }
            }
        }
        // The path is built even if no commands were added, for example when the declared vertex
        // count is 0.
        return builder.build();

    }

    /**
     * Returns how many elements can actually be read: the declared count, clamped to what fits
     * after the 6-byte header and never below zero. Example: 30 bytes of 4-byte elements hold (30
     * - 6) / 4 = 6 elements, so a declared 10 yields 6. A trailing partial element is dropped. A
     * non-positive element size yields 0 before any division happens.
     */
    private static int countElements(byte[] info, int declared) {
        int elementSize = Freeform.getActualSizeOfElements(info);
        if (elementSize <= 0) {
            return 0;
        }
        int available = (info.length - 6) / elementSize;
        return Math.max(0, Math.min(declared, available));
    }
    
    /**
	 * To judge whether a shape is a placeholder or not.<br>
	 * @param spContainer the spContainer which describes the shape.<br>
	 * @return true if the shape has a placeholder atom, except date, footer and slide number
	 *         placeholders on a slide
	 */
    private boolean isPlaceHolder(OliveArtContainer spContainer) {
        // Only client data that carries a placeholder atom can make a shape a placeholder. The
        // cast throws ClassCastException for client data of any other class.
        if (spContainer.getClientDataFromSpContainer() != null) {
            OliveArtClientDataPPT clientData = (OliveArtClientDataPPT) spContainer.getClientDataFromSpContainer();
            if (clientData.getPlaceholderAtom() != null) {
                PlaceholderAtom phAtom = clientData.getPlaceholderAtom();
                if (phAtom != null) {
                    PlaceHolderStyle.Type type = Utils.getPlaceHolderType(phAtom.getPlacementId());
                    // Date, footer and slide-number placeholders are excluded only on slides. On
                    // other sheet types, or while m_sheetType is null, every placeholder atom
                    // counts.
                    if ((Utils.SheetType.Slide == m_sheetType) && (PlaceHolderStyle.Type.DateTime == type || PlaceHolderStyle.Type.Footer == type || PlaceHolderStyle.Type.SlideNumber == type)) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }
	
	/**
	 * Read by isPlaceHolder. The slide-only exclusion takes effect only after this is set to
	 * Slide.
	 */
	protected Utils.SheetType m_sheetType;
}
