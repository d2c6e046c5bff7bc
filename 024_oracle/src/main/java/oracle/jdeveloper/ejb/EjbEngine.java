/*
 * Declares the facade through which one enterprise bean is read and edited. Getters expose its
 * descriptor models (Ejb, Entity, Session, MessageDriven and their deployment counterparts), its
 * class names and its per-class sub-engines. The add, remove and update calls change methods,
 * fields and EJB references, and report failure with EngineException. Overloads that take a
 * CallMode let a caller validate only, execute only, or do both. The interface also brings in
 * EjbConstants and Applyable, and declares doApply, doRevert and invalidateCache beside the
 * editing calls.
 */
package oracle.jdeveloper.ejb;

import java.util.Set;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.util.IdeProfile;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.engine.Applyable;
import oracle.jdeveloper.engine.CallMode;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.xml.j2ee.BaseEjbRef;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.j2ee.ejb.MessageDriven;
import oracle.jdeveloper.xml.j2ee.ejb.Session;
import oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.MessageDrivenDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment;

public interface EjbEngine extends EjbConstants, Applyable
{
  /**
   * Profiling event id for field lookup; the flag below is evaluated once, when the interface is
   * initialized, so activating the event afterwards leaves the flag unchanged.
   */
  public static final int ENTITY_ENGINE_GET_FIELDS = 3600;
  public static final boolean ENTITY_ENGINE_GET_FIELDS_ENABLED =
    IdeProfile.isEventActive(ENTITY_ENGINE_GET_FIELDS);

  /**
   * Re-exported CallMode values, so code implementing or using EjbEngine can name the three modes
   * without qualifying them by CallMode.
   */
  public static final CallMode EXECUTE_ONLY = CallMode.EXECUTE_ONLY;
  public static final CallMode VALIDATE_ONLY = CallMode.VALIDATE_ONLY;
  public static final CallMode VALIDATE_AND_EXECUTE =
      CallMode.VALIDATE_AND_EXECUTE;

  public JavaManager getJavaManager();

  public long getTimestamp();

  public String getEjbName();

  public Ejb getEjb();

  public Entity getEntity();

  public Session getSession();

  public String getEjbVersion();

  public int getEjbVersionId();

  public int getEjbType();

  public MessageDriven getMessageDriven();

  public EntityDeployment getEntityDeployment();

  public SessionDeployment getSessionDeployment();

  public MessageDrivenDeployment getMessageDrivenDeployment();

  public OrionEjbJar getOrionEjbJar();

  public EjbJar getEjbJar();

  public EjbJarNode getEjbJarNode();

  public boolean isEditable();

  public Project getProject();

  public EjbDeployment getEjbDeployment();

  public String getEjbId();

  public String getEjbClass();

  public String getBean();

  public String getHome();

  public String getLocalHome();

  public String getRemote();

  public String getLocal();

  public String getWebService();

  public boolean isRemote();

  public boolean isLocal();

  public boolean isWebService();

  public EjbContainer getEjbContainer();

  /**
   * classType picks one of the bean's classes; EjbHomeEngine, the type returned by getHomeEngine
   * and getLocalHomeEngine, is itself an EjbClassEngine subclass.
   */
  public EjbClassEngine getClassEngine(int classType);

  public EjbBeanEngine getBeanEngine();

  public EjbHomeEngine getHomeEngine();

  public EjbHomeEngine getLocalHomeEngine();

  public EjbComponentEngine getRemoteEngine();

  public EjbComponentEngine getLocalEngine();

  public EjbComponentEngine getWebServiceEngine();

  public MessageDrivenEngine getMessageDrivenEngine();

  public EntityEngine getEntityEngine();

  public SessionEngine getSessionEngine();

  public EjbPkEngine getPkEngine();

  public EjbPkEngine getPkEngine(String pkClass);

  public EjbModuleEngine getEjbModuleEngine();

  public void doApply();

  public void doRevert();

  public void invalidateCache();

  public Set getEjbReservedMethods();

  public EjbMethodInfo[] getMethods(int type);

  public EjbMethodInfo getMethod(MethodInfo mi);

  public EjbMethodInfo[] getMethods();

  public EjbFieldInfo getField(String name);

  public EjbFieldInfo[] getFields();

  /**
   * The boolean overload lets the caller decide whether fields are evaluated; the plain overload
   * takes no such choice.
   */
  public EjbFieldInfo[] getFields(boolean evaluate);

  /**
   * Reference edits return a BaseEjbRef, and update receives both the old and the new reference.
   */
  public BaseEjbRef addBaseEjbRef(BaseEjbRef ejbRef) throws EngineException;

  public BaseEjbRef removeBaseEjbRef(BaseEjbRef ejbRef)
    throws EngineException;

  public BaseEjbRef updateBaseEjbRef(BaseEjbRef oldEjbRef,
    BaseEjbRef newEjbRef)
    throws EngineException;

  /**
   * Method edits come in pairs: one overload names the target class by classType and the other
   * leaves it out, while removeEjbMethodImpl also takes a CallMode.
   */
  public EjbMethodInfo addEjbMethod(int  classType,
    EjbMethodInfo methodInfo)
    throws EngineException;

  public EjbMethodInfo addEjbMethod(EjbMethodInfo methodInfo)
    throws EngineException;

  public void removeEjbMethod(int classType,
    EjbMethodInfo methodInfo)
    throws EngineException;

  public void removeEjbMethod(EjbMethodInfo methodInfo)
    throws EngineException;

  public void removeEjbMethodImpl(EjbMethodInfo methodInfo,
    CallMode callMode)
    throws EngineException;

  public EjbMethodInfo updateEjbMethod(int classType,
    EjbMethodInfo oldMi,
    EjbMethodInfo newMi)
    throws EngineException;

  public EjbMethodInfo updateEjbMethod(EjbMethodInfo oldMi,
    EjbMethodInfo newMi)
    throws EngineException;

  /**
   * Field edits have overloads with and without a CallMode; in EjbHomeEngine, an update whose mode
   * has execute() false skips the edits to create and find parameters.
   */
  public EjbFieldInfo addField(EjbFieldInfo fieldInfo)
    throws EngineException;

  public EjbFieldInfo addField(EjbFieldInfo fieldInfo,
    CallMode callMode)
    throws EngineException;

  public void removeField(String fieldName)
    throws EngineException;

  public void removeField(EjbFieldInfo fieldInfo)
    throws EngineException;

  public void removeField(EjbFieldInfo fieldInfo,
    CallMode callMode)
    throws EngineException;

  public EjbFieldInfo updateField(EjbFieldInfo oldFieldInfo,
    EjbFieldInfo newFieldInfo)
    throws EngineException;

  public EjbFieldInfo updateField(EjbFieldInfo oldFieldInfo,
    EjbFieldInfo newFieldInfo,
    CallMode callMode)
    throws EngineException;

  public void addComponentInterfaces(int  classType)
    throws EngineException;

  public void addComponentInterfaces(int classType,
    String methodBodyType,
    String methodAccess)
    throws EngineException;

  public JavaSourceNode generateDataTransferObject(boolean implementable);

  /**
   * Both overloads write a sample client built from a template into outDir; the longer one adds a
   * complexWizard flag, and neither declares EngineException.
   */
  public void generateSampleJavaClient(Context context,
    String template,
    ConnectionDescriptor descriptor, String outDir)
    ;
  public void generateSampleJavaClient(Context context,
    String template,
    ConnectionDescriptor descriptor,
    String outDir,
    boolean complexWizard)
    ;

  public void validateSources(int  classType)
    throws EngineException;

  /**
   * Name-based field removal that also takes a CallMode, pairing with removeField(String) above.
   */
  public void removeField(String fieldName,
    CallMode callMode)
    throws EngineException;

  public void setEjbName(String ejbName);
}
