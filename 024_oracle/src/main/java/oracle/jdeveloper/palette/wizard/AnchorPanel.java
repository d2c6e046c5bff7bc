/*
 * Holds one text field labelled Name:, made by addField, and reads and writes its text directly
 * with no checks.
 */
package oracle.jdeveloper.palette.wizard;

import javax.swing.JTextField;

/** A named anchor's name. */
public class AnchorPanel extends FieldsPanel
{
  private final JTextField _anchorName;

  public AnchorPanel()
  {
    _anchorName = addField("Name:");
  }

  public String getAnchorName()
  {
    return _anchorName.getText();
  }

  public void setAnchorName(String value)
  {
    _anchorName.setText(value);
  }
}
