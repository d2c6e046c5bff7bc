// Stand-in for the mapping runtime's national character string (NVARCHAR2) database type (oracle.toplink.oraclespecific.NString): a type conversion mapping's database type.
package oracle.toplink.oraclespecific;

public class NString
{
}
