// Stand-in for the IDE's PL/SQL parse tree type declaration (oracle.javatools.parser.plsql.data): only named by its callers.
package oracle.javatools.parser.plsql.data;

public class PlsqlType
{
}
