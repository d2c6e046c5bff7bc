package oracle.toplink.addin;

import java.util.Iterator;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;

import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * Closes the maps a window test opened in the IDE before its folder is deleted (first leaving
 * their editors, as Application1.jws's row is clicked): a map left open whose file is gone
 * is reported (a modal message) the next time the main window is activated, in the middle of the
 * next test.
 */
public final class ClosedMaps implements AfterEachCallback
{
  public void afterEach(ExtensionContext context) throws Exception
  {
    if (Ide.getMainWindow() == null)
      return; // the test was skipped: no IDE
    // Application1.jws's row clicked: no map's editor or structure shows any longer
    WindowUser.select("Application1.jws");
    WindowUser.onEdt(() -> {
      for (Iterator i = MWJDeveloperMediator.instance().toplinkProjectContextsCopy(); i.hasNext(); )
        MWJDeveloperMediator.instance().closeTopLinkProject((TopLinkProjectContext) i.next());
      return null;
    });
  }
}
