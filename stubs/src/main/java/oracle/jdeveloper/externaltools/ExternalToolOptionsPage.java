// Stand-in for the IDE's external-tools API: a page of a tool type's options, loading from and saving to a tool.
package oracle.jdeveloper.externaltools;

import javax.swing.JPanel;

public abstract class ExternalToolOptionsPage extends JPanel
{
  public abstract void loadFrom(ExternalTool tool);

  public abstract void saveTo(ExternalTool tool);
}
