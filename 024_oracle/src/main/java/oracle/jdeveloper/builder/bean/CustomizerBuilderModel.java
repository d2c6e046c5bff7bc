/*
 * Sets up a UI builder model for customizers. It offers java.awt.Component, java.awt.Panel and
 * javax.swing.JPanel as base classes, with JPanel as the default, and runs the inherited
 * post-processing on the created node.
 */
package oracle.jdeveloper.builder.bean;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIBuilderModel;

public class CustomizerBuilderModel extends UIBuilderModel {
  private static final String[] BASE_CLASSES = {"java.awt.Component",
                                                "java.awt.Panel",
                                                "javax.swing.JPanel"};

  public CustomizerBuilderModel(Context ctx) {
    super(ctx);
  }

  protected String getDefaultBaseClass() {
    // This is index 2 of BASE_CLASSES, so reordering the array changes the default base class.
    return BASE_CLASSES[2];
  }

  protected String[] getDefaultBaseClasses() {
    return BASE_CLASSES;
  }

  public String getBuilderType() {
    return "Customizer";
  }

  protected String getBaseName() {
    return BuilderArb.getString(51);
  }

  protected void postProcess(Node node) {
    super.postProcess(node);

    getQualifiedClassName();
  }
}
