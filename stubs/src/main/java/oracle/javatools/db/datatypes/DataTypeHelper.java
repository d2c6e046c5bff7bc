// Stand-in for the IDE's database-model type helper (oracle.javatools.db.datatypes): the data type a type usage names.
package oracle.javatools.db.datatypes;

import oracle.javatools.db.DBException;

public final class DataTypeHelper
{
    private DataTypeHelper()
    {
    }

    /** The type the usage names (a type named that way when no database registers it); a usage without a name fails. */
    public static DataType getDataType(DataTypeUsage usage) throws DBException
    {
        if (usage == null || usage.getTypeName().length() == 0)
            throw new DBException("No data type");
        return new DataType(usage.getTypeName().toUpperCase());
    }
}
