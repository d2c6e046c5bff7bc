package oracle.adf.share.perf;

import java.io.File;
import java.util.Properties;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dms.instrument.ExecutionContext;

/**
 * The ADF performance log class that uses J2SE's java.util.logging package.
 * It provides an easy interface to log information. 
 */
public class ADFPerfLog  {
    private static StringBuffer sBuffer = new StringBuffer();
    private static int sCounter = 0;
    private static long sBufSize = 5000L;
    private static Level sLevel = null;
    private static Logger sLog = null;
    private static FileHandler sFileHandler = null;
    private static final String ADFNAME = "oracle.adf.perf";
    private static final String SEGMENT_FILE_PREFIX = "/adfperf";
    private static final String SEGMENT_FILE_SUFFIX = ".log";
    
    /**
     * Reads the configuration parameters and creates the log file handler. 
     *
     * @exception Exception if the log handler cannot be created
     */
    protected static FileHandler createHandler(Properties props)
        throws Exception { 
        String logPath = props.getProperty("path");
        // A missing size becomes Integer.MAX_VALUE; a non-numeric one throws
        // NumberFormatException.
        int fileSize = getSize(props.getProperty("maxFileSize"));
        int logSize = getSize(props.getProperty("maxLogSize"));
        String buf_size = props.getProperty("bufferSize");
        
        if (buf_size != null) {                
            // This counts messages, not bytes: log flushes after this many entries.
            sBufSize = getSize(buf_size);
        }

        // The total must hold at least one file; for example, maxFileSize 1000 with maxLogSize 500
        // is rejected.
        if (logSize < fileSize) {
            throw new Exception("Can't create the performance log handler");
        }

        // Integer division: 5500 / 1000 gives 5 files of 1000 bytes. A fileSize of 0 throws
        // ArithmeticException here.
        int fileCount = logSize / fileSize;    
		
        try{
            // create the directory
            createLogDir(logPath);
            // "%g" becomes the rotation number, giving adfperf0.log, adfperf1.log and so on; true
            // appends to existing files.
            sFileHandler = 
                  new FileHandler(logPath + SEGMENT_FILE_PREFIX + "%g" +
                                  SEGMENT_FILE_SUFFIX,
                                  fileSize, fileCount, true);
            sFileHandler.setFormatter(new PerfFormatter());
            return sFileHandler;
        } catch (Exception e) {
            // Any failure, including a directory error, is reported with this one message.
            throw new Exception("Can't create the performance log handler");
        }
    }

    /**
     * Initialize the Handler for the oracle.adf.perf Logger.
     * @exception Exception if the log handler cannot be created
     */
    public static void initLogConfig(Properties props) 
        throws Exception  { 
        // Set up the FileHandler for ADFPerfLog
        sFileHandler = createHandler(props);
        sLog = Logger.getLogger(ADFNAME);   // get logger        
        // This must follow createHandler, which sets sFileHandler; otherwise the level would be
        // OFF. A level cached by an earlier call is kept.
        sLevel = getLevel();
        sLog.addHandler(sFileHandler);
        
    }
    
    /**
     * This method gets the debug level of oracle.adf.perf package, which is used
     * to determine whether the performance log message should be logged or not. 
     */
    protected static Level getLevel() {
        if (sLevel == null) {           
            // Now the handler is not null, so we have to know which level
            // user want the perf log to be recorded.
            if (sFileHandler != null) {
                sLog = Logger.getLogger(ADFNAME);
                if (sLog  != null) { 
                    Logger current = sLog;
                      
                    // Walks up the parent loggers to the first one with an explicit level.
                    do  {            
                        if ((sLevel = current.getLevel()) != null) {
                            break;
                        }
                    
                        current = current.getParent();
                    } while (current !=null);
                
                    if (current == null) {
                        // default to SEVERE
                        sLevel = Level.SEVERE;
                    }
                } else {
                    // if the oracle.adf.perf log is not initialized, 
                    // default to OFF
                    sLevel = Level.OFF;
                }
                // The handler drops records below the chosen level.
                sFileHandler.setLevel(sLevel);
            } else {
                // if the sFileHandler is not initialized, default the
                // level to OFF.
                sLevel = Level.OFF;
            }
        }
        return sLevel;
    }
    

    /**
     * Util method to create log dir.
     *
     * @exception Exception if the directory cannot be created or written to
     */
    private static void createLogDir(String logPath) 
        throws Exception  {
	File f = new File(logPath);

	try {    
            // An existing non-directory is rejected; a missing directory is created along with its
            // parents.
            if (f.exists()) {
		if (!f.isDirectory()) {
		    // the "f" dir is not a dir
		    throw new Exception(logPath + " is not a directory");
		}
	    } else {
                if (!f.mkdirs()) {
                    throw new Exception("cannot create directory " + logPath);
                }      
            }
        
            if (!f.canWrite()) {
                // f dir cannot write
                throw new Exception("cannot write to directory " + logPath);
            }
	} catch (SecurityException e) {
            throw new Exception("access to log directory " +
                                logPath + " is denied");
	}
    }

    /**
     * API to set the buffer size
     */
    public static void setBufferSize(int size) {
        sBufSize = size;
    }

    /**
     * Log the performance message into the buffer before flush. 
     */
    protected static synchronized void log(String msg) {      
        sBuffer.append(getECID() + ADFPerfConstants.sLogSep + msg + "\n");
        ++sCounter;

        // check the buffer size
        if (sCounter >= sBufSize) {
            flushLog();
        }
    }

    
    /**
     * push the buffer to the <code>oracle.adf.perf</code> logger.
     */
    public static synchronized void flushLog() {
        // The full buffer goes to a separate thread; a new buffer replaces it so later log calls
        // do not append to the one being written.
        DumpPerfLogthread logThread = 
            new DumpPerfLogthread(sBuffer, sLog, sLevel);
        new Thread(logThread, "flushLog").start();
        sCounter = 0;
        sBuffer = null;
        sBuffer = new StringBuffer();
    }

    /**
     * Get the ecid of the current execution thread.
     */
    private static String getECID() {
        // The ExecutionContext of the calling thread is fetched on each call.
        return ((ExecutionContext)ExecutionContext.get()).getECIDasString();
    }
    
    /**
     * @param sVal String from which to parse and return an int;
     * Integer.MAX_VALUE if it is null
     */
    private static int getSize(String sVal) {
        if (sVal ==  null) {
            return Integer.MAX_VALUE;
        }
        return Integer.parseInt(sVal);
    }
}
