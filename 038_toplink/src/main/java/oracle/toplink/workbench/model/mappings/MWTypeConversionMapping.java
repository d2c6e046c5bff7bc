/*
 * Models a direct mapping that also records a database type, stored in a class handle that
 * initialize creates and addChildrenTo lists among the mapping's children. setDatabaseType updates
 * the handle and fires a DATABASE_TYPE_PROPERTY change with the old and new values. A static
 * helper builds a sorted set of six N-type classes from a class repository. It loads each class by
 * name on first use and caches it in a static field. When the mapping is built from another direct
 * mapping, the use-when-null value and type are cleared.
 */
package oracle.toplink.workbench.model.mappings;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWClassHandle;
import oracle.toplink.workbench.model.meta.MWClassRepository;

public class MWTypeConversionMapping
	extends MWDirectMapping
{
	private MWClassHandle databaseTypeHandle;

	public static final String DATABASE_TYPE_PROPERTY = "databaseType";

	public static final String MAPPING_ID = "mapping.typeConversion";

		
// ********** construction *********
	private MWTypeConversionMapping() {
		super();
	}
	
	MWTypeConversionMapping(MWMappingDescriptor descriptor, MWClassAttribute attribute) {
		super(descriptor, attribute);
	}

	protected void initialize() {
		super.initialize();
		
		// The handle is created with this mapping as its owner and must exist before addChildrenTo
		// or any database type accessor is called.
		this.databaseTypeHandle = new MWClassHandle(this);
	}


// ********** children **********
	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		
		// The database type handle is listed after the children supplied by the superclass.
		children.add(this.databaseTypeHandle);
	}


// ********* database type **********
	
	public MWClass getDatabaseType() {
		return this.databaseTypeHandle.getMWClass();
	}
	
	
// ********* N-type database types *********
	public Set nTypeDatabaseTypes() {
		return nTypeDatabaseTypes(this.getRepository());
	}
		
	/**
	 * Each of the six classes follows the same steps: read the static cache, load by name if the
	 * cache is null, store the result, then add the repository's type for it.
	 */
	public static Set nTypeDatabaseTypes(MWClassRepository repository) {
		// A TreeSet without a comparator sorts by natural ordering, so the repository's types must
		// be Comparable, and a type added twice is kept once.
		Set types = new TreeSet();
		Class nCharacterClass = oracleSpecificNCharacterClass;
		if(nCharacterClass == null) {
			// If this class cannot be found, classForName throws NoClassDefFoundError, so the
			// method fails instead of returning a partial set.
			nCharacterClass = classForName("oracle.toplink.oraclespecific.NCharacter");
			oracleSpecificNCharacterClass = nCharacterClass;
		}

			types.add(repository.typeFor(nCharacterClass));

		Class nStringClass = oracleSpecificNStringClass;
		if(nStringClass == null) {
			nStringClass = classForName("oracle.toplink.oraclespecific.NString");
			oracleSpecificNStringClass = nStringClass;
		}

			types.add(repository.typeFor(nStringClass));

		Class nClobClass = oracleSpecificNClobClass;
		if(nClobClass == null) {
			nClobClass = classForName("oracle.toplink.oraclespecific.NClob");
			oracleSpecificNClobClass = nClobClass;
		}

			types.add(repository.typeFor(nClobClass));

		Class platformNCharacterClass = platformOracleNCharacterClass;
		if(platformNCharacterClass == null) {
			platformNCharacterClass = classForName("oracle.toplink.platform.database.oracle.NCharacter");
			platformOracleNCharacterClass = platformNCharacterClass;
		}

			types.add(repository.typeFor(platformNCharacterClass));

		Class platformNStringClass = platformOracleNStringClass;
		if(platformNStringClass == null) {
			platformNStringClass = classForName("oracle.toplink.platform.database.oracle.NString");
			platformOracleNStringClass = platformNStringClass;
		}

			types.add(repository.typeFor(platformNStringClass));

		Class platformNClobClass = platformOracleNClobClass;
		if(platformNClobClass == null) {
			platformNClobClass = classForName("oracle.toplink.platform.database.oracle.NClob");
			platformOracleNClobClass = platformNClobClass;
		}

			types.add(repository.typeFor(platformNClobClass));
		
		return types;
	}

	private static Class oracleSpecificNCharacterClass;
	private static Class oracleSpecificNStringClass;
	private static Class oracleSpecificNClobClass;

	private static Class platformOracleNCharacterClass;
	private static Class platformOracleNStringClass;
	private static Class platformOracleNClobClass;

// ********** initialization **********
	public MWTypeConversionMapping asMWTypeConversionMapping() {
		return this;
	}
	
	/**
	 * After the shared direct mapping state is copied, both use-when-null settings are reset to
	 * null, so no null substitute carries over from the source mapping.
	 */
	protected void initializeFromMWDirectMapping(MWDirectMapping mapping) {
		super.initializeFromMWDirectMapping(mapping);
		
		this.setUseWhenNull(null);	
		this.setUseWhenNullType(null);											
	}

	/**
	 * Double dispatch: the target mapping picks the initializer for a type conversion source and
	 * copies this mapping's state into itself.
	 */
	protected void initializeOn(MWMapping newMapping) {
		newMapping.initializeFromMWTypeConversionMapping(this);  
	}



// ********* database type **********
	
	public void setDatabaseType(MWClass newValue) {
		// The old value is read before the handle changes, so listeners receive the previous
		// class.
		Object oldValue = this.getDatabaseType();
		this.databaseTypeHandle.setMWClass(newValue);
		this.firePropertyChange(DATABASE_TYPE_PROPERTY, oldValue, newValue);
	}

	/**
	 * These private accessors work on the class name held by the handle rather than on an MWClass.
	 */
	private void setDatabaseTypeNameForTopLink(String databaseTypeName) {
		this.databaseTypeHandle.setMWClassName(databaseTypeName);
	}
	
	private String getDatabaseTypeNameForTopLink() {
		return this.databaseTypeHandle.getMWClassName();
	}

// ********* MWMapping implementation **********
	public String getMappingType() {		
		return MAPPING_ID;
	}
	
	public String iconKey() {
		return MAPPING_ID;
	}

	/**
	 * A missing class is rethrown as NoClassDefFoundError, an Error, so callers need no checked
	 * exception handling.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);

		} catch (ClassNotFoundException classNotFoundException) {
			throw new NoClassDefFoundError(classNotFoundException.getMessage());
		}
	}
}
