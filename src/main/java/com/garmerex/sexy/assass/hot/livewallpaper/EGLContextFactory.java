package com.garmerex.sexy.assass.hot.livewallpaper;

import android.opengl.GLSurfaceView;

/**
 * An interface used to create and destroy EGL contexts.
 */

/**
 * This interface is deprecated - it is recommended that you migrate to
 * the wrapper version of EGLContextFactory ({@link GLSurfaceView.EGLContextFactory})
 *
 */
@Deprecated
interface EGLContextFactory extends GLSurfaceView.EGLContextFactory {    
}
