package oracle.jdevimpl.deploy.explorer;

import java.net.URL;

import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.jar.ClientProfile;
import oracle.jdeveloper.deploy.jar.ConnectorProfile;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.deploy.sp.StoredProcProfile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdevimpl.deploy.res.EarArb;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.deploy.res.WarArb;

/**
 * Deployment explorer for the J2EE profile types.
 */
public class J2eeDeploymentExplorer extends DeploymentExplorer
{
  /**
   * Builds the explorer entry for one profile: its type label, its outputs and its icon. Only the
   * first matching branch runs. If one of these types extends another, the earlier check wins, so
   * subtypes must stay above their supertypes. A profile matching none of the types adds nothing.
   */
  void buildTreeImpl (Object ipo)
  {
    if (ipo instanceof EjbProfile)
    {
      EjbProfile ep = (EjbProfile) ipo;
      emitType(EjbArb.getString(111));
      emitJarOutput(ep.getJarURL());
      emitEarOutput(ep.getEarURL());
      setIcon(DeployArb.getIcon(26));
    }
    else if (ipo instanceof WarProfile)
    {
      WarProfile wp = (WarProfile) ipo;
      emitType(WarArb.getString(223));
      emitWarOutput(wp.getJarURL());
      emitEarOutput(wp.getEarURL());
      setIcon(DeployArb.getIcon(31));
    }
    else if (ipo instanceof EarProfile)
    {
      EarProfile ep = (EarProfile) ipo;
      emitType(EarArb.getString(13));
      emitEarOutput(ep.getEarURL());
      setIcon(DeployArb.getIcon(24));
    }
    else if (ipo instanceof ClientProfile)
    {
      ClientProfile cp = (ClientProfile) ipo;
      emitType(JarArb.getString(29));
      emitJarOutput(cp.getJarURL());
      emitEarOutput(cp.getEarURL());
      setIcon(DeployArb.getIcon(21));
    }
    else if (ipo instanceof ConnectorProfile)
    {
      ConnectorProfile cp = (ConnectorProfile) ipo;
      emitType(JarArb.getString(33));
      // Connector profiles show only their archive output. No EAR output is emitted, unlike EJB,
      // WAR and client profiles.
      emitRarOutput(cp.getJarURL());
      setIcon(DeployArb.getIcon(22));
    }
    else if (ipo instanceof StoredProcProfile)
    {
      StoredProcProfile sp = (StoredProcProfile) ipo;
      emitType(JarArb.getString(38));
      String poolName = sp.getDefaultConnection();
      // A null default connection becomes an empty string, so the formatted node always gets a
      // string argument.
      poolName = poolName != null ? poolName : "";
      addTreeNode(JarArb.format(92, poolName));
      setIcon(DeployArb.getIcon(28));
    }
  }

  /**
   * Each output kind differs only in the message id it hands to emitURL.
   */
  private void emitRarOutput (URL url)
  {
    emitURL(118, url);
  }

  private void emitWarOutput (URL url)
  {
    emitURL(120, url);
  }

  private void emitEarOutput (URL url)
  {
    emitURL(119, url);
  }
}
