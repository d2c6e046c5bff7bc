package oracle.toplink.workbench.model.desc.ejb;

import java.util.Iterator;
import java.util.ResourceBundle;

import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

/**
 * This hierarchy has several important responsibilities: do a check for
 * compliance with EJB specs, and to enforce this compliance and build up a
 * framework of a compliant component.
 */
public abstract class MWEjbClassSpecification
	implements MWEjbMethodNames, MWEjbTypeNames
{
	/**
	 * Set by the subclass instance() factories on every call; those instances are shared, so this
	 * holds the descriptor from the most recent call.
	 */
	private MWEjbDescriptor ejbDescriptor;


	protected MWEjbClassSpecification() {}

	/**
	 * Static methods are hidden rather than overridden, so calling this on the base class always
	 * throws; each concrete specification declares its own instance().
	 */
	public static MWEjbClassSpecification instance(MWEjbDescriptor ejbDescriptor) {
		ResourceBundle bundle = ResourceBundle.getBundle("oracle.toplink.workbench.model.desc.ejb.ModelDescEjbBundle");
		throw new IllegalStateException(bundle.getString("subclasses_must_override"));
	}

	/**
	 * Prefix match, so overloaded variants such as ejbCreateWithName count too; ejbPostCreate does
	 * not start with "ejbCreate" and never matches.
	 */
	public static boolean isEjbCreateMethod(MWMethod method) {
		return method.getName().startsWith(EJB_CREATE_METHOD_NAME_PREFIX)
			&& method.getModifier().isPublic();
	}

	public static boolean isEjbFindMethod(MWMethod method) {
		return method.getName().startsWith(EJB_FIND_METHOD_NAME_PREFIX)
			&& method.getModifier().isPublic();
	}

	/**
	 * Only the parameter count is checked here, not that the parameter is the primary key class.
	 */
	public static boolean isEjbFindByPrimaryKeyMethod(MWMethod method) {
		return method.getName().equals(EJB_FIND_BY_PRIMARY_KEY_METHOD_NAME)
			&& method.getModifier().isPublic()
			&& method.parameterTypeDeclarationsSize() == 1;
	}


	// ********** compliance **********

	/**
	 * A class is compliant if its definition is compliant and its attributes
	 * and methods are compliant.
	 */
	public boolean checkCompliance() {
		boolean compliant = true;
		// Uses &= rather than && so both checks always run, even after the first fails.
		compliant &= checkCompliance_classDefinition();
		compliant &= checkCompliance_attributesAndMethods();
		return compliant;
	}


	// ********** class definition compliance **********

	/**
	 * A class definition is compliant if it is declared as described in the
	 * specification; that is, it must be public, abstract (if containing
	 * abstract methods). Also, it also must implement declared interfaces.
	 */
	protected abstract boolean checkCompliance_classDefinition();

	// ********** attributes and methods compliance **********

	/**
	 * The attributes and methods of a class are compliant if the class
	 * contains all the fields and methods that are required by the
	 * specification.
	 */
	protected abstract boolean checkCompliance_attributesAndMethods();


	// ********** enforcing of compliance **********

	/**
	 * Enforcing compliance means making changes to this bean component so
	 * that it conforms with the specification. Classes, fields, and methods
	 * will be created as necessary.
	 */
	public void enforceCompliance() {
		this.enforceCompliance_classDefinition();
		this.enforceCompliance_attributesAndMethods();
	}

	protected abstract void enforceCompliance_classDefinition();

	protected abstract void enforceCompliance_attributesAndMethods();


	// ********** convenience methods **********

	//shortcut to ejb descriptor's class repository
	protected MWClass typeNamed(String className){
		return ejbDescriptor.typeNamed(className);
	}
	
	protected MWClass getClassNamed(String className) {
		return this.typeNamed(className);
	}

	/**
	 * Filters lazily over all methods of the class returned by the subclass's getEjbClass().
	 */
	protected Iterator ejbCreateMethods() {
		return new FilteringIterator(this.getEjbClass().allMethods()) {
			public boolean accept(Object next) {
				return MWEntityBeanClassSpecification.isEjbCreateMethod((MWMethod) next);
			}
		};
	}

	protected abstract MWClass getEjbClass();

	protected MWEjbDescriptor getEjbDescriptor() {
		return this.ejbDescriptor;
	}

	/**
	 * Only queries whose isFinder() is true are returned.
	 */
	protected Iterator findQueries() {
		return new FilteringIterator(this.getEjbDescriptor().getQueryManager().queries()) {
			public boolean accept(Object next) {
				return ((MWQuery) next).isFinder();
			}
		};
	}

	protected MWClass getPrimaryKeyClass() {
		return this.getEjbDescriptor().getPrimaryKeyClass();
	}

	protected boolean projectIs11Cmp() {
		return this.ejbDescriptor.getProject().getEjbPolicy().is11Cmp();
	}

	protected boolean projectIs20Cmp() {
		return this.ejbDescriptor.getProject().getEjbPolicy().is20Cmp();
	}

	protected boolean projectIsBmp() {
		return this.ejbDescriptor.getProject().getEjbPolicy().isBmp();
	}

	/**
	 * CMP means either the 1.1 or the 2.0 policy; BMP is reported separately.
	 */
	protected boolean projectIsCmp() {
		return this.projectIs11Cmp() ||
				 this.projectIs20Cmp();
	}


	// ********** initialization **********

	protected void setEjbDescriptor(MWEjbDescriptor ejbDescriptor) {
		this.ejbDescriptor = ejbDescriptor;
	}
}
