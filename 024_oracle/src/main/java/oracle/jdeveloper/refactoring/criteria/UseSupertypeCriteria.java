/*
 * Describes a search that pairs one class with a second class description treated as its
 * supertype. Both titles format the same resource-bundle pattern with two arguments: the type as
 * {0} and the supertype as {1}. The short title passes simple names and the long title passes
 * qualified names. getJavaClass resolves only the first class, through the given provider.
 */
package oracle.jdeveloper.refactoring.criteria;

import java.text.MessageFormat;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.ClassDescription;
import oracle.jdeveloper.resource.RefactoringArb;

public class UseSupertypeCriteria
    extends AbstractSearchCriteria {
    public UseSupertypeCriteria(ClassDescription classDescription,
                                ClassDescription superClassDescription) {
        _classDescription = classDescription;
        _superClassDescription = superClassDescription;
    }

    /* (non-Javadoc)
     * @see oracle.jdeveloper.refactoring.model.AbstractSearchCriteria#getSearchType()
     */
    public int getSearchType() {
        // Returns a fixed search type constant that does not depend on the described classes.
        return -2147483541;
    }

    public String getShortTitle() {
        // For p.Foo and q.Base the arguments are "Foo" and "Base", while the long title below
        // passes "p.Foo" and "q.Base".
        return MessageFormat.format(RefactoringArb.getString(94),                                      
                                      getTypeShortName(),
                                      getSupertypeShortName());
    }

    public String getLongTitle() {
        return MessageFormat.format(RefactoringArb.getString(94),                                      
                                      getFqTypeName(),
                                      getFqSupertypeName());
    }
    
    private String getSupertypeShortName() {
        return _superClassDescription.getClassName();
    }

    private String getTypeShortName() {
        return _classDescription.getClassName();               
    }
    
    public String getFqTypeName() {
        return _classDescription.getQualifiedName();
    }
    
    public String getFqSupertypeName() {
        return _superClassDescription.getQualifiedName();
    }
    
    public JavaClass getJavaClass(JavaProvider jp) {
        // The result depends on the kind of description: a string-based one looks the name up in
        // the provider, while a parser-backed one returns the class it already holds.
        return _classDescription.getJavaClass(jp);
    }

    private ClassDescription _classDescription;
    private ClassDescription _superClassDescription;


}
