// Stand-in for the IDE host's colour chooser pane: a Swing colour chooser holding one colour.
package oracle.ide.controls;

import java.awt.Color;

import javax.swing.JColorChooser;

public class JavaColorChooserPane extends JColorChooser
{
  public JavaColorChooserPane(Color color)
  {
    super(color);
  }
}
