/*
 * Base for the OpenGL chart renderers: it reads the chart's 3D view settings once, at
 * construction, into protected fields that subclasses use for projection and sizing. When the
 * chart has no view-3D properties, fixed defaults are used. The 2D canvas hook does nothing here.
 */
package com.lanrobex.office.powerpoint.view.chartdrawing;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.model.shape.ChartShape;
import com.lanrobex.office.powerpoint.properties.View3DProperties;
import com.lanrobex.office.powerpoint.view.opengl.IOpenGLRenderer;

/**
 * 处理3D图表渲染相关模块。
 */
public abstract class AbstractShape3DRenderer implements IOpenGLRenderer {

	protected float xRotation;
	protected float yRotation;
	protected float perspective;
	protected float depthPercent;
	protected boolean rightAngleAxis;
	protected float heightPercent;
	
	public AbstractShape3DRenderer(ChartShape chartShape) {
		init(chartShape);
	}

	/**
	 * Both branches use the same defaults. depthPercent is kept as a fraction, so 100 becomes 1.0
	 * and 150 becomes 1.5.
	 */
	private void init(ChartShape chartShape) {
		View3DProperties view3D = chartShape.getView3DProperties();
		if (view3D == null) {
			xRotation = 15;
			yRotation = 20;  
			perspective = 30; 
			depthPercent = (float)1.00; 
		} else {
			xRotation = view3D.getIntProperty(View3DProperties.XRotation, 15);   
			yRotation = view3D.getIntProperty(View3DProperties.YRotation, 20);    
			perspective = view3D.getIntProperty(View3DProperties.Perspective, 30);   
			depthPercent = (float)view3D.getIntProperty(View3DProperties.DepthPercent, 100) / (float)100.00;
		}
		// Halved after either branch, so the default 30 ends up as 15.
		perspective = perspective /2; 
	}

	@Override
	public void onExternal2DDrawing(Canvas canvas) {
	}

}
