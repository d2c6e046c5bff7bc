/*
 * Shows the GridBagConstraints custom editor with an apply button for the selected component.
 * Applying first reads the editor's value, then rejects negative grid positions and cells whose
 * far edge reaches MAXGRIDSIZE. It then stores a copy into the node's "<Bconstraints>" property
 * inside a transaction on the outer component. Any failure shows an error dialog, sets the current
 * context again and aborts the transaction if one was begun.
 */
package oracle.jdevimpl.uieditor.assistant;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import oracle.ide.resource.IdeArb;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.uieditor.uicanvas.AssistantExplorer;
import oracle.jdevimpl.uieditor.UIEditorArb;

final class GridBagExplorer
  extends AssistantExplorer
{
  /**
   * Exclusive bound on a cell's far edge: gridx 510 with gridwidth 1 ends at 511 and passes, while
   * gridwidth 2 reaches 512 and is rejected; the same rule applies to gridy and gridheight.
   */
  private static final int MAXGRIDSIZE = 512;
  
  private PropertyEditor editor;
  private JButton        applyButton;

  void initFields()
  {
    this.editor = new GridBagConstraintsEditor();
    this.applyButton = new JButton();
  }

  GridBagExplorer()
  {
    // The editor must exist before jbInit, which embeds its custom editor component in the panel.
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
    ResourceUtils.resButton(this.applyButton,Res.getString(42));

    applyButton.addActionListener(new ActionListener()
      {
        /**
         * <p>invoked when the apply button is activated.</p>
         */
        public void actionPerformed(ActionEvent e)
        {
          CmtModelNode node = (CmtModelNode) context.getElement();
          CmtSubcomponent sub = node.getSubcomponent();

          CmtPropertyState   addCall = sub.getPropertyState("<Bconstraints>");
          CmtComponentSource comp = null;

          try
          {
            // Reading the value here also takes in any unsaved edits from the custom editor.
            GridBagConstraints value = ((GridBagConstraints) editor.getValue());
            // reject cells outside the supported grid
            if(value.gridx<0 || value.gridx+value.gridwidth>=MAXGRIDSIZE
                            || value.gridy<0 || value.gridy+value.gridheight>=MAXGRIDSIZE)
            {
              throw new IllegalArgumentException(UIEditorArb.getString(UIEditorArb.BAD_GRID_SIZE));
            }
            // comp is assigned only after validation, so a rejected grid leaves comp null and
            // there is no transaction to abort.
            comp = ((CmtComponentSource) sub.getOuterComponent());
            comp.beginTrans();
            // A clone is stored so the node's property does not share the editor's instance.
            addCall.setValue(value.clone());
            comp.commit(addCall.getProperty().getDisplayName());
          }
          catch (Exception ex)
          {
            // error Message, can be null, which is allowed

            javax.swing.JOptionPane.showMessageDialog(getGUI(),
              ex.getLocalizedMessage(),
              IdeArb.getString(235),
              javax.swing.JOptionPane.ERROR_MESSAGE);
            // After the error dialog the current context is set on the explorer again before any
            // transaction is aborted.
            setContext(getContext());
            if (comp != null)
            {
              comp.abort();
            }
          }

        }
      } );

    mainPanel.setLayout(new GridBagLayout());
    // The custom editor fills row 0 in both directions with full weight; the apply button sits
    // below it without stretching.
    mainPanel.add(this.editor.getCustomEditor(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                                , GridBagConstraints.CENTER, GridBagConstraints.BOTH
                                                , new Insets(5, 5, 0, 5), 0, 0));
    mainPanel.add(applyButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                , GridBagConstraints.CENTER, GridBagConstraints.NONE
                                                , new Insets(5, 5, 5, 5), 0, 0));
  }

  protected Object getValueForNull()
  {
    // A missing constraint is presented as a default GridBagConstraints.
    return new GridBagConstraints();
  }

  protected PropertyEditor getPropertyEditor()
  {
    return this.editor;
  }
}
