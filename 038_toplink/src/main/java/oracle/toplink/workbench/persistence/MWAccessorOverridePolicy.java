package oracle.toplink.workbench.persistence;

import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.sessions.Session;
import oracle.toplink.xml.XMLFileAccessor;

/**
 * Changes how the workbench's accessor writes some documents of one root
 * element: a policy may keep a document from being written, or write less of
 * it.
 */
public abstract class MWAccessorOverridePolicy
{
	private final XMLFileAccessor parentAccessor;
	private final Session miniSession;
	private final String rootElementName;

	protected MWAccessorOverridePolicy(XMLFileAccessor parentAccessor, Session miniSession, String rootElementName) {
		super();
		this.parentAccessor = parentAccessor;
		this.miniSession = miniSession;
		this.rootElementName = rootElementName;
	}

	public XMLFileAccessor getParentAccessor() {
		return this.parentAccessor;
	}

	public Session getMiniSession() {
		return this.miniSession;
	}

	public String getRootElementName() {
		return this.rootElementName;
	}

	/** Whether the policy handles the row of the root element. */
	public boolean overrides(String rootElementName, DatabaseRow row) {
		return this.rootElementName.equals(rootElementName) && this.overrides(row);
	}

	protected abstract boolean overrides(DatabaseRow row);

	/** The row to write in place of the row handled (null: write nothing). */
	public abstract DatabaseRow rowToWrite(DatabaseRow row);
}
