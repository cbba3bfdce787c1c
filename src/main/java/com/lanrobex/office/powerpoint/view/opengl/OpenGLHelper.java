/*
 * Wraps the EGL10 calls behind an offscreen OpenGL ES target. start initialises the default
 * display, picks a config and creates a context. createSurface then builds a pbuffer of the
 * requested size and makes it current, and finish tears everything down. The display, config,
 * context and surface fields are shared across these calls, so start must run before
 * createSurface, and getEGLConfig returns null until it has. EGL failures are reported as
 * OpenGLUnsupportedException.
 */
package com.lanrobex.office.powerpoint.view.opengl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;

import javax.annotation.Nonnull;

/** GL功能帮助类，封装坛技术细节。 */
class OpenGLHelper {

	// 必要的成员变量。
	private EGL10 egl;
	private EGLDisplay display;
	private EGLConfig config;
	private EGLContext context;
	private EGLSurface surface;

	/**
	 * 开始实例，生成 EGLContext。
	 * 
	 * @throws OpenGLUnsupportedException
	 *             生成 EGLContext 失败。
	 */
	boolean start() throws OpenGLUnsupportedException {

		egl = (EGL10) EGLContext.getEGL();
		display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

		initEGL();
		config = chooseEGLConfig();
		// EGL_NO_CONTEXT means the new context shares no objects with any other context.
		this.context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, null);

		surface = null;

		// A single check covers the steps since initialisation, because eglGetError reports the
		// most recent EGL error on this thread.
		int ec = egl.eglGetError();
		if (ec != EGL10.EGL_SUCCESS) {
			throw new OpenGLUnsupportedException("Unknow Error. Error : " + ec);
		}

		return true;
	}

	/** 释放为 GL 资源。 */
	public void finish() {
		// Releases resources in reverse order of creation: unbind, destroy the surface, destroy
		// the context, terminate the display. Each field is set to null, so a second call does
		// nothing.
		if (surface != null) {
			egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			egl.eglDestroySurface(display, surface);
			surface = null;
		}
		if (context != null) {
			egl.eglDestroyContext(display, context);
			context = null;
		}

		if (display != null) {
			egl.eglTerminate(display);
			display = null;
		}
	}

	/** 生成 GL 对象。 */
	@Nonnull
	public GL createSurface(int width, int height) throws OpenGLUnsupportedException {
		// The old surface is unbound before it is destroyed, so each resize replaces the pbuffer
		// instead of adding another.
		if (surface != null) {
			egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			egl.eglDestroySurface(display, surface);
		}

		int[] attribList_pbuffer = { EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE, };
		// The attribute list is key-value pairs ended by EGL_NONE.
		surface = egl.eglCreatePbufferSurface(display, config, attribList_pbuffer);

		if (surface == EGL10.EGL_NO_SURFACE) {
			surface = null;

			int ec = egl.eglGetError();
			// throwError returns the exception rather than throwing it, and the throw here lets
			// the compiler see that this path ends.
			throw throwError(ec);
		}

		egl.eglMakeCurrent(display, surface, surface, context);
		// The GL object comes from the context, which is now bound to this surface on the calling
		// thread.
		return context.getGL();
	}

	/** 获取配置。 */
	EGLConfig getEGLConfig() {
		return config;
	}

	private void initEGL() throws OpenGLUnsupportedException {
		int version[] = new int[2];
		egl.eglInitialize(display, version);
		
		// 失败。
		int ec = egl.eglGetError();
		if (ec != EGL10.EGL_SUCCESS) {
			throw new OpenGLUnsupportedException("Initialize fail. Error : " + ec);
		}
	}

	/** 配置 EGL。 */
	@Nonnull
	private EGLConfig chooseEGLConfig() throws OpenGLUnsupportedException {
		// Asks for pbuffer-capable configs with at least a 16-bit depth buffer and 8 bits per RGBA
		// channel; only the first match is kept.
		int[] configSpec = {
				EGL10.EGL_SURFACE_TYPE,
	            EGL10.EGL_PBUFFER_BIT,
	            EGL10.EGL_DEPTH_SIZE, 
	            16, 
				EGL10.EGL_RED_SIZE, 8, 
				EGL10.EGL_GREEN_SIZE, 8,
				EGL10.EGL_BLUE_SIZE, 8, 
				EGL10.EGL_ALPHA_SIZE, 8,
				EGL10.EGL_NONE
		};
		EGLConfig[] configs = new EGLConfig[1];
		int[] num_config = new int[1];
		egl.eglChooseConfig(display, configSpec, configs, 1, num_config);
		EGLConfig config = configs[0];

		// When no config matches, configs[0] stays null, and that is the only failure checked
		// here.
		if (config == null) {
			throw new OpenGLUnsupportedException("No validate config.");
		}

		return config;
	}

	private OpenGLUnsupportedException throwError(int ec) {

		// Maps the known EGL error codes to their names; any other code is reported by number.
		if (ec == EGL10.EGL_BAD_DISPLAY) {
			return new OpenGLUnsupportedException("EGL_BAD_DISPLAY");
		} else if (ec == EGL10.EGL_NOT_INITIALIZED) {
			return new OpenGLUnsupportedException("EGL_NOT_INITIALIZED");
		} else if (ec == EGL10.EGL_BAD_CONFIG) {
			return new OpenGLUnsupportedException("EGL_BAD_CONFIG");
		} else if (ec == EGL10.EGL_BAD_ATTRIBUTE) {
			return new OpenGLUnsupportedException("EGL_BAD_ATTRIBUTE");
		} else if (ec == EGL10.EGL_BAD_ALLOC) {
			return new OpenGLUnsupportedException("EGL_BAD_ALLOC");
		} else if (ec == EGL10.EGL_BAD_MATCH) {
			return new OpenGLUnsupportedException("EGL_BAD_MATCH");
		} else {
			return new OpenGLUnsupportedException("Unknow EGL ERROR : " + ec);
		}

	}
}
