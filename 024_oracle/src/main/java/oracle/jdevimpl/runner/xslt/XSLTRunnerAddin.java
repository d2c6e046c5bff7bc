package oracle.jdevimpl.runner.xslt;

import oracle.ide.Addin;
import oracle.ide.panels.Navigable;
import oracle.ide.runner.Runner;

/**
 * The XSLT runner's add-in: puts the XSLT settings page under the launch settings of the run
 * configuration dialog.
 */
public final class XSLTRunnerAddin implements Addin
{
  public void initialize()
  {
    Runner.getRunner().addRunConfigurationLaunchNavigable(
      new Navigable(XSLTArb.getString(XSLTArb.XSLT_PANEL_NAME), XSLTRunnerPanel.class));
  }

  /** Whether XSLT stylesheets can be debugged: no starter runs an XSLT transform here. */
  public static boolean isXSLTDebuggingSupported()
  {
    return false;
  }

  /** Whether node is an XSLT stylesheet: its text names the XSLT namespace. */
  public static boolean isXSLT(oracle.bali.xml.addin.XMLSourceNode node)
  {
    java.net.URL url = node.getURL();
    if (url == null)
      return false;
    try (java.io.InputStream in = oracle.ide.net.URLFileSystem.openInputStream(url))
    {
      String text = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
      return text.indexOf("http://www.w3.org/1999/XSL/Transform") != -1;
    }
    catch (java.io.IOException e)
    {
      return false;
    }
  }
}
