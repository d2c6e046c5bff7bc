package oracle.jdevimpl.history;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.navigator.NavigatorManager;
import oracle.bali.share.nls.StringUtils;
import oracle.jdeveloper.history.HistoryManager;
import oracle.jdevimpl.resource.HistoryArb;

/**
 * The history add-in: starts the history manager (which binds itself for
 * {@link HistoryManager#getHistoryManager()}) and contributes the history viewer editor; its
 * commands (restore deleted files of a folder or project from the navigator; restore a revision,
 * purge, open an entry, customize filters in the viewer) run through the history controller.
 */
public final class HistoryAddin extends EditorAddin
{
  public static final int HISTORY_CMD_ID = Ide.findOrCreateCmdID("History.RestoreDeletions");
  public static final int PURGE_HISTORY_CMD_ID = Ide.findOrCreateCmdID("History.PurgeHistory");
  public static final int OPEN_HISTORY_VIEWER_CMD_ID = Ide.findOrCreateCmdID("History.OpenViewer");
  public static final int CUSTOMIZE_FILTERS_CMD_ID = Ide.findOrCreateCmdID("History.CustomizeFilters");

  public void initialize()
  {
    new HistoryManagerImpl();
    // the viewer is an editor of each file it weighs (the History tab), opened by showHistory too
    EditorManager.getEditorManager().registerDynamic(this);

    final IdeAction restoreDeletions =
      action(HISTORY_CMD_ID, HistoryArb.format(HistoryArb.RESTORE_FROM_HISTORY_ITEM, HistoryArb.getString(HistoryArb.RESTORE_FROM_HISTORY_TITLE)));
    final IdeAction[] viewerActions = {
      action(oracle.ide.history.HistoryManager.RESTORE_HISTORY_CMD_ID, HistoryArb.getString(HistoryArb.RESTORE_HISTORY)),
      action(OPEN_HISTORY_VIEWER_CMD_ID, HistoryArb.getString(HistoryArb.HISTORY_OPEN_VIEWER)),
      action(PURGE_HISTORY_CMD_ID, HistoryArb.getString(HistoryArb.PURGE_HISTORY)),
      action(CUSTOMIZE_FILTERS_CMD_ID, HistoryArb.getString(HistoryArb.CUSTOMIZE_FILTERS)) };

    NavigatorManager.getWorkspaceNavigatorManager().getContextMenu()
      .addContextMenuListener(new Listener()
      {
        public void menuWillShow(ContextMenu menu)
        {
          // enabled by the controller for a folder or project only
          menu.add(menu.createMenuItem(restoreDeletions));
        }
      });
    EditorManager.getEditorManager().getContextMenu()
      .addContextMenuListener(new Listener()
      {
        public void menuWillShow(ContextMenu menu)
        {
          if (menu.getContext().getView() instanceof HistoryViewer)
            for (IdeAction a : viewerActions)
              menu.add(menu.createMenuItem(a));
        }
      });
  }

  private static IdeAction action(int cmdId, String label)
  {
    IdeAction action =
      IdeAction.get(cmdId, null, StringUtils.stripMnemonic(label), null, null, null, null, true);
    action.addController(HistoryController.getInstance());
    return action;
  }

  /** A context-menu listener with nothing to do on hiding or double click. */
  private abstract static class Listener implements ContextMenuListener
  {
    public void menuWillHide(ContextMenu menu)
    {
    }

    public boolean handleDefaultAction(Context context)
    {
      return false;
    }
  }

  public Class getEditorClass()
  {
    return HistoryViewer.class;
  }

  /** The History tab of a file's editors. */
  public oracle.ide.util.MenuSpec getMenuSpecification()
  {
    return new oracle.ide.util.MenuSpec(HistoryArb.getString(HistoryArb.HISTORY_EDITOR), null, null);
  }

  /**
   * The weight of the history editor among the editors of element: 0 when some history provider
   * serves the element's file, NaN when the editor does not apply.
   */
  public float getEditorWeight(Element element)
  {
    HistoryManager manager = HistoryManager.getHistoryManager();
    if (manager != null && element instanceof Locatable && ((Locatable) element).getURL() != null
        && manager.getProviders(((Locatable) element).getURL()).length > 0)
    {
      return 0f;
    }
    return Float.NaN;
  }
}
