/*
 * Gallery wizard for a new, empty Ant buildfile. Its NewBuildfileModel builds an AntGenerator
 * without a project, so the file gets only a project element and an init target.
 */
package oracle.jdevimpl.ant.wizard;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilder;
import oracle.jdevimpl.ant.AntArb;

public class NewBuildfileWizard extends FileBuilder {
  public NewBuildfileWizard() {
    largeIcon = AntArb.getIcon(AntArb.ANT_ICON);
  }

  public String getShortLabel() {
    return GalleryArb.getString(214);
  }

  public String getLongLabel() {
    return GalleryArb.getString(215);
  }

  protected String getHelpID() {
    return "f1_antbuildfilewiz_html";
  }

  protected AbstractBuilderModel _buildModel(Context context) {
    return new NewBuildfileModel(context);
  }

  protected String _getTitleString() {
    return AntArb.getString(1);
  }
}
