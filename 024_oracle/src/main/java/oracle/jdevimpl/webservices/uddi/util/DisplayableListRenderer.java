package oracle.jdevimpl.webservices.uddi.util;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import oracle.ide.model.Displayable;

/**
 * Shows the IDE's displayables (registries, businesses, services) in a list by their icon and
 * short label, with their tool tip.
 */
public class DisplayableListRenderer extends DefaultListCellRenderer
{
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                boolean cellHasFocus)
  {
    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    if (value instanceof Displayable)
    {
      Displayable d = (Displayable) value;
      setText(d.getShortLabel());
      setIcon(d.getIcon());
      setToolTipText(d.getToolTipText());
    }
    return this;
  }
}
