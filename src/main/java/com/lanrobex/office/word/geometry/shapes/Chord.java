/*
 * Defines the region cut from the ellipse inscribed in the w by h box by a straight line between
 * two angles, adj1 and adj2, given in 60000ths of a degree. update() clamps both angles, finds the
 * sweep and the two boundary points, and caches them together with the chord midpoint and a fixed
 * text box. getPaths draws the arc from the start point and closes it with the straight chord. The
 * getters only read these cached fields, so update() must run after the size is set.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.PolarAdjustHandle;
import com.lanrobex.office.word.geometry.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Chord extends Geometry{
    

    public static final String NAME_ADJ1 = "adj1";
    
    public static final String NAME_ADJ2 = "adj2";
    /**
     *  默认值定义
     */
    public static final double ADJ1 = 45 * 60000;

    public static final double ADJ2 = 270 * 60000;

    /**
     * 单位: 角度(60000分数形式)
     */
    private double adj1 = ADJ1;

    /**
     * 单位: 角度(60000分数形式)
     */
    private double adj2 = ADJ2;

    /**
     * 构造函数
     * 
     */
    public Chord(double adj1, double adj2) {
        this();
        this.adj1 = adj1;
        this.adj2 = adj2;
    }

    /**
     * 构造函数
     * 
     */
    public Chord() {
    }

    /**
     * 带参构造器(adjs must not be null)
     * 
     */
    public Chord(Map<String, Double> adjs) {
        this();
        Double value = null;
        //adj1
        value = adjs.get(NAME_ADJ1);
        // Either key may be missing, in which case its default of 45 or 270 degrees is kept.
        if (value != null)
            this.adj1 = value;
        //adj2
        value = adjs.get(NAME_ADJ2);
        if (value != null)
            this.adj2 = value;
    }

    /**
     * @return 返回调整点
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> list = new ArrayList<AdjustHandle>();
        {
            PolarAdjustHandle ah = new PolarAdjustHandle(x1,y1);
            ah.setRefAngle(adj1);
            ah.setMinAngle(0);
            // This maximum matches the clamp in update(), one unit short of a full 21600000
            // circle.
            ah.setMaxAngle(21599999);
            list.add(ah);
        }
        {
            PolarAdjustHandle ah = new PolarAdjustHandle(x2,y2);
            ah.setRefAngle(adj2);
            ah.setMinAngle(0);
            ah.setMaxAngle(21599999);
            list.add(ah);
        }
        return list;
    }

    /**
     * @return the connctionSites
     */
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> list = new ArrayList<ConnectionSite>();
        list.add(new ConnectionSite(stAng,x1,y1));
        list.add(new ConnectionSite(enAng,x2,y2));
        list.add(new ConnectionSite(midAng,x3,y3));
        return list;
    }

    /**
     * @return 文本矩形
     */
    @Override
    public Rectangle getTextRectangle() {
        return new Rectangle((int) il, (int) it,(int) ir, (int) ib);
    }
    
    /**
     * @return 绘制路径
     */
    @Override
    public List<CommonPath> getPaths() {
        List<CommonPath> list = new ArrayList<CommonPath>();
        CommonPath path = null;
        {
            path = new CommonPath();
            path.addCommand(new MoveToCommand(x1,y1));
            // The arc runs on the ellipse with radii w/2 and h/2, from stAng through swAng. The
            // close command then draws the straight chord back to x1,y1.
            path.addCommand(new ArcToCommand(w/2,h/2,stAng,swAng));
            path.addCommand(new CloseCommand());
            list.add(path);
        }
        return list;
    }
    
    private double stAng;
    private double enAng;
    private double swAng;
    private double x1;
    private double y1;
    private double x2;
    private double y2;
    private double x3;
    private double y3;
    private double midAng;
    
    private double il;
    private double it;
    private double ir;
    private double ib;
    
    /**
     * @see com.lanrobex.office.word.geometry.Geometry#update()
     */
    @Override
    public void update(){
        // Both angles are clamped to [0, 21599999]. The sweep is en minus st, plus a full circle
        // when that is not positive. The defaults give st 2700000 and en 16200000, so swAng is
        // 13500000 (225 degrees). Equal angles give a full 21600000 sweep.
        double st = adj1<0?0:adj1>21599999?21599999:adj1;
        double en = adj2<0?0:adj2>21599999?21599999:adj2;
        double alfa = en+0 - st;
        double beta = alfa+21600000-0;
        swAng = alfa>0?alfa:beta;
        stAng = st;
        enAng = en;
        
        //x1,y1
        double wt = (w/2)*Math.sin(Math.toRadians(stAng/(60000)) );
        double ht = (h/2)*Math.cos(Math.toRadians(stAng/(60000)) );
        // The ray at stAng is converted to the ellipse's parametric angle through atan2(w sin, h
        // cos). This puts dx,dy on the ellipse boundary along that ray. When w equals h the two
        // angles coincide.
        double dx = (w/2)*Math.cos(Math.atan2(wt,ht));
        double dy = (h/2)*Math.sin(Math.atan2(wt,ht));
        
        //x2,y2
        double wt2 = (w/2)*Math.sin(Math.toRadians(enAng/(60000)) );
        double ht2 = (h/2)*Math.cos(Math.toRadians(enAng/(60000)) );
        double dx2 = (w/2)*Math.cos(Math.atan2(wt2,ht2));
        double dy2 = (h/2)*Math.sin(Math.atan2(wt2,ht2));
        
        x1 = w/2+dx+0;
        y1 = h/2+dy+0;
        
        x2 = w/2+dx2+0;
        y2 = h/2+dy2+0;
        
        x3 = (x1+x2)/2;
        y3 = (y1+y2)/2;
        
        double halfAlfa = (swAng*1)/2;
        // This angle points from the chord midpoint away from the middle of the arc. The defaults
        // give 2700000 + 6750000 - 10800000 = -1350000, which is -22.5 degrees.
        midAng = stAng+halfAlfa - 180*60000d;
        
        // The text box is the rectangle whose corners lie on the ellipse at 45 degrees. For w=200,
        // idx is about 70.71, which gives il about 29.29 and ir about 170.71; both are truncated
        // to int in getTextRectangle.
        double idx = (w/2)*Math.cos(Math.toRadians(45));
        double idy = (h/2)*Math.sin(Math.toRadians(45));
        
        il = w/2+0-idx;
        ir = w/2-0+idx;
        it = h/2+0-idy;
        ib = h/2-0+idy;
        
    }
    
}
