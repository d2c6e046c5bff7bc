// Stand-in for the IDE's external-tools API: the descriptor of one kind of external tool.
package oracle.jdeveloper.externaltools;

import java.net.URL;

import javax.swing.Icon;

public interface ExternalToolType
{
  ExternalTool createExternalTool();

  ExternalToolOptionsPage[] getOptionsPages();

  URL getDefaultIconURL(ExternalTool tool);

  String getShortLabel();

  String getLongLabel();

  Icon getIcon();

  String getToolTipText();
}
