/*
 * Forwards every action event to enableCmrFields on the relationship role panel given to its
 * constructor.
 */
package oracle.jdevimpl.ejb.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class EjbRelationPanel$Details$RelationshipRolePanel$1
  implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    panel.enableCmrFields();
  }

  public EjbRelationPanel$Details$RelationshipRolePanel$1(EjbRelationPanel.Details.RelationshipRolePanel panel)
  {
    this.panel = panel;
  }

  /**
   * Set once by the constructor; a null panel makes actionPerformed throw NullPointerException.
   */
  final EjbRelationPanel.Details.RelationshipRolePanel panel;

}
