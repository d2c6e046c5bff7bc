/*
 * Registers this addin as the editor for VersionHistoryNode elements and names
 * VersionHistoryViewer as its editor class, loaded by name on first request and kept in a static
 * field. initialize must run before the editor manager can choose this addin for those nodes.
 * isDefault and getMenuSpecification give its default status and its menu label.
 */
package oracle.jdeveloper.vcs.versionhistory;

import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.util.MenuSpec;
import oracle.jdeveloper.resource.VCSArb;

/**
 * Provides the entry into the version history feature.
 */
public class VersionHistoryAddin extends EditorAddin
{

  public void initialize()
  {
    // the editor of the version history nodes (VersionHistoryCommand opens them)
    EditorManager.getEditorManager().register(this, new Class[] { VersionHistoryNode.class });
  }

  // implements EditorAddin abstract method
  public Class getEditorClass()
  {
    // The class is looked up only while the static field is null, so later calls return the stored
    // Class without another lookup.
    return versionHistoryViewerClass != null
           ? versionHistoryViewerClass
           : (versionHistoryViewerClass = classForName(
        "oracle.jdeveloper.vcs.versionhistory.VersionHistoryViewer"));
  }

  public boolean isDefault()
  {
    return true;
  }

  public MenuSpec getMenuSpecification()
  {
    return new MenuSpec(VCSArb.getString(203), null, null);
  }

    //-------------------- Variables --------------------

    private static Class versionHistoryViewerClass;

    //-------------------- Statics--------------------

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            // A missing class is rethrown as an Error carrying the lookup message, so callers need
            // no checked-exception handling.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
