package oracle.jdevimpl.webapp;

import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.ide.Addin;

public class WebAppAddin implements Addin {
  public WebAppAddin() {
    super();
  }


  public void initialize() {
    // Register with Bali XMLEditor; provide SettingsPanel short name
    XMLEditorAddin.setSettingsPanelNameForJ2EE();

    // Adds the context menu entry for migrating web.xml to 2.4.
    WebAppMigrator.init();
  }
}
