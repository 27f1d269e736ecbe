/*
 * Derives two values from the output size, a scale divided by the width and by the height, and
 * hands them to the shader as float uniforms. The uniform locations are looked up right after the
 * base program links. onOutputSizeChanged recomputes both ratios and queues their writes, and
 * onInitialized queues them again after a rebuild once a size is known. The queued writes run on
 * the next draw.
 */
package app.gl.filter;

import android.opengl.GLES20;

import strings.StringDecoder;

/**
 * Variant of {@link GlProgram} that passes the scale divided by the output
 * width and height to the shader as two uniforms.
 */
public class AspectRatioFilter extends GlProgram {
    /**
     * Multiplier for both ratios; a new value takes effect only at the next onOutputSizeChanged.
     */
    public float aspectScale = 1.0f;
    public float widthRatio;
    public float heightRatio;
    public int widthRatioUniform;
    public int heightRatioUniform;

    static {
        StringDecoder.decode("");
    }

    @Override
    public void onInitialized() {
        // widthRatio stays 0 until a size arrives. These writes are appended while the queue is
        // being drained, so the same runPendingTasks loop runs them.
        if (widthRatio != 0.0f) {
            setUniformFloat(widthRatioUniform, widthRatio);
            setUniformFloat(heightRatioUniform, heightRatio);
        }
    }

    @Override
    public void initProgram() {
        super.initProgram();
        this.widthRatioUniform = GLES20.glGetUniformLocation(programId, StringDecoder.decode(""));
        this.heightRatioUniform = GLES20.glGetUniformLocation(programId, StringDecoder.decode(""));
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        this.viewportWidth = width;
        this.viewportHeight = height;
        // With aspectScale 1.0 and width 720 this gives about 0.00139; a width of 0 yields
        // Infinity, since the division is in float.
        this.widthRatio = aspectScale / width;
        this.heightRatio = aspectScale / height;
        setUniformFloat(widthRatioUniform, widthRatio);
        setUniformFloat(heightRatioUniform, heightRatio);
    }

    public AspectRatioFilter(String fragmentShader) {
        super(StringDecoder.decode(""), fragmentShader);
    }
}
