// The engine of a project's EJB module. It holds one bean engine per bean of the module's ejb-jar.xml (and per annotated EJB 3.0 bean class), the module's relations, and the open edits of the class engines, which commitTrans applies and rollbackTrans drops.
package oracle.jdeveloper.ejb;

import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.engine.CallMode;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.Transactable;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelation;
import oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.j2ee.ejb.MessageDriven;
import oracle.jdeveloper.xml.j2ee.ejb.Relationships;
import oracle.jdeveloper.xml.j2ee.ejb.Session;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;

class BaseEjbModuleEngine implements EjbModuleEngine
{
  private final EjbModuleContainer _container;
  /** Bean engines by EJB name (EJB 3.0 beans without an entry: by bean class). */
  private final Map _ejbEngines = new LinkedHashMap();
  /** The engines with open edits, in the order they joined. */
  private final Set _trans = new LinkedHashSet();

  BaseEjbModuleEngine(EjbModuleContainer container)
  {
    _container = container;
  }

  //--------------------------------------------------------------------
  // the module
  //--------------------------------------------------------------------

  public Project getProject()
  {
    return _container.getProject();
  }

  public EjbJar getEjbJar()
  {
    return _container.getEjbJar();
  }

  public EjbJarNode getEjbJarNode()
  {
    return _container.getEjbJarNode();
  }

  public OrionEjbJar getOrionEjbJar()
  {
    return _container.getOrionEjbJar();
  }

  public OrionEjbJarNode getOrionEjbJarNode()
  {
    return _container.getOrionEjbJarNode();
  }

  public String getEjbVersion()
  {
    return EjbUtils.getEjbVersion(getEjbVersionId());
  }

  public int getEjbVersionId()
  {
    return _container.getEjbVersionId();
  }

  public String getPersistenceManager()
  {
    String pm = _container.getCmpProvider();
    return ModelUtil.hasLength(pm) ? pm : EjbAppManager.getDefaultPersistenceManager(getEjbVersion());
  }

  //--------------------------------------------------------------------
  // bean engines
  //--------------------------------------------------------------------

  public EjbEngine getEjbEngine(String ejbName)
  {
    if (ejbName == null)
      return null;
    EjbEngine engine = (EjbEngine) _ejbEngines.get(ejbName);
    if (engine != null && engine.getEjb() != null)
      return engine;
    Ejb ejb = EjbJarHelper.findEjb(getEjbJar(), ejbName);
    if (ejb == null)
      return engine;
    String ejbId = _container.getEjbId(ejbName);
    if (ejb instanceof Session)
      engine = new BaseSessionEngine(this, ejbId, ejbName);
    else if (ejb instanceof Entity)
      engine = new BaseEntityEngine(this, ejbId, ejbName);
    else if (ejb instanceof MessageDriven)
      engine = new BaseMessageDrivenEngine(this, ejbId, ejbName);
    else
      return null;
    _ejbEngines.put(ejbName, engine);
    return engine;
  }

  /** The engine of the bean an element of the module stands for (its EJB node), or null. */
  public EjbEngine getEjbEngine(Node element)
  {
    if (element instanceof EjbContainer)
      return getEjbEngine(((EjbContainer) element).getEjbName());
    if (element instanceof JavaSourceNode)
      return getEjb30Engine((JavaSourceNode) element);
    return null;
  }

  public EjbEngine getEjbEngineById(String ejbId)
  {
    return ejbId == null ? null : getEjbEngine(_container.getEjbName(ejbId));
  }

  /**
   * The engine of an EJB 3.0 bean class, known by its annotation (Stateless or Stateful: session,
   * Entity: entity, MessageDriven: message-driven); null for other classes and for a file that does not parse.
   */
  public EjbEngine getEjb30Engine(JavaSourceNode javaNode)
  {
    SourceClass srcClass = null;
    if (javaNode != null && javaNode.getURL() != null)
    {
      oracle.javatools.parser.java.v2.model.SourceFile srcFile =
        JavaManager.getJavaManager(getProject()).getSourceFile(javaNode.getURL());
      srcClass = srcFile == null || srcFile.hasParseErrors() ? null : srcFile.getPrimaryClass();
    }
    if (srcClass == null)
      return null;
    String className = srcClass.getQualifiedName();
    EjbEngine engine = (EjbEngine) _ejbEngines.get(className);
    if (engine != null)
      return engine;
    if (EngineUtils.getAnnotation(srcClass, "javax.ejb.Stateless") != null
        || EngineUtils.getAnnotation(srcClass, "javax.ejb.Stateful") != null)
      engine = new BaseSessionEngine(this, className);
    else if (EngineUtils.getAnnotation(srcClass, "javax.persistence.Entity") != null)
      engine = new BaseEntityEngine(this, className);
    else if (EngineUtils.getAnnotation(srcClass, "javax.ejb.MessageDriven") != null)
      engine = new BaseMessageDrivenEngine(this, className);
    else
      return null;
    _ejbEngines.put(className, engine);
    return engine;
  }

  /** The engines of all beans of the module's ejb-jar.xml and of its annotated bean classes. */
  public Collection getEjbEngines()
  {
    return getEjbEngineMap().values();
  }

  /** The bean engines by EJB name. */
  public Map getEjbEngineMap()
  {
    Map map = new LinkedHashMap();
    String[] names = EjbJarHelper.getEjbNames(EjbJarHelper.findEnterpriseBeans(getEjbJar()));
    for (int i = 0; names != null && i < names.length; i++)
    {
      EjbEngine engine = getEjbEngine(names[i]);
      if (engine != null)
        map.put(names[i], engine);
    }
    if (EjbUtils.isEjb30(getEjbVersion()))
    {
      JavaManager javaManager = JavaManager.getJavaManager(getProject());
      for (Iterator it = _container.getAnnotatedEjbBeanClassUrls().iterator(); it.hasNext(); )
      {
        Object node = oracle.ide.model.NodeFactory.find((URL) it.next());
        if (node instanceof JavaSourceNode)
        {
          EjbEngine engine = getEjb30Engine((JavaSourceNode) node);
          if (engine != null)
            map.put(engine.getEjbName(), engine);
        }
      }
    }
    return map;
  }

  /** Moves a bean engine to the bean's new name after a rename. */
  public void updateInternalMaps(String oldName, String newName)
  {
    EjbEngine engine = (EjbEngine) _ejbEngines.remove(oldName);
    if (engine != null)
    {
      engine.setEjbName(newName);
      _ejbEngines.put(newName, engine);
    }
  }

  //--------------------------------------------------------------------
  // relations
  //--------------------------------------------------------------------

  public EjbRelation createEjbRelation(EjbRelation ejbRel)
  {
    Relationships rels = EjbJarHelper.findOrCreateRelationships(getEjbJar());
    EjbRelation rel = rels.createEjbRelation();
    return ejbRel == null ? rel : ejbRel.copyTo(rel);
  }

  /** Adds the relation to the module's ejb-jar.xml and the CMR fields of its roles to their beans. */
  public EjbRelation addEjbRelation(EjbRelation ejbRel)
    throws EngineException
  {
    Relationships rels = EjbJarHelper.findOrCreateRelationships(getEjbJar());
    if (EjbJarHelper.findEjbRelation(getEjbJar(), ejbRel) != null)
      throw new EngineException(oracle.jdeveloper.resource.EJBArb.format(435,
                                EjbJarHelper.deriveEjbRelationName(ejbRel)));
    rels.getEjbRelations().add(ejbRel);
    addCmrFields(ejbRel);
    return ejbRel;
  }

  public void removeEjbRelation(EjbRelation ejbRel)
    throws EngineException
  {
    removeEjbRelation(ejbRel, EjbEngine.VALIDATE_AND_EXECUTE);
  }

  /** Removes the CMR fields of the relation's roles, then the relation. */
  public void removeEjbRelation(EjbRelation ejbRel, CallMode operator)
    throws EngineException
  {
    if (operator.execute())
    {
      removeCmrFields(ejbRel);
      EjbJarHelper.removeEjbRelation(getEjbJar(), ejbRel);
    }
  }

  public EjbRelation updateEjbRelation(EjbRelation oldEjbRel, EjbRelation newEjbRel)
    throws EngineException
  {
    removeEjbRelation(oldEjbRel);
    try
    {
      return addEjbRelation(newEjbRel);
    }
    catch (EngineException e)
    {
      addEjbRelation(oldEjbRel);
      throw e;
    }
  }

  /** Each role with a CMR field gets it (accessors in the bean) on the entity the role names. */
  public void addCmrFields(EjbRelation ejbRel)
    throws EngineException
  {
    EjbRelationshipRole[] roles = roles(ejbRel);
    for (int i = 0; i < roles.length; i++)
    {
      EjbFieldInfo efi = cmrFieldInfo(roles, i);
      EjbEngine engine = efi == null ? null : roleEngine(roles[i]);
      if (engine != null && engine.getField(efi.name) == null)
        engine.addField(efi);
    }
  }

  public void removeCmrFields(EjbRelation ejbRel)
    throws EngineException
  {
    EjbRelationshipRole[] roles = roles(ejbRel);
    for (int i = 0; i < roles.length; i++)
    {
      EjbFieldInfo efi = cmrFieldInfo(roles, i);
      EjbEngine engine = efi == null ? null : roleEngine(roles[i]);
      if (engine != null && engine.getField(efi.name) != null)
        engine.removeField(efi.name);
    }
  }

  private static EjbRelationshipRole[] roles(EjbRelation ejbRel)
  {
    Collection roles = ejbRel.getEjbRelationshipRoles();
    return (EjbRelationshipRole[]) roles.toArray(new EjbRelationshipRole[roles.size()]);
  }

  private EjbEngine roleEngine(EjbRelationshipRole role)
  {
    return role.getRelationshipRoleSource() == null ? null
      : getEjbEngine(role.getRelationshipRoleSource().getEjbName());
  }

  /**
   * The CMR field of role i, with its abstract accessors in the bean class: typed by its
   * cmr-field-type (a collection), else by the local interface of the bean at the other end.
   */
  private EjbFieldInfo cmrFieldInfo(EjbRelationshipRole[] roles, int i)
  {
    if (roles[i].getCmrField() == null || !ModelUtil.hasLength(roles[i].getCmrField().getCmrFieldName()))
      return null;
    EjbFieldInfo efi = new EjbFieldInfo();
    efi.name = roles[i].getCmrField().getCmrFieldName();
    efi.type = roles[i].getCmrField().getCmrFieldType();
    if (!ModelUtil.hasLength(efi.type) && roles.length == 2)
    {
      EjbEngine other = roleEngine(roles[1 - i]);
      efi.type = other == null ? null : other.getLocal();
    }
    efi.setCmrField(true);
    efi.setCmrFieldType(roles[i].getCmrField().getCmrFieldType());
    efi.setExposeGetters(1);
    efi.setExposeSetters(1);
    return efi;
  }

  //--------------------------------------------------------------------
  // transaction
  //--------------------------------------------------------------------

  /** An engine with edits joins the open transaction. */
  void addToTrans(Transactable engine)
  {
    _trans.add(engine);
  }

  /** Applies the edits of every engine in the transaction; false when one fails. */
  public boolean commitTrans()
  {
    boolean ok = true;
    for (Iterator it = new ArrayList(_trans).iterator(); it.hasNext(); )
    {
      try
      {
        ((Transactable) it.next()).apply();
      }
      catch (RuntimeException e)
      {
        ok = false;
      }
    }
    _trans.clear();
    // the module's own edits (the EJB module editor's pages edit its EjbJar) go into
    // ejb-jar.xml's text
    EjbJarNode node = getEjbJarNode();
    if (node != null)
    {
      try
      {
        node.commit();
      }
      catch (java.io.IOException e)
      {
        ok = false;
      }
    }
    return ok;
  }

  /** Drops the edits of every engine in the transaction. */
  public boolean rollbackTrans()
  {
    boolean ok = true;
    for (Iterator it = new ArrayList(_trans).iterator(); it.hasNext(); )
    {
      try
      {
        ((Transactable) it.next()).revert();
      }
      catch (RuntimeException e)
      {
        ok = false;
      }
    }
    _trans.clear();
    return ok;
  }

  public void apply()
  {
    if (!commitTrans())
      throw new IllegalStateException("Not all edits of the EJB module could be applied");
  }

  public void revert()
  {
    rollbackTrans();
  }

  //--------------------------------------------------------------------
  // module tools without a caller here
  //--------------------------------------------------------------------

  /** No dialog of the module engine is named in the code base: none is shown. */
  public boolean showDialog(Component parent, String dialogid, Object object)
  {
    return false;
  }

  /** Nothing in the code base configures an EJB 3.0 client from a service description. */
  public void configEjb30Client(URL urlWSDL)
  {
  }
}
