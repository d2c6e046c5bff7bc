package oracle.jdeveloper.deploy.jsr88;

import java.net.URL;

import javax.enterprise.deploy.shared.ModuleType;

/**
 * A web module (WAR) as a JSR-88 deployable object; its descriptor is WEB-INF/web.xml.
 */
public final class WebModule extends AbstractDeployableObject
{
  public WebModule(URL url, String altDD)
  {
    super(url, altDD);
  }

  public ModuleType getType()
  {
    return ModuleType.WAR;
  }

  protected String getDefaultRoot()
  {
    return "WEB-INF/web.xml";
  }
}
