/*
 * Keeps a static map from view class to drop extensions and resolves them for a GUI by walking its
 * class and its superclasses. Each lookup tries every data info of every flavor, in the
 * transferable's flavor order, against every extension, and uses the first extension whose
 * has-method accepts. When none accepts, the caret lookup returns null and the location lookup
 * returns the location it was given. The map is created on first registration.
 */
package oracle.jdevimpl.webapp.editor.dnd;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.XmlGui;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.jdevimpl.webapp.view.DropCaret;

public class XmlGuiDropExtensionRegistry {
  /**
   * Values are lists kept in registration order, or null once unregister has emptied them.
   */
  private static HashMap _sDropExtensions;

  public static void registerXmlGuiDropExtension(Class baseView, XmlGuiDropExtension extension) {
    if (_sDropExtensions == null) {
      _sDropExtensions = new HashMap();
    }

    List l = (List)_sDropExtensions.get(baseView);

    if (l == null) {
      l = new ArrayList();
      _sDropExtensions.put(baseView, l);
    }

    // Duplicates are not checked: registering one extension twice adds two entries, and each
    // unregister call removes one.
    l.add(extension);
  }

  public static void unregisterXmlGuiDropExtension(Class baseView, XmlGuiDropExtension extension) {
    if (_sDropExtensions != null) {
      List l = (List)_sDropExtensions.get(baseView);

      if (l != null) {
        l.remove(extension);

        if (l.size() == 0) {
          // The key keeps a null value instead of being removed; lookups read null either way and
          // skip it.
          _sDropExtensions.put(baseView, null);
        }
      }
    }
  }

/*
 * Return all XmlGuiDropExtension objects registered for a view class
 * and its superclasses.
 */
  public static Collection getXmlGuiDropExtensions(Class viewClass) {
    ArrayList al = new ArrayList();

    if (_sDropExtensions == null) {
      return al;
    }

    // The view's own class is searched first, then each superclass upward, so in the first-match
    // loops a subclass's extensions are tried before those of its ancestors.
    while (viewClass != null) {
      // only superclasses are searched, not interfaces
      List l = (List)_sDropExtensions.get(viewClass);

      if (l != null) {
        al.addAll(l);
      }

      viewClass = viewClass.getSuperclass();
    }

    return al;
  }

  public static DropCaret getCustomDropCaret(XmlGui xmlGui, ExtendedTransferable dropTransferable) {
    Collection extensions = XmlGuiDropExtensionRegistry.getXmlGuiDropExtensions(xmlGui.getClass());
    if ((extensions == null) || extensions.isEmpty()) {
      return null;
    }

    // Flavors form the outer loop, so a data info of an earlier flavor accepted by any extension
    // wins over every later flavor.
    Iterator flavorIterator = dropTransferable.getOrderedFlavorIterator();
    while (flavorIterator.hasNext()) {
      DataFlavor flavor = (DataFlavor)flavorIterator.next();
      Collection dataInfos = dropTransferable.getDataInfos(flavor);
      Iterator dataInfiesIterator = dataInfos.iterator();
      while (dataInfiesIterator.hasNext()) {
        TransferDataInfo dataInfo = (TransferDataInfo)dataInfiesIterator.next();
        Iterator extensionsIterator = extensions.iterator();
        while (extensionsIterator.hasNext()) {
          XmlGuiDropExtension extension = (XmlGuiDropExtension)extensionsIterator.next();
          if (extension.hasCustomDropCaret(xmlGui, dataInfo)) {
            return extension.getCustomDropCaret(xmlGui, dataInfo);
          }
        }
      }
    }

    return null;
  }

  public static DomPosition getPrefferedDropLocation(XmlGui xmlGui, Point point, DomPosition dropLocation, ExtendedTransferable dropTransferable) {
    if (dropLocation==null) {return null;}    
    // Extensions are looked up by the GUI's runtime class, so the walk starts from its most
    // specific type.
    Collection extensions = XmlGuiDropExtensionRegistry.getXmlGuiDropExtensions(xmlGui.getClass());
    if ((extensions == null) || extensions.isEmpty()) {
      return dropLocation;
    }

    Iterator flavorIterator = dropTransferable.getOrderedFlavorIterator();
    while (flavorIterator.hasNext()) {
      DataFlavor flavor = (DataFlavor)flavorIterator.next();
      Collection dataInfos = dropTransferable.getDataInfos(flavor);
      Iterator dataInfiesIterator = dataInfos.iterator();
      while (dataInfiesIterator.hasNext()) {
        TransferDataInfo dataInfo = (TransferDataInfo)dataInfiesIterator.next();
        Iterator extensionsIterator = extensions.iterator();
        while (extensionsIterator.hasNext()) {
          XmlGuiDropExtension extension = (XmlGuiDropExtension)extensionsIterator.next();
          if (extension.hasPrefferedDropLocation(xmlGui, dropLocation, dataInfo)) {
              return extension.getPrefferedDropLocation(xmlGui, point, dropLocation, dataInfo);
          }
        }
      }
    }

    return dropLocation;
  }

}
