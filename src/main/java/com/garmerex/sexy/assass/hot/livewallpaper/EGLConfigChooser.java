package com.garmerex.sexy.assass.hot.livewallpaper;

import android.opengl.GLSurfaceView;

/**
 * An interface for choosing an EGLConfig configuration from a list of
 * potential configurations.
 */

/**
 * This interface is deprecated - it is recommended that you migrate to
 * the wrapper version of EGLConfigChooser ({@link GLSurfaceView.EGLConfigChooser})
 *
 */
@Deprecated
interface EGLConfigChooser extends GLSurfaceView.EGLConfigChooser {
}
