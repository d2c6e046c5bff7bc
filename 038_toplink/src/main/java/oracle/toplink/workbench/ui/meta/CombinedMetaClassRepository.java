/*
 * Serves an MWClassRepository's combined types as the meta classes to choose from; refreshing asks
 * that repository to reload its external types.
 */
package oracle.toplink.workbench.ui.meta;

import java.util.Iterator;

import oracle.toplink.workbench.model.meta.MWClassRepository;

public class CombinedMetaClassRepository implements MetaClassRepository {
	
	protected MWClassRepository repository;
		
	public CombinedMetaClassRepository(MWClassRepository repository) {
		super();
		this.repository = repository;
	}
	
	public Iterator metaClasses() {
		return repository.combinedTypes();
	}

	public void refreshMetaClasses() {
		repository.refreshExternalTypes();
	}
}
