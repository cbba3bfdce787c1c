/*
 * Places a document shape on a canvas by building an android Matrix that draw concatenates, so
 * subclasses can then draw the shape's content in its own space. The matrix applies flips, then a
 * translation, then a rotation about the moved centre, with offsets and sizes multiplied by the
 * parent group's X and Y scales. Outside a group, some wrap types are placed at wordX and wordY,
 * and inline or top-and-bottom shapes are shifted so their centre meets the centre of ShapeBounds.
 * editBegin and editEnd switch a mode that drops flips and rotation, and each rebuilds the matrix,
 * as update does.
 */
package com.lanrobex.office.word.rendering;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.lanrobex.office.drawing.util.Rectangle;
import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.util.Utils;
import com.lanrobex.office.word.view.WordImageLoader;
import com.lanrobex.office.word.view.WordViewImplBase;

import java.util.List;

public abstract class AbstractGeometryDrawable extends WordDrawable {
	
	protected int shapeId = -1;
	protected Shape shape;

	protected IWordDocument wordDocument;
	protected WordImageLoader imgLoader;
	
	protected IGroupScaleProvider groupScale;
	
	protected Matrix matrix;
	
	protected float wordX;
	protected float wordY;
	
	/**
	 * 该Drawable是否当前正在被编辑
	 * 编辑时不做翻转和旋转,在编辑开始时设置为true,结束时设置为false
	 */
	private boolean inEditMode = false;
				

	// 是否是嵌入在组合图中
	boolean isInGroup = false;
	
	public AbstractGeometryDrawable(int shapeId, Shape shape,IWordDocument wordDocument,
									WordImageLoader imgLoader,	
									IGroupScaleProvider groupScale, boolean isInGroup){
		this.shapeId = shapeId;
		this.shape = shape;
		this.wordDocument = wordDocument;
		this.imgLoader = imgLoader;
		
		this.groupScale = groupScale;
		this.isInGroup = isInGroup;
		
		// Inside a group wordX and wordY stay 0; the position comes only from offsets scaled by
		// the enclosing group.
		if (!isInGroup) {
			wordX = shape.WordX();
			wordY = shape.WordY();
		}
		
		// The matrix must exist before comuteMatrix, which resets and fills it; comuteMatrix also
		// reads groupScale, so that field is assigned above first.
		matrix = new Matrix();
		comuteMatrix();
	}
	
	/**
	 * Rebuilds the matrix from scratch, and post-operations apply in call order. Example: with
	 * group scales 2 and 1, OffsetX 10 and Width 50 give x 20 and w 100, so a horizontal flip
	 * mirrors about local x 50 before the shape is moved and rotated.
	 */
	private void comuteMatrix(){
		float x = (float) (shape.OffsetX() * getParentGroupXScale());
		float y = (float) (shape.OffsetY() * getParentGroupYScale());
		
		float w = (float) (shape.Width() * getParentGroupXScale());
		float h = (float) (shape.Height() * getParentGroupYScale());
		
		float r = shape.Rotaion();
				
		matrix.reset();
		/// 处理Horizontal和Vertical Flip
		if(shape.HorizontalFlip() && w > 0&&!inEditMode){
			matrix.postScale(-1.f, 1.f, w/2, 0);
		}
		if(shape.VerticalFlip() && h > 0&&!inEditMode){
			matrix.postScale(1.f, -1.f, 0, h/2);
		}
		
		if(!isInGroup){
			ShapeAroundType aroundType = shape.AroundType();
			//这些类型的位置信息来自于Shape的WordX和WordY
			if(ShapeAroundType.LineInTextBelow == aroundType 
					|| ShapeAroundType.FloatOverText == aroundType
					|| ShapeAroundType.Square == aroundType
					|| ShapeAroundType.Tight == aroundType
					|| ShapeAroundType.Through == aroundType){
				// The rotation pivot uses wordX and wordY plus half the scaled size, so rotation
				// turns the shape about its own centre after it has been moved.
				matrix.postTranslate(wordX, wordY);
				
				if(!this.inEditMode){
					matrix.postRotate(r, wordX + w/2, wordY + h/2);
				}
			}
			else{
				matrix.postTranslate(x, y);
				
				if(!this.inEditMode){
					matrix.postRotate(r, x + w/2, y + h/2);
				}
			}
		}
		else{
			matrix.postTranslate(x, y);
			
			if(!this.inEditMode){
				matrix.postRotate(r, x + w/2, y + h/2);
			}
		}
		
		/// 在ShapeType为inline和topAndBottom
		///时对图形位置进行调整,使图形中心点与ShapeBounds的中心点对齐
		if(!isInGroup){
			ShapeAroundType aroundType = shape.AroundType();
			if(ShapeAroundType.Inline == aroundType 
					|| ShapeAroundType.TopAndBottom == aroundType){
				Rectangle ub = shape.ShapeBounds();
				
				float offX = wordX + ub.width/2 - (x + w/2);
				float offY = wordY + ub.height/2 - (y + h/2);
				matrix.postTranslate(offX, offY);
			}
		}
	}
	
	/**
	 * Leaves the matrix on the canvas, so callers wrap this in save and restore, as
	 * GroupGeometryDrawable does.
	 */
	public void draw(Canvas canvas){
		canvas.concat(matrix);
	}	
	
	protected double getParentGroupXScale(){
		return groupScale.getGroupXScale();
	}
	
	protected double getParentGroupYScale(){
		return groupScale.getGroupYScale();
	}

	//缺省的groupScale,X和Y的缩放比例均为1
	public static IGroupScaleProvider createScaleProvider(){
		return new IGroupScaleProvider() {
			
			@Override
			public double getGroupYScale() {
				return 1.0;
			}
			
			@Override
			public double getGroupXScale() {
				return 1.0;
			}
		};
	}
	
	/**
	 * 返回该Shape的ShapeBounds的宽和高
	 */
	public long[] getSize() {
		long[] rs = new long[2];
		rs[0] = shape.ShapeBounds().width;
		rs[1] = shape.ShapeBounds().height;
		return rs;
	}

	/*
	 * 不在组合图中时更新Shape的WordX和WordY,然后重新计算矩阵
	 */
	public void update(int newX,int newY){
		if(!isInGroup){
			this.wordX = newX;
			this.wordY = newY;
			
			shape.updateLeftTop(newX, newY);
		}

		// The matrix is rebuilt even inside a group, so the current scales from groupScale are
		// read again.
		comuteMatrix();
	}

	public ShapeAroundType getShapeAroundType(){
		// Reads the wrap type through the shape transform, while comuteMatrix uses
		// shape.AroundType(); getLayerLevel and toString depend on this one.
		return shape.getShapeTransform().getAroundType().getValue();
	}
	
	@Override
	public int getLayerLevel() {
		return getShapeAroundType().layerLevel();
	}
	
	@Override
	public String toString() {
		String shapeType = getShapeAroundType().toString();
		return String.format("AbstractGeometryDrawable ShapeAroundType[%s],WordX[%f],WordY[%f]", shapeType,wordX,wordY);
	}
	

	public Shape getShape() {
		return shape;
	}

	public Drawable createDrawableFromShape(Context context) {
		return Utils.createDrawableFromShape(shapeId,this.shape, context, wordDocument, imgLoader);
	}

	private WordLayout parentWordLayout = null;

	abstract public WordLayout getLayout();

	/**
	 * Only the first non-null layout is kept, so later calls change nothing and the word view is
	 * also passed on only once.
	 */
	public AbstractGeometryDrawable setParentWordLayout(WordLayout ownerLayout) {
		if (parentWordLayout == null && ownerLayout != null) {
			parentWordLayout = ownerLayout;
			setParentWordView(ownerLayout.getWordView());
		}
		return this;
	}

	public WordLayout getParentWordLayout() {
		return parentWordLayout;
	}

	abstract public void normalDraw();

	public int getShapeId() {
		return shapeId;
	}

	public abstract SingleGeometryDrawable getSingleGeometryDrawableForLocation(int x, int y);

	/**
	 * While editing, flips and rotation are left out so the shape is shown upright; editEnd puts
	 * them back, and both rebuild the matrix at once.
	 */
	public void editBegin(){
		this.inEditMode = true;
		comuteMatrix();
	}
	
	public void editEnd(){
		this.inEditMode = false;
		comuteMatrix();
	}
	
	abstract public void setParentWordView(WordViewImplBase wordView);
	abstract public List<AbstractGeometryDrawable> getChildDrawables();
}
