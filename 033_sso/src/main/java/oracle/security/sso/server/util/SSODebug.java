package oracle.security.sso.server.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;

/**
 * Class that contains some static methods to
 * perform logging and debugging for the SSO project
 */
public class SSODebug {

  // static variables used in this class

  public static String CLASS_NAME =  "SSODebug";

  /**
   * When false, messages go to stdout even if a writer was opened earlier.
   */
  private static boolean WRITE_TO_LOG = false;

  /**
   * Stays null until a file opens.
   */
  private static PrintWriter log = null;

  //create the Calender Object, if not created already
  private static Calendar cal = null;

  // used to represent the current log level
  private static int CURRENT_DEBUG_MODE = 40;
  
  //now create all the string version of all DEBUG Levels as recommended
  public static String debugLevel = "DEBUG";
  public static String infoLevel = "INFO";
  public static String warnLevel = "WARN";
  public static String errorLevel = "ERROR";

  // now create all int value for the DEBUG Levels
  public static int DEBUG = 10;
  /**
   * A message prints when its level is at or above the current mode. Example: mode INFO (20) lets
   * WARN (30) and ERROR (40) through and drops DEBUG (10).
   */
  public static int DEBUG_MODE = DEBUG;
  public static int INFO  = 20;
  public static int INFORMATION_MODE = INFO;
  public static int WARN  = 30;
  public static int ERROR = 40;
  
  // now create all boolean flags for the debug Levels

  public static boolean dbgMsg = false;
  public static boolean errMsg = false;
  public static boolean warnMsg = false;
  public static boolean infoMsg = false;


  // boolean flag to denote the flag for Performance Logging 
  public static boolean perfMsg = false;


  /**
   * Used to initialize the Logging
   * If a null value is passed then the destination is stdout
   * otherwise everything is logged in the file specified
   * @param the name of the file to write into.
   * A null value will cause writing to stdout
   */
  public static void initialize(String logFileName)
  {
    // This overload sets only the destination. The level and the flags stay as they were.
    cal = Calendar.getInstance();
    if (logFileName == null) {
            
      WRITE_TO_LOG = false;
    }
    else {
      try {
        // Opens in append mode, and the writer flushes on every println.
        FileWriter fw = new FileWriter(logFileName, true);
        if (log != null) {
          log.close();
        }
        log = new PrintWriter(fw, true);
        WRITE_TO_LOG = true;
      }
      catch (IOException ioexp) {
        WRITE_TO_LOG = false;
        System.out.println("Could not initialize debug file, "+logFileName);
        ioexp.printStackTrace();
      }
    }
  }

  /**
   * Used to initialize the Logging
   * @param the name of the file to write into.
   * It should not be null value. Otherway an Approriate Error Message
   * should popup here.
   * @param the log level where it should be initialized
   * @return boolean flag which indicates whether the initialize operationhas happend
   * successfully or not
   */
  public static boolean initialize(String logFileName, int debugMode)
  {
    cal = Calendar.getInstance();
    // An unknown mode sets no flag but still becomes the threshold. For example, -1 lets every
    // level print while all flags stay false.
    CURRENT_DEBUG_MODE = debugMode;
    // now set the global boolean flag based on the Log levels
    if (debugMode == DEBUG) {
      // Flags are only ever set to true, never cleared. A later call with a higher level leaves
      // the flags from an earlier, lower one on.
      dbgMsg = true;
      errMsg = true;
      warnMsg = true;
      infoMsg = true;
    }
    else if (debugMode == INFO) {
      infoMsg = true;
      errMsg = true;
      warnMsg = true;
    }
    else if (debugMode == WARN) {
      warnMsg = true;
      errMsg = true;
    }
    else if (debugMode == ERROR) {
      errMsg = true;
    }

    if (logFileName == null) { 
      // no debug file name given; reported below
    } else {
      // open the Debug file for Logging
      try {
        FileWriter fw = new FileWriter(logFileName, true);
        if (log != null) {
          log.close();
        }
        log = new PrintWriter(fw, true);
        WRITE_TO_LOG = true;
        System.out.println(CLASS_NAME+": Done loading the debug file, "+logFileName);
        // Returns true only when the file opened. A null name or an IOException gives false,
        // though the level and flags are already applied.
        return true;
      }
      catch (IOException ioexp) {
        WRITE_TO_LOG = false;
        System.out.println("Could not initialize debug file, "+logFileName);
        ioexp.printStackTrace();
        return false;
      }
    }
    System.out.println ("Debug file name passed is null. A valid file name should be specified in policy.properties file");
    return false;
  }
 /**
  * This return the DEbug Mode for the SSoDebug files,
  * Mainly Used by Other Classes to Initialize their DebugVariable.
  * @return DEBUG Level for This SSODebug Object
  */
  public static int  getCurrentDebugLevel () {
    return CURRENT_DEBUG_MODE;
  }
  
  /**
   * Does not print anything
   * @param DEBUG level of the message
   * @param the message to log
   */
  public static void debug(int level, String str) {
    if (level >= CURRENT_DEBUG_MODE) {
    }
  }

  /**
   * Prints the basic message to the output stream
   * @param DEBUG level of the message
   * @param the message to log
   * @param the exception object
   */
  public static void debug(int level, String str, Exception ex) {
    if (level >= CURRENT_DEBUG_MODE) {
      // Printed without the timestamp and level prefix.
      print(str, ex);
    }
  }
  
   /**
    * Prints the basic message to the specified output stream, since the 
    * actual level of Logging has been mentioned here. Use this 
    *  when we going to log any given message in any level
    * @param DEBUG level of the message 
    * @param the message to log
    */
   
  public static void print(int level, String str) {
    if (level >= CURRENT_DEBUG_MODE) {
      cal = Calendar.getInstance();
      // Example line: the date, then "[WARN]", the thread name and the message. A level not among
      // the four prints as "[null]".
      print(cal.getTime()+" ["+getDebugLevelString(level)+"] "+Thread.currentThread().getName()+" "+str);
    }
  }

  /**
   * Prints the basic message to the specified output stream
   * @param DEBUG level of the message 
   * @param the message to log
   * @param the exception object
   */
   
  public static void print(int level, String str, Exception ex) {
    if (level >= CURRENT_DEBUG_MODE) {
      cal = Calendar.getInstance();
      print(cal.getTime()+" ["+getDebugLevelString(level)+"] "+Thread.currentThread().getName()+" "+str, ex);
    }
  }

  /**
   * Prints the Excpetion.printStackTrace()
   * @param the exception object
   */
  private static void print(Exception ex) {
    print(null, ex);
  }
  
  /**
   * Prints the basic message
   * @param the message to log
   */
  private static void print(String str) {
    print (str, null);
  }
  
  private static void print(String str, Exception ex) {
    if (WRITE_TO_LOG) {
      log.println(str);
    } else {
      System.out.println(str);
    }
    // Stack traces go to the file whenever a writer exists, regardless of WRITE_TO_LOG. Otherwise
    // they go to stderr.
    if (ex != null && log != null) {
      ex.printStackTrace(log);
    } else if(ex != null && log == null){
      ex.printStackTrace();
    }
   }


 /**
  * Enables the performance logging with the specified mode
  * @param The performance logging mode. (true to enable, false to disable)
  */
  public static void setPerfLogStatus(boolean mode)
  {
    perfMsg = mode;
  }

 
  /**
   * Neither perfMsg nor the level is checked here. The line goes only to the file writer, so a
   * file must have been opened by initialize first.
   */
  public static void logPerfMesg(String str) {
    cal = Calendar.getInstance();
    str = cal.getTime() + " [INFO] " + Thread.currentThread().getName() + " PERF: " + str;
    log.println(str);
  }
      
  /**
   * return the current string equivalent representation of the current debug level
   */
   
  private static String getDebugLevelString(int debugLevel) {

    // Inverse of getDebugLevel; returns null for any other value.
    if (debugLevel == DEBUG)
      return SSODebug.debugLevel;
    else if (debugLevel  == INFO)
      return SSODebug.infoLevel;
    else if (debugLevel == WARN)
      return SSODebug.warnLevel;
    else if (debugLevel == ERROR)
      return SSODebug.errorLevel;
    else
      return null;
  }
  /**
   * The string names of the levels are: 'DEBUG', 'WARN', 'INFO' and 'ERROR'.
   * @param level, The level string
   * @return the integer equivalent of the passed String
   */
  public static int getDebugLevel(String level)
  {
    // check if it is one of DEBUG, WARN, INFO and ERROR
    if (level.equals(debugLevel))
      return DEBUG;
    if (level.equals(infoLevel))
      return INFO;
    if (level.equals(warnLevel))
      return WARN;
    if (level.equals(errorLevel))
      return ERROR;
    
    // Lower-case or unknown names give -1. A null argument throws NullPointerException at the
    // first equals.
    return -1;
  }
}
