// Stand-in for the IDE's database-model PL/SQL kind (oracle.javatools.db): a stored procedure, held as source.
package oracle.javatools.db;

public class Procedure extends PlSql
{
    public Procedure()
    {
        super("PROCEDURE");
    }
}
