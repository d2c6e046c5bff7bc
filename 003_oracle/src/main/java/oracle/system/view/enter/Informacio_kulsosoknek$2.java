/*
 * Action listener that answers a JOptionPane by setting its value to 0, which equals the pane's
 * OK_OPTION and YES_OPTION constants.
 */
package oracle.system.view.enter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public final class Informacio_kulsosoknek$2
  implements ActionListener
{
  private final JOptionPane optionPane;
  final Informacio_kulsosoknek owner;
  
  public void actionPerformed(ActionEvent event)
  {
    // Setting the value fires the pane's value property change. Listeners such as a dialog built
    // on the pane react to that.
    this.optionPane.setValue(new Integer(0));
  }

  public Informacio_kulsosoknek$2(Informacio_kulsosoknek owner, JOptionPane optionPane)
  {
    this.optionPane = optionPane;
    this.owner = owner;
  }
}
