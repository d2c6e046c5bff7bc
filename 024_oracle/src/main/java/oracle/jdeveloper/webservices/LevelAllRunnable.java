package oracle.jdeveloper.webservices;

import java.util.logging.Level;

/**
 * <code>LevelAllRunnable</code> sets the shared level holder to Level.ALL.
 */
public final class LevelAllRunnable implements Runnable {
    private final Level[] level;
    
    /**
     * Writes into the array passed to the constructor, so that array needs at least one element.
     */
    public void run() {
        level[0] = Level.ALL;
    }
    
    public LevelAllRunnable(final Level[] level) {
        this.level = level;
    }
} // LevelAllRunnable
