/*
 * Wraps one GL vertex and fragment program whose setup is lazy and runs on whichever thread calls
 * draw. setUniformFloat queues a task that first calls ensureInitialized, so compiling, linking
 * and location lookup happen when draw drains the queue. draw binds the program, drains runOnDraw,
 * and draws a four-vertex strip only once initialized is set. destroy deletes the program and
 * clears the flag, so a later queued task would rebuild it. Subclasses hook onInitialized,
 * onOutputSizeChanged and onDestroy.
 */
package app.gl.filter;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;
import java.util.LinkedList;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

import strings.StringDecoder;

/**
 * Wrapper around a simple OpenGL vertex/fragment program that keeps its shader
 * sources and attribute locations and runs a queue of pending GL tasks.
 */
public class GlProgram {
    public final String vertexShader;
    public final String fragmentShader;
    /**
     * Filled from any thread under its own lock, and emptied by the thread that calls draw.
     */
    public final LinkedList<Runnable> runOnDraw;
    public boolean initialized;
    public int viewportWidth;
    public int viewportHeight;
    public int programId;
    public int positionAttribute;
    public int textureCoordAttribute;
    public int textureUniform;

    public GlProgram() {
        this(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public GlProgram(String vertexShader, String fragmentShader) {
        this.runOnDraw = new LinkedList<>();
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void onInitialized() {
    }

    public final void destroy() {
        this.initialized = false;
        GLES20.glDeleteProgram(this.programId);
        this.onDestroy();
    }

    public void onDestroy() {
    }

    public void onOutputSizeChanged(int width, int height) {
        this.viewportWidth = width;
        this.viewportHeight = height;
    }

    public void draw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureCoordBuffer) {
        GLES20.glUseProgram(this.programId);
        // Drained before the initialized check, because a queued task is what triggers first-time
        // setup.
        runPendingTasks();
        if (!this.initialized) {
            return;
        }
        // glVertexAttribPointer reads from the buffer's current position, so it is rewound. Each
        // vertex is two tightly packed floats.
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(this.positionAttribute, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(this.positionAttribute);
        textureCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(this.textureCoordAttribute, 2, GLES20.GL_FLOAT, false, 0, textureCoordBuffer);
        GLES20.glEnableVertexAttribArray(this.textureCoordAttribute);
        // A textureId of -1 skips binding and leaves unit 0 as it was.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(this.textureUniform, 0);
        }
        // Four vertices, so each buffer needs at least eight floats.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Attributes are disabled and the texture unbound so the next program starts from a clear
        // state.
        GLES20.glDisableVertexAttribArray(this.positionAttribute);
        GLES20.glDisableVertexAttribArray(this.textureCoordAttribute);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * The GL call is deferred to the draw thread, which holds the context. The location and value
     * are captured now.
     */
    public void setUniformFloat(final int location, final float f) {
        synchronized (this.runOnDraw) {
            runOnDraw.addLast(new Runnable() {
                @Override
                public void run() {
                    GlProgram.this.ensureInitialized();
                    GLES20.glUniform1f(location, f);
                }
            });
        }
    }

    public void ensureInitialized() {
        if (!this.initialized) {
            initProgram();
            onInitialized();
        }
    }

    /**
     * On a compile or link failure programId ends as 0. The lookups and the initialized flag still
     * follow, so ensureInitialized does not try again.
     */
    public void initProgram() {
        String vertexShader = this.vertexShader;
        String fragmentShader = this.fragmentShader;
        int[] linkStatus = new int[1];
        int vertexShaderId = OpenGlUtils.loadShader(vertexShader, GLES20.GL_VERTEX_SHADER);
        if (vertexShaderId == 0) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            programId = 0;
        } else {
            int fragmentShaderId = OpenGlUtils.loadShader(fragmentShader, GLES20.GL_FRAGMENT_SHADER);
            if (fragmentShaderId == 0) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                GLES20.glDeleteShader(vertexShaderId);
                programId = 0;
            } else {
                this.programId = GLES20.glCreateProgram();
                GLES20.glAttachShader(this.programId, vertexShaderId);
                GLES20.glAttachShader(this.programId, fragmentShaderId);
                GLES20.glLinkProgram(this.programId);
                GLES20.glGetProgramiv(this.programId, GLES20.GL_LINK_STATUS, linkStatus, 0);
                // A link status of 0 means the link failed.
                if (linkStatus[0] <= 0) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    GLES20.glDeleteProgram(this.programId);
                    this.programId = 0;
                }
                // Shaders that are still attached are only flagged by this call, and are freed
                // together with the program.
                GLES20.glDeleteShader(vertexShaderId);
                GLES20.glDeleteShader(fragmentShaderId);
            }
        }
        int program = programId;
        positionAttribute = GLES20.glGetAttribLocation(program, StringDecoder.decode(""));
        textureUniform = GLES20.glGetUniformLocation(programId, StringDecoder.decode(""));
        textureCoordAttribute = GLES20.glGetAttribLocation(programId, StringDecoder.decode(""));
        initialized = true;
    }

    public void runPendingTasks() {
        synchronized (runOnDraw) {
            // isEmpty is checked again after each task, so tasks added during a run, by the same
            // thread through the reentrant lock, also execute.
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run();
            }
        }
    }

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
