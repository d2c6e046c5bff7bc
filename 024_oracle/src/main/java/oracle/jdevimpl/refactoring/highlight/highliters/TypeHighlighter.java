/*
 * Base for highlighters that mark the type references a subclass's matches test accepts. Each hit
 * gets a tooltip built from resource string 351, formatted with the type's qualified name, or with
 * the name as written when the reference does not resolve.
 */
package oracle.jdevimpl.refactoring.highlight.highliters;

import java.text.MessageFormat;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.highlight.HighlighPlugin;

public abstract class TypeHighlighter extends DefaultHighlighter
{


  public TypeHighlighter(HighlighPlugin highlightLayer)
  {
    super(highlightLayer);
  }


  protected abstract boolean matches(SourceTypeReference sourceTypeReference);


  private void whenSourceType(SourceTypeReference sourceTypeReference)
  {
    if(matches(sourceTypeReference))
    {

      JavaType javaType = sourceTypeReference.getResolvedType();
      String text;
      // An unresolved reference such as Foo still gets a tooltip, showing Foo as written in the
      // source.
      if(javaType == null)
      {
        text = sourceTypeReference.getName();
      }
      else
      {
        text = javaType.getQualifiedName();
      }
      String toolTip = MessageFormat.format(RefactoringArb.getString(351), text);
      highlight(sourceTypeReference,toolTip);
    }
  }


  /**
   * Every type reference the traversal enters goes through matches before any highlight is made.
   */
  protected void whenEnterTypeRef(SourceTypeReference sourceTypeReference)
  {
    whenSourceType(sourceTypeReference);
  }

}
