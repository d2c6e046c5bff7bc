package oracle.jdeveloper.webservices.model;

import java.util.List;
import java.util.Map;

import oracle.jdeveloper.deploy.war.WarProfile;

/**
 * Holds the generation configuration map given at construction and passes it to every add call;
 * removal does not use it.
 */
public class WebServicesDeploymentProfile
{
  /**
   * Constructor that takes in a generationConfig map
   * @param generationConfig
   */
  public WebServicesDeploymentProfile(Map generationConfig)
  {
    m_generationConfig = generationConfig;
  }
  
  /**
   * Adds key store to the deployment profile
   * @param service WebService model
   * @param generatorUI Generator UI
   * @throws GenerationException
   */
  public void addKeystoreToProfile(WebService service, GeneratorUI generatorUI)
    throws GenerationException
  {
    service.addKeyStoreToDeploymentProfile(generatorUI, m_generationConfig);
  }
  
  /**
   * Adds the web service to the deployment profile if it has a SOAP port
   * @param service WebService model
   * @param generatorUI Generator UI
   */
  public void addToProfile(WebService service, GeneratorUI generatorUI)
  {
    // Only add to the profile if a SOAP port is defined
    boolean dDoAdd = false;
    List ports = service.getPorts();
    // Stops at the first SOAPPort found; a service with no ports, or only non-SOAP ports, is never
    // added.
    for (int i = 0; !dDoAdd && i < ports.size(); ++i)
      dDoAdd = ports.get(i) instanceof SOAPPort;
    
    if (dDoAdd)
    {
      try
      {
        service.addToDeploymentProfile(generatorUI, m_generationConfig);
      }
      catch (GenerationException ex)
      {
        // A failure here is reported through the UI instead of thrown, unlike
        // addKeystoreToProfile, which lets GenerationException propagate.
        generatorUI.handleException(ex);
      }
    }
  }
  
  /**
   * Removes a web service from the deployment profile
   * @param service WebService model
   * @param generatorUI Generator UI
   */
  public boolean removeFromProfile(WebService service, GeneratorUI generatorUI)
  {
    return service.removeFromDeploymentProfile(generatorUI);
  }
  
  /**
   * Finds the WAR profile of the web service
   * @param service WebService model
   */
  public static WarProfile findWAR(WebService service)
  {
    return Generator.findWAR(service.getTargetProject());
  }
  
  private Map m_generationConfig;
}
