// Stand-in for the IDE's deployment framework: a profile that packs a J2EE module or application (its EAR is what servers receive).
package oracle.jdeveloper.deploy.j2ee;

import java.net.URL;

public interface J2eePackaging
{
  /** The enterprise archive the module is assembled into for deployment. */
  URL getEarURL();

  /** The name the application is deployed as; null when the profile sets none. */
  String getEnterpriseAppName();

  /** A setting of the profile (e.g. a server's deploy command line); null when not set. */
  Object getProperty(String key);

  /** The maximum heap (MB) of the deploy tool's Java process; null: the tool's default. */
  Integer getDeployClientMaxHeapSize();

  /** Whether the profile was made for one deployment of a built archive. */
  boolean isTransientProfile();

  /** The module kind: 1 EAR, 2 EJB JAR, 3 WAR, 4 application client JAR, 5 connector (RAR). */
  int getPackagingType();

  void putProperty(String key, Object value);

  void removeProperty(String key);
}
