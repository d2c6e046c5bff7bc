/*
 * Offers XQuery starters to the IDE run framework. canStart accepts only a JRunProcess paired with
 * an XQueryNode that the process agrees can run under the "XQuery" key, and createStarter then
 * builds an XQueryStarter for that pair.
 */
package oracle.jdevimpl.xml.xquery.runner;

import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.runner.AbstractStarterFactory;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Starter;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarterFactory;
import oracle.jdevimpl.xml.xquery.XQueryNode;
import oracle.jdevimpl.xml.xquery.resource.XQueryArb;

/**
 * An XQueryStarterFactory determines whether an XQuery execution can
 * occur.
 *
 */
public class XQueryStarterFactory extends AbstractStarterFactory
  implements JStarterFactory
{
  public String getName()
  {
    return XQueryArb.getString(XQueryArb.XQUERY_STARTER_NAME);
  }

  /**
   * Returns a fresh marker object meaning the run can proceed, or null otherwise; canRun may add
   * its reasons to errors.
   */
  public Object canStart(RunProcess runProcess,
                         Node node,
                         List errors)
  {
    if (runProcess instanceof JRunProcess &&
        node instanceof XQueryNode &&
        runProcess.canRun("XQuery", null, node, errors))
    {
      return new Object();
    }
    return null;
  }

  public Starter createStarter(RunProcess runProcess,
                               Node node,
                               Object context)
  {
    // The cast holds because canStart accepts only a JRunProcess; the context marker is ignored.
    return new XQueryStarter((JRunProcess)runProcess, node);
  }
}
