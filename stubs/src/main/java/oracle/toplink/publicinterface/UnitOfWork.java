// Stand-in for the mapping runtime's unit of work (oracle.toplink.publicinterface.UnitOfWork).
package oracle.toplink.publicinterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.toplink.internal.databaseaccess.Accessor;
import oracle.toplink.internal.helper.IdentityHashtable;
import oracle.toplink.internal.sessions.UnitOfWorkChangeSet;
import oracle.toplink.xml.XMLFileAccessor;

/**
 * Tracks the objects registered with it. A commit writes the document of each
 * registered object and of every object it references whose text changed,
 * and deletes the documents of objects the last commit (or read) had but that
 * are no longer referenced. The registered objects are edited in place.
 */
public class UnitOfWork extends Session implements oracle.toplink.sessions.UnitOfWork
{
	private final Session parent;
	private final Collection registeredObjects = new ArrayList();
	/** "rootElementName/key" -> Object[] {rootElementName, key} of the documents last committed or read */
	private final Map knownDocuments = new java.util.LinkedHashMap();
	private boolean shouldPerformDeletesFirst;
	private IdentityHashtable objectsDeletedDuringCommit = new IdentityHashtable();

	public UnitOfWork(Session parent)
	{
		super(parent.getProject());
		this.parent = parent;
		this.identityMap = parent.identityMap;
	}

	public Session getParent()
	{
		return this.parent;
	}

	public Accessor getAccessor()
	{
		return this.parent.getAccessor();
	}

	public Object registerObject(Object object)
	{
		this.registeredObjects.add(object);
		for (Iterator stream = this.collectRows(this.registeredObjects).entrySet().iterator(); stream.hasNext(); ) {
			Map.Entry entry = (Map.Entry) stream.next();
			Object[] document = (Object[]) entry.getValue();
			if ( ! this.getXMLAccessor().rowDiffers((String) document[0], (String) document[1], (DatabaseRow) document[2])) {
				this.knownDocuments.put(entry.getKey(), new Object[] {document[0], document[1]});
			}
		}
		return object;
	}

	public void setShouldPerformDeletesFirst(boolean value)
	{
		this.shouldPerformDeletesFirst = value;
	}

	public void setObjectsDeletedDuringCommit(IdentityHashtable objects)
	{
		this.objectsDeletedDuringCommit = objects;
	}

	/** The documents to write and to delete. */
	public UnitOfWorkChangeSet getChanges()
	{
		Map documents = this.collectRows(this.registeredObjects);
		Collection deleted = new ArrayList();
		for (Iterator stream = this.knownDocuments.entrySet().iterator(); stream.hasNext(); ) {
			Map.Entry entry = (Map.Entry) stream.next();
			if ( ! documents.containsKey(entry.getKey())) {
				deleted.add(entry.getValue());
			}
		}
		return new UnitOfWorkChangeSet(documents, deleted);
	}

	public boolean hasChanges()
	{
		UnitOfWorkChangeSet changes = this.getChanges();
		if ( ! changes.getDeletedDocuments().isEmpty()) {
			return true;
		}
		for (Iterator stream = changes.getDocuments().values().iterator(); stream.hasNext(); ) {
			Object[] document = (Object[]) stream.next();
			if (this.getXMLAccessor().rowDiffers((String) document[0], (String) document[1], (DatabaseRow) document[2])) {
				return true;
			}
		}
		return false;
	}

	public void commit()
	{
		this.commitAndResumeWithPreBuiltChangeSet(this.getChanges());
	}

	/** Write the change set's documents and delete its deleted ones; the unit of work stays usable. */
	public void commitAndResumeWithPreBuiltChangeSet(UnitOfWorkChangeSet changes)
	{
		XMLFileAccessor accessor = this.getXMLAccessor();
		if (this.shouldPerformDeletesFirst) {
			this.performDeletes(changes, accessor);
		}
		Set written = new HashSet();
		for (Iterator stream = changes.getDocuments().entrySet().iterator(); stream.hasNext(); ) {
			Map.Entry entry = (Map.Entry) stream.next();
			Object[] document = (Object[]) entry.getValue();
			accessor.writeRow((String) document[0], (String) document[1], (DatabaseRow) document[2]);
			written.add(entry.getKey());
		}
		if ( ! this.shouldPerformDeletesFirst) {
			this.performDeletes(changes, accessor);
		}
		this.knownDocuments.clear();
		for (Iterator stream = changes.getDocuments().entrySet().iterator(); stream.hasNext(); ) {
			Map.Entry entry = (Map.Entry) stream.next();
			Object[] document = (Object[]) entry.getValue();
			this.knownDocuments.put(entry.getKey(), new Object[] {document[0], document[1]});
		}
	}

	private void performDeletes(UnitOfWorkChangeSet changes, XMLFileAccessor accessor)
	{
		for (Iterator stream = changes.getDeletedDocuments().iterator(); stream.hasNext(); ) {
			Object[] document = (Object[]) stream.next();
			accessor.deleteRow((String) document[0], (String) document[1]);
		}
	}

	public void release()
	{
		this.registeredObjects.clear();
		this.knownDocuments.clear();
	}
}
