/*
 * Supplies the default strings for the generated test client: three explanatory comments placed in
 * its main method, the file-name suffix and the default session name. The table is built in the
 * constructor and handed to ListResourceBundle through getContents.
 */
package oracle.toplink.addin.deployment;

import java.util.ListResourceBundle;

public final class AddinDeploymentResourceBundle extends ListResourceBundle {

	private Object[][] contents;
	
	/**
	 * Must run before any lookup, because ListResourceBundle reads its table through getContents
	 * and would get null otherwise.
	 */
	void init() {
		contents = new Object[][] {
			{
				"firstComment", "To use sessions.xml as defined above, comment out the following four lines of code."
			}, {
				"secondComment", "To use sessions.xml uncomment the following three lines of code, fill in the appropriate resource locations and add sessions.xml to the classpath."
			}, {
				"thirdComment", "If a Session defined in the sessions.xml is being used, uncomment the following code to logout and destroy the Session"
			}, {
				"client", "Client"
			}, {
				"session.name", "default"
			}
		};
	}
	
	public Object[][] getContents() {
		return contents;
	}
	
	public AddinDeploymentResourceBundle() {
		super();
		init();
	}

}
