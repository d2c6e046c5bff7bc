package oracle.jdeveloper.model;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.explorer.TNode;
import oracle.ide.model.Project;
import oracle.ide.navigator.Extension;

public class NavigatorExtension implements Extension, Addin {

    public void initialize() {
    	// nothing to do
    }
    
    public void shutdown() {
    	// nothing to do
    }
    
    public boolean canShutdown() {
    	return true;
    }
    
    /**
	 * Updates the context object with specific information for this
	 * navigator extension.
	 * 
	 * @param context the context object to be updated
	 * @param selection the selected nodes in the navigator
	 * 
	 * @return the context object
	 */
    public Context updateContext(Context context, 
                                 TNode[] selection) {
        Project project;
        if (selection.length > 0) {
            TNode onlyOneSelTNode = selection[0];
            // The Project class is looked up by name once and kept in a static field; later calls
            // reuse the cached Class.
            Class claz = projectClass;
            if (claz == null) {
                claz = classForName("oracle.ide.model.Project");
                projectClass = claz;
            }
            // Only the first selected node decides the project; it is the nearest ancestor of that
            // type, or null if there is none.
            project = (Project) onlyOneSelTNode.getAncestor(claz);
        }
        else {
            // An empty selection clears the project on the context rather than leaving an earlier
            // one set.
            project = null;
        }
        context.setProject(project);
        return context;
    }
    private static final float version = 1.0f;
    private static Class projectClass;

    static Class classForName(String className){
    	Class clazz = null;
		try {
			clazz = Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class surfaces as an Error, so callers need no checked-exception handling.
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz;
    }
}
