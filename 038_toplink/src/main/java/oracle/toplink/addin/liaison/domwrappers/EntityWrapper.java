/*
 * Adapts an EJB entity DOM element to the workbench Entity model. asMWDomObject copies the scalar
 * fields and converts the CMP fields and queries through the wrapper lists that getCmpFields and
 * getQueries build. updateFrom pushes a workbench entity back into the DOM: it removes every CMP
 * field, re-adds them from the model, and then updates only those existing queries whose method
 * name matches. The wrapper classes for CMP fields and queries are looked up by name once and
 * cached in static fields shared by all instances. The *DO methods return the live DOM lists, so
 * changes made through them alter the entity directly.
 */
package oracle.toplink.addin.liaison.domwrappers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.toplink.workbench.model.ejbjar.CmpField;
import oracle.toplink.workbench.model.ejbjar.DomObject;
import oracle.toplink.workbench.model.ejbjar.Query;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

/**
 * Wraps an EJB Entity to interact with the domapi classes.
 */
public class EntityWrapper extends DomWrapper {

	/* The following two attributes cache the wrapper classes, loaded lazily by name */
	private static Class queryWrapperClass;
	/**
	 * Null until getCmpFields first runs; after that it holds the class loaded by name, shared by
	 * all instances.
	 */
	private static Class cmpFieldWrapperClass;


	protected EntityWrapper() {
	}

	public EntityWrapper(Entity entityDO) {
		super(entityDO);
	}

	/**
	 * @see DomWrapper.asMWDomObject()
	 */
	public DomObject asMWDomObject() {
		oracle.toplink.workbench.model.ejbjar.Entity mwEntity =
			new oracle.toplink.workbench.model.ejbjar.Entity();
		Entity thisDO = (Entity)getDomObject();
		mwEntity.setAbstractSchemaName(thisDO.getAbstractSchemaName());
		// CMP fields and queries go through wrapper lists and asMWDomObjects, so each one becomes
		// its workbench counterpart.
		mwEntity.setCmpFields(asMWDomObjects(this.getCmpFields()));
		mwEntity.setQueries(asMWDomObjects(this.getQueries()));
		mwEntity.setCmpVersion(thisDO.getCmpVersion());
		mwEntity.setDescription(thisDO.getDescription());
		mwEntity.setDisplayName(thisDO.getDisplayName());
		mwEntity.setEjbClass(thisDO.getEjbClass());
		mwEntity.setEjbName(this.getEjbName());
		mwEntity.setHome(thisDO.getHome());
		mwEntity.setLargeIcon(thisDO.getLargeIcon());
		mwEntity.setLocal(thisDO.getLocal());
		mwEntity.setLocalHome(thisDO.getLocalHome());
		mwEntity.setPersistenceType(thisDO.getPersistenceType());
		mwEntity.setPrimaryKeyClass(thisDO.getPrimKeyClass());
		mwEntity.setPrimaryKeyField(thisDO.getPrimkeyField());
		mwEntity.setRemote(thisDO.getRemote());
		mwEntity.setSmallIcon(thisDO.getSmallIcon());
		return mwEntity;
	}

	public List getCmpFields() {
		ElementList cmpFieldsDO = getCmpFieldsDO();
		Class wrapperClass = cmpFieldWrapperClass;
		
		// The first call loads the class by name and stores it, and later calls reuse the cached
		// class. Working on a local copy means the field is assigned only after loadClass has
		// returned without error.
		if (wrapperClass == null) {
			wrapperClass = loadClass("oracle.toplink.addin.liaison.domwrappers.CmpFieldWrapper");
			cmpFieldWrapperClass = wrapperClass;
		}
		
		// wrapAll turns each element of the live DOM list into a wrapper of the loaded class.
		return wrapAll(cmpFieldsDO, wrapperClass);
	}

	public List getQueries() {
		ElementList queriesDO = getQueriesDO();
		Class wrapperClass = queryWrapperClass;
		
		if (wrapperClass == null) {
			wrapperClass = loadClass("oracle.toplink.addin.liaison.domwrappers.QueryWrapper");
			queryWrapperClass = wrapperClass;
		}
		
		return wrapAll(queriesDO, wrapperClass);
	}

	/**
	 * @see IEjbDom.getEjbName()
	 */
	public String getEjbName() {
		return ((Entity)getDomObject()).getEjbName();
	}

	public String getEjbClassName() {
		return ( (Entity)getDomObject()).getEjbClass();
	}

	/**
	 * @see ICanName.getName()
	 */
	public String getName() {
		String desc = getDescription() == null ? "" : " - " + getDescription();
		return (getEjbName() + desc);
	}

	public String getDescription() {
		return ((Entity)getDomObject()).getDescription();
	}

	public void updateFrom(oracle.toplink.workbench.model.ejbjar.Entity mwEntity) {
		// Remove all CMP fields, then recreate them based on the MW model
		removeAllCmpFields();
		// Removal runs first so that fields the model no longer has disappear and the re-added set
		// matches the model. A null model list leaves the entity with no CMP fields.
		addAllCmpFields(mwEntity.getCmpFields());

		// When the model has no query list, the queries are left unchanged.
		if (mwEntity.getQueries() == null) {
			return;
		}
		// Update the existing queries
		for (java.util.Iterator i = mwEntity.getQueries().iterator(); i.hasNext(); ) {
			oracle.toplink.workbench.model.ejbjar.Query mwQuery =
				(oracle.toplink.workbench.model.ejbjar.Query) i.next();
			String methodName = mwQuery.getQueryMethod().getMethodName();
			// Queries are matched by method name. A model query with no DOM query of that name is
			// skipped, and DOM queries missing from the model stay as they are, so no query is
			// added or removed here.
			QueryWrapper query = getQueryNamed(methodName);
			if (query != null) {
				query.updateFrom(mwQuery);
			}
		}
	}

	protected void addAllCmpFields(java.util.List mwCmpFields) {
		if (mwCmpFields == null) {
			return;
		}
		Entity entity = (Entity)getDomObject();
		ElementList cmpFields = entity.getCmpFields();
		for (java.util.Iterator i = mwCmpFields.iterator(); i.hasNext(); ) {
			// The wrapper creates the DOM field from the entity, and the new node is then added to
			// the entity's live CMP field list.
			CmpFieldWrapper newCmpField = new CmpFieldWrapper(entity, (CmpField) i.next());
			cmpFields.add(newCmpField.getDomObject());
		}
	}

	protected void addAllQueries(java.util.List mwQueries) {
		if (mwQueries == null) {
			return;
		}
		Entity entity = (Entity)getDomObject();
		ElementList queries = entity.getQueries();
		for (java.util.Iterator i = mwQueries.iterator(); i.hasNext(); ) {
			QueryWrapper newQuery = new QueryWrapper(entity, (Query) i.next());
			queries.add(newQuery.getDomObject());
		}
	}


	protected void removeAllCmpFields() {
		// Names are copied out first because removing fields while iterating the live DOM list
		// would change the list under the iterator.
		List names = new ArrayList();
		for (java.util.Iterator i = cmpFieldNames(); i.hasNext(); ) {
			names.add(i.next());
		}
		for (java.util.Iterator i = names.iterator(); i.hasNext(); ) {
			EjbJarHelper.removeCmpField((Entity)getDomObject(), (String) i.next());
		}
	}

	protected void removeAllQueries() {
		// Iterates over a copy of the query list for the same reason: removeQuery changes the live
		// list.
		for (java.util.Iterator i = new ArrayList(this.getQueriesDO()).iterator(); i.hasNext(); ) {
			EjbJarHelper.removeQuery((Entity)getDomObject(), (oracle.jdeveloper.xml.j2ee.ejb.Query) i.next());
		}
	}

	// Returns an iterator over the names of the collection of CmpField's in the underlying dom objects
	protected Iterator cmpFieldNames() {
		// Maps each DOM CMP field to its field name lazily, as the caller iterates, without
		// copying the list.
		return new TransformationIterator(this.getCmpFieldsDO().iterator()) {
			protected Object transform(Object next) {
				return ((oracle.jdeveloper.xml.j2ee.ejb.CmpField)next).getFieldName();
			}
		};
	}

	public boolean hasCmpFieldNamed(String fieldName) {
		for (Iterator i = cmpFieldNames(); i.hasNext(); ) {
			String name = (String)i.next();
			// Exact, case-sensitive comparison; the scan stops at the first match.
			if (name.equals(fieldName)) {
				return true;
			}
		}
		return false;
	}

	public QueryWrapper getQueryNamed(String methodName) {
		for (Iterator i = this.getQueries().iterator(); i.hasNext(); ) {
			QueryWrapper query = (QueryWrapper) i.next();
			// Compares against QueryMethodWrapper.getName, which is the DOM method name. The first
			// match wins, so when two queries share a method name the later one is never returned.
			if (methodName.equals(query.getQueryMethod().getName())) {
				return query;
			}
		}
		return null;
	}

	public boolean hasEjbClassNamed(String className) {
		// Exact, case-sensitive comparison of the ejb-class value with the given name.
		return this.getEjbClassName().equals(className);
	}

	/**
	 * @see DomWrapper.getLogString()
	 */
	protected String getLogString() {

		List cmps = this.getCmpFields();
		int size = cmps.size();
		// Builds strings like "Emp [ f1, f2,\n    q1, q2 ]": the CMP fields comma-separated, then
		// the queries on an indented line, each item printed with its wrapper's toString.
		String logString = this.getEjbName() + " [ ";
		if (size != 0) {
			logString = logString + cmps.get(0);
			for (int i = 1; i < size; i++) {
				logString = logString + ", " + cmps.get(i).toString();
			}
		}

		List queries = this.getQueries();
		size = queries.size();
		if (size != 0) {
			logString = logString + ",\n    " + queries.get(0);
			for (int i = 1; i < size; i++) {
				logString = logString + ", " + queries.get(i).toString();
			}
		}
		logString = logString + " ]";
		return logString;
	}

	public ElementList getCmpFieldsDO() {
		return ((Entity)getDomObject()).getCmpFields();
	}

	public ElementList getQueriesDO() {
		return ((Entity)getDomObject()).getQueries();
	}

	
	static Class loadClass(String className){
		try {
			// A missing class is rethrown as NoClassDefFoundError, an unchecked Error, so the
			// getters that call this declare no checked exception.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
