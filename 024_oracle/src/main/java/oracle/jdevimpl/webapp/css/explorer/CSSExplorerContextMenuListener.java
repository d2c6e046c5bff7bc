package oracle.jdevimpl.webapp.css.explorer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;

/**
 * The context menu of the CSS structure: on a selector, a group of selectors or an import of a
 * style sheet, it offers to comment the node's text out (an undoable command).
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
    final CSSExplorerNode element = (CSSExplorerNode)context.getElement();
    JMenuItem item = new JMenuItem(COMMENT_OUT);
    item.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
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
    });
    popup.add(item);
  }

  public void menuWillHide(ContextMenu popup)
  {
  }

  public boolean handleDefaultAction(Context context)
  {
    return false;
  }

  private static final String COMMENT_OUT = "Comment Out";
}
