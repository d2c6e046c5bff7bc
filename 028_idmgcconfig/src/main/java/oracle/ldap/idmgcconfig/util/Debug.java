package oracle.ldap.idmgcconfig.util;

import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Debug class to emit Trace messages to a File or to StdOut
 *
 */
public class Debug
{
   /**
    * Only log() checks this level; logAlways() writes at any level.
    */
   private static int mDebugLevel = 0;
   private static PrintStream pOut = null;

   /**
    * Initializes the Debug configuration - opens the output
    * stream according to the level set in the passed parameter.
    *
    * @param filename Name of file for additional debug output
    *
    * @param level Level of debug output
    *
    */
   public static boolean init(String filename, int level)
   {
      // Only the first call opens a stream, and later calls keep both the stream and the level
      // unchanged.
      if (pOut == null)
      {
         try
         {
            // The file is opened in append mode, so earlier runs stay in the log.
            pOut = new PrintStream(new FileOutputStream(filename, true));
            mDebugLevel = level;
         }
         catch (Exception e)
         {
            System.out.println("Debug: Error in Opening Log file : "
                                  + filename);
            // The fallback to standard output leaves the level unset, so at level 0 log() stays
            // silent.
            pOut = System.out;
            return (false);
         }
      }
      return (true);
   }

   /**
    * Emits Trace character when the Debug output is configured for it
    *
    * @param ch The character to be output
    */
   public static void log(char ch)
   {
      if (mDebugLevel > 0) pOut.print(ch);
   }

   /**
    * Emits Trace message when the Debug output is configured for it
    *
    * @param message The string message to be output
    */
   public static void log(String message)
   {
      if (mDebugLevel > 0)
      {
         pOut.println(message);
         pOut.flush();
      }
   }

   /**
    * Emits Trace message to the log file
    *
    * @param message The string message to be output to file
    */

   public static void logAlways(String message)
   {
      // This needs init() to have been called first, because pOut is null until then.
      pOut.println(message);
      pOut.flush();
   }

   /**
    * Ends the Debug output - closes the output stream
    *
    */
   public static void end()
   {
      if (pOut != null)
         pOut.close();
   }
   
   /**
    * get the log file handle
    *
    */
   public static PrintStream getStream()
   {
     // This is null before init() is called.
     return pOut;
   }
}
