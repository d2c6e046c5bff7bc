/*
 * Fills a deployment explorer tree for J2EE-style profiles. buildTreeImpl tests the profile's
 * runtime type, then emits a localized type label, the output locations and an icon through
 * inherited helpers. The three private emit methods each hand the inherited emitURL their own
 * fixed key together with the URL.
 */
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
   * The instanceof chain stops at the first match, so if one profile class extends another, the
   * earlier branch takes it. An object that matches no branch adds nothing to the tree. EJB and
   * client profiles show a jar and an EAR location, WAR profiles show a WAR and an EAR, and EAR
   * and connector profiles show one location each.
   */
  void buildTreeImpl (Object ipo)
  {
    if (ipo instanceof EjbProfile)
    {
      EjbProfile ep = (EjbProfile) ipo;
      emitType(EjbArb.getString(EjbArb.EJB_PROFILE_DISPLAY_NAME));
      emitJarOutput(ep.getJarURL());
      emitEarOutput(ep.getEarURL());
      setIcon(DeployArb.getIcon(DeployArb.EJB_PROFILE_ICON));
    }
    else if (ipo instanceof WarProfile)
    {
      WarProfile wp = (WarProfile) ipo;
      emitType(WarArb.getString(WarArb.WAR_PROFILE_DISPLAY_NAME));
      emitWarOutput(wp.getJarURL());
      emitEarOutput(wp.getEarURL());
      setIcon(DeployArb.getIcon(DeployArb.WAR_PROFILE_ICON));
    }
    else if (ipo instanceof EarProfile)
    {
      EarProfile ep = (EarProfile) ipo;
      emitType(EarArb.getString(EarArb.EAR_PROFILE_DISPLAY_NAME));
      emitEarOutput(ep.getEarURL());
      setIcon(DeployArb.getIcon(DeployArb.EAR_PROFILE_ICON));
    }
    else if (ipo instanceof ClientProfile)
    {
      ClientProfile cp = (ClientProfile) ipo;
      emitType(JarArb.getString(JarArb.CLIENT_PROFILE_TYPE_DISPLAY_NAME));
      emitJarOutput(cp.getJarURL());
      emitEarOutput(cp.getEarURL());
      setIcon(DeployArb.getIcon(DeployArb.CLIENT_PROFILE_ICON));
    }
    else if (ipo instanceof ConnectorProfile)
    {
      ConnectorProfile cp = (ConnectorProfile) ipo;
      emitType(JarArb.getString(JarArb.CONNECTOR_PROFILE_TYPE_DISPLAY_NAME));
      // The connector's output comes from getJarURL but goes through emitRarOutput, which has no
      // other caller here.
      emitRarOutput(cp.getJarURL());
      setIcon(DeployArb.getIcon(DeployArb.CONNECTOR_PROFILE_ICON));
    }
    else if (ipo instanceof StoredProcProfile)
    {
      StoredProcProfile sp = (StoredProcProfile) ipo;
      emitType(JarArb.getString(JarArb.LOADJAVA_PROFILE_DISPLAY_NAME));
      String poolName = sp.getDefaultConnection();
      // A profile with no default connection still gets a connection node, formatted with an empty
      // name rather than null.
      poolName = poolName != null ? poolName : "";
      addTreeNode(JarArb.format(JarArb.DEPLOYMENT_EXPLORER_CONNECTION, poolName));
      setIcon(DeployArb.getIcon(DeployArb.LOADJAVA_PROFILE_ICON));
    }
  }

  /**
   * The numeric first argument in each of these wrappers is the fixed key passed to emitURL, so
   * each output kind keeps its own distinct key.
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
