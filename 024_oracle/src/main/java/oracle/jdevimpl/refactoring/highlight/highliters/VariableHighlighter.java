/*
 * Highlights the declaration and the simple-name uses of one named element. Local variables,
 * formal parameters and fields are matched by name and then by equals against the element. Simple
 * name expressions are matched by name and then by the element they resolve to. The name and the
 * tooltip are computed once in the constructor, so each hit reuses the same tooltip text.
 */
package oracle.jdevimpl.refactoring.highlight.highliters;

import java.text.MessageFormat;

import oracle.javatools.parser.java.v2.model.JavaHasName;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.highlight.HighlighPlugin;

public class VariableHighlighter extends DefaultHighlighter
{

  private final String      _searchedName;
  private final JavaHasName _searchedElement;
  /**
   * Built from resource string 351 with the searched name filled in.
   */
  private String            _tooltip;

  public VariableHighlighter(HighlighPlugin highlighPlugin, JavaHasName searchedElement)
  {
    super(highlighPlugin);
    this._searchedName = searchedElement.getName();
    this._searchedElement = searchedElement;

    this._tooltip = MessageFormat.format(RefactoringArb.getString(351), _searchedName);
  }

  private void whenVariableFound(SourceVariable sourceToHighlight)
  {
    String name = sourceToHighlight.getName();
    // Name equality is checked first, then equals on the element; only the name part of the
    // declaration is highlighted, not its type or initializer.
    if (_searchedName.equals(name) && _searchedElement.equals(sourceToHighlight))
    {
      SourceName tooltipMessage = sourceToHighlight.getNameElement();
      highlight(tooltipMessage, _tooltip);
    }
  }

  /**
   * <code>java
   * a.method(b)
   * </code>
   * <p>
   * Highlights <i>b</i>
   *
   * @param sourceSimpleNameExpression
   */
  protected void whenEnterSimpleNameExpression(SourceSimpleNameExpression sourceSimpleNameExpression)
  {
    String name = sourceSimpleNameExpression.getName();
    // The name test filters out other names before the expression is resolved; a name spelled the
    // same but resolving to a different element, such as a shadowing local, is left alone.
    if (_searchedName.equals(name))
    {
      JavaHasType javaHasType = sourceSimpleNameExpression.getResolvedObject();

      if (_searchedElement.equals(javaHasType))
      {
        SourceName tooltipMessage = sourceSimpleNameExpression.getNameElement();
        highlight(tooltipMessage, _tooltip);
      }

    }
  }

  /**
   * <code>java
   * void mehtod(){
   * String varibale=null; // highlights <i>varibale<i>
   * }
   * </code>
   *
   * @param sourceLocalVariable
   */
  protected void whenEnterLocalVariable(SourceLocalVariable sourceLocalVariable)
  {
    whenVariableFound(sourceLocalVariable);
  }

  /**
   * <code>java
   * void mehtod(String parameter){} // highlights <i>parameter<i>
   * </code>
   *
   * @param sourceVariable
   */
  protected void whenEnterFormalParameter(SourceVariable sourceVariable)
  {
    whenVariableFound(sourceVariable);
  }

  /**
   * <code>java
   * public class Clazz{
   * private String field; // highlights <i>field<i>
   * }
   * </code>
   *
   * @param sourceFieldVariable
   */
  protected void whenEnterFieldVariable(SourceFieldVariable sourceFieldVariable)
  {
    whenVariableFound(sourceFieldVariable);
  }

}
