package consent;

public abstract class AdsSettings {
    private static volatile boolean adsEnabled;

    /**
     * Keeps the info screen's ads switch for the ad requests of this run.
     */
    public static void save(Boolean enabled) {
        // A null argument throws NullPointerException on unboxing; volatile makes the new value
        // visible to other threads.
        adsEnabled = enabled;
    }
}
