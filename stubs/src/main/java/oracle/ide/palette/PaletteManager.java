// Stand-in for the IDE host's palette manager: takes the palette wizards' registrations (it shows no palette wizard) and keeps whether the palette changed.
package oracle.ide.palette;

import java.util.HashMap;
import java.util.Map;

public class PaletteManager
{
  private static final PaletteManager manager = new PaletteManager();

  private boolean dirty;

  public static PaletteManager getPaletteManager()
  {
    return manager;
  }

  public synchronized void registerPaletteWizard(String type, Invokable wizard)
  {
  }

  private final Map<String, String> defaultPages = new HashMap<String, String>();

  /** Makes the palette page named pageName the one shown first for documents of the extension ext. */
  public synchronized void setPageAsDefault(String ext, String pageName)
  {
    defaultPages.put(ext, pageName);
  }

  private PaletteWindow paletteWindow;

  /** The palette window (made on first use): the host's Swing components, a click chooses one, a double-click or Enter creates it. */
  public synchronized PaletteWindow getPaletteWindow()
  {
    if (paletteWindow == null)
    {
      paletteWindow = new PaletteWindow("ComponentPalette")
      {
        private final java.awt.Component gui = new javax.swing.JScrollPane(itemList(this));

        public java.awt.Component getGUI()
        {
          return gui;
        }

        public String getTabName()
        {
          return "Component Palette";
        }
      };
    }
    return paletteWindow;
  }

  private static final String[] SWING = { "JButton", "JLabel", "JTextField", "JTextArea", "JCheckBox", "JRadioButton",
                                          "JComboBox", "JList", "JPanel", "JScrollPane", "JTabbedPane", "JSplitPane" };

  /** The list of the palette's items: choosing one makes it the window's selected item (back to none once used). */
  private static javax.swing.JList itemList(final PaletteWindow window)
  {
    javax.swing.DefaultListModel model = new javax.swing.DefaultListModel();
    for (String name : SWING)
      model.addElement(new oracle.ideimpl.palette.PaletteItemImpl(name, "javax.swing." + name));
    final javax.swing.JList list = new javax.swing.JList(model);
    list.setCellRenderer(new javax.swing.DefaultListCellRenderer()
    {
      public java.awt.Component getListCellRendererComponent(javax.swing.JList l, Object value, int index, boolean selected, boolean focus)
      {
        return super.getListCellRendererComponent(l, ((oracle.ideimpl.palette.PaletteItemImpl) value).getShortLabel(), index, selected, focus);
      }
    });
    list.addListSelectionListener(e -> {
      if (!e.getValueIsAdjusting() && list.getSelectedValue() != window.getSelectedItem())
        window.setSelectedItem((PaletteItem) list.getSelectedValue());
    });
    list.addMouseListener(new java.awt.event.MouseAdapter()
    {
      public void mouseClicked(java.awt.event.MouseEvent e)
      {
        if (e.getClickCount() == 2 && window.getSelectedItem() != null)
          window.fireDefaultCreate(new PaletteEvent(window));
      }
    });
    list.addKeyListener(new java.awt.event.KeyAdapter()
    {
      public void keyPressed(java.awt.event.KeyEvent e)
      {
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER && window.getSelectedItem() != null)
          window.fireDefaultCreate(new PaletteEvent(window));
      }
    });
    window.addPaletteListener(new PaletteListener()
    {
      public void itemPressed(PaletteEvent e) { }

      public void paletteClosed(PaletteEvent e) { }

      public void paletteOpened(PaletteEvent e) { }

      public void stickyModeActivated(PaletteEvent e) { }

      public void stickyModeDeactivated(PaletteEvent e) { }

      public void selectionChanged(PaletteEvent e)
      {
        if (window.getSelectedItem() == null)
          list.clearSelection();
      }
    });
    return list;
  }

  public void markDirty(boolean dirty)
  {
    this.dirty = dirty;
  }

  // drops the palette's unsaved changes (the palette shows its saved state again)
  public void resetPalette()
  {
    markDirty(false);
  }
}
