/*
 * Sets up the model for bean generation. It offers three base classes, defaults to
 * javax.swing.JPanel, and asks for a default constructor.
 */
package oracle.jdeveloper.builder.bean;

import oracle.ide.Context;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

public class BeanBuilderModel extends ClassBuilderModel {
  private static final String[] BASE_CLASSES = {"java.awt.Panel", "java.lang.Object",
                                               "javax.swing.JPanel"};

  public BeanBuilderModel(Context ctx) {
    super(ctx);
  }

  protected String getBaseName() {
    return BuilderArb.getString(44);
  }

  protected String getDefaultBaseClass() {
    // This is index 2 of BASE_CLASSES, so reordering the array changes the default base class.
    return BASE_CLASSES[2];
  }

  protected String[] getDefaultBaseClasses() {
    return BASE_CLASSES;
  }

  public String getBuilderType() {
    return "Bean";
  }

  protected boolean hasDefaultConstructor() {
    return true;
  }
}
