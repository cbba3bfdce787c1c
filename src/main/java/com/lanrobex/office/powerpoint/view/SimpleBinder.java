/*
 * Resolves a value through a chain of fallbacks: getInstance returns its own non-null value,
 * otherwise recurses into the bound binder, otherwise null.
 */
package com.lanrobex.office.powerpoint.view;

/**
 * 用于递归的Binder,根据自身状态来获得自己需要的内容
 */
public class SimpleBinder<T> {
	private T instance;
	private SimpleBinder<T> bind;

	public SimpleBinder(T instance) {
		this.instance = instance;
	}

	public T getInstance() {
		if (instance != null) {
			return instance;
		} else if (bind != null) {
			return bind.getInstance();
		}
		return null;
	}

	public void bind(SimpleBinder<T> bind) {
		this.bind = bind;
	}

	public void unbind() {
		bind = null;
	}
}
