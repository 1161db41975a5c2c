package com.landeza;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Looper;
import android.widget.Scroller;
import java.time.Duration;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's frame clock (a shadow named in robolectric.properties). Robolectric's clock stands still
 * while the main looper runs, so a scroll that reposts its next step until it is done (the banner's
 * Gallery fling) would never end; here each unfinished step moves the clock on one frame, as the
 * time between frames does on a device.
 */
@Implements(Scroller.class)
public class FrameClock {
    @RealObject
    private Scroller real;

    @Implementation
    protected boolean computeScrollOffset() {
        boolean more = reflector(ScrollerReflector.class, real).computeScrollOffset();
        if (more && Looper.myLooper() == Looper.getMainLooper()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        }
        return more;
    }

    @ForType(Scroller.class)
    interface ScrollerReflector {
        @Direct
        boolean computeScrollOffset();
    }
}
