package oracle.toplink.utility;

/**
 * INTERNAL:
 * Assertion is a handy class for validating method arguments.
 */
public final class Assertion {
    /**
     * Created eagerly. Every static ASSERT goes through this one instance, so enabling assertions
     * or setting a handler via getAssertion() affects all callers.
     */
    private static final Assertion INSTANCE = new Assertion();

    /**
     * Starts false, so every ASSERT overload does nothing until setAssertionEnabled(true) is
     * called.
     */
    private boolean assertionEnabled;
    private ErrorHandler errorHandler;

    private Assertion() {
        super();
    }

    /**
     * INTERNAL:
     * Raise an assertion error with the given message if assertions are enabled.
     */
    public static void ASSERT(String message) {
        if (INSTANCE.assertionEnabled) {
            INSTANCE.handleAssertion(null, message);
        }
    }
    /**
     * INTERNAL:
     * Raise an assertion error if the boolean value passed in is true.
     * Otherwise, do nothing.
     */
    public static void ASSERT(String message, boolean assertValue) {
        if (assertValue) {
            if (INSTANCE.assertionEnabled) {
                INSTANCE.handleAssertion(null, message);
            }
        }
    }
    /**
     * INTERNAL:
     * Raise an assertion error if the object passed in is null.  Otherwise, do nothing.
     */
    public static void ASSERT(String message, Object object) {
        // Only a null object raises; any non-null value passes.
        if (INSTANCE.assertionEnabled) {
            if (object == null) {
                INSTANCE.handleAssertion(null, message);
            }
        }
    }
    /**
     * INTERNAL:
     * Raise an assertion error for the passed in Throwable if assertions are enabled.
     */
    public static void ASSERT(Throwable throwable) {
        if (INSTANCE.assertionEnabled) {
            INSTANCE.handleAssertion(throwable, null);
        }
    }
    /**
     * INTERNAL:
     * Raise an assertion error for the passed in Throwable and message if
     * assertions are enabled.
     */
    public static void ASSERT(Throwable t, String message) {
        if (INSTANCE.assertionEnabled) {
            INSTANCE.handleAssertion(t, message);
        }
    }
    /**
     * INTERNAL:
     * Return the singleton Assertion instance
     */
    public static Assertion getAssertion() {
        return INSTANCE;
    }
    /**
     * INTERNAL:
     * Answer the Assertion's ErrorHandler. Default setting is null.
     */
    public ErrorHandler getErrorHandler() {
        return this.errorHandler;
    }
    /**
     * INTERNAL:
     * Common code for raising assertion errors. If an ErrorHandler is defined
     * use it to handle the assertion error. Otherwise use the default
     * implementation of printing data to System.err.
     */
    private void handleAssertion(Throwable t, String message) {
        // A handler, when set, replaces the System.err output entirely and always receives fatal =
        // false.
        if (this.errorHandler != null) {
            this.errorHandler.showError(t, message, false);
        } else {
            // Message and stack trace are printed independently. ASSERT(Throwable) yields just the
            // trace and ASSERT(String) just the message.
            if (!StringUtility.isEmptyString(message)) {
                System.err.println(message);
            }
            if (t != null) {
                t.printStackTrace();
            }
        }
    }
    /**
     * INTERNAL:
     * Answer whether assertions will be handled.
     *
     * The purpose of having a flag to disable the assertion handling is the
     * case in which an Exception is thrown as the result of a false assertion
     * and the catch block of the calling method is executed. For example,
     * parsing a String to determine if it represents a number. An
     * NumberFormatException will be raised and if the assertion handling is not
     * disabled, this Exception will be noted, only for the "calling" code to
     * absorb it.
     */
    public boolean isAssertionEnabled() {
        return this.assertionEnabled;
    }
    /**
     * INTERNAL:
     * Set assertion handling to either be enabled or disabled.
     */
    public void setAssertionEnabled(boolean assertionEnabled) {
        this.assertionEnabled = assertionEnabled;
    }
    /**
     * INTERNAL:
     * Set an ErrorHandler to be used to report assertion errors.
     */
    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }



}
