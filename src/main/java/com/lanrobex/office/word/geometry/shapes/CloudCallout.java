/*
 * Builds a callout made of a closed outline of eleven arcs, three circles trailing from a tail
 * point toward that outline, and a set of open arcs stroked on top. update() turns adj1 and adj2
 * into the tail point. From w and h it then derives the circle centres and radii, the text insets
 * and the connection-site positions. getPaths, getAdjustHandles, getConnectionSites and
 * getTextRectangle only read those cached fields. update() must therefore run after w, h or the
 * adjustments change and before any getter; otherwise the getters see zeroes or stale values.
 */
package com.lanrobex.office.word.geometry.shapes;

import com.lanrobex.office.word.geometry.AdjustHandle;
import com.lanrobex.office.word.geometry.ArcToCommand;
import com.lanrobex.office.word.geometry.CloseCommand;
import com.lanrobex.office.word.geometry.CommonPath;
import com.lanrobex.office.word.geometry.ConnectionSite;
import com.lanrobex.office.word.geometry.Geometry;
import com.lanrobex.office.word.geometry.MoveToCommand;
import com.lanrobex.office.word.geometry.Rectangle;
import com.lanrobex.office.word.geometry.XYAdjustHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CloudCallout extends Geometry {

	public static final String NAME_ADJ1 = "adj1";
	public static final String NAME_ADJ2 = "adj2";
	
	/**
	 * Both defaults are in 100000ths of w and h, measured from the centre. They put the tail
	 * 20833/100000 of w before the centre on x and 62500/100000 of h past it on y.
	 */
	public static final double ADJ1 = -20833;
	public static final double ADJ2 = 62500;
	
	private double adj1 = ADJ1; //param 0
	private double adj2 = ADJ2; //param 1
	private double xPos;
	private double yPos;
	private double leftSiteX;
	private double bottomSiteY;
	private double rightSiteX;
	private double topSiteY;
	/**
	 * Comes from atan2 of the tail offset, so it stays between -180 and 180 degrees.
	 */
	private double pang; //60000ths of degree
	private double insetLeft;
	private double insetTop;
	private double insetRight;
	private double insetBottom;
	/**
	 * Each bubble X field holds that circle's centre x plus its radius, where its full-circle arc
	 * starts; the Y fields hold centre y.
	 */
	private double bubble1X;
	private double bubble1Radius;
	private double bubble2X;
	private double bubble2Y;
	private double bubble2Radius;
	private double bubble3X;
	private double bubble3Y;
	private double bubble3Radius;

	public CloudCallout() {
		super();
	}
	
	/**
	 * Missing keys keep the defaults, but adjs itself must not be null.
	 */
	public CloudCallout(Map<String, Double> adjs) {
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
	
	public CloudCallout(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	
	public List<AdjustHandle> getAdjustHandles() {
		List<AdjustHandle> handles = new ArrayList<AdjustHandle>();
		
		// The single handle sits on the tail point and drives adj1 on x and adj2 on y. The
		// ±Integer.MAX_VALUE limits leave it effectively unbounded, and update() does not clamp
		// either value.
		XYAdjustHandle xyah = new XYAdjustHandle(this.xPos, this.yPos);
		xyah.setRefX(this.adj1);
		xyah.setMinX(-Integer.MAX_VALUE);
		xyah.setMaxX(Integer.MAX_VALUE);
		xyah.setRefY(this.adj2);
		xyah.setMinY(-Integer.MAX_VALUE);
		xyah.setMaxY(Integer.MAX_VALUE);
		handles.add(xyah);
		
		return handles;
	}

	public List<ConnectionSite> getConnectionSites() {
		List<ConnectionSite> sites = new ArrayList<ConnectionSite>();
		
		// There are four edge sites at fixed fractions of w and h, with angles in 60000ths of a
		// degree (180*60000 = 10800000). A fifth site sits at the tail point, facing along pang.
		sites.add(new ConnectionSite((double) (180 * 60000), leftSiteX, this.h / 2));
		sites.add(new ConnectionSite((double) (90 * 60000), this.w / 2, bottomSiteY));
		sites.add(new ConnectionSite(0, rightSiteX, this.h / 2));
		sites.add(new ConnectionSite((double) (270 * 60000), this.w / 2, topSiteY));
		sites.add(new ConnectionSite(this.pang, this.xPos, this.yPos));
		
		return sites;
	}

	@Override
	public Rectangle getTextRectangle() {
		// The int casts drop fractions; for example, 2977/21600 of w = 100 is 13.78 and is passed
		// as 13.
		return new Rectangle((int) this.insetLeft, (int) this.insetTop, (int) this.insetRight, (int) this.insetBottom);
	}

	@Override
	public List<CommonPath> getPaths() {
		List<CommonPath> paths = new ArrayList<CommonPath>();
		CommonPath path = null;
		
		//0. mainshape
		path = new CommonPath();
		
		// This path gets its own 43200-by-43200 frame, and the fixed coordinates below are written
		// against it. The bubble paths set no frame and use values derived from w and h.
		path.setWidth(21600 * 2d);
		path.setHeight(21600 * 2d);
		
		path.addCommand(new MoveToCommand(3900, 14370));
		path.addCommand(new ArcToCommand(14753 - 8000, 19590 - 10400, -11429249, 7426832));
		path.addCommand(new ArcToCommand(14933 - 9600, 21867 - 14600, -8646143, 5396714));
		path.addCommand(new ArcToCommand(14965 - 10600, 23145 - 17200, -8748475, 5983381));
		path.addCommand(new ArcToCommand(14857 - 10000, 21795 - 15200, -7859164, 7034504));
		path.addCommand(new ArcToCommand(14933 - 9600, 21873 - 14600, -4722533, 6541615));
		path.addCommand(new ArcToCommand(14975 - 8200, 19820 - 10600, -2776035, 7816140));
		path.addCommand(new ArcToCommand(15185 - 9400, 22467 - 14600, 37501, 6842000));
		path.addCommand(new ArcToCommand(14977 - 8225, 19820 - 10605, 1347096, 6910353));
		path.addCommand(new ArcToCommand(14769 - 7049, 17143 - 6600, 3974558, 4542661));
		path.addCommand(new ArcToCommand(14960 - 10600, 23518 - 17600, -16496525, 8804134));
		path.addCommand(new ArcToCommand(14965 - 10620, 23545 - 17600, -14809710, 9151131));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		//1. bubble1
		path = new CommonPath();
		// Starting at centre x plus radius puts the pen on the circle at angle 0. The arc from 0
		// sweeping 21600000 (360*60000) then traces the full circle around (xPos, yPos).
		path.addCommand(new MoveToCommand(this.bubble1X + 0, this.yPos));
		path.addCommand(new ArcToCommand(this.bubble1Radius, this.bubble1Radius, 0, 21600000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		//2. bubble2
		path = new CommonPath();
		path.addCommand(new MoveToCommand(this.bubble2X + 0, this.bubble2Y));
		path.addCommand(new ArcToCommand(this.bubble2Radius, this.bubble2Radius, 0, 21600000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		//3. bubble3
		path = new CommonPath();
		path.addCommand(new MoveToCommand(this.bubble3X + 0, this.bubble3Y));
		path.addCommand(new ArcToCommand(this.bubble3Radius, this.bubble3Radius, 0, 21600000));
		path.addCommand(new CloseCommand());
		paths.add(path);
		
		//4.stroke
		path = new CommonPath();
		
		// This path is unfilled and excluded from extrusion, so it only strokes. Each MoveTo
		// begins a separate open arc, so no segments join the arcs.
		path.setExtrusionOk(false);
		path.setFill(CommonPath.Fill.None);
		
		path.setWidth(21600 * 2d);
		path.setHeight(21600 * 2d);
		
		path.addCommand(new MoveToCommand(4447 + 246 + 0, 27586 - 1409 + 0));
		path.addCommand(new ArcToCommand(4360 - 15, 5918 + 27, 5204520, 1585770));
		path.addCommand(new MoveToCommand(4597 + 2331 + 0, 33097 + 1802 + 0));
		path.addCommand(new ArcToCommand(4345 + 15, 5945 - 27, 4416628, 686848));
		path.addCommand(new MoveToCommand(9078 + 7400 + 0, 38026 + 1064 + 0));
		path.addCommand(new ArcToCommand(6752, 9215, 8257449, 844866));
		path.addCommand(new MoveToCommand(26566 + 2261 + 0, 35680 - 929 + 0));
		path.addCommand(new ArcToCommand(6752, 9215, 387196, 959901));
		path.addCommand(new MoveToCommand(30816 + 3313 + 0, 26321 - 3367 + 0));
		path.addCommand(new ArcToCommand(5785, 7867, -4217541, 4255042));
		path.addCommand(new MoveToCommand(37383 + 4415 + 0, 18332 - 2978 + 0));
		path.addCommand(new ArcToCommand(5333, 7273, 1819082, 1665090));
		path.addCommand(new MoveToCommand(34764 + 3560 + 0, 10486 - 5060 + 0));
		path.addCommand(new ArcToCommand(4857, 6595, -824660, 891534));
		path.addCommand(new MoveToCommand(26420 + 2658 + 0, 7797 - 3845 + 0));
		path.addCommand(new ArcToCommand(4857, 6595, -8950887, 1091722));
		path.addCommand(new MoveToCommand(19723 + 2418 + 0, 8006 - 3286 + 0));
		path.addCommand(new ArcToCommand(4365, 5945, -9809656, 1061181));
		path.addCommand(new MoveToCommand(12005 + 1995 + 0, 8762 - 3570 + 0));
		path.addCommand(new ArcToCommand(6753, 9190, -4002417, 739161));
		path.addCommand(new MoveToCommand(2917 + 1210 + 0, 19847 - 4058 + 0));
		path.addCommand(new ArcToCommand(6753, 9190, 9459261, 711490));
		
		paths.add(path);
		
		return paths;
	}
	

	@Override
	public void update() {
		// With w = h = 21600 and the defaults, dxPos is about -4500 and dyPos is 13500, which puts
		// the tail at about (6300, 24300).
		double dxPos = w * adj1 / 100000d;
		double dyPos = h * adj2 / 100000d;
		this.xPos = w / 2 + dxPos - 0;
		this.yPos = h / 2 + dyPos - 0;
		
		// The nested atan2 calls find the point where the inscribed ellipse meets the ray from the
		// centre toward the tail. In the example the angle is about 108.4 degrees and the point is
		// about (7385, 21046).
		double ht = (h / 2) * Math.cos(Math.atan2(dyPos, dxPos));
		double wt = (w / 2) * Math.sin(Math.atan2(dyPos, dxPos));
		double ellipseDx = (w / 2) * Math.cos(Math.atan2(wt, ht));
		double ellipseDy = (h / 2) * Math.sin(Math.atan2(wt, ht));
		double ellipseX = w / 2 + ellipseDx + 0;
		double ellipseY = h / 2 + ellipseDy + 0;
		
		double deltaX = ellipseX + 0 - this.xPos;
		double deltaY = ellipseY + 0 - this.yPos;
		
		// This is the tail-to-ellipse distance; in the example it is 14230 (centre to tail) minus
		// the 10800 radius, about 3430.
		double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY + 0  * 0);
		
		// excess goes negative when the tail is nearer the ellipse than 6600/21600 of min(w, h).
		// In the example 3430 - 6600 = -3170, so step is about -1057.
		double baseOffset = Math.min(w, h) * 6600 / 21600;
		double excess = distance + 0 - baseOffset;
		
		double step = excess * 1 / 3;
		
		this.bubble3Radius = Math.min(w, h) * 1800 / 21600;
		// Centres are placed along the unit vector (deltaX, deltaY)/distance, from the tail toward
		// the ellipse. In the example offset1 = -1057 + 1800 ≈ 743 and offset2 = 4800 - 2113 ≈
		// 2687.
		double offset1 = step + this.bubble3Radius + 0;
		double offsetX1 = offset1 * deltaX / distance;
		double offsetY1 = offset1 * deltaY / distance;
		double bubble2CenterX = offsetX1 + this.xPos + 0;
		this.bubble2Y = offsetY1 + this.yPos + 0;
		
		double baseOffset2 = Math.min(w, h) * 4800 / 21600;
		double step2 = step * 2 / 1;
		double offset2 = baseOffset2 + step2 + 0;
		double offsetX2 = offset2 * deltaX / distance;
		double offsetY2 = offset2 * deltaY / distance;
		double bubble3CenterX = offsetX2 + this.xPos + 0;
		this.bubble3Y = offsetY2 + this.yPos + 0;
		
		// At min(w, h) = 21600 the radii are 600 for the circle on the tail, 1200 at offset1 and
		// 1800 at offset2, so the circles grow toward the ellipse.
		this.bubble2Radius = Math.min(w, h) * 1200 / 21600;
		this.bubble1Radius = Math.min(w, h) * 600 / 21600;
		this.bubble1X = this.xPos + this.bubble1Radius - 0;
		this.bubble2X = bubble2CenterX + this.bubble2Radius - 0;
		this.bubble3X = bubble3CenterX + this.bubble3Radius - 0;
		
		this.insetLeft = w * 2977 / 21600;
		this.insetTop = h * 3262 / 21600;
		this.insetRight = w * 17087 / 21600;
		this.insetBottom = h * 17337 / 21600;

		this.leftSiteX = w * 67 / 21600;
		this.bottomSiteY = h * 21577 / 21600;
		this.rightSiteX = w * 21582 / 21600;
		this.topSiteY = h * 1235 / 21600;

		// In the example pang is about 108.43 * 60000 ≈ 6506000; atan2 keeps it within ±10800000.
		this.pang = 60000 * Math.toDegrees(Math.atan2(dyPos, dxPos));
	}
	
}
