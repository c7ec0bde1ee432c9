// Stand-in for the ad service's banner view (the ad service is not rebuilt here): a plain view
// that main_layout inflates and that keeps the last request it was asked to load until destroyed.
// Nothing here refreshes, so pause and resume have nothing to stop or start.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest loadedRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        loadedRequest = request;
    }

    public AdRequest getLoadedRequest() {
        return loadedRequest;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        loadedRequest = null;
    }
}
