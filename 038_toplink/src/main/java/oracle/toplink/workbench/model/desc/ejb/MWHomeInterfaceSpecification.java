/*
 * Builds and repairs the create and finder methods of an EJB home interface, with subclasses
 * supplying the interface (getEjbClass) and the type that create methods return. Each enforce step
 * follows one pattern: look up a matching existing method, build it if none matches, then force
 * its modifier, exception and return type. Create methods are matched to ejbCreate methods by
 * derived name and exact parameter types, finders are matched to the descriptor's finder queries
 * by name and parameter type names, and findByPrimaryKey is matched by its single primary key
 * parameter.
 */
package oracle.toplink.workbench.model.desc.ejb;

import java.util.Iterator;

import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWTypeDeclaration;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.model.query.MWQueryParameter;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

public abstract class MWHomeInterfaceSpecification
	extends MWEjbClassSpecification
{

	/**
	 * Always returns true, so checkCompliance for home interfaces rests only on
	 * checkCompliance_classDefinition.
	 */
	protected boolean checkCompliance_attributesAndMethods() {
		return true;
	}

	/**
	 * Each method from ejbCreateMethods() passes through enforceCompliance_createMethod, whether
	 * it was found or newly built, so existing create methods are also made public and given the
	 * current return type.
	 */
	protected void enforceCompliance_createMethods() {
		Iterator ejbCreateMethods = this.ejbCreateMethods();
		while (ejbCreateMethods.hasNext()) {
			MWMethod ejbCreateMethod = (MWMethod) ejbCreateMethods.next();
			MWMethod createMethod = this.getCreateMethod(ejbCreateMethod);
			if (createMethod == null) {
				createMethod = this.buildCreateMethod(ejbCreateMethod);
			}
			this.enforceCompliance_createMethod(createMethod);
		}
	}

	/**
	 * buildCreateMethod adds no CreateException, so this step is what gives both new and existing
	 * create methods that exception.
	 */
	protected void enforceCompliance_createMethod(MWMethod createMethod) {
		createMethod.getModifier().setPublic(true);
		createMethod.setReturnType(this.getCreateMethodReturnType());
		createMethod.addExceptionType(this.typeNamed(CREATE_EXCEPTION_NAME));
	}

	protected MWMethod buildCreateMethod(MWMethod ejbCreateMethod) {
		// Drops the three-letter "ejb" prefix and lowercases the first letter, so
		// "ejbCreateWithName" becomes "CreateWithName" and then "createWithName".
		String createMethodName = StringUtility.uncapitalize(ejbCreateMethod.getName().substring(3));
		MWMethod createMethod = this.getEjbClass().addMethod(createMethodName, this.getCreateMethodReturnType());
		// Only each parameter's type is copied, in declaration order.
		for (Iterator i = ejbCreateMethod.parameterTypeDeclarations(); i.hasNext();) {
			MWTypeDeclaration param = (MWTypeDeclaration) i.next();
			createMethod.addParameterTypeDeclaration(param.getType());
		}
		return createMethod;
	}

	/**
	 * Tests only the name prefix, with no public check, unlike isEjbCreateMethod.
	 */
	public static boolean isCreateMethod(MWMethod method) {
		return method.getName().startsWith(MWEjbMethodNames.CREATE_METHOD_NAME_PREFIX);
	}

	/**
	 * Returns the first create method whose name equals the derived name, whose parameter count is
	 * equal, and whose parameters pairwise have the same type object and dimensionality; returns
	 * null if no method qualifies.
	 */
	private MWMethod getCreateMethod(MWMethod ejbCreateMethod) {
		for (Iterator i = this.createMethods(); i.hasNext();) {
			boolean isCreateMethod = true;
			MWMethod method = (MWMethod) i.next();
			String methodName = StringUtility.uncapitalize(ejbCreateMethod.getName().substring(3));
			isCreateMethod &= method.getName().equals(methodName);
			// The pairwise loop below stops at the shorter list, so without this count check a
			// method with extra parameters could still match.
			isCreateMethod &= method.parameterTypeDeclarationsSize() == ejbCreateMethod.parameterTypeDeclarationsSize();
			Iterator ejbCreateParams = ejbCreateMethod.parameterTypeDeclarations();
			Iterator createParams = method.parameterTypeDeclarations();
			while ((createParams.hasNext()) && (ejbCreateParams.hasNext())) {
				MWTypeDeclaration ejbCreateParam = (MWTypeDeclaration) ejbCreateParams.next();
				MWTypeDeclaration createParam = (MWTypeDeclaration) createParams.next();
				// Types are compared by reference, so both must be the same MWClass instance from
				// the repository.
				isCreateMethod &= ejbCreateParam.getType() == createParam.getType();
				isCreateMethod &= ejbCreateParam.getDimensionality() == createParam.getDimensionality();				
			}	
			if (isCreateMethod) return method;
		}
		return null;
	}

	protected abstract MWClass getCreateMethodReturnType();

	private Iterator createMethods() {
		return new FilteringIterator(this.getEjbClass().allMethods()) {
			public boolean accept(Object next) {
				return MWHomeInterfaceSpecification.isCreateMethod((MWMethod) next);
			}
		};
	}

	/**
	 * For each finder query in the descriptor's query manager, finds or builds the method named
	 * after the query, makes it public with FinderException, and then resets its return type.
	 */
	protected void enforceCompliance_findMethods() {
		Iterator findQueries = this.findQueries();
		while (findQueries.hasNext()) {
			MWQuery findQuery = (MWQuery) findQueries.next();
			MWMethod findMethod = this.getFindMethod(findQuery);
			if (findMethod == null) {
				findMethod = this.buildFindMethod(findQuery);
			}
			this.enforceCompliance_findMethod(findMethod);
			// Done for found methods too, so a method whose query switched between read-all and
			// single result gets the matching return type.
			findMethod.setReturnType(this.getFindMethodReturnType(findQuery));
		}
	}

	protected void enforceCompliance_findMethod(MWMethod findMethod) {
		findMethod.getModifier().setPublic(true);
		findMethod.addExceptionType(this.typeNamed(FINDER_EXCEPTION_NAME));
	}

	protected MWMethod buildFindMethod(MWQuery findQuery) {
		// The method name is the query name unchanged, so a query named "findByCity" yields
		// findByCity.
		String findMethodName = findQuery.getName();
		MWMethod findMethod = this.getEjbClass().addMethod(findMethodName, this.getFindMethodReturnType(findQuery));
		for (Iterator i = findQuery.parameters(); i.hasNext();) {
			MWQueryParameter param = (MWQueryParameter) i.next();
			// Query parameter types are held as names and are resolved through the descriptor's
			// class repository.
			findMethod.addParameterTypeDeclaration(this.getClassNamed(param.getType()));
		}
		this.enforceCompliance_findMethod(findMethod);
		return findMethod;
	}

	public static boolean isFindMethod(MWMethod method) {
		return method.getName().startsWith(MWEjbMethodNames.FIND_METHOD_NAME_PREFIX);
	}
	/**
	 * Query parameter types are strings, so they are compared with the method parameter's type
	 * name, and every method parameter must be non-array (dimensionality 0) to match.
	 */
	private MWMethod getFindMethod(MWQuery findQuery) {
		for (Iterator i = this.findMethods(); i.hasNext();) {
			boolean isFindMethod = true;
			MWMethod method = (MWMethod) i.next();
			String methodName = findQuery.getName();
			isFindMethod &= method.getName().equals(methodName);
			isFindMethod &= method.parameterTypeDeclarationsSize() == findQuery.parametersSize();
			Iterator queryParams = findQuery.parameters();
			Iterator methodParams = method.parameterTypeDeclarations();
			while ((methodParams.hasNext()) && (queryParams.hasNext())) {
				MWTypeDeclaration methodParam = (MWTypeDeclaration) methodParams.next();
				MWQueryParameter queryParam = (MWQueryParameter) queryParams.next();
				isFindMethod &= methodParam.getType().getName().equals(queryParam.getType());
				isFindMethod &= methodParam.getDimensionality() == 0;
			}
			if (isFindMethod) return method;
		}
		return null;
	}

	protected MWClass getFindMethodReturnType(MWQuery findQuery) {
		// A read-all query yields java.util.Collection; any other finder returns the single-object
		// type from getCreateMethodReturnType.
		return findQuery.isReadAllType() ? this.getClassNamed("java.util.Collection") : this.getCreateMethodReturnType() ;
	}

	private Iterator findMethods() {
		return new FilteringIterator(this.getEjbClass().allMethods()) {
			public boolean accept(Object next) {
				return MWHomeInterfaceSpecification.isFindMethod((MWMethod) next);
			}
		};
	}

	protected void enforceCompliance_findByPrimaryKeyMethod() {
		MWMethod findByPrimaryKeyMethod = this.getFindByPrimaryKeyMethod();
		if (findByPrimaryKeyMethod == null) {
			findByPrimaryKeyMethod = this.buildFindByPrimaryKeyMethod();
		}
		this.enforceCompliance_findByPrimaryKeyMethod(findByPrimaryKeyMethod);
	}

	protected void enforceCompliance_findByPrimaryKeyMethod(MWMethod findByPrimaryKeyMethod) {
		this.enforceCompliance_findMethod(findByPrimaryKeyMethod);
	}

	protected MWMethod buildFindByPrimaryKeyMethod() {
		// Created with the name only; the return type and primary key parameter are set next, and
		// FinderException comes later from enforceCompliance_findByPrimaryKeyMethod.
		MWMethod findByPrimaryKeyMethod = this.getEjbClass().addMethod(FIND_BY_PRIMARY_KEY_METHOD_NAME);
		findByPrimaryKeyMethod.setReturnType(this.getCreateMethodReturnType());
		findByPrimaryKeyMethod.addParameterTypeDeclaration(this.getPrimaryKeyClass());
		return findByPrimaryKeyMethod;
	}

	/**
	 * The parameter must be the identical primary key class object, so a findByPrimaryKey with any
	 * other parameter type is not found and a new one gets built.
	 */
	private boolean isFindByPrimaryKeyMethod(MWMethod method) {
		return method.getName().equals(FIND_BY_PRIMARY_KEY_METHOD_NAME)
			&& method.parameterTypeDeclarationsSize() == 1
			&& method.getParameterTypeDeclaration(0).getType() == this.getPrimaryKeyClass();
	}

	/**
	 * Scans allMethods directly rather than the find-prefix filter, returning the first match or
	 * null.
	 */
	private MWMethod getFindByPrimaryKeyMethod() {
		for (Iterator i = this.getEjbClass().allMethods(); i.hasNext();) {
			MWMethod method = (MWMethod) i.next();
			if (this.isFindByPrimaryKeyMethod(method)) {
				return method;
			}
		}
		return null;
	}
}
