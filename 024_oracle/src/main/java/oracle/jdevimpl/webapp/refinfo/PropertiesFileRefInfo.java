package oracle.jdevimpl.webapp.refinfo;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;
import oracle.bali.xml.validator.ValidationException;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.PathsConfiguration;

import org.w3c.dom.Node;

/**
 * This RefInfo indicates that a node references a properties file
 * resource on disk. For the "resource" to resolve, the nodeValue
 * should be a dot-separated name of the properties file without
 * its extension.
 *
 * null value is an error, but the RefInfo is not responsible for that.
 *
 */
public class PropertiesFileRefInfo
    extends RefInfo
{
    /**
     * Validation is empty here, so the error level only reaches callers that ask for it.
     */
    private final int m_ErrorLevel;

    public PropertiesFileRefInfo(int errorLevel)
    {
        m_ErrorLevel = errorLevel;
    }

    public final int getErrorLevel()
    {
        return m_ErrorLevel;
    }

    public boolean canGoToDeclaration(XmlContext xmlContext, Node N)
    {
        return false;
    }

    public void goToDeclaration(XmlContext xmlContext, Node N)
    {
        xmlContext.getRefInfoResolver().goToDeclaration(xmlContext, N, this);
    }

    public void validate(XmlContext xmlContext, Node N)
        throws ValidationException
    {
    }

    public void validate(XmlContext xmlContext, Node N, Object newValue)
        throws ValidationException
    {
    }

    /**
     * Return true if a properties file for the specified value
     * can be found in the java content or on the class path
     * of the project of the specified ctx.
     *
     * @param ctx The resolving JDevXmlContext
     * @param value The dot-separated properties file name
     * @return true if the properties file can be found;
     * false otherwise
     */
    public static boolean isPropertiesFile(JDevXmlContext ctx, String value)
    {
        if (value == null)
            return false;

        Project project = ctx.getProject();
        JavaManager jm = JavaManager.getJavaManager(project);

        // "com.x.Msgs" becomes "com/x/Msgs.properties".
        value = value.replace('.', '/');
        value = new StringBuffer().append(value).append(".properties").toString();
        
        ProjectContent pc = ProjectContent.getInstance(project);

        // The project's Java content is searched before the class path.
        if(pc.getContentSet(PathsConfiguration.JAVA_CONTENT_SET_KEY).toQualifiedURL(value) != null)
            return true;
        
        // Otherwise look the resource up on the project's class path.
        ClassLoader cl = jm.getClassLoader();
        if(cl.getResource(value) != null)
            return true;

        return false;
    }
}
