/*
 * Marks where one constructor is used: each new-instance expression that resolves to it gets
 * message 177 on its type reference, and the declaration equal to it gets message 178 on its name.
 * Both tooltips carry the full method name, computed once in the constructor, and every mark goes
 * through the inherited highlight call.
 */
package oracle.jdevimpl.refactoring.highlight.highliters;

import java.text.MessageFormat;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.highlight.HighlighPlugin;

public class ConstructorHighlighter extends DefaultHighlighter {


  private JavaMethod searchedMethod;
  private String fullMethodName;
  private JavaType[] javaTypes;



  public ConstructorHighlighter(HighlighPlugin plugin, JavaMethod searchedMethod) {
    super(plugin);
    this.searchedMethod = searchedMethod;
    fullMethodName = Util.getFullMethodName(this.searchedMethod, false, false, false);
    JavaClass javaClass = this.searchedMethod.getOwningClass();
    javaTypes = new JavaType[] {javaClass};
  }

  protected void whenEnterClassCreatorExpression(SourceNewClassExpression sourceClassCreatorExpression) {
    // Matching is on the resolved method, not on text, so other constructors of the same class are
    // told apart; an unresolved expression fails the equals test because equals returns false for
    // null.
    JavaMethod javaMethod = sourceClassCreatorExpression.getResolvedMethod();
    if(searchedMethod.equals(javaMethod)) {
      SourceTypeReference sourceTypeRef = sourceClassCreatorExpression.getSourceType();
      String tooltip = MessageFormat.format(RefactoringArb.getString(177), fullMethodName);
      highlight(sourceTypeRef, tooltip);
    }
  }

  protected void whenEnterConstructorDeclaration(SourceMethod sourceMethod) {
    // Compares the declaration node itself with the searched method, so only the declaration equal
    // to it is marked, not other overloads in the same class.
    if(searchedMethod.equals(sourceMethod)) {
      SourceName sourceName = sourceMethod.getNameElement();
      String tooltip = MessageFormat.format(RefactoringArb.getString(178), fullMethodName);
      highlight(sourceName, tooltip);
    }
  }


}
