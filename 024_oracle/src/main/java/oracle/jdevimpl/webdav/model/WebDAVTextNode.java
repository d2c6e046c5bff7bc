package oracle.jdevimpl.webdav.model;

import oracle.ide.model.DeployableTextNode;
import oracle.jdevimpl.webdav.api.DAVResource;

/**
 * A special TextNode implementation which makes sure that nodes
 * belonging to the WebDAV tree are displayed with their proper
 * label instead of only showing the short file name.
 */
public class WebDAVTextNode extends DeployableTextNode
{
    public WebDAVTextNode()
    {
        super();
    }

    public String getShortLabel()
    {
        // Any failure resolving the DAV display name falls back to the plain short file name.
        try
        {
            return DAVResource.getDisplayName(getURL());
        }
        catch(Exception e)
        {
            return super.getShortLabel();
        }
    }
}
