/*
 * Handler for a dynamic proxy that implements Attributes; setAttributes must supply the target
 * before any call reaches invoke.
 */
package com.lanrobex.office.powerpoint.extract;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.xml.sax.Attributes;

/**
 * SAX Attributes 代理：将 getValue(qName) 转为 getValue("", name)，其余调用直接转发
 */
public class PPT2007AttributeFixHandler implements InvocationHandler {
	private Attributes attrs;

	public void setAttributes(Attributes attrs) {
		this.attrs = attrs;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		// getValue(int) also takes one argument, so the String check keeps index lookups on the
		// plain forwarding path.
		if (method.getName().equals("getValue") && args.length == 1
				&& String.class.isInstance(args[0])) {
			Method m = Attributes.class.getDeclaredMethod("getValue",
					String.class, String.class);
			if (m != null) {
				return m.invoke(attrs, "", args[0]);
			}
		}
		return method.invoke(attrs, args);
	}
}
