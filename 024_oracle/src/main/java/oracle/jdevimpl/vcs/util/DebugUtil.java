/*
 * Builds multi-line text dumps of IDE context objects for debugging. The Context dump lists the
 * node, element, event, project, selection, view and workspace under labels, and hands elements
 * and selections to the other overloads. A null element or array prints as "NULL". An element dump
 * adds the URL of a locatable element and says whether NodeFactory holds that same instance for
 * the URL.
 */
package oracle.jdevimpl.vcs.util;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.NodeFactory;

public class DebugUtil {
    
  // Make non-extensible
  private DebugUtil() {}
    

  /**
   * context itself must not be null. The event and the view are appended through their own string
   * form.
   */
  public static final String toString(Context context) {
    StringBuffer sb = new StringBuffer();
    sb.append("Node:");        sb.append('\n');
    sb.append(toString(context.getNode()));   sb.append('\n');
    sb.append("Element:");     sb.append('\n');
    sb.append(toString(context.getElement()));    sb.append('\n');
    sb.append("Event:");       sb.append('\n');
    sb.append(context.getEvent());    sb.append('\n');
    sb.append("Project:");     sb.append('\n');
    sb.append(toString(context.getProject()));    sb.append('\n');
    sb.append("Selection:");   sb.append('\n');
    sb.append(toString(context.getSelection()));  sb.append('\n');
    sb.append("View:");        sb.append('\n');
    sb.append(context.getView()); sb.append('\n');
    sb.append("Workspace:");     sb.append('\n');
    sb.append(toString(context.getWorkspace()));
    return sb.toString(); 
  }
  
  /**
   * Copies the locatables into an Element array so the Element[] overload can print them.
   * System.arraycopy throws ArrayStoreException if any entry is not an Element.
   */
  public static final String toString(Locatable[] selection) {
    if (null == selection) { return "NULL"; }
    Element[] elems = new Element[selection.length];
    System.arraycopy(selection, 0, elems, 0, selection.length);
    return toString(elems);  
  }

  public static final String toString(Element[] selection) {
    if (null == selection) { return "NULL"; }
    StringBuffer sb = new StringBuffer();
    // The first line is the array's own identity string. Each entry follows with its index in
    // brackets, for example "[0]" on its own line and then that element's dump.
    sb.append(selection.toString()); 
    for (int i=0; ((null != selection) && (i < selection.length)); ++i) {
        sb.append('\n');
        sb.append('[');
        sb.append(i);
        sb.append(']');
        sb.append('\n');
        sb.append(toString(selection[i]));
    }          
    return sb.toString();
  }
  
  public static final String toString(Element element) {
    if (null == element) { return "NULL"; }
    StringBuffer sb = new StringBuffer();
    sb.append(element.toString());  
    URL url = null;
    if (element instanceof Locatable) {
      Locatable locatable = (Locatable) element;
      url = locatable.getURL();
      sb.append('\n');
      sb.append("URL=");
      sb.append(url);
    }

    if (null != url) {
      // This is an identity comparison: the element counts as cached only when NodeFactory returns
      // this very object for the URL, not merely an equal one.
      boolean cached = (NodeFactory.find(url) == element);
          
      sb.append('\n');
      sb.append((cached) ? "Cached in NodeFactory" : "Not cached in NodeFactory");
    }
    return sb.toString();
  }
        
}
