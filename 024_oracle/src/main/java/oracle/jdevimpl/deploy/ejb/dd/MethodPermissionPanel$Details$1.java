package oracle.jdevimpl.deploy.ejb.dd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* anonymous class */
public final class MethodPermissionPanel$Details$1 implements ActionListener
{
  final MethodPermissionPanel.Details details;

  /**
   * Every action event calls maybeEnableRoleNames on the details object passed in at
   * construction.
   */
  public void actionPerformed(ActionEvent e)
  {
    MethodPermissionPanel.Details.maybeEnableRoleNames(details);
  }

  public MethodPermissionPanel$Details$1(MethodPermissionPanel.Details details)
  {
    super();
    this.details = details;
  }
}
