/*
 * A wizard that, when a project is in context, shows a one-page dialog for a package and class
 * name and then generates an extension Java class and its manifest. invoke creates a Model bound
 * to the context and stores the context in a field. vetoableChange later reads that field, so it
 * relies on invoke having run first. While the dialog closes, the listener rejects invalid names
 * or an existing target file, and the dialog stays open. The trimmed names are copied into the
 * model, and generation runs, only when runDialog returns true.
 */
package oracle.jdevimpl.wizard.extension;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.model.Project;
import oracle.ide.wizard.Wizard;
import oracle.jdevimpl.wizard.extension.generate.code.ExtensionJavaGenerator;
import oracle.jdevimpl.wizard.extension.generate.manifest.ExtensionElement;
import oracle.jdevimpl.wizard.extension.generate.manifest.ExtensionManifestGenerator;
import oracle.jdevimpl.wizard.extension.generate.manifest.ExtensionManifestTranslator;
import oracle.jdevimpl.wizard.extension.model.Model;
import oracle.jdevimpl.wizard.extension.model.ModelInfo;
import oracle.jdevimpl.wizard.extension.ui.minimal.MinimalExtensionPanel;

public final class MinimalExtension extends Wizard implements VetoableChangeListener{
  
    private static final String ICON_NAME = "Addin.gif";
    /**
     * Created on the first getIcon call and returned on later calls.
     */
    private Icon _icon;
    /**
     * Context of the current invoke; vetoableChange uses it to find the project for the
     * file-existence check.
     */
    private Context  _context;
  
    public boolean isAvailable(Context context) {
  
        // Both checks matter because invoke and vetoableChange read the project from the context.
        return context != null && context.getProject() != null;
    }
  
    public boolean invoke(Context context) {
        
        Model model = new Model();
        model.setContext(context);
        _context = context;
        
        MinimalExtensionPanel minExt = new MinimalExtensionPanel(model);
        JEWTDialog dialog = 
             OnePageWizardDialogFactory.createJEWTDialog(Ide.getMainWindow(),
                                                     minExt,
                                                     minExt.getInitialFocusComponent(),
                                                     ExtensionArb.getString(183),    
                                                     7);
        // Registering here lets vetoableChange throw PropertyVetoException on the closing event
        // and keep the dialog open.
        dialog.addVetoableChangeListener( this );
        boolean reply = dialog.runDialog();
        // The dialog is disposed whatever the reply, but the panel object is still read by
        // populate afterwards.
        dialog.dispose();
    
        if (reply) {
            populate( model, minExt );
            generate(model);
        }
        // Returns true whether the dialog was confirmed or cancelled.
        return true;
    }
    
  
    public String getShortLabel() {
    return ExtensionArb.getString(181);
  }
  
    public String getLongLabel() {
    return ExtensionArb.getString(182);
  }
  
  
    public Icon getIcon() {
      if (_icon == null) {
        _icon = new ImageIcon(ExtensionIconUtil.getIconUrl(ICON_NAME));
      }
      return _icon;
    }
    public void vetoableChange(PropertyChangeEvent pce) throws PropertyVetoException 
  {
        // Only the closing event is validated; other property changes pass through unchanged.
        if (JEWTDialog.isDialogClosingEvent( pce ))
    {
            MinimalExtensionPanel minExt = (MinimalExtensionPanel)((JEWTDialog)pce.getSource()).getContent();
            // Trimmed the same way as in populate, so the names that are validated are exactly the
            // names that get stored.
            String className = minExt.getClassName().trim();
            String pkgName = minExt.getPackage().trim();
            
            // Checks run in order: class name, then package name, then file existence. The first
            // failure vetoes the close, and the later checks are skipped.
            if ( !ExtensionValidation.isValidClassName(minExt, className) )
        throw new PropertyVetoException(null,pce);
      else if ( !ExtensionValidation.isValidPackageName(minExt, pkgName) )
        throw new PropertyVetoException(null,pce);
            else 
            {
                Project project = _context.getProject();
                // Package "com.x" and class "MyExt" give <project base>/com/x/MyExt.java, which
                // must not already exist.
                URL fileURL = ExtensionUtil.getFileURL(pkgName, className, ".java",
                                               project);
                if (ExtensionValidation.urlExist(minExt, fileURL))
                    throw new PropertyVetoException(null,pce);
            }
        }
  
    }
    
    /**
     * The ModelInfo is cast back to Model; invoke always passes the Model it created.
     */
    private void populate( ModelInfo model, MinimalExtensionPanel minExt)
    {
        ((Model)model).setPackageName(minExt.getPackage().trim());
        ((Model)model).setClassName(minExt.getClassName().trim());
    }
    
    /**
     * The Java class is written first. The manifest is then obtained for the same project, filled
     * from the model and written out.
     */
    private void generate(ModelInfo model)
    {
        ExtensionJavaGenerator egen = new ExtensionJavaGenerator();
        egen.setModel(model);
        egen.generate();
      
        //Now we will generate the manifest file.
        ExtensionManifestTranslator manTrans = new ExtensionManifestTranslator();
        manTrans.setProject(model.getContext().getProject());
        ExtensionElement manifest = manTrans.getExtensionManifest();
        manifest.populateManifest(model);
        ExtensionManifestGenerator mgen = new ExtensionManifestGenerator();
        mgen.setModel(manifest);
        mgen.generate();
    }
}
