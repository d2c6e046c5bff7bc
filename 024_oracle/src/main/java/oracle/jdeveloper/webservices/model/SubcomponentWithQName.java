package oracle.jdeveloper.webservices.model;

import javax.xml.namespace.QName;

import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;

/**
 * Common base class for any sub-component of the web service model that has a
 * <code>Qname</code> to identify the component.
 */
public abstract class SubcomponentWithQName extends WebServiceSubcomponent {

    /**
     * Constructs a new uninitialized object.  WARNING: this object is not in
     * a valid state until the QName of the object is set.
     */
    public SubcomponentWithQName()
    {
    }

    /**
     * Constructs a new object with the provided <code>QName</code>.
     *
     * @param name - The qualified name.
     */
    public    SubcomponentWithQName (QName name) {
        this.setName (name);
    }

    /**
     * Construct a new <code>SubcomponentWithQName</code> with optional
     * storage.
     *
     * @param storage The optional storage, may be null.
     */
    public SubcomponentWithQName (HashStructure storage) {
        super (storage);

    }
    /**
     * Returns the string representation of the QName for this subcomponent.
     *
     * @return The string representation of the QName for this subcomponent.
     */
    public String getNameAsString() {
        // Throws NullPointerException when no name is stored, because getName returns null in that
        // case.
        return getName().toString();
    }

    /**
     * Sets the name of this member as a QName and fires a property change
     * if the name differs from the stored one.
     *
     * @param name The name to set.
     *
     * @throws NullPointerException if the <code>QName</code> parameter is null.
     *
     * @see #getName
     */
    public void setName( QName name )
    {
        // The name is stored as QName.toString(), e.g. "{urn:x}Foo". Comparing string forms means
        // an equal name still rewrites storage but fires no change event.
        boolean changed = ModelUtil.areDifferent( name.toString(),
                                                  (String) m_storage.getString( "NAME" ));

        m_storage.putString ("NAME", name.toString());

        if (changed) {
            this.objectChanged (WebService.CHG_PROP_CHANGE);
        }
    }

    /**
     * Returns the QName used to uniquely identify this ModelObject, null if no
     * name.  The namespace is fully qualified in the QName when it is returned.
     *
     * @return the name of this object, this can be null.
     *
     * @see #setName
     */
    public QName getName ()
    {
        // The stored string is parsed again on every call, and the default namespace is resolved
        // against this subcomponent. Callers get a new QName each time rather than the stored
        // text.
        if (m_storage.getString( "NAME") != null) {
            return WebService.resolveDefaultNamespace (
                        QName.valueOf(m_storage.getString( "NAME")),
                        (WebServiceSubcomponent) this);
        } else {
            return null;
        }
    }
}
