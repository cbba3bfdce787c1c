/*
 * Draws a group shape by building a child drawable for each single or group child and drawing them
 * inside the group's own placement. Children get this object as their scale provider, so their
 * offsets and sizes are multiplied by getGroupXScale and getGroupYScale: the parent scale times
 * the ratio of the group's size to its child extent. draw applies the group matrix, then
 * childMatrix, which shifts by the scaled child offset, then each child under its own save and
 * restore. Layout, view, redraw and hit-test calls are passed down to the children in list order.
 */
package com.lanrobex.office.word.rendering;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.word.content.Shape;
import com.lanrobex.office.word.view.WordImageLoader;
import com.lanrobex.office.word.view.WordViewImplBase;

import java.util.ArrayList;
import java.util.List;

public class GroupGeometryDrawable extends AbstractGeometryDrawable implements IGroupScaleProvider {

	private List<AbstractGeometryDrawable> childDrawables;
	
	/*
	 * childXScale(Y)描述如何从group内部的坐标空间转换到group的基础坐标空间
	 * */
	private double childXScale;
	private double childYScale;
	
	//这个matrix要对整个Group的子Shape都起作用
	private Matrix childMatrix;
	
	public GroupGeometryDrawable(int shapeId, Shape shape,IWordDocument wordDocument, 
								WordImageLoader imgLoader,IGroupScaleProvider groupScale,boolean isInGroup) {
		super(shapeId,shape,wordDocument,imgLoader,groupScale,isInGroup);
		
		// This must run before the children are built, because each child's constructor calls back
		// getGroupXScale, which reads childXScale.
		computeGroupScale();
		
		childDrawables = new ArrayList<AbstractGeometryDrawable>();
		childMatrix = new Matrix();
		
		// Children that are neither single nor group shapes are skipped; each one built shares
		// this group's shapeId and has isInGroup set.
		for(Shape child : this.shape.getChildren()){
			if(child.isSingleShape()){
				childDrawables.add(new SingleGeometryDrawable(this.shapeId,child,this.wordDocument,this.imgLoader,this,true));
			}
			else if(child.isGroupShape()){
				childDrawables.add(new GroupGeometryDrawable(this.shapeId,child,this.wordDocument,this.imgLoader,this,true));
			}
		}
		
		comuteChildMatrix();
	}
	
	@Override
	public AbstractGeometryDrawable setParentWordLayout(WordLayout ownerLayout) {
		super.setParentWordLayout(ownerLayout);
		for (AbstractGeometryDrawable childDrawable : childDrawables) {
			childDrawable.setParentWordLayout(ownerLayout);
		}
		return this;
	}

	/// childXScale和childYScale计算
	private void computeGroupScale(){
		TransformProperty st = shape.getShapeTransform();
		
		long wordWidth = st.getWidth().getValue();
		long wordHeight = st.getHeight().getValue();
		
		long grpWidth = st.getChildWidth().getValue();
		long grpHeight = st.getChildHeight().getValue();
		
		// Example: width 2000 with child width 1000 gives childXScale 2.0; a zero child extent
		// falls back to 1.0 instead of dividing by zero.
		if(grpWidth != 0){
			childXScale = (wordWidth * 1.0)/grpWidth;
		}
		else{
			childXScale = 1.0;
		}
		
		if(grpHeight != 0){
			childYScale = (wordHeight * 1.0)/grpHeight;
		}
		else{
			childYScale = 1.0;
		}
	}
	
	private void comuteChildMatrix(){
		// Child offsets are in the group's inner space, so they use this group's full scale rather
		// than the parent's.
		float childOffX = (float) (shape.ChildOffsetX() * getGroupXScale());
		float childOffY = (float) (shape.ChildOffsetY() * getGroupYScale());
		
		childMatrix.setTranslate(-childOffX,-childOffY);
	}
	
	
	public  void draw(Canvas canvas){
		// The outer save undoes the group matrix, the middle one childMatrix, and each inner one
		// whatever that child concatenates.
		canvas.save();
		
		super.draw(canvas);
		
		canvas.save();
		canvas.concat(childMatrix);
		for(AbstractGeometryDrawable ggd: childDrawables){
			canvas.save();
			ggd.draw(canvas);
			canvas.restore();
		}
		canvas.restore();
		
		canvas.restore();
	}
	
	//返回从group内部坐标空间到V空间的缩放比例
	public double getGroupXScale(){
		// Nested groups multiply: a parent scale of 2.0 and childXScale 0.5 give 1.0.
		return getParentGroupXScale() * childXScale;
	}
	
	public double getGroupYScale(){
		return getParentGroupYScale() * childYScale;
	}

	/* X,Y为groupDrawable局部空间坐标中的点
	 * 依次查找子Drawable,返回第一个命中的SingleGeometryDrawable,都未命中则返回null
	 */
	@Override
	public SingleGeometryDrawable getSingleGeometryDrawableForLocation(int x, int y) {
		SingleGeometryDrawable sgdHited =  null;
		// The point is passed unchanged to each child; when several overlap, the first child in
		// list order wins.
		for(AbstractGeometryDrawable gd : childDrawables){
			SingleGeometryDrawable sgd = gd.getSingleGeometryDrawableForLocation(x, y);
			if(sgd != null){
				sgdHited = sgd;
				break;
			}
		}
		
		return sgdHited;
	}

	@Override
	public WordLayout getLayout() {
		return null;
	}

	@Override
	public void normalDraw() {
		for (AbstractGeometryDrawable childDrawable : childDrawables) {
			childDrawable.normalDraw();
		}
	}
	
	
	
	@Override
	public void setParentWordView(WordViewImplBase wordView) {
		for (AbstractGeometryDrawable childDrawable : childDrawables) {
			childDrawable.setParentWordView(wordView);
		}
	}

	public List<AbstractGeometryDrawable> getChildDrawables() {
		return childDrawables;
	}
}
