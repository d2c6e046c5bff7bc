/*
 * Sets up the model for new application classes. The base class defaults to java.lang.Object and a
 * default constructor is requested. After the inherited generation runs, it adds a main method
 * whose body only instantiates the generated class.
 */
package oracle.jdeveloper.builder.application;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.java.util.SourceUtils;

public class ApplicationBuilderModel extends ClassBuilderModel {
  public ApplicationBuilderModel(Context ctx) {
    super(ctx);
  }

  protected String[] getDefaultBaseClasses() {
    return new String[]{"java.lang.Object"};
  }

  protected String getDefaultBaseClass() {
    // This is element 0 of a one-element array, so the result is always java.lang.Object.
    return getDefaultBaseClasses()[0];
  }

  protected String getBaseName() {
    return BuilderArb.getString(80);
  }

  public String getBuilderType() {
    return "application";
  }

  protected boolean hasDefaultConstructor() {
    return true;
  }

  protected void generate(SourceFile sourceFile, SourceClass newObject) {
    super.generate(sourceFile, newObject);

    // The main body holds only "new ClassName()", so the startup work sits in the default
    // constructor. ApplicationGenerator adds its look-and-feel call to main and its frame code to
    // that constructor.
    SourceMethod mthd = SourceUtils.addMainMethod(newObject);
    SourceBlock block = mthd.getBlock();
    SourceUtils.addExpressionStatement(block, "new " +
                                       getClassName() + "()");
  }
}
