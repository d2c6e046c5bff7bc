/*
 * Describes a message-driven bean's page to BeanPropertiesPanel as three arrays matched by index:
 * five labels, the five property names they edit, and a fixed choice list or null. Transaction
 * type offers only Container and Bean. Acknowledge mode's list starts with a null entry before its
 * two modes.
 */
package oracle.jdevimpl.deploy.ejb.dd;

import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.deploy.res.J2eeArb;

/** A message-driven bean's page: its names and class, messaging and transaction type, acknowledge mode. */
public class MessageDrivenPanel extends BeanPropertiesPanel
{
  public MessageDrivenPanel()
  {
    super("f1_ejbddmessagedriven_html",
          new String[] { J2eeArb.getString(J2eeArb.EJB_DISPLAY_NAME_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_EJB_CLASS_LABEL),
                         EjbArb.getString(EjbArb.MD_PANEL_MESSAGING_TYPE),
                         EjbArb.getString(EjbArb.MD_PANEL_TRANSACTION_TYPE_LABEL),
                         EjbArb.getString(EjbArb.MD_PANEL_ACKNOWLEDGE_MODE_LABEL) },
          new String[] { "DisplayName", "EjbClass", "MessagingType", "TransactionType",
                         "AcknowledgeMode" },
          new String[][] { null, null, null, { "Container", "Bean" },
                           { null, "Auto-acknowledge", "Dups-ok-acknowledge" } });
  }
}
