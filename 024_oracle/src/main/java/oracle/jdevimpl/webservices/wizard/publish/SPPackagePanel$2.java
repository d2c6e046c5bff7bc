/*
 * On action, opens the class-or-package browser for the panel's target project and copies the
 * chosen package into the package-name field. A null result leaves the field as it was.
 */
package oracle.jdevimpl.webservices.wizard.publish;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;

public final class SPPackagePanel$2 implements  ActionListener {
  public void actionPerformed(ActionEvent e){
    String packageName = ClassPackageBrowserV2.browseClassOrPackage(panel, panel.getTargetProject(), 1);
    if ( packageName != null )
      SPPackagePanel.getJavaPackageName(panel).setText(packageName);
  }
  
  final SPPackagePanel panel;
  
  public SPPackagePanel$2(final SPPackagePanel panel){
    this.panel = panel;
  }
}
