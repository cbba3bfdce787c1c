/*
 * Draws a box that holds a left-pointing triangle and a thin vertical bar to its left, both
 * centred, as four paths in list order. The first path is the box with the triangle and bar inside
 * it, with no stroke. The second is the triangle and bar with a darkened fill, and the third is
 * the same two shapes unfilled. The last is the bare box outline, unfilled. onSizeChanged derives
 * every coordinate from the shorter side, and buildCommands reads them, so it must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.path.ClosePath;
import com.lanrobex.office.powerpoint.path.FillMode;
import com.lanrobex.office.powerpoint.path.LineTo;
import com.lanrobex.office.powerpoint.path.MoveTo;
import com.lanrobex.office.powerpoint.path.Path2;
import com.lanrobex.office.powerpoint.path.PathBase;
import com.lanrobex.office.powerpoint.model.Rect2;

import java.util.ArrayList;
import java.util.List;

public class Cube extends PathBase {
	
	private double cubeLeftX;
	private double cubeRightX;
	private double cubeTopY;
	private double cubeBottomY;

    private double depthX1;
    private double depthX2;

	@Override
	public final Rect2 createShape() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List buildCommands() {
		List shapes = new ArrayList();

        Path2 frontFace = new Path2();
        // The outer rectangle and both inner subpaths share this one path, with stroke and
        // extrusion switched off.
        frontFace.setExtrusionOk(false);
        frontFace.setStroke(false);
        frontFace.addCommand(new MoveTo(0, 0));
        frontFace.addCommand(new LineTo(width, 0));
        frontFace.addCommand(new LineTo(width, height));
        frontFace.addCommand(new LineTo(0, height));
        frontFace.addCommand(new ClosePath());
        
        frontFace.addCommand(new MoveTo(cubeLeftX, (height/2.0)));
        frontFace.addCommand(new LineTo(cubeRightX, cubeTopY));
        frontFace.addCommand(new LineTo(cubeRightX, cubeBottomY));
        frontFace.addCommand(new ClosePath());

        frontFace.addCommand(new MoveTo(depthX1, cubeTopY));
        frontFace.addCommand(new LineTo(depthX2, cubeTopY));
        frontFace.addCommand(new LineTo(depthX2, cubeBottomY));
        frontFace.addCommand(new LineTo(depthX1, cubeBottomY));
        frontFace.addCommand(new ClosePath());
        
        shapes.add(frontFace);

        Path2 leftFace = new Path2();
        leftFace.setExtrusionOk(false);
        // A second copy of the triangle and bar, filled with the Darken mode and not stroked.
        leftFace.setFill(FillMode.Darken);
        leftFace.setStroke(false);
        
        leftFace.addCommand(new MoveTo(cubeLeftX, (height/2.0)));
        leftFace.addCommand(new LineTo(cubeRightX, cubeTopY));
        leftFace.addCommand(new LineTo(cubeRightX, cubeBottomY));
        leftFace.addCommand(new ClosePath());

        leftFace.addCommand(new MoveTo(depthX1, cubeTopY));
        leftFace.addCommand(new LineTo(depthX2, cubeTopY));
        leftFace.addCommand(new LineTo(depthX2, cubeBottomY));
        leftFace.addCommand(new LineTo(depthX1, cubeBottomY));
        leftFace.addCommand(new ClosePath());
        shapes.add(leftFace);

        Path2 backFace = new Path2();
        backFace.setExtrusionOk(false);
        // No fill is set here and stroke is left as Path2 sets it; the bar below is traced in the
        // opposite direction to the other two copies.
        backFace.setFill(FillMode.None);
        
        backFace.addCommand(new MoveTo(cubeLeftX, (height/2.0)));
        backFace.addCommand(new LineTo(cubeRightX, cubeTopY));
        backFace.addCommand(new LineTo(cubeRightX, cubeBottomY));
        backFace.addCommand(new ClosePath());

        backFace.addCommand(new MoveTo(depthX1, cubeTopY));
        backFace.addCommand(new LineTo(depthX1, cubeBottomY));
        backFace.addCommand(new LineTo(depthX2, cubeBottomY));
        backFace.addCommand(new LineTo(depthX2, cubeTopY));
        backFace.addCommand(new ClosePath());
        shapes.add(backFace);

        Path2 outlineRect = new Path2();
        // The final path is only the box outline, with FillMode.None.
        outlineRect.setFill(FillMode.None);
        outlineRect.addCommand(new MoveTo(0, 0));
        outlineRect.addCommand(new LineTo(width, 0));
        outlineRect.addCommand(new LineTo(width, height));
        outlineRect.addCommand(new LineTo(0, height));
        outlineRect.addCommand(new ClosePath());
        shapes.add(outlineRect);

		return shapes;
	}
	
	@Override
	public final void onSizeChanged() {
		// m is 3/8 of the shorter side, and the triangle and bar span height/2 ± m vertically. On
		// an 800x800 box, m = 300, cubeTopY = 100, cubeBottomY = 700, depthX2 = 100 and cubeRightX
		// = 700.
		double maxX = Math.min(width, height) * 3/8.0;
		
		cubeTopY = height/2.0 + 0.0 - maxX;
		cubeBottomY = height/2.0 + maxX - 0.0;
		depthX2 = width/2.0 + 0.0 - maxX;
		cubeRightX = width/2.0 + maxX - 0.0;
		
		// Both values are 2m, so the bar is m/4 wide and the triangle's apex sits m/2 right of
		// depthX2. With m = 300, depthX1 is 175 and cubeLeftX is 250.
		double innerMaxX = Math.min(width, height) * 3/4.0;
		double innerMaxY = Math.min(width, height) * 3/4.0;
		depthX1 = depthX2 + innerMaxX * 1/8.0 - 0.0;
		cubeLeftX = depthX2 + innerMaxY * 1/4.0 - 0.0;
	}

}
