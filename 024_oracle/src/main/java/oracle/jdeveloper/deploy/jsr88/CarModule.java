package oracle.jdeveloper.deploy.jsr88;

import java.net.URL;

import javax.enterprise.deploy.shared.ModuleType;

/**
 * An application client JAR as a JSR-88 deployable object; its descriptor is META-INF/application-client.xml.
 */
public final class CarModule extends AbstractDeployableObject
{
  public CarModule(URL url, String altDD)
  {
    super(url, altDD);
  }

  public ModuleType getType()
  {
    return ModuleType.CAR;
  }

  protected String getDefaultRoot()
  {
    return "META-INF/application-client.xml";
  }
}
