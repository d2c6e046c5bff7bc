/*
 * Edits six numeric tuning settings of a data source in whole-number fields. onEntry loads each
 * field from the data source and onExit writes each one back. Five of the settings pass through as
 * Integer unchanged. The inactivity timeout is read and written as text, so the number and text
 * helpers convert it in each direction.
 */
package oracle.jdevimpl.xml.oc4j.ds;


import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.oc4j.ds.DataSource;
import oracle.jdevimpl.xml.TwoColumnPanel;
import oracle.jdevimpl.xml.WholeNumberTextField;

/**
 * The tuning page of a data source: timeouts, connection limits and connection attempts.
 */
public class TuningPanel extends TwoColumnPanel
{
  private final WholeNumberTextField _tfWaitTimeout;
  private final WholeNumberTextField _tfInactivityTimeout;
  private final WholeNumberTextField _tfMinConnections;
  private final WholeNumberTextField _tfMaxConnections;
  private final WholeNumberTextField _tfMaxConnectAttempts;
  private final WholeNumberTextField _tfConnectionRetryInterval;

  public TuningPanel()
  {
    _tfWaitTimeout = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.TUNING_PANEL_WAIT_TIMEOUT_FIELD));
    _tfInactivityTimeout = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.TUNING_PANEL_INACTIVITY_TIMEOUT_FIELD));
    _tfMinConnections = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.TUNING_PANEL_MIN_CONNECTIONS_FIELD));
    _tfMaxConnections = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.TUNING_PANEL_MAX_CONNECTIONS_FIELD));
    _tfMaxConnectAttempts = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.TUNING_PANEL_MAX_CONNECT_ATTEMPTS_FIELD));
    _tfConnectionRetryInterval = addLabeledWholeNumberTextField(
      DsArb.getString(DsArb.TUNING_PANEL_CONNECTION_RETRY_INTERVAL_FIELD));

    addFill();
    setHelpID("f1_eos_ds_tuning_html");
  }

  public void onEntry(TraversableContext tc)
  {
    DataSource source = (DataSource) DataSourcesEditor.getDataSource(tc);
    _tfWaitTimeout.setNumber(source.getWaitTimeout());
    // The inactivity timeout comes as a string, so it goes through number(); text that is not a
    // whole number, such as "abc", is passed on as null instead of throwing.
    _tfInactivityTimeout.setNumber(number(source.getInactivityTimeout()));
    _tfMinConnections.setNumber(source.getMinConnections());
    _tfMaxConnections.setNumber(source.getMaxConnections());
    _tfMaxConnectAttempts.setNumber(source.getMaxConnectAttempts());
    _tfConnectionRetryInterval.setNumber(source.getConnectionRetryInterval());
  }

  public void onExit(TraversableContext tc)
  {
    DataSource source = (DataSource) DataSourcesEditor.getDataSource(tc);
    source.setWaitTimeout(_tfWaitTimeout.getInteger());
    // The reverse conversion: a field holding 30 stores "30", and a null from the field stores
    // null.
    source.setInactivityTimeout(text(_tfInactivityTimeout.getInteger()));
    source.setMinConnections(_tfMinConnections.getInteger());
    source.setMaxConnections(_tfMaxConnections.getInteger());
    source.setMaxConnectAttempts(_tfMaxConnectAttempts.getInteger());
    source.setConnectionRetryInterval(_tfConnectionRetryInterval.getInteger());
  }

  /** The whole number an attribute holds; null when it holds none. */
  private static Integer number(String value)
  {
    try
    {
      // Surrounding spaces are trimmed first, so " 15 " gives 15; a null attribute gives null
      // without any parsing.
      return value != null ? Integer.valueOf(value.trim()) : null;
    }
    catch (NumberFormatException e)
    {
      // Text that does not parse, e.g. "15s" or a value beyond the int range, is treated as no
      // number rather than stopping the page.
      return null;
    }
  }

  private static String text(Integer number)
  {
    // Inverse of number(): null stays null, so an empty field passes null on instead of an empty
    // string.
    return number != null ? number.toString() : null;
  }
}
