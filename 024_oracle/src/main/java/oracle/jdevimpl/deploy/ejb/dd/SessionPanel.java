/*
 * Describes the session bean page as data for BeanPropertiesPanel: eight labels, the eight bean
 * properties they bind to by index, and allowed values for the two choice properties.
 */
package oracle.jdevimpl.deploy.ejb.dd;

import oracle.jdevimpl.deploy.res.J2eeArb;

/** A session bean's page: its names, classes and interfaces, session type and transaction type. */
public class SessionPanel extends BeanPropertiesPanel
{
  public SessionPanel()
  {
    // The last two labels are literal strings. SessionType and TransactionType have no null entry,
    // offering only Stateless/Stateful and Container/Bean.
    super("f1_ejbddsession_html",
          new String[] { J2eeArb.getString(J2eeArb.EJB_DISPLAY_NAME_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_EJB_CLASS_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_HOME_INTERFACE_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_REMOTE_INTERFACE_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_LOCAL_HOME_INTERFACE_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_LOCAL_INTERFACE_LABEL),
                         "Session Type:", "Transaction Type:" },
          new String[] { "DisplayName", "EjbClass", "Home", "Remote", "LocalHome", "Local",
                         "SessionType", "TransactionType" },
          new String[][] { null, null, null, null, null, null,
                           { "Stateless", "Stateful" }, { "Container", "Bean" } });
  }
}
