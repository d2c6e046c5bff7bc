// Stand-in for the IDE host's settings-dialog launcher: shows a page in an OK/Cancel dialog; with no display the dialog is not shown.
package oracle.ide.panels;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.util.Namespace;

public class TDialogLauncher
{
  private final Component parent;
  private final String title;
  private final Traversable page;
  private final TraversableContext context;

  public TDialogLauncher(Component parent, String title, Traversable page, Namespace data)
  {
    this.parent = parent;
    this.title = title;
    this.page = page;
    // a context handed in as the data is the page's own (its design-time objects kept)
    this.context = data instanceof TraversableContext ? (TraversableContext) data
      : new TraversableContext(data != null ? data : new Namespace());
  }

  public TraversableContext getTraversableContext()
  {
    return context;
  }

  /** True when the dialog ended with OK and the page accepted leaving (a page that refuses it shows why, and the dialog stays). */
  public boolean showDialog()
  {
    if (GraphicsEnvironment.isHeadless())
    {
      // with no display a stand-in user (a test, set with setHeadlessUser) works the entered page
      java.util.function.Predicate<Traversable> user = headlessUser;
      if (user == null)
        return false;
      page.onEntry(context);
      if (!user.test(page))
        return false;
      try
      {
        page.onExit(context);
      }
      catch (TraversalException e)
      {
        return false;
      }
      return true;
    }
    page.onEntry(context);
    Frame owner = parent == null ? null : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent);
    JEWTDialog dlg = new JEWTDialog(owner);
    dlg.setTitle(title);
    dlg.setContent((Component) page);
    // a dialog with an initial size has its window made at that size: made at its packed size and
    // then resized, the display can report the packed size after the initial one and shrink it again
    if (initialSize != null)
    {
      dlg.setSize(initialSize);
      dlg.addNotify();
      dlg.validate();
    }
    else
      dlg.pack();
    dlg.addVetoableChangeListener(e -> {
      if (!JEWTDialog.isDialogClosingEvent(e))
        return;
      try
      {
        page.onExit(context);
      }
      catch (TraversalException refused)
      {
        refused.showMessageDialog(dlg);
        throw new java.beans.PropertyVetoException(refused.getMessage(), e);
      }
    });
    boolean ok = dlg.runDialog();
    dlg.dispose();
    return ok;
  }

  private static volatile java.util.function.Predicate<Traversable> headlessUser;

  /** Who works the dialogs when there is no display (null: nobody, they give false); given the entered page, true is OK. */
  public static void setHeadlessUser(java.util.function.Predicate<Traversable> user)
  {
    headlessUser = user;
  }

  /** Lets go of the dialog (showDialog already disposes the one it showed). */
  public void dispose()
  {
  }

  private boolean packDialog = true;

  public void setPackDialog(boolean pack)
  {
    packDialog = pack;
  }

  /** The dialog the launcher would show, set up but not shown (the page entered; OK leaves it as in showDialog). */
  public JEWTDialog initDialog()
  {
    page.onEntry(context);
    Frame owner = parent == null ? null : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent);
    JEWTDialog dlg = new JEWTDialog(owner);
    dlg.setTitle(title);
    dlg.setContent((Component) page);
    if (packDialog)
      dlg.pack();
    dlg.addVetoableChangeListener(e -> {
      if (!JEWTDialog.isDialogClosingEvent(e))
        return;
      try
      {
        page.onExit(context);
      }
      catch (TraversalException refused)
      {
        refused.showMessageDialog(dlg);
        throw new java.beans.PropertyVetoException(refused.getMessage(), e);
      }
    });
    return dlg;
  }

  private java.awt.Dimension initialSize;

  /** The size the dialog opens with (instead of its packed size). */
  public void setInitialSize(int width, int height)
  {
    initialSize = new java.awt.Dimension(width, height);
  }

  private oracle.ide.model.Node[] sources;

  /** A launcher editing data for the given source nodes (helpObject: none in the stand-in). */
  public TDialogLauncher(Component parent, String title, Traversable page, Namespace data, Object helpObject,
                         oracle.ide.model.Node[] sources)
  {
    this(parent, title, page, data);
    this.sources = sources;
  }

  // the initial size as a dimension
  public void setInitialSize(java.awt.Dimension size)
  {
    setInitialSize(size.width, size.height);
  }

  /** A launcher whose dialog keeps its size under the callback's key (the stand-in keeps none). */
  public TDialogLauncher(Component parent, String title, Traversable page, Namespace data,
                         oracle.ide.dialogs.SizeKeeperCallback sizeKeeper)
  {
    this(parent, title, page, data);
  }
}
