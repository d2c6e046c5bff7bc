package oracle.toplink.tsceditor.exception;

import java.util.Collection;

/**
 * A WorkbenchException subtype for password encryption failures, so a handler can catch them apart
 * from other workbench errors. It adds no fields or behaviour of its own. Every constructor hands
 * its arguments unchanged to the WorkbenchException constructor with the same parameter list, so
 * id, severity, argument and cause handling are all decided there. Severity arguments are meant to
 * be the ApplicationException constants, UNKNOWN (0) to WARNING (4).
 */
public class PasswordEncryptionException extends WorkbenchException {

  /** Construct a new password encryption exception. */
  public PasswordEncryptionException() {
  }

  /** Construct a new password encryption exception.
   * @param causes The collection of causes.
   */
  public PasswordEncryptionException( final Collection causes) {
     // The collection is passed up as given; this class keeps no reference to it.
     super( causes);
  }

  /** Construct a new password encryption exception.
   * @param causes The collection of causes.
   * @param exceptionId The exception id.
   * @param severity The severity of the exception, one of <code>UNKNOWN/MINOR/MEDIUM/SEVERE/WARNING</code>.
   */
  public PasswordEncryptionException( final Collection causes, final int exceptionId, final int severity) {     super( causes, exceptionId, severity);  }

  /** Construct a new password encryption exception.
   * @param causes The collection of causes.
   * @param exceptionId The exception id.
   * @param severity The severity of the exception, one of <code>UNKNOWN/MINOR/MEDIUM/SEVERE/WARNING</code>.
   * @param argument A single argument that will be filled in the resource bundle.
   */
  public PasswordEncryptionException( final Collection causes, final int exceptionId, final int severity, final Object argument) {     super( causes, exceptionId, severity, argument);  }

  /** Construct a new password encryption exception.
   * @param causes The collection of causes.
   * @param exceptionId The exception id.
   * @param severity The severity of the exception, one of <code>UNKNOWN/MINOR/MEDIUM/SEVERE/WARNING</code>.
   * @param arguments The array of arguments to fill in the resource bundle.
   */
  public PasswordEncryptionException( final Collection causes, final int exceptionId, final int severity, final Object[] arguments) {     super( causes, exceptionId, severity, arguments);  }

  /** Construct a new password encryption exception.
   * @param exceptionId The exception id.
   * @param severity The severity of the exception, one of <code>UNKNOWN/MINOR/MEDIUM/SEVERE/WARNING</code>.
   */
  public PasswordEncryptionException( final int exceptionId, final int severity) {     super( exceptionId, severity);  }

  /** Construct a new password encryption exception.
   * @param exceptionId The exception id.
   * @param severity The severity of the exception, one of <code>UNKNOWN/MINOR/MEDIUM/SEVERE/WARNING</code>.
   * @param argument A single argument that will be filled in the resource bundle.
   */
  public PasswordEncryptionException( final int exceptionId, final int severity, final Object argument) {     super( exceptionId, severity, argument);  }

  /** Construct a new password encryption exception.
   * @param exceptionId The exception id.
   * @param severity The severity of the exception, one of <code>UNKNOWN/MINOR/MEDIUM/SEVERE/WARNING</code>.
   * @param arguments The array of arguments to fill in the resource bundle.
   */
  public PasswordEncryptionException( final int exceptionId, final int severity, final Object[] arguments) {     super( exceptionId, severity, arguments);  }

  /** Construct a new password encryption exception.
   * @param message The internal exception description.
   */
  public PasswordEncryptionException( final String message) {
     // Only a description is supplied here, with no exception id or severity; whatever
     // WorkbenchException does for those applies.
     super( message);
  }

  /** Construct a new password encryption exception.
   * @param message The internal exception description.
   * @param exceptionId The exception id.
   * @param severity The severity of the exception, one of <code>UNKNOWN/MINOR/MEDIUM/SEVERE/WARNING</code>.
   */
  public PasswordEncryptionException( final String message, final int exceptionId, final int severity) {     super( message, exceptionId, severity);  }

  /** Construct a new password encryption exception.
   * @param message The internal exception description.
   * @param internalThrowable The internal throwable that generated the exception.
   */
  public PasswordEncryptionException( final String message, final Throwable internalThrowable) {     super( message, internalThrowable);  }

  /** Construct a new password encryption exception.
   * @param internalThrowable The internal throwable.
   */
  public PasswordEncryptionException( final Throwable internalThrowable) {
     // The lower-level failure is passed up so it travels with this exception instead of being
     // dropped.
     super( internalThrowable);
  }

  /** Construct a new password encryption exception.
   * @param internalThrowable The internal throwable.
   * @param exceptionId The exception id.
   * @param severity The severity of the exception, one of <code>UNKNOWN/MINOR/MEDIUM/SEVERE/WARNING</code>.
   */
  public PasswordEncryptionException( final Throwable internalThrowable, final int exceptionId, final int severity) {     super( internalThrowable, exceptionId, severity);  }

  /** Construct a new password encryption exception.
   * @param internalThrowable The internal throwable.
   * @param exceptionId The exception id.
   * @param severity The severity of the exception, one of <code>UNKNOWN/MINOR/MEDIUM/SEVERE/WARNING</code>.
   * @param argument A single argument that will be filled in the resource bundle.
   */
  public PasswordEncryptionException( final Throwable internalThrowable, final int exceptionId, final int severity, final Object argument) {     super( internalThrowable, exceptionId, severity, argument);  }

  /** Construct a new password encryption exception.
   * @param internalThrowable The internal throwable that generated the exception.
   * @param exceptionId The exception id.
   * @param severity The severity of the exception, one of <code>UNKNOWN/MINOR/MEDIUM/SEVERE/WARNING</code>.
   * @param arguments The array of arguments to fill in the resource bundle.
   */
  public PasswordEncryptionException( final Throwable internalThrowable, final int exceptionId, final int severity, final Object[] arguments) {     super( internalThrowable, exceptionId, severity, arguments);  }
}
