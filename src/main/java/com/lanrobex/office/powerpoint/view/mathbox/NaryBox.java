/*
 * Lays out an n-ary operator such as a sum or integral: a large operator glyph, its argument, and
 * optional upper and lower limits. The constructor fixes the limit placement and which limits are
 * hidden before it builds children, so generateChildrenBox, size and position all branch on the
 * same four hide cases. Children are added in the order glyph, argument, upper limit, lower limit,
 * and size and position fetch them by those indices. size stores width, ascent, descent, height
 * and the limit offsets high_ascent and low_descent in fields, and position then reads them to
 * place each child.
 */
package com.lanrobex.office.powerpoint.view.mathbox;

import android.graphics.Canvas;

import com.lanrobex.office.powerpoint.math.MathString;
import com.lanrobex.office.powerpoint.math.objects.Nary;
import com.lanrobex.office.powerpoint.math.objects.ext.FontSizeScaleType;
import com.lanrobex.office.powerpoint.math.objects.ext.LimitLocation;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.view.context.GraphicsContext;

/**
 * 求和、积分盒子。
 *
 */
public class NaryBox extends MathElemBox {
	//对应的模型
	private Nary nary;
	//上标高度
	private float high_ascent;
	//下标的深度
	private float low_descent;
	//是否隐藏上标
	private boolean hideSuper;
	//是否隐藏下标
	private boolean hideSub;
	//求和、积分上下标的位置，limLoc为subSup，上下标在求和、积分的右侧显示
	//limLoc 为undOvr, 上下标在求和、积分上下显示
	private LimitLocation limLoc;
	
	/**
	 * The call order matters: limLoc and the hide flags must be set before generateChildrenBox,
	 * which decides which limit boxes to create, and before layout, whose size and position branch
	 * on them.
	 */
	public NaryBox(Nary nary , GraphicsContext gc, ColorScheme cs, int depth, FontSizeScaleType fontSizeScale){
		super(gc, cs, depth, fontSizeScale);
		this.nary = nary;
		
		getLimitLocation();
		
		this.hideSuper = this.nary.HideSuperscript().getBooleanValue();
		this.hideSub = this.nary.HideSubscript().getBooleanValue();
		
		generateChildrenBox();
		layout();
		
		
	}
	
	
	/**
	 * Chooses where the limits go: undOvr by default, subSup when the operator text matches one of
	 * the six listed escaped code points, and any LimitLocation set on the model overrides both.
	 * When the operator properties or the character are missing, limLoc is left null.
	 */
	private void getLimitLocation(){
		if(nary.getOptr() != null){
			if(nary.Character() != null){
				 final String naryChr = nary.Character().getValue();
			        // The comparison is against escaped text, so getUnicode must return the
			        // character in exactly this backslash-u form for a match.
			        final String naryChrUnicode = getUnicode(naryChr);
			        //默认情况：limLoc为undOvr
			        limLoc = LimitLocation.undOvr;
			        
			        //积分情况limLoc为subSup
			        if (naryChrUnicode.equals("\\u222b")||naryChrUnicode.equals("\\u222c")||
			        	naryChrUnicode.equals("\\u222d")||naryChrUnicode.equals("\\u222e")||
			        	naryChrUnicode.equals("\\u222f")||naryChrUnicode.equals("\\u2230")){
			        	 limLoc = LimitLocation.subSup;
			        }
			        
			        if(nary.getOptr() != null){
			        	if(nary.LimitLocation() != null){
			        		// An explicit setting on the model wins over the character-based
			        		// choice above.
			        		limLoc = (LimitLocation) nary.LimitLocation().getValue();
			        	}
			        	
			        }
			}
		}
	}
	
	@Override
	public void draw(float offSet_X, float offSet_Y, Canvas canvas) {
		super.draw(offSet_X, offSet_Y, canvas);
	}
	
	@Override
	public void size() {
		// Only the glyph and the argument exist, side by side, so their widths add and ascent and
		// descent take the larger child value. These fields are only raised here, never reset, so
		// they start from whatever values they already hold.
		if(this.hideSuper && this.hideSub){
			//只有两个子盒子，只计算它们的大小即可
			final MathElemBox naryChrBox = this.getChild(0);
			final MathElemBox argBox = this.getChild(1);
			// Children are laid out first so that their widths and heights are current before they
			// are read.
			naryChrBox.layout();
			argBox.layout();
			
			this.width = naryChrBox.getWidth()+argBox.getWidth();
			if(this.ascent<naryChrBox.getAscent())
				this.ascent = naryChrBox.getAscent();
			if(this.ascent<argBox.getAscent())
				this.ascent = argBox.getAscent();
			if(this.descent<naryChrBox.getDescent())
				this.descent = naryChrBox.getDescent();
			if(this.descent<argBox.getDescent())
				this.descent = argBox.getDescent();
			this.height = this.ascent+this.descent;
			
		}else if(this.hideSuper){//有下标，没有上标
			
			// Child 2 is the lower limit here, because generateChildrenBox adds only the sub box
			// when the upper limit is hidden.
			MathElemBox naryChrBox = this.getChild(0);
			MathElemBox argBox = this.getChild(1);
			MathElemBox subBox = this.getChild(2);
			
			
			naryChrBox.layout();
			subBox.layout();
			argBox.layout();
			
			final float naryChrWidth = naryChrBox.getWidth();
			final float subWidth = subBox.getWidth();
			final float argWidth = argBox.getWidth();
			float subHeight = subBox.getHeight();
			
			if(LimitLocation.subSup == this.limLoc){
				//把字体调整大
				if(nary.getOptr() != null){
					// setFont runs before font.getTextDescentNormal is read below, so xheight
					// follows the Bigger setting.
					if(nary.getOptr().getSpanProp()!=null)
						setFont(nary.getOptr().getSpanProp(), this.colorScheme, this.depth, FontSizeScaleType.Bigger);
				}
				
				
				 // The limit sits to the right of the glyph, so the glyph, sub and argument widths
				 // add.
				 this.width = naryChrWidth+subWidth+argWidth;
			        // xheight is scaled from the normal text descent; for example, a descent of 4
			        // gives an xheight of 14.
			        final float xheight = font.getTextDescentNormal()*3.5f;
			        
			        
			        // low_descent is how far below the baseline the lower limit's bottom ends.
			        // Example with xheight 14, sub descent 3, sub height 20 and glyph descent 5:
			        // 3+6.3=9.3; the glyph floor 5+1.4=6.4 is smaller, so 9.3 stays; 20-9.3=10.7
			        // is within 11.2, so 9.3 holds.
			        this.low_descent = subBox.getDescent()+xheight*0.45f;
			        if(this.low_descent<naryChrBox.getDescent()+xheight*0.1f)
			        	this.low_descent = naryChrBox.getDescent()+xheight*0.1f;
			        // Caps how far the sub box rises above the baseline at 0.8 xheight, since its
			        // top lands at the baseline minus (subHeight - low_descent).
			        if (subHeight - this.low_descent > xheight * 0.8f) {
			            this.low_descent = subHeight - xheight*0.8f;
			        }
			        
			        // The glyph alone sets the ascent; the lower limit can only deepen the
			        // descent.
			        this.ascent = naryChrBox.getAscent();
			        this.descent = this.low_descent>naryChrBox.getDescent()?this.low_descent:naryChrBox.getDescent();
			        
			        this.height = this.ascent+this.descent;
				
			}else if(LimitLocation.undOvr == this.limLoc){
				
				//把字体调整大
				if(nary.getOptr() != null){
					if(nary.getOptr().getSpanProp()!=null)
						setFont(nary.getOptr().getSpanProp(), this.colorScheme, this.depth, FontSizeScaleType.Bigger);
				}
				
				// Here xheight is the plain descent, without the 3.5 factor used for subSup.
				final float xheight = font.getTextDescentNormal();
				
				// Width uses the wider of the glyph and the sub, because position centres the
				// narrower one on the wider. Ascent and descent are the same in both branches.
				// Example: a glyph 20 wide, a sub 30 wide and an argument 40 wide give a width of
				// 70.
				if(naryChrWidth >= subWidth){
					
					
					this.width = naryChrWidth + argWidth;
			        this.ascent = naryChrBox.getAscent();
			        // Descent stacks the glyph's descent, the full sub height and a 0.55 xheight
			        // gap.
			        this.descent = naryChrBox.getDescent() + subHeight + 0.55f * xheight;
			        this.height = this.ascent + this.descent;
				}else if(naryChrWidth < subWidth){
					this.width = subWidth + argWidth;
			        this.ascent = naryChrBox.getAscent();
			        this.descent = naryChrBox.getDescent() + subHeight + 0.55f * xheight;
			        this.height = this.ascent + this.descent;
				}
				
			}
		}else if(this.hideSub){//没有下标，有上标
			
			
			// Child 2 is the upper limit in this case.
			MathElemBox naryChrBox = this.getChild(0);
			MathElemBox argBox = this.getChild(1);
			MathElemBox superBox = this.getChild(2);
			
			
			naryChrBox.layout();
			superBox.layout();
			argBox.layout();
			
			final float naryChrWidth = naryChrBox.getWidth();
			final float superWidth = superBox.getWidth();
			final float argWidth = argBox.getWidth();
			float superHeight = superBox.getHeight();
			
			
			if(LimitLocation.subSup == this.limLoc){
				
				//把字体调整大
				if(nary.getOptr() != null){
					if(nary.getOptr().getSpanProp()!=null)
						setFont(nary.getOptr().getSpanProp(), this.colorScheme, this.depth, FontSizeScaleType.Bigger);
				}
				
				
				 this.width = naryChrWidth+superWidth+argWidth;
			        final float xheight = font.getTextDescentNormal()*3.5f;
			        // high_ascent is how far above the baseline the upper limit's top reaches. It
			        // starts at the sup ascent plus 0.55 xheight and is raised to the glyph ascent
			        // plus the sup ascent minus 0.65 xheight if that is taller.
			        this.high_ascent = superBox.getAscent()+xheight*0.55f;
			        if(this.high_ascent<naryChrBox.getAscent()+superBox.getAscent()-xheight*0.65f)
			        	this.high_ascent = naryChrBox.getAscent()+superBox.getAscent()-xheight*0.65f;
			        // Keeps the upper limit's bottom, at the baseline minus (high_ascent -
			        // superHeight), at least 0.25 xheight above the baseline. Example with xheight
			        // 14 and sup height 20: a high_ascent of 22 leaves 2, which is below 3.5, so
			        // it becomes 23.5.
			        if (this.high_ascent - superHeight < (xheight * 0.25f)) {
			            this.high_ascent = superHeight + (xheight * 0.25f);
			        }

			        this.ascent = high_ascent>naryChrBox.getAscent()?high_ascent:naryChrBox.getAscent();
			        this.descent = naryChrBox.getDescent();
			        
			        this.height = this.ascent+this.descent;
				
			}else if(LimitLocation.undOvr == this.limLoc){
				
				//把字体调整大
				if(nary.getOptr() != null){
					if(nary.getOptr().getSpanProp()!=null)
						setFont(nary.getOptr().getSpanProp(), this.colorScheme, this.depth, FontSizeScaleType.Bigger);
				}
				
				final float xheight = font.getTextDescentNormal();
				
				if(naryChrWidth >= superWidth){
					

					this.width = naryChrWidth + argWidth;
			        // The upper limit is stacked on the glyph, overlapping it by 0.15 xheight.
			        this.ascent = naryChrBox.getAscent() + superHeight - 0.15f * xheight;
			        this.descent = naryChrBox.getDescent();
			        this.height = this.ascent + this.descent;
				}else if(naryChrWidth < superWidth){
					this.width = superWidth + argWidth;
			        this.ascent = naryChrBox.getAscent() + superHeight - 0.15f * xheight;
			        this.descent = naryChrBox.getDescent();
			        this.height = this.ascent + this.descent;
				}
				
			}
			
		}else if(!this.hideSuper && !this.hideSub){
			
			//子盒子依次为求和积分符号、求和积分公式体、求和积分公式上标、求和积分公式下标。开始依次其他确定外接矩形
			 MathElemBox naryChrBox = this.getChild(0);
			 MathElemBox argBox = this.getChild(1);
			 MathElemBox superBox = this.getChild(2);
			 MathElemBox subBox = this.getChild(3);
			 
			 
			 naryChrBox.layout();
			 superBox.layout();
			 subBox.layout();
			 argBox.layout();
			 
			 final float naryChrWidth = naryChrBox.getWidth();
			 final float superWidth = superBox.getWidth();
			 final float subWidth = subBox.getWidth();
			 final float argWidth = argBox.getWidth();
			 final float superHeight = superBox.getHeight();
			 final float subHeight = subBox.getHeight();
			 
			 
			 
			 // Both limits share one column, either beside or around the glyph, so the wider limit
			 // sets the column width.
			 float subSupperBiggerWidth = superWidth>subWidth?superWidth:subWidth;
			 
			 if(LimitLocation.subSup == this.limLoc){
				 //把字体调整大
					if(nary.getOptr() != null){
						if(nary.getOptr().getSpanProp()!=null)
							setFont(nary.getOptr().getSpanProp(), this.colorScheme, this.depth, FontSizeScaleType.Bigger);
					}
					
			        this.width = naryChrWidth+subSupperBiggerWidth+argWidth;
			        final float xheight = font.getTextDescentNormal()*3.5f;
			        this.high_ascent = superBox.getAscent()+xheight*0.55f;
			        if(this.high_ascent<naryChrBox.getAscent()+superBox.getAscent()-xheight*0.65f)
			        	this.high_ascent = naryChrBox.getAscent()+superBox.getAscent()-xheight*0.65f;
			        if (this.high_ascent - superHeight < (xheight * 0.25f)) {
			            this.high_ascent = superHeight + (xheight * 0.25f);
			        }
			        
			        
			        this.low_descent = subBox.getDescent()+xheight*0.45f;
			        if(this.low_descent<naryChrBox.getDescent()+xheight*0.1f)
			        	this.low_descent = naryChrBox.getDescent()+xheight*0.1f;
			        if (subHeight - this.low_descent > xheight * 0.8f) {
			            this.low_descent = subHeight - xheight*0.8f;
			        }
			        
			        // Combines the upper-limit rules of the sup-only case with the lower-limit
			        // rules of the sub-only case. The box reaches to whichever of the limit or the
			        // glyph extends farther.
			        this.ascent = this.high_ascent>naryChrBox.getAscent()?this.high_ascent:naryChrBox.getAscent();
			        this.descent = this.low_descent>naryChrBox.getDescent()?this.low_descent:naryChrBox.getDescent();
			        this.height = this.ascent+this.descent;
			     
			 }else if(LimitLocation.undOvr == this.limLoc){
				 //把字体调整大
					if(nary.getOptr() != null){
						if(nary.getOptr().getSpanProp()!=null)
							setFont(nary.getOptr().getSpanProp(), this.colorScheme, this.depth, FontSizeScaleType.Bigger);
					}
					
					
					final float xheight = font.getTextDescentNormal();
					
					if(naryChrWidth>=subSupperBiggerWidth){
						
						this.width = naryChrWidth + argWidth;
				        this.ascent = naryChrBox.getAscent() + superHeight - 0.15f * xheight;
				        // The gap below the glyph is 0.45 xheight here, compared with 0.55 when
				        // only a lower limit is shown.
				        this.descent = naryChrBox.getDescent() + subHeight + 0.45f * xheight;
				        this.height = this.ascent + this.descent;
				        
										
					}else if(naryChrWidth<subSupperBiggerWidth){
						this.width = subSupperBiggerWidth + argWidth;
				        this.ascent = naryChrBox.getAscent() + superHeight - 0.15f * xheight;
				        this.descent = naryChrBox.getDescent() + subHeight + 0.45f * xheight;
				        this.height = this.ascent + this.descent;
						
					}
			 }
			 
			 
		}
		
	}

	@Override
	public void position() {
		if(this.hideSuper && this.hideSub){
			//只有两个子盒子，左右对齐即可
			final MathElemBox naryChrBox = this.getChild(0);
			final MathElemBox argBox = this.getChild(1);
			
			// Setting top to ascent minus the child's ascent puts each child's baseline on this
			// box's baseline.
			naryChrBox.setLeft(this.left);
			naryChrBox.setTop(this.ascent -naryChrBox.getAscent());
			
			argBox.setLeft(this.left+naryChrBox.getWidth());
			argBox.setTop(this.ascent -argBox.getAscent());
			
		
		}else if(this.hideSuper){//有下标没有上标
			
			MathElemBox naryChrBox = this.getChild(0);
			MathElemBox argBox = this.getChild(1);
			MathElemBox subBox = this.getChild(2);
			
			final float naryChrWidth = naryChrBox.getWidth();
			final float subWidth = subBox.getWidth();
			float subHeight = subBox.getHeight();
			
			if(LimitLocation.subSup == this.limLoc){
				//积分符号的子盒子，基线对齐
				naryChrBox.setLeft(this.left);
				naryChrBox.setTop(this.ascent -naryChrBox.getAscent());
				
				
				//积分符号和公式体之间的为下标，底端对齐
				subBox.setLeft(this.left+naryChrWidth);
				// Bottom-aligns the sub box at low_descent below the baseline, the offset that
				// size() computed.
				subBox.setTop(this.ascent + this.low_descent -subHeight);
				
				//公式体的盒子，基线对齐
				argBox.setLeft(this.left+naryChrWidth+subWidth);
				argBox.setTop(this.ascent -argBox.getAscent());
				
			}else if(LimitLocation.undOvr == this.limLoc){
				// Uses the same width test as size(), so the layout matches the width chosen
				// there.
				if(naryChrWidth >= subWidth){
					//这种情况，积分符号与外框左侧对齐
					naryChrBox.setLeft(this.left);
					naryChrBox.setTop(this.ascent -naryChrBox.getAscent());
					
					//下标与积分对齐
					 subBox.setLeft(this.left+naryChrWidth/2f-subWidth/2f);
					 // The lower limit rests on the bottom edge of the box.
					 subBox.setTop(this.height-subHeight);
					 
					//公式体的盒子，基线对齐
					 argBox.setLeft(this.left+naryChrWidth);
					 argBox.setTop(this.ascent -argBox.getAscent());
					 
					
				}else if(naryChrWidth < subWidth){
					//这种情况，下标与外框左侧对齐
					 subBox.setLeft(this.left);
					 subBox.setTop(this.height-subHeight);
					 
					 //积分符号与下标对齐
					 naryChrBox.setLeft(this.left+subWidth/2-naryChrWidth/2);
					 naryChrBox.setTop(this.ascent -naryChrBox.getAscent());
					 
					 
					//公式体的盒子，基线对齐
					 argBox.setLeft(this.left+subWidth);
					 argBox.setTop(this.ascent -argBox.getAscent());
					
				}
			}
			
		}else if(this.hideSub){//没有下标，有上标
			MathElemBox naryChrBox = this.getChild(0);
			MathElemBox argBox = this.getChild(1);
			MathElemBox superBox = this.getChild(2);
			
			final float naryChrWidth = naryChrBox.getWidth();
			final float superWidth = superBox.getWidth();
			
			if(LimitLocation.subSup == this.limLoc){
				//积分符号的子盒子，基线对齐
				naryChrBox.setLeft(this.left);
				naryChrBox.setTop(this.ascent -naryChrBox.getAscent());
				
				
				//积分符号和公式体之间的为上标，顶端对齐
				superBox.setLeft(this.left+naryChrWidth);
				// Places the sup's top high_ascent above the baseline, mirroring size().
				superBox.setTop(this.ascent -this.high_ascent);
				
				//公式体的盒子，基线对齐
				argBox.setLeft(this.left+naryChrWidth+superWidth);
				argBox.setTop(this.ascent -argBox.getAscent());
				
			}else if(LimitLocation.undOvr == this.limLoc){
				if(naryChrWidth >= superWidth){
					//这种情况，积分符号与外框左侧对齐
					naryChrBox.setLeft(this.left);
					naryChrBox.setTop(this.ascent -naryChrBox.getAscent());
					
					//上标与积分对齐
					 superBox.setLeft(this.left+naryChrWidth/2f-superWidth/2f);
					 // The upper limit takes the top edge of the box.
					 superBox.setTop(this.top);
					 
					//公式体的盒子，基线对齐
					 argBox.setLeft(this.left+naryChrWidth);
					 argBox.setTop(this.ascent -argBox.getAscent());
					 
					
				}else if(naryChrWidth < superWidth){
					//这种情况，上标与外框左侧对齐
					 superBox.setLeft(this.left);
					 superBox.setTop(this.top);
					 
					 //积分符号与上标对齐
					 naryChrBox.setLeft(this.left+superWidth/2-naryChrWidth/2);
					 naryChrBox.setTop(this.ascent -naryChrBox.getAscent());
					 
					 
					//公式体的盒子，基线对齐
					 argBox.setLeft(this.left+superWidth);
					 argBox.setTop(this.ascent -argBox.getAscent());
					 
				}
			}
			
		}else if(!this.hideSuper && !this.hideSub){
			//子盒子依次为求和积分符号、求和积分公式体、求和积分公式上标、求和积分公式下标。开始依次其他确定外接矩形
			 MathElemBox naryChrBox = this.getChild(0);
			 MathElemBox argBox = this.getChild(1);
			 MathElemBox superBox = this.getChild(2);
			 MathElemBox subBox = this.getChild(3);
			 
			 
			 
			 
			 final float naryChrWidth = naryChrBox.getWidth();
			 final float superWidth = superBox.getWidth();
			 final float subWidth = subBox.getWidth();
			 
			 
			 
			 float subSupperBiggerWidth = superWidth>subWidth?superWidth:subWidth;
			 float subHeight = subBox.getHeight();
			 
			 if(LimitLocation.subSup == this.limLoc){
				//积分符号的子盒子，基线对齐
					naryChrBox.setLeft(this.left);
					naryChrBox.setTop(this.ascent -naryChrBox.getAscent());
					
					//上标，顶端对齐
					superBox.setLeft(this.left+naryChrWidth);
					superBox.setTop(this.ascent -this.high_ascent);
					
					//下标，底端对齐
					subBox.setLeft(this.left+naryChrWidth);
					// The lower limit's bottom ends low_descent below the baseline.
					subBox.setTop(this.ascent+this.low_descent -subHeight);
					
					//公式体的盒子，基线对齐
					argBox.setLeft(this.left+naryChrWidth+subSupperBiggerWidth);
					argBox.setTop(this.ascent -argBox.getAscent());
					
			 }else if(LimitLocation.undOvr == this.limLoc){
					// The widest element goes at the left edge, and the other two are centred on
					// its middle.
					if(naryChrWidth >= subSupperBiggerWidth){
						//这种情况，积分符号与外框左侧对齐
						naryChrBox.setLeft(this.left);
						naryChrBox.setTop(this.ascent -naryChrBox.getAscent());
						
						//上标与积分对齐
						 superBox.setLeft(this.left+naryChrWidth/2f-superWidth/2f);
						 superBox.setTop(this.top);
						 
						//下标与积分对齐
						 subBox.setLeft(this.left+naryChrWidth/2f-subWidth/2f);
						 subBox.setTop(this.height-subHeight);
						 
						 //公式体的盒子，基线对齐
						 argBox.setLeft(this.left+naryChrWidth);
						 argBox.setTop(this.ascent -argBox.getAscent());
						
					}else if(naryChrWidth < subSupperBiggerWidth){
						// Equal limit widths take this branch, so the sub and the glyph are
						// centred on the sup.
						if(superWidth >= subWidth){
							
						 //这种情况，上标与外框左侧对齐
						 superBox.setLeft(this.left);
						 superBox.setTop(this.top);
						 
						 //下标与与上标对齐
						 subBox.setLeft(this.left+superWidth/2-subWidth/2);
						 //下标与外框下端对齐
						 subBox.setTop(height-subHeight);
						 
						 //积分符号与上标、下标中间对齐
						 naryChrBox.setLeft(this.left+superWidth/2-naryChrWidth/2);
						 naryChrBox.setTop(this.ascent -naryChrBox.getAscent());
						 
						 
						//公式体的盒子，基线对齐
						 argBox.setLeft(this.left+subSupperBiggerWidth);
						 argBox.setTop(this.ascent -argBox.getAscent());
						 
						}else if(subWidth>superWidth){
							 //这种情况，下标与外框左侧对齐
							 subBox.setLeft(this.left);
							 subBox.setTop(this.height-subHeight);
							 
							 //上标与下标对齐
							 superBox.setLeft(this.left+subWidth/2-superWidth/2);
							 superBox.setTop(this.top);
							 
							 //积分符号与上标、下标中间对齐
							 naryChrBox.setLeft(this.left+subWidth/2-naryChrWidth/2);
							 naryChrBox.setTop(this.ascent -naryChrBox.getAscent());
							 
							 
							//公式体的盒子，基线对齐
							 argBox.setLeft(this.left+subSupperBiggerWidth);
							 argBox.setTop(this.ascent -argBox.getAscent());
							
						}
						
					}
			 }
		}
		
	}
	
	public Nary getNary() {
		return nary;
	}

	/**
	 * Replaces the model only; the children, limLoc and hide flags built from the old model stay
	 * as they are.
	 */
	public void setNary(Nary nary) {
		this.nary = nary;
	}

	@Override
	public void generateChildrenBox() {
		// The glyph box is created only when operator properties and a character both exist.
		if(nary.getOptr()  != null){
			if(nary.Character() != null){
				 final String naryChr = nary.Character().getValue();
				//求和积分符号
				 if(FontSizeScaleType.Normal == this.fontSizeScaleType){
					 addChild(new StringBox(new MathString(naryChr,nary.getOptr().getSpanProp()), this.graphicsContext, this.colorScheme,  this.depth, FontSizeScaleType.Bigger));
				 }else
					 addChild(new StringBox(new MathString(naryChr,nary.getOptr().getSpanProp()), this.graphicsContext, this.colorScheme,  this.depth, FontSizeScaleType.SBigger));
			}
			
		}
		//公式体
		 if(nary.getArg() != null){
			 // The argument keeps this box's own scale and depth.
			 if(nary.getArg().getEquationElem() != null){
				 addChild(new EquationElemBox(nary.getArg().getEquationElem(), this.graphicsContext, this.colorScheme, this.depth, this.fontSizeScaleType));
			 }
			 
		 }
		
		//上标和下标
		if(!this.hideSuper || !this.hideSub){
			// Limits are added only when at least one is shown, after the glyph and the argument,
			// which makes them children 2 and 3.
			if(this.hideSuper){//有下标，没有上标	 
				 if(nary.getSub() != null){
					 if(nary.getSub().getEquationElem() != null){
						 // ++depth raises this box's own depth field, so the limit is one level
						 // deeper and the later setFont calls in size() also use the raised depth.
						 addChild(new EquationElemBox(nary.getSub().getEquationElem(), this.graphicsContext, this.colorScheme, ++depth, FontSizeScaleType.Sub));
					 }
				 }
			}else if(this.hideSub){//有上标，没有下标
				if(nary.getSup() != null){
					 if(nary.getSup().getEquationElem() != null){
						 addChild(new EquationElemBox(nary.getSup().getEquationElem(), this.graphicsContext, this.colorScheme, ++depth, FontSizeScaleType.Sup));
					 }
				 }
			}else if(!this.hideSuper && !this.hideSub){
				//有上标，也有下标
				if(nary.getSup() != null){
					 if(nary.getSup().getEquationElem() != null){
						 addChild(new EquationElemBox(nary.getSup().getEquationElem(), this.graphicsContext, this.colorScheme, ++depth, FontSizeScaleType.Sup));
					 }
				 }
				 
				 if(nary.getSub() != null){
					 if(nary.getSub().getEquationElem() != null){
						 // depth was already raised by the upper limit above, so both limits share
						 // one level.
						 addChild(new EquationElemBox(nary.getSub().getEquationElem(),this.graphicsContext, this.colorScheme, depth, FontSizeScaleType.Sub));
					 }
				 }
	
			}
		}
		 
		
	}
	
}
