package oracle.toplink.tsceditor.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.tsceditor.ui.dnd.TransferHandler;
import oracle.toplink.tsceditor.ui.dnd.TransferableHandler;
import oracle.toplink.utility.CollectionChangeEvent;
import oracle.toplink.utility.CollectionChangeListener;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;

/**
 * A "host" object for another object.
 *
 * This object also keeps track of its children. It knows how to convert the objects in
 * those children and convert them into EditableObjects to those children.
 *
 * Parent objects are EditableObjects because children are EditableObjects and want to be
 * treated the same way as their parent.
 *
 * Object types are assigned when representing the same object differently.  In most
 * applications, there will only be one type of object. So the type "default" is always
 * assigned. For those applications that have to represent the same object differently 
 * according to their "types", then those types can be defined by clients of this class
 * when assigning a type to the object.
 */
public class EditableObject extends AbstractEditableObject implements Displayable, Comparable
{
    private String accessibleName;
    /**
     * Holds only EditableObjects. getChildren hands out clones, while getChildrenImp returns this
     * live vector.
     */
    private Vector children;
    private CollectionChangeListener collectionChangeListener;
    private Comparable comparable;
    private String displayString;
    private PropertyChangeListener iconChangeListener;
    private String iconKey;
    private boolean modified;
    private boolean needy;
    private Object object;
    private EditableObject parent;
    private EditableObject root;
    private String subType;
    private Boolean temporary;
    private TransferableHandler transferable;
    private TransferHandler transferHandler;
    private String type;
    /**
     * CollectionChangeHandler is used for handling collection change events such as adding
     * or removing elements.
     */
    protected class CollectionChangeHandler implements CollectionChangeListener
    {
        /**
         * @see oracle.toplink.utility.CollectionChangeListener#contentsChanged(CollectionChangeEvent)
         */
        public void contentsChanged( CollectionChangeEvent e )
        {
            // A wholesale change rebuilds every child from retrieveChildren and discards the old
            // wrappers.
            removeAll();
            createChildren();
        }

        /**
         * @see oracle.toplink.utility.CollectionChangeListener#itemsAdded(CollectionChangeEvent)
         */
        public void itemsAdded( CollectionChangeEvent e )
        {
            Iterator iter = e.items();
            Vector children = new Vector();
            while( iter.hasNext() )
            {
                // Items for which no wrapper is created are skipped.
                EditableObject editableObject = createEditableObject( iter.next() );
                if( editableObject != null )
                    children.add( editableObject );
            }
            addAllChildren( children );
        }

        /**
         * @see oracle.toplink.utility.CollectionChangeListener#itemsRemoved(CollectionChangeEvent)
         */
        public void itemsRemoved( CollectionChangeEvent e )
        {
            // Items are matched to children by identity of the wrapped object. Items with no
            // matching child are ignored.
            Iterator iter = e.items();
            Vector editableObjects = new Vector();
            while( iter.hasNext() )
            {
                Object object = iter.next();
                EditableObject editableObject = getChild( object );
                if( editableObject != null )
                    editableObjects.add( editableObject );
            }
            removeAll( editableObjects );
        }
    }

    /**
     * Create an editable object of the "default" type.
     */
    public EditableObject()
    {
        // "default" marks the type as still changeable, so setType accepts one more change from
        // it.
        this( "default" );
    }

    /**
     * Create an editable object of the "default" type for the given object.
     * @param object java.lang.Object
     */
    public EditableObject( Object object )
    {
        this( "default", object );
    }

    /**
     * Create an editable object of the given type.
     */
    public EditableObject( String type )
    {
        // The type is set before initialize, so overrides of initialize can read it.
        setType( type );
        initialize();
    }

    /**
     * Create an editable object of the given type for the given object.
     */
    public EditableObject( String type, Object object )
    {
        this( type );
        // Setting a non-null object here builds the children immediately.
        setObject( object );
    }

    /**
     * Add given children to the receiver's children.  This method should be used
     * by model objects that have collections which can change their contents
     * independently of adding or removing single objects, such as custom collections
     * which implement various set operations (e.g., collections that reject duplicate
     * objects or collections that are naturally ordered).
     */
    protected synchronized void addAllChildren( Collection children )
    {
        // The snapshot and its size give the old list and the first new index for the event. For
        // example, 3 old and 2 new children report indexes 3 to 4.
        List oldChildren = getChildren();
        int index = oldChildren.size();
        Iterator iter = children.iterator();
        while( iter.hasNext() )
        {
            EditableObject editableObject = (EditableObject)iter.next();
            // Setting the parent on a child that had none runs its addNotify, which registers the
            // icon listener.
            editableObject.setParent( this );
        }
        getChildrenImp().addAll( children );
        fireItemsAdded( this, 1, oldChildren, getChildren(), children, index, getChildCount() - 1 );
    }

    /**
     * Add a child to the receiver's collection of children.
     */
    protected synchronized void addChild( EditableObject child )
    {
        // Root and parent are set before insertion. Setting the parent runs addNotify on the
        // child.
        child.setRoot( getRoot() );
        child.setParent( this );
        getChildrenImp().add( child );
        // The new child's index is the last position, computed after the add.
        fireItemAdded( this, 1, getChildren(), child, getChildCount() - 1 );
    }

    /**
     * This tells this object it has been given a parent. This allows this object
     * to add itself as a listener to the icon changes of the original model object.
     */
    protected void addNotify()
    {
        // The wrapped object must be a ModelObject by now. A null or any other object fails when
        // the first parent is set.
        ModelObject modelObject = (ModelObject)getObject();
        modelObject.addPropertyChangeListener( ICON_KEY_CHANGED_PROPERTY, iconChangeListener );
    }

    /**
     * Return an iterator over a copy of the receiver's children.
     */
    public Iterator children()
    {
        // The iterator walks a clone, so children may be added or removed during iteration.
        return getChildren().iterator();
    }

    /**
     * Clear the modified state of this model object's children.
     */
    protected void clearChildrenModifiedState()
    {
        for( Iterator iter = children(); iter.hasNext(); )
        {
            EditableObject editableObject = (EditableObject)iter.next();
            editableObject.clearModifiedState();
        }
    }

    /**
     * Clear the modified state of this object and it's children.
     * At the end of a save operation where the contents of an editor gets transferred
     * back to the original file, node, or database, you'll want to clear the "modified"
     * state of your object so the user can be asked if they want to save any new changes
     * if they try to perform an operation which would cause their changes to be lost,
     * such as selecting a different object. 
     */
    public void clearModifiedState()
    {
        // Gated on this object's own flag. Children are cleared only when that flag is set.
        if( !isModified() )
            return;
        clearChildrenModifiedState();
        this.modified = false;
        firePropertyChange( MODIFIED_CHANGED_PROPERTY, true, false );
    }

    /**
     * Compare this editable object to another editable object using their
     * comparable objects (or their wrapped objects if no comparable object is set).
     * If neither can be compared directly, the string comparator is used; two
     * different objects never compare as equal there.
     */
    public int compareTo( Object object )
    {
        // Identity is the only way the string fallback below yields 0. Other ties are turned into
        // 1.
        if( this == object )
            return 0;
        // Any object that is not an EditableObject, including null, makes this object compare
        // greater.
        if( !(object instanceof EditableObject) )
            return 1;

        // Compare with this object's comparable object.
        Object object1 = getComparable();
        // getComparable returns this when no comparable is set, so the wrapped object is compared
        // instead. A missing value sorts first.
        if( getComparable() == this )
            object1 = getObject();
        if( object1 == null )
            return -1;

        // Compare with other objects's comparable object.
        EditableObject editableObject = (EditableObject)object;
        Object object2 = editableObject.getComparable();
        if( object2 == editableObject )
            object2 = editableObject.getObject();
        if( object2 == null )
            return 1;

        // If object 1 implements comparable, then that means it's 
        // supposed to be sorted based on the parent compare to implementation 
        // as opposed to sorting by name.
        try
        {
            // Any exception from compareTo, such as a ClassCastException on mismatched types, is
            // swallowed and the class-checked attempts below are tried.
            if( object1 instanceof Comparable )
                return ((Comparable)object1).compareTo( object2 );
            else
                if( object2 instanceof Comparable )
                    return -((Comparable)object2).compareTo( object1 );
        }
        catch( Throwable e )
        {
        }

        // These retries call compareTo only when one value is an instance of the other's class.
        if( object1 instanceof Comparable && object1.getClass().isInstance( object2 ) )
            return ((Comparable)object1).compareTo( object2 );
        else
            if( object2 instanceof Comparable && object2.getClass().isInstance( object1 ) )
                return -((Comparable)object2).compareTo( object1 );

        // Sort based on name.
        int compare = StringUtility.getStringComparator().compare( object1, object2 );
        // Distinct objects whose strings are equal still compare as 1, so sorted collections keep
        // both.
        if( compare == 0 )
            compare = 1;
        return compare;
    }

    /**
     * Create/recreate the receiver's children.
     */
    protected void createChildren()
    {
        // retrieveChildren returns an empty list by default, so plain wrappers get no children.
        Collection preChildren = retrieveChildren();
        if( preChildren.isEmpty() )
            return;

        Vector children = new Vector( preChildren.size() );
        for( Iterator iter = preChildren.iterator(); iter.hasNext(); )
        {
            EditableObject editableObject = createEditableObject( iter.next() );
            // The shared NULL_EDITABLE_OBJECT marker is never added as a child.
            if( editableObject != NullEditableObject.NULL_EDITABLE_OBJECT )
                children.add( editableObject );
        }
        addAllChildren( children );
    }

    /**
     * Return a handler of collection change event notfication. 
     * This can be used specific models to assign handlers for
     * handling modification of collections.
     */
    protected CollectionChangeListener createCollectionChangeListener()
    {
        return new CollectionChangeHandler();
    }

    /**
     * Return an editable object created from the given object.
     */
    protected EditableObject createEditableObject( Object child )
    {
        return new EditableObject( child );
    }

    /**
     * This is used for accessibility. Provide a user-friendly name of this object
     * for the screen reader programs.
     */
    public String getAccessibleName()
    {
        // Without its own accessible name it reads the display string.
        if( accessibleName == null )
            return getDisplayString();
        return accessibleName;
    }

    /**
     * Return the receiver's child registered for the given object.
     */
    public synchronized EditableObject getChild( Object object )
    {
        // Matching is by identity of the wrapped object, not by equals.
        for( Iterator iter = children.iterator(); iter.hasNext(); )
        {
            EditableObject editableObject = (EditableObject)iter.next();
            if( editableObject.getObject() == object )
                return editableObject;
        }
        return null;
    }

    /**
     * Return the number of children possessed by the receiver.
     */
    public synchronized int getChildCount()
    {
        return children.size();
    }

    /**
     * Return a vector of children -- a clone of the children referenced
     * by the receiver.
     */
    public synchronized List getChildren()
    {
        // Callers get a copy, and changing it does not affect the children.
        return (List)children.clone();
    }

    /**
     * Return the receiver's collection of children.
     */
    protected Vector getChildrenImp()
    {
        // This is the live vector. Changes made through it skip parent setup and the item events.
        return children;
    }

    /**
     * Return a handler for handling collection change events.
     */
    protected final CollectionChangeListener getCollectionChangeListener()
    {
        // Created on first use and reused afterwards. Subclasses supply it through
        // createCollectionChangeListener.
        if( collectionChangeListener == null )
            collectionChangeListener = createCollectionChangeListener();
        return collectionChangeListener;
    }

    /**
     * Return the object to compare against for this object in compareTo,
     * or this object itself if none has been set.
     */
    public Comparable getComparable()
    {
        if( comparable != null )
            return comparable;
        return this;
    }

    /**
     * Returns the internal displayString if set. Otherwise, it delegates it 
     * to the object's displayable implementation, if any, or falls back on
     * toString().
     */
    public String getDisplayString()
    {
        // Order: the explicit string, then the wrapped Displayable's string, then toString, which
        // is the wrapped object's own text.
        if( displayString != null )
            return displayString;
        if( object instanceof Displayable )
            return ((Displayable)object).getDisplayString();
        return toString();
    }

    /**
     * Return the icon key. This will return either the set icon key, or
     * try and return the icon key of the constituent object if it
     * is an instance of Displayable. This will be null if the constituent 
     * object does not have a icon representation.
     */
    public String getIconKey()
    {
        if( this.iconKey != null )
            return this.iconKey;
        if( object instanceof Displayable )
            return ((Displayable)object).getIconKey();
        return null;
    }

    /**
     * Return the object that have been edited (or to be edited).
     * 
     */
    public Object getObject()
    {
        return object;
    }

    /**
     * Return the receiver's parent.
     */
    public EditableObject getParent()
    {
        return parent;
    }

    /**
     * Return the root of this object's hierarchy.
     */
    public EditableObject getRoot()
    {
        // An explicit root wins. Otherwise the root is found by walking the parents, and an object
        // with no parent is its own root.
        if( root != null )
            return root;
        if( getParent() != null )
            return getParent().getRoot();
        return this;
    }

    /**
     * Return this object's sub type.
     */
    public String getSubType()
    {
        return this.subType;
    }

    /** 
     * Return the transferable which defines the data which may be transferred to another
     * application.  By assigning an instance of this class to this object, this object
     * may be dragged from the application to another application.
     */
    public TransferableHandler getTransferable()
    {
        return this.transferable;
    }

    /** 
     * Return the transfer handler which allows this object to change state based upon
     * data sources which may be dragged from other applications into this one.
     * By assigning an instance of this class to this object, this object
     * may be dropped upon from other applications to this object.
     */
    public TransferHandler getTransferHandler()
    {
        return this.transferHandler;
    }

    /**
     * Return a string label describing this editable object's type.
     * Two EditableObjects wrapping the same object may have different types
     * so that they can be presented differently.
     */
    public String getType()
    {
        return this.type;
    }

    /**
     * Initialize the instance of this object.
     * This is called by the constructor of this object.
     */
    protected void initialize()
    {
        this.children = new Vector();
        // Created once here, so addNotify and removeNotify register and unregister the same
        // instance on the wrapped ModelObject.
        this.iconChangeListener = new PropertyChangeListener()
        {
            public void propertyChange( PropertyChangeEvent evt )
            {
                // Notify user interface that the icon has been changed.
                fireStateChanged();
            }
        };
    }

    /**
     * Return "true" if the object has been modified.
     */
    public boolean isModified()
    {
        return this.modified;
    }

    /**
     * Return "true" if the object needs additional information.
     */
    public boolean isNeedy()
    {
        return this.needy;
    }

    /**
     * Return a boolean value depending on whether or not this ModelObject
     * is temporary or not. Temporary objects are those which are created by the tool when placed
     * in a tree or other view rather than objects that are created by the user and 
     * associated with the tool.
     * 
     * If the temporary state has not been set, this returns false.
     */
    public final boolean isTemporary()
    {
        // An unset state counts as false.
        if( temporary != null )
            return temporary.booleanValue();
        return false;
    }

    /**
     * Remove all the receiver's children.
     */
    protected synchronized void removeAll()
    {
        // Passes the live vector. removeAll copies it before iterating.
        removeAll( getChildrenImp() );
    }

    /**
     * Remove the given children from the receiver's children.  This method should be
     * used by model objects that have collections which can change their contents
     * independently of adding or removing single objects, such as custom collections
     * which implement various set operations (e.g., collections that reject duplicate
     * objects or collections that are naturally ordered).
     */
    protected synchronized void removeAll( Collection children )
    {
        // Copy first, because removeChild changes the children vector, which may be the very
        // collection passed in.
        Vector chidrenToReremove = new Vector( children );
        for( Iterator iter = chidrenToReremove.iterator(); iter.hasNext(); )
        {
            EditableObject editableObject = (EditableObject)iter.next();
            removeChild( editableObject );
        }
    }

    /**
     * Remove a child from the receiver's collection of children.
     */
    protected synchronized void removeChild( EditableObject editableObject )
    {
        List children = getChildrenImp();
        // The index is taken before removal so the event reports where the child was. Children not
        // present are ignored.
        int index = children.indexOf( editableObject );
        if( index == -1 )
            return;
        // Clearing the parent runs removeNotify, which unregisters the icon listener.
        editableObject.setParent( null );
        editableObject.setRoot( null );
        children.remove( editableObject );
        fireItemRemoved( this, 2, getChildren(), editableObject, index );
    }

    /**
     * This tells this object it has been removed to it's parent.  This
     * allows this object to remove itself as a listener to the original model
     * object.
     */
    protected void removeNotify()
    {
        ModelObject modelObject = (ModelObject)getObject();
        // Must use the same listener instance that addNotify registered.
        modelObject.removePropertyChangeListener( ICON_KEY_CHANGED_PROPERTY, iconChangeListener );
    }

    /**
     * Create and return children -- an uninitialized collection of children.
     * If the object wrapped has children, then this method should be overridden
     * to create the receiver's children.
     */
    protected Collection retrieveChildren()
    {
        return Collections.EMPTY_LIST;
    }

    /**
     * Set a user-friendly name of this object for the screen reader programs.
     */
    protected void setAccesibleName( String newAccessibleName )
    {
        this.accessibleName = newAccessibleName;
    }

    /**
     * Set the comparable. This object will be used as the object to compare against
     * when doing compareTo() on this object.
     */
    protected void setComparable( Comparable comparable )
    {
        this.comparable = comparable;
    }

    /**
     * Set the displayString display string.
     */
    protected void setDisplayString( String newDisplayString )
    {
        this.displayString = newDisplayString;
    }

    /**
     * Set the default icon key.
     */
    protected void setIconKey( String newIconKey )
    {
        this.iconKey = newIconKey;
    }

    /**
     * Mark this object and its parent as being modified.
     */
    protected void setModified()
    {
        // Propagation stops at the first ancestor already marked.
        if( isModified() )
            return;
        this.modified = true;
        firePropertyChange( MODIFIED_CHANGED_PROPERTY, Boolean.FALSE, Boolean.TRUE );
        if( getParent() != null )
            getParent().setModified();
    }

    /**
     * Set the neediness of the object. If "needy" is true then this object
     * has a needy state which requires a user to set a required field of this
     * object (or one of it's children). If "needy" is false, then this object
     * does not need any more information.
     */
    public void setNeedy( boolean newNeedy )
    {
        boolean oldNeedy = isNeedy();
        if( oldNeedy == newNeedy )
            return;
        this.needy = newNeedy;
        firePropertyChange( NEEDY_CHANGED_PROPERTY, oldNeedy, newNeedy );
    }

    /**
     * Set the object that have been edited (or to be edited).
     * The children are created the first time a non-null object is set.
     */
    public void setObject( Object newObject )
    {
        Object oldObject = getObject();
        this.object = newObject;
        // Children are built only on the first change from null to non-null. Replacing the object
        // later keeps the old children.
        if( oldObject == null && newObject != null )
            createChildren();
    }

    /**
     * Set the parent of this object
     */
    public void setParent( EditableObject newParent )
    {
        EditableObject oldParent = getParent();
        this.parent = newParent;
        // Only a change from no parent or to no parent notifies. Moving between two parents does
        // neither.
        if( oldParent == null && newParent != null )
            addNotify();
        else
            if( oldParent != null && newParent == null )
                removeNotify();
    }

    /**
     * Set the root of this object's hierarchy.
     */
    protected void setRoot( EditableObject root )
    {
        this.root = root;
    }

    /**
     * Set this object's sub type.
     */
    public void setSubType( String subType )
    {
        this.subType = subType;
    }

    /**
     * Set a boolean value depedning on whether of not this ModelObject
     * is temporary or not. Temporary objects are those which are created by the tool when placed
     * in a tree or other view rather than objects that are created by the user and 
     * associated with the tool.
     * 
     * Once set, this value cannot be changed.
     */
    public final void setTemporary( boolean newTemporary )
    {
        // Write-once: setting the same value again is allowed, but changing it throws.
        if( temporary != null && newTemporary != isTemporary() )
            throw new IllegalStateException( "The temporary state of this EditableObject cannot be changed once it is set." );
        temporary = newTemporary ? Boolean.TRUE : Boolean.FALSE;
    }

    /** 
     * Set the transferable which defines the data which may be transferred to another
     * application.  By assigning an instance of this class to this object, this object
     * may be dragged from the application to another application.
     */
    protected void setTransferable( TransferableHandler transferable )
    {
        this.transferable = transferable;
    }

    /** 
     * Set the transfer handler which allows this object to change state based upon
     * data sources which may be dragged from other applications into this one.
     * By assigning an instance of this class to this object, this object
     * may be dropped upon from other applications to this object.
     */
    protected void setTransferHandler( TransferHandler transferHandler )
    {
        this.transferHandler = transferHandler;
    }

    /**
     * Set the type of this object. A type is assigned when representing the same 
     * object differently.  The type can only be changed while it is unset or
     * still "default".
     */
    public void setType( String newType )
    {
        String oldType = getType();
        // The type may change only while it is null or "default". For example, "default" to "x"
        // works, then "x" to anything throws.
        if( oldType != null && !"default".equals( oldType ) )
        {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            throw new IllegalStateException( resourceBundle.getString( "setType" ) );
        }
        this.type = newType;
    }

    /**
     * Return a textual representation of this object.
     */
    public String toString()
    {
        // Shows the wrapped object's text. Without one it uses the superclass text.
        if( getObject() != null )
            return getObject().toString();
        return super.toString();
    }
}
