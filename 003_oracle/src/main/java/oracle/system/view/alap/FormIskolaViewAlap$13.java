/*
 * Action listener that hands each event, together with its owning FormIskolaViewAlap form, to the
 * form's static first_action method.
 */
package oracle.system.view.alap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class FormIskolaViewAlap$13
  implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    FormIskolaViewAlap.first_action(owner, e);
  }

  public FormIskolaViewAlap$13(FormIskolaViewAlap alap)
  {
    super();
    owner = alap;
  }

  final FormIskolaViewAlap owner;
}
