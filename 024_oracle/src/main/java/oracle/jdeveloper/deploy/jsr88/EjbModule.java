package oracle.jdeveloper.deploy.jsr88;

import java.net.URL;

import javax.enterprise.deploy.shared.ModuleType;

/**
 * An EJB JAR as a JSR-88 deployable object; its descriptor is META-INF/ejb-jar.xml.
 */
public final class EjbModule extends AbstractDeployableObject
{
  public EjbModule(URL url, String altDD)
  {
    super(url, altDD);
  }

  public ModuleType getType()
  {
    return ModuleType.EJB;
  }

  protected String getDefaultRoot()
  {
    return "META-INF/ejb-jar.xml";
  }
}
