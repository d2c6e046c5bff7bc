// Stand-in for the IDE's deployment framework: a profile that packs a JAR (other projects may use it as a library).
package oracle.jdeveloper.deploy.jar;

import java.net.URL;

public interface JarPackaging
{
  URL getJarURL();
}
