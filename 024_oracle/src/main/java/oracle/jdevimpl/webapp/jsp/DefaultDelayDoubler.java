package oracle.jdevimpl.webapp.jsp;

/**
 * Doubles the value held in the shared default delay array.
 */
final class DefaultDelayDoubler implements Runnable {
    private final int[] defaultDelay;

    public void run() {
        // The array is changed in place, so every holder of the same array sees the doubled value.
        defaultDelay[0] *= 2;
    }

    public DefaultDelayDoubler(final int[] defaultDelay) {
        this.defaultDelay = defaultDelay;
    }
}
