package oracle.jdevimpl.xml;

import java.util.Arrays;

import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.javatools.xml.bind.ElementList;
import oracle.javatools.xml.bind.ElementListListener;

/**
 * Base panel for editing an ElementList, with create, delete, move up and move down operations.
 */
abstract class ElementListPanel extends TwoColumnPanel {

  private transient ElementList _elementList;
  private transient TraversableContext _tc;

  public ElementListPanel() {
  }

  protected ElementListPanel(boolean trackEnableComponents) {
    super(trackEnableComponents);
  }

  protected ElementListPanel(int topPadding) {
    super(topPadding);
  }

  protected ElementListPanel(int topPadding, boolean enableTracking) {
    super(topPadding, enableTracking);
  }

  
  /**
   * Remembers the context for later use by {@link #getTraversableContext()}.
   */
  public void onEntry(TraversableContext tc) {
    _tc = tc;
  }

  public void onExit(TraversableContext tc) throws TraversalException {
  }


  // Primarily here are the pure virtual methods.

  /**
   * Create the ElementListListener that setElementList attaches to the element list.
   */
  protected abstract ElementListListener newElementListListener();

  protected abstract int[] getSelectedIndexes();
  protected abstract void setSelectedIndexes(int[] newSelection);

  protected abstract String getElementListItemKey();

  /**
   * Creates DetailPanel suitable for creating the singleton new element.
   * Returning null disables creation.
   *
   * The key for the namespace will be determined by getTraversableContext().getDesignTimeObject("DetailPanel.detail-data")
   */
  protected abstract DetailPanel newCreatePanel();


  // Implementation of selection-oriented verbs: create, delete, moveUp, and moveDown.

  //CreateSupport
  public Object create(TraversableContext tc) {
    DetailPanel createPanel = newCreatePanel();
    if (createPanel != null)
      return createImpl(createPanel, tc);
    else
      return null;
  }

  // DeleteSupport
  public Object[] delete(TraversableContext tc) {
    // The array must not be null. It is sorted in place below, so deleted[i] lines up with the
    // ascending indexes, not with the order of removal.
    int[] indexes = getSelectedIndexes();

    /* Work backwards from highest index. Otherwise we could have a scenario where
       we get the indices { 0, 3 }, and delete index 0, and then delete index 3, which
       might be the wrong index now. */
    Arrays.sort(indexes);
    int n = indexes.length;
    Object[] deleted = new Object[n];
    ElementList elementList = getElementList();
    // After the loop, index holds the lowest deleted index. With no selection the loop never runs
    // and the selection becomes index 0.
    int index = 0;
    for (int i = n-1; i >= 0; i--) {
      index = indexes[i];
      deleted[i] = elementList.remove(index);
    }

    // Clean up and use new selection

    postDelete(deleted, tc);

    // Set new selection at the lowest deleted index.

    setSelectedIndexes(new int[] {index});

    return deleted;
  }

  protected void postDelete(Object[] deleted, TraversableContext tc) {
  }  

  // MoveSupport

  public void moveUp(TraversableContext tc) {
    int index = getAndAssertMoveIndex("moveUp()");
    // A move needs exactly one selected element, and moveUp also needs it not to be first. For
    // example, index 3 is removed and reinserted at 2.
    if (index <= 0)
      throw new IllegalStateException("moveUp() called when element can't move up");

    ElementList elementList = getElementList();
    Object element = elementList.remove(index);
    elementList.add(index - 1, element);
  }

  public void moveDown(TraversableContext tc) {
    int index = getAndAssertMoveIndex("moveDown()");
    ElementList elementList = getElementList();
    // The element must not be last. For example, with [a, b, c] and index 0, removing gives [b, c]
    // and adding at 1 gives [b, a, c].
    if (index >= elementList.size() - 1)
      throw new IllegalStateException("moveDown() called when element can't move down");

    Object element = elementList.remove(index);
    elementList.add(index + 1, element);
  }


  /**
   * @return Traversable Context passed into the most-recent onEntry()
   */
  protected final TraversableContext getTraversableContext() {
    return _tc;
  }

  protected final ElementList getElementList() {
    return _elementList;
  }

  /**
   * <ul>
   * <li>Set ElementList for access by convenience methods like delete().
   * <li>Asks derived class to create ElementListListener, so that if the ElementList changes,
   * the derived class is able to respond with UI adjustments.
   * <li>Attach that new ElementListListener to the elementList supplied.
   * </ul>
   */
  protected void setElementList(ElementList elementList) {
    // A new listener is created even when elementList is null, but it is attached only to a
    // non-null list.
    _elementList = elementList;

    ElementListListener elementListListener = newElementListListener();
    if (_elementList != null)
      _elementList.addElementListListener(elementListListener);
  }


  /** The same for a list its caller has as a List (it is an element list). */
  protected void setElementList(java.util.List elementList) {
    setElementList((ElementList) elementList);
  }

  /**
   * Creates a context whose namespace holds data under the element list item key.
   */
  protected TraversableContext newTraversableContext(TraversableContext parent, Object data) {
    // The child namespace takes parent as its parent and holds data under the list item key. The
    // design-time entry records that key so the detail panel knows where its data is.
    Namespace namespace = new Namespace(parent);

    String listItemKey = getElementListItemKey();
    namespace.put(listItemKey, data);

    TraversableContext tc = new TraversableContext(namespace, 0);
    tc.putDesignTimeObject("DetailPanel.detail-data", listItemKey);

    return tc;
  }

  protected boolean shouldSortData() {
    return true;
  }

  /** 
   * Return whether new items should be prepended at the beginning of the list.  The default behavior is to
   * append the new items at the end.
   */
  protected boolean prependNewItems() { 
    return false; 
  }


  private Object createImpl(DetailPanel createPanel, TraversableContext tc) {
    ElementList rowList = getElementList();

    Object newDataThing;
    // A null element type, or a concrete class that does not implement Copyable, starts as "".
    // Interfaces and Copyable classes use createElement().
    Class elementType = rowList.elementType();
    if (elementType != null) {
      // Concrete element types that are not Copyable start out as an empty string.

      if (!elementType.isInterface()) {
        // The Copyable class is looked up by name once and then cached in copyableClass.
        Class c = copyableClass;
        if (c == null) c = copyableClass = classForName("oracle.javatools.util.Copyable");
        if (!c.isAssignableFrom(elementType))
          newDataThing = "";
        else
          newDataThing = rowList.createElement();
      }
      else
        newDataThing = rowList.createElement();
    }
    else
      newDataThing = "";

    TraversableContext newTC = newTraversableContext(tc, newDataThing);
    TDialogLauncher launcher = createPanel.getTDialogLauncher(this, newTC);
    boolean result = launcher.showDialog();
    if (result) {
      // Read the result back through the key, because the object stored there after the dialog
      // need not be newDataThing.
      Object newData = newTC.find(getElementListItemKey());

      if (prependNewItems())
        rowList.add(0, newData);
      else
        rowList.add(newData);

      return newData;
    }
    else {
      return null;
    }
  }
  
  /**
   * Returns the single selected index, and throws if there is no selection or more than one.
   */
  private int getAndAssertMoveIndex(String methodName) {
    int[] indexes = getSelectedIndexes();
    int n = indexes.length;
    if (n == 0)
      throw new IllegalStateException(methodName + " called when no element selected");
    else if (n > 1)
      throw new IllegalStateException(methodName + " called when there are multiple selections");
    return indexes[0];
  }

  private static Class copyableClass;

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError.
   */
  static Class classForName(String pClassName) {
    try 
      { return Class.forName(pClassName); }
    catch (ClassNotFoundException e) 
      { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
