/*
 * Connection tab for a single data source, with fields for name, class name, connection driver,
 * URL, user name, password, schema and description. onEntry loads them from the selected
 * DataSource and onExit writes them back. Class name and driver are editable combo boxes listing
 * choices from the default DataSourcePrefs, so the user can pick a suggestion or type any other
 * value.
 */
package oracle.jdevimpl.xml.oc4j.ds;

import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.oc4j.ds.DataSource;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcePrefs;
import oracle.jdeveloper.xml.oc4j.jazn.JaznDataUtil;
import oracle.jdevimpl.xml.TwoColumnPanel;

public class ConnectionPanel extends TwoColumnPanel
{
  private final JTextField _tfName;
  private final JComboBox _cbClassName;
  private final JComboBox _cbConnectionDriver;
  private final JTextField _tfUrl;
  private final JTextField _tfUsername;
  private final JPasswordField _tfPassword;
  private final JTextField _tfSchema;
  private final JTextArea _taDescription;

  public ConnectionPanel()
  {
    // The preferences are read once, at construction, so the combo box choices do not change while
    // the panel exists.
    DataSourcePrefs prefs = DataSourcePrefs.newDefaultInstance();

    _tfName = addLabeledTextField(DsArb.getString(DsArb.CONNECTION_PANEL_NAME_FIELD));
    _cbClassName = new JComboBox(prefs.getClassNames());
    _cbClassName.setEditable(true);
    addLabeledComponent(DsArb.getString(DsArb.CONNECTION_PANEL_CLASS_NAME_FIELD), _cbClassName);
    _cbConnectionDriver = new JComboBox(prefs.getConnectionDrivers());
    _cbConnectionDriver.setEditable(true);
    addLabeledComponent(DsArb.getString(DsArb.CONNECTION_PANEL_CONNECTION_DRIVER_FIELD),
                        _cbConnectionDriver);
    _tfUrl = addLabeledTextField(DsArb.getString(DsArb.CONNECTION_PANEL_URL_FIELD));
    _tfUsername = addLabeledTextField(DsArb.getString(DsArb.CONNECTION_PANEL_USERNAME_FIELD));
    _tfPassword = addLabeledPasswordField(DsArb.getString(DsArb.CONNECTION_PANEL_PASSWORD_FIELD));
    _tfSchema = addLabeledTextField(DsArb.getString(DsArb.CONNECTION_PANEL_SCHEMA_FIELD));
    _taDescription = addLabeledTextArea(DsArb.getString(DsArb.CONNECTION_PANEL_DESCRIPTION_FIELD));

    addFill();
  }

  public void onEntry(TraversableContext tc)
  {
    // The name field stays tied to the tree node only while the panel is shown; onExit unties it
    // before anything else.
    tieTextComponentToTreeNode(_tfName, tc);

    DataSource source = (DataSource) DataSourcesEditor.getDataSource(tc);
    _tfName.setText(source.getName());
    // Setting the editor's item rather than the selection lets a value that is not in the list
    // still appear in the box.
    _cbClassName.getEditor().setItem(source.getClassName());
    _cbConnectionDriver.getEditor().setItem(source.getConnectionDriver());
    _tfUrl.setText(source.getUrl());
    _tfUsername.setText(source.getUsername());
    _tfPassword.setText(source.getPassword());
    _tfSchema.setText(source.getSchema());
    _taDescription.setText(source.getDescription());
  }

  public void onExit(TraversableContext tc)
  {
    untieTextComponentFromTreeNode(_tfName);

    DataSource source = (DataSource) DataSourcesEditor.getDataSource(tc);
    source.setName(getText(_tfName));
    // Values are read from the combo editors, so typed text is kept even when it matches no listed
    // choice.
    source.setClassName((String) _cbClassName.getEditor().getItem());
    source.setConnectionDriver((String) _cbConnectionDriver.getEditor().getItem());
    source.setUrl(getText(_tfUrl));
    source.setUsername(getText(_tfUsername));
    // As in the connection-factory panel, the typed password goes through GetIndirectPassword
    // before it is stored.
    source.setPassword(JaznDataUtil.GetIndirectPassword(getText(_tfPassword)));
    source.setSchema(getText(_tfSchema));
    source.setDescription(getText(_taDescription));
  }
}
