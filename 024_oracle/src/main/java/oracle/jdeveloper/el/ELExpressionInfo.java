package oracle.jdeveloper.el;

import java.util.List;

/**
 * One EL expression found in a text by {@link ELManager#parseText}: the name segments of the
 * property it refers to and where its body lies in the text.
 */
public interface ELExpressionInfo
{
  /** The name segments of the expression, as {@link ELManager#tokenizeExpression(String)} gives them. */
  public List getTokens();

  /** Offset of the first character after the opening delimiter. */
  public int getStartOffset();

  /** Offset of the closing "}". */
  public int getEndOffset();
}
