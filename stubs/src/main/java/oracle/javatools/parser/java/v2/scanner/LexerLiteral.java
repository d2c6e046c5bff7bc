// Stand-in for the IDE's Java lexer literal (oracle.javatools.parser.java.v2.scanner.LexerLiteral): a literal's token code and value, read from a JavaParser literal.
package oracle.javatools.parser.java.v2.scanner;

import com.github.javaparser.ast.expr.BooleanLiteralExpr;
import com.github.javaparser.ast.expr.CharLiteralExpr;
import com.github.javaparser.ast.expr.DoubleLiteralExpr;
import com.github.javaparser.ast.expr.IntegerLiteralExpr;
import com.github.javaparser.ast.expr.LiteralExpr;
import com.github.javaparser.ast.expr.LongLiteralExpr;
import com.github.javaparser.ast.expr.StringLiteralExpr;

public class LexerLiteral
{
  /** The token: 8 int, 9 long, 10 float, 11 double, 12 boolean, 13 char, 14 String. */
  public int literalToken;
  public long literalInteger;
  public double literalFloat;
  public boolean literalBoolean;
  public char literalChar;
  public String literalString;

  /** The literal's token and value, or null for the null literal. */
  public static LexerLiteral of(LiteralExpr literal)
  {
    LexerLiteral l = new LexerLiteral();
    if (literal instanceof IntegerLiteralExpr)
    {
      l.literalToken = 8;
      l.literalInteger = ((IntegerLiteralExpr) literal).asNumber().longValue();
    }
    else if (literal instanceof LongLiteralExpr)
    {
      l.literalToken = 9;
      l.literalInteger = ((LongLiteralExpr) literal).asNumber().longValue();
    }
    else if (literal instanceof DoubleLiteralExpr)
    {
      String value = ((DoubleLiteralExpr) literal).getValue();
      l.literalToken = value.endsWith("f") || value.endsWith("F") ? 10 : 11;
      l.literalFloat = ((DoubleLiteralExpr) literal).asDouble();
    }
    else if (literal instanceof BooleanLiteralExpr)
    {
      l.literalToken = 12;
      l.literalBoolean = ((BooleanLiteralExpr) literal).getValue();
    }
    else if (literal instanceof CharLiteralExpr)
    {
      l.literalToken = 13;
      l.literalChar = ((CharLiteralExpr) literal).asChar();
    }
    else if (literal instanceof StringLiteralExpr)
    {
      l.literalToken = 14;
      l.literalString = ((StringLiteralExpr) literal).asString();
    }
    else
      return null;
    return l;
  }
}
