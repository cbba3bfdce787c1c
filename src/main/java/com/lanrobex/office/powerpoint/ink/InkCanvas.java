/*
 * Describes a canvas by its id, an optional id of a trace format and an optional resolved trace
 * format object.
 */
package com.lanrobex.office.powerpoint.ink;

import javax.annotation.Nullable;

/**
 * 
 * <p>
 * 墨迹画布，描述墨迹所在的坐标空间及其如何显示。
 * </p>
 * 
 * <p>
 * 属性说明：<br>
 * ID="nameidtoken"这个画布元素，并且必须在所有的上下文中是唯一的标识符。<br>
 * TraceFormatRef="nameidref"引用的 TraceFormat 元素的 ID。<br>
 * </p>
 * 
 * <p>
 * 内含的子元素：TraceFormat
 * </p>
 * 
 * 
 */
public class InkCanvas {

	private String id;

	@Nullable
	private String traceFormatRef;

	/**
	 * Kept apart from traceFormatRef; setting either leaves the other unchanged, so the two can
	 * disagree until a caller brings them in line.
	 */
	private InkTraceFormat traceFormat;

	public InkCanvas(String id, @Nullable String ref) {
		this.id = id;
		this.traceFormatRef = ref;
	}

	public String ID() {
		return id;
	}

	public void ID(String id) {
		this.id = id;
	}

	public String TraceFormatRef() {
		return traceFormatRef;
	}

	public void TraceFormatRef(String traceFormatRef) {
		this.traceFormatRef = traceFormatRef;
	}

	public InkTraceFormat TraceFormat() {
		return traceFormat;
	}

	public void TraceFormat(InkTraceFormat traceFormat) {
		this.traceFormat = traceFormat;
	}

}
