/*
 * Generates the bean class source for one NewEjbState. The constructor takes the class name and
 * the default-constructor choice from the state; code() then runs the base generation, loads the
 * source file, class and java manager, and adds annotations and interfaces according to the EJB
 * type, sets the node's icon, and adds TimedObject support when asked. After interface methods are
 * generated, the parameters of ejbTimeout, afterCompletion and onMessage are given readable names.
 */
package oracle.jdevimpl.ejb.codegen;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.ejb.EjbGenerator;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;

/**
 * Java source code generator for EJB Bean classes
 */
public class Ejb30BeanGenerator extends JavaClassGenerator {
  /**
   * Supplies the bean class, EJB name, type and options that drive every generation step.
   */
  private NewEjbState _ejbState;
  private Namespace _namespace;

  public Ejb30BeanGenerator(EjbGenerator ejbGenerator) {
    this(ejbGenerator.getNewEjbState());
  }

  public Ejb30BeanGenerator(NewEjbState ejbState) {
    super(ejbState.getProject());
    _ejbState = ejbState;
    _namespace = ejbState.getNamespace();
    setName(ejbState.getBeanClass());
    // A default constructor is generated for every type except 4, the message-driven type.
    setGenDefaultConstructor(4 != _ejbState.getEjbType());
  }

  /**
   * Computed once from the state's source directory and then reused; stays null when no state is
   * set.
   */
  protected URL getSourceDirectoryURL() {
    if (_sourceDirectoryURL == null && _ejbState != null) {
      _sourceDirectoryURL = URLFactory.newDirURL(_ejbState.getSourceDir());
    }
    return _sourceDirectoryURL;
  }

  public void resetJOTPackages() {
    super.resetJOTPackages();
  }

  @Override
  protected boolean implementInterfaces() {
    // Generate implementations of the interface methods
    return true;
  }

  /**
   * Passes implementInterfaces(), which is true, so the interface's methods are implemented; an
   * EngineException is ignored and generation goes on.
   */
  private void addOrImplementInterface(String iface) {
    try {
      EngineUtils.addOrImplementInterface(_javaManager, _srcClass, iface, null, implementInterfaces());
    } catch (EngineException ignore) {
    }
  }

  protected void addHeaderComments() {
    // suppress the class header comments
  }

  @Override
  protected void code () throws EngineException {
    super.code();
    // Loaded before the type-specific steps, which read _srcFile, _srcClass and _javaManager
    // directly.
    getSourceFile();
    getSourceClass();
    getJavaManager();

    // A type value other than 1, 2 or 4 adds neither annotation nor icon.
    switch (_ejbState.getEjbType()) {
    case 1: // session bean
      generateSessionBeanCode();
      EjbUtils.assignEjbIcon(getNode(), 3);
      break;
    case 2: // entity bean
      generateEntityBeanCode();
      EjbUtils.assignEjbIcon(getNode(), 1);
      break;
    case 4: // message-driven bean
      generateMessageDrivenBeanCode();
      EjbUtils.assignEjbIcon(getNode(), 4);
      break;
    }

    if (_ejbState.isTimedObject()) {
      addOrImplementInterface ("javax.ejb.TimedObject");
      // Stays null when no ejbTimeout(Timer) method exists, and then the parameter is left as
      // generated.
      SourceMethod srcMethod = ((SourceMethod) _srcClass.getSourceMethod("ejbTimeout", new JavaType[] {_javaManager.getClass("javax.ejb.Timer")}));
      if (srcMethod != null) { 
        ((SourceVariable) srcMethod.getSourceParameters().get(0)).setName("timer");
      }
    }

  }

  /**
   * Generates code for a session bean.
   */
  private void generateSessionBeanCode() {

    // Annotation
    List exprList = new ArrayList();
    // The name attribute is emitted only when the EJB name differs from the short name of the bean
    // class.
    if (!_ejbState.getEjbName().equals(EjbUtils.getShortName(_ejbState.getBeanClass()))) {
      exprList.add("name=\"" + _ejbState.getEjbName() + "\"");
    }
    
    if ("Bean".equals(_ejbState.getSessionTransactionType())) {
    }
    String sessionAnno;
    // Any session type other than "Stateless" yields a stateful bean.
    if ("Stateless".equals(_ejbState.getSessionType())) {
      sessionAnno = "javax.ejb.Stateless";
    } else {
      sessionAnno = "javax.ejb.Stateful";
    }
    EngineUtils.addAnnotation(_srcClass, sessionAnno, exprList);

    // Interfaces
    if (_ejbState.isRemote()) {
      // Remote and local interfaces are added independently, so a bean may get both.
      EngineUtils.addInterface(_javaManager, _srcClass, _ejbState.getRemoteInterface());
    }
    if (_ejbState.isLocal()) {
      EngineUtils.addInterface(_javaManager, _srcClass, _ejbState.getLocalInterface());
    }

    if (_ejbState.isSessSync()) {
      try {
        // Any EngineException here is ignored, so a failure leaves the bean without
        // synchronization support but does not stop generation.
        EngineUtils.addOrImplementInterface(_javaManager, _srcClass, "javax.ejb.SessionSynchronization", "java.rmi.RemoteException", true);
        SourceMethod srcMethod = (SourceMethod) _srcClass.getSourceMethod("afterCompletion", new JavaType[] {_javaManager.getClass("boolean")});
        if (srcMethod != null) { 
          ((SourceVariable) srcMethod.getSourceParameters().get(0)).setName("committed");
        }
      } catch (EngineException ignore) {
      }
    }
  }

  /**
   * Generates code for an entity bean.
   */
  private void generateEntityBeanCode() {

    List exprList = new ArrayList();
    
    // Without a namespace the Serializable and access-type options are skipped.
    if (_namespace != null) {
      if (CmpProperties.getCmp30ImplSerializable(_namespace)) {
        addInterface("java.io.Serializable");
      }
      
      String accessType = CmpProperties.getCmp30AccessType(_namespace);
      // Any of the three accepted spellings imports FIELD and adds the access attribute.
      if ("javax.persistence.AccessType.FIELD".equals(accessType) || 
          "AccessType.FIELD".equals(accessType) || 
          "javax.persistence.AccessType".equals(accessType)) {
        EngineUtils.addImport("javax.persistence.AccessType.FIELD", _srcFile, true);
        exprList.add("access=FIELD");
      }
    }
    
    if (!_ejbState.getEjbName().equals(EjbUtils.getShortName(_ejbState.getBeanClass()))) {
      exprList.add("name=\"" + _ejbState.getEjbName() + "\"");
    }
    // Attributes appear in the order collected, e.g. access=FIELD followed by name="Emp".
    EngineUtils.addAnnotation(_srcClass, "javax.persistence.Entity", exprList);
  }

  /**
   * Generates code for a message-driven bean.
   */
  private void generateMessageDrivenBeanCode() {
    // MessageListener interface
    String messagingType = _ejbState.getMessagingType();
    // A null or empty messaging type falls back to the JMS listener.
    if (!ModelUtil.hasLength(messagingType)) {
      messagingType = "javax.jms.MessageListener";
    }
    addOrImplementInterface(messagingType);
    
    // The onMessage parameter is renamed only for the JMS listener type.
    if ("javax.jms.MessageListener".equals(messagingType)) {
      SourceMethod srcMethod = ((SourceMethod) _srcClass.getSourceMethod("onMessage", new JavaType[] {_javaManager.getClass("javax.jms.Message")}));
      if (srcMethod != null) { 
        ((SourceVariable) srcMethod.getSourceParameters().get(0)).setName("message");
      }
    }

    // Annotation
    List exprList = new ArrayList();
    if ("Bean".equals(_ejbState.getMessageTransactionType())) {
    }
    // The annotation is always added with an empty attribute list.
    EngineUtils.addAnnotation(_srcClass, "javax.ejb.MessageDriven", exprList);
  }
}
