/*
 * Checks a class descriptor in the mapping workbench model against a set of validation rules, and
 * builds a localized message for each rule that fails. initialize loads the resource bundle and
 * makes the mapping-descriptor suite the parent of this one. It then registers each rule as a pair
 * of a boolean test method and a String message method, found by name. The tests read the
 * descriptor through getDescriptor, which casts the suite's user object, and the message methods
 * take their text from resBundle, so initialize must run before any message is built. Several
 * rules ask the descriptor's query manager for an offending query, and they pass when it returns
 * null.
 */
package oracle.toplink.workbench.rules;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.MWAbstractQueryKey;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.MWQueryKey;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWFieldFieldAssociation;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.db.MWTableAssociation;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWClassIndicatorPolicy;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptorLockingPolicy;
import oracle.toplink.workbench.model.desc.MWInheritancePolicy;
import oracle.toplink.workbench.model.desc.MWInterfaceDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.desc.MWMultiTableInfoPolicy;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWOneToManyMapping;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.tools.CollectionTools;

/**
 * This rule suite manages the rules pertaining to ClassDescriptors.
 */
public class ClassDescriptorRules extends RuleSuite {

    /**
     * Bundle of localized rule texts, loaded in initialize. The message methods and three rule
     * descriptions read from it, so it is null until initialize has run.
     */
    private ResourceBundle resBundle;
	
	//Rule descriptions

	public static final String DESC_A_MAPPING_MUST_EXIST_FOR_EACH_PRIMARY_KEY = "A mapping must exist for each primary key field.";

	/**
	 * These constants become rule descriptions through setDescription in initialize. They are
	 * literal text, not bundle keys, unlike the three descriptions initialize reads from
	 * resBundle.
	 */
	public static final String DESC_HAS_SEQUENCE_FIELD_NAME = "If using sequencing, a sequence field name must be chosen.";

	public static final String DESC_HAS_SEQUENCE_NAME = "If using sequencing, a sequence name must be chosen.";

	public static final String DESC_PRIMARY_KEY_FIELD_NAMES_MUST_MATCH = "Primary key field names must match across associated tables, or references must be defined from the primary table to each secondary table.";

    public static final String DESC_PRIMARY_KEY_FIELDS_MUST_BE_SPECIFIED = "Primary key fields must be specified in the primary table associated with this descriptor.";

    public static final String DESC_VERIFY_PRIMARY_KEYS = "Verify that a descriptor's primary key(s) match the primary key(s) of its parent.";

    public static final String DESC_VERIFY_LOCK_FIELD_SPECIFIED = "Verify that a lock field is specified if the descriptor has a locking policy.";

	public static final String DESC_VERIFY_PRIMARY_KEY_HAS_ONE_WRITABLE_MAPPING = "Verify that each primary key has at least one writable mapping.";

    public static final String DESC_NO_FIELD_HAS_MULTIPLE_WRITABLE_MAPPINGS = "Verify that no field has multiple writeable mappings.";

	public static final String DESC_QUERY_KEYS_EXIST_FOR_FOO = "Verify that query keys exist for all foo.";

	public static final String DESC_ROOT_CLASSES_HAVE_INDICATOR_MAPPINGS = "Verify that root classes have class indicator mappings.";

	public static final String DESC_ROOT_DESCRIPTOR_HAS_INDICATOR_MAPPINGS = "Verify that root descriptors have class indicator mappings for all subclasses.";

	public static final String DESC_CLASS_INDICATOR_FIELD_SPECIFIED = "Verify that the class indicator field has been specified for all root classes.";

	public static final String DESC_VERIFY_ROOT_CLASS_DESCIGNATED = "Verify that the root class has been designated.";

	public static final String DESC_VERIFY_NOT_WRITABLE_MAPPINGS = "Verify that there are no writable mappings for class indicator fields.";

    public static final String DESC_VERIFY_IF_WRITE_LOCK_WRITABLE_FIELD = "Verify that if the write lock field is stored in object, then there must be a writable mapping to it.";
    
    public static final String DESC_VERIFY_QUERIES_UNIQUE  = "Verify that queries are unique";
    
    public static final String DESC_VERIFY_PARAMETER_BINDING_ON_QUERIES_WITH_CACHED_STATEMENT = "Verify that queries with Cache Statement set to true also have Bind All Parameters set to true";

    public static final String DESC_VERIFY_QUERIES_THAT_DONT_MAINTAIN_CACHE_DONT_REFRESH_IDENTITY_MAP_RESULTS = "Verify that queries which don't maintain cache also dont refresh identity map results";

    public static final String DESC_VERIFY_QUERIES_THAT_USE_LOCKING_REFRESH_IDENTITY_MAP_RESULTS = "Verify that queries which use locking alo refresh identity map results";

    public static final String DESC_VERIFY_QUERIES_THAT_REFRESH_IDENTITY_MAP_RESULTS_ALSO_REFRESH_REMOTE_IDENTITY_MAP_RESULTS = "Verify that queries which refresh identity map results also refresh remote identity map results";

    public static final String VERIFY_PARAMETER_CHOSEN_FOR_PARAMTER_ARGUMENT_OF_QUERY_EXPRESSIONS = "Verify that if an expression on a query uses a parameter for one of the arguments, the parameter is selected";

    public static final String VERIFY_QUERYABLE_CHOSEN_FOR_QUERYABLE_ARGUMENT_OF_QUERY_EXPRESSIONS = "Verify that if an expression on a query uses a queryable for one of the arguments, the queryable is selected";

    public static final String VERIFY_UNARY_OPERATOR_FOR_EXPRESSIONS_WITH_NON_DIRECT_MAPPED_QUERYABLE_ARGUMENTS = "Verify that if an expression on a query uses a non-direct mapped queryable, that it uses the operaotrs isNull or notNull";

	//Rule test methods

    public String allQueriesWhichCacheStatementAlsoBindParametersMessage() {
        // Stays empty when the manager finds no offending query, so a message can still be built,
        // with an empty name, even for a descriptor that passes.
        String queryName = "";
        // Runs the same manager check as the paired test below; the message is computed on its
        // own, not from the test's result.
        MWQuery query = this.getDescriptor().getQueryManager().checkForQueryWithCacheStatementTrueAndBindAllParametersFalse();

        if(query != null) {
            queryName = query.getName();
        }

        return resBundle.getString( "cacheStatementTrueButBindAllParametersIsFalse", new Object[] {queryName} );
    }

    /**
     * Passes when the query manager reports no query that caches its statement while leaving
     * parameter binding off.
     */
    public boolean allQueriesWhichCacheStatementAlsoBindParametersTest() {

        MWQuery query = this.getDescriptor().getQueryManager().checkForQueryWithCacheStatementTrueAndBindAllParametersFalse();

        return query == null;
    }

    public String allQueriesWhichDontMaintainCacheAlsoDontRefreshIdentityMapResultsMessage() {
        // Reads the name straight from the returned query; the manager check is the same one the
        // paired test uses.
        MWQuery query = this.getDescriptor().getQueryManager().checkForQueryWithMaintainCacheFalseAndRefreshIdentityMapResultsTrue();
        String queryName = query.getName();

        // One check covers two cases: a query that refreshes identity map results gets the first
        // text, and any other returned query gets the remote-identity-map text.
        if (query.isRefreshIdentityMapResult()) {
            return resBundle.getString( "queryDoesNotMaintainCacheButDoesRefreshIdentityMapResult", new Object[] {queryName} );
        } else {
            return resBundle.getString( "queryDoesNotMaintainCacheButDoesRefreshRemoteIdentityMapResult", new Object[] {queryName} );
        }
    }

    /**
     * Passes only when the manager finds no query that skips cache maintenance yet refreshes
     * results.
     */
    public boolean allQueriesWhichDontMaintainCacheAlsoDontRefreshIdentityMapResultsTest() {

        MWQuery query = this.getDescriptor().getQueryManager().checkForQueryWithMaintainCacheFalseAndRefreshIdentityMapResultsTrue();

        return query == null;
    }

    public String allQueriesWhichUseLockingAlsoRefreshIdentityMapResultsMessage() {
        // Names the query that uses locking without refreshing identity map results, as found by
        // the same check as the test below.
        MWQuery query = this.getDescriptor().getQueryManager().checkForQueryUsingLockingAndRefreshIdentityMapResultsFalse();
        String queryName = query.getName();
        return resBundle.getString( "queryUsesLockingButDoesNotRefreshIdentityMapResult", new Object[] {queryName} );
    }

    public boolean allQueriesWhichUseLockingAlsoRefreshIdentityMapResultsTest() {

        // A null from the manager means no query combines locking with a false refresh setting, so
        // the rule passes.
        MWQuery query = this.getDescriptor().getQueryManager().checkForQueryUsingLockingAndRefreshIdentityMapResultsFalse();

        return query == null;
    }

    public String allQueriesWhichRefreshIdentityMapResultsAlsoRefreshRemoteIdentityMapResultsMessage() {
                // Passes into the message the name of the query that refreshes identity map
                // results without refreshing remote ones.
                MWQuery query = this.getDescriptor().getQueryManager().checkForQueryThatRefreshesIdentityButNotRemoteIdentityMapResults();
                String queryName = query.getName();
                return resBundle.getString( "queryRefreshIdentityMapResultsButDoesNotRefreshRemoteIdentityMapResult", new Object[] {queryName} );
            }

    public boolean allQueriesWhichRefreshIdentityMapResultsAlsoRefreshRemoteIdentityMapResultsTest() {

        // Passes when the manager finds no query that refreshes local but not remote identity map
        // results.
        MWQuery query = this.getDescriptor().getQueryManager().checkForQueryThatRefreshesIdentityButNotRemoteIdentityMapResults();

        return query == null;
    }

    public boolean allQueryKeysHaveFieldSpecifiedTest() {
        MWDescriptor desc = this.getDescriptor();
        // The iterator is fetched before the interface check but is walked only for class
        // descriptors; interface descriptors pass whatever their keys hold.
        Iterator queryKeys = desc.getAllQueryKeys().iterator();

        if (!desc.isInterfaceDescriptor()) {
            while (queryKeys.hasNext()) {
                MWAbstractQueryKey key = (MWAbstractQueryKey)queryKeys.next();

                // The first key with no field fails the rule, and an empty key list passes.
                if (key.getField() == null) {
                    return false;
                }
            }

            return true;
        } else {
            return true;
        }
    }

    public String allQueryKeysHaveFieldSpecifiedMessage() {
        // Starts from the bundle's lead-in text and appends the names of keys with no field,
        // separated by ", ". For keys a (no field), b (field) and c (no field) it yields the
        // lead-in followed by "a, c". It does not skip interface descriptors the way the test
        // does.
        String returnString = resBundle.getString( "followingQueryKeysDoNotHaveAssociatedDatabaseFields" );
        Iterator queryKeys = this.getDescriptor().getAllQueryKeys().iterator();
        // Set after the first name is written, so the separator only ever goes between names and
        // never before the first.
        boolean comma = false;

        while (queryKeys.hasNext()) {
            MWAbstractQueryKey key = (MWAbstractQueryKey)queryKeys.next();

            if (key.getField() == null) {
                if (comma) {
                    returnString = returnString + ", ";
                }

                comma = true;
                returnString = returnString + key.getName();
            }
        }

        return returnString;
    }

	/**
	 * Returns a message if the descriptor's class indicatior field is not specified, but
	 * the descriptor is the root of an inheritance hierarchy and use class name as indicator is off.
	 */
	public String classIndicatorFieldChosenMessage() {
		return resBundle.getString( "noClassIndicatorFieldIsSelected" );
	}

	/**
	 * Returns false if the descriptor's class indicatior field is not specified, but
	 * the descriptor is the root of an inheritance hierarchy and no class extraction method is used.
	 */
	public boolean classIndicatorFieldChosenTest() {
		// Works from the descriptor's own inheritance policy, and only a root descriptor can fail.
		MWInheritancePolicy inheritancePolicy = getDescriptor().getInheritancePolicy();

		// if the descriptor has not inheritance policy, the test passes
		if ( inheritancePolicy == null )
			return true;

		MWClassIndicatorPolicy indicatorPolicy = inheritancePolicy.getClassIndicatorPolicy();

		// Because && binds tighter than ||, the three field checks form one alternative. The rule
		// passes for a non-root, for a descriptor with no indicator policy, or for one using a
		// class extraction method; otherwise it needs a field whose name is non-null and
		// non-empty. Example: a root whose indicator field is named "" fails.
		return	! inheritancePolicy.isRoot() ||
				indicatorPolicy == null ||
				indicatorPolicy.useClassExtractionMethod() ||
				indicatorPolicy.getField() != null &&  // check to avoid NullPointerException
				indicatorPolicy.getField().getName() != null && // field exists but not chosen
				! indicatorPolicy.getField().getName().equals("");
	}
	
	/**
	 * @see RuleSuite#getUserObject()
	 */
	public MWClassDescriptor getDescriptor() {
		// The tests go through this cast, so a user object that is not an MWClassDescriptor would
		// throw ClassCastException.
		return (MWClassDescriptor) this.getUserObject();
	}

	public String hasAllRequiredQueryKeysMessage() {
		// Collects, after a bundle lead-in, the names of interface query keys that this descriptor
		// lacks, each followed by a space.
		StringBuffer message = new StringBuffer();
		MWClassDescriptor myDescriptor = this.getDescriptor();

		message.append(resBundle.getString( "associatedInterfacesRequire" ));

		MWClass bldrClass = myDescriptor.getMWClass();
		// Returns a fixed error text, not a bundle message, when the descriptor has no class.
		if ( bldrClass == null )
			return "ERROR in ClassDescriptorRules.hasAllRequiredQueryKeysMessage()";

		// Unlike the test, this walks every interface that has a descriptor, without checking
		// whether that descriptor lists this one as an implementor.
		MWProject project = myDescriptor.getPackage().getProject();

		// Iterate the interfaces that this descriptor's class implements
		for (Iterator interfaces = bldrClass.allInterfaces(); interfaces.hasNext(); ) {
			MWClass interfaceClass = (MWClass) interfaces.next();

			// Check if the interface has a descriptor
			MWInterfaceDescriptor interfaceDesc = project.getDescriptorForInterface(interfaceClass);

			if ( interfaceDesc != null ) {

				// Iterate the query keys of the interface descriptor
				for (Iterator queryKeys = interfaceDesc.allQueryKeys(); queryKeys.hasNext(); ) {
					MWQueryKey queryKey = (MWQueryKey) queryKeys.next();

					// Check if this query key has a corresponding query key in the class descriptor
					if ( myDescriptor.getQueryKeyNamed(queryKey.getName()) == null ) {
						message.append(queryKey.getName() + " ");
					}
				}
			}
		}//for each interface

		return message.toString();
	}

	/**
	 * Passes when the class or the package is missing. Interfaces without a descriptor, or whose
	 * descriptor does not list this one among its implementors, are skipped; for the others every
	 * query key of the interface descriptor must exist here by name.
	 */
	public boolean hasAllRequiredQueryKeysTest() {
		MWClassDescriptor myDescriptor = this.getDescriptor();
		MWClass bldrClass = myDescriptor.getMWClass();

		if ( bldrClass == null )
			return true;
		
		if ( myDescriptor.getPackage() == null )
			return true;
			
		MWProject project = myDescriptor.getPackage().getProject();

		// Iterate the interfaces that this descriptor's class implements
		for (Iterator interfaces = bldrClass.allInterfaces(); interfaces.hasNext(); ) {
			MWClass interfaceClass = (MWClass) interfaces.next();

			// Check if the interface has a descriptor
			MWInterfaceDescriptor interfaceDesc = project.getDescriptorForInterface(interfaceClass);

			if ( interfaceDesc == null )
				continue;

			// Skipping non-implementors means an interface whose descriptor does not list this
			// descriptor imposes no keys, even though the class implements it.
			if ( ! interfaceDesc.hasImplementor(myDescriptor))
				continue;
				
			// Iterate the query keys of the interface descriptor
			for (Iterator queryKeys = interfaceDesc.allQueryKeys(); queryKeys.hasNext(); ) {
				MWQueryKey queryKey = (MWQueryKey) queryKeys.next();

				// Check if this query key has a corresponding query key in the class descriptor
				if ( myDescriptor.getQueryKeyNamed(queryKey.getName()) == null )
					return false;
			}
		}

		return true;
	}

	public String hasClassIndicatorMappingsIfRootMessage() {
		return resBundle.getString( "thisRootClassHasNoClassIndicator" );
	}

	public boolean hasClassIndicatorMappingsIfRootTest() {
		MWInheritancePolicy inheritPolicy = getDescriptor().getInheritancePolicy();

		// only root descriptors with an inheritance policy are tested
		if ( inheritPolicy == null || ! inheritPolicy.isRoot() )
			return true;

		MWClassIndicatorPolicy indicatorPolicy = inheritPolicy.getClassIndicatorPolicy();

		// Passes unless a root uses a class indicator field, does not use the class name as the
		// indicator, has no indicator values and has at least one descendant. Example: a root with
		// two descendants and zero indicator values fails, while the same root with no descendants
		// passes.
		return  indicatorPolicy == null ||
				! indicatorPolicy.useClassIndicatorField() ||
				indicatorPolicy.classNameIsIndicator() ||
				indicatorPolicy.classIndicatorValuesSize() > 0 ||
				inheritPolicy.getDescendantDescriptors().size() == 0;
	}

	public String hasLockFieldIfUsesLockingPolicyMessage() {
		return resBundle.getString( "aLockingPolicyIsSpecified," );
	}


	public boolean hasLockFieldIfUsesLockingPolicyTest() {
		MWDescriptorLockingPolicy lockingPolicy = this.getDescriptor().getLockingPolicy();

		// The literal is on the left, so a null locking type is compared without a
		// NullPointerException. A type equal to "None" passes even with no lock field, and any
		// other type needs getLockField to be non-null.
		return ( lockingPolicy == null ||
				("None".equals(lockingPolicy.getLockingType())) ||
                 lockingPolicy.getLockField() != null );
	}

	public String hasSequenceFieldNameMessage() {
		return resBundle.getString( "noSequenceFieldNameChosen" );
	}

	public boolean hasSequenceFieldNameTest() {
		MWClassDescriptor myDescriptor = this.getDescriptor();

		// A descriptor that does not use sequencing passes. Otherwise the field must exist and
		// have a name longer than zero, checked in that order so each call is made only on a
		// non-null value. Example: a field named "" fails.
		return !myDescriptor.usesSequencing() ||
			   (
			   		myDescriptor.getSequenceNumberField() != null &&
           			myDescriptor.getSequenceNumberField().getName() != null &&
					myDescriptor.getSequenceNumberField().getName().length() > 0
				);
	}

	public String hasSequenceNameMessage() {
		return resBundle.getString( "noSequenceNameChosen" );
	}

	public boolean hasSequenceNameTest() {
		MWClassDescriptor myDescriptor = this.getDescriptor();

		// The same null-then-empty order guards the sequence name, and a name of length 0 fails.
		return !myDescriptor.usesSequencing()
					|| (myDescriptor.getSequenceNumberName() != null && myDescriptor.getSequenceNumberName().length() > 0);
	}

	public String inheritanceAndMultiTableReferenceFromBaseToDerivedMessage() {
		// Casts the root descriptor to MWClassDescriptor and reads its primary table name. It
		// needs an inheritance policy whose root is a class descriptor with a primary table.
		return resBundle.getString( "multiTableReferenceShouldBeDefined", new Object[] 
        { ((MWClassDescriptor) this.getDescriptor().getInheritancePolicy().getRootDescriptor()).getPrimaryTable().getName() } );
	}
	    // The reference which maps the secondary table join of self should be owned
    // by the root from base to derived.
	public boolean inheritanceAndMultiTableReferenceFromBaseToDerivedTest() {
		  MWInheritancePolicy inheritancePolicy = this.getDescriptor().getInheritancePolicy();
        // Only a non-root descriptor with a multi-table policy is checked. Roots, descriptors with
        // no inheritance policy and descriptors with no multi-table policy pass.
        if ((inheritancePolicy == null) || inheritancePolicy.isRoot() || (this.getDescriptor().getMultiTableInfoPolicy() == null)) {
            return true;
        }
        // Looks up the association that the multi-table policy holds for this descriptor's own
        // primary table. With none, or with a root that is not a class descriptor, there is
        // nothing to compare and the rule passes.
        MWTableAssociation tableAssociation = this.getDescriptor().getMultiTableInfoPolicy().getSecondaryTableAssociationFor(this.getDescriptor().getPrimaryTable());
        if ((tableAssociation == null) || !inheritancePolicy.getRootDescriptor().isClassDescriptor()) {
            return true;
        }
		// Tables are compared by identity. The rule passes when the association starts at the
		// root's primary table, or when this descriptor shares the root's primary table; any other
		// source table fails.
		if (tableAssociation.getSourceTable() == ((MWClassDescriptor) inheritancePolicy.getRootDescriptor()).getPrimaryTable()) {
			return true;
		} else if (this.getDescriptor().getPrimaryTable() == ((MWClassDescriptor) inheritancePolicy.getRootDescriptor()).getPrimaryTable()) {
			return true;
		} else {
            return false;
        }
	}

	public String inheritanceAndMultiTableReferenceOnDatabaseMessage() {
		return resBundle.getString( "multiTableReferenceShouldNotBeOnDatabase" );
	}
	
    // The reference which maps the secondary table join of self should be owned
    // by the root from base to derived.
    public boolean inheritanceAndMultiTableReferenceOnDatabaseTest() {
		MWInheritancePolicy inheritancePolicy = this.getDescriptor().getInheritancePolicy();
        if ((inheritancePolicy == null) || inheritancePolicy.isRoot() || (this.getDescriptor().getMultiTableInfoPolicy() == null)) {
            return true;
        }

        MWTableAssociation tableAssociation = this.getDescriptor().getMultiTableInfoPolicy().getSecondaryTableAssociationFor(this.getDescriptor().getPrimaryTable());
        if ((tableAssociation == null) || !inheritancePolicy.getRootDescriptor().isClassDescriptor()) {
            return true;
        }

        // Only an association whose source is the root's primary table is examined further, and
        // any other source passes this rule.
        if ((tableAssociation.getSourceTable() != ((MWClassDescriptor) inheritancePolicy.getRootDescriptor()).getPrimaryTable())) {
            return true;
        }
        
        // The association is cast to MWReference to read isOnDatabase. A reference on the database
        // fails the rule, and one that is not on the database passes.
        if (((MWReference)tableAssociation).isOnDatabase()) {
            return false;
        } else {
            return true;
        }
	}

	/**
	 * @see RuleSuite#initialize()
	 */
	public void initialize() {
		// Runs the superclass setup first, then loads the bundle before any rule is built, because
		// several descriptions below are read from resBundle during registration.
		super.initialize();
		resBundle = ResourceBundleManager.getManager().load( "oracle.toplink.workbench.rules.RulesBundle" );
		//set up the rules.
		setParent(this.getRulesFor( MWMappingDescriptor.class ));

		// Each rule gets an id, a description, and test and message methods fetched by name with
		// getMethodNamed. The strings must match the public method names in this class exactly, so
		// renaming a method means changing its string here too.
		Rule rule;

		rule = new Rule( this, "ClassDescRule.hasSequenceFieldNameTest" );

		rule.setDescription( DESC_HAS_SEQUENCE_FIELD_NAME );
		rule.setTestMethod( getMethodNamed("hasSequenceFieldNameTest") );
		rule.setMessageMethod( getMethodNamed("hasSequenceFieldNameMessage") );
		addRule(rule);

		rule = new Rule( this, "ClassDescRule.hasSequenceNameTest" );

		rule.setDescription( DESC_HAS_SEQUENCE_NAME );
		rule.setTestMethod( getMethodNamed("hasSequenceNameTest") );
		rule.setMessageMethod( getMethodNamed("hasSequenceNameMessage") );
		addRule(rule);

		rule = new Rule( this, "ClassDescRule.primaryKeysSpecifiedTest" );

		rule.setDescription( DESC_PRIMARY_KEY_FIELDS_MUST_BE_SPECIFIED );
		rule.setTestMethod( getMethodNamed("primaryKeysSpecifiedTest") );
		rule.setMessageMethod( getMethodNamed("primaryKeysSpecifiedMessage") );
		addRule(rule);

		rule = new Rule( this, "ClassDescRule.primaryKeysMappedTest" );

		rule.setDescription( DESC_A_MAPPING_MUST_EXIST_FOR_EACH_PRIMARY_KEY );
		rule.setTestMethod( getMethodNamed("primaryKeysMappedTest") );
		rule.setMessageMethod( getMethodNamed("primaryKeysMappedMessage") );
		addRule(rule);

		rule = new Rule( this, "ClassDescRule.pksAcrossMultipleTablesTest" );

		rule.setDescription( DESC_PRIMARY_KEY_FIELD_NAMES_MUST_MATCH );
		rule.setTestMethod( getMethodNamed("pksAcrossMultipleTablesTest") );
		rule.setMessageMethod( getMethodNamed("pksAcrossMultipleTablesMessage") );
		addRule(rule);

		// for each primary key field, there has to be at least one mapping to it that's writable.
		rule = new Rule( this, "ClassDescRule.mappingsForPrimaryKeysNotReadOnlyTest" );

		rule.setDescription( DESC_VERIFY_PRIMARY_KEY_HAS_ONE_WRITABLE_MAPPING );
		rule.setTestMethod( getMethodNamed("mappingsForPrimaryKeysNotReadOnlyTest") );
		rule.setMessageMethod( getMethodNamed("mappingsForPrimaryKeysNotReadOnlyMessage") );
		addRule(rule);

		rule = new Rule( this, "ClassDescRule.noMultipleWritingMappingsTest" );

		rule.setDescription( DESC_NO_FIELD_HAS_MULTIPLE_WRITABLE_MAPPINGS );
		rule.setTestMethod( getMethodNamed("noMultipleWritingMappingsTest") );
		rule.setMessageMethod( getMethodNamed("noMultipleWritingMappingsMessage") );
		addRule(rule);

		rule = new Rule( this, "ClassDescRule.primaryKeysMatchParentTest" );

		rule.setDescription( DESC_VERIFY_PRIMARY_KEYS );
		rule.setTestMethod( getMethodNamed("primaryKeysMatchParentTest") );
		rule.setMessageMethod( getMethodNamed("primaryKeysMatchParentMessage") );
		addRule(rule);
		

        rule = new Rule( this, "ClassDescRule.rootClassIndicatedTest" );

        rule.setDescription( DESC_VERIFY_ROOT_CLASS_DESCIGNATED );
        rule.setTestMethod( getMethodNamed("rootClassIndicatedTest") );
        rule.setMessageMethod( getMethodNamed("rootClassIndicatedMessage") );
        addRule(rule);
        
		rule = new Rule( this, "ClassDescRule.classIndicatorFieldChosenTest" );

		rule.setDescription( DESC_CLASS_INDICATOR_FIELD_SPECIFIED );
		rule.setTestMethod( getMethodNamed("classIndicatorFieldChosenTest") );
		rule.setMessageMethod( getMethodNamed("classIndicatorFieldChosenMessage") );
		addRule(rule);
		
		rule = new Rule( this, "ClassDescRule.hasAllRequiredQueryKeysTest" );

		rule.setDescription( DESC_QUERY_KEYS_EXIST_FOR_FOO );
		rule.setTestMethod( getMethodNamed("hasAllRequiredQueryKeysTest") );
		rule.setMessageMethod( getMethodNamed("hasAllRequiredQueryKeysMessage") );
		addRule(rule);

		rule = new Rule( this, "ClassDescRule.hasClassIndicatorMappingsIfRootTest" );

		rule.setDescription( DESC_ROOT_CLASSES_HAVE_INDICATOR_MAPPINGS );
		rule.setTestMethod( getMethodNamed("hasClassIndicatorMappingsIfRootTest") );
		rule.setMessageMethod( getMethodNamed("hasClassIndicatorMappingsIfRootMessage") );
		addRule(rule);

		rule = new Rule( this, "ClassDescRule.noWritableMappingsForClassIndicatorFieldTest" );

		rule.setDescription( DESC_VERIFY_NOT_WRITABLE_MAPPINGS );
		rule.setTestMethod( getMethodNamed("noWritableMappingsForClassIndicatorFieldTest") );
		rule.setMessageMethod( getMethodNamed("noWritableMappingsForClassIndicatorFieldMessage") );
		addRule(rule);
		
		rule = new Rule( this, "ClassDescRule.rootIncludesMappingForMeTest" );

		rule.setDescription( DESC_ROOT_DESCRIPTOR_HAS_INDICATOR_MAPPINGS );
		rule.setTestMethod( getMethodNamed("rootIncludesMappingForMeTest") );
		rule.setMessageMethod( getMethodNamed("rootIncludesMappingForMeMessage") );
		addRule(rule);
	
		rule = new Rule( this, "ClassDescRule.hasLockFieldIfUsesLockingPolicyTest" );

		rule.setDescription( DESC_VERIFY_LOCK_FIELD_SPECIFIED );
		rule.setTestMethod( getMethodNamed("hasLockFieldIfUsesLockingPolicyTest") );
		rule.setMessageMethod( getMethodNamed("hasLockFieldIfUsesLockingPolicyMessage") );
		addRule(rule);

        rule = new Rule( this, "ClassDescRule.inheritanceAndMultiTableReferenceFromBaseToDerivedTest");
        // This description and two others below come from resBundle rather than from a constant,
        // which is why the bundle is loaded before registration starts.
        rule.setDescription( resBundle.getString( "multiTableReferenceShouldBeDefined" ));
        rule.setTestMethod( getMethodNamed( "inheritanceAndMultiTableReferenceFromBaseToDerivedTest" ));
        rule.setMessageMethod( getMethodNamed( "inheritanceAndMultiTableReferenceFromBaseToDerivedMessage" ));
        addRule( rule );

        rule = new Rule( this, "MapRule.writeLockFieldNonReadOnlyTest");
        rule.setDescription( DESC_VERIFY_IF_WRITE_LOCK_WRITABLE_FIELD );
        // The rule id names a different method from the test bound here; only the names given to
        // getMethodNamed decide which code runs.
        rule.setTestMethod( getMethodNamed( "writeLockFieldWritableTest" ));
        rule.setMessageMethod( getMethodNamed( "writeLockFieldWritableMessage" ));
        addRule( rule );

        rule = new Rule( this, "ClassDescRule.verifyQueriesAreUnique");
        rule.setDescription( DESC_VERIFY_QUERIES_UNIQUE );
        rule.setTestMethod( getMethodNamed( "verifyQueriesUniqueTest" ));
        rule.setMessageMethod( getMethodNamed( "verifyQueriesUniqueMessage" ));
        addRule( rule );


        rule = new Rule( this, "ClassDescRule.inheritanceAndMultiTableReferenceOnDatabaseTest");
        rule.setDescription( resBundle.getString( "multiTableReferenceShouldNotBeOnDatabase" ));
        rule.setTestMethod( getMethodNamed( "inheritanceAndMultiTableReferenceOnDatabaseTest" ));
        rule.setMessageMethod( getMethodNamed( "inheritanceAndMultiTableReferenceOnDatabaseMessage" ));
        addRule( rule );

        rule = new Rule( this, "ClassDescRule.queryKeyDoesNotHaveAnAssociatedDatabaseField");
        rule.setDescription( resBundle.getString("followingQueryKeysDoNotHaveAssociatedDatabaseFields" ));
        rule.setTestMethod( getMethodNamed( "allQueryKeysHaveFieldSpecifiedTest" ));
        rule.setMessageMethod( getMethodNamed( "allQueryKeysHaveFieldSpecifiedMessage" ));
        addRule( rule );

        
        rule = new Rule( this, "ClassDescRule.queryCachesStatementButDoesNotBindAllParameters");
        rule.setDescription( DESC_VERIFY_PARAMETER_BINDING_ON_QUERIES_WITH_CACHED_STATEMENT);
        rule.setTestMethod(getMethodNamed("allQueriesWhichCacheStatementAlsoBindParametersTest"));
        rule.setMessageMethod(getMethodNamed("allQueriesWhichCacheStatementAlsoBindParametersMessage"));
        addRule(rule);

        rule = new Rule(this, "ClassDescRule.queryRefreshesTheIdentityMapResultsButDoesNotRefreshTheRemoteIdentityMapResult");
        rule.setDescription(DESC_VERIFY_QUERIES_THAT_REFRESH_IDENTITY_MAP_RESULTS_ALSO_REFRESH_REMOTE_IDENTITY_MAP_RESULTS);
        rule.setTestMethod(getMethodNamed("allQueriesWhichRefreshIdentityMapResultsAlsoRefreshRemoteIdentityMapResultsTest"));
        rule.setMessageMethod(getMethodNamed("allQueriesWhichRefreshIdentityMapResultsAlsoRefreshRemoteIdentityMapResultsMessage"));
        addRule(rule);

        rule = new Rule(this, "ClassDescRule.queryDoesNotMaintainButDoesRefreshIdentityMapResults");
        rule.setDescription(DESC_VERIFY_QUERIES_THAT_DONT_MAINTAIN_CACHE_DONT_REFRESH_IDENTITY_MAP_RESULTS);
        rule.setTestMethod(getMethodNamed("allQueriesWhichDontMaintainCacheAlsoDontRefreshIdentityMapResultsTest"));
        rule.setMessageMethod(getMethodNamed("allQueriesWhichDontMaintainCacheAlsoDontRefreshIdentityMapResultsMessage"));
        addRule(rule);

        rule = new Rule(this, "ClassDescRule.queryUsesLockingButRefreshesIdentityMapResults");
        rule.setDescription(DESC_VERIFY_QUERIES_THAT_USE_LOCKING_REFRESH_IDENTITY_MAP_RESULTS);
        rule.setTestMethod(getMethodNamed("allQueriesWhichUseLockingAlsoRefreshIdentityMapResultsTest"));
        rule.setMessageMethod(getMethodNamed("allQueriesWhichUseLockingAlsoRefreshIdentityMapResultsMessage"));
        
        addRule(rule);

        rule = new Rule(this, "ClassDescRule.queryHasParameterSpecifiedOnParameterArgumentOfExpression");
        rule.setDescription(VERIFY_PARAMETER_CHOSEN_FOR_PARAMTER_ARGUMENT_OF_QUERY_EXPRESSIONS);
        rule.setTestMethod(getMethodNamed("queriesUsingExpressionsWithParameterArugmentsHaveParameterChosenTest"));
        rule.setMessageMethod(getMethodNamed("queriesUsingExpressionsWithParameterArugmentsHaveParameterChosenMessage"));
        
        addRule(rule);

        rule = new Rule(this, "ClassDescRule.queryHasQueryableSpecifiedOnQueryArgumentOfExpression");
        rule.setDescription(VERIFY_QUERYABLE_CHOSEN_FOR_QUERYABLE_ARGUMENT_OF_QUERY_EXPRESSIONS);
        rule.setTestMethod(getMethodNamed("queriesUsingExpressionsWithQueryableArgumentsHaveQueraybleChosenTest"));
        rule.setMessageMethod(getMethodNamed("queriesUsingExpressionsWithQueryableArgumentsHaveQueraybleChosenMessage"));
        
        addRule(rule);

        rule = new Rule(this, "ClassDescRule.queryHasReferenceMappingChosenForExpressionWithUnaryOperator");
        rule.setDescription(VERIFY_UNARY_OPERATOR_FOR_EXPRESSIONS_WITH_NON_DIRECT_MAPPED_QUERYABLE_ARGUMENTS);
        rule.setTestMethod(getMethodNamed("queriesUsingExpressionsWithReferenceMappingArgumentsHaveUnaryOperatorChosenTest"));
        rule.setMessageMethod(getMethodNamed("queriesUsingExpressionsWithReferenceMappingArgumentsHaveUnaryOperatorChosenMessage"));
        
        addRule(rule);
	}

	public String mappingsForPrimaryKeysNotReadOnlyMessage() {
		MWClassDescriptor myDescriptor = this.getDescriptor();
		// After a bundle lead-in, appends the name and a space for each primary key field with no
		// writable mapping. Unlike the test, it does not skip child descriptors or descriptors
		// without a table.
		String message = resBundle.getString( "theFollowingPrimaryKeyFields" );

		for (Iterator primaryKeyFields = myDescriptor.primaryKeyFields(); primaryKeyFields.hasNext(); ) {
			MWDatabaseField field = (MWDatabaseField) primaryKeyFields.next();
			boolean hasWriteableMapping = false;

			// A field counts as covered as soon as one of its mappings is not read-only, and the
			// inner loop stops there.
			for( Iterator mappingsForField = myDescriptor.getMappingsForField(field).iterator(); mappingsForField.hasNext(); ) {
				MWMapping mapping = (MWMapping) mappingsForField.next();

				if ( ! mapping.isReadOnly()) {
					hasWriteableMapping = true;
					break;
				}
			}

			if ( ! hasWriteableMapping )
				message = message + field.getName() + " ";
		}

		return message;
	}

	public boolean mappingsForPrimaryKeysNotReadOnlyTest() {
		MWClassDescriptor myDescriptor = this.getDescriptor();

		// the test is not relevant if this descriptor is a child or it has no primary key fields (yet)
		// also, if no primary table has been defined, don't test
		MWInheritancePolicy policy = myDescriptor.getInheritancePolicy();
		boolean hasParent = policy != null && policy.getParentDescriptor() != null;
		boolean noTable = myDescriptor.getPrimaryTable() == null;
		boolean noPrimaryKeyFields = myDescriptor.getPrimaryKeyFieldsCount() == 0;
		if ( hasParent || noTable || noPrimaryKeyFields )
			return true;

		// Starts true so that the result is the AND of every field's check. The outer loop keeps
		// running after a failure but cannot set the result back to true. Example: ID with a
		// writable mapping and CODE with only read-only mappings give true, then false.
		boolean hasWriteableMappingForEachField = true;

		for (Iterator primaryKeyFields = myDescriptor.primaryKeyFields(); primaryKeyFields.hasNext(); ) {
			MWDatabaseField field = (MWDatabaseField) primaryKeyFields.next();
			boolean hasWriteableMappingForThisField = false;

			for( Iterator mappingsForField = myDescriptor.getMappingsForField(field).iterator(); mappingsForField.hasNext(); ) {
				MWMapping mapping = (MWMapping) mappingsForField.next();

				if ( ! mapping.isReadOnly()) {
					hasWriteableMappingForThisField = true;
					break;
				}
			}

			// logical and - if any mapping fails, this method fails
			hasWriteableMappingForEachField = hasWriteableMappingForEachField && hasWriteableMappingForThisField;
		}

		return hasWriteableMappingForEachField;
	}

	public String noMultipleWritingMappingsMessage() {
		MWClassDescriptor myDescriptor = this.getDescriptor();
		// Lists, across every associated table, each field whose count from
		// numberOfWritableMappingsFor is above one. It runs even with no primary table, a case the
		// test skips.
		String message = resBundle.getString( "theFollowingFieldsHaveMultiple" );

		for (Iterator associatedTables = myDescriptor.associatedTables(); associatedTables.hasNext(); ) {
			MWTable table = (MWTable) associatedTables.next();
            for (Iterator fields = CollectionTools.collection(table.databaseFields()).iterator(); fields.hasNext(); ) {
                MWDatabaseField field = (MWDatabaseField) fields.next();
                if (this.numberOfWritableMappingsFor(field) > 1) {
                    message = message + field.getName() + " ";
                }
            }
		}

		return message;
	}

	public boolean noMultipleWritingMappingsTest() {
		MWClassDescriptor myDescriptor = this.getDescriptor();


		// if no primary table has been defined, we shouldn't test.
        boolean noPrimaryTable = myDescriptor.getPrimaryTable() == null;
		if ( noPrimaryTable )
			return true;

        for (Iterator associatedTables = myDescriptor.associatedTables(); associatedTables.hasNext(); ) {
			MWTable table = (MWTable) associatedTables.next();
            
            for (Iterator fields = CollectionTools.collection( table.databaseFields()).iterator(); fields.hasNext(); ) {
                MWDatabaseField field = (MWDatabaseField) fields.next();
                // Uses the filtered count, so a field written by two mappings fails only if more
                // than one is still counted after one-to-many mappings and target foreign keys are
                // discounted.
                if ( this.numberOfWritableMappingsFor(field) > 1 )
                    return false;
            }
		}

		return true;
	}

	public String noWritableMappingsForClassIndicatorFieldMessage() {
		// Reads the root's indicator field name through the policy chain with no null checks. It
		// needs an inheritance policy, an indicator policy and a field to be present.
		return resBundle.getString( "writableMappingsDefinedFor", new Object[] { getDescriptor().getInheritancePolicy().getClassIndicatorPolicy().getField().getName() } );
	}

	public boolean noWritableMappingsForClassIndicatorFieldTest() {
		MWClassDescriptor myDescriptor = this.getDescriptor();

		// only root descriptors with an inheritance policy are tested
		MWInheritancePolicy inheritPolicy = myDescriptor.getInheritancePolicy();
		if ( inheritPolicy == null || ! inheritPolicy.isRoot() )
			return true;

		MWClassIndicatorPolicy indicatorPolicy = inheritPolicy.getClassIndicatorPolicy();
		if ( indicatorPolicy == null )
			return true;

		MWDatabaseField indicatorField = indicatorPolicy.getField();

		// A null field passes, and so does a primary key field. Otherwise the rule passes only
		// when getWritableMappingsForField returns an empty collection for the indicator field.
		return  indicatorField == null || indicatorField.isPrimaryKey() ||	// can't rightly test for writability....
				myDescriptor.getWritableMappingsForField(indicatorField).size() == 0;
	}
	
	/**
	 * Counts the mappings that really write the field. With fewer than two candidates the size is
	 * returned unfiltered, since callers only compare the result against one.
	 */
	public int numberOfWritableMappingsFor(MWDatabaseField  field) {
		MWClassDescriptor myDescriptor = this.getDescriptor();
		Collection writableMappings = myDescriptor.getWritableMappingsForField(field);

		if ( writableMappings.size() < 2 )
			return writableMappings.size();

		// if there are multiple writable mappings, check if they are writing to the same field
		// or if they are all readOnly.
		int numOfTrulyWritableMappings = 0;

		// One-to-many mappings add nothing. A one-to-one adds one only if the first association
		// whose source is this very field is not a target foreign key; it adds nothing when no
		// association uses the field or when it has no reference. Any other mapping adds one.
		// Example: a direct mapping, a one-to-many, and a one-to-one whose matching association is
		// a target foreign key give 1, so the field passes.
		for (Iterator mappings = writableMappings.iterator(); mappings.hasNext(); ) {
			MWMapping mapping = (MWMapping) mappings.next();
			if ( mapping instanceof MWOneToManyMapping )
				numOfTrulyWritableMappings += 0;	// a OneToMany is never writable. it might distract otherwise
			else if ( mapping instanceof MWOneToOneMapping ) {
				MWOneToOneMapping oneToOne = (MWOneToOneMapping) mapping;
				MWReference reference = oneToOne.getReference();

				// a one to one mapping may have no reference
				if ( reference == null )
					continue;
				// only the first association using the field is considered
				for (Iterator fieldFieldAssociations = reference.fieldFieldAssociations(); fieldFieldAssociations.hasNext(); ) {
					MWFieldFieldAssociation assoc = (MWFieldFieldAssociation) fieldFieldAssociations.next();
					// This is an identity comparison: the association must hold the same field
					// object, not merely one with the same name.
					if ( assoc.getSourceField() == field ) {
						if ( ! oneToOne.containsTargetForeignKey(assoc) )
							numOfTrulyWritableMappings++;
						break;
					}
				}
			} else
				numOfTrulyWritableMappings++;
		}

		return numOfTrulyWritableMappings;
	}

	public String pksAcrossMultipleTablesMessage() {
		return resBundle.getString( "primaryKeysDoNotMatchAcross" );
	}

	public boolean pksAcrossMultipleTablesTest() {
		// The no-argument form is the registered rule and lets descriptors with fewer than two
		// tables pass. primaryKeysMatchParentTest calls the true form, which makes such
		// descriptors fail.
		return pksAcrossMultipleTablesTest(false);
	}

	public boolean pksAcrossMultipleTablesTest(boolean moreThanOneTableMustBeDefined) {
        MWClassDescriptor descriptor = this.getDescriptor();
        // The copy is used only for its size; the loop below walks associatedTables afresh.
        Collection associatedTables = descriptor.getAssociatedTablesCopy();
		MWMultiTableInfoPolicy multiTablePolicy = descriptor.getMultiTableInfoPolicy();
		
        // With no multi-table policy or fewer than two tables there is nothing to match, so the
        // result is just the negated flag: true for the rule, false when a caller demands several
        // tables.
        if (multiTablePolicy == null || associatedTables.size() < 2) {
            return ! moreThanOneTableMustBeDefined;
        }
		
        MWTable primaryTable = descriptor.getPrimaryTable();
		if (primaryTable == null) {
            return false;
        }
		
        // examine each associated table and ensure that the primary keys match the primary table
		for (Iterator tables = descriptor.associatedTables(); tables.hasNext(); ) {
			MWTable secondaryTable = (MWTable) tables.next();

			MWTableAssociation ref = multiTablePolicy.getSecondaryTableAssociationFor(secondaryTable);

			// if a reference is defined, the primary key field names don't need to match
			if ( ref != null )
				continue;
			
            for (Iterator primaryKeyFields = primaryTable.primaryKeys(); primaryKeyFields.hasNext(); ) {
				MWDatabaseField pk = (MWDatabaseField) primaryKeyFields.next();
				// The lookup is by name, so the matching key may be a different field object that
				// has the same name.
				MWDatabaseField matchingPk = secondaryTable.getFieldNamed(pk.getName());
				if (matchingPk == null || !matchingPk.isPrimaryKey()) {
                    return false;
                }
            }
		}//for each table

		return true;
	}
	
	public String primaryKeysMappedMessage() {
		MWClassDescriptor myDescriptor = this.getDescriptor();

		Iterator primaryKeys = myDescriptor.primaryKeyFields();
		StringBuffer message = new StringBuffer( resBundle.getString( "theFollowingPrimaryKeyFieldsAre" ) );

		while (primaryKeys.hasNext()) {
			MWDatabaseField primaryField = (MWDatabaseField) primaryKeys.next();
			String fieldName = primaryField.getName();

			// A field is listed when getMappingsForField returns null or an empty collection. The
			// method is called a second time only when the first result is non-null.
			if ( myDescriptor.getMappingsForField(primaryField) == null ||
				 myDescriptor.getMappingsForField(primaryField).size() == 0 ) {
				 message.append(fieldName);
				 message.append(" ");
			}
		}

		return message.toString();
	}
	
	public boolean primaryKeysMappedTest() {
		MWClassDescriptor desc = this.getDescriptor();

		// if this descriptor has a parent, bail out, this test is not relevant
		// also, if no primary table has been defined, don't test
		MWInheritancePolicy policy = desc.getInheritancePolicy();
		boolean hasParent = policy != null && policy.getParentDescriptor() != null;
		boolean noTable = desc.getPrimaryTable() == null;
		if ( hasParent || noTable )
			return true;

		for (Iterator primaryKeys = desc.primaryKeyFields(); primaryKeys.hasNext(); ) {
			MWDatabaseField primaryField = (MWDatabaseField) primaryKeys.next();
			Collection mappingsForField = desc.getMappingsForField(primaryField);

			// The first primary key field with no mapping at all fails the rule. Read-only
			// mappings count here, unlike in mappingsForPrimaryKeysNotReadOnlyTest.
			if ( mappingsForField == null || mappingsForField.size() == 0 )
				return false;
		}

		return true;
	}
	
	public String primaryKeysMatchParentMessage() {
		return resBundle.getString( "primaryKeysSDoNotMatchParent" );
	}
	
	public boolean primaryKeysMatchParentTest() {
		MWInheritancePolicy policy = this.getDescriptor().getInheritancePolicy();
		// Only a child descriptor with a primary table is compared with its parent.
		boolean noParent = policy == null || policy.getParentDescriptor() == null;
		boolean noPrimaryTable = this.getDescriptor().getPrimaryTable() == null;
		if (noParent || noPrimaryTable) {
            return true;
        }

        MWMultiTableInfoPolicy multiTablePolicy = this.getDescriptor().getMultiTableInfoPolicy();
		// A descriptor whose multi-table policy passes the multi-table check with at least two
		// tables is accepted without comparing key names to the parent.
		if ( multiTablePolicy != null && pksAcrossMultipleTablesTest(true)) {
            return true;
        }

        // Compares by count and by name: the two sizes must be equal and every child key name must
        // appear among the parent's names. Example: child keys ID and TYPE against parent key ID
        // fail on size, while child ID against parent ID passes.
        Collection childKeysCollection = this.getDescriptor().getPrimaryKeyFieldsCopy();

		// A parent that is not a class descriptor is not compared, and the rule passes.
		if ( policy.getParentDescriptor() instanceof MWClassDescriptor ) {
			Iterator childKeys = childKeysCollection.iterator();
			Collection parentKeyNamesCollection = ((MWClassDescriptor) policy.getParentDescriptor()).getPrimaryKeyFieldNames();
			if ( childKeysCollection.size() != parentKeyNamesCollection.size() )
				return false;
			while (childKeys.hasNext()) {
				MWDatabaseField field = (MWDatabaseField) childKeys.next();
				if ( ! parentKeyNamesCollection.contains(field.getName()) )
					return false;
			}
		}

		return true;
	}
	
	public String primaryKeysSpecifiedMessage() {
		// Puts the primary table's name into the message, so it needs the descriptor to have a
		// primary table.
		return resBundle.getString( "noPrimaryKeySSpecifiedInTable.", new Object[] { getDescriptor().getPrimaryTable().getName() } );
	}
	
	public boolean primaryKeysSpecifiedTest() {
		MWClassDescriptor myDescriptor = this.getDescriptor();

		MWInheritancePolicy policy = myDescriptor.getInheritancePolicy();
		boolean hasParent = policy != null && policy.getParentDescriptor() != null;
	
		// Passes for a child, for a descriptor without a primary table, or when at least one key
		// field is set. A root with a table but zero keys fails.
		return hasParent || myDescriptor.getPrimaryTable() == null || myDescriptor.getPrimaryKeyFieldsCount() != 0;
	}

    public String queriesUsingExpressionsWithParameterArugmentsHaveParameterChosenMessage() {
        MWQuery query = getDescriptor().getQueryManager().checkForQueryWithExpressionParameterArgumentNotChosen();
        String queryName = query.getName();
        // The index of the offending expression goes into the message first, followed by the query
        // name.
        String lineNumber = query.getExpressionWithParameterNotChosen().getIndex();
        return resBundle.getString("expressionOnQueryIsInvalidBecauseParameterNotSpecified", new Object[] {lineNumber, queryName});
    }

    public boolean queriesUsingExpressionsWithParameterArugmentsHaveParameterChosenTest() {
        MWQuery query = this.getDescriptor().getQueryManager().checkForQueryWithExpressionParameterArgumentNotChosen();
        // A null from the manager means every expression with a parameter argument has its
        // parameter chosen.
        return query == null;
    }

    public String queriesUsingExpressionsWithQueryableArgumentsHaveQueraybleChosenMessage() {
        MWQuery query = getDescriptor().getQueryManager().checkForQueryWithExpressionQueryArgumentNotChosen();
        String queryName = query.getName();
        // As above, the expression index comes first in the arguments, then the query name.
        String lineNumber = query.getExpressionWithQueryableArgumentNotChosen().getIndex();
        return resBundle.getString("expressionOnQueryIsInvalidBecauseQueryKeyNotSpecified", new Object[] {lineNumber, queryName});
    }

    public boolean queriesUsingExpressionsWithQueryableArgumentsHaveQueraybleChosenTest() {
        MWQuery query = this.getDescriptor().getQueryManager().checkForQueryWithExpressionQueryArgumentNotChosen();
        // Passes when the manager finds no expression whose queryable argument is left unchosen.
        return query == null;
    }

    public String queriesUsingExpressionsWithReferenceMappingArgumentsHaveUnaryOperatorChosenMessage() {
        MWQuery query = getDescriptor().getQueryManager().checkForQueryWithReferenceMappingQueryableChosenWithoutUnaryOperatorChosen();
        String queryName = query.getName();
        // Takes the index of the expression that pairs a reference mapping with a binary operator.
        String lineNumber = query.getExpressionWithReferenceMappingAndBinaryOperator().getIndex();
        return resBundle.getString("expressionOnQueryIsInvalidBecauseUnaryOperatorNotUsed", new Object[] {lineNumber, queryName});
    }

    public boolean queriesUsingExpressionsWithReferenceMappingArgumentsHaveUnaryOperatorChosenTest() {
        MWQuery query = this.getDescriptor().getQueryManager().checkForQueryWithReferenceMappingQueryableChosenWithoutUnaryOperatorChosen();
        // Passes when the manager finds no query that uses a reference-mapping queryable without a
        // unary operator.
        return query == null;
    }

    public String rootClassIndicatedMessage() {
		return resBundle.getString( "noClassInInheritanceTreeIs" );
	}

	public boolean rootClassIndicatedTest() {
		MWInheritancePolicy policy = this.getDescriptor().getInheritancePolicy();
		// Passes when there is no inheritance policy; with one, it only needs getRootDescriptor to
		// be non-null.
		return policy == null || policy.getRootDescriptor() != null;
	}
		
	public String rootIncludesMappingForMeMessage() {
		return resBundle.getString( "rootClassDoesNotIncludeAn" );
	}

	public boolean rootIncludesMappingForMeTest() {
		MWInheritancePolicy inheritPolicy = this.getDescriptor().getInheritancePolicy();

        // A descriptor without a class, or with an abstract one, needs no indicator and passes
        // first.
        if (this.getDescriptor().getMWClass() == null || this.getDescriptor().getMWClass().isAbstract()) {
            return true;
        }
        
		// Only a descriptor that has a parent is checked; roots and descriptors outside a
		// hierarchy pass.
		if ( inheritPolicy == null || inheritPolicy.getParentDescriptor() == null ) {
            return true;
        }

        MWMappingDescriptor rootDesc = inheritPolicy.getRootDescriptor();

		if ( rootDesc == null ) {
            return true;
        }

        // The indicator settings are read from the root's inheritance policy, which replaces the
        // local variable's value.
        inheritPolicy = rootDesc.getInheritancePolicy();
		if ( inheritPolicy == null ) {
            return true;
        }

        MWClassIndicatorPolicy indicatorPolicy = inheritPolicy.getClassIndicatorPolicy();
        // Passes when the root has no indicator policy, uses the class name or a class extraction
        // method, or holds an indicator for this descriptor whose toString is non-empty. Example:
        // an indicator value of "" fails, as does no indicator at all.
        return indicatorPolicy == null ||
                indicatorPolicy.classNameIsIndicator() ||
                indicatorPolicy.useClassExtractionMethod() ||
                (indicatorPolicy.getIndicatorForDescriptor(getDescriptor()) != null && indicatorPolicy.getIndicatorForDescriptor(getDescriptor()).toString().length() != 0);
	}

    public String verifyQueriesUniqueMessage() {
        // Stays null when no two queries share a signature, and null is then passed into
        // the message.
        String queryName = null;
        MWClassDescriptor descriptor = this.getDescriptor();
        Iterator queries = descriptor.getQueryManager().queries();
        // Signatures go into a HashSet, so two queries count as duplicates when their signature
        // objects are equal by equals and hashCode.
        Collection signatures = new HashSet();

        if (queries.hasNext()) {
            MWQuery query = (MWQuery) queries.next();

            for (; queries.hasNext(); ) {
                signatures.add(query.signature());

                query = (MWQuery) queries.next();

                // Stops at the first query whose signature matches one seen earlier, and reports
                // that later query's name.
                if  (signatures.contains(query.signature())){
                    queryName = query.getName();
                    break;
                }
            }
        }

        return resBundle.getString("queriesUnique", new Object[] {queryName});
    }

    public boolean verifyQueriesUniqueTest() {
        MWClassDescriptor descriptor = this.getDescriptor();
        Iterator queries = descriptor.getQueryManager().queries();
        Collection signatures = new HashSet();

        // With zero or one query the loop body never runs, and the test passes.
        if (queries.hasNext()) {
            MWQuery query = (MWQuery) queries.next();

            for (; queries.hasNext(); ) {
                // Each query's signature is compared with those of all queries returned before it,
                // so a duplicate is found whatever the order of queries().
                signatures.add(query.signature());

                query = (MWQuery) queries.next();

                // Example: signatures A, B, A. A is stored, B is not found and is stored, then the
                // third A is found and the test fails.
                if (signatures.contains(query.signature())) {
                    return false;
                }
            }
        }

        return true;
    }



    public String writeLockFieldWritableMessage() {
        return resBundle.getString("writeLockWritable");
    }

    public boolean writeLockFieldWritableTest() {
        MWDescriptorLockingPolicy policy = this.getDescriptor().getLockingPolicy();

        if (policy == null) {
            return true;    //no locking policy
        }

        // Inherited mappings count too, so a writable mapping defined on a parent satisfies the
        // rule.
        Iterator mappings = this.getDescriptor().mappingsIncludingInherited();
        boolean hasWritableMapping = false;

        // Only a lock kept in the object is checked; when the lock value is stored in the cache
        // the rule passes without a scan.
        if (! policy.isStoreInCache()) {
            while (mappings.hasNext()) {
                MWMapping mapping = (MWMapping) mappings.next();
                Iterator fields = mapping.getFieldsUsed().iterator();
                while (fields.hasNext()) {
                    MWDatabaseField field = (MWDatabaseField) fields.next();

                    // Fields are matched by identity with the lock field. Any one non-read-only
                    // mapping that uses it passes the rule, and the scan continues over all
                    // mappings regardless.
                    if (field == policy.getLockField()) {
                        if (! mapping.isReadOnly()) {
                            hasWritableMapping = true;
                        }
                    }
                }
            }

            if (! hasWritableMapping) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;  //write locking field does not require a writable mapping
        }
    }
}
