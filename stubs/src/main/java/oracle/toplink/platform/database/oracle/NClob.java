// Stand-in for the mapping runtime's national character large object (NCLOB) database type (oracle.toplink.platform.database.oracle.NClob): a type conversion mapping's database type.
package oracle.toplink.platform.database.oracle;

public class NClob
{
}
