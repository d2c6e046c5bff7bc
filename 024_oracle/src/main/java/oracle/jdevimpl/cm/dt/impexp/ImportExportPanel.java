/*
 * The panel's contents depend on two inputs set from outside, the mode and the connection class.
 * Each setter, the browse button, Enter in the file field and, in import mode, every edit of that
 * field refill the name list through fillList. In export mode the names come from the
 * ConnectionManager. In import mode they come from reading the typed file as a connection store,
 * and every name read is selected. The caller reads the outcome through getSelectedURL and
 * getSelectedValues.
 */
package oracle.jdevimpl.cm.dt.impexp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.net.URLFactory;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.DefaultConnectionStore;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * The page of the connection import/export dialog: the XML file to write or read and the
 * connections to take. For export the list holds the connections of the chosen class; for
 * import, those stored in the file.
 */
public class ImportExportPanel extends JPanel
{
  /** Accepts the names of XML files. */
  public static final XmlFilter XML_FILTER = new XmlFilter();

  private final JTextField _file = new JTextField(30);
  private final JList _names = new JList();
  private String _connectionClass;
  /**
   * The mode is compared only with ImportExportWizard.EXPORT, so any other value, null included,
   * acts as import.
   */
  private String _mode;

  public ImportExportPanel()
  {
    super(new BorderLayout(5, 5));
    JPanel top = new JPanel(new BorderLayout(5, 5));
    JLabel fileLabel = new JLabel();
    ResourceUtils.resLabel(fileLabel, _file, ConnectionArb.getString(ConnectionArb.IMPEXP_FILE));
    top.add(fileLabel, BorderLayout.WEST);
    top.add(_file, BorderLayout.CENTER);
    JButton browse = new JButton("...");
    browse.addActionListener(e -> {
      JFileChooser fc = new JFileChooser();
      // Export writes the file, so it gets the save dialog; import reads it, so it gets the open
      // dialog.
      boolean ok = ImportExportWizard.EXPORT.equals(_mode) ?
        fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION :
        fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION;
      if (ok)
      {
        _file.setText(fc.getSelectedFile().getPath());
        fillList();
      }
    });
    // Enter refills the list in either mode; in export this reads the connection names again.
    _file.addActionListener(e -> fillList());
    // an import's file typed (or pasted) is read at once, so OK imports from it without Enter
    _file.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        // Inserts and removals go to the same handler, so in import mode each keystroke reads the
        // file again once the text names an existing file.
        changedUpdate(e);
      }

      public void removeUpdate(DocumentEvent e)
      {
        changedUpdate(e);
      }

      public void changedUpdate(DocumentEvent e)
      {
        if (!ImportExportWizard.EXPORT.equals(_mode))
          fillList();
      }
    });
    top.add(browse, BorderLayout.EAST);
    add(top, BorderLayout.NORTH);
    JPanel list = new JPanel(new BorderLayout(5, 5));
    JLabel listLabel = new JLabel();
    ResourceUtils.resLabel(listLabel, _names, ConnectionArb.getString(ConnectionArb.IMPEXP_LABEL));
    list.add(listLabel, BorderLayout.NORTH);
    list.add(new JScrollPane(_names), BorderLayout.CENTER);
    add(list, BorderLayout.CENTER);
  }

  public void setConnectionClass(String connectionClass)
  {
    _connectionClass = connectionClass;
    // Both setters refill the list, so the order in which setMode and setConnectionClass are
    // called does not matter.
    fillList();
  }

  public void setMode(String mode)
  {
    _mode = mode;
    fillList();
  }

  public Component getDefaultFocus()
  {
    return _file;
  }

  public URL getSelectedURL()
  {
    return URLFactory.newFileURL(new File(_file.getText()));
  }

  public Object[] getSelectedValues()
  {
    // In either mode the list holds connection names, so these are names in list order.
    return _names.getSelectedValuesList().toArray();
  }

  private void fillList()
  {
    List names = new ArrayList();
    if (ImportExportWizard.EXPORT.equals(_mode))
    {
      // A null class lists every connection; otherwise only the connections of that class are
      // listed.
      String[] all = _connectionClass == null ? ConnectionManager.getInstance().getConnectionNames() :
        ConnectionManager.getInstance().getConnectionNamesForClass(_connectionClass);
      for (int i = 0; i < all.length; i++)
        names.add(all[i]);
    }
    else if (_file.getText().length() > 0 && new File(_file.getText()).isFile())
    {
      try
      {
        // Each descriptor the store reads adds its connection name, in the store's order.
        for (Iterator it = new DefaultConnectionStore(_file.getText(), false).read().iterator(); it.hasNext();)
          names.add(((ConnectionDescriptor) it.next()).getConnectionName());
      }
      catch (CMException e)
      {
        // not a connections file: nothing to choose
      }
    }
    // This replaces the whole list, so any earlier selection is dropped.
    _names.setListData(names.toArray());
    // In export mode nothing is preselected, and the user picks the connections. The emptiness
    // check keeps an import that found no names from selecting a range that does not exist.
    if (!ImportExportWizard.EXPORT.equals(_mode) && !names.isEmpty())
      _names.setSelectionInterval(0, names.size() - 1); // the file's connections are imported unless the user narrows them
  }

  public static final class XmlFilter
  {
    public boolean accept(URL url)
    {
      // The test uses only the URL's path and ignores case, so a path ending in .XML passes; a
      // null URL gives false.
      return url != null && url.getPath().toLowerCase().endsWith(".xml");
    }
  }
}
