/*
 * Offers completions for a text field from the project's source path. attach links a popup list to
 * the field with three listeners. Each text edit schedules offer, which rebuilds the list through
 * entries and then shows or hides the popup. The field's key listener moves through the list or
 * picks from it, and a mouse click picks too. choose writes the chosen name and sets a client
 * property on the field, so that its own edit does not reopen the popup. entries searches every
 * source root through the recursive collect and sorts what it finds.
 */
package oracle.jdeveloper.controls.classpick;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * Attaches a picker to a text field: as the user types a name (a '*' matches any text), a list
 * under the field offers the packages of the project's source path that match it, and, when
 * asked, their classes; choosing an entry puts its full name in the field.
 */
public final class ClassPickerFactory
{
  /** The bit of the kind that asks for classes as well as packages. */
  private static final int CLASSES = 1;

  private ClassPickerFactory()
  {
  }

  /**
   * Only the CLASSES bit of kind is read; for example, kind 1 offers classes as well as packages,
   * and kind 0 or 2 offers packages only.
   */
  public static void attach(final JTextComponent field, final Context context, final int kind)
  {
    final JPopupMenu popup = new JPopupMenu();
    final JList list = new JList();
    popup.add(new JScrollPane(list));
    // Because the popup takes no focus, typing and the arrow keys still reach the field and its
    // key listener.
    popup.setFocusable(false);
    field.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        offer(field, context, kind, popup, list);
      }

      public void removeUpdate(DocumentEvent e)
      {
        offer(field, context, kind, popup, list);
      }

      // Attribute changes leave the text as it is, so nothing new is offered.
      public void changedUpdate(DocumentEvent e)
      {
      }
    });
    field.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        // Keys act on the list only while the popup shows.
        if (!popup.isVisible())
          return;
        int i = list.getSelectedIndex();
        // Down stops at the last entry and Up stops at the first. With no selection (index -1),
        // both keys select entry 0.
        if (e.getKeyCode() == KeyEvent.VK_DOWN)
          list.setSelectedIndex(Math.min(i + 1, list.getModel().getSize() - 1));
        else if (e.getKeyCode() == KeyEvent.VK_UP)
          list.setSelectedIndex(Math.max(i - 1, 0));
        else if (e.getKeyCode() == KeyEvent.VK_ENTER && list.getSelectedValue() != null)
          choose(field, popup, (Entry)list.getSelectedValue());
        else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
          popup.setVisible(false);
        else
          return;
        // Only the keys handled above are consumed; every other key falls through to the return
        // and edits the field as usual.
        e.consume();
      }
    });
    list.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        if (list.getSelectedValue() != null)
          choose(field, popup, (Entry)list.getSelectedValue());
      }
    });
  }

  /** The entries of the project of context that match text: packages, then classes if kind asks for them. */
  static List entries(Context context, int kind, String text)
  {
    List entries = new ArrayList();
    Project project = context == null ? null : context.getProject();
    // A missing context or project, or empty text, gives no entries, and offer then hides the
    // popup.
    if (project == null || text.length() == 0)
      return entries;
    DualFiter filter = new PatternFilter();
    filter.setMatchName(text);
    URL[] roots = PathsConfiguration.getInstance(project).getProjectSourcePath().asArray();
    // The same package can sit under several source roots, so seen makes sure it is added only
    // once. Classes are not checked this way.
    java.util.Set seen = new java.util.HashSet();
    for (int i = 0; i < roots.length; i++)
      collect(new File(URLFileSystem.getPlatformPathName(roots[i])), "", filter, (kind & CLASSES) != 0, entries,
              seen);
    Collections.sort(entries);
    return entries;
  }

  private static void collect(File dir, String packageName, DualFiter filter, boolean classes, List entries,
                              java.util.Set seen)
  {
    File[] files = dir.listFiles();
    // listFiles returns null for a path that is missing or is not a directory, so the loop then
    // ends at once.
    for (int i = 0; files != null && i < files.length; i++)
    {
      String name = files[i].getName();
      if (files[i].isDirectory())
      {
        // For root/com/acme this gives "com" and then "com.acme". Files directly under a root have
        // the package "".
        String sub = packageName.length() == 0 ? name : packageName + '.' + name;
        if (filter.acceptPackageName(sub) && seen.add(sub))
          entries.add(Entry.createPackageEntry(sub));
        // The walk goes deeper even when this package is not accepted, so matches further down are
        // still found.
        collect(files[i], sub, filter, classes, entries, seen);
      }
      else if (classes && name.endsWith(".java"))
      {
        // Drops the ".java" suffix, so "Foo.java" becomes "Foo".
        String className = name.substring(0, name.length() - 5);
        if (filter.acceptClassName(className, packageName))
          entries.add(Entry.createClassEntry(packageName, className));
      }
    }
  }

  private static void offer(final JTextComponent field, final Context context, final int kind,
                            final JPopupMenu popup, final JList list)
  {
    // after the edit, so the field's text is complete and a chosen entry's own edit is not offered again
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        // This flag is set while choose's own setText fires its document events.
        if (Boolean.TRUE.equals(field.getClientProperty(ClassPickerFactory.class)))
          return;
        List entries = entries(context, kind, field.getText().trim());
        list.setListData(entries.toArray());
        // The popup also stays hidden when the field is not on screen.
        if (entries.isEmpty() || !field.isShowing())
          popup.setVisible(false);
        else
        {
          list.setSelectedIndex(0);
          // The list opens just below the field, lined up with its left edge.
          popup.show(field, 0, field.getHeight());
        }
      }
    });
  }

  private static void choose(JTextComponent field, JPopupMenu popup, Entry entry)
  {
    popup.setVisible(false);
    // setText fires a remove and an insert, and each one queues an offer run before the clearing
    // runnable below. Those runs therefore see the flag and return, and the popup stays closed.
    field.putClientProperty(ClassPickerFactory.class, Boolean.TRUE);
    field.setText(entry.isPackage() ? entry.getPackageName() : entry.getFqClassName());
    SwingUtilities.invokeLater(() -> field.putClientProperty(ClassPickerFactory.class, null));
  }
}
