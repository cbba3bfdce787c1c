/*
 * Paints one slide: first its background fill, sized and clipped to the slide's pixel bounds, then
 * the back, middle and front layers in that order. Pixel sizes come from the document's slide size
 * converted by the front layer's ViewContext, so they follow the current view scale. The cached
 * bounds are recomputed only by the constructor and by refresh. The background branch is picked by
 * the runtime type of the Fill given to setFill. The ColorValue stored alongside it supplies style
 * colors and is handed to the gradient and pattern builders.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.picture.PictureFile;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.DefaultProperty;
import com.lanrobex.office.powerpoint.properties.Fill;
import com.lanrobex.office.powerpoint.properties.FillBase;
import com.lanrobex.office.powerpoint.properties.GradientFill;
import com.lanrobex.office.powerpoint.properties.NullProperty;
import com.lanrobex.office.powerpoint.properties.ObjectRef;
import com.lanrobex.office.powerpoint.properties.PatternFill;
import com.lanrobex.office.powerpoint.properties.PictureFill;
import com.lanrobex.office.powerpoint.properties.TwoPartProperty;
import com.lanrobex.office.powerpoint.properties.types.FillPatternType;
import com.lanrobex.office.powerpoint.properties.types.ImageRef;
import com.lanrobex.office.resource.InternalResource;

import java.io.IOException;
import java.io.InputStream;

public class SlideView {



	private PPTContext context;
	
	/**
	 * Each layer draws inside its own save/restore pair. Only the front layer's ViewContext and
	 * color scheme are consulted for scale, image cache and background colors.
	 */
	private ColorConverter backLayer;
	private ColorConverter middleLayer;
	private ColorConverter frontLayer;
	
	/**
	 * Reused across draws, so any shader or color filter set in one background branch stays on the
	 * paint afterwards.
	 */
	private Paint fillPaint;
	/**
	 * Created lazily, the first time a Shape or Rectangle pattern fill is drawn.
	 */
	private Paint outlinePaint;
	
	/**
	 * Null until setFill is called, and the background step is skipped while it stays null.
	 */
	private Fill fill;
	/**
	 * Used in place of a solid fill's own color when that color matches ColorValue.styleColor, and
	 * passed to every gradient and pattern builder.
	 */
	private ColorValue colorScheme;
	/**
	 * Spans from (0,0) to the slide's pixel size at the time of the last updateBounds. It goes
	 * stale after a scale change until refresh is called.
	 */
	private Rect bounds;

	/**
	 * Holds the shaders and clip paths built by the last buildGradients call. They are read back
	 * straight after building, in the Shape and Rectangle pattern branch.
	 */
	private GradientBuilder shapeRenderer;
	
	public SlideView(PPTContext context, ColorConverter backLayer, ColorConverter middleLayer, ColorConverter frontLayer) {
		this.context = context;
		this.backLayer = backLayer;
		this.middleLayer = middleLayer;
		this.frontLayer = frontLayer;
		this.updateBounds();


		this.fillPaint = new Paint();
		this.shapeRenderer = new GradientBuilder();
	}

	/**
	 * toPixels results are truncated by the int cast. Example: a converted width of 960.7 gives a
	 * bounds right edge of 960.
	 */
	private void updateBounds() {
		// 计算显示的Slide在画布上占了多大
		float w = frontLayer.getViewContext().toPixels(context.getDocumentView().getSlideWidth());
		float h = frontLayer.getViewContext().toPixels(context.getDocumentView().getSlideHeight());
		this.bounds = new Rect(0, 0, (int)w, (int)h);
	}

	/**
	 * Recomputed on every call rather than read from bounds, so it reflects the current scale even
	 * before refresh runs.
	 */
	public final int getSlideWidth() {
		return (int)frontLayer.getViewContext().toPixels(context.getDocumentView().getSlideWidth());
	}

	public void draw(Canvas canvas) {
		// This save covers the background step, so the clipRect used for a solid color does not
		// restrict the layers drawn afterwards.
		canvas.save();

		if (fill != null) {
			Fill fill = this.fill;
			float h = frontLayer.getViewContext().toPixels(context.getDocumentView().getSlideHeight());
			float w = frontLayer.getViewContext().toPixels(context.getDocumentView().getSlideWidth());
			// Only the first matching branch runs. A fill that matches none of the listed types
			// draws no background.
			if (fill instanceof NullProperty) {
				// Do nothing, the fill is invisible.
			} else if (fill instanceof ObjectRef) {
				// Sole color
				canvas.clipRect(bounds);
				ColorValue value = ((ObjectRef) fill).getValue();
				// A style color is drawn from colorScheme, an auto value draws nothing, and any
				// other value is drawn from its own color, each resolved against the front layer's
				// scheme.
				if (value.matches(ColorValue.styleColor)) {
					canvas.drawColor(colorScheme.toColor(frontLayer.getColorContext().getScheme()));
				} else if (value.matches(ColorValue.autoValue)) {
					
				} else {
					canvas.drawColor(value.toColor(frontLayer.getColorContext().getScheme()));
				}
			} else if (fill instanceof TwoPartProperty) {
				// PictureFill
				TwoPartProperty part = (TwoPartProperty)fill;
				Key name = part.getKey();
				// Pictures are looked up by key. A missing picture or a failed bitmap load leaves
				// the background undrawn.
				PictureFile picFile = context.getPictureFile(name);
				
				if (picFile != null) {
					
					Bitmap image;
					int defw = (int)w;
					int defh = (int)h;
					// When the flag is set, the full image is loaded and tiled with REPEAT across
					// bounds. Otherwise a version requested at the slide's pixel size is drawn,
					// with bounds serving as both source and destination rectangle.
					if(part.isFlag()){
						image = frontLayer.getViewContext().getImageCache().getBitmap(picFile, name);//预载原图
					}else{
						image = frontLayer.getViewContext().getImageCache().getBitmap(picFile, name, defw, defh);//预载缩略图
					}
					
					
					if (image != null) {
						if (part.isFlag()) {
							fillPaint.setColor(Color.WHITE);
							fillPaint.setStyle(Style.FILL);
							BitmapShader bitmapShader = new BitmapShader(image,TileMode.REPEAT,TileMode.REPEAT);
							fillPaint.setShader(bitmapShader);
							
							
							canvas.drawRect(bounds, fillPaint);
						} else {
							BitmapShader bitmapShader = new BitmapShader(image,TileMode.REPEAT,TileMode.MIRROR);
							fillPaint.setShader(bitmapShader);
							canvas.drawBitmap(image, bounds, bounds, fillPaint);
						}
					}
				}
			} else if (fill instanceof DefaultProperty) {
				//Do nothing
				// Back layer background
			} else if (fill instanceof FillBase) {
				// GradientFill
				if (GradientFill.class.isInstance(fill)) {
					GradientFill gradientFill = (GradientFill) fill;
					// Builds a linear gradient for the slide size (height is passed before width)
					// and fills the whole bounds with it.
					Shader shader = GradientBuilder
							.createLinearGradient(gradientFill,
									frontLayer.getColorContext().getScheme(), h, w, colorScheme);
					fillPaint.setShader(shader);
					canvas.drawRect(bounds, fillPaint);
				}  
				// 循环图形
				else if (PatternFill.class.isInstance(fill)) {
					PatternFill patternFill = (PatternFill) fill;
					
					// Circle uses a single shader over bounds. Shape and Rectangle share the
					// multi-region branch, and any other pattern type draws nothing.
					switch ((FillPatternType) patternFill.getPathType().getValue()) {
					// 圆形
					case Circle:
						fillPaint.setShader(GradientBuilder.createCircleGradient(patternFill,
								frontLayer.getColorContext().getScheme(), h, w,
								colorScheme));
						canvas.drawRect(bounds, fillPaint);
						break;
					// 其他图形
					case Shape:
					// 矩形
					case Rectangle:
						if (outlinePaint == null) {
							outlinePaint = new Paint();
						}
						shapeRenderer.buildGradients(patternFill,
								frontLayer.getColorContext().getScheme(), h, w,
								colorScheme);
						Shader[] shaders = shapeRenderer.getShaders();
						Path[] paths = shapeRenderer.getPaths();
						if ((shaders != null && shaders.length > 0)
								&& (paths != null && paths.length > 0)) {
							// Each of four regions is clipped to its own path and filled through
							// its own shader. The per-iteration save and restore undo each clip
							// before the next region is drawn.
							for (int i = 0; i < 4; i++) {
								canvas.save();
								canvas.clipPath(shapeRenderer.getPath(i));
								outlinePaint.setShader(shapeRenderer.getShader(i));
								canvas.drawRect(bounds, outlinePaint);
								canvas.restore();
							}
						}
						break;
					default:
						break;
					}
				}
			} else if (fill instanceof PictureFill) {
				PictureFill pictureFill = (PictureFill) fill;
				ColorValue color1 = pictureFill.getBackgroundColor();
				ColorValue color0 = pictureFill.getForegroundColor();
				ImageRef imageRef = pictureFill.getImageRef();

				// Derives a color matrix from the foreground and background colors. It is applied
				// as a color filter to the decoded image, which is then tiled over bounds.
				float[] cMatrix = GradientBuilder.createColorMatrix(
						color0.toColor(frontLayer.getColorContext().getScheme()),color1.toColor(frontLayer.getColorContext().getScheme()));

				// The stream is closed in finally whether decoding returns or throws, and a
				// failure while closing is ignored.
				InputStream in = InternalResource.getInputStream(imageRef.getPath());
				Bitmap image;
				try {
					image = BitmapFactory.decodeStream(in);
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
						}
					}
				}
				if (image != null) {
					ColorMatrixColorFilter filter = new ColorMatrixColorFilter(
							cMatrix);
					fillPaint.setColorFilter(filter);
					BitmapShader bitmapShader = new BitmapShader(image,TileMode.REPEAT,TileMode.REPEAT);
					fillPaint.setShader(bitmapShader);
					canvas.drawRect(bounds, fillPaint);
				}
			}
		}
		// Ends the background step. Each layer then gets its own save and restore, so a clip or
		// transform set while drawing one layer cannot affect the next.
		canvas.restore();
		
		canvas.save();
		backLayer.draw(canvas);
		canvas.restore();
		
		canvas.save();
		middleLayer.draw(canvas);
		canvas.restore();
		
		canvas.save();
		frontLayer.draw(canvas);
		canvas.restore();
	}

	/**
	 * Only stores the values. They take effect on the next draw, so the hosting view must be
	 * invalidated to see them.
	 */
	public final void setFill(Fill fill, ColorValue colorValue) {
		this.fill = fill;
		this.colorScheme = colorValue;
	}


	public final int getSlideHeight() {
		return (int)frontLayer.getViewContext().toPixels(context.getDocumentView().getSlideHeight());
	}

	

	/**
	 * The layers are refreshed before the bounds are recomputed. PersentationView.notifyScale
	 * calls this after setting a new scale, so bounds and layers match that scale.
	 */
	public final void refresh() {
		this.backLayer.refresh();
		this.middleLayer.refresh();
		this.frontLayer.refresh();
		this.updateBounds();
	}
}
