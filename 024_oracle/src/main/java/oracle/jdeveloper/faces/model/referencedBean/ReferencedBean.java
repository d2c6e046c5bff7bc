package oracle.jdeveloper.faces.model.referencedBean;

import oracle.jdeveloper.faces.model.base.IDHolder;
import oracle.jdeveloper.faces.model.base.MutableObject;
import oracle.jdeveloper.faces.model.toolinfo.ToolInfo;

/**
 * This interface represents a referenced managed bean in a JSF application.
 */
public interface ReferencedBean
    extends MutableObject, IDHolder, ToolInfo
{
    /**
     * This method returns the name that was used to identify this managed bean in the
     * registered applications tree.  This attribute represents a Reference-Bean-Name element.
     *
     * @return the logical bean name
     */
    String getReferencedBeanName();

    /**
     * This method sets the name that is used to identify this managed bean in the
     * registered applications tree.  This attribute represents a Reference-Bean-Name element.
     *
     * @param referencedBeanName the logical bean name
     */
    void setReferencedBeanName(String referencedBeanName);

    /**
     * This method returns the fully qualified name of the class that
     * implements this managed bean. This attribute represents a
     * Reference-Bean-Class element.
     *
     * @return the fully qualified class name
     */
    String getReferencedBeanClass();

    /**
     * This method sets the fully qualified name of the class that
     * implements this bean. This attribute represents a Reference-Bean-Class
     * element.
     *
     * @param referencedBeanClass the fully qualified class name
     */
    void setReferencedBeanClass(String referencedBeanClass);
}
