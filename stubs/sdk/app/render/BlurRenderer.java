// Stand-in for the RTMP broadcast engine's beauty (skin blur) filter: keeps strength and on/off, renders nothing.
package app.render;

import android.app.Activity;

import processor.FrameProcessor;

public class BlurRenderer implements FrameProcessor {

    private int strength;
    private boolean enabled = true;

    public BlurRenderer(Activity activity) {
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
