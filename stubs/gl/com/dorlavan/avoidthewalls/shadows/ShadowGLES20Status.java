// Stand-in for the phone's GL driver (a renderer is not rebuilt here), test class path only.
// Robolectric's ShadowGLES20 answers only the int[] forms of glGetShaderiv and glGetProgramiv;
// libGDX's AndroidGL20 calls the IntBuffer forms, so these report every shader compiled and every
// program linked (and no active attributes or uniforms), as a working driver would.
package com.dorlavan.avoidthewalls.shadows;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.IntBuffer;

@Implements(GLES20.class)
public class ShadowGLES20Status extends ShadowGLES20 {
    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }
}
