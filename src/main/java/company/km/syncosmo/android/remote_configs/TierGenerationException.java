package company.km.syncosmo.android.remote_configs;

/**
 * The tier order has run out and the config routes to another generation.
 */
class TierGenerationException extends Exception {
    private final int _generation;

    TierGenerationException(int generation) {
        super("Tier order ended, route to generation " + generation);
        _generation = generation;
    }

    int getGeneration() {
        return _generation;
    }
}
