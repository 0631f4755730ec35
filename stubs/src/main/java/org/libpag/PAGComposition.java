// Stand-in for libpag's composition (org.libpag.PAGComposition), whose natives can't load here: what a PAGView
// plays. The stand-in can't decode PAG animations, so each one lasts DEFAULT_DURATION.
package org.libpag;

public class PAGComposition {
    /** Microseconds, as libpag counts them. */
    public static final long DEFAULT_DURATION = 1_000_000L;

    public long duration() {
        return DEFAULT_DURATION;
    }
}
