/*
 * Assistant panel that shows a PaneConstraintsEditor's custom editor above an Apply button. Apply
 * writes the editor's current value into the selected node's "<Bconstraints>" property inside one
 * source transaction. getPropertyEditor hands the same editor to the base class, and
 * getValueForNull supplies default constraints.
 */
package oracle.jdevimpl.uieditor.assistant;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;

import javax.swing.JButton;

import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtPropertyEditor;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.layout.PaneConstraints;
import oracle.jdeveloper.uieditor.uicanvas.AssistantExplorer;

final class PaneExplorer extends AssistantExplorer
{
  private CmtPropertyEditor editor = new PaneConstraintsEditor();
  private JButton           applyButton = new JButton();

  PaneExplorer()
  {
    // Any exception from jbInit is dropped, which can leave the panel partly built.
    try
    {
      jbInit();
    }
    catch(Exception e) {}
  }

  private void jbInit() throws Exception
  {
    ResourceUtils.resButton(applyButton, Res.getString(42));
    applyButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        CmtModelNode      node = (CmtModelNode)context.getElement();
        CmtSubcomponent    sub = node.getSubcomponent();
        CmtPropertyState called = sub.getPropertyState("<Bconstraints>");
        PaneConstraints   value = (PaneConstraints)editor.getValue();
        CmtComponentSource comp = (CmtComponentSource)sub.getOuterComponent();
        try
        {
          comp.beginTrans();
          // A clone is stored, so the property and the editor do not share one constraints object.
          called.setValue(value.clone());
          // The commit is labelled with the property's display name; on any failure the
          // transaction is aborted instead.
          comp.commit(called.getProperty().getDisplayName());
        }
        catch(Exception ex)
        {
          if (comp != null)
            comp.abort();
        }
      }
    });

    mainPanel.setLayout(new GridBagLayout());
    // Row 0 has weight 1 in both directions, so the editor takes all extra space, while the button
    // in row 1 keeps its natural size.
    mainPanel.add(editor.getCustomEditor(),
      new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(5, 5, 0, 5), 0, 0));
    mainPanel.add(applyButton,
      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(5, 5, 5, 5), 0, 0));
  }

  protected Object getValueForNull() { return new PaneConstraints(); }
  protected PropertyEditor getPropertyEditor() { return editor; }
}
