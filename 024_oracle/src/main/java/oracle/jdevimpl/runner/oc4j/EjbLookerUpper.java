/*
 * Checks, against the running server, that each EJB declared in the ejb-jar descriptors of the
 * workspace's projects can be found by its JNDI name. lookupEJBs gets a context from
 * getInitialContext, gathers names from every project and looks each one up. It writes a warning
 * for each failure and a summary to the log, and closes the context in all cases. Errors go to the
 * log and are never thrown to the caller.
 */
package oracle.jdevimpl.runner.oc4j;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.runner.RunMgrArb;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;

/**
  * A class that looks up all the EJBs in the workspace.
  */
final class EjbLookerUpper
{
  private final Oc4jStarter      _oc4jStarter;
  private final Oc4jConfigAdmin  _admin;
  private final PrintWriter      _log;

  EjbLookerUpper(Oc4jStarter oc4jStarter, Oc4jConfigAdmin admin,
                 PrintWriter log)
  {
    _oc4jStarter = oc4jStarter;
    _admin       = admin;
    _log         = log;
  }

  /*---------------------------------------------------------------
   * EJB Node Lookup
   *--------------------------------------------------------------*/

  /**
   * Looks up all the EJBs in the current workspace. Prints progress along the
   * way to the log and then generates a final summary.
   */
  void lookupEJBs()
  {
    try
    {
      //
      // Make a connection to OC4J
      //
      final InitialContext initialContext = getInitialContext();
      // A null context means getInitialContext has already logged the failure.
      if (initialContext == null) return;
      try
      {
        //
        // Initial lookup of the root name; failures are ignored
        //
        try
        {
          initialContext.lookup("");
        }
        catch (NamingException ne) { /* ignore */ }
        _log.println(RunMgrArb.getString(RunMgrArb.OC4J_CHECKING_EJB_LOOKUPS_STARTING));
        //
        // Create a list of all EJB names
        //
        final ArrayList ejbNames = new ArrayList();
        {
          for
            (
              final Iterator keys = _oc4jStarter.getWorkspace().getChildren();
              keys.hasNext();
            )
          {
            Object key = keys.next();
            // Children that are not projects, and projects without an ejb-jar node, add no names.
            if (key instanceof Project)
            {
              final Project jProject = (Project)key;
              EjbJarNode ejbJarNode = EjbJarNode.findInElement(jProject);
              if (ejbJarNode != null)
              {
                try
                {
                  final EnterpriseBeans eBeans =
                    ejbJarNode.getEjbJar().getEnterpriseBeans();
                  for
                    (
                     final Iterator ejbsIter = eBeans.getEjbs().iterator();
                      ejbsIter.hasNext();
                    )
                  {
                    final Ejb ejb = (Ejb)ejbsIter.next();
                    final String ejbName = ejb.getEjbName();
                    // Unnamed beans are skipped; duplicate names are kept and looked up again.
                    if (ejbName != null)
                    {
                      ejbNames.add(ejbName);
                    }
                  }
                }
                catch (IOException e)
                {
                  // A descriptor that cannot be read is reported with its path, and the scan moves
                  // on to the next project.
                  String error =
                    RunMgrArb.format(RunMgrArb.OC4J_CHECKING_EJB_LOOKUPS_WARNING_EJB_JAR_NOT_SEARCHED,
                                     e.getLocalizedMessage(),
                                     URLFileSystem.getPlatformPathName(ejbJarNode.getURL()));
                  _log.println(error);
                  e.printStackTrace(_log);
                }
              }
            }
          }
        }
        //
        // Look up all EJBs
        //
        boolean success = true;
        // With no names, success stays true and the key chosen for success is printed.
        if (!ejbNames.isEmpty())
        {
          for (Iterator iter = ejbNames.iterator(); iter.hasNext();)
          {
            final String ejbName = (String)iter.next();
            try
            {
              // A failed lookup clears success but the loop goes on, so every missing bean gets
              // its own warning.
              initialContext.lookup(ejbName);
            }
            catch (NamingException ne)
            {
              String warning =
                RunMgrArb.format(RunMgrArb.OC4J_CHECKING_EJB_LOOKUPS_WARNING_EJB_NOT_FOUND, ejbName,
                                 ne.getLocalizedMessage());
              _log.println(warning);
              success = false;
            }
          }
        }
        // Generate summary message
        final String summary =
          RunMgrArb.getString((success)
                  ? 80
                  : 81);
        _log.println(summary);
      }
      finally
      {
        // Runs after the summary or after any exception; an exception from close falls to the
        // outer catch.
        initialContext.close();
      }
    }
    catch (Exception e)
    {
      _log.println(RunMgrArb.getString(RunMgrArb.OC4J_CHECKING_EJB_LOOKUPS_UNEXPECTED_ERROR));
      e.printStackTrace(_log);
    }
  }

  /**
   * Connects as oc4jadmin with the password the starter returns for that user; any failure is
   * logged and yields null.
   */
  private InitialContext getInitialContext()
  {
    try
    {
      final Hashtable env = new Hashtable();
      env.put(Context.INITIAL_CONTEXT_FACTORY,
              "com.evermind.server.rmi.RMIInitialContextFactory");
      env.put(Context.SECURITY_PRINCIPAL, "oc4jadmin");
      env.put(Context.SECURITY_CREDENTIALS,
              _oc4jStarter.getPassword("oc4jadmin"));
      final String providerUrl =
        "ormi://"
          + Oc4jStarter.getEmbeddedServerOptions().getHttpHost()
          + ":" + _admin.getRmiPort()
          + "/" + "current-workspace-app";
      env.put(Context.PROVIDER_URL, providerUrl);
      env.put("dedicated.connection", "true");
      return new InitialContext(env);
    }
    catch (Exception e)
    {
      // The starting line is printed here too, because lookupEJBs returns before printing its own
      // when the context is null.
      _log.println(RunMgrArb.getString(RunMgrArb.OC4J_CHECKING_EJB_LOOKUPS_STARTING));
      _log.println(RunMgrArb.getString(RunMgrArb.OC4J_CHECKING_EJB_LOOKUPS_ERROR_LOOKUP_FAILED_INITIAL_CONTEXT));
      e.printStackTrace(_log);
      return null;
    }
  }
}
