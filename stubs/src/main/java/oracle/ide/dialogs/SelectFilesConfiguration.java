// Stand-in for the IDE host's select-files dialog settings: parent, title, prompt, list label, the files' check-box model.
package oracle.ide.dialogs;

import java.awt.Component;

import oracle.ide.controls.checkboxlist.CheckBoxListModel;

public class SelectFilesConfiguration
{
  final Component parent;
  final String title;
  final String message;
  final String listLabel;
  final CheckBoxListModel model;
  final String helpTopic;
  String optionalId;

  public SelectFilesConfiguration(Component parent, String title, String message, String listLabel,
                                  CheckBoxListModel model, boolean showSelectAll, int options, String helpTopic)
  {
    this.parent = parent;
    this.title = title;
    this.message = message;
    this.listLabel = listLabel;
    this.model = model;
    this.helpTopic = helpTopic;
  }

  /** The key under which the user may choose not to be asked again. */
  public void setOptionalId(String id)
  {
    optionalId = id;
  }
}
