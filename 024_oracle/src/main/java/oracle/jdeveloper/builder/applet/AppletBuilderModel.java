/*
 * Class-builder model for applets that offers Applet and JApplet as base classes. After the
 * superclass generates the class, it empties the default constructor and adds a public void init
 * method.
 */
package oracle.jdeveloper.builder.applet;

import java.lang.reflect.Modifier;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIBuilderModel;
import oracle.jdeveloper.java.util.SourceUtils;

public class AppletBuilderModel extends UIBuilderModel
{
  public AppletBuilderModel(Context ctx)
  {
    super(ctx);
  }


  protected String getBaseName()
  {
    return BuilderArb.getString(89);
  }


  public String getBuilderType()
  {
    return "applet";
  }


  protected String getDefaultBaseClass()
  {
    // Index 1 selects javax.swing.JApplet as the default base class.
    return BASE_CLASSES[1];
  }


  protected String[] getDefaultBaseClasses()
  {
    return BASE_CLASSES;
  }


  protected void generate(SourceFile file, SourceClass cls)
  {
    super.generate(file,cls);

    //empty the default constructor body; an init() method is added instead
    SourceMethod ctor = SourceUtils.getDefaultConstructor(cls);
    // The constructor can be missing; in that case only the init method is added.
    if ( ctor != null )
      {
	SourceBlock block = ctor.getBlock();
	block.getCodeElements().clear();
      }
    // The method is added empty, and addInitCall then works on it instead of on the constructor.
    SourceMethod mthd = SourceUtils.addMethod(cls,"void",INIT_METHOD_NAME,Modifier.PUBLIC);
    addInitCall(mthd);
  }



  private static final String[] BASE_CLASSES =
  {
    "java.applet.Applet",
    "javax.swing.JApplet",
  };

  /**
   * AppletGenerator also looks up this name to find the anchor for the methods it adds.
   */
  public static final String INIT_METHOD_NAME = "init";

}
