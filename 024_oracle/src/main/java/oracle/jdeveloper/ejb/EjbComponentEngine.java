/*
 * Class engine for the interface classes of an EJB. It rewrites every added or updated method to
 * public abstract, with a throws clause that fits the interface kind. Remote and web-service
 * interfaces before EJB 3.0 declare java.rmi.RemoteException; all other kinds and versions lose
 * it. The adjusted copy is then handed to the base class Impl methods, so the CallMode gating and
 * cache handling stay there. It can also build an EJB 2.1 web service for the project from the
 * owning EJB.
 */
package oracle.jdeveloper.ejb;

import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.jdeveloper.engine.CallMode;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.WebServiceManager;
import oracle.jdeveloper.webservices.model.java.EJB21PortType;
import oracle.jdeveloper.webservices.model.java.EJB21WebService;
import oracle.jdevimpl.webservices.WebServicesArb;

public class EjbComponentEngine extends EjbClassEngine
{

  //-------------------------------------------------------------------------
  // Constructor
  //-------------------------------------------------------------------------
  public EjbComponentEngine(
    EjbEngine ejbEngine,
    String className,
    int ejbClassType)
  {
    super(ejbEngine, className, ejbClassType);
  }

  //-------------------------------------------------------------------------
  // addEjbMethodImpl
  //-------------------------------------------------------------------------

  EjbMethodInfo addEjbMethodImpl(
    EjbMethodInfo mi,
    EjbMethodInfo prevEmi,
    CallMode callMode)
  throws EngineException
  {
    // Modifiers and exceptions are set on cmi, a new EjbMethodInfo built from mi, and cmi is what
    // gets added.
    EjbMethodInfo cmi = new EjbMethodInfo(mi);
    cmi.modifiers = Modifier.PUBLIC | Modifier.ABSTRACT;
    // && binds tighter than ||. LOCAL in 2.1 is true and strips both forms; REMOTE in 2.1 is false
    // and goes to the else branch; REMOTE in 3.0 is true and strips them.
    if (_ejbClassType != REMOTE && _ejbClassType != WEBSERVICE || _ejbEngine
      .getEjbVersionId() == EJB30)
    {
      cmi.removeException(REMOTEEXC);
      cmi.removeException(REMOTEEXCEPTION);
    }
    else
    {
      // The simple name is removed before the qualified one is added, so the exception is not
      // listed in both forms.
      cmi.removeException(REMOTEEXC);
      cmi.addException(REMOTEEXCEPTION);
    }
    return super.addEjbMethodImpl(cmi, prevEmi, callMode);
  }

  //-------------------------------------------------------------------------
  // updateEjbMethodImpl
  //-------------------------------------------------------------------------

  EjbMethodInfo updateEjbMethodImpl(
    EjbMethodInfo oldEmi,
    EjbMethodInfo newEmi,
    CallMode callMode)
  throws EngineException
  {
    // Same throws rule as addEjbMethodImpl, written with the condition negated; the old method
    // goes through as is.
    EjbMethodInfo cmi = new EjbMethodInfo(newEmi);
    cmi.modifiers = Modifier.PUBLIC | Modifier.ABSTRACT;
    // Remote and web service interfaces before EJB 3.0 get the qualified RemoteException.
    if ((_ejbClassType == REMOTE || _ejbClassType == WEBSERVICE) && _ejbEngine
      .getEjbVersionId() != EJB30)
    {
      cmi.removeException(REMOTEEXC);
      cmi.addException(REMOTEEXCEPTION);
    }
    else
    {
      cmi.removeException(REMOTEEXC);
      cmi.removeException(REMOTEEXCEPTION);
    }
    return super.updateEjbMethodImpl(oldEmi, cmi, callMode);
  }

  //-------------------------------------------------------------------------
  public void generateWebService()
  {
    URI uri = null;
    try
    {
      // The service URI is the project's default service name, and the port type is bound to this
      // EJB's id.
      uri =
          new URI(WebServiceManager.getDefaultServiceName(
              getEjbEngine().getProject()));
      final EJB21WebService svc = new EJB21WebService();
      svc.beginEdit();
      svc.setURI(uri);
      final EJB21PortType pt =
        (EJB21PortType)(svc.getDefaultPortType());
      pt.setEjbID(_ejbEngine.getEjbId());
      Map config = new HashMap();
      config.put("DO_VALIDATION", Boolean.TRUE);
      config.put("OPEN_FILES", Boolean.FALSE);
      // Source path is the project source path entry that best matches the bean class's source
      // URL.
      config.put("SOURCE_PATH",
                 PathsConfiguration.getInstance(_ejbEngine.getProject())
                 .getProjectSourcePath().
                 getLongestMatchingEntry(_ejbEngine.getBeanEngine()
                                         .getJavaSourceNode().getURL()));
      svc.saveEdit(config, null);
    }
    catch (Exception ex)
    {
      // Any failure, from URI syntax to save, is shown in a dialog and not rethrown.
      ExceptionDialog.showExceptionDialog(new Context(), ex,
                                          WebServicesArb.getString(WebServicesArb.VALIDATION_FAILED_SHORT));
    }
  }
}
