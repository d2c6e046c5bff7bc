package oracle.aurora.mts;

/**
 * A service of the multi-threaded server; DEBUG turns on its diagnostics.
 */
public class Service
{
    public static boolean DEBUG = false;
}
