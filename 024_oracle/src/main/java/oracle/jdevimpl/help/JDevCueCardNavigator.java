package oracle.jdevimpl.help;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.bali.share.event.ListenerManager;
import oracle.help.common.View;
import oracle.help.library.Library;
import oracle.help.navigator.NavigatorException;
import oracle.ide.Context;
import oracle.ide.resource.IdeArb;
import oracle.ide.resource.IdeIcons;

/**
 * Navigator for cue card views whose label matches this navigator's label. A right-click on the
 * tree opens the help window's context menu.
 */
public final class JDevCueCardNavigator extends CueCardNavigator
{
  private HelpWindow _helpWindow;

  /**
   * Constructor.
   * @param helpWindow The help system's viewer window.
   * @param library The library object.
   * @param label The unique label for the navigator.
   *
   * @exception NavigatorException
   */
  public JDevCueCardNavigator(HelpWindow helpWindow, Library library, String label)
    throws NavigatorException
  {
    // Superclass fields are set directly and must all be in place before initNavigator runs at the
    // end of the constructor.
    _helpWindow = helpWindow;

    super.label = label;
    super.labelImage = null;
    super.library = library;
    super.filterByLabel = true;

    super.type = "oracle.jdevimpl.help.JDevCueCardNavigator";

    View[] initialViews = null;

    int iter = 0;

    listeners = new ListenerManager();

    views = new ArrayList();

    if (library != null)
    {
      // The navigator registers for library events before reading the current views, so views
      // added later also reach it.
      this.library.addLibraryListener(this);
      initialViews = filterViewsByLabel(library.getAllViews(), label);

      if (initialViews != null)
      {
        for (iter=0; iter<initialViews.length; iter++)
        {
          views.add(initialViews[iter]);
        }
      }
    }

    // This call also runs when library is null; it then receives null.
    initNavigator(initialViews);
  }

  /**
   * Overridden from superclass to add a mouse listener to the navigator
   * JTree peer.
   * @param tree The navigator tree.
   */
  protected void addMouseListener(JTree tree)
  {
    super.addMouseListener(tree);
    JDevCueCardMouseAdapter mouseAdapter = new JDevCueCardMouseAdapter();
    tree.addMouseListener(mouseAdapter);
  }

  /**
   * Overridden from superclass to add icons to the renderer.
   * @param renderer Default Tree Cell Renderer
   */
  protected void addTreeCellRenderer(DefaultTreeCellRenderer renderer)
  {
    super.addTreeCellRenderer(renderer);

    // Icon for the cue card leaves
    renderer.setLeafIcon(HelpArb.getIcon(HelpArb.CUE_CARD_ICON));

    // Icon for open nodes
    renderer.setOpenIcon(IdeArb.getIcon(55));
    
    // Icon for closed nodes
    renderer.setClosedIcon(IdeIcons.getIcon(4));

  }

  void selectCueCardSet(CueCardSet cueCardSet)
  {
    // A null set is ignored and fires no event.
    if(cueCardSet != null)
      fireTopicActivated(cueCardSet);
  }

  private class JDevCueCardMouseAdapter extends MouseAdapter
  {
    public void mousePressed(MouseEvent e)
    {
      // The popup trigger is checked on both press and release because platforms differ on which
      // of the two events carries it.
      if (e.isPopupTrigger())
        _showContextMenu(e);
    }

    public void mouseReleased(MouseEvent e)
    {
      if (e.isPopupTrigger())
        _showContextMenu(e);
    }

    private void _showContextMenu(MouseEvent e)
    {
      Context context = _helpWindow.getContext(e);
      _helpWindow.getContextMenu().show(context);
    }  
  }
}
