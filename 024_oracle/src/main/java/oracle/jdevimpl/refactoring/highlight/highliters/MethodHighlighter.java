/*
 * Marks the uses of one method: calls that resolve to it get message 177 on the called name, and
 * its own declaration gets message 178. Both checks compare the plain name first, so resolution
 * and equality run only for nodes already named like the target.
 */
package oracle.jdevimpl.refactoring.highlight.highliters;

import java.text.MessageFormat;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.highlight.HighlighPlugin;

public class MethodHighlighter extends DefaultHighlighter {

  private String searchedMethodName;
  private JavaMethod searchedMethod;
  private String fullMethodName;

  public MethodHighlighter(HighlighPlugin plugin, JavaMethod searchedMethod) {
    super(plugin);
    this.searchedMethod = searchedMethod;
    searchedMethodName = this.searchedMethod.getName();
    // The full name is built once, with the first flag true; the constructor and return
    // highlighters pass false for every flag.
    fullMethodName = Util.getFullMethodName(this.searchedMethod, true, false, false);
  }

  protected void whenEnterMethodCallExpression(SourceMethodCallExpression sourceMethodCallExpression) {
    String n = sourceMethodCallExpression.getName();
    if(searchedMethodName.equals(n)) {
      JavaMethod jm = sourceMethodCallExpression.getResolvedMethod();
      // A call may not resolve, so null is skipped; the equals test then rules out overloads and
      // same-named methods of other classes.
      if(jm != null && searchedMethod.equals(jm)) {
        SourceName sourceName = sourceMethodCallExpression.getNameElement();
        String tooltip = MessageFormat.format(RefactoringArb.getString(177), fullMethodName);
        highlight(sourceName, tooltip);
      }
    }
  }

  protected void whenEnterMethodDeclaration(SourceMethod sourceMethod) {
    String n = sourceMethod.getName();
    if(searchedMethodName.equals(n) && searchedMethod.equals(sourceMethod)) {
      SourceName sourceName = sourceMethod.getNameElement();
      String tooltip = MessageFormat.format(RefactoringArb.getString(178), fullMethodName);
      highlight(sourceName, tooltip);
    }
  }


}
