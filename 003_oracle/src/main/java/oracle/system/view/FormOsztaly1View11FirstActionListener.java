/*
 * Forwards every action event, together with the stored owner, to FormOsztaly1View11.first_action,
 * and keeps no other state.
 */
package oracle.system.view;

import java.awt.event.ActionEvent;

public final class FormOsztaly1View11FirstActionListener implements java.awt.event.ActionListener {
  final FormOsztaly1View11 owner;
  public void actionPerformed(ActionEvent e) {
    FormOsztaly1View11.first_action(owner, e);
  }
  public FormOsztaly1View11FirstActionListener(FormOsztaly1View11 owner) {
    super(); this.owner = owner;
  }
}
