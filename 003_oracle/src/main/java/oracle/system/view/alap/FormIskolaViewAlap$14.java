/*
 * Action listener that hands each event, together with its owning FormIskolaViewAlap form, to the
 * form's static file_exit_action method.
 */
package oracle.system.view.alap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class FormIskolaViewAlap$14
  implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    FormIskolaViewAlap.file_exit_action(owner, e);
  }

  public FormIskolaViewAlap$14(FormIskolaViewAlap alap)
  {
    super();
    owner = alap;
  }

  final FormIskolaViewAlap owner;
}
