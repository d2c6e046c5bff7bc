/*
 * Action listener that forwards each event, with its owner, to the static
 * FormOsztaly1View11.file_exit_action.
 */
package oracle.system.view;

import java.awt.event.ActionEvent;

public final class FormOsztaly1View11FileExitActionListener implements java.awt.event.ActionListener {
  final FormOsztaly1View11 owner;
  public void actionPerformed(ActionEvent e) {
    FormOsztaly1View11.file_exit_action(owner, e);
  }
  /**
   * Keeps the owner passed on every event.
   */
  public FormOsztaly1View11FileExitActionListener(FormOsztaly1View11 owner) {
    super(); this.owner = owner;
  }
}
