package com.lanrobex.office.powerpoint.fonts;

import com.lanrobex.office.powerpoint.PPTContext;

/**
 * 带 {@link PPTContext} 的持有类
 */
public abstract class ContextHolder {

	/**
	 * Held as passed in and never replaced; getContext returns this reference.
	 */
	private PPTContext context;

	/**
	 * 用 <code>context</code> 初始化的构造函数
	 */
	public ContextHolder(PPTContext context) {
		this.context = context;
	}

	/**
	 * 获得 {@link PPTContext}
	 */
	public final PPTContext getContext() {
		return context;
	}

}
