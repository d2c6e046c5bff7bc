package oracle.toplink.uitools.help;

/**
 * Holds the help invoker that opens the online help of a component, and the topic to open when
 * a component names none. The host (the IDE add-in) installs both.
 */
public final class HelpManager
{
	private static HelpManager INSTANCE;

	private HelpInvoker helpInvoker;
	private String defaultTopicID;

	private HelpManager() {
		super();
	}

	public static synchronized HelpManager getManager() {
		if (INSTANCE == null) {
			INSTANCE = new HelpManager();
		}
		return INSTANCE;
	}

	public void setHelpInvoker(HelpInvoker helpInvoker) {
		this.helpInvoker = helpInvoker;
	}

	public void setDefaultTopicID(String defaultTopicID) {
		this.defaultTopicID = defaultTopicID;
	}
}
