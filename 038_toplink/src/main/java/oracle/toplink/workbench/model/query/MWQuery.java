/*
 * Models one named read query for the mapping editor and moves it between three forms: the
 * editable model, the persisted project file, and a runtime TopLink query. A query starts from a
 * name, an EJB query node, or a runtime query. initialize or convertFromRuntime fill in the
 * format, the parameter list and the options, and convertToRuntime writes them back onto a
 * ReadAllQuery or ReadObjectQuery. Cache usage and in-memory indirection values are shared static
 * option models, each pairing a stored key, a display string and a runtime integer. Every public
 * setter fires a property change, and parameter edits fire collection events and inform the query
 * format.
 */
package oracle.toplink.workbench.model.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.mappings.Association;
import oracle.toplink.mappings.DirectToFieldMapping;
import oracle.toplink.mappings.ObjectTypeMapping;
import oracle.toplink.mappings.TransformationMapping;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.DescriptorEvent;
import oracle.toplink.publicinterface.DescriptorQueryManager;
import oracle.toplink.queryframework.DatabaseQuery;
import oracle.toplink.queryframework.ObjectLevelReadQuery;
import oracle.toplink.queryframework.ReadAllQuery;
import oracle.toplink.queryframework.ReadObjectQuery;
import oracle.toplink.sdk.SDKAggregateCollectionMapping;
import oracle.toplink.sdk.SDKAggregateObjectMapping;
import oracle.toplink.sdk.SDKFieldValue;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.TriStateBoolean;
import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.desc.ejb.MWEjbMethodNames;
import oracle.toplink.workbench.model.ejbjar.Query;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.persistence.ProjectConverter;
import oracle.toplink.workbench.tools.AbstractModel;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.Displayable;

/**
 * Interface: Queries
 * 
 * @see MWQueryManager
 */
public final class MWQuery 
	extends MWPersistentObject
	implements MWEjbMethodNames
{
	/**
	 * Loaded on first use by getResourceBundle and shared by every instance; it supplies the
	 * display strings of the option models.
	 */
	private static ResourceBundle resourceBundle;
	
	/**
	 * No descriptor built here maps this flag, so after a load it holds only what
	 * setHasEntryInEjbJarXML last stored; isFinder and isEjbSelect both depend on it.
	 */
	private boolean hasEntryInEjbJarXML;

	/* settings (persistent) */
		
		/** 
		 * this is the class of the TopLink query
		 * e.g. oracle.toplink.queryframework.ReadObjectQuery
		 */
		private Class queryType;
			/**
			 * Resolved when the class is initialised, and classForName turns a missing class into
			 * NoClassDefFoundError. isReadAllType, isReadObjectType and convertToRuntime compare
			 * queryType against these two objects with ==.
			 */
			public static final Class READ_OBJECT_QUERY = classForName("oracle.toplink.queryframework.ReadObjectQuery");
			public static final Class READ_ALL_QUERY = classForName("oracle.toplink.queryframework.ReadAllQuery");
			public static final String QUERY_TYPE_PROPERTY = "queryType";
	
		/** 
		 * this can be 'auto-generated', expression, 
		 * EJBQL, or SQL
		 */
		private MWQueryFormat queryFormat;
			public static final String QUERY_FORMAT_PROPERTY = "queryFormat";
		
		/**
		 * the type classes for the parameters are kept in the actual parameters
		 */
		private List parameters;
			/**
			 * Prefix handed to StringUtility.uniqueNameFor when addParameter(MWClass) picks a
			 * default name.
			 */
			private static final String PARAMETER_NAME_PREFIX = "arg";
			/**
			 * Event name used for both the item-added and the item-removed notifications on the
			 * parameter list.
			 */
			public static final String PARAMETER_COLLECTION = "parameters";

			/**
			 * Cache a JDBC SQL command to speed up multiple reads.
			 */
			private TriStateBoolean cacheStatement;
				/**
				 * The cacheStatement field is a TriStateBoolean whose UNDEFINED state means the
				 * query sets nothing itself; convertToRuntime skips it then, and
				 * cachesStatementButDoesNotBindParameters treats it as not caching.
				 */
				public static final String CACHE_STATEMENT_PROPERTY = "cacheStatement";
		

			/**
			 * Use bind parameters in the SQL command to speed up multiple reads.
			 */
			private TriStateBoolean bindAllParameters;
				/**
				 * bindAllParameters is also a TriStateBoolean; when UNDEFINED, convertToRuntime
				 * leaves the runtime setting alone and cachesStatementButDoesNotBindParameters
				 * falls back to the project's defaults policy.
				 */
				public static final String BIND_ALL_PARAMETERS_PROPERTY = "bindAllParameters"; 		

			/**
			 * Option to maintain cache updates from the query.  Defaults to true.
			 */
			private boolean maintainCache;
				public static final String MAINTAIN_CACHE_PROPERTY = "maintainCache";
		
		
			/**
			 * Option to cache the query results.
			 */
			private boolean cacheQueryResults;
				public static final String CACHE_QUERY_RESULTS_PROPERTY = "cacheQueryResults";
		
		
			/**
			 * Option to refresh the shared cache upon query return.
			 */
			private boolean refreshIdentityMapResult;
				public static final String REFRESH_IDENTITY_MAP_RESULT_PROPERTY = "refreshIdentityMapResult";
	

			/**
			 * setRefreshIdentityMapResult sets this flag to the same value as the local one; only
			 * its own setter can make the two differ.
			 */
			private boolean refreshRemoteIdentityMapResult;
				public static final String REFRESH_REMOTE_IDENTITY_MAP_RESULT_PROPERTY = "refreshRemoteIdentityMapResult";
			

			/**
			 * Starts true in initFields and is copied unchanged to the runtime query.
			 */
			private boolean useWrapperPolicy;
				public static final String USE_WRAPPER_POLICY_PROPERTY = "useWrapperPolicy";
		

		/**
		 * Indicates if the query should be "pre-compiled."
		 */
		private boolean prepare;
			public static final String PREPARE_PROPERTY = "prepare";

	/* Defaults */
	
		/**
		 * cache usage on the query, possible values are defined
		 * as static Strings below.
		 */
		private CacheUsageModel cacheUsage;
			/**
			 * Built on the first call to cacheUsageOptions and reused afterwards;
			 * getCacheUsageModel hands out these same instances, so every query holding a given
			 * option shares one model object.
			 */
			private static List cacheUsageOptions = null;
			/**
			 * These six strings are the keys stored by buildDescriptor and the lookup keys for
			 * getCacheUsageModel, which matches them by reference, so callers pass these constants
			 * rather than equal strings.
			 */
			public static final String CHECK_CACHE_BY_EXACT_PRIMARY_KEY = "Check Cache by Exact Primary Key";
			public static final String CHECK_CACHE_BY_PRIMARY_KEY = "Check Cache by Primary Key";
			public static final String CHECK_CACHE_ONLY = "Check Cache Only";
			public static final String CHECK_CACHE_THEN_DATABASE = "Check Cache Then Database";
			public static final String CONFORM_RESULTS_IN_UNIT_OF_WORK = "Conform Results in Unit of Work";
			public static final String DO_NOT_CHECK_CACHE = "Do Not Check Cache";
			public static final String CACHE_USAGE_PROPERTY = "cacheUsage";
	
		/**
		 * How or if the query should use DISTINCT 
		 */
		private String distinctState;
			/**
			 * convertToRuntime maps these to runtime distinct states 0 (uncomputed), 1 (use) and 2
			 * (do not use), and convertFromRuntime maps them back the same way.
			 */
			public static final String UNCOMPUTED_DISTINCT = "Uncomputed Distinct";
			public static final String USE_DISTINCT = "Use Distinct";
			public static final String DONT_USE_DISTINCT = "Do Not Use Distinct";
			public static final String DISTINCT_STATE_PROPERTY = "distinctState";

		/**
		 * How or if the query should handle indirection
		 * in memory.
		 */
		private InMemoryQueryIndirectionPolicyModel inMemoryQueryIndirectionPolicy;
			/**
			 * Built on the first call to inMemoryQueryIndirectionPolicyOptions and shared the same
			 * way as the cache-usage list.
			 */
			private static List inMemoryQueryIndirectionPolicyOptions = null;
			public static final String THROW_INDIRECTION_EXCEPTION = "Throw Indirection Exception";
			public static final String TRIGGER_INDIRECTION = "Trigger Indirection";
			public static final String IGNORE_EXCEPTION_RETURN_CONFORMED = "Ignore Exception Return Conformed";
			public static final String IGNORE_EXCEPTION_RETURN_NOT_CONFORMED = "Ignore Exception Return Not Conformed";
			public static final String IN_MEMORY_QUERY_INDIRECTION_PROPERTY = "inMemoryQueryIndirectionPolicy";

		/**
		 * Any of the following:
		 * 		<code>"Acquire Locks"</code>;<br>
		 * 		<code>"Acquire Locks NO WAIT"</code>;<br>
		 * 		<code>"Do Not Acquire Locks"</code> is the default.<br>
		 */
		private String lockMode;
			/**
			 * convertToRuntime writes NO_LOCK as 0, LOCK as 1 and any other value as 2, and the
			 * legacy descriptors store the same three shorts; the comparisons use ==, so the field
			 * must hold these constants.
			 */
			public static final String LOCK = "Acquire Locks";
			public static final String LOCK_NOWAIT = "Acquire Locks NO WAIT";
			public static final String NO_LOCK = "Do Not Acquire Locks";
			public static final String LOCK_MODE_PROPERTY = "lockMode";

		/**
		 * Maximum number of rows to be retrieved/returned.
		 */
		private int maximumRows;
			/**
			 * Copied to the runtime query's maximum rows; initFields starts it at 0.
			 */
			public static final String MAXIMUM_ROWS_PROPERTY = "maximumRows";

	
		/**
		 * The query timeout, default is 0.
		 */
		private int queryTimeout;
			public static final String QUERY_TIMEOUT_PROPERTY = "queryTimeout";
		
	/* cached class lookups */
		private static Class classMWQuery;
		/**
		 * Each of these Class caches is filled the first time an expression of the form (cache !=
		 * null) ? cache : (cache = classForName(...)) runs, and is reused after that.
		 */
		private static Class classMWQueryParameter;
		private static Class classMWQueryFormat;
		private static Class classArrayList;
		private static Class classReadAllQuery;
		private static Class classReadObjectQuery;
		private static Class classObject;
		private static Class classString;
		private static Class classVector;


	/**
	 * Binds three values for one option: the key stored by buildDescriptor, the string shown to
	 * the user, and the value the runtime query needs. Subclasses apply that runtime value to a
	 * query in setMWOptionOnTopLinkObject. The two association methods let the persistence
	 * mappings turn either the stored key or the runtime value back into this same model object.
	 */
	public static abstract class TopLinkOptionModel 
		extends AbstractModel
		implements Displayable
	{
		/* mwModelOption is the key stored in the MW model and used when
		 * persisting; mwDisplayString is the string shown to the user.
		 */
		private String mwModelOption;
		private String mwDisplayString;
		
		/** The actual value needed by the TopLink Model Project */
		protected Object topLinkModelOption;
		
		/**
		 * The arguments are the stored key, the display string and the runtime value, in that
		 * order.
		 */
		public TopLinkOptionModel(String mwModelString, String externalString, Object topLinkModelOption) {
			super();
			this.mwModelOption = mwModelString;
			this.mwDisplayString = externalString;
			this.topLinkModelOption = topLinkModelOption;
		}
		
		public int compareTo(Object o) {
			// Ordering goes to the shared Displayable comparator rather than to the stored key or
			// the runtime value.
			return Displayable.COMPARATOR.compare(this, o);
		}		

		public String displayString() {
			return this.mwDisplayString;
		}
		
		public String iconKey() {
			return "";
		}
		
		public String getMWModelOption(){
			return this.mwModelOption;
		}

		public Object getTopLinkModelOption(){
			return this.topLinkModelOption;
		}

		/**
		 * Pairs the stored key with this model. buildDescriptor gives a list of these to an
		 * ObjectTypeMapping, so writing stores the key string and reading maps it back to this
		 * shared instance.
		 */
		public Association getFieldToAttributeAssociationForTopLink(){
			//return an Association from the MW model option to this model object
			return new Association(mwModelOption, this);
		}
		
		/**
		 * Pairs the runtime value, an Integer for both subclasses, with this model; the legacy
		 * descriptors use these, so their cache-usage field holds the integer instead of the key
		 * string.
		 */
		public Association legacy45GetFieldToAttributeAssociationForTopLink(){
			//return an Association from the TopLink model option to this model object
			return new Association(this.topLinkModelOption, this);
		}
		
		//sets this option on the given TopLink query
		public abstract void setMWOptionOnTopLinkObject(Object query);
	}

	
	//	this is a model object for the CacheUsage options
	public static class CacheUsageModel extends TopLinkOptionModel {
		/**
		 * Wraps the runtime cache-usage int in an Integer; setMWOptionOnTopLinkObject and
		 * getCacheUsageFromTopLinkModelOption both unwrap it again.
		 */
		public CacheUsageModel(String mwModelString,String externalString, int topLinkModelOption) {
			super(mwModelString, externalString, new Integer(topLinkModelOption));
		}

		/**
		 * The argument must be an ObjectLevelReadQuery, or the cast throws ClassCastException.
		 */
		public void setMWOptionOnTopLinkObject(Object query) {
			((ObjectLevelReadQuery)query).setCacheUsage(((Integer)getTopLinkModelOption()).intValue());
		}
	}

	public static class InMemoryQueryIndirectionPolicyModel extends TopLinkOptionModel {
		public InMemoryQueryIndirectionPolicyModel(
			String mwModelString,
			String externalString,
			int topLinkModelOption) {
			super(mwModelString, externalString, new Integer(topLinkModelOption));
		}

		/**
		 * Sets the integer on the query's existing in-memory indirection policy object instead of
		 * replacing the policy.
		 */
		public void setMWOptionOnTopLinkObject(Object query){
			((ObjectLevelReadQuery)query).getInMemoryQueryIndirectionPolicy().setPolicy(((Integer)topLinkModelOption).intValue());
		}
	}

	/**
	 * Runs only initFields after the superclass constructor; the name-only constructor below adds
	 * the name through setName.
	 */
	private MWQuery() {
		super();
		this.initFields();
	}
	
	/**
	 * Primitive defaults shared by all constructors: the cache is maintained, the wrapper policy
	 * and prepare are on, and maximum rows and timeout are 0. The object-valued defaults are set
	 * in initialize(String).
	 */
	void initFields() {
		this.maintainCache = true;
		this.cacheQueryResults = false;
		this.refreshIdentityMapResult = false;
		this.refreshRemoteIdentityMapResult = false;
		this.useWrapperPolicy = true;
		this.prepare = true;
		this.maximumRows = 0;
		this.queryTimeout = 0;
	}
	
	/** for new queries */
	MWQuery(String name, MWQueryManager queryManager) {
		super(queryManager, name);
		this.initFields();
	}
	
	/** for queries that derive from an EjbQuery node */
	MWQuery(Query ejbQuery, MWQueryManager queryManager) {
		// Takes the query name from the EJB query method; initialize(Query) then replaces the
		// format and appends the method's parameters.
		this(ejbQuery.getQueryMethod().getMethodName(), queryManager);
		initialize(ejbQuery);
	}
	
	MWQuery(String name) {
		this();
		setName(name);
	}

	/* ******************* initialization ********************* */
	protected void initialize(String name) {
		// The steps run in a fixed order: default format, then an empty parameter list, then the
		// object-valued defaults. This lets the reserved-finder step below append parameters and
		// override the query type and format.
		super.initialize(name);
		// isFinder and isEjbSelect also need hasEntryInEjbJarXML, so while that flag is false any
		// name that is not a reserved finder gets the expression format.
		this.setDefaultQueryFormat();
		// Must exist before initializeTopLinkReservedFinder, which appends to it.
		this.parameters = new ArrayList();
		// READ_ALL_QUERY is the default; reserved finders may switch it to READ_OBJECT_QUERY.
		this.setQueryType(READ_ALL_QUERY);
		this.cacheStatement = TriStateBoolean.UNDEFINED;
		this.bindAllParameters = TriStateBoolean.UNDEFINED;
		this.lockMode = NO_LOCK;
		// Looked up through the shared option list, so the field holds the same model instance
		// that the option lists show.
		this.cacheUsage = this.getCacheUsageModel(CHECK_CACHE_BY_PRIMARY_KEY);
		this.distinctState = UNCOMPUTED_DISTINCT;
		this.inMemoryQueryIndirectionPolicy =  this.getInMemoryQueryIndirectionPolicyModel(THROW_INDIRECTION_EXCEPTION);
		// special handling for TopLink reserved finder methods.
		if (MWQueryManager.topLinkReservedFinderNames().contains(name)) {
			this.initializeTopLinkReservedFinder();
		}

		// Runs after the reserved-finder step, so on an EJB or EJB 2.0 descriptor every new query,
		// reserved or not, ends up with CONFORM_RESULTS_IN_UNIT_OF_WORK instead of
		// CHECK_CACHE_BY_PRIMARY_KEY.
		if (this.getQueryManager().getOwningDescriptor().isEjbDescriptor() || this.getQueryManager().getOwningDescriptor().isEjb20Descriptor()) {
			this.cacheUsage = this.getCacheUsageModel(CONFORM_RESULTS_IN_UNIT_OF_WORK);
		}
	}
	
	public boolean hasEntryInEjbJarXML() {
		return this.hasEntryInEjbJarXML;
	}
	
	protected void initialize(Query ejbQuery) {
		// special handling for TopLink reserved finder methods.  It's OK if a 
		// method exists for one of the names as long as it's "findAll".
		if (this.isTopLinkReservedFinder() && ! this.getName().equals("findAll")) {
			this.setQueryFormatToAutoGenerated();
		} else {
			this.setQueryFormatToEjbql();
			((MWStringQueryFormat) this.getQueryFormat()).setQueryString(ejbQuery.getEjbql());
		}
		// Each method parameter type is resolved by name and appended, and its generated default
		// name is then replaced by its 1-based position. Parameters of (String, int) become "1"
		// and "2". They go after any parameters already in the list.
		int paramIndex = 1;
		for (Iterator paramIt = ejbQuery.getQueryMethod().getParams().iterator(); paramIt.hasNext();) {
			String nextParam = (String) paramIt.next();
			MWClass nextParamClass = this.typeNamed(nextParam);
			this.addParameter(nextParamClass).setName(Integer.toString(paramIndex));
			paramIndex++;
		}
		// Goes through the setter, so listeners see the change to conform-in-unit-of-work.
		this.setCacheUsage(this.getCacheUsageModel(CONFORM_RESULTS_IN_UNIT_OF_WORK));
	}

	//**************** MWModel compatibility ****************
	public void addChildrenTo(Collection children) {
		// Adds every parameter and the query format to the children the superclass collects.
		super.addChildrenTo(children);
		children.addAll(this.parameters);
		children.add(this.queryFormat);
	}
	
	/** Accessor */
	public MWQueryManager getQueryManager() {
		// The parent must be an MWQueryManager, or the cast fails.
		return (MWQueryManager) this.getParent();
	}

	/** Convenience method. */
	public static Iterator cacheUsageOptions()
	{
		// The list is built once, and the runtime values 0 to 5 follow list order: do not check,
		// exact primary key, primary key, cache then database, cache only, conform. The iterator
		// returned runs over the shared list itself.
		if (cacheUsageOptions == null)
		{
			cacheUsageOptions = new ArrayList();
			//the first string is the mw model option (the static string in MWQuery)
			//and the second one is the display string from the resource bundle
			cacheUsageOptions.add(new CacheUsageModel(DO_NOT_CHECK_CACHE,getResourceBundle().getString("DO_NOT_CHECK_CACHE_OPTION"), 0));
			cacheUsageOptions.add(new CacheUsageModel(CHECK_CACHE_BY_EXACT_PRIMARY_KEY,getResourceBundle().getString("CHECK_CACHE_BY_EXACT_PRIMARY_KEY_OPTION"), 1));
			cacheUsageOptions.add(new CacheUsageModel(CHECK_CACHE_BY_PRIMARY_KEY,getResourceBundle().getString("CHECK_CACHE_BY_PRIMARY_KEY_OPTION"), 2));
			cacheUsageOptions.add(new CacheUsageModel(CHECK_CACHE_THEN_DATABASE, getResourceBundle().getString("CHECK_CACHE_THEN_DATABASE_OPTION"), 3));
			cacheUsageOptions.add(new CacheUsageModel(CHECK_CACHE_ONLY,getResourceBundle().getString("CHECK_CACHE_ONLY_OPTION"), 4));
			cacheUsageOptions.add(new CacheUsageModel(CONFORM_RESULTS_IN_UNIT_OF_WORK,getResourceBundle().getString("CONFORM_RESULTS_IN_UNIT_OF_WORK_OPTION"), 5));
		}
		return cacheUsageOptions.listIterator();
	}
	
	public static Iterator inMemoryQueryIndirectionPolicyOptions() {
		// Four policies with runtime values 0 to 3 in list order: throw, trigger, ignore and
		// return conformed, ignore and return not conformed.
		if(inMemoryQueryIndirectionPolicyOptions == null) {
			inMemoryQueryIndirectionPolicyOptions = new ArrayList();
			inMemoryQueryIndirectionPolicyOptions.add(new InMemoryQueryIndirectionPolicyModel(THROW_INDIRECTION_EXCEPTION,getResourceBundle().getString("THROW_INDIRECTION_EXCEPTION_OPTION"),0));
			inMemoryQueryIndirectionPolicyOptions.add(new InMemoryQueryIndirectionPolicyModel(TRIGGER_INDIRECTION,getResourceBundle().getString("TRIGGER_INDIRECTION_OPTION"),1));
			inMemoryQueryIndirectionPolicyOptions.add(new InMemoryQueryIndirectionPolicyModel(IGNORE_EXCEPTION_RETURN_CONFORMED,getResourceBundle().getString("IGNORE_EXCEPTION_RETURN_CONFORMED_OPTION"),2));
			inMemoryQueryIndirectionPolicyOptions.add(new InMemoryQueryIndirectionPolicyModel(IGNORE_EXCEPTION_RETURN_NOT_CONFORMED,getResourceBundle().getString("IGNORE_EXCEPTION_RETURN_NOT_CONFORMED_OPTION"),3));
		}
		return inMemoryQueryIndirectionPolicyOptions.listIterator();
	}
	
	public int compareTo(Object query) {
		// A zero result from the superclass becomes 1, so two queries with the same signature
		// never compare as equal and a sorted collection keeps both.
		int result = super.compareTo(query);
		// you can never get duplicates
		return (result == 0) ? 1 : result;
	}

	protected Comparable getComparableDelegate() {
		// signature() combines the name with the parameter types, so the delegate changes whenever
		// a parameter is added, removed or retyped.
		return this.signature();
	}
	
	/* ******************** behavior ********************* */
	/** 
	 * add a new parameter of the given type
	 * with a unique default name
	 */
	public MWQueryParameter addParameter(MWClass type) {
		// The current names are gathered first so the new default name can be chosen against them;
		// the parameter is then appended and the added event fired.
		Vector existingNames = this.getParameterNames();
		String newName = StringUtility.uniqueNameFor(PARAMETER_NAME_PREFIX, existingNames, false);
		MWQueryParameter parameter = new MWQueryParameter(this, newName, type);
		this.addParameter(parameter);
		return parameter;
	}
	/** for new parameters */
	private void addParameter(MWQueryParameter parameter) {
		// Appends without checking the name for uniqueness; initializeTopLinkReservedFinder and
		// convertFromRuntime call this with names they supply themselves.
		this.parameters.add(parameter);
		this.fireItemAdded(PARAMETER_COLLECTION, parameter);
	}
	
	/** remove the given parameter and
	 * notify the query format */
	public void removeParameter(MWQueryParameter parameter) {
		// Removal and its event come first, then the query format is told so it can drop anything
		// that refers to the parameter. A parameter not in the list is still reported to listeners
		// and to the format.
		this.parameters.remove(parameter);
		this.fireItemRemoved(PARAMETER_COLLECTION, parameter);
		this.getQueryFormat().removedQueryParameter(parameter);
	}
	
	/* internal */
	public Iterator parameters() {
		// Returns an iterator over the live list, so a caller that removes parameters while
		// looping must work from another list, as updateQuery does.
		return this.parameters.listIterator();
	}
	
	/* internal */
	public int parametersSize() {
		return this.parameters.size();
	}
	
	/** Answer the index of the specified parameter, 
	 * or -1 if it is not found. */
	int getParameterIndex(MWQueryParameter parameter) {
		return this.parameters.indexOf(parameter);
	}
	
	/** internal */
	private void setParameterList(List parameters) {
		// Replaces the list without firing events; convertFromRuntime uses it to start from an
		// empty list.
		this.parameters = parameters;
	}

	/** Answer the parameter with the given index. */
	public MWQueryParameter getParameter(int index) {
		// Looks up by list position; an index outside 0 to size-1 throws
		// IndexOutOfBoundsException.
		return (MWQueryParameter) this.parameters.get(index);
	}
	
	/** Answer the parameter with the given name, 
	 * or null if it is not found. */
	public MWQueryParameter getParameterNamed(String name) {
		// Linear scan that returns the first parameter whose name equals the argument.
		for (Iterator i = this.parameters.iterator(); i.hasNext(); ) {
			MWQueryParameter queryParameter = (MWQueryParameter) i.next();
			if (queryParameter.getName().equals(name))
				return queryParameter;
		}
		return null;
	}
	
	/** internal */
	private Vector getParameterNames() {
		// Builds a new Vector on each call, in list order.
		Vector parameterNames = new Vector();
		for (Iterator i = this.parameters.iterator(); i.hasNext(); ) {
			parameterNames.add(((MWQueryParameter) i.next()).getName());
		}
		return parameterNames;
	}
	
	public CacheUsageModel getCacheUsageModel(String cacheUsage) {
		// Matches the stored key by reference (==), not with equals, so only the constant strings
		// above find a model and any other value returns null. For example,
		// CHECK_CACHE_BY_PRIMARY_KEY returns the model whose runtime value is 2.
		for (Iterator itr = this.cacheUsageOptions();itr.hasNext();) {
			CacheUsageModel model = (CacheUsageModel) itr.next();
			if (model.getMWModelOption() == cacheUsage) {
				return model;
			}
		}
		return null;
	}

	public CacheUsageModel getCacheUsage() {
		return cacheUsage;
	}

	public String getDistinctState() {
		return distinctState;
	}

	public InMemoryQueryIndirectionPolicyModel getInMemoryQueryIndirectionPolicyModel(String inMemoryQueryIndirectionPolicy) {
		// Uses the same reference match against the four indirection constants:
		// THROW_INDIRECTION_EXCEPTION yields the model with runtime value 0, and an unknown string
		// yields null.
		for (Iterator itr = this.inMemoryQueryIndirectionPolicyOptions();
			itr.hasNext();
			) {
			InMemoryQueryIndirectionPolicyModel model =
				(InMemoryQueryIndirectionPolicyModel) itr.next();
			if (model.getMWModelOption() == inMemoryQueryIndirectionPolicy) {
				return model;
			}
		}
		return null;
	}

	public InMemoryQueryIndirectionPolicyModel getInMemoryQueryIndirectionPolicy() {
		return inMemoryQueryIndirectionPolicy;
	}

	public String getLockMode() {
		return lockMode;
	}

	public int getMaximumRows() {
		return maximumRows;
	}

	public MWQueryFormat getQueryFormat() {
		return queryFormat;
	}

	public int getQueryTimeout() {
		return queryTimeout;
	}

	public Class getQueryType() {
		return queryType;
	}
	
	private static ResourceBundle getResourceBundle() {
		// Loaded once and cached in the static field; the option lists call this while they are
		// being built.
		if(resourceBundle == null) {
			resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.model.query.ModelQueryBundle");
		}
		return resourceBundle;
	}

	/** internal */
	private void initializeTopLinkReservedFinder() {
		this.setQueryFormat(new MWAutoGeneratedQueryFormat(this));
		
		// All five types are resolved up front, whichever branch below runs, and each Class is
		// cached in its static field on first use.
		MWClass objectType = this.typeFor(classObject != null ? classObject : ( classObject = classForName("java.lang.Object")));
		MWClass stringType = this.typeFor(classString != null ? classString : ( classString = classForName("java.lang.String")));
		MWClass vectorType = this.typeFor(classVector != null ? classVector : ( classVector = classForName("java.util.Vector")));
		MWClass readObjectQueryType = this.typeFor(classReadObjectQuery != null ? classReadObjectQuery : ( classReadObjectQuery = classForName("oracle.toplink.queryframework.ReadObjectQuery")));
		MWClass readAllQueryType = this.typeFor(classReadAllQuery != null ? classReadAllQuery : ( classReadAllQuery = classForName("oracle.toplink.queryframework.ReadAllQuery")));
		
		// Each reserved name fixes the query type and a parameter list. findByPrimaryKey takes one
		// Object named "primaryKey" and findAll takes none. The BySql and ByEjbql pairs take a
		// String "1" and a Vector "2". findOneByQuery and findManyByQuery take a ReadObjectQuery
		// or ReadAllQuery "1" plus a Vector "2". "One" names read one object and "Many" names read
		// all. An unmatched name keeps the defaults.
		if (this.getName().equals("findByPrimaryKey")) {
			this.setQueryType(READ_OBJECT_QUERY);
			this.addParameter(new MWQueryParameter(this, "primaryKey", objectType));
		} else if (this.getName().equals("findAll")) {
			this.setQueryType(READ_ALL_QUERY);
		} else if (this.getName().equals("findOneBySql")) {
			this.setQueryType(READ_OBJECT_QUERY);
			this.addParameter(new MWQueryParameter(this, "1", stringType));
			this.addParameter(new MWQueryParameter(this, "2", vectorType));
		} else if (this.getName().equals("findManyBySql")) {
			this.setQueryType(READ_ALL_QUERY);
			this.addParameter(new MWQueryParameter(this, "1", stringType));
			this.addParameter(new MWQueryParameter(this, "2", vectorType));
		} else if (this.getName().equals("findOneByEjbql")) {
			this.setQueryType(READ_OBJECT_QUERY);
			this.addParameter(new MWQueryParameter(this, "1", stringType));
			this.addParameter(new MWQueryParameter(this, "2", vectorType));
		} else if (this.getName().equals("findManyByEjbql")) {
			this.setQueryType(READ_ALL_QUERY);
			this.addParameter(new MWQueryParameter(this, "1", stringType));
			this.addParameter(new MWQueryParameter(this, "2", vectorType));
		} else if (this.getName().equals("findOneByQuery")) {
			this.setQueryType(READ_OBJECT_QUERY);
			this.addParameter(new MWQueryParameter(this, "1", readObjectQueryType));
			this.addParameter(new MWQueryParameter(this, "2", vectorType));
		} else if (this.getName().equals("findManyByQuery")) {
			this.setQueryType(READ_ALL_QUERY);
			this.addParameter(new MWQueryParameter(this, "1", readAllQueryType));
			this.addParameter(new MWQueryParameter(this, "2", vectorType));
		}
	}

	public boolean isPrepare() {
		return prepare;
	}
	
	public boolean isReadAllType() {
		// Compares by identity with the class constant, the same test convertToRuntime uses.
		return this.getQueryType() == READ_ALL_QUERY;
	}        
	public boolean isReadObjectType() {
		return this.getQueryType() == READ_OBJECT_QUERY;
	}        
            
	public TriStateBoolean isBindAllParameters() {
		return this.bindAllParameters;
	}    

	public boolean isCacheQueryResults() {
		return cacheQueryResults;
	}

	public TriStateBoolean isCacheStatement() {
		return cacheStatement;
	}

	public boolean isMaintainCache() {
		return maintainCache;
	}

	public boolean isRefreshIdentityMapResult() {
		return refreshIdentityMapResult;
	}

	public boolean isRefreshRemoteIdentityMapResult() {
		return refreshRemoteIdentityMapResult;
	}

	public boolean isUseWrapperPolicy() {
		return useWrapperPolicy;
	}

	// 	return true if this is a EJBQL query and it shows up in an ejb-jar.xml
	public boolean isEjbSelect() {
		return this.isEjbSelectName() && this.hasEntryInEjbJarXML();
	}

	// just check the name
	public boolean isEjbSelectName() {
		return isEjbSelectName(this.getName());
	}

	public boolean isFindByPrimaryKey() {
		return this.getName().equals("findByPrimaryKey");
	}
    
	// 	return true if this is a EJBQL finder and it shows up in an ejb-jar.xml
	public boolean isFinder() {
		return this.isFinderName() && this.hasEntryInEjbJarXML();
	}

	// just check the name
	public boolean isFinderName() {
		return isFinderName(this.getName());
	}

	// determine whether this is a reserved "Workbench" finder method name
	public boolean isTopLinkReservedFinder() {
		// The name list is held by MWQueryManager; only the query's current name is checked, so a
		// rename changes the answer.
		return MWQueryManager.topLinkReservedFinderNames().contains(this.getName());
	}
	
	// determine whether this is a reserved "Workbench" find-by-query finder method name
	public boolean isTopLinkReservedFindByQueryFinder() {
		return MWQueryManager.topLinkReservedFindByQueryFinderNames().contains(this.getName());
	}
	
	// default to "auto-generated" for reserved "Workbench" finder names
	// default to ejbql for "finder" and "ejbSelect" names
	// default to expression for the other names
	private void setDefaultQueryFormat() {
		if (this.isTopLinkReservedFinder() && ! this.getName().equals("findAll")) {
			this.setQueryFormat(new MWAutoGeneratedQueryFormat(this));
		} else if (this.isFinder() || this.isEjbSelect()) {
			this.setQueryFormat(new MWEJBQLQueryFormat(this));
		} else {
			this.setQueryFormat(new MWExpressionQueryFormat(this));
		}
	}

	private void setCacheUsage(ObjectLevelReadQuery runtimeQuery) {
		// Maps the runtime int back to a shared model through getCacheUsageFromTopLinkModelOption;
		// a value outside 0 to 5 finds no model and stores null.
		this.setCacheUsage(this.getCacheUsageFromTopLinkModelOption(runtimeQuery.getCacheUsage()));
	}
	private CacheUsageModel getCacheUsageFromTopLinkModelOption(int topLinkCacheUsage) {
		// Unwraps each model's Integer and compares it with the runtime value; for example, 5
		// returns the CONFORM_RESULTS_IN_UNIT_OF_WORK model.
		CacheUsageModel model;
		for (Iterator cacheUsageModels = MWQuery.cacheUsageOptions();cacheUsageModels.hasNext();) {
			model = (CacheUsageModel)cacheUsageModels.next();
			if (((Integer)model.getTopLinkModelOption()).intValue() == topLinkCacheUsage) {
				return model;
			}
		}		
		return null;
	}	
	
	

	public void setCacheUsage(CacheUsageModel model) {
		// Stores the model as given, null included, and fires the change with the old and new
		// values.
		CacheUsageModel oldCacheUsage = this.cacheUsage;
		this.cacheUsage = model;
		this.firePropertyChange(CACHE_USAGE_PROPERTY, oldCacheUsage, this.cacheUsage);
	}

	public void setDistinctState(String distinctState) {
		String oldDistinctState = this.getDistinctState();
		this.distinctState = distinctState;
		this.firePropertyChange(DISTINCT_STATE_PROPERTY, oldDistinctState, this.distinctState);
	}

	public void setHasEntryInEjbJarXML(boolean hasEntryInEjbJarXML) {
		// Sets the flag without firing a property change.
		this.hasEntryInEjbJarXML = hasEntryInEjbJarXML;
	}

	public void setInMemoryQueryIndirectionPolicy(InMemoryQueryIndirectionPolicyModel inMemoryQueryIndirectionPolicyModel) {
		InMemoryQueryIndirectionPolicyModel oldQueryPolicy = this.inMemoryQueryIndirectionPolicy;
		this.inMemoryQueryIndirectionPolicy = inMemoryQueryIndirectionPolicyModel;
		this.firePropertyChange(IN_MEMORY_QUERY_INDIRECTION_PROPERTY, oldQueryPolicy, this.inMemoryQueryIndirectionPolicy);
	}

	private void setInMemoryQueryIndirectionPolicy(ObjectLevelReadQuery runtimeQuery)
	{
		// Reads the runtime policy int and sets the matching model through the public setter, so
		// listeners are told; when nothing matches, the current model stays. For example, a
		// runtime policy of 1 selects TRIGGER_INDIRECTION.
		int inMemoryQueryIndirectionPolicy = runtimeQuery.getInMemoryQueryIndirectionPolicy().getPolicy();
		Iterator inMemoryQueryIndirectionPolicyOptions = MWQuery.inMemoryQueryIndirectionPolicyOptions();
		while(inMemoryQueryIndirectionPolicyOptions.hasNext())
		{
			InMemoryQueryIndirectionPolicyModel model =(InMemoryQueryIndirectionPolicyModel)inMemoryQueryIndirectionPolicyOptions.next();
			if(((Integer)model.getTopLinkModelOption()).intValue() == inMemoryQueryIndirectionPolicy) {
				this.setInMemoryQueryIndirectionPolicy(model);
			}
		}	
	}

	/**
	 * @param lockMode The lockMode to set.
	 */
	public void setLockMode(String lockMode) {
		String oldLockMode = this.getLockMode();
		this.lockMode = lockMode;
		this.firePropertyChange(LOCK_MODE_PROPERTY, oldLockMode, this.lockMode);
	}

	/**
	 * @param maximumRows The maximumRows to set.
	 */
	public void setMaximumRows(int maximumRows) {
		int oldMaximumRows = this.getMaximumRows();
		this.maximumRows = maximumRows;
		this.firePropertyChange(MAXIMUM_ROWS_PROPERTY, oldMaximumRows, this.maximumRows);
	}

	/**
	 * @param prepare The prepare to set.
	 */
	public void setPrepare(boolean prepare) {
		boolean oldPrepare = this.isPrepare();
		this.prepare = prepare;
		this.firePropertyChange(PREPARE_PROPERTY, oldPrepare, this.prepare);
	}

	/**
	 * @param queryTimeout The queryTimeout to set.
	 */
	public void setQueryTimeout(int queryTimeout) {
		int oldQueryTimeout = this.getQueryTimeout();
		this.queryTimeout = queryTimeout;
		this.firePropertyChange(QUERY_TIMEOUT_PROPERTY, oldQueryTimeout, this.queryTimeout);
	}

	/* internal */
	public MWAutoGeneratedQueryFormat setQueryFormatToAutoGenerated() {
		MWAutoGeneratedQueryFormat queryFormat = new MWAutoGeneratedQueryFormat(this);
		this.setQueryFormat(queryFormat);
		return queryFormat;
	}

	/* internal */
	public void setQueryFormatToEjbql() {
		MWStringQueryFormat queryFormat = new MWEJBQLQueryFormat(this);
		this.setQueryFormat(queryFormat);
	}

	/* internal */
	public void setQueryFormatToExpression() {
		MWExpressionQueryFormat queryFormat = new MWExpressionQueryFormat(this);
		this.setQueryFormat(queryFormat);
	}

	/* internal */
	public void setQueryFormatToSql() {
		MWStringQueryFormat queryFormat = new MWSQLQueryFormat(this);
		this.setQueryFormat(queryFormat);
	}

	private void setQueryFormat(MWQueryFormat queryFormat) {
		MWQueryFormat oldQueryFormat = this.getQueryFormat();
		this.queryFormat = queryFormat;
		this.firePropertyChange(QUERY_FORMAT_PROPERTY, oldQueryFormat, this.queryFormat);
	}
	
	public void setQueryType(Class queryType) {
		Class oldQueryType = this.getQueryType();
		this.queryType = queryType;
		this.firePropertyChange(QUERY_TYPE_PROPERTY, oldQueryType, this.queryType);
	}
	    
	public void setBindAllParameters(TriStateBoolean bindAllParameters) {
		TriStateBoolean oldBindAllParameters = this.isBindAllParameters();
		this.bindAllParameters = bindAllParameters;
		this.firePropertyChange(BIND_ALL_PARAMETERS_PROPERTY, oldBindAllParameters, this.bindAllParameters);
	}
	
	private Boolean getBindAllParametersForTopLink() {
		// This accessor pair is used only by buildDescriptor's bind-all-parameters mapping; it
		// converts between the TriStateBoolean field and a Boolean field value.
		return bindAllParameters.getBoolean();
	}
	
	private void setBindAllParametersForTopLink(Boolean bindAllParameters) {
		// Wraps the Boolean read from the file in a new TriStateBoolean and sets the field
		// directly, bypassing setBindAllParameters and its event.
		this.bindAllParameters = new TriStateBoolean(bindAllParameters);
	}

	/**
	 * @param cacheQueryResults The cacheQueryResults to set.
	 */
	public void setCacheQueryResults(boolean cacheQueryResults) {
		boolean oldCacheQueryResults = this.isCacheQueryResults();
		this.cacheQueryResults = cacheQueryResults;
		this.firePropertyChange(CACHE_QUERY_RESULTS_PROPERTY, oldCacheQueryResults, this.cacheQueryResults);
	}
    	
	private Boolean getCacheStatementForTopLink() {
		// Read-side accessor for buildDescriptor's cache-statement mapping, returning the
		// TriStateBoolean as a Boolean.
		return cacheStatement.getBoolean();
	}
	
	/**
	 * @param cacheStatement The cacheStatement to set.
	 */
	public void setCacheStatement(TriStateBoolean cacheStatement) {
		TriStateBoolean oldCacheStatement = this.isCacheStatement();
		this.cacheStatement = cacheStatement;
		this.firePropertyChange(CACHE_STATEMENT_PROPERTY, oldCacheStatement, this.cacheStatement);
	}
	
	private void setCacheStatementForTopLink(Boolean cacheStatement) {
		// Sets the field directly from the loaded Boolean, without the property change that
		// setCacheStatement fires.
		this.cacheStatement = new TriStateBoolean(cacheStatement);
	}

	/**
	 * @param maintainCache The maintainCache to set.
	 */
	public void setMaintainCache(boolean maintainCache) {
		boolean oldMaintainCache = this.isMaintainCache();
		this.maintainCache = maintainCache;
		this.firePropertyChange(MAINTAIN_CACHE_PROPERTY, oldMaintainCache, this.maintainCache);
	}
	
	/**
	 * @param refreshIdentityMapResult The refreshIdentityMapResult to set.
	 */
	public void setRefreshIdentityMapResult(boolean refreshIdentityMapResult) {
		boolean oldRefreshIdentityMapResult = this.isRefreshIdentityMapResult();
		this.refreshIdentityMapResult = refreshIdentityMapResult;
		// Drives the remote flag to the same value, so that flag's event fires before this one; a
		// caller wanting different values must set the remote flag afterwards, as
		// convertFromRuntime does.
		setRefreshRemoteIdentityMapResult(refreshIdentityMapResult);
		this.firePropertyChange(REFRESH_IDENTITY_MAP_RESULT_PROPERTY, oldRefreshIdentityMapResult, this.refreshIdentityMapResult);
	}
	
	/**
	 * @param refreshRemoteIdentityMapResult The refreshRemoteIdentityMapResult to set.
	 */
	public void setRefreshRemoteIdentityMapResult(boolean refreshRemoteIdentityMapResult) {
		boolean oldRefreshRemoteIdentityMapResult = this.isRefreshRemoteIdentityMapResult();
		this.refreshRemoteIdentityMapResult = refreshRemoteIdentityMapResult;
		this.firePropertyChange(REFRESH_REMOTE_IDENTITY_MAP_RESULT_PROPERTY, oldRefreshRemoteIdentityMapResult, this.refreshRemoteIdentityMapResult);
	}

	public void setUseWrapperPolicy(boolean useWrapperPolicy) {
		boolean oldUseWrapperPolicy = this.isUseWrapperPolicy();
		this.useWrapperPolicy = useWrapperPolicy;
		this.firePropertyChange(USE_WRAPPER_POLICY_PROPERTY, oldUseWrapperPolicy, this.useWrapperPolicy);
	}
//****************** Display ******************

	/* a nice displayable description */
	public String signature() {
		// Joins each parameter's type onto the name in list order, separated by ", ", so a query
		// with no parameters gives "name()" and one with two parameters gives "name(first,
		// second)" using each type's string form.
		String signature = this.getName() + "(";
		for (Iterator iter = this.parameters(); iter.hasNext();) {
			signature += ((MWQueryParameter) iter.next()).getType();
			if (iter.hasNext())
				signature += ", ";
		}
		return signature + ")";
	}

	/* Tell the expression, if any, to recalculate its queryables. */
	void notifyExpressionsToRecalculateQueryables() {
		// A format with no expression returns null here and is skipped; getExpression is called
		// twice, once to test and once to use.
		if (this.getQueryFormat().getExpression() != null) {
			this.getQueryFormat().getExpression().recalculateQueryables();
		}
	}
    //**************** MWModel compatibility ****************
    public void removedMapping(MWMapping mapping) {
        // The superclass handles the removal first, then the query format drops its own references
        // to the mapping.
        super.removedMapping(mapping);
        this.getQueryFormat().removedMapping(mapping);
    }
    public void removedQueryKey(MWQueryKey key) {
        super.removedQueryKey(key);
        this.getQueryFormat().removedQueryKey(key);
    }
    /**
     * Replacement follows the same order: the superclass first, then the query format.
     */
    public void replacedMapping(MWMapping oldMapping, MWMapping newMapping) {
        super.replacedMapping(oldMapping, newMapping);
        this.getQueryFormat().replacedMapping(oldMapping, newMapping);
    }

	/** Returns true if the query is not configured to bind all parameters yet is configured to cache its statement. */
	public boolean cachesStatementButDoesNotBindParameters() {
		// An undefined bind setting falls back to the project's defaults policy, and an undefined
		// cache setting counts as not caching. Cache TRUE with bind UNDEFINED and project default
		// false gives true. Cache TRUE with bind FALSE gives true. Cache TRUE with bind TRUE gives
		// false.
		if (this.isCacheStatement().isTrue()) {
			if (this.isBindAllParameters().isUndefined()) {
				if (!this.getProject().getDefaultsPolicy().isBindAllParameters()) {
					return true;
				}
			} else {
				if (this.isBindAllParameters().isFalse()) {
					return true;
				}
			}
		}
		return false;
	}
	
	/** Returns true if the query does not maintain the cache yet refreshes identity map results. */
	public boolean doesNotMaintainCacheButDoesRefreshIdentityMapResults() {
		// True when cache maintenance is off but either refresh flag is on, for example
		// maintainCache false with only the remote refresh on.
		if (!this.isMaintainCache() && (this.isRefreshIdentityMapResult() || this.isRefreshRemoteIdentityMapResult())) {
			return true;
		}
        return false;
	}
	
	public MWBasicExpression getExpressionWithReferenceMappingAndBinaryOperator() {
		// These three validation helpers hand the check to the query format, which returns the
		// expression it finds.
		return this.getQueryFormat().checkIfUnaryOperatorNotChosenForQueryOnReferenceMapping();
	}

	public MWBasicExpression getExpressionWithParameterNotChosen() {
		return this.getQueryFormat().checkIfParameterNotChosenForParameterBasedExpression();
	}

	public MWBasicExpression getExpressionWithQueryableArgumentNotChosen() {
		return this.getQueryFormat().checkIfQueryableNotChosenForQueryableBasedExpression();
	}

	/**
	 * Update the query format, query type and parameters
	 * from the EjbQuery information.
	 */
	public void updateQuery(Query ejbQuery, MWClass queryReturnType) {
		// Set only when the EJB-QL branch below replaces the format; it decides whether the
		// parameters that are kept get renamed to their positions.
		boolean ejbqlQuery = false;

		// special handling for TopLink reserved finder methods.  It's OK if a 
		// method exists for one of the names as long as it's "findAll".
		if (this.isTopLinkReservedFinder() && ! this.getName().equals("findAll")) {
			this.setQueryFormatToAutoGenerated();
		// do not update the query if it is SQL or if it is an expression
		} else if ((this.isFinder() || this.isEjbSelect())
						&& ejbQuery.getEjbql().length() != 0
						&& ! (this.getQueryFormat() instanceof MWSQLQueryFormat)
						&& ! (this.getQueryFormat() instanceof MWExpressionQueryFormat)) {
			// Reached only for a finder or ejbSelect name that has an ejb-jar entry and non-empty
			// EJB-QL; a new EJB-QL format carrying the new query string replaces the current
			// format.
			this.setQueryFormatToEjbql();
			((MWStringQueryFormat) this.getQueryFormat()).setQueryString(ejbQuery.getEjbql());
			ejbqlQuery = true;
		}
		// A return type assignable to a collection means many results, so the query becomes a
		// read-all; anything else reads one object.
		if (queryReturnType.isAssignableToCollection())
			this.setQueryType((classReadAllQuery != null) ? classReadAllQuery : ( classReadAllQuery = classForName("oracle.toplink.queryframework.ReadAllQuery")));
		else
			this.setQueryType((classReadObjectQuery != null) ? classReadObjectQuery : ( classReadObjectQuery = classForName("oracle.toplink.queryframework.ReadObjectQuery")));
		
		// Loops over the list CollectionTools.list produces instead of the live parameter list,
		// because the loop below removes entries through removeParameter.
		Iterator thisQueryParams = CollectionTools.list(this.parameters()).iterator();
		Iterator ejbQueryParams = ejbQuery.getQueryMethod().getParams().iterator();
		int paramIndex = 1;
		// Pairs existing parameters with method types by position and retypes them in place,
		// keeping each parameter object. Existing [a, b, c] with types (String, int) retypes a and
		// b and removes c below. Existing [a] with (String, int) retypes a and appends a new int
		// parameter named "2".
		while (thisQueryParams.hasNext() && ejbQueryParams.hasNext()) {
			MWQueryParameter nextParam = (MWQueryParameter) thisQueryParams.next();
			nextParam.setType(this.typeNamed((String) ejbQueryParams.next()));
			if (ejbqlQuery) {
				// set the parameter names to match the EJBQL query
				nextParam.setName(String.valueOf(paramIndex));
			}
			paramIndex++;
		}
		// Surplus parameters go through removeParameter, so each removal fires an event and
		// reaches the query format.
		while (thisQueryParams.hasNext()) {
			this.removeParameter((MWQueryParameter) thisQueryParams.next());
		}
		// paramIndex carries on from the first loop, so appended parameters take the next
		// positions as names whether or not the format is EJB-QL.
		while (ejbQueryParams.hasNext()) {
			this.addParameter(this.typeNamed((String) ejbQueryParams.next())).setName(Integer.toString(paramIndex));
			paramIndex++;
		}
	}
    public boolean usesLockingButDoesNotRefreshIdentityMapResults() {
        // lockMode is compared by reference with NO_LOCK, and any other mode counts as locking.
        // The result is true unless both refresh flags are on; for example, LOCK with only
        // refreshIdentityMapResult on gives true.
        if (this.getLockMode() != NO_LOCK && (!this.isRefreshIdentityMapResult() || !this.isRefreshRemoteIdentityMapResult())) {
            return true;
        }
        return false;
    }

	private static Vector cacheUsageFieldToAttributeAssociationForTopLink(){
		// Collects one key-to-model association per cache-usage option for buildDescriptor's
		// mapping.
		Vector cacheUsageAssociations = new Vector();
		for(Iterator cacheUsageModels = cacheUsageOptions();cacheUsageModels.hasNext();) {
			CacheUsageModel model = (CacheUsageModel)cacheUsageModels.next();
			cacheUsageAssociations.add(model.getFieldToAttributeAssociationForTopLink());
		}
		return cacheUsageAssociations;
	}

	private static Vector inMemoryQueryIndirectionFieldToAttributeAssociationForTopLink(){
		// Same as above for the indirection policies, keyed by the stored key string.
		Vector inMemoryQueryIndirectionAssociations = new Vector();
		for(Iterator inMemoryQueryIndirectionModels = inMemoryQueryIndirectionPolicyOptions();inMemoryQueryIndirectionModels.hasNext();) {
			InMemoryQueryIndirectionPolicyModel model = ((InMemoryQueryIndirectionPolicyModel)inMemoryQueryIndirectionModels.next());
			inMemoryQueryIndirectionAssociations.add(model.getFieldToAttributeAssociationForTopLink());
		}
		return inMemoryQueryIndirectionAssociations;

	}

	private static Vector legacy45GetCacheUsageFieldToAttributeAssociationForTopLink(){
		// Same list as cacheUsageFieldToAttributeAssociationForTopLink, but keyed by the runtime
		// Integer, for the legacy descriptors.
		Vector cacheUsageAssociations = new Vector();
		for(Iterator cacheUsageModels = cacheUsageOptions();cacheUsageModels.hasNext();) {
			CacheUsageModel model = (CacheUsageModel)cacheUsageModels.next();
			cacheUsageAssociations.add(model.legacy45GetFieldToAttributeAssociationForTopLink());
		}
		return cacheUsageAssociations;
	}
	
    protected void legacy45PostBuild(DescriptorEvent event) {
		super.legacy45PostBuild(event);
		// default this to UNCOMPUTED_DISTINCT, for projects written with older
        // versions, that don't include this attribute.
		this.distinctState = UNCOMPUTED_DISTINCT;
		// The legacy descriptors do not map the indirection policy either, so it gets
		// THROW_INDIRECTION_EXCEPTION, the same default initialize(String) uses.
		this.inMemoryQueryIndirectionPolicy =  this.getInMemoryQueryIndirectionPolicyModel(THROW_INDIRECTION_EXCEPTION);
    }

    protected void legacy40PostBuild(DescriptorEvent event) {
		super.legacy40PostBuild(event);
		// default this to UNCOMPUTED_DISTINCT, for projects written with older
        // versions, that don't include this attribute.
		this.distinctState = UNCOMPUTED_DISTINCT;
		// Same defaults as legacy45PostBuild, because legacy40BuildDescriptor does not map these
		// attributes either.
		this.inMemoryQueryIndirectionPolicy =  this.getInMemoryQueryIndirectionPolicyModel(THROW_INDIRECTION_EXCEPTION);
    }
   
    //***************** Persistence *****************
    public static Descriptor buildDescriptor() {
        // The query is an aggregate, written as a "query" element inside its owner, with one field
        // per option.
        Descriptor descriptor = buildStandardDescriptor();
        descriptor.descriptorIsAggregate();
        descriptor.setJavaClass((classMWQuery != null) ? classMWQuery : ( classMWQuery = classForName("oracle.toplink.workbench.model.query.MWQuery")));
        descriptor.setTableName("query");

        descriptor.addDirectMapping("name", "name");
        descriptor.addDirectMapping("queryType", "query-type");
        
        // Cache usage is written as the option's key string and read back into the shared
        // CacheUsageModel through the associations, so a loaded query holds the same instance as
        // the option list.
        ObjectTypeMapping cacheUsage = new ObjectTypeMapping();
		cacheUsage.setFieldToAttributeValueAssociations(MWQuery.cacheUsageFieldToAttributeAssociationForTopLink());
        cacheUsage.setAttributeName("cacheUsage");
        cacheUsage.setFieldName("cache-usage");
        descriptor.addMapping(cacheUsage);

        //lock-mode is saved as the String held in the model Lock Options
        ObjectTypeMapping lockMode = new ObjectTypeMapping();
        // Lock mode and distinct state map each constant to itself, so a loaded query holds the
        // constant objects, which the == tests in convertToRuntime rely on.
        lockMode.addConversionValue(LOCK, LOCK);
        lockMode.addConversionValue(LOCK_NOWAIT, LOCK_NOWAIT);
        lockMode.addConversionValue(NO_LOCK, NO_LOCK);
        lockMode.setAttributeName("lockMode");
        lockMode.setFieldName("lock-mode");
        descriptor.addMapping(lockMode);
        
        ObjectTypeMapping distinctState = new ObjectTypeMapping();
        distinctState.addConversionValue(USE_DISTINCT, USE_DISTINCT);
        distinctState.addConversionValue(UNCOMPUTED_DISTINCT, UNCOMPUTED_DISTINCT);
		distinctState.addConversionValue(DONT_USE_DISTINCT, DONT_USE_DISTINCT);
        distinctState.setAttributeName("distinctState");
        distinctState.setFieldName("distinct-state");
        descriptor.addMapping(distinctState);
        
        // Indirection policy is stored by key string and resolved to the shared model, like cache
        // usage.
        ObjectTypeMapping inMemoryQueryIndirectionPolicy = new ObjectTypeMapping();
        inMemoryQueryIndirectionPolicy.setFieldToAttributeValueAssociations(MWQuery.inMemoryQueryIndirectionFieldToAttributeAssociationForTopLink());
        inMemoryQueryIndirectionPolicy.setAttributeName("inMemoryQueryIndirectionPolicy");
        inMemoryQueryIndirectionPolicy.setFieldName("in-memory-query-indirection-policy");
        descriptor.addMapping(inMemoryQueryIndirectionPolicy);      

		// Reads and writes go through the get/set ForTopLink methods instead of the field;
		// setNullValue(null) keeps a null field value as null.
		DirectToFieldMapping bindAllParameters = (DirectToFieldMapping) descriptor.addDirectMapping("bindAllParameters", "getBindAllParametersForTopLink", "setBindAllParametersForTopLink", "bind-all-parameters");
		bindAllParameters.setNullValue(null);
		DirectToFieldMapping cacheStatement = (DirectToFieldMapping) descriptor.addDirectMapping("cacheStatement", "getCacheStatementForTopLink", "setCacheStatementForTopLink", "cache-statement");
		cacheStatement.setNullValue(null);
		
        descriptor.addDirectMapping("cacheQueryResults", "cache-query-results");
		descriptor.addDirectMapping("maintainCache", "maintain-cache");
		descriptor.addDirectMapping("refreshIdentityMapResult", "refresh-identity-map-result");
		descriptor.addDirectMapping("refreshRemoteIdentityMapResult", "refresh-remote-identity-map-result");
		descriptor.addDirectMapping("useWrapperPolicy", "use-wrapper-policy");
		descriptor.addDirectMapping("prepare", "prepare");
		descriptor.addDirectMapping("queryTimeout", "query-timeout");
		descriptor.addDirectMapping("maximumRows", "maximum-rows");

		// The format is written as one nested element, and the parameters as a list read back into
		// an ArrayList, the same list type initialize(String) creates.
		SDKAggregateObjectMapping formatMapping = new SDKAggregateObjectMapping();
		formatMapping.setAttributeName("queryFormat");
		formatMapping.setReferenceClass((classMWQueryFormat != null) ? classMWQueryFormat : ( classMWQueryFormat = classForName("oracle.toplink.workbench.model.query.MWQueryFormat")));
		formatMapping.setFieldName("format");
		descriptor.addMapping(formatMapping);

		SDKAggregateCollectionMapping parameterListMapping = new SDKAggregateCollectionMapping();
		parameterListMapping.setAttributeName("parameters");
		parameterListMapping.setReferenceClass((classMWQueryParameter != null) ? classMWQueryParameter : ( classMWQueryParameter = classForName("oracle.toplink.workbench.model.query.MWQueryParameter")));
		parameterListMapping.setFieldName("parameter-list");
		parameterListMapping.useCollectionClass((classArrayList != null) ? classArrayList : ( classArrayList = classForName("java.util.ArrayList")));
		descriptor.addMapping(parameterListMapping);

        return descriptor;
    }
    
    public static Descriptor legacy45BuildDescriptor(){
		// Reads the legacy layout: different field names, a "Query" table name, and no mappings
		// for distinct state, in-memory indirection, wrapper policy, prepare, timeout or maximum
		// rows.
		Descriptor descriptor = legacy45BuildStandardDescriptor();
        descriptor.descriptorIsAggregate();
        descriptor.setJavaClass((classMWQuery != null) ? classMWQuery : ( classMWQuery = classForName("oracle.toplink.workbench.model.query.MWQuery")));
        descriptor.setTableName("Query");
        
        descriptor.addDirectMapping("name", "name");
        descriptor.addDirectMapping("queryType", "queryType");
		descriptor.addDirectMapping("cacheQueryResults", "shouldCacheQueryResults");
		descriptor.addDirectMapping("maintainCache", "shouldMaintainCache");
		descriptor.addDirectMapping("refreshRemoteIdentityMapResult", "shouldRefreshRemoteIdentityMapResult");
		// Goes through the accessor methods, so setRefreshIdentityMapResult runs on load and also
		// sets the remote flag.
		descriptor.addDirectMapping("refreshIdentityMapResult", "isRefreshIdentityMapResult", "setRefreshIdentityMapResult", "shouldRefreshIdentityMapResult");

		ObjectTypeMapping bindAllParameters = new ObjectTypeMapping();
		// Boolean TRUE and FALSE in the file map to the matching TriStateBoolean constants.
		bindAllParameters.addConversionValue(Boolean.TRUE, TriStateBoolean.TRUE);
		bindAllParameters.addConversionValue(Boolean.FALSE, TriStateBoolean.FALSE);
		bindAllParameters.setAttributeName("bindAllParameters");
		bindAllParameters.setFieldName("shouldBindAllParameters");
		descriptor.addMapping(bindAllParameters);

		ObjectTypeMapping cacheStatementMapping = new ObjectTypeMapping();
		cacheStatementMapping.addConversionValue(Boolean.TRUE, TriStateBoolean.TRUE);
		cacheStatementMapping.addConversionValue(Boolean.FALSE, TriStateBoolean.FALSE);		
		cacheStatementMapping.setAttributeName("cacheStatement");
		cacheStatementMapping.setFieldName("shouldCacheStatement");
		descriptor.addMapping(cacheStatementMapping);

        ObjectTypeMapping cacheUsage = new ObjectTypeMapping();
		cacheUsage.setFieldToAttributeValueAssociations(MWQuery.legacy45GetCacheUsageFieldToAttributeAssociationForTopLink());
        cacheUsage.setAttributeName("cacheUsage");
        cacheUsage.setFieldName("cacheUsage");
        descriptor.addMapping(cacheUsage);

        ObjectTypeMapping lockMode = new ObjectTypeMapping();
        // Lock mode is stored as a short: 0 for none, 1 for lock, 2 for lock no-wait, the same
        // numbering convertToRuntime passes to the runtime query.
        lockMode.addConversionValue(new Short((short)1), LOCK);
        lockMode.addConversionValue(new Short((short)2), LOCK_NOWAIT);
        lockMode.addConversionValue(new Short((short)0), NO_LOCK);
        lockMode.setAttributeName("lockMode");
        lockMode.setFieldName("lockMode");
        descriptor.addMapping(lockMode);

    	// The format is rebuilt by legacy45GetQueryFormatFromRowForTopLink from the raw row
    	// instead of being mapped as an aggregate.
    	TransformationMapping formatMapping = new TransformationMapping();
		formatMapping.setAttributeName("queryFormat");
		formatMapping.setAttributeTransformation("legacy45GetQueryFormatFromRowForTopLink");
		descriptor.addMapping(formatMapping);

		SDKAggregateCollectionMapping parameterListMapping = new SDKAggregateCollectionMapping();
		parameterListMapping.setAttributeName("parameters");
		parameterListMapping.setReferenceClass((classMWQueryParameter != null) ? classMWQueryParameter : ( classMWQueryParameter = classForName("oracle.toplink.workbench.model.query.MWQueryParameter")));
		parameterListMapping.setFieldName("parameterList");
		descriptor.addMapping(parameterListMapping);

        return descriptor;
    }
    
	public static Descriptor legacy40BuildDescriptor() {
		// Builds the same mappings as legacy45BuildDescriptor on legacy40BuildStandardDescriptor,
		// reusing the legacy45 cache-usage associations and format transformation.
		Descriptor descriptor = legacy40BuildStandardDescriptor();
		descriptor.descriptorIsAggregate();
		descriptor.setJavaClass((classMWQuery != null) ? classMWQuery : ( classMWQuery = classForName("oracle.toplink.workbench.model.query.MWQuery")));
		descriptor.setTableName("Query");

		descriptor.addDirectMapping("name", "name");
		descriptor.addDirectMapping("queryType", "queryType");
		descriptor.addDirectMapping("cacheQueryResults", "shouldCacheQueryResults");
		descriptor.addDirectMapping("maintainCache", "shouldMaintainCache");
		descriptor.addDirectMapping("refreshRemoteIdentityMapResult", "shouldRefreshRemoteIdentityMapResult");
		descriptor.addDirectMapping("refreshIdentityMapResult", "isRefreshIdentityMapResult", "setRefreshIdentityMapResult", "shouldRefreshIdentityMapResult");

		ObjectTypeMapping bindAllParameters = new ObjectTypeMapping();
		bindAllParameters.addConversionValue(Boolean.TRUE, TriStateBoolean.TRUE);
		bindAllParameters.addConversionValue(Boolean.FALSE, TriStateBoolean.FALSE);
		bindAllParameters.setAttributeName("bindAllParameters");
		bindAllParameters.setFieldName("shouldBindAllParameters");
		descriptor.addMapping(bindAllParameters);

		ObjectTypeMapping cacheStatementMapping = new ObjectTypeMapping();
		cacheStatementMapping.addConversionValue(Boolean.TRUE, TriStateBoolean.TRUE);
		cacheStatementMapping.addConversionValue(Boolean.FALSE, TriStateBoolean.FALSE);		
		cacheStatementMapping.setAttributeName("cacheStatement");
		cacheStatementMapping.setFieldName("shouldCacheStatement");
		descriptor.addMapping(cacheStatementMapping);

		ObjectTypeMapping cacheUsage = new ObjectTypeMapping();
		cacheUsage.setFieldToAttributeValueAssociations(MWQuery.legacy45GetCacheUsageFieldToAttributeAssociationForTopLink());
		cacheUsage.setAttributeName("cacheUsage");
		cacheUsage.setFieldName("cacheUsage");
		descriptor.addMapping(cacheUsage);

		ObjectTypeMapping lockMode = new ObjectTypeMapping();
		lockMode.addConversionValue(new Short((short)1), LOCK);
		lockMode.addConversionValue(new Short((short)2), LOCK_NOWAIT);
		lockMode.addConversionValue(new Short((short)0), NO_LOCK);
		lockMode.setAttributeName("lockMode");
		lockMode.setFieldName("lockMode");
		descriptor.addMapping(lockMode);

		TransformationMapping formatMapping = new TransformationMapping();
		formatMapping.setAttributeName("queryFormat");
		formatMapping.setAttributeTransformation("legacy45GetQueryFormatFromRowForTopLink");
		descriptor.addMapping(formatMapping);

		SDKAggregateCollectionMapping parameterListMapping = new SDKAggregateCollectionMapping();
		parameterListMapping.setAttributeName("parameters");
		parameterListMapping.setReferenceClass((classMWQueryParameter != null) ? classMWQueryParameter : ( classMWQueryParameter = classForName("oracle.toplink.workbench.model.query.MWQueryParameter")));
		parameterListMapping.setFieldName("parameterList");
		descriptor.addMapping(parameterListMapping);

		return descriptor;
	}

	private MWQueryFormat legacy45GetQueryFormatFromRowForTopLink(DatabaseRow row){
		// Expects the "queryFormat" value to be an SDKFieldValue whose first element is the nested
		// format row. "queryFormatType" picks the format, and EJBQL and SQL also take the stored
		// "queryString". Any other type returns the current queryFormat field unchanged.
		SDKFieldValue queryFormatValue = (SDKFieldValue)row.get("queryFormat");
		DatabaseRow queryFormatRow = (DatabaseRow)queryFormatValue.getElements().get(0);
		String queryFormatType = (String)queryFormatRow.get("queryFormatType");
		if (queryFormatType.equals("AutoGenerated")){
			return new MWAutoGeneratedQueryFormat(this);
		}else if (queryFormatType.equals("EJBQL")){
			return new MWEJBQLQueryFormat(this, (String)queryFormatRow.get("queryString"));
		}else if (queryFormatType.equals("SQL")){		
			return new MWSQLQueryFormat(this, (String)queryFormatRow.get("queryString"));
		}
		return this.queryFormat;
	}
	

    
    //***************** TopLink project porting *****************
    void convertToRuntime(ProjectConverter converter, DescriptorQueryManager rtQueryManager) {
        // Only the two read query types produce a query; it is built first so the format and each
        // parameter can write onto it before the name and options are set.
        Object query = null;
        if (this.getQueryType() == READ_ALL_QUERY)
            query = new ReadAllQuery();
        else if (this.getQueryType() == READ_OBJECT_QUERY)
            query = new ReadObjectQuery();
        // The format converts first, then the parameters in list order.
        this.getQueryFormat().convertToRuntime((ObjectLevelReadQuery) query);
        for (Iterator paramIt = this.parameters.iterator(); paramIt.hasNext(); ) {
            MWQueryParameter nextParam = (MWQueryParameter) paramIt.next();
            nextParam.convertToRuntime(converter, (ObjectLevelReadQuery) query);
        }

        ((ObjectLevelReadQuery) query).setName(this.getName());

		//set shouldBindAllParameters iff non-default
		if (!this.isBindAllParameters().isUndefined()) {
			((ObjectLevelReadQuery) query).setShouldBindAllParameters(this.isBindAllParameters().booleanValue());
		}

		//set shouldCacheStatement iff non-default
		if (!this.isCacheStatement().isUndefined()) {
			((ObjectLevelReadQuery) query).setShouldCacheStatement(this.isCacheStatement().booleanValue());
		}
						
        ((ObjectLevelReadQuery) query).setShouldCacheQueryResults(this.isCacheQueryResults());
        ((ObjectLevelReadQuery) query).setShouldMaintainCache(this.isMaintainCache());
		((ObjectLevelReadQuery) query).setShouldRefreshIdentityMapResult(this.isRefreshIdentityMapResult());
        ((ObjectLevelReadQuery) query).setShouldRefreshRemoteIdentityMapResult(this.isRefreshRemoteIdentityMapResult());
        ((ObjectLevelReadQuery) query).setShouldUseWrapperPolicy(this.isUseWrapperPolicy());
        ((ObjectLevelReadQuery) query).setShouldPrepare(this.isPrepare());
        ((ObjectLevelReadQuery) query).setMaxRows(this.getMaximumRows());
        ((ObjectLevelReadQuery) query).setQueryTimeout(this.getQueryTimeout());
		// Cache usage and indirection policy are applied by their models, which hold the runtime
		// integers.
		this.getCacheUsage().setMWOptionOnTopLinkObject(query);

        // Lock modes are compared by reference: NO_LOCK becomes 0, LOCK becomes 1, and anything
        // else, LOCK_NOWAIT included, becomes 2.
        String lockMode = this.getLockMode();
        if (lockMode == MWQuery.NO_LOCK) {
            ((ObjectLevelReadQuery) query).setLockMode((short) 0);
        }else{
			if (lockMode == MWQuery.LOCK) {
	            ((ObjectLevelReadQuery) query).setLockMode((short) 1);
			}else{
	            ((ObjectLevelReadQuery) query).setLockMode((short) 2);
				}
			}
        
        // USE_DISTINCT becomes 1, UNCOMPUTED_DISTINCT becomes 0, and anything else becomes 2.
        String distinctState = this.getDistinctState();
        if (distinctState == MWQuery.USE_DISTINCT) {
            ((ObjectLevelReadQuery) query).setDistinctState((short) 1);
        }else{
			if (distinctState == MWQuery.UNCOMPUTED_DISTINCT) {
				((ObjectLevelReadQuery) query).setDistinctState((short) 0);
			}else{
				((ObjectLevelReadQuery) query).setDistinctState((short) 2);
			}
		}
        
        this.getInMemoryQueryIndirectionPolicy().setMWOptionOnTopLinkObject(query);
        // Registered with the runtime descriptor query manager under this query's name, after
        // every option is set.
        rtQueryManager.addQuery(this.getName(), (DatabaseQuery) query);
    }
    
    void convertFromRuntime(MWQueryManager queryManager, ObjectLevelReadQuery runtimeQuery) {
        // Starts from an empty Vector, so any parameters held before are dropped without removal
        // events.
        this.setParameterList(new Vector());
        // The parent is attached before any of the lookups below run.
        this.setParent(queryManager);
        this.setQueryType(runtimeQuery.getClass());
		// Argument names and types are paired by position, and the loop stops at the shorter list;
		// each type is resolved by its class name.
		for (Iterator argIt = runtimeQuery.getArguments().iterator(), argTypeIt = runtimeQuery.getArgumentTypes().iterator(); argIt.hasNext() && argTypeIt.hasNext(); )
		{
            String paramName = (String) argIt.next();
			MWClass paramType = this.typeNamed(((Class) argTypeIt.next()).getName());
			this.addParameter(new MWQueryParameter(this, paramName, paramType));
		}
        // The default comes from the name first, then gives way to an SQL format if the runtime
        // query has SQL text, or else to an EJB-QL format if it has EJB-QL text; the chosen format
        // then reads its details from the runtime query.
        this.setDefaultQueryFormat();
        if (runtimeQuery.getSQLString() != null)
            this.setQueryFormat(new MWSQLQueryFormat(this));
        else if (runtimeQuery.getEJBQLString() != null)
            this.setQueryFormat(new MWEJBQLQueryFormat(this));
        
        this.getQueryFormat().convertFromRuntime(runtimeQuery);
		// A setting the runtime query marks as ignored becomes UNDEFINED, the state
		// convertToRuntime skips when it writes a query back.
		if (!runtimeQuery.shouldIgnoreBindAllParameters()) {
			this.setBindAllParameters(new TriStateBoolean(runtimeQuery.shouldBindAllParameters()));
		} else {
			this.setBindAllParameters(new TriStateBoolean(TriStateBoolean.UNDEFINED));
		}
		if (!runtimeQuery.shouldIgnoreCacheStatement()) {
			this.setCacheStatement(new TriStateBoolean(runtimeQuery.shouldCacheStatement()));
		} else {
			this.setCacheStatement(new TriStateBoolean(TriStateBoolean.UNDEFINED));
		}

        this.setCacheQueryResults(runtimeQuery.shouldCacheQueryResults());
        this.setMaintainCache(runtimeQuery.shouldMaintainCache());
		// Order matters here: setRefreshIdentityMapResult also copies its value into the remote
		// flag, so the remote flag is set afterwards to take the runtime query's own value.
		this.setRefreshIdentityMapResult(runtimeQuery.shouldRefreshIdentityMapResult());
        this.setRefreshRemoteIdentityMapResult(runtimeQuery.shouldRefreshRemoteIdentityMapResult());
        this.setUseWrapperPolicy(runtimeQuery.shouldUseWrapperPolicy());
        this.setPrepare(runtimeQuery.shouldPrepare());
        this.setMaximumRows(runtimeQuery.getMaxRows());
        this.setQueryTimeout(runtimeQuery.getQueryTimeout());
		this.setCacheUsage(runtimeQuery);


        // Runtime 0 gives NO_LOCK, 1 gives LOCK, and any other value gives LOCK_NOWAIT, mirroring
        // convertToRuntime.
        int lockMode = runtimeQuery.getLockMode();
        if (lockMode == 0) {
            this.setLockMode(MWQuery.NO_LOCK);
        }else{
			if (lockMode == 1) {
				this.setLockMode(MWQuery.LOCK);
			}else{
				this.setLockMode(MWQuery.LOCK_NOWAIT);
					}
			}
        
        // 1 gives USE_DISTINCT, 0 gives UNCOMPUTED_DISTINCT, and any other value gives
        // DONT_USE_DISTINCT.
        short distinctState = runtimeQuery.getDistinctState();
        if (distinctState == 1) {
            this.setDistinctState(MWQuery.USE_DISTINCT);
        }else{
			if (distinctState == 0) {
				this.setDistinctState(MWQuery.UNCOMPUTED_DISTINCT);
			}else{
				this.setDistinctState(MWQuery.DONT_USE_DISTINCT);
			}
		}
		this.setInMemoryQueryIndirectionPolicy(runtimeQuery);
    }

	public static boolean isFinderName(String name) {
		// Prefix test only, so "findByName" and "findAll" both count; isFinder also requires the
		// ejb-jar entry.
		return name.startsWith("find");
	}

	public static boolean isEjbSelectName(String name) {
		// Prefix test on "ejbSelect"; isEjbSelect adds the ejb-jar check.
		return name.startsWith("ejbSelect");
	}

	/* support */
	static Class classForName(String className) {
		// Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the
		// static initialisers and the lazy class caches can call this without a throws clause.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
