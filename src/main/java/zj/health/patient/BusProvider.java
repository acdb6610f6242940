/*
 * Hands out one Bus, created when the class loads, so every caller posts to and registers on the
 * same instance.
 */
package zj.health.patient;

import com.squareup.otto.Bus;

/**
 * The app's one event bus (otto). Events are posted and received on the main thread.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
