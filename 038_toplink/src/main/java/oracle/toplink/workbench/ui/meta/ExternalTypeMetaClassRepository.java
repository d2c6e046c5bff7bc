/*
 * Serves an MWClassRepository's external types as the meta classes to choose from; refreshing asks
 * that repository to reload them.
 */
package oracle.toplink.workbench.ui.meta;

import java.util.Iterator;

import oracle.toplink.workbench.model.meta.MWClassRepository;

public class ExternalTypeMetaClassRepository implements MetaClassRepository {
	
	protected MWClassRepository repository;
		
	public ExternalTypeMetaClassRepository(MWClassRepository repository) {
		super();
		this.repository = repository;
	}
	
	public Iterator metaClasses() {
		return repository.externalTypes();
	}

	public void refreshMetaClasses() {
		repository.refreshExternalTypes();
	}

}
