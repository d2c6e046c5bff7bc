/*
 * Holds the member kinds as Kind objects in a list model. On entry, the model is filled from the
 * profile's "member.order" list of resource keys or, without one, in resource-key order from
 * public static fields to inner classes. On exit, it is written back as a new list of Integer
 * keys. Move Up and Move Down change only the model, so the profile changes when the tab is left.
 */
package oracle.jdevimpl.style.profile;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.style.resource.CodingStyleArb;

/**
 * The Member Order tab of the profile panel: the order of the member kinds (static and instance
 * fields by access, constructors, methods, inner classes) in the profile in the context
 * ("CodingStyleProfile"), kept as a list of the kinds' keys; Move Up and Move Down reorder it.
 */
public class CodingStyleOrderPanel extends DefaultTraversablePanel
{
  /**
   * The current order of kinds, shown directly by the list.
   */
  final DefaultListModel order = new DefaultListModel();
  final JList list = new JList(order);
  final JButton up = new JButton();
  final JButton down = new JButton();

  public CodingStyleOrderPanel()
  {
    setLayout(new BorderLayout(8, 5));
    ResourceUtils.resButton(up, CodingStyleArb.getString(CodingStyleArb.MEMBER_ORDER_MOVE_UP));
    ResourceUtils.resButton(down, CodingStyleArb.getString(CodingStyleArb.MEMBER_ORDER_MOVE_DOWN));
    up.addActionListener(e -> move(-1));
    down.addActionListener(e -> move(1));
    JPanel buttons = new JPanel(new GridLayout(2, 1, 0, 5));
    buttons.add(up);
    buttons.add(down);
    JPanel east = new JPanel(new BorderLayout());
    east.add(buttons, BorderLayout.NORTH);
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, list, CodingStyleArb.getString(CodingStyleArb.MEMBER_ORDER_LABEL));
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(list), BorderLayout.CENTER);
    add(east, BorderLayout.EAST);
  }

  /**
   * by is -1 (up) or +1 (down); a move with no selection or past either end is ignored, so Move Up
   * on the first row does nothing.
   */
  private void move(int by)
  {
    int i = list.getSelectedIndex();
    if (i < 0 || i + by < 0 || i + by >= order.size())
      return;
    Object kind = order.remove(i);
    order.add(i + by, kind);
    // Reselecting the moved kind lets repeated clicks keep moving it.
    list.setSelectedIndex(i + by);
  }

  public void onEntry(TraversableContext context)
  {
    // When present, the stored list holds one Integer key per kind, read by position.
    List keys = (List) ((CodingStyleProfile) context.find("CodingStyleProfile")).getSettings().get("member.order");
    order.clear();
    // One row per key in the range; row n takes the stored key at position n, or the range's own
    // key when no order is stored.
    for (int key = CodingStyleArb.MEMBER_ORDER_PUBLIC_STATIC_FIELDS; key <= CodingStyleArb.MEMBER_ORDER_INNER_CLASSES; key++)
      order.addElement(new Kind(keys != null ? ((Integer) keys.get(key - CodingStyleArb.MEMBER_ORDER_PUBLIC_STATIC_FIELDS)).intValue() : key));
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    Map s = ((CodingStyleProfile) context.find("CodingStyleProfile")).getSettings();
    List keys = new ArrayList();
    for (int i = 0; i < order.size(); i++)
      keys.add(Integer.valueOf(((Kind) order.get(i)).key));
    // Replaces the stored order with a new list built from the model.
    s.put("member.order", keys);
  }

  /** A member kind: its key, shown by its label. */
  static final class Kind
  {
    /**
     * The resource key serves both as the kind's identity in the stored order and as the source of
     * its label.
     */
    final int key;

    Kind(int key)
    {
      this.key = key;
    }

    public String toString()
    {
      return CodingStyleArb.getString(key);
    }
  }
}
