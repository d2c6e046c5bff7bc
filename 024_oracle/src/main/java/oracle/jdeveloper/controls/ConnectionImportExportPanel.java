package oracle.jdeveloper.controls;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The shared panel of the connection import and export dialogs: a file name (typed or browsed
 * to) and the list of connections to import from that file, or to export to it. Subclasses say
 * where the connections come from and how they are read and written.
 */
public abstract class ConnectionImportExportPanel extends JPanel
{
  private final JTextField _filename = new JTextField(30);
  private final JButton _browse = new JButton("Browse...");
  private final DefaultListModel _connectionsModel = new DefaultListModel();
  private final JList _connections = new JList(_connectionsModel);
  private boolean _import;
  private JButton _okButton;

  protected ConnectionImportExportPanel()
  {
    super(new BorderLayout(5, 5));
    JPanel file = new JPanel(new BorderLayout(5, 5));
    file.add(_filename, BorderLayout.CENTER);
    file.add(_browse, BorderLayout.EAST);
    add(file, BorderLayout.NORTH);
    add(new JScrollPane(_connections), BorderLayout.CENTER);
    _connections.addListSelectionListener(new ConnectionImportExportPanel$2(this));
    _filename.getDocument().addDocumentListener(new ConnectionImportExportPanel$3(this));
    _browse.addActionListener(new ConnectionImportExportPanel$4(this));
  }

  /** The connections that can be exported. */
  protected abstract Object[] getExportableConnections();

  /** Writes the selected connections to the file; false if it could not. */
  protected abstract boolean exportConnections(String filename);

  /** The file name changed: an import reads the connections the file holds. */
  protected abstract void filenameChanged(String filename);

  /** Adds the selected connections; false if it could not. */
  protected abstract boolean importConnections();

  /** Sets up the panel to import (true) or export (false) connections. */
  public void setImport(boolean importing)
  {
    _import = importing;
    setConnections(importing ? new Object[0] : getExportableConnections());
  }

  /** The button that is enabled once a file is named and a connection is selected. */
  public void setOKButton(JButton okButton)
  {
    _okButton = okButton;
    checkDialogOKButton();
  }

  public String getFilename()
  {
    return _filename.getText().trim();
  }

  public void setFilename(String filename)
  {
    _filename.setText(filename);
  }

  /** Replaces the connections offered, all of them selected. */
  protected void setConnections(Object[] connections)
  {
    _connectionsModel.clear();
    for (int i = 0; i < connections.length; i++)
    {
      _connectionsModel.addElement(connections[i]);
    }
    if (connections.length > 0)
    {
      _connections.setSelectionInterval(0, connections.length - 1);
    }
    checkDialogOKButton();
  }

  protected Object[] getSelectedConnections()
  {
    return _connections.getSelectedValues();
  }

  /** The dialog's OK: imports or exports the selected connections. */
  public boolean commit()
  {
    return _import ? importConnections() : exportConnections(getFilename());
  }

  void browseClicked()
  {
    JFileChooser chooser = new JFileChooser();
    if (getFilename().length() > 0)
    {
      chooser.setSelectedFile(new File(getFilename()));
    }
    int answer = _import ? chooser.showOpenDialog(this) : chooser.showSaveDialog(this);
    if (answer == JFileChooser.APPROVE_OPTION)
    {
      setFilename(chooser.getSelectedFile().getPath());
    }
  }

  private void checkDialogOKButton()
  {
    if (_okButton != null)
    {
      _okButton.setEnabled(getFilename().length() > 0 && !_connections.isSelectionEmpty());
    }
  }

  private void filenameChangedImpl()
  {
    if (_import)
    {
      filenameChanged(getFilename());
    }
    checkDialogOKButton();
  }

  static void checkDialogOKButton(ConnectionImportExportPanel panel)
  {
    panel.checkDialogOKButton();
  }

  static void filenameChangedImpl(ConnectionImportExportPanel panel)
  {
    panel.filenameChangedImpl();
  }

  private javax.swing.JLabel _explanatoryText;

  /** The same as setImport: import (true) or export (false) connections. */
  public void setImportMode(boolean importing)
  {
    setImport(importing);
  }

  /** A line above the file name telling the user what to do. */
  public void setExplanatoryText(String text)
  {
    if (_explanatoryText == null)
    {
      _explanatoryText = new javax.swing.JLabel();
      JPanel top = new JPanel(new BorderLayout(5, 5));
      java.awt.Component file = ((BorderLayout) getLayout()).getLayoutComponent(BorderLayout.NORTH);
      top.add(_explanatoryText, BorderLayout.NORTH);
      top.add(file, BorderLayout.CENTER);
      add(top, BorderLayout.NORTH);
    }
    _explanatoryText.setText(text);
  }

  /**
   * Shows the panel in an OK/Cancel dialog over parent; OK imports or exports (a failure keeps
   * the dialog open). True when the dialog ended with OK.
   */
  public boolean runDialog(java.awt.Component parent, String title, String helpTopic)
  {
    final oracle.bali.ewt.dialog.JEWTDialog dialog = oracle.bali.ewt.dialog.JEWTDialog.createDialog(parent, title,
      oracle.bali.ewt.dialog.JEWTDialog.BUTTON_OK | oracle.bali.ewt.dialog.JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(this);
    if (helpTopic != null)
      oracle.ide.help.HelpSystem.getHelpSystem().registerTopic(this, helpTopic);
    dialog.addVetoableChangeListener(new java.beans.VetoableChangeListener()
    {
      public void vetoableChange(java.beans.PropertyChangeEvent e) throws java.beans.PropertyVetoException
      {
        if (oracle.bali.ewt.dialog.JEWTDialog.isDialogClosingEvent(e) && !commit())
          throw new java.beans.PropertyVetoException(title, e);
      }
    });
    dialog.pack();
    boolean ok = dialog.runDialog();
    dialog.dispose();
    return ok;
  }
}
