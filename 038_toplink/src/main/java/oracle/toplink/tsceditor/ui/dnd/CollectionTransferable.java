package oracle.toplink.tsceditor.ui.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class CollectionTransferable extends TransferableHandler {
    public final static DataFlavor COLLECTION_FLAVOR;
    private static Class collectionClass;

    static {
        // collectionClass starts null, so the flavor is always built from java.util.Collection,
        // loaded once in the static initializer.
        COLLECTION_FLAVOR = new DataFlavor(collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection")), "Collection");
    }
public boolean canExport(int action) {
    return true;
}
/**
 * Initialize the receiver
 */
protected void initialize() {
    DataFlavor[] dataFlavorArray = {COLLECTION_FLAVOR};
    setDataFlavors(dataFlavorArray);
}
public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
    // The collection flavor returns the stored collection itself.
    if (flavor.equals(COLLECTION_FLAVOR)) {
        return getObject();
    }
    
    // Supports custom data flavors
    Iterator iter = ((Collection) getObject()).iterator();
    Vector items = new Vector();
    while (iter.hasNext()) {
        Object object = iter.next();
        // An element is kept when the flavor's representation class is its own class or a
        // supertype. A String element is kept for a String flavor and for an Object flavor. A
        // null element throws NullPointerException.
        if (flavor.getRepresentationClass().isAssignableFrom(object.getClass())) {
            items.add(object);
        }
    }
    // No match gives null rather than an empty Vector.
    return items.isEmpty() ? null : items;
}
static Class loadClass(String s) {
    try {
        // The checked exception becomes an Error, so a failure can surface from the static
        // initializer.
        return Class.forName(s);
    } catch (ClassNotFoundException classnotfoundexception) {
        throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
}
}
