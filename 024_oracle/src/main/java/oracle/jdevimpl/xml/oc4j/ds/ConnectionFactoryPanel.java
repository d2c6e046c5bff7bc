/*
 * Edits the connection-factory settings of the data source selected in the data-sources editor.
 * onEntry copies the factory's class, user, password, login timeout and URL into five labeled
 * fields. onExit writes the field values back onto the same factory and then calls the superclass.
 * Both directions get the factory through getOrCreateConnectionFactory on the selected pool.
 */
package oracle.jdevimpl.xml.oc4j.ds;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.oc4j.ds.ConnectionFactory;
import oracle.jdeveloper.xml.oc4j.ds.ConnectionPool;
import oracle.jdeveloper.xml.oc4j.jazn.JaznDataUtil;
import oracle.jdevimpl.xml.TwoColumnPanel;
import oracle.jdevimpl.xml.WholeNumberTextField;

public class ConnectionFactoryPanel extends TwoColumnPanel
{
  private final JTextField _tfFactoryClass;
  private final JTextField _tfUser;
  private final JPasswordField _tfPassword;
  private final WholeNumberTextField _tfLoginTimeout;
  private final JTextField _tfUrl;

  public ConnectionFactoryPanel()
  {
    _tfFactoryClass = addLabeledTextField(DsArb.getString(DsArb.CONN_FACTORY_PANEL_FACTORY_CLASS_FIELD));
    _tfUser = addLabeledTextField(DsArb.getString(DsArb.CONN_FACTORY_PANEL_USER_FIELD));
    _tfPassword = addLabeledPasswordField(DsArb.getString(DsArb.CONN_FACTORY_PANEL_PASSWORD_FIELD));
    _tfLoginTimeout = addLabeledWholeNumberTextField(DsArb.getString(DsArb.CONN_FACTORY_PANEL_LOGIN_TIMEOUT_FIELD));
    _tfUrl = addLabeledTextField(DsArb.getString(DsArb.CONN_FACTORY_PANEL_URL_FIELD));

    addFill();
    setHelpID("f1_oes_ds_connfac_html");
  }

  public void onEntry(TraversableContext tc)
  {
    // The cast throws ClassCastException if the selected data source is not a ConnectionPool.
    ConnectionPool pool = (ConnectionPool) DataSourcesEditor.getDataSource(tc);
    ConnectionFactory cf = pool.getOrCreateConnectionFactory();
    _tfFactoryClass.setText(cf.getFactoryClass());
    _tfUser.setText(cf.getUser());
    _tfPassword.setText(cf.getPassword());
    // The login timeout uses a whole-number field, so it is set with setNumber and read back with
    // getInteger rather than as text.
    _tfLoginTimeout.setNumber(cf.getLoginTimeout());
    _tfUrl.setText(cf.getUrl());

    super.onEntry(tc);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    ConnectionPool pool = (ConnectionPool) DataSourcesEditor.getDataSource(tc);
    ConnectionFactory cf = pool.getOrCreateConnectionFactory();
    cf.setFactoryClass(getText(_tfFactoryClass));
    cf.setUser(getText(_tfUser));
    // The typed password goes through JaznDataUtil.GetIndirectPassword before it is stored.
    // onEntry shows the stored value unchanged.
    cf.setPassword(JaznDataUtil.GetIndirectPassword(getText(_tfPassword)));
    cf.setLoginTimeout(_tfLoginTimeout.getInteger());
    cf.setUrl(getText(_tfUrl));

    super.onExit(tc);
  }
}
