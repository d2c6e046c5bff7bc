package oracle.jdevimpl.webapp.css.explorer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.editor.EditorManager;
import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;

/**
 * The context menu of the CSS structure: on a selector, a group of selectors or an import of a
 * style sheet, it offers to comment the text of each selected node out (an undoable command each,
 * worked from the last in the text to the first, so the places of the others stay right). A row's
 * default action goes to its text.
 */
public class CSSExplorerContextMenuListener
  implements ContextMenuListener
{
  public void menuWillShow(ContextMenu popup)
  {
    Context context = popup.getContext();
    if (context == null || !(context.getNode() instanceof CSSSourceNode) ||
        !(context.getElement() instanceof CSSExplorerNode))
      return;
    final CSSSourceNode node = (CSSSourceNode)context.getNode();
    final java.util.List<CSSExplorerNode> elements = new java.util.ArrayList<CSSExplorerNode>();
    java.util.Map<Long, CSSExplorerNode> byStart = new java.util.TreeMap<Long, CSSExplorerNode>();
    // selectors of one rule share its text, which is commented out once
    for (Object selected : context.getSelection())
      if (selected instanceof CSSExplorerNode)
        byStart.put(-position((CSSExplorerNode)selected), (CSSExplorerNode)selected);
    elements.addAll(byStart.values()); // the last in the text first
    JMenuItem item = new JMenuItem(COMMENT_OUT);
    item.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        for (CSSExplorerNode element : elements)
        {
          try
          {
            CommandProcessor.getInstance().invoke(new CommentOutCommand(true, COMMENT_OUT, node, element));
          }
          catch (Exception ex)
          {
            ex.printStackTrace();
          }
        }
      }
    });
    popup.add(item);
  }

  private static long position(CSSExplorerNode element)
  {
    return (long)element.getStartLine() << 32 | element.getStartColumn();
  }

  public void menuWillHide(ContextMenu popup)
  {
  }

  /**
   * A row that stands for a piece of the text puts the caret at its start in the style sheet's
   * editor.
   */
  public boolean handleDefaultAction(Context context)
  {
    if (!(context.getNode() instanceof CSSSourceNode) || !(context.getElement() instanceof CSSExplorerNode))
      return false;
    CSSExplorerNode element = (CSSExplorerNode)context.getElement();
    CodeEditor editor = EditorManager.getEditorManager().openDefaultEditorInFrame(context);
    if (editor == null)
      return false;
    editor.gotoLine(element.getStartLine(), element.getStartColumn() - 1, false);
    editor.activate();
    editor.getFocusedEditorPane().requestFocusInWindow();
    return true;
  }

  private static final String COMMENT_OUT = "Comment Out";
}
