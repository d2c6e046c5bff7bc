/*
 * Checks and repairs the model of an entity bean class against rules that change with the project
 * kind: EJB 2.0 CMP, EJB 1.1 CMP or BMP. Each rule has a checkCompliance_ method, which combines
 * sub-checks into one boolean, and an enforceCompliance_ method, which changes the MWClass model
 * (modifiers, superclass, interfaces, attributes, added or removed methods) to meet the same rule.
 * Several enforce methods run their check first and stop early when it passes. Lifecycle methods
 * are found by scanning getEjbClass().allMethods() with static name-and-parameter predicates; when
 * the match is declared by another type, enforcement usually adds a fresh method to the bean class
 * instead of editing that type. One shared instance serves all callers, and each instance() call
 * rebinds it to a descriptor, so every method works on the descriptor passed most recently.
 */
package oracle.toplink.workbench.model.desc.ejb;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.mappings.MWCollectionMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;
import oracle.toplink.workbench.model.mappings.MWTableReferenceMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWTypeDeclaration;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.model.query.MWQueryParameter;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

/**
 * Built only through instance(), because the constructor is private; every caller shares the one
 * object stored in the static field.
 */
public class MWEntityBeanClassSpecification
	extends MWEjbClassSpecification
{
	
	/**
	 * The single shared object. Its descriptor is replaced on every instance() call, so a
	 * reference kept from an earlier call now points at the descriptor of the latest call.
	 */
	private static MWEntityBeanClassSpecification instance;
	
	/**
	 * Creates the object lazily on the first call and rebinds it on every call. Example:
	 * instance(a) followed by instance(b) returns the same object both times, and after the second
	 * call every check and enforce method works on descriptor b.
	 */
	public static MWEjbClassSpecification instance(MWEjbDescriptor ejbDescriptor) {
		
		if (MWEntityBeanClassSpecification.instance == null) {
			MWEntityBeanClassSpecification.instance = new MWEntityBeanClassSpecification();
		}
		
		// The descriptor is set on each call, not only at creation, because every rule below reads
		// its class, mappings and queries through getEjbDescriptor().
		MWEntityBeanClassSpecification.instance.setEjbDescriptor(ejbDescriptor);
		
		return MWEntityBeanClassSpecification.instance;
	}
	
	private MWEntityBeanClassSpecification() {
		super();
	}
	
	
	// **************** Compliancy **********************************************
	
	/**
	 * class must be public
	 * class must be abstract (EJB 2.0 only)
	 * class must be a concrete class
	 * class must extend Object if CMP
	 * class must extend oracle.toplink.ejb.bmp.BMPEntityBase if BMP
	 * class must implement javax.ejb.EntityBean
	 */
	protected boolean checkCompliance_classDefinition() {
		MWClass ejbClass = this.getEjbClass();
		// Starts true, and each rule is folded in with &=, so every rule is evaluated even after
		// one fails, and the result is true only when all applicable rules hold.
		boolean compliant = true;
		
		compliant &= ejbClass.getModifier().isPublic();
		// The abstract rule applies only to EJB 2.0 CMP projects; EJB 1.1 CMP and BMP classes may
		// be concrete.
		if (this.projectIs20Cmp()) {
			compliant &= ejbClass.getModifier().isAbstract();
		}
		// Only interface-ness is tested here, so an abstract class still passes this line.
		compliant &= ! ejbClass.isInterface();
		// The superclass rule depends on persistence kind: CMP classes are tested against
		// java.lang.Object and BMP classes against BMPEntityBase. When neither predicate holds, no
		// superclass rule is applied.
		if (this.projectIsCmp()) {
			compliant &= ejbClass.isSubclassOf(this.typeNamed("java.lang.Object"));
		} else if (this.projectIsBmp()) {
			compliant &= ejbClass.isSubclassOf(this.typeNamed("oracle.toplink.ejb.bmp.BMPEntityBase"));
		}
		// Checked by assignability rather than by the class's own interface list, so the interface
		// may also come through the superclass.
		compliant &= ejbClass.isAssignableTo(this.typeNamed("javax.ejb.EntityBean"));
		
		return compliant;
	}
	
	/** 
	 * if EJB 2.0
	 * 		CMR fields must be typed with the local interface (or Collection/Set for collections)
	 * 		abstract accessor methods (getter/setter) for CMP fields must be public and abstract
	 * 		ejbSelect methods must be public and abstract
	 * else if EJB 1.1, CMP 
	 * 		instance variables .................... public and not transient
	 * if CMP
	 * 		setEntityContext method ............... public, returns void
	 * 		unsetEntityContext method ............. public, returns void
	 * 		ejbActivate method .................... public, returns void, throws EJBException, RemoteException
	 * 		ejbRemove method ...................... public, returns void, throws EJBException, RemoteException, RemoveException
	 * 		ejbLoad method ........................ public, returns void, throws EJBException, RemoteException
	 * 		ejbStore method ....................... public, returns void, throws EJBException, RemoteException
	 * else
	 * 		ejbFindByPrimaryKey method ............ public, not abstract, returns the PK class, throws FinderException
	 * 		ejbFind methods ....................... public, not abstract, throw FinderException
	 * zero-argument constructor ................. public
	 * ejbCreate methods ......................... public, return the PK class, throw CreateException
	 * if EJB 2.0
	 * 		default ejbCreate method .............. NOT REQUIRED
	 * else
	 * 		default ejbCreate method .............. REQUIRED (parameters match the primary key attributes)
	 * ejbPostCreate methods ..................... public, return void
	 * ejbPassivate method ....................... public, returns void, throws EJBException, RemoteException
	 *
	 */
	protected boolean checkCompliance_attributesAndMethods() {
		// Every sub-check runs, since each result is combined with &= and none returns early;
		// their order has no effect on the boolean result.
		boolean compliant = true;
		
		// EJB 2.0 CMP adds relationship, accessor and ejbSelect rules. EJB 1.1 CMP instead checks
		// the modifiers of mapped attributes. BMP gets neither branch.
		if (this.projectIs20Cmp()) {
			compliant &= this.checkCompliance_ejb20Relationships();
			compliant &= this.checkCompliance_ejb20AttributesGettersAndSetters();
			compliant &= this.checkCompliance_ejbSelectMethods();
		} else if (this.projectIs11Cmp()) {
			compliant &= this.checkCompliance_ejb11Attributes();
		}
		if (this.projectIsCmp()) {
			compliant &= this.checkCompliance_setEntityContextMethod();
			compliant &= this.checkCompliance_unsetEntityContextMethod();
			compliant &= this.checkCompliance_ejbActivateMethod();
			compliant &= this.checkCompliance_ejbRemoveMethod();
			compliant &= this.checkCompliance_ejbLoadMethod();
			compliant &= this.checkCompliance_ejbStoreMethod();
		} else {
			compliant &= this.checkCompliance_ejbFindByPrimaryKeyMethod();
			compliant &= this.checkCompliance_ejbFindMethods();
		}
		// These four rules apply to every project kind, BMP included.
		compliant &= this.checkCompliance_zeroArgumentConstructor();
		compliant &= this.checkCompliance_ejbCreateMethods();
		compliant &= this.checkCompliance_ejbPostCreateMethods();
		compliant &= this.checkCompliance_ejbPassivateMethod();
		return compliant;
	}
	
	/**
	 * Visits every mapping of the descriptor and skips unmapped ones. Each mapped attribute must
	 * be public and must not be transient. A descriptor with no mappings yields true.
	 */
	private boolean checkCompliance_ejb11Attributes() {
		boolean compliant = true;
		Iterator i = this.getEjbDescriptor().mappings();
		while (i.hasNext()) {
			MWMapping mapping = (MWMapping) i.next();
			if (mapping.isUnmapped()) continue;
			MWClassAttribute attribute = mapping.getInstanceVariable();
			compliant &= attribute.getModifier().isPublic();
			compliant &= ! attribute.getModifier().isTransient();
		}
		return compliant;
	}
	
	/**
	 * For each mapped attribute, requires the EJB 2.0 attribute flag plus standard get and set
	 * methods that are both public and abstract.
	 */
	private boolean checkCompliance_ejb20AttributesGettersAndSetters() {
		boolean compliant = true;
		Iterator i = this.getEjbDescriptor().mappings();
		while (i.hasNext()) {
			MWMapping mapping = (MWMapping) i.next();
			if (mapping.isUnmapped()) continue;
			MWClassAttribute attribute = mapping.getInstanceVariable();
			// A flag stored on the attribute model;
			// enforceCompliance_ejb20AttributesGettersAndSetters sets it.
			compliant &= attribute.isEjb20Attribute();
			MWMethod getMethod = attribute.standardGetMethod();
			MWMethod setMethod = attribute.standardSetMethod();
			if (getMethod == null || setMethod == null) {
				compliant = false;		// the get or set method is null - need to generate methods
				break;
			}
			compliant &= getMethod.getModifier().isAbstract();
			compliant &= getMethod.getModifier().isPublic();
			compliant &= setMethod.getModifier().isAbstract();
			compliant &= setMethod.getModifier().isPublic();
		}
		return compliant;
	}
	
	/**
	 * Looks only at table reference mappings. A one-to-one attribute must be typed with the local
	 * interface of the referenced EJB descriptor. A collection attribute must be typed exactly
	 * Collection or Set, and its item type must be that local interface. References that are null,
	 * or that are not EJB descriptors, skip the interface rule.
	 */
	private boolean checkCompliance_ejb20Relationships() {
		boolean compliant = true;
		Iterator i = this.getEjbDescriptor().tableReferenceMappings();
		while (i.hasNext()) {
			MWTableReferenceMapping mapping = (MWTableReferenceMapping) i.next();
			if (mapping.isOneToOneMapping()) {
				MWOneToOneMapping oneToOneMapping = (MWOneToOneMapping) mapping;
				if (oneToOneMapping.getReferenceDescriptor() != null) {
					if (oneToOneMapping.getReferenceDescriptor().isEjbDescriptor()) {
						// Compared with ==, so the match is by identity of the type model objects,
						// not by name.
						compliant &= mapping.getInstanceVariable().getType() 
							== ((MWEjbDescriptor) oneToOneMapping.getReferenceDescriptor()).getLocalInterface();
					}
				}
			} else if (mapping.isCollectionMapping()) {
				MWCollectionMapping collectionMapping = (MWCollectionMapping) mapping;
				// Only the two exact types pass. Example: an attribute typed java.util.List fails
				// here even though List is a Collection, and so does one typed HashSet.
				compliant &= collectionMapping.getInstanceVariable().getType() == this.getClassNamed("java.util.Collection")
							 || collectionMapping.getInstanceVariable().getType() == this.getClassNamed("java.util.Set");
				if (collectionMapping.getReferenceDescriptor() != null) {
					if (collectionMapping.getReferenceDescriptor().isEjbDescriptor()) {
						// Uses the attribute's item type, the element type of the collection,
						// rather than the attribute type tested just above.
						compliant &= mapping.getInstanceVariable().getItemType()
							== ((MWEjbDescriptor) collectionMapping.getReferenceDescriptor()).getLocalInterface();
					}
				}
			}
		}
		return compliant;
	}
	
	// **************** Enforcing Compliance **********************************************
	
	protected void enforceCompliance_classDefinition() {
		// Applies the same rules as checkCompliance_classDefinition, changing only what fails:
		// each setter or superclass change sits behind its own test, except the interface flag.
		MWClass ejbClass = this.getEjbClass();
		if (! ejbClass.getModifier().isPublic()) {
			ejbClass.getModifier().setPublic(true);
		}

		if (this.projectIs20Cmp() && ! ejbClass.getModifier().isAbstract()) {
			ejbClass.getModifier().setAbstract(true);
		}
		
		// Set unconditionally, so the model always ends up as a class, never an interface.
		ejbClass.setInterface(false);
		
		// The superclass is replaced only when the current chain does not already reach the
		// required type, so an existing deeper hierarchy under BMPEntityBase is kept.
		if (this.projectIsCmp() && ! ejbClass.isSubclassOf(this.typeNamed("java.lang.Object"))) {
			ejbClass.setSuperclass(this.getClassNamed("java.lang.Object"));
		} else if (this.projectIsBmp() && ! ejbClass.isSubclassOf(this.typeNamed("oracle.toplink.ejb.bmp.BMPEntityBase"))) {
			ejbClass.setSuperclass(this.getClassNamed("oracle.toplink.ejb.bmp.BMPEntityBase"));
		}
		// Adds EntityBean to the class's own interfaces only when it is not already assignable,
		// which avoids listing it a second time when a superclass already supplies it.
		if (! ejbClass.isAssignableTo(this.typeNamed("javax.ejb.EntityBean"))) {
			ejbClass.addInterface(this.getClassNamed("javax.ejb.EntityBean"));
		}
	}
	
	/**
	 * Mirrors the branching of checkCompliance_attributesAndMethods. Relationships are repaired
	 * before accessors are generated, so generation runs on the attribute types as already
	 * corrected.
	 */
	protected void enforceCompliance_attributesAndMethods() {
		if (this.projectIs20Cmp()) {
			this.enforceCompliance_ejb20Relationships();
			this.enforceCompliance_ejb20AttributesGettersAndSetters();
			this.enforceCompliance_ejbSelectMethods();
		} else if (this.projectIs11Cmp()) {
			this.enforceCompliance_ejb11Attributes();
		}
		if (this.projectIsCmp()) {
			// Only enforcement handles the entity context field;
			// checkCompliance_attributesAndMethods has no rule for it. It runs before
			// setEntityContext is enforced.
			this.enforceCompliance_entityContextInstanceVariable();
			this.enforceCompliance_setEntityContextMethod();
			this.enforceCompliance_unsetEntityContextMethod();
			this.enforceCompliance_ejbActivateMethod();
			this.enforceCompliance_ejbRemoveMethod();
			this.enforceCompliance_ejbLoadMethod();
			this.enforceCompliance_ejbStoreMethod();
		} else {
			this.enforceCompliance_ejbFindByPrimaryKeyMethod();
			this.enforceCompliance_ejbFindMethods();
		}
		this.enforceCompliance_zeroArgumentConstructor();
		this.enforceCompliance_ejbCreateMethods();
		this.enforceCompliance_ejbPostCreateMethods();
		this.enforceCompliance_ejbPassivateMethod();
	}
	
	/**
	 * Sets public and clears transient on every mapped attribute, without first testing the
	 * current values.
	 */
	private void enforceCompliance_ejb11Attributes() {
		Iterator i = this.getEjbDescriptor().mappings();
		while (i.hasNext()) {
			MWMapping mapping = (MWMapping) i.next();
			if (mapping.isUnmapped()) continue;
			MWClassAttribute attribute = mapping.getInstanceVariable();
			attribute.getModifier().setPublic(true);
			attribute.getModifier().setTransient(false);
		}
	}
	
	/**
	 * Marks each mapped attribute as an EJB 2.0 attribute and regenerates its get and set methods
	 * on every call. No compliance check runs first.
	 */
	private void enforceCompliance_ejb20AttributesGettersAndSetters() {
		Iterator i = this.getEjbDescriptor().mappings();
		while (i.hasNext()) {
			MWMapping mapping = (MWMapping) i.next();
			MWClassAttribute attribute = mapping.getInstanceVariable();
			if (mapping.isUnmapped()) continue;
			if (! attribute.isEjb20Attribute()) {
				attribute.setEjb20Attribute(true);
			}
			attribute.generateGetAndSetMethods();
		}
	}
	
	/**
	 * Returns at once when every relationship already passes. Otherwise it retypes one-to-one
	 * attributes to the local interface, but only when that interface is non-null, and normalizes
	 * each collection attribute to Collection or Set.
	 */
	private void enforceCompliance_ejb20Relationships() {
		if (this.checkCompliance_ejb20Relationships()) {
			return;		// relationships seem to all be compliant
		}
		Iterator i = this.getEjbDescriptor().tableReferenceMappings();
		while (i.hasNext()) {
			MWTableReferenceMapping mapping = (MWTableReferenceMapping) i.next();
			if (mapping.isOneToOneMapping()) {
				MWOneToOneMapping oneToOneMapping = (MWOneToOneMapping) mapping;
				if (oneToOneMapping.getReferenceDescriptor() != null) {
					if (oneToOneMapping.getReferenceDescriptor().isEjbDescriptor()) {
						if (((MWEjbDescriptor) oneToOneMapping.getReferenceDescriptor()).getLocalInterface() != null) {
							mapping.getInstanceVariable().setType(
								((MWEjbDescriptor) oneToOneMapping.getReferenceDescriptor()).getLocalInterface());
						}
					}
				}
			} else if (mapping.isCollectionMapping()) {
				MWCollectionMapping collectionMapping = (MWCollectionMapping) mapping;
				MWClassAttribute attribute = collectionMapping.getInstanceVariable();
				MWClass setType = this.getClassNamed("java.util.Set");
				MWClass collectionType = this.getClassNamed("java.util.Collection");
				// Normalization example: an attribute typed Set or Collection is kept as it is,
				// one typed HashSet (assignable to Set) becomes Set, and one typed ArrayList
				// becomes Collection.
				if (attribute.getType() == collectionType || attribute.getType() == setType) {
					// must be either Collection or Set - leave it alone
				} else if (attribute.getType().isAssignableTo(setType)) {
					// make it a Set so it will work
					attribute.setType(setType);
				} else {
					// default to Collection
					attribute.setType(collectionType);
				}
				if (collectionMapping.getReferenceDescriptor() != null) {
					if (collectionMapping.getReferenceDescriptor().isEjbDescriptor()) {
						// For EJB references the item type is set to the local interface whatever
						// the outcome of the type step above.
						attribute.setItemType(
							((MWEjbDescriptor) collectionMapping.getReferenceDescriptor()).getLocalInterface());
					}
				}
			}
		}
	}
	
	/**
	 * The class model of the descriptor currently bound, so it changes whenever instance() rebinds
	 * the descriptor.
	 */
	protected MWClass getEjbClass() {
		return this.getEjbDescriptor().getMWClass();
	}
	
								
	// **************** entityContext instance variable *****************
	
	private void enforceCompliance_entityContextInstanceVariable() {
		// Adds a private attribute named ctx, typed EntityContext, only when no attribute of that
		// type exists yet. An existing attribute of that type satisfies the rule whatever its name
		// or modifiers.
		MWClassAttribute entityContextInstanceVariable = this.getEntityContextInstanceVariable();
		if (entityContextInstanceVariable == null) {
			entityContextInstanceVariable = this.getEjbClass().addAttribute("ctx", this.typeNamed("javax.ejb.EntityContext"));
			entityContextInstanceVariable.getModifier().setPrivate(true);
		}
	}
	
	/**
	 * Returns the first EntityContext-typed attribute in allAttributes() order, or null when there
	 * is none.
	 */
	private MWClassAttribute getEntityContextInstanceVariable() {
		Iterator stream = this.entityContextInstanceVariables();
		if (stream.hasNext()) {
			return (MWClassAttribute) stream.next();
		} else {
			return null;
		}
	}
	
	private Iterator entityContextInstanceVariables() {
		// Filters allAttributes() lazily, accepting attributes whose type is the same model object
		// as the EntityContext type; typeNamed is called again for each attribute tested.
		return new FilteringIterator(this.getEjbClass().allAttributes()) {
				public boolean accept(Object next) {
					return ((MWClassAttribute) next).getType() 
									== MWEntityBeanClassSpecification.this.typeNamed("javax.ejb.EntityContext");
				}
			};
	}
	
	// **************** setEntityContext method *****************************
	
	private boolean checkCompliance_setEntityContextMethod() {
		// A missing method makes the result false; the if then keeps the modifier and return-type
		// calls from running on null.
		boolean compliant = true;
		MWMethod setEntityContextMethod = this.getSetEntityContextMethod();
		compliant &= setEntityContextMethod != null;
		if (compliant) {
			compliant &= setEntityContextMethod.getModifier().isPublic();
			compliant &= setEntityContextMethod.getReturnTypeDeclaration().isVoid();
		}
		return compliant;
	}
	
	/**
	 * Stops at once when the current method already passes.
	 */
	private void enforceCompliance_setEntityContextMethod() {
		if (this.checkCompliance_setEntityContextMethod()) {
			return;		// the setEntityContext method seems to be compliant
		}
		MWMethod setEntityContextMethod = this.getSetEntityContextMethod();
		// When the matching method belongs to another type, a new setEntityContext(EntityContext)
		// is added to the bean class instead of editing that type. Example: a superclass declaring
		// a protected setEntityContext leaves the bean class with its own public void one.
		if (setEntityContextMethod == null || setEntityContextMethod.getDeclaringType() != this.getEjbClass()) {
			setEntityContextMethod = this.getEjbClass().addMethod("setEntityContext");
			setEntityContextMethod.addParameterTypeDeclaration(this.getClassNamed("javax.ejb.EntityContext"));
		}
		setEntityContextMethod.getModifier().setPublic(true);
		setEntityContextMethod.setReturnType(this.getClassNamed("void"));
	}
	
	/**
	 * Matches by exact name, exactly one parameter, and the parameter type's fully qualified name
	 * compared as a string, not by model identity.
	 */
	public static boolean isSetEntityContextMethod(MWMethod method) {
		return method.getName().equals("setEntityContext")
				&& method.parameterTypeDeclarationsSize() == 1
				&& method.getParameterTypeDeclaration(0).getType().getName().equals("javax.ejb.EntityContext");
	}
	
	/**
	 * Returns the first match in allMethods() order, or null when none matches.
	 */
	private MWMethod getSetEntityContextMethod() {
		Iterator it = this.getEjbClass().allMethods();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			if (MWEntityBeanClassSpecification.isSetEntityContextMethod(method)) {
				return method;
			}
		}
		return null;
	}
	
	// **************** unsetEntityContext method *****************************
	
	private boolean checkCompliance_unsetEntityContextMethod() {
		// Same structure as the setEntityContext check: a missing method gives false, and the
		// guarded lines never see null.
		boolean compliant = true;
		MWMethod unsetEntityContextMethod = this.getUnsetEntityContextMethod();
		compliant &= unsetEntityContextMethod != null;
		if (compliant) {
			compliant &= unsetEntityContextMethod.getModifier().isPublic();
			compliant &= unsetEntityContextMethod.getReturnTypeDeclaration().isVoid();
		}
		return compliant;
	}
	
	/**
	 * Returns early when compliant. Otherwise it adds a parameterless unsetEntityContext to the
	 * bean class when none is found or the match is declared elsewhere, then makes it public void.
	 */
	private void enforceCompliance_unsetEntityContextMethod() {
		if (this.checkCompliance_unsetEntityContextMethod()) {
			return;		// the unsetEntityContext method seems to be compliant
		}
		MWMethod unsetEntityContextMethod = this.getUnsetEntityContextMethod();
		if (unsetEntityContextMethod == null || unsetEntityContextMethod.getDeclaringType() != this.getEjbClass()) {
			unsetEntityContextMethod = this.getEjbClass().addMethod("unsetEntityContext");
		}
		unsetEntityContextMethod.getModifier().setPublic(true);
		unsetEntityContextMethod.setReturnType(this.getClassNamed("void"));
	}
	
	/**
	 * Matches by exact name with no parameters; a one-argument overload is not recognized.
	 */
	public static boolean isUnsetEntityContextMethod(MWMethod method) {
		return method.getName().equals("unsetEntityContext")
				&& method.parameterTypeDeclarationsSize() == 0;
	}
	
	private MWMethod getUnsetEntityContextMethod() {
		Iterator it = this.getEjbClass().allMethods();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			if (MWEntityBeanClassSpecification.isUnsetEntityContextMethod(method)) {
				return method;
			}
		}
		return null;
	}
	
	// **************** state interface methods *****************************
	
	private boolean checkCompliance_ejbStateMethod(MWMethod ejbStateMethod) {
		// Shared rule for ejbActivate, ejbPassivate, ejbLoad, ejbStore and ejbRemove: public,
		// returning void, and declaring both EJBException and RemoteException. The && stops at the
		// first unmet condition.
		return ejbStateMethod.getModifier().isPublic()
		&& ejbStateMethod.getReturnTypeDeclaration().isVoid()
		&& ejbStateMethod.throwsException(this.typeNamed("javax.ejb.EJBException"))
		&& ejbStateMethod.throwsException(this.typeNamed("java.rmi.RemoteException"));
	}
	
	private void enforceCompliance_ejbStateMethod(MWMethod ejbStateMethod) {
		// Applies all four properties without first testing which are already present.
		ejbStateMethod.getModifier().setPublic(true);
		ejbStateMethod.setReturnType(this.getClassNamed("void"));
		ejbStateMethod.addExceptionType(this.typeNamed("javax.ejb.EJBException"));
		ejbStateMethod.addExceptionType(this.typeNamed("java.rmi.RemoteException"));
	}
	
	// **************** ejbActivate method *****************************
	
	private boolean checkCompliance_ejbActivateMethod() {
		MWMethod ejbActivateMethod = this.getEjbActivateMethod();
		// The null test comes first so the shared rule never receives a missing method.
		return ejbActivateMethod != null && this.checkCompliance_ejbStateMethod(ejbActivateMethod);
	}
	
	private void enforceCompliance_ejbActivateMethod() {
		// Unlike setEntityContext, there is no early return: the state rules are always reapplied.
		// A new ejbActivate is added when none exists or the match comes from another type, even
		// if that inherited method already passes.
		MWMethod ejbActivateMethod = this.getEjbActivateMethod();
		if (ejbActivateMethod == null || ejbActivateMethod.getDeclaringType() != this.getEjbClass()) {
			ejbActivateMethod = this.getEjbClass().addMethod("ejbActivate");
		}
		this.enforceCompliance_ejbStateMethod(ejbActivateMethod);
	}
	
	/**
	 * Matches by exact name with no parameters.
	 */
	public static boolean isEjbActivateMethod(MWMethod method) {
		return method.getName().equals("ejbActivate")
				&& method.parameterTypeDeclarationsSize() == 0;
	}
	
	/**
	 * Returns the first match in allMethods() order, or null.
	 */
	private MWMethod getEjbActivateMethod() {
		Iterator it = this.getEjbClass().allMethods();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			if (MWEntityBeanClassSpecification.isEjbActivateMethod(method)) {
				return method;
			}
		}
		return null;
	}
	
	// **************** ejbPassivate method *****************************
	
	private boolean checkCompliance_ejbPassivateMethod() {
		// Checked for every project kind, BMP included, whereas ejbActivate, ejbLoad and ejbStore
		// are checked only for CMP projects.
		MWMethod ejbPassivateMethod = this.getEjbPassivateMethod();
		return ejbPassivateMethod != null && this.checkCompliance_ejbStateMethod(ejbPassivateMethod);
	}
	
	private void enforceCompliance_ejbPassivateMethod() {
		// Same pattern as ejbActivate: a method declared on the bean class is reused, and
		// otherwise a new one is added; then the state rules are applied.
		MWMethod ejbPassivateMethod = this.getEjbPassivateMethod();
		if (ejbPassivateMethod == null || ejbPassivateMethod.getDeclaringType() != this.getEjbClass()) {
			ejbPassivateMethod = this.getEjbClass().addMethod("ejbPassivate");
		}
		this.enforceCompliance_ejbStateMethod(ejbPassivateMethod);
	}
	
	public static boolean isEjbPassivateMethod(MWMethod method) {
		return method.getName().equals("ejbPassivate")
				&& method.parameterTypeDeclarationsSize() == 0;
	}
	
	private MWMethod getEjbPassivateMethod() {
		Iterator it = this.getEjbClass().allMethods();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			if (MWEntityBeanClassSpecification.isEjbPassivateMethod(method)) {
				return method;
			}
		}
		return null;
	}
	
	// **************** ejbLoad method *****************************
	
	private boolean checkCompliance_ejbLoadMethod() {
		// Requires an existing ejbLoad that meets the shared state rule.
		MWMethod ejbLoadMethod = this.getEjbLoadMethod();
		return ejbLoadMethod != null && this.checkCompliance_ejbStateMethod(ejbLoadMethod);
	}
	
	private void enforceCompliance_ejbLoadMethod() {
		// Reuses an ejbLoad declared on the bean class, otherwise adds one, then applies the state
		// rules.
		MWMethod ejbLoadMethod = this.getEjbLoadMethod();
		if (ejbLoadMethod == null || ejbLoadMethod.getDeclaringType() != this.getEjbClass()) {
			ejbLoadMethod = this.getEjbClass().addMethod("ejbLoad");
		}
		this.enforceCompliance_ejbStateMethod(ejbLoadMethod);
	}
	
	public static boolean isEjbLoadMethod(MWMethod method) {
		return method.getName().equals("ejbLoad")
				&& method.parameterTypeDeclarationsSize() == 0;
	}
	
	private MWMethod getEjbLoadMethod() {
		Iterator it = this.getEjbClass().allMethods();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			if (MWEntityBeanClassSpecification.isEjbLoadMethod(method)) {
				return method;
			}
		}
		return null;
	}
	
	// **************** ejbStore method *****************************
	
	private boolean checkCompliance_ejbStoreMethod() {
		// Requires an existing ejbStore that meets the shared state rule.
		MWMethod ejbStoreMethod = this.getEjbStoreMethod();
		return ejbStoreMethod != null && this.checkCompliance_ejbStateMethod(ejbStoreMethod);
	}
	
	private void enforceCompliance_ejbStoreMethod() {
		// Reuses an ejbStore declared on the bean class, otherwise adds one, then applies the
		// state rules.
		MWMethod ejbStoreMethod = this.getEjbStoreMethod();
		if (ejbStoreMethod == null || ejbStoreMethod.getDeclaringType() != this.getEjbClass()) {
			ejbStoreMethod = this.getEjbClass().addMethod("ejbStore");
		}
		this.enforceCompliance_ejbStateMethod(ejbStoreMethod);
	}
	
	public static boolean isEjbStoreMethod(MWMethod method) {
		return method.getName().equals("ejbStore")
				&& method.parameterTypeDeclarationsSize() == 0;
	}
	
	private MWMethod getEjbStoreMethod() {
		Iterator it = this.getEjbClass().allMethods();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			if (MWEntityBeanClassSpecification.isEjbStoreMethod(method)) {
				return method;
			}
		}
		return null;
	}
	
	// **************** ejbRemove method *****************************
	
	private boolean checkCompliance_ejbRemoveMethod() {
		MWMethod ejbRemoveMethod = this.getEjbRemoveMethod();
		// Delegates to the overload that takes a method, which adds the RemoveException
		// requirement.
		return ejbRemoveMethod != null && this.checkCompliance_ejbRemoveMethod(ejbRemoveMethod);
	}
	
	private boolean checkCompliance_ejbRemoveMethod(MWMethod ejbRemoveMethod) {
		// The shared state rule plus a declared RemoveException.
		return this.checkCompliance_ejbStateMethod(ejbRemoveMethod)
		&& ejbRemoveMethod.throwsException(this.typeNamed("javax.ejb.RemoveException"));
	}
	
	/**
	 * Reuses an ejbRemove declared on the bean class, otherwise adds one, then applies the state
	 * rules and RemoveException.
	 */
	private void enforceCompliance_ejbRemoveMethod() {
		MWMethod ejbRemoveMethod = this.getEjbRemoveMethod();
		if (ejbRemoveMethod == null || ejbRemoveMethod.getDeclaringType() != this.getEjbClass()) {
			ejbRemoveMethod = this.getEjbClass().addMethod("ejbRemove");
		}
		this.enforceCompliance_ejbRemoveMethod(ejbRemoveMethod);
	}
	
	private void enforceCompliance_ejbRemoveMethod(MWMethod ejbRemoveMethod) {
		this.enforceCompliance_ejbStateMethod(ejbRemoveMethod);
		ejbRemoveMethod.addExceptionType(this.typeNamed("javax.ejb.RemoveException"));
	}
	
	public static boolean isEjbRemoveMethod(MWMethod method) {
		return method.getName().equals("ejbRemove")
				&& method.parameterTypeDeclarationsSize() == 0;
	}
	
	private MWMethod getEjbRemoveMethod() {
		Iterator it = this.getEjbClass().allMethods();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			if (MWEntityBeanClassSpecification.isEjbRemoveMethod(method)) {
				return method;
			}
		}
		return null;
	}
	
	// **************** ejbCreate methods *************************************
	
	private boolean checkCompliance_ejbCreateMethods() {
		// EJB 2.0 CMP needs no default ejbCreate; other projects need one whose parameters match
		// the primary key attributes. Each method from ejbCreateMethods() must also pass the
		// per-method rule. Example: a 1.1 project with key attributes id:int and name:String needs
		// ejbCreate(int, String).
		boolean compliant = this.projectIs20Cmp() || this.getDefaultEjbCreateMethod() != null;
		Iterator ejbCreateMethods = this.ejbCreateMethods();
		while (ejbCreateMethods.hasNext()) {
			compliant &= this.checkCompliance_ejbCreateMethod((MWMethod) ejbCreateMethods.next());
		}
		return compliant;
	}
	
	private boolean checkCompliance_ejbCreateMethod(MWMethod ejbCreateMethod) {
		// Public, returning exactly the descriptor's primary key class and not an array of it
		// (dimensionality 0), and declaring CreateException.
		return ejbCreateMethod.getModifier().isPublic()
		&& ejbCreateMethod.getReturnTypeDeclaration().getType() == this.getEjbDescriptor().getPrimaryKeyClass()
		&& ejbCreateMethod.getReturnTypeDeclaration().getDimensionality() == 0
		&& ejbCreateMethod.throwsException(this.typeNamed("javax.ejb.CreateException"));
	}

	private void enforceCompliance_ejbCreateMethods() {
		// The default ejbCreate is ensured first, for projects other than EJB 2.0 CMP; the loop
		// then fixes each create method.
		if (! this.projectIs20Cmp()) {
			this.enforceCompliance_defaultEjbCreateMethod();
		}
		Iterator ejbCreateMethods = this.ejbCreateMethods();
		while (ejbCreateMethods.hasNext()) {
			this.enforceCompliance_ejbCreateMethod((MWMethod) ejbCreateMethods.next());
		}
	}
	
	/**
	 * Does nothing when a default already exists or when the descriptor has no primary key
	 * attributes. Otherwise it adds ejbCreate with one parameter per key attribute, in key order,
	 * returning the primary key class. Example: keys [id:Long] give ejbCreate(Long).
	 */
	private void enforceCompliance_defaultEjbCreateMethod() {
		if (this.getDefaultEjbCreateMethod() != null) {
			// we have one, no need to create it
			return;
		}
		if (! this.getEjbDescriptor().getPrimaryKeyAttributes().isEmpty()) {
			MWMethod defaultEjbCreateMethod = this.getEjbClass().addMethod("ejbCreate");
			Iterator pks = this.getEjbDescriptor().getPrimaryKeyAttributes().iterator();
			while (pks.hasNext()){
				MWClassAttribute pk = (MWClassAttribute) pks.next();
				defaultEjbCreateMethod.addParameterTypeDeclaration(pk.getType());
			}
			defaultEjbCreateMethod.setReturnType(this.getEjbDescriptor().getPrimaryKeyClass());
		}
	}
	
	private void enforceCompliance_ejbCreateMethod(MWMethod ejbCreateMethod) {
		// Only methods declared on the bean class are changed; create methods inherited from
		// another type are left as they are.
		if (ejbCreateMethod.getDeclaringType() == this.getEjbClass()) {
			ejbCreateMethod.getModifier().setPublic(true);
			ejbCreateMethod.setReturnType(this.getEjbDescriptor().getPrimaryKeyClass());
			ejbCreateMethod.addExceptionType(this.typeNamed("javax.ejb.CreateException"));
		}
	}
	
	/**
	 * An instance method because it needs the descriptor's key attributes. It requires the exact
	 * name ejbCreate, a parameter count equal to the key count, and type plus dimensionality equal
	 * pair by pair in order. Example: keys (int id, String[] tags) match ejbCreate(int, String[])
	 * but not ejbCreate(String[], int). With no key attributes, a parameterless ejbCreate
	 * qualifies.
	 */
	public boolean isDefaultEjbCreateMethod(MWMethod method) {
		boolean isDefaultEjbCreateMethod = true;
		isDefaultEjbCreateMethod &= method.getName().equals("ejbCreate");
		isDefaultEjbCreateMethod &= method.parameterTypeDeclarationsSize() == this.getEjbDescriptor().getPrimaryKeyAttributes().size();
		Iterator params = method.parameterTypeDeclarations();
		Iterator pks = this.getEjbDescriptor().getPrimaryKeyAttributes().iterator();
		while (pks.hasNext() && params.hasNext()) {
			MWClassAttribute pk = (MWClassAttribute) pks.next();
			MWTypeDeclaration param = (MWTypeDeclaration) params.next();
			isDefaultEjbCreateMethod &= pk.getType() == param.getType();
			isDefaultEjbCreateMethod &= pk.getDimensionality() == param.getDimensionality();
		}
		return isDefaultEjbCreateMethod;
	}
	
	/**
	 * A prefix match, so ejbCreateByName counts as well as ejbCreate.
	 */
	public static boolean isEjbCreateMethod(MWMethod method) {
		return method.getName().startsWith("ejbCreate");
	}
	
	/**
	 * Returns the first default match in allMethods() order, or null.
	 */
	private MWMethod getDefaultEjbCreateMethod() {
		Iterator it = this.getEjbClass().allMethods();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			if (this.isDefaultEjbCreateMethod(method)) {
				return method;
			}
		}
		return null;
	}
	
	// **************** ejbPostCreate methods *************************************
	
	private boolean checkCompliance_ejbPostCreateMethods() {
		// Pairs each create method with the ejbPostCreate method of the same suffix and parameter
		// types. Each partner must be public and void, and is struck from a working list.
		// Leftovers fail the check. Example: ejbCreateX(int) pairs with ejbPostCreateX(int), while
		// an ejbPostCreateY(String) with no ejbCreateY stays in the list, so the result is false.
		boolean compliant = true;
		// A fresh Vector built on each call, so removing entries from it leaves the class model
		// untouched.
		Collection ejbPostCreateMethods = this.getEjbPostCreateMethods();
		Iterator ejbCreateMethods = this.ejbCreateMethods();
		while (ejbCreateMethods.hasNext()) {
			MWMethod ejbCreateMethod = (MWMethod) ejbCreateMethods.next();
			MWMethod ejbPostCreateMethod = this.getEjbPostCreateMethod(ejbCreateMethod);
			compliant &= ejbPostCreateMethod != null;
			// The guard keeps the calls below from running on a missing partner; once compliant is
			// false the result can no longer turn true.
			if (compliant) {
				compliant &= ejbPostCreateMethod.getModifier().isPublic();
				compliant &= ejbPostCreateMethod.getReturnTypeDeclaration().isVoid();
				ejbPostCreateMethods.remove(ejbPostCreateMethod);
			}
		}
		compliant &= ejbPostCreateMethods.isEmpty();
		return compliant;
	}
	
	/**
	 * Returns early when compliant. Otherwise it gives every create method a public void partner,
	 * adding one to the bean class when it is missing or declared elsewhere, and then deletes from
	 * the bean class every ejbPostCreate method that was not paired.
	 */
	private void enforceCompliance_ejbPostCreateMethods() {
		if (this.checkCompliance_ejbPostCreateMethods()) {
			return;		// the ejbPostCreate methods seem to be compliant
		}
		Collection ejbPostCreateMethods = this.getEjbPostCreateMethods();
		Iterator ejbCreateMethods = this.ejbCreateMethods();
		while (ejbCreateMethods.hasNext()) {
			MWMethod ejbCreateMethod = (MWMethod) ejbCreateMethods.next();
			MWMethod ejbPostCreateMethod = this.getEjbPostCreateMethod(ejbCreateMethod);
			if (ejbPostCreateMethod == null || ejbPostCreateMethod.getDeclaringType() != this.getEjbClass()) {
				// Keeps the create method's suffix: ejbCreateByName gives ByName and so
				// ejbPostCreateByName; plain ejbCreate gives an empty suffix and so plain
				// ejbPostCreate.
				String ejbPostCreateMethodName = ejbCreateMethod.getName().substring("ejbCreate".length());
				ejbPostCreateMethod = this.getEjbClass().addMethod("ejbPostCreate" + ejbPostCreateMethodName);
				// The new partner copies the create method's parameter types in order.
				Iterator it = ejbCreateMethod.parameterTypeDeclarations();
				while (it.hasNext()) {
					MWTypeDeclaration param = (MWTypeDeclaration) it.next();
					ejbPostCreateMethod.addParameterTypeDeclaration(param.getType());
				}
			}
			ejbPostCreateMethod.getModifier().setPublic(true);
			ejbPostCreateMethod.setReturnType(this.getClassNamed("void"));
			// Paired methods leave the working list, so only unpaired ones reach the removal loop
			// below.
			ejbPostCreateMethods.remove(ejbPostCreateMethod);
		}
		// remove any of the remaining "post create" methods
		Iterator it = ejbPostCreateMethods.iterator();
		while (it.hasNext()) {
			this.getEjbClass().removeMethod((MWMethod) it.next());
		}
	}
	
	public static boolean isEjbPostCreateMethod(MWMethod method) {
		return method.getName().startsWith("ejbPostCreate");
	}
	
	private MWMethod getEjbPostCreateMethod(MWMethod ejbCreateMethod) {
		// The candidate list is rebuilt on every call. A candidate matches on the derived name,
		// the parameter count, and type plus dimensionality pair by pair.
		Iterator it = this.getEjbPostCreateMethods().iterator();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			String methodBaseName = ejbCreateMethod.getName().substring("ejbCreate".length());
			boolean isEjbPostCreateMethod = true;
			isEjbPostCreateMethod &= method.getName().equals("ejbPostCreate" + methodBaseName);
			isEjbPostCreateMethod &= method.parameterTypeDeclarationsSize() == ejbCreateMethod.parameterTypeDeclarationsSize();
			Iterator ejbCreateParams = ejbCreateMethod.parameterTypeDeclarations();
			Iterator ejbPostCreateParams = method.parameterTypeDeclarations();
			while (ejbCreateParams.hasNext() && ejbPostCreateParams.hasNext()) {
				MWTypeDeclaration ejbCreateParam = (MWTypeDeclaration) ejbCreateParams.next();
				MWTypeDeclaration ejbPostCreateParam = (MWTypeDeclaration) ejbPostCreateParams.next();
				isEjbPostCreateMethod &= ejbCreateParam.getType() == ejbPostCreateParam.getType();
				isEjbPostCreateMethod &= ejbCreateParam.getDimensionality() == ejbPostCreateParam.getDimensionality();
			}
			if (isEjbPostCreateMethod) {
				return method;
			}
		}
		return null;
	}
	
	/**
	 * Collects every method whose name starts with ejbPostCreate, in allMethods() order, into a
	 * new Vector.
	 */
	private Collection getEjbPostCreateMethods() {
		Collection ejbPostCreateMethods = new Vector();
		Iterator it = this.getEjbClass().allMethods();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			if (MWEntityBeanClassSpecification.isEjbPostCreateMethod(method)) {
				ejbPostCreateMethods.add(method);
			}
		}
		return ejbPostCreateMethods;
	}
	
	// **************** ejbFind methods *************************************
	
	private boolean checkCompliance_ejbFindMethods() {		
		// Each query from findQueries() must have a matching ejbFind method, and every ejbFind
		// method present must be public, not abstract, and declare FinderException. Return types
		// are not checked here.
		boolean compliant = true;
		Iterator findQueries = this.findQueries();
		while (findQueries.hasNext()) {
			MWMethod ejbFindMethod = this.getEjbFindMethod((MWQuery) findQueries.next());
			compliant &= ejbFindMethod != null;
		}
		Iterator ejbFindMethods = this.getEjbFindMethods().iterator();
		while (ejbFindMethods.hasNext()) {
			compliant &= this.checkCompliance_ejbFindMethod((MWMethod) ejbFindMethods.next());
		}
		return compliant;
	}
	
	private boolean checkCompliance_ejbFindMethod(MWMethod ejbFindMethod) {
		return ejbFindMethod.getModifier().isPublic()
		&& ! ejbFindMethod.getModifier().isAbstract()
		&& ejbFindMethod.throwsException(this.typeNamed("javax.ejb.FinderException"));
	}

	/**
	 * For each find query, an existing match is kept when it is declared on the bean class or
	 * already passes the rule; otherwise a new method is built. The second loop then fixes
	 * modifiers and exceptions on the bean class's own finders.
	 */
	private void enforceCompliance_ejbFindMethods() {
		Iterator findQueries = this.findQueries();
		while (findQueries.hasNext()) {
			MWQuery findQuery = (MWQuery) findQueries.next();
			MWMethod ejbFindMethod = this.getEjbFindMethod(findQuery);
			if (ejbFindMethod != null
				&& (ejbFindMethod.getDeclaringType() == this.getEjbClass() || this.checkCompliance_ejbFindMethod(ejbFindMethod))) {
				continue;
			}
			this.buildEjbFindMethod(findQuery);
		}
		// Re-scans after building, so methods just added by buildEjbFindMethod are also made
		// public, non-abstract and FinderException-declaring here.
		Iterator ejbFindMethods = this.getEjbFindMethods().iterator();
		while (ejbFindMethods.hasNext()) {
			this.enforceCompliance_ejbFindMethod((MWMethod) ejbFindMethods.next());
		}
	}
	
	/**
	 * Inherited finders are left unchanged; only methods declared on the bean class are altered.
	 */
	private void enforceCompliance_ejbFindMethod(MWMethod ejbFindMethod) {
		if (ejbFindMethod.getDeclaringType() == this.getEjbClass()) {
			ejbFindMethod.getModifier().setPublic(true);
			ejbFindMethod.getModifier().setAbstract(false);
			ejbFindMethod.addExceptionType(this.typeNamed("javax.ejb.FinderException"));
		}
	}
	
	/**
	 * Single-object queries return the primary key class and the others return Collection.
	 * Parameter types come from the query parameters' type names.
	 */
	private void buildEjbFindMethod(MWQuery findQuery) {
		// build an "ejbFind" method from the "find" query
		MWClass returnType;
		if (findQuery.isReadObjectType()) {
			returnType = this.getEjbDescriptor().getPrimaryKeyClass();
		} else {
			returnType = this.getClassNamed("java.util.Collection");
		}
		// The first four characters of the query name are replaced with ejbFind. Example:
		// findByName gives ejbFindByName.
		String methodName = "ejbFind" + findQuery.getName().substring("find".length());
		MWMethod ejbFindMethod = this.getEjbClass().addMethod(methodName, returnType);
		Iterator queryParams = findQuery.parameters();
		while (queryParams.hasNext()) {
			MWQueryParameter queryParam = (MWQueryParameter) queryParams.next();
			ejbFindMethod.addParameterTypeDeclaration(this.getClassNamed(queryParam.getType()));
		}
	}
	
	public static boolean isEjbFindMethod(MWMethod method) {
		return method.getName().startsWith("ejbFind");
	}
	
	// finds the Java method that corresponds to the Find Query
	
	private MWMethod getEjbFindMethod(MWQuery findQuery) {
		Iterator it = this.getEjbFindMethods().iterator();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			String methodName = "ejbFind" + findQuery.getName().substring("find".length());
			boolean isEjbFindMethod = true;
			isEjbFindMethod &= method.getName().equals(methodName);
			isEjbFindMethod &= method.parameterTypeDeclarationsSize() == findQuery.parametersSize();
			Iterator methodParams = method.parameterTypeDeclarations();
			Iterator queryParams = findQuery.parameters();
			while (queryParams.hasNext() && methodParams.hasNext()) {
				isEjbFindMethod &= ((MWTypeDeclaration) methodParams.next()).getType()
										 == this.getClassNamed(((MWQueryParameter) queryParams.next()).getType());
			}
			if (isEjbFindMethod) {
				return method;
			}
		}
		return null;
	}
	
	/**
	 * Collects every method whose name starts with ejbFind, in allMethods() order, into a new
	 * Vector.
	 */
	private Collection getEjbFindMethods() {
		Collection ejbFindMethods = new Vector();
		Iterator it = this.getEjbClass().allMethods();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			if (MWEntityBeanClassSpecification.isEjbFindMethod(method)) {
				ejbFindMethods.add(method);
			}
		}
		return ejbFindMethods;
	}
	
	// **************** ejbFindByPrimaryKey method ***************************************
	
	private boolean checkCompliance_ejbFindByPrimaryKeyMethod() {
		// Requires an existing ejbFindByPrimaryKey that passes the finder rule and returns the
		// primary key class, not as an array.
		MWMethod ejbFindByPrimaryKeyMethod = this.getEjbFindByPrimaryKeyMethod();
		return ejbFindByPrimaryKeyMethod != null && this.checkCompliance_ejbFindByPrimaryKeyMethod(ejbFindByPrimaryKeyMethod);
	}
	
	private boolean checkCompliance_ejbFindByPrimaryKeyMethod(MWMethod ejbFindByPrimaryKeyMethod) {
		return this.checkCompliance_ejbFindMethod(ejbFindByPrimaryKeyMethod)
		&& ejbFindByPrimaryKeyMethod.getReturnTypeDeclaration().getType() == this.getPrimaryKeyClass()
		&& ejbFindByPrimaryKeyMethod.getReturnTypeDeclaration().getDimensionality() == 0;
	}

	private void enforceCompliance_ejbFindByPrimaryKeyMethod() {
		// A new method is built when none exists, or when the match is inherited and fails the
		// rule. The chosen method then gets the finder rules and the return type.
		MWMethod ejbFindByPrimaryKeyMethod = this.getEjbFindByPrimaryKeyMethod();
		if (ejbFindByPrimaryKeyMethod == null
			|| (ejbFindByPrimaryKeyMethod.getDeclaringType() != this.getEjbClass()
				&& ! this.checkCompliance_ejbFindByPrimaryKeyMethod(ejbFindByPrimaryKeyMethod))) {
			ejbFindByPrimaryKeyMethod = this.buildEjbFindByPrimaryKeyMethod();
		}
		this.enforceCompliance_ejbFindByPrimaryKeyMethod(ejbFindByPrimaryKeyMethod);
	}
	
	private void enforceCompliance_ejbFindByPrimaryKeyMethod(MWMethod ejbFindByPrimaryKeyMethod) {
		this.enforceCompliance_ejbFindMethod(ejbFindByPrimaryKeyMethod);
		// The return type is set even on an inherited method, while
		// enforceCompliance_ejbFindMethod changes modifiers and exceptions only on methods of the
		// bean class.
		ejbFindByPrimaryKeyMethod.setReturnType(this.getPrimaryKeyClass());
	}
	
	private MWMethod buildEjbFindByPrimaryKeyMethod() {
		// Adds the method with a single parameter of the primary key class, which is the shape
		// isEjbFindByPrimaryKeyMethod_nonStatic looks for.
		MWMethod ejbFindByPrimaryKeyMethod = this.getEjbClass().addMethod("ejbFindByPrimaryKey");
		ejbFindByPrimaryKeyMethod.addParameterTypeDeclaration(this.getPrimaryKeyClass());
		this.enforceCompliance_ejbFindByPrimaryKeyMethod(ejbFindByPrimaryKeyMethod);
		return ejbFindByPrimaryKeyMethod;
	}

	/**
	 * Not static because it compares the single parameter with the primary key class by identity,
	 * which needs the bound descriptor.
	 */
	private boolean isEjbFindByPrimaryKeyMethod_nonStatic(MWMethod method) {
		return method.getName().equals("ejbFindByPrimaryKey")
		&& method.parameterTypeDeclarationsSize() == 1
		&& method.getParameterTypeDeclaration(0).getType() == this.getPrimaryKeyClass();
	}
	
	private MWMethod getEjbFindByPrimaryKeyMethod() {
		Iterator it = this.getEjbClass().allMethods();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			if (this.isEjbFindByPrimaryKeyMethod_nonStatic(method)) {
				return method;
			}
		}
		return null;
	}
	
	// **************** ejbSelect methods *************************************
	
	private boolean checkCompliance_ejbSelectMethods() {		
		// Each ejbSelect query must have a matching method, and every ejbSelect method must pass
		// the per-method rule. Matches are searched only among ejbSelect-prefixed methods, so a
		// query is found only when its own name carries that prefix.
		boolean compliant = true;
		Iterator ejbSelectQueries = this.getEjbSelectQueries().iterator();
		while (ejbSelectQueries.hasNext()) {
			MWMethod ejbSelectMethod = this.getEjbSelectMethod((MWQuery) ejbSelectQueries.next());
			compliant &= ejbSelectMethod != null;
		}
		Iterator ejbSelectMethods = this.getEjbSelectMethods().iterator();
		while (ejbSelectMethods.hasNext()) {
			compliant &= this.checkCompliance_ejbSelectMethod((MWMethod) ejbSelectMethods.next());
		}
		return compliant;
	}
	
	private boolean checkCompliance_ejbSelectMethod(MWMethod ejbSelectMethod) {
		// Public and abstract, which is the opposite of the non-abstract rule for finder methods,
		// plus a declared FinderException.
		return ejbSelectMethod.getModifier().isPublic()
		&& ejbSelectMethod.getModifier().isAbstract()
		&& ejbSelectMethod.throwsException(this.typeNamed("javax.ejb.FinderException"));
	}

	/**
	 * Same flow as enforceCompliance_ejbFindMethods: a match is kept when declared here or already
	 * compliant, and otherwise built; the later re-scan then sets public, abstract and
	 * FinderException on the bean class's own select methods.
	 */
	private void enforceCompliance_ejbSelectMethods() {
		Iterator ejbSelectQueries = this.getEjbSelectQueries().iterator();
		while (ejbSelectQueries.hasNext()) {
			MWQuery ejbSelectQuery = (MWQuery) ejbSelectQueries.next();
			MWMethod ejbSelectMethod = this.getEjbSelectMethod(ejbSelectQuery);
			if (ejbSelectMethod != null
				&& (ejbSelectMethod.getDeclaringType() == this.getEjbClass() || this.checkCompliance_ejbSelectMethod(ejbSelectMethod))) {
				continue;
			}
			this.buildEjbSelectMethod(ejbSelectQuery);
		}
		Iterator ejbSelectMethods = this.getEjbSelectMethods().iterator();
		while (ejbSelectMethods.hasNext()) {
			this.enforceCompliance_ejbSelectMethod((MWMethod) ejbSelectMethods.next());
		}
	}
	
	private void enforceCompliance_ejbSelectMethod(MWMethod ejbSelectMethod) {
		if (ejbSelectMethod.getDeclaringType() == this.getEjbClass()) {
			ejbSelectMethod.getModifier().setPublic(true);
			ejbSelectMethod.getModifier().setAbstract(true);
			ejbSelectMethod.addExceptionType(this.typeNamed("javax.ejb.FinderException"));
		}
	}
	
	/**
	 * The method takes the query's name unchanged. Single-object queries return Object and the
	 * others return Collection, with parameters taken from the query parameter type names.
	 */
	private void buildEjbSelectMethod(MWQuery ejbSelectQuery) {
		// build an "ejbSelect" method from the "ejbSelect" query
		MWClass returnType;
		if (ejbSelectQuery.isReadObjectType()) {
			returnType = this.getClassNamed("java.lang.Object");
		} else {
			returnType = this.getClassNamed("java.util.Collection");
		}
		MWMethod ejbSelectMethod = this.getEjbClass().addMethod(ejbSelectQuery.getName(), returnType);
		Iterator queryParams = ejbSelectQuery.parameters();
		while (queryParams.hasNext()) {
			MWQueryParameter queryParam = (MWQueryParameter) queryParams.next();
			ejbSelectMethod.addParameterTypeDeclaration(this.getClassNamed(queryParam.getType()));
		}
	}
	
	public static boolean isEjbSelectMethod(MWMethod method) {
		return method.getName().startsWith("ejbSelect");
	}
	
	// finds the Java method that corresponds to the ejbSelect Query
	
	private MWMethod getEjbSelectMethod(MWQuery ejbSelectQuery) {
		// A candidate matches on the exact query name, the parameter count, and each parameter
		// type by identity.
		Iterator it = this.getEjbSelectMethods().iterator();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			boolean isEjbSelectMethod = true;
			isEjbSelectMethod &= method.getName().equals(ejbSelectQuery.getName());
			isEjbSelectMethod &= method.parameterTypeDeclarationsSize() == ejbSelectQuery.parametersSize();
			Iterator methodParams = method.parameterTypeDeclarations();
			Iterator queryParams = ejbSelectQuery.parameters();
			while (queryParams.hasNext() && methodParams.hasNext()) {
				isEjbSelectMethod &= ((MWTypeDeclaration) methodParams.next()).getType()
										 == this.getClassNamed(((MWQueryParameter) queryParams.next()).getType());
			}
			if (isEjbSelectMethod) {
				return method;
			}
		}
		return null;
	}
	
	/**
	 * Collects every method whose name starts with ejbSelect, in allMethods() order, into a new
	 * Vector.
	 */
	private Collection getEjbSelectMethods() {
		Collection ejbSelectMethods = new Vector();
		Iterator it = this.getEjbClass().allMethods();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			if (MWEntityBeanClassSpecification.isEjbSelectMethod(method)) {
				ejbSelectMethods.add(method);
			}
		}
		return ejbSelectMethods;
	}

	/**
	 * Filters the descriptor's query manager down to ejbSelect queries, returned in a new Vector.
	 */
	private Collection getEjbSelectQueries() {
		Collection ejbSelectQueries = new Vector();
		Iterator it = this.getEjbDescriptor().getQueryManager().queries();
		while (it.hasNext()) {
			MWQuery query = (MWQuery) it.next();
			if (query.isEjbSelect()) {
				ejbSelectQueries.add(query);
			}
		}
		return ejbSelectQueries;
	}
	
	// **************** zero-argument constructor *************************************
	
	private boolean checkCompliance_zeroArgumentConstructor() {
		// Requires a zero-argument constructor to exist and be public.
		boolean compliant = true;
		MWMethod zeroArgumentConstructor = this.getZeroArgumentConstructor();
		compliant &= zeroArgumentConstructor != null;
		if (compliant) {
			compliant &= zeroArgumentConstructor.getModifier().isPublic();
		}
		return compliant;
	}

	/**
	 * Returns early when compliant. Otherwise it adds a method named with the class's short name,
	 * which is how the model represents a constructor, when none exists, then makes the
	 * constructor public.
	 */
	private void enforceCompliance_zeroArgumentConstructor() {
		if (this.checkCompliance_zeroArgumentConstructor()) {
			// We seem to have a legitimate zero argument constructor
			return;
		}
		MWMethod zeroArgumentConstructor = this.getZeroArgumentConstructor();
		if (zeroArgumentConstructor == null) {
			zeroArgumentConstructor = this.getEjbClass().addMethod(this.getEjbClass().shortName());
		}
		zeroArgumentConstructor.getModifier().setPublic(true);
	}
	
	/**
	 * Unlike the other lookups, this scans methods() rather than allMethods(); in Java,
	 * constructors belong only to their own class.
	 */
	private MWMethod getZeroArgumentConstructor() {
		Iterator it = this.getEjbClass().methods();
		while (it.hasNext()) {
			MWMethod method = (MWMethod) it.next();
			if (method.isZeroArgumentConstructor()) {
				return method;
			}
		}
		return null;
	}
	
}
