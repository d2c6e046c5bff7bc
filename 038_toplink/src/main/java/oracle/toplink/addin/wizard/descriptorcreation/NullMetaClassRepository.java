/*
 * Empty MetaClassRepository: metaClasses yields no types and refreshing does nothing, used when no
 * map is selected.
 */
package oracle.toplink.addin.wizard.descriptorcreation;

import java.util.Collections;
import java.util.Iterator;

import oracle.toplink.workbench.ui.meta.MetaClassRepository;

public class NullMetaClassRepository implements MetaClassRepository {
public NullMetaClassRepository() {
	super();
}
public Iterator metaClasses() {
	return Collections.EMPTY_SET.iterator();
}
public void refreshMetaClasses() {}
}
