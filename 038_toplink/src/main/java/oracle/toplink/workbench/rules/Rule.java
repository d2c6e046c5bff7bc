package oracle.toplink.workbench.rules;

import java.lang.reflect.Method;

/**
 * <p>
 * <b>Purpose</b>:To define a business rule for the model objects.
 * <p>
 * <b>Description</b>: A rule usually has a severity, description, enabled flag,
 * and id.
 */

public class Rule {

	/**
	 * Severity is compared for equality with ERROR, WARNING and HINT. Any other value answers
	 * false to isError, isWarning and isHint.
	 */
	private int severity;
	private String description;
	private static final int ERROR = 10;
	private static final int WARNING = 5;
	private static final int HINT = 1;
	private boolean enabled;
	private String id;
	private java.lang.reflect.Method testMethod;
	private java.lang.reflect.Method messageMethod;
	private java.lang.reflect.Method actionMethod;
	private oracle.toplink.workbench.rules.RuleSuite parent;

	/**
	 * Create a rule with the given parent suite and id.
	 */
	public Rule(RuleSuite parent, String id) {
		super();
		// Defaults are set before the parent and id. A subclass override of initialize therefore
		// runs while getParent() and getId() are still null.
		initialize();
		setParent(parent);
		setId(id);

	}

	/**
	 * Perform the action if the rule is enabled and applicable.
	 */
	public boolean executeIfApplicable() {

		// The action runs only when the rule is enabled and its test fails.
		boolean isApplicable = (isEnabled() && isApplicable());
		if (isApplicable)
			performAction();

		return isApplicable;
	}

	/**
	 * Return the actionMethod.
	 */
	protected java.lang.reflect.Method getActionMethod() {
		return actionMethod;
	}

	/**
	 * Return the description to the rule.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Return the Id of the rule.
	 */
	protected String getId() {
		return id;
	}

	/**
	 * Get the method producing the message shown to the user on violation of the rule
	 */
	protected java.lang.reflect.Method getMessageMethod() {
		return messageMethod;
	}

	/**
	 * Return the parent
	 */
	protected oracle.toplink.workbench.rules.RuleSuite getParent() {
		return parent;
	}

	/**
	 * Return the severity of the rule.
	 */
	public int getSeverity() {
		return severity;
	}

	/**
	 * Get method for User check of the violation of the rule
	 */
	protected java.lang.reflect.Method getTestMethod() {
		return testMethod;
	}

	/**
	 * To check whether a GUI exists for a non-compliant rule
	 */
	public boolean hasGUI() {
		// Always false; setHasGUI stores nothing.
		return false;
	}

	/**
	 * Initialize the rule with default settings
	 */
	protected void initialize() {
		setDescription(""); //$NON-NLS-1$
		setEnabled(true);
		setSeverity(ERROR);
		setHasGUI(false);
	}

	/**
	 * To find the rule is applicable or not
	 */
	public boolean isApplicable() {
		// No test method means the rule applies whenever it is enabled
		if (getTestMethod() == null) {
			// With no test method the rule counts as violated whenever it is enabled.
			return isEnabled();
		}
		// Starts as FALSE, so a test that throws or returns a non-Boolean leaves the rule
		// applicable.
		Boolean testPassed = Boolean.FALSE;
		try {
			testPassed = (Boolean) getTestMethod().invoke(getParent());
		} catch (Exception e) {
		}

		// Applicable means violated: a test returning true makes the rule inapplicable.
		return !testPassed.booleanValue();
	}

	/**
	 * To check whether the rule is enabled or not
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * To check whether the rule has error severity
	 */
	public boolean isError() {
		return (getSeverity() == ERROR);
	}

	/**
	 * To check whether the rule has hint severity
	 */
	public boolean isHint() {
		return (getSeverity() == HINT);
	}

	/**
	 * To check whether the rule has warning severity
	 */
	public boolean isWarning() {
		return (getSeverity() == WARNING);
	}

	/**
	 * Message returns the multiline message describing reason (the Rule) the
	 * rule is violated.
	 */
	public String message() {
		if (getMessageMethod() == null) {
			return ""; //$NON-NLS-1$
		}
		try {
			// Invoked with no arguments on the parent suite. Any failure, including a throwing
			// message method, yields an empty string.
			return (String) getMessageMethod().invoke(getParent());
		} catch (Exception e) {
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * To perform the action method
	 */
	public void performAction() {

		if (getActionMethod() == null)
			return;

		try {
			// Failures are printed and swallowed, never passed to the caller.
			getActionMethod().invoke(getParent());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Configure this instance with knowledge of an action method. The action
	 * method is expected to implement the action to be taken for this rule
	 * @see #setTestMethod
	 * @see #setMessageMethod
	 */
	protected void setActionMethod(java.lang.reflect.Method newActionMethod) {
		actionMethod = newActionMethod;
	}

	/**
	 * Set a descriptive string about the rule
	 */
	protected void setDescription(String newDescription) {
		description = newDescription;
	}

	/**
	 * Set whether the rule is enabled or not
	 */
	protected void setEnabled(boolean newEnabled) {
		enabled = newEnabled;
	}

	public void setHasGUI(boolean hasGUI) {
	}

	/**
	 * To set the ID for the rule
	 */
	protected void setId(String newId) {
		id = newId;
	}

	/**
	 * Configure this instance with knowledge of a message method that
	 * describes the result of the execution of the test method.
	 * @see #setTestMethod
	 */
	protected void setMessageMethod(java.lang.reflect.Method newMessageMethod) {
		messageMethod = newMessageMethod;
	}

	/**
	 * Set the parent for the rule.
	 */
	protected void setParent(
		oracle.toplink.workbench.rules.RuleSuite newParent) {
		parent = newParent;
	}

	/**
	 * Set the severity to the rule
	 */
	protected void setSeverity(int newSeverity) {
		severity = newSeverity;
	}

	/**
	 * Configure this instance with knowledge of a test method that implements
	 * the test for this rule. The test method is expected to return <b>true </b>
	 * if the rule is satisfied, and <b>false </b> if the rule is violated.
	 * @see #setActionMethod
	 * @see #setMessageMethod
	 **/
	protected void setTestMethod(java.lang.reflect.Method newTestMethod) {
		testMethod = newTestMethod;
	}


}
