package oracle.toplink.workbench.model.meta;

import oracle.toplink.workbench.model.MWModelObject;

/**
 * This class provides a handle and lazy initialization of workbench class objects.
 * The handle is also used to store the class name when the project
 * is read in.  Access the MWClass via getMWClass(), and not via a direct reference.
 */
public class MWClassHandle extends MWModelObject
{
	private MWClass mwClass;
	/**
	 * Holds the name read with the project until postProjectBuild resolves it. It is cleared only
	 * after a successful initialization or when the class is already populated.
	 */
	private String className;

	private MWClassHandle() {
		super();
	}

	/**
	 * Construct a handle owned by <code>parent</code>.
	 */
	public MWClassHandle(MWModelObject parent) {
		super(parent);
	}

	/**
	 * Return the appropriate MWClass, or null if it could not be found.
	 */
	public MWClass getMWClass() {
		return this.mwClass;
	}

	public void setMWClass(MWClass mwClass) {
		this.mwClass = mwClass;
	}

	/**
	 * Return the appropriate class name, even if the class isn't precisely
	 * determined.
	 */
	public String getMWClassName() {
		// A stored name takes priority over the name of the resolved class.
		if (this.className != null) {
			return this.className;
		}
		if (this.mwClass == null) {
			return null;
		}

		return this.mwClass.getName();
	}

	public void setMWClassName(String className) {
		this.className = className;
	}

	public void postProjectBuild() {
		super.postProjectBuild();

		if (this.className != null) {
			// If no type has this name, mwClass stays null and the name is kept.
			this.mwClass = this.typeNamed(this.className);

			// Only classes whose members are not yet populated are initialized here. For an already
			// populated class className is simply cleared.
			if (this.mwClass != null && !this.mwClass.areMembersPopulated()) {
				// On any exception the handle drops the class but keeps the name, so
				// getMWClassName still answers.
				try {
					this.mwClass.postProjectBuildInitialize();
					// clear this.className
					this.className = null;
				}
				catch (Exception exception) {
					// just null the class out
					this.mwClass = null;
				}
			}
			else if (this.mwClass != null) {
				this.className = null;
			}
		}
	}
}
