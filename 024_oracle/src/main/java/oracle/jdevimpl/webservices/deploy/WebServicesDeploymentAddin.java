/*
 * Deploy add-in whose startup registers the web services profile design-time object, both as the
 * deploy design time for its data class and as XML node info.
 */
package oracle.jdevimpl.webservices.deploy;

import oracle.ide.xml.XMLRecognizer;
import oracle.jdeveloper.deploy.DeployAddin;
import oracle.jdeveloper.deploy.dt.Deployment;

public class WebServicesDeploymentAddin implements DeployAddin
{
  public void startup()
  {
    WebServicesDeploymentProfileDt dpdt =
      new WebServicesDeploymentProfileDt();

    // register the deploy profile
    Deployment.registerDeployDesignTime(dpdt.getDataClass(), dpdt);
    // register deploy extension nodeinfo
    XMLRecognizer.registerNodeInfo(dpdt);
  }
}
