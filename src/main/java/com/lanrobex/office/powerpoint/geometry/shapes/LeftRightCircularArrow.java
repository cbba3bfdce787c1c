/*
 * Builds the outline of a two-headed arrow that runs along an elliptical ring centred in the
 * shape's w by h box. Five adjust values (body thickness, head angular length, the two head angles
 * and head width) come from defaults, from constructor arguments or from a name-keyed map.
 * update() clamps them and derives every point, radius and angle into fields. getPaths,
 * getAdjustHandles, getConnectionSites and getTextRectangle only read those fields, so update must
 * run after the size and adjust values are set and before any getter; until then the getters see
 * zeros. Angles are in 60000ths of a degree (21600000 is a full turn), and proportions are in
 * 100000ths of min(w, h).
 */
package com.lanrobex.office.powerpoint.geometry.shapes;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.ArcToCommand;
import com.lanrobex.office.powerpoint.geometry.CloseCommand;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.LineToCommand;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.PolarAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Left-Right Circular Arrow
 */
public class LeftRightCircularArrow extends Geometry {
    /**
     * These names are the keys the map constructor looks up; a key that is absent or maps to null
     * leaves that value at its default.
     */
    public final static String NAME_ADJ1 = "adj1"; //$NON-NLS-1$
    public final static String NAME_ADJ2 = "adj2"; //$NON-NLS-1$
    public final static String NAME_ADJ3 = "adj3"; //$NON-NLS-1$
    public final static String NAME_ADJ4 = "adj4"; //$NON-NLS-1$
    public final static String NAME_ADJ5 = "adj5"; //$NON-NLS-1$
    /**
     * adj1 def value
     */
    public final static double ADJ1 = 12500;
    /**
     * adj2 def value
     */
    public final static double ADJ2 = 1142319;
    /**
     * adj3 def value
     */
    public final static double ADJ3 = 20457681;
    /**
     * adj4 def value
     */
    public final static double ADJ4 = 11942319;
    /**
     * adj5 def value
     */
    public final static double ADJ5 = 12500;
    /**
     * adj1 value
     */
    private double adj1 = ADJ1;
    /**
     * adj2 value
     */
    private double adj2 = ADJ2;
    /**
     * adj3 value
     */
    private double adj3 = ADJ3;
    /**
     * adj4 value
     */
    private double adj4 = ADJ4;
    /**
     * adj5 value
     */
    private double adj5 = ADJ5;
    /**
     * Every field from here down is written only by update and read by the getters. Points are in
     * box coordinates around the centre (w/2, h/2), a-prefixed fields are connection angles, and
     * il/it/ir/ib bound the text area.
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
    private double il;
    private double it;
    private double ir;
    private double ib;
    /**
     * rw1/rh1 are the outer ellipse radii and rw2/rh2 the inner ones. st2/swAng and istAng/iswAng
     * are the start and sweep of the outer and inner arcs.
     */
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
     * Values are stored as given; clamping happens only in update, so out-of-range values survive
     * here.
     */
    public LeftRightCircularArrow(final double adj1, final double adj2, final double adj3, final double adj4, final double adj5) {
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
     * @param adjs adjust values by name
     */
    public LeftRightCircularArrow(final Map<String, Double> adjs) {
        this();
        // A null map makes adjs.get throw a NullPointerException.
        Double value = null;
        value = adjs.get(NAME_ADJ1);
        if (value != null) {
            this.adj1 = value.doubleValue();
        }
        value = adjs.get(NAME_ADJ2);
        if (value != null) {
            this.adj2 = value.doubleValue();
        }
        value = adjs.get(NAME_ADJ3);
        if (value != null) {
            this.adj3 = value.doubleValue();
        }
        value = adjs.get(NAME_ADJ4);
        if (value != null) {
            this.adj4 = value.doubleValue();
        }
        value = adjs.get(NAME_ADJ5);
        if (value != null) {
            this.adj5 = value.doubleValue();
        }
    }

    /**
     * Four polar handles, in order. Tip A drives adj2 as an angle limited to maxAng. E drives adj4
     * over almost a full turn. F drives adj1 radially up to maxAdj1 and adj3 angularly. B drives
     * adj5 radially up to 25000. The limits come from the last update, so they are stale if adj
     * values change without another update.
     */
    public List<AdjustHandle> getAdjustHandles() {
        final List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
        PolarAdjustHandle pah = new PolarAdjustHandle(this.xA, this.yA);
        pah.setRefAngle(this.adj2);
        pah.setMinAngle(0);
        pah.setMaxAngle(this.maxAng);
        handles.add(pah);
        pah = new PolarAdjustHandle(this.xE, this.yE);
        pah.setRefAngle(this.adj4);
        pah.setMinAngle(0);
        pah.setMaxAngle(21599999);
        handles.add(pah);
        pah = new PolarAdjustHandle(this.xF, this.yF);
        pah.setRefRadial(this.adj1);
        pah.setMinRadial(0);
        pah.setMaxRadial(this.maxAdj1);
        pah.setRefAngle(this.adj3);
        pah.setMinAngle(0);
        pah.setMaxAngle(21599999);
        handles.add(pah);
        pah = new PolarAdjustHandle(this.xB, this.yB);
        pah.setRefRadial(this.adj5);
        pah.setMinRadial(0);
        pah.setMaxRadial(25000);
        handles.add(pah);
        return handles;
    }

    /**
     * Sites in order: start tip L, start head outer corner K', end head outer corner G', end tip
     * A, end head inner corner B', start head inner corner J'.
     */
    public List<ConnectionSite> getConnectionSites() {
        final List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
        sites.add(new ConnectionSite(this.aL, this.xL, this.yL));
        sites.add(new ConnectionSite(this.lptAng, this.xKp, this.yKp));
        sites.add(new ConnectionSite(this.ptAng, this.xGp, this.yGp));
        sites.add(new ConnectionSite(this.aA, this.xA, this.yA));
        sites.add(new ConnectionSite(this.aB, this.xBp, this.yBp));
        sites.add(new ConnectionSite(this.aJ, this.xJp, this.yJp));
        return sites;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The int cast truncates each bound toward zero, so 190.6 becomes 190. Values are passed
        // as left, top, right, bottom.
        return new Rectangle((int) this.il, (int) this.it, (int) this.ir, (int) this.ib);
    }

    @Override
    public List<CommonPath> getPaths() {
        final List<CommonPath> paths = new ArrayList<CommonPath>();
        CommonPath path = null;
        path = new CommonPath();
        path.addCommand(new MoveToCommand(this.xL, this.yL));
        path.addCommand(new LineToCommand(this.xKp, this.yKp));
        path.addCommand(new LineToCommand(this.xE, this.yE));
        // The arc starts at angle st2, where E lies, and sweeps swAng to F's angle. When dadj > 0,
        // G' equals F, so the next line has zero length.
        path.addCommand(new ArcToCommand(this.rw1, this.rh1, this.st2, this.swAng));
        path.addCommand(new LineToCommand(this.xGp, this.yGp));
        path.addCommand(new LineToCommand(this.xA, this.yA));
        path.addCommand(new LineToCommand(this.xBp, this.yBp));
        path.addCommand(new LineToCommand(this.xC, this.yC));
        // The arc starts at C's angle istAng. Its sweep is never left positive, so it runs
        // opposite to the outer arc, ending at D's angle sien3.
        path.addCommand(new ArcToCommand(this.rw2, this.rh2, this.istAng, this.iswAng));
        path.addCommand(new LineToCommand(this.xJp, this.yJp));
        path.addCommand(new CloseCommand());
        paths.add(path);
        return paths;
    }

    @Override
    public void update() {
        /* clamp adjust values */
        double a5 = Math.min(25000, Math.max(0, this.adj5));
        // adj1 may be at most twice the clamped adj5. With defaults, a5 = 12500 gives maxAdj1 =
        // 25000, so a1 = 12500 passes unchanged. a3 has a floor of 1 while a4 may be 0.
        this.maxAdj1 = a5 * 2 / 1;
        double a1 = Math.min(this.maxAdj1, Math.max(0, this.adj1));
        final double a3min = 1;
        final double a3max = 21599999;
        double a3 = Math.min(a3max, Math.max(a3min, this.adj3));
        final double a4min = 0;
        final double a4max = a3max;
        double a4 = Math.min(a4max, Math.max(a4min, this.adj4));
        /* arrow body thickness and half arrow head width */
        double aa1 = Math.min(this.w, this.h) * a1 / 100000;
        double aa5 = Math.min(this.w, this.h) * a5 / 100000;
        /* outer, inner and middle ellipse radii */
        this.rw1 = (this.w / 2.0 + 1 * aa1 / 2) - aa5;
        this.rh1 = (this.h / 2.0 + 1 * aa1 / 2) - aa5;
        this.rw2 = this.rw1 - aa1;
        this.rh2 = this.rh1 - aa1;
        double wt3 = this.rw2 + 1 * aa1 / 2;
        double ht3 = this.rh2 + 1 * aa1 / 2;
        // atan2(wt·sin, ht·cos) turns polar angle a3 into the ellipse's parametric angle, so (dxH,
        // dyH) lies on the midline ellipse on the ray from the centre at angle a3. For a circle it
        // reduces to (r·cos, r·sin). The same pattern places A, I, L, E and D.
        double wtH = wt3 * Math.sin(Math.toRadians(a3 / 60000));
        double htH = ht3 * Math.cos(Math.toRadians(a3 / 60000));
        double dxH = wt3 * Math.cos(Math.atan2(wtH, htH));
        double dyH = ht3 * Math.sin(Math.atan2(wtH, htH));
        double xH = this.w / 2.0 + dxH - 0;
        double yH = this.h / 2.0 + dyH - 0;
        double rI = Math.min(this.rw2, this.rh2);
        /* maximum arrow head angle */
        double u1 = dxH * dxH / 1;
        double u2 = dyH * dyH / 1;
        double u3 = rI * rI / 1;
        double u4 = u1 + 0 - u3;
        double u5 = u2 + 0 - u3;
        double u6 = u4 * u5 / u1;
        double u7 = u6 * 1 / u2;
        double u8 = 1 - u7;
        double u9 = Math.sqrt(u8);
        double u10 = u4 * 1 / dxH;
        double u11 = u10 * 1 / dyH;
        double u12 = (1 + u9) / u11;
        double u13 = 60000 * Math.toDegrees(Math.atan2(u12, 1));
        double u14 = u13 + 21600000 - 0;
        double u15 = u13 > 0 ? u13 : u14;
        double u16 = u15 + 0 - a3;
        double u17 = u16 + 21600000 - 0;
        double u18 = u16 > 0 ? u16 : u17;
        double u19 = u18 + 0 - 10800000;
        double u20 = u18 + 0 - 21600000;
        double u21 = u19 > 0 ? u20 : u18;
        this.maxAng = Math.abs(u21);
        // aAng is the heads' angular length. The end head spans a3 to ptAng, and the start head
        // spans lptAng = a4 - aAng to a4, so both heads are equally long.
        double aAng = Math.min(this.maxAng, Math.max(0, this.adj2));
        /* end arrow head tip */
        this.ptAng = a3 + aAng - 0;
        double wtA = wt3 * Math.sin(Math.toRadians(this.ptAng / 60000));
        double htA = ht3 * Math.cos(Math.toRadians(this.ptAng / 60000));
        double dxA = wt3 * Math.cos(Math.atan2(wtA, htA));
        double dyA = ht3 * Math.sin(Math.atan2(wtA, htA));
        this.xA = this.w / 2.0 + dxA - 0;
        this.yA = this.h / 2.0 + dyA - 0;
        // G and B are H moved aa5 along and against the direction of angle ptAng, making the end
        // head's two back corners 2·aa5 apart. x1..y2 re-express B and G relative to the centre.
        double dxG = aa5 * Math.cos(Math.toRadians(this.ptAng / 60000));
        double dyG = aa5 * Math.sin(Math.toRadians(this.ptAng / 60000));
        double xG = xH + dxG - 0;
        double yG = yH + dyG - 0;
        double dxB = aa5 * Math.cos(Math.toRadians(this.ptAng / 60000));
        double dyB = aa5 * Math.sin(Math.toRadians(this.ptAng / 60000));
        this.xB = xH + 0 - dxB;
        this.yB = yH + 0 - dyB;
        double x1 = this.xB + 0 - this.w / 2.0;
        double y1 = this.yB + 0 - this.h / 2.0;
        double x2 = xG + 0 - this.w / 2.0;
        double y2 = yG + 0 - this.h / 2.0;
        /* intersection of arrow head side with the outer ellipse */
        double rO = Math.min(this.rw1, this.rh1);
        // Scaling x by rO/rw1 and y by rO/rh1 maps the outer ellipse onto a circle of radius rO.
        // The line B–G can then be intersected with that circle, and the result is scaled back by
        // rw1/rO and rh1/rO.
        double xO1 = x1 * rO / this.rw1;
        double yO1 = y1 * rO / this.rh1;
        double xO2 = x2 * rO / this.rw1;
        double yO2 = y2 * rO / this.rh1;
        double dxO = xO2 + 0 - xO1;
        double dyO = yO2 + 0 - yO1;
        double dO = Math.sqrt(dxO * dxO + dyO * dyO + 0);
        // uG3 is the cross product x1·y2 − x2·y1, and uG8 the discriminant r²·d² − uG3². A
        // negative discriminant, where the line misses the circle, is raised to 0, so both roots
        // collapse to the point on the line closest to the centre instead of NaN.
        double uG1 = xO1 * yO2 / 1;
        double uG2 = xO2 * yO1 / 1;
        double uG3 = uG1 + 0 - uG2;
        double uG4 = rO * rO / 1;
        double uG5 = dO * dO / 1;
        double uG6 = uG4 * uG5 / 1;
        double uG7 = uG3 * uG3 / 1;
        double uG8 = uG6 + 0 - uG7;
        double uG9 = Math.max(uG8, 0);
        double sdelO = Math.sqrt(uG9);
        double uGa = dyO * -1 / 1;
        // uabs is the sign of dyO, with zero counted as positive. For example, dyO = -3 gives uGa
        // = 3 and uabs = -1.
        double uabs = uGa > 0 ? -1 : 1;
        double uGb = uabs * dxO / 1;
        double uGc = uGb * sdelO / 1;
        double uGd = uG3 * dyO / 1;
        double dxF1 = (uGd + uGc) / uG5;
        double uGe = uGd + 0 - uGc;
        double dxF2 = uGe * 1 / uG5;
        double uabs2 = Math.abs(dyO);
        double uGf = uabs2 * sdelO / 1;
        double uGg = uG3 * dxO / -1;
        double dyF1 = (uGg + uGf) / uG5;
        double uGh = uGg + 0 - uGf;
        double dyF2 = uGh * 1 / uG5;
        // Of the two roots, the one nearer the G end (xO2, yO2) is kept; uGl > 0 means root 1 is
        // nearer, and a tie takes root 2.
        double uGi1 = xO2 + 0 - dxF1;
        double uGi2 = xO2 + 0 - dxF2;
        double uGj1 = yO2 + 0 - dyF1;
        double uGj2 = yO2 + 0 - dyF2;
        double uGk1 = Math.sqrt(uGi1 * uGi1 + uGj1 * uGj1 + 0);
        double uGk2 = Math.sqrt(uGi2 * uGi2 + uGj2 * uGj2 + 0);
        double uGl = uGk2 + 0 - uGk1;
        double dxF = uGl > 0 ? dxF1 : dxF2;
        double dyF = uGl > 0 ? dyF1 : dyF2;
        double sdxF = dxF * this.rw1 / rO;
        double sdyF = dyF * this.rh1 / rO;
        this.xF = this.w / 2.0 + sdxF - 0;
        this.yF = this.h / 2.0 + sdyF - 0;
        /* intersection of arrow head side with the inner ellipse */
        double xI1 = x1 * rI / this.rw2;
        double yI1 = y1 * rI / this.rh2;
        double xI2 = x2 * rI / this.rw2;
        double yI2 = y2 * rI / this.rh2;
        double dxI = xI2 + 0 - xI1;
        double dyI = yI2 + 0 - yI1;
        double dI = Math.sqrt(dxI * dxI + dyI * dyI + 0);
        double uH1 = xI1 * yI2 / 1;
        double uH2 = xI2 * yI1 / 1;
        double uH3 = uH1 + 0 - uH2;
        double uH4 = rI * rI / 1;
        double uH5 = dI * dI / 1;
        double uH6 = uH4 * uH5 / 1;
        double uH7 = uH3 * uH3 / 1;
        double uH8 = uH6 + 0 - uH7;
        double uH9 = Math.max(uH8, 0);
        double sdelI = Math.sqrt(uH9);
        double uHa = uabs * dxI / 1;
        double uHb = uHa * sdelI / 1;
        double uHc = uH3 * dyI / 1;
        double dxC1 = (uHc + uHb) / uH5;
        double uHd = uHc + 0 - uHb;
        double dxC2 = uHd * 1 / uH5;
        double uabs3 = Math.abs(dyI);
        double uHe = uabs3 * sdelI / 1;
        double uHf = uH3 * dxI / -1;
        double dyC1 = (uHf + uHe) / uH5;
        double uHg = uHf + 0 - uHe;
        double dyC2 = uHg * 1 / uH5;
        double uHh1 = xI1 + 0 - dxC1;
        double uHh2 = xI1 + 0 - dxC2;
        double uHi1 = yI1 + 0 - dyC1;
        double uHi2 = yI1 + 0 - dyC2;
        double uHj1 = Math.sqrt(uHh1 * uHh1 + uHi1 * uHi1 + 0);
        double uHj2 = Math.sqrt(uHh2 * uHh2 + uHi2 * uHi2 + 0);
        double uHk = uHj2 + 0 - uHj1;
        double dxC = uHk > 0 ? dxC1 : dxC2;
        double dyC = uHk > 0 ? dyC1 : dyC2;
        double sdxC = dxC * this.rw2 / rI;
        double sdyC = dyC * this.rh2 / rI;
        this.xC = this.w / 2.0 + sdxC - 0;
        this.yC = this.h / 2.0 + sdyC - 0;
        /* start arrow head */
        double wtI = wt3 * Math.sin(Math.toRadians(a4 / 60000));
        double htI = ht3 * Math.cos(Math.toRadians(a4 / 60000));
        // dxI and dyI are reassigned here; their intersection values were last read above.
        dxI = wt3 * Math.cos(Math.atan2(wtI, htI));
        dyI = ht3 * Math.sin(Math.atan2(wtI, htI));
        double xI = this.w / 2.0 + dxI - 0;
        double yI = this.h / 2.0 + dyI - 0;
        this.lptAng = a4 + 0 - aAng;
        double wtL = wt3 * Math.sin(Math.toRadians(this.lptAng / 60000));
        double htL = ht3 * Math.cos(Math.toRadians(this.lptAng / 60000));
        double dxL = wt3 * Math.cos(Math.atan2(wtL, htL));
        double dyL = ht3 * Math.sin(Math.atan2(wtL, htL));
        this.xL = this.w / 2.0 + dxL - 0;
        this.yL = this.h / 2.0 + dyL - 0;
        double dxK = aa5 * Math.cos(Math.toRadians(this.lptAng / 60000));
        double dyK = aa5 * Math.sin(Math.toRadians(this.lptAng / 60000));
        double xK = xI + dxK - 0;
        double yK = yI + dyK - 0;
        double dxJ = aa5 * Math.cos(Math.toRadians(this.lptAng / 60000));
        double dyJ = aa5 * Math.sin(Math.toRadians(this.lptAng / 60000));
        double xJ = xI + 0 - dxJ;
        double yJ = yI + 0 - dyJ;
        /* use the ellipse intersections only when they lie outside the arrow head */
        double x1p = this.xF + 0 - this.xC;
        double y1p = this.yF + 0 - this.yC;
        double dp = Math.sqrt(x1p * x1p + y1p * y1p + 0);
        // dp2 is half the F–C distance. With aa5 = 125 and F, C 300 apart, dadj = 150 - 125 = 25 >
        // 0, so F and C replace G and B. Later, E and D replace K and J.
        double dp2 = dp * 1 / 2;
        double dadj = dp2 + 0 - aa5;
        this.xGp = dadj > 0 ? this.xF : xG;
        this.yGp = dadj > 0 ? this.yF : yG;
        this.xBp = dadj > 0 ? this.xC : this.xB;
        this.yBp = dadj > 0 ? this.yC : this.yB;
        /* outer arc angles */
        double en1 = 60000 * Math.toDegrees(Math.atan2(sdyF, sdxF));
        double en2 = en1 + 21600000 - 0;
        double en3 = en1 > 0 ? en1 : en2;
        double st1 = en3 + 0 - a3;
        double st2 = st1 + 21600000 - 0;
        double st3 = st1 > 0 ? st1 : st2;
        // this.st2 is a4 - st3 wrapped positive. swAng runs from there to F's angle en3, also
        // wrapped positive. Example: st2 = 20000000 and en3 = 1000000 give swAng1 = -19000000 and
        // swAng = 2600000.
        double dst1 = a4 + 0 - st3;
        double dst2 = dst1 + 21600000 - 0;
        this.st2 = dst1 > 0 ? dst1 : dst2;
        double swAng1 = en3 + 0 - this.st2;
        double swAng2 = swAng1 + 21600000 - 0;
        this.swAng = swAng1 > 0 ? swAng1 : swAng2;
        /* inner arc angles */
        double ist1 = 60000 * Math.toDegrees(Math.atan2(sdyC, sdxC));
        double ist2 = ist1 + 21600000 - 0;
        this.istAng = ist1 > 0 ? ist1 : ist2;
        // ien3 has a full turn subtracted when positive. sien3 is where the inner arc ends, and a
        // positive iswAngl also loses a full turn, reversing the inner sweep relative to the outer
        // one.
        double ien1 = this.istAng + 0 - a3;
        double ien2 = ien1 + 0 - 21600000;
        double ien3 = ien1 > 0 ? ien2 : ien1;
        double sien1 = a4 + 0 - ien3;
        double sien2 = sien1 + 0 - 21600000;
        double sien3 = sien2 > 0 ? sien2 : sien1;
        double iswAngl = sien3 + 0 - this.istAng;
        double iswAng2 = iswAngl + 0 - 21600000;
        this.iswAng = iswAngl > 0 ? iswAng2 : iswAngl;
        // E is placed on the outer ellipse at the outer arc's start angle st2, and D on the inner
        // ellipse at the inner arc's end angle sien3.
        double wtE = this.rw1 * Math.sin(Math.toRadians(this.st2 / 60000));
        double htE = this.rh1 * Math.cos(Math.toRadians(this.st2 / 60000));
        double dxE = this.rw1 * Math.cos(Math.atan2(wtE, htE));
        double dyE = this.rh1 * Math.sin(Math.atan2(wtE, htE));
        this.xE = this.w / 2.0 + dxE - 0;
        this.yE = this.h / 2.0 + dyE - 0;
        double wtD = this.rw2 * Math.sin(Math.toRadians(sien3 / 60000));
        double htD = this.rh2 * Math.cos(Math.toRadians(sien3 / 60000));
        double dxD = this.rw2 * Math.cos(Math.atan2(wtD, htD));
        double dyD = this.rh2 * Math.sin(Math.atan2(wtD, htD));
        double xD = this.w / 2.0 + dxD - 0;
        double yD = this.h / 2.0 + dyD - 0;
        // K' and J' use the same dadj test as G' and B', so all four substitutions switch
        // together.
        this.xKp = dadj > 0 ? this.xE : xK;
        this.yKp = dadj > 0 ? this.yE : yK;
        this.xJp = dadj > 0 ? xD : xJ;
        this.yJp = dadj > 0 ? yD : yJ;
        /* connection site angles */
        this.aL = this.lptAng + 0 - 5400000;
        this.aA = this.ptAng + 5400000 - 0;
        this.aB = this.ptAng + 10800000 - 0;
        this.aJ = this.lptAng + 10800000 - 0;
        /* text rectangle */
        double idx = this.rw1 * Math.cos(Math.toRadians(45));
        double idy = this.rh1 * Math.sin(Math.toRadians(45));
        this.il = this.w / 2.0 + 0 - idx;
        this.ir = this.w / 2.0 + idx - 0;
        this.it = this.h / 2.0 + 0 - idy;
        this.ib = this.h / 2.0 + idy - 0;
    }
}
