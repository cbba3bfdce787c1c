/*
 * Holds the three layers built for one slide, plus an optional background fill, and paints them
 * onto a Canvas. The background goes first, shaded or filled over the slide rectangle; the bottom,
 * middle and top layers follow in that order. Pixel sizes come from the top layer's graphics
 * context, which converts the shape tree's slide width and height. The bounds rectangle caches
 * those sizes and is rebuilt by refreshLayers after a resolution change. setBackground must be
 * called before draw for a background to appear; otherwise only the layers are drawn.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;

import com.lanrobex.office.powerpoint.BitmapCache;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.fonts.ImageFile;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.GradientFill;
import com.lanrobex.office.powerpoint.style.GroupFill;
import com.lanrobex.office.powerpoint.style.LinearGradientFill;
import com.lanrobex.office.powerpoint.style.NoFill;
import com.lanrobex.office.powerpoint.style.PathGradientFill;
import com.lanrobex.office.powerpoint.styles.values.PatternFill;
import com.lanrobex.office.powerpoint.style.PictureFill;
import com.lanrobex.office.powerpoint.style.SolidFill;
import com.lanrobex.office.powerpoint.style.SourceRect;
import com.lanrobex.office.powerpoint.style.TileInfo;
import com.lanrobex.office.powerpoint.styles.values.GradientPath;
import com.lanrobex.office.powerpoint.styles.values.PatternPreset;
import com.lanrobex.office.powerpoint.styles.values.RectAlignment;
import com.lanrobex.office.powerpoint.styles.values.TileFlip;
import com.lanrobex.office.powerpoint.util.Key;
import com.lanrobex.office.resource.InternalResource;

import java.io.IOException;
import java.io.InputStream;

/**
 * Hold slide content
 * 
 * <br/><br/>
 * This object combines three layers and a background to provide a single canvas for a single slide
 * 
 */
public class SlideView {

	private PPTContext context;

	private Layer slideLayer;			// bottom layer
	private Layer themeLayer;				// middle layer
	private Layer styleLayer;				// top layer, the slide's own shapes

	// slide dimensions
	private Rect bounds;

	// background for the slide
	private BaseProperty backgroundFill;
	/**
	 * Color that replaces Color2.PLACEHOLDER in solid fills and is passed to every gradient shader
	 * factory call.
	 */
	private Color2 fillColor;

	// helpers for slide drawing
	private Paint fillPaint, outlinePaint;
	/**
	 * Reused across draws; for Shape and Rectangle path gradients it fills its own shader and
	 * clip-path arrays, which draw then reads back.
	 */
	private GradientShaderFactory fillHelper;


	public SlideView(PPTContext context, Layer slideLayer, Layer themeLayer, Layer styleLayer) {
		this.context = context;
		this.slideLayer = slideLayer;
		this.themeLayer = themeLayer;
		this.styleLayer = styleLayer;

		// bounds must exist before draw, since every background branch paints into it.
		updateBounds();

		fillPaint = new Paint();
		fillHelper = new GradientShaderFactory();
	}

	/**
	 * Call to change the slide background
	 */
	public final void setBackground(BaseProperty background, Color2 fillColor) {
		this.backgroundFill = background;
		this.fillColor = fillColor;
	}



	/**
	 * Computed afresh on each call, so it follows resolution changes even before bounds is
	 * refreshed; the fraction is truncated, e.g. 959.7 px becomes 959.
	 */
	public final int getSlideWidth() {
		float x = styleLayer.getGraphicsContext().toPixels(
				context.getShapeTree()
						.getSlideWidth());
		return (int) x;
	}


	public final int getSlideHeight() {
		float y = styleLayer.getGraphicsContext().toPixels(
				context.getShapeTree()
						.getSlideHeight());
		return (int) y;
	}

	/**
	 * Draw this canvas
	 */
	protected final void draw(Canvas canvas) {
		// This save/restore pair keeps the solid fill's clipRect from limiting the layers drawn
		// afterwards.
		canvas.save();

		// draw background
		if (backgroundFill != null) {
			BaseProperty fill = backgroundFill;
			float width = styleLayer.getGraphicsContext().toPixels(context.getShapeTree().getSlideWidth());
			float height = styleLayer.getGraphicsContext().toPixels(context.getShapeTree().getSlideHeight());
			if (!(fill instanceof NoFill)) {
				if (fill instanceof SolidFill) {
					canvas.clipRect(bounds);
					Color2 color = ((SolidFill) fill).getColor();
					if (color.isSame(Color2.PLACEHOLDER)) {
						// the placeholder color takes the color given with the background
						canvas.drawColor(fillColor.toArgb(styleLayer.getPart().getColorScheme()));
					} else if (!color.isSame(Color2.NONE)) {
						canvas.drawColor(color.toArgb(styleLayer.getPart().getColorScheme()));
					}
				} else if (fill instanceof PictureFill) {
					PictureFill picture = (PictureFill) fill;
					// The shared paint may still hold a shader from an earlier draw; clearing it
					// means a picture that cannot be loaded paints without one.
					fillPaint.setShader(null);
					Key imageKey = picture.getImageKey();
					ImageFile image = context.getImage(imageKey);
					if (image != null) {
						styleLayer.getGraphicsContext().getSettings();
						// Only the encoded image's size is read here, to decide whether a
						// full-size or a downsized bitmap is requested.
						BitmapFactory.Options options = BitmapCache.decodeBounds(image);
						if (options != null) {
							fillPaint.setColor(0xff000000);
							int outWidth = options.outWidth;
							int outHeight = options.outHeight;
							// Without tile or crop the picture is stretched over the slide: e.g. a
							// 480x270 bitmap on a 960x540 slide gets scale 2 on both axes.
							if (picture.getTile() == null && picture.getSourceRect() == null) {
								// stretch the picture over the whole slide
								if (outWidth <= getSlideWidth() && outHeight <= getSlideHeight()) {
									Bitmap bitmap = styleLayer.getGraphicsContext().getSettings().getBitmap(image, imageKey);
									if (bitmap != null) {
										Matrix matrix = new Matrix();
										matrix.setScale((float) getSlideWidth() / bitmap.getWidth(),
												(float) getSlideHeight() / bitmap.getHeight(), 0.0F, 0.0F);
										BitmapShader shader = new BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP);
										shader.setLocalMatrix(matrix);
										fillPaint.setShader(shader);
									}
								} else {
									// Larger pictures are requested already at slide size, so the
									// shader needs no matrix.
									Bitmap bitmap = styleLayer.getGraphicsContext().getSettings().getBitmap(image, imageKey,
											getSlideWidth(), getSlideHeight());
									if (bitmap != null) {
										BitmapShader shader = new BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP);
										fillPaint.setShader(shader);
									}
								}
							} else {
								// Converts from 96-dpi units; e.g. a 192-dpi context gives
								// dpiScale 2.
								float dpiScale = styleLayer.getGraphicsContext().getDpi() / 96.0F;
								float scale;
								Bitmap bitmap;
								if (outWidth <= getSlideWidth() && outHeight <= getSlideHeight()) {
									scale = 1.0F;
									bitmap = styleLayer.getGraphicsContext().getSettings().getBitmap(image, imageKey);
								} else {
									// Uniform fit factor: a 1920x1440 image on a 960x540 slide
									// gives min(0.5, 0.375) = 0.375, i.e. 720x540; each side is
									// kept at least 1 pixel.
									scale = Math.min((float) getSlideWidth() / outWidth, (float) getSlideHeight() / outHeight);
									int scaledWidth = (int) (outWidth * scale);
									int scaledHeight = (int) (outHeight * scale);
									if (scaledWidth <= 0) {
										scaledWidth = 1;
									}
									if (scaledHeight <= 0) {
										scaledHeight = 1;
									}
									bitmap = styleLayer.getGraphicsContext().getSettings().getBitmap(image, imageKey,
											scaledWidth, scaledHeight);
								}
								if (bitmap != null) {
									SourceRect crop = picture.getSourceRect();
									if (crop != null) {
										// crop insets are given in 1/100000 of the picture size
										float left = crop.getLeft() / 100000.0F;
										float top = crop.getTop() / 100000.0F;
										float right = crop.getRight() / 100000.0F;
										float bottom = crop.getBottom() / 100000.0F;
										if (left != 0.0F || top != 0.0F || right != 0.0F || bottom != 0.0F) {
											// Insets apply to the scaled size: a left inset of
											// 10000 with outWidth 720 at scale 1 gives x0 = 72.
											float x0 = left * outWidth * scale;
											float y0 = top * outHeight * scale;
											float x1 = (1.0F - right) * outWidth * scale;
											float y1 = (1.0F - bottom) * outHeight * scale;
											float cropWidth = x1 - x0;
											float cropHeight = y1 - y0;
											// A crop smaller than the slide is cut out as is;
											// otherwise it is cut out and resized by the smaller
											// of the two slide-to-crop ratios.
											if (cropWidth < getSlideWidth() && cropHeight < getSlideHeight()) {
												bitmap = Bitmap.createBitmap(bitmap, (int) x0, (int) y0,
														(int) (x1 - x0), (int) (y1 - y0));
											} else {
												float min = Math.min(getSlideWidth() / (x1 - x0), getSlideHeight() / (y1 - y0));
												bitmap = Bitmap.createScaledBitmap(Bitmap.createBitmap(bitmap, (int) x0, (int) y0,
														(int) cropWidth, (int) cropHeight), (int) (cropWidth * min), (int) (cropHeight * min), true);
											}
										}
									}
									if (bitmap != null) {
										TileInfo tile = picture.getTile();
										if (tile != null) {
											// Tile scales are in 1/100000, so 100000 keeps the
											// original size.
											float scaleX = tile.getScaleX().getValue() / 100000.0F;
											float scaleY = tile.getScaleY().getValue() / 100000.0F;
											TileMode[] modes = GradientShaderFactory.getTileModes((TileFlip) tile.getFlip().getValue());
											BitmapShader shader = new BitmapShader(bitmap, modes[0], modes[1]);
											Matrix matrix = new Matrix();
											// The matrix maps the bitmap back to its original
											// pixel size times dpiScale and tile scale, undoing
											// any downsizing done above.
											matrix.setScale(outWidth * dpiScale / bitmap.getWidth() * scaleX,
													outHeight * dpiScale / bitmap.getHeight() * scaleY, 0.0F, 0.0F);
											// Alignment gives the tile's start offset within the
											// slide for the scaled tile size; the tile's own
											// offsets, converted to pixels and dpi-scaled, are
											// then added.
											float[] offset = GradientShaderFactory.getAlignedOffset(
													(RectAlignment) tile.getAlignment().getValue(), getSlideWidth(), getSlideHeight(),
													(int) (outWidth * dpiScale * scaleX),
													(int) (outHeight * dpiScale * scaleY));
											offset[0] += styleLayer.getGraphicsContext().toPixels(tile.getOffsetX().getLength()) * dpiScale;
											offset[1] += styleLayer.getGraphicsContext().toPixels(tile.getOffsetY().getLength()) * dpiScale;
											matrix.postTranslate(offset[0], offset[1]);
											shader.setLocalMatrix(matrix);
											fillPaint.setShader(shader);
										} else {
											Matrix matrix = new Matrix();
											matrix.setScale((float) getSlideWidth() / bitmap.getWidth(),
													(float) getSlideHeight() / bitmap.getHeight(), 0.0F, 0.0F);
											BitmapShader shader = new BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP);
											shader.setLocalMatrix(matrix);
											fillPaint.setShader(shader);
										}
									}
								}
							}
						}
					}
					// Drawn even when no shader was set, in which case the paint's current color
					// fills the slide.
					canvas.drawRect(bounds, fillPaint);
				} else if (!(fill instanceof GroupFill)) {
					if (fill instanceof GradientFill) {
						if (LinearGradientFill.class.isInstance(fill)) {
							Shader shader = GradientShaderFactory.createLinearShader((LinearGradientFill) fill,
									styleLayer.getPart().getColorScheme(), height, width, fillColor);
							fillPaint.setShader(shader);
							canvas.drawRect(bounds, fillPaint);
						} else if (PathGradientFill.class.isInstance(fill)) {
							PathGradientFill pathFill = (PathGradientFill) fill;
							switch ((GradientPath) pathFill.getPath().getValue()) {
								case Circle:
									{
										fillPaint.setShader(GradientShaderFactory.createCircleShader(pathFill,
												styleLayer.getPart().getColorScheme(), height, width, fillColor));
										canvas.drawRect(bounds, fillPaint);
										break;
									}
								case Shape:
								case Rectangle:
									// Created lazily, since only Shape and Rectangle path
									// gradients use it.
									if (outlinePaint == null) {
										outlinePaint = new Paint();
									}
									fillHelper.preparePathShaders(pathFill, styleLayer.getPart().getColorScheme(), height, width,
											fillColor);
									if (fillHelper.getShaders() != null && fillHelper.getShaders().length > 0
											&& fillHelper.getClipPaths() != null && fillHelper.getClipPaths().length > 0) {
										// Four passes, each clipped to one of the helper's paths
										// and painted with the shader of the same index; they run
										// only when both arrays are non-empty.
										for (int i = 0; i < 4; i++) {
											canvas.save();
											canvas.clipPath(fillHelper.getClipPath(i));
											outlinePaint.setShader(fillHelper.getShader(i));
											canvas.drawRect(bounds, outlinePaint);
											canvas.restore();
										}
									}
									break;
								default:
									break;
							}
						}
					} else if (fill instanceof PatternFill) {
						PatternFill pattern = (PatternFill) fill;
						Color2 foreground = pattern.getForeground();
						Color2 background = pattern.getBackground();
						PatternPreset preset = pattern.getPreset();
						// recolors the preset pattern bitmap with the two pattern colors
						float[] colorMatrix = GradientShaderFactory.createPatternColorMatrix(
								background.toArgb(styleLayer.getPart().getColorScheme()),
								foreground.toArgb(styleLayer.getPart().getColorScheme()));
						// The preset bitmap is loaded from internal resources on every draw; if
						// decoding yields no bitmap, nothing is drawn for the pattern.
						InputStream in = InternalResource.openStream(preset.getResourceName());
						Bitmap bitmap;
						try {
							bitmap = BitmapFactory.decodeStream(in);
						} finally {
							// The stream is closed in finally, so it is released even if decoding
							// throws.
							if (in != null) {
								try {
									in.close();
								} catch (IOException e) {
									// nothing to do
								}
							}
						}
						if (bitmap != null) {
							ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
							fillPaint.setColorFilter(filter);
							fillPaint.setShader(new BitmapShader(bitmap, TileMode.REPEAT, TileMode.REPEAT));
							canvas.drawRect(bounds, fillPaint);
							// The filter is removed right after drawing so it does not tint later
							// fills that reuse this paint.
							fillPaint.setColorFilter(null);
						}
					}
				}
			}
		}
		
		canvas.restore();


		// Layers are drawn bottom, middle, top, each in its own save/restore so one layer's
		// transforms and clips cannot leak into the next.
		canvas.save();
		slideLayer.draw(canvas);
		canvas.restore();
		
		canvas.save();
		themeLayer.draw(canvas);
		canvas.restore();
		
		canvas.save();
		styleLayer.draw(canvas);
		canvas.restore();

	}
	
	/**
	 * Update layers and canvas to account for resolution change
	 */
	public final void refreshLayers() {
		// Layers refresh first, then bounds is recomputed from the top layer's graphics context.
		slideLayer.refresh();
		themeLayer.refresh();
		styleLayer.refresh();
		updateBounds();
	}
	
	
	private void updateBounds() {
		float w = styleLayer.getGraphicsContext().toPixels(
				context.getShapeTree().getSlideWidth());
		float h = styleLayer.getGraphicsContext().toPixels(
				context.getShapeTree().getSlideHeight());
		// Truncates the pixel sizes into an integer rectangle at the origin; e.g. 960.4 x 540.9
		// becomes (0, 0, 960, 540).
		bounds = new Rect(0, 0, (int) w, (int) h);
	}

}
