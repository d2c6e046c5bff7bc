package oracle.toplink.workbench.model.meta;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.workbench.model.MWModelObject;

/**
 * A handle referring to a method by its declaring type and signature.
 */
public final class MWMethodHandle
	extends oracle.toplink.workbench.model.MWModelObject
	implements java.beans.PropertyChangeListener
{	private MWMethod method;
	/**
	 * These hold the persisted declaring type name and signature only until post-build resolution,
	 * which clears both.
	 */
	private String methodDeclaringType;
	private String methodSignature;

/**
 * Current format: an aggregate holding the declaring type name and the signature as two direct
 * fields.
 */
public static Descriptor buildDescriptor() {
	
	Descriptor descriptor = buildStandardDescriptor();
	
    descriptor.descriptorIsAggregate();
		
	descriptor.setJavaClass(classForName("oracle.toplink.workbench.model.meta.MWMethodHandle"));
	
	descriptor.setTableName("method-handle");
	
	descriptor.addDirectMapping("methodDeclaringType", "getMethodDeclaringType", "setMethodDeclaringType", "method-declaring-type");
	
	descriptor.addDirectMapping("methodSignature", "getMethodSignature", "setMethodSignature", "method-signature");
	
	return descriptor;
}
	/**
	 * This method is used within the Workbench to
	 * rebuild the descriptor for older version
	 * (4.5 - 4.0) project files.
	 */
	public static Descriptor legacy45BuildDescriptor() {
		
		Descriptor descriptor = legacy45BuildStandardDescriptor();
		
		descriptor.descriptorIsAggregate();
	    
	    descriptor.setJavaClass(classForName("oracle.toplink.workbench.model.meta.MWMethodHandle"));
	
		descriptor.setTableName("MethodHandle");
	
		// Older files map the declaring type as a one-to-one reference to MWClass through the
		// methodClass field, without indirection.
		oracle.toplink.mappings.OneToOneMapping methodDeclaringTypeMapping = new oracle.toplink.mappings.OneToOneMapping();
		methodDeclaringTypeMapping.setAttributeName("methodDeclaringType");
		methodDeclaringTypeMapping.setGetMethodName("getMethodDeclaringType");
		methodDeclaringTypeMapping.setSetMethodName("setMethodDeclaringType");
		methodDeclaringTypeMapping.dontUseIndirection();
		methodDeclaringTypeMapping.setReferenceClass(classForName("oracle.toplink.workbench.model.meta.MWClass"));
		methodDeclaringTypeMapping.setForeignKeyFieldName("methodClass");
		descriptor.addMapping(methodDeclaringTypeMapping);

		descriptor.addDirectMapping("methodSignature", "getMethodSignature", "setMethodSignature", "methodSignature");
		
		return descriptor;
	}
	/**
	 * This method is used within the Workbench to
	 * rebuild the descriptor for older version
	 * (4.0 - 3.5) project files.
	 */
	public static Descriptor legacy40BuildDescriptor() {
		
		Descriptor descriptor = legacy40BuildStandardDescriptor();
		
		descriptor.descriptorIsAggregate();
	    
	    descriptor.setJavaClass(classForName("oracle.toplink.workbench.model.meta.MWMethodHandle"));
	
		descriptor.setTableName("MethodHandle");
	
		oracle.toplink.mappings.OneToOneMapping methodDeclaringTypeMapping = new oracle.toplink.mappings.OneToOneMapping();
		methodDeclaringTypeMapping.setAttributeName("methodDeclaringType");
		methodDeclaringTypeMapping.setGetMethodName("getMethodDeclaringType");
		methodDeclaringTypeMapping.setSetMethodName("setMethodDeclaringType");
		methodDeclaringTypeMapping.dontUseIndirection();
		methodDeclaringTypeMapping.setReferenceClass(classForName("oracle.toplink.workbench.model.meta.MWClass"));
		methodDeclaringTypeMapping.setForeignKeyFieldName("methodClass");
		descriptor.addMapping(methodDeclaringTypeMapping);

		descriptor.addDirectMapping("methodSignature", "getMethodSignature", "setMethodSignature", "methodSignature");
		
		return descriptor;
	}
	private MWMethodHandle() {
		super();
	}

public MWMethodHandle(MWModelObject parent) {
	super(parent);
}
/**
 * Return the method this handle refers to.
 */
public MWMethod getMethod() {
	return method;
}

/**
 * The resolved method wins, so its declaring type is written under its current name; the stored
 * string is used only before resolution.
 */
private String getMethodDeclaringType() {
	if (method == null) {
		return methodDeclaringType;
	} else {
		return method.getDeclaringType().getName();
	}
}

/**
 * The precedence is the reverse of the declaring type: a stored signature wins over the resolved
 * method's signature.
 */
private String getMethodSignature() {
	if (methodSignature != null) {
		return methodSignature;
	}
	
	if (method == null) {
		return null;
	}
	
	return method.signature();
}
/**
 * Set the method this handle refers to, moving the
 * property change listener from the old method to the new one.
 */
public void setMethod(MWMethod method) {
	
	MWMethod oldMethod = this.method;
	
	// The listener moves only when the method actually changes, so setting the same method twice
	// does not register this handle twice.
	if (method != null && method != oldMethod) {
		method.addPropertyChangeListener(this);
	}
	
	if (oldMethod != null && method != oldMethod) {
		oldMethod.removePropertyChangeListener(this);
	}
	
	this.method = method;
}

private void setMethodDeclaringType(String methodDeclaringType) {
	this.methodDeclaringType = methodDeclaringType;
}

private void setMethodSignature(String methodSignature) {
	this.methodSignature = methodSignature;
}
/**
 * Sets the method to null if it is equal to arg removedMethod.
 */
	public void removedMethod(MWMethod removedMethod) {
		super.removedMethod(removedMethod);

		if (this.method == removedMethod) {
			this.setMethod(null);
		}
	}
/**
 * Fire a name change whenever the referenced method's name changes.
 */
public void propertyChange(java.beans.PropertyChangeEvent evt) {
	// Rebroadcasts the method's rename as this handle's own name change.
	if (evt.getSource() == method && evt.getPropertyName() == "name") {
		firePropertyChange("name");
	}
}
/**
 * Resolve the method reference for this handle from the stored
 * declaring type name and method signature.
 */
protected void postProjectBuild() {
	super.postProjectBuild();
	
	if (methodSignature != null && methodSignature.indexOf("end") != -1) {
		System.err.println();
	}
	// Resolution needs both strings. If either is missing or the type is unknown, the method stays
	// unset.
	if (methodDeclaringType != null && methodSignature != null) {
		MWClass declaringTypeClass = this.typeNamed(methodDeclaringType);
		
		if (declaringTypeClass != null) {
			
			// load the class's members if they have not been read yet
			if (! declaringTypeClass.hasMembers()) {
				// A class that cannot be found is ignored, and the lookup below runs on whatever
				// members it has.
				try {
					declaringTypeClass.refresh();
				}
				catch (oracle.toplink.workbench.external.meta.ExternalClassNotFoundException ecnfex) {}
			}
			
			MWMethod method = declaringTypeClass.methodWithSignature(methodSignature);
			// Goes through setMethod so this handle starts listening to the found method.
			this.setMethod(method);
		}

	
	}
	
	// Cleared even when resolution fails, so afterwards the getters depend only on the resolved
	// method.
	methodDeclaringType = null;
	methodSignature = null;
	

}
/**
 * output a truncated description of this object to the printWriter passed.
 */
protected void toString(java.io.PrintWriter pw) {
	getMethod().toString(pw);
}

/**
 * Keeps only the class name; the method is resolved later in a post-build step.
 */
public void legacy3XSetMethodClass(MWClass methodDeclaringType) {
	this.methodDeclaringType = methodDeclaringType.getName();
}

public void legacy3XSetMethodSignature(String methodSignature) {
	this.methodSignature = methodSignature;
}
/**
 * Resolve the method reference for legacy project files, searching
 * all methods of the declaring type.
 */
protected void legacy35PostProjectBuild() {
	super.legacy35PostProjectBuild();
	
	if (methodDeclaringType != null && methodSignature != null) {
		
		MWClass declaringTypeClass = this.typeNamed(methodDeclaringType);
		
		if (declaringTypeClass != null) {
			// Searches all methods of the type. The field is assigned directly, so no listener is
			// added here.
			this.method = declaringTypeClass.methodWithSignatureFromAll(methodSignature);
		}
		
	}

	methodDeclaringType = null;
	methodSignature = null;
}
	/**
	 * Turns the checked exception into an error, so the descriptor builders need no throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException notFoundEx) {
			throw new NoClassDefFoundError(notFoundEx.getMessage());
		}
	}
}
