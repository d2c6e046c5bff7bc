/*
 * Base for generators that add session facade methods to a session bean's interfaces. The
 * constructor stores the session engine and namespace and reads the generic-collection option from
 * that namespace. Subclasses implement generateSessionFacadeMethods and set _collectionType, which
 * the three collection-name helpers map to interface and implementation names. genInterfaceMethod
 * and removeInterfaceMethod apply one method change to the remote interface engine, the local one,
 * or both, as the session engine reports, and wrap any EngineException in an
 * IllegalStateException.
 */
package oracle.jdevimpl.ejb.engine;

import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdevimpl.ejb.codegen.EntityCodegenOptions;

abstract class AbstractSessionFacade
  implements EjbConstants
{

  protected SessionEngine _sessionEngine;
  protected Namespace _namespace;
  protected boolean _useGenericCollectionTypes;
  /**
   * Fully qualified collection interface name; null or any unrecognised value falls through to the
   * List choices in the helpers below.
   */
  protected String _collectionType;

  protected AbstractSessionFacade(SessionEngine sessionEngine, Namespace namespace)
  {
    _namespace = namespace;
    // _namespace must be assigned before this line because the option lookup reads it.
    _useGenericCollectionTypes = EntityCodegenOptions.getUseGenericCollectionTypes(_namespace);
    _sessionEngine = sessionEngine;
  }

  public abstract void generateSessionFacadeMethods() throws IllegalAccessException,
                                                             InstantiationException,
                                                             EngineException;

  public void genInterfaceMethod(EjbMethodInfo emi, boolean addRemoteException)
  {
    try
    {
      if ( _sessionEngine.isRemote() )
      {
        if ( addRemoteException )
        {
          // The exception is added to emi itself before either engine sees it, so a bean that is
          // both remote and local hands the same, already extended method info to the local engine
          // too.
          emi.addException("java.rmi.RemoteException");
        }
        _sessionEngine.getRemoteEngine().addMethod(emi);
      }
      if ( _sessionEngine.isLocal() )
      {
        _sessionEngine.getLocalEngine().addMethod(emi);
      }
    }
    catch (EngineException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public void removeInterfaceMethod(EjbMethodInfo emi)
  {
    // Both removals are attempted even if the first fails; only the first EngineException is kept
    // and rethrown at the end, so a remote failure takes precedence over a local one.
    EngineException failure = null;
    if ( _sessionEngine.isRemote() )
    {
      try
      {
        _sessionEngine.getRemoteEngine().removeMethod(emi);
      }
      catch (EngineException e)
      {
        failure = e;
      }
    }
    if ( _sessionEngine.isLocal() )
    {
      try
      {
        _sessionEngine.getLocalEngine().removeMethod(emi);
      }
      catch (EngineException e)
      {
        if ( failure == null )
        {
          failure = e;
        }
      }
    }
    if ( failure != null )
    {
      throw new IllegalStateException(failure);
    }
  }

  protected String getCollSuffix()
  {
    if ( "java.util.Collection".equals(_collectionType) )
    {
      return "Collection";
    }
    if ( "java.util.Set".equals(_collectionType) )
    {
      return "Set";
    }
    return "List";
  }

  protected String getCollShort()
  {
    if ( "java.util.Collection".equals(_collectionType) )
    {
      return "Collection";
    }
    if ( "java.util.Set".equals(_collectionType) )
    {
      return "Set";
    }
    return "List";
  }

  protected String getCollImpl()
  {
    // Only Set maps to HashSet; Collection, List and null all get ArrayList.
    if ( "java.util.Set".equals(_collectionType) )
    {
      return "java.util.HashSet";
    }
    return "java.util.ArrayList";
  }




}
