/*
 * Holds an ordered array of MessageResource children under one "message-resources" element and
 * keeps it in step with the dirty tracking of the base class. The public setter compares the new
 * array element by element. Only on a change does it relink children and mark the object dirty.
 * The private Impl setter does the relinking alone, so copies filled by copyTo are not marked
 * dirty. Copies are deep: each child is copied through its own copyTo, and getPropertyInfos
 * describes the marshalled XML form.
 */
package oracle.jdeveloper.web.struts.model;

import java.util.Arrays;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class MessageResources extends DefaultLinkedDirtyable
    implements Copyable
{
    /**
     * May be null; Arrays.equals treats null and an empty array as different states.
     */
    private MessageResource[] _messageResource;

    public MessageResources() {
        super();
    }

    /**
     * A null source leaves the new object empty; otherwise every child is deep-copied in.
     */
    public MessageResources(
            final MessageResources messageResources) {
        if (messageResources != null) {
            messageResources.copyToImpl(this);
        }
    }

    public MessageResources(
            final MessageResource[] messageResource) {
        super();
        setMessageResource(messageResource);
    }

    public Object copyTo(
            final Object copy) {
        MessageResources copyObj = (copy != null)
            ? (MessageResources) copy : new MessageResources();
        copyToImpl(copyObj);
        return copyObj;
    }

    protected final void copyToImpl(
            final MessageResources copy) {
        // Each non-null element is copied with copyTo(null), so the copy shares no child objects,
        // and null slots stay null. Going through setMessageResourceImpl links the new children
        // without marking either object dirty.
        if (_messageResource != null) {
            int len = _messageResource.length;
            MessageResource[] tempCopy = new MessageResource[len];
            for (int i = len - 1; i >= 0; i--) {
                MessageResource origObj = _messageResource[i];
                tempCopy[i] = (origObj != null)
                    ? ((MessageResource) origObj.copyTo(null))
                    : null;
            }
            copy.setMessageResourceImpl(tempCopy);
        } else {
            copy.setMessageResourceImpl(null);
        }
    }

    public MessageResource[] getMessageResource() {
        return _messageResource;
    }

    public void setMessageResource(
            final MessageResource[] messageResource) {
        // Arrays.equals compares elements with equals, so a different array with equal contents
        // changes nothing and leaves the dirty flag alone.
        if (!Arrays.equals(_messageResource, messageResource)) {
            setMessageResourceImpl(messageResource);
            markDirty(true);
        }
    }

    private void setMessageResourceImpl(
            final MessageResource[] messageResource) {
        // Old children are unlinked before the field changes so they stop reporting into this
        // object; the new ones are linked afterwards.
        unlinkEmbeddedDirtyables(_messageResource);
        _messageResource = messageResource;
        linkEmbeddedDirtyables(_messageResource);
    }

    public boolean equals(
            final Object any) {
        if ((any == null) || (any.getClass() != getClass())) {
            return false;
        }
        return equalsImpl((MessageResources) any);
    }

    protected final boolean equalsImpl(
            final MessageResources any) {
        return Arrays.equals(_messageResource, any._messageResource);
    }

    public static PropertyInfo[] getPropertyInfos() {
        // The Class is looked up once and then cached in a static field.
        Class clazz = _class;
        if (clazz == null) {
            clazz = loadClass("oracle.jdeveloper.web.struts.model.MessageResources");
            _class = clazz;
        }
        final PropertyInfoFactory pif = new PropertyInfoFactory(clazz);
        return
            new PropertyInfo[] {
                pif.newElem("message-resources", "MessageResource"),
            };
    }

    /**
     * Example: with two entries this builds a three-slot array with the new one at index 2.
     * Because the length differs, setMessageResource always sees a change and marks the object
     * dirty. A null argument is appended as a null slot.
     */
    public void addMessageResource(MessageResource newMessageResource) {
        MessageResource[] curMessageResources = getMessageResource();
        int numMessageResources =
            (curMessageResources != null) ? curMessageResources.length : 0;
        MessageResource[] newMessageResources =
            new MessageResource[numMessageResources + 1];
        if (curMessageResources != null) {
            System.arraycopy(curMessageResources, 0, newMessageResources, 0,
                numMessageResources);
        }
        newMessageResources[numMessageResources] = newMessageResource;
        setMessageResource(newMessageResources);
    }

    private static Class _class;
    
    static final Class loadClass(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch(ClassNotFoundException e)
      {
        // Turns the checked exception into an error so getPropertyInfos needs no throws clause.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
