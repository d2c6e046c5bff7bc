// Stand-in for the IDE's Java model factory (oracle.javatools.parser.java.v2.SourceFactory): makes new, not yet placed, elements for a source file.
package oracle.javatools.parser.java.v2;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.ExpressionStmt;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;

public class SourceFactory
{
  private final SourceFile file;

  public SourceFactory(SourceFile file)
  {
    this.file = file;
  }

  public SourceFile getSourceFile()
  {
    return file;
  }

  /** An empty block. */
  public SourceBlock createBlock()
  {
    return new SourceBlock(new BlockStmt(), file);
  }

  /** An expression parsed from its text (a trailing ';' is dropped). */
  public SourceExpression createExpressionFromText(String text)
  {
    text = text.trim();
    while (text.endsWith(";"))
      text = text.substring(0, text.length() - 1).trim();
    return new SourceExpression(StaticJavaParser.parseExpression(text), file);
  }

  /** A statement evaluating expression. */
  public SourceStatement createExpressionStatement(SourceExpression expression)
  {
    com.github.javaparser.ast.expr.Expression e = (com.github.javaparser.ast.expr.Expression) expression.getNode();
    e.remove();
    return new SourceStatement(new ExpressionStmt(e), file);
  }
}
