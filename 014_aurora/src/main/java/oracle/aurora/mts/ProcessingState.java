package oracle.aurora.mts;

/**
 * The processing of one request, told when its response stream is closed.
 */
public interface ProcessingState
{
    void signalToClose();
}
