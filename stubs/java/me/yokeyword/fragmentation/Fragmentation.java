/*
 * Stand-in for the fragmentation library's global configuration (not served by the Maven
 * registry), written from the app's call: Fragmentation.builder().stackViewMode(NONE).debug(false)
 * .install().
 */
package me.yokeyword.fragmentation;

/**
 * App-wide settings for the support fragments. With debug on, fragment transactions are logged.
 */
public class Fragmentation {
    /**
     * No floating fragment-stack viewer.
     */
    public static final int NONE = 0;

    private static volatile Fragmentation sInstance;

    private final boolean debug;

    private Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
    }

    static Fragmentation getDefault() {
        if (sInstance == null) {
            synchronized (Fragmentation.class) {
                if (sInstance == null) {
                    sInstance = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return sInstance;
    }

    boolean isDebug() {
        return debug;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        private boolean debug;

        /**
         * Only NONE is used: no stack viewer is shown, so the mode is not kept.
         */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Makes these settings the app-wide ones.
         */
        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                sInstance = new Fragmentation(this);
                return sInstance;
            }
        }
    }
}
