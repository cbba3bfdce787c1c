/*
 * Builds FreeformGeometry paths from shape descriptions: a straight line, a cubic curve, a
 * polyline, an elliptical arc, and a path string written in a comma-separated command language.
 * For the path string, getFreeformGeometry runs nomalize to separate every token with commas, then
 * groups each operator with its operands using the arity table in parameters and pads short groups
 * with zeros. It then hands each group to getSubPath, which picks an execute_* method that emits
 * builder commands. Those methods share the current point, the subpath start, the nf/ns flags, the
 * coordinate size and restart as instance fields. No public method resets these fields on entry,
 * so they carry over between calls on one instance.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.word.geometry.CommonPath.Fill;
import com.lanrobex.office.word.geometry.freeform.Expression;
import com.lanrobex.office.word.geometry.freeform.FreeformGeometry;
import com.lanrobex.office.word.geometry.freeform.FreeformGeometry.Builder;
import com.lanrobex.office.word.geometry.freeform.LiteralValueExpression;
import com.lanrobex.office.word.util.AUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExtractPath {
    /**
     * Operator of the command being executed; execute_qxqy reads it to decide which axis the first
     * pair uses.
     */
    private String m_operator;
    /**
     * Operand count after padding, not the arity from parameters; every execute_* loop steps
     * through this many values.
     */
    private int m_numberOfOperand;
    private List<Double> m_operand;
    /**
     * Current pen point, updated by each drawing command and used as the base for the relative t,
     * r and v commands and for the qx/qy quadrants.
     */
    private double m_currentX;
    private double m_currentY;
    /**
     * Point of the most recent moveTo; x returns the current point here, and e compares the
     * current point against it to decide whether the outline is closed.
     */
    private double m_startX;
    private double m_startY;
    /**
     * Set by nf and ns, read and cleared by the next e.
     */
    private boolean m_noFill = false;
    private boolean m_noStroke = false;
    /**
     * Coordinate-space size chosen by getFreeformGeometry and applied to each path that getSubPath
     * opens.
     */
    private double width;
    private double height;
    /**
     * When true, the next handled command first opens a new path. It starts true, only e sets it
     * back to true, and every other handled command clears it; getFreeformGeometry does not reset
     * it.
     */
    boolean restart = true;


    /**
     * Field initializers run before this body, so parameters already exists here even though it is
     * declared at the end of the class. An arity of zero marks x, e, nf and ns as operators that
     * take no numbers.
     */
    public ExtractPath() {
        parameters.put("m", 2);
        parameters.put("l", 2);
        parameters.put("c", 6);
        parameters.put("x", 0);
        parameters.put("e", 0);
        parameters.put("t", 2);
        parameters.put("r", 2);
        parameters.put("v", 6);
        parameters.put("nf", 0);
        parameters.put("ns", 0);
        parameters.put("ae", 6);
        parameters.put("al", 6);
        parameters.put("at", 8);
        parameters.put("ar", 8);
        parameters.put("wa", 8);
        parameters.put("wr", 8);
        parameters.put("qx", 2);
        parameters.put("qy", 2);
        parameters.put("qb", 2);
    }

    /**
     * With a null or empty endpoint, this returns a single prepared path with no commands. Unlike
     * the other builders it does not call setCoordSize.
     */
    public FreeformGeometry getLineGeometry(String from, String to, double width, double height) {
        FreeformGeometry.Builder builder = new FreeformGeometry.Builder();
        builder.addPath();
        builder.setFill(Fill.Norm);
        builder.setStroke(true);
        builder.setPathWidth(width);
        builder.setPathHeight(height);
        if (from == null || from.equals("") || to == null || to.equals("")) {
            return builder.build();
        }

        // Each endpoint must split into exactly two parts. Otherwise its command is skipped, so a
        // bad from yields a line command with no move before it.
        String[] fromStr = from.split(",");
        if (fromStr != null && fromStr.length > 0 && fromStr.length == 2) {
            String strX = fromStr[0];
            String strY = fromStr[1];
            // Coordinates go through getTwipsValue and are used as given, with no origin shift.
            double x = DocxShapeUtils.getTwipsValue(strX);
            double y = DocxShapeUtils.getTwipsValue(strY);
            builder.addMoveCommand(new LiteralValueExpression(x), new LiteralValueExpression(y));
        }
        String[] toStr = to.split(",");
        if (toStr != null && toStr.length > 0 && toStr.length == 2) {
            String strX = toStr[0];
            String strY = toStr[1];
            double x = DocxShapeUtils.getTwipsValue(strX);
            double y = DocxShapeUtils.getTwipsValue(strY);
            builder.addLineCommand(new LiteralValueExpression(x), new LiteralValueExpression(y));
        }
        return builder.build();
    }

    /**
     * Emits a move to from and one cubic through control1 and control2 ending at to, with every
     * point shifted by a common origin.
     */
    public FreeformGeometry getCurveGeometry(String from, String to, String control1, String control2, double width, double height) {
        FreeformGeometry.Builder builder = new FreeformGeometry.Builder();
        builder.setCoordSize( width,  height);
        builder.addPath();
        builder.setFill(Fill.Norm);
        builder.setStroke(true);
        builder.setPathWidth(width);
        builder.setPathHeight(height);
        
        if (from == null || from.equals("") || to == null || to.equals("") ||
                control1 == null || control1.equals("") || control2 == null || control2.equals("")) {
            return builder.build();
        }
        
        double originX = 0;
        double originY = 0;
        // The coordinates of every well-formed point are collected so that one origin can be found
        // for all four points.
        List<Long> xs = new ArrayList<Long>();
        List<Long> ys = new ArrayList<Long>();

        String[] froms = from.split(",");
        String[] tos = to.split(",");
        String[] control1s = control1.split(",");
        String[] control2s = control2.split(",");
        if (froms != null && froms.length > 0 && froms.length == 2) {
            xs.add(DocxShapeUtils.getTwipsValue(froms[0]));
            ys.add(DocxShapeUtils.getTwipsValue(froms[1]));
        }
        if (tos != null && tos.length > 0 && tos.length == 2) {
            xs.add(DocxShapeUtils.getTwipsValue(tos[0]));
            ys.add(DocxShapeUtils.getTwipsValue(tos[1]));
        }
        if (control1s != null && control1s.length > 0 && control1s.length == 2) {
            xs.add(DocxShapeUtils.getTwipsValue(control1s[0]));
            ys.add(DocxShapeUtils.getTwipsValue(control1s[1]));
        }
        if (control2s != null && control2s.length > 0 && control2s.length == 2) {
            xs.add(DocxShapeUtils.getTwipsValue(control2s[0]));
            ys.add(DocxShapeUtils.getTwipsValue(control2s[1]));
        }

        // The values AUtils.min returns for the collected coordinates become the origin, which is
        // subtracted from every emitted point; with origin (3,8), twips points (5,8) and (3,9)
        // become (2,0) and (0,1).
        originX = AUtils.min(xs);
        originY = AUtils.min(ys);

        if (froms != null && froms.length > 0 && froms.length == 2) {
            String strX = froms[0];
            String strY = froms[1];
            double x = DocxShapeUtils.getTwipsValue(strX);
            double y = DocxShapeUtils.getTwipsValue(strY);
            builder.addMoveCommand(new LiteralValueExpression(x - originX), new LiteralValueExpression(y - originY));
        }

        // The cubic is emitted only when to, control1 and control2 are all valid pairs. The
        // builder receives control1, then control2, then the end point.
        if (control1s != null && control1s.length > 0 && control1s.length == 2
                && control2s != null && control2s.length > 0 && control2s.length == 2
                && tos != null && tos.length > 0 && tos.length == 2) {
            double x1 = DocxShapeUtils.getTwipsValue(control1s[0]);
            double y1 = DocxShapeUtils.getTwipsValue(control1s[1]);
            double x2 = DocxShapeUtils.getTwipsValue(control2s[0]);
            double y2 = DocxShapeUtils.getTwipsValue(control2s[1]);
            double x3 = DocxShapeUtils.getTwipsValue(tos[0]);
            double y3 = DocxShapeUtils.getTwipsValue(tos[1]);
            Expression expX1 = new LiteralValueExpression(x1 - originX);
            Expression expY1 = new LiteralValueExpression(y1 - originY);
            Expression expX2 = new LiteralValueExpression(x2 - originX);
            Expression expY2 = new LiteralValueExpression(y2 - originY);
            Expression expX3 = new LiteralValueExpression(x3 - originX);
            Expression expY3 = new LiteralValueExpression(y3 - originY);
            builder.addCubicBez(expX1, expY1, expX2, expY2, expX3, expY3);
        }
        return builder.build();
    }

    /**
     * Draws an open polyline through comma-separated x,y pairs, shifted by a common origin as in
     * getCurveGeometry.
     */
    public FreeformGeometry getPolylineGeometry(String strPoints, double width, double height) {
        FreeformGeometry.Builder builder = new FreeformGeometry.Builder();
        builder.setCoordSize( width,  height);
        builder.addPath();
        builder.setFill(Fill.Norm);
        builder.setStroke(true);
        builder.setPathWidth(width);
        builder.setPathHeight(height);
        
        if (strPoints == null || strPoints.equals("")) {
            return builder.build();
        }
        String[] points = strPoints.split(",");
        // An odd number of parts gives a path with no commands; for example, "1,2,3" has three
        // parts.
        if (points == null || points.length <= 0 || points.length % 2 != 0) {
            return builder.build();
        }
        
        double originX = 0;
        double originY = 0;
        List<Long> xs = new ArrayList<Long>();
        List<Long> ys = new ArrayList<Long>();
        // The != test with a step of 2 relies on the even length checked above.
        for (int i = 0; i != points.length; i += 2) {
            xs.add(DocxShapeUtils.getTwipsValue(points[i]));
            ys.add(DocxShapeUtils.getTwipsValue(points[i + 1]));
        }

        originX = AUtils.min(xs);
        originY = AUtils.min(ys);

        // The first pair becomes a move and each later pair a line, so three points give one move
        // and two lines.
        String strX = points[0];
        String strY = points[1];
        double x = DocxShapeUtils.getTwipsValue(strX);
        double y = DocxShapeUtils.getTwipsValue(strY);
        builder.addMoveCommand(new LiteralValueExpression(x - originX), new LiteralValueExpression(y - originY));
        for (int i = 2; i != points.length; i += 2) {
            strX = points[i];
            strY = points[i + 1];
            x = DocxShapeUtils.getTwipsValue(strX);
            y = DocxShapeUtils.getTwipsValue(strY);
            builder.addLineCommand(new LiteralValueExpression(x - originX), new LiteralValueExpression(y - originY));
        }
        return builder.build();
    }

    /**
     * Draws one arc on the ellipse inscribed in (0,0,width,height).
     */
    public FreeformGeometry getArcGeometry(double startAngle, double endAngle, double width, double height) {
        FreeformGeometry.Builder builder = new FreeformGeometry.Builder();
        builder.setCoordSize(width, height);
        builder.addPath();
        builder.setFill(Fill.Norm);
        builder.setStroke(true);
        builder.setPathWidth(width);
        builder.setPathHeight(height);
        // When both angles are zero the path is prepared but no arc is added.
        if (startAngle == 0 && endAngle == 0) {
            return builder.build();
        }
        // The sweep is end minus start, and the start is rotated by -90 before both are scaled by
        // 60000. For example, start 0 and end 90 give start -5400000 and sweep 5400000.
        double sweepDegree = endAngle - startAngle;
        startAngle = startAngle - 90;
        builder.addRectArcCommand(new LiteralValueExpression(0.0), new LiteralValueExpression(0.0),
                new LiteralValueExpression(width), new LiteralValueExpression(height),
                new LiteralValueExpression(startAngle * 60000.0),
                new LiteralValueExpression(sweepDegree * 60000.0));
        return builder.build();
    }

    /**
     * Parses a path command string into one or more paths. Each path is opened lazily by
     * getSubPath and separated by e commands.
     */
    public FreeformGeometry getFreeformGeometry(String strPath, double width, double height) {
        FreeformGeometry.Builder builder = new FreeformGeometry.Builder();
        // Only when both sizes are zero is a 21600 by 21600 space used; width 0 with height 500 is
        // kept as given.
        if (width == 0 && height == 0) {
            this.width = 21600;
            this.height = 21600;
        } else {
            this.width = width;
            this.height = height;
        }
        builder.setCoordSize(this.width, this.height);
        
        // An empty path string gives a geometry with only the coordinate size and no path.
        if (strPath == null || strPath.equals("")) {
            return builder.build();
        }
        // After nomalize, operators and operands are all separated by commas, so one split
        // tokenizes the whole string.
        strPath = nomalize(strPath);

        String[] splitStrings = strPath.split(",");
        List<Double> operand = new ArrayList<Double>();
        String operator = "";
        int numberOfOperand = -1;
        int j = 1;
        int tempJ = 0;
        for (int i = 0; i < splitStrings.length; i++) {
            operator = splitStrings[i];
            // The token at i is taken as an operator key, and numberOfOperand is its arity from
            // parameters.
            numberOfOperand = parameters.get(operator);
            // Operands are collected until the next token that is a key in parameters, or the end
            // of the string. Empty tokens become 0.
            for (j = 1; (i + j) < splitStrings.length && !parameters.containsKey(splitStrings[i + j]); j++) {
                if (splitStrings[i + j].equals("")) {
                    operand.add(0.0);
                } else {
                    try {
                        operand.add(Double.parseDouble(getNumberString(splitStrings[i + j])));
                    } catch (Exception e) {
                        // unparseable operands count as 0
                        operand.add(0.0);
                    }
                }
            }
            // tempJ is the operand count plus one. If another operator follows, j is reduced by
            // one so that i lands on the last operand and the loop's i++ reaches the next
            // operator. At the end of the string, i moves past the end instead.
            tempJ = j;
            if ((i + j) < splitStrings.length) {
                j -= 1;
            }
            i = i + j;
            // pad missing operands with zeros up to a multiple of the operator's arity
            if (numberOfOperand != 0) {
                // For "l,10,20,30" there are 3 operands and tempJ is 4, so 3 % 2 is 1 and one zero
                // is added, giving two segments 10,20 and 30,0. A group with no operands needs no
                // padding.
                while ((tempJ - 1) % numberOfOperand != 0) {
                    operand.add(0.0);
                    tempJ++;
                }
            }
            // getSubPath keeps only a reference to this list in m_operand. Clearing it afterwards
            // reuses the same list for the next group, so the execute_* methods must finish with
            // it during this call.
            getSubPath(operator, operand, builder);
            operand.clear();
        }
        return builder.build();
    }

    /**
     * Keeps only digits, '.' and '-', so "12pt" reads as 12 and a token with no digits reads as 0.
     */
    private String getNumberString(String value) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i != value.length(); i++) {
            if (('-' == value.charAt(i)) || ('.' == value.charAt(i)) || (('0' <= value.charAt(i)) && (value.charAt(i) <= '9'))) {
                sb.append(value.charAt(i));
            }
        }
        if (sb.length() == 0) {
            return "0";
        }
        return sb.toString();
    }

    /**
     * Each branch requires the operand count to be a multiple of the arity; m needs exactly 2
     * values, and qb needs more than 2. If no branch matches, nothing is emitted and restart stays
     * as it was.
     */
    private void getSubPath(String operator, List<Double> operand, Builder builder) {
        m_operator = operator;
        m_operand = operand;
        m_numberOfOperand = operand.size();

        // A new path gets Norm fill, stroke on and the width and height fields, so the first
        // command after e starts a separate path.
        if (restart) {
            builder.addPath();
            builder.setFill(Fill.Norm);
            builder.setStroke(true);
            builder.setPathWidth(width);
            builder.setPathHeight(height);
        }
        if (operator.equals("m") && m_numberOfOperand == 2) {
            execute_m(builder);
            restart = false;
        } else if (operator.equals("l") && m_numberOfOperand % 2 == 0) {
            execute_l(builder);
            restart = false;
        } else if (operator.equals("c") && m_numberOfOperand % 6 == 0) {
            execute_c(builder);
            restart = false;
        } else if (operator.equals("x")) {
            builder.addCloseCommand();
            m_currentX = m_startX;
            m_currentY = m_startY;
            restart = false;
        } else if (operator.equals("e")) {
            execute_e(builder);
            restart = true;
        } else if (operator.equals("t") && m_numberOfOperand % 2 == 0) {
            execute_t(builder);
            restart = false;
        } else if (operator.equals("r") && m_numberOfOperand % 2 == 0) {
            execute_r(builder);
            restart = false;
        } else if (operator.equals("v") && m_numberOfOperand % 6 == 0) {
            execute_v(builder);
            restart = false;
        } else if (operator.equals("nf")) {
            m_noFill = true;
            builder.setFill(Fill.None);
            restart = false;
        } else if (operator.equals("ns")) {
            m_noStroke = true;
            builder.setStroke(false);
            restart = false;
        } else if (operator.equals("ae") && m_numberOfOperand % 6 == 0) {
            execute_ae(builder);
            restart = false;
        } else if (operator.equals("al") && m_numberOfOperand % 6 == 0) {
            execute_al(builder);
            restart = false;
        } else if (operator.equals("at") && m_numberOfOperand % 8 == 0) {
            execute_at(builder);
            restart = false;
        } else if (operator.equals("ar") && m_numberOfOperand % 8 == 0) {
            execute_ar(builder);
            restart = false;
        } else if (operator.equals("wa") && m_numberOfOperand % 8 == 0) {
            execute_wa(builder);
            restart = false;
        } else if (operator.equals("wr") && m_numberOfOperand % 8 == 0) {
            execute_wr(builder);
            restart = false;
        } else if ((operator.equals("qx") || operator.equals("qy")) && m_numberOfOperand % 2 == 0) {
            execute_qxqy(builder);
            restart = false;
        } else if (operator.equals("qb") && m_numberOfOperand % 2 == 0 && m_numberOfOperand > 2) {
            execute_qb(builder);
            restart = false;
        }
    }

    /**
     * Absolute move; it sets the current point here and the start point through moveTo.
     */
    private void execute_m(Builder builder) {
        double x1 = m_operand.get(0);
        double y1 = m_operand.get(1);
        moveTo(x1, y1, builder);
        m_currentX = x1;
        m_currentY = y1;
    }

    /**
     * Records the start point used by x and by e's closed test. Callers set the current point
     * themselves, either here or inside arcto.
     */
    private void moveTo(double x, double y, Builder builder) {
        Expression expX = new LiteralValueExpression(x);
        Expression expY = new LiteralValueExpression(y);
        builder.addMoveCommand(expX, expY);

        m_startX = x;
        m_startY = y;
    }

    /**
     * Absolute lines, one segment per pair. The current point ends at the last pair.
     */
    private void execute_l(Builder builder) {
        for (int i = 0; i < m_numberOfOperand; i += 2) {
            double x = m_operand.get(i);
            double y = m_operand.get(i + 1);

            Expression expX = new LiteralValueExpression(x);
            Expression expY = new LiteralValueExpression(y);
            builder.addLineCommand(expX, expY);
            m_currentX = x;
            m_currentY = y;
        }
    }

    /**
     * Absolute cubics in groups of six values: two control points, then the end point, which
     * becomes the current point.
     */
    private void execute_c(Builder builder) {
        for (int i = 0; i < m_numberOfOperand; i += 6) {
            double x1 = m_operand.get(i);
            double y1 = m_operand.get(i + 1);
            double x2 = m_operand.get(i + 2);
            double y2 = m_operand.get(i + 3);
            double x3 = m_operand.get(i + 4);
            double y3 = m_operand.get(i + 5);

            Expression expX1 = new LiteralValueExpression(x1);
            Expression expY1 = new LiteralValueExpression(y1);
            Expression expX2 = new LiteralValueExpression(x2);
            Expression expY2 = new LiteralValueExpression(y2);
            Expression expX3 = new LiteralValueExpression(x3);
            Expression expY3 = new LiteralValueExpression(y3);

            builder.addCubicBez(expX1, expY1, expX2, expY2, expX3, expY3);
            m_currentX = x3;
            m_currentY = y3;
        }
    }

    /**
     * With nf pending, a path whose current point is within 1e-6 of its start gets DarkenLess
     * fill, and any other path gets None. With only ns pending, the stroke is turned off. With
     * neither flag, fill and stroke return to Norm and on. Both flags are then cleared, so each
     * applies to one subpath.
     */
    private void execute_e(Builder builder) {
        if (m_noFill) {
            boolean closed = false;
            if (Math.abs(m_currentX - m_startX) < 1e-6 && Math.abs(m_currentY - m_startY) < 1e-6) {
                closed = true;
            }
            if (closed) {
                builder.setFill(Fill.DarkenLess);
            } else {
                builder.setFill(Fill.None);
            }
        } else if (m_noStroke) {
            builder.setStroke(false);
        } else {
            builder.setFill(Fill.Norm);
            builder.setStroke(true);
        }
        m_noFill = false;
        m_noStroke = false;
    }

    /**
     * Relative move: each pair is added to the current point. From (10,10), operands 5,-5 move to
     * (15,5), which also becomes the start point.
     */
    private void execute_t(Builder builder) {
        for (int i = 0; i < m_numberOfOperand; i += 2) {
            double x1 = m_operand.get(i);
            double y1 = m_operand.get(i + 1);
            m_currentX = m_currentX + x1;
            m_currentY = m_currentY + y1;
            moveTo(m_currentX, m_currentY, builder);
        }
    }

    /**
     * Relative lines: from (10,10), operands 5,0,0,5 draw to (15,10) and then to (15,15).
     */
    private void execute_r(Builder builder) {
        for (int i = 0; i < m_numberOfOperand; i += 2) {
            double x = m_operand.get(i);
            double y = m_operand.get(i + 1);
            builder.addLineCommand(new LiteralValueExpression(x + m_currentX), new LiteralValueExpression(y + m_currentY));
            m_currentX += x;
            m_currentY += y;
        }
    }

    /**
     * All three points of a segment are offset by the current point before that segment; the
     * current point moves only after the segment is added. From (10,10), an end offset of (4,0)
     * ends at (14,10), and the next group is relative to that point.
     */
    private void execute_v(Builder builder) {
        for (int i = 0; i < m_numberOfOperand; i += 6) {
            double x1 = m_operand.get(i);
            double y1 = m_operand.get(i + 1);
            double x2 = m_operand.get(i + 2);
            double y2 = m_operand.get(i + 3);
            double x3 = m_operand.get(i + 4);
            double y3 = m_operand.get(i + 5);
            Expression expX1 = new LiteralValueExpression(x1 + m_currentX);
            Expression expY1 = new LiteralValueExpression(y1 + m_currentY);
            Expression expX2 = new LiteralValueExpression(x2 + m_currentX);
            Expression expY2 = new LiteralValueExpression(y2 + m_currentY);
            Expression expX3 = new LiteralValueExpression(x3 + m_currentX);
            Expression expY3 = new LiteralValueExpression(y3 + m_currentY);

            builder.addCubicBez(expX1, expY1, expX2, expY2, expX3, expY3);
            m_currentX = m_currentX + x3;
            m_currentY = m_currentY + y3;
        }
    }

    /**
     * Groups of six values: center, two radii, start and sweep. The angles are divided by 65536,
     * then the start becomes 360 minus itself and the sweep is negated. Start and sweep 5898240
     * become 90 and 90, then 270 and -90, and are emitted as 16200000 and -5400000. The rectangle
     * is the center minus the radii, with twice the radii as its size.
     */
    private void execute_ae(Builder builder) {
        for (int i = 0; i < m_numberOfOperand; i += 6) {
            double centerX = m_operand.get(i);
            double centerY = m_operand.get(i + 1);
            double width = m_operand.get(i + 2);
            double height = m_operand.get(i + 3);
            double startAngle = m_operand.get(i + 4);
            double sweepAngle = m_operand.get(i + 5);

            startAngle = startAngle / 65536;
            sweepAngle = sweepAngle / 65536;

            startAngle = 360 - startAngle;
            sweepAngle = -sweepAngle;
            double x = centerX - width;
            double y = centerY - height;

            Expression expX = new LiteralValueExpression(x);
            Expression expY = new LiteralValueExpression(y);
            Expression expW = new LiteralValueExpression(width * 2);
            Expression expH = new LiteralValueExpression(height * 2);
            Expression expStart = new LiteralValueExpression(startAngle * 60000.0);
            Expression expEnd = new LiteralValueExpression(sweepAngle * 60000.0);
            builder.addRectArcCommand(expX, expY, expW, expH, expStart, expEnd);

            // The new current point lies on the ellipse at angle start plus sweep, using the polar
            // radius 1/sqrt(cos²/w² + sin²/h²). With both radii 100 and 180°, the radius is 100
            // and the current point becomes (centerX - 100, centerY).
            double endAngle = Math.toRadians(startAngle + sweepAngle);
            double radius = Math
                    .sqrt(1 / (Math.pow((Math.cos(endAngle)) / width, 2) + Math.pow((Math.sin(endAngle)) / height, 2)));
            this.m_currentX = (centerX + radius * Math.cos(endAngle));
            this.m_currentY = (centerY + radius * Math.sin(endAngle));
        }
    }

    /**
     * Same arithmetic as execute_ae, including the end-point estimate. Neither method adds a line
     * or move to the arc's start.
     */
    private void execute_al(Builder builder) {
        for (int i = 0; i < m_numberOfOperand; i += 6) {
            double centerX = m_operand.get(i);
            double centerY = m_operand.get(i + 1);
            double width = m_operand.get(i + 2);
            double height = m_operand.get(i + 3);
            double startAngle = m_operand.get(i + 4);
            double sweepAngle = m_operand.get(i + 5);

            startAngle = startAngle / 65536;
            sweepAngle = sweepAngle / 65536;

            double x = centerX - width;
            double y = centerY - height;

            startAngle = 360 - startAngle;
            sweepAngle = -sweepAngle;

            Expression expX = new LiteralValueExpression(x);
            Expression expY = new LiteralValueExpression(y);
            Expression expW = new LiteralValueExpression(width * 2);
            Expression expH = new LiteralValueExpression(height * 2);
            Expression expStart = new LiteralValueExpression(startAngle * 60000.0);
            Expression expSweep = new LiteralValueExpression(sweepAngle * 60000.0);
            builder.addRectArcCommand(expX, expY, expW, expH, expStart, expSweep);

            double endAngle = Math.toRadians(startAngle + sweepAngle);
            double radius = Math
                    .sqrt(1 / (Math.pow((Math.cos(endAngle)) / width, 2) + Math.pow((Math.sin(endAngle)) / height, 2)));
            m_currentX = (centerX + radius * Math.cos(endAngle));
            m_currentY = (centerY + radius * Math.sin(endAngle));
        }
    }

    /**
     * Groups of eight values: bounding box, start point, end point. A line is drawn to the start
     * point, then arcto adds a counter-clockwise arc.
     */
    private void execute_at(Builder builder) {
        for (int i = 0; i < m_numberOfOperand; i += 8) {
            double left = m_operand.get(i);
            double top = m_operand.get(i + 1);
            double right = m_operand.get(i + 2);
            double bottom = m_operand.get(i + 3);
            double startX = m_operand.get(i + 4);
            double startY = m_operand.get(i + 5);
            double endX = m_operand.get(i + 6);
            double endY = m_operand.get(i + 7);

            builder.addLineCommand(new LiteralValueExpression(startX), new LiteralValueExpression(startY));

            arcto(left, top, right, bottom, startX, startY, endX, endY, builder, false, false);
        }
    }

    /**
     * Moves once to the first group's start point (operands 4 and 5); later groups add arcs with
     * no move. Because padding rounds to multiples of 8, any non-empty ar has at least 8 values.
     */
    private void execute_ar(Builder builder) {
        if (m_numberOfOperand > 2) {
            double tempX = m_operand.get(4);
            double tempY = m_operand.get(5);
            moveTo(tempX, tempY, builder);
        }

        for (int i = 0; i < m_numberOfOperand; i += 8) {
            double left = m_operand.get(i);
            double top = m_operand.get(i + 1);
            double right = m_operand.get(i + 2);
            double bottom = m_operand.get(i + 3);
            double startX = m_operand.get(i + 4);
            double startY = m_operand.get(i + 5);
            double endX = m_operand.get(i + 6);
            double endY = m_operand.get(i + 7);

            arcto(left, top, right, bottom, startX, startY, endX, endY, builder, false, true);
        }
    }

    /**
     * Same as execute_at but with arcto's clockwise flag set.
     */
    private void execute_wa(Builder builder) {
        for (int i = 0; i < m_numberOfOperand; i += 8) {
            double left = m_operand.get(i);
            double top = m_operand.get(i + 1);
            double right = m_operand.get(i + 2);
            double bottom = m_operand.get(i + 3);
            double startX = m_operand.get(i + 4);
            double startY = m_operand.get(i + 5);
            double endX = m_operand.get(i + 6);
            double endY = m_operand.get(i + 7);

            builder.addLineCommand(new LiteralValueExpression(startX), new LiteralValueExpression(startY));

            arcto(left, top, right, bottom, startX, startY, endX, endY, builder, true, false);
        }
    }

    /**
     * Same as execute_ar but with arcto's clockwise flag set.
     */
    private void execute_wr(Builder builder) {
        if (m_numberOfOperand > 2) {
            double tempX = m_operand.get(4);
            double tempY = m_operand.get(5);
            moveTo(tempX, tempY, builder);
        }
        for (int i = 0; i < m_numberOfOperand; i += 8) {
            double left = m_operand.get(i);
            double top = m_operand.get(i + 1);
            double right = m_operand.get(i + 2);
            double bottom = m_operand.get(i + 3);
            double startX = m_operand.get(i + 4);
            double startY = m_operand.get(i + 5);
            double endX = m_operand.get(i + 6);
            double endY = m_operand.get(i + 7);

            arcto(left, top, right, bottom, startX, startY, endX, endY, builder, true, true);
        }
    }

    /**
     * Pairs are read as overlapping windows. With six values p0,p1,p2, the quads are (p0 control,
     * p1 end) and then (p1 control, p2 end). Only the last step updates the current point.
     */
    private void execute_qb(Builder builder) {
        for (int i = 0; i < m_numberOfOperand - 2; i += 2) {
            double x1 = m_operand.get(i);
            double y1 = m_operand.get(i + 1);
            double x2 = m_operand.get(i + 2);
            double y2 = m_operand.get(i + 3);

            Expression expX1 = new LiteralValueExpression(x1);
            Expression expY1 = new LiteralValueExpression(y1);
            Expression expX2 = new LiteralValueExpression(x2);
            Expression expY2 = new LiteralValueExpression(y2);

            builder.addQuadBezCommand(expX1, expY1, expX2, expY2);

            if (i == m_numberOfOperand - 4) {
                m_currentX = x2;
                m_currentY = y2;
            }
        }
    }

    /**
     * Pairs alternate axis: even-indexed pairs use the operator's own axis and odd-indexed pairs
     * use the other, so qx gives x, y, x and so on.
     */
    private void execute_qxqy(Builder builder) {
        boolean isX = m_operator.equals("qx");
        for (int i = 0; i < m_numberOfOperand; i += 2) {
            double endX = m_operand.get(i);
            double endY = m_operand.get(i + 1);
            if ((i / 2) % 2 == 0) {
                qxqy(endX, endY, builder, isX);
            } else {
                qxqy(endX, endY, builder, !isX);
            }
        }
    }

    /**
     * Draws a quarter ellipse from the current point to (x3,y3) inside a box twice the size of the
     * deltas. The signs of the deltas place the box. For qx from (0,0) to (100,50), the box is
     * (-100,0)-(100,100) with center (0,50). arcto then gives a start of 270 and a clockwise sweep
     * of 90, emitted as 16200000 and 5400000.
     */
    private void qxqy(double x3, double y3, Builder builder, boolean isX) {

        double width = Math.abs((x3 - m_currentX) * 2);
        double height = Math.abs((y3 - m_currentY) * 2);

        double left;
        double top;
        double right;
        double bottom;
        if (isX) {
            if (Math.signum(x3 - m_currentX) >= 0 && Math.signum(y3 - m_currentY) > 0) {
                left = x3 - width;
                top = m_currentY;
                right = left + width;
                bottom = top + height;
                arcto(left, top, right, bottom, m_currentX, m_currentY, x3, y3, builder, true, true);
            } else if (Math.signum(x3 - m_currentX) < 0 && Math.signum(y3 - m_currentY) >= 0) {
                left = x3;
                top = m_currentY;
                right = left + width;
                bottom = top + height;
                arcto(left, top, right, bottom, m_currentX, m_currentY, x3, y3, builder, false, true);
            } else if (Math.signum(x3 - m_currentX) < 0 && Math.signum(y3 - m_currentY) <= 0) {
                left = x3;
                top = m_currentY - height;
                right = left + width;
                bottom = top + height;
                arcto(left, top, right, bottom, m_currentX, m_currentY, x3, y3, builder, true, true);
            } else {
                left = x3 - width;
                top = m_currentY - height;
                right = left + width;
                bottom = top + height;
                arcto(left, top, right, bottom, m_currentX, m_currentY, x3, y3, builder, false, true);
            }
        } else {
            if (Math.signum(x3 - m_currentX) <= 0 && Math.signum(y3 - m_currentY) < 0) {
                left = m_currentX - width;
                top = y3;
                right = left + width;
                bottom = top + height;
                arcto(left, top, right, bottom, m_currentX, m_currentY, x3, y3, builder, false, true);
            } else if (Math.signum(x3 - m_currentX) > 0 && Math.signum(y3 - m_currentY) < 0) {
                left = m_currentX;
                top = y3;
                right = left + width;
                bottom = top + height;
                arcto(left, top, right, bottom, m_currentX, m_currentY, x3, y3, builder, true, true);
            } else if (Math.signum(x3 - m_currentX) > 0 && Math.signum(y3 - m_currentY) > 0) {
                left = m_currentX;
                top = y3 - height;
                right = left + width;
                bottom = top + height;
                arcto(left, top, right, bottom, m_currentX, m_currentY, x3, y3, builder, false, true);
            } else {
                left = m_currentX - width;
                top = y3 - height;
                right = left + width;
                bottom = top + height;
                arcto(left, top, right, bottom, m_currentX, m_currentY, x3, y3, builder, true, true);
            }
        }

        // Sets the exact target as the current point, replacing the value arcto stored.
        m_currentX = x3;
        m_currentY = y3;
    }

    /**
     * The current point is set to the unshifted end point before the start and end coordinates are
     * made relative to the box center.
     */
    private void arcto(double left, double top, double right, double bottom, double startX, double startY, double endX, double endY, Builder builder, boolean clockwise,
            boolean forceMoveTo)
    {
        double centerX = (left + right) / 2;
        double centerY = (top + bottom) / 2;
        m_currentX = endX;
        m_currentY = endY;
        startX -= centerX;
        startY -= centerY;
        endX -= centerX;
        endY -= centerY;
        double startAngle = 0;
        // Angles are measured with y negated. When x > 0, atan is wrapped into [0, 2π); when x <
        // 0, the angle is π minus atan. Relative (100,0) gives 0 and (-100,0) gives π.
        if (startX > 0) {
            startAngle = Math.atan(-startY / startX);
            if (startAngle < 0) {
                startAngle += 2 * Math.PI;
            }
        } else if (startX == 0) {
            if (startY > 0) {
                startAngle = 4.71238898038469;
            } else {
                startAngle = 1.5707963267948966;
            }
        } else {
            startAngle = (Math.PI - Math.atan(-startY / (-startX)));
        }
        double endAngle = 0.0;
        if (endX > 0) {
            endAngle = Math.atan(-endY / endX);
            if (endAngle < 0) {
                endAngle += 2 * Math.PI;
            }
            // An end angle of exactly zero becomes 2π. With start and end both on the positive x
            // axis, the counter-clockwise sweep is 360 and the clockwise sweep is 0.
            if (endAngle == 0) {
                endAngle = 2 * Math.PI;
            }
        } else if (endX == 0) {
            if (endY > 0) {
                endAngle = 4.71238898038469;
            } else {
                endAngle = 1.5707963267948966;
            }
        } else {
            endAngle = (Math.PI - Math.atan(-endY / (-endX)));
        }

        startAngle = startAngle * (180 / Math.PI);
        endAngle = endAngle * (180 / Math.PI);
        double sweepDegree = 0;
        // The sweep is a magnitude between 0 and 360 in the requested direction; start 0 and end
        // 90 give 90 counter-clockwise and 270 clockwise.
        if (endAngle > startAngle) {
            if (clockwise) {
                sweepDegree = 360 - (endAngle - startAngle);
            } else {
                sweepDegree = endAngle - startAngle;
            }
        } else {
            if (clockwise) {
                sweepDegree = startAngle - endAngle;
            } else {
                sweepDegree = 360 - (startAngle - endAngle);
            }
        }

        // The start is mirrored and the sweep negated for counter-clockwise arcs. For box
        // (0,0,200,200), start (200,100), end (100,0), counter-clockwise, the output is 21600000
        // and -5400000.
        startAngle = getTrancformedAxis(startAngle);
        if (!clockwise) {
            sweepDegree = -sweepDegree;
        }

        Expression expX = new LiteralValueExpression(left);
        Expression expY = new LiteralValueExpression(top);
        Expression expW = new LiteralValueExpression((right - left));
        Expression expH = new LiteralValueExpression((bottom - top));
        Expression expStart = new LiteralValueExpression(startAngle * 60000.0);
        Expression expSweep = new LiteralValueExpression(sweepDegree * 60000.0);
        builder.addRectArcCommand(expX, expY, expW, expH, expStart, expSweep);
    }

    /**
     * Mirrors an angle in degrees, so 90 becomes 270 and 0 becomes 360.
     */
    private double getTrancformedAxis(double axis) {
        double result = 360 - axis;
        return result;
    }

    /**
     * Example: "m0,0l100,200e" becomes "m,0,0,l,100,200,e,", and String.split drops the trailing
     * empty token.
     */
    public String nomalize(String pathL) {
        pathL = pathL.replaceAll(" ", "");
        // 替换中文逗号
        pathL = pathL.replaceAll("，", ",");
        // Lower-casing lets upper-case operators match the lower-case keys in parameters.
        pathL = pathL.toLowerCase();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < pathL.length(); i++) {
            char tempChar = pathL.charAt(i);
            switch (tempChar) {
                case 't':
                case 'm':
                case 'l':
                case 'c':
                case 'x':
                case 'r':
                case 'v':
                case 'e':
                    // A comma goes before the operator when the previous character is a digit or a
                    // letter other than 'h', and a comma always follows it.
                    if (i > 0
                            && ((pathL.charAt(i - 1) >= '0' && pathL.charAt(i - 1) <= '9') || (pathL.charAt(i - 1) >= 'a' && pathL.charAt(i - 1) <= 'z' && pathL
                                    .charAt(i - 1) != 'h'))) {
                        builder.append(',');
                    }
                    builder.append(tempChar);
                    // A letter that follows 'h' is appended without a following comma.
                    if (i > 0 && pathL.charAt(i - 1) == 'h') {
                        continue;
                    }
                    builder.append(',');
                    // If a digit or '-' follows, nothing is added. If a comma follows, a 0 is
                    // inserted, so "l,5" becomes "l,0,5".
                    if ((i < pathL.length() - 1 && ((pathL.charAt(i + 1) >= '0' && pathL.charAt(i + 1) <= '9') || pathL.charAt(i + 1) == '-'))) {
                    } else if (i < pathL.length() - 1 && pathL.charAt(i + 1) == ',') {
                        builder.append(0);
                    }
                    break;
                case 'q':
                case 'a':
                case 'w':
                case 'n':
                    if (i > 0
                            && ((pathL.charAt(i - 1) >= '0' && pathL.charAt(i - 1) <= '9') || (pathL.charAt(i - 1) >= 'a' && pathL.charAt(i - 1) <= 'z' && pathL
                                    .charAt(i - 1) != 'h'))) {
                        builder.append(',');
                    }
                    builder.append(tempChar);
                    if (i > 0 && pathL.charAt(i - 1) == 'h') {
                        continue;
                    }
                    // Two-letter operators take the next character as well and skip it with i++,
                    // so "nf" becomes "nf,".
                    builder.append(pathL.charAt(i + 1));
                    builder.append(',');
                    if ((i < pathL.length() - 2 && ((pathL.charAt(i + 2) >= '0' && pathL.charAt(i + 2) <= '9') || pathL.charAt(i + 2) == '-'))) {
                    } else if (i < pathL.length() - 2 && pathL.charAt(i + 2) == ',') {
                        builder.append(0);
                    }
                    i++;
                    break;
                default:
                    // Digits, '.', '-', commas and any other characters are copied unchanged.
                    builder.append(tempChar);
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Maps each operator to the number of values in one operand group. Its key set also decides
     * where an operand list ends in getFreeformGeometry, so any token equal to a key is read as an
     * operator.
     */
    public final HashMap<String, Integer> parameters = new HashMap<String, Integer>();
}
