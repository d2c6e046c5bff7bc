// Stand-in for the mapping runtime's session base (oracle.toplink.publicinterface.Session).
package oracle.toplink.publicinterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;

import oracle.toplink.exceptions.DescriptorException;
import oracle.toplink.expressions.Expression;
import oracle.toplink.internal.databaseaccess.Accessor;
import oracle.toplink.queryframework.DatabaseQuery;
import oracle.toplink.queryframework.ObjectLevelReadQuery;
import oracle.toplink.queryframework.ReadAllQuery;
import oracle.toplink.sessions.ObjectCopyingPolicy;
import oracle.toplink.sessions.Project;
import oracle.toplink.sessions.SessionLog;
import oracle.toplink.xml.XMLFileAccessor;
import oracle.toplink.xml.XMLReadCall;

/**
 * Builds objects from the rows its accessor reads and rows from the objects
 * it writes, through the project's descriptors. Objects stored on their own
 * (non-aggregate descriptors) are kept once per key in the identity map, so a
 * reference to the same key reads the same object.
 */
public abstract class Session implements oracle.toplink.sessions.Session
{
	protected Project project;
	protected Accessor accessor;
	private SessionLog sessionLog;
	private int logLevel;
	/** "rootElementName/key" -> object */
	protected Map identityMap = new HashMap();
	/** While rows are collected for writing: the referenced objects still to visit. */
	private LinkedList referencedObjects;
	/** While copying: "rootElementName/key" -> row, read instead of the documents. */
	private Map rowOverlay;

	protected Session(Project project)
	{
		this.project = project;
	}

	public Project getProject()
	{
		return this.project;
	}

	public Accessor getAccessor()
	{
		return this.accessor;
	}

	protected XMLFileAccessor getXMLAccessor()
	{
		return (XMLFileAccessor) this.getAccessor();
	}

	public void setSessionLog(SessionLog log)
	{
		this.sessionLog = log;
	}

	public void setLogLevel(int level)
	{
		this.logLevel = level;
	}

	public void log(String message)
	{
		if (this.sessionLog != null && this.logLevel > 0) {
			this.sessionLog.log(message);
		}
	}

	public void logout()
	{
		if (this.accessor != null) {
			this.accessor.disconnect();
		}
	}

	public Descriptor getDescriptor(Class javaClass)
	{
		return this.project.getDescriptor(javaClass);
	}

	public Descriptor getClassDescriptor(Object domainObject)
	{
		return this.getDescriptor(domainObject.getClass());
	}

	public Object getDefaultNullValue(Class javaClass)
	{
		return this.project.getDatasourceLogin().getDefaultNullValue(javaClass);
	}

	// ********** building objects **********

	/** Tell the object, through its descriptor's event manager, that it was built from the row. */
	public void postBuild(Descriptor descriptor, Object object, DatabaseRow row)
	{
		descriptor.getEffectiveEventManager().executePostBuild(new oracle.toplink.descriptors.DescriptorEvent(object, this, row));
	}

	/** A new aggregate object of the class the row names. */
	public Object buildAggregateObject(Descriptor descriptor, DatabaseRow row)
	{
		Descriptor concrete = descriptor.descriptorForRow(row);
		Object object = concrete.buildNewInstance();
		concrete.buildAttributesIntoObject(object, row, this);
		return object;
	}

	private static String identityKey(Descriptor descriptor, String primaryKey)
	{
		return descriptor.getRootElementName() + "/" + primaryKey;
	}

	/** The object stored under the row's key: the one already built, or a new one. */
	public Object buildRootObject(Descriptor descriptor, DatabaseRow row)
	{
		Descriptor concrete = descriptor.descriptorForRow(row);
		String key = identityKey(concrete, concrete.buildPrimaryKeyString(row));
		Object object = this.identityMap.get(key);
		if (object != null) {
			return object;
		}
		object = concrete.buildNewInstance();
		this.identityMap.put(key, object);
		concrete.buildAttributesIntoObject(object, row, this);
		return object;
	}

	/** The object stored under the key, or null when there is none. */
	public Object readObjectByKey(Descriptor descriptor, String primaryKey)
	{
		Object object = this.identityMap.get(identityKey(descriptor, primaryKey));
		if (object != null) {
			return object;
		}
		DatabaseRow row = this.readRow(descriptor, primaryKey);
		return (row == null) ? null : this.buildRootObject(descriptor, row);
	}

	protected DatabaseRow readRow(Descriptor descriptor, String primaryKey)
	{
		if (this.rowOverlay != null) {
			return (DatabaseRow) this.rowOverlay.get(identityKey(descriptor, primaryKey));
		}
		return this.getXMLAccessor().readRow(descriptor.getRootElementName(), primaryKey);
	}

	protected Vector readAllRows(Descriptor descriptor)
	{
		if (this.rowOverlay != null) {
			Vector rows = new Vector();
			String prefix = descriptor.getRootElementName() + "/";
			for (Iterator stream = this.rowOverlay.entrySet().iterator(); stream.hasNext(); ) {
				Map.Entry entry = (Map.Entry) stream.next();
				if (((String) entry.getKey()).startsWith(prefix)) {
					rows.add(entry.getValue());
				}
			}
			return rows;
		}
		return this.getXMLAccessor().readAllRows(descriptor.getRootElementName());
	}

	/**
	 * The rows of the descriptor's documents that match every field of the
	 * translation row, read through the query's call when it has one.
	 */
	public Vector executeSelection(Descriptor descriptor, ReadAllQuery query, DatabaseRow translationRow)
	{
		Vector rows;
		if (this.rowOverlay == null && query != null && query.getCall() instanceof XMLReadCall) {
			XMLReadCall call = (XMLReadCall) query.getCall();
			call.setRootElementName(descriptor.getRootElementName());
			rows = (Vector) call.execute(translationRow, this.getAccessor());
		} else {
			rows = this.readAllRows(descriptor);
		}
		Vector result = new Vector();
		for (Iterator stream = rows.iterator(); stream.hasNext(); ) {
			DatabaseRow row = (DatabaseRow) stream.next();
			boolean match = true;
			for (Iterator keys = translationRow.keySet().iterator(); keys.hasNext(); ) {
				Object key = keys.next();
				Object value = translationRow.get(key);
				if (value != null && ! value.equals(row.get(key))) {
					match = false;
					break;
				}
			}
			if (match) {
				result.add(row);
			}
		}
		return result;
	}

	// ********** reading **********

	public Object readObject(Class domainClass, Expression expression)
	{
		Descriptor descriptor = this.getDescriptorOrFail(domainClass);
		for (Iterator stream = this.readAllRows(descriptor).iterator(); stream.hasNext(); ) {
			DatabaseRow row = (DatabaseRow) stream.next();
			if ( ! domainClass.isAssignableFrom(descriptor.descriptorForRow(row).getJavaClass())) {
				continue;
			}
			Object object = this.buildRootObject(descriptor, row);
			if (expression == null || Boolean.TRUE.equals(expression.valueFor(object, this))) {
				return object;
			}
		}
		return null;
	}

	public Vector readAllObjects(Class domainClass)
	{
		Descriptor descriptor = this.getDescriptorOrFail(domainClass);
		Vector result = new Vector();
		for (Iterator stream = this.readAllRows(descriptor).iterator(); stream.hasNext(); ) {
			result.add(this.buildRootObject(descriptor, (DatabaseRow) stream.next()));
		}
		return result;
	}

	public Object executeQuery(DatabaseQuery query)
	{
		ObjectLevelReadQuery readQuery = (ObjectLevelReadQuery) query;
		Descriptor descriptor = this.getDescriptorOrFail(readQuery.getReferenceClass());
		if (readQuery.getCall() instanceof XMLReadCall) {
			XMLReadCall call = (XMLReadCall) readQuery.getCall();
			call.setRootElementName(descriptor.getRootElementName());
			Object result = call.execute(new DatabaseRow(), this.getAccessor());
			if (result instanceof DatabaseRow) {
				return this.buildRootObject(descriptor, (DatabaseRow) result);
			}
			Vector objects = new Vector();
			for (Iterator stream = ((Vector) result).iterator(); stream.hasNext(); ) {
				objects.add(this.buildRootObject(descriptor, (DatabaseRow) stream.next()));
			}
			return objects;
		}
		if (readQuery instanceof ReadAllQuery) {
			return this.readAllObjects(readQuery.getReferenceClass());
		}
		return this.readObject(readQuery.getReferenceClass(), readQuery.getSelectionCriteria());
	}

	protected Descriptor getDescriptorOrFail(Class javaClass)
	{
		Descriptor descriptor = this.getDescriptor(javaClass);
		if (descriptor == null) {
			throw new DescriptorException("No descriptor for " + javaClass.getName());
		}
		return descriptor;
	}

	// ********** writing **********

	/** Note an object a row being written references, so that it is written too. */
	public void writeReferencedObject(Object object)
	{
		if (this.referencedObjects != null) {
			this.referencedObjects.add(object);
		}
	}

	/**
	 * The rows of the objects and of everything they reference, by
	 * "rootElementName/key" -> Object[] {rootElementName, key, row}.
	 */
	public Map collectRows(java.util.Collection roots)
	{
		Map documents = new LinkedHashMap();
		java.util.IdentityHashMap visited = new java.util.IdentityHashMap();
		LinkedList saved = this.referencedObjects;
		this.referencedObjects = new LinkedList(roots);
		try {
			while ( ! this.referencedObjects.isEmpty()) {
				Object object = this.referencedObjects.removeFirst();
				if (visited.put(object, object) != null) {
					continue;
				}
				Descriptor descriptor = this.getDescriptorOrFail(object.getClass());
				DatabaseRow row = descriptor.buildRow(object, this);
				String key = descriptor.buildPrimaryKeyString(row);
				documents.put(identityKey(descriptor, key), new Object[] {descriptor.getRootElementName(), key, row});
				this.identityMap.put(identityKey(descriptor, key), object);
			}
		} finally {
			this.referencedObjects = saved;
		}
		return documents;
	}

	/**
	 * A copy of the object and of everything it references, built from their
	 * rows; the copies are new objects with the same keys.
	 */
	public Object copyObject(Object original, ObjectCopyingPolicy policy)
	{
		Map documents = this.collectRows(java.util.Collections.singleton(original));
		Map overlay = new HashMap();
		for (Iterator stream = documents.entrySet().iterator(); stream.hasNext(); ) {
			Map.Entry entry = (Map.Entry) stream.next();
			overlay.put(entry.getKey(), ((Object[]) entry.getValue())[2]);
		}
		Map savedIdentityMap = this.identityMap;
		Map savedOverlay = this.rowOverlay;
		this.identityMap = new HashMap();
		this.rowOverlay = overlay;
		try {
			Descriptor descriptor = this.getDescriptorOrFail(original.getClass());
			return this.buildRootObject(descriptor, descriptor.buildRow(original, this));
		} finally {
			this.identityMap = savedIdentityMap;
			this.rowOverlay = savedOverlay;
		}
	}

	public void setShouldLogMessages(boolean shouldLogMessages)
	{
		if ( ! shouldLogMessages) {
			this.logLevel = 0;
		} else if (this.logLevel == 0) {
			this.logLevel = 1;
		}
	}

	public boolean shouldLogMessages()
	{
		return this.logLevel > 0;
	}
}
