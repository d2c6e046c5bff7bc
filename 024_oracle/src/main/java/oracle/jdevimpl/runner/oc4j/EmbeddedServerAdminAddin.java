/*
 * Sets up the embedded server preferences action when the IDE loads. With a main window, it builds
 * an action for EmbeddedServerAdminCommand, loads keyboard accelerators, and adds a menu item to
 * the preferences section of the Tools menu. A data sources helper is then added to the workspace
 * migrator, even without a main window. Any Throwable from this setup is printed and not rethrown,
 * so a failure in the menu steps also skips the migrator registration.
 */
package oracle.jdevimpl.runner.oc4j;

import javax.swing.JMenuItem;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.WorkspaceMigrator;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.runner.RunMgrArb;
import oracle.jdevimpl.xml.oc4j.ds.DataSourcesMigratorHelper;

/**
 * Addin defines an action to administer the embedded server
 * in the preferences section of the Tools menu
 */
public class EmbeddedServerAdminAddin implements Addin
{
  private static final String EMBEDDED_SERVER_KEYSTROKE_CONTEXT_NAME = "EmbeddedServer";
  private static Class embeddedServerAdminCommandClass;
  
  public void initialize()
  {
    try
    {
      if ( Ide.getMainWindow() != null )
      {
        String rtsString = RunMgrArb.getString(RunMgrArb.EMBEDDED_SERVER_PREFERENCES_MENU_ITEM);
        // The mnemonic key is read from the localized string, and the mnemonic is then stripped
        // out to form the label.
        Integer mnemonic = new Integer( StringUtils.getMnemonicKeyCode( rtsString));
        String label = StringUtils.stripMnemonic( rtsString);

        // create the menu item and add it to the menubar
        int cmd = EmbeddedServerAdminCommand.CMD;
        // The command class is looked up by name once and cached in a static field for later
        // calls.
        Class cmdClass = embeddedServerAdminCommandClass; 
        if (cmdClass == null)
        {
          cmdClass = classForName("oracle.jdevimpl.runner.oc4j.EmbeddedServerAdminCommand");
          embeddedServerAdminCommandClass = cmdClass; 
        }

        IdeAction action = IdeAction.get( cmd, cmdClass.getName(), label, 
          IdeMainWindow.ACTION_CATEGORY_TOOLS, mnemonic, null, null, true);

        KeyStrokeContextRegistry reg = Ide.getKeyStrokeContextRegistry();
        reg.addAcceleratorDefinitionFile( this.getClass().getClassLoader(),
                                          "oracle/jdevimpl/runner/oc4j/accelerators.xml");
        // The controller keeps the action enabled in every context and handles no events itself.
        action.addController( new Oc4jAdminController());

        Menubar menubar = Ide.getMenubar();
        JMenuItem menuItem = menubar.createMenuItem( action,
          JDeveloperMenuConstants.WEIGHT_TOOLS_EMBEDDED_OC4J_SERVER_PREFERENCES);

        menubar.add( menuItem, MenuManager.getJMenu("Tools"), 
          JDeveloperMenuConstants.SECTION_TOOLS_PREFERENCES);
      }
      registerNodeMigrators();
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }  
  }

  private void registerNodeMigrators()
  {
    NodeMigrator workspaceMigrator = 
      NodeMigrator.getNodeMigrator(WorkspaceMigrator.MIGRATOR_NAME);
    workspaceMigrator.addHelper(new DataSourcesMigratorHelper());
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an Error that initialize's Throwable
   * catch still absorbs.
   */
  static Class classForName(String cls)
  {
    try
    {
      return Class.forName(cls);
    }
    catch ( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError( e.getMessage());
    }
  }

  private static class Oc4jAdminController implements Controller
  {
    public boolean handleEvent(IdeAction action, Context context)
    {
      return false;
    }

    public boolean update( IdeAction action, Context context)
    {
      action.setEnabled( true);
      return true;
    }
  }
}
