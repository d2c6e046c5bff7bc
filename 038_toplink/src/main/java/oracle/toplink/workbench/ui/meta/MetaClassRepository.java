/*
 * Source of meta classes that can be listed and reloaded on request.
 */
package oracle.toplink.workbench.ui.meta;

import java.util.Iterator;

public interface MetaClassRepository {
	
	Iterator metaClasses();
	
	void refreshMetaClasses();

}
