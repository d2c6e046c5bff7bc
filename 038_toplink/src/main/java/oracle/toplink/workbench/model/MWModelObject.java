package oracle.toplink.workbench.model;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.publicinterface.DescriptorEvent;
import oracle.toplink.publicinterface.DescriptorEventManager;
import oracle.toplink.queryframework.ReadAllQuery;
import oracle.toplink.sdk.SDKObjectCollectionMapping;
import oracle.toplink.tsceditor.utility.StateChangedEvent;
import oracle.toplink.tsceditor.utility.StateChangedListener;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWClassRepository;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.query.MWQueryParameter;
import oracle.toplink.workbench.tools.AbstractModel;
import oracle.toplink.workbench.tools.ClassTools;
import oracle.toplink.workbench.tools.Displayable;
import oracle.toplink.workbench.tools.IndentingPrintWriter;
import oracle.toplink.workbench.tools.events.ChangeSupport;
import oracle.toplink.workbench.tools.iterators.CloneIterator;
import oracle.toplink.xml.XMLDescriptor;
import oracle.toplink.xml.XMLReadAllCall;

/**
 * Common behavior for all Model classes.
 *
 * Legacy (3.5, 4.0 and 4.5) projects are read through descriptors whose event
 * selectors are prefixed with "legacyXX" (e.g. legacy45PostBuild()).
 * legacy3XSetId() is also used for legacy projects.
 */
public abstract class MWModelObject
    extends AbstractModel
    implements Displayable, Cloneable {
    /** Back pointer to the parent; all models except the project have a parent */
    private MWModelObject parent;

    /**
     * Used for the messages of exceptions thrown on a wrong or missing parent.
     */
    private ResourceBundle resourceBundle;

    //this id only gets set when a legacy project is ported to the new model
    private int legacy3XId;
    
    /**
     * Property name fired by setParent().
     */
    public static final String ID_PARENT = "parent";
    
    /**
     * Null when there are no listeners; only the root ever fills it.
     */
    private List stateChangeSupport;

    /** Is this model dirty? */
    private volatile boolean dirty;

    /** Is any model in this branch dirty? */
    private volatile boolean dirtyBranch;

    /**
     * Build and return a standard <code>Descriptor</code>.
     */
    public static Descriptor buildStandardDescriptor() {
        // The selectors are method names the descriptor event manager calls by name. This is why
        // the private postClone, postMerge and postRefresh methods have no callers here. Renaming
        // them breaks reading a project.
        Descriptor descriptor = new XMLDescriptor();
        DescriptorEventManager dem = descriptor.getEventManager();
        dem.setPostBuildSelector("postBuild");
        dem.setPostCloneSelector("postClone");
        dem.setPostMergeSelector("postMerge");
        dem.setPostRefreshSelector("postRefresh");
        return descriptor;
    }

    /**
     * Build and return a standard 1:m <code>SDKObjectCollectionMapping</code>.
     */
    public static SDKObjectCollectionMapping buildOneToManyMapping() {
        // The mapping reads its collection through an XMLReadAllCall bound to this same mapping.
        SDKObjectCollectionMapping mapping = new SDKObjectCollectionMapping();
        ReadAllQuery query = new ReadAllQuery();
        query.setCall(new XMLReadAllCall(mapping));
        mapping.setCustomSelectionQuery(query);
        return mapping;
    }

    /**
     * Build and return a standard legacy 4.5 <code>Descriptor</code>.
     */
    public static Descriptor legacy45BuildStandardDescriptor() {
        // Same shape as buildStandardDescriptor(), but the selectors point to the legacy 4.5
        // methods. These fold clone, merge and refresh into legacy45PostBuild().
        XMLDescriptor descriptor = new XMLDescriptor();
        DescriptorEventManager dem = descriptor.getEventManager();
        dem.setPostBuildSelector("legacy45PostBuild");
        dem.setPostCloneSelector("legacy45PostClone");
        dem.setPostMergeSelector("legacy45PostMerge");
        dem.setPostRefreshSelector("legacy45PostRefresh");
        return descriptor;
    }

    /**
     * Build and return a standard legacy 4.0 <code>Descriptor</code>.
     */
    public static Descriptor legacy40BuildStandardDescriptor() {
        XMLDescriptor descriptor = new XMLDescriptor();
        DescriptorEventManager dem = descriptor.getEventManager();
        dem.setPostBuildSelector("legacy40PostBuild");
        dem.setPostCloneSelector("legacy40PostClone");
        dem.setPostMergeSelector("legacy40PostMerge");
        dem.setPostRefreshSelector("legacy40PostRefresh");
        return descriptor;
    }

    /**
     * Build and return a standard legacy 3.5 <code>Descriptor</code>.
     */
    public static Descriptor legacy35BuildStandardDescriptor() {
        XMLDescriptor descriptor = new XMLDescriptor();
        DescriptorEventManager dem = descriptor.getEventManager();
        dem.setPostBuildSelector("legacy35PostBuild");
        dem.setPostCloneSelector("legacy35PostClone");
        dem.setPostMergeSelector("legacy35PostMerge");
        dem.setPostRefreshSelector("legacy35PostRefresh");
        return descriptor;
    }

    /**
     * Default constructor. Do not invoke this constructor directly.
     */
    protected MWModelObject() {
        super();
    }

    /**
     * Constructor supplying the parent of this model object.
     */
    protected MWModelObject(MWModelObject parent) {
        // The no-argument constructor runs first, and the parent is then checked and stored.
        this();
        initialize(parent);
    }

    /**
     * <strong>Subclasses:</strong> Remember to call <code>super.initialize()</code> first in any
     * overriding <code>initialize()</code> methods.
     */
    protected void initialize() {
        super.initialize();
        initializeResourceBundle();        
        // A new model starts dirty, along with its branch, so that it counts as unsaved until
        // cleaned.
        this.dirty = true;
        this.dirtyBranch = true;
    }
    
    protected ChangeSupport buildChangeSupport() {
        return new ChangeSupport(this) {
            // Every change event posted through this support also dirties the model and its
            // ancestors' branches.
            protected void sourceChanged(String aspectName) {
                super.sourceChanged(aspectName);
                // dirty the model object whenever a change event is posted
                MWModelObject.this.dirty();
            }
        };
    }

    protected void initializeResourceBundle() {
        resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.model.ModelBundle");
    }

    protected void initialize(MWModelObject parent) {
        checkParent(parent);
        this.parent = parent;
    }
    
    protected void aspectChanged(String aspectName) {
        // Any aspect change dirties this model and marks its ancestors' branches dirty.
        dirty();
    }

    public synchronized void addStateChangeListener(StateChangedListener listener){
        // Listeners are held only by the root; a child forwards the call up the parent chain, so
        // the listener lands on whatever root the child has at the time of the call.
        if(getParent() == null){
            if(stateChangeSupport == null){
                stateChangeSupport = new Vector();
            }
            // The list is a Vector, so adding the same listener twice means it is notified twice,
            // and one remove drops only the first copy.
            stateChangeSupport.add(listener);
        } else {
            getParent().addStateChangeListener(listener);
        }
    }

    public synchronized void removeStateChangeListener(StateChangedListener listener){
        if(getParent() == null){
            if(stateChangeSupport == null){
                return;
            }
            stateChangeSupport.remove(listener);
            // An empty list is dropped so that firing can return early on null.
            if(stateChangeSupport.isEmpty()){
                stateChangeSupport = null;
            }
        } else {
            getParent().removeStateChangeListener(listener);
        }
    }

    protected final void fireStateChangeListener(){
        // Any model in the tree may fire; the event always comes from the root, with the root as
        // its source.
        if(getParent() == null){
           if (stateChangeSupport == null) {
               return;
           }
           StateChangedEvent event = new StateChangedEvent(this);
           Iterator iter = stateChangedListeners();
           while(iter.hasNext()){
               StateChangedListener listener = (StateChangedListener)iter.next();
               listener.stateChanged(event);
           }
        } else {
            getParent().fireStateChangeListener();
        }
    }
    
    private Iterator stateChangedListeners()
    {
        // Listeners are notified from a copy of the list, so a listener may remove itself, or be
        // removed, during notification; a remove through the iterator goes back through
        // removeStateChangeListener().
        return new CloneIterator(stateChangeSupport){
            protected void remove(Object object){
                MWModelObject.this.removeStateChangeListener((StateChangedListener)object);
            }
        };
    }

    /**
     * Return whether this model is marked dirty.
     */
    public final boolean isDirty() {
        return this.dirty;
    }

    /**
     * Return whether this model or any of its children/descendants are marked dirty.
     */
    public final boolean isDirtyBranch() {
        return this.dirtyBranch;
    }

    /**
     * Return whether this model is marked <em>not</em> dirty.
     */
    public final boolean isClean() {
        return !dirty;
    }

    /**
     * Return whether this model's branch is marked <em>not</em> dirty.
     */
    public final boolean isCleanBranch() {
        return !dirtyBranch;
    }

    /**
     * Set whether this model is dirty.
     */
    protected void setIsDirty(boolean dirty) {
        this.dirty = dirty;
    }
    
    /**
     * Set whether this model's branch is dirty; the root model
     * notifies its state change listeners.
     */
    protected void setIsDirtyBranch(boolean dirtyBranch) {
        // Branch flag changes reach listeners only through this method.
        this.dirtyBranch = dirtyBranch;
        // Only the root fires, and it fires on every call, including setting false when the flag
        // is already false.
        if(getParent() == null){
            fireStateChangeListener();
        }
    }

    /**
     * Mark this model and its branch dirty.
     */
    protected void dirty() {
        this.setIsDirty(true);
        this.branchIsDirty();
    }

    /**
     * Mark this model's branch dirty, propagating up its parents/ancestors.
     */
    public void branchIsDirty() {
        // Stop here when the branch flag is already set; every ancestor of a dirty branch is
        // already marked dirty, so the climb can end early. Setting the flag any other way than
        // through this method would break that rule and leave ancestors clean.
        if (this.dirtyBranch) {
            return;
        }
        this.setIsDirtyBranch(true);
        if (this.getParent() != null) {
            this.getParent().branchIsDirty();
        }
    }

    /**
     * Mark this model and all its children/descendants dirty.
     */
    public final void dirtyBranch() {
        // dirty() marks this model and every ancestor, so by the time the children recurse, their
        // branchIsDirty() calls stop at this model.
        this.dirty();
        Iterator stream = this.children();
        while (stream.hasNext()) {
            MWModelObject child = (MWModelObject) stream.next();
            child.dirtyBranch();
        }
    }

    /**
     * Mark this model <em>not</em> dirty.
     */
    protected void clean() {
        this.setIsDirty(false);
        this.branchMayBeClean();
    }

    /**
     * Mark this model's branch <em>not</em> dirty if
     * neither it nor any of its children's branches are dirty.
     */
    public final void branchMayBeClean() {
        // A dirty model keeps its own branch dirty, and any child with a dirty branch does too;
        // only when both checks pass is the flag cleared and the parent asked to re-check.
        if (this.dirty) {
            return;
        }
        Iterator stream = this.children();
        while (stream.hasNext()) {
            MWModelObject child = (MWModelObject) stream.next();
            if (child.isDirtyBranch()) {
                return;
            }
        }
        this.setIsDirtyBranch(false);
        if (this.getParent() != null) {
            this.getParent().branchMayBeClean();
        }
    }
    
    /**
     * Mark this model <em>not</em> dirty.
     * Clean its children/descendants first.
     */
    public void cleanBranch() {
        // Children are cleaned before this model so that clean() finds every child branch clean
        // when branchMayBeClean() checks them; the other order would leave this branch marked
        // dirty.
        Iterator stream = this.children();
        while (stream.hasNext()) {
            MWModelObject child = (MWModelObject) stream.next();
            child.cleanBranch();
        }
        this.clean();
    }

    /**
     * Shallow-clone this model; the clone then fixes up its children's
     * parent backpointers in <code>postClone(MWModelObject)</code>.
     */
    public final Object clone() {
        MWModelObject clone = null;
        try {
            // The copy is shallow, so the clone shares the original's parent and field values.
            clone = (MWModelObject) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // should never happen
            throw new InternalError(this.toString());
        }
        // postClone() runs on the clone and is passed the original.
        clone.postClone(this);
        return clone;
    }

    /**
     * The clone already shares the original's parent,
     * so we simply fix up any children's backpointers here.
     */
    protected void postClone(MWModelObject original) {
    
        this.setChildBackpointers();
    }

    /**
     * Equality is identity and cannot be overridden, so two distinct models with the same content
     * are never equal. hashCode matches this.
     */
    public final boolean equals(Object o) {
        return this == o;
    }

    public final int hashCode() {
        return System.identityHashCode(this);
    }

    public final MWModelObject getParent() {
        return this.parent;
    }

    /**
     * Set the parent and fire a property change.
     * Throws an exception if the parent is not valid for this type of model object.
     */
    public final void setParent(MWModelObject parent) {
        this.checkParent(parent);
        Object old = this.parent;
        this.parent = parent;
        this.firePropertyChange(ID_PARENT, old, parent);
    }

    private void checkParent(MWModelObject parent) {
        // only a project has no parent; every other model must have one
        if (this instanceof MWProject) {
            if (parent != null) {
                // checkParent() reads resourceBundle for this message, so the bundle must be
                // loaded before initialize(parent) runs.
                throw new IllegalArgumentException(this.resourceBundle.getString("invalid_parent", parent));
            }
        } else if (parent == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Returns an <code>Iterator</code> whose elements are the immediate children of this model.
     * The iterator is built on a copy, so it does not modify the model.
     *
     * @return the immediate children of this model
     */
    public final Iterator children() {
        // A fresh list is built on every call, so changes to the model made while walking the
        // children do not affect the walk.
        Collection children = new ArrayList();
        this.addChildrenTo(children);
        return children.iterator();
    }

    /**
     * <strong>Subclass</strong>: <code>MWModelObject</code> subclasses should override this method to add
     * their children to the <code>Collection</code>.
     */
    protected void addChildrenTo(Collection children) {
        // subclasses should override
    }

    /**
     * Make all model children have this one as their parent.
     */
    protected final void setChildBackpointers() {
        Iterator stream =  this.children();
        while (stream.hasNext()) {
            ((MWModelObject) stream.next()).setParent(this);
        }
    }

    public final MWProject getProject() {
        // The walk ends at the first model with no parent. If that model is not an MWProject, the
        // cast fails and an IllegalStateException is thrown naming this model.
        if (this.getParent() == null) {
            try {
                return (MWProject) this;
            } catch (ClassCastException ex) {
                throw new IllegalStateException(this.resourceBundle.getString("missing_parent", this));
            }
        }
        return this.getParent().getProject();
    }

    public final MWClassRepository getRepository() {
        return getProject().getRepositoryInternal();
    }

    public final MWDatabase getDatabase() {
        return this.getProject().getDatabaseInternal();
    }

    /**
     * Convenience method for retrieving the type with the specified name
     * from the repository.
     */
    public final MWClass typeNamed(String typeName) {
        return this.getRepository().typeNamedInternal(typeName);
    }

    /**
     * Convenience method for creating a new MWClass with the
     * specified name.
     */
    public final MWClass newTypeNamed(String typeName) {
        return this.getRepository().newTypeNamedInternal(typeName);
    }

    /**
     * Convenience method for retrieving the type for the specified Java class.
     */
    public final MWClass typeFor(Class javaClass) {
        // Uses Class.getName(), so a nested class is looked up as "Outer$Inner" and a String array
        // as "[Ljava.lang.String;".
        return this.typeNamed(javaClass.getName());
    }

    /**
     * Passes the removal to every child; an override that skips super stops it here.
     */
    protected void removedAttribute(MWClassAttribute attribute) {
        Iterator stream = this.children();
        while (stream.hasNext()) {
            ((MWModelObject) stream.next()).removedAttribute(attribute);
        }
    }

    public void removedField(MWDatabaseField field) {
        // subclasses may override
    }

    public void removedTable(MWTable table) {
        // subclasses may override
    }

    /**
     * Overrides must call this implementation, or the notice stops reaching descendants.
     */
    protected void removedDescriptor(MWDescriptor descriptor) {
        // subclasses may choose to override but still need to call this implementation
        Iterator stream = this.children();
        while (stream.hasNext()) {
            ((MWModelObject) stream.next()).removedDescriptor(descriptor);
        }
    }

    public void removedMapping(MWMapping mapping) {
        // subclasses may override
    }

    public void removedReference(MWReference reference) {
        // subclasses may override
    }

    public void removedQueryKey(MWQueryKey queryKey) {
        // subclasses may override
    }

    public void removedQueryParameter(MWQueryParameter queryParameter) {
        // subclasses may override
    }

    public void removedMethod(MWMethod method) {
        // subclasses may override
    }

    /**
     * Overrides must call this implementation, or descendants keep the old type.
     */
    protected void replacedType(MWClass oldType, MWClass newType) {
        // subclasses may choose to override but still need to call this implementation
        Iterator stream = this.children();
        while (stream.hasNext()) {
            ((MWModelObject) stream.next()).replacedType(oldType, newType);
        }
    }

    public void replacedTable(MWTable oldTable, MWTable newTable) {
        // subclasses may override
    }

    public void replacedDescriptor(MWDescriptor oldDescriptor, MWDescriptor newDescriptor) {
        // subclasses may override
    }

    public void replacedMapping(MWMapping oldMapping, MWMapping newMapping) {
        // subclasses may override
    }

    /**
     * Invoked by the descriptor after this object is built.
     * <p>
     * Default implementation fixes up the children's parent backpointers.
     */
    protected void postBuild(DescriptorEvent event) {
        // Reading a model does not set the parents of its children; this restores them for every
        // built, cloned, merged or refreshed object.
        this.setChildBackpointers();
    }
    /**
     * Called only by name through the descriptor's post-clone selector; clone, merge and refresh
     * all go through postBuild().
     */
    private final void postClone(DescriptorEvent event) {
        this.postBuild(event);
    }
    private final void postMerge(DescriptorEvent event) {
        this.postBuild(event);
    }
    private final void postRefresh(DescriptorEvent event) {
        this.postBuild(event);
    }

    /**
     * Invoked after all mapped objects have been instantiated, allowing object
     * references to be properly initialized/looked-up.
     */
    protected void postProjectBuild() {
        // Parents run before their children, and each child is sent down its own subtree.
        Iterator stream = this.children();
        while (stream.hasNext()) {
            ((MWModelObject) stream.next()).postProjectBuild();
        }
    }

    /**
     * <strong>Legacy:</strong> only used in legacy cases.
     * Invoked by the descriptor after this object is built.
     *
     * Default implementation delegates to <code>postBuild()</code>.
     */
    protected void legacy45PostBuild(DescriptorEvent event) {
        this.postBuild(event);
    }
    
    /**
     * <strong>Legacy:</strong> fold cloning behavior into post-build
     */
    private final void legacy45PostClone(DescriptorEvent event) {
        this.legacy45PostBuild(event);
    }
    /**
     * <strong>Legacy:</strong> fold merging behavior into post-build
     */
    private final void legacy45PostMerge(DescriptorEvent event) {
        this.legacy45PostBuild(event);
    }
    
    /**
     * <strong>Legacy:</strong> fold refreshing behavior into post-build
     */
    private final void legacy45PostRefresh(DescriptorEvent event) {
        this.legacy45PostBuild(event);
    }

    /**
     * Invoked during a legacy open after all mapped objects have been instantiated, allowing object
     * references to be properly initialized/looked-up.
     */
    protected void legacy45PostProjectBuild() {
        // Walks the tree parent-first in the same way as postProjectBuild().
        Iterator stream = this.children();
        while (stream.hasNext()) {
            ((MWModelObject) stream.next()).legacy45PostProjectBuild();
        }
    }

    /**
     * Invoked during a legacy open after all mapped objects have been instantiated, allowing object
     * references to be properly initialized/looked-up.
     */
    protected void legacy45PostPostProjectBuild() {
        Iterator stream = this.children();
        while (stream.hasNext()) {
            ((MWModelObject) stream.next()).legacy45PostPostProjectBuild();
        }
    }

    /**
     * <strong>Legacy:</strong> only used in legacy cases.
     * Invoked by the descriptor after this object is built.
     *
     * Default implementation delegates to <code>postBuild()</code>.
     */
    protected void legacy40PostBuild(DescriptorEvent event) {
        this.postBuild(event);
    }
    
    /**
     * <strong>Legacy:</strong> fold cloning behavior into post-build
     */
    private final void legacy40PostClone(DescriptorEvent event) {
        this.legacy40PostBuild(event);
    }
    /**
     * <strong>Legacy:</strong> fold merging behavior into post-build
     */
    private final void legacy40PostMerge(DescriptorEvent event) {
        this.legacy40PostBuild(event);
    }
    
    /**
     * <strong>Legacy:</strong> fold refreshing behavior into post-build
     */
    private final void legacy40PostRefresh(DescriptorEvent event) {
        this.legacy40PostBuild(event);
    }

    /**
     * Invoked during a legacy open after all mapped objects have been instantiated, allowing object
     * references to be properly initialized/looked-up.
     */
    protected void legacy40PostProjectBuild() {
        Iterator stream = this.children();
        while (stream.hasNext()) {
            ((MWModelObject) stream.next()).legacy40PostProjectBuild();
        }
    }

    /**
     * Invoked during a legacy open after all mapped objects have been instantiated, allowing object
     * references to be properly initialized/looked-up.
     */
    protected void legacy40PostPostProjectBuild() {
        Iterator stream = this.children();
        while (stream.hasNext()) {
            ((MWModelObject) stream.next()).legacy40PostPostProjectBuild();
        }
    }

    /**
     * <strong>Legacy:</strong> only used in legacy cases.
     * Invoked by the descriptor after this object is built.
     *
     * Default implementation delegates to <code>postBuild()</code>.
     */
    protected void legacy35PostBuild(DescriptorEvent event) {
        this.postBuild(event);
    }

    /**
     * <strong>Legacy:</strong> fold cloning behavior into post-build
     */
    private final void legacy35PostClone(DescriptorEvent event) {
        this.legacy35PostBuild(event);
    }
    /**
     * <strong>Legacy:</strong> fold merging behavior into post-build
     */
    private final void legacy35PostMerge(DescriptorEvent event) {
        this.legacy35PostBuild(event);
    }

    /**
     * <strong>Legacy:</strong> fold refreshing behavior into post-build
     */
    private final void legacy35PostRefresh(DescriptorEvent event) {
        this.legacy35PostBuild(event);
    }

    /**
     * Invoked during a legacy open after all mapped objects have been instantiated, allowing object
     * references to be properly initialized/looked-up.
     */
    protected void legacy35PostProjectBuild() {
        Iterator stream = this.children();
        while (stream.hasNext()) {
            ((MWModelObject) stream.next()).legacy35PostProjectBuild();
        }
    }

    /**
     * Invoked during a legacy open after all mapped objects have been instantiated, allowing object
     * references to be properly initialized/looked-up.
     */
    protected void legacy35PostPostProjectBuild() {
        Iterator stream = this.children();
        while (stream.hasNext()) {
            ((MWModelObject) stream.next()).legacy35PostPostProjectBuild();
        }
    }

    public void legacy3XSetId(int anInt) {
        // This is the only place legacy3XId is set.
        this.legacy3XId = anInt;
    }

    // ********** Displayable implementation **********
    /**
     * @see Displayable#displayString()
     */
    public String displayString() {
        // The display string carries the identity hash, so two models with the same content still
        // display differently.
        return this.toString();
    }

    /**
     * @see Displayable#iconKey()
     */
    public String iconKey() {
        return "";
    }

    // ********** debugging **********

    /**
     * Return a string representation of the status of the object hierarchy.
     */
    public final String printStatus() {
        StringWriter sw = new StringWriter();
        // Each nesting level is indented by three spaces.
        IndentingPrintWriter ipw = new IndentingPrintWriter(sw, "   ");
        this.printStatus(ipw);
        return sw.toString();
    }

    /**
     * Print the status of any children to the specified
     * <code>IndentingPrintWriter</code>.
     */
    protected void printStatus(IndentingPrintWriter ipw) {
        // By default a model prints nothing of its own and only passes the writer to its children.
        Iterator stream = this.children();
        while (stream.hasNext()) {
            ((MWModelObject) stream.next()).printStatus(ipw);
        }
    }

    public int compareTo(Object o) {
        // Ordering comes from the display comparator, so two distinct models can compare as 0
        // while equals() is false.
        return Displayable.COMPARATOR.compare(this, o);
    }
    /**
     * Final, so subclasses add detail through toString(PrintWriter) inside the parentheses.
     */
    public final String toString() {
        StringWriter sw = new StringWriter(200);
        PrintWriter pw = new PrintWriter(sw);
        pw.print(ClassTools.shortClassNameForObject(this));
        pw.print("[");
        // The identity hash in upper-case hex, e.g. 0x1a2b prints as "1A2B", giving output like
        // "MWTable[1A2B] (...)".
        pw.print(Integer.toHexString(System.identityHashCode(this)).toUpperCase());
        pw.print("] (");
        this.toString(pw);
        pw.print(")");
        return sw.toString();
    }
    /**
     * Print a string representation of the current object to the specified
     * <code>PrintWriter</code>.
     */
    protected void toString(PrintWriter pw) {
        // subclasses can implement this as they see fit
    }
    

}
