/*
 * Action listener that hands each event, together with its owning FormDolgozokViewAlap form, to
 * the form's static first_action method.
 */
package oracle.system.view.alap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class FormDolgozokViewAlap$13
  implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    FormDolgozokViewAlap.first_action(owner, e);
  }

  public FormDolgozokViewAlap$13(FormDolgozokViewAlap alap)
  {
    super();
    owner = alap;
  }

  final FormDolgozokViewAlap owner;
}
