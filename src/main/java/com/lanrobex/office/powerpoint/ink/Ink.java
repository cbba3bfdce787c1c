package com.lanrobex.office.powerpoint.ink;

import java.util.List;

/**
 * <p>
 * This element specifies the ink strokes that are displayed as a result of user
 * actions on the slides. Ink element is optional and contains the following
 * three attributes - MathExp, NarrativeExp, and ForContent. There can be zero
 * or more traces, and zero or more trace element, which can be child elements
 * of the ink element.
 * </p>
 * 
 * 
 * <p>
 * 属性说明：<br>
 * MathExp="exp" 数学表达式，保存由墨迹输入的数学表达式<br>
 * NarrativeTx ="text" 形成墨迹语句<br>
 * ForContent="false" 墨迹是否用作内容<br>
 * </p>
 * 
 * 内含的子元素： traces；trace；
 * 
 */

public class Ink {
	// 墨迹路径 the collection of the ink traces
	private List<InkTraceElement> traces;
	// 墨迹结构 the collection of ink context
	private List<InkContext> rootContexts;
}
