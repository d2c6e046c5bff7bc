/*
 * Holds a descriptor's identity-map settings: the map class, the map size and an
 * existence-checking string. When the parent is the project defaults policy, initialize fills the
 * three values from the constants below. For any other parent it copies them from the project's
 * defaults policy. Each setter stores the new value and then fires a property change carrying the
 * old and new values. applySelfToDescriptor and removeSelfFromDescriptor attach and detach this
 * policy on class descriptors only, and isDefault compares all three values with the project
 * defaults.
 */
package oracle.toplink.workbench.model.desc;

import java.io.PrintWriter;
import java.util.ResourceBundle;

import oracle.toplink.internal.identitymaps.CacheIdentityMap;
import oracle.toplink.internal.identitymaps.FullIdentityMap;
import oracle.toplink.internal.identitymaps.HardCacheWeakIdentityMap;
import oracle.toplink.internal.identitymaps.NoIdentityMap;
import oracle.toplink.internal.identitymaps.SoftCacheWeakIdentityMap;
import oracle.toplink.internal.identitymaps.WeakIdentityMap;
import oracle.toplink.workbench.model.MWAbstractDescriptorPolicy;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.MWProjectDefaultsPolicy;

public class MWIdentityPolicy
        extends MWAbstractDescriptorPolicy {

    /**
     * Filled by initializeResourceBundle; displayString relies on that having run.
     */
    private ResourceBundle resBundle;

    // the available identity map classes
    public static final Class CACHE_IDENTITY_MAP = CacheIdentityMap.class;
    public static final Class FULL_IDENTITY_MAP = FullIdentityMap.class;
    public static final Class HARD_CACHE_WEAK_IDENTITY_MAP = HardCacheWeakIdentityMap.class;
    public static final Class NO_IDENTITY_MAP = NoIdentityMap.class;
    public static final Class SOFT_CACHE_WEAK_IDENTITY_MAP = SoftCacheWeakIdentityMap.class;
    public static final Class WEAK_IDENTITY_MAP = WeakIdentityMap.class;

    public final static String CHECK_CACHE = "Check cache";
    public final static String CHECK_DATABASE = "Check database";
    public final static String ASSUME_EXISTENCE = "Assume existence";
    public final static String ASSUME_NON_EXISTENCE = "Assume non-existence";

    /**
     * With a defaults-policy parent these give SoftCacheWeakIdentityMap, size 100 and "Check
     * cache".
     */
    public static final Class DEFAULT_IDENTITY_MAP = SOFT_CACHE_WEAK_IDENTITY_MAP;
    public static final int DEFAULT_SIZE = 100;
    public static final String DEFAULT_EXISTENCE_CHECKING = CHECK_CACHE;

    // **************** Variables *********************************************

    protected Class identityMapClass;
    /**
     * Property names passed to firePropertyChange so listeners can tell which value changed.
     */
    public static final String IDENTITY_MAP_CLASS_PROPERTY = "identityMapClass";

    protected int identityMapSize;
    public static final String IDENTITY_MAP_SIZE_PROPERTY = "identityMapSize";

    protected String existenceChecking;
    public static final String EXISTENCE_CHECKING_PROPERTY = "existenceChecking";

    // **************** Constructors ******************************************

    private MWIdentityPolicy() {
        super();
    }

    public MWIdentityPolicy(MWModelObject parent) {
        super(parent);
    }

    // **************** Initialization ****************************************

    public void applySelfToDescriptor(MWMappingDescriptor descriptor) {
        // Only class descriptors carry an identity policy; any other descriptor is left untouched.
        if (descriptor.isClassDescriptor()) {
            // A policy already on the descriptor is kept, not replaced.
            if (((MWClassDescriptor) descriptor).getIdentityPolicy() == null) {
                ((MWClassDescriptor) descriptor).setIdentityPolicy(this);
            }
        }
    }

    public String displayString() {
        return resBundle.getString("identity");
    }

    // **************** Accessors *********************************************

    /**
     * Gets the established value for checking for existence.
     */
    public String getExistenceChecking() {
        return existenceChecking;
    }

    /**
     * Answer the class used to model the identity of the objects.
     */
    public Class getIdentityMapClass() {
        return identityMapClass;
    }

    /**
     * Answer the name of the class used to model the identity of the objects.
     */
    public String getIdentityMapClassName() {
        // Requires a map class to be set, since getName is called on the result of
        // getIdentityMapClass.
        return getIdentityMapClass().getName();
    }

    /**
     * Answer the identity size, assuming no growth.
     */
    public int getIdentityMapSize() {
        return identityMapSize;
    }

    /**
     * Initialize from the defaults.
     */
    protected void initialize(MWModelObject parent) {
        // The superclass runs first so the parent is set before getProject is used in the else
        // branch.
        super.initialize(parent);

        // initialize from the project defaults (the project defaults policy
        // calls this method, so check to see if it is the parent)

        if (parent instanceof MWProjectDefaultsPolicy) {
            this.setIdentityMapClass(DEFAULT_IDENTITY_MAP);
            this.setIdentityMapSize(DEFAULT_SIZE);
            this.setExistenceChecking(DEFAULT_EXISTENCE_CHECKING);
        }


        //The project should not be null at this point as the parent has already been set.
        else {
            // The values are copied once; later edits to the project defaults are not pushed here
            // by this code.
            MWProjectDefaultsPolicy defaultsPolicy = getProject().getDefaultsPolicy();
            this.setIdentityMapClass(defaultsPolicy.getIdentityMapType());
            this.setIdentityMapSize(defaultsPolicy.getIdentityMapSize());
            this.setExistenceChecking(defaultsPolicy.getExistenceChecking());
        }

    }

    protected void initializeResourceBundle() {
        super.initializeResourceBundle();
        this.resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.model.desc.ModelDescBundle");
    }

    public boolean isIdentityPolicy() {
        return true;
    }


    public boolean isDefault() {
        MWProjectDefaultsPolicy defaults = this.getOwningDescriptor().getProject().getDefaultsPolicy();

        // Null-safe string match, so null equals null and "Check cache" equals "Check cache". The
        // map classes are compared by reference, and the sizes as ints.
        return (getExistenceChecking() == null ? defaults.getExistenceChecking() == null : getExistenceChecking().equals(defaults.getExistenceChecking())) &&
                (getIdentityMapClass() == defaults.getIdentityMapType()) &&
                (getIdentityMapSize() == defaults.getIdentityMapSize());
    }


    public void removeSelfFromDescriptor(MWMappingDescriptor descriptor) {
        // Clears the identity policy on any class descriptor, whatever policy it held.
        if (descriptor.isClassDescriptor()) {
            ((MWClassDescriptor) descriptor).setIdentityPolicy(null);
        }
    }

    // **************** Setters and Events *********************************************

    /**
     * Associate an established existence checking.
     */
    public void setExistenceChecking(String newExistenceChecking) {

        // The old value is captured before the field is overwritten so the event carries both
        // values.
        String oldValue = existenceChecking;
        existenceChecking = newExistenceChecking;

        firePropertyChange(EXISTENCE_CHECKING_PROPERTY, oldValue, existenceChecking);
    }

    /**
     * Associate an identity map class with this policy.
     */
    public void setIdentityMapClass(Class newIdentityMapClass) {

        Class oldValue = identityMapClass;
        identityMapClass = newIdentityMapClass;

        firePropertyChange(IDENTITY_MAP_CLASS_PROPERTY, oldValue, identityMapClass);
    }

    /**
     * Associate an identity map class by name with this policy.
     */
    public void setIdentityMapClassName(String newIdentityMapClassName)
            throws ClassNotFoundException {
        // will fire an event
        setIdentityMapClass(Class.forName(newIdentityMapClassName));
    }

    public void setIdentityMapSize(int newIdentityMapSize) {

        // Same capture-then-fire order as the other setters, with the int values as old and new.
        int oldValue = identityMapSize;
        identityMapSize = newIdentityMapSize;

        firePropertyChange(IDENTITY_MAP_SIZE_PROPERTY, oldValue, identityMapSize);
    }

    protected void toString(PrintWriter pw) {
        // Prints only the existence-checking string.
        pw.print(this.getExistenceChecking());
    }
}
