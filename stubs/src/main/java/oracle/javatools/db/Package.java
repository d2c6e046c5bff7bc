// Stand-in for the IDE's database-model PL/SQL kind (oracle.javatools.db): a package (specification and body), held as source.
package oracle.javatools.db;

public class Package extends SpecPlSql
{
    public Package()
    {
        super("PACKAGE");
    }
}
