/*
 * Carries a workbench failure as an unchecked exception, so callers need not declare it. Each
 * public constructor fills the parts it does not take with null, -1 (no id) or UNKNOWN severity
 * and hands off to the private constructor, which stores them and records when the exception was
 * made. getMessage then picks, in order, the given text, the bundle text for the id with its
 * arguments, or the cause's message.
 */
package oracle.toplink.tsceditor.exception;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

import oracle.toplink.tsceditor.exception.i18n.ExceptionResourceBundle;

/**
 * The workbench's unchecked exception.
 * Its message is the one given, or else the message of its id in the
 * exception bundles, filled with its arguments. It remembers when it was
 * made, how severe it is and the exceptions that caused it.
 */
public class RuntimeWorkbenchException extends RuntimeException implements ApplicationException {
  private final String message;
  private final Collection causes;
  private final int exceptionId;
  private final int severity;
  private final Object[] arguments;
  private final String date;

  public RuntimeWorkbenchException() {
     this(null, null, null, -1, UNKNOWN, null);
  }

  public RuntimeWorkbenchException(final Collection causes) {
     this(null, null, causes, -1, UNKNOWN, null);
  }

  public RuntimeWorkbenchException(final Collection causes, final int exceptionId, final int severity) {
     this(null, null, causes, exceptionId, severity, null);
  }

  /**
   * A single argument is wrapped in a one-element array even when it is null, so getMessage takes
   * the argument-filling lookup: id 7 with argument "x" gives arguments {"x"}.
   */
  public RuntimeWorkbenchException(final Collection causes, final int exceptionId, final int severity, final Object argument) {
     this(null, null, causes, exceptionId, severity, new Object[] {argument});
  }

  public RuntimeWorkbenchException(final Collection causes, final int exceptionId, final int severity, final Object[] arguments) {
     this(null, null, causes, exceptionId, severity, arguments);
  }

  public RuntimeWorkbenchException(final int exceptionId, final int severity) {
     this(null, null, null, exceptionId, severity, null);
  }

  public RuntimeWorkbenchException(final int exceptionId, final int severity, final Object argument) {
     this(null, null, null, exceptionId, severity, new Object[] {argument});
  }

  public RuntimeWorkbenchException(final int exceptionId, final int severity, final Object[] arguments) {
     this(null, null, null, exceptionId, severity, arguments);
  }

  public RuntimeWorkbenchException(final String message) {
     this(message, null, null, -1, UNKNOWN, null);
  }

  public RuntimeWorkbenchException(final String message, final int exceptionId, final int severity) {
     this(message, null, null, exceptionId, severity, null);
  }

  public RuntimeWorkbenchException(final String message, final Throwable internalThrowable) {
     this(message, internalThrowable, null, -1, UNKNOWN, null);
  }

  public RuntimeWorkbenchException(final Throwable internalThrowable) {
     this(null, internalThrowable, null, -1, UNKNOWN, null);
  }

  public RuntimeWorkbenchException(final Throwable internalThrowable, final int exceptionId, final int severity) {
     this(null, internalThrowable, null, exceptionId, severity, null);
  }

  public RuntimeWorkbenchException(final Throwable internalThrowable, final int exceptionId, final int severity, final Object argument) {
     this(null, internalThrowable, null, exceptionId, severity, new Object[] {argument});
  }

  public RuntimeWorkbenchException(final Throwable internalThrowable, final int exceptionId, final int severity, final Object[] arguments) {
     this(null, internalThrowable, null, exceptionId, severity, arguments);
  }

  private RuntimeWorkbenchException(String message, Throwable internalThrowable, Collection causes, int exceptionId, int severity, Object[] arguments) {
     // Throwable treats even a null cause passed here as set, so a later initCause on this
     // exception throws IllegalStateException instead of adding a cause.
     super(internalThrowable);
     this.message = message;
     // The given causes are copied into a new list, so later changes to the caller's collection do
     // not show here; with none, the shared empty list is kept and getCauses returns it.
     this.causes = (causes == null) ? Collections.EMPTY_LIST : new ArrayList(causes);
     this.exceptionId = exceptionId;
     this.severity = severity;
     this.arguments = arguments;
     // The time is formatted once, in the default locale's date-time style, when the exception is
     // built, not when it is thrown or shown.
     this.date = DateFormat.getDateTimeInstance().format(new Date());
  }

  /**
   * The exceptions that caused this one, besides its cause.
   */
  public Collection getCauses() {
     return this.causes;
  }

  public String getDate() {
     return this.date;
  }

  /**
   * The message given, or the message of the id filled with the arguments,
   * or the cause's message.
   */
  public String getMessage() {
     if (this.message != null) {
        return this.message;
     }
     // -1 means no id; any other id is looked up, and a null text from the bundle falls through to
     // the cause.
     if (this.exceptionId != -1) {
        String text = (this.arguments == null) ?
           ExceptionResourceBundle.getMessage(this.exceptionId) :
           ExceptionResourceBundle.getMessage(this.exceptionId, this.arguments);
        if (text != null) {
           return text;
        }
     }
     // Throwable's toString and getLocalizedMessage go through this method, so they show this
     // text; with no message, no text for the id and no cause, the result is null.
     return (getCause() == null) ? null : getCause().getMessage();
  }

  public int getSeverity() {
     return this.severity;
  }
}
