/*
 * Keeps new JSP tag files inside a tags folder that depends on the subclass's isProjectBased
 * answer. When project based, the folder is WEB-INF/tags under the HTML root; otherwise it is
 * META-INF/tags under the first source path entry. That same answer picks the initial directory,
 * the source model and the root used to validate a chosen file URL. validateNewFileURL rejects any
 * URL outside the root before the superclass checks run.
 */
package oracle.jdevimpl.webapp.jsp.tag;

import java.net.URL;
import java.text.MessageFormat;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.webapp.jsp.AbstractJspFileBuilderModel;
import oracle.jdevimpl.webapp.jsp.JspArb;

public abstract class AbstractJspTagFileBuilderModel
    extends AbstractJspFileBuilderModel
{

    public AbstractJspTagFileBuilderModel(Context context,
                                          String ext,
                                          Namespace namespace,
                                          String[] equalExtensions)
    {
        super(context, ext, namespace, null, equalExtensions);
    }

    @Override
    protected void initializeSourceDir(Context context)
    {
        // The context is ignored: the wizard always starts in the computed tags folder, so the
        // default location already passes validateNewFileURL.
        setDirectory(getRootDirectory());
    }

    @Override
    protected SourceModel createSourceModel()
    {
        // Project based models keep the superclass source model; otherwise the private
        // FileSourceModel is used, and it only reports this builder's file extension.
        return isProjectBased() ?
               super.createSourceModel() :
               new FileSourceModel();
    }

    @Override
    public URL validateNewFileURL(URL url)
        throws TraversalException
    {
        URL dir = getRootDirectory();
        // For example, with root .../WEB-INF/tags/, the URL .../WEB-INF/tags/a.tag passes on to
        // the superclass check, while .../WEB-INF/a.tag throws with both external forms in the
        // message.
        if (!URLFileSystem.isBaseURLFor(dir, url))
        {
            throw new TraversalException(MessageFormat.format(
                                             JspArb.getString(JspArb.ABSTRACT_JSP_TAG_FILE_BUILDER_MODEL_NOT_IN_ROOT_ERROR_MESSAGE),
                                                              url.toExternalForm(),
                                                              dir.toExternalForm()));
        }
        return super.validateNewFileURL(url);
    }

    /**
     * Read each time the root directory is computed, so a subclass should return the same answer
     * for the model's whole life, or the start folder and the validation root could differ.
     */
    protected abstract boolean isProjectBased();

    /**
     * Source model for builders that are not project based; its only change is to take the
     * extension from the enclosing builder.
     */
    private final class FileSourceModel
        extends SourceModel
    {
        @Override
        public String getExtension()
        {
            return getFileExtension();
        }
    }

    /**
     * Returns the tags directory below the web application root, or below
     * the first source path entry when the model is not project based.
     */
    private URL getRootDirectory()
    {
        Project project = getProject();
        return isProjectBased() ?
               URLFactory.newDirURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(),
                                    "WEB-INF/tags") :
               URLFactory.newDirURL(PathsConfiguration.getInstance(project).getSourcePath().
                                    getFirstEntry(),
                                    "META-INF/tags");
    }
}
