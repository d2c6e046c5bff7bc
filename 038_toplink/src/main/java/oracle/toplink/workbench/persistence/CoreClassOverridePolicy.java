package oracle.toplink.workbench.persistence;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.sessions.Session;
import oracle.toplink.xml.XMLFileAccessor;

/**
 * Keeps the core classes (the JDK's and the primitives) out of the project:
 * their documents are not written; the classes are read from the class path
 * again when the project asks for them.
 */
public class CoreClassOverridePolicy
	extends MWAccessorOverridePolicy
{
	private final Set overrideClassNames = new HashSet();
	private final Set fullyPopulatedClassNames = new HashSet();

	public CoreClassOverridePolicy(XMLFileAccessor parentAccessor, Session miniSession, String rootElementName) {
		super(parentAccessor, miniSession, rootElementName);
	}

	public void addOverrideClassNames(Collection classNames) {
		this.overrideClassNames.addAll(classNames);
	}

	/** The core classes whose members are read from the class path, not kept as stubs. */
	public void addFullyPopulatedClassNames(Collection classNames) {
		this.fullyPopulatedClassNames.addAll(classNames);
	}

	public boolean isFullyPopulated(String className) {
		return this.fullyPopulatedClassNames.contains(className);
	}

	protected boolean overrides(DatabaseRow row) {
		return this.overrideClassNames.contains(row.get("name"));
	}

	public DatabaseRow rowToWrite(DatabaseRow row) {
		return null;
	}
}
