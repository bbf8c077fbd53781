/*
 * Drives CubeWallpaperService's engine on Robolectric and checks its renderer through the GL calls
 * it makes. Each test writes preferences first. startEngine then creates the engine and calls the
 * renderer's surface callbacks by hand with a 480 x 1000 surface. The proxy in gl logs every call
 * as name plus arguments into calls, and args filters that log by name. Tests then read back
 * texture uploads, translations, colour, enable and disable state, and the angles of the last
 * frame drawn.
 */
package com.garmerex.sexy.assass.hot.livewallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.microedition.khronos.opengles.GL10;

/**
 * The engine is created as the wallpaper picker creates it; GL is the device, so a proxy of GL10
 * records the renderer's calls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CubeWallpaperServiceTest {
	/**
	 * Holds calls in call order and keeps growing across startEngine calls within one test unless
	 * it is cleared.
	 */
	private final List<Object[]> calls = new ArrayList<>();
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				calls.add(new Object[] { method.getName(), args });
				// Returning null suits void methods only; a GL10 call with a primitive result
				// would throw when the null is unboxed.
				return null;
			});
	/**
	 * This is the same preferences file named by Constants.SHARED_PREFS_NAME, so values committed
	 * here are in place before startEngine runs.
	 */
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences(Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	private CubeWallpaperService.MyEngine engine;

	private CubeRendrer startEngine() {
		CubeWallpaperService service = Robolectric.setupService(CubeWallpaperService.class);
		engine = (CubeWallpaperService.MyEngine) service.onCreateEngine();
		// The renderer field is read directly, because the test shares the engine's package.
		engine.onCreate(engine.getSurfaceHolder());
		engine.renderer.onSurfaceCreated(gl, null);
		// The height of 1000 is what the drag test's top-tenth limit of 100 comes from.
		engine.renderer.onSurfaceChanged(gl, 480, 1000);
		return engine.renderer;
	}

	@After
	public void stopEngine() {
		// Runs after each test. The rotation test also calls it between two engines, so by the end
		// engine refers to the second one.
		engine.onDestroy();
	}

	private List<Object[]> args(String name) {
		return calls.stream().filter(call -> call[0].equals(name)).map(call -> (Object[]) call[1])
				.collect(Collectors.toList());
	}

	// the x and y angles of the last frame drawn
	private float[] lastRotation() {
		List<Object[]> rotations = args("glRotatef");
		// Each frame issues two glRotatef calls, x then y, so the last two entries hold the latest
		// frame's angles in argument 0.
		return new float[] { (Float) rotations.get(rotations.size() - 2)[0],
				(Float) rotations.get(rotations.size() - 1)[0] };
	}

	@Test
	public void engineLoadsTheChosenTextureAndDrawsTheCube() {
		prefs.edit().putString("texture", "1").commit();
		CubeRendrer renderer = startEngine();
		// In the glTexImage2D arguments, 3 is width, 4 is height and 8 is the pixel buffer; the
		// first call is level 0 of the first texture.
		Object[] level0 = args("glTexImage2D").get(0);
		assertEquals(Constants.width, level0[3]);
		assertEquals(Constants.height, level0[4]);
		ByteBuffer pixels = (ByteBuffer) level0[8];
		// texture_green: 30, 160, 60, opaque
		assertArrayEquals(new byte[] { 30, (byte) 160, 60, (byte) 255 },
				new byte[] { pixels.get(0), pixels.get(1), pixels.get(2), pixels.get(3) });

		renderer.onDrawFrame(gl);
		// Each of the six faces is one strip, so one frame makes six draws.
		assertEquals(6, args("glDrawArrays").size());
	}

	@Test
	public void savedSizeBrightnessAndBlendingReachDepthAlphaAndBlendState() {
		prefs.edit().putInt("cubesize", 8).putInt("cubebrightness", 3).putBoolean("blending", false)
				.commit();
		CubeRendrer renderer = startEngine();
		renderer.onDrawFrame(gl);
		// cubesize 8 places the cube at z = -3, and cubebrightness 3 becomes alpha 0.3.
		assertEquals(-3f, (Float) args("glTranslatef").get(0)[2], 0f);
		assertEquals(0.3f, (Float) args("glColor4f").get(0)[3], 1e-6f);
		// The last disable and enable calls show the final state: with blending off, blending is
		// disabled and the depth test is on.
		assertEquals(GL10.GL_BLEND, args("glDisable").get(args("glDisable").size() - 1)[0]);
		assertEquals(GL10.GL_DEPTH_TEST, args("glEnable").get(args("glEnable").size() - 1)[0]);

		prefs.edit().putBoolean("blending", true).commit();
		calls.clear();
		// onSurfaceCreated is called again instead of drawing a frame, because the blend and depth
		// state is set there.
		renderer.onSurfaceCreated(gl, null);
		assertEquals(GL10.GL_DEPTH_TEST, args("glDisable").get(args("glDisable").size() - 1)[0]);
		assertEquals(GL10.GL_BLEND, args("glEnable").get(args("glEnable").size() - 1)[0]);
	}

	@Test
	public void rotationAdvancesTheAnglesBySpeedsOnlyWhenOn() {
		prefs.edit().putInt("xspeddvalue", 3).putInt("yspeddvalue", 7).commit();
		CubeRendrer renderer = startEngine();
		renderer.onDrawFrame(gl);
		// The first frame draws at 0, 0. The next adds speed / 10 to each angle: 3 gives 0.3 and 7
		// gives 0.7.
		assertArrayEquals(new float[] { 0f, 0f }, lastRotation(), 0f);
		renderer.onDrawFrame(gl);
		assertArrayEquals(new float[] { 0.3f, 0.7f }, lastRotation(), 1e-6f);
		stopEngine();

		// With rotationcheck off, the angles stay at 0 even after two frames.
		prefs.edit().putBoolean("rotationcheck", false).commit();
		renderer = startEngine();
		renderer.onDrawFrame(gl);
		renderer.onDrawFrame(gl);
		assertArrayEquals(new float[] { 0f, 0f }, lastRotation(), 0f);
	}

	@Test
	public void dragTurnsTheCubeBelowTheTopTenthOnly() {
		// Automatic rotation is off, so only drags move the angles.
		prefs.edit().putBoolean("rotationcheck", false).commit();
		CubeRendrer renderer = startEngine();
		// the surface is 1000 high, so drags above y = 100 are ignored
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 50, 0));
		renderer.onDrawFrame(gl);
		assertArrayEquals(new float[] { 0f, 0f }, lastRotation(), 0f);

		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 500, 0));
		renderer.onDrawFrame(gl);
		// The ignored move left the last point at 0, 0. A move to (100, 500) therefore gives an x
		// angle of 500 * 0.2 = 100 and a y angle of 100 * 0.2 = 20: vertical drags turn about x
		// and horizontal drags about y.
		assertArrayEquals(new float[] { 500 * 0.2f, 100 * 0.2f }, lastRotation(), 1e-4f);

		// a new drag elsewhere starts from where the finger goes down
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 800, 0));
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 310, 800, 0));
		renderer.onDrawFrame(gl);
		// DOWN at (300, 800) sets a new start without turning. The move of 10 in x adds 10 * 0.2 =
		// 2 to the y angle, taking it from 20 to 22, while x stays at 100.
		assertArrayEquals(new float[] { 500 * 0.2f, 110 * 0.2f }, lastRotation(), 1e-4f);
	}
}
