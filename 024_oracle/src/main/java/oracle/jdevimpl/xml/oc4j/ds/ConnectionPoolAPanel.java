/*
 * Shows and edits the first group of a connection pool's attributes as one page of the
 * data-sources editor. onEntry fetches the pool being edited from the traversal context and copies
 * each attribute into its field; onExit fetches it again and writes every field back, so the page
 * holds no copy of the model between the two. The inactivity and login timeouts are strings in the
 * model and pass through number and text, while the disable-pooling flag goes through flag so that
 * an attribute absent from the file stays absent.
 */
package oracle.jdevimpl.xml.oc4j.ds;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.oc4j.ds.ConnectionPool;
import oracle.jdevimpl.xml.TwoColumnPanel;
import oracle.jdevimpl.xml.WholeNumberTextField;

/**
 * The first page of a connection pool: its name, timeouts, connection limits and whether the
 * server pools its connections.
 */
public class ConnectionPoolAPanel extends TwoColumnPanel
{
  /**
   * The controls are created and laid out in the constructor in the order of the add calls; the
   * page reads and writes only through them.
   */
  private final JTextField _tfName;
  private final WholeNumberTextField _tfAbandonedTimeout;
  private final WholeNumberTextField _tfRetryInterval;
  private final JCheckBox _cbDisablePooling;
  private final WholeNumberTextField _tfInactivityTimeout;
  private final WholeNumberTextField _tfInitialLimit;
  private final WholeNumberTextField _tfLoginTimeout;
  private final WholeNumberTextField _tfMaxConnectAttempts;
  private final WholeNumberTextField _tfMaxConnections;
  private final WholeNumberTextField _tfMinConnections;

  public ConnectionPoolAPanel()
  {
    _tfName = addLabeledTextField(DsArb.getString(DsArb.CONN_POOL_A_PANEL_NAME_FIELD));
    _tfAbandonedTimeout = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.CONN_POOL_A_PANEL_ABANDONED_CONN_TIMEOUT_FIELD));
    _tfRetryInterval = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.CONN_POOL_A_PANEL_CONN_RETRY_INTERVAL_FIELD));
    _cbDisablePooling = addCheckBox(DsArb.getString(DsArb.CONN_POOL_A_PANEL_DIS_POOLING_LABEL));
    _tfInactivityTimeout = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.CONN_POOL_A_PANEL_INACTIVITY_TIMEOUT_FIELD));
    _tfInitialLimit = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.CONN_POOL_A_PANEL_INITIAL_LIMIT_FIELD));
    _tfLoginTimeout = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.CONN_POOL_A_PANEL_LOGIN_TIMEOUT_FIELD));
    _tfMaxConnectAttempts = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.CONN_POOL_A_PANEL_MAX_CONNECT_ATTEMPTS_FIELD));
    _tfMaxConnections = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.CONN_POOL_A_PANEL_MAX_CONNECTIONS_FIELD));
    _tfMinConnections = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.CONN_POOL_A_PANEL_MIN_CONNECTIONS_FIELD));

    addFill();
    // ConnectionPoolBPanel uses the same help topic, so both pool pages open the same help.
    setHelpID("f1_eos_ds_connpool_html");
  }

  public void onEntry(TraversableContext tc)
  {
    // The name field is tied to the tree node so the node follows edits.
    tieTextComponentToTreeNode(_tfName, tc);
    // The cast fails with a ClassCastException if the context's data source is not a
    // ConnectionPool.
    ConnectionPool source = (ConnectionPool) DataSourcesEditor.getDataSource(tc);
    _tfName.setText(source.getName());
    _tfAbandonedTimeout.setNumber(source.getAbandonedConnectionTimeout());
    _tfRetryInterval.setNumber(source.getConnectionRetryInterval());
    // Only the exact string "true" checks the box; an absent attribute or any other text leaves it
    // unchecked.
    _cbDisablePooling.setSelected("true".equals(source.getDisableServerConnectionPooling()));
    // The model holds this timeout as text; number turns it into an Integer, and a value that does
    // not parse shows as an empty field.
    _tfInactivityTimeout.setNumber(number(source.getInactivityTimeout()));
    _tfInitialLimit.setNumber(source.getInitialLimit());
    _tfLoginTimeout.setNumber(number(source.getLoginTimeout()));
    _tfMaxConnectAttempts.setNumber(source.getMaxConnectAttempts());
    _tfMaxConnections.setNumber(source.getMaxConnections());
    _tfMinConnections.setNumber(source.getMinConnections());
  }

  public void onExit(TraversableContext tc)
  {
    // Untied on every exit, pairing with the tie made in onEntry.
    untieTextComponentFromTreeNode(_tfName);
    ConnectionPool source = (ConnectionPool) DataSourcesEditor.getDataSource(tc);
    source.setName(getText(_tfName));
    source.setAbandonedConnectionTimeout(_tfAbandonedTimeout.getInteger());
    source.setConnectionRetryInterval(_tfRetryInterval.getInteger());
    // The old value decides what unchecked means: a file that had the attribute gets "false", a
    // file that lacked it keeps lacking it.
    source.setDisableServerConnectionPooling(
      flag(_cbDisablePooling.isSelected(), source.getDisableServerConnectionPooling()));
    source.setInactivityTimeout(text(_tfInactivityTimeout.getInteger()));
    source.setInitialLimit(_tfInitialLimit.getInteger());
    source.setLoginTimeout(text(_tfLoginTimeout.getInteger()));
    source.setMaxConnectAttempts(_tfMaxConnectAttempts.getInteger());
    source.setMaxConnections(_tfMaxConnections.getInteger());
    source.setMinConnections(_tfMinConnections.getInteger());
  }

  /** "true" when checked; unchecked, "false" where the file said so, else left out. */
  private static String flag(boolean checked, String old)
  {
    // Worked cases: checked gives "true" whatever old is; unchecked with old "true" or "false"
    // gives "false"; unchecked with old null gives null, leaving the attribute out.
    return checked ? "true" : old != null ? "false" : null;
  }

  /** The whole number an attribute holds; null when it holds none. */
  private static Integer number(String value)
  {
    try
    {
      // " 30 " is trimmed and gives 30; "abc" throws NumberFormatException and so gives null; null
      // gives null without parsing.
      return value != null ? Integer.valueOf(value.trim()) : null;
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  /**
   * The reverse of number: 30 becomes "30" and an empty field's null stays null, so the attribute
   * is left out rather than written empty.
   */
  private static String text(Integer number)
  {
    return number != null ? number.toString() : null;
  }
}
