// Stand-in for the IDE's database-model PL/SQL object (oracle.javatools.db): a stored procedure, function, package or type held as its source.
package oracle.javatools.db;

public abstract class PlSql extends SourceObject
{
    protected PlSql(String type)
    {
        super(type);
    }

    /** Whether objects of that type are PL/SQL program units (kept as their source). */
    public static boolean isPlSql(String type)
    {
        return "FUNCTION".equals(type) || "PROCEDURE".equals(type) || "PACKAGE".equals(type)
            || "PACKAGE BODY".equals(type) || "TYPE".equals(type) || "TYPE BODY".equals(type);
    }

    /** The declarator that reads the object's declared parts from its source for that provider. */
    public oracle.javatools.db.plsql.PlSqlDeclarator getDeclarator(DBObjectProvider provider)
    {
        return new oracle.javatools.db.plsql.PlSqlDeclarator(provider);
    }
}
