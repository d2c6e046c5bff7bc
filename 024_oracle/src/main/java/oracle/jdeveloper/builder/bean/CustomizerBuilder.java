/*
 * Registers a class builder for bean customizers: it sets a resource icon, gallery labels, a
 * BuilderArb title and a help topic, and creates a CustomizerBuilderModel as its model.
 */
package oracle.jdeveloper.builder.bean;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

public class CustomizerBuilder extends ClassBuilder {
  public CustomizerBuilder() {
    largeIcon = BuilderArb.getIcon(94);
  }

  public String getShortLabel() {
    return GalleryArb.getString(162);
  }

  public String getLongLabel() {
    return GalleryArb.getString(163);
  }

  protected ClassBuilderModel _createModel(Context ctx) {
    return new CustomizerBuilderModel(ctx);
  }

  protected String _getHelpID() {
    return "f1_bndnewcustomizer_html";
  }

  protected String _getTitleString() {
    // The labels come from GalleryArb, while the title comes from a separate BuilderArb entry.
    return BuilderArb.getString(50);
  }
}
