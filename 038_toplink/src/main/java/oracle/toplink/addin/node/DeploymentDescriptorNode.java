/*
 * Presents a deployment descriptor as an XML source node that can never be edited and never
 * reports unsaved changes.
 */
package oracle.toplink.addin.node;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Attributes;
import oracle.ide.model.ElementAttributes;

public class DeploymentDescriptorNode extends XMLSourceNode {
    /**
     * Prevent editing of the contents
     * @return true
     */
    public boolean isReadOnly() {
      return true;
    }

    public boolean isDirty() {
      return false;
    }
    
    /**
     * A new attributes object is built on each call. It marks the node read-only and non-editable,
     * yet still removable, erasable, buildable and deployable.
     */
    public Attributes getAttributes() {
        ElementAttributes attrs = new ElementAttributes();
        attrs.set(ElementAttributes.READ_ONLY);
        attrs.set(ElementAttributes.REMOVEABLE);
        attrs.set(ElementAttributes.ERASEABLE);
        attrs.set(ElementAttributes.NON_EDITABLE);
        attrs.set(ElementAttributes.BUILDABLE);
        attrs.set(ElementAttributes.DEPLOYABLE);
        
        return attrs;
    }
}
