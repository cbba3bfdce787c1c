/*
 * Turns a VML shape's CSS style string, plus its optional wrap and anchorLock nodes, into a
 * TransformProperty with rotation, flips, wrap placement, offset and size. getTransformProperty
 * parses the style with ExtractStyle, picks the around-type and which style keys supply the
 * offset, then reads width and height. Shape-specific values carried in FactoryParameter can then
 * override these: end points for lines, coordsize and points for polylines, control points for
 * curves, and child coordinates for groups. Last, a flip-adjusted rotation is stored in 1/60000
 * degree units, and a WrapProperty is attached for shapes outside a group. All inputs are fixed by
 * the constructor, and each call re-parses them.
 */
package com.lanrobex.office.wio.convert.docx;

import com.lanrobex.office.opc.vml.word.CT_AnchorLock;
import com.lanrobex.office.opc.vml.word.CT_Wrap;
import com.lanrobex.office.wio.convert.docx.FactoryParameter.VmlType;
import com.lanrobex.office.wio.docmodel.geometry.DegreeProperty;
import com.lanrobex.office.wio.docmodel.geometry.EnumProperty;
import com.lanrobex.office.wio.docmodel.geometry.ITransformPropertyFactory;
import com.lanrobex.office.wio.docmodel.geometry.TransformProperty;
import com.lanrobex.office.wio.docmodel.geometry.WrapProperty;
import com.lanrobex.office.wio.docmodel.geometry.util.ShapeAroundType;
import com.lanrobex.office.wio.docmodel.properties.BooleanProperty;
import com.lanrobex.office.wio.docmodel.properties.WidthProperty;
import com.lanrobex.office.word.util.AUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * TransformProperty的工厂类
 * 
 * */
public class TransformPropertyFactory implements ITransformPropertyFactory {
	
	//CSS样式字符串
	String strStyle = null;
	//wrap信息
	CT_Wrap ct_wrap = null;
	//anchorLock信息
	CT_AnchorLock ct_anchorLock = null;
	//是否是组的形状
	boolean isInGroup = false;
	//其他参数
	FactoryParameter otherParams = null;
	
	/**
	 * 构造函数
	 * 
	 * @param strStyle CSS样式字符串
	 * @param ct_wrap 指定的wrap属性节点
	 * @param ct_anchorLock 指定的anchorLock属性节点
	 * @param isInGroup 是否在组中的形状
	 * @param otherParams 其他参数
	 * */
	public TransformPropertyFactory(String strStyle,CT_Wrap ct_wrap,CT_AnchorLock ct_anchorLock,boolean isInGroup,FactoryParameter otherParams){
		this.strStyle = strStyle;
		this.ct_wrap = ct_wrap;
		this.ct_anchorLock = ct_anchorLock;
		this.isInGroup = isInGroup;
		this.otherParams = otherParams;
	}
	

	/**
	 * Null strStyle yields null. Otherwise every numeric result starts at 0 and is replaced only
	 * when the matching style key or parameter is present.
	 */
	@Override
	public TransformProperty getTransformProperty() {
		if (strStyle != null){
			ExtractStyle style = null;
			TransformProperty.Builder tpBuilder = new TransformProperty.Builder();
			
			double rotation = 0;
			boolean flipH = false;
			boolean flipV = false;
			long x = 0;
			long y = 0;
			long width = 0;
			long height = 0;
			
			// ExtractStyle getters return null for keys missing from the style, which is why each
			// read below is guarded.
			style = new ExtractStyle(strStyle);
			
			if (style.getRotation() != null){
				// Without a rotation key the angle stays 0.
				rotation = DocxShapeUtils.getRotation(style.getRotation());
			}
			
			if (style.getFlip() == null){
				flipH = false;
				flipV = false;
			}else{
				// Only "x", "y" and the trimmed "x y" are recognised; any other flip value leaves
				// both flags false.
				if (style.getFlip().equals("x")){
					flipH = true;
					flipV = false;
				}else if (style.getFlip().equals("y")){
					flipH = false;
					flipV = true;
				}else if (style.getFlip().trim().equals("x y")){
					flipH = true;
					flipV = true;
				}
			}
			
			//在非组中的形状可能有wrap信息
			if (!isInGroup){
				//如果wrap信息有效，则使用它
				if (ct_wrap != null && ct_wrap.type != null){
					//wrap的type为"none"，说明上下文是inline的
					if (ct_wrap.type.equals("none")){
						// With wrap type "none" the shape is inline, and its offset comes from
						// left/top rather than the margin-left/margin-top used by the other wrap
						// types below.
						tpBuilder.setAroundType(EnumProperty.create(ShapeAroundType.Inline));
						//获取offset信息
						if (style.getLeft() != null){
							x =  DocxShapeUtils.getTwipsValue(style.getLeft());
						}
						if (style.getTop() != null){
							y = DocxShapeUtils.getTwipsValue(style.getTop());
						}
					}else if (ct_wrap.type.equals("square")){//wrap的type为”square“，上下文是Square
						// Square, tight, through and topAndBottom differ only in around-type; each
						// takes its offset from margin-left and margin-top.
						tpBuilder.setAroundType(EnumProperty.create(ShapeAroundType.Square));
						if (style.getMarginLeft() != null){
							x = DocxShapeUtils.getTwipsValue(style.getMarginLeft());
						}
						if (style.getMarginTop() != null){
							y = DocxShapeUtils.getTwipsValue(style.getMarginTop());
						}
					}else if (ct_wrap.type.equals("tight")){//wrap的type为”tight“，上下文是Tight
						tpBuilder.setAroundType(EnumProperty.create(ShapeAroundType.Tight));
						if (style.getMarginLeft() != null){
							x = DocxShapeUtils.getTwipsValue(style.getMarginLeft());
						}
						if (style.getMarginTop() != null){
							y = DocxShapeUtils.getTwipsValue(style.getMarginTop());
						}
					}else if (ct_wrap.type.equals("through")){//wrap的type为”through“，上下文是Through
						tpBuilder.setAroundType(EnumProperty.create(ShapeAroundType.Through));					
						if (style.getMarginLeft() != null){
							x = DocxShapeUtils.getTwipsValue(style.getMarginLeft());
						}
						if (style.getMarginTop() != null){
							y = DocxShapeUtils.getTwipsValue(style.getMarginTop());
						}
					}else if (ct_wrap.type.equals("topAndBottom")){//wrap的type为”topAndBottom“，上下文是TopAndBottom
						tpBuilder.setAroundType(EnumProperty.create(ShapeAroundType.TopAndBottom));
						if (style.getMarginLeft() != null){
							x = DocxShapeUtils.getTwipsValue(style.getMarginLeft());
						}
						if (style.getMarginTop() != null){
							y = DocxShapeUtils.getTwipsValue(style.getMarginTop());
						}
					}
					
				}else if (ct_anchorLock != null){
					// Reached only when wrap is missing or has no type; an anchorLock node then
					// marks the shape inline, but unlike the "none" case the offset is read from
					// the margins.
					tpBuilder.setAroundType(EnumProperty.create(ShapeAroundType.Inline));
					//获取offset信息
					if (style.getMarginLeft() != null){
						x = DocxShapeUtils.getTwipsValue(style.getMarginLeft());
					}
					if (style.getMarginTop() != null){
						y = DocxShapeUtils.getTwipsValue(style.getMarginTop());
					}
					
				}else{//wrap和anchorLock都不存在
					//如果zIndex存在，说明AroundType不为Inline
					if (style.getZIndex() != null){
						// A z-index string starting with "-" (for example "-1") places the shape
						// below text, and any other z-index floats it over text; both read the
						// offset from the margins.
						if (style.getZIndex().startsWith("-")){//小于0的为LineInTextBelow
							tpBuilder.setAroundType(EnumProperty.create(ShapeAroundType.LineInTextBelow));
							if (style.getMarginLeft() != null){
								x = DocxShapeUtils.getTwipsValue(style.getMarginLeft());
							}
							if (style.getMarginTop() != null){
								y = DocxShapeUtils.getTwipsValue(style.getMarginTop());
							}
						}else{//其他的为FloatOverText
							tpBuilder.setAroundType(EnumProperty.create(ShapeAroundType.FloatOverText));
							if (style.getMarginLeft() != null){
								x = DocxShapeUtils.getTwipsValue(style.getMarginLeft());
							}
							if (style.getMarginTop() != null){
								y = DocxShapeUtils.getTwipsValue(style.getMarginTop());
							}
						}
					}else{//默认形状的AroundType为Inline
						// With no wrap, anchorLock or z-index, the shape is treated as inline with
						// its offset taken from left/top.
						tpBuilder.setAroundType(EnumProperty.create(ShapeAroundType.Inline));
						//获取offset信息
						if (style.getLeft() != null){
							x =  DocxShapeUtils.getTwipsValue(style.getLeft());
						}
						if (style.getTop() != null){
							y = DocxShapeUtils.getTwipsValue(style.getTop());
						}
					}
				}
			}else{//在GroupShape中的形状通常有OffsetX和OffsetY信息（是小Shape在组内的偏移量）
				// Inside a group, left/top hold the child's position within the group, and no
				// around-type is set.
				if (style.getLeft() != null){
					x =  DocxShapeUtils.getTwipsValue(style.getLeft());
				}
				if (style.getTop() != null){
					y = DocxShapeUtils.getTwipsValue(style.getTop());
				}
			}
			
			// Width and height come from the style for every branch, but the shape-specific
			// parameters below may overwrite them.
			if (style.getWidth() != null){
				width =  DocxShapeUtils.getTwipsValue(style.getWidth());
			}
			if (style.getHeight() != null){
				height =  DocxShapeUtils.getTwipsValue(style.getHeight());
			}
			
			//获取其他源的点信息
			if (this.otherParams != null){
				FactoryParameter.VmlType vmlType = this.otherParams.getVmlType();
				if (vmlType != null){
					Map<String,Object> params = this.otherParams.getParams();
					if (VmlType.CT_Line == vmlType){
						// Both "from" and "to" must be present. The casts assume String values and
						// would throw ClassCastException for any other type.
						if ((params != null && !params.isEmpty()) && (params.get("from") != null && params.get("to") != null)){
							String strFrom =(String) params.get("from");
							String strTo = (String)params.get("to");
							//坐标点信息
							if (strFrom != null && strTo != null){
								String[] froms = strFrom.split(",");
								String[] tos = strTo.split(",");
								
								// Each point must split into exactly two parts; otherwise the
								// style-derived values are kept.
								if ((froms != null && froms.length == 2) && (tos != null && tos.length == 2)){
									//开始坐标点的坐标作为OffsetX和OffsetY的值
									x = DocxShapeUtils.getTwipsValue(froms[0]);
									// The offset is the "from" point as given, even when "to" lies
									// left of or above it. For from "10,20" and to "40,5", the
									// offset is (tw(10), tw(20)), width is |tw(10) - tw(40)| and
									// height is |tw(20) - tw(5)|, where tw is getTwipsValue.
									y = DocxShapeUtils.getTwipsValue(froms[1]);
									//计算Extends.cx和Extends.cy
									width = Math.abs(DocxShapeUtils.getTwipsValue(froms[0]) - DocxShapeUtils.getTwipsValue(tos[0]));
									height = Math.abs(DocxShapeUtils.getTwipsValue(froms[1]) - DocxShapeUtils.getTwipsValue(tos[1]));
								}
							}
						}
					}else if (VmlType.CT_PolyLine == vmlType){
						if (params != null  && !params.isEmpty()){
							if (params.get("coordsize") != null){
								String strCoordsize = (String)params.get("coordsize");
								if (strCoordsize != null){
									String coordsize[] = strCoordsize.split(",");
									// Two coordsize parts set width and height; a single part sets
									// width and zeroes height; three or more parts leave both
									// unchanged.
									if (coordsize.length == 2){
										width = DocxShapeUtils.getTwipsValue(coordsize[0]);
										height = DocxShapeUtils.getTwipsValue(coordsize[1]);
									}else if (coordsize.length == 1){
										width = DocxShapeUtils.getTwipsValue(coordsize[0]);
										height = 0;
									}
								}
							}
							if (params.get("points") != null){
								String strPoints = (String)params.get("points");
								if (strPoints != null){
									String[] points = strPoints.split(",");
									// Points are read as x,y pairs only when the comma count
									// yields an even number of parts. For "0,10,20,5", xs holds
									// tw(0) and tw(20) and ys holds tw(10) and tw(5); an odd count
									// such as "0,10,20" is ignored.
									if (points != null && points.length > 0 && points.length % 2 == 0){
										List<Long> xs = new ArrayList<Long>();
										List<Long> ys = new ArrayList<Long>();
										for (int i = 0;i != points.length;i += 2){
											xs.add(DocxShapeUtils.getTwipsValue(points[i]));
											ys.add(DocxShapeUtils.getTwipsValue(points[i+1]));
										}
										//计算OffsetX和OffsetY
										x = AUtils.min(xs);
										y = AUtils.min(ys);
										
									}
								}
							}
						}
						
					}else if (VmlType.CT_Curve == vmlType){
						if (params != null && !params.isEmpty()){
							
							if (params.get("coordsize") != null){
								String strCoordsize = (String) params.get("coordsize");
								if (strCoordsize != null){
									String[] coordsize = strCoordsize.split(",");
									if (coordsize.length == 2){
										width = DocxShapeUtils.getTwipsValue(coordsize[0]);
										height = DocxShapeUtils.getTwipsValue(coordsize[1]);
									}else if (coordsize.length == 1){
										width =  DocxShapeUtils.getTwipsValue(coordsize[0]);
										height = 0;
									}
								}
							}
							
							// All four keys are required before any point is read, and each point
							// is added only if it splits into exactly two parts, so malformed
							// points are skipped.
							if (params.get("from") != null && params.get("to") != null && params.get("control1") != null && params.get("control2") != null){
								List<Long> xs = new ArrayList<Long>();
								List<Long> ys = new ArrayList<Long>();
								String strFrom = (String) params.get("from");
								String strTo = (String) params.get("to");
								String strControl1 = (String) params.get("control1");
								String strControl2 = (String) params.get("control2");
								String[] froms = strFrom.split(",");
								String[] tos = strTo.split(",");
								String[] control1s = strControl1.split(",");
								String[] control2s = strControl2.split(",");
								//获取起始和结束点的坐标信息
								if (froms != null && froms.length > 0 && froms.length == 2){
									xs.add(DocxShapeUtils.getTwipsValue(froms[0]));
									ys.add(DocxShapeUtils.getTwipsValue(froms[1]));
								}
								if (tos != null && tos.length > 0 && tos.length == 2){
									xs.add(DocxShapeUtils.getTwipsValue(tos[0]));
									ys.add(DocxShapeUtils.getTwipsValue(tos[1]));
								}
								//获取控制点的坐标信息
								if (control1s != null && control1s.length > 0 && control1s.length == 2){
									xs.add(DocxShapeUtils.getTwipsValue(control1s[0]));
									ys.add(DocxShapeUtils.getTwipsValue(control1s[1]));
								}
								if (control2s != null && control2s.length > 0 && control2s.length == 2){
									xs.add(DocxShapeUtils.getTwipsValue(control2s[0]));
									ys.add(DocxShapeUtils.getTwipsValue(control2s[1]));
								}
								
								//计算OffsetX和OffsetY
								x = AUtils.min(xs);
								y = AUtils.min(ys);
							}
							
						}
					}else if (VmlType.CT_Group == vmlType){//有coordorigin和coordsize属性，不然无法解析
						if (params != null && !params.isEmpty()){
							// Both coordorigin and coordsize must be present, even though each is
							// then handled on its own. These child values are parsed with
							// Long.parseLong instead of getTwipsValue, so a part such as "12.5" or
							// " 5" throws NumberFormatException.
							if (params.get("coordorigin") != null && params.get("coordsize") != null){
								String strCoordorigin = (String)params.get("coordorigin");
								String strCoordsize = (String)params.get("coordsize");
								//coordorigin值为一系列数字字符串，以“,”分开，每个数字分别表示横、纵坐标值，
								//取它的两个值，如果只有一个值，表示横坐标
								if (strCoordorigin != null){
									// String.split drops trailing empty parts: ",5" gives ["",
									// "5"] (X 0, Y 5), "5," gives ["5"] (X 5, Y 0), "" gives [""]
									// (both 0), and "," gives an empty array, so no child offset
									// is set at all.
									String coordorigin[] = strCoordorigin.split(",");
									if (coordorigin.length == 2){
										if (coordorigin[0].equals("")){
											tpBuilder.setChildOffsetX(WidthProperty.create(2, 0));
										}else{
											tpBuilder.setChildOffsetX(WidthProperty.create(2, Long.parseLong(coordorigin[0])));
										}
										if (coordorigin[1].equals("")){
											tpBuilder.setChildOffsetY(WidthProperty.create(2, 0));
										}else{
											tpBuilder.setChildOffsetY(WidthProperty.create(2, Long.parseLong(coordorigin[1])));
										}
									}else if (coordorigin.length == 1){
										if (coordorigin[0].equals("")){
											tpBuilder.setChildOffsetX(WidthProperty.create(2, 0));
											tpBuilder.setChildOffsetY(WidthProperty.create(2, 0));
										}else{
											tpBuilder.setChildOffsetX(WidthProperty.create(2, Long.parseLong(coordorigin[0])));
											tpBuilder.setChildOffsetY(WidthProperty.create(2, 0));
										}
									}
								}
								
								//coordsize值为一系列正整数字符串，以“,”分开，每个数字分别表示横、纵坐标的最大值，
								//取它的两个值，如果只有一个值，表示横坐标
								if (strCoordsize != null){
									// The same split rules apply as for coordorigin; for example,
									// "1000," sets child width 1000 and child height 0.
									String coordsize[] = strCoordsize.split(",");
									if (coordsize.length == 2){
										if (coordsize[0].equals("")){
											tpBuilder.setChildWidth(WidthProperty.create(2, 0));
										}else{
											tpBuilder.setChildWidth(WidthProperty.create(2, Long.parseLong(coordsize[0])));
										}
										if (coordsize[1].equals("")){
											tpBuilder.setChildHeight(WidthProperty.create(2, 0));
										}else{
											tpBuilder.setChildHeight(WidthProperty.create(2, Long.parseLong(coordsize[1])));
										}
									}else if (coordsize.length == 1){
										if (coordsize[0].equals("")){
											tpBuilder.setChildWidth(WidthProperty.create(2, 0));
											tpBuilder.setChildHeight(WidthProperty.create(2, 0));
										}else{
											tpBuilder.setChildWidth(WidthProperty.create(2, Long.parseLong(coordsize[0])));
											tpBuilder.setChildHeight(WidthProperty.create(2, 0));
										}
									}
								}
							}
						}
					}
				}
			}
			
			//旋转角度和翻转设置
			if (flipH && !flipV){
				// Exactly one flip turns the angle into 360 - rotation, so 30 with flip "x"
				// becomes 330; both flips or neither keep it as is.
				rotation = 360 - rotation;
			}else if (!flipH && flipV){
				rotation = 360 - rotation;
			}
			// The angle is stored in 1/60000 degree units after rounding, so 330 degrees becomes
			// 19,800,000.
			tpBuilder.setRotaion(DegreeProperty.create((int)Math.round(rotation * 60000)));
			tpBuilder.setHorizontalFlip(BooleanProperty.create(flipH));
			tpBuilder.setVerticalFlip(BooleanProperty.create(flipV));
			
			//位置和尺寸设置
			tpBuilder.setOffsetX(WidthProperty.create(2, x));
			tpBuilder.setOffsetY(WidthProperty.create(2, y));
			tpBuilder.setWidth(WidthProperty.create(2, width));
			tpBuilder.setHeight(WidthProperty.create(2, height));
			
			//获取ShapeWrap属性
			if (!isInGroup){
				// Only shapes outside a group get a wrap property, and it is set only when
				// DocxShapeUtils returns one.
				WrapProperty wrapProperty = DocxShapeUtils.getWrapProperty(strStyle, this.ct_wrap, this.ct_anchorLock, isInGroup);
				if (wrapProperty != null){
					tpBuilder.setShapeWrap(wrapProperty);
				}
			}
			
			return tpBuilder.build();
		}
		return null;
	}
}
