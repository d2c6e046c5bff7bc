package oracle.jdeveloper.deploy.jsr88;

import java.net.URL;

import javax.enterprise.deploy.shared.ModuleType;

/**
 * A resource adapter archive (RAR) as a JSR-88 deployable object; its descriptor is META-INF/ra.xml.
 */
public final class RarModule extends AbstractDeployableObject
{
  public RarModule(URL url, String altDD)
  {
    super(url, altDD);
  }

  public ModuleType getType()
  {
    return ModuleType.RAR;
  }

  protected String getDefaultRoot()
  {
    return "META-INF/ra.xml";
  }
}
