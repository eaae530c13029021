/*
 * Applies a skin-smoothing and brightening pass to NV21 frames on the GPU, rewriting only the luma
 * channel and passing chroma through unchanged. The fragment shader blurs luma, builds a sharpened
 * high-pass mask, blends several smoothed variants, adds a brightness offset, then mixes back
 * toward the original by a skin weight looked up from chroma in a 256x256 map texture.
 * onDrawerInitializing must run before process: it resolves uniform locations, pushes the level
 * fields into uniforms, and builds and uploads the map. process then hands luma, chroma and map
 * textures to the inherited draw, while setBeautyParams only stores levels that reach the shader
 * during initialization.
 */
package com.huawei.media.video.gip;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * Implementation of beauty filter
 */
public class GLFilterFaceBeauty extends GLFilter
{
	/**
	 * Luma comes from y_tex.r, and chroma from vu_tex.a and vu_tex.r, which serve as the two
	 * lookup coordinates into EllipseMap. main weights the centre by 22, the twelve outer taps by
	 * 1, the eight middle taps by 2 and the four inner taps by 3, totalling 62, so dividing by 62
	 * leaves a flat area unchanged. Five hardLight rounds push highPass toward 0 or 1, for example
	 * 0.6 to 0.68 to 0.795. BlurSkinCenter averages 25 map lookups using fixed 1/1080 and 1/1920
	 * steps that ignore singleStepOffset. The output is (blended luma, vu.a, vu.r, 1).
	 */
	public static final String FRAGMENT_SHADER = "precision highp float;\n" +
			"varying highp vec2 tc;\n" +
			"\n" +
			"uniform sampler2D y_tex;\n" +
			"uniform sampler2D vu_tex;\n" +
			"uniform sampler2D EllipseMap;\n" +
			"\n" +
			"uniform highp vec2 singleStepOffset;\n" +
			"uniform highp vec4 params;\n" +
			"uniform highp float brightness;\n"+
			"const highp vec3 W = vec3(0.299, 0.587, 0.114);\n" +
			"highp vec2 blurCoordinates[24];\n" +
			"\n" +
			"highp float hardLight(highp float color) {\n" +
			"    if (color <= 0.5)\n" +
			"        color = color * color * 2.0;\n" +
			"    else\n" +
			"        color = 1.0 - ((1.0 - color)*(1.0 - color) * 2.0);\n" +
			"    return color;\n" +
			"}\n"+
			"float BlurSkinCenter() \n"+
			"{ \n" +
			"    float mWidth = 1080.0; \n" +
			"    float mHeight = 1920.0; \n" +
			"    float mul_x = 1.0 / mWidth; \n" +
			"    float mul_y = 1.0 / mHeight;\n" +
			"    vec2 pStepOffset = vec2(mul_x, mul_y); \n" +
			"    float cTempu,cTempv;\n" +
			"    cTempu = texture2D(vu_tex, tc).a;\n" +
			"    cTempv = texture2D(vu_tex, tc).r; \n" +
			"    float centralColor = texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +

			"    blurCoordinates[0] = tc + pStepOffset * vec2(-1.0, 1.0); \n" +
			"    blurCoordinates[1] = tc + pStepOffset * vec2(0.0,  1.0); \n" +
			"    blurCoordinates[2] = tc + pStepOffset * vec2(1.0,  1.0); \n" +
			"    blurCoordinates[3] = tc + pStepOffset * vec2(-1.0, 0.0); \n" +
			"    blurCoordinates[4] = tc + pStepOffset * vec2(1.0,  0.0); \n" +
			"    blurCoordinates[5] = tc + pStepOffset * vec2(-1.0,-1.0); \n" +
			"    blurCoordinates[6] = tc + pStepOffset * vec2(0.0, -1.0); \n" +
			"    blurCoordinates[7] = tc + pStepOffset * vec2(1.0, -1.0); \n" +

			"    blurCoordinates[8] = tc + pStepOffset * vec2(-2.0, 2.0); \n" +
			"    blurCoordinates[9] = tc + pStepOffset * vec2(-1.0, 2.0); \n" +
			"    blurCoordinates[10] = tc + pStepOffset * vec2(0.0, 2.0); \n" +
			"    blurCoordinates[11] = tc + pStepOffset * vec2(1.0, 2.0); \n" +
			"    blurCoordinates[12] = tc + pStepOffset * vec2(2.0, 2.0); \n" +

			"    blurCoordinates[13] = tc + pStepOffset * vec2(-2.0, -2.0); \n" +
			"    blurCoordinates[14] = tc + pStepOffset * vec2(-1.0,  -2.0); \n" +
			"    blurCoordinates[15] = tc + pStepOffset * vec2(0.0, -2.0); \n" +
			"    blurCoordinates[16] = tc + pStepOffset * vec2(1.0, -2.0); \n" +
			"    blurCoordinates[17] = tc + pStepOffset * vec2(2.0, -2.0); \n" +

			"    blurCoordinates[18] = tc + pStepOffset * vec2(2.0, -1.0); \n" +
			"    blurCoordinates[19] = tc + pStepOffset * vec2(-2.0, -1.0); \n" +
			"    blurCoordinates[20] = tc + pStepOffset * vec2(2.0, 1.0); \n" +
			"    blurCoordinates[21] = tc + pStepOffset * vec2(-2.0, 1.0); \n" +
			"    blurCoordinates[22] = tc + pStepOffset * vec2(2.0, 0.0); \n" +
			"    blurCoordinates[23] = tc + pStepOffset * vec2(-2.0, 0.0); \n" +

			"    float sampleColor = centralColor ; \n" +

			"    cTempu = texture2D(vu_tex, blurCoordinates[0]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[0]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[1]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[1]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[2]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[2]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[3]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[3]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[4]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[4]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[5]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[5]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[6]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[6]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[7]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[7]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +

			"    cTempu = texture2D(vu_tex, blurCoordinates[8]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[8]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[9]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[9]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[10]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[10]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[11]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[11]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[12]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[12]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[13]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[13]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +

			"    cTempu = texture2D(vu_tex, blurCoordinates[14]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[14]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[15]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[15]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[16]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[16]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[17]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[17]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +

			"    cTempu = texture2D(vu_tex, blurCoordinates[18]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[18]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[19]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[19]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[20]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[20]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[21]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[21]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[22]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[22]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +
			"    cTempu = texture2D(vu_tex, blurCoordinates[23]).a; \n" +
			"    cTempv = texture2D(vu_tex, blurCoordinates[23]).r; \n" +
			"    sampleColor += texture2D(EllipseMap, vec2(cTempu,cTempv)).r; \n" +

			"    sampleColor = sampleColor / 25.0; \n" +

			"    return sampleColor;\n" +
			"}    \n"+
			"\n" +
			"void main(){\n" +
			"    highp float centralColor = texture2D(y_tex, tc).r;\n" +
			"    blurCoordinates[0] = tc.xy + singleStepOffset * vec2(0.0, -10.0);\n" +
			"    blurCoordinates[1] = tc.xy + singleStepOffset * vec2(0.0, 10.0);\n" +
			"    blurCoordinates[2] = tc.xy + singleStepOffset * vec2(-10.0, 0.0);\n" +
			"    blurCoordinates[3] = tc.xy + singleStepOffset * vec2(10.0, 0.0);\n" +
			"    blurCoordinates[4] = tc.xy + singleStepOffset * vec2(5.0, -8.0);\n" +
			"    blurCoordinates[5] = tc.xy + singleStepOffset * vec2(5.0, 8.0);\n" +
			"    blurCoordinates[6] = tc.xy + singleStepOffset * vec2(-5.0, 8.0);\n" +
			"    blurCoordinates[7] = tc.xy + singleStepOffset * vec2(-5.0, -8.0);\n" +
			"    blurCoordinates[8] = tc.xy + singleStepOffset * vec2(8.0, -5.0);\n" +
			"    blurCoordinates[9] = tc.xy + singleStepOffset * vec2(8.0, 5.0);\n" +
			"    blurCoordinates[10] = tc.xy + singleStepOffset * vec2(-8.0, 5.0);\n" +
			"    blurCoordinates[11] = tc.xy + singleStepOffset * vec2(-8.0, -5.0);\n" +
			"    blurCoordinates[12] = tc.xy + singleStepOffset * vec2(0.0, -6.0);\n" +
			"    blurCoordinates[13] = tc.xy + singleStepOffset * vec2(0.0, 6.0);\n" +
			"    blurCoordinates[14] = tc.xy + singleStepOffset * vec2(6.0, 0.0);\n" +
			"    blurCoordinates[15] = tc.xy + singleStepOffset * vec2(-6.0, 0.0);\n" +
			"    blurCoordinates[16] = tc.xy + singleStepOffset * vec2(-4.0, -4.0);\n" +
			"    blurCoordinates[17] = tc.xy + singleStepOffset * vec2(-4.0, 4.0);\n" +
			"    blurCoordinates[18] = tc.xy + singleStepOffset * vec2(4.0, -4.0);\n" +
			"    blurCoordinates[19] = tc.xy + singleStepOffset * vec2(4.0, 4.0);\n" +
			"    blurCoordinates[20] = tc.xy + singleStepOffset * vec2(-2.0, -2.0);\n" +
			"    blurCoordinates[21] = tc.xy + singleStepOffset * vec2(-2.0, 2.0);\n" +
			"    blurCoordinates[22] = tc.xy + singleStepOffset * vec2(2.0, -2.0);\n" +
			"    blurCoordinates[23] = tc.xy + singleStepOffset * vec2(2.0, 2.0);\n" +
			"\n" +
			"    highp float sampleColor = centralColor * 22.0;               \n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[0]).r;       \n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[1]).r;       \n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[2]).r;       \n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[3]).r;       \n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[4]).r;       \n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[5]).r;       \n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[6]).r;       \n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[7]).r;       \n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[8]).r;       \n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[9]).r;       \n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[10]).r;      \n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[11]).r;      \n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[12]).r * 2.0;\n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[13]).r * 2.0;\n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[14]).r * 2.0;\n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[15]).r * 2.0;\n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[16]).r * 2.0;\n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[17]).r * 2.0;\n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[18]).r * 2.0;\n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[19]).r * 2.0;\n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[20]).r * 3.0;\n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[21]).r * 3.0;\n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[22]).r * 3.0;\n" +
			"    sampleColor += texture2D(y_tex, blurCoordinates[23]).r * 3.0;\n" +
			"\n" +
			"    sampleColor = sampleColor / 62.0; \n" +
			"\n" +
			"    highp float highPass = centralColor - sampleColor + 0.5; \n" +
			"\n" +
			"    for (int i = 0; i < 5; i++) { \n" +
			"        highPass = hardLight(highPass); \n" +
			"    }\n" +
			"\n" +
			"    highp float alpha = pow(centralColor, params.r); \n" +
			"\n" +
			"    highp float smoothColor = centralColor + (centralColor-highPass)*alpha*0.1;\n" +
			"\n" +
			"    smoothColor = clamp(pow(smoothColor, params.g), 0.0, 1.0);\n" +
			"\n" +
			"    highp float lvse = 1.0-(1.0-smoothColor)*(1.0-centralColor);\n" +
			"    highp float bianliang = max(smoothColor, centralColor);\n" +
			"    highp float rouguang = 2.0*centralColor*smoothColor + centralColor*centralColor - 2.0*centralColor*centralColor*smoothColor; \n" +
			"\n" +
			"    gl_FragColor.r = mix(centralColor, lvse, alpha);\n" +
			"    gl_FragColor.r = mix(gl_FragColor.r, bianliang, alpha);\n" +
			"    gl_FragColor.r = mix(gl_FragColor.r, rouguang, params.b);\n" +
			"\n"+
			"    gl_FragColor.r = gl_FragColor.r + brightness;\n" +
			"    float skin = BlurSkinCenter();\n" +
			"    gl_FragColor.r = (gl_FragColor.r * skin + centralColor * (1.0 - skin));\n" +
			"    gl_FragColor = vec4(gl_FragColor.r,texture2D(vu_tex, tc).ar,1.0);\n" +
			"}";

	/**
	 * Filled in by onDrawerInitializing; setParams, setBrightLevel and setTexelSize write through
	 * these, so those setters are only meaningful after that lookup.
	 */
	private int paramsLocation;
	private int brightnessLocation;
	private int singleStepOffsetLocation;

	/**
	 * Single-byte-per-texel 256x256 image, built on the first initialization and kept, so later
	 * initializations only upload it again.
	 */
	private ByteBuffer ellipseBuff = null;
	/**
	 * Stays -1 until the first upload, and the current value is passed back to loadTexture on
	 * every initialization.
	 */
	private int ellipseMapTexId = -1;

	/**
	 * Defaults that seed the uniforms; toneLevel and beautyLevel feed only setParams, while
	 * brightLevel and buffingLevel can be changed through setBeautyParams.
	 */
	private float toneLevel = 0.47f;
	private float beautyLevel = 0.20f;
	private float brightLevel = 0.50f;
	private float buffingLevel = 0.50f;

	public GLFilterFaceBeauty()
	{
		super(FRAGMENT_SHADER);
	}

	@Override
	public void onDrawerInitializing(GLProgram drawer)
	{
		// Points the EllipseMap sampler at unit 2, which is the index ellipseMapTexId takes in the
		// array that process passes to draw.
		GLES20.glUniform1i(drawer.getUniformLocation("EllipseMap"), 2);
		paramsLocation = drawer.getUniformLocation("params");
		brightnessLocation = drawer.getUniformLocation("brightness");
		singleStepOffsetLocation = drawer.getUniformLocation("singleStepOffset");

		// With the default levels this sends params (0.88, 0.94, 0.241, 0.241), a brightness of 0,
		// and a step of 2/outputWidth by 2/outputHeight.
		setParams(beautyLevel, toneLevel);
		setBrightLevel(brightLevel);
		setTexelSize(outputWidth, outputHeight);

		// allocateDirect zero-fills the buffer, so every byte outside the copied block stays 0 and
		// the shader reads a skin weight of 0 for those chroma coordinates.
		if (null == ellipseBuff) {
			ellipseBuff = ByteBuffer.allocateDirect(256*256);
			ellipseBuff.position(0);
			// copy the 59x61 ellipse map into rows 126..184, columns 83..143 of the 256x256 texture
			for (int i = 126, y = 0; i <= 184; ++i, ++y) {
				for (int j = 83, x = 0; j <= 143; ++j, ++x) {
					// Both images are row-major, the target with a stride of 256 and the source
					// with a stride of 61, and the byte cast keeps only the low 8 bits of each
					// entry.
					ellipseBuff.put(256*i + j, (byte)GLUtils.ELLIPSE_MAP[61*y + x]);
				}
			}
		}

		// Uploaded as GL_LUMINANCE, so the shader's .r reads each byte normalised to the range 0
		// to 1.
		ellipseMapTexId = GLUtils.loadTexture(ellipseBuff, 256, 256, GLES20.GL_LUMINANCE, ellipseMapTexId);
	}

	@Override
	public int[] process(int[] textures, GLFrameBuffer frameBuffer)
	{
		// textures[0] and textures[1] are taken as the luma and chroma inputs, so an array with
		// fewer than two entries throws ArrayIndexOutOfBoundsException.
		int[] src = new int[]{ textures[0], textures[1], ellipseMapTexId };
		return draw(src, frameBuffer, InputDataFormat.NV21);
	}

	public void setBeautyParams(float mbuffing, float mBright)
	{
		buffingLevel = mbuffing;
		// Maps mBright linearly, so 0 gives 0.35 and 1 gives 0.45. Nothing is sent to GL here,
		// because setBrightLevel and setTexelSize read these fields only inside
		// onDrawerInitializing.
		brightLevel = 0.35f + 0.1f * mBright;
	}

	public void setBrightLevel(float level)
	{
		// Centres the level at 0.5 and scales it by 0.6, so 0.5 gives 0, 0.35 gives -0.09 and 1
		// gives 0.3. The shader adds this offset to the output luma before the skin mix.
		GLES20.glUniform1f(brightnessLocation, 0.6f * (level + -0.5f));
	}

	private void setParams(float beauty, float tone)
	{
		float[] buffer = new float[4];
		// Higher beauty lowers both exponents: params.r shapes alpha = pow(luma, r) and params.g
		// is the power applied to smoothColor. Tone raises params.b, the mix weight toward the
		// soft-light blend. For example, beauty 0.2 gives 0.88 and 0.94, and tone 0.47 gives
		// 0.241.
		buffer[0] = 1.0f - 0.6f * beauty;
		buffer[1] = 1.0f - 0.3f * beauty;
		buffer[2] = 0.1f + 0.3f * tone;
		buffer[3] = 0.1f + 0.3f * tone;

		GLES20.glUniform4fv(paramsLocation, 1, FloatBuffer.wrap(buffer));
	}

	private void setTexelSize(float w, float h)
	{
		float[] buffer = new float[2];
		// Sets the size of one shader tap step. With buffing 0.5 and a width of 1080 the step is
		// 2/1080, so the farthest taps, at 10 steps, reach 20 texels from the centre. A width or
		// height of 0 makes the float division yield an infinite step.
		buffer[0] = buffingLevel * 4.0f / w;
		buffer[1] = buffingLevel * 4.0f / h;
		GLES20.glUniform2fv(singleStepOffsetLocation, 1, FloatBuffer.wrap(buffer));
	}
}
