// Stand-in for the mapping runtime's national character (NCHAR) database type (oracle.toplink.oraclespecific.NCharacter): a type conversion mapping's database type.
package oracle.toplink.oraclespecific;

public class NCharacter
{
}
