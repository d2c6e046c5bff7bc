package oracle.toplink.workbench.model.mappings;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.toplink.descriptors.DescriptorEvent;
import oracle.toplink.exceptions.ConversionException;
import oracle.toplink.internal.helper.ConversionManager;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWClassHandle;
import oracle.toplink.workbench.tools.ListMap;
import oracle.toplink.workbench.tools.StringTokenizer;
import oracle.toplink.workbench.tools.TokenWriter;

/**
 * Direct mapping with an ordered dictionary from database values to object values, typed by the
 * database type and the object type. Object values must be unique. On disk the pairs are
 * "database=object" strings, turned back into typed values in postProjectBuild once both types are
 * known.
 */
public class MWObjectTypeMapping extends  MWDirectMapping {

	private ResourceBundle resBundle;
	private ListMap objectValuesDictionary;
	private MWClassHandle databaseTypeHandle;
	private MWClassHandle objectTypeHandle;
	private Object defaultAttributeValue;
	private SortedSet valuePairs;
	private String defaultAttributeValueString;
	private ConversionManager conversionManager;

	private static final String DELIMITER = "=";
	private static final Class STRING_CLASS = String.class;

	public static final String OBJECT_VALUES_LIST = "objectValuesDictionary";
	public static final String DATABASE_TYPE_PROPERTY = "databaseType"; 
	public static final String OBJECT_TYPE_PROPERTY = "objectType"; 
	public static final String PROPERTY_DEFAULT_ATTRIBUTE_VALUE = "defaultAttributeValue";
	public static final String MAPPING_ID = "mapping.objectType";

	private MWObjectTypeMapping() {
		super();
	}

	MWObjectTypeMapping(MWMappingDescriptor descriptor, MWClassAttribute attribute) {
		super(descriptor, attribute);
		// A primitive attribute type is never taken as the object type; the object type then stays
		// unset until set explicitly.
		if ((getInstanceVariable() != null) && !(getInstanceVariable().getType().isPrimitive())) {
			this.setObjectType(this.getInstanceVariable().getType());
		}
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);

		children.add(databaseTypeHandle);
		children.add(objectTypeHandle);
	}

	public MWObjectTypeMapping asMWObjectTypeMapping() {
		return this;
	}

	// ********** behavior **********
	   
	/**
	 * Build a database value (of the class specified).
	 */
	public Object buildDatabaseValueFromString(String databaseValueString) {
		return buildValueFromString(databaseValueString, this.getDatabaseType());
	}

	/**
	 * Build an object value (of the class specified).
	 */
	public Object buildObjectValueFromString(String objectValueString) {
		return buildValueFromString(objectValueString, this.getObjectType());
	}

	/**
	 * Build a string representation.
	 * Note: For objects we take the object.toString() value.
	 */
	private String buildStringFromValue(Object value) {
		return (String) this.getConversionManager().convertObject(value, STRING_CLASS);
	}
	
	/**
	 * Build a value (of the class specified).
	 */
	private Object buildValueFromString(String valueString, MWClass bldrClass) {
		if (bldrClass != null) {
			try {
				// The type must be loadable by name here. With no type set or an unloadable class,
				// a ConversionException is thrown; the conversion itself may throw one too.
				Class javaClass = Class.forName(bldrClass.getName());
				return this.getConversionManager().convertObject(valueString, javaClass);
			} catch (ClassNotFoundException ex) {
				// do nothing here, will throw ConversionException below 
			}
		}
		throw ConversionException.couldNotBeConverted(valueString, null);
	}


	/**
	 * Return whether the dictionary contains a value with the given database value.
	 */
	public boolean containsDatabaseValue(Object databaseValue) {
		return this.getObjectValuesDictionary().containsKey(normalizeDatabaseValue(databaseValue));
	}


	/**
	 * Normalize the specified object using the database type.
	 */
	private Object normalizeDatabaseValue(Object databaseValue) {
		// Goes through the string form so a value of another class becomes an instance of the
		// database type, letting dictionary lookups compare like with like.
		return buildDatabaseValueFromString(buildStringFromValue(databaseValue));		
	}

	/**
	 * Normalize the specified object using the object type.
	 * Return the normalized value.
	 */
	private Object normalizeObjectValue(Object objectValue) {
		return buildObjectValueFromString(buildStringFromValue(objectValue));		
	}


	/**
	 * Clear the object value dictionary.
	 */
	public void clearObjectValuesDictionary() {
		this.getObjectValuesDictionary().clear();
		this.firePropertyChange(OBJECT_VALUES_LIST, this.getObjectValuesDictionary());
	}

	/**
	 * Return the dictionary of objectValuesDictionary as an iterator on
	 * the database values (keys).
	 */
	public Iterator databaseValues() {
		return this.getObjectValuesDictionary().orderedKeys();
	}

	/**
	 * Return the dictionary of objectValuesDictionary as an iterator on
	 * String the database values (keys).
	 */
	public Iterator databaseValuesAsStrings() {
		return this.getObjectValuesDictionaryAsStrings().orderedKeys();
	}


	// ********** accessors **********
	   
	/**
	 * Return the "builder" conversion manager that is used for converting
	 * between strings and the appropriate Java values.
	 */
	private ConversionManager getConversionManager() {
		if (this.conversionManager == null) {
			this.conversionManager = new ConversionManager();
		}
		return this.conversionManager;
	}
	
	public MWClass getDatabaseType() {
		return databaseTypeHandle.getMWClass();
	}

	public Object getDatabaseValue(int index) {
		return this.getObjectValuesDictionary().getKey(index);
	}

	public String getDatabaseValueAsString(int index) {
		return (String) this.getObjectValuesDictionaryAsStrings().getKey(index);
	}

	public Object getDefaultAttributeValue() {
		return defaultAttributeValue;
	}

	public MWClass getObjectType() {
		return objectTypeHandle.getMWClass();
	}

	public Object getObjectValue(int index) {
		return this.getObjectValuesDictionary().getValue(index);
	}

	public Object getObjectValue(Object databaseValue) {
		// Returns null when no pair has this database value.
		return getObjectValueNormalized(normalizeDatabaseValue(databaseValue));
	}
	
	public String getObjectValueAsString(int index) {
		return (String) this.getObjectValuesDictionaryAsStrings().getValue(index);
	}

	public String getObjectValueAsString(String databaseValueString) {
		// The key must match the string form buildStringFromValue produces, since the lookup runs
		// in a freshly built string dictionary.
		return (String) this.getObjectValuesDictionaryAsStrings().get(databaseValueString);
	}

	private Object getObjectValueNormalized(Object normalizedDatabaseValue) {
		return this.getObjectValuesDictionary().get(normalizedDatabaseValue);
	}

	private ListMap getObjectValuesDictionary() {
		return objectValuesDictionary;
	}

	public int getObjectValuesDictionarySize() {
		return this.getObjectValuesDictionary().size();
	}


	/**
	 * Return a ListMap of all of the objectValuesDictionary using Strings
	 * instead of the typed objects. Note that these map *to* Strings.
	 * (NOT from Strings)
	 */
	public ListMap getObjectValuesDictionaryAsStrings() {
		// Builds a new map on every call, keeping the dictionary order; changing the result never
		// touches the dictionary.
		ListMap result = new ListMap(this.getObjectValuesDictionary().size());
		Iterator stream = this.databaseValues();
		while (stream.hasNext()) {
			Object databaseValue = stream.next();
			Object objectValue = getObjectValueNormalized(databaseValue);
			result.put(buildStringFromValue(databaseValue), buildStringFromValue(objectValue));
		}
		return result;
	}


	protected void initialize() {
		super.initialize();
		this.databaseTypeHandle = new MWClassHandle(this);
		this.objectTypeHandle = new MWClassHandle(this);
		this.objectValuesDictionary = new ListMap();  // can't use 'add...' (complex) method
	}

	protected void initializeOn(MWMapping newMapping) {
		newMapping.initializeFromMWObjectTypeMapping(this);
	}


	protected void initializeResourceBundle() {
		super.initializeResourceBundle();
		this.resBundle = ResourceBundle.getBundle ("oracle.toplink.workbench.model.mappings.ModelMappingsBundle" , Locale.getDefault());
	}


	/**
	 * If the object type has changed then the default attribute value
	 * will once again be valid if it matches an object value
	 */
	private void checkForDefaultAttributeValueReset(MWClass oldValue, MWClass newValue){
		// Proceeds only when the object type really changed and a default exists. The default is
		// converted to the new type and replaced by the dictionary value equal to it. With no
		// match, or if conversion fails, the old default is kept.
		if ((oldValue == null && newValue != null) || (oldValue != null && ! oldValue.equals(newValue))) {
			if (defaultAttributeValue == null) {
				return;
			}
		} else {
			return;  // nothing changed
		}
		try {
			Object attributeValue = this.buildObjectValueFromString(this.defaultAttributeValue.toString());
			Iterator it = this.getObjectValuesDictionary().values().iterator();
			while (it.hasNext()) {
				Object nextObjectValue = it.next();
				if (nextObjectValue != null && nextObjectValue.equals(attributeValue)) {
					this.defaultAttributeValue = nextObjectValue;
				}
			}
		} catch (ConversionException ce) {
			//do nothing - the old value wouldn't have been persisted properly anyway so it can be changed.
		}
	}

	/**
	 * If the database or object type have changed, then we must rebuild the
 	 * the objectValuesDictionary, but using the new types. Not all of the
 	 * values might be convertible to the new type; if they aren't, they must
 	 * be thrown out.
	 */
	private void checkForDictionaryRebuild(MWClass oldValue, MWClass newValue){
		// Equal types, including both null, skip the rebuild; going from a type to null still
		// rebuilds.
		if ((oldValue == null && newValue != null) || (oldValue != null && ! oldValue.equals(newValue))) {
			this.rebuildObjectValuesDictionary();
		}
	}

	/**
	 * Rebuild the objectValuesDictionary using the current database and object
	 * types. If any of the non-String objectValuesDictionary rebuild smoothly,
	 * we should not lose them.
	 */
	private void rebuildObjectValuesDictionary() {
		// Snapshot as strings before clearing. Each pair is reconverted with the current types,
		// and pairs whose strings no longer convert are silently dropped by
		// setObjectValueAsString.
		ListMap stringDictionary = this.getObjectValuesDictionaryAsStrings();
		this.clearObjectValuesDictionary();
		Iterator stream = stringDictionary.orderedKeys();
		while (stream.hasNext()) {
			String databaseValueString = (String) stream.next();
			String objectValueString = (String) stringDictionary.get(databaseValueString);
			//convert the strings back to real types 
			//if successfully converted then they can be added to the objectValuesDictionary
			//if a value cannot be converted properly then the pair will be thrown out of the objectValuesDictionary 
			try {
				this.setObjectValueAsString(databaseValueString, objectValueString);
			} catch (ConversionValueException cve) {
				// do nothing here, this can't happen since the strings come from a dictionary
			}
		}
	}

	public Object removeObjectValue(int index) {
		Object result = this.getObjectValuesDictionary().remove(index);
		this.firePropertyChange(OBJECT_VALUES_LIST, this.getObjectValuesDictionary());
		return result;
	}

	public String removeObjectValueAsString(int index) {
		return buildStringFromValue(this.removeObjectValue(index));
	}

	public Object removeObjectValue(Object databaseValue) {
		return removeObjectValueNormalized(normalizeDatabaseValue(databaseValue));
	}

	public String removeObjectValueAsString(String databaseValueString) {
		// The string is converted with the database type; a ConversionException is not caught
		// here.
		return buildStringFromValue(removeObjectValueNormalized(buildDatabaseValueFromString(databaseValueString)));
	}
	
	private Object removeObjectValueNormalized(Object normalizedDatabaseValue) {
		Object result = this.getObjectValuesDictionary().remove(normalizedDatabaseValue);
		this.firePropertyChange(OBJECT_VALUES_LIST, this.getObjectValuesDictionary());
		return result;
	}


	public void setDatabaseType(MWClass newValue) {
		MWClass oldValue = this.getDatabaseType();
		databaseTypeHandle.setMWClass(newValue);
		this.firePropertyChange(DATABASE_TYPE_PROPERTY, oldValue, newValue);
		this.checkForDictionaryRebuild(oldValue, newValue);  // if the dictionary rebuild, so will objectValuesDictionary
	}

	public void setDefaultAttributeValue(Object newDefaultAttributeValue) {
		Object oldDefaultAttributeValue = this.defaultAttributeValue;
		this.defaultAttributeValue = newDefaultAttributeValue;
		this.firePropertyChange(PROPERTY_DEFAULT_ATTRIBUTE_VALUE, oldDefaultAttributeValue, newDefaultAttributeValue);
	}

	public void setObjectType(MWClass newValue) {
		MWClass oldValue = this.getObjectType();
		objectTypeHandle.setMWClass(newValue);
		this.firePropertyChange(OBJECT_TYPE_PROPERTY, oldValue, newValue);
		// The dictionary is rebuilt first, so the default is matched against values already
		// converted to the new object type.
		this.checkForDictionaryRebuild(oldValue, newValue);  // if the dictionary rebuilds, so will objectValuesDictionary
		this.checkForDefaultAttributeValueReset(oldValue, newValue);
	}

	   
	/**
	 * Put a pair of database and object values in the objectValuesDictionary.
	 * Not only must the database and object values be of the proper JavaType,
	 * the objects objectValuesDictionary must be non-null, unique, primitive values.
	 */
	public void setObjectValue(Object databaseValue, Object objectValue) throws ConversionValueException {
		// Both values are normalized first; a ConversionException from that propagates, unlike in
		// setObjectValueAsString.
		setObjectValueNormalized(normalizeDatabaseValue(databaseValue), normalizeObjectValue(objectValue));
	}
	   
	/**
	 * Put a pair of database and object values in the objectValuesDictionary.
	 * Pairs that cannot be converted according to the mapping's Java types
	 * are silently ignored.
	 * Not only must the database and object values be of the proper JavaType,
	 * the objects objectValuesDictionary must be non-null, unique, primitive values.
	 */
	public void setObjectValueAsString(String databaseValueString, String objectValueString) throws ConversionValueException {
		try {
			// Only ConversionException is swallowed: the pair is not added and no event fires. A
			// duplicate object value still throws ConversionValueException.
			setObjectValueNormalized(buildDatabaseValueFromString(databaseValueString), buildObjectValueFromString(objectValueString));			
		} catch (ConversionException ce) {
			// can't set dictionary pair for incompatible types
		}
	}

	   
	/**
	 * Put a pair of database and object values in the dictionary' for normalized objects.
	 * Throw a ConversionValueException if the objects objectValuesDictionary is not unique.
	 */
	private void setObjectValueNormalized(Object normalizedDatabaseValue, Object normalizedObjectValue) throws ConversionValueException{

		// Only object values are checked for duplicates, not database keys. On a duplicate the
		// dictionary stays unchanged and no event fires.
		if (objectValuesDictionary.containsValue(normalizedObjectValue)) {
			throw ConversionValueException.duplicateObjectValueException(normalizedObjectValue);
		}

		objectValuesDictionary.put(normalizedDatabaseValue, normalizedObjectValue);
		this.firePropertyChange(OBJECT_VALUES_LIST, this.getObjectValuesDictionary());
	}

	/**
	 * Legacy project bridge - convert the "use when null" value to the object type.
 	 */
	protected void legacy35PostBuild(DescriptorEvent event) {
		super.legacy35PostBuild(event);
		
		// The use-when-null value is looked up as a database value; when it has a pair, it is
		// replaced by the matching object value.
		if (this.getUseWhenNull() != null) {
			this.setUseWhenNullType(this.getObjectType().getName());
			if(this.getObjectValue(this.getUseWhenNull()) != null) {
				this.setUseWhenNull(this.getObjectValue(this.getUseWhenNull()));
			}
		}
	}

	/**
	 * At this point all of the database, object types have been read in,
 	 * so we can proceed to convert the object values from Strings to values
 	 * of the appropriate type.
	 */
	protected void postProjectBuild() {
		super.postProjectBuild();

		// Pairs read from a project are only converted here, once both types are known. Clearing
		// them makes getValuePairs build from the dictionary afterwards.
		if (valuePairs != null) {
			this.clearObjectValuesDictionary();
			Iterator stream = valuePairs.iterator();
			while (stream.hasNext()) {
				this.addValuePair((String) stream.next());
			}
			valuePairs = null; // no longer needed
		}
		if (defaultAttributeValueString != null) {
			try {
				// The default becomes the dictionary instance equal to the converted string;
				// without a match it stays as it was. The string is dropped either way.
				Object attributeValue = this.buildObjectValueFromString(defaultAttributeValueString);
				Iterator it = this.getObjectValuesDictionary().values().iterator();
				while (it.hasNext()) {
					Object nextObjectValue = it.next();
					if (nextObjectValue != null && nextObjectValue.equals(attributeValue)) {
						this.defaultAttributeValue = nextObjectValue;
					}
				}
			} catch (ConversionException ce) {
				//do nothing - the old value wouldn't have been persisted properly anyway so it can be changed.
			}
			defaultAttributeValueString = null;  // no longer needed 
		}
	}

	/**
	 * Parse the String, then try to add the value pair to objectValuesDictionary after converting it to Object.
	 * The database types must be correctly specified before calling this method.
	 *
	 * String pairs separated by equal signs("=") are used
	 * to store the user's objectValuesDictionary - as opposed to ordered 2 element
	 * lists.
	 */
	private void addValuePair(String valuePair) {
		// Delimiters come back as tokens. "1=A" gives "1" and "A", "=A" gives "" and "A", and "1="
		// gives "1" and "", so an empty object string is allowed.
		StringTokenizer st = new StringTokenizer(valuePair, DELIMITER, true);
		String databaseValueString = st.nextToken();
		String objectValueString = "";
		if (databaseValueString.equals(DELIMITER)) {
			databaseValueString = "";
			if (st.hasMoreTokens()) {
				objectValueString = st.nextToken();
			}
		} else {
			// next token is the delimiter - ignore
			st.nextToken();
			if(st.hasMoreTokens()) {
				objectValueString = st.nextToken();
			}
		}
		try {
			this.setObjectValueAsString(databaseValueString, objectValueString);
		} catch (ConversionValueException cve) {
			// do nothing here - this can't happen since we reinstantiated from a dictionary 
			// (which also was enforced before being written)
		}
	}

	/**
	 * A loaded string not yet converted takes precedence over the typed default.
	 */
	private String getDefaultAttributeValueString() {
		if (defaultAttributeValueString != null) {
			return defaultAttributeValueString;
		}
		if (defaultAttributeValue == null) {
			return null;
		}
		return buildStringFromValue(defaultAttributeValue);
	}

	private void setDefaultAttributeValueString(String newDefaultAttributeValueString) {
		defaultAttributeValueString = newDefaultAttributeValueString;
    }

	/**
	 * Return a sorted set of String representations of the database, object value pairs.
	 * The database and object values are separated by the delimiter; a token
	 * writer does the escaping.
	 */
	private SortedSet getValuePairs() throws IOException {
		// Loaded pairs not yet converted are returned as read. Otherwise the set is built fresh,
		// and its sorted order keeps the written pairs in the same order whatever the dictionary
		// order is.
		if (valuePairs != null) {
			return valuePairs;
		}
		ListMap stringDictionary = this.getObjectValuesDictionaryAsStrings();
		SortedSet result = new TreeSet();
		Iterator stream = stringDictionary.orderedKeys();
		while (stream.hasNext()) {
			TokenWriter writer = new TokenWriter(DELIMITER);
			String databaseValueString = (String) stream.next();
			writer.write(databaseValueString);
			writer.writeDelimiter(DELIMITER);
			writer.write((String) stringDictionary.get(databaseValueString));
			result.add(writer.toString());
		}
		return result;
    }

	private void setValuePairs(SortedSet valuePairs) {
		this.valuePairs = valuePairs;
    }

    public static class ConversionValueException extends Exception {
		private String error;
		private Object value;

		private static final String DUPLICATE_DATABASE_VALUE = "duplicateDatabaseValue";
		private static final String DUPLICATE_OBJECT_VALUE = "duplicateObjectValue";

		private ConversionValueException(String errorString, Object valueObject) {
			super();
			this.error = errorString;
			this.value = valueObject;
		}
		public static ConversionValueException duplicateDatabaseValueException(Object value) {
			return new ConversionValueException(DUPLICATE_DATABASE_VALUE, value);
		}
		public static ConversionValueException duplicateObjectValueException(Object value) {
			return new ConversionValueException(DUPLICATE_OBJECT_VALUE, value);
		}

		public Object getValue(){
			return value;
		}
		public boolean isDuplicateDatabaseValue() {
		    // Comparing by identity works because the private constructor is only reached through
		    // the two factories, which pass one of these constants.
		    return error == DUPLICATE_DATABASE_VALUE;
		}
		public boolean isDuplicateObjectValue() {
		    return error == DUPLICATE_OBJECT_VALUE;
		}
	}

	 
	// ********** MWMapping implementation **********

	public String getMappingType() {
		return MWObjectTypeMapping.MAPPING_ID;
	}

	public String iconKey() {
		return MAPPING_ID;
	}


	// ********** TopLink accessors **********

	private void setDatabaseTypeNameForTopLink(String databaseTypeName) {
		// Only the class names are stored here; the handles resolve them to classes.
		this.databaseTypeHandle.setMWClassName(databaseTypeName);
	}
	private void setObjectTypeNameForTopLink (String objectTypeName) {
		this.objectTypeHandle.setMWClassName(objectTypeName);
	}
	private String getDatabaseTypeNameForTopLink() {
		return this.databaseTypeHandle.getMWClassName();
	}
	private String getObjectTypeNameForTopLink () {
		return this.objectTypeHandle.getMWClassName();
	}
}
