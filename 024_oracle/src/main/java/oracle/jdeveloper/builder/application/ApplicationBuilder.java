/*
 * Registers a class builder for applications: it sets a resource-backed icon and labels, reuses
 * the short label as the dialog title, names its help topic, and creates an
 * ApplicationBuilderModel as its model.
 */
package oracle.jdeveloper.builder.application;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

public class ApplicationBuilder extends ClassBuilder {
  public ApplicationBuilder() {
    largeIcon = BuilderArb.getIcon(101);
  }

  public String getShortLabel() {
    return GalleryArb.getString(150);
  }

  public String getLongLabel() {
    return GalleryArb.getString(151);
  }

  protected ClassBuilderModel _createModel(Context ctx) {
    return new ApplicationBuilderModel(ctx);
  }

  protected String _getTitleString() {
    // The title does not come from its own resource entry; it is the same string as the gallery
    // short label.
    return getShortLabel();
  }

  protected String _getHelpID() {
    return "f1_guidnewapplication_html";
  }
}
