/*
 * Colour-grading filter for GPUImage. The fragment shader computes each pixel's luminance and
 * blends the pixel towards the shadow tint where it is dark and towards the highlight tint where
 * it is bright. The Java side keeps the four uniform values in fields and looks up their locations
 * once the program exists. It sends the fields again at that point, so values set before the
 * filter is initialized still take effect. Each setter both stores its value and passes it to the
 * shader.
 */
package company.km.syncosmo.android.image_styles;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Tints the shadows and the highlights with their own colours. The luminance L of a pixel weighs
 * both: shadows mix towards the shadow colour where L is low, highlights towards the highlight
 * colour where L is high, each by its intensity (0 leaves the image unchanged). Defaults: red
 * shadows, blue highlights, intensities 0.
 */
public class GPUImageHighlightShadowTintFilter extends GPUImageFilter {
    /**
     * The shadow step takes max with the original, so it can only raise channels, and the
     * highlight step takes min, so it can only lower them; the last mix weights the highlight
     * result by L. Example with both intensities at 1: black (L 0) gives mix(red, black, 0) = red,
     * max keeps red, output red; white (L = 0.2125 + 0.7154 + 0.0721 = 1) gives min(white, blue) =
     * blue, output blue.
     */
    public static final String TINT_FRAGMENT_SHADER = "precision lowp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform lowp float shadowTintIntensity;\n" +
            "uniform lowp float highlightTintIntensity;\n" +
            "uniform lowp vec3 shadowTintColor;\n" +
            "uniform lowp vec3 highlightTintColor;\n" +
            "const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    highp float luminance = dot(textureColor.rgb, luminanceWeighting);\n" +
            "    highp vec3 shadowResult = mix(textureColor.rgb, max(textureColor.rgb, mix(shadowTintColor, textureColor.rgb, luminance)), shadowTintIntensity);\n" +
            "    highp vec3 highlightResult = mix(textureColor.rgb, min(shadowResult, mix(shadowResult, highlightTintColor, luminance)), highlightTintIntensity);\n" +
            "    gl_FragColor = vec4(mix(shadowResult, highlightResult, luminance), textureColor.a);\n" +
            "}\n";

    private float _shadowTintIntensity;
    private float _highlightTintIntensity;
    /**
     * Red and blue defaults; while both intensities are 0 they leave the image unchanged.
     */
    private float[] _shadowTintColor = {1f, 0f, 0f};
    private float[] _highlightTintColor = {0f, 0f, 1f};
    private int _shadowTintIntensityLocation;
    private int _highlightTintIntensityLocation;
    private int _shadowTintColorLocation;
    private int _highlightTintColorLocation;

    /**
     * Pairs the library's pass-through vertex shader with the tint fragment shader.
     */
    public GPUImageHighlightShadowTintFilter() {
        super(NO_FILTER_VERTEX_SHADER, TINT_FRAGMENT_SHADER);
    }

    /**
     * The uniform locations are only known once the program is linked.
     */
    @Override
    public void onInit() {
        super.onInit();
        _shadowTintIntensityLocation = GLES20.glGetUniformLocation(getProgram(), "shadowTintIntensity");
        _highlightTintIntensityLocation = GLES20.glGetUniformLocation(getProgram(), "highlightTintIntensity");
        _shadowTintColorLocation = GLES20.glGetUniformLocation(getProgram(), "shadowTintColor");
        _highlightTintColorLocation = GLES20.glGetUniformLocation(getProgram(), "highlightTintColor");
    }

    /**
     * Re-sends the stored values now that the locations are valid.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        setShadowTintIntensity(_shadowTintIntensity);
        setHighlightTintIntensity(_highlightTintIntensity);
        setShadowTintColor(_shadowTintColor[0], _shadowTintColor[1], _shadowTintColor[2]);
        setHighlightTintColor(_highlightTintColor[0], _highlightTintColor[1], _highlightTintColor[2]);
    }

    public void setShadowTintIntensity(float intensity) {
        _shadowTintIntensity = intensity;
        setFloat(_shadowTintIntensityLocation, intensity);
    }

    public void setHighlightTintIntensity(float intensity) {
        _highlightTintIntensity = intensity;
        setFloat(_highlightTintIntensityLocation, intensity);
    }

    public void setShadowTintColor(float red, float green, float blue) {
        // A new array on each call leaves the array handed to setFloatVec3 earlier unchanged.
        _shadowTintColor = new float[]{red, green, blue};
        setFloatVec3(_shadowTintColorLocation, _shadowTintColor);
    }

    public void setHighlightTintColor(float red, float green, float blue) {
        _highlightTintColor = new float[]{red, green, blue};
        setFloatVec3(_highlightTintColorLocation, _highlightTintColor);
    }
}
