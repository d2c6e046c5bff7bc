package oracle.jdevimpl.deploy.ejb.dd;

import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.j2ee.ejb.MessageDriven;
import oracle.jdevimpl.deploy.res.EjbArb;

/** A message-driven bean's destination: its type and the subscription durability (of a topic). */
public class MessageDrivenDestinationPanel extends BeanPropertiesPanel
{
  public MessageDrivenDestinationPanel()
  {
    super("f1_ejbddmessagedrivendestination_html",
          new String[] { EjbArb.getString(EjbArb.MD_PANEL_DESTINATION_TYPE_COMBO),
                         EjbArb.getString(EjbArb.MD_PANEL_SUBSCRIPTION_DURABILITY_COMBO) },
          new String[] { "DestinationType", "SubscriptionDurability" },
          new String[][] { { null, "javax.jms.Queue", "javax.jms.Topic" },
                           { null, "Durable", "NonDurable" } });
  }

  /** The destination element, made when a value is given. */
  protected Object getData(TraversableContext tc, boolean create)
  {
    Object ejb = EjbJarEditor.getEjb(tc);
    if (!(ejb instanceof MessageDriven))
      return null;
    MessageDriven md = (MessageDriven) ejb;
    return create ? md.getOrCreateMessageDrivenDestination() : md.getMessageDrivenDestination();
  }
}
