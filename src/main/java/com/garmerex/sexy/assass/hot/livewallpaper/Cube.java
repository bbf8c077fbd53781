package com.garmerex.sexy.assass.hot.livewallpaper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A cube from -1 to 1 on each axis, with one texture image on all six faces. Each face is a
 * triangle strip of four vertices.
 */
public class Cube {

	private FloatBuffer vertexBuffer;
	private FloatBuffer textureBuffer;

	// one texture per filter: 0 nearest, 1 linear, 2 mipmapped
	private int[] textures = new int[3];

	/**
	 * Each face is 4 vertices of 3 floats, 12 in all, in the order bottom-left, bottom-right,
	 * top-left, top-right, so that a 4-vertex strip covers the square. draw relies on face i
	 * starting at vertex i * 4.
	 */
	private float[] vertices = {
			// front
			-1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f,
			// right
			1.0f, -1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, -1.0f,
			// back
			1.0f, -1.0f, -1.0f, -1.0f, -1.0f, -1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, -1.0f,
			// left
			-1.0f, -1.0f, -1.0f, -1.0f, -1.0f, 1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f,
			// bottom
			-1.0f, -1.0f, -1.0f, 1.0f, -1.0f, -1.0f, -1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f,
			// top
			-1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, -1.0f };

	// the image's corners at a face's four vertices, the same on every face; its first row is t = 0
	private static final float[] FACE_TEXTURE = { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f };

	public Cube() {
		// There is one (s, t) pair per vertex, 6 faces x 8 floats = 48, which matches the 24
		// vertices in the same order.
		float[] texture = new float[6 * FACE_TEXTURE.length];
		for (int face = 0; face < 6; face++) {
			System.arraycopy(FACE_TEXTURE, 0, texture, face * FACE_TEXTURE.length,
					FACE_TEXTURE.length);
		}
		vertexBuffer = toFloatBuffer(vertices);
		textureBuffer = toFloatBuffer(texture);
	}

	// GL reads these buffers directly, so they need native byte order.
	private static FloatBuffer toFloatBuffer(float[] values) {
		// Each float takes 4 bytes, so the 72 vertex floats need 288 bytes.
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values);
		// put leaves the position at the end. GL reads from the position, so it is reset to the
		// first value.
		buffer.position(0);
		return buffer;
	}

	public void draw(GL10 gl, int filter) {
		// filter must be 0, 1 or 2, or the array index throws. Before loadGLTexture runs, all
		// three names are 0.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[filter]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		for (int face = 0; face < 6; face++) {
			// Each face is drawn as its own strip. One strip over all 24 vertices would join
			// neighbouring faces with extra triangles.
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, face * 4, 4);
		}
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	/**
	 * Loads image number imagePos of R.array.texture_images, the index that the texture list
	 * stores, scaled to Constants.width x Constants.height.
	 */
	public void loadGLTexture(GL10 gl, Context context, int imagePos) {
		TypedArray images = context.getResources().obtainTypedArray(R.array.texture_images);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap image = BitmapFactory.decodeResource(context.getResources(),
				images.getResourceId(imagePos, 0), options);
		images.recycle();
		// Every texture level is built from this bitmap, so its size is the size of level 0.
		Bitmap bitmap = Bitmap.createScaledBitmap(image, Constants.width, Constants.height, true);
		ByteBuffer pixels = rgbaPixels(bitmap);

		gl.glGenTextures(3, textures, 0);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		texImage(gl, 0, bitmap, pixels);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[1]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		texImage(gl, 0, bitmap, pixels);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[2]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR_MIPMAP_NEAREST);
		// every mipmap level, halving the image down to 1 x 1
		int level = 0;
		// The chain must go down to 1 x 1, or the mipmapped min filter leaves texture 2
		// incomplete. Math.max keeps a side at 1 while the other side still halves. For example,
		// 512 x 256 gives 10 levels: 512 x 256, 256 x 128, ..., 2 x 1, 1 x 1.
		while (true) {
			texImage(gl, level, bitmap, pixels);
			if (bitmap.getWidth() == 1 && bitmap.getHeight() == 1)
				break;
			level++;
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2),
					Math.max(1, bitmap.getHeight() / 2), true);
			pixels = rgbaPixels(bitmap);
		}
	}

	// GL_RGBA with GL_UNSIGNED_BYTE reads R, G, B, A bytes; getPixels gives ARGB ints whatever the
	// bitmap's byte order in memory.
	private static ByteBuffer rgbaPixels(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int[] colors = new int[width * bitmap.getHeight()];
		bitmap.getPixels(colors, 0, width, 0, 0, width, bitmap.getHeight());
		ByteBuffer pixels = ByteBuffer.allocateDirect(colors.length * 4);
		for (int color : colors) {
			// The byte cast keeps the low 8 bits, so 0xFF1EA03C gives 0x1E, 0xA0, 0x3C, 0xFF. >>>
			// gives alpha without the sign.
			pixels.put((byte) (color >> 16)).put((byte) (color >> 8)).put((byte) color)
					.put((byte) (color >>> 24));
		}
		pixels.position(0);
		return pixels;
	}

	private static void texImage(GL10 gl, int level, Bitmap bitmap, ByteBuffer pixels) {
		// Width and height come from the same bitmap as pixels, so the buffer must hold width *
		// height * 4 bytes.
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, level, GL10.GL_RGBA, bitmap.getWidth(),
				bitmap.getHeight(), 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
	}
}
