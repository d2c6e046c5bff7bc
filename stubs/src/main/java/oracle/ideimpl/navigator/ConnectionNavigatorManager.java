// Stand-in for the IDE host's connection navigator manager (the navigator showing the Connections node).
package oracle.ideimpl.navigator;

import oracle.ide.navigator.NavigatorManager;

public class ConnectionNavigatorManager extends NavigatorManager
{
  // the connection navigator's window: its tree shows the Connections node (the connection
  // folders and their connections) as the model holds it when asked
  private oracle.ide.navigator.NavigatorWindow window;

  public synchronized oracle.ide.navigator.NavigatorWindow getNavigatorWindow()
  {
    if (window == null)
      window = new oracle.ide.navigator.NavigatorWindow("Connections")
      {
        public oracle.ide.explorer.TreeExplorer getTreeExplorer()
        {
          oracle.ide.model.Element root = null;
          for (java.util.Iterator it = oracle.ide.Ide.getSystem().getChildren(); it.hasNext();)
          {
            Object child = it.next();
            if (child instanceof oracle.ide.model.Connections)
              root = (oracle.ide.model.Element) child;
          }
          return new oracle.ide.explorer.TreeExplorer(root);
        }

        public java.awt.Component getGUI()
        {
          return getTreeExplorer().getTree();
        }
      };
    return window;
  }
}
