package oracle.jdeveloper.samples.extension.basic25;

import java.io.File;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.log.LogManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.navigator.NavigatorManager;
import oracle.javatools.dialogs.MessageDialog;

//
// CreateStructure - Creates a simple structure containing a workspace
//                  and a project. Then refresh the navigator windows
//
public final class CreateStructure implements Controller, Addin
{
  /**
   * The one command id behind the Create Structure menu item, matched in update and handleEvent.
   */
  public static final int CREATE_STRUCT_CMD_ID = Ide.findOrCreateCmdID("ExtensionSamples.CREATE_STRUCT_CMD_ID");

  /**
   * Creates SampleWorkspace.jws and SampleProject.jpr in java.io.tmpdir, adds them to the IDE and
   * opens both navigators on them.
   */
  public boolean handleEvent(IdeAction cmd, Context context)
  {
    int cmdid = cmd.getCommandId();
    String msg = null;
    String tmpDir = System.getProperty("java.io.tmpdir");
    // This is checked before the command id, so a missing temporary directory shows the error and
    // returns true for any command routed here.
    if(tmpDir == null || ! new File(tmpDir).exists())
    {
        MessageDialog.error(Ide.getMainWindow(), "Unable to find temporary directory.", "Error", null);
        return true;
    }

    if (cmdid == CREATE_STRUCT_CMD_ID)
    {
      try
      {
        // Create a "SampleWorkspace.jws" workspace in the temporary directory
        // Add the workspace node in the workspace container
        // Add a project "SampleProject.jpr" to the workspace node previously created

        File wksp = new File( tmpDir, "SampleWorkspace.jws" );
        URL wspURL = wksp.toURL();
        if( wspURL == null )
        {
            return false;
        }

        Workspaces workspaces = Ide.getWorkspaces();

        // Create a node from the URL previously found.
        // If a node was already used with this URL,
        // the previous node will be used
        // (do not try to create a node over and over again)
        //
        Workspace wkspNode = (Workspace)NodeFactory.find( wspURL );
        if( wkspNode == null )
        {
            wkspNode = (Workspace)NodeFactory.findOrCreate( Workspace.class, wspURL);
        }
        // Check if it possible to add the workspace in the navigator
        if( workspaces.canAdd( wkspNode ) )
        {
            workspaces.add( wkspNode );
            msg="Added the Workspace";

            // The project file sits beside the workspace file in the temporary directory, not in a
            // subfolder.
            File prj = new File( tmpDir, "SampleProject.jpr" );
            URL prjURL = prj.toURL();
            if( prjURL == null )
            {
                return false;
            }
            Project prjNode = (Project)NodeFactory.find( prjURL );
            if( prjNode == null )
            {
                prjNode = (Project)NodeFactory.findOrCreate( Project.class, prjURL);
            }
            // add the project to the workspace if possible
            if( wkspNode.canAdd( prjNode ))
            {
                wkspNode.add( prjNode, true );
                msg += "\nAdded the Project";

                // The context names both nodes so the navigators open on the new workspace and
                // project.
                Context newContext = Context.newIdeContext( wkspNode );
                newContext.setWorkspace( wkspNode );
                newContext.setProject( prjNode );

                NavigatorManager.getWorkspaceNavigatorManager().
                        openNavigator( newContext );
                NavigatorManager.getApplicationNavigatorManager().
                        openNavigator( newContext );
            }
            else
            {
                // msg already holds the workspace line, so the log shows both outcomes.
                msg += "\nCannot add the Project";
            }
        }
        else
        {
            // cannot add it, notify the user
            msg="Cannot add the Workspace";
        }
      }
      catch( Exception e )
      {
        // Exceptions are printed and appended to msg, so the failure is logged after any
        // earlier outcome and true is returned.
        e.printStackTrace();
        msg = (msg == null ? "" : msg + "\n") + "Failed to create the structure: " + e;
      }
    }
    // handleEvent returns true only when a message was produced.
    if (msg != null)
    {
      logMessage(msg);

      Ide.getStatusBar().setText(msg);
      return true;
    }
    return false;
  }

    /**
     * Brings the log window forward on every call, then appends msg as one line.
     */
    private static final void logMessage(String msg)
    {
        LogManager.getLogManager().showLog();
        LogManager.getLogManager().getMsgPage().log(msg + "\n");
    }


  /*------------------------------------------------------------------+
   |            methods from the interface Controller                  |
   +------------------------------------------------------------------*/

  //
  // This method is called to determine if a particular command should
  // be enabled
  //
  public boolean update(IdeAction cmd, Context cmdContext)
  {
    int cmdid = cmd.getCommandId();
    if (cmdid==CREATE_STRUCT_CMD_ID)
    {
      // The command is always enabled. The temporary directory is checked only when the command
      // runs.
      cmd.setEnabled(true);
      return true;
    }
    return false;
  }


  /*------------------------------------------------------------------+
   |              methods from the interface Addin                     |
   +------------------------------------------------------------------*/

  public void initialize()
  {
    //
    // add the menu item in a submenu called "More Samples"
    //
    JMenuItem mi = doCreateMenuItem(this, "Create Structure...", new Integer('S'));
    Menubar menuBar = Ide.getMenubar();
    // A new More Samples menu is added to the menu bar each time initialize runs.
    JMenu jmenu = new JMenu( "More Samples" );
    menuBar.add( jmenu);
    jmenu.add(mi);
  }


  /*------------------------------------------------------------------+
   |               private helpers                                     |
   +------------------------------------------------------------------*/

  private static JMenuItem doCreateMenuItem(Controller ctrlr, String menuLabel, Integer mnemonic)
  {
    Icon icon = null;
    String category = null;
    String cmdClass = null;

    IdeAction actionTM = IdeAction.get(CREATE_STRUCT_CMD_ID, cmdClass, menuLabel, category,
                                       mnemonic, icon, null, true);

    actionTM.addController(ctrlr);

    JMenuItem menuItem = Ide.getMenubar().createMenuItem(actionTM);

    return menuItem;
  }

} // end of class
