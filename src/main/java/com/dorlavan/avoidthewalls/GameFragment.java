/*
 * Supplies the fragment AndroidLauncher places in its layout, running the libGDX game view inside
 * it.
 */
package com.dorlavan.avoidthewalls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;

public class GameFragment extends AndroidFragmentApplication {
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Each view creation builds a new game instance.
        return initializeForView(new AvoidTheWalls());
    }
}
