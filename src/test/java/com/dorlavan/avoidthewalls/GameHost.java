package com.dorlavan.avoidthewalls;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.SharedLibraryLoader;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Starts AndroidLauncher under Robolectric and then does only the phone's part, which has no GL
 * thread or finger here: surface created and changed to 1080x1920, frames drawn, touches sent to
 * libGDX's view.
 */
class GameHost {
    static final int WIDTH = 1080, HEIGHT = 1920;
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) ->
                    method.getName().equals("glGetString") ? "OpenGL ES 2.0 Robolectric" : null);

    final AndroidLauncher activity;
    final GameFragment fragment;
    final AndroidGraphics graphics;
    final AvoidTheWalls game;

    GameHost() {
        // libGDX 1.9.10's loader doesn't know "aarch64"; it picks the Arm 64-bit natives this way.
        if (System.getProperty("os.arch").equals("aarch64")) {
            SharedLibraryLoader.isARM = true;
            SharedLibraryLoader.is64Bit = true;
        }
        ShadowLog.stream = System.out;
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        fragment = (GameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.GameView);
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.onSurfaceCreated(GL, null);
        graphics.onSurfaceChanged(GL, WIDTH, HEIGHT);
        game = (AvoidTheWalls) fragment.getApplicationListener();
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) graphics.onDrawFrame(GL);
    }

    /** Finger down (true) or up at x, y in pixels from the top left; the game sees it next frame. */
    void touch(boolean down, float x, float y) {
        long now = SystemClock.uptimeMillis();
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now,
                down ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A tap at x, y and the frame that handles it. */
    void tap(float x, float y) {
        touch(true, x, y);
        touch(false, x, y);
        frames(1);
    }
}
