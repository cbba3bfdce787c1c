/*
 * Defines a closed six-point outline whose notch depth and point length are set by one adjust
 * value, in 100000ths of the shorter side. update() turns the width and height from Geometry, plus
 * adj, into the cached fields x1, x2, x3, il and ir. The path, handle, connection-site and
 * text-rectangle getters only read those fields, so update() must run after the size is set and
 * before they are called, or they see zeros.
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

public class Chevron extends Geometry{
    

    public static final String NAME_ADJ = "adj";
    
    /**
     *  默认值定义
     */
    public static final double ADJ = 50000;

    /**
     * 单位: 100000分数形式
     */
    private double adj = ADJ;

    /**
     * 构造函数
     * 
     */
    public Chevron(double adj) {
        this();
        this.adj = adj;
    }

    /**
     * 构造函数
     * 
     */
    public Chevron() {
    }

    /**
     * 带参构造器(adjs must not be null)
     * 
     */
    public Chevron(Map<String, Double> adjs) {
        this();
        Double value = null;
        //adj
        value = adjs.get(NAME_ADJ);
        // A missing key keeps the default of 50000.
        if (value != null)
            this.adj = value;
    }

    /**
     * @return 返回调整点
     */
    public List<AdjustHandle> getAdjustHandles() {
        List<AdjustHandle> list = new ArrayList<AdjustHandle>();
        {
            XYAdjustHandle ah = new XYAdjustHandle(x2,0);
            ah.setRefX(adj);
            ah.setMinX(0);
            ah.setMaxX(maxAdj);
            list.add(ah);
        }
        return list;
    }

    /**
     * @return the connctionSites
     */
    public List<ConnectionSite> getConnectionSites() {
        List<ConnectionSite> list = new ArrayList<ConnectionSite>();
        // Angles are in 60000ths of a degree, so 270*60000 is 270 degrees.
        list.add(new ConnectionSite(270*60000d,x3,0));
        list.add(new ConnectionSite(180*60000d,x1,h/2));
        list.add(new ConnectionSite(90*60000d,x3,h));
        list.add(new ConnectionSite(0*60000d,w,h/2));
        return list;
    }

    /**
     * @return 文本矩形
     */
    @Override
    public Rectangle getTextRectangle() {
        return new Rectangle((int) il, 0,(int) ir, (int) h);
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
            path.addCommand(new MoveToCommand(0,0));
            path.addCommand(new LineToCommand(x2,0));
            path.addCommand(new LineToCommand(w,h/2));
            path.addCommand(new LineToCommand(x2,h));
            path.addCommand(new LineToCommand(0,h));
            path.addCommand(new LineToCommand(x1,h/2));
            path.addCommand(new CloseCommand());
            list.add(path);
        }
        return list;
    }
    
    private double maxAdj;
    private double x1;
    private double x2;
    private double x3;
    
    private double il;
    private double ir;
    
    /**
     * @see com.lanrobex.office.word.geometry.Geometry#update()
     */
    @Override
    public void update(){

        // The upper bound lets x1 reach the full width: with w=200 and h=100, maxAdj is 200000,
        // and 200000 of the 100-unit short side gives x1 = 200.
        maxAdj = (100000*w)/Math.min(w, h);

        double a;
        if(adj<0){
            a = 0;
        }
        else if(adj>maxAdj){
            a = maxAdj;
        }
        else{
            a = adj;
        }

        // With w=200, h=100 and the default adj of 50000: x1 = 50, x2 = 150 where the point
        // begins, and x3 = 75.
        x1 = Math.min(w,h)*a/100000;
        x2 = w + 0 - x1;
        x3 = (x2*1)/2;
        
        // When the notch and the point overlap (adj 150000 on 200x100 gives x1 150 and x2 50), the
        // text spans the whole width.
        il = x2+0-x1>0?x1:0;
        ir = x2+0-x1>0?x2:w;
        
    }
    
}
