/*
 * Contract for setting an attribute on an ONode, given a context and a default attribute name; it
 * returns a boolean.
 */
package oracle.jdevimpl.webapp.inspector;

import oracle.ide.Context;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

public interface AttributeSetter {
   public boolean setAttribute(Context context, ONode currentNode, String defaultAttributeName);
}
