package oracle.jdeveloper.deploy.dt;

import oracle.ide.layout.ViewId;
import oracle.ide.log.MessagePage;
import oracle.jdevimpl.deploy.res.DtArb;

/**
 * The "Deployment" page of the log window, where deployers write their messages.
 */
final class DeployLogPage extends MessagePage
{
  DeployLogPage()
  {
    super(new ViewId("DeployLogPage", DtArb.getString(DtArb.DEPLOY_LOG_PAGE_NAME)), null, true, false);
  }
}
