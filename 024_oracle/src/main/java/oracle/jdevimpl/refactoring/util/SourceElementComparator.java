package oracle.jdevimpl.refactoring.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.java.util.SourceElementAsList;

/**
 * Finds the duplicates of an expression within a scope: the elements of its kind written the same
 * way (white space aside), the expression itself among them, in source order.
 */
public class SourceElementComparator
{
  private final List _duplicates = new ArrayList();

  /** Collects the duplicates of element in scope (only element itself when there is no scope). */
  public void findDuplicates(SourceElement element, SourceElement scope)
  {
    _duplicates.clear();
    if (scope == null)
    {
      _duplicates.add(element);
      return;
    }
    String text = normalize(element.getText());
    List candidates = SourceElementAsList.asList(scope, element.getSymbolKind());
    for (int i = 0; i < candidates.size(); i++)
    {
      SourceElement candidate = (SourceElement) candidates.get(i);
      if (candidate.equals(element) ||
          (candidate instanceof SourceExpression && text.equals(normalize(candidate.getText()))))
      {
        _duplicates.add(candidate);
      }
    }
  }

  /** The duplicates found, in source order. */
  public SourceExpression[] getDuplicates()
  {
    return (SourceExpression[]) _duplicates.toArray(new SourceExpression[_duplicates.size()]);
  }

  /** A string or character literal, or a run of white space. */
  private static final Pattern TOKEN =
    Pattern.compile("\"(?:[^\"\\\\]|\\\\.)*\"|'(?:[^'\\\\]|\\\\.)*'|\\s+");

  /**
   * The text with its white space dropped, except a single space between two words; string and
   * character literals are kept as written.
   */
  private static String normalize(String text)
  {
    text = text.trim();
    StringBuffer buf = new StringBuffer();
    int last = 0;
    Matcher m = TOKEN.matcher(text);
    while (m.find())
    {
      buf.append(text.substring(last, m.start()));
      String token = m.group();
      if (token.charAt(0) != '"' && token.charAt(0) != '\'')
      {
        token = isWord(text, m.start() - 1) && isWord(text, m.end()) ? " " : "";
      }
      buf.append(token);
      last = m.end();
    }
    buf.append(text.substring(last));
    return buf.toString();
  }

  /** Whether the character at index i of text exists and is a word character. */
  private static boolean isWord(String text, int i)
  {
    return i >= 0 && i < text.length() && String.valueOf(text.charAt(i)).matches("\\w");
  }
}
