package com.garmerex.sexy.assass.hot.livewallpaper;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * A wallpaper service whose engines run a GL renderer on the wallpaper's own surface. The
 * platform's GLSurfaceView does the GL work: it takes the engine's SurfaceHolder as its own, so the
 * surface's creation, change and destruction reach its GL thread.
 */
public abstract class GLWallpaperService extends WallpaperService {

	public interface Renderer extends GLSurfaceView.Renderer {
	}

	public class GLEngine extends Engine {
		private final WallpaperGLSurfaceView glSurfaceView = new WallpaperGLSurfaceView();

		public void setRenderer(Renderer renderer) {
			// GLSurfaceView allows only one setRenderer per view, and that call starts the GL
			// thread.
			glSurfaceView.setRenderer(renderer);
		}

		public void setRenderMode(int renderMode) {
			// This must come after setRenderer, because it is passed to the GL thread.
			glSurfaceView.setRenderMode(renderMode);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				// Resume and pause stop GL work while the wallpaper is hidden.
				glSurfaceView.onResume();
			} else {
				glSurfaceView.onPause();
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// stops the GL thread
			glSurfaceView.onDetachedFromWindow();
		}

		private class WallpaperGLSurfaceView extends GLSurfaceView {
			WallpaperGLSurfaceView() {
				super(GLWallpaperService.this);
			}

			@Override
			public SurfaceHolder getHolder() {
				// GLSurfaceView registers its callbacks on this holder, so the view draws on the
				// wallpaper's surface and never on one of its own.
				return getSurfaceHolder();
			}

			// overridden so that the engine may call it
			@Override
			protected void onDetachedFromWindow() {
				super.onDetachedFromWindow();
			}
		}
	}
}
