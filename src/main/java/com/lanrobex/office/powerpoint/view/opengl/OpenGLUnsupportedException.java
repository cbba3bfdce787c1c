/*
 * A checked exception that the OpenGL drawing and EGL helper classes throw when the GL classes are
 * missing or an EGL call fails.
 */
package com.lanrobex.office.powerpoint.view.opengl;

public class OpenGLUnsupportedException extends Exception {

	private static final long serialVersionUID = -5136354706421418101L;

	public OpenGLUnsupportedException() {
		super();
	}

	public OpenGLUnsupportedException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public OpenGLUnsupportedException(String detailMessage) {
		super(detailMessage);
	}

	public OpenGLUnsupportedException(Throwable throwable) {
		super(throwable);

	}

}
