/*
 * Wraps one log4j Logger in static methods. A static block runs once at class load and builds a
 * properties file path from the shareid.home system property. If that file exists, it configures
 * log4j from it with watching and fetches the logger named SASSOLogger. When that logger has an
 * RSASSO rolling appender with no file set, the block points the appender at sasso.log under the
 * oracle.home directory. The logging methods write to the logger when it exists and otherwise
 * print to standard output.
 */
package oracle.security.sso.sasso.util;

import java.io.File;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.RollingFileAppender;

/**
 * Wrapper for the logger
 */

public class SASSOLogger
{
    /**
     * This stays null when the properties file is not found, and every method tests it on each
     * call.
     */
    private static Logger jLog = null;
    
    // This static block sets up the jLog
    static 
    {
		System.out.println("SASSOLogger static block");

		// figure out the location of log4j file
		String rootPath, oracleHomeDir="";
		try {
		   // System.getProperty returns null for an unset key rather than throwing, so this can be
		   // null; the catch covers exceptions such as SecurityException.
		   oracleHomeDir = System.getProperty("oracle.home");
		}
		catch (Exception ex) {
		   oracleHomeDir = "";
		}   

		// An unset shareid.home is concatenated as the text null, so the path then begins with
		// null.
		rootPath = System.getProperty("shareid.home") + "/oblix/config/shareid-log4j.properties";

        // configure the logger for log4j
		File jFile = new File(rootPath);
		if (jFile.isFile() == true) 
		{
			System.out.println("Found log4j file " + rootPath);
			// Besides loading the file, configureAndWatch keeps watching it and reloads the
			// configuration when it changes.
			PropertyConfigurator.configureAndWatch(rootPath);
			jLog = Logger.getLogger("SASSOLogger");

			if (jLog != null) 
			{
               // The cast throws ClassCastException if RSASSO is another appender type, which
               // fails class loading. getAppender looks only at appenders attached to this logger
               // itself.
               RollingFileAppender appender = (RollingFileAppender)jLog.getAppender("RSASSO");

               if (appender != null)
               {			   
			      System.out.println("Found RSASSO Appender");
			      String appenderFile = appender.getFile();

			      if ((appenderFile == null) || (appenderFile.length() == 0))
			      {
			        // fall back to a log file under the oracle home
			        System.out.println("Appender file not found");
			        appender.setFile(oracleHomeDir + File.separator + "sso" + File.separator + "log" + File.separator + "sasso.log");
			        // The maximum file size is in bytes, and at most ten rolled backups are kept.
			        appender.setMaximumFileSize(20000);
			        appender.setMaxBackupIndex(10);
			        // Without activateOptions the appender keeps its current file, and the new
			        // settings do not take effect.
			        appender.activateOptions(); // activate the new settings
			      }
			      else
			        System.out.println("Found RSASSO Appender file :" + appenderFile);
               }
               else
			      System.out.println("RSASSO Appender not found");
			}
			else
			   System.out.println("log4j.SASSOLogger not found");
		}
		else
		   System.err.println("Unable to open: " + rootPath);
    }    
         
    /**
     * When the logger exists but debug is disabled, neither branch runs and the message is
     * dropped.
     */
    public static void debug(Object msg) 
    {
        // The else branch runs only when there is no logger, so then messages reach standard
        // output.
        if ((jLog != null) && (jLog.isDebugEnabled() == true)) 
    	    jLog.debug(msg);
    	else if (jLog == null)
    	   System.out.println("SASSOLogger::debug: " + msg);
    }

    /**
     * Without a logger this writes the message and the stack trace to standard output, as do the
     * other two-argument methods.
     */
    public static void debug(Object msg, Throwable t) 
    {
        if ((jLog != null) && (jLog.isDebugEnabled() == true)) 
    	    jLog.debug(msg, t);
    	else if (jLog == null)
    	{
    	   System.out.println("SASSOLogger::debug: " + msg);
    	   t.printStackTrace(System.out);
    	}
    }

    public static void info(Object msg) 
    {
        // Like debug, this drops the message when info is disabled and prints to the console only
        // when there is no logger.
        if ((jLog != null) && (jLog.isInfoEnabled() == true)) 
    	    jLog.info(msg);
    	else if (jLog == null)
    	   System.out.println("SASSOLogger::info: " + msg);        
    }

    public static void warn(Object msg) 
    {
        // Warn, error and fatal skip the level check and leave it to log4j's own threshold to
        // decide whether the message is written.
        if (jLog != null) 
    	    jLog.warn(msg);
    	else
    	   System.out.println("SASSOLogger::warning: " + msg);         
    }

    public static void warn(Object msg, Throwable t) 
    {
        if (jLog != null) 
    	    jLog.warn(msg, t);
    	else
    	{
    	   System.out.println("SASSOLogger::warning: " + msg);
    	   t.printStackTrace(System.out);
    	}
    }

    public static void error(Object msg) 
    {
        if (jLog != null) 
    	    jLog.error(msg);
    	else
    	   System.out.println("SASSOLogger::error: " + msg);         
    }

    public static void error(Object msg, Throwable t) 
    {
        if (jLog != null) 
    	    jLog.error(msg, t);
    	else
    	{
    	   System.out.println("SASSOLogger::error: " + msg);
    	   t.printStackTrace(System.out);
    	}
    }

    public static void fatal(Object msg) 
    {
        if (jLog != null) 
    	    jLog.fatal(msg);
    	else
    	   System.out.println("SASSOLogger::fatal: " + msg);          	 	    	
    }
}
