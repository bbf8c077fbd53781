package com.garmerex.sexy.assass.hot.livewallpaper;

import android.opengl.GLSurfaceView;

/**
 * An interface for wrapping gl API calls.
 * Use to add pre-call and post-call processing to the ES 1.0 APIs.
 * Typically used for logging, error checking, or both.
 */

/**
 * This interface is deprecated - it is recommended that you migrate to
 * the wrapper version of GLWrapper ({@link GLSurfaceView.GLWrapper})
 *
 */
@Deprecated
interface GLWrapper extends GLSurfaceView.GLWrapper {
}
