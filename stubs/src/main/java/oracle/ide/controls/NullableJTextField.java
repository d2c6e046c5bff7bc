// Stand-in for the IDE host's text field whose empty text reads as no value.
package oracle.ide.controls;

import javax.swing.JTextField;

public class NullableJTextField extends JTextField
{
  public NullableJTextField()
  {
  }
}
