// Stand-in for the phone's GL driver binding (a device is not rebuilt here), test class path only:
// the real class loads JNI that the JVM lacks. EGL10's constant contexts create one; nothing calls it.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}
