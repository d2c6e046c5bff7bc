/*
 * Shows a "Legend:" label to the left of a text field that stretches to fill the rest of the row;
 * callers read and write the legend only as plain text, through getLegendData and setLengedData.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** A field set's legend text. */
final class FieldSetPanel extends JPanel
{
  private final JTextField _legend = new JTextField();

  FieldSetPanel()
  {
    super(new BorderLayout(5, 0));
    JLabel label = new JLabel("Legend:");
    // Links the label to the field, so the label's mnemonic or an assistive reader leads to the
    // legend field.
    label.setLabelFor(_legend);
    add(label, BorderLayout.WEST);
    add(_legend, BorderLayout.CENTER);
  }

  String getLegendData()
  {
    return _legend.getText();
  }

  void setLengedData(String legend)
  {
    _legend.setText(legend);
  }
}
