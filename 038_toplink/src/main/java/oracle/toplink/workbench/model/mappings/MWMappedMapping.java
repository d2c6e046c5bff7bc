/*
 * Keeps how a mapping reaches its attribute: a method-accessing flag, a read-only flag, and two
 * MWMethodHandle children holding the chosen get and set methods. The handles are made in
 * initialize() and reported by addChildrenTo, and every method accessor here reads through them.
 * Turning method accessing on fills in guessed methods. The legitimacy checks and candidate
 * iterators share one shape rule: a get method takes no argument and returns a value, and a set
 * method takes exactly one argument.
 */
package oracle.toplink.workbench.model.mappings;

import java.util.Collection;
import java.util.Iterator;

import oracle.toplink.workbench.tools.iterators.FilteringIterator;

import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWMethodHandle;

/**
 * A mapping that does store its attribute: directly through the instance
 * variable, or through the attribute's get and set methods; it may be
 * read-only.
 */
public abstract class MWMappedMapping
	extends MWMapping
{
	private boolean usesMethodAccessing;
	private boolean readOnly;
	private MWMethodHandle getMethodHandle;
	private MWMethodHandle setMethodHandle;

	public static final String USES_METHOD_ACCESSING_PROPERTY = "usesMethodAccessing";
	public static final String READ_ONLY_PROPERTY = "readOnly";

	protected MWMappedMapping() {
		super();
	}

	protected MWMappedMapping(MWMappingDescriptor descriptor, MWClassAttribute attribute) {
		super(descriptor, attribute);
	}

	protected void initialize() {
		super.initialize();
		// Only the method inside each handle changes afterwards; the handles themselves stay for
		// the mapping's life.
		this.getMethodHandle = new MWMethodHandle(this);
		this.setMethodHandle = new MWMethodHandle(this);
	}

	protected void addChildrenTo(Collection children) {
		super.addChildrenTo(children);
		children.add(this.getMethodHandle);
		children.add(this.setMethodHandle);
	}

	public boolean usesMethodAccessing() {
		return this.usesMethodAccessing;
	}

	public void setUsesMethodAccessing(boolean usesMethodAccessing) {
		boolean old = this.usesMethodAccessing;
		this.usesMethodAccessing = usesMethodAccessing;
		// Guessing runs only when switching on, with no get method chosen and an attribute known.
		// It then replaces both methods, even an already chosen set method, with the attribute's
		// standard ones, which may be null. Their getMethod and setMethod events fire before the
		// usesMethodAccessing event.
		if (usesMethodAccessing && this.getGetMethod() == null && this.getInstanceVariable() != null) {
			this.setGetMethod(this.guessGetMethod());
			this.setSetMethod(this.guessSetMethod());
		}
		this.firePropertyChange(USES_METHOD_ACCESSING_PROPERTY, old, usesMethodAccessing);
	}

	public boolean isReadOnly() {
		return this.readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		boolean old = this.readOnly;
		this.readOnly = readOnly;
		this.firePropertyChange(READ_ONLY_PROPERTY, old, readOnly);
	}

	public MWMethod getGetMethod() {
		return this.getMethodHandle.getMethod();
	}

	public void setGetMethod(MWMethod method) {
		Object old = this.getGetMethod();
		this.getMethodHandle.setMethod(method);
		this.firePropertyChange("getMethod", old, method);
	}

	public MWMethod getSetMethod() {
		return this.setMethodHandle.getMethod();
	}

	public void setSetMethod(MWMethod method) {
		Object old = this.getSetMethod();
		this.setMethodHandle.setMethod(method);
		this.firePropertyChange("setMethod", old, method);
	}

	/** The get method takes no argument and answers a value. */
	public boolean checkForGetMethodsLegitimacy() {
		MWMethod method = this.getGetMethod();
		// An unchosen get method passes; only a chosen one with arguments or a void return fails.
		return method == null || (method.parameterTypeDeclarationsSize() == 0 && ! method.getReturnTypeDeclaration().isVoid());
	}

	/** The set method takes exactly one argument. */
	public boolean checkForSetMethodsLegitimacy() {
		MWMethod method = this.getSetMethod();
		return method == null || method.parameterTypeDeclarationsSize() == 1;
	}

	protected void initializeFromMWMappedMapping(MWMappedMapping oldMapping) {
		super.initializeFromMWMappedMapping(oldMapping);
		this.usesMethodAccessing = oldMapping.usesMethodAccessing;
		this.readOnly = oldMapping.readOnly;
		// Fields are copied directly, so no property events fire. The old methods go into this
		// mapping's own handles rather than sharing the old handles.
		this.getMethodHandle.setMethod(oldMapping.getGetMethod());
		this.setMethodHandle.setMethod(oldMapping.getSetMethod());
	}

	/** The owning class's instance methods that could serve as the get method. */
	public Iterator candidateGetMethods() {
		// The filter matches checkForGetMethodsLegitimacy, so any candidate chosen passes that
		// check.
		return new FilteringIterator(this.getDescriptor().getMWClass().allInstanceMethods()) {
			public boolean accept(Object o) {
				MWMethod method = (MWMethod) o;
				return method.parameterTypeDeclarationsSize() == 0 && ! method.getReturnTypeDeclaration().isVoid();
			}
		};
	}

	/** The owning class's instance methods that could serve as the set method. */
	public Iterator candidateSetMethods() {
		return new FilteringIterator(this.getDescriptor().getMWClass().allInstanceMethods()) {
			public boolean accept(Object o) {
				return ((MWMethod) o).parameterTypeDeclarationsSize() == 1;
			}
		};
	}
}
