package oracle.adf.share.perf;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes one full buffer of performance messages to the
 * <code>oracle.adf.perf</code> logger, off the logging thread.
 */
public class DumpPerfLogthread implements Runnable {
    private StringBuffer mBuffer;
    private Logger mLog;
    private Level mLevel;

    public DumpPerfLogthread(StringBuffer buffer, Logger log, Level level) {
        mBuffer = buffer;
        mLog = log;
        mLevel = level;
    }

    public void run() {
        // Nothing is written until initLogConfig has set up the logger.
        if (mLog == null || mLevel == null || mBuffer.length() == 0) {
            return;
        }
        mLog.log(mLevel, mBuffer.toString());
    }
}
