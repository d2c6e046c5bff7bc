/*
 * Background thread that marks the panel as changing its model, then builds the program-unit list
 * model and stores it on the panel. The finally block posts the follow-up to the event thread even
 * if building throws. That follow-up hides the cursor and clears the changing flag in both of its
 * branches.
 */
package oracle.jdevimpl.webservices.wizard.publish;

import javax.swing.SwingUtilities;

import oracle.ide.controls.WaitCursor;

public final class SPProgramUnitsPanel$1 extends Thread {
  public void run(){
    try
      {
        SPProgramUnitsPanel.setChangingModel( panel, true );
        SPProgramUnitsPanel.setListModel(panel, SPProgramUnitsPanel.populateList(panel));      
      }
    finally
      {
        // invoke later on swing should make sure the cursor is removed
        SwingUtilities.invokeLater(new SPProgramUnitsPanel$1$1(this));
      }
  }
  
  private final WaitCursor waitCursor;
  
  final SPProgramUnitsPanel panel;
  
  public SPProgramUnitsPanel$1(
    final SPProgramUnitsPanel panel,
    final WaitCursor waitCursor) {
    super();
    this.waitCursor = waitCursor;
    this.panel = panel;
  }
  
  static WaitCursor getV$waitCursor(SPProgramUnitsPanel$1 thread) {
    return thread.waitCursor;
  }
}
