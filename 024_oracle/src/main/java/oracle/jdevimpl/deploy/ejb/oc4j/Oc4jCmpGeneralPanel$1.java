/*
 * Renders CmpFieldMapping entries in a Swing list by their name instead of their toString text. It
 * keeps the default look along with the selection and focus painting.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;

/* anonymous class */
public final class Oc4jCmpGeneralPanel$1 extends DefaultListCellRenderer
{
  final Oc4jCmpGeneralPanel panel;

  public Component getListCellRendererComponent(JList list,
                                                Object value,
                                                int index,
                                                boolean isSelected,
                                                boolean cellHasFocus)
  {
    // Every list value must be a CmpFieldMapping or the cast throws. A null name shows as empty
    // text, as DefaultListCellRenderer does for a null value.
    return super.getListCellRendererComponent(list,
                                              ((CmpFieldMapping) value).getName(),
                                              index,
                                              isSelected,
                                              cellHasFocus);
  }

  public Oc4jCmpGeneralPanel$1(Oc4jCmpGeneralPanel panel)
  {
    super();
    this.panel = panel;
  }
}
