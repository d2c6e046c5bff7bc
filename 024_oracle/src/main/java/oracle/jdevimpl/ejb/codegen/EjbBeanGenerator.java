/*
 * Generates the source of an EJB bean class from a NewEjbState, on top of the general class
 * generation done by JavaClassGenerator. code() runs the superclass generation first. It then
 * branches on the state's EJB type to add a context field and lifecycle method stubs, and to
 * implement the required javax.ejb interfaces. Finally it fills in parameter names and context
 * assignments in the stubs that interface implementation produced. The first interface error is
 * held in _interfaceError and rethrown once the type-specific code is done. Validation checks that
 * the class is assignable to javax.ejb.EnterpriseBean, using a cached lookup that resetJOTPackages
 * clears.
 */
package oracle.jdevimpl.ejb.codegen;

import java.net.URL;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.ejb.EjbGenerator;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.FieldInfo;
import oracle.jdeveloper.engine.MethodInfo;

public class EjbBeanGenerator extends JavaClassGenerator {
  /**
   * Set once by the constructor; supplies the bean class name, source directory, EJB type, version
   * and all per-type options read below.
   */
  private NewEjbState _ejbState;
  /**
   * Written by checkIsEnterpriseBean during validation and by code() during generation;
   * isEnterpriseBean() only reads it.
   */
  private boolean _isEnterpriseBean;
  /**
   * Holds the first EngineException raised while implementing interfaces in one code() run; later
   * errors are dropped.
   */
  private EngineException _interfaceError;
  /**
   * The generated statements "_context = context;" and "_context = null;" are literal text, so
   * they must keep matching this name.
   */
  public static final String CONTEXT_FIELD_NAME = "_context";

  public EjbBeanGenerator(EjbGenerator ejbGenerator) {
    this(ejbGenerator.getNewEjbState());
  }

  public EjbBeanGenerator(NewEjbState ejbState) {
    super(ejbState.getProject());
    _ejbState = ejbState;
    // The bean class name from the state becomes the generated class name, and no default
    // constructor is generated.
    setName(ejbState.getBeanClass());
    setGenDefaultConstructor(false);
  }

  protected URL getSourceDirectoryURL() {
    // Computed only on first use, from the state's source directory; it stays unset while
    // _ejbState is null.
    if (_sourceDirectoryURL == null && _ejbState != null) {
      _sourceDirectoryURL =
          URLFactory.newDirURL(_ejbState.getSourceDir());
    }

    return _sourceDirectoryURL;
  }


  protected boolean validate() {
    // Passes when superclass validation passes and the class either does not exist yet or already
    // is an enterprise bean; the result is also stored in isValid.
    return isValid = (super.validate() &&
                      (!exists || checkIsEnterpriseBean()));
  }

  protected boolean validateExtended() {
    // Unlike validate(), extended validation always requires the enterprise-bean check.
    return isExtendedValid = (super.validateExtended() &&
                              checkIsEnterpriseBean());
  }

  public void resetJOTPackages() {
    super.resetJOTPackages();
    // Dropping the cached EnterpriseBean class makes the next getEnterpriseBeanInterface() look it
    // up again.
    _enterpriseBeanInterface = null;
  }

  protected boolean implementInterfaces() {
    // always implement interfaces
    return true;
  }

  /**
   * The first EngineException is kept so that code() can rethrow it once the bean code has been
   * generated.
   */
  private void addOrImplementInterface(String iface) {
    try {
      // Passes null as the throws type, whereas the session and entity paths pass
      // java.rmi.RemoteException.
      oracle.jdeveloper.engine.EngineUtils.addOrImplementInterface(_javaManager,
          _srcClass, iface,
          null, implementInterfaces());
    } catch(oracle.jdeveloper.engine.EngineException e) {
      if (_interfaceError == null)
        _interfaceError = e;
    }

  }

  protected void code() throws EngineException {
    super.code();
    // The getter results are discarded; the type-specific methods below read _srcFile, _srcClass
    // and _javaManager directly.
    getSourceFile();
    getSourceClass();
    getJavaManager();
    // Cleared so that an error left from an earlier run is not rethrown.
    _interfaceError = null;

    // Any other type value generates no bean code, yet the class is still marked as an enterprise
    // bean below.
    switch (_ejbState.getEjbType()) {
      case 1:
        generateSessionBeanCode();
        break;
      case 2:
        generateEntityBeanCode();
        break;
      case 4:
        generateMessageDrivenBeanCode();
        break;
      default:
        // Don't generate any code
        break;
    }

    // Thrown only after all type-specific steps have run, so any error-free parts are already
    // generated; _isEnterpriseBean keeps its earlier value.
    if (_interfaceError != null)
      throw _interfaceError;

    _isEnterpriseBean = true;

    // The TimedObject interface is added only when the version passes isEjb21 and the state asks
    // for a timed object.
    if (EjbUtils.isEjb21(_ejbState.getEjbVersion()) &&
        _ejbState.isTimedObject()) {
      addOrImplementInterface("javax.ejb.TimedObject");
      if (_interfaceError != null) {
        _isEnterpriseBean = false;
        throw _interfaceError;
      }
      // search for ejbTimeout here
      SourceMethod srcMethod =
          _srcClass.getSourceMethod("ejbTimeout", new JavaType[] { _javaManager.getClass("javax.ejb.Timer")});
      // Looked up by exact signature ejbTimeout(javax.ejb.Timer); if no such method exists,
      // nothing is renamed.
      if (srcMethod != null) {
        List srcParamList = srcMethod.getSourceParameters();
        SourceVariable srcParam = (SourceVariable)srcParamList.get(0);
        srcParam.setName("timer");
      }
    }
  }

  private void generateSessionBeanCode() {
    // Generate the context field
    FieldInfo fi = new FieldInfo("javax.ejb.SessionContext", CONTEXT_FIELD_NAME, 2);
    // List<SourceFieldDeclaration>
    List fieldDecls = _srcClass.getSourceFieldDeclarations();
    // Inserting at index size() appends the context field after any existing field declarations.
    fieldDecls.add(fieldDecls.size(), fi.createSourceFieldDecl(_srcFile));

    SourceFactory factory = getFactory();

    // Create the ejbCreate() method
    MethodInfo mi = new MethodInfo(null, "ejbCreate", 1);
    // The session ejbCreate is built with a null return type.
    getSourceClass().getSourceMethods().add(mi.createSourceMethod(getSourceFile(), true));

    // Add required interfaces (declaring "throws RemoteException")
    try {
      EngineUtils.addOrImplementInterface(_javaManager, _srcClass, "javax.ejb.SessionBean",
                                         "java.rmi.RemoteException", implementInterfaces());
      // add SessionSynchronization if requested
      if (_ejbState.isSessSync()) {
        // SessionSynchronization is always implemented (true), whatever implementInterfaces()
        // returns.
        EngineUtils.addOrImplementInterface(_javaManager, _srcClass, "javax.ejb.SessionSynchronization",
                                           "java.rmi.RemoteException", true);
        // search for afterCompletion here
        SourceMethod srcMethod = _srcClass.getSourceMethod("afterCompletion", new JavaType[] { _javaManager.getClass("boolean")});
        if (srcMethod != null) {
          List srcParamList = srcMethod.getSourceParameters();
          SourceVariable srcParam = (SourceVariable)srcParamList.get(0);
          srcParam.setName("committed");
        }
      }
    }
    catch (EngineException e) {
      // The error is recorded and execution continues, so setSessionContext is still completed
      // below.
      if (_interfaceError == null)
        _interfaceError = e;
    }

    // search for setSessionContext here
    SourceMethod srcMethod = _srcClass.getSourceMethod("setSessionContext", new JavaType[] { _javaManager.getClass("javax.ejb.SessionContext")});
    if (srcMethod != null) {
      List srcParamList = srcMethod.getSourceParameters();
      SourceVariable srcParam = (SourceVariable)srcParamList.get(0);
      srcParam.setName("context");
      // Appends the assignment to the end of the generated setSessionContext body.
      srcMethod.getBlock().getCodeElements().add(factory.createStatement("_context = context;"));
    }

  }

  private void generateEntityBeanCode() {
    // Generate the context field
    FieldInfo fi = new FieldInfo("javax.ejb.EntityContext", CONTEXT_FIELD_NAME, 2);
    // List<SourceFieldDeclaration>
    List fieldDecls = _srcClass.getSourceFieldDeclarations();
    fieldDecls.add(fieldDecls.size(), fi.createSourceFieldDecl(_srcFile));
    String primaryKeyClass;
    // The ejbCreate and finder return types follow the basic or the custom primary key, as the
    // state selects.
    if (_ejbState.getUseBasicPrimaryKey())
      primaryKeyClass = _ejbState.getBasicPrimaryKey();
    else
      primaryKeyClass = _ejbState.getCustomPrimaryKey();

    SourceFactory factory = getFactory();

    // Create the ejbCreate() method
    MethodInfo mi = new MethodInfo(primaryKeyClass, "ejbCreate",
                                   1);
    // The entity ejbCreate returns the primary key type, with the body "return null" as a
    // placeholder.
    SourceMethod meth = mi.createSourceMethod(getSourceFile(),
                                              "return null");
    getSourceClass().getSourceMethods().add(meth);

    // Create the ejbPostCreate() method
    mi = new MethodInfo(null, "ejbPostCreate", 1);
    getSourceClass().getSourceMethods().add(mi.createSourceMethod(getSourceFile(), true));

    // Create the ejbFindByPrimaryKey(...) method for Bean managed
    if ("Bean".equals(_ejbState.getEntityPersistenceType())) {

      mi = new MethodInfo(primaryKeyClass, "ejbFindByPrimaryKey",
                          1);
      mi.addParameter(primaryKeyClass, "primaryKey");
      meth = mi.createSourceMethod(getSourceFile(),
                                   "return primaryKey");
      getSourceClass().getSourceMethods().add(meth);
    }

    // Abstract Container managed EJB's
    if ("Container".equals(_ejbState.getEntityPersistenceType()) &&
        EjbUtils.isEjb2x(_ejbState.getEjbVersion()))
      _srcClass.addModifiers(1024);


    // Add required interfaces
    try {
      EngineUtils.addOrImplementInterface(_javaManager, _srcClass, "javax.ejb.EntityBean",
                                         "java.rmi.RemoteException", implementInterfaces());
    }
    catch (EngineException e) {
      // As in the session path, the failure is recorded and the context methods are still
      // completed.
      if (_interfaceError == null)
        _interfaceError = e;
    }

    // search for setEntityContext here
    SourceMethod srcMethod = _srcClass.getSourceMethod("setEntityContext", new JavaType[] { _javaManager.getClass("javax.ejb.EntityContext")});
    if (srcMethod != null) {
      List srcParamList = srcMethod.getSourceParameters();
      SourceVariable srcParam = (SourceVariable)srcParamList.get(0);
      srcParam.setName("context");
      srcMethod.getBlock().getCodeElements().add(factory.createStatement("_context = context;"));
    }
    // search for unsetEntityContext here
    srcMethod = _srcClass.getSourceMethod("unsetEntityContext", JavaType.EMPTY_ARRAY);
    if (srcMethod != null) {
      srcMethod.getBlock().getCodeElements().add(factory.createStatement("_context = null;"));
    }
  }

  private void generateMessageDrivenBeanCode() {
    // Generate the context field
    FieldInfo fi = new FieldInfo("javax.ejb.MessageDrivenContext", CONTEXT_FIELD_NAME, 2);
    // List<SourceFieldDeclaration>
    List fieldDecls = _srcClass.getSourceFieldDeclarations();
    fieldDecls.add(fieldDecls.size(), fi.createSourceFieldDecl(_srcFile));

    SourceFactory factory = getFactory();

    // Create the ejbCreate() method
    MethodInfo mi = new MethodInfo("void", "ejbCreate", 1);
    getSourceClass().getSourceMethods().add(mi.createSourceMethod(getSourceFile(), true));

    // Add required interfaces
    // First add the MDB interfaces based on messaging type

    // Add or implement "javax.jms.MessageListener" if no messaging type is set
    String messagingType = _ejbState.getMessagingType();
    // A null or empty messaging type falls back to the JMS listener interface.
    if (!ModelUtil.hasLength(messagingType))
    	messagingType = "javax.jms.MessageListener";

    // Both calls go through the collecting helper, so a failure on the first does not stop the
    // second.
    addOrImplementInterface("javax.ejb.MessageDrivenBean");
    addOrImplementInterface(messagingType);


    // Only the JMS listener gets its onMessage parameter renamed; other messaging types keep the
    // generated parameter names.
    if ("javax.jms.MessageListener".equals(messagingType)) {
      // search for onMessage here
      SourceMethod srcMethod = _srcClass.getSourceMethod("onMessage", new JavaType[] { _javaManager.getClass("javax.jms.Message")});
      if (srcMethod != null) {
        List srcParamList = srcMethod.getSourceParameters();
        SourceVariable srcParam = (SourceVariable)srcParamList.get(0);
        srcParam.setName("message");
      }
    }
    // search for setMessageDrivenContext here
    SourceMethod srcMethod = _srcClass.getSourceMethod("setMessageDrivenContext", new JavaType[] { _javaManager.getClass("javax.ejb.MessageDrivenContext")});
    if (srcMethod != null) {
      List srcParamList = srcMethod.getSourceParameters();
      SourceVariable srcParam = (SourceVariable)srcParamList.get(0);
      srcParam.setName("context");
      srcMethod.getBlock().getCodeElements().add(factory.createStatement("_context = context;"));
    }
  }

  /**
   * Lazily filled by getEnterpriseBeanInterface() and cleared by resetJOTPackages().
   */
  private JavaClass _enterpriseBeanInterface;

  /**
   * The empty body means this generator adds no header comments of its own.
   */
  protected void addHeaderComments() {
  }

  public boolean isEnterpriseBean() {
    return _isEnterpriseBean;
  }

  /**
   * Check whether or not the Java class implements the
   * <code>EnterpriseBean</code> interface.
   * @return whether or not we have an EJB
   */
  private boolean checkIsEnterpriseBean() {
    // An existing class is checked against EnterpriseBean directly. A new class is checked only
    // when it extends a class. Otherwise the result is false. If the class exists but no source
    // class is found, the previous value is returned unchanged.
    if (exists)
      {
        if (getSourceClass() != null) {

          _isEnterpriseBean = (getEnterpriseBeanInterface().isAssignableFrom(_srcClass) &&
                               !isInterface());
        }
      }
    else if (extendsClass)
      {
        _isEnterpriseBean =
        (getEnterpriseBeanInterface().isAssignableFrom(getSourceClass()) &&
         !_srcClass.isInterface());
      }
    else
      {
        _isEnterpriseBean = false;
      }
    return _isEnterpriseBean;
  }

  /**
   * Retrieve EnterpriseBean interface reference using the JavaManager.
   * If this is the first time the interface is being retrieved, then
   * retrieve it using the JavaManager. Otherwise, return the existing
   * instance.
   * @return the <code>EnterpriseBean</code> interface reference.
   */
  private JavaClass getEnterpriseBeanInterface() {

    // Looked up once through the Java manager and reused until resetJOTPackages() clears it.
    if (_enterpriseBeanInterface == null)
      {
        _enterpriseBeanInterface =
        getJavaManager().getClass("javax.ejb.EnterpriseBean");
      }
    return _enterpriseBeanInterface;
  }
}
