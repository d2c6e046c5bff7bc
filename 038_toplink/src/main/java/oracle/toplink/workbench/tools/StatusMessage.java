package oracle.toplink.workbench.tools;

/**
 * Status message indicating a severity (encoded as an int) and
 * a text string describing progress or status.
 * Low numbers mean high urgency, high numbers mean low urgency.
 */
public class StatusMessage implements Comparable {

	private String text;
	public String getMessageText() {
		return this.text;
	}

	private int severity;
	public int getSeverity() {
		return this.severity;
	}

	/**
	 * This only compares the severity, not the text.
	 */
	public int compareTo(Object anObject) {
		// Only severity is compared. An argument that is not an instance of this runtime class
		// compares as 0.
		if (this.getClass().isInstance(anObject)) {
			StatusMessage status = (StatusMessage) anObject;
			if (this.getSeverity() < status.getSeverity()) {
				return -1;
			}
			if (this.getSeverity() > status.getSeverity()) {
				return 1;
			}
		}
		return 0;
	}

	public StatusMessage(int severity, String messageString) {
		this.setSeverityAndMessage(severity, messageString);
	}

	public static StatusMessage highPriorityMessage(String messageString) {
		return new StatusMessage(highSeverity(), messageString);
	}
	
	/**
	 * A lower number means more urgent: high is 1, medium is 3 and low is 5, so urgent messages
	 * sort first.
	 */
	public static int highSeverity() {
		return 1;
	}

	public static StatusMessage lowPriorityMessage(String messageString) {
		return new StatusMessage(lowSeverity(), messageString);
	}
	
	public static int lowSeverity() {
		return 5;
	}

	public static StatusMessage mediumPriorityMessage(String messageString) {
		return new StatusMessage(mediumSeverity(), messageString);
	}
	
	public static int mediumSeverity() {
		return 3;
	}

	public void setSeverityAndMessage(int severity, String messageString) {
		this.severity = severity;
		this.text = messageString;
	}
}
