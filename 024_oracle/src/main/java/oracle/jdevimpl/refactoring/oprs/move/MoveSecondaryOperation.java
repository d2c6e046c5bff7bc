package oracle.jdevimpl.refactoring.oprs.move;

import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.MultiMap;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceElementAsList;
import oracle.jdeveloper.refactoring.util.RefactoringCommandSupport;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;

/**
 * This class implements the move secondary top level class operation.
 */
class MoveSecondaryOperation
{
    private Context _context;
    private SourceClass _sourceClass;
    private String _newClassName;
    private URL _newURL;    
    
    /**
     * Constructor.
     * @param context Context
     * @param sourceClass Class being refactored.
     * @param className the new name of the class, also used as the name
     * of the new file.
     */
    public MoveSecondaryOperation(Context context, SourceClass sourceClass, 
                                  String className)
    {
        super();
        _context = context;
        _sourceClass = sourceClass;
        _newClassName = className;
        
        // Get the directory the class will reside within
        SourceFile owningFile = _sourceClass.getOwningSourceFile();
        // ex file://x/y/z/curclass.java
        URL url = owningFile.getURL();
        // The new file goes in the same directory as the class's current file.
        URL directory = URLFileSystem.getParent(url);
        // ex file://x/y/z/New.java
        String newFileName = new StringBuffer().
                                        append(_newClassName).
                                        append(".java").
                                            toString();
        URL newUrl = URLFactory.newURL(directory, newFileName);
        _newURL = newUrl;
    }

    /**
     * Return the context.
     * @return Context
     */
    public Context getContext()
    {
        return _context;
    }
    /**
     * Return the name of the refactoring.
     * @return The operation name.
     */
    private String getName()
    {
        return RefactoringArb.getString(237);
    }
    /**
     * Do the refactoring and return true if successful. 
     * @return True if successful.
     */
    boolean doRefactoring() 
    {
        // This stays false unless every step below finishes. The finally block then aborts all
        // started transactions, including when an exception propagates.
        boolean ret = false;
        RefactoringCommandSupport refactoringCommandSupport = new RefactoringCommandSupport(); 
        try 
        {
            Workspace workspace = getContext().getWorkspace();
            URL oldUrl = _sourceClass.getURL();
            Project[] affectedProjects = Util.getAffectedProjects(workspace, 
                                                                  oldUrl);
            // The affected projects and the files that refer to the class are gathered before
            // anything is edited.
            HashSet allClasses = new HashSet();        
            MultiMap urlHits = new MultiMap();
            /*
             * get all the classes that implicitly use this class by 
             * non-fully qualifying the name and thus it must be fixed up.
             */ 
            MoveInnerOperation.getAffectedFilesAndSubClasses(_sourceClass, 
                                                            affectedProjects, 
                                                            allClasses, 
                                                            urlHits,
                                                            true);                                                                                      
            Project project = getContext().getProject();
            SourceFile newFile = refactoringCommandSupport.createSourceFile(project, 
                                                                          _newURL);            
            // If the new file cannot be created, nothing is edited and the whole operation aborts,
            // returning false.
            if (newFile != null) {
                // Usages are rewritten before the class leaves its old file, because each rewrite
                // checks that a reference resolves to _sourceClass.
                updateUsages(refactoringCommandSupport, urlHits);
                updateClass(refactoringCommandSupport, newFile);
                ret = true;
            }
        } 
        finally
        {
            if (ret) {
                refactoringCommandSupport.commit(getContext(), getName());
            }
            else {
                refactoringCommandSupport.abort();
            }             
        }
        return ret;
    }    
    /**
     * Iterate over each of the affected files and update the usages of 
     * this class.
     */
    private void updateUsages(RefactoringCommandSupport refactoringCommandSupport, 
                              MultiMap urlHits)
    {
        Set projects = urlHits.keySet();
        for(Iterator iterator = projects.iterator(); iterator.hasNext(); ) 
        {
            Project project = (Project)iterator.next();
            // Each hit is a URL, read back through the Java manager of the project it was found
            // in.
            List hits = urlHits.get(project);
            for(int i = 0; i < hits.size(); i++)
            {
                URL url = (URL)hits.get(i);
                JavaManager javaManager = JavaManager.getJavaManager(project);
                SourceFile sourceFile = javaManager.getSourceFile(url);
                updateUsages(refactoringCommandSupport, sourceFile);
            }
        }        
    }
    /**
     * Iterate over each of the source element related to the selected class
     * and replace its references.
     * @param sourceFile The file to update for references to this class.
     */
    private void updateUsages(RefactoringCommandSupport refactoringCommandSupport, 
                              SourceFile sourceFile)
    {
        // A transaction is opened on each affected file before any of its elements are changed.
        refactoringCommandSupport.beginTransaction(sourceFile);
        String oldClassName = _sourceClass.getName();
        List elements = SourceElementAsList.asList(sourceFile);
        for(int i = 0 ; i < elements.size(); i++) 
        {
            SourceElement sourceElement = (SourceElement)elements.get(i);
            // 27 is the symbol kind of a type reference
            if (sourceElement.getSymbolKind() == 27) 
            {
                SourceTypeReference sourceType = (SourceTypeReference)sourceElement;
                String sourceTypeName = sourceType.getName();
                // Crude name match first; only references resolving to this class are renamed.
                if (sourceTypeName != null) {
                    // endsWith is only a cheap filter. "a.b.Old" and "MyOld" both pass, and only
                    // references that resolve to this exact class are renamed.
                    if (sourceTypeName.endsWith(oldClassName)) {
                        JavaType resolvedType = sourceType.getResolvedType();
                        if (resolvedType != null && resolvedType.equals(_sourceClass)) {
                            // A qualifier as written ("a.b." of "a.b.Old") stays in front of the new name.
                            sourceType.setName(sourceTypeName.substring(0, sourceTypeName.length() - oldClassName.length()) + _newClassName);
                        }
                    }        
                }
            }
        }
    }
    /**
     * Update tyhe class in the old file to the new Url.
     */
    private boolean updateClass(RefactoringCommandSupport refactoringCommandSupport, 
                                SourceFile newFile)
    {
        boolean ret = false;
        SourceFile oldFile = (SourceFile)_sourceClass.getOwningSourceFile();
        // The old file needs a transaction because its constructors are renamed and the class is
        // removed from it.
        refactoringCommandSupport.beginTransaction(oldFile);
        /*
         * update the constructor
         */
        updateConstructors();        
        refactoringCommandSupport.beginTransaction(newFile);      
        // The class is cloned into the new file before the original is removed. The new file gets
        // the old file's package, since it sits in the same directory.
        SourceClass newClass = (SourceClass) _sourceClass.cloneSelf(newFile);
        newClass.addSelf(newFile);
        String packageName = oldFile.getPackageName();
        newFile.setPackageName(packageName);
        newClass.setName(_newClassName);
        _sourceClass.removeSelf();                  
        return ret;
    }
   

    /**
     * Update anyconstructors that exist for the refactored class.
     */
    private void updateConstructors()
    {
        Collection declaredConstructors = _sourceClass.getDeclaredConstructors();
        for (Iterator iterator = declaredConstructors.iterator(); iterator.hasNext();)
        {
            JavaMethod javaMethod = (JavaMethod)iterator.next();
            // Default constructors
            if (!javaMethod.isSynthetic()) 
            {
                SourceMethod sourceMethod = 
                    (SourceMethod)javaMethod.getSourceElement();
                sourceMethod.setName(_newClassName);
            }
        }        
    }
}
