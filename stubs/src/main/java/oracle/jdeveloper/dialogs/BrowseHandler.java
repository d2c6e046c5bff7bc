// Stand-in for the IDE's browse-popup handler: the package browser attached to a text field, whose selected item is the field's text.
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

  public String getSelectedItem()
  {
    return field.getText();
  }
}
