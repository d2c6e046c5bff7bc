/*
 * Provides an editor panel for the card name of a component inside a card container: a text field
 * bound to a string property editor, plus an apply button. A listener copies every editor change
 * into the text field. The apply handler pushes the typed text back through the editor. It then
 * writes the resulting value into the selected node's "<Bconstraints>" property inside a
 * transaction on the node's outer component, and aborts that transaction if the write throws.
 */
package oracle.jdevimpl.uieditor.assistant;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

import javax.swing.JButton;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.uieditor.uicanvas.AssistantExplorer;
import oracle.jdevimpl.propertyeditor.StringEditor;

/**
 * Default value explorer for components inside Cards.
 */
final class CardExplorer
  extends AssistantExplorer
{
  /**
   * Converts between the typed text and the stored card name; the same instance is returned by
   * getPropertyEditor.
   */
  private PropertyEditor editor;
  private JTextField     textField;
  private JButton        applyButton;

  void initFields()
  {
    this.editor = new StringEditor();
    this.textField = new JTextField();
    this.applyButton = new JButton();
  }

  CardExplorer()
  {
    // The fields must exist before jbInit runs, because jbInit registers listeners on them and
    // lays them out.
    initFields();

    try
    {
      jbInit();
    }
    catch (Exception e)
    {
    }

  }

  private void jbInit()
    throws Exception
  {
    // keep the text field in sync with the editor
    PropertyChangeListener pcl = new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        // Runs on each editor property change, so any value set on the editor from elsewhere shows
        // up as text.
        textField.setText(editor.getAsText());
      }
    };

    editor.addPropertyChangeListener(pcl);

    ResourceUtils.resButton(this.applyButton,Res.getString(42));

    applyButton.addActionListener(new ActionListener()
      {
        /**
         * <p>invoked when the apply button is activated.</p>
         */
        public void actionPerformed(ActionEvent e)
        {
          // The text is parsed into the editor first, so the getValue call below returns what the
          // user typed rather than the previous value.
          editor.setAsText(textField.getText());
          CmtModelNode node = (CmtModelNode) context.getElement();
          CmtSubcomponent sub = node.getSubcomponent();


          CmtPropertyState addCall = sub.getPropertyState("<Bconstraints>");
          Object value = editor.getValue();

          CmtComponentSource comp = ((CmtComponentSource) sub.getOuterComponent());
          try
          {
            // beginTrans and commit bracket the single property write so it is recorded as one
            // change, labelled with the property's display name.
            comp.beginTrans();
            addCall.setValue(value);
            comp.commit(addCall.getProperty().getDisplayName());
          }
          catch (Exception ex)
          {
            if (comp != null)
            {
              comp.abort();
            }
          }

        }
      } );

    // The text field takes row 0 and stretches horizontally; the apply button sits unstretched in
    // row 1.
    mainPanel.setLayout(new GridBagLayout());
    mainPanel.add(textField, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                                                , new Insets(5, 5, 0, 5), 0, 0));
    mainPanel.add(applyButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.CENTER, GridBagConstraints.NONE
                                                , new Insets(5, 5, 5, 5), 0, 0));
  }

  protected Object getValueForNull()
  {
    // An absent card name is presented to the user as an empty string.
    return "";
  }

  protected PropertyEditor getPropertyEditor()
  {
    return this.editor;
  }
}
