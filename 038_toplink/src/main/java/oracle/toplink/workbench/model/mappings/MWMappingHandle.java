/*
 * Holds a reference to one MWMapping that can be resolved late. During project loading, the legacy
 * setters store a descriptor and a mapping name, and postProjectBuild looks the mapping up by that
 * name before dropping both. Afterwards the handle nulls its reference when told that its mapping
 * was removed.
 */
package oracle.toplink.workbench.model.mappings;

import java.io.PrintWriter;

import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;

public class MWMappingHandle extends MWModelObject {
	
	private MWMapping mapping;
	
	
	private MWMappingDescriptor mappingDescriptor;
	private String mappingName;
	
	
	private MWMappingHandle() {
		super();
	}
	
	public MWMappingHandle(MWModelObject parent) {
		super(parent);
	}
	
	// *** model methods
	
	// ***** accessors

	public MWMapping getMapping() {
		return mapping;
	}

	public void setMapping(MWMapping handledMapping) {
		this.mapping = handledMapping;
	}

	public void removedMapping(MWMapping removedMapping) {
		super.removedMapping(removedMapping);
		// Identity comparison: only the exact referenced mapping clears the handle, after which
		// getMapping returns null.
		if (mapping == removedMapping) {
			mapping = null;
		}
	}


	private MWMappingDescriptor getMappingDescriptor() {
		// The stored load-time value wins; otherwise it is taken from the referenced mapping, or
		// null when there is none. getMappingName works the same way.
		if (mappingDescriptor != null) {
			return mappingDescriptor;
		}
		if (mapping == null) {
			return null;
		}
		return mapping.getDescriptor();
	}
	private void setMappingDescriptor(MWMappingDescriptor mappingDescriptor) {
		this.mappingDescriptor = mappingDescriptor;
	}



	private String getMappingName() {
		if (mappingName != null) {
			return mappingName;
		}
		if (mapping == null) {
			return null;
		}
		return mapping.getName();
	}

	private void setMappingName(String mappingName) {
		this.mappingName = mappingName;
	}

	
	// ***** model callbacks

	protected void postProjectBuild() {
		super.postProjectBuild();
		
		// The lookup runs only when both parts were set; otherwise the current mapping stays. Both
		// fields are cleared either way, so the getters then fall back to the live mapping.
		if ((mappingDescriptor != null) && (mappingName != null)) {
			mapping = mappingDescriptor.getMappingNamed(mappingName);
		}
		
		mappingDescriptor = null;  // not longer needed
		mappingName = null;  // not longer needed 
	}


	protected void toString(PrintWriter pw) {
        pw.print(this.getMapping());
	}


	public void legacy35SetMappingName(String name) {
		mappingName = name;
	}

	public void legacy35SetDescriptor(MWMappingDescriptor descriptor) {
		mappingDescriptor = descriptor;
	}


}
