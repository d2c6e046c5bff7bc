package oracle.toplink.addin.ui.view.descriptor;

/**
 * Tabbed editor for an EJB descriptor (an entity bean's class descriptor): the tabs of a class
 * descriptor, its policy tabs shown while their policy is added.
 */
public class EJBDescriptorPage extends ClassDescriptorPage {
}
