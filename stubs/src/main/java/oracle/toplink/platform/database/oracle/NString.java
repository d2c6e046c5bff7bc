// Stand-in for the mapping runtime's national character string (NVARCHAR2) database type (oracle.toplink.platform.database.oracle.NString): a type conversion mapping's database type.
package oracle.toplink.platform.database.oracle;

public class NString
{
}
