/*
 * Edits the message destination references of a J2EE descriptor as a master list with a detail
 * form. On entry the master takes the ElementList that J2EEEditor keeps in the traversal context.
 * The nested Details form loads one MessageDestinationRef on entry, and on exit it validates the
 * fields and writes them back. One Details class serves both the create dialog and the embedded
 * detail view, chosen by a constructor flag. Type and usage are editable combo boxes whose text
 * action listeners copy into fields, and validation and saving read those fields.
 */
package oracle.jdevimpl.xml.j2ee;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.xml.j2ee.MessageDestinationRef;
import oracle.jdevimpl.deploy.res.J2eeArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class MessageDestinationRefPanel extends MasterPanel {

  public MessageDestinationRefPanel() {
    super(J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_REF_PANEL_TITLE),
          helpTopicId);
  }

  /**
   * tc is passed where J2EEEditor expects a Namespace, so this shows the same list that other
   * panels read and write through that context.
   */
  protected void onEntryImpl(TraversableContext tc) {
    setElementList(J2EEEditor.findMessageDestinationRefs(tc));
  }

  /**
   * true builds the form for the create dialog, while newDetailPanel passes false for the embedded
   * view.
   */
  protected DetailPanel newCreatePanel() {
    return new Details(true);
  }

  protected Traversable newDetailPanel() {
    return new Details(false);
  }

  protected String getElementListItemKey() {
    return J2EEEditor.MESSAGE_DESTINATION_REF_KEY;
  }

  /**
   * Every list item must be a MessageDestinationRef, or the cast throws ClassCastException.
   */
  protected String getDisplayName(Object item) {
    return ((MessageDestinationRef)item).getMessageDestinationRefName();
  }

  private static class Details extends DetailPanel {

    /**
     * Field initializers run after the DetailPanel constructor and before the body below, so the
     * name row comes above the type and usage rows.
     */
    private final JTextField tfName = addWatchedTextField(J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_REF_PANEL_NAME_LABEL));
    private final JComboBox cmType = new JComboBox();
    private final DefaultComboBoxModel cmTypeModel;
    private String typeText;
    private final JComboBox cmUsage;
    private final DefaultComboBoxModel cmUsageModel;
    private String usageText;
    private final JTextField tfLink;
    private final JTextArea taDescription;

    Details(boolean isForDialog) {
      super(isForDialog, helpTopicId);

      cmType.setEditable(true);
      JLabel lbType = new JLabel();
      ResourceUtils.resLabel(lbType, cmType, J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_REF_PANEL_TYPE_LABEL));
      addRowImpl(lbType, cmType);
      cmTypeModel = new DefaultComboBoxModel();
      cmTypeModel.addElement("javax.jms.Queue");
      cmTypeModel.addElement("javax.jms.Topic");
      cmType.setModel(cmTypeModel);
      cmType.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Copies the chosen or typed type into typeText; setSelectedItem in onEntryImpl also
          // fires this listener, which is how typeText picks up the stored value.
          typeText = (String)cmType.getSelectedItem();
        }
      });

      cmUsage = new JComboBox();
      cmUsage.setEditable(true);
      JLabel label = new JLabel();
      ResourceUtils.resLabel(label, cmUsage, J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_REF_PANEL_USAGE_LABEL));
      addRowImpl(label, cmUsage);
      cmUsageModel = new DefaultComboBoxModel();
      cmUsageModel.addElement("Produces");
      cmUsageModel.addElement("Consumes");
      cmUsageModel.addElement("ConsumesProduces");
      cmUsage.setModel(cmUsageModel);
      cmUsage.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Does the same for usageText; the three listed values are only suggestions, since the
          // box is editable and typed text is accepted too.
          usageText = (String)cmUsage.getSelectedItem();
        }
      });

      tfLink = addLabeledTextField(J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_REF_PANEL_LINK_LABEL));
      taDescription = addLabeledTextArea(J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_REF_PANEL_DESCRIPTION_LABEL));
    }

    protected void onEntryImpl(TraversableContext tc, Object data) {
      MessageDestinationRef ref = (MessageDestinationRef)data;
      tfName.setText(ref.getMessageDestinationRefName());
      cmType.setSelectedItem(ref.getMessageDestinationType());
      cmUsage.setSelectedItem(ref.getMessageDestinationUsage());
      tfLink.setText(ref.getMessageDestinationLink());
      taDescription.setText(ref.getDescription());
    }

    protected void onExitImpl(TraversableContext tc,
                              Object data) throws TraversalException {
      MessageDestinationRef ref = (MessageDestinationRef)data;

      ArrayList errorMessages = new ArrayList();
      String nameText = tfName.getText();
      // Each missing value adds its own message so that one error can list all of them; the link
      // and description are optional.
      if (!ModelUtil.hasLength(nameText)) {
        errorMessages.add(J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_REF_PANEL_NO_NAME_ERROR));
      }
      if (!ModelUtil.hasLength(typeText)) {
        errorMessages.add(J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_REF_PANEL_NO_TYPE_ERROR));
      }
      if (!ModelUtil.hasLength(usageText)) {
        errorMessages.add(J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_REF_PANEL_NO_USAGE_ERROR));
      }
      String linkText = tfLink.getText();
      // The setters below run only if this call returns, so a rejected exit leaves the reference
      // unchanged.
      maybeThrowTraversalException(errorMessages,
                                   J2eeArb.getString(J2eeArb.MESSAGE_DESTINATION_REF_PANEL_VALIDATION_TITLE));

      ref.setMessageDestinationRefName(nameText);
      ref.setMessageDestinationType(typeText);
      ref.setMessageDestinationUsage(usageText);
      ref.setMessageDestinationLink(linkText);
      ref.setDescription(taDescription.getText());
    }

    protected String getDialogTitle() {
      return J2eeArb.getString(J2eeArb.CREATE_MESSAGE_DESTINATION_REF);
    }
  }

  /**
   * Shared by the master panel and both kinds of Details form.
   */
  private static final String helpTopicId = "f1_depmsgdestrefs_html";
}
