package oracle.toplink.workbench.model.desc;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.MWAbstractDescriptorPolicy;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassHandle;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWMethodHandle;

/**
 * This policy specifies a method on the instance of the descriptor that should
 * be invoked after the instance is loaded from the database.
 *
 */
public class MWDescriptorAfterLoadingPolicy extends MWAbstractDescriptorPolicy {

    private ResourceBundle resBundle;
    private MWMethodHandle postLoadMethodHandle;
    private MWClassHandle  postLoadClassHandle;


	// ********** constants **********
    public static final String POST_LOAD_METHOD_PROPERTY = "postLoadMethod";
    public static final String POST_LOAD_CLASS_PROPERTY  = "postLoadClass";

    // ********** constructors **********
	private MWDescriptorAfterLoadingPolicy() {
		super();
	}

	public MWDescriptorAfterLoadingPolicy(MWMappingDescriptor descriptor) {
		super(descriptor);
	}


	// ********** MWModel implementation **********
	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.add(this.postLoadMethodHandle);
		children.add(this.postLoadClassHandle);
	}

	/**
	 * Register this policy as the descriptor's after-loading policy,
	 * unless the descriptor already has one.
	 */
	public void applySelfToDescriptor(MWMappingDescriptor descriptor) {
		if (descriptor.getAfterLoadingPolicy() == null) {
			descriptor.setAfterLoadingPolicy(this);
		}
	}

	public String displayString() {
		return this.resBundle.getString("afterLoad");
	}

	public MWMethod getPostLoadMethod() {
		return this.postLoadMethodHandle.getMethod();
	}

	public void initialize() {
		super.initialize();
		// The bundle is loaded here, so displayString depends on initialize having run first.
		this.resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.model.desc.ModelDescBundle");
		this.postLoadMethodHandle = new MWMethodHandle(this);
        this.postLoadClassHandle  = new MWClassHandle(this);
	}

	public boolean isAfterLoadPolicy() {
		return true;
	}

    public void removedMethod(MWMethod removedMethod) {
        super.removedMethod(removedMethod);
        // clear the post load method if it is the one being removed
        if (getPostLoadMethod() == removedMethod) {
            // Matching is by identity, so only the exact method instance being removed clears the
            // setting. Listeners then see a change from that method to null.
            setPostLoadMethod(null);
        }
    }

	/**
	 * Clear the descriptor's after-loading policy.
	 */
	public void removeSelfFromDescriptor(MWMappingDescriptor descriptor) {
		descriptor.setAfterLoadingPolicy(null);
	}

	public void setPostLoadMethod(MWMethod method) {
        // The old value is read before the handle changes so that the property-change event
        // carries both the old and the new method.
        MWMethod oldPostLoadMethod = getPostLoadMethod();
		this.postLoadMethodHandle.setMethod(method);
		firePropertyChange(POST_LOAD_METHOD_PROPERTY,oldPostLoadMethod,method);
	}

    // ********** 3.x conversion support **********
    public MWClass legacy3XGetPostLoadMethodClass() {
        throw new UnsupportedOperationException();
    }

    public void legacy3XSetPostLoadMethodClass(MWClass newPostLoadMethodClass) {
        this.postLoadMethodHandle.legacy3XSetMethodClass(newPostLoadMethodClass);
    }

    public String legacy3XGetPostLoadMethodSignature() {
        throw new UnsupportedOperationException();
    }

    public void legacy3XSetPostLoadMethodSignature(String newPostLoadMethodSignature) {
        this.postLoadMethodHandle.legacy3XSetMethodSignature(newPostLoadMethodSignature);
    }



	// ********** Printable implementation **********
	protected void toString(PrintWriter pw) {
		pw.print(getPostLoadMethod());
	}

	public boolean usesPostLoadMethod() {
		// True only when a method is set. postProjectBuild reads the method's declaring type only
		// in that case.
		return getPostLoadMethod() != null;
	}

    // ********** TopLink migration **********
    /**
     * Perform any initializing that requires a completely built project.
     */
    protected void postProjectBuild() {
        super.postProjectBuild();
        // Runs only after the whole project is built, so the post-load method's declaring type can
        // be resolved. With no post-load method set, the post-load class is left as it is.
        if (this.usesPostLoadMethod()) {
            // the post load class is the class declaring the post load method
            this.setPostLoadClass(this.getPostLoadMethod().getDeclaringType());
        }
    }

    public MWClass getPostLoadClass() {
        return this.postLoadClassHandle.getMWClass();
    }

    public void setPostLoadClass(MWClass postLoadClass) {
        // The old class is captured first so that listeners receive both values.
        MWClass oldClass = this.getPostLoadClass();
        this.postLoadClassHandle.setMWClass(postLoadClass);
        this.firePropertyChange(POST_LOAD_CLASS_PROPERTY, oldClass, postLoadClass);
    }

}
