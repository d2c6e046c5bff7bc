// Stand-in for the IDE's deployment framework: a profile that packs a J2EE module or application (its EAR is what servers receive).
package oracle.jdeveloper.deploy.j2ee;

import java.net.URL;

public interface J2eePackaging
{
  /** The enterprise archive the module is assembled into for deployment. */
  URL getEarURL();
}
