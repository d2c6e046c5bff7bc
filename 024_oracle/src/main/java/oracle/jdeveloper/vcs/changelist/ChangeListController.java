/*
 * Enables and runs the IDE's editing and tab commands for a ChangeListWindow. update sets each
 * command's enabled or checked state and returns true to claim it, and handleEvent performs the
 * command. When the comments field has focus, cut, copy, paste, select all and delete go to the
 * comments customizer; otherwise select all applies to the list and tab navigation to a
 * MultiChangeListWindow. Both methods return false for other views and unhandled commands, so
 * other controllers can take them. The private helpers find the comments field only when the
 * list's options customizer is a ChangeListCommentsCustomizer.
 */
package oracle.jdeveloper.vcs.changelist;

import javax.swing.text.BadLocationException;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ideimpl.controls.CustomTab;
import oracle.ideimpl.controls.FlatTabbedWindow;
import oracle.ideimpl.editor.EditorManagerImpl;
import oracle.jdeveloper.vcs.spi.VCSOptionsCustomizer;

/**
 * Event dispatcher for ChangeListViews.
 */
public class ChangeListController implements Controller
{
    /**
     * Text commands are enabled only while the comments field has a selection; list commands
     * depend on the change list's contents and selection.
     */
    public boolean update(IdeAction ideAction, Context context)
    {
        int cmd = ideAction.getCommandId();
        if (context.getView() instanceof ChangeListWindow)
        {
            ChangeListWindow window = (ChangeListWindow)context.getView();

            if (cmd == 17) // cut
            {
                // Cut, copy and delete share hasSelectedText, so all three stay disabled whenever
                // the options customizer is not a ChangeListCommentsCustomizer.
                ideAction.setEnabled(hasSelectedText(window));           
                return true;
            } 
            else if (cmd == 18) // copy
            {
                ideAction.setEnabled(hasSelectedText(window));           
                return true;
            }
            else if (cmd == 19 ||
                     cmd == 78) // paste
            {
                // {@see #handleEvent}
                return false;
            }
            else if (cmd == 22) // select all
            {
                // Select all follows focus: with the comments field focused it needs non-empty
                // text, otherwise the list needs at least one item.
                ChangeListCommentsCustomizer cust = getCompatibleCustomizer(window);
                if((cust != null) && cust.hasFocus())
                {
                  ideAction.setEnabled(!cust.isEmpty());
                }
                else
                {
                  ideAction.setEnabled(window.getContextChangeList().getCount() > 0); 
                }
                
                return true;
            }             
            else if (cmd == 20) // delete
            {
                ideAction.setEnabled(hasSelectedText(window));           
                return true;
            }
            else if (cmd == ChangeListWindow.COPY_FILE_LIST_CMD_ID)
            {
                ideAction.setEnabled(!window.getContextChangeList().isEmpty());
                return true;
            }
            if (cmd == ChangeListWindow.TOGGLE_COMMENTS_CMD_ID)
            {
                // The toggle command reports a checked state rather than an enabled state,
                // mirroring whether the options area is visible.
                ideAction.setState(window.getContextChangeList().isOptionsVisible());
                return true;
            }
            else if (cmd == ChangeListWindow.OPEN_CMD_ID)
            {
                ideAction.setEnabled(
                    window.getContextChangeList().getSelection().length > 0);
                return true;
            }

            // Tab commands apply only to a MultiChangeListWindow that has a tabbed window; for any
            // other window customTab stays null and the three tab commands are disabled.
            FlatTabbedWindow tabWindow = null;
            CustomTab        customTab = null;
            if(window instanceof MultiChangeListWindow)
            {
                tabWindow = ((MultiChangeListWindow)window).getTabbedWindow();
                customTab = (tabWindow != null) ? tabWindow.getCustomTab() : null;
            }
            
            if (cmd == 70) // navigate tab left
            {
                ideAction.setEnabled((customTab != null) && (customTab.getSelectedPage() > 0));
                return true;
            }
            else if (cmd == 71) // navigate tab right
            {
                // Right is enabled while another page follows: with 3 pages, selected index 1
                // gives 1 < 2 and true, while index 2 gives false.
                ideAction.setEnabled((customTab != null) &&
                                     (customTab.getSelectedPage() < (customTab.getPageCount() - 1)));
                return true;
            }
            else if (cmd == EditorManagerImpl.SHOW_DROPDOWN_CMD_ID)
            {
                ideAction.setEnabled((customTab != null) && (customTab.getPageCount() > 1));
                return true;
            }
        }

        return false;
    }
    
    private boolean hasCompatibleCustomizer(ChangeListWindow window)
    {
        return getCompatibleCustomizer(window) != null;
    }
    
    /**
     * Returns null when the options customizer is absent or of another type, which callers treat
     * as having no comments field.
     */
    private ChangeListCommentsCustomizer getCompatibleCustomizer(ChangeListWindow window)
    {
        VCSOptionsCustomizer vos = window.getContextChangeList().getOptionsCustomizer();
        if(vos instanceof ChangeListCommentsCustomizer)
            return (ChangeListCommentsCustomizer)vos;
        
        return null;
    }
    
    private boolean hasSelectedText(ChangeListWindow window)
    {
        ChangeListCommentsCustomizer cust = getCompatibleCustomizer(window);
        if(cust != null)
            return cust.isTextSelected();
        
        return false; 
    }
    
    /**
     * Focus in the comments field decides the route. While it has focus, tab navigation is not
     * handled here and false is returned. Without that focus, every text command except select all
     * is left to other controllers.
     */
    public boolean handleEvent(IdeAction ideAction, Context context)
    {
        int cmd = ideAction.getCommandId();
        if (context.getView() instanceof ChangeListWindow)
        {
            ChangeListWindow window = (ChangeListWindow)context.getView();
            ChangeListCommentsCustomizer cust = getCompatibleCustomizer(window);
            if((cust != null) && cust.hasFocus()) 
            {                
                if (cmd == 17)
                {
                    cust.cut();
                    return true;
                }
                else if (cmd == 18)
                {
                    cust.copy();
                    return true;
                }
                else if (cmd == 19 ||          
                         cmd == 78)
                {
                    cust.paste();
                    return true;
                }            
                else if (cmd == 22)
                {
                    cust.selectAll();
                    return true;
                }
                else if (cmd == 20)
                {
                    try
                    {
                        cust.delete();
                    } 
                    catch (BadLocationException e)
                    {
                        // A failed removal is shown in an exception dialog, and the command still
                        // counts as handled.
                        ExceptionDialog.showExceptionDialog(context, e);        
                    }
                    return true;
                }          
            }
            else
            {
                if(cmd == 22)
                {
                    // Without comment focus, select all is applied to the change list itself
                    // rather than to the text.
                    window.getContextChangeList().selectAll();
                    return true;
                }                  
                
                if(window instanceof MultiChangeListWindow)
                {
                    FlatTabbedWindow tabWindow = ((MultiChangeListWindow)window).getTabbedWindow();
                  
                    if (cmd == 70)
                    {
                        tabWindow.navigateLeft();
                        return true;
                    }
                    else if (cmd == 71)
                    {
                        tabWindow.navigateRight();
                        return true;
                    }
                    else if (cmd == EditorManagerImpl.SHOW_DROPDOWN_CMD_ID)
                    {
                        tabWindow.displayDropdownMenu();
                        return true;
                    }            
                }
            }
        }

        return false;
    }
}
