// Stand-in for the IDE's item-selectable tracker: keeps dependent components enabled only while the tracked item (a check box) is selected.
package oracle.ide.controls;

import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ItemSelectableTracker implements ItemListener
{
  private final Component[] dependents;

  public ItemSelectableTracker(ItemSelectable item, Component[] dependents)
  {
    this.dependents = dependents;
    item.addItemListener(this);
    update(item.getSelectedObjects() != null);
  }

  public void itemStateChanged(ItemEvent e)
  {
    update(e.getStateChange() == ItemEvent.SELECTED);
  }

  private void update(boolean selected)
  {
    for (Component c : dependents)
      if (c != null)
        c.setEnabled(selected);
  }
}
