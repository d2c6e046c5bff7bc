// Stand-in for the IDE's PL/SQL parser (oracle.javatools.parser.plsql): only its factory of SQL lexers.
package oracle.javatools.parser.plsql;

import oracle.javatools.parser.Lexer;

public class PlsqlParser
{
  /** A lexer of SQL and PL/SQL text (token kinds: see SqlLexer). */
  public static Lexer createSqlLexer()
  {
    return new SqlLexer();
  }
}
