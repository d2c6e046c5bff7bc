// Stand-in for the mapping runtime's unit of work change set (oracle.toplink.internal.sessions.UnitOfWorkChangeSet).
package oracle.toplink.internal.sessions;

import java.util.Collection;
import java.util.Map;

/**
 * The documents a commit writes (root element and key -> row) and the ones it
 * deletes.
 */
public class UnitOfWorkChangeSet implements java.io.Serializable
{
	/** "rootElementName/key" -> Object[] {rootElementName, key, row} */
	private final Map documents;
	/** Object[] {rootElementName, key} */
	private final Collection deletedDocuments;

	public UnitOfWorkChangeSet(Map documents, Collection deletedDocuments)
	{
		this.documents = documents;
		this.deletedDocuments = deletedDocuments;
	}

	public Map getDocuments()
	{
		return this.documents;
	}

	public Collection getDeletedDocuments()
	{
		return this.deletedDocuments;
	}
}
