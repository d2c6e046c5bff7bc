/*
 * Holds the query settings of one class descriptor in the workbench model: a list of MWQuery
 * objects, a descriptor alias, and five custom SQL strings for insert, update, delete, read-object
 * and read-all. Each edit fires a change event named by one of the public constants, so listeners
 * see list additions, removals and property changes. The static builders describe how this state
 * is persisted, and they route the query list through a private SortedSet getter and setter pair.
 * convertToRuntime and convertFromRuntime copy the alias, the SQL strings and the read queries to
 * and from a runtime DescriptorQueryManager. The removedQueryKey, removedMapping and
 * replacedMapping hooks pass model changes down to every query.
 */
package oracle.toplink.workbench.model.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.DescriptorEvent;
import oracle.toplink.publicinterface.DescriptorQueryManager;
import oracle.toplink.queryframework.DatabaseQuery;
import oracle.toplink.queryframework.ObjectLevelReadQuery;
import oracle.toplink.queryframework.ReadAllQuery;
import oracle.toplink.queryframework.ReadObjectQuery;
import oracle.toplink.sdk.SDKAggregateCollectionMapping;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.ejbjar.Query;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.persistence.ProjectConverter;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

/**
 * The parent is always treated as an MWClassDescriptor, and getOwningDescriptor casts it back
 * without checking.
 */
public final class MWQueryManager extends MWModelObject {
	
	/**
	 * Copied to and from the runtime descriptor's alias during conversion.
	 */
	private String descriptorAlias;
		/**
		 * Each constant serves both as the event name and as the attribute name in the descriptor
		 * mappings, so its value must stay equal to the field name it labels.
		 */
		public static final String DESCRIPTOR_ALIAS_PROPERTY = "descriptorAlias";
	
	/**
	 * Holds MWQuery elements in insertion order until a persisted load replaces it with a list in
	 * sorted order; names are not checked for duplicates on add.
	 */
	private Collection queries;
		public static final String QUERY_COLLECTION = "queries";
	
	/**
	 * Null is stored and passed to the runtime query manager unchanged, like the other four SQL
	 * strings.
	 */
	private String insertSQLString;
		public static final String INSERT_SQL_STRING_PROPERTY = "insertSQLString";
	
	private String updateSQLString;
		public static final String UPDATE_SQL_STRING_PROPERTY = "updateSQLString";
	
	private String deleteSQLString;
		public static final String DELETE_SQL_STRING_PROPERTY = "deleteSQLString";
	
	private String readObjectSQLString;
		public static final String READ_OBJECT_SQL_STRING_PROPERTY = "readObjectSQLString";
	
	private String readAllSQLString;
		public static final String READ_ALL_SQL_STRING_PROPERTY = "readAllSQLString";
	
	// ********** constructors/initialization **********

	private MWQueryManager() {
		// Builds a manager with no parent, so the public constructor is the one that ties it to a
		// descriptor.
		super();
	}
	
	public MWQueryManager(MWClassDescriptor parent) {
		super(parent);
	}
	
	public void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		// Exposes every query as a child, so generic walks over the model tree also reach the
		// queries.
		children.addAll(this.queries);
	}
	
	protected void initialize(MWModelObject parent) {
		super.initialize(parent);
		// The list must exist before addQuery, addChildrenTo or convertFromRuntime run, because
		// none of them checks it for null.
		this.queries = new ArrayList();
	}
	
	public MWClassDescriptor getOwningDescriptor() {
		return (MWClassDescriptor) this.getParent();
	}
	
	
	// ********** queries collection **********
	
	
	public MWQuery addQuery(String queryName) {
		// A second query with the same name is still added; getQueryNamed then returns whichever
		// comes first.
		MWQuery query = new MWQuery(queryName, this);
		
		return addQuery(query);	
	}
	
	public MWQuery addEjbQuery(Query ejbQuery) {
		// Same path as addQuery(String), but the MWQuery is built from an EJB query definition.
		MWQuery query = new MWQuery(ejbQuery, this);
		
		return addQuery(query);
	}
	
	private MWQuery addQuery(MWQuery query) {
		// The query is stored before the event fires, so listeners that read the list already see
		// the new element.
		this.queries.add(query);
		this.fireItemAdded(QUERY_COLLECTION, query);
		
		return query;
	}
	
	public void removeQuery(MWQuery query) {
		// Matches by equals and removes only the first match.
		this.queries.remove(query);
		this.fireItemRemoved(QUERY_COLLECTION, query);	
	}
	
	public void removeQueryNamed(String queryName) {
		// Does nothing when no query has this name; with duplicate names only the first is
		// removed.
		MWQuery query = this.getQueryNamed(queryName);
		if (query != null) {
			this.removeQuery(query);
		}
	}
	
	public Iterator queries() {
		// Iterates over the live list, so adding or removing queries through this manager during
		// iteration makes the ArrayList iterator fail on its next step.
		return this.queries.iterator();	
	}
	
	public Iterator ejbQueries() {
		return new FilteringIterator(this.queries()) {
			protected boolean accept(Object next) {
				MWQuery query = (MWQuery) next;
				// Keeps finders and EJB selects but drops findByPrimaryKey, so a finder named
				// findByPrimaryKey never appears here while a finder named findAll does.
				return (query.isFinder() || query.isEjbSelect())
						&& ! query.isFindByPrimaryKey();
				}
		};
	}
	
	public Iterator ejbQueryNames() {
		// Lazily maps each query from ejbQueries to its name, in list order.
		return new TransformationIterator(this.ejbQueries()) {
			protected Object transform(Object next) {
				return ((MWQuery) next).getName();
			}
		};
	}
	
	public int queriesSize() {
		return this.queries.size();
	}

	public MWQuery queryWithSignature(String querySignature) {
		Iterator queries = this.queries();
		
		while (queries.hasNext()) {
			MWQuery query = (MWQuery) queries.next();
			// Linear search that returns the first query whose signature equals the argument, or
			// null when none does.
			if (query.signature().equals(querySignature)) {
				return query;
			}
		}
		
		return null;
	}
	
	/**
	 * Return the queries as a sorted set, for TopLink persistence.
	 */
	private SortedSet getQueriesForTopLink() {
		// TreeSet orders queries by their natural ordering, so MWQuery must be Comparable, and two
		// queries that compare as equal collapse into one element.
		return new TreeSet(this.queries);
	}
	
	/**
	 * Set the queries from the sorted set read by TopLink persistence.
	 */
	private void setQueriesForTopLink(SortedSet queries) {
		// Copies the loaded set into a fresh ArrayList, so the list starts out in sorted order and
		// can then grow by insertion.
		this.queries = new ArrayList(queries);
	}

	// ********** TopLink properties **********
	
	public String getDescriptorAlias() {
		return this.descriptorAlias;
	}
	
	public String getDeleteSQLString() {
		return this.deleteSQLString;
	}
	
	public String getInsertSQLString() {
		return this.insertSQLString;
	}
	
	public String getReadAllSQLString() {
		return this.readAllSQLString;
	}
	
	public String getReadObjectSQLString() {
		return this.readObjectSQLString;
	}
	
	public String getUpdateSQLString() {
		return this.updateSQLString;
	}
	
	public void setDeleteSQLString(String deleteSQLString) {
		// Each setter reads the old value first so the change event carries both the old and the
		// new value.
		String oldDeleteSQLString = this.getDeleteSQLString();
		this.deleteSQLString = deleteSQLString;
		this.firePropertyChange(DELETE_SQL_STRING_PROPERTY, oldDeleteSQLString, deleteSQLString);
	}
	
	public void setDescriptorAlias(String descriptorAlias) {
		String oldDescriptorAlias = this.getDescriptorAlias();
		this.descriptorAlias = descriptorAlias;
		this.firePropertyChange(DESCRIPTOR_ALIAS_PROPERTY, oldDescriptorAlias, descriptorAlias);
	}
	
	public void setInsertSQLString(String insertSQLString) {
		String oldInsertSQLString = this.getInsertSQLString();
		this.insertSQLString = insertSQLString;
		this.firePropertyChange(INSERT_SQL_STRING_PROPERTY, oldInsertSQLString, insertSQLString);
	}

	public void setReadAllSQLString(String readAllSQLString) {
		String oldReadAllSQLString = this.getReadAllSQLString();
		this.readAllSQLString = readAllSQLString;
		this.firePropertyChange(READ_ALL_SQL_STRING_PROPERTY, oldReadAllSQLString, readAllSQLString);
	}
	
	public void setReadObjectSQLString(String readObjectSQLString) {
		String oldReadObjectSQLString = this.getReadObjectSQLString();
		this.readObjectSQLString = readObjectSQLString;
		this.firePropertyChange(READ_OBJECT_SQL_STRING_PROPERTY, oldReadObjectSQLString, readObjectSQLString);
	}
	
	public void setUpdateSQLString(String updateSQLString) {
		String oldUpdateSQLString = this.getUpdateSQLString();
		this.updateSQLString = updateSQLString;
		this.firePropertyChange(UPDATE_SQL_STRING_PROPERTY, oldUpdateSQLString, updateSQLString);
	}
	
	
	// ********** recurring validation messages **********
	
	/**
	 * Return a collection of the finder names that TopLink 
	 * uses when it generates finders and those reserved finders that 
	 * a user cannot use for finder names. 
	 */
	public static Vector topLinkReservedFinderNames() {
		// Returns a new Vector on each call holding six fixed names plus the two findBy-query
		// names, eight in total, so callers may modify it freely.
		Vector finderNames = new Vector();
		finderNames.add("findByPrimaryKey");
		finderNames.add("findAll");
		finderNames.add("findOneBySql");
		finderNames.add("findManyBySql");
		finderNames.add("findOneByEjbql");
		finderNames.add("findManyByEjbql");
		finderNames.addAll(topLinkReservedFindByQueryFinderNames());
		return finderNames;
	}
	
	/**
	 * Return a collection of the finder names that TopLink 
	 * uses when it generates findBy<QueryName> finders.
	 */
	public static Vector topLinkReservedFindByQueryFinderNames() {
		
		// These two names are also part of the full reserved list built above.
		Vector finderNames = new Vector();
		finderNames.add("findOneByQuery");
		finderNames.add("findManyByQuery");
		return finderNames;
	}

	// ********** disconnection support **********
	
	public void notifyExpressionsToRecalculateQueryables() {	
		// Delegates to each query in list order; the manager itself holds no expressions.
		Iterator queries = queries();
		while (queries.hasNext()) {
			((MWQuery)queries.next()).notifyExpressionsToRecalculateQueryables();
		}
	}
	
	public void removedQueryKey(MWQueryKey queryKey) {
		// The superclass runs its handling first, then every query gets the chance to drop its
		// references to the removed key.
		super.removedQueryKey(queryKey);
		
		Iterator queries = queries();
		while (queries.hasNext()) {
			MWQuery query = (MWQuery) queries.next();
			query.removedQueryKey(queryKey);
		}
	}
	
	public void removedMapping(MWMapping mapping) {
		// Same order as removedQueryKey: superclass first, then each query in turn.
		super.removedMapping(mapping);
		
		Iterator queries = queries();
		while (queries.hasNext()) {
			MWQuery query = (MWQuery) queries.next();
			query.removedMapping(mapping);
		}
	}
	
	public void replacedMapping(MWMapping oldMapping, MWMapping newMapping) {
		// Each query swaps references from the old mapping to the new one after the superclass has
		// handled it.
		super.replacedMapping(oldMapping, newMapping);
		
		Iterator queries = queries();
		while (queries.hasNext()) {
			MWQuery query = (MWQuery) queries.next();
			query.replacedMapping(oldMapping, newMapping);	
		}
	}

	public MWQuery checkForQueryWithCacheStatementTrueAndBindAllParametersFalse() {
		// Each check method returns the first query in list order that breaks its rule, or null
		// when none does.
		Iterator queries = queries();
		while (queries.hasNext()) {
			MWQuery query = (MWQuery) queries.next();
			if (query.cachesStatementButDoesNotBindParameters()) {
				return query;
			}
		}
		return null;
	}

	public MWQuery checkForQueryThatRefreshesIdentityButNotRemoteIdentityMapResults() {
		Iterator queries = queries();
		while (queries.hasNext()) {
			MWQuery query = (MWQuery) queries.next();
			// A query that refreshes identity map results but not remote identity map results is
			// returned; one with both flags on, or both off, passes.
			if (query.isRefreshIdentityMapResult() && ! query.isRefreshRemoteIdentityMapResult()) {
				return query;
			}
		}
		return null;
	}
	

	public MWQuery checkForQueryUsingLockingAndRefreshIdentityMapResultsFalse() {
		Iterator queries = queries();
		while (queries.hasNext()) {
			MWQuery query = (MWQuery) queries.next();
			if (query.usesLockingButDoesNotRefreshIdentityMapResults()) {
				return query;
			}
		}
		return null;
	}

	public MWQuery checkForQueryWithMaintainCacheFalseAndRefreshIdentityMapResultsTrue() {
		Iterator queries = queries();
		while (queries.hasNext()) {
			MWQuery query = (MWQuery) queries.next();
			if (query.doesNotMaintainCacheButDoesRefreshIdentityMapResults()) {
				return query;
			}
		}
		return null;
	}
	
	public MWQuery checkForQueryWithExpressionParameterArgumentNotChosen() {
		Iterator queries = queries();
		while (queries.hasNext()) {
			MWQuery query = (MWQuery) queries.next();
			// A non-null result from the query format marks an expression whose parameter argument
			// was left unchosen.
			if (query.getQueryFormat().checkIfParameterNotChosenForParameterBasedExpression() != null) {
				return query;
			}
		}
		return null;
	}

	public MWQuery checkForQueryWithExpressionQueryArgumentNotChosen() {
		Iterator queries = queries();
		while (queries.hasNext()) {
			MWQuery query = (MWQuery) queries.next();
			// Same pattern for expressions based on a queryable that was never picked.
			if (query.getQueryFormat().checkIfQueryableNotChosenForQueryableBasedExpression() != null) {
				return query;
			}
		}
		return null;
	}
	
	public MWQuery checkForQueryWithReferenceMappingQueryableChosenWithoutUnaryOperatorChosen() {
		Iterator queries = queries();
		while (queries.hasNext()) {
			MWQuery query = (MWQuery) queries.next();
			// A non-null expression marks a reference-mapping queryable combined with a binary
			// operator rather than a unary one.
			if (query.getExpressionWithReferenceMappingAndBinaryOperator() != null) {
				return query;
			}
		}
		return null;
	}
	
	protected void legacy35PostBuild(DescriptorEvent newBuiltDescriptorEvent) {
		// The 3.5 descriptor maps no queries field, so the list is reset to empty before the
		// superclass post-build step runs.
		this.queries = new ArrayList();
		super.legacy35PostBuild(newBuiltDescriptorEvent);
	}
	
	// ********** deployment support **********
	
	public static Descriptor buildDescriptor() {
		Descriptor descriptor = buildStandardDescriptor();
		
		// Mapped as an aggregate, so the manager is stored inside its owning descriptor's record
		// rather than on its own.
		descriptor.descriptorIsAggregate();
		// The Class is looked up once and cached in a static field; later calls reuse the cached
		// value.
		descriptor.setJavaClass((queryManagerClass != null) ? queryManagerClass : (queryManagerClass = classForName("oracle.toplink.workbench.model.query.MWQueryManager")));
		descriptor.setTableName("query-manager");
		
		// Each direct mapping pairs a property-name constant, used as the attribute name, with a
		// persisted field name.
		descriptor.addDirectMapping(DESCRIPTOR_ALIAS_PROPERTY, "descriptor-alias");
		descriptor.addDirectMapping(INSERT_SQL_STRING_PROPERTY, "insert-string");
		descriptor.addDirectMapping(UPDATE_SQL_STRING_PROPERTY, "update-string");
		descriptor.addDirectMapping(DELETE_SQL_STRING_PROPERTY, "delete-string");
		descriptor.addDirectMapping(READ_OBJECT_SQL_STRING_PROPERTY, "read-object-string");
		descriptor.addDirectMapping(READ_ALL_SQL_STRING_PROPERTY, "read-all-string");
		
		SDKAggregateCollectionMapping queriesMapping = new SDKAggregateCollectionMapping();
		// The queries are reached through the named get and set methods rather than directly, so
		// renaming getQueriesForTopLink or setQueriesForTopLink breaks this mapping because the
		// names are plain strings.
		queriesMapping.setAttributeName(QUERY_COLLECTION);
		// TreeSet matches the SortedSet type that the accessor pair returns and accepts.
		queriesMapping.useCollectionClass((treeSetClass != null) ? treeSetClass : (treeSetClass = classForName("java.util.TreeSet")));
		queriesMapping.setGetMethodName("getQueriesForTopLink");
		queriesMapping.setSetMethodName("setQueriesForTopLink");
		queriesMapping.setReferenceClass((queryClass != null) ? queryClass : (queryClass = classForName("oracle.toplink.workbench.model.query.MWQuery")));
		queriesMapping.setFieldName("query-list");
		descriptor.addMapping(queriesMapping);		
		return descriptor;
	}
			
	public static Descriptor legacy45BuildDescriptor() {
		Descriptor descriptor = legacy40BuildStandardDescriptor();
		// The 4.5 format uses the same table and field names as legacy40BuildDescriptor below.
		descriptor.setJavaClass((queryManagerClass != null) ? queryManagerClass : (queryManagerClass = classForName("oracle.toplink.workbench.model.query.MWQueryManager")));
		descriptor.setTableName("QueryManager");
		descriptor.descriptorIsAggregate();

		descriptor.addDirectMapping(DESCRIPTOR_ALIAS_PROPERTY, "descriptorAlias");
		descriptor.addDirectMapping(INSERT_SQL_STRING_PROPERTY, "insertString");
		descriptor.addDirectMapping(UPDATE_SQL_STRING_PROPERTY, "updateString");
		descriptor.addDirectMapping(DELETE_SQL_STRING_PROPERTY, "deleteString");
		descriptor.addDirectMapping(READ_OBJECT_SQL_STRING_PROPERTY, "readObjectString");
		descriptor.addDirectMapping(READ_ALL_SQL_STRING_PROPERTY, "readAllString");

		SDKAggregateCollectionMapping queriesMapping = new SDKAggregateCollectionMapping();
		queriesMapping.setAttributeName(QUERY_COLLECTION);
		queriesMapping.useCollectionClass((treeSetClass != null) ? treeSetClass : (treeSetClass = classForName("java.util.TreeSet")));
		queriesMapping.setGetMethodName("getQueriesForTopLink");
		queriesMapping.setSetMethodName("setQueriesForTopLink");
		queriesMapping.setReferenceClass((queryClass != null) ? queryClass : (queryClass = classForName("oracle.toplink.workbench.model.query.MWQuery")));
		queriesMapping.setFieldName("queryList");
		descriptor.addMapping(queriesMapping);		
		return descriptor;
	}
	
	public static Descriptor legacy40BuildDescriptor() {
		// Uses camel-case field names and the table QueryManager, where the current format uses
		// hyphenated names.
		Descriptor descriptor = legacy40BuildStandardDescriptor();
		descriptor.setJavaClass((queryManagerClass != null) ? queryManagerClass : (queryManagerClass = classForName("oracle.toplink.workbench.model.query.MWQueryManager")));
		descriptor.setTableName("QueryManager");
		descriptor.descriptorIsAggregate();

		descriptor.addDirectMapping(DESCRIPTOR_ALIAS_PROPERTY, "descriptorAlias");
		descriptor.addDirectMapping(INSERT_SQL_STRING_PROPERTY, "insertString");
		descriptor.addDirectMapping(UPDATE_SQL_STRING_PROPERTY, "updateString");
		descriptor.addDirectMapping(DELETE_SQL_STRING_PROPERTY, "deleteString");
		descriptor.addDirectMapping(READ_OBJECT_SQL_STRING_PROPERTY, "readObjectString");
		descriptor.addDirectMapping(READ_ALL_SQL_STRING_PROPERTY, "readAllString");

		SDKAggregateCollectionMapping queriesMapping = new SDKAggregateCollectionMapping();
		queriesMapping.setAttributeName(QUERY_COLLECTION);
		queriesMapping.useCollectionClass((treeSetClass != null) ? treeSetClass : (treeSetClass = classForName("java.util.TreeSet")));
		queriesMapping.setGetMethodName("getQueriesForTopLink");
		queriesMapping.setSetMethodName("setQueriesForTopLink");
		queriesMapping.setReferenceClass((queryClass != null) ? queryClass : (queryClass = classForName("oracle.toplink.workbench.model.query.MWQuery")));
		queriesMapping.setFieldName("queryList");
		descriptor.addMapping(queriesMapping);		
		return descriptor;
	}
	
	
	public static Descriptor legacy35BuildDescriptor() {
		// The 3.5 format uses the table MWQueriesPolicy, maps neither the alias nor the queries,
		// and keeps only the five SQL strings.
		Descriptor descriptor = legacy35BuildStandardDescriptor();
		descriptor.setJavaClass((queryManagerClass != null) ? queryManagerClass : (queryManagerClass = classForName("oracle.toplink.workbench.model.query.MWQueryManager")));
		descriptor.setTableName("MWQueriesPolicy");
		descriptor.descriptorIsAggregate();
		
		// the queries are not mapped here
		
		descriptor.addDirectMapping(INSERT_SQL_STRING_PROPERTY, "insertString");
		descriptor.addDirectMapping(UPDATE_SQL_STRING_PROPERTY, "updateString");
		descriptor.addDirectMapping(DELETE_SQL_STRING_PROPERTY, "deleteString");
		descriptor.addDirectMapping(READ_OBJECT_SQL_STRING_PROPERTY, "readObjectString");
		descriptor.addDirectMapping(READ_ALL_SQL_STRING_PROPERTY, "readAllString");
		
		return descriptor;
	}
	
	// ********** runtime support **********
	
	public void convertToRuntime(ProjectConverter projectConverter, Descriptor runtimeDescriptor) {
		// Sets the runtime alias, then converts each query in list order into the runtime query
		// manager, then copies the five SQL strings.
		DescriptorQueryManager rtQueryManager = runtimeDescriptor.getQueryManager();
		runtimeDescriptor.setAlias(this.getDescriptorAlias());

		Iterator iter = this.queries();
		while (iter.hasNext()) {
			MWQuery query = (MWQuery) iter.next();
			query.convertToRuntime(projectConverter, rtQueryManager);
		}
		rtQueryManager.setDeleteSQLString(this.getDeleteSQLString());
		rtQueryManager.setInsertSQLString(this.getInsertSQLString());
		rtQueryManager.setUpdateSQLString(this.getUpdateSQLString());
		rtQueryManager.setReadAllSQLString(this.getReadAllSQLString());
		rtQueryManager.setReadObjectSQLString(this.getReadObjectSQLString());
	}
	
	/**
	 * Clears the list without firing item-removed events and adds the rebuilt queries without
	 * item-added events; only the alias and SQL setters fire change events.
	 */
	public void convertFromRuntime(MWClassDescriptor mwDescriptor, Descriptor runtimeDescriptor) {
		DescriptorQueryManager rtQueryManager = runtimeDescriptor.getQueryManager();
		this.setDescriptorAlias(runtimeDescriptor.getAlias());

		this.queries.clear();
		// The runtime query manager keeps its queries in a map whose values are Vectors, so each
		// Vector is walked in turn.
		Iterator queryVectorIt = rtQueryManager.getQueries().values().iterator();
		while (queryVectorIt.hasNext()) {
			Iterator queriesIterator = ((Vector) queryVectorIt.next()).iterator();
			while (queriesIterator.hasNext()) {
				DatabaseQuery dbQuery = (DatabaseQuery) queriesIterator.next();
				// Only ReadObjectQuery and ReadAllQuery instances are kept; any other kind of
				// runtime query is skipped and not carried into the model.
				if (dbQuery instanceof ReadObjectQuery || dbQuery instanceof ReadAllQuery) {
					// The query is built from its name alone and gets this manager as its parent
					// through its own convertFromRuntime call.
					MWQuery mwQuery = new MWQuery(dbQuery.getName());
					mwQuery.convertFromRuntime(this, (ObjectLevelReadQuery) dbQuery);
					this.queries.add(mwQuery);
				}
			}
		}
		
		this.setDeleteSQLString(rtQueryManager.getDeleteSQLString());
		this.setInsertSQLString(rtQueryManager.getInsertSQLString());
		this.setUpdateSQLString(rtQueryManager.getUpdateSQLString());
		this.setReadAllSQLString(rtQueryManager.getReadAllSQLString());
		this.setReadObjectSQLString(rtQueryManager.getReadObjectSQLString());
	}
	
	public Collection getQueryNames() {
		// Returns a new list of names in list order, with duplicates kept.
		ArrayList queryNames = new ArrayList();
		Iterator queryIter = this.queries();
		while (queryIter.hasNext()){
			queryNames.add(((MWQuery) queryIter.next()).getName());
		}
		return queryNames;
	}
	
	public MWQuery getQueryNamed(String queryName) {
		Iterator queryIter = this.queries();
		while (queryIter.hasNext()){
			MWQuery query = (MWQuery) queryIter.next();
			// Returns the first query whose name matches, or null when none does.
			if (query.getName().equals(queryName)) {
				return query;
			}
		}
		return null;
	}
	
	// ********** static methods **********
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into an Error, so the descriptor builders
			// can call this without a throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	// ********** static fields **********
	
	private static Class queryManagerClass;
	/**
	 * Lazily filled caches shared by all the descriptor builders.
	 */
	private static Class treeSetClass;
	private static Class queryClass;
	
}
