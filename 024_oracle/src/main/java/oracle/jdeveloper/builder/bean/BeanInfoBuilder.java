/*
 * Creates a class builder for BeanInfo classes. Besides setting its icon, labels, title and help
 * topic, it supplies its own BeanInfoBuilderPanel as the wizard page. It registers that panel with
 * the help system under the same ID that _getHelpID returns, so the page and the builder share one
 * topic. Its model is a BeanInfoBuilderModel.
 */
package oracle.jdeveloper.builder.bean;

import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public class BeanInfoBuilder extends ClassBuilder {
  public BeanInfoBuilder() {
    largeIcon = BuilderArb.getIcon(93);
  }

  public String getShortLabel() {
    return GalleryArb.getString(160);
  }

  public String getLongLabel() {
    return GalleryArb.getString(161);
  }

  protected BaliWizardPanel buildPanel(Context context,
                                    BaliWizardState state) {
    // A new panel is created on every buildPanel call, and the context and state arguments are not
    // read here.
    BeanInfoBuilderPanel panel = new BeanInfoBuilderPanel();
    HelpSystem.getHelpSystem().registerTopic(panel,
                                             _getHelpID());
    return panel;
  }

  protected ClassBuilderModel _createModel(Context ctx) {
    return new BeanInfoBuilderModel(ctx);
  }

  protected String _getTitleString() {
    return BuilderArb.getString(45);
  }

  protected String _getHelpID() {
    return "f1_bndnewbeaninfo_html";
  }
}
