/*
 * Generates a session facade method that creates, fills and commits a new persistent instance of
 * the descriptor's class. getMethodInfoImpl builds the signature: a method named "create" plus the
 * descriptor's short name, returning that class, with one parameter for each mutable bean instance
 * variable that cannot be assigned to a collection. generateImpl writes the body into the bean's
 * source file. It acquires a unit of work from the facade builder's session factory lookup,
 * registers a new instance, calls each attribute's JavaBean setter with the parameter of the same
 * name, commits and returns the instance. Both methods filter attributes through
 * nonCollectionAttributes over the same source, so the setter arguments in the body match the
 * declared parameter names.
 */
package oracle.toplink.addin.ejb.facade;

import java.util.Iterator;

import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdevimpl.ejb.facade.AbstractMethodBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

public class CreateNewObjectMethodBuilder extends AbstractMethodBuilder
{
  /**
   * Descriptor whose class, short name and attributes decide the name, return type, parameters and
   * body of the generated method.
   */
  private MWClassDescriptor tlDescriptor;
  /**
   * Cache shared by all instances; filled on the first generateImpl call through loadClass and
   * reused after that.
   */
  private static Class unitOfWorkClass;
  
  public CreateNewObjectMethodBuilder(MWClassDescriptor tlDescriptor, SessionEngine sessionEngine)
  {
    super(sessionEngine);
    this.tlDescriptor = tlDescriptor;
  }

  protected EjbMethodInfo getMethodInfoImpl() {
    MWClass mwClass = tlDescriptor.getMWClass();
    EjbMethodInfo method = new EjbMethodInfo();
    // For a descriptor whose short name is Employee, this yields createEmployee.
    method.name = new StringBuffer().append("create").append(tlDescriptor.getShortName()).toString();
    method.type = mwClass.getName();
    method.modifiers = 1;
    method.setEjbMethodType(1);

    // Collection-valued attributes are left out here, so they get no parameter and, in
    // generateImpl, no setter call either.
    Iterator attributes = nonCollectionAttributes(mwClass.muteableBeanInstanceVariables());
    while (attributes.hasNext()) {
      MWClassAttribute att = (MWClassAttribute)attributes.next(); 
      // The parameter name is the attribute name, which generateImpl relies on when it passes
      // attribute.getName() to each setter.
      method.addParameter(getAttributeType(att).getName(), att.getName());
    }

    return method;
  }

  /* 
   *  In most cases, the attribute type will just be the type as reported
   *  by MWClassAttribute.getType().  For ValueHolders, the value type is used
   *  unless it is 'Object', in which case the parameter type of the
   *  JavaBean setter is used.
   */
  private MWClass getAttributeType(MWClassAttribute attribute) 
  {
    MWClass attType;

    if (!attribute.isValueHolder()) {
      attType = attribute.getType();
    } else {
      if (!attribute.getValueType().isObject()) {
        attType = attribute.getValueType();
      } else {
         
        MWMethod setterMethod = attribute.getDeclaringType().getJavaBeanSetterMethod(attribute);
        attType = setterMethod.getParameterTypeDeclaration().getType();
      }
    }
    return attType;
  }

  /**
   *  Creates an iterator which skips Collection types in the given  
   *  set of attributes.  This method filters by MWClassAttributes.
   */
  private Iterator nonCollectionAttributes(Iterator attributes) {

    return new FilteringIterator(attributes) {
      protected boolean accept(Object item) {

        MWClassAttribute att = (MWClassAttribute)item;
        return !((MWClassAttribute)(item)).isAssignableToCollection();
      }
    };            
    }

  protected void generateImpl(SessionFacadeBuilder sessionFacadeBuilder, SessionEngine sessionEngine, Namespace namespace) {
    TopLinkSessionFacadeBuilder fBuilder = (TopLinkSessionFacadeBuilder)sessionFacadeBuilder;
    ClassEngine beanEngine = sessionEngine.getBeanEngine();

    // Opens a transaction on the bean's source file before the method block is built and added to
    // the class at the end.
    EngineUtils.openTransaction(beanEngine.getSourceFile());

    SourceFile srcFile = beanEngine.getSourceFile();
    SourceFactory factory = srcFile.getFactory();
    SourceBlock methodBlock = factory.createBlock();

    MWClass instanceClass = tlDescriptor.getMWClass();
    String instanceType = instanceClass.getName();

    // Reads the cache into a local so the check and the use see one value; the class is loaded
    // only while the cache is still null.
    Class unitOfWorkType = unitOfWorkClass;
    if (unitOfWorkType == null) {
      unitOfWorkType = loadClass("oracle.toplink.sessions.UnitOfWork");
      unitOfWorkClass = unitOfWorkType;
    }
    // Emits the declaration of uow, initialised by calling acquireUnitOfWork on whatever
    // expression the facade builder returns as its session factory lookup.
    factory.createLocalVariableDeclaration(
        factory.createLocalVariable(
            factory.createType(unitOfWorkType.getName()), "uow",
            factory.createExpression(fBuilder.getSessionFactoryLookupStmt() + ".acquireUnitOfWork()"))).addSelf(methodBlock);

    // newInstance is created through the unit of work, so the setter calls below change a
    // registered object that the later commit writes out.
    factory.createLocalVariableDeclaration(
        factory.createLocalVariable(
            factory.createType(instanceType), "newInstance",
            factory.createExpression("(" + instanceType + ")uow.newInstance(" + instanceType + ".class)"))).addSelf(methodBlock);

    Iterator atts = nonCollectionAttributes(instanceClass.muteableBeanInstanceVariables());
              
    while (atts.hasNext()) {
      MWClassAttribute attribute = (MWClassAttribute)atts.next();
      // The setter comes from the instance class, and its argument is the parameter named after
      // the attribute, so an attribute name emits newInstance.<setter>(name);.
      MWMethod setterMethod = instanceClass.getJavaBeanSetterMethod(attribute); 
      factory.createStatement(
          "newInstance." + setterMethod.getName() + "(" + attribute.getName() + ");").addSelf(methodBlock);
    }

    // Commit follows every setter call, so all attribute values are written in one unit of work
    // before the instance is returned.
    factory.createStatement("uow.commit();").addSelf(methodBlock);
    factory.createBlankline().addSelf(methodBlock);
    factory.createStatement("return newInstance;").addSelf(methodBlock);

    EjbMethodInfo method = getEjbMethodInfo();
    // The method info from getEjbMethodInfo supplies the signature, and the block becomes its body
    // in the bean class's source methods.
    beanEngine.getSourceClass().getSourceMethods().add(method.createSourceMethod(beanEngine.getSourceFile(), methodBlock));
  }

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so the caching code that
   * calls it needs no throws clause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  } 
}
