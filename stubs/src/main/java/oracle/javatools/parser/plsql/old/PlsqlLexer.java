// Stand-in for the IDE's earlier PL/SQL lexer (oracle.javatools.parser.plsql.old): the SQL tokenizer with identifiers as kind 11.
package oracle.javatools.parser.plsql.old;

import oracle.javatools.parser.plsql.SqlLexer;

public class PlsqlLexer extends SqlLexer
{
  public static final int IDENTIFIER = 11;

  protected int identifierKind()
  {
    return IDENTIFIER;
  }
}
