// Stand-in for the mapping runtime's national character large object (NCLOB) database type (oracle.toplink.oraclespecific.NClob): a type conversion mapping's database type.
package oracle.toplink.oraclespecific;

public class NClob
{
}
