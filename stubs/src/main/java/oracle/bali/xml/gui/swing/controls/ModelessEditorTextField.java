// Stand-in for the IDE's XML editor widgets: a text field of a modeless editor panel; a change of its value (on Enter or focus lost) is reported as the property "text".
package oracle.bali.xml.gui.swing.controls;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

public class ModelessEditorTextField extends JTextField
{
  private String _committed;

  public ModelessEditorTextField()
  {
    this("");
  }

  public ModelessEditorTextField(String text)
  {
    super(text);
    _committed = getText();
    addActionListener(e -> commit());
    addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        commit();
      }
    });
  }

  /** Reports the text as the new "text" when it differs from the last one reported or set. */
  public void commit()
  {
    String old = _committed;
    _committed = getText();
    if (old == null ? _committed != null : !old.equals(_committed))
      firePropertyChange("text", old, _committed);
  }

  public void setText(String text)
  {
    super.setText(text);
    _committed = getText();
  }
}
