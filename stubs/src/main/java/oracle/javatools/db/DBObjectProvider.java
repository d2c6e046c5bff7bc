// Stand-in for the IDE's database-model provider (oracle.javatools.db): a source of schema objects (a database) whose listeners hear of objects added and removed.
package oracle.javatools.db;

public interface DBObjectProvider
{
    void addProviderListener(DBObjectProviderListener listener);

    void removeProviderListener(DBObjectProviderListener listener);

    /** name when no object of that type is so named in the schema, else a free name made from it (from the type when name is null). */
    String getUniqueName(String type, Schema schema, String name);

    /** Checks a new object (original null) or a change to one as the database would take it. */
    void validateObject(DBObject original, DBObject modified) throws ValidationException;

    /** As validateObject(original, modified), for the children of that type only (e.g. "COLUMN", "INDEX"). */
    void validateObject(DBObject original, DBObject modified, String childType) throws ValidationException;

    void validateObject(DBObject object) throws ValidationException;

    /** The provider's built-in type of that name; null when it has none. */
    oracle.javatools.db.datatypes.DataType getDataType(String name);

    Schema getSchema(String name) throws DBException;

    /** The schema's object of that type and name; null when there is none. */
    SchemaObject getObject(String type, Schema schema, String name) throws DBException;

    /** The name as the database stores it (a name in double quotes as written, others in the database's case). */
    String getInternalName(String name);

    /** The name as the user writes it: in double quotes where the stored name needs them. */
    String getExternalName(String name);

    /** The name in identifier quotes (doubling quotes inside it); without always, a plain name stays as it is. */
    default String quoteIdentifier(String name, boolean always) throws DBException
    {
        if (name == null)
            throw new DBException("No identifier");
        if (!always && name.equals(getInternalName(name)) && name.matches("[A-Za-z_][A-Za-z0-9_$#]*"))
            return name;
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /** The object types the provider holds; none by default. */
    default String[] listObjectTypes()
    {
        return new String[0];
    }

    /** Whether the provider takes the name (see validateName of a provider base). */
    default boolean isValidName(String name)
    {
        if (this instanceof AbstractDBObjectProvider)
        {
            try
            {
                ((AbstractDBObjectProvider) this).validateName(name);
                return true;
            }
            catch (InvalidNameException e)
            {
                return false;
            }
        }
        return name != null && name.length() > 0;
    }

    /** Refuses a name the provider would not take (a provider base checks it; others take any name given). */
    default void validateName(String name) throws InvalidNameException
    {
        if (this instanceof AbstractDBObjectProvider)
            ((AbstractDBObjectProvider) this).validateName(name);
        else if (name == null || name.length() == 0)
            throw new InvalidNameException(null, "A name is required.");
    }
}
