// Stand-in for a JNI method of libGDX core 1.9.10 that the 1.9.12 desktop natives (the first with
// Arm builds) no longer hold, test class path only: the matrix product that SpriteBatch calls, in Java.
package com.dorlavan.avoidthewalls.shadows;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Matrix4.class)
public class ShadowMatrix4 {
    /** mata = mata x matb, both column-major 4x4. */
    @Implementation
    public static void mul(float[] mata, float[] matb) {
        float[] product = new float[16];
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                for (int k = 0; k < 4; k++) {
                    product[column * 4 + row] += mata[k * 4 + row] * matb[column * 4 + k];
                }
            }
        }
        System.arraycopy(product, 0, mata, 0, 16);
    }
}
