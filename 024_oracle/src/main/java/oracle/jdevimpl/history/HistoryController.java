/*
 * Decides, for each IDE command this controller serves, whether the command is enabled (update)
 * and what it does (handleEvent). Both methods branch on the same command ids in the same order.
 * Compare and navigation commands pass straight to the default compare controller. The rest act on
 * the history viewer's selection or on the context's selection. Restore-from-history builds a path
 * from the selected folder, project or file, then getRestoreStates runs a restore dialog and a
 * conflict prompt before the history manager restores what is left.
 */
package oracle.jdevimpl.history;

import java.awt.Component;
import java.awt.Dimension;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.checkboxlist.CheckBoxListCellData;
import oracle.ide.controls.checkboxlist.CheckBoxListModel;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.dialogs.SelectFilesPanel;
import oracle.ide.help.HelpSystem;
import oracle.ide.history.LocalState;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.IdeUtil;
import oracle.ide.view.View;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.history.HistoryEntry;
import oracle.jdeveloper.history.CustomFilter;
import oracle.jdeveloper.history.HistoryElement;
import oracle.jdeveloper.history.HistoryManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.vcs.versionhistory.VersionHistoryURLHelper;
import oracle.jdevimpl.compare.CompareAddin;
import oracle.jdevimpl.compare.CompareController;
import oracle.jdevimpl.resource.HistoryArb;

class HistoryController implements Controller {
        /**
         * Creates the shared instance on the first call and returns that same instance on every
         * later call.
         */
        static HistoryController getInstance()
        {
            if (_singleton == null) {
                _singleton = new HistoryController();
            }

            return _singleton;
        }

    /**
     * @see Controller#update(IdeAction,Context)
     */
    @SuppressWarnings("unchecked") 
    public boolean update(IdeAction action, Context context) {
        // Returning true means this controller has set the action's enabled state; the final else
        // returns false, reporting the command as not handled here.
        int cmdId = action.getCommandId();
        // Ids 22 and 18 and the four first/next/previous/last navigation ids are delegated
        // unchanged to the default compare controller.
        if (cmdId == 22) 
          return CompareController.getDefaultController().update(action,context);
        else if (cmdId == 18) 
          return CompareController.getDefaultController().update(action,context);
        else if (cmdId == CompareAddin.GO_FIRST_CMD_ID || 
                 cmdId == CompareAddin.GO_NEXT_CMD_ID || 
                 cmdId == CompareAddin.GO_PREVIOUS_CMD_ID || 
                 cmdId == CompareAddin.GO_LAST_CMD_ID ) 
          return CompareController.getDefaultController().update(action,context);
        else if(cmdId == HistoryAddin.CUSTOMIZE_FILTERS_CMD_ID)
        {
            HistoryManager historyManager =
                HistoryManager.getHistoryManager();
            CustomFilter[] customFilters =
                historyManager.getCustomFilterManager().getFilters();
            
            // Any array from the filter manager, even an empty one, enables the command; only a
            // null array disables it.
            action.setEnabled(customFilters != null);  
            return true;
        }
        else if(cmdId == 51)
        {
            // A null context gives a null view, which disables the command instead of throwing.
            View view = (context != null) ? context.getView() : null;
            action.setEnabled(view instanceof HistoryViewer);
            return true;
        }
        else if (cmdId == oracle.ide.history.HistoryManager.RESTORE_HISTORY_CMD_ID)
        {
            // Restore is enabled only when the history viewer's first selected element wraps a
            // LocalHistoryEntry and a history manager exists. Another view, an empty selection or
            // an entry from another provider disables it.
            HistoryViewer historyViewer =
                context.getView() instanceof HistoryViewer ?
                (HistoryViewer) context.getView() : null;
                
            Element[] selection =
                (historyViewer != null) ? historyViewer.getSelection() : null;
            
            if ( (selection == null) || (selection.length <= 0) ||
                 !(selection[0] instanceof HistoryElement) )
            {
                action.setEnabled(false);
                return true;
            }
            
            // Only the first selected element is checked; any further selected elements do not
            // affect the state.
            HistoryEntry entry = ((HistoryElement) selection[0]).getEntry();
            
            if ( !(entry instanceof LocalHistoryEntry) )
            {
                action.setEnabled(false);
                return true;
            }

            oracle.ide.history.HistoryManager mgr =
                oracle.ide.history.HistoryManager.getHistoryManager();


            action.setEnabled(mgr != null);
            return true;
        }
        else if(cmdId == HistoryAddin.HISTORY_CMD_ID)
        {
            // Enabled only for exactly one selected element whose URL is a directory path. For a
            // folder, the URL is the first of its root directories; for a project, the first entry
            // of its source path; for another locatable element, its own URL.
            Element[] selection = context.getSelection();           
            URL               url = null;
            
            if (selection != null && selection.length > 0 && selection.length == 1) 
            {
                if (selection[0] instanceof RelativeDirectoryContextFolder) 
                {
                    URLPath path = ((RelativeDirectoryContextFolder)selection[0]).getRootDirectories();
                    url = (path != null) ? path.getFirstEntry() : null;
                }
                else if (selection[0] instanceof Project) {
                    URLPath path = 
                        PathsConfiguration.getInstance((Project) selection[0]).getProjectSourcePath();
                    url = (path != null) ? path.getFirstEntry() : null;
                }
                else if (selection[0] instanceof Locatable) 
                    url = ((Locatable)selection[0]).getURL();
            }
   
            // A null URL disables the action. This happens with an empty or multiple selection, an
            // element of another type, or an empty path.
            action.setEnabled((url != null) ? URLFileSystem.isDirectoryPath(url) : false);
            return true;
        }
        else if(cmdId == HistoryAddin.PURGE_HISTORY_CMD_ID) {
          URL url = null;          

          // The URL is that of the file the HistoryViewer's node stands for (as the viewer maps it),
          // and purge is offered only if that file already has local history.
          if (context.getView() instanceof HistoryViewer) 
             url = (context.getNode() != null) ? VersionHistoryURLHelper.getRealURL(context.getNode().getURL()) : null;

          // A missing node gives a null URL, which disables the action before the history manager
          // is asked.
          action.setEnabled(url != null && oracle.ide.history.HistoryManager.getHistoryManager().hasLocalHistory(url));
          return true;
        }
        else if (cmdId == HistoryAddin.OPEN_HISTORY_VIEWER_CMD_ID) {
            HistoryViewer historyViewer =
                context.getView() instanceof HistoryViewer ?
                (HistoryViewer) context.getView() : null;
                
            Element[] selection =
                (historyViewer != null) ? historyViewer.getSelection() : null;
            
            // Enabled only if the first selected element is a history element whose entry is
            // viewable, as LocalHistoryEntry is. handleEvent repeats these checks before viewing.
            action.setEnabled(selection != null && selection.length > 0 &&
                              selection[0] instanceof HistoryElement && 
                              ((HistoryElement)selection[0]).getEntry() instanceof ViewableHistoryEntry);
            return true;
        }
        else
            return false;
    }

    /**
     * @see Controller#handleEvent(IdeAction,Context)
     */
    @SuppressWarnings("unchecked") 
    public boolean handleEvent(IdeAction action, Context context) {
        // Branches on the same ids as update, so an enabled command reaches the matching case
        // here.
        int cmdId = action.getCommandId();
        
        if (cmdId == 22) 
          return CompareController.getDefaultController().handleEvent(action,context);
        else if (cmdId == 18) 
          return CompareController.getDefaultController().handleEvent(action,context);
        else if (cmdId == CompareAddin.GO_FIRST_CMD_ID || 
                 cmdId == CompareAddin.GO_NEXT_CMD_ID || 
                 cmdId == CompareAddin.GO_PREVIOUS_CMD_ID || 
                 cmdId == CompareAddin.GO_LAST_CMD_ID ) 
          return CompareController.getDefaultController().handleEvent(action,context);
        else if(cmdId == HistoryAddin.CUSTOMIZE_FILTERS_CMD_ID)
        {
            HistoryManager historyManager =
                HistoryManager.getHistoryManager();
            CustomFilter[] customFilters =
                historyManager.getCustomFilterManager().getFilters();
            
            CustomFilter[] newFilters = CustomFilterPanel.runDialog();
            
            // The dialog's result replaces the filters only when it is non-null and differs
            // element by element from the current array. A null result or an equal array leaves
            // the filter manager untouched.
            if ( (newFilters != null) && !Arrays.equals(customFilters,
                                                        newFilters) )
            {
                historyManager.getCustomFilterManager().setFilters(newFilters);
            }
            
            return true;
        }
        else if(cmdId == 51)
        {
            View view = (context != null) ? context.getView() : null;
            
            if(view instanceof HistoryViewer)
            {
                // A refresh failure is printed and swallowed, and this case returns false even
                // after a successful refresh.
                try
                {
                    ((HistoryViewer)view).refresh();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }

            return false;
        }
        else if (cmdId == oracle.ide.history.HistoryManager.RESTORE_HISTORY_CMD_ID) {
            // Repeats the checks from update; if the selection no longer qualifies, the method
            // returns true without restoring anything.
            HistoryViewer historyViewer =
                context.getView() instanceof HistoryViewer ?
                (HistoryViewer) context.getView() : null;
                
            Element[] selection =
                (historyViewer != null) ? historyViewer.getSelection() : null;
            
            if ( (selection == null) || (selection.length <= 0) ||
                 !(selection[0] instanceof HistoryElement) )
            {
                return true;
            }
            
            HistoryEntry entry = ((HistoryElement) selection[0]).getEntry();
            
            if ( !(entry instanceof LocalHistoryEntry) )
            {
                return true;
            }
            
            // Only the first selected entry's state is restored, passed as a one-element array.
            LocalState    localEntry = ((LocalHistoryEntry) entry).getState();
            oracle.ide.history.HistoryManager mgr    =
                oracle.ide.history.HistoryManager.getHistoryManager();


            // Nothing is restored if there is no history manager or the entry carries no state.
            // Restore failures are printed and shown to the user, and the command still counts as handled.
            if ( (mgr != null) && (localEntry != null) ) {
                try {
                    mgr.restore(new LocalState [] {localEntry}, context);
                }
                catch (Exception ioe) {
                    ioe.printStackTrace();
                    ExceptionDialog.showExceptionDialog(IdeUtil.getMainWindow(), ioe);
                }
            }

            return true;
        }
        else if(cmdId == HistoryAddin.HISTORY_CMD_ID) {
            // Builds the search path from one selected element: a folder's root directories, a
            // project's source path, or a one-entry path holding a locatable element's URL. Unlike
            // update, this step does not require the URL to be a directory.
            Element[] selection = (context != null) ? context.getSelection()     : null;           
            URLPath path  = null;

            if (selection != null && selection.length > 0 && selection.length == 1) {
                if (selection[0] instanceof RelativeDirectoryContextFolder) 
                    path = ((RelativeDirectoryContextFolder)selection[0]).getRootDirectories();
                else if (selection[0] instanceof Project) 
                    path = PathsConfiguration.getInstance((Project) selection[0]).getProjectSourcePath();
                else if (selection[0] instanceof Locatable) {
                    path = new URLPath();
                    path.add(((Locatable)selection[0]).getURL());
                }
            }
   
            // getRestoreStates gives null when nothing is recorded or the dialog is not confirmed.
            // It may give an empty array once conflicts are dropped. Every one of these cases
            // shows the no-objects message instead of restoring.
            LocalState[] states = (path != null) ? getRestoreStates(path) : null;

            if (states == null || states.length == 0) {
                MessageDialog.information(Ide.getMainWindow(),             
                                          HistoryArb.getString(HistoryArb.RESTORE_NO_OBJECTS),
                                          HistoryArb.getString(HistoryArb.RESTORE_NO_OBJECTS_TITLE),
                                          null);

                return true;
            }

            try {
                // Failures are printed and shown in an exception dialog; the command still counts
                // as handled.
                oracle.ide.history.HistoryManager.getHistoryManager().restore(states, context);
            }
            catch (Exception e) {
                e.printStackTrace();
                ExceptionDialog.showExceptionDialog(IdeUtil.getMainWindow(), e);
            }

            return true;
        }
        else if(cmdId == HistoryAddin.PURGE_HISTORY_CMD_ID) {
          URL url = null;          

          // Uses the same URL mapping as update, through the viewer's node and getRealURL.
          if (context.getView() instanceof HistoryViewer) {
            url = (context.getNode() != null) ? VersionHistoryURLHelper.getRealURL(context.getNode().getURL()) : null;
          }

          if (url != null) {
             // Clearing happens only after the user confirms a prompt naming the file; the viewer
             // is then refreshed to reflect the cleared history.
             if (MessageDialog.confirm(Ide.getMainWindow(), 
                                       HistoryArb.format(HistoryArb.PURGE_HISTORY_PROMPT,
                                                            URLFileSystem.getFileName(url)),
                                       HistoryArb.getString(HistoryArb.PURGE_HISTORY_TITLE),
                                       null)) {
                oracle.ide.history.HistoryManager.getHistoryManager().clear(new URL[] {url});
                ((HistoryViewer)context.getView()).refresh();
          }
         }

          return true;
        }
        else if (cmdId == HistoryAddin.OPEN_HISTORY_VIEWER_CMD_ID) {            
            // An exception from finding or opening the entry is shown in an exception dialog, and
            // true is returned on every path.
            try {
            HistoryViewer historyViewer =
                context.getView() instanceof HistoryViewer ?
                (HistoryViewer) context.getView() : null;
                
            Element[] selection =
                (historyViewer != null) ? historyViewer.getSelection() : null;
            
            if ( (selection == null) || (selection.length <= 0) ||
                 !(selection[0] instanceof HistoryElement) )
            {
                return true;
            }
            
            HistoryElement el = (HistoryElement) selection[0];

            // A selected entry that is not viewable is skipped without any message.
            if (el.getEntry() instanceof oracle.jdevimpl.history.ViewableHistoryEntry) {
               HistoryEntry entry = el.getEntry();
                                                                                                              
               ((ViewableHistoryEntry)entry).view(context);
            }                                                                                                         
            }
            catch (Exception e) {
                ExceptionDialog.showExceptionDialog(IdeUtil.getMainWindow(),e);
            }
            return true;
        }
        else
            return false;
    }

    /**
     * Runs the restore dialog for the given path and returns the states to restore. It returns
     * null if the dialog cannot be created, if the path has no recorded states, or if the dialog
     * is not confirmed. Chosen states whose files exist again go through a second prompt before
     * they are kept.
     */
    private LocalState[] getRestoreStates(URLPath path) {
        LocalState[] states = null;
        Component parent = Ide.getMainWindow();
        JEWTDialog dialog = DialogUtil.createJEWTDialogOwnedBy(parent);

        if (dialog != null) {
            RestoreDeletionsPanel panel = new RestoreDeletionsPanel();

            dialog.setCenterOver(parent);
            dialog.setContent(panel);
            dialog.setInitialFocus(panel.getObjectTree());
            dialog.setTitle(HistoryArb.getString(HistoryArb.RESTORE_FROM_HISTORY_TITLE));
            dialog.setButtonMask(7);
            dialog.setResizable(true);
            // The preferred size is fixed at 800 by 600, so the pack that follows sizes the dialog
            // to that rather than to the panel's contents.
            dialog.setPreferredSize(new Dimension(800, 600));
            dialog.setOKButtonText(HistoryArb.getString(HistoryArb.RESTORE));
            HelpSystem.getHelpSystem().registerTopic(panel,
                                                     "f1_scsrestorefromlocalhistory_html");
            dialog.pack();

            // Loading the path before running the dialog lets the method return early when no
            // local states exist; the dialog is then disposed without ever being shown.
            panel.setModel(path);

            LocalState[] allStates = panel.getAllLocalStates();

            if (allStates == null || allStates.length == 0) {
                dialog.dispose();
                return null;
            }

            // Only the states chosen in the panel are taken, and only if runDialog reports true.
            states = (dialog.runDialog()) ? panel.getLocalStates() : null;

            if (states != null) {
                // filteredList starts with every chosen state. Conflicts and model rows are added
                // in the same order, so model row i always holds conflicts.get(i).
                ArrayList filteredList = new ArrayList();
                ArrayList conflicts = new ArrayList();
                CheckBoxListModel model = new CheckBoxListModel();

                for (int i=0; i < states.length; i++) {
                    // A file that exists again is a conflict, listed checked in the prompt below.
                    if (URLFileSystem.exists(states[i].getNodeURL())) {
                        conflicts.add(states[i]);
                        model.addElement(states[i], null, true, true,
                                         URLFileSystem.getPlatformPathName(states[i].getNodeURL()));
                    }
                    filteredList.add(states[i]);
                }

                int count = conflicts.size();

                // Check to see if there are any name conflicts.
                if (count > 0) {
                    // With a single conflict, result 0 keeps every chosen state, the existing file
                    // included; any other result clears the list so nothing is restored.
                    if (count == 1) {
                        LocalState state = (LocalState) conflicts.get(0);
                        String name = URLFileSystem.getPlatformPathName(state.getNodeURL());
                        int result =
                          SelectFilesPanel.showDialog(
                            HistoryArb.getString(HistoryArb.RESTORE_FROM_HISTORY_TITLE),
                            HistoryArb.format(HistoryArb.RESTORE_CONFLICT_PROMPT,
                            new String[] {name}), null,
                              model, true, 1);

                        switch (result) {
                        case 0:
                            break;
                        default:
                            filteredList.clear();
                        }
                    }
                    else {
                        int result =
                          SelectFilesPanel.showDialog(
                            HistoryArb.getString(HistoryArb.RESTORE_FROM_HISTORY_TITLE),
                            null,
                          HistoryArb.getString(HistoryArb.RESTORE_CONFLICTS_PROMPT),
                          model, true, 2);

                        // With several conflicts, result 0 keeps the non-conflicting states plus
                        // the conflicts still checked. For example, chosen states A, B and C where
                        // A and C exist give rows A and C; unchecking C leaves A and B. A null
                        // selection list drops all conflicts, and any other result drops
                        // everything.
                        switch (result) {
                        case 0: {
                            List selections = model.getSelectionList();

                            if (selections != null) {
                                // Relies on row i matching conflicts.get(i); each remove takes out
                                // the first equal entry from filteredList.
                                for (int i=0; i < count; i++) {
                                    CheckBoxListCellData data =
                                        (CheckBoxListCellData) model.getElementAt(i);
                                    Object state = data.getUserObject();

                                    if (!selections.contains(state)) {
                                        filteredList.remove(conflicts.get(i));
                                    }
                                }
                            }
                            else {
                                filteredList.removeAll(conflicts);
                            }
                            break;
                        }
                        default:
                            filteredList.clear();
                        }
                    }
                }

                // An empty list yields an empty array rather than null; handleEvent treats the two
                // the same.
                states = new LocalState[filteredList.size()];
                filteredList.toArray(states);
            }

            dialog.dispose();
        }

        return states;
    }

    /**
     * Holds the instance created by getInstance; it stays null until the first call.
     */
    private static HistoryController _singleton = null;
}
