package oracle.jdeveloper.builder.bean;

import oracle.ide.Context;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

/**
 * Model for a BeanInfo class: a class named after "BeanInfo" that extends java.beans.SimpleBeanInfo.
 */
public class BeanInfoBuilderModel extends ClassBuilderModel {
  private static final String[] BASE_CLASSES = {"java.beans.SimpleBeanInfo"};

  public BeanInfoBuilderModel(Context ctx) {
    super(ctx);
  }

  protected String[] getDefaultBaseClasses() {
    return BASE_CLASSES;
  }

  protected String getBaseName() {
    return BuilderArb.getString(45);
  }
}
