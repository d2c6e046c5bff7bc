package oracle.jdevimpl.refactoring.util;

import java.util.ArrayList;
import java.util.List;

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

  /** The text with its white space dropped, except a single space between two words. */
  private static String normalize(String text)
  {
    return text.trim().replaceAll("\\s+", " ").replaceAll(" (?=\\W)|(?<=\\W) ", "");
  }
}
