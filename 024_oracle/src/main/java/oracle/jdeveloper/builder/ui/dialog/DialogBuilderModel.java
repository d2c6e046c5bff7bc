package oracle.jdeveloper.builder.ui.dialog;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIBuilderModel;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * Class generator model for Dialog class files. Defines the
 * code structure common to all generated dialogs.<P>
 * 
 * See also UIBuilderModel.<P>
 * 
 *
 */
public class DialogBuilderModel extends UIBuilderModel
{
  /**
   * Order matters, because getDefaultBaseClass returns index 1.
   */
  private static final String[] BASE_CLASSES = 
  {
    "java.awt.Dialog",
    "javax.swing.JDialog"
  };
  /**
   * Ctor for a dialog builder model.
   * 
   * @param context Context
   */
  public DialogBuilderModel(Context context)
  {
    super(context);
  }
  /**
   * Get the builder type of this model.
   *
   * @return "Dialog"
   */
  public String getBuilderType()
  {
    return "Dialog";
  }
  /**
   * Get the base name of the Dialog classes.
   * 
   * @return the base name of the Dialog classes.
   */
  protected String getBaseName()
  {
    return BuilderArb.getString(74);
  }
  /**
   * Get an array of standard class names to appear in the Base Class combo.
   * 
   * @return an array of standard class names to appear in the Base Class combo.
   */
  protected String[] getDefaultBaseClasses()
  {
    return BASE_CLASSES;
  }
  /**
   * Get the default base class (i.e., the base class that is supposed to be
   * initially selected in the Base Class combo).
   * 
   * @return the default base class (i.e., the base class that is supposed to be
   * initially selected in the Base Class combo).
   */
  protected String getDefaultBaseClass()
  {
    // Index 1 selects javax.swing.JDialog initially.
    return BASE_CLASSES[1];
  }
  /**
   * Return 'false' because this UI class type does not get a default
   * constructor.
   *
   * @return 'false'
   */
  protected boolean hasDefaultConstructor()
  {
    return false;
  }
  /**
   * Generate code in addition to that already provided by the parent model.
   *
   * @param cls The newly created source class.
   */
  protected void generate(SourceFile file, SourceClass cls)
  {
    // The parent runs first so that jbInit exists before the lookup below.
    super.generate(file, cls);
    // Parameter names come from resources, and the super arguments reuse the same names in the
    // same order.
    SourceMethod ctor = SourceUtils.addConstructor(cls, 1);
    String pParent = BuilderArb.getString(75);
    String pTitle = BuilderArb.getString(76);
    String pModal = BuilderArb.getString(77);
    SourceUtils.addMethodParameter(ctor, "Frame", pParent);
    SourceUtils.addMethodParameter(ctor, "String", pTitle);
    SourceUtils.addMethodParameter(ctor, "boolean", pModal);
    SourceBlock ctorBlock = ctor.getBlock();
    String[] args = {pParent, pTitle, pModal};
    // super(...) must be the first statement, so it is added before the jbInit call.
    SourceUtils.addMethodCallStatement(ctorBlock, null, "super", args);
    addInitCall(ctor);
    // If jbInit is absent, no size is set.
    SourceMethod init = cls.getSourceMethod("jbInit", new JavaType[0]);
    if (init != null) {
      SourceBlock initBlock = init.getBlock();
      // Gives the new dialog a default size of 400 by 300.
      SourceUtils.addExpressionStatement(initBlock,
                                         "this.setSize( new Dimension( 400, 300 ) )");
    }
  }
  /**
   * Get the imports that the generated dialog needs.
   *
   * @return the names of the imports.
   */
  protected String[] getOtherImports()
  {
    // Frame and Dimension appear by short name in the constructor and in jbInit, so they must be
    // imported.
    return new String[] {"java.awt.Frame", "java.awt.Dimension"};
  }
}
