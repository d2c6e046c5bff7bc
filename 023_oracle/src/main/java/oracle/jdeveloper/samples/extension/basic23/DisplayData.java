/*
 * Addin that registers the ConfigPanelData preferences panel and adds a "Display Data" item to the
 * Tools menu that logs the stored setting. initialize first makes sure the ClientSetting for
 * EXTENSION_ID holds a ConfigData under "IdeSettings4DATASample", then registers the panel, then
 * adds the menu item. The item's controller reads that same ConfigData and writes its value to the
 * IDE log window, so it depends on initialize having stored it.
 */
package oracle.jdeveloper.samples.extension.basic23;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.log.LogManager;
import oracle.ide.panels.Navigable;

public final class DisplayData implements Addin {
    /**
     * Key of the ClientSetting that holds this addin's data; initialize and the controller must
     * use the same value.
     */
    private static final String EXTENSION_ID =
        "oracle.jdeveloper.extsample.configpanel";
    public static final int CONFIG_ADDIN_CMD_ID =
        Ide.findOrCreateCmdID("ExtensionSamples.CONFIG_ADDIN_CMD_ID");

    public DisplayData() {
    }
    
    private JMenuItem createDisplayDataMenuItem() {
        String label = "Display Data";
        String data = null;
        char mnemonic = 'D';
        Integer mnemonicInt = new Integer((int)mnemonic);
        Icon menuIcon = null;
    
        // The action carries command id CONFIG_ADDIN_CMD_ID, with no command class, no accelerator
        // and null data.
        IdeAction action =
            IdeAction.get(CONFIG_ADDIN_CMD_ID, null,
                          label, null, mnemonicInt, menuIcon,
                          data, true);
        action.putValue("State", Boolean.TRUE);
        action.setState(true);
        // The controller is a non-static inner class, so each instance is bound to this
        // DisplayData.
        action.addController(new configMenuController());
    
        Menubar menuMgr = Ide.getMenubar();
        JMenuItem mi =  menuMgr.createMenuItem(action);
    
        return mi;
    }

    class configMenuController implements Controller {
        public boolean handleEvent(IdeAction action, Context context) {
            int cmdId = action.getCommandId();
            if (cmdId == CONFIG_ADDIN_CMD_ID) {
    
                /* Get settings from the client setting data for this
     * extension
     */
                ConfigData opts =
                    (ConfigData)ClientSetting.findOrCreate(EXTENSION_ID).getData("IdeSettings4DATASample");
                logMessage("Config Data = " +  opts.getData());
                return true;
            }
            return false;
        }

        private final void logMessage(String msg) {
            // The log window is shown first so the message is visible, and a newline is appended
            // to each entry.
            LogManager.getLogManager().showLog();
            LogManager.getLogManager().getMsgPage().log(msg + "\n");
        }

        /**
         * Enables only this command; every other id returns false and is left to other
         * controllers.
         */
        public boolean update(IdeAction action, Context context) {
            int cmdId = action.getCommandId();
            if (cmdId == CONFIG_ADDIN_CMD_ID) {
                action.setEnabled(true);
                return true;
}
            return false;
        }

    }


    public void initialize() {
        ClientSetting clientSetting =
            ClientSetting.findOrCreate(EXTENSION_ID);
        // A new ConfigData is stored only when the key is empty, so existing data is kept rather
        // than replaced.
        if (clientSetting.getData("IdeSettings4DATASample")
            == null) {
            clientSetting.putData("IdeSettings4DATASample",
                                  new ConfigData());
        }

        Class localClass = configPanelDataClass;
        if(localClass == null)
          localClass = configPanelDataClass = 
            loadClass("oracle.jdeveloper.samples.extension.basic23.ConfigPanelData");
        final Class navigableClass = localClass;
        // The panel is registered by title and class rather than as an instance.
        Navigable myIdeSettingsPanel =
            new Navigable(ConfigPanelData.TITLE,
                          navigableClass);
        IdeSettings.registerUI(myIdeSettingsPanel);

        // The Tools menu is looked up by its label, and the new item is appended at its end.
        JMenu mainMenu = MenuManager.getJMenu("Tools");
        mainMenu.add(createDisplayDataMenuItem());
    }
    /**
     * Class lookup by name, with ClassNotFoundException rethrown as NoClassDefFoundError.
     */
    static Class loadClass(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch( ClassNotFoundException e )
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    private static Class configPanelDataClass = null; // cached
}
