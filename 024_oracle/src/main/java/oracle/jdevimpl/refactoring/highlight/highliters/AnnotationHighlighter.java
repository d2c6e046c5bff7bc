/*
 * Marks each annotation whose resolved type equals one given type, labelling its name element with
 * message 351 filled with that type's qualified name; the short and qualified names are read from
 * the type once, at construction.
 */
package oracle.jdevimpl.refactoring.highlight.highliters;

import java.text.MessageFormat;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.highlight.HighlighPlugin;

public class AnnotationHighlighter extends DefaultHighlighter {

  private JavaType javaType;
  private String name;
  private String qualifiedName;

  public AnnotationHighlighter(HighlighPlugin plugin, JavaType javaType) {
    super(plugin);
    this.javaType = javaType;
    name = this.javaType.getName();
    qualifiedName = this.javaType.getQualifiedName();
  }

  protected void whenEnterAnnotation(SourceAnnotation sourceAnnotation) {
    String n = sourceAnnotation.getName();
    // Cheap text filter before resolving: either name may end with the other, so a simple spelling
    // and a qualified spelling of the same name both pass; the equals test on the resolved type
    // then decides.
    if(name.endsWith(n) || n.endsWith(name)) {
      JavaType type = sourceAnnotation.getResolvedType();
      if(javaType.equals(type)) {
        SourceName snok = sourceAnnotation.getNameElement();
        String ft = MessageFormat.format(RefactoringArb.getString(351), qualifiedName);
        highlight(snok, ft);
      }
    }
  }

}
