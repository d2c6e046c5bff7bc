/*
 * Second page of a connection pool: statement caching, the property check interval, the
 * time-to-live and used-connection wait timeouts, and how connections are validated. onEntry and
 * onExit each fetch the pool from the traversal context and copy its attributes into the fields
 * and back, with the number fields passing Integers straight through. The validate-connection flag
 * goes through flag, so an attribute absent from the file stays absent when the box is left
 * unchecked.
 */
package oracle.jdevimpl.xml.oc4j.ds;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.oc4j.ds.ConnectionPool;
import oracle.jdevimpl.xml.TwoColumnPanel;
import oracle.jdevimpl.xml.WholeNumberTextField;

/**
 * The second page of a connection pool: statement caching, timeouts and how connections are
 * validated.
 */
public class ConnectionPoolBPanel extends TwoColumnPanel
{
  private final WholeNumberTextField _tfNumCachedStatements;
  private final WholeNumberTextField _tfPropertyCheckInterval;
  private final WholeNumberTextField _tfTimeToLiveTimeout;
  private final WholeNumberTextField _tfUsedConnWaitTimeout;
  private final JCheckBox _cbValidateConnection;
  private final JTextField _tfValidateStatement;

  public ConnectionPoolBPanel()
  {
    _tfNumCachedStatements = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.CONN_POOL_B_PANEL_NUM_CACHED_STMTS_FIELD));
    _tfPropertyCheckInterval = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.CONN_POOL_B_PANEL_PROP_CHECK_INTERVAL_FIELD));
    _tfTimeToLiveTimeout = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.CONN_POOL_B_PANEL_TTL_TIMEOUT_FIELD));
    _tfUsedConnWaitTimeout = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.CONN_POOL_B_PANEL_USED_CONN_WAIT_TIMEOUT_FIELD));
    _cbValidateConnection = addCheckBox(DsArb.getString(DsArb.CONN_POOL_B_PANEL_VAL_CONN_LABEL));
    _tfValidateStatement = addLabeledTextField(
      DsArb.getString(DsArb.CONN_POOL_B_PANEL_VAL_CONN_STMT_FIELD));

    addFill();
    // The same help topic as ConnectionPoolAPanel, the first pool page.
    setHelpID("f1_eos_ds_connpool_html");
  }

  public void onEntry(TraversableContext tc)
  {
    ConnectionPool source = (ConnectionPool) DataSourcesEditor.getDataSource(tc);
    _tfNumCachedStatements.setNumber(source.getNumCachedStatements());
    _tfPropertyCheckInterval.setNumber(source.getPropertyCheckInterval());
    _tfTimeToLiveTimeout.setNumber(source.getTimeToLiveTimeout());
    _tfUsedConnWaitTimeout.setNumber(source.getUsedConnectionWaitTimeout());
    // Only the exact string "true" checks the box; an absent attribute or other text leaves it
    // unchecked.
    _cbValidateConnection.setSelected("true".equals(source.getValidateConnection()));
    _tfValidateStatement.setText(source.getValidateConnectionStatement());
  }

  public void onExit(TraversableContext tc)
  {
    ConnectionPool source = (ConnectionPool) DataSourcesEditor.getDataSource(tc);
    source.setNumCachedStatements(_tfNumCachedStatements.getInteger());
    source.setPropertyCheckInterval(_tfPropertyCheckInterval.getInteger());
    source.setTimeToLiveTimeout(_tfTimeToLiveTimeout.getInteger());
    source.setUsedConnectionWaitTimeout(_tfUsedConnWaitTimeout.getInteger());
    // Unchecked writes "false" only when the file already had the attribute; otherwise null keeps
    // it out.
    source.setValidateConnection(
      flag(_cbValidateConnection.isSelected(), source.getValidateConnection()));
    source.setValidateConnectionStatement(getText(_tfValidateStatement));
  }

  /** "true" when checked; unchecked, "false" where the file said so, else left out. */
  private static String flag(boolean checked, String old)
  {
    // Worked cases: checked gives "true"; unchecked with old "true" gives "false"; unchecked with
    // old null gives null. ConnectionPoolAPanel holds an identical copy, so a change to one should
    // be made to both.
    return checked ? "true" : old != null ? "false" : null;
  }
}
