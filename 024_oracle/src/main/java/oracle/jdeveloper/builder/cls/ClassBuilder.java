package oracle.jdeveloper.builder.cls;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.AbstractBuilder;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * Creates the gallery item, builds the model, and creates the panel.
 */
public class ClassBuilder
  extends  AbstractBuilder {
  /**
   * Default class constructor.
   */
  public ClassBuilder() {
    // Icon index 0 is the large builder icon.
    largeIcon = JavaIcons.getIcon(JavaIcons.CLASS_ICON);    // Builder Large Icon
  }

  /**
   * Returns the short description of this Builder
   */
  @Override
  public String getShortLabel() {
    return  GalleryArb.getString(26);
  }

  /**
   * Returns the long description of this Builder
   */
  @Override
  public String getLongLabel() {
    return  GalleryArb.getString(27);
  }

  /**
   * build the ClassBuilderModel
   */
  @Override
  protected final AbstractBuilderModel _buildModel(Context context) {
    // Make sure the Context is good.
    if ((context != null) && (context.getProject() instanceof Project))
      // Make sure to call back into the subclass.
      return  _createModel(context);
    else 
      throw new IllegalStateException();
  }

  /**
   * Construct a new ClassBuilderModel
   */
  protected ClassBuilderModel _createModel(Context context) {
    // Subclasses override this to supply their own model. _buildModel is final and reaches this
    // only when the context has a Project.
    return  new ClassBuilderModel(context);
  }

  /**
   * build the Panel and register its help topic
   */
  @Override
  protected BaliWizardPanel buildPanel(Context context, 
                                       BaliWizardState state) {
    ClassBuilderPanel panel = new ClassBuilderPanel();
    // The topic id is the one _getHelpID returns, so overriding that method also changes the
    // panel's help.
    HelpSystem.getHelpSystem().registerTopic(panel, _getHelpID());
    return  panel;
  }

  /**
   * build the Dialog and hand it to the model
   */
  @Override
  protected JEWTDialog buildDialog(Context context, 
                                   BaliWizardState state) {
    // The model keeps the dialog because the panel later reads it back through getBuilderDialog()
    // to set initial focus and toggle the OK button.
    JEWTDialog dlg = super.buildDialog(context, state);
    ((ClassBuilderModel)state).setBuilderDialog(dlg);
    ((ClassBuilderModel)state).updateStoredBaseClasses();
    return  dlg;
  }

  @Override
  protected String getHeaderDescription() {
    return  BuilderArb.getString(2);
  }

  /**
   * Returns the title of the builder dialog
   */
  @Override
  protected String _getTitleString() {
    return  BuilderArb.getString(41);
  }
  
  @Override
  protected String _getHelpID() {
    // Also registered as the panel's help topic in buildPanel.
    return "f1_idednewclass_html";
  }
}
