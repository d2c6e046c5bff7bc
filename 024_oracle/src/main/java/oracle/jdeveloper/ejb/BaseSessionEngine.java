/*
 * Answers client-view questions for a session bean (remote, local, home, web service, session
 * type) in one of two ways chosen by getEjbVersionId(). When the id is 4, it scans the interfaces
 * the bean class implements for javax.ejb.Remote or javax.ejb.Local annotations; otherwise it
 * reads the deployment descriptor through EjbJarHelper. Session type changes go through the
 * Session descriptor object and end by invalidating the cache. Facade generation picks
 * SessionFacade30 or SessionFacade21 by the same id, then applies and commits, or reverts on
 * failure.
 */
package oracle.jdeveloper.ejb;

import java.util.Iterator;

import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.Session;
import oracle.jdevimpl.ejb.codegen.EntityCodegenOptions;
import oracle.jdevimpl.ejb.engine.SessionFacade21;
import oracle.jdevimpl.ejb.engine.SessionFacade30;

class BaseSessionEngine extends BaseEjbEngine implements SessionEngine
{
  /**
   * Refreshed from the namespace's codegen options at the start of every
   * generateSessionFacadeMethods call.
   */
  private boolean _useGenericCollectionTypes;
  /**
   * Assigned java.util.Collection only on the non-4 facade path.
   */
  private String  _collectionType;
  private boolean _lookupEMUsingJndi;

  BaseSessionEngine(BaseEjbModuleEngine ejbModuleEngine, String ejbId, String ejbName)
  {
    super(ejbModuleEngine, ejbId, ejbName, 1);
  }

  BaseSessionEngine(BaseEjbModuleEngine ejbModuleEngine, String ejbClassName)
  {
    super(ejbModuleEngine, ejbClassName, 1);
  }

  // drive all client view decisions by the entries in the component's implements and annotations ...

  public boolean isRemote()
  {
    // With version id 4, the bean counts as remote exactly when one of its implemented interfaces
    // carries javax.ejb.Remote.
    if (getEjbVersionId() == 4)
      return (getEjb30BusinessInterface("javax.ejb.Remote") != null);
    else
      return super.isRemote();
  }

  public boolean isLocal()
  {
    if (getEjbVersionId() == 4)
      return (getEjb30BusinessInterface("javax.ejb.Local") != null);
    else
      return super.isLocal();
  }

  /**
   * Walks the bean class's implements list in order and returns the first interface whose resolved
   * source declares the given annotation. Interfaces that resolve to no source element are
   * skipped, and null means no interface matched.
   */
  private SourceClass getEjb30BusinessInterface(String ejbComponentAnnotation)
  {
    SourceClass        beanClass = getBeanEngine().getSourceClass();
    Iterator           iter = beanClass.getSourceInterfaces().iterator();
    SourceTypeReference srcType;
    JavaType            javaType;
    SourceClass         srcClass;

    while (iter.hasNext())
    {
      srcType  = (SourceTypeReference)iter.next();
      javaType = srcType.getResolvedType();
      srcClass = (SourceClass)javaType.getSourceElement();

      if ((srcClass != null) && (EjbUtils.getAnnotation(srcClass, ejbComponentAnnotation) != null))
        return (srcClass);
    }

    return null;
  }

  public String getRemote()
  {
    String remote = null;

    if (getEjbVersionId() == 4)
    {
      // Yields the annotated interface's qualified name, or stays null when no implemented
      // interface is annotated.
      SourceClass srcClass = getEjb30BusinessInterface("javax.ejb.Remote");

      if (srcClass != null)
        remote = srcClass.getQualifiedName();
    }
    else
      remote = EjbJarHelper.getRemote(getEjb());

    return remote;
  }

  public String getHome()
  {
    // Home interfaces come only from the descriptor, so version id 4 always yields null here.
    if (getEjbVersionId() == 4)
      return null;
    else
      return EjbJarHelper.getHome(getEjb());
  }

  public String getLocal()
  {
    String local = null;

    if (getEjbVersionId() == 4)
    {
      SourceClass srcClass = getEjb30BusinessInterface("javax.ejb.Local");

      if (srcClass != null)
        local = srcClass.getQualifiedName();
    }
    else
      local = EjbJarHelper.getLocal(getEjb());

    return local;
  }

  public String getLocalHome()
  {
    if (getEjbVersionId() == 4)
      return null;
    else
      return EjbJarHelper.getLocalHome(getEjb());
  }

  public String getWebService()
  {
    String webService = null;

    // The web service endpoint is read only from the descriptor; version id 4 gives null.
    if (getEjbVersionId() != 4)
      webService = EjbJarHelper.getWebService(getEjb());

    return webService;
  }

  /**
   * A Session descriptor element takes precedence. Without one, version id 4 with a
   * javax.ejb.Stateful annotation on the bean class means Stateful, and every other case defaults
   * to Stateless.
   */
  public String getSessionType()
  {
    Session session = getSession();
    if (session != null)
      return session.getSessionType();
    else if ((4 == getEjbVersionId()) && (null != EngineUtils.getAnnotation(getBeanEngine().getSourceClass(), "javax.ejb.Stateful")))
      return "Stateful";
    else
      return "Stateless";
  }

  /**
   * Only the exact strings Stateful and Stateless change the descriptor. Any other value, or a
   * null session, leaves it untouched, yet the cache is still invalidated.
   */
  public void setSessionType(Session session, String sessionType) throws EngineException
  {
    if (session != null)
    {
      if ("Stateful".equals(sessionType))
      {
        session.setSessionType(sessionType);
        // The description is replaced only when it equals resource 301, which becomes 300; the
        // Stateless branch does the reverse, so any other description text is kept.
        if (EJBArb.getString(301).equals(session.getDescription()))
          session.setDescription(EJBArb.getString(300));

        getBeanEngine().addSessionContext();
      }
      else if ("Stateless".equals(sessionType))
      {
        session.setSessionType(sessionType);
        if (EJBArb.getString(300).equals(session.getDescription()))
          session.setDescription(EJBArb.getString(301));
      }
    }
    invalidateCache();
  }

  public void setSessionType(String sessionType) throws EngineException
  {
    setSessionType(getSession(), sessionType);
  }

  /**
   * The new method is sanitized first, so that both the base checks and the name rules below see
   * the cleaned form.
   */
  void validateEjbMethodInfo(EjbMethodInfo newEmi, EjbMethodInfo oldEmi)
    throws EngineException
  {
    sanitizeEjbMethodInfo(newEmi);
    super.validateEjbMethodInfo(newEmi, oldEmi);

    if (getEjbVersionId() != 4)
    {
      // ejbFind and ejbSelect methods can not be created on a Session bean
      if (newEmi.name.startsWith("ejbFind") ||
          newEmi.name.startsWith("ejbSelect"))
      {
        throw new EngineException(EJBArb.getString(437));
      }
      else if ("Stateless".equals(getSessionType()) &&
               newEmi.name.startsWith("ejbCreate") &&
               (!newEmi.name.equals("ejbCreate") || (newEmi.parameters != null && newEmi.parameters.size() > 0)))
      {
        // ejbCreate with parameters can not be created on a Stateless Session bean
        throw new EngineException(EJBArb.getString(438));
      }
    }
  }

  public void generateWebService()
  {
    EjbComponentEngine webServiceEngine = getWebServiceEngine();
    if (webServiceEngine != null)
      webServiceEngine.generateWebService();
  }

  public void generateSessionFacadeMethods(Namespace namespace)
  {
    // codegen options for facade methods
    _useGenericCollectionTypes = EntityCodegenOptions.getUseGenericCollectionTypes(namespace);

    try
    {
      if (getEjbVersionId() == 4)
        (new SessionFacade30(this, namespace)).generateSessionFacadeMethods();
      else
      {
        _collectionType = "java.util.Collection";

        (new SessionFacade21(this, namespace)).generateSessionFacadeMethods();
      }

      // Both outcomes mark the engine dirty before apply or revert. Because the exception is
      // rethrown wrapped in IllegalStateException, commitTrans below runs only after a successful
      // apply.
      markDirty(true);
      apply();
    }
    catch (Exception e)
    {
      markDirty(true);
      revert();
      throw new IllegalStateException(e);
    }

    _ejbModuleEngine.commitTrans();
  }
}
