// Stand-in for the IDE's PL/SQL parse tree root (oracle.javatools.parser.plsql.data): the host's parser is not here, so a tree is only handed on.
package oracle.javatools.parser.plsql.data;

public class PlsqlRoot
{
}
