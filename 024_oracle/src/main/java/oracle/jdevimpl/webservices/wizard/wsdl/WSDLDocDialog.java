package oracle.jdevimpl.webservices.wizard.wsdl;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.xml.namespace.QName;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webservices.WebServicesArb;

/**
 * The Create WSDL Document dialog: the WSDL's name, the directory it is written to and its target
 * namespace, which follows the name ("urn:" and the name) until the user edits it. OK writes an
 * outline of the document (its definitions with the WSDL, SOAP, XML Schema and SOAP encoding
 * namespaces declared), adds it to the active project and opens it.
 */
public class WSDLDocDialog extends JPanel
{
  private final JTextField m_serviceNameField = new JTextField(20);
  private final JTextField m_directoryField = new JTextField(30);
  private final JTextField m_tnsField = new JTextField(30);
  private boolean m_targetNamespaceChanged;

  WSDLDocDialog(File directory)
  {
    super(new GridBagLayout());
    m_directoryField.setText(directory == null ? "" : directory.getPath());
    JButton choose = new JButton(WebServicesArb.getString(WebServicesArb.CHOOSE_DIRECTORY));
    choose.addActionListener(e -> chooseDirectory());
    addRow(0, 481, m_serviceNameField, null);
    addRow(1, 482, m_directoryField, choose);
    addRow(2, 614, m_tnsField, null);
    m_tnsField.getDocument().addDocumentListener(new WSDLDocDialog$1(this));
    m_serviceNameField.getDocument().addDocumentListener(new WSDLDocDialog$2(this));
  }

  private void addRow(int row, int labelKey, JTextField field, JButton button)
  {
    JLabel label = new JLabel(WebServicesArb.getString(labelKey).replace("&", ""));
    label.setLabelFor(field);
    Insets insets = new Insets(2, 2, 2, 2);
    add(label, new GridBagConstraints(0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
                                      GridBagConstraints.NONE, insets, 0, 0));
    add(field, new GridBagConstraints(1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
                                      GridBagConstraints.HORIZONTAL, insets, 0, 0));
    if (button != null)
      add(button, new GridBagConstraints(2, row, 1, 1, 0, 0, GridBagConstraints.WEST,
                                         GridBagConstraints.NONE, insets, 0, 0));
  }

  private void chooseDirectory()
  {
    JFileChooser chooser = new JFileChooser(m_directoryField.getText());
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
      m_directoryField.setText(chooser.getSelectedFile().getPath());
  }

  /**
   * Shows the dialog for the active project (its directory is the one offered) and, on OK, writes
   * the outline, adds it to the project and opens it.
   */
  public static void showDialog()
  {
    final Project project = Ide.getActiveProject();
    File directory = null;
    if (project != null && project.getURL() != null)
      directory = new File(URLFileSystem.getPlatformPathName(URLFileSystem.getParent(project.getURL())));
    final WSDLDocDialog panel = new WSDLDocDialog(directory);
    JEWTDialog dialog = JEWTDialog.createDialog(Ide.getMainWindow(), WebServicesArb.getString(WebServicesArb.NEW_WSDL_DOCUMENT),
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    // a lambda, not an anonymous class: the names WSDLDocDialog$1 and $2 are the listeners' own
    dialog.addVetoableChangeListener(evt -> panel.checkClosing(evt));
    dialog.setContent(panel);
    dialog.setInitialFocus(panel.m_serviceNameField);
    if (!dialog.runDialog())
      return;
    try
    {
      URL url = panel.createDocument();
      Node node = NodeFactory.findOrCreate(url);
      if (project != null)
        project.add(node, true);
      EditorManager.getEditorManager().openDefaultEditorInFrame(url);
    }
    catch (Exception e)
    {
      MessageDialog.error(panel, e.getMessage(), WebServicesArb.getString(WebServicesArb.NEW_WSDL_DOCUMENT), null);
    }
  }

  /**
   * Refuses to close with OK while the input can't be written, or when the file exists and the
   * user does not want it overwritten.
   */
  void checkClosing(PropertyChangeEvent evt) throws PropertyVetoException
  {
    if (!JEWTDialog.isDialogClosingEvent(evt))
      return;
    int[] error = checkInput();
    if (error != null)
    {
      MessageDialog.error(this, WebServicesArb.getString(error[1]), WebServicesArb.getString(error[0]), null);
      throw new PropertyVetoException(WebServicesArb.getString(error[1]), evt);
    }
    if (getWSDLFile().exists()
        && !MessageDialog.confirm(this, WebServicesArb.getString(WebServicesArb.WSDL_ALREADY_EXISTS), WebServicesArb.getString(WebServicesArb.WSDL_ALREADY_EXISTS_SHORT), null))
      throw new PropertyVetoException(WebServicesArb.getString(WebServicesArb.WSDL_ALREADY_EXISTS), evt);
  }

  /**
   * The title and message keys of what is wrong with the input, or null when it can be written:
   * a name, a directory and a target namespace that is a URI are needed.
   */
  int[] checkInput()
  {
    if (m_serviceNameField.getText().trim().length() == 0)
      return new int[] { 217, 484 };
    if (m_directoryField.getText().trim().length() == 0)
      return new int[] { 217, 485 };
    String tns = m_tnsField.getText().trim();
    if (tns.length() == 0)
      return new int[] { 486, 487 };
    try
    {
      if (new URI(tns).getScheme() == null)
        return new int[] { 488, 489 };
    }
    catch (URISyntaxException e)
    {
      return new int[] { 488, 489 };
    }
    return null;
  }

  /**
   * The file the document is written to: the name in the directory, with ".wsdl" added when the
   * name does not end with it.
   */
  File getWSDLFile()
  {
    String name = m_serviceNameField.getText().trim();
    if (!name.endsWith(".wsdl"))
      name = name + ".wsdl";
    return new File(m_directoryField.getText().trim(), name);
  }

  /**
   * Writes the outline of the document and gives its URL.
   */
  URL createDocument() throws IOException, WSDLException
  {
    String name = m_serviceNameField.getText().trim();
    if (name.endsWith(".wsdl"))
      name = name.substring(0, name.length() - ".wsdl".length());
    String tns = m_tnsField.getText().trim();
    WSDLFactory factory = WSDLFactory.newInstance();
    Definition def = factory.newDefinition();
    def.setQName(new QName(tns, name));
    def.setTargetNamespace(tns);
    def.addNamespace(null, "http://schemas.xmlsoap.org/wsdl/");
    def.addNamespace("tns", tns);
    def.addNamespace("soap", "http://schemas.xmlsoap.org/wsdl/soap/");
    def.addNamespace("xsd", "http://www.w3.org/2001/XMLSchema");
    def.addNamespace("soapenc", "http://schemas.xmlsoap.org/soap/encoding/");
    File file = getWSDLFile();
    file.getParentFile().mkdirs();
    try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8"))
    {
      factory.newWSDLWriter().writeWSDL(def, out);
    }
    return URLFactory.newFileURL(file);
  }

  static void setTargetNamespaceChanged(WSDLDocDialog dialog, boolean changed)
  {
    dialog.m_targetNamespaceChanged = changed;
  }

  static boolean isTargetNamespaceChanged(WSDLDocDialog dialog)
  {
    return dialog.m_targetNamespaceChanged;
  }

  static JTextField getServiceNameField(WSDLDocDialog dialog)
  {
    return dialog.m_serviceNameField;
  }

  static JTextField getTnsField(WSDLDocDialog dialog)
  {
    return dialog.m_tnsField;
  }
}
