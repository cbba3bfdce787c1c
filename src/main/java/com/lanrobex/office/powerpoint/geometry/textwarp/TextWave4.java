/*
 * Builds the outline of a two-line wave text warp from two adjustment values and the shape's width
 * w and height h. update clamps the adjustments and fills every coordinate field, while getPaths
 * and getAdjustHandles only read those fields, so update must run after any change to size or
 * adjustments, or every point stays at zero. Each path is a move followed by two cubic Béziers:
 * one wave along y1 near the top and one along y4 = h - y1 near the bottom.
 */
package com.lanrobex.office.powerpoint.geometry.textwarp;

import com.lanrobex.office.powerpoint.geometry.AdjustHandle;
import com.lanrobex.office.powerpoint.geometry.CommonPath;
import com.lanrobex.office.powerpoint.geometry.ConnectionSite;
import com.lanrobex.office.powerpoint.geometry.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geometry.Geometry;
import com.lanrobex.office.powerpoint.geometry.MoveToCommand;
import com.lanrobex.office.powerpoint.geometry.XYAdjustHandle;
import com.lanrobex.office.powerpoint.model.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Wave4 波形4
 * 
 */
public class TextWave4 extends Geometry {
  /** 波 1 高度 adjustment name */
  public final static String NAME_ADJ1 = "adj1";
  /** 波 1 高度 adjustment default value */
  public final static double ADJ1 = 2500 * 100d / 40d;
  /** 波 1 位移 adjustment name */
  public final static String NAME_ADJ2 = "adj2";
  /** 波 1 位移 adjustment default value */
  public final static double ADJ2 = 0;
  /**
   * Raw adjustment values as supplied; update clamps local copies, so out-of-range values stay
   * here unchanged.
   */
  private double adj1 = ADJ1;
  private double adj2 = ADJ2;
  // 临时变量
  private double y1;
  /**
   * Horizontal handle position, w / 2 plus the adj2 offset; like the other point fields it is
   * written only by update.
   */
  private double xAdj;
  private double x2;
  private double x3;
  private double y3;
  private double x4;
  private double y2;
  private double x5;
  private double x6;
  private double x7;
  private double x8;
  private double x9;
  private double y4;
  private double x10;
  private double y6;
  private double x11;
  private double y5;
  private double x12;
  private double x13;
  private double x14;
  private double x15;

  public TextWave4(double adj1, double adj2) {
    this();
    this.adj1 = adj1;
    this.adj2 = adj2;
  }

  public TextWave4() {
    super();
  }

  public TextWave4(Map<String, Double> adjs) {
    this();
    Double value = null;
    value = adjs.get(NAME_ADJ1);
    if (value != null) {
      adj1 = value;
    }
    value = adjs.get(NAME_ADJ2);
    if (value != null) {
      adj2 = value;
    }
  }

  public List<AdjustHandle> getAdjustHandles() {
    List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
    XYAdjustHandle xyah = null;
    xyah = new XYAdjustHandle(0, 0);
    xyah.setRefY(adj1);
    xyah.setMinY(0);
    xyah.setMaxY(12500d);
    handles.add(xyah);

    // The second handle is built from xAdj, so it reflects the last update call; its x range
    // matches the adj2 clamp.
    xyah = new XYAdjustHandle(xAdj, xAdj);
    xyah.setRefX(adj2);
    xyah.setMinX(-10000d);
    xyah.setMaxX(10000d);
    handles.add(xyah);

    return handles;
  }

  public List<ConnectionSite> getConnectionSites() {
    List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
    return sites;
  }

  @Override
  public Rectangle getTextRectangle() {
    return null;
  }

  @Override
  public List<CommonPath> getPaths() {
    List<CommonPath> paths = new ArrayList<CommonPath>();
    CommonPath path = null;
    path = new CommonPath();
    // The top wave spans x2 to x8 with both ends on y1; each curve's first control point sits at
    // y3 = y1 + dy2 and its second at y2 = y1 - dy2, giving an S-shaped segment.
    path.addCommand(new MoveToCommand(x2, y1));
    path.addCommand(new CubicBezToCommand(x3, y3, x4, y2, x5, y1));
    path.addCommand(new CubicBezToCommand(x6, y3, x7, y2, x8, y1));
    paths.add(path);

    path = new CommonPath();
    path.addCommand(new MoveToCommand(x9, y4));
    path.addCommand(new CubicBezToCommand(x10, y6, x11, y5, x12, y4));
    path.addCommand(new CubicBezToCommand(x13, y6, x14, y5, x15, y4));
    paths.add(path);

    return paths;

  }

  @Override
  public void update() {
    double a1 = adj1 < 0 ? 0 : adj1 > 12500d ? 12500d : adj1;
    double a2 = adj2 < -10000d ? -10000d : adj2 > 10000d ? 10000d : adj2;
    // With h = 1000 and the default adj1 of 6250: y1 = 62.5, dy2 = 208.33, y2 = -145.83, y3 =
    // 270.83 and y4 = 937.5.
    y1 = h * a1 / 100000d;
    double dy2 = y1 * 10d / 3d - 0;
    y2 = y1 + 0 - dy2;
    y3 = y1 + dy2 - 0;
    y4 = h + 0 - y1;
    y5 = y4 + 0 - dy2;
    y6 = y4 + dy2 - 0;
    double of1 = a2 * w / 100000d;
    double of2 = a2 * w / 50000d;
    double x1 = Math.abs(of1);
    // A positive offset pulls in the top wave's right end and the bottom wave's left end, and a
    // negative one does the reverse; with w = 1000 and a2 = 5000, of2 = 100, so the top runs 0 to
    // 900 and the bottom 100 to 1000.
    double dx2 = of2 > 0 ? 0 : of2;
    x2 = 0 - dx2;
    double dx8 = of2 > 0 ? of2 : 0;
    x8 = w + 0 - dx8;
    // dx2 + x8 equals the span x8 - x2 for either sign of the offset, so dx3 and dx4 are a sixth
    // and a third of the wave length, 150 and 300 for a 900 span.
    double dx3 = (dx2 + x8) / 6d - 0;
    x3 = x2 + dx3 - 0;
    double dx4 = (dx2 + x8) / 3d - 0;
    x4 = x2 + dx4 - 0;
    x5 = (x2 + x8) / 2d;
    x6 = x5 + dx3 - 0;
    x7 = (x6 + x8) / 2d;
    x9 = 0 + dx8 - 0;
    x15 = w + dx2 - 0;
    x10 = x9 + dx3 - 0;
    x11 = x9 + dx4 - 0;
    x12 = (x9 + x15) / 2d;
    x13 = x12 + dx3 - 0;
    x14 = (x13 + x15) / 2d;
    double _mx = w + 0 - x1;
    xAdj = w / 2 + of1 - 0;
  }
}
