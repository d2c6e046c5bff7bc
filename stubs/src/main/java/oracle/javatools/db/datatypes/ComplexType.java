// Stand-in for the IDE's database-model complex type (oracle.javatools.db.datatypes): a user-defined (object) type a column can take.
package oracle.javatools.db.datatypes;

public class ComplexType extends DataType
{
    public ComplexType(String name)
    {
        super(name);
    }

    /** The kind of complex type: "OBJECT" or "COLLECTION". */
    public String getTypeCode()
    {
        return "OBJECT";
    }
}
