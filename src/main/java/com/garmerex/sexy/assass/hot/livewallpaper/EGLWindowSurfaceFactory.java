package com.garmerex.sexy.assass.hot.livewallpaper;

import android.opengl.GLSurfaceView;

/**
 * An interface for customizing the eglCreateWindowSurface and eglDestroySurface calls.
 */

/**
 * This interface is deprecated - it is recommended that you migrate to
 * the wrapper version of EGLWindowSurfaceFactory ({@link GLSurfaceView.EGLWindowSurfaceFactory})
 *
 */
@Deprecated
interface EGLWindowSurfaceFactory  extends GLSurfaceView.EGLWindowSurfaceFactory {
}
