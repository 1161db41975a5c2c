/*
 * Reads the GL ES 2.0 maximum texture size by building a throwaway EGL context. It initialises the
 * default display, chooses an RGBA8888 config that can render ES2, creates a context and a 100x100
 * pbuffer surface, and makes them current. It then reads GL_MAX_TEXTURE_SIZE, destroys the surface
 * and context, and terminates the display. glGetIntegerv needs a current context, which is why all
 * of this setup comes before the query.
 */
package com.landeza.imagecropview;

import android.opengl.EGL14;
import android.opengl.GLES20;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class GlTextureSize {

	/**
	 * @return Returns int max texture size
	 */
	public static int getMaxTextureSize() {
		int[] version = new int[2];

		EGL10 egl = (EGL10) EGLContext.getEGL();
		EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

		egl.eglInitialize(display, version);

		int[] totalConfigurations = new int[1];
		int[] configurationSpec = new int[]{
				EGL10.EGL_DEPTH_SIZE, 0,
				EGL10.EGL_STENCIL_SIZE, 0,
				EGL10.EGL_RED_SIZE, 8,
				EGL10.EGL_GREEN_SIZE, 8,
				EGL10.EGL_BLUE_SIZE, 8,
				EGL10.EGL_ALPHA_SIZE, 8,
				EGL10.EGL_RENDERABLE_TYPE, 4, // EGL_OPENGL_ES2_BIT
				EGL10.EGL_NONE};

		// This first call passes a null array and only counts the matching configs. The second
		// call fills an array of exactly that size.
		egl.eglChooseConfig(display, configurationSpec, null, 0,
				totalConfigurations);

		int totalConfigurationsValue = totalConfigurations[0];

		EGLConfig[] configurationsValue = new EGLConfig[totalConfigurationsValue];

		egl.eglChooseConfig(display, configurationSpec, configurationsValue,
				totalConfigurationsValue, totalConfigurations);

		// The first matching config is used for both the context and the surface.
		EGLConfig configuration = configurationsValue[0];

		int[] contextAttributes = new int[]{
				EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
				EGL14.EGL_NONE};

		EGLContext context = egl.eglCreateContext(display, configuration,
				EGL10.EGL_NO_CONTEXT, contextAttributes);

		int[] surfaceAttributes = new int[]{
				EGL10.EGL_WIDTH, 100,
				EGL10.EGL_HEIGHT, 100,
				EGL10.EGL_NONE};

		EGLSurface surface = egl.eglCreatePbufferSurface(display, configuration,
				surfaceAttributes);

		// The surface and context must be current on this thread before the GLES20 query below can
		// return a value.
		egl.eglMakeCurrent(display, surface, surface, context);

		int[] maxSize = new int[1];
		// A result of 0 reaches calculateInSampleSize, which then applies no texture cap.
		GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0); // May return 0 :(

		egl.eglDestroySurface(display, surface);
		egl.eglDestroyContext(display, context);
		egl.eglTerminate(display);

		return maxSize[0];
	}
}
