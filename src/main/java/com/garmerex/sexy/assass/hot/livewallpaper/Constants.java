package com.garmerex.sexy.assass.hot.livewallpaper;

public class Constants {

	// This used for create bitmap size for cube face
	public static final int width = 512;
	public static final int height = 512;
	/**
	 * Camera depth is computed as -(maxCubeSize - cubesize), so a cubesize of 6 gives z = -5.
	 */
	public static final int maxCubeSize = 11;

	// SharedPref name to store all wallpaper settings
	public static final String SHARED_PREFS_NAME = "com.3d.cube.crystal.lwp";

}
