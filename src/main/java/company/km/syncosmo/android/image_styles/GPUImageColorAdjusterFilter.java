/*
 * GPUImage filter that darkens each colour channel along a curve driven by a single adjustment
 * uniform. The constructor stores the value, and onInit looks up the uniform location after the
 * program is linked. onInitialized then sends the stored value once that location is known.
 */
package company.km.syncosmo.android.image_styles;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageColorAdjusterFilter extends GPUImageFilter {
    private float adjustment;
    private int adjustmentLocation;

    /**
     * Per channel c: x = min(c * adjustment, 1), factor = (1 + cos(x*PI + PI)) / 2, output = c *
     * factor, with alpha unchanged. With adjustment 1, c = 0.5 gives cos(1.5*PI) = 0, factor 0.5
     * and output 0.25; with adjustment 2, x clamps to 1, factor is 1 and the channel is kept.
     */
    public static final String ADJUSTER_FRAGMENT_SHADER = "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n \n" +
            " uniform sampler2D inputImageTexture;\n" +
            "const float PI = 3.1416;\n" +
            " uniform highp float adjustment;\n\n" +
            " void main()\n" +
            " {\n" +
            "     highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n     \n" +
            "float r = min ( (textureColor.r) * adjustment, 1.0 );\n" +
            " r = (1.0 + cos(r*PI + PI)) / 2.0;\n" +
            " float g = min ( (textureColor.g) * adjustment, 1.0 );\n" +
            " g = (1.0 + cos(g*PI + PI)) / 2.0;\n" +
            " float b = min ( (textureColor.b) * adjustment, 1.0 );\n" +
            " b = (1.0 + cos(b*PI + PI)) / 2.0;\n" +
            " gl_FragColor = vec4( textureColor.r*r,textureColor.g*g,textureColor.b*b,textureColor.a);\n }\n";

    public GPUImageColorAdjusterFilter() {
        this(1.0f);
    }

    public GPUImageColorAdjusterFilter(float adjustment) {
        super(NO_FILTER_VERTEX_SHADER, ADJUSTER_FRAGMENT_SHADER);
        this.adjustment = adjustment;
    }

    @Override
    public void onInit() {
        super.onInit();
        adjustmentLocation = GLES20.glGetUniformLocation(getProgram(), "adjustment");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setAdjustment(adjustment);
    }

    public void setAdjustment(final float a) {
        adjustment = a;
        setFloat(adjustmentLocation, adjustment);
    }
}
