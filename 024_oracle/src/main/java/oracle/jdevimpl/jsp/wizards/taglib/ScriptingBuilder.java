package oracle.jdevimpl.jsp.wizards.taglib;

import java.io.IOException;
import java.net.URL;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;

/**
 * Generates a TEI class for the tag class of the context node, or updates the one the tag already
 * names, and registers a newly generated TEI class on the tag in its tag library descriptor.
 */
final class ScriptingBuilder
{    
    private Context _ctx;    
    
    private String[] _imports;
    /**
     * Runs first in the constructor, before anything reads _imports or _utils. create() loops over
     * exactly four entries, so this array must keep at least four.
     */
    void initFields() { 
        _imports = new String[] {
                "javax.servlet.jsp.tagext.TagData",
                "javax.servlet.jsp.tagext.TagExtraInfo",
                "javax.servlet.jsp.tagext.VariableInfo",
                "java.util.ArrayList"
            }; _utils = new TagUtils();
    }
    
    private static final TaglibManager _mgr = TaglibManager.getInstance();    
    private TagUtils _utils;
    
    private JavaSourceNode m_Node;
    
    private ScriptingMethods m_ScriptingMethods;
    private JavaManager m_JavaManager;
    private String m_TEIClassName ;    
    private String m_PackageName;
    
    private TlScriptingVar _model;
        
        
        
    /** Creates a new instance of ScriptingBuilder */
    public ScriptingBuilder(Context context, TlScriptingVar model)
    {
        initFields();
        setContext(context);
        setModel(model);
        // The methods generator gets the same model, so the code it generates follows the wizard's
        // choices.
        m_ScriptingMethods = new ScriptingMethods(context, model);    
    }
                 
    /**
     * This method is used to create the TEI file and add the 
     * additional tags the the tag library descriptor.
     */
    public boolean create()
    {
        // Becomes false when the Tag interface is missing from the build path, or when a failure
        // inside the try block aborts the transaction.
        boolean result = true;
        // First of all, get the current project
        Project prj = getContext().getProject();
        m_JavaManager = JavaManager.getJavaManager(prj);       
       
        // Make sure that the file is a java file and a Tag        
        URL classURL = null;
        // Kept for the later isAssignableFrom check, which registers the TEI class only for real
        // Tag implementations.
        JavaClass tagClass = m_JavaManager.getClass("javax.servlet.jsp.tagext.Tag");

        if(tagClass == null)
        {
            // Did not find the tag class on the build path
            result = false;    
        }
        else
        {
            classURL = getContext().getNode().getURL();

            SourceFile classFile = m_JavaManager.getSourceFile(classURL);
            String classname = URLFileSystem.getName(classURL);
            SourceClass classJC = classFile.getSourceClass(classname);
            String packageName = classFile.getPackageName();

            SourceClass cls = null;
            SourceTransaction trans = null;
            try
            {
                boolean createNewTEI = true;
                
                // Check if a TEI class name value is specified in the libary descriptor	
                Tag tag = getTagFromTagFileURL(classURL, prj);
                // If no tag in the descriptor names this class, tag is null and this call throws.
                // The outer catch then ends create with nothing written.
                String teiClass = tag.getTeiClass();
                
                // A missing or empty tei-class value means a new TEI class is generated.
                if(teiClass != null && teiClass.length() != 0)
                {
                    // Try to get the TEI class from the build path and check if existing
                    JavaClass teiJavaClass = m_JavaManager.getClass(teiClass);
                
                    if(teiJavaClass != null)
                    {
                        // TEI class was found on the build path -> update the TEI class
                        createNewTEI = false;
                        
                        // From here on classFile, classURL and classJC refer to the existing TEI
                        // source, not to the tag class.
                        classFile = teiJavaClass.getSourceElement().getOwningSourceFile();
                        classURL = classFile.getURL();
                        
                        // Get Source class from the build path
                        classJC = (SourceClass)teiJavaClass.getSourceElement();
                    }
                }
                
                // A tag class "FooTag" yields "FooTagTEI", placed in the tag class's package
                // through getUniqueFile.
                if(createNewTEI)
                {
                    // Create a name for the TEI file based on the tag class name
                    String teiClassName = classname + "TEI";
                    
                    // addTagsToNode reads m_TEIClassName and m_PackageName to write the tei-class
                    // value.
                    m_TEIClassName = teiClassName;
                    SourceFile jf = _utils.getUniqueFile(prj, 
                                                         teiClassName, 
                                                         packageName);
                    // Joins a transaction already open on the file rather than starting a second
                    // one.
                    trans = jf.getTransaction();
                    if (trans == null)
                        trans = jf.beginTransaction();

                    m_PackageName = packageName;
                    m_Node = _utils.getJavaSourceNode();
                    if(jf != null)
                    {
                        // Create the various import statements
                        for(int i = 0; i < 4; i++)
                            SourceUtils.addImport(jf, _imports[i]);

                        cls = SourceUtils.addClass(jf, teiClassName, 1);

                        // Set the super class of the TEI class
                        SourceUtils.setSuperclass(cls, "TagExtraInfo");
                    }

                    m_ScriptingMethods.addMethods(cls);
                }
                else
                {
                    trans = classFile.beginTransaction();

                    cls = classJC;
                    
                    m_ScriptingMethods.updateMethods(cls);
                } 
                
                // Both branches commit here. An exception before this point aborts the transaction
                // in the outer catch.
                m_JavaManager.commitTransaction(trans, 
                                                new TransactionDescriptor(""));

                // A newly created TEI class has to be registered on the tag
                // in the tag library descriptor, which is then saved.
                if (createNewTEI)
                {
                    try
                    {
                        if (classURL != null)
                        {
                            // classJC is still the tag class here, because it is only replaced
                            // when an existing TEI class was found, and then createNewTEI is
                            // false.
                            boolean isValidTagClass = tagClass.isAssignableFrom(classJC);
                            if (isValidTagClass)
                                addTagsToNode(prj, classURL);
                        }
                    }
                    catch (Exception ex)
                    {
                        // Registration failures are only printed, so the committed TEI source
                        // stays in place.
                        ex.printStackTrace();
                    }
                }
            }
            catch(Exception e)
            {
                // trans is null when the failure happened before any transaction was obtained.
                if (trans != null)
                    trans.abort();
                e.printStackTrace();
                result = false;
            }    
        }    
        return result;    
    }
    
    /**
     * This method is used to set the TEI class on the tag of the specified
     * tag class in the tag libarary descriptor and to add the TEI source node.
     */
    private void addTagsToNode(Project prj, URL tagURL) throws IOException
    {
        // Get the tag library node
        TaglibNode tldNode = _mgr.getTaglibNode(tagURL);
        // If getTaglib throws, tg stays null and tg.getTags() below throws out of this method to
        // the catch in create.
        tldNode.add(_utils.getJavaSourceNode(), true);
        
        Taglib tg = null;
        try
        {
            tg = tldNode.getTaglib();    
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        SourceFile classFile = m_JavaManager.getSourceFile(tagURL);
        String classname = URLFileSystem.getName(tagURL);
        String packageName = classFile.getPackageName();
        String qualifiedClassname = null;
        // Package "a.b" and file name "X" give "a.b.X". In the default package the name is "X"
        // alone.
        if(packageName.length() != 0)
            qualifiedClassname = packageName+"."+classname;
        else
            qualifiedClassname = classname;
            
        // Try to find the tag in the tag libarary descriptor
        Tag editTag = null;
        ElementList tags = tg.getTags();
        int numTags = tags.size();

        for(int i = 0; i < numTags; i++)
        {
            Tag tag = (Tag)tags.get(i);
            // The first tag whose tag-class matches is the one that gets edited.
            if(tag.getTagClass().equals(qualifiedClassname))
            {
                editTag = tag;
                break;
            }
        }

        // Found a tag for this class -> add the tag for the TEI file.
        if(editTag != null)
        {
            // Add TEI node to the result tag
            editTag.setTeiClass(m_PackageName.length() != 0 ? m_PackageName+"."+m_TEIClassName : m_TEIClassName);     
        }
        
        // Commit and save the tag library descriptor
        try
        {
            // Commit applies the edits to the descriptor model before save writes it out.
            tldNode.commit();
            tldNode.save();
            
	        // now add the TEI class as a source 
            tldNode.add(m_Node, true); 
            prj.add(m_Node, tldNode);
            UpdateMessage.fireChildAdded(tldNode, m_Node); 
    
            m_Node.open();
    
            // The anonymous Runnable can only capture a final local.
            final JavaSourceNode tmpNode = m_Node;
            // Opens the editor on the event thread after the current event has finished.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() { EditorUtil.openDefaultEditorInFrame(tmpNode); }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }    
    }
    
    /**
     * This method is a convenient method to return the Tag element
     * from the provided class URL
     */
    private static Tag getTagFromTagFileURL(URL tagURL, Project project)
    {   
        // Get the tag library node
        TaglibNode tldNode = _mgr.getTaglibNode(tagURL);
        
        Taglib tg = null;
        try
        {
            tg = tldNode.getTaglib();    
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        JavaManager javaManager = JavaManager.getJavaManager(project);
        SourceFile classFile = javaManager.getSourceFile(tagURL);
                                   
        String classname = URLFileSystem.getName(tagURL);
        String packageName = classFile.getPackageName();
        String qualifiedClassname = null;
        if(packageName.length() != 0)
            qualifiedClassname = packageName+"."+classname;
        else
            qualifiedClassname = classname;
            
        // Try to find the tag in the tag libarary descriptor
        ElementList tags = tg.getTags();
        int numTags = tags.size();

        for(int i = 0; i < numTags; i++)
        {
            Tag tag = (Tag)tags.get(i);
            if(tag.getTagClass().equals(qualifiedClassname))
                return tag;
        }
    
        // Null when no tag names the class. create() then fails when it dereferences the result.
        return null;
    }         
        
    /**
     * Set the context for the Scripting variable Builder.
     */
    public void setContext(Context ctx)
    {
        _ctx = ctx;    
    }
    
    /**
     * Get the object's current context
     */
    public Context getContext()
    {
        return _ctx;    
    }    
   
    /**
     * Get the model TlScriptingVar from the scripting builder 
     */
    public TlScriptingVar getModel()
    {
        return _model;
    }    
    /**
     * Set the model TlScriptingVar for the scripting builder
     */
    public void setModel(TlScriptingVar model)
    {
        _model = model;
    }
}
