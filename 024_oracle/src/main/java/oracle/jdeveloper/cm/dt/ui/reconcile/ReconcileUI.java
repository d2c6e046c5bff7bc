package oracle.jdeveloper.cm.dt.ui.reconcile;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.BoxLayout;

import oracle.ide.Ide;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.diff.ResultSet;

/**
 * Lets the user choose which objects a reconcile changes: each object that the target holds in
 * another form is offered with a check box; the chosen pairs come back as the result set the
 * update DDL is made from. Cancelling gives an empty result set. Without a display every pair is
 * chosen.
 */
public class ReconcileUI
{
  public ReconcileUI()
  {
  }

  /** existing[i]: the target's object (null for one it lacks); updated[i]: the object as it is to be. */
  public ResultSet manualReconcile(SchemaObject[] existing, SchemaObject[] updated)
  {
    List a = new ArrayList();
    List b = new ArrayList();
    List boxes = new ArrayList();
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    for (int i = 0; i < updated.length; i++)
    {
      if (updated[i] == null)
        continue;
      SchemaObject was = existing == null || i >= existing.length ? null : existing[i];
      JCheckBox box = new JCheckBox(updated[i].getType() + " " + updated[i].getName(), true);
      boxes.add(box);
      panel.add(box);
      a.add(was);
      b.add(updated[i]);
    }
    if (!GraphicsEnvironment.isHeadless() && !boxes.isEmpty())
    {
      int answer = JOptionPane.showConfirmDialog(Ide.getMainWindow(), panel, "Reconcile",
                                                 JOptionPane.OK_CANCEL_OPTION);
      if (answer != JOptionPane.OK_OPTION)
        return new ResultSet(new SchemaObject[0], new SchemaObject[0]);
      for (int i = boxes.size() - 1; i >= 0; i--)
      {
        if (!((JCheckBox) boxes.get(i)).isSelected())
        {
          a.remove(i);
          b.remove(i);
        }
      }
    }
    return new ResultSet((SchemaObject[]) a.toArray(new SchemaObject[a.size()]),
                         (SchemaObject[]) b.toArray(new SchemaObject[b.size()]));
  }
}
