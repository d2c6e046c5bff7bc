/*
 * Action listener that hands each event, together with its owning FormDiakokViewAlap form, to the
 * form's static first_action method.
 */
package oracle.system.view.alap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class FormDiakokViewAlap$13
  implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    FormDiakokViewAlap.first_action(owner, e);
  }

  public FormDiakokViewAlap$13(FormDiakokViewAlap alap)
  {
    super();
    owner = alap;
  }

  final FormDiakokViewAlap owner;
}
