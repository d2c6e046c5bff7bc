/*
 * Keeps one method handle for each of the fourteen descriptor events; all are created in
 * initialize and all are listed as children. Each setter reads the old method from its handle,
 * stores the new one and fires a property change named after the event. The check methods run the
 * chosen method through one shared rule: no method passes; otherwise it needs exactly one
 * DescriptorEvent parameter and must be found among the owning class's methods. The policy
 * attaches itself as the descriptor's events policy and detaches by setting that field to null.
 */
package oracle.toplink.workbench.model.desc;

import java.util.Collection;

import oracle.toplink.workbench.model.MWAbstractDescriptorPolicy;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWMethodHandle;

/**
 * The methods of the descriptor's class the runtime calls on its events
 * (after build, clone, merge and refresh; around insert, update, write and
 * delete). An event with no method set calls nothing.
 */
public class MWDescriptorEventsPolicy
	extends MWAbstractDescriptorPolicy
{
	/**
	 * These handles are assigned only in initialize and are never replaced; only the methods
	 * inside them change.
	 */
	private MWMethodHandle postBuildMethodHandle;
	private MWMethodHandle postCloneMethodHandle;
	private MWMethodHandle postMergeMethodHandle;
	private MWMethodHandle postRefreshMethodHandle;
	private MWMethodHandle preInsertMethodHandle;
	private MWMethodHandle aboutToInsertMethodHandle;
	private MWMethodHandle postInsertMethodHandle;
	private MWMethodHandle preUpdateMethodHandle;
	private MWMethodHandle aboutToUpdateMethodHandle;
	private MWMethodHandle postUpdateMethodHandle;
	private MWMethodHandle preWritingMethodHandle;
	private MWMethodHandle postWritingMethodHandle;
	private MWMethodHandle preDeletingMethodHandle;
	private MWMethodHandle postDeletingMethodHandle;

	/**
	 * The no-argument constructor is private, so other classes build a policy only through the
	 * descriptor constructor.
	 */
	private MWDescriptorEventsPolicy() {
		super();
	}

	public MWDescriptorEventsPolicy(MWMappingDescriptor descriptor) {
		super(descriptor);
	}

	/**
	 * Creating all fourteen handles here means no getter or setter needs a null check on its
	 * handle.
	 */
	protected void initialize() {
		super.initialize();
		this.postBuildMethodHandle = new MWMethodHandle(this);
		this.postCloneMethodHandle = new MWMethodHandle(this);
		this.postMergeMethodHandle = new MWMethodHandle(this);
		this.postRefreshMethodHandle = new MWMethodHandle(this);
		this.preInsertMethodHandle = new MWMethodHandle(this);
		this.aboutToInsertMethodHandle = new MWMethodHandle(this);
		this.postInsertMethodHandle = new MWMethodHandle(this);
		this.preUpdateMethodHandle = new MWMethodHandle(this);
		this.aboutToUpdateMethodHandle = new MWMethodHandle(this);
		this.postUpdateMethodHandle = new MWMethodHandle(this);
		this.preWritingMethodHandle = new MWMethodHandle(this);
		this.postWritingMethodHandle = new MWMethodHandle(this);
		this.preDeletingMethodHandle = new MWMethodHandle(this);
		this.postDeletingMethodHandle = new MWMethodHandle(this);
	}

	/**
	 * Every handle is added whether or not it holds a method, so the list always gains these
	 * fourteen entries after the superclass's.
	 */
	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.add(this.postBuildMethodHandle);
		children.add(this.postCloneMethodHandle);
		children.add(this.postMergeMethodHandle);
		children.add(this.postRefreshMethodHandle);
		children.add(this.preInsertMethodHandle);
		children.add(this.aboutToInsertMethodHandle);
		children.add(this.postInsertMethodHandle);
		children.add(this.preUpdateMethodHandle);
		children.add(this.aboutToUpdateMethodHandle);
		children.add(this.postUpdateMethodHandle);
		children.add(this.preWritingMethodHandle);
		children.add(this.postWritingMethodHandle);
		children.add(this.preDeletingMethodHandle);
		children.add(this.postDeletingMethodHandle);
	}

	/**
	 * Each getter reads through to its handle, so it answers whatever method the handle holds at
	 * that moment.
	 */
	public MWMethod getPostBuildMethod() {
		return this.postBuildMethodHandle.getMethod();
	}

	/**
	 * The old value is read before setMethod so the change event can carry the previous method;
	 * every setter below keeps this order.
	 */
	public void setPostBuildMethod(MWMethod method) {
		Object old = this.getPostBuildMethod();
		this.postBuildMethodHandle.setMethod(method);
		this.firePropertyChange("postBuildMethod", old, method);
	}

	public MWMethod getPostCloneMethod() {
		return this.postCloneMethodHandle.getMethod();
	}

	public void setPostCloneMethod(MWMethod method) {
		Object old = this.getPostCloneMethod();
		this.postCloneMethodHandle.setMethod(method);
		this.firePropertyChange("postCloneMethod", old, method);
	}

	public MWMethod getPostMergeMethod() {
		return this.postMergeMethodHandle.getMethod();
	}

	public void setPostMergeMethod(MWMethod method) {
		Object old = this.getPostMergeMethod();
		this.postMergeMethodHandle.setMethod(method);
		this.firePropertyChange("postMergeMethod", old, method);
	}

	public MWMethod getPostRefreshMethod() {
		return this.postRefreshMethodHandle.getMethod();
	}

	public void setPostRefreshMethod(MWMethod method) {
		Object old = this.getPostRefreshMethod();
		this.postRefreshMethodHandle.setMethod(method);
		this.firePropertyChange("postRefreshMethod", old, method);
	}

	/**
	 * Insert and update each have pre, about-to and post handles, while writing and deleting have
	 * only pre and post; each handle is set and checked on its own.
	 */
	public MWMethod getPreInsertMethod() {
		return this.preInsertMethodHandle.getMethod();
	}

	public void setPreInsertMethod(MWMethod method) {
		Object old = this.getPreInsertMethod();
		this.preInsertMethodHandle.setMethod(method);
		this.firePropertyChange("preInsertMethod", old, method);
	}

	public MWMethod getAboutToInsertMethod() {
		return this.aboutToInsertMethodHandle.getMethod();
	}

	public void setAboutToInsertMethod(MWMethod method) {
		Object old = this.getAboutToInsertMethod();
		this.aboutToInsertMethodHandle.setMethod(method);
		this.firePropertyChange("aboutToInsertMethod", old, method);
	}

	public MWMethod getPostInsertMethod() {
		return this.postInsertMethodHandle.getMethod();
	}

	public void setPostInsertMethod(MWMethod method) {
		Object old = this.getPostInsertMethod();
		this.postInsertMethodHandle.setMethod(method);
		this.firePropertyChange("postInsertMethod", old, method);
	}

	public MWMethod getPreUpdateMethod() {
		return this.preUpdateMethodHandle.getMethod();
	}

	public void setPreUpdateMethod(MWMethod method) {
		Object old = this.getPreUpdateMethod();
		this.preUpdateMethodHandle.setMethod(method);
		this.firePropertyChange("preUpdateMethod", old, method);
	}

	public MWMethod getAboutToUpdateMethod() {
		return this.aboutToUpdateMethodHandle.getMethod();
	}

	public void setAboutToUpdateMethod(MWMethod method) {
		Object old = this.getAboutToUpdateMethod();
		this.aboutToUpdateMethodHandle.setMethod(method);
		this.firePropertyChange("aboutToUpdateMethod", old, method);
	}

	public MWMethod getPostUpdateMethod() {
		return this.postUpdateMethodHandle.getMethod();
	}

	public void setPostUpdateMethod(MWMethod method) {
		Object old = this.getPostUpdateMethod();
		this.postUpdateMethodHandle.setMethod(method);
		this.firePropertyChange("postUpdateMethod", old, method);
	}

	public MWMethod getPreWritingMethod() {
		return this.preWritingMethodHandle.getMethod();
	}

	public void setPreWritingMethod(MWMethod method) {
		Object old = this.getPreWritingMethod();
		this.preWritingMethodHandle.setMethod(method);
		this.firePropertyChange("preWritingMethod", old, method);
	}

	public MWMethod getPostWritingMethod() {
		return this.postWritingMethodHandle.getMethod();
	}

	public void setPostWritingMethod(MWMethod method) {
		Object old = this.getPostWritingMethod();
		this.postWritingMethodHandle.setMethod(method);
		this.firePropertyChange("postWritingMethod", old, method);
	}

	public MWMethod getPreDeletingMethod() {
		return this.preDeletingMethodHandle.getMethod();
	}

	/**
	 * A null argument is handed to the handle like any other method, and the event then carries
	 * null as the new value.
	 */
	public void setPreDeletingMethod(MWMethod method) {
		Object old = this.getPreDeletingMethod();
		this.preDeletingMethodHandle.setMethod(method);
		this.firePropertyChange("preDeletingMethod", old, method);
	}

	public MWMethod getPostDeletingMethod() {
		return this.postDeletingMethodHandle.getMethod();
	}

	public void setPostDeletingMethod(MWMethod method) {
		Object old = this.getPostDeletingMethod();
		this.postDeletingMethodHandle.setMethod(method);
		this.firePropertyChange("postDeletingMethod", old, method);
	}

	public boolean isEventsPolicy() {
		return true;
	}

	/**
	 * Attaching only sets the descriptor's field, so any events policy the descriptor held before
	 * is replaced.
	 */
	public void applySelfToDescriptor(MWMappingDescriptor descriptor) {
		descriptor.setEventsPolicy(this);
	}

	/**
	 * Detaching clears the descriptor's events policy whichever policy it holds at the time.
	 */
	public void removeSelfFromDescriptor(MWMappingDescriptor descriptor) {
		descriptor.setEventsPolicy(null);
	}

	/**
	 * An event method is legitimate when it is declared by the descriptor's
	 * class (or a superclass) and takes one DescriptorEvent.
	 */
	private boolean checkEventMethodLegitimacy(MWMethod method) {
		// An unset event passes, so each check method answers true when its event has no method.
		if (method == null) {
			return true;
		}
		// A method with zero or with two or more parameters fails here, before its parameter type
		// is looked at.
		if (method.parameterTypeDeclarationsSize() != 1) {
			return false;
		}
		// The parameter type is compared by fully qualified name, and either of the two
		// DescriptorEvent class names is accepted. Example: a method taking java.lang.Object
		// fails, while one taking oracle.toplink.descriptors.DescriptorEvent goes on to the class
		// check.
		String parameterType = method.getParameterTypeDeclaration(0).getType().getName();
		if ( ! parameterType.equals("oracle.toplink.publicinterface.DescriptorEvent") && ! parameterType.equals("oracle.toplink.descriptors.DescriptorEvent")) {
			return false;
		}
		// Membership is by identity among allMethods of the owning descriptor's class. A method
		// with the right parameter that belongs to another class still fails.
		for (java.util.Iterator stream = this.getOwningDescriptor().getMWClass().allMethods(); stream.hasNext(); ) {
			if (stream.next() == method) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Each check below passes its event's current method to the shared rule, so all fourteen
	 * events are judged the same way.
	 */
	public boolean checkPostBuildMethodLegitimacy() {
		return this.checkEventMethodLegitimacy(this.getPostBuildMethod());
	}

	public boolean checkPostCloneMethodLegitimacy() {
		return this.checkEventMethodLegitimacy(this.getPostCloneMethod());
	}

	public boolean checkPostMergeMethodLegitimacy() {
		return this.checkEventMethodLegitimacy(this.getPostMergeMethod());
	}

	public boolean checkPostRefreshMethodLegitimacy() {
		return this.checkEventMethodLegitimacy(this.getPostRefreshMethod());
	}

	public boolean checkPreInsertMethodLegitimacy() {
		return this.checkEventMethodLegitimacy(this.getPreInsertMethod());
	}

	public boolean checkAboutToInsertMethodLegitimacy() {
		return this.checkEventMethodLegitimacy(this.getAboutToInsertMethod());
	}

	public boolean checkPostInsertMethodLegitimacy() {
		return this.checkEventMethodLegitimacy(this.getPostInsertMethod());
	}

	public boolean checkPreUpdateMethodLegitimacy() {
		return this.checkEventMethodLegitimacy(this.getPreUpdateMethod());
	}

	public boolean checkAboutToUpdateMethodLegitimacy() {
		return this.checkEventMethodLegitimacy(this.getAboutToUpdateMethod());
	}

	public boolean checkPostUpdateMethodLegitimacy() {
		return this.checkEventMethodLegitimacy(this.getPostUpdateMethod());
	}

	public boolean checkPreWritingMethodLegitimacy() {
		return this.checkEventMethodLegitimacy(this.getPreWritingMethod());
	}

	public boolean checkPostWritingMethodLegitimacy() {
		return this.checkEventMethodLegitimacy(this.getPostWritingMethod());
	}

	public boolean checkPreDeletingMethodLegitimacy() {
		return this.checkEventMethodLegitimacy(this.getPreDeletingMethod());
	}

	/**
	 * Example: a postDeleting method declared on the descriptor's class and taking one
	 * DescriptorEvent answers true, while the same method with no parameters answers false.
	 */
	public boolean checkPostDeletingMethodLegitimacy() {
		return this.checkEventMethodLegitimacy(this.getPostDeletingMethod());
	}
}
