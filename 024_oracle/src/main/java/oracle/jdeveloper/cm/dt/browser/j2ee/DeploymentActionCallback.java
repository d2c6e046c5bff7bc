package oracle.jdeveloper.cm.dt.browser.j2ee;

import javax.enterprise.deploy.shared.CommandType;

/**
 * Told when a deployment action (start, stop, undeploy) on a deployed object has ended.
 */
public interface DeploymentActionCallback
{
  void actionSucceeded(CommandType command, DeployedObjectNode node);

  void actionFailed(CommandType command, DeployedObjectNode node);
}
