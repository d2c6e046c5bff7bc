/*
 * Base model for wizards that create JSP files. Subclasses supply the initial content through
 * getGeneratedSource, which getDefaultTags forwards to. validateNewFileURL rejects a new name when
 * a sibling with the same base name and one of the equivalent suffixes already exists.
 * postProcessNode pauses error checking for the new node and runs any new-file panel extension
 * hook. postWizardCreatedNode resumes checking on the Swing event thread, so these two calls must
 * come in that order.
 */
package oracle.jdevimpl.webapp.jsp;

import java.net.URL;
import java.text.MessageFormat;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.jsp.JspWizardNewFilePanelExtension;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.wizards.AbstractWebAppFileBuilderModel;

public abstract class AbstractJspFileBuilderModel
        extends AbstractWebAppFileBuilderModel {

    /**
     * Suffixes treated as clashing with the new file's name; when null, validateNewFileURL accepts
     * any URL unchanged.
     */
    private final String[] m_EqualSuffixs;

    public AbstractJspFileBuilderModel(Context context, String extension, 
                                       Namespace namespace)
    {
        this(context,extension,namespace,null,null);
    }
    
    public AbstractJspFileBuilderModel(Context context, String extension, 
                                       Namespace namespace, URL importURL)
    {
        this(context,extension,namespace,importURL,null);
    }
    
    public AbstractJspFileBuilderModel(Context context, String extension,
                                       Namespace namespace, URL importURL,
                                       String[] equalSuffixes)
    {
        super(context, extension, importURL, namespace);
        m_EqualSuffixs = equalSuffixes;
    }
    
    @Override
    public URL validateNewFileURL(URL url) throws TraversalException {
        if (m_EqualSuffixs != null) {
            // Each candidate is built in the same parent directory by appending one suffix to the
            // name returned by getName.
            String baseName = URLFileSystem.getName(url);
            URL baseURL = URLFileSystem.getParent(url);
            for(int i = 0; i < m_EqualSuffixs.length; i++) {
                URL niburl = URLFactory.newURL(baseURL, 
                                               baseName + m_EqualSuffixs[i]);
                // The equals test keeps the new URL itself from counting as a clash; only an
                // existing different file fails.
                if (!niburl.equals(url) && URLFileSystem.exists(niburl)) {
                    String niburlStr = MessageFormat.format(JspArb.getString(JspArb.ABSTRACT_JSP_FILE_BUILDER_MODEL_NON_UNIQUE_NAME),
                                                 niburl.toExternalForm());
                    // The TraversalException carries the message naming the clashing file, and it
                    // stops at the first clash found.
                    throw new TraversalException(niburlStr);
                }
            }
        }
        return url;        
    }
    
    protected abstract String getGeneratedSource(String encoding);
    
    @Override
    protected void postProcessNode( final TextNode node ) {
        // Pause error checking while we generate content (that may generate errors).
        final Project project = getContext().getProject();
        // Pausing before the extension hook and super.postProcessNode run keeps errors in
        // half-generated content from being reported.
        JspErrorProviderAddin.pauseErrorChecking( (JspSourceNode) node,
                                                  project);
        JspWizardNewFilePanelExtension extension =
          (JspWizardNewFilePanelExtension)this.getNamespace().get("NewJspTraversablePanel.NEW_FILE_PANEL_EXTENSION_KEY");
        if (extension != null)
        {
          // A copy of the context with the node set lets the hook see the new file without
          // changing the model's own context.
          Context fileExstensionContext = new Context(getContext());
          fileExstensionContext.setNode(node);
          extension.postJSPCreationHook(fileExstensionContext,(JspSourceNode)node);
        }          
        super.postProcessNode(node);
    }
    
    protected void postWizardCreatedNode( final TextNode node ) {
        // Wrap up error checking that was paused in postProcessNode().
        final Project project = getContext().getProject();
        super.postWizardCreatedNode(node);
        // Resuming is posted to the Swing event queue, so it runs only after
        // super.postWizardCreatedNode returns and already queued events are handled.
        SwingUtilities.invokeLater( new Runnable() {
                public void run() {
                    JspErrorProviderAddin.resumeErrorChecking( (JspSourceNode) node,
                                                               project);
                }
        });
    }      
    
    @Override
    protected final String getDefaultTags(TextNode node, String encoding) {
        return getGeneratedSource(encoding);
    }
}
