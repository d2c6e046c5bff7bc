package oracle.jdeveloper.common;

import javax.swing.JTextField;

/**
 * A text field that selects its text when it gains the focus.
 */
public class OracleTextField extends JTextField
{
  public OracleTextField()
  {
    addFocusListener(new java.awt.event.FocusAdapter()
    {
      public void focusGained(java.awt.event.FocusEvent e)
      {
        if (!e.isTemporary())
          selectAll();
      }
    });
  }
}
