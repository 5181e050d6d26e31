package app.experiments;

import java.util.List;

/**
 * Reads the stored experiments.
 */
public interface ExperimentsReader {
    /**
     * May return null when reading fails, as ExperimentsDbReader does.
     */
    List<String> getExperiments();
}
