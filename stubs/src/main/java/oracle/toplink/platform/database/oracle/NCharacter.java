// Stand-in for the mapping runtime's national character (NCHAR) database type (oracle.toplink.platform.database.oracle.NCharacter): a type conversion mapping's database type.
package oracle.toplink.platform.database.oracle;

public class NCharacter
{
}
