// Stand-in for the database tools' last page of the view wizard (its package holds no file of the code base); it stays in the 024 tree because it extends the project's SchemaObjectFinishPanel, which the stubs module cannot see.
package oracle.jdeveloper.cm.dt.ui.view;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.cm.dt.wizard.SchemaObjectFinishPanel;

/**
 * The last page of the view wizard: what Finish creates, and whether the view is opened in its
 * edit dialog afterwards ("EditTheViewNow").
 */
public class FinishPanel extends SchemaObjectFinishPanel
{
  private final JCheckBox _editNow = new JCheckBox("Edit the view once it is created");

  public FinishPanel()
  {
    add(_editNow, BorderLayout.SOUTH);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    tc.put("EditTheViewNow", Boolean.valueOf(_editNow.isSelected()));
  }
}
