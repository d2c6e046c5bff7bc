package oracle.jdeveloper.builder.ui;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * Class generator model for UI classes. Defines the code structure common to
 * all generated UI classes.<P>
 * 
 * Subclasses define different variants of the UI builder by configuring
 * the model according to the particular UI class structures that are
 * required (for example, the base class).<P>
 * 
 * See also ClassBuilderModel.
 * 
 */
public abstract class UIBuilderModel extends ClassBuilderModel
{
  /**
   * Ctor.
   */
  public UIBuilderModel(Context context)
  {
    super(context);
  }
  /**
   * Get the base name of the UI classes.
   * 
   * @return the base name of the UI classes.
   */
  protected abstract String getBaseName();
  /**
   * Get the builder type, such as "Dialog".
   *
   * @return the builder type, or null by default
   */
  public String getBuilderType()
  {
    // A null result means no builder type; DialogBuilderModel returns "Dialog".
    return null;
  }
  /**
   * Get an array of standard class names to appear in the Base Class combo.
   * 
   * @return an array of standard class names to appear in the Base Class combo.
   */
  protected abstract String[] getDefaultBaseClasses();
  /**
   * Get the default base class (i.e. the base class that is supposed to be
   * initially selected in the Base Class combo).
   * 
   * @return the default base class (i.e. the base class that is supposed to be
   * initially selected in the Base Class combo).
   */
  protected abstract String getDefaultBaseClass();
  /**
   * Return 'true' if this UI class type is allowed by default to have a
   * constructor.  Otherwise, return false.
   *
   * @return 'true' if this UI class type is allowed by default to have a
   * constructor.
   */
  protected boolean hasDefaultConstructor()
  {
    // DialogBuilderModel returns false and adds its own (Frame, String, boolean) constructor
    // instead.
    return true;
  }
  /**
   * Generate code in addition to that already provided by the parent model.
   *
   * @param cls The newly created source class.
   */
  protected void generate(SourceFile file, SourceClass cls)
  {
    // A jbInit call is only added when a default constructor exists; otherwise subclasses must add
    // the call themselves, as DialogBuilderModel does.
    SourceMethod ctor = SourceUtils.getDefaultConstructor(cls);
    if (ctor != null)
      addInitCall(ctor);
    // jbInit is always added and declared to throw Exception, so every call to it must be wrapped;
    // addInitCall provides that wrapping.
    SourceMethod mthd = SourceUtils.addMethod(cls, "void", "jbInit",
                                              2);
    SourceUtils.addThrows(mthd, "java.lang.Exception");
  }
  /**
   * Add a call to jbInit(), wrapped in a try/catch that prints the
   * stack trace, to the given method.
   *
   * @param mthd the method that receives the call
   */
  protected void addInitCall(SourceMethod mthd)
  {
    // The try and catch blocks come from the file's own factory, so they belong to the same source
    // tree as the method.
    SourceBlock block = mthd.getBlock();
    SourceFile file = mthd.getOwningSourceFile();
    SourceFactory factory = file.getFactory();
    SourceBlock tryBlock = factory.createBlock();
    SourceBlock catchBlock = factory.createBlock();
    // The catch only prints the stack trace, so a failure inside jbInit does not stop
    // construction.
    SourceUtils.addTryCatchStatement(block, tryBlock, "java.lang.Exception",
                                     "e", catchBlock);
    SourceUtils.addMethodCallStatement(tryBlock, null, "jbInit",
                                       (String[])null);
    SourceUtils.addMethodCallStatement(catchBlock, "e", "printStackTrace",
                                       (String[])null);
  }
}
