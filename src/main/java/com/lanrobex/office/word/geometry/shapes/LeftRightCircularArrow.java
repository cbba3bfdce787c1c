/*
 * Builds the outline of a circular arrow with a head at each end, lying on an elliptical band
 * around (w/2, h/2). update() clamps the five adjust values and derives radii, head points, arc
 * angles and a text box, storing all of them in fields. getPaths, getAdjustHandles,
 * getConnectionSites and getTextRectangle only read those fields, so update() has to run after the
 * adjusts, w or h change and before any getter; otherwise the getters return points at zero.
 * Angles are in 60000ths of a degree, so 21600000 is a full turn. Sizes from adjusts are in
 * 100000ths of min(w, h).
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.PolarAdjustHandle;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LeftRightCircularArrow extends Geometry {
    /**
     * Keys read by the Map constructor; each one names the adjust field of the same name.
     */
    public static final String NAME_ADJ1 = "adj1";

    public static final String NAME_ADJ2 = "adj2";

    public static final String NAME_ADJ3 = "adj3";

    public static final String NAME_ADJ4 = "adj4";

    public static final String NAME_ADJ5 = "adj5";

    public static final double ADJ1 = 12500;
    /**
     * The defaults pair up: ADJ3 + ADJ2 = 21600000 and ADJ4 - ADJ2 = 10800000. If adj2 stays
     * within maxAng, the right tip then lands at angle 0 and the left tip at a half turn.
     */
    public static final double ADJ2 = 1142319;
    public static final double ADJ3 = 20457681;
    public static final double ADJ4 = 11942319;
    public static final double ADJ5 = 12500;

    /**
     * Raw adjust values. Only update() clamps them, into locals, so these fields keep whatever the
     * caller passed.
     */
    private double adj1 = ADJ1;
    private double adj2 = ADJ2;
    private double adj3 = ADJ3;
    private double adj4 = ADJ4;
    private double adj5 = ADJ5;

    /**
     * Derived geometry, written only by update() and read by the getters.
     */
    private double xA;
    private double yA;
    private double maxAng;
    private double xE;
    private double yE;
    private double xF;
    private double yF;
    private double maxAdj1;
    private double xB;
    private double yB;
    private double xL;
    private double yL;
    private double aL;
    private double xKp;
    private double yKp;
    private double lptAng;
    private double xGp;
    private double yGp;
    private double ptAng;
    private double aA;
    private double xBp;
    private double yBp;
    private double aB;
    private double xJp;
    private double yJp;
    private double aJ;
    /**
     * Text box bounds il, it, ir, ib, set at the end of update().
     */
    private double il;
    private double it;
    private double ir;
    private double ib;
    private double rw1;
    private double rh1;
    private double st2;
    private double swAng;
    private double xC;
    private double yC;
    private double rw2;
    private double rh2;
    private double istAng;
    private double iswAng;

    /**
     * Stores the adjusts unclamped. Values out of range are limited later, in update().
     */
    public LeftRightCircularArrow(double adj1, double adj2, double adj3, double adj4, double adj5) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
        this.adj3 = adj3;
        this.adj4 = adj4;
        this.adj5 = adj5;
    }

    public LeftRightCircularArrow() {
    }

    /**
     * A key that is missing or mapped to null keeps its default, and other keys are ignored. adjs
     * itself must not be null, because get() is called on it.
     */
    public LeftRightCircularArrow(Map<String, Double> adjs) {
        this();
        Double value = null;
        value = adjs.get(NAME_ADJ1);
        if (value != null) {
            this.adj1 = value;
        }
        value = adjs.get(NAME_ADJ2);
        if (value != null) {
            this.adj2 = value;
        }
        value = adjs.get(NAME_ADJ3);
        if (value != null) {
            this.adj3 = value;
        }
        value = adjs.get(NAME_ADJ4);
        if (value != null) {
            this.adj4 = value;
        }
        value = adjs.get(NAME_ADJ5);
        if (value != null) {
            this.adj5 = value;
        }
    }

    /**
     * Each handle reports the raw adjust as its reference, with limits from the last update(). For
     * example, maxAng caps the first handle and maxAdj1 = 2 * clamped adj5 caps the third handle's
     * radial range.
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        // Sits on tip A and turns adj2 within [0, maxAng], the same range update() clamps aAng to.
        PolarAdjustHandle pah = new PolarAdjustHandle(xA, yA);
        pah.setRefAngle(adj2);
        pah.setMinAngle(0d);
        pah.setMaxAngle(maxAng);
        handles.add(pah);

        pah = new PolarAdjustHandle(xE, yE);
        pah.setRefAngle(adj4);
        pah.setMinAngle(0d);
        pah.setMaxAngle(21599999d);
        handles.add(pah);

        // The only handle with both a radial range (adj1) and an angle range (adj3).
        pah = new PolarAdjustHandle(xF, yF);
        pah.setRefRadial(adj1);
        pah.setMinRadial(0d);
        pah.setMaxRadial(maxAdj1);
        pah.setRefAngle(adj3);
        pah.setMinAngle(0d);
        pah.setMaxAngle(21599999d);
        handles.add(pah);

        // Radial only. Its 25000 limit matches the clamp on a5 in update().
        pah = new PolarAdjustHandle(xB, yB);
        pah.setRefRadial(adj5);
        pah.setMinRadial(0d);
        pah.setMaxRadial(25000d);
        handles.add(pah);

        return handles;
    }

    /**
     * Six sites, each an angle plus a point. The angles come from the tip angles ptAng and lptAng
     * with quarter-turn or half-turn offsets added in update().
     */
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        sites.add(new ConnectionSite(aL, xL, yL));
        sites.add(new ConnectionSite(lptAng, xKp, yKp));
        sites.add(new ConnectionSite(ptAng, xGp, yGp));
        sites.add(new ConnectionSite(aA, xA, yA));
        sites.add(new ConnectionSite(aB, xBp, yBp));
        sites.add(new ConnectionSite(aJ, xJp, yJp));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // Passes the four bounds in the order il, it, ir, ib, each truncated toward zero by the
        // int cast.
        return new Rectangle((int) il, (int) it, (int) ir, (int) ib);
    }

    @Override
    public List<CommonPath> getPaths() {
        // One closed outline. It starts at left tip L and runs past K' to E on the outer ellipse.
        // The outer arc leads to G', then tip A, then B' and C on the inner ellipse. The inner arc
        // runs back to J', and the path closes to L.
        List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;

        path = new CommonPath();
        path.addCommand(new MoveToCommand(xL, yL));
        path.addCommand(new LineToCommand(xKp, yKp));
        path.addCommand(new LineToCommand(xE, yE));
        // update() keeps swAng in (0, 21600000], so this outer arc always has a positive sweep
        // from start angle st2.
        path.addCommand(new ArcToCommand(rw1, rh1, st2, swAng));
        path.addCommand(new LineToCommand(xGp, yGp));
        path.addCommand(new LineToCommand(xA, yA));
        path.addCommand(new LineToCommand(xBp, yBp));
        path.addCommand(new LineToCommand(xC, yC));
        // update() keeps iswAng at or below zero, so this inner arc sweeps opposite to the outer
        // one.
        path.addCommand(new ArcToCommand(rw2, rh2, istAng, iswAng));
        path.addCommand(new LineToCommand(xJp, yJp));
        path.addCommand(new CloseCommand());
        paths.add(path);
        return paths;
    }

    @Override
    public void update() {
        // a5 is clamped to [0, 25000], and a1 may be at most twice a5. With min(w, h) = 1000 and
        // both adjusts at 12500, gd2 = gd3 = 125 and gd4 = 62.5.
        double a5 = adj5 < 0 ? 0 : adj5 > 25000 ? 25000 : adj5;
        maxAdj1 = a5 * 2 / 1d;
        double a1 = adj1 < 0 ? 0 : adj1 > maxAdj1 ? maxAdj1 : adj1;
        double a3 = adj3 < 1 ? 1 : adj3 > 21599999 ? 21599999 : adj3;
        double a4 = adj4 < 0 ? 0 : adj4 > 21599999 ? 21599999 : adj4;
        double gd2 = Math.min(w, h) * a1 / 100000;
        double gd3 = Math.min(w, h) * a5 / 100000;
        double gd4 = gd2 * 1 / 2d;
        // Continuing the example with w = h = 1000: rw1 = 437.5, rw2 = rw1 - gd2 = 312.5, and rw3
        // = 375, midway between the outer and inner radii.
        rw1 = w / 2d + gd4 - gd3;
        rh1 = h / 2d + gd4 - gd3;
        rw2 = rw1 + 0 - gd2;
        rh2 = rh1 + 0 - gd2;
        double rw3 = rw2 + gd4 - 0;
        double rh3 = rh2 + gd4 - 0;
        // Takes the parametric angle atan2(rw3 sin, rh3 cos), so that (x1, y1) lies on the rw3/rh3
        // ellipse exactly on the ray at angle a3. The same pattern locates A, I, L, E and D below.
        double wt1 = rw3 * Math.sin(Math.toRadians(a3 / 60000d));
        double ht1 = rh3 * Math.cos(Math.toRadians(a3 / 60000d));
        double dx1 = rw3 * Math.cos(Math.atan2(wt1, ht1));
        double dy1 = rh3 * Math.sin(Math.atan2(wt1, ht1));
        double x1 = w / 2d + dx1 - 0;
        double y1 = h / 2d + dy1 - 0;
        double rI = Math.min(rw2, rh2);
        double u1 = dx1 * dx1 / 1d;
        double u2 = dy1 * dy1 / 1d;
        double u3 = rI * rI / 1d;
        double u4 = u1 + 0 - u3;
        double u5 = u2 + 0 - u3;
        double u6 = u4 * u5 / u1;
        double u7 = u6 * 1 / u2;
        double u8 = 1 - u7;
        double u9 = Math.sqrt(u8);
        double u10 = u4 * 1 / dx1;
        double u11 = u10 * 1 / dy1;
        double u12 = (1 + u9) / u11;
        // The atan2 angle times 60000 falls in (-10800000, 10800000]. Values at or below zero get
        // a full turn added, so -5400000 becomes 16200000. Later en/ist steps repeat this
        // normalisation.
        double en25 = 60000 * Math.toDegrees(Math.atan2(u12, 1));
        double u14 = en25 + 21600000 - 0;
        double u15 = en25 > 0 ? en25 : u14;
        double u16 = u15 + 0 - a3;
        double u17 = u16 + 21600000 - 0;
        // u18 lies in (0, 21600000]. Anything past a half turn is taken as negative before abs(),
        // so u18 = 20000000 gives maxAng = 1600000.
        double u18 = u16 > 0 ? u16 : u17;
        double u19 = u18 + 0 - 10800000;
        double u20 = u18 + 0 - 21600000;
        double u21 = u19 > 0 ? u20 : u18;
        maxAng = Math.abs(u21);
        double aAng = adj2 < 0 ? 0 : adj2 > maxAng ? maxAng : adj2;
        // The sum can pass 21600000; the trig below still works at that value.
        ptAng = a3 + aAng - 0;
        double wtA = rw3 * Math.sin(Math.toRadians(ptAng / 60000d));
        double htA = rh3 * Math.cos(Math.toRadians(ptAng / 60000d));
        double dxA = rw3 * Math.cos(Math.atan2(wtA, htA));
        double dyA = rh3 * Math.sin(Math.atan2(wtA, htA));
        xA = w / 2d + dxA - 0;
        yA = h / 2d + dyA - 0;
        // G and B are placed gd3 to either side of (x1, y1) along direction ptAng: G on the plus
        // side, B on the minus side.
        double dxG = gd3 * Math.cos(Math.toRadians(ptAng / 60000d));
        double dyG = gd3 * Math.sin(Math.toRadians(ptAng / 60000d));
        double xG = x1 + dxG - 0;
        double yG = y1 + dyG - 0;
        double dxB = gd3 * Math.cos(Math.toRadians(ptAng / 60000d));
        double dyB = gd3 * Math.sin(Math.toRadians(ptAng / 60000d));
        xB = x1 + 0 - dxB;
        yB = y1 + 0 - dyB;
        double sx1 = xB + 0 - w / 2d;
        double sy1 = yB + 0 - h / 2d;
        double sx2 = xG + 0 - w / 2d;
        double sy2 = yG + 0 - h / 2d;
        // Scales B and G by rO/rw1 and rO/rh1, which turns the outer ellipse into a circle of
        // radius rO. Line BG is then intersected with that circle.
        double rO = Math.min(rw1, rh1);
        double x1O = sx1 * rO / rw1;
        double y1O = sy1 * rO / rh1;
        double x2O = sx2 * rO / rw1;
        double y2O = sy2 * rO / rh1;
        double dxO = x2O + 0 - x1O;
        double dyO = y2O + 0 - y1O;
        double dO = Math.sqrt(dxO * dxO + dyO * dyO + 0);
        double q1 = x1O * y2O / 1d;
        double q2 = x2O * y1O / 1d;
        double DO = q1 + 0 - q2;
        double q3 = rO * rO / 1d;
        double q4 = dO * dO / 1d;
        double q5 = q3 * q4 / 1d;
        double q6 = DO * DO / 1d;
        double q7 = q5 + 0 - q6;
        // Clamping the discriminant at zero means a line that misses the circle still yields its
        // nearest approach instead of NaN from sqrt.
        double q8 = Math.max(q7, 0);
        double sdelO = Math.sqrt(q8);
        double ndyO = dyO * -1 / 1d;
        double sdyO = ndyO > 0 ? -1 : 1;
        double q9 = sdyO * dxO / 1d;
        double q10 = q9 * sdelO / 1d;
        double q11 = DO * dyO / 1d;
        double dxF1 = (q11 + q10) / q4;
        double q12 = q11 + 0 - q10;
        double dxF2 = q12 * 1 / q4;
        double adyO = Math.abs(dyO);
        double q13 = adyO * sdelO / 1d;
        double q14 = DO * dxO / -1d;
        double dyF1 = (q14 + q13) / q4;
        double q15 = q14 + 0 - q13;
        double dyF2 = q15 * 1 / q4;
        double q16 = x2O + 0 - dxF1;
        double q17 = x2O + 0 - dxF2;
        double q18 = y2O + 0 - dyF1;
        double q19 = y2O + 0 - dyF2;
        double q20 = Math.sqrt(q16 * q16 + q18 * q18 + 0);
        double q21 = Math.sqrt(q17 * q17 + q19 * q19 + 0);
        double q22 = q21 + 0 - q20;
        // Of the two intersections, keeps the one nearer G; q22 > 0 means candidate 1 is nearer.
        // It is then scaled back onto the ellipse as F.
        double dxF = q22 > 0 ? dxF1 : dxF2;
        double dyF = q22 > 0 ? dyF1 : dyF2;
        double sdxF = dxF * rw1 / rO;
        double sdyF = dyF * rh1 / rO;
        xF = w / 2d + sdxF - 0;
        yF = h / 2d + sdyF - 0;
        double x1I = sx1 * rI / rw2;
        double y1I = sy1 * rI / rh2;
        double x2I = sx2 * rI / rw2;
        double y2I = sy2 * rI / rh2;
        double dxI = x2I + 0 - x1I;
        double dyI = y2I + 0 - y1I;
        double dI = Math.sqrt(dxI * dxI + dyI * dyI + 0);
        double v1 = x1I * y2I / 1d;
        double v2 = x2I * y1I / 1d;
        double DI = v1 + 0 - v2;
        double v3 = rI * rI / 1d;
        double v4 = dI * dI / 1d;
        double v5 = v3 * v4 / 1d;
        double v6 = DI * DI / 1d;
        double v7 = v5 + 0 - v6;
        double v8 = Math.max(v7, 0);
        double sdelI = Math.sqrt(v8);
        // Reuses sdyO from the outer step. dyI and dyO share a sign whenever the radii are
        // positive, since both scale the same sy2 - sy1.
        double v9 = sdyO * dxI / 1d;
        double v10 = v9 * sdelI / 1d;
        double v11 = DI * dyI / 1d;
        double dxC1 = (v11 + v10) / v4;
        double v12 = v11 + 0 - v10;
        double dxC2 = v12 * 1 / v4;
        double adyI = Math.abs(dyI);
        double v13 = adyI * sdelI / 1d;
        double v14 = DI * dxI / -1d;
        double dyC1 = (v14 + v13) / v4;
        double v15 = v14 + 0 - v13;
        double dyC2 = v15 * 1 / v4;
        double v16 = x1I + 0 - dxC1;
        double v17 = x1I + 0 - dxC2;
        double v18 = y1I + 0 - dyC1;
        double v19 = y1I + 0 - dyC2;
        double v20 = Math.sqrt(v16 * v16 + v18 * v18 + 0);
        double v21 = Math.sqrt(v17 * v17 + v19 * v19 + 0);
        double v22 = v21 + 0 - v20;
        // For the inner ellipse the candidate nearer B is kept, which gives C.
        double dxC = v22 > 0 ? dxC1 : dxC2;
        double dyC = v22 > 0 ? dyC1 : dyC2;
        double sdxC = dxC * rw2 / rI;
        double sdyC = dyC * rh2 / rI;
        xC = w / 2d + sdxC - 0;
        yC = h / 2d + sdyC - 0;
        double wtI = rw3 * Math.sin(Math.toRadians(a4 / 60000d));
        double htI = rh3 * Math.cos(Math.toRadians(a4 / 60000d));
        dxI = rw3 * Math.cos(Math.atan2(wtI, htI));
        dyI = rh3 * Math.sin(Math.atan2(wtI, htI));
        double xI = w / 2d + dxI - 0;
        double yI = h / 2d + dyI - 0;
        // The left tip sits aAng before a4, mirroring ptAng = a3 + aAng. With the defaults,
        // 11942319 - 1142319 = 10800000.
        lptAng = a4 + 0 - aAng;
        double wtL = rw3 * Math.sin(Math.toRadians(lptAng / 60000d));
        double htL = rh3 * Math.cos(Math.toRadians(lptAng / 60000d));
        double dxL = rw3 * Math.cos(Math.atan2(wtL, htL));
        double dyL = rh3 * Math.sin(Math.atan2(wtL, htL));
        xL = w / 2d + dxL - 0;
        yL = h / 2d + dyL - 0;
        double dxK = gd3 * Math.cos(Math.toRadians(lptAng / 60000d));
        double dyK = gd3 * Math.sin(Math.toRadians(lptAng / 60000d));
        double xK = xI + dxK - 0;
        double yK = yI + dyK - 0;
        double dxJ = gd3 * Math.cos(Math.toRadians(lptAng / 60000d));
        double dyJ = gd3 * Math.sin(Math.toRadians(lptAng / 60000d));
        double xJ = xI + 0 - dxJ;
        double yJ = yI + 0 - dyJ;
        double p1 = xF + 0 - xC;
        double p2 = yF + 0 - yC;
        double p3 = Math.sqrt(p1 * p1 + p2 * p2 + 0);
        double p4 = p3 * 1 / 2d;
        // p5 > 0 when half of distance FC exceeds gd3. For example |FC| = 300 with gd3 = 125 gives
        // p5 = 25, and then F, C, E and D replace G, B, K and J.
        double p5 = p4 + 0 - gd3;
        xGp = p5 > 0 ? xF : xG;
        yGp = p5 > 0 ? yF : yG;
        xBp = p5 > 0 ? xC : xB;
        yBp = p5 > 0 ? yC : yB;
        double en0 = 60000 * Math.toDegrees(Math.atan2(sdyF, sdxF));
        double en1 = en0 + 21600000 - 0;
        double en2 = en0 > 0 ? en0 : en1;
        // od2 is how far F's angle runs past a3. st2 takes that same distance back from a4, so the
        // outer arc starts symmetrically on the left side.
        double od0 = en2 + 0 - a3;
        double od1 = od0 + 21600000 - 0;
        double od2 = od0 > 0 ? od0 : od1;
        double st0 = a4 + 0 - od2;
        double st1 = st0 + 21600000 - 0;
        st2 = st0 > 0 ? st0 : st1;
        double sw0 = en2 + 0 - st2;
        double sw1 = sw0 + 21600000 - 0;
        swAng = sw0 > 0 ? sw0 : sw1;
        double ist0 = 60000 * Math.toDegrees(Math.atan2(sdyC, sdxC));
        double ist1 = ist0 + 21600000 - 0;
        istAng = ist0 > 0 ? ist0 : ist1;
        double id0 = istAng + 0 - a3;
        double id1 = id0 + 0 - 21600000;
        // id2 is folded into (-21600000, 0]. Both ien2 and then the sweep are wrapped down by a
        // full turn when positive, which keeps iswAng at or below zero.
        double id2 = id0 > 0 ? id1 : id0;
        double ien0 = a4 + 0 - id2;
        double ien1 = ien0 + 0 - 21600000;
        double ien2 = ien1 > 0 ? ien1 : ien0;
        double isw1 = ien2 + 0 - istAng;
        double isw2 = isw1 + 0 - 21600000;
        iswAng = isw1 > 0 ? isw2 : isw1;
        // E is the start of the outer arc, at st2 on the outer ellipse. D is the end of the inner
        // arc, at ien2 on the inner ellipse.
        double wtE = rw1 * Math.sin(Math.toRadians(st2 / 60000d));
        double htE = rh1 * Math.cos(Math.toRadians(st2 / 60000d));
        double dxE = rw1 * Math.cos(Math.atan2(wtE, htE));
        double dyE = rh1 * Math.sin(Math.atan2(wtE, htE));
        xE = w / 2d + dxE - 0;
        yE = h / 2d + dyE - 0;
        double wtD = rw2 * Math.sin(Math.toRadians(ien2 / 60000d));
        double htD = rh2 * Math.cos(Math.toRadians(ien2 / 60000d));
        double dxD = rw2 * Math.cos(Math.atan2(wtD, htD));
        double dyD = rh2 * Math.sin(Math.atan2(wtD, htD));
        double xD = w / 2d + dxD - 0;
        double yD = h / 2d + dyD - 0;
        xKp = p5 > 0 ? xE : xK;
        yKp = p5 > 0 ? yE : yK;
        xJp = p5 > 0 ? xD : xJ;
        yJp = p5 > 0 ? yD : yJ;
        // Site angles are turned from the tip angles: a quarter turn for L and A, a half turn for
        // B' and J'.
        aL = lptAng + 0 - 5400000;
        aA = ptAng + 5400000 - 0;
        aB = ptAng + 10800000 - 0;
        aJ = lptAng + 10800000 - 0;
        // Text box corners are the points at 45 degrees on the outer ellipse. With rw1 = 437.5 and
        // w = 1000, idx ≈ 309.4, so il ≈ 190.6 and ir ≈ 809.4.
        double idx = rw1 * Math.cos(Math.toRadians(45));
        double idy = rh1 * Math.sin(Math.toRadians(45));
        il = w / 2d + 0 - idx;
        ir = w / 2d + idx - 0;
        it = h / 2d + 0 - idy;
        ib = h / 2d + idy - 0;
    }
}
