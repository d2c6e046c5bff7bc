// The engine of one bean, base of the session, entity and message-driven engines. It reads the bean's ejb-jar.xml and orion-ejb-jar.xml entries through its module engine and hands class edits to the per-class engines (bean, homes, component interfaces, primary key).
package oracle.jdeveloper.ejb;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.engine.BaseEngine;
import oracle.jdeveloper.engine.CallMode;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.BaseEjbRef;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.j2ee.ejb.MessageDriven;
import oracle.jdeveloper.xml.j2ee.ejb.RemotableEjb;
import oracle.jdeveloper.xml.j2ee.ejb.Session;
import oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.MessageDrivenDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper;
import oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment;
import oracle.jdevimpl.ejb.codegen.EjbClientGenerator;
import oracle.jdevimpl.ejb.codegen.EjbDtoGenerator;

/**
 * One bean's engine keeps a lazily built engine for each of the bean's classes. Each one is
 * replaced when the class name in the descriptor changes. Method and field edits are spread over
 * those class engines according to a class mask.
 */
abstract class BaseEjbEngine extends BaseEngine implements EjbEngine
{
  /** The class types of the bean's classes, in the order their engines are asked. */
  private static final int[] CLASS_TYPES =
    { BEAN, REMOTE, HOME, LOCAL, LOCALHOME, WEBSERVICE };

  /** Methods every bean class of a kind carries for its container (never shown as bean methods). */
  private static final Set RESERVED_METHODS = new HashSet();
  /**
   * Fills the reserved set once, when the class is loaded.
   */
  static
  {
    String[] names = { "ejbCreate", "ejbPostCreate", "ejbRemove", "ejbActivate", "ejbPassivate",
                       "ejbLoad", "ejbStore", "setEntityContext", "unsetEntityContext",
                       "setSessionContext", "setMessageDrivenContext", "onMessage", "ejbTimeout",
                       "afterBegin", "beforeCompletion", "afterCompletion" };
    for (int i = 0; i < names.length; i++)
      RESERVED_METHODS.add(names[i]);
  }

  protected final BaseEjbModuleEngine _ejbModuleEngine;
  /**
   * For a bean known only by its annotated class, this holds the full class name.
   */
  protected String _ejbId;
  /**
   * The key that ties this engine to its ejb-jar.xml entry and its orion-ejb-jar.xml entry;
   * changing it changes which entries every lookup finds.
   */
  protected String _ejbName;
  /** The bean class of an EJB 3.0 bean known by its annotated class alone (no ejb-jar entry). */
  protected String _ejbClassName;
  protected final int _ejbType;
  /**
   * Moved forward by each invalidateCache, so a caller can compare timestamps to see that the bean
   * changed after it last read it.
   */
  private long _timestamp = System.currentTimeMillis();

  /**
   * Each field keeps its last engine even when its getter returns null for a missing class name,
   * and classEngines() still lists it for apply and revert.
   */
  private EjbBeanEngine _beanEngine;
  private EjbHomeEngine _homeEngine;
  private EjbHomeEngine _localHomeEngine;
  private EjbComponentEngine _remoteEngine;
  private EjbComponentEngine _localEngine;
  private EjbComponentEngine _webServiceEngine;
  private EjbPkEngine _pkEngine;

  BaseEjbEngine(BaseEjbModuleEngine ejbModuleEngine, String ejbId, String ejbName, int ejbType)
  {
    _ejbModuleEngine = ejbModuleEngine;
    _ejbId = ejbId;
    _ejbName = ejbName;
    _ejbType = ejbType;
  }

  /**
   * For an annotated class there is no entry: the id is the full class name and the name is its
   * simple name, e.g. a.b.CartBean gives CartBean.
   */
  BaseEjbEngine(BaseEjbModuleEngine ejbModuleEngine, String ejbClassName, int ejbType)
  {
    _ejbModuleEngine = ejbModuleEngine;
    _ejbClassName = ejbClassName;
    _ejbId = ejbClassName;
    _ejbName = EngineUtilsShortName(ejbClassName);
    _ejbType = ejbType;
  }

  private static String EngineUtilsShortName(String className)
  {
    // With no dot, lastIndexOf gives -1, so the whole name is kept.
    return className == null ? null : className.substring(className.lastIndexOf('.') + 1);
  }

  //--------------------------------------------------------------------
  // the bean's descriptors
  //--------------------------------------------------------------------

  public JavaManager getJavaManager()
  {
    return JavaManager.getJavaManager(getProject());
  }

  public long getTimestamp()
  {
    return _timestamp;
  }

  public String getEjbName()
  {
    return _ejbName;
  }

  public void setEjbName(String ejbName)
  {
    _ejbName = ejbName;
    // Every descriptor lookup keys on the name, so whatever was read under the old name is marked
    // stale.
    invalidateCache();
  }

  public Ejb getEjb()
  {
    EjbJar ejbJar = getEjbJar();
    // Null when the module has no ejb-jar or this engine has no name.
    return ejbJar == null || _ejbName == null ? null : EjbJarHelper.findEjb(ejbJar, _ejbName);
  }

  public Entity getEntity()
  {
    Ejb ejb = getEjb();
    // A null or other kind of entry fails instanceof, so each kind accessor returns null for beans
    // of the other kinds.
    return ejb instanceof Entity ? (Entity) ejb : null;
  }

  public Session getSession()
  {
    Ejb ejb = getEjb();
    return ejb instanceof Session ? (Session) ejb : null;
  }

  public MessageDriven getMessageDriven()
  {
    Ejb ejb = getEjb();
    return ejb instanceof MessageDriven ? (MessageDriven) ejb : null;
  }

  public String getEjbVersion()
  {
    return _ejbModuleEngine.getEjbVersion();
  }

  public int getEjbVersionId()
  {
    return _ejbModuleEngine.getEjbVersionId();
  }

  public int getEjbType()
  {
    return _ejbType;
  }

  public EjbDeployment getEjbDeployment()
  {
    OrionEjbJar orionEjbJar = getOrionEjbJar();
    // The deployment entry is looked up under the same name as the ejb-jar entry.
    return orionEjbJar == null ? null : OrionEjbJarHelper.findEjbDeployment(orionEjbJar, _ejbName);
  }

  public EntityDeployment getEntityDeployment()
  {
    EjbDeployment dep = getEjbDeployment();
    return dep instanceof EntityDeployment ? (EntityDeployment) dep : null;
  }

  public SessionDeployment getSessionDeployment()
  {
    EjbDeployment dep = getEjbDeployment();
    return dep instanceof SessionDeployment ? (SessionDeployment) dep : null;
  }

  public MessageDrivenDeployment getMessageDrivenDeployment()
  {
    EjbDeployment dep = getEjbDeployment();
    return dep instanceof MessageDrivenDeployment ? (MessageDrivenDeployment) dep : null;
  }

  public OrionEjbJar getOrionEjbJar()
  {
    return _ejbModuleEngine.getOrionEjbJar();
  }

  public EjbJar getEjbJar()
  {
    return _ejbModuleEngine.getEjbJar();
  }

  public EjbJarNode getEjbJarNode()
  {
    return _ejbModuleEngine.getEjbJarNode();
  }

  public boolean isEditable()
  {
    EjbBeanEngine beanEngine = getBeanEngine();
    // Editability rests on the bean class alone; with no bean class the bean counts as not
    // editable.
    return beanEngine != null && beanEngine.isEditable();
  }

  public Project getProject()
  {
    return _ejbModuleEngine.getProject();
  }

  public String getEjbId()
  {
    return _ejbId;
  }

  public String getEjbClass()
  {
    Ejb ejb = getEjb();
    // The descriptor's bean class is used first; the annotated class name is the fallback when
    // there is no entry.
    return ejb != null ? ejb.getEjbClass() : _ejbClassName;
  }

  public String getBean()
  {
    return getEjbClass();
  }

  public String getHome()
  {
    return EjbJarHelper.getHome(getEjb());
  }

  public String getLocalHome()
  {
    return EjbJarHelper.getLocalHome(getEjb());
  }

  public String getRemote()
  {
    return EjbJarHelper.getRemote(getEjb());
  }

  public String getLocal()
  {
    return EjbJarHelper.getLocal(getEjb());
  }

  public String getWebService()
  {
    return EjbJarHelper.getWebService(getEjb());
  }

  public boolean isRemote()
  {
    // Each is* check is true only for a non-empty interface name in the entry.
    return ModelUtil.hasLength(getRemote());
  }

  public boolean isLocal()
  {
    return ModelUtil.hasLength(getLocal());
  }

  public boolean isWebService()
  {
    return ModelUtil.hasLength(getWebService());
  }

  public EjbContainer getEjbContainer()
  {
    EjbModuleContainer moduleContainer = EjbAppManager.getEjbModuleContainer(getProject());
    // Looked up by name in the project's module container, on each call.
    return moduleContainer.getEjbContainerByName(_ejbName);
  }

  public EjbModuleEngine getEjbModuleEngine()
  {
    return _ejbModuleEngine;
  }

  //--------------------------------------------------------------------
  // the class engines
  //--------------------------------------------------------------------

  public EjbClassEngine getClassEngine(int classType)
  {
    // Only single type values match; a combined mask such as BEAN | HOME, or any unknown value,
    // falls to default and gives null.
    switch (classType)
    {
      case BEAN:       return getBeanEngine();
      case REMOTE:     return getRemoteEngine();
      case HOME:       return getHomeEngine();
      case LOCAL:      return getLocalEngine();
      case LOCALHOME:  return getLocalHomeEngine();
      case WEBSERVICE: return getWebServiceEngine();
      case PRIMARYKEY: return getPkEngine();
      default:         return null;
    }
  }

  public EjbBeanEngine getBeanEngine()
  {
    String cls = getEjbClass();
    if (!ModelUtil.hasLength(cls))
      return null;
    // The engine is rebuilt whenever the entry names another class, e.g. after the bean class is
    // renamed; an unchanged name keeps the engine and its state.
    if (_beanEngine == null || !cls.equals(_beanEngine.getClassName()))
      _beanEngine = new EjbBeanEngine(this, cls);
    return _beanEngine;
  }

  public EjbHomeEngine getHomeEngine()
  {
    String cls = getHome();
    if (!ModelUtil.hasLength(cls))
      return null;
    // One engine class serves both the remote and the local home, told apart by the type passed
    // in.
    if (_homeEngine == null || !cls.equals(_homeEngine.getClassName()))
      _homeEngine = new EjbHomeEngine(this, cls, HOME);
    return _homeEngine;
  }

  public EjbHomeEngine getLocalHomeEngine()
  {
    String cls = getLocalHome();
    if (!ModelUtil.hasLength(cls))
      return null;
    if (_localHomeEngine == null || !cls.equals(_localHomeEngine.getClassName()))
      _localHomeEngine = new EjbHomeEngine(this, cls, LOCALHOME);
    return _localHomeEngine;
  }

  public EjbComponentEngine getRemoteEngine()
  {
    String cls = getRemote();
    if (!ModelUtil.hasLength(cls))
      return null;
    // One engine class serves the remote, local and web service interfaces, told apart by the type
    // passed in.
    if (_remoteEngine == null || !cls.equals(_remoteEngine.getClassName()))
      _remoteEngine = new EjbComponentEngine(this, cls, REMOTE);
    return _remoteEngine;
  }

  public EjbComponentEngine getLocalEngine()
  {
    String cls = getLocal();
    if (!ModelUtil.hasLength(cls))
      return null;
    if (_localEngine == null || !cls.equals(_localEngine.getClassName()))
      _localEngine = new EjbComponentEngine(this, cls, LOCAL);
    return _localEngine;
  }

  public EjbComponentEngine getWebServiceEngine()
  {
    String cls = getWebService();
    if (!ModelUtil.hasLength(cls))
      return null;
    if (_webServiceEngine == null || !cls.equals(_webServiceEngine.getClassName()))
      _webServiceEngine = new EjbComponentEngine(this, cls, WEBSERVICE);
    return _webServiceEngine;
  }

  public MessageDrivenEngine getMessageDrivenEngine()
  {
    // Each kind engine is this object itself when its subclass implements that kind, else null.
    return this instanceof MessageDrivenEngine ? (MessageDrivenEngine) this : null;
  }

  public EntityEngine getEntityEngine()
  {
    return this instanceof EntityEngine ? (EntityEngine) this : null;
  }

  public SessionEngine getSessionEngine()
  {
    return this instanceof SessionEngine ? (SessionEngine) this : null;
  }

  /** The engine of the entity's primary key class; null for other beans and basic key types. */
  public EjbPkEngine getPkEngine()
  {
    Entity entity = getEntity();
    return entity == null ? null : getPkEngine(entity.getPrimKeyClass());
  }

  public EjbPkEngine getPkEngine(String pkClass)
  {
    // An empty key class, or one that EjbGenerator counts as basic, gets no engine.
    if (!ModelUtil.hasLength(pkClass) || EjbGenerator.isBasicPkClass(pkClass))
      return null;
    if (_pkEngine == null || !pkClass.equals(_pkEngine.getClassName()))
      _pkEngine = new EjbPkEngine(this, pkClass);
    return _pkEngine;
  }

  //--------------------------------------------------------------------
  // transaction and caches
  //--------------------------------------------------------------------

  /** Applies the edits of the bean's class engines. */
  public void doApply()
  {
    // Only engines already built take part, in the order bean, home, local home, remote, local,
    // web service, primary key.
    for (Iterator it = classEngines().iterator(); it.hasNext(); )
      ((EjbClassEngine) it.next()).apply();
  }

  /** Drops the edits of the bean's class engines. */
  public void doRevert()
  {
    for (Iterator it = classEngines().iterator(); it.hasNext(); )
      ((EjbClassEngine) it.next()).revert();
    // After the class engines drop their edits, the timestamp moves so readers fetch the reverted
    // state.
    invalidateCache();
  }

  private List classEngines()
  {
    List list = new ArrayList();
    Object[] engines = { _beanEngine, _homeEngine, _localHomeEngine, _remoteEngine,
                         _localEngine, _webServiceEngine, _pkEngine };
    for (int i = 0; i < engines.length; i++)
      if (engines[i] != null)
        list.add(engines[i]);
    return list;
  }

  /** Marks what was read of the bean as changed (the class engines clear their own caches). */
  public void invalidateCache()
  {
    // Only the timestamp moves here; nothing cached in this object is cleared.
    _timestamp = System.currentTimeMillis();
  }

  public Set getEjbReservedMethods()
  {
    // Every engine hands out the same static set.
    return RESERVED_METHODS;
  }

  //--------------------------------------------------------------------
  // methods
  //--------------------------------------------------------------------

  /** The methods of the classes whose type bits are in classMask, each once, with its class mask. */
  public EjbMethodInfo[] getMethods(int classMask)
  {
    // A TreeMap keeps the result sorted by key.
    Map methods = new TreeMap();
    for (int i = 0; i < CLASS_TYPES.length; i++)
    {
      // Types not in classMask are skipped, and so is a class without an engine or methods.
      if ((classMask & CLASS_TYPES[i]) == 0)
        continue;
      EjbClassEngine engine = getClassEngine(CLASS_TYPES[i]);
      MethodInfo[] mis = engine == null ? null : engine.getMethods();
      if (mis == null)
        continue;
      for (int j = 0; j < mis.length; j++)
      {
        EjbMethodInfo emi = new EjbMethodInfo(mis[j]);
        // Reserved container methods are dropped from the bean class only; an interface keeps a
        // method of the same name.
        if (CLASS_TYPES[i] == BEAN && RESERVED_METHODS.contains(emi.name))
          continue;
        // The key is the name mapped by EjbUtils.beanToHomeMethodName plus the parameters, so a
        // bean method and an interface method that map to the same key share one entry.
        String key = EjbUtils.beanToHomeMethodName(emi.name) + emi.parameters;
        EjbMethodInfo known = (EjbMethodInfo) methods.get(key);
        if (known == null)
        {
          // The first class to carry the method gives the entry and its bit; every later class ORs
          // in its own bit. A method in the bean and the remote interface ends with BEAN | REMOTE,
          // and since BEAN comes first the entry is the bean's own info.
          emi.setClassMask(CLASS_TYPES[i]);
          methods.put(key, emi);
        }
        else
          known.setClassMask(known.getClassMask() | CLASS_TYPES[i]);
      }
    }
    return (EjbMethodInfo[]) methods.values().toArray(new EjbMethodInfo[methods.size()]);
  }

  public EjbMethodInfo[] getMethods()
  {
    // PRIMARYKEY is not in the mask, so methods of the key class never appear here.
    return getMethods(BEAN | REMOTE | HOME | LOCAL | LOCALHOME | WEBSERVICE);
  }

  /** The bean's method equivalent to mi (same name and parameter types), or null. */
  public EjbMethodInfo getMethod(MethodInfo mi)
  {
    // A linear scan over a freshly built list; the first equivalent method wins.
    EjbMethodInfo[] emis = getMethods();
    for (int i = 0; i < emis.length; i++)
      if (EjbMethodInfo.isEquivalentInterfaceMethod(emis[i], mi))
        return emis[i];
    return null;
  }

  public EjbMethodInfo addEjbMethod(int classType, EjbMethodInfo methodInfo)
    throws EngineException
  {
    // This overwrites the caller's mask on the object passed in.
    methodInfo.setClassMask(classType);
    return addEjbMethod(methodInfo);
  }

  public EjbMethodInfo addEjbMethod(EjbMethodInfo methodInfo)
    throws EngineException
  {
    // Two passes over all classes: the VALIDATE_ONLY pass runs first, so an exception it throws
    // stops before the EXECUTE_ONLY pass begins.
    addEjbMethodImpl(methodInfo, VALIDATE_ONLY);
    EjbMethodInfo emi = addEjbMethodImpl(methodInfo, EXECUTE_ONLY);
    invalidateCache();
    return emi;
  }

  /** Adds the method to each class its class mask names; returns what the bean class got, else the first. */
  public EjbMethodInfo addEjbMethodImpl(EjbMethodInfo emi, CallMode callMode)
    throws EngineException
  {
    // The bean-level checks run only in modes that validate, so the EXECUTE_ONLY pass skips them.
    if (callMode.validate())
      validateEjbMethodInfo(emi, null);
    EjbMethodInfo result = null;
    for (int i = 0; i < CLASS_TYPES.length; i++)
    {
      if ((emi.getClassMask() & CLASS_TYPES[i]) == 0)
        continue;
      EjbClassEngine engine = getClassEngine(CLASS_TYPES[i]);
      if (engine == null)
        continue;
      // Each class engine gets its own EjbMethodInfo built from emi, so one engine's changes to it
      // do not reach the next.
      EjbMethodInfo added = engine.addEjbMethodImpl(new EjbMethodInfo(emi), callMode);
      // The bean class's result wins; otherwise it is the first class in CLASS_TYPES order, e.g.
      // REMOTE for a mask of REMOTE | LOCAL. With no matching engine the result is null.
      if (result == null || CLASS_TYPES[i] == BEAN)
        result = added;
    }
    return result;
  }

  public void removeEjbMethod(int classType, EjbMethodInfo methodInfo)
    throws EngineException
  {
    methodInfo.setClassMask(classType);
    removeEjbMethod(methodInfo);
  }

  public void removeEjbMethod(EjbMethodInfo methodInfo)
    throws EngineException
  {
    // Unlike adding, one VALIDATE_AND_EXECUTE pass runs, so each class engine validates and
    // removes in turn, in CLASS_TYPES order.
    removeEjbMethodImpl(methodInfo, VALIDATE_AND_EXECUTE);
    invalidateCache();
  }

  public void removeEjbMethodImpl(EjbMethodInfo methodInfo, CallMode callMode)
    throws EngineException
  {
    for (int i = 0; i < CLASS_TYPES.length; i++)
    {
      if ((methodInfo.getClassMask() & CLASS_TYPES[i]) == 0)
        continue;
      EjbClassEngine engine = getClassEngine(CLASS_TYPES[i]);
      // A class type in the mask without an engine is skipped.
      if (engine != null)
        engine.removeEjbMethodImpl(new EjbMethodInfo(methodInfo), callMode);
    }
  }

  public EjbMethodInfo updateEjbMethod(int classType, EjbMethodInfo oldMi, EjbMethodInfo newMi)
    throws EngineException
  {
    // Both infos get the same single type, overwriting their masks.
    oldMi.setClassMask(classType);
    newMi.setClassMask(classType);
    return updateEjbMethod(oldMi, newMi);
  }

  /** Updates the method in every class of either mask: each class engine adds, removes or changes it. */
  public EjbMethodInfo updateEjbMethod(EjbMethodInfo oldMi, EjbMethodInfo newMi)
    throws EngineException
  {
    // Passing oldMi lets a change that keeps the signature skip the duplicate check.
    validateEjbMethodInfo(newMi, oldMi);
    EjbMethodInfo result = newMi;
    // The union covers classes that lose the method and classes that gain it: old BEAN | REMOTE
    // with new BEAN | LOCAL visits BEAN, REMOTE and LOCAL.
    int mask = oldMi.getClassMask() | newMi.getClassMask();
    for (int i = 0; i < CLASS_TYPES.length; i++)
    {
      if ((mask & CLASS_TYPES[i]) == 0)
        continue;
      EjbClassEngine engine = getClassEngine(CLASS_TYPES[i]);
      if (engine == null)
        continue;
      EjbMethodInfo updated = engine.updateEjbMethod(oldMi, newMi);
      // The bean class's updated info is returned; if the bean class is not in the mask, newMi is
      // returned as given.
      if (CLASS_TYPES[i] == BEAN)
        result = updated;
    }
    invalidateCache();
    return result;
  }

  /** Trims the names the method info carries. */
  void sanitizeEjbMethodInfo(EjbMethodInfo emi)
  {
    // Trims in place on the given object.
    if (emi.name != null)
      emi.name = emi.name.trim();
    if (emi.type != null)
      emi.type = emi.type.trim();
  }

  /** A method needs a valid Java name and may not stand twice in the bean. */
  void validateEjbMethodInfo(EjbMethodInfo newEmi, EjbMethodInfo oldEmi)
    throws EngineException
  {
    // An empty or non-identifier name is rejected before the duplicate check.
    if (!ModelUtil.hasLength(newEmi.name) || !isJavaIdentifier(newEmi.name))
      throw new EngineException(EJBArb.format(1204, String.valueOf(newEmi.name)));
    // A duplicate counts only when an existing equivalent method shares a class bit with the new
    // mask: a method in REMOTE may still be added to LOCAL.
    if (oldEmi == null || !EjbMethodInfo.isEquivalentInterfaceMethod(oldEmi, newEmi))
    {
      EjbMethodInfo known = getMethod(newEmi);
      if (known != null && (known.getClassMask() & newEmi.getClassMask()) != 0)
        throw new EngineException(EJBArb.format(435, newEmi.toString()));
    }
  }

  private static boolean isJavaIdentifier(String name)
  {
    // charAt(0) needs a non-empty name; both callers check hasLength first.
    if (!Character.isJavaIdentifierStart(name.charAt(0)))
      return false;
    for (int i = 1; i < name.length(); i++)
      if (!Character.isJavaIdentifierPart(name.charAt(i)))
        return false;
    return true;
  }

  //--------------------------------------------------------------------
  // fields
  //--------------------------------------------------------------------

  public EjbFieldInfo getField(String name)
  {
    // Builds all fields on each call and matches the name exactly, case included.
    EjbFieldInfo[] efis = getFields();
    for (int i = 0; i < efis.length; i++)
      if (efis[i].name.equals(name))
        return efis[i];
    return null;
  }

  public EjbFieldInfo[] getFields()
  {
    // A TreeMap keyed by field name, so the result is sorted by name.
    Map fieldMap = new TreeMap();
    gatherEjbFields(fieldMap);
    return (EjbFieldInfo[]) fieldMap.values().toArray(new EjbFieldInfo[fieldMap.size()]);
  }

  public EjbFieldInfo[] getFields(boolean evaluate)
  {
    return getFields();
  }

  /** The fields of the bean class, with the interfaces that expose their accessors. */
  protected void gatherEjbFields(Map fieldMap)
  {
    // Fields come only from class engines that exist; PRIMARYKEY is not in CLASS_TYPES, so the key
    // class is not read.
    for (int i = 0; i < CLASS_TYPES.length; i++)
    {
      EjbClassEngine engine = getClassEngine(CLASS_TYPES[i]);
      if (engine == null)
        continue;
      EjbFieldInfo[] efis = engine.getEjbFields();
      for (int j = 0; j < efis.length; j++)
      {
        EjbFieldInfo known = (EjbFieldInfo) fieldMap.get(efis[j].name);
        if (known == null)
        {
          // Only the bean class starts entries, and since BEAN comes first they exist before any
          // interface is read; a field seen only in an interface is dropped.
          if (CLASS_TYPES[i] == BEAN)
            fieldMap.put(efis[j].name, efis[j]);
        }
        else
        {
          // Expose flags are joined with |, so accessors exposed in any interface are marked on
          // the bean's entry.
          known.setExposeGetters(known.getExposeGetters() | efis[j].getExposeGetters());
          known.setExposeSetters(known.getExposeSetters() | efis[j].getExposeSetters());
        }
      }
    }
  }

  public EjbFieldInfo addField(EjbFieldInfo fieldInfo)
    throws EngineException
  {
    return addField(fieldInfo, VALIDATE_AND_EXECUTE);
  }

  public EjbFieldInfo addField(EjbFieldInfo fieldInfo, CallMode callMode)
    throws EngineException
  {
    EjbFieldInfo efi = addFieldImpl(fieldInfo, callMode);
    invalidateCache();
    return efi;
  }

  /** Adds the field to the bean class, with its accessors in the interfaces it is exposed in. */
  protected EjbFieldInfo addFieldImpl(EjbFieldInfo efi, CallMode callMode)
    throws EngineException
  {
    // Trimming comes before validation, so " total " is checked and added as "total".
    sanitizeEjbFieldInfo(efi);
    if (callMode.validate())
      validateEjbFieldInfo(efi, null);
    EjbBeanEngine beanEngine = getBeanEngine();
    // Without a bean class there is no place for the field, so the add fails.
    if (beanEngine == null)
      throw new EngineException(EJBArb.format(1206, String.valueOf(getEjbClass())));
    return beanEngine.addFieldImpl(efi, callMode);
  }

  /** Trims the field's name and type; its accessors get the field's own access unless one is set. */
  void sanitizeEjbFieldInfo(EjbFieldInfo efi)
  {
    if (efi.name != null)
      efi.name = efi.name.trim();
    if (efi.type != null)
      efi.type = efi.type.trim();
    // A zero accessorModifiers counts as unset and becomes public.
    if (efi.accessorModifiers == 0)
      efi.accessorModifiers = java.lang.reflect.Modifier.PUBLIC;
  }

  /** A field needs a valid Java name and type, and may not stand twice in the bean. */
  void validateEjbFieldInfo(EjbFieldInfo newEfi, EjbFieldInfo oldEfi)
    throws EngineException
  {
    if (!ModelUtil.hasLength(newEfi.name) || !isJavaIdentifier(newEfi.name))
      throw new EngineException(EJBArb.format(1204, String.valueOf(newEfi.name)));
    if (!ModelUtil.hasLength(newEfi.type))
      throw new EngineException(EJBArb.format(1205, newEfi.name));
    // The duplicate check is skipped only when an update keeps the name.
    if ((oldEfi == null || !oldEfi.name.equals(newEfi.name)) && getField(newEfi.name) != null)
      throw new EngineException(EJBArb.format(435, newEfi.name));
  }

  public void removeField(String fieldName)
    throws EngineException
  {
    removeField(fieldName, VALIDATE_AND_EXECUTE);
  }

  public void removeField(String fieldName, CallMode callMode)
    throws EngineException
  {
    // An unknown name does nothing and throws nothing.
    EjbFieldInfo efi = getField(fieldName);
    if (efi != null)
      removeField(efi, callMode);
  }

  public void removeField(EjbFieldInfo fieldInfo)
    throws EngineException
  {
    removeField(fieldInfo, VALIDATE_AND_EXECUTE);
  }

  public void removeField(EjbFieldInfo fieldInfo, CallMode callMode)
    throws EngineException
  {
    removeFieldImpl(fieldInfo, callMode);
    invalidateCache();
  }

  protected void removeFieldImpl(EjbFieldInfo efi, CallMode callMode)
    throws EngineException
  {
    EjbBeanEngine beanEngine = getBeanEngine();
    // With no bean class, nothing is removed and no error is raised.
    if (beanEngine != null)
      beanEngine.removeFieldImpl(efi, callMode);
  }

  public EjbFieldInfo updateField(EjbFieldInfo oldFieldInfo, EjbFieldInfo newFieldInfo)
    throws EngineException
  {
    return updateField(oldFieldInfo, newFieldInfo, VALIDATE_AND_EXECUTE);
  }

  public EjbFieldInfo updateField(EjbFieldInfo oldFieldInfo, EjbFieldInfo newFieldInfo,
                                  CallMode callMode)
    throws EngineException
  {
    EjbFieldInfo efi = updateFieldImpl(oldFieldInfo, newFieldInfo, callMode);
    invalidateCache();
    return efi;
  }

  /** Changes the field in the bean class and in the home interfaces' methods that name it. */
  public EjbFieldInfo updateFieldImpl(EjbFieldInfo oldEfi, EjbFieldInfo newEfi, CallMode callMode)
    throws EngineException
  {
    sanitizeEjbFieldInfo(newEfi);
    if (callMode.validate())
      validateEjbFieldInfo(newEfi, oldEfi);
    EjbBeanEngine beanEngine = getBeanEngine();
    // With no bean class, no class is edited and newEfi is returned after trimming and validation.
    if (beanEngine == null)
      return newEfi;
    EjbFieldInfo efi = beanEngine.updateFieldImpl(oldEfi, newEfi, callMode);
    // Both home interfaces are updated too; the remote and local component interfaces are not
    // touched here.
    EjbHomeEngine[] homes = { getHomeEngine(), getLocalHomeEngine() };
    for (int i = 0; i < homes.length; i++)
      if (homes[i] != null)
        homes[i].updateFieldImpl(oldEfi, newEfi, callMode);
    return efi;
  }

  //--------------------------------------------------------------------
  // references to other beans
  //--------------------------------------------------------------------

  /** Adds the reference to the bean's entry, with a lookup of the referenced home in the bean class. */
  public BaseEjbRef addBaseEjbRef(BaseEjbRef ejbRef) throws EngineException
  {
    // The descriptor is changed first; the lookup is added to the bean class only when its source
    // is editable, using the reference the helper returned.
    BaseEjbRef ref = EjbJarHelper.addBaseEjbRef(getEjb(), ejbRef);
    EjbBeanEngine beanEngine = getBeanEngine();
    if (beanEngine != null && beanEngine.isEditable())
      beanEngine.addHomeAccessor(ref);
    invalidateCache();
    return ref;
  }

  public BaseEjbRef removeBaseEjbRef(BaseEjbRef ejbRef) throws EngineException
  {
    BaseEjbRef ref = EjbJarHelper.removeBaseEjbRef(getEjb(), ejbRef);
    EjbBeanEngine beanEngine = getBeanEngine();
    if (beanEngine != null && beanEngine.isEditable())
      beanEngine.removeHomeAccessorImpl(ejbRef, VALIDATE_AND_EXECUTE);
    invalidateCache();
    return ref;
  }

  public BaseEjbRef updateBaseEjbRef(BaseEjbRef oldEjbRef, BaseEjbRef newEjbRef)
    throws EngineException
  {
    BaseEjbRef ref = EjbJarHelper.updateBaseEjbRef(getEjb(), oldEjbRef, newEjbRef);
    EjbBeanEngine beanEngine = getBeanEngine();
    if (beanEngine != null && beanEngine.isEditable())
      beanEngine.updateHomeAccessor(oldEjbRef, newEjbRef);
    invalidateCache();
    return ref;
  }

  //--------------------------------------------------------------------
  // generated classes
  //--------------------------------------------------------------------

  public void addComponentInterfaces(int classType)
    throws EngineException
  {
    addComponentInterfaces(classType, null, null);
  }

  /**
   * Gives the bean the component interface and its home (REMOTE or LOCAL) or the web service
   * interface: their names go into the bean's entry and their classes are generated beside the
   * bean class.
   */
  public void addComponentInterfaces(int classType, String methodBodyType, String methodAccess)
    throws EngineException
  {
    Ejb ejb = getEjb();
    String beanClass = getEjbClass();
    // Only beans whose entry can carry interfaces, and that have a bean class, qualify.
    if (!(ejb instanceof RemotableEjb) || !ModelUtil.hasLength(beanClass))
      throw new EngineException(EJBArb.format(1207, String.valueOf(beanClass)));
    RemotableEjb rejb = (RemotableEjb) ejb;
    // A trailing Bean is cut to give the base: a.b.CartBean gives a.b.CartHome, a.b.CartLocal,
    // a.b.CartLocalHome and a.b.CartWebService, all in the bean's package.
    String base = beanClass.endsWith("Bean") ? beanClass.substring(0, beanClass.length() - 4)
                                             : beanClass;
    NewEjbState state = new NewEjbState(new Context(null, getProject()));
    state.setEjbName(_ejbName);
    state.setEjbVersion(getEjbVersion());
    state.setEjbType(_ejbType);
    state.setBeanClass(beanClass);
    // Only interfaces the bean lacks are added; an existing remote or local pair is kept as it is.
    if ((classType & REMOTE) != 0 && !isRemote())
    {
      rejb.setRemote(base);
      rejb.setHome(base + "Home");
      state.setRemote(true);
      state.setRemoteInterface(base);
      state.setHomeInterface(base + "Home");
    }
    if ((classType & LOCAL) != 0 && !isLocal())
    {
      rejb.setLocal(base + "Local");
      rejb.setLocalHome(base + "LocalHome");
      state.setLocal(true);
      state.setLocalInterface(base + "Local");
      state.setLocalHomeInterface(base + "LocalHome");
    }
    // A web service interface is added only to session beans; for other kinds that bit is ignored.
    if ((classType & WEBSERVICE) != 0 && !isWebService() && ejb instanceof Session)
    {
      ((Session) ejb).setServiceEndpoint(base + "WebService");
      state.setWebService(true);
      state.setWebServiceInterface(base + "WebService");
    }
    // The entry has already been changed when generation starts, whether or not generation
    // succeeds.
    new EjbGenerator(state.getContext(), state).generateClasses(true, true);
    invalidateCache();
  }

  public JavaSourceNode generateDataTransferObject(boolean implementable)
  {
    try
    {
      EjbDtoGenerator dtoGenerator = new EjbDtoGenerator(this, implementable);
      // The class is generated, its methods are added, and only then does it join the project; any
      // failure shows a message box and returns null.
      JavaSourceNode node = dtoGenerator.generate();
      dtoGenerator.addMethods(true);
      addGeneratedNode(node);
      return node;
    }
    catch (Exception e)
    {
      EjbUtils.messageBox(e.getMessage(), -1, 0);
      return null;
    }
  }

  public void generateSampleJavaClient(Context context, String j2eeAppName,
                                       ConnectionDescriptor descriptor, String clientClass)
  {
    generateSampleJavaClient(context, j2eeAppName, descriptor, clientClass, false);
  }

  /** Generates a sample client class of the bean (its name as given) through the client generator. */
  public void generateSampleJavaClient(Context context, String j2eeAppName,
                                       ConnectionDescriptor descriptor, String clientClass,
                                       boolean useAppClientFactory)
  {
    try
    {
      EjbClientGenerator clientGenerator = new EjbClientGenerator(context, this);
      clientGenerator.setName(clientClass);
      clientGenerator.setJ2eeApplicationName(j2eeAppName);
      clientGenerator.setConnectionDescriptor(descriptor);
      clientGenerator.setUseAppClientFactory(useAppClientFactory);
      // Any failure, including one while saving the generated class, is shown in a message box and
      // not passed on.
      addGeneratedNode(clientGenerator.generate());
    }
    catch (Exception e)
    {
      EjbUtils.messageBox(e.getMessage(), -1, 0);
    }
  }

  /** A generated class goes into the project (its row shown), is saved and opens in its editor. */
  private void addGeneratedNode(JavaSourceNode node)
    throws java.io.IOException
  {
    // The class joins the project before it is saved and opened; an IOException from the save
    // reaches the caller's catch.
    getProject().add(node, true);
    node.save();
    EjbUtils.openJavaSourceNodeInCodeEditor(node);
  }

  /** Checks that the classes of the given types have an editable source. */
  public void validateSources(int classType)
    throws EngineException
  {
    // The loop runs one step past CLASS_TYPES so the last step checks PRIMARYKEY: with six class
    // types, i = 6 maps to PRIMARYKEY.
    for (int i = 0; i < CLASS_TYPES.length + 1; i++)
    {
      int type = i < CLASS_TYPES.length ? CLASS_TYPES[i] : PRIMARYKEY;
      if ((classType & type) == 0)
        continue;
      EjbClassEngine engine = getClassEngine(type);
      // A type without an engine passes; only an existing engine whose source is not editable
      // fails.
      if (engine != null && !engine.isEditable())
        throw new EngineException(EJBArb.format(1208, engine.getClassName()));
    }
  }
}
