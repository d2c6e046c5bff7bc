/*
 * Gallery wizard for an empty project that shows no pages of its own. It is offered only when the
 * context has a workspace and caches its icon on first use. invoke looks up a command name from
 * AddinManager by the numeric id 3 with no name argument. It creates that command for the context
 * and runs it through the CommandProcessor, treating a return of 0 as success.
 */
package oracle.jdevimpl.wizard.project;

import javax.swing.Icon;

import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.resource.GalleryArb;
import oracle.ide.resource.IdeIcons;
import oracle.ide.wizard.Wizard;

public class NewEmptyProjectWizard extends Wizard
{
    /**
     * Create a new instance of the empty project wizard.
     */
    public NewEmptyProjectWizard()
    {
    }

    public String getShortLabel() 
    {
        return GalleryArb.getString(20);
    }
    
    public String  getLongLabel()
    {
        return GalleryArb.getString(21);
    }
     
    public boolean isAvailable(Context context)
    {
        return (context != null && context.getWorkspace() != null);
    }

    public Icon getIcon() 
    {
        if (_icon == null)
        {
            // The icon is fetched only on the first call and then reused from _icon.
            _icon = IdeIcons.getIcon(5);
        }
        return _icon;
    }

    private Icon _icon;
 
    public boolean invoke(Context context)
    {
        boolean result = false;
        AddinManager addinMgr = AddinManager.getAddinManager();

        // Unlike a lookup by a named constant, the command here is found by the bare id 3, with
        // null passed for the name.
        String cmdName = addinMgr.getCommand( 3, null);
        
        CommandProcessor cmdProc = CommandProcessor.getInstance();
        Command cmd = CommandProcessor.createCommand(cmdName, context);

        if (cmd != null)
        {
            try 
            {
               // 0 means the command succeeded
               if (cmdProc.invoke(cmd) == 0)
               {
                   result = true;
               }
            } 
            catch (Exception ex) 
            {
               // The failure is printed to standard error and result stays false.
               ex.printStackTrace();
            }
        }
        // Result becomes true only when the command was created and the processor returned 0.
        return result;
    }
}
