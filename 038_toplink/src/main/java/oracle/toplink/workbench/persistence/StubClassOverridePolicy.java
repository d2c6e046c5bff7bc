/*
 * Writes a row whose stub element reads as true as a new row holding only its name and that stub
 * value.
 */
package oracle.toplink.workbench.persistence;

import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.sessions.Session;
import oracle.toplink.xml.XMLFileAccessor;

/**
 * Writes a stub class (one known by name only) as its name and the stub
 * marker alone.
 */
public class StubClassOverridePolicy
	extends MWAccessorOverridePolicy
{
	private final String stubElementName;

	public StubClassOverridePolicy(XMLFileAccessor parentAccessor, Session miniSession, String rootElementName, String stubElementName) {
		super(parentAccessor, miniSession, rootElementName);
		this.stubElementName = stubElementName;
	}

	/**
	 * Only the text "true", in any letter case, counts; a missing element or any other text leaves
	 * the row to the next policy or to a normal write.
	 */
	protected boolean overrides(DatabaseRow row) {
		Object stub = row.get(this.stubElementName);
		return stub != null && Boolean.valueOf(stub.toString()).booleanValue();
	}

	public DatabaseRow rowToWrite(DatabaseRow row) {
		DatabaseRow stubRow = new DatabaseRow();
		stubRow.put("name", row.get("name"));
		stubRow.put(this.stubElementName, row.get(this.stubElementName));
		return stubRow;
	}
}
