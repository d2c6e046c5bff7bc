/*
 * Adds the session factory plumbing to the session bean's source. That is a getSessionFactory
 * accessor returning this.sessionFactory, an import and a field of the SessionFactory type, and a
 * constructor that builds the factory from the sessions.xml path and session name given at
 * construction. getMethodInfoImpl describes the accessor. generateImpl opens a transaction on the
 * bean's source file and then makes these edits in that order. Each step uses the SessionFactory
 * class cached in one static field.
 */
package oracle.toplink.addin.ejb.facade;

import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.FieldInfo;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdevimpl.ejb.facade.AbstractMethodBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;

public class SessionFactoryMethodBuilder extends AbstractMethodBuilder
{
  /**
   * Embedded, together with sessionName, as a string literal in the generated constructor.
   */
  private String sessionsXMLPath;
  private String sessionName;

  private static Class sessionFactoryClass;
  
  /**
   * Only stores the path and name; nothing is added to the bean until generateImpl runs.
   */
  public SessionFactoryMethodBuilder(String sessionsXmlPath, String sessionName,
      SessionEngine sessionEngine) {
    super(sessionEngine);
    this.sessionsXMLPath = sessionsXmlPath;
    this.sessionName = sessionName;
  }

  protected EjbMethodInfo getMethodInfoImpl() {
    EjbMethodInfo sessionFactoryMethod = new EjbMethodInfo();
    sessionFactoryMethod.name = "getSessionFactory";           
    sessionFactoryMethod.modifiers = 2;  
    
    Class factoryType = sessionFactoryClass;
    if (factoryType == null) {
      factoryType = loadClass("oracle.toplink.util.SessionFactory");
      sessionFactoryClass = factoryType;
    }
    // The return type is the SessionFactory class name, the same type given to the field, so the
    // emitted return this.sessionFactory; matches it.
    sessionFactoryMethod.type = factoryType.getName();
    sessionFactoryMethod.setClassMask(1);
    sessionFactoryMethod.setEjbMethodType(1);
    return sessionFactoryMethod;
  }

  protected void generateImpl(SessionFacadeBuilder sessionFacadeBuilder, 
                              SessionEngine sessionEngine, Namespace n) 
  {
    getMethodInfoImpl();
    TopLinkSessionFacadeBuilder fBuilder = (TopLinkSessionFacadeBuilder)sessionFacadeBuilder;
    ClassEngine beanEngine = sessionEngine.getBeanEngine();    
    // Open transaction on Java
    EngineUtils.openTransaction(beanEngine.getSourceFile());

    // Generates getSessionFactory(), returning this.sessionFactory
    StringBuffer getMethodBody = new StringBuffer();
    // The accessor only reads the field; the field and the constructor that assigns it are added
    // further down.
    getMethodBody.append("return this.sessionFactory;");

    EjbMethodInfo getMethod = getEjbMethodInfo();
    SourceClass sbSrcClass = beanEngine.getSourceClass();
    SourceFile  sbSrcFile  = beanEngine.getSourceFile();
    sbSrcClass.getSourceMethods().add(getMethod.createSourceMethod(sbSrcFile,getMethodBody.toString()));

    // import oracle.toplink.util.SessionFactory;
    Class factoryType = sessionFactoryClass;
    if (factoryType == null) {
      factoryType = loadClass("oracle.toplink.util.SessionFactory");
      sessionFactoryClass = factoryType;
    }
    // Adds the factory class to the bean file's imports.
    EngineUtils.addImport(factoryType.getName(), sbSrcFile);

    // private SessionFactory   sessionFactory;
    FieldInfo sessionFactoryField = new FieldInfo();
    sessionFactoryField.name = "sessionFactory";
    
    Class factoryFieldType = sessionFactoryClass;
    if (factoryFieldType == null) {
      factoryFieldType = loadClass("oracle.toplink.util.SessionFactory");
      sessionFactoryClass = factoryFieldType;
    }
    sessionFactoryField.type = factoryFieldType.getName();
    sessionFactoryField.modifiers = 2;
    
    // The field goes into the bean class's field declarations; its only assignment is in the
    // constructor built below.
    sbSrcClass.getSourceFieldDeclarations().add(sessionFactoryField.createSourceFieldDecl(sbSrcFile));
    
    /*
     *  Replace any no-argument constructor with a public one that creates
     *  the session factory from the sessions.xml path and session name.
     */

      MethodInfo constructor = new MethodInfo();
      // The constructor takes the bean class name from the session engine, since a Java
      // constructor must carry its class's name.
      constructor.name = sessionEngine.getBean();
      constructor.modifiers = 1;
      
      StringBuffer initializerString = new StringBuffer();
      Class factoryInitType = sessionFactoryClass;
      if (factoryInitType == null) {
        factoryInitType = loadClass("oracle.toplink.util.SessionFactory");
        sessionFactoryClass = factoryInitType;
      }
      // For path META-INF/sessions.xml and session name default, this emits this.sessionFactory =
      // new oracle.toplink.util.SessionFactory("META-INF/sessions.xml", "default");.
      initializerString.append("this.sessionFactory = new " + factoryInitType.getName() + 
                               "(\"" + sessionsXMLPath + "\", \"" + sessionName + "\");");
      
      // The existing no-argument constructor is looked up before the new one is added, so the
      // lookup cannot find the generated one. Removing the old one afterwards leaves the generated
      // constructor as the class's no-argument constructor.
      JavaMethod existingContructor = sbSrcClass.getDeclaredConstructor(new JavaType[0]);
      sbSrcClass.getDeclaredConstructors().add(constructor.createSourceConstructor(sbSrcFile, initializerString.toString()));
      if (existingContructor != null) {
        sbSrcClass.getDeclaredConstructors().remove(existingContructor);
      }
      
  }
 
   public boolean isImmutable() {
    // Returns true whatever path or session name the builder holds.
    return true;
  }

  
  protected boolean isInterfaceMethod() {
    return false;
  }
  
  
  /**
   * Wraps ClassNotFoundException in an unchecked NoClassDefFoundError so the caching code that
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
