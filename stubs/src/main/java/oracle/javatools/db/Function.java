// Stand-in for the IDE's database-model PL/SQL kind (oracle.javatools.db): a stored function, held as source.
package oracle.javatools.db;

public class Function extends PlSql
{
    public Function()
    {
        super("FUNCTION");
    }
}
