// Stand-in for the IDE's browse handler (oracle.jdeveloper.dialogs.BrowseHandler): the package completion popup of a text field; this one offers no popup and reads the field's text.
package oracle.jdeveloper.dialogs;

import javax.swing.text.JTextComponent;


public class BrowseHandler
{
  private final JTextComponent field;

  private BrowseHandler(JTextComponent field)
  {
    this.field = field;
  }

  public static BrowseHandler createPackageBrowserPopup(Object javaManager, JTextComponent field, Object filter)
  {
    return new BrowseHandler(field);
  }

  /** The package chosen: the field's text. */
  public String getSelectedItem()
  {
    return field.getText();
  }
}
