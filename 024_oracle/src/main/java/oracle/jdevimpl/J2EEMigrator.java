/*
 * Gives the ExtensionMigrator base class a list of stored settings keys and an extension
 * identifier through two protected overrides.
 */
package oracle.jdevimpl;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.migration.ExtensionMigrator;
import oracle.jdeveloper.cm.dt.ui.SelectDBObjectsPanel;
import oracle.jdevimpl.webdav.preference.WebDAVOptions;

public class J2EEMigrator extends ExtensionMigrator
{
  /**
   * Builds a new ArrayList on each call that keeps insertion order, mixing literal keys with
   * constants taken from two other classes; the list does not drop repeated values.
   */
  protected List getSettingKeys()
  {
    ArrayList list = new ArrayList();
    list.add("wsi-analyzer-options");
    list.add("CSSEditingOptions");
    list.add("ConnectionOptions");
    list.add("ConnectionPanelSettings");
    list.add("WebappEditorOptions");
    list.add("embedded-server-options");
    list.add("oc4j-data-source-prefs");
    list.add("InvisibleElementsEditorOptions");
    list.add(SelectDBObjectsPanel.SETTINGS_KEY);
    list.add("selectDatabaseObjectsSettings");
    list.add("SqlPlusOptions");
    list.add("packet-monitor-prefs");
    list.add("TagGenerationEditorOptions");
    list.add("VisualEditorOptions");
    list.add(WebDAVOptions.WEBDAV_OPTIONS);
    return list;
  }

  protected String getExtensionID()
  {
    return "oracle.j2ee";
  }
}
