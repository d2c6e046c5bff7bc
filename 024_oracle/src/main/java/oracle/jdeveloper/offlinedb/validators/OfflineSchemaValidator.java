package oracle.jdeveloper.offlinedb.validators;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.NameInUseException;
import oracle.javatools.db.Schema;
import oracle.javatools.db.validators.SchemaValidator;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.OfflineDBUtil;

/**
 * Validator for schema objects when they're created/renamed offline.
 * Prevents schemas of the same name from being created.
 */
public class OfflineSchemaValidator extends SchemaValidator
{
	/**
	 * Calls super constructor.
	 * 
	 * @param prov
	 */
	public OfflineSchemaValidator(OfflineDBObjectProvider prov)
	{
		super(prov);
	}

	/**
	 * Validates an object's name. At this point, it calls super's
	 * validateName() and checks object for strange characters (only 
	 * characters that would cause trouble when going through 
	 * File.createTempFile() or new File() are invalid)
	 * 
	 * @param obj Object to validate name of
	 * @throws InvalidNameException
	 */
	protected void validateName(DBObject obj) throws InvalidNameException
	{
		// Let super do the first set of checks...
		super.validateName(obj);
		// Then do our part:
		String internalName = obj.getName();
		// The name is trimmed before illegal characters are removed, so leading or trailing spaces
		// also make the two strings differ; for example " HR" becomes "HR" and is rejected.
		String temp = OfflineDBUtil.removeIllegalFileChars(internalName.trim());
		// Any difference means the name held a character that cannot appear in a file name.
		if (!internalName.equals(temp))
		  throw new InvalidNameException(obj, OfflineDBArb.getString(OfflineDBArb.SCHEMA_INFO_ERROR_BAD_FILE_NAME));
	}
	
	/**
	 * For an offline database, we can't allow two schemas with the same
	 * name, for instance two XYZ schemas.
	 * 
	 * @param object Checks for an existing schema of the same name, if object is a Schema
	 *               
	 * @throws NameInUseException
	 */
	protected void validateNameInUse(DBObject object) throws NameInUseException
	{
		// We can't allow two schemas with the same name.  
		if (object instanceof Schema)
		{			
			// Only Schema objects are checked for duplicate names; other object types pass through
			// unchecked.
			OfflineDBObjectProvider pro = (OfflineDBObjectProvider) getProvider();
			if (pro != null)
			{				
				Schema existing = null;
				try
				{
				 // If getSchema throws a DBException, existing stays null and the name is treated
				 // as not in use.
				 existing = pro.getSchema(object.getName(), false);				  
				} 
				catch (DBException dbe) 
				{
				}
				
				if (existing != null)
				  throw new NameInUseException(object);
			}
		}
	}
}
