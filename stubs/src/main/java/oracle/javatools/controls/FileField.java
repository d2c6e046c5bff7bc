// Stand-in for the IDE's file-name field: a text field holding a path.
package oracle.javatools.controls;

import javax.swing.JTextField;

public class FileField extends JTextField
{
}
