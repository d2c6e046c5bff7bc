package oracle.jdevimpl.webapp.css.palette;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import oracle.bali.xml.addin.palette.XMLPaletteItemHandler;
import oracle.bali.xml.addin.palette.XMLPaletteManager;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.palette.PaletteManager;
import oracle.ideimpl.palette.PaletteItemImpl;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.palette.PaletteEditor;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

public class CSSEditor extends PaletteEditor implements Transferable
{
    public String getTitle () { return null; }
    public ImageIcon getIcon () { return null; }
    public JComponent getUI () { return null; }
    public String getHelpId () { return null; }
    /**
     * Copies the stylesheet, then accepts in every case.
     */
    public boolean validate () {doCopy(); return true;}

    public String getTag ()
    {
        // Copies first, so the tag refers to a file that is already in the project; with no
        // project target the href is empty.
        doCopy ();
        String tag = new StringBuffer().
                

                append ("<link href=\"").
                append (getHref ()).
                append ("\" rel=\"stylesheet\" media=\"screen\" />").
                toString ();

        return tag;
    }

    /**
     * Offers the link element as a DocumentFragment, together with the description and key
     * metadata put together by invokeDnD.
     */
    private class StyleSheetLinkDataInfo extends TransferDataInfo
    {
        private StyleSheetLinkDataInfo (final Map metadata)
        {
            m_Metadata = metadata;
        }

        public DataFlavor getDataFlavor()
        {
            return XmlTransferUtils.FLAVOR_DOCUMENTFRAGMENT;
        }

        public Object getData (FetchMode mode, boolean asReference) throws IOException
        {
            // Builds the fragment only once and only on a STANDARD fetch; a fetch in another mode
            // before that returns null. The first build also copies the stylesheet.
            if (cached == null && mode == FetchMode.STANDARD)
            {
                org.w3c.dom.Node linkNode = getLinkNode();

                // The fragment comes from the link node's own scratch document, so appendChild
                // takes the node without importing it.
                cached = linkNode.getOwnerDocument().createDocumentFragment();

                cached.appendChild(linkNode);

                doCopy ();

            }
            return cached;
        }

        public float getSuitabilityRank()
        {
            return 0.9f;
        }

        public Object getMetadata(Object key)
        {
            return m_Metadata.get(key);
        }

        private final Map m_Metadata;
        private DocumentFragment cached;
    }

    /**
     * With exactly three parameters and "DND" third, the drag path runs; null, any other length,
     * or another third value (for example {"a","b","X"}) leads to insertion. Both branches set
     * handled, so the result is true.
     */
    public boolean invoke(Context ctx, String[] params)
    {
        boolean handled = false;
        boolean valid = false;
        m_Context = ctx;

        if (params != null && params.length == 3)
        {
            handled = true;

            if (params[2].equals("DND"))
                valid = true;
        }
        else
            handled = true;

        if (handled)
        {
            // Rebuilds the URLs and key from this context before either path uses them.
            setupData (ctx);

            if (valid)
                invokeDnD ();

            else
                invokeInsert ();
        }

        return handled;
    }

    /**
     * Needs an XML context and a key. It builds a new transferable holding one element key, its
     * display names, a serializable flavor and the lazy link data. It returns false in every case,
     * and invoke ignores the result.
     */
    @SuppressWarnings("unchecked")
    private boolean invokeDnD ()
    {
        if (getXmlContext() != null && m_XmlKey != null)
        {
            // create source transferable
            m_XmlTransferable = TransferUtils.createTransferable();

            // add the XmlKey just as it is
            XmlKey key = ImmutableXmlKey.createElementKey(m_XmlKey.getElementQName());
            // add the metadata
            Map metadata = new TreeMap();

            AbstractModel model = getXmlContext().getModel();
            // The lock is held only while display names are read, and the finally block releases
            // it even if a lookup throws.
            model.acquireReadLock();
            try
            {
                XmlMetadataResolver resolver = model.getXmlMetadataResolver();
                metadata.put(TransferDataInfo.METADATA_SHORT_DESCRIPTION, resolver.getShortDisplayName(key));
                metadata.put(TransferDataInfo.METADATA_MEDIUM_DESCRIPTION, resolver.getMediumDisplayName(key));
                metadata.put(TransferDataInfo.METADATA_LONG_DESCRIPTION, resolver.getLongDisplayName(key));
            }
            finally
            {
                model.releaseReadLock();
            }

            // add an instance data flavor
            XmlTransferUtils.addBogusSerializableFlavor(m_XmlTransferable);

            // add the key list
            metadata.put (XmlTransferUtils.KEY_XMLKEY_LIST, Collections.singletonList (key));

            StyleSheetLinkDataInfo data = new StyleSheetLinkDataInfo (metadata);
            m_XmlTransferable.augment (data);
        }

        return false;
    }

    /*
        Inserts the link element through the editor's palette item handler
    */
    private boolean invokeInsert ()
    {
        // Returns true, and copies the stylesheet, only when the handler reports that it inserted
        // the item.
        XMLPaletteItemHandler hndlr = getXMLPaletteItemHandler ();

        if (hndlr != null && m_XmlKey != null)
        {
            Editor editor = getEditor();

            if (hndlr.insertItem(m_Context, m_XmlKey, editor))
            {
                doCopy();
                return true;
            }
        }

        return false;
    }

    /**
     * Until invokeDnD has built a transferable, no flavors are offered and getTransferData throws
     * UnsupportedFlavorException.
     */
    public DataFlavor [] getTransferDataFlavors ()
    {
        return m_XmlTransferable == null ? new DataFlavor[0] : m_XmlTransferable.getTransferDataFlavors();
    }

    public boolean isDataFlavorSupported (DataFlavor flavor)
    {
        return m_XmlTransferable == null ? false : m_XmlTransferable.isDataFlavorSupported(flavor);
    }

    public Object getTransferData (DataFlavor flavor) throws UnsupportedFlavorException, IOException
    {
        if (m_XmlTransferable == null)
            throw new UnsupportedFlavorException(flavor);

        return m_XmlTransferable.getTransferData(flavor);
    }

    /**
     * Recomputes the URLs, key and context for a new context without inserting anything.
     */
    public void setContext (Context ctx)
    {
        setupData (ctx);
    }

    public void setIsClicked (boolean isClicked) {}

    public Transferable getOptionalTransferable() { return null; }

    public void postConfigure(Context ctx)
    {
        doCopy ();
    }

    /*
        Gets the URL from the Context's item node
    */
    private void setupData (Context ctx)
    {
        // Clears the derived fields first, so values from the previously used palette item never
        // carry over.
        m_CssURL = null;
        m_CssProjectURL = null;
        m_XmlKey = null;
        m_Context = ctx;

        // set the URL
        PaletteItemImpl item = (PaletteItemImpl) m_Context.getElement();
        // The palette item's info string names where the source stylesheet is; getURL resolves it.
        String info = item.getItem (). getInfo ();
        
        // set m_CssURL
        m_CssURL = getURL (info);

        // set m_CssProjectURL
        if (m_Context.getProject() instanceof Project)
        {
            // Only a context with a Project gets a target; for example, a source named blue.css
            // maps to <HTML root>/css/blue.css. Without a project the target stays null and the
            // href stays empty.
            Project project = m_Context.getProject();
            J2eeSettings J2eeSettings = oracle.jdeveloper.model.J2eeSettings.getInstance(project);
            URL htmlRoot = J2eeSettings.getHtmlRootDirectory ();
            URL cssProjectURL = URLFactory.newURL (htmlRoot, "/css/" + URLFileSystem.getFileName (m_CssURL));
            m_CssProjectURL = cssProjectURL;
        }

        // construct the XMLKey
        String ns = getHtmlNamespace();
        String href = getHref();
        // The key is built from the HTML namespace, the link element name and the href computed
        // from the project target.
        QualifiedName qname = QualifiedName.getQualifiedName(ns, HtmlMetadataKeys.LINK_EL_NAME, null, "href", href);
        m_XmlKey = ImmutableXmlKey.createElementKey(qname);
    }

    private JDevXmlContext getXmlContext()
    {
        return JDevXmlContext.getXmlContext(m_Context);
    }

    private XMLPaletteItemHandler getXMLPaletteItemHandler ()
    {
        Editor editor = getEditor();
        return editor == null ? null : XMLPaletteManager.getItemHandler(editor.getClass());
    }

    private org.w3c.dom.Node getLinkNode()
    {
        // The link is built in a scratch document, apart from the page being edited, and carries
        // fixed rel and media values.
        Document doc = DomUtils.getScratchDocument();
        String ns = getHtmlNamespace();
        Element styleNode = doc.createElementNS(ns, HtmlMetadataKeys.LINK_EL_NAME);
        String href = getHref();
        styleNode.setAttributeNS(null, "href", href);
        styleNode.setAttributeNS(null, "rel", "stylesheet");
        styleNode.setAttributeNS(null, "media", "screen");
        return styleNode;
    }

    private Editor getEditor()
    {
        return PaletteManager.getPaletteManager().getPaletteWindow ().getEditor();
    }

    private String getHtmlNamespace ()
    {
        // Stays null when the context has no XML context. Otherwise the namespace is judged
        // relative to the drop location, else the cursor location, else the document, under a read
        // lock.
        String ns = null;
        JDevXmlContext jdevXmlContext = getXmlContext();
        if(jdevXmlContext != null)
        {
            XmlModel model = jdevXmlContext.getModel();
            model.acquireReadLock();
            try
            {
                org.w3c.dom.Node relativeTo = model.getDocument();
                if (model.getSelection().getDropLocation() != null)
                    relativeTo = model.getSelection().getDropLocation().getContainerNode();
                else if (model.getSelection().getCursorLocation() != null)
                    relativeTo = model.getSelection().getCursorLocation().getContainerNode();
                ns = XmlDomUtils.getHtmlNamespace(relativeTo, model.getContext());
            }
            finally
            {
                model.releaseReadLock();
            }
        }
        return ns;
    }

    private void doCopy ()
    {
        // Copies only when a target is known and no file is there yet; a failed copy is ignored.
        if (m_CssProjectURL != null && !URLFileSystem.exists (m_CssProjectURL))
        {
            try
            {
                URLFileSystem.copy (m_CssURL, m_CssProjectURL);
            }
            catch (Exception whatever ) {}
        }

        // Runs on every call, not only after a copy, and adds the node found for the target URL to
        // the web content set; errors are ignored.
        Project project = m_Context.getProject();

        if (project != null)
        {
            try
            {
                oracle.ide.model.Node node = NodeFactory.find(m_CssProjectURL);

                if (node != null)
                {
                     project.add(node, J2eeSettings.WEB_CONTENT_SET_KEY);
                }
            }
            catch (Exception whatever ) {}
        }
    }

    private String getHref ()
    {
        // Without a project target the href is empty. A leading slash is dropped, so
        // "/css/blue.css" becomes "css/blue.css".
        if (m_CssProjectURL == null)
            return "";

        String relLoc = HtmlUtils.getRelativeString (m_Context, m_CssProjectURL);

        if (relLoc.startsWith("/"))
        {
            return relLoc.substring (1);
        }
        else
        {
            return relLoc;
        }
    }

    /**
     * Resolves a location as a jar URL, a class resource, a file or a plain URL.
     */
    private static URL getURL(final String strURL)
    {
       URL url = null;
       try
       {
          // A "!" marks an entry inside an archive. Backslashes become slashes, and "jar:" is
          // prepended, with "file:/" added when there is no "file:". For example,
          // "C:\lib\a.jar!/css/x.css" becomes "jar:file:/C:/lib/a.jar!/css/x.css".
          int pos = strURL.indexOf("!");
          
          if (pos != -1)
          {
              //Can be of the form: "file:/C:/...", "C:/..." or "C:\..."
              String str = strURL.replace('\\', '/');
              if(str.indexOf("file:") != -1)
              {
                  //The fileName is in the format: "file:/C:/..."
                 url = new URL("jar:" + str);
              }
              else
              {
                //The fileName is in the format: "C:/..." -- we add on the "file:/" part.
                url = new URL("jar:file:/" + str);
              }
 
          }
          else
          {
             // Without "!", the location is looked up as a class resource; the class is loaded by
             // name on first use and cached in cssEditorClass.
             url = (cssEditorClass != null? cssEditorClass : (cssEditorClass = loadClass("oracle.jdevimpl.webapp.css.palette.CSSEditor"))).getResource(strURL);
          }
          
          // Falls back to the URL of an existing file, else to URLFactory. Any exception on the
          // way makes the result null.
          if (url == null)
          {
             File file = new File(strURL);
             url = file.exists() ? file.toURL() : URLFactory.newURL(strURL);
          }
          
          if (url != null)
             return url;
       }
       catch(Exception e) {}
       
       return null;
    }
    private static Class cssEditorClass;
    
    /**
     * A missing class is rethrown as NoClassDefFoundError with the same message.
     */
    static Class loadClass(String s) 
    {
        try 
        {
           return Class.forName(s);
        } catch (ClassNotFoundException e) 
        {
           throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The source stylesheet resolved from the palette item.
     */
    private URL m_CssURL;
    /**
     * The target copy in the project, null when the context has no project.
     */
    private URL m_CssProjectURL;
    private XmlKey m_XmlKey;
    /**
     * Null until invokeDnD runs, and rebuilt on each drag.
     */
    private AugmentableTransferable m_XmlTransferable;
    private Context m_Context;
}
