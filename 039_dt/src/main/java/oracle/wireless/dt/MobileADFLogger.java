/*
 * Wraps one java.util.logging Logger that writes to mobile-adf.log in the working directory
 * through a file handler with simple formatting, and the rest of the package logs through
 * instance(). The single instance is built during class initialisation, so the logger and handler
 * exist before any log call. If the file cannot be opened, records go to the parent handlers
 * instead.
 */
package oracle.wireless.dt;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class MobileADFLogger {
    private static Logger logger = null;
    private static FileHandler fileHandler = null;
    /**
     * Declared after logger and fileHandler so their null initialisers run before this constructor
     * assigns them; placed above them, both would be reset to null after construction.
     */
    private static MobileADFLogger instance = new MobileADFLogger();
  private static Class classOracleWirelessDtMobileADFLogger;
    private MobileADFLogger() {
        try {
            logger = Logger.getLogger((classOracleWirelessDtMobileADFLogger != null ?
                                       classOracleWirelessDtMobileADFLogger :
                                       (classOracleWirelessDtMobileADFLogger =
                                        classForName("oracle.wireless.dt.MobileADFLogger"))).getName());
            // Messages go to the log file only; if it cannot be opened, the parent handlers are
            // turned back on below.
            logger.setUseParentHandlers(false);
            fileHandler = new FileHandler("mobile-adf.log");
            fileHandler.setFormatter(new SimpleFormatter());
            fileHandler.setLevel(Level.ALL);
            logger.addHandler(fileHandler);
        } catch (IOException e) {
            logger.setUseParentHandlers(true);
            logger.log(Level.WARNING, "Could not open log file mobile-adf.log", e);
        }
    }

    public static MobileADFLogger instance() {
        return instance;
    }
    public void log(String msg) {
        logger.log(Level.INFO,msg);
    }
    
    public void log(Level level, String msg) {
        logger.log(level,msg);
    }
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
