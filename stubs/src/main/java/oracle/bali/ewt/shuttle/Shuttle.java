// Stand-in for the IDE's shuttle: two lists with buttons moving the selected items from one to the other; listeners hear of each move.
package oracle.bali.ewt.shuttle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.datatransfer.Transferable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.share.datatransfer.ObjectTransferable;

public class Shuttle extends JPanel
{
  private final List<ShuttleListener> listeners = new CopyOnWriteArrayList<ShuttleListener>();
  private final JPanel from = new JPanel(new BorderLayout());
  private final JPanel to = new JPanel(new BorderLayout());
  private ItemPicker fromPicker;
  private ItemPicker toPicker;

  public Shuttle()
  {
    super(new GridLayout(1, 3));
    JPanel buttons = new JPanel(new GridLayout(2, 1));
    JButton moveTo = new JButton(">");
    JButton moveBack = new JButton("<");
    moveTo.addActionListener(e -> fire(true));
    moveBack.addActionListener(e -> fire(false));
    buttons.add(moveTo);
    buttons.add(moveBack);
    super.add(from);
    super.add(buttons);
    super.add(to);
  }

  /** Adds a header component: "FromHeader" or "ToHeader". */
  public void add(Component c, Object constraint)
  {
    ("ToHeader".equals(constraint) ? to : from).add(c, BorderLayout.NORTH);
  }

  public void setFromPicker(ItemPicker picker)
  {
    fromPicker = picker;
    from.add(picker.getComponent(), BorderLayout.CENTER);
  }

  public void setToPicker(ItemPicker picker)
  {
    toPicker = picker;
    to.add(picker.getComponent(), BorderLayout.CENTER);
  }

  public void addShuttleListener(ShuttleListener l)
  {
    listeners.add(l);
  }

  public void removeShuttleListener(ShuttleListener l)
  {
    listeners.remove(l);
  }

  /** Moves the selection of one side to the other: toTarget from the "from" list, else back. */
  void fire(boolean toTarget)
  {
    ItemPicker source = toTarget ? fromPicker : toPicker;
    ItemPicker target = toTarget ? toPicker : fromPicker;
    if (source == null)
      return;
    Transferable[] items = source.getSelectedItems();
    if (items == null || items.length == 0)
      return;
    if (target != null)
      target.addSelectedItems(items);
    source.removeSelectedItems();
    ShuttleEvent event = new ShuttleEvent(this, items);
    for (ShuttleListener l : listeners)
    {
      if (toTarget)
        l.shuttleItemsMoved(event);
      else
        l.shuttleItemsRemoved(event);
    }
  }

  private int buttonsShown = -1;

  /** Which buttons show (a bit each); the stand-in only records it. */
  public void setButtonsShown(int buttons)
  {
    buttonsShown = buttons;
  }
}
