/*
 * Builds a multiplication sign: two bars crossing along the box diagonals, traced as one
 * twelve-point outline. update clamps adj1 into the arm thickness th, finds the diagonal's angle
 * and length from w and h, and derives the corner and notch coordinates that the getters read.
 * These fields stay 0 until update runs, so it must follow any change to adj1, w or h.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.LineToCommand;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MathMultiply extends Geometry {

    public static final double ADJ1 = 23520;

    public static final String NAME_ADJ1 = "adj1";

    private double adj1 = ADJ1;

    // 由 adj1 计算出来的
    private double xA, xB, xC2, xD, xE, xF, xL, xM;
    private double yA, yB, yC, yC3, yG, yH, yI, yM;
    private double th;

    public MathMultiply() {
    }

    public MathMultiply(double adj1) {
        this();
        this.adj1 = adj1;
    }

    public MathMultiply(Map<String, Double> adjValues) {
        this();
        Double value = null;

        value = adjValues.get(NAME_ADJ1);
        if (value != null) {
            adj1 = value.doubleValue();
        }
    }

    @Override
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> ahs = new ArrayList<AdjustHandle>();
        XYAdjustHandle xyah = null;

        // The ref is the raw adj1. The 51965 maximum matches the clamp in update.
        xyah = new XYAdjustHandle(0, 0);
        xyah.setRefY(adj1);
        xyah.setMinY(0);
        xyah.setMaxY(51965);
        ahs.add(xyah);

        return ahs;
    }

    @Override
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> css = new ArrayList<ConnectionSite>();
        // The sites are the centres of the four arm ends: (xM, yM) near the corner (0, 0), and its
        // mirrors across w and h.
        css.add(new ConnectionSite(10800000, xM, yM));
        css.add(new ConnectionSite(16200000, xC2, yM));
        css.add(new ConnectionSite(0, xC2, yC3));
        css.add(new ConnectionSite(5400000, xM, yC3));

        return css;
    }

    @Override
    public Rectangle getTextRectangle() {
        // The text area runs from the left arms' point A to the right arms' point E, and from B's
        // y down to its mirror yH.
        return new Rectangle((int) xA, (int) yB, (int) xE, (int) yH);
    }

    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> pths = new ArrayList<CommonPath>();
        CommonPath pth = null;

        pth = new CommonPath();
        // The outline starts at the outer corners A and B of the arm nearest (0, 0). It dips to
        // the notch at (w / 2, yC), goes round the next arm to the notch at (xF, h / 2), then
        // follows the same points mirrored below h / 2 back to the notch at xL.
        pth.addCommand(new MoveToCommand(xA, yA));
        pth.addCommand(new LineToCommand(xB, yB));
        pth.addCommand(new LineToCommand(w / 2, yC));
        pth.addCommand(new LineToCommand(xD, yB));
        pth.addCommand(new LineToCommand(xE, yA));
        pth.addCommand(new LineToCommand(xF, h / 2));
        pth.addCommand(new LineToCommand(xE, yG));
        pth.addCommand(new LineToCommand(xD, yH));
        pth.addCommand(new LineToCommand(w / 2, yI));
        pth.addCommand(new LineToCommand(xB, yH));
        pth.addCommand(new LineToCommand(xA, yG));
        pth.addCommand(new LineToCommand(xL, h / 2));
        pth.addCommand(new CloseCommand());
        pths.add(pth);

        return pths;
    }

    /**
     * The angle is held in 60000ths of a degree and converted back to degrees before each trig
     * call. The arms cover 51965 / 100000 of the diagonal length dl, leaving lM. M lies lM / 2
     * along the diagonal from (0, 0). A and B are offset from M by half of th across the diagonal
     * (da, db). yC, xF and xL are where arm edges meet the centre lines, and the remaining points
     * mirror across w or h.
     */
    @Override
    public void update() {
        // ckd1 = pin(0, adj1, 51965)
        double ckd1 = adj1 < 0 ? 0 : (adj1 > 51965 ? 51965 : adj1);
        // Worked for w = h = 100000 and adj1 = 23520: th = 23520 and tana = 1, so dl ≈ 141421 and
        // lM ≈ 67932. This gives xM = yM ≈ 24018, xA = yB ≈ 15702, xB = yA ≈ 32333, yC = xL ≈
        // 33369, xE ≈ 84298 and xF ≈ 66631.
        th = Math.min(w, h) * ckd1 / 100000;
        // a90 = atan(h/w)
        double a90 = 60000 * Math.toDegrees(Math.atan2(h, w));
        // sina = (1*sin(a90/60000))
        double sina = (1 * Math.sin(Math.toRadians((a90 / 60000))));
        // cosa = (1*cos(a90/60000))
        double cosa = (1 * Math.cos(Math.toRadians((a90 / 60000))));
        // tana = (1*tan(a90/60000))
        double tana = (1 * Math.tan(Math.toRadians((a90 / 60000))));
        // dl = sqrt(w*w+h*h+0)
        double dl = Math.sqrt((w * w + h * h + 0));
        // rw = (dl*51965/100000)
        double rw = (dl * 51965 / 100000);
        // lM = (dl+0-rw)
        double lM = (dl + 0 - rw);
        // xM = (cosa*lM/2)
        xM = (cosa * lM / 2);
        // yM = (sina*lM/2)
        yM = (sina * lM / 2);
        // da = (sina*th/2)
        double da = (sina * th / 2);
        // db = (cosa*th/2)
        double db = (cosa * th / 2);

        // xA = (xM+0-da)
        xA = (xM + 0 - da);
        // yA = (yM+db-0)
        yA = (yM + db - 0);
        // xB = (xM+da-0)
        xB = (xM + da - 0);
        // yB = (yM+0-db)
        yB = (yM + 0 - db);
        // lC2 = (w/2+0-xB)
        double lC2 = (w / 2 + 0 - xB);
        // tC3 = (lC2*tana/1)
        double tC3 = (lC2 * tana / 1);
        // yC = (tC3+yB-0)
        yC = (tC3 + yB - 0);

        // xD = (w+0-xB)
        xD = (w + 0 - xB);
        // xE = (w+0-xA)
        xE = (w + 0 - xA);
        // yE = (h/2+0-yA)
        double yE = (h / 2 + 0 - yA);
        // tF = (yE*1/tana)
        double tF = (yE * 1 / tana);
        // xF = (xE+0-tF)
        xF = (xE + 0 - tF);

        // xL = (xA+tF-0)
        xL = (xA + tF - 0);
        // yG = (h+0-yA)
        yG = (h + 0 - yA);
        // yH = (h+0-yB)
        yH = (h + 0 - yB);
        // yI = (h+0-yC)
        yI = (h + 0 - yC);
        // xC2 = (w+0-xM)
        xC2 = (w + 0 - xM);
        // yC3 = (h+0-yM)
        yC3 = (h + 0 - yM);
    }

}
