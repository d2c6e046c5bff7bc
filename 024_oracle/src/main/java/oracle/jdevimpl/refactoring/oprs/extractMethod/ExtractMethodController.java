/*
 * Enables Extract Method only when getOperation finds whole statements under the editor's
 * selection, and runs it when the action fires. getOperation trims whitespace from the selection
 * and climbs from the element at its start to the enclosing method. getStatements then descends
 * from that method's body block to the block whose statements exactly span the selection.
 * handleEvent rebuilds the operation from the context rather than reusing the one from update. It
 * shows the operation's refusal instead of the dialog when there is one; otherwise it fills the
 * dialog and, on OK, makes the change.
 */
package oracle.jdevimpl.refactoring.oprs.extractMethod;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaNode;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.jotpatch.Patch;

/**
 * Extract Method on the statements selected in a Java editor: offered when the selection holds
 * whole statements of one block of a method body; asks the name, parameters and static in the
 * Extract Method dialog and makes the change.
 */
public final class ExtractMethodController implements Controller
{
  public boolean update(IdeAction action, Context context)
  {
    // A refused operation is still non-null, so the action stays enabled and the refusal is
    // reported only when it is invoked.
    action.setEnabled(getOperation(context) != null);
    return true;
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    ExtractMethodOperation operation = getOperation(context);
    if (operation == null)
      return true;
    // A refusal replaces the dialog entirely; nothing is changed.
    if (operation.getRefusal() != null)
    {
      JOptionPane.showMessageDialog(Ide.getMainWindow(), operation.getRefusal());
      return true;
    }
    ExtractMethodDialog dialog = new ExtractMethodDialog(context);
    // Filling must precede runDialog so the table holds the needed variables before it is shown.
    operation.fill(dialog);
    if (dialog.runDialog())
    {
      try
      {
        // The dialog's model is passed so run reads each row's checked state, name and order.
        operation.run(context, dialog.getName(), dialog.isStatic(), dialog.getModel());
      }
      catch (Exception e)
      {
        e.printStackTrace();
        // Exceptions with no message fall back to toString for the message box.
        JOptionPane.showMessageDialog(Ide.getMainWindow(), e.getMessage() != null ? e.getMessage() : e.toString(),
          RefactoringArb.getString(134), JOptionPane.ERROR_MESSAGE);
      }
    }
    return true;
  }

  /** The operation on the statements selected in the context's Java editor, or null. */
  static ExtractMethodOperation getOperation(Context context)
  {
    // A null context yields null; beyond that it needs a Java node shown in a code editor, a
    // project, and a URL that Util.canRefactor accepts.
    Node node = context == null ? null : context.getNode();
    if (!(node instanceof JavaNode) || !(context.getView() instanceof CodeEditor) || context.getProject() == null
        || !Util.canRefactor(node.getURL()))
      return null;
    CodeEditor editor = (CodeEditor) context.getView();
    SourceFile file = JavaManager.getJavaManager(context.getProject()).getSourceFile(node.getURL());
    if (file == null)
      return null;
    String text = file.getText();
    int start = editor.getSelectionStart();
    int end = editor.getSelectionEnd();
    // Trimming lets the ends line up with statement offsets: a 10..30 selection with spaces at
    // 10-11 and a newline at 29 becomes 12..29; whitespace only leaves start == end and null.
    while (start < end && Character.isWhitespace(text.charAt(start)))
      start++;
    while (end > start && Character.isWhitespace(text.charAt(end - 1)))
      end--;
    if (start == end)
      return null;
    // A selection outside any method, or in a method with no block, gives no operation.
    SourceElement element = Patch.getElementAt(file, start);
    while (element != null && !(element instanceof SourceMethod))
      element = element.getParent();
    if (element == null || ((SourceMethod) element).getBlock() == null)
      return null;
    SourceElement[] statements = getStatements(((SourceMethod) element).getBlock(), start, end);
    return statements == null ? null : new ExtractMethodOperation((SourceMethod) element, statements);
  }

  // the statements (and local variable declarations) of the outermost block in element holding whole ones from start to end
  private static SourceElement[] getStatements(SourceElement element, int start, int end)
  {
    if (element instanceof SourceBlock)
    {
      List inside = new ArrayList();
      for (Iterator i = ((SourceBlock) element).getCodeElements().iterator(); i.hasNext(); )
      {
        SourceElement statement = (SourceElement) i.next();
        if (statement.getStartOffset() >= start && statement.getEndOffset() <= end)
          inside.add(statement);
      }
      if (!inside.isEmpty())
      {
        SourceElement first = (SourceElement) inside.get(0);
        SourceElement last = (SourceElement) inside.get(inside.size() - 1);
        // Only an exact span is taken: statements 100-120 and 121-140 match a 100..140 selection,
        // but 105..140 finds only the second, which starts at 121, so null is returned without
        // searching deeper.
        return first.getStartOffset() == start && last.getEndOffset() == end ?
          (SourceElement[]) inside.toArray(new SourceElement[inside.size()]) : null;
      }
    }
    // With no statement wholly inside, descend into the child that covers the whole range, such as
    // a nested if body.
    for (Iterator i = element.getChildren().iterator(); i.hasNext(); )
    {
      SourceElement child = (SourceElement) i.next();
      if (child.getStartOffset() <= start && child.getEndOffset() >= end)
        return getStatements(child, start, end);
    }
    return null;
  }
}
