package oracle.system.view.alap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class FormDiakokViewAlap$13
  implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    // Keeps no state beyond owner; each action passes straight through with its original event.
    FormDiakokViewAlap.mav$first_action(owner, e);
  }

  public FormDiakokViewAlap$13(FormDiakokViewAlap formdiakokviewalap)
  {
    super();
    owner = formdiakokviewalap;
  }

  final FormDiakokViewAlap owner;
}
