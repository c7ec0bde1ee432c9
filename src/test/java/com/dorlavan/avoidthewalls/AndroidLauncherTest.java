package com.dorlavan.avoidthewalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: AndroidLauncher as a phone launches it, up to the game drawing its menu. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    @Test
    public void launchShowsAdAndGameMenu() {
        GameHost host = new GameHost();
        AdView adView = host.activity.findViewById(R.id.adView);
        assertNotNull(adView.getLoadedRequest());
        // The support library wraps the fragment's view, libGDX's view, in a frame of its own.
        assertSame(host.activity.findViewById(R.id.GameView), host.graphics.getView().getParent().getParent());
        assertEquals(120, host.game.bird.getHeight());
        assertEquals(1600, host.game.toptube.getHeight());
        assertEquals(800, host.game.selectDif.getWidth());
        host.frames(3);
        assertEquals(1, host.game.screenStateMaster);
        // Background and the four menu texts, one texture each, all drawn.
        assertEquals(5, host.game.batch.renderCalls);
    }
}
