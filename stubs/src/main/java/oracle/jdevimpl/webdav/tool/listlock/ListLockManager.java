// Stand-in for the WebDAV add-in's list-locks tool (its package ships no classes): keeps the list-locks dialog's last arguments, lists the locks they name through the lister its owner gives it and shows them in the WebDAV Locks dialog.
package oracle.jdevimpl.webdav.tool.listlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class ListLockManager
{
  private final Function<Map, List> m_lister;
  private Map m_args;
  private List m_locks = new ArrayList();

  /** lister: the locks (one map per file and owner) that a map of ListLockKey arguments names. */
  public ListLockManager(Function<Map, List> lister)
  {
    m_lister = lister;
  }

  /** The arguments of the last listing, or null before the first. */
  public Map getArguments()
  {
    return m_args;
  }

  /** Lists the locks args names, keeping args for the next showing of the dialog, and shows them (with a display). */
  public void refresh(Map args)
  {
    m_args = args;
    m_locks = m_lister.apply(args);
    if (!java.awt.GraphicsEnvironment.isHeadless())
      show();
  }

  /** The WebDAV Locks dialog: one row a locked file and owner (the texts of the tool's bundle); OK closes it. */
  private void show()
  {
    oracle.javatools.util.ResourcePicker res = oracle.javatools.util.ResourcePicker.getPicker(ListLockManager.class);
    javax.swing.table.DefaultTableModel rows =
      new javax.swing.table.DefaultTableModel(new Object[] { "File", res.getString("LISTLOCK_USER") }, 0);
    for (Object lock : m_locks)
      rows.addRow(new Object[] { ((Map) lock).get(ListLockKey.LIST_LOCK_FILE), ((Map) lock).get("webdav_lockuser") });
    javax.swing.JTable table = new javax.swing.JTable(rows);
    table.setDefaultEditor(Object.class, null);
    oracle.bali.ewt.dialog.JEWTDialog dialog = oracle.bali.ewt.dialog.JEWTDialog.createDialog(
      oracle.ide.Ide.getMainWindow(), res.getString("LISTLOCK_TITLE"), oracle.bali.ewt.dialog.JEWTDialog.BUTTON_OK);
    dialog.setContent(new javax.swing.JScrollPane(table));
    dialog.runDialog();
    dialog.dispose();
  }

  /** The locks of the last listing. */
  public List getLocks()
  {
    return m_locks;
  }
}
