/*
 * Supplies the English texts for the problems met while updating a project from ejb-jar.xml. Each
 * text is stored under a key that callers look it up by.
 */
package oracle.toplink.workbench.model.ejbjar;

import java.util.ListResourceBundle;

/**
 * The messages of updating a project from ejb-jar.xml (MWEjbXmlTranslator). Texts with {0},
 * {1}... are MessageFormat patterns. ModelEjbJarBundle_ja translates them.
 */
public class ModelEjbJarBundle extends ListResourceBundle
{
    /**
     * Each row is a key and its text. Placeholders are filled by argument position, so for
     * concreteInstanceVariableExists {0} is the variable name and {1} the class name, as the
     * sentence reads. Under MessageFormat a literal single quote must be written as two, which is
     * why these texts quote names with double quotes.
     */
    static final Object[][] contents = {
        { "concreteInstanceVariableExists", "The class \"{1}\" already defines a concrete instance variable named \"{0}\". Either 1) remove the instance variable from the class, refresh it in the Mapping Workbench and update from ejb-jar.xml again, or 2) remove the field from the ejb-jar.xml file and update again." },
        { "ejb20AttributeDoesNotExist", "A mapping for the field \"{0}\" could not be created in the descriptor \"{1}\". Make sure the field has accessible abstract get and set methods." },
        { "ejbClassNotFound", "The class \"{0}\" could not be loaded because it (or a class it refers to) is not on the class path." },
        { "neitherHomeNorRemoteInterfaceFound", "Neither a local home interface nor a remote home interface was found on the class path for the class \"{0}\". The finders of this class were not updated." },
        { "finderDoesNotExistOnRemoteHomeAndLocalHome", "The finder method \"{0}\" is not defined on a home interface of the entity \"{1}\". The finder was not updated." },
        { "noPersistenceTypeSpecified", "The Mapping Workbench could not determine the persistence type of the project from the XML file." },
        { "selectorNotDefinedInBeanClass", "No matching ejbSelect method was found in the bean class: \"{0}\". The information of this query was not updated." },
        { "notSinglePersistenceType", "The Mapping Workbench requires all the entities of the XML file of this project to have the same persistence type and/or cmp version. The project is set from the persistence type and/or cmp version of the first entity in the file." },
    };

    public Object[][] getContents() 
    {
        // Returns the shared static array itself. ListResourceBundle builds its lookup table from
        // it on first use, so later changes to the array are not seen.
        return contents;
    }
}
