/*
 * Workbench exception for persistence operations; every constructor passes its arguments straight
 * to WorkbenchException. The overloads combine an optional cause (one Throwable or a Collection of
 * causes), an exception id with a severity, and no argument, one argument or an array of arguments
 * for the message.
 */
package oracle.toplink.tsceditor.persistence;

import java.util.Collection;

import oracle.toplink.tsceditor.exception.WorkbenchException;

public class PersistenceException extends WorkbenchException {

/**
 * Relies entirely on WorkbenchException's no-argument constructor.
 */
public PersistenceException() {
}

public PersistenceException(Throwable internalException) {
	super (internalException);
}

public PersistenceException(Collection causes) {
	super (causes);
}

public PersistenceException(Collection causes, int exceptionId, int exceptionSeverity) {
	super (causes, exceptionId, exceptionSeverity);
}

public PersistenceException(Collection causes, int exceptionId, int exceptionSeverity, Object anArgument) {
	super (causes, exceptionId, exceptionSeverity, anArgument);
}

public PersistenceException(Collection causes, int exceptionId, int exceptionSeverity, Object[] arguments) {
	super (causes, exceptionId, exceptionSeverity, arguments);
}

/**
 * Forms without any cause carry only the id, the severity and optional message arguments.
 */
public PersistenceException(int exceptionId, int exceptionSeverity) {
	super (exceptionId, exceptionSeverity);
}

public PersistenceException(int exceptionId, int exceptionSeverity, Object anArgument) {
	super (exceptionId, exceptionSeverity, anArgument);
}

public PersistenceException(int exceptionId, int exceptionSeverity, Object[] arguments) {
	super (exceptionId, exceptionSeverity, arguments);
}

public PersistenceException(Throwable internalException, int exceptionId, int exceptionSeverity) {
	super (internalException, exceptionId, exceptionSeverity);
}

public PersistenceException(Throwable internalException, int exceptionId, int exceptionSeverity, Object anArgument) {
	super (internalException, exceptionId, exceptionSeverity, anArgument);
}

public PersistenceException(Throwable internalException, int exceptionId, int exceptionSeverity, Object[] arguments) {
	super (internalException, exceptionId, exceptionSeverity, arguments);
}

/**
 * This is the only overload that takes a message string directly, paired with its cause.
 */
public PersistenceException(String errorMessage, Throwable internalThrowable) {
	super(errorMessage, internalThrowable);
}
}
