/*
 * Editor addin whose initialize registers StuffExplorer as the explorer for SpecialNode objects
 * with the IDE's explorer manager, looking both classes up by name and caching them in static
 * fields.
 */
package oracle.jdeveloper.samples.extension.basic22;

import oracle.ide.editor.EditorAddin;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.util.MenuSpec;

public class StuffEditorAddin extends EditorAddin {

    public Class getEditorClass() {
        return null;
    }

    public boolean isDefault() {
        return true;
    }

    public MenuSpec getMenuSpecification() {
        return null;
    }


    /**
     * Initialize() is called once when the extension is 
     * first loaded.
     */
    public void initialize() {
        // Register the StuffExplorer for SpecialNode objects
        ExplorerManager explorer = 
            ExplorerManager.getExplorerManager();

        // If no explorer manager is available, registration is skipped without any message.
        if (explorer != null) {
           // Each class is loaded by name on first use and then reused from its static field.
           Class nodeClass = specialNodeClass;
           if (nodeClass == null)
             nodeClass = specialNodeClass =
               loadClass("oracle.jdeveloper.samples.extension.basic22.SpecialNode");
           Class explorerClass = stuffExplorerClass;
           if (explorerClass == null)
             explorerClass = stuffExplorerClass =
               loadClass("oracle.jdeveloper.samples.extension.basic22.StuffExplorer");
           explorer.register(nodeClass, explorerClass, null);
        }
    }

    private static Class specialNodeClass = null; // cached
    private static Class stuffExplorerClass = null; // cached
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, so a missing class fails
     * initialize with an Error.
     */
    static Class loadClass(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch( ClassNotFoundException e )
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

}
