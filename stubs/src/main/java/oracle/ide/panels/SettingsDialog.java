// Stand-in for the IDE host's settings dialog (Tools > Preferences, Project Properties): the tree of the registered pages on the left, the selected page on the right, OK and Cancel.
package oracle.ide.panels;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.util.Namespace;

public final class SettingsDialog
{
  private final String title;
  private final Navigable[] navigables;
  private final TraversableContext context;

  /** A dialog over the pages of navigables, which read and write data (through the dialog's context). */
  public SettingsDialog(String title, List<Navigable> navigables, Namespace data)
  {
    this.title = title;
    this.navigables = navigables.toArray(new Navigable[navigables.size()]);
    this.context = new TraversableContext(data);
  }

  /**
   * Shows the pages, the one whose labels from the top are path (else the first) entered. OK leaves
   * the shown page (a TraversalException keeps the dialog open with its message), runs commit, then
   * tells the entered pages that listen for it to apply; Cancel tells them to cancel. True on OK;
   * with no display nothing is shown and false is returned.
   */
  public boolean show(Component parent, String[] path, Runnable commit)
  {
    if (GraphicsEnvironment.isHeadless())
      return false;
    final MDDPanel pages = new MDDPanel(navigables);
    final List<ApplyListener> entered = new ArrayList<ApplyListener>();
    pages.addMDDListener(e -> {
      if (e.getTraversable() instanceof ApplyListener && !entered.contains(e.getTraversable()))
        entered.add((ApplyListener) e.getTraversable());
    });
    pages.onEntry(context);
    pages.expandTree1ToDepth(1);
    pages.setTree1SelectionPath(path);
    Frame owner = parent instanceof Frame ? (Frame) parent : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent);
    final JEWTDialog dialog = new JEWTDialog(owner);
    dialog.setTitle(title);
    dialog.setContent(pages);
    dialog.addVetoableChangeListener(e -> {
      try
      {
        pages.onExit(context);
      }
      catch (TraversalException refused)
      {
        refused.showMessageDialog(dialog);
        throw new PropertyVetoException(refused.getMessage(), e);
      }
    });
    dialog.setSize(760, 520);
    boolean ok = dialog.runDialog();
    dialog.dispose();
    if (ok && commit != null)
      commit.run();
    ApplyEvent event = new ApplyEvent(context);
    for (ApplyListener l : entered)
    {
      if (ok)
        l.apply(event);
      else
        l.cancel(event);
    }
    return ok;
  }
}
