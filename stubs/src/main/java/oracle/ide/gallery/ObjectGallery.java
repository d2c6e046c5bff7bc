// Stand-in for the IDE host's object gallery: the New dialog listing the wizards by category.
package oracle.ide.gallery;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.wizard.Wizard;

public class ObjectGallery
{
  private final Map<String, List<Wizard>> categories = new LinkedHashMap<String, List<Wizard>>();

  public synchronized void addItem(String category, Wizard wizard)
  {
    categories.computeIfAbsent(category, k -> new ArrayList<Wizard>()).add(wizard);
  }

  public synchronized List<Wizard> getItems(String category)
  {
    List<Wizard> l = categories.get(category);
    return l == null ? new ArrayList<Wizard>() : new ArrayList<Wizard>(l);
  }

  /**
   * Shows the gallery opened at category (its items loaded first); the chosen item (initial when
   * given, else the only available item of the category, else the one the user picks from a
   * chooser of the available items) is run in context.
   */
  public void runDialog(Context context, String category, Wizard initial)
  {
    Wizard chosen = initial;
    if (chosen == null)
    {
      oracle.ide.xml.XMLRecognizer.loadNodeInfos();
      List<Wizard> items = getItems(category);
      items.removeIf(w -> !w.isAvailable(context));
      if (items.size() == 1)
        chosen = items.get(0);
      else if (items.size() > 1)
        chosen = choose(category, items);
    }
    if (chosen != null)
      chosen.invoke(context);
  }

  /** The item the user picks in a list of items' labels; null on Cancel (and with no display, where none is shown). */
  private static Wizard choose(String category, List<Wizard> items)
  {
    if (java.awt.GraphicsEnvironment.isHeadless())
      return null;
    final javax.swing.JList<Wizard> list = new javax.swing.JList<Wizard>(items.toArray(new Wizard[items.size()]));
    list.setCellRenderer(new javax.swing.DefaultListCellRenderer()
    {
      public java.awt.Component getListCellRendererComponent(javax.swing.JList l, Object value, int index,
                                                             boolean selected, boolean focused)
      {
        return super.getListCellRendererComponent(l, labelOf((Wizard) value), index, selected, focused);
      }
    });
    list.setSelectedIndex(0);
    oracle.bali.ewt.dialog.JEWTDialog dialog =
      new oracle.bali.ewt.dialog.JEWTDialog(oracle.ide.Ide.getMainWindow(), new javax.swing.JScrollPane(list), category);
    boolean ok = dialog.runDialog();
    dialog.dispose();
    return ok ? list.getSelectedValue() : null;
  }

  /** The label an item shows: its short label, else its string. */
  private static String labelOf(Wizard item)
  {
    String label = item.getShortLabel();
    return label != null ? label : String.valueOf(item);
  }

  /** The categories, the lazily registered items (those of the node infos loaders) loaded first. */
  public List<String> getCategories()
  {
    oracle.ide.xml.XMLRecognizer.loadNodeInfos();
    synchronized (this)
    {
      return new ArrayList<String>(categories.keySet());
    }
  }

  /**
   * Each time file opens, its New submenu gets an item for each category it does not offer yet,
   * labelled with the category; choosing it runs the category's gallery in the window's context.
   */
  public void offerCategories(final javax.swing.JMenu file)
  {
    file.addMenuListener(new javax.swing.event.MenuListener()
    {
      public void menuSelected(javax.swing.event.MenuEvent e)
      {
        javax.swing.JMenu newMenu = null;
        for (java.awt.Component c : file.getMenuComponents())
          if (newMenu == null && c instanceof javax.swing.JMenu && "New".equals(((javax.swing.JMenu) c).getText()))
            newMenu = (javax.swing.JMenu) c;
        java.util.Set<String> offered = new java.util.HashSet<String>();
        for (int i = 0; newMenu != null && i < newMenu.getItemCount(); i++)
          if (newMenu.getItem(i) != null)
            offered.add(newMenu.getItem(i).getText());
        for (final String category : getCategories())
        {
          if (offered.contains(category + "..."))
            continue;
          if (newMenu == null)
          {
            newMenu = new javax.swing.JMenu("New");
            file.add(newMenu, 0);
          }
          newMenu.add(new javax.swing.JMenuItem(new javax.swing.AbstractAction(category + "...")
          {
            public void actionPerformed(java.awt.event.ActionEvent event)
            {
              runDialog(Context.newIdeContext(), category, null);
            }
          }));
        }
      }

      public void menuDeselected(javax.swing.event.MenuEvent e)
      {
      }

      public void menuCanceled(javax.swing.event.MenuEvent e)
      {
      }
    });
  }
}
