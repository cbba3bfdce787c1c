/*
 * Renders frames offscreen through OpenGL ES and returns them as pixel arrays. A static probe
 * checks once whether the EGL and GL classes load. setRenderer enforces that check, accepts a
 * single renderer and starts the EGL helper, and only after that may drawNewFrame run. Size
 * changes are recorded lazily and applied on the next frame by building a new pbuffer surface.
 */
package com.lanrobex.office.powerpoint.view.opengl;

import com.lanrobex.build.DebugConfig;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class OpenGLDrawing {

	/** OpenGL是否被支持的标志。 */
	private static boolean OpenGLSupported;

	static {
		// Probes for the EGL and GL classes so that their absence (or a host without their native
		// part) only clears the flag.
		try {
			Class.forName("javax.microedition.khronos.opengles.GL");
			Class.forName("javax.microedition.khronos.egl.EGL10");
			Class.forName("javax.microedition.khronos.egl.EGLConfig");
			Class.forName("javax.microedition.khronos.egl.EGLContext");
			Class.forName("javax.microedition.khronos.egl.EGLDisplay");
			Class.forName("javax.microedition.khronos.egl.EGLSurface");
			OpenGLSupported = true;
		} catch (ClassNotFoundException | LinkageError e) {
			OpenGLSupported = false;
		}
	}

	/** 判断OpenGL是否被支持。 */
	public static boolean isOpenGLSupported() {
		return OpenGLSupported;
	}

	private GL10 gl;
	private IOpenGLRenderer renderer;
	private OpenGLHelper openGLHelper;
	private int width;
	private int height;
	/**
	 * The constructor and onSizeChange set this; drawNewFrame rebuilds the surface and then resets
	 * it.
	 */
	private boolean sizeChanged;

	public OpenGLDrawing(int width, int height) {
		try {
			openGLHelper = new OpenGLHelper();
			sizeChanged = true;
			this.width = width;
			this.height = height;
		} catch (Exception e) {
			DebugConfig.w(e);
		}
	}

	public void onSizeChange(int width, int height) {
		// An unchanged size returns early, so the surface is not rebuilt.
		if (this.width == width && this.height == height) {
			return;
		}
		this.width = width;
		this.height = height;
		this.sizeChanged = true;
	}

	public void setRenderer(IOpenGLRenderer renderer) throws OpenGLUnsupportedException {
		guardRun();
		if (this.renderer != null) {
			throw new IllegalStateException("Renderer already set.");
		}
		this.renderer = renderer;
		openGLHelper.start();
	}

	/**
	 * Rendering one frame on OpenGL, and return the pixels. Note: only used for
	 * offline renderer, i.e. renders into bitmap, not onto screen.
	 */
	public int[] drawNewFrame() throws OpenGLUnsupportedException, OutOfMemoryError {

		if (this.renderer == null) {
			throw new IllegalStateException("Set renderer first.");
		}
		int[] result = new int[this.width * this.height];

		// After each rebuild the renderer's surface callbacks run again with the new GL object,
		// before any frame is drawn on it.
		if (this.sizeChanged) {
			gl = (GL10) openGLHelper.createSurface(width, height);
			renderer.onSurfaceCreated(gl, openGLHelper.getEGLConfig());
			renderer.onSurfaceChanged(gl, width, height);
			sizeChanged = false;
		}

		renderer.onDrawFrame(gl);

		IntBuffer pixel_buffer = IntBuffer.allocate(this.width * this.height);

		pixel_buffer.position(0);
		// Reads the whole surface as 8-bit RGBA into the buffer, one int per pixel; GL returns the
		// rows starting from the bottom of the surface.
		gl.glReadPixels(0, 0, this.width, this.height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixel_buffer);
		pixel_buffer.position(0);
		pixel_buffer.get(result);

		pixel_buffer = null;
		System.gc();

		return result;
	}

	private void guardRun() throws OpenGLUnsupportedException {
		if (!OpenGLSupported) {
			throw new OpenGLUnsupportedException();
		}
	}
}
