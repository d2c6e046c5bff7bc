package oracle.jdevimpl.webdav.util;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.wizard.FSMWizard;

public class WebDAVComponents {

  /**
   * Creates the wizard's dialog, owned by the dialog or else the frame
   * that contains the given parent.
   */
  public static WizardDialog createWizardDialog(FSMWizard wizard, 
                                                Component parent) {
    WizardDialog wd;                                              
    
    // An enclosing dialog takes precedence over the frame, so the wizard is owned by the nearest
    // window above parent.
    Dialog d =
      DialogUtil.getAncestorDialog(parent);
      
    if (d != null) {
      wd = wizard.getDialog(d);  
    }
    else {
      Frame f =
        DialogUtil.getAncestorFrame(parent);
      
      wd = wizard.getDialog(f);
    }
    
    return wd;
  }
  
}
