package oracle.jdevimpl.cmtimpl;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.DefaultNameGenerator;
import oracle.ide.net.URLFactory;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtComponentManager;
import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtPackages;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.uieditor.UIManager;
import oracle.jdeveloper.uieditor.uicanvas.LayoutAssistant;
import oracle.jdevimpl.uieditor.uicanvas.ModelNode;

/**
 * Singleton clipboard entry that is also its own Transferable. Copied subcomponents are held in a
 * scratch Java source file inside a private project, and paste copies them from there back into
 * the target component.
 */
public final class JbClipboard implements ClipboardOwner, Transferable
{
    public static final DataFlavor proxyFlavor;

    private static final DataFlavor[] FLAVORS;
    private static final Rectangle DEFAULT_BOUNDS;

    private static Class jbClipboardClass;

    static
    {
        // The Class object is looked up once and cached. A missing class becomes a
        // NoClassDefFoundError, so class loading fails rather than leaving the flavor null.
        Class clipboardClass = jbClipboardClass; if (clipboardClass == null) { clipboardClass = loadClass("oracle.jdevimpl.cmtimpl.JbClipboard"); jbClipboardClass = clipboardClass; }
        proxyFlavor = new DataFlavor(clipboardClass, "JbClipboard");
        FLAVORS = new DataFlavor[] { proxyFlavor };
        // Size used for copied subcomponents whose live instance is not an AWT Component.
        DEFAULT_BOUNDS = new Rectangle(0,0,25,25);
    }

    private static JbClipboard INSTANCE;

    private static Project PROJECT;
    private static SourceFile FILE;
    private static CmtComponentSource COMPONENT;

    private ArrayList names;
    private HashMap bounds;

    void initFields() { names = new ArrayList(); bounds = new HashMap(); }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static final synchronized JbClipboard getInstance()
    {
        if (INSTANCE == null)
            INSTANCE = new JbClipboard();
        return INSTANCE;
    }

    /**
     * The scratch project is created once and reused. Its libraries are later replaced in
     * initialize to match the project being copied from.
     */
    private static Project getProject()
    {
        if (PROJECT == null)
        {
            // Create a new project
            PROJECT = new Project();

            // Copy the properties of the default project (if possible)
            Project defaultProject = Ide.getDefaultProject();
            if (defaultProject != null)
                defaultProject.copyTo(PROJECT);
        }
        return PROJECT;
    }

    /**
     * A new scratch file is made when there is none or the current one has expired. Each one gets
     * a unique name with the "__JbClipboard__" prefix and ".java" suffix under the IDE's system
     * directory. If creating it fails, the trace is printed and FILE keeps its previous value.
     */
    private static SourceFile getFile()
    {
    	
        if (FILE == null || FILE.isExpired())
        {
            Project jProject = getProject();
            JavaManager jManager = JavaManager.getJavaManager(jProject);

            // Get a location in IDE for saving the file
            ExtensionRegistry er = ExtensionRegistry.getOracleRegistry();
            URL url = er.getSystemDirectory("oracle.jdeveloper");

            // Create a unique name for the new file
            url = URLFactory.newUniqueURL(url, new DefaultNameGenerator("__JbClipboard__", ".java"));

            try
            {
                // Mark the file dirty
                Node node = NodeFactory.findOrCreate(url);
                node.markDirty(true);

                // Create the model source file
                FILE = jManager.getSourceFile(url);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return FILE;
    }

    /**
     * Returns null when no scratch file could be obtained. Otherwise the component is looked up
     * through the scratch project's component registry.
     */
    private static CmtComponentSource getComponent()
    {
        if (getFile() != null)
        {
            Project jProject = getProject();

            CmtComponents components = CmtComponentManager.getCmtComponents(jProject);
            return (CmtComponentSource)components.getComponent(getFile());
        }

        return null;
    }

    private JbClipboard()
    {
        initFields();
    }

    /**
     * Clears the collected names and makes the scratch project's library list match newPrj. When
     * newPrj is null, all libraries are removed. The scratch file is then reset to one empty class
     * named after the file, so "Foo.java" gives "class Foo{}".
     */
    private void initialize(Project newPrj)
    {
        names.clear();
        // set library 
        final String[] newLibs = newPrj != null ? JProjectLibraries.getInstance(newPrj).getLibraryList() : null;
        final Project prj = getProject();
        final String[] oldLibs = JProjectLibraries.getInstance(prj).getLibraryList();
        // Arrays.equals treats two null lists as equal, so no batch runs in that case. Every old
        // library is removed before the new ones are added.
        if (!Arrays.equals(newLibs, oldLibs) )  {
            prj.applyBatchChanges(new Runnable() {

                public void run()
                {
                        if( oldLibs != null )
                            for( int i =0 ; i < oldLibs.length; i++ )
                                JProjectLibraries.getInstance(prj).removeLibrary(oldLibs[i]);
                        if( newLibs != null )
                        for( int i =0 ; i < newLibs.length; i++ )
                            JProjectLibraries.getInstance(prj).addLibrary(newLibs[i]);
                }

            });
        }

        SourceFile jFile = getFile();
        SourceFactory jFactory = jFile.getFactory();

        // Create an empty class declaration
        
        SourceTransaction jTrans = jFile.beginTransaction();
        try
        {
            // Remove any leftover children
            jFile.getChildren().clear();
            jFile.getTransaction().savepoint();

            // Create the file's main class declaration
            URL url = jFile.getURL();
            File file = new File(url.getFile());
            String name = file.getName();
            // Cuts at the first dot, so a name such as "A.b.java" yields "A".
            name = name.substring(0, name.indexOf('.'));
            jFile.getSourceClasses().add(jFactory.createClass("class "+name+"{}"));

            // Commit the model transaction
            jTrans.commit();
            // Cleared after commit so the catch block never aborts a committed transaction.
            jTrans = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            if (jTrans != null) jTrans.abort();
        }
    }

    /**
     * Depth-first walk that adds the name of each node and all of its descendants. Names already
     * present are skipped, so the list keeps first-visit order without duplicates.
     */
    private void getSubcomponents(CmtModelNode node)
    {
        // Add the current subcomponent to the list
        CmtSubcomponent subcomponent = node.getSubcomponent();
        if (subcomponent != null)
        {
            String name = subcomponent.getName();
            if (!names.contains(name))
                names.add(name);
        }

        // Save any children
        Iterator i = node.getChildren();
        if (i != null)
        {
            while (i.hasNext())
                getSubcomponents((CmtModelNode)i.next());
        }
    }

    /**
     * Records the on-screen bounds of each selected subcomponent under its name, then copies the
     * selected subtrees into the scratch component. initialize runs even for a null or empty list,
     * so copying nothing still empties the clipboard.
     */
    public synchronized void copy(List sources)
    {
        // A null list is treated as empty.
        int length = sources != null ? sources.size() : 0;
        Project prj = null;
        CmtComponent source = null;

        // Save a rectangle that represents each subcomponent's bounds
        bounds.clear();
        if (length > 0)
        {
            for (int i=0; i<length; i++)
            {
                Rectangle rect; 
                CmtModelNode node = (CmtModelNode)sources.get(i);
                CmtSubcomponent sub = node.getSubcomponent();
                if (sub != null)
                {
                    try {

                        Object obj = sub.getLiveInstance();
                        if (obj instanceof Component) {
                            Component comp = (Component)obj;
                            rect = comp.getBounds();
                        }
                        else {
                            rect = DEFAULT_BOUNDS;
                         }
                        // Bounds are keyed by name. Paste looks them up by name, or by the
                        // original name after a rename. Failures while reading bounds are ignored.
                        bounds.put(sub.getName(), rect);
                    }
                    catch (Exception e) {}

                    // Get a reference to the original component and project
                    if (source == null)
                    {
                        // Only the first node with a subcomponent sets the source component and
                        // project. Names gathered from all selected nodes are resolved in that one
                        // component.
                        source = sub.getOuterComponent();
                        CmtComponents cMgr = source.getComponents();
                        CmtPackages jMgr = cMgr.getPackages();
                        prj = jMgr.getProject();
                    }
                }
            }
        }

        initialize(prj);
        // Returns only after initialize, so the clipboard is emptied even when nothing can be
        // copied.
        if (source == null) return;

        // Create a new component in which the clipboard subcomponents are copied
        CmtComponentSource target = getComponent();

        // Build list of selected subcomponent names
        for (int i=0; i<length; i++)
            getSubcomponents((CmtModelNode)sources.get(i));

        // Copy the subcomponents into the new component
        try
        {
            target.beginTrans();

            Iterator i = names.iterator();
            while (i.hasNext())
            {
                String name = (String)i.next();
                CmtSubcomponent sub = source.getSubcomponent(name);
                if (sub != null)
                    sub.copy(target, names, true);
            }

            target.commit("");
            // Cleared after commit so the catch block only aborts an uncommitted transaction.
            target = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            if (target != null) target.abort();
        }
    }

    /**
     * Does nothing unless the parent has a subcomponent whose outer component exists and is
     * writable. Colliding clipboard names are renamed inside a source transaction. The
     * subcomponents and their model nodes are then created under the parent and selected. The
     * source transaction is always aborted and the names list restored afterwards, so the
     * clipboard can be pasted again.
     */
    public synchronized void paste(Object key, CmtModelNode parent)
    {
        CmtSubcomponent sub; 

        sub = (parent != null) ? parent.getSubcomponent(): null;
        if (sub == null)
            return;
    
        // Reference the cliboard component
        CmtComponentSource source = getComponent();

        // Reference the parent component
        CmtComponentSource target = (CmtComponentSource)sub.getOuterComponent();

        if (target == null || target.isReadOnly()) 
            return;
        
        ArrayList collisions = new ArrayList();
        
        try
        {
            // Rename clipboard subcomponents whose names collide with the parent's
            source.beginTrans();
            CmtSubcomponent[] sources = source.getSubcomponents();
            {
                for (int i=0; i<sources.length; i++)
                {
                    // Copy each subcomponent into the model
                    String name = sources[i].getName();

                    // Primary condition is that clipboard component contains subcomponent
                    if (names.contains(name))
                    {
                        // If clipboard subcomponent is not named "this" and parent
                        // already contains a subcomponent with the same name, then
                        // we need to generate a unique name for the clipboard subcomponent
                        String oldName = name;
                        if (!name.equals("this") && target.getSubcomponent(name) != null)
                        {
                            // Start numbering appendix
                            int increment = 1;

                            // If the name ends in a number, start the appendix there and
                            // compile the name without the number
                            if (name.length() > 1)
                            {
                                // Extract the last character from the name and test whether
                                // it is a number
                                String nameNumber = name.substring(name.length()-1);
                                // Only a single trailing digit is stripped. "button3" starts at
                                // "button4", "label0" starts at "label1", and "button12" starts at
                                // "button13". A one-character name such as "a" keeps its character
                                // and tries "a1".
                                if ("1234567890".indexOf(nameNumber) >= 0)
                                {
                                    // Remove the appendix from the original name
                                    name = name.substring(0, name.length()-1);

                                    // Parse the appendix
                                    try { increment = Integer.parseInt(nameNumber) + 1; }
                                    catch (Exception e) {}
                                }
                            }

                            // Generate a name from the original name and increment until
                            // we find one that is unique
                            String nameWithNumber = name + increment;
                            // The new name must be free in both the parent and the clipboard, so
                            // the rename cannot clash within the clipboard either.
                            while (target.getSubcomponent(nameWithNumber) != null ||
                                   source.getSubcomponent(nameWithNumber) != null)
                            {
                                nameWithNumber = name + ++increment;
                            }

                            // Assign this name to the clipboard subcomponent
                            ((JbComponent)source).renameSubcomponent(sources[i], nameWithNumber);
                            // Replaced in place so the copy step and generateModelNode see the new
                            // name.
                            names.set(names.indexOf(oldName), nameWithNumber);

                            // Remember the new and old names so they can be restored afterwards
                            collisions.add(nameWithNumber);
                            // Stored as pairs at even and odd indices, new name then old name.
                            // Bounds lookup and the final restore both rely on this order.
                            collisions.add(oldName);
                            
                        }
                    }
                }
            }

            // Copy the clipboard subcomponents into the model
            try
            {
                target.beginTrans();
                {
                    CmtModelNode[] nodes = null;
                    
                    // Generate any new subcomponents
                    ArrayList clones = new ArrayList();
                    for (int i=0; i<sources.length; i++)
                    {
                        // Copy each subcomponent into the model
                        String name = sources[i].getName();

                        // Primary condition is that clipboard component contains subcomponent
                        if (names.contains(name) &&
                            !name.equals("this"))
                        {
                            // "this" is never copied, since the parent already has its own.
                            sources[i].copy(target, names, false);
                        }
                    }

                    // Ensure that each clipboard model hierarchy is cloned
                    CmtModel[] models = source.getModels();
                    // An empty model list triggers annotation and a second fetch.
                    if (models != null && models.length == 0)
                    {
                        UIManager.annotate(source, source.getComponents());
                        models = source.getModels();
                    }

                    // Now generate the model hierarchies
                    for (int i=0; i<models.length; i++)
                    {
                        CmtModelNode node = models[i].getRoot();
                        if (node != null)
                            generateModelNode(node, parent, clones);
                    }

                    nodes = new CmtModelNode[clones.size()];
                    clones.toArray(nodes);
                    target.getSelectionModel().setSelection(nodes);
                    
              // Set boundaries of pasted model nodes
                    if (parent instanceof ModelNode)
                    {
                        ModelNode pNode = (ModelNode)parent;
                        LayoutAssistant assistant = pNode.getLayoutAssistant();
                        if (assistant != null)
                        {
                            Point offset = new Point(0,0);
                            Point location = new Point();
                            Dimension size = new Dimension();
                            for (int j=0; j<nodes.length; j++)
                            {
                                try
                                {
                                    if (nodes[j] instanceof ModelNode)
                                    {
                                        String name = nodes[j].getName();
                                        int index = collisions.indexOf(name);
                                        // A renamed node's bounds are stored under its old name.
                                        // The old name sits right after the new one, so
                                        // ["button4","button3"] maps "button4" to the bounds of
                                        // "button3". A node with no recorded bounds fails here and
                                        // is skipped by the empty catch.
                                        Rectangle rect = (Rectangle)(index >= 0 ? bounds.get(collisions.get(index+1)) : bounds.get(name));
                                        location.x = rect.x; location.y = rect.y;
                                        size.width = rect.width; size.height = rect.height;
                                        // A zero offset keeps the coordinates recorded at copy
                                        // time.
                                        assistant.prepareAddComponent((ModelNode)nodes[j], pNode,
                                                                      location, offset, size);
                                    }
                                }
                                catch (Exception e) {}
                            }
                        }
                    }

                }
                
                target.commit("");
                // Cleared so the finally block only aborts when commit was not reached.
                target = null;
            }
            finally
            {
                if (target != null) target.abort();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
          // Aborting undoes the renames in the clipboard component. The loop steps two entries at
          // a time and puts each old name back where its new name was.
          if( source != null ) {
            source.abort();
            try {
              int len = collisions.size();
              if( len > 0 ) {
                
                for( int i=0; i<len; i++ ) 
                  names.set( names.indexOf( collisions.get(i)), collisions.get(++i));
              }
            }
            catch (Exception ex) {
              ex.printStackTrace();
            }      
          }
        }   
    }

    /**
     * Creates a model node under target for the same-named subcomponent that was just copied into
     * the parent's component. Names not on the clipboard and "this" are skipped. Its children are
     * then visited, under the created node when there is one. Created nodes are added to clones
     * when clones is not null; nodes created under a created node are not.
     */
    private void generateModelNode(CmtModelNode source, CmtModelNode target, ArrayList clones)
    {
        CmtSubcomponent sub = source.getSubcomponent();
        // Requires target to have a subcomponent; paste returns early when the parent does not.
        CmtComponent comp = target.getSubcomponent().getOuterComponent();
        CmtModelNode childTarget = target;

        // Test the component name (required for naming collision support) -
        // assumes that the clipboard has not been modified
        if (sub != null && names.contains(sub.getName()))
        {
            String name = sub.getName();

            // If there's a subcomponent with the same name, can we assume
            // that they're the same and attempt to create the node in the
            // target?
            sub = comp.getSubcomponent(name);
            if (sub != null && !name.equals("this"))
            {
                CmtModel targetModel = target.getCmtModel();
                CmtModelNode clone = targetModel.add(target, sub);

                // If add() fails, try the other models of the target component
                if( clone == null ) {
                  // The target's own model is tried first, then each other model until one accepts
                  // the node.
                  CmtModel[] models = ((CmtComponentSource)comp).getModels();
                  for (int i=0; clone == null && i<models.length; i++)
                  {
                    if (models[i] == targetModel) continue;
                    clone = models[i].add(target, sub);
                  }
                }
                
                if( clone != null && clones != null )
                    clones.add(clone);
                if( clone != null )
                    childTarget = clone;
                
            }
        }

        // Visit the children; those of a created node go under that node
        Iterator children = source.getChildren();
        if (children != null)
        {
            while (children.hasNext())
                generateModelNode((CmtModelNode)children.next(), childTarget,
                                  childTarget == target ? clones : null);
        }
    }

    public Object getTransferData(DataFlavor flavor)
        throws UnsupportedFlavorException, IOException
    {
        // Compared by identity, so only this exact flavor instance is accepted. The singleton
        // itself is returned, so the data is whatever the clipboard holds at that moment.
        if (flavor == proxyFlavor)
            return this;
        else
            throw new UnsupportedFlavorException(flavor);
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        return FLAVORS;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        for (int i = 0; i < FLAVORS.length; i++)
            if (FLAVORS[i] == flavor)
                return true;
        return false;
    }

    public synchronized void lostOwnership(Clipboard c, Transferable t)
    {
        // Acts only when the transferable that lost ownership is this one. It releases the held
        // component, if any, then clears the names and the scratch project's libraries.
        if (t == this)
        {
            // Release the temp component
            if (COMPONENT != null)
            {
                COMPONENT.getComponents().release(COMPONENT);
                COMPONENT = null;
            }

            initialize(null);
        }
    }
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
