/*
 * Wraps the ListLocks panel in a dialog for choosing a folder to search for locks, whether to list
 * only the user's own locks, and whether to include subfolders. The constructor seeds these three
 * arguments from the lock manager's arguments or from defaults, may override the folder from the
 * given element, and copies them into the panel. When the dialog closes, vetoableChange validates
 * the folder URL and writes the panel's values into the argument map, and showDialog then passes
 * that map to the lock manager's refresh unless the dialog was cancelled. A browse button opens a
 * URL chooser over the http roots.
 */
package oracle.jdevimpl.webdav.dialog;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFileSystemHelper;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.ResourcePicker;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.api.WebDAVClientApi;
import oracle.jdevimpl.webdav.tool.listlock.ListLockKey;
import oracle.jdevimpl.webdav.tool.listlock.ListLockManager;
import oracle.jdevimpl.webdav.ui.ListLocks;

/**
 * A convenient front-end for the ListLocks bean.
 *
 */
public final class ListLocksDialog implements VetoableChangeListener {
  private ListLocks    m_ll;
  /**
   * Argument map keyed by ListLockKey holding the folder string and two Boolean flags; initialise
   * casts the flags to Boolean, so any other value type there fails at construction.
   */
  private Map          m_args;

  void initFields() {
    m_ll= null;
    m_args= null;
  }

  /**
   *  Creates the dialog, setting initial argument values from the element
   *  supplied.
   */
  public ListLocksDialog(Element elm) {
    initFields();
    m_args= getLockManager().getArguments();
    // A null map means the manager holds no arguments yet, so defaults are built with an empty
    // folder string.
    if (m_args == null) {
      m_args= new HashMap();
      m_args.put(ListLockKey.ARG_FOLDER, "");
      m_args.put(ListLockKey.ARG_MY_LOCKS, ListLockKey.DEFAULT_MY_LOCKS);
      m_args.put(ListLockKey.ARG_SUB_FOLDERS,
                  ListLockKey.DEFAULT_SUB_FOLDERS);
    }

    // Only an element whose URL passes the host's HTTP check replaces the folder, and a URL that
    // is not a directory is replaced by its parent (see getSearchFolder).
    if ((elm instanceof Locatable) && HostUtil.elementUseHttp((Locatable) elm)) {
      String sURL= getSearchFolder(((Locatable)elm).getURL());
      m_args.put(ListLockKey.ARG_FOLDER, sURL);
    }
    initialise();
  }

  /**
   * @return false if the dialog is cancelled
   */
  public boolean showDialog() {
    JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(),
                                       ResourcePicker.getPicker(this).getString("DLG_TITLE"),
                                       7);
    dialog.setDefaultButton(1);

    dialog.setContent(m_ll);
    dialog.addVetoableChangeListener(this);
    // The chooser is parented on this dialog so browsing opens over it; a cancelled browse leaves
    // m_url null and the folder field unchanged.
    final ListLockURLChooser chooser= new ListLockURLChooser(dialog);
    m_ll.getBrowse().addActionListener(new ActionListener() {
      public final void actionPerformed(ActionEvent e) {
        chooser.edit();
        String file= chooser.getFile();
        if (file != null) m_ll.getSearchFolderValue().setText(file);
      }
    });

    String f1help = ResourcePicker.getPicker(this).getString("ListLocks.F1Help");
    if (f1help != null) {
      HelpSystem.getHelpSystem().registerTopic((JComponent)m_ll, f1help);
    }

    dialog.setInitialFocus(m_ll.getSearchFolderValue());
    dialog.runDialog();

    // Refresh runs only when not cancelled, after vetoableChange has already stored the validated
    // panel values in m_args.
    if (dialog.isCancelled()) {
      dialog.dispose();
      return false;
    } else {
      dialog.dispose();
      getLockManager().refresh(m_args);
      return true;
    }
  }

  /**
   *  Validate that the provided item exists when the user presses the OK button
   *  on the dialog.
   */
  public void vetoableChange(PropertyChangeEvent pce) throws PropertyVetoException {
    // Throwing the veto keeps the dialog open when the folder fails validation; validate has
    // already shown the reason to the user.
    if (JEWTDialog.isDialogClosingEvent(pce)) {
      if (validate(m_ll.getSearchFolderValue().getText())) {
        // Saves user entered data.
        m_args.put(ListLockKey.ARG_FOLDER, m_ll.getSearchFolderValue().getText());
        m_args.put(ListLockKey.ARG_MY_LOCKS, new Boolean(m_ll.getListMyLocks().isSelected()));
        m_args.put(ListLockKey.ARG_SUB_FOLDERS, new Boolean(m_ll.getRecursive().isSelected()));
      } else {
        throw new PropertyVetoException("", pce);
      }
    }
  }

  private ListLockManager getLockManager() {
    return ((WebDAVClientApi)HostUtil.getClient()).getLockManager();
  }

  /**
   * A non-directory URL yields its parent, so a URL naming a file inside a folder becomes that
   * folder, while a directory URL is returned as is.
   */
  private String getSearchFolder(URL url) {
    String sURL;
    if (!URLFileSystem.isDirectory(url)) {
      sURL = URLFileSystem.getParent(url).toString();
    } else
      sURL = url.toString();
    return sURL;
  }

  private void initialise() {
    m_ll= new ListLocks();
    ResourcePicker.getPicker(this).start(m_ll);
    m_ll.getSearchFolderValue().setText((String)m_args.get(ListLockKey.ARG_FOLDER));
    m_ll.getListMyLocks().setSelected(((Boolean)m_args.get(ListLockKey.ARG_MY_LOCKS)).booleanValue());
    m_ll.getRecursive().setSelected(((Boolean)m_args.get(ListLockKey.ARG_SUB_FOLDERS)).booleanValue());
  }

  /**
   * Checks in order that the text is non-null, parses as a URL and exists in the URL file system;
   * the first failure shows its message titled with the dialog title and returns false.
   */
  private boolean validate(String urlStr) {
    boolean   validationPass= true;
    URL       url;

    if (urlStr == null) {
      MessageDialog.information(Ide.getMainWindow(), ResourcePicker.getPicker(this).getString("ERROR_NO_URL"), ResourcePicker.getPicker(this).getString("DLG_TITLE"), null);
      validationPass= false;
    } else {
      url= URLFactory.newURL(urlStr);
      if (url == null) {
        MessageDialog.information(Ide.getMainWindow(), ResourcePicker.getPicker(this).getString("ERROR_INVALID_SYNTAX"), ResourcePicker.getPicker(this).getString("DLG_TITLE"), null);
        validationPass= false;
      } else if (!URLFileSystem.exists(url)) {
        MessageDialog.information(Ide.getMainWindow(), ResourcePicker.getPicker(this).getString("ERROR_DOES_EXIST", urlStr), ResourcePicker.getPicker(this).getString("DLG_TITLE"), null);
        validationPass= false;
      }
    }
    return validationPass;
  }

  private final class ListLockURLChooser {
    private Component m_owner;
    private URL       m_url;

    private ListLockURLChooser(Component owner) {
      m_owner= owner;
    }

    private final String getFile() {
      if (m_url == null) return null;
      return m_url.toString();
    }

    /**
     * Builds a chooser over the http helper's roots starting at the current field text, preselects
     * that URL when it parses, and keeps the chosen URL only when showOpenDialog returns 0; any
     * other result sets m_url to null so getFile returns null.
     */
    private final void edit() {
      URLFileSystemHelper helper= URLFileSystem.findHelper("http");
      URL                 worker= URLFactory.newURL(m_ll.getSearchFolderValue().getText());
      URLChooser          chooser= new URLChooser(helper.listRoots(), worker);
      String              turl= m_ll.getSearchFolderValue().getText();

      if (turl != null)
        m_url= URLFactory.newURL(turl);

      chooser.setSelectionMode(0);
      chooser.setSelectionScope(1);
      if (m_url != null)
        chooser.setSelectedURL(m_url);
      int result= chooser.showOpenDialog(m_owner, ResourcePicker.getPicker(this).getString("BR_DLG_TITLE"));
      m_url= ((result == 0)? chooser.getSelectedURL() : null);
    }
  }
}
