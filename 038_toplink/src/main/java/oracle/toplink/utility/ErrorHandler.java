package oracle.toplink.utility;

import java.util.Collection;

/**
 * INTERNAL:
 * Judged to be a more general statement than the word "Error" or "Exception".
 * Methods are defined for a single Exception and a Collection of Exceptions.
 */
public interface ErrorHandler {
    /**
     * INTERNAL:
     * Handle the error indicated by the passed in Exception. Use the String
     * message as additional context as to what occurred resulting in the
     * Exception being raised. The concept of "fatal" applies only to the
     * handling of the Exception and does not indicate whether processing can
     * continue subsequent to this method returning. The interpretation is left
     * up to the given implementation.
     */
    public void showError(Throwable error, String message, boolean fatal);
    /**
     * INTERNAL:
     * Handle the errors indicated by the passed in Collection. Use the String
     * message as additional context as to what occurred resulting in the
     * Exception being raised. The concept of "fatal" applies only to the
     * handling of the Exception and does not indicate whether processing can
     * continue subsequent to this method returning. The interpretation is left
     * up to the given implementation.
     */
    public void showErrors(Collection errors, String message, boolean fatal);
}
