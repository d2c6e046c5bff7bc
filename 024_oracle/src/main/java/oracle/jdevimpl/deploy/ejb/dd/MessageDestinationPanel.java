/*
 * Lists the message destinations found through J2EEEditor and edits each one's name. The master
 * page loads the list on entry, labels each item by its destination name and builds a Details page
 * in two modes: true for the create dialog, false for the page shown beside an existing entry.
 * Details fills its one field on entry. On exit it trims the text, rejects an empty name and only
 * then writes the name back.
 */
package oracle.jdevimpl.deploy.ejb.dd;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.j2ee.MessageDestination;
import oracle.jdevimpl.deploy.res.J2eeArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;
import oracle.jdevimpl.xml.j2ee.J2EEEditor;

/**
 * The message destinations of ejb-jar.xml's assembly descriptor (EJB 2.1): the logical
 * destinations the beans' message destination references are linked to.
 */
public class MessageDestinationPanel extends MasterPanel
{
  public MessageDestinationPanel()
  {
    super(J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_PANEL_TITLE), "f1_ejbddmessagedestinations_html");
  }

  protected void onEntryImpl(TraversableContext tc)
  {
    // The list is fetched again on every entry, so the page shows the descriptor's current
    // destinations.
    setElementList(J2EEEditor.findMessageDestinations(tc));
    // Publishes this page's hint text in the context under the same hint key that
    // MethodPermissionPanel uses.
    tc.put("MDDPanel.CURRENT_TRAVERSABLE_HINT_TEXT",
           J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_PANEL_HINT));
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details(true);
  }

  protected Traversable newDetailPanel()
  {
    return new Details(false);
  }

  protected String getElementListItemKey()
  {
    return "j2ee-message-destination";
  }

  protected String getDisplayName(Object data)
  {
    return ((MessageDestination) data).getMessageDestinationName();
  }

  /** One message destination: its name. */
  private static class Details extends DetailPanel
  {
    private final JTextField tfName = addWatchedTextField(
      J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_PANEL_MESSAGE_DESTINATION_NAME_LABEL));

    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_ejbddmessagedestination_html");
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
      tfName.setText(((MessageDestination) data).getMessageDestinationName());
    }

    protected void onExitImpl(TraversableContext tc, Object data) throws TraversalException
    {
      ArrayList errors = new ArrayList();
      // Trimming first means a name of only spaces counts as empty, and a stored name loses its
      // outer spaces.
      String name = tfName.getText().trim();
      if (!ModelUtil.hasLength(name))
        errors.add(J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_PANEL_NO_MESSAGE_DESTINATION_NAME_ERROR));
      // Errors are collected before this call, and the name is written only after it returns.
      maybeThrowTraversalException(errors, J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_PANEL_VALIDATION_TITLE));
      ((MessageDestination) data).setMessageDestinationName(name);
    }

    protected String getDialogTitle()
    {
      return J2eeArb.getString(J2eeArb.CREATE_MESSAGE_DESTINATION_TITLE);
    }
  }
}
