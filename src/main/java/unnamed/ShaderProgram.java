/*
 * Compiles and links a GL program from vertex and fragment source at construction, so a GL context
 * must be current then. Attribute and uniform locations are looked up by name on each call and are
 * -1 for names the program does not use. release deletes the program and sets the id to 0, after
 * which use() selects no program.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.ArrayList;

public class ShaderProgram {
    private ArrayList<String> uniformNames;
    private String fragmentSource;
    private int programId;
    private String vertexSource;

    public ShaderProgram(String vs, String fs) {
        this.programId = 0;
        this.uniformNames = new ArrayList();
        this.vertexSource = vs;
        this.fragmentSource = fs;
        this.programId = ShaderUtils.loadProgram(this.vertexSource, this.fragmentSource);
    }

    public int getAttribLocation(String name) {
        return GLES20.glGetAttribLocation(this.programId, name);
    }

    public int getUniformLocation(String name) {
        return GLES20.glGetUniformLocation(this.programId, name);
    }

    public void use() {
        GLES20.glUseProgram(this.programId);
    }

    public void release(boolean isRecycled) {
        GLES20.glDeleteProgram(this.programId);
        this.programId = 0;
    }
}
