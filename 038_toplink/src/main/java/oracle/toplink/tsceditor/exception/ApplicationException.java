package oracle.toplink.tsceditor.exception;

import java.util.Collection;

/** <p> The interface which is used by the application to discriminate between
  * errors and warnings.
  */
public interface ApplicationException {

   /** Indicates that the severity of the exception is unknown. */
   public static final int UNKNOWN  = 0;

   /** Indicates that the severity of the exception is minor. */
   public static final int MINOR    = 1;

   /** Indicates that the severity of the exception is medium. */
   public static final int MEDIUM   = 2;

   /** Indicates that the severity of the exception is serious. */
   public static final int SEVERE   = 3;

   /** Indicates that this is a warning. */
   public static final int WARNING  = 4;

   /** Return the causes of the exception. */
   public Collection getCauses();

   /** Return the date at which the exception was thrown. */
   public String getDate();

   /** Return the cause of the exception. */
   public Throwable getCause();

   /** Return the severity of the exception. */
   public int getSeverity();
}
