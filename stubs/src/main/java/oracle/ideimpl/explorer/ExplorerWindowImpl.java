// Stand-in for the IDE host's explorer window base: a docked window that follows the current editor and shows the explorer its subclass picks for that editor's selection, else a default text.
package oracle.ideimpl.explorer;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oracle.ide.Context;
import oracle.ide.docking.DockableWindow;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorListener;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.Explorer;
import oracle.ide.model.Node;
import oracle.ide.model.Observer;
import oracle.ide.model.UpdateMessage;
import oracle.ide.view.View;
import oracle.ide.view.ViewSelectionEvent;
import oracle.ide.view.ViewSelectionListener;

public abstract class ExplorerWindowImpl extends DockableWindow implements Observer
{
  /** The node the window listens to; the subclass attaches and detaches it. */
  protected Node _node;

  private final JPanel gui = new JPanel(new BorderLayout());
  private final JLabel defaultLabel = new JLabel("", SwingConstants.CENTER);
  private Explorer explorer;
  private View pinnedView;

  private final ViewSelectionListener selectionListener = new ViewSelectionListener()
  {
    public void viewSelectionChanged(ViewSelectionEvent e)
    {
      if (pinnedView != null)
        ExplorerWindowImpl.this.viewSelectionChanged(contextOf(pinnedView));
    }
  };

  /** The window follows the current editor, and each editor activated or opened after it. */
  protected ExplorerWindowImpl(String viewId)
  {
    super(viewId);
    gui.add(defaultLabel, BorderLayout.CENTER);
    EditorManager.getEditorManager().addEditorListener(new EditorListener()
    {
      public void editorOpened(Editor editor)
      {
        pin(editor);
      }

      public void editorActivated(Editor editor)
      {
        pin(editor);
      }

      public void editorDeactivated(Editor editor)
      {
      }

      public void editorClosed(Editor editor)
      {
        if (editor == pinnedView)
          pin(null);
      }
    });
    pin(EditorManager.getEditorManager().getCurrentEditor());
  }

  public Component getGUI()
  {
    return gui;
  }

  /** The text shown while no explorer is. */
  public void setDefaultText(String text)
  {
    defaultLabel.setText(text);
  }

  public Explorer getExplorer()
  {
    return explorer;
  }

  /** Shows explorer's GUI, or the default text for null. */
  public void setExplorer(Explorer explorer)
  {
    this.explorer = explorer;
    Component c = (explorer != null) ? explorer.getGUI() : null;
    gui.removeAll();
    gui.add(c != null ? c : defaultLabel, BorderLayout.CENTER);
    gui.revalidate();
    gui.repaint();
  }

  /** What the window shows changed: its title follows. */
  public void updateSelection()
  {
    updateTitle(getTitleName());
  }

  /** The editor the window follows, or null. */
  public View getPinnedView()
  {
    return pinnedView;
  }

  public String getMenuTitle()
  {
    return getTabName();
  }

  protected String getDefaultHelpTag()
  {
    return null;
  }

  protected boolean isSingleton()
  {
    return false;
  }

  /** Whether the window follows view. */
  protected abstract boolean isViewSupported(View view);

  /** The followed view's selection changed (context: its context, the view in it); null when none is followed. */
  protected abstract void viewSelectionChanged(Context context);

  protected void persistPinTarget()
  {
  }

  protected void restorePinTarget()
  {
  }

  protected void objectClosed(UpdateMessage updateMessage)
  {
  }

  protected void objectRenamed(UpdateMessage updateMessage)
  {
  }

  /** An update of the node listened to: its closing and renaming go to the subclass. */
  public void update(Object source, UpdateMessage updateMessage)
  {
    int id = (updateMessage != null) ? updateMessage.getMessageID() : 0;
    if (id == UpdateMessage.OBJECT_CLOSED)
      objectClosed(updateMessage);
    else if (id == UpdateMessage.OBJECT_RENAMED)
      objectRenamed(updateMessage);
  }

  private void pin(View view)
  {
    if (view != null && !isViewSupported(view))
      view = null;
    if (view == pinnedView)
      return;
    if (pinnedView != null)
      pinnedView.removeViewSelectionListener(selectionListener);
    pinnedView = view;
    if (view != null)
      view.addViewSelectionListener(selectionListener);
    viewSelectionChanged(view != null ? contextOf(view) : null);
  }

  private static Context contextOf(View view)
  {
    Context context = (view.getContext() != null) ? new Context(view.getContext()) : new Context();
    context.setView(view);
    return context;
  }
}
