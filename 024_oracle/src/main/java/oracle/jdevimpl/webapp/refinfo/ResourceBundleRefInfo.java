package oracle.jdevimpl.webapp.refinfo;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.metadata.refinfo.java.SimpleClassJavaInfo;
import oracle.ide.model.Project;
import oracle.jdeveloper.java.JavaManager;

public class ResourceBundleRefInfo
    extends SimpleClassJavaInfo
{
    public ResourceBundleRefInfo()
    {
        // Error level 0 by default.
        this(0);
    }

    public ResourceBundleRefInfo(int errorLevel)
    {
        super("java.util.ResourceBundle", errorLevel);
    }
    
    /**
     * Return true if the class for the specified value
     * can be loaded within the resolving contexts of the
     * specified ctx.
     *
     * @param ctx The resolving JDevXmlContext
     * @param value The className reference
     * @return true if the class for the specified value
     * can be loaded; false otherwise
     */
    public static boolean isJavaClass(JDevXmlContext ctx, String value)
    {
        // A null name is never a class. Any other name counts if the project's JavaManager returns
        // a class for it.
        if(value == null)
            return false;

        Project project = ctx.getProject();
        JavaManager jm = JavaManager.getJavaManager(project);

        return jm.getClass(value) != null;
    }
}
