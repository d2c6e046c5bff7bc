/*
 * Marks every return statement it is handed with message 354, naming the method given at
 * construction. It does no filtering of its own, so a return is marked whatever method it sits in.
 */
package oracle.jdevimpl.refactoring.highlight.highliters;

import java.text.MessageFormat;

import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.highlight.HighlighPlugin;

public class ReturnHighlighter extends DefaultHighlighter {

  private String fullMethodName;

  public ReturnHighlighter(HighlighPlugin plugin, SourceMethod sourceMethod) {
    super(plugin);
    fullMethodName = Util.getFullMethodName(sourceMethod, false, false, false);
  }

  protected void whenEnterReturnStatement(SourceReturnStatement statement) {
    String tooltip = MessageFormat.format(RefactoringArb.getString(354), fullMethodName);
    highlight(statement, tooltip);
  }


}
