/*
 * Gallery wizard that creates a new application by running an IDE command rather than showing
 * pages of its own. It asks AddinManager for the command name registered under
 * NewApplicationCommand's id and name. It then builds that command for the current context and
 * runs it through the shared CommandProcessor, reporting success only when the processor returns
 * 0.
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
import oracle.jdeveloper.cmd.NewApplicationCommand;

public class NewApplicationWizard extends Wizard {
    public NewApplicationWizard() {
    }
    
    public String getShortLabel() {
        return GalleryArb.getString(18);
    }
 
    public String  getLongLabel() {
        return GalleryArb.getString(19);
    }
     
    public Icon getIcon() {
        return IdeIcons.getIcon(7);
    }

    public boolean isAvailable(Context context)
    {
        // Any non-null context is enough here; no workspace is required.
        return (context != null);
    }

    public boolean invoke(Context context)
    {
        AddinManager addinMgr = AddinManager.getAddinManager();

        String cmdName = addinMgr.getCommand( NewApplicationCommand.NEW_APPLICATION_CMD_ID,
                                              NewApplicationCommand.NEW_APPLICATION_CMD);
        
        CommandProcessor cmdProc = CommandProcessor.getInstance();
        Command cmd = CommandProcessor.createCommand(cmdName, context);

        // When createCommand yields null, the processor is never invoked.
        if (cmd != null)
        {
            try 
            {
               // 0 means the command succeeded
               if (cmdProc.invoke(cmd) == 0)
               {
                   return true;
               }
            } 
            catch (Exception ex) 
            {
               // The exception is printed, and execution falls through to return false.
               ex.printStackTrace();
            }
        }
        // False covers three cases: a null command, a non-zero result, and a thrown exception.
        return false;
    }

}
