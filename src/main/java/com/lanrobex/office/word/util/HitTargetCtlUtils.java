/*
 * Geometry for the selection frame of an object in the editor: four corners, four edge midpoints,
 * a centre point and a rotate handle, all addressed by RectVertex index. computeVertexsPoints
 * turns a bounding Rect into ten floats, computeCtlPoints expands them into ten Points in index
 * order, and buildPath and buildCtlPointRect then read that Point array to draw the outline and to
 * build touch rectangles. Both readers require at least RectVertex.values().length (ten) points
 * and return false otherwise. For the rect (0,0,100,60) the floats are
 * [0,0,100,0,0,60,100,60,50,-50], with topMid (50,0) and mid (50,30).
 */
package com.lanrobex.office.word.util;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

public class HitTargetCtlUtils {
	
	/**
	 * Distance in pixels that the rotate handle sits above the top edge.
	 */
	public static final int RotateCtlLen = 50;
	
	/**
	 * Indices run clockwise from TopLeft 0 through LeftMid 7, followed by Mid 8 and Rotate 9; this
	 * matches the order of the array returned by computeCtlPoints.
	 */
	public enum RectVertex {
		
		TopLeft(0),
		TopMid(1),
		TopRight(2),
		LeftMid(7),
		Mid(8),
		RightMid(3),
		BottomLeft(6),
		BottomMid(5),
		BottomRight(4),
		Rotate(9);
		
		private RectVertex(int value) {
			this.index = value;
		}
		
		public int index() {
			return this.index;
		}
		int index;
	}
	
	public static boolean buildPath(Path dst, Point []boundPoints, boolean buildVertexs) {
		if(boundPoints == null || boundPoints.length < HitTargetCtlUtils.RectVertex.values().length ) {
			return false;
		}
		Point topLeft      = boundPoints[HitTargetCtlUtils.RectVertex.TopLeft.index()];
		Point topRight     = boundPoints[HitTargetCtlUtils.RectVertex.TopRight.index()];
		Point bottomLeft   = boundPoints[HitTargetCtlUtils.RectVertex.BottomLeft.index()];
		Point bottomRight  = boundPoints[HitTargetCtlUtils.RectVertex.BottomRight.index()];
		Point rotateCtl    = boundPoints[HitTargetCtlUtils.RectVertex.Rotate.index()];
		
		// Integer division truncates each midpoint toward zero.
		Point topMid       = new Point((topLeft.x  + topRight.x)/2, (topLeft.y + topRight.y)/2);
		// Draws the closed outline TL→TR→BR→BL→TL, so the outline still follows the corners when
		// the frame is rotated.
		dst.moveTo(topLeft.x, topLeft.y);
		dst.lineTo(topRight.x,topRight.y);
		dst.lineTo(bottomRight.x, bottomRight.y);
		dst.lineTo(bottomLeft.x, bottomLeft.y);
		dst.lineTo(topLeft.x, topLeft.y);
		if(buildVertexs) {
			// Adds a separate subpath from the top midpoint to the rotate handle, which draws the
			// handle's stem.
			dst.moveTo(topMid.x,topMid.y);
			dst.lineTo(rotateCtl.x,rotateCtl.y);
		}
		return true;
	}
	
	/**
	 * dst must have at least ten slots. Each slot receives a rectangle centred on its point that
	 * spans twice the gap in each direction; with gaps of 10, the rotate handle at (50,-50) gets
	 * (40,-60,60,-40).
	 */
	public static boolean buildCtlPointRect(Rect []dst,Point []boundPoints,int ctlPointGapWidth,int ctlPointGapHeight) {
		if(boundPoints == null || boundPoints.length < HitTargetCtlUtils.RectVertex.values().length ) {
			return false;
		}
		Point topLeft      = boundPoints[HitTargetCtlUtils.RectVertex.TopLeft.index()];
		Point topRight     = boundPoints[HitTargetCtlUtils.RectVertex.TopRight.index()];
		Point bottomLeft   = boundPoints[HitTargetCtlUtils.RectVertex.BottomLeft.index()];
		Point bottomRight  = boundPoints[HitTargetCtlUtils.RectVertex.BottomRight.index()];
		Point rotateCtl    = boundPoints[HitTargetCtlUtils.RectVertex.Rotate.index()];
		
		Point topMid       = new Point((topLeft.x   + topRight.x)/2,    (topLeft.y    + topRight.y)/2);
		Point bottomMid    = new Point((bottomLeft.x+ bottomRight.x)/2, (bottomLeft.y + bottomRight.y)/2);
		// Here the centre comes from the TL–BR diagonal, whereas computeCtlPoints takes it from
		// topMid and bottomMid, so the integer results can differ by rounding.
		Point mid          = new Point((topLeft.x   + bottomRight.x)/2, (topLeft.y    + bottomRight.y)/2);
	    Point leftMid      = new Point((topLeft.x   + bottomLeft.x)/2,  (topLeft.y    + bottomLeft.y)/2);
		Point rightMid     = new Point((topRight.x  + bottomRight.x)/2, (topRight.y   + bottomRight.y)/2);

		dst[HitTargetCtlUtils.RectVertex.TopLeft.index()]     = new Rect(topLeft.x    -ctlPointGapWidth, topLeft.y    -ctlPointGapHeight,
			                                                              topLeft.x+ctlPointGapWidth,topLeft.y+ctlPointGapHeight);
		dst[HitTargetCtlUtils.RectVertex.TopMid.index()]      = new Rect(topMid.x     -ctlPointGapWidth, topMid.y     -ctlPointGapHeight,
                                                                              topMid.x +ctlPointGapWidth,topMid.y +ctlPointGapHeight);
		dst[HitTargetCtlUtils.RectVertex.TopRight.index()]    = new Rect(topRight.x   -ctlPointGapWidth, topRight.y   -ctlPointGapHeight,
                                                                              topRight.x  +ctlPointGapWidth,topRight.y  +ctlPointGapHeight);
		dst[HitTargetCtlUtils.RectVertex.RightMid.index()]    = new Rect(rightMid.x   -ctlPointGapWidth, rightMid.y   -ctlPointGapHeight,
                                                                              rightMid.x  +ctlPointGapWidth,rightMid.y  +ctlPointGapHeight);
		dst[HitTargetCtlUtils.RectVertex.BottomRight.index()] = new Rect(bottomRight.x-ctlPointGapWidth, bottomRight.y-ctlPointGapHeight,
                                                                              bottomRight.x+ctlPointGapWidth,bottomRight.y+ctlPointGapHeight);
		dst[HitTargetCtlUtils.RectVertex.BottomMid.index()]   = new Rect(bottomMid.x  -ctlPointGapWidth, bottomMid.y-ctlPointGapHeight,
                                                                              bottomMid.x +ctlPointGapWidth,bottomMid.y+ctlPointGapHeight);
		dst[HitTargetCtlUtils.RectVertex.BottomLeft.index()]  = new Rect(bottomLeft.x -ctlPointGapWidth, bottomLeft.y-ctlPointGapHeight,
                                                                              bottomLeft.x+ctlPointGapWidth,bottomLeft.y+ctlPointGapHeight);
		dst[HitTargetCtlUtils.RectVertex.LeftMid.index()]     = new Rect(leftMid.x    -ctlPointGapWidth, leftMid.y   -ctlPointGapHeight,
                                                                              leftMid.x   +ctlPointGapWidth,leftMid.y  +ctlPointGapHeight);
		dst[HitTargetCtlUtils.RectVertex.Mid.index()]         = new Rect(mid.x        -ctlPointGapWidth, mid.y       -ctlPointGapHeight,
                                                                              mid.x       +ctlPointGapWidth,mid.y      +ctlPointGapHeight);
		dst[HitTargetCtlUtils.RectVertex.Rotate.index()]      = new Rect(rotateCtl.x  -ctlPointGapWidth, rotateCtl.y -ctlPointGapHeight,
                                                                              rotateCtl.x +ctlPointGapWidth,rotateCtl.y +ctlPointGapHeight);
		return true;
	}
	
	public static Point[] computeCtlPoints(float[] vertexs ) {
		// Reads the floats as x,y pairs in the order TL, TR, BL, BR, rotate (the layout
		// computeVertexsPoints writes). Casting to int truncates fractions, and fewer than ten
		// values throw ArrayIndexOutOfBoundsException.
		Point topLeft     = new Point((int)vertexs[0], (int)vertexs[1]);
		Point topRight    = new Point((int)vertexs[2], (int)vertexs[3]);
		Point bottomLeft  = new Point((int)vertexs[4], (int)vertexs[5]);
		Point bottomRight = new Point((int)vertexs[6], (int)vertexs[7]);
		Point rotateCtl   = new Point((int)vertexs[8], (int)vertexs[9]);
		
		
		Point topMid       = new Point((topLeft.x   + topRight.x)/2,    (topLeft.y    + topRight.y)/2);
		Point bottomMid    = new Point((bottomLeft.x+ bottomRight.x)/2, (bottomLeft.y + bottomRight.y)/2);
		Point leftMid      = new Point((topLeft.x   + bottomLeft.x)/2,  (topLeft.y    + bottomLeft.y)/2);
		Point rightMid     = new Point((topRight.x  + bottomRight.x)/2, (topRight.y   + bottomRight.y)/2);
		Point mid          = new Point((topMid.x    + bottomMid.x)/2,   (topMid.y     + bottomMid.y)/2);
		
		// Array order follows RectVertex.index(), so callers can index it with the enum.
		return new Point[]{ topLeft, topMid, topRight, rightMid,bottomRight,bottomMid,bottomLeft,leftMid, mid, rotateCtl};
		
	}
	
	public static float[] computeVertexsPoints(final Rect boundRect) {
		float[] vertex = new float[10];
		vertex[0] = boundRect.left;
		vertex[1] = boundRect.top;
		
		vertex[2] = boundRect.right;
		vertex[3] = boundRect.top;
		
		vertex[4] = boundRect.left;
		vertex[5] = boundRect.bottom;
		
		vertex[6] = boundRect.right;
		vertex[7] = boundRect.bottom;
		
		vertex[8] = boundRect.left + boundRect.width()/2;
		// Centred horizontally and placed RotateCtlLen above the top edge; y grows downward, so
		// subtracting moves the handle up.
		vertex[9] = boundRect.top - HitTargetCtlUtils.RotateCtlLen;
		
		return vertex;
	}
	
}
