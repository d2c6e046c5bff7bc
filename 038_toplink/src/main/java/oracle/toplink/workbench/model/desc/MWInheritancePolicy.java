/*
 * Models the inheritance settings of a mapping descriptor: its parent descriptor, a root flag, an
 * optional read-subclasses override, a read-all-subclasses view table held through a handle, and a
 * class indicator policy. Child and descendant descriptors are not stored. They are derived each
 * time by scanning every project descriptor for an inheritance policy whose parent is the owner,
 * then recursing. setParentDescriptor and setIsRoot keep the parent and the root flag consistent:
 * a null parent means root, becoming root refreshes the indicator candidates, and losing root
 * clears the indicator type. Removed or replaced fields, tables, methods and descriptors are
 * forwarded to the indicator policy and the view handle.
 */
package oracle.toplink.workbench.model.desc;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.MWAbstractDescriptorPolicy;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.db.MWTableHandle;
import oracle.toplink.workbench.model.meta.MWMethod;

public class MWInheritancePolicy
        extends MWAbstractDescriptorPolicy {

    /**
     * Null means no override, so readSubclassesOnQuery derives the answer from whether children
     * exist.
     */
    private Boolean readSubclassesOnQuery;
    private boolean isRoot;
    private MWMappingDescriptor parentDescriptor;
    /**
     * The view table is held through a handle; the get and set methods for the view go through it.
     */
    private MWTableHandle readAllSubclassesViewHandle;
    private MWClassIndicatorPolicy classIndicatorPolicy;
    private ResourceBundle resBundle;

    public static String ID_IS_ROOT = "isRoot";
    public static String ID_READ_SUBCLASSES_ON_QUERY = "readSubclassesOnQuery";
    public static String ID_READ_ALL_SUBCLASSES_VIEW = "readAllSubclassesView";
    public static String ID_PARENT_DESCRIPTOR = "parentDescriptor";

    // **************** Constructors ******************************************

    private MWInheritancePolicy() {
        super();
    }

    public MWInheritancePolicy(MWMappingDescriptor descriptor) {
        super(descriptor);
    }

    // **************** Initialization ****************************************
    protected void addChildrenTo(Collection children) {
        super.addChildrenTo(children);
        // Adds the view handle and the class indicator policy alongside whatever the superclass
        // adds.
        children.add(this.readAllSubclassesViewHandle);
        children.add(this.classIndicatorPolicy);
    }

    public void applySelfToDescriptor(MWMappingDescriptor descriptor) {
        // Keeps any inheritance policy the descriptor already has.
        if (descriptor.getInheritancePolicy() == null) {
            descriptor.setInheritancePolicy(this);
        }
    }

    /**
     * Answer whether any descendant descriptor is of a different descriptor type than this one.
     */
    public boolean checkDescendantsForDescriptorTypeMismatch() {
        // Checks every level below the owner, returning true at the first descriptor whose
        // aggregate flag differs from the owner's.
        Iterator descendantDescriptors = this.getDescendantDescriptors().iterator();

        while (descendantDescriptors.hasNext()) {
            MWMappingDescriptor currentDescriptor = (MWMappingDescriptor) descendantDescriptors.next();

            if (currentDescriptor.isAggregateDescriptor() != this.getOwningDescriptor().isAggregateDescriptor()) {
                return true;
            }
        }

        return false;
    }

    /**********
     * Answer an iterator of my child descriptors.
     */
    public Iterator childDescriptors() {
        return this.getChildDescriptors().iterator();
    }

    public String displayString() {
        return resBundle.getString("inheritance");
    }

    protected void findClassIndicatorField() {
        // Only class descriptors search for an indicator field.
        if (!this.getOwningDescriptor().isClassDescriptor()) {
            return;
        }
        // A non-root hands the search to its root, which owns the indicator field. If no root can
        // be found (a loop or an unset link), nothing happens.
        if (this.getParentDescriptor() != null) {
            MWMappingDescriptor root = this.getRootDescriptor();
            if (root != this.getOwningDescriptor()) {
                if (root != null) {
                    root.getInheritancePolicy().findClassIndicatorField();
                }
                return;
            }
        }
        MWClassDescriptor descriptor = (MWClassDescriptor) this.getOwningDescriptor();
        // Only unmapped fields of the owning class descriptor are candidates.
        Collection fieldCollection = descriptor.getAllUnmappedFields();

        // Three passes, from strictest to loosest. The first field matching in a pass wins, so
        // ties follow the collection's iteration order.
        String possibleFieldName = "TYPE";
        String possibleFieldName2 = "CLASS";
        // first, check if there is a field name matching the default
        for (Iterator i = fieldCollection.iterator(); i.hasNext();) {
            MWDatabaseField currentField = (MWDatabaseField) i.next();

            // Exact match ignoring case: a field named "type" becomes "TYPE" and is chosen.
            if (possibleFieldName.equals(currentField.getName().toUpperCase()) || possibleFieldName2.equals(currentField.getName().toUpperCase())) {
                this.getClassIndicatorPolicy().setField(currentField);
                return;
            }
        }

        // then, check if the field name contains the default
        for (Iterator i = fieldCollection.iterator(); i.hasNext();) {
            MWDatabaseField currentField = (MWDatabaseField) i.next();

            // Reached only when no exact name matched; the match rule is StringUtility's, called
            // with '_' as separator.
            if (StringUtility.contains(possibleFieldName, currentField.getName(), '_') || StringUtility.contains(possibleFieldName2, currentField.getName(), '_')) {
                this.getClassIndicatorPolicy().setField(currentField);
                return;
            }
        }

        // finally, check if the field name contains a continuous part of the default
        for (Iterator i = fieldCollection.iterator(); i.hasNext();) {
            MWDatabaseField currentField = (MWDatabaseField) i.next();

            // Last pass, reached only when the first two found nothing; if it also fails the
            // indicator field is left as it was.
            if (StringUtility.containsPartContinuous(possibleFieldName, currentField.getName(), '_') || StringUtility.containsPartContinuous(possibleFieldName2, currentField.getName(), '_')) {
                this.getClassIndicatorPolicy().setField(currentField);
                return;
            }
        }


    }

    /**
     * Answer a Collection of all descendant descriptors.
     */
    public HashSet getDescendantDescriptors() {
        // A set, so a descriptor reached by more than one path appears once.
        HashSet result = new HashSet();
        this.addDescendantDescriptorsTo(result);
        return result;
    }

    private void addDescendantDescriptorsTo(HashSet result) {
        for (Iterator stream = this.childDescriptors(); stream.hasNext();) {
            MWMappingDescriptor childDescriptor = (MWMappingDescriptor) stream.next();

            // The contains check stops recursion on a descriptor already collected, so a parent
            // cycle cannot recurse forever.
            if (!result.contains(childDescriptor)) {
                result.add(childDescriptor);

                // Each child was selected in getChildDescriptors because it already has an
                // inheritance policy.
                MWInheritancePolicy policy =
                        childDescriptor.getInheritancePolicyAddIfAbsent();
                policy.addDescendantDescriptorsTo(result);
            }
        }
    }

    public HashSet getAllDescriptorsAvailableForIndicatorDictionary() {
        HashSet result = new HashSet();
        // root is always available
        result.add(this.getOwningDescriptor());

        result.addAll(this.getDescendantDescriptors());

        return result;
    }

    /**********
     * Answer the number of child descriptors.
     */
    public int getChildDescriptorCount() {
        return this.getChildDescriptors().size();
    }

    /**********
     * Answer the set of child descriptors.
     */
    protected Set getChildDescriptors() {

        // Rebuilt on every call by scanning all project descriptors, so the count, the emptiness
        // check and readSubclassesOnQuery each repeat this scan.
        Set childDescriptors = new HashSet();

        for (Iterator stream = this.getProject().getAllDescriptors().iterator(); stream.hasNext();) {
            MWDescriptor descriptor = (MWDescriptor) stream.next();

            if (descriptor.isMappingDescriptor()) {
                MWMappingDescriptor mappingDescriptor = (MWMappingDescriptor) descriptor;
                MWInheritancePolicy policy =
                        mappingDescriptor.getInheritancePolicy();

                if (policy != null) {
                    // The parent is compared by reference with the owning descriptor.
                    if (policy.getParentDescriptor() == this.getOwningDescriptor()) {
                        childDescriptors.add(mappingDescriptor);
                    }
                }
            }
        }

        return childDescriptors;
    }

    public MWClassIndicatorPolicy getClassIndicatorPolicy() {
        return classIndicatorPolicy;
    }

    /**
     * Returns the raw override, which may be null, unlike readSubclassesOnQuery().
     */
    public Boolean getDefaultReadSubclassesOnQuery() {
        return readSubclassesOnQuery;
    }

    /********************
     * Answer the parent descriptor of this Descriptor.
     */
    public MWMappingDescriptor getParentDescriptor() {
        return parentDescriptor;
    }

    /*******************
     * Answer the table used by the ReadAllQuery to look up subtypes.
     * This is often a view with some nulls for fields that are not in the subclasses.
     */
    public MWTable getReadAllSubclassesView() {
        // Needs the handle created in initialize().
        return this.readAllSubclassesViewHandle.getTable();
    }

    /**********
     * Answer the root descriptor in this descriptor's inheritance hierarchy.
     */
    public MWMappingDescriptor getRootDescriptor() {
        // The visited list lets the recursive walk detect parent loops.
        Collection visitedDescriptors = new ArrayList();
        return this.getRootDescriptor(visitedDescriptors);
    }

    protected MWMappingDescriptor getRootDescriptor(Collection visitedDescriptors) {
        // Loop example: A's parent is B and B's parent is A, neither root. A is recorded and B is
        // visited, B is recorded and A is reached again, so the walk returns null.
        if (visitedDescriptors.contains(this.getOwningDescriptor())) {
            // we already visited the descriptor, we must have a loop
            return null;
        }

        // Reads the policy from the owning descriptor, so a policy not attached to its descriptor
        // is not the one consulted here.
        MWInheritancePolicy policy = this.getOwningDescriptor().getInheritancePolicy();

        if (policy == null) {
            // policy is not initialized
            return null;
        }

        // A root ends the walk at its own descriptor. A non-root with no parent yields null.
        if (policy.isRoot()) {
            return this.getOwningDescriptor();
        } else if (policy.getParentDescriptor() == null) {
            // policy has no parent (un-initialized)
            return null;
        } else {
            visitedDescriptors.add(this.getOwningDescriptor());

            MWInheritancePolicy parentPolicy =
                    this.getParentDescriptor().getInheritancePolicy();

            if (parentPolicy == null) {
                // parent descriptor has no policy (un-initialized)
                return null;
            }

            return parentPolicy.getRootDescriptor(visitedDescriptors);
        }
    }

    public boolean hasChildDescriptors() {
        return !this.getChildDescriptors().isEmpty();
    }

    /**
     * Initialize the read-all-subclasses view handle.
     */
    protected void initialize() {
        super.initialize();
        // The handle is created here, in the no-argument initialize, apart from the
        // parent-dependent setup below.
        this.readAllSubclassesViewHandle = new MWTableHandle(this);
    }

    /**
     * Initialize the class indicator policy and make this policy the root.
     */
    protected void initialize(MWModelObject parent) {
        super.initialize(parent);
        // A new policy starts as root, with the owner and its current descendants offered as
        // indicator candidates.
        this.classIndicatorPolicy = new MWClassIndicatorPolicy(this, this.getAllDescriptorsAvailableForIndicatorDictionary().iterator());
        this.isRoot = true;
    }

    protected void initializeResourceBundle() {
        super.initializeResourceBundle();
        this.resBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.model.desc.ModelDescBundle");
    }

    public boolean isInheritancePolicy() {
        return true;
    }

    /*******
     * Answer whether this descriptor is the root of a descriptor hierarchy.
     */
    public boolean isRoot() {
        return isRoot;
    }

    public void parentDescriptorMorphedToAggregate() {
        this.getClassIndicatorPolicy().setField(null);
    }

    protected void postProjectBuild() {
        super.postProjectBuild();

        // After a project build, a root refreshes its candidate list and a non-root drops any
        // indicator type.
        if (this.isRoot()) {
            this.classIndicatorPolicy.setDescriptorsAvailableForIndicatorDictionary(this.getAllDescriptorsAvailableForIndicatorDictionary().iterator());
        } else {
            this.classIndicatorPolicy.setIndicatorType(null);
        }

    }

    protected void legacy35PostPostProjectBuild() {
        super.legacy35PostPostProjectBuild();

        // Same rule for projects built by this legacy path: only the root may keep an indicator
        // type.
        if (!this.isRoot()) {
            this.getClassIndicatorPolicy().setIndicatorType(null);
        }

    }

    protected void legacy40PostPostProjectBuild() {
        super.legacy40PostPostProjectBuild();

        if (!this.isRoot()) {
            this.getClassIndicatorPolicy().setIndicatorType(null);
        }

    }

    protected void legacy45PostPostProjectBuild() {
        super.legacy45PostPostProjectBuild();

        if (!this.isRoot()) {
            this.getClassIndicatorPolicy().setIndicatorType(null);
        }

    }

    public boolean readSubclassesOnQuery() {
        // With no override the answer is computed: two children give true, none gives false.
        if (this.readSubclassesOnQuery == null) {
            return !(this.getChildDescriptors().isEmpty());
        } else {
            return this.readSubclassesOnQuery;
        }
    }

    public void removedField(MWDatabaseField field) {
        super.removedField(field);

        // Guarded because the indicator policy is set only in initialize(parent).
        if (this.getClassIndicatorPolicy() != null) {
            this.getClassIndicatorPolicy().removedField(field);
        }
    }

    public void removedMethod(MWMethod removedMethod) {
        super.removedMethod(removedMethod);
        this.getClassIndicatorPolicy().removedMethod(removedMethod);
    }

    public void removedTable(MWTable table) {
        super.removedTable(table);

        // Compared by reference; the view is cleared when its table is removed.
        if (this.getReadAllSubclassesView() == table) {
            this.setReadAllSubclassesView(null);
        }
        if (this.getClassIndicatorPolicy() != null) {
            this.getClassIndicatorPolicy().removedTable(table);
        }
    }

    public void removeSelfFromDescriptor(MWMappingDescriptor descriptor) {
        // inheritance must be removed from the descriptor
        descriptor.setInheritancePolicy(null);

        // let the expressions recalculate their queryables
        this.getProject().notifyExpressionsToRecalculateQueryables();
    }

    public void replacedDescriptor(MWDescriptor oldDescriptor, MWDescriptor newDescriptor) {
        super.replacedDescriptor(oldDescriptor, newDescriptor);

        if (this.getClassIndicatorPolicy() != null) {
            this.getClassIndicatorPolicy().replacedDescriptor(oldDescriptor, newDescriptor);
        }
        // The parent is swapped directly, not through setParentDescriptor, so no root change,
        // child notice or event occurs. The swap happens only when the new descriptor is a mapping
        // descriptor.
        if (this.getParentDescriptor() == oldDescriptor && newDescriptor != null) {
            if (newDescriptor.isMappingDescriptor()) {
                this.parentDescriptor = (MWMappingDescriptor) newDescriptor;
            }
        }
    }

    public void replacedTable(MWTable oldTable, MWTable newTable) {
        super.replacedTable(oldTable, newTable);
        if (this.getReadAllSubclassesView() == oldTable) {
            this.setReadAllSubclassesView(newTable);
        }
    }

    protected void removedDescriptor(MWDescriptor descriptor) {
        super.removedDescriptor(descriptor);

        // Goes through setParentDescriptor, so losing the parent also makes this policy the root.
        if (this.getParentDescriptor() == descriptor) {
            this.setParentDescriptor(null);
        }
    }

    public void setIsRoot(boolean newValue) {
        boolean oldValue = isRoot;
        // The field is assigned before the comparison, and an unchanged value returns without
        // events.
        isRoot = newValue;
        if (oldValue == newValue) {
            // do nothing
            return;
        }

        if (isRoot) {
            // cannot have a parent descriptor
            this.setParentDescriptor(null);
            this.classIndicatorPolicy.setDescriptorsAvailableForIndicatorDictionary(this.getAllDescriptorsAvailableForIndicatorDictionary().iterator());
        } else {
            // can only have a class indicator if I am the root of the inheritance graph.
            if (this.getClassIndicatorPolicy() != null) {
                // Only the root of the graph may hold an indicator type.
                this.getClassIndicatorPolicy().setIndicatorType(null);
            }
        }
        firePropertyChange(ID_IS_ROOT, oldValue, newValue);
    }

    /**********
     * Sets the parent Descriptor of this Descriptor.
     */
    public void setParentDescriptor(MWMappingDescriptor newValue) {
        if (this.parentDescriptor != newValue) {
            MWMappingDescriptor oldValue = this.parentDescriptor;

            this.parentDescriptor = newValue;
            // Example: setting parent X calls setIsRoot(false), which clears the indicator type;
            // setting null calls setIsRoot(true).
            this.setIsRoot(newValue == null);

            // Both the old and new parent descriptors are told so they can update their child
            // bookkeeping.
            if (oldValue != null) {
                oldValue.childDescriptorRemovedFromInheritanceHeirarchy(this.getOwningDescriptor());
            }

            if (newValue != null) {
                newValue.childDescriptorAddedToInheritanceHeirarchy(this.getOwningDescriptor());
            }
            firePropertyChange(ID_PARENT_DESCRIPTOR, oldValue, newValue);

            // Queryables are recalculated after any parent change.
            this.getProject().notifyExpressionsToRecalculateQueryables();
        }
    }

    public void setReadAllSubclassesView(MWTable newReadAllSubclassesView) {
        // The old table is read through the handle before it is replaced.
        MWTable oldValue = this.getReadAllSubclassesView();
        this.readAllSubclassesViewHandle.setTable(newReadAllSubclassesView);

        firePropertyChange(ID_READ_ALL_SUBCLASSES_VIEW, oldValue, newReadAllSubclassesView);
    }

    public void setReadSubclassesOnQuery(Boolean newReadSubclassesOnQuery) {
        // Events carry the effective boolean, not the raw Boolean. Example: going from null to
        // TRUE on a descriptor with children fires old true, new true.
        boolean oldValue = this.readSubclassesOnQuery();
        this.readSubclassesOnQuery = newReadSubclassesOnQuery;

        firePropertyChange(ID_READ_SUBCLASSES_ON_QUERY, oldValue, this.readSubclassesOnQuery());
    }

    protected void toString(PrintWriter pw) {
        // Shows the parent's short class name, or "Root" when there is no parent and an indicator
        // policy exists.
        if (this.getParentDescriptor() != null) {
            pw.print("Parent = " + this.getParentDescriptor().getMWClass().shortName() + " ");
        } else {
            if (this.getClassIndicatorPolicy() != null) {
                pw.print("Root");
            }
        }
    }

    /**
     * Sets the view by table name through the handle, not by table object.
     */
    private void setReadAllSubclassesViewNameForTopLink(String viewTableName) {
        this.readAllSubclassesViewHandle.setTableName(viewTableName);
    }

    private String getReadAllSubclassesViewNameForTopLink() {
        // Returns the view's table name as the handle reports it.
        return this.readAllSubclassesViewHandle.getTableName();
    }

}
