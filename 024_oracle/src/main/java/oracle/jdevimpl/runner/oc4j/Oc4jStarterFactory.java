package oracle.jdevimpl.runner.oc4j;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.DefaultDisplayable;
import oracle.ide.model.Displayable;
import oracle.ide.model.Node;
import oracle.ide.runner.AbstractStarterFactory;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Starter;
import oracle.ide.runner.StarterCookieList;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarterFactory;
import oracle.jdeveloper.runner.RunMgrArb;

/**
   associates an <code>Oc4jAdmin</code> with another implementation object
   to create the correct <code>Oc4jStarter</code>.
*/
public class Oc4jStarterFactory
  extends AbstractStarterFactory
  implements JStarterFactory
{   
  static {
    initialize();
  }
  
  private static void initialize()
  {
  }
  
  // ---------- AbstractStarterFactory ----------
  public String getName()
  {
    return RunMgrArb.getString(RunMgrArb.OC4J_STARTER_NAME);
  }
  
  /**
   * Returns null when this factory cannot run the target. Returns the still-terminating current
   * starter when a previous run is shutting down. Otherwise returns a cookie list in which the
   * callbacks' choice cookies come before the factory's own cookies.
   */
  public Object canStart(RunProcess runProcess,
                         Node node,
                         List errors)
  {
      if (runProcess instanceof JRunProcess)
      {
        JRunProcess jRunProcess = (JRunProcess) runProcess;
        Oc4jAdmin oc4jAdmin = new Oc4jAdmin(jRunProcess, node);
      
        // if the target is of a type that we can handle...
        Object canStartImplResult = canStartImpl(oc4jAdmin, errors);
        // A null result means this factory does not handle the target. The base canStartImpl
        // always returns null, so a subclass must override it for this factory to offer anything.
        if (canStartImplResult != null)
        {
          // a starter that is still terminating is returned as a zombie
          Oc4jStarter curStarter = Oc4jStarter._curStarter;
          // While the previous server is still terminating, the error is both recorded and shown
          // in a dialog. The old starter is handed back instead of a cookie list, and
          // createStarter returns it unchanged.
          if (curStarter != null && curStarter.isTerminateInProgress())
          {
            String mesg = RunMgrArb.getString(RunMgrArb.OC4J_EXISTING_INSTANCE_STILL_TERMINATING);
            errors.add(mesg);
            MessageDialog.error(null, mesg, null, null);
            return curStarter;
          }
            
          // the runProcess must opt in
          if (runProcess.canRun("Java",
                                    "Embedded Server",
                                    node,
                                    errors))
          {
            StarterCookieList cookieList  = new StarterCookieList();
            getCookiesFromCallbacks(oc4jAdmin, cookieList);
            makeCookies(oc4jAdmin, canStartImplResult, cookieList);
            return cookieList;
          }
        }
      }
      return null;
  }

  public Displayable getDisplayable(RunProcess  runProcess,
                                    Context     context,
                                    Node        node,
                                    Object      cookie)
  {
    // Anything other than an Oc4jStarterCookie with a displayable gets the generic label and icon
    // below. That includes a terminating Oc4jStarter returned from canStart.
    if (cookie instanceof Oc4jStarterCookie)
    {
      Oc4jStarterCookie oc4jStarterCookie = (Oc4jStarterCookie) cookie;
      Displayable displayable = oc4jStarterCookie.getDisplayable();
      if (displayable != null) return displayable;
    }
    
    // if bad cookie fall back to this default
    return new DefaultDisplayable()
    {
      public String getShortLabel()
      {
          return RunMgrArb.getString(RunMgrArb.OC4J_STARTER_DISPLAYABLE);
      }
        
      public Icon getIcon()
      {
        return ConnectionArb.getIcon(ConnectionArb.APPSERVER_CONNECTION_ICON);
      }
    };
  }

  /**
     Create a Starter for the specified cookie.
  */
  public Starter createStarter(RunProcess runProcess,
                               Node node,
                               Object cookie)
  {
      // A starter passed in as the cookie is the still-terminating one from canStart, and it is
      // reused without any setup. Any other cookie must be an Oc4jStarterCookie, or the cast
      // fails.
      if (cookie instanceof Oc4jStarter)
          return (Oc4jStarter) cookie;
      Oc4jStarterCookie oc4jStarterCookie = (Oc4jStarterCookie) cookie;
      Oc4jAdmin oc4jAdmin = oc4jStarterCookie.getOc4jAdmin();
      // The admin is linked to its cookie, and the cookie is notified, before createStarterImpl
      // runs.
      oc4jAdmin.setOc4jStarterCookie(oc4jStarterCookie);
      // give the cookie a chance to do any setup
      oc4jStarterCookie.cookieSelected();
      Oc4jStarter starter = createStarterImpl(oc4jAdmin, oc4jStarterCookie);

      // Hot redeploy is only considered when a server from an earlier run exists. Prepare mode 1
      // is set when it is usable and 2 when it is not. Otherwise the starter keeps its own mode.
      if (starter != null && Oc4jStarter._curStarter != null)
      {
          // if already started, check if hot redeploy possible
          List reasonsWhyNot = new ArrayList();
          boolean useHotRedeploy = canUseHotRedeploy(starter, node,
                                                     reasonsWhyNot);
          starter.setPrepareMode(useHotRedeploy ? 1 : 2);
          if (!useHotRedeploy && reasonsWhyNot.size() > 0)
          {
          }
      }
      return starter;
  }

  // ---------- local methods ----------

  /**
     Subclasses insert logic to allow for starting things besides
     servlets, such as EJB's.
     <p>
     This method should return an object (of invented type) encoding
     the target of the run, or null if the Java class cannot be run
     as such (e.g. for servlets, if the class does not extend
     GenericServlet).
     <p>
     The returned object is a cookie passed to method
     <code>makeCookies</code>, which adds possible cookies to the
     current <code>StarterCookieList</code>.
  */
  protected Object canStartImpl(Oc4jAdmin oc4jAdmin, List errors)
  {
      return null;
  }

  protected void makeCookies(Oc4jAdmin oc4jAdmin,
                             Object canStartImplResult,
                             StarterCookieList cookieList)
  {
      cookieList.add(new Oc4jStarterCookie(oc4jAdmin));
  }

  protected Oc4jStarter createStarterImpl(Oc4jAdmin oc4jAdmin,
                                          Oc4jStarterCookie oc4jStarterCookie)
  {
      return null;
  }
  
  /**
   * Each callback adds one ChoiceStarterCookie per choice index, from 0 to count-1, and a count of
   * zero or less adds none. A callback that throws is logged to the admin's writer and skipped, so
   * the remaining callbacks are still asked.
   */
  private static void getCookiesFromCallbacks(Oc4jAdmin oc4jAdmin,
                                              StarterCookieList cookieList)
  {
      Iterator iter = oc4jAdmin.getEmbeddedServerCallbacks();
      while (iter.hasNext())
      {
          EmbeddedServerCallback callback = (EmbeddedServerCallback)
              iter.next();
          try
          {
              int count = callback.getNumberOfChoices();
              if (count > 0)
                  for (int i = 0; i < count; i++)
                      cookieList.add(new ChoiceStarterCookie(oc4jAdmin,
                                                             callback, i));
          }
          catch (Exception e)
          {
              e.printStackTrace(oc4jAdmin.getPrintWriter());
          }
      }
  }

  /**
   * Hot redeploy needs agreement from the starter and from every callback. The first refusal ends
   * the check, and refusals explain themselves through reasonsWhyNot. A callback that throws is
   * logged and counts as not objecting.
   */
  private boolean canUseHotRedeploy(Oc4jStarter starter, Node node,
                                    List reasonsWhyNot)
  {
      if (!starter.canUseHotRedeploy(reasonsWhyNot)) return false;
      Iterator iter = starter._oc4jAdmin.getEmbeddedServerCallbacks();
      while (iter.hasNext())
      {
          EmbeddedServerCallback callback = (EmbeddedServerCallback)
              iter.next();
          try
          {
              if (!callback.preferHotDeploy(reasonsWhyNot)) return false;
          }
          catch (Exception e)
          {
              e.printStackTrace(starter._oc4jAdmin.getPrintWriter());
          }
      }
      return true;
  }

  // ---------- variables ----------
  public static final String OC4J_CMD_LINE_KEY = "oc4j.cmd.line.template";
  /**
   * This is the default command-line template. The ${...} names are placeholders, and the embedded
   * newlines separate its lines.
   */
  public static final String DEFAULT_OC4J_CMD_LINE = "${java} ${jvm} -classpath ${oc4j.jar} ${java.options}\n${oc4j.environ.type} ${memory.archive.flag} ${keep.alive.timeout.flag}\n${oracle.jms.lock.flag}\n${oc4j.main.class} -config ${server.xml}";
}
