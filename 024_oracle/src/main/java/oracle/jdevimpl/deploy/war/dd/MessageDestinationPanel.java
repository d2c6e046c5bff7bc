/*
 * Lists a 2.4 descriptor's message destinations in a one-column properties table of names. The
 * title, help ID, item key, dialog title and missing-value message go to the base class, and the
 * list comes from WebAppEditor.
 */
package oracle.jdevimpl.deploy.war.dd;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.j2ee.PropertiesPanel;

/** The message destinations of a 2.4 web.xml: their names. */
public class MessageDestinationPanel extends PropertiesPanel
{
  public MessageDestinationPanel()
  {
    super(WarArb.getString(WarArb.MESSAGE_DESTINATION_TITLE), "f1_ddwebmessagedestinations_html", "webapp-message-destination",
          WarArb.getString(WarArb.CREATE_MESSAGE_DESTINATION_TITLE),
          WarArb.getString(WarArb.MESSAGE_DESTINATION_NO_RESOURCE_REF_NAME_ERROR),
          new String[] { WarArb.getString(WarArb.MESSAGE_DESTINATION_NAME_LABEL) },
          new String[] { "MessageDestinationName" },
          null);
  }

  protected ElementList findElementList(TraversableContext tc)
  {
    // The list is looked up from the context on each call, not kept in a field.
    return WebAppEditor.getMessageDestinations(tc);
  }
}
