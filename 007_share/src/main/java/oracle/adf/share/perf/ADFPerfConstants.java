package oracle.adf.share.perf;

/**
 * Constants of the ADF performance log.
 */
public interface ADFPerfConstants {
    /** Separates the ECID from the message in a performance log line. */
    public static final String sLogSep = ",";
}
