package oracle.adf.share.perf;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formats a performance log record as its bare message: the buffered
 * lines are written to the log file as they were logged.
 */
public class PerfFormatter extends Formatter {
    public String format(LogRecord record) {
        return record.getMessage();
    }
}
