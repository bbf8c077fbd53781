package com.garmerex.sexy.assass.hot.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorEvent;
import android.opengl.GLU;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Settings are read from shared preferences only in onSurfaceCreated, so changes take effect when
 * a new surface is created.
 */
public class CubeRendrer implements GLWallpaperService.Renderer {

	private Context context;

	private Cube cube;
	private float oldX;
	private float oldY;
	private float xrot;
	private float yrot; // rotational angle
	private float xspeed = 0.5f; // rotational speed (degrees per frame)
	private float yspeed = 0.5f; // rotational speed (degrees per frame)
	private float z = -5.0f; // depth into the screen
	private int filter = 0; // texture filter to use
	private boolean light = true; // is lighting on/off?
	private boolean blend = true; // is blending on/off?

	private boolean rotation = true; // is rotation on/off?

	private float[] lightAmbient = { 0.5f, 0.5f, 0.5f, 1.0f }; // ambient light
	private float[] lightDiffuse = { 1.0f, 1.0f, 1.0f, 1.0f };// a diffuse
																// light,
																// in this
																// case white
	private float[] lightPosition = { 0.0f, 0.0f, 2.0f, 1.0f }; // position
																// of light
	private FloatBuffer lightAmbientBuffer;

	// ambient light buffer
	private FloatBuffer lightDiffuseBuffer;

	// diffuse light buffer
	private FloatBuffer lightPositionBuffer;

	// position light buffer

	private int height;

	private final float TOUCH_SCALE = 0.2f; // Constant for dragging motion

	float prevXrot = 0;
	float prevYrot = 0;

	public CubeRendrer() {
		ByteBuffer byteBuffer = ByteBuffer
				.allocateDirect(lightAmbient.length * 4);
		// GL reads these buffers directly, so they need native byte order and 4 bytes per float.
		byteBuffer.order(ByteOrder.nativeOrder());
		// allocate direct memory
		lightAmbientBuffer = byteBuffer.asFloatBuffer();
		lightAmbientBuffer.put(lightAmbient); // add the coordinates to the
												// FloatBuffer
		lightAmbientBuffer.position(0); // set the starting position
		byteBuffer = ByteBuffer.allocateDirect(lightDiffuse.length * 4);
		// same as above
		byteBuffer.order(ByteOrder.nativeOrder());
		lightDiffuseBuffer = byteBuffer.asFloatBuffer();
		lightDiffuseBuffer.put(lightDiffuse);
		lightDiffuseBuffer.position(0);

		byteBuffer = ByteBuffer.allocateDirect(lightPosition.length * 4);
		// same as above
		byteBuffer.order(ByteOrder.nativeOrder());
		lightPositionBuffer = byteBuffer.asFloatBuffer();
		lightPositionBuffer.put(lightPosition);
		lightPositionBuffer.position(0);

		cube = new Cube();
	}

	public void onSensorChanged(SensorEvent event) {
	}

	public void setContext(Context value) {
		context = value;
	}

	public void release() {

	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		SharedPreferences mPrefs = context.getSharedPreferences(
				Constants.SHARED_PREFS_NAME, Context.MODE_PRIVATE);

		int cubebrightness = mPrefs.getInt("cubebrightness", 6);

		// The default of 6 gives alpha 0.6. With the additive blending below, alpha scales how
		// bright each face adds onto the scene.
		float alpha = cubebrightness / 10.0f;

		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, lightAmbientBuffer);

		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, lightDiffuseBuffer);

		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, lightPositionBuffer);

		gl.glEnable(GL10.GL_LIGHT0);

		gl.glColor4f(1.0f, 1.0f, 1.0f, alpha);

		// SRC_ALPHA, ONE is additive, so overlapping faces brighten rather than hide each other.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);

		gl.glDisable(GL10.GL_DITHER); // Turn off bitmap dithering

		gl.glEnable(GL10.GL_TEXTURE_2D); // Enable Texture Mapping

		gl.glShadeModel(GL10.GL_SMOOTH);

		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);

		gl.glClearDepthf(1.0f); // Depth Buffer Setup

		gl.glEnable(GL10.GL_DEPTH_TEST);

		gl.glDepthFunc(GL10.GL_LEQUAL);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);

		// The list preference stores the index as a string. Integer.valueOf throws
		// NumberFormatException for a non-numeric value.
		int imagePos = Integer.valueOf(mPrefs.getString("texture", "0"));

		// The default of 6 gives z = -(11 - 6) = -5, which matches the field's initial value.
		// Larger sizes bring the cube closer, and 11 puts it at z = 0.
		int cubesize = mPrefs.getInt(
				"cubesize", 6);
		// convert int value so that we get positive value to zoom
		z = -(Constants.maxCubeSize - cubesize);

		int xspdVal = mPrefs.getInt(
				"xspeddvalue", 5);

		int yspdVal = mPrefs.getInt(
				"yspeddvalue", 5);

		// The default of 5 gives 0.5 degrees per frame on each axis.
		xspeed = xspdVal / 10.0f;
		yspeed = yspdVal / 10.0f;

		rotation = mPrefs.getBoolean("rotationcheck",
				true);
		// Only automatic rotation stops here. Dragging in onTouchEvent still changes xrot and
		// yrot.
		if (!rotation) {
			xspeed = 0;
			yspeed = 0;
		}
		blend = mPrefs.getBoolean("blending", true);

		// Load the texture for the cube once during Surface creation
		cube.loadGLTexture(gl, context, imagePos);
		// This must come after the glEnable(GL_DEPTH_TEST) above, which it overrides. With
		// blending on, back faces stay visible through the front.
		if (blend) {
			gl.glEnable(GL10.GL_BLEND);
			gl.glDisable(GL10.GL_DEPTH_TEST);
		} else {
			gl.glDisable(GL10.GL_BLEND);
			gl.glEnable(GL10.GL_DEPTH_TEST);
		}
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Clear Screen And Depth Buffer
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		// Reset The Current Modelview Matrix
		gl.glLoadIdentity();
		gl.glTranslatef(0.0f, 0.0f, z);
		gl.glScalef(0.8f, 0.8f, 0.8f);

		// Only values above 360 are wrapped. Negative angles from dragging reach glRotatef
		// unchanged, which GL accepts.
		if (xrot > 360) {
			xrot = xrot - 360;
		}
		if (yrot > 360) {
			yrot = yrot - 360;
		}
		gl.glRotatef(xrot, 1.0f, 0.0f, 0.0f);
		gl.glRotatef(yrot, 0.0f, 1.0f, 0.0f);
		cube.draw(gl, filter);
		// Angles advance after drawing, so the first frame uses the starting angle.
		xrot += xspeed;
		yrot += yspeed;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		if (height == 0) { // Prevent A Divide By Zero By
			height = 1; // Making Height Equal One
		}
		this.height = height;
		gl.glViewport(0, 0, width, height); // Reset The Current Viewport
		gl.glMatrixMode(GL10.GL_PROJECTION); // Select The Projection Matrix
		gl.glLoadIdentity();
		// This is a 45 degree vertical field of view with near plane 0.1 and far plane 100.
		// Geometry closer than 0.1 to the eye is clipped.
		GLU.gluPerspective(gl, 45.0f, (float) width / height, 0.1f,
				100.0f);
		// Select The Modelview Matrix
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	public boolean onTouchEvent(MotionEvent event) {
		float curX = event.getX();
		float curY = event.getY();
		boolean onTouch = false;

		// ACTION_DOWN sets the start of a new drag; ACTION_MOVE turns the cube from the last point.
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			oldX = curX;
			oldY = curY;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = curX - oldX;
			float dy = curY - oldY;
			// height is 0 until onSurfaceChanged runs, and then no touch is ignored. A height of
			// 1920 ignores y < 192. That early return also skips updating oldX and oldY.
			int tenPercentArea = height / 10;
			// ignore drags in the top 10 percent of the screen
			if (curY < tenPercentArea)
				return true;

			// A vertical drag turns the cube about the x axis and a horizontal drag about y, at
			// 0.2 degrees per pixel.
			xrot += dy * TOUCH_SCALE;
			yrot += dx * TOUCH_SCALE;
			onTouch = true;
			oldX = curX;
			oldY = curY;
			break;
		default:
			onTouch = false;
			break;
		}
		return onTouch;

	}

}
