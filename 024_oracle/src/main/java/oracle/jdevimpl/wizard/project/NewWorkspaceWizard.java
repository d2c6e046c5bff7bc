/*
 * Creates a workspace by delegating to a registered command rather than showing pages itself. It
 * asks the AddinManager for the command name under the NewWorkspaceCommand key, builds a command
 * for the context and runs it through the CommandProcessor.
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

public class NewWorkspaceWizard
  extends Wizard {
  private Icon _icon;

  public String getShortLabel() {
    return GalleryArb.getString(22);
  }

  public String getLongLabel() {
    return GalleryArb.getString(23);
  }

  public boolean isAvailable(Context context) {
    // Unlike the web module wizard, this one needs no open workspace, only a non-null context.
    return context != null;
  }

  public Icon getIcon() {
    if (_icon == null) {
      _icon = IdeIcons.getIcon(7);
    }

    return _icon;
  }

  public boolean invoke(Context context) {
	  
	   // route the action through NewWorkspaceCommand
	AddinManager addinMgr = AddinManager.getAddinManager();
	String cmdName = addinMgr.getCommand(0,
                                         "oracle.ide.cmd.NewWorkspaceCommand");
    CommandProcessor cmdProc = CommandProcessor.getInstance();
	Command cmd = CommandProcessor.createCommand(cmdName,context);
	// When no command can be created for the name, nothing runs and invoke returns false.
	if(cmd != null)
          try {
            // Only a result of 0 counts as success; any exception is printed and reported as
            // false.
            if(cmdProc.invoke(cmd) == 0)
                return true;
          } catch (Exception ex) {
            ex.printStackTrace();
          }
	return false;
            	
  }
}
