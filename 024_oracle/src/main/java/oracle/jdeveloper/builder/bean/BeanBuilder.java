/*
 * Registers a class builder for beans: it sets a resource icon, gallery labels, a BuilderArb title
 * and a help topic, and creates a BeanBuilderModel as its model.
 */
package oracle.jdeveloper.builder.bean;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

public class BeanBuilder extends ClassBuilder {
  public BeanBuilder() {
    largeIcon = BuilderArb.getIcon(92);
  }

  public String getShortLabel() {
    return GalleryArb.getString(158);
  }

  public String getLongLabel() {
    return GalleryArb.getString(159);
  }

  protected ClassBuilderModel _createModel(Context ctx) {
    return new BeanBuilderModel(ctx);
  }

  protected String _getTitleString() {
    // The title comes from its own BuilderArb entry, not from the short label.
    return BuilderArb.getString(43);
  }

  protected String _getHelpID() {
    return "f1_bndnewbean_html";
  }
}
