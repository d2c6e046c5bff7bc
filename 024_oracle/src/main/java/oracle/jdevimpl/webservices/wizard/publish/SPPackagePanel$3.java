package oracle.jdevimpl.webservices.wizard.publish;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Marks the panel's default package as changed on any insert, remove or attribute change. The flag
 * becomes true at the first edit, and none of these methods sets it back.
 */
public final class SPPackagePanel$3 implements  DocumentListener {
  public void changedUpdate(DocumentEvent e){
    SPPackagePanel.setDefaultPackageChanged(panel, true);
  }
  
  public void insertUpdate(DocumentEvent e){
    SPPackagePanel.setDefaultPackageChanged(panel, true);
  }
  
  public void removeUpdate(DocumentEvent e){
    SPPackagePanel.setDefaultPackageChanged(panel, true);
  }
  
  final SPPackagePanel panel;
  
  public SPPackagePanel$3(final SPPackagePanel panel){
    this.panel = panel;
  }
}
