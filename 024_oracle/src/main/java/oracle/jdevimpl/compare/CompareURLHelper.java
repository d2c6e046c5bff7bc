/*
 * Builds and reads ide.compare URLs whose path is the source label, the target label and a
 * sequence number joined by "///", and names compare documents from them.
 */
package oracle.jdevimpl.compare;

import java.net.URL;

import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystemHelper;
import oracle.javatools.compare.CompareContributor;
import oracle.jdevimpl.resource.CompareArb;

public class CompareURLHelper extends URLFileSystemHelper
{
    private static final String SEPARATOR = "///";
    public static final String PROTOCOL = "ide.compare";

    public static URL newCompareURL(CompareContributor source, CompareContributor target, int sequence)
    {
        return URLFactory.newURL(PROTOCOL,
                                 source.getLongLabel() + SEPARATOR + target.getLongLabel() + SEPARATOR + String.valueOf(sequence));
    }

    /**
     * see oracle.ide.net.URLFileSystemHelper#getFileName(java.net.URL)
     *
     */
    public String getFileName(URL url)
    {
        String path = url.getPath();
        // The path splits into labels and sequence, so parts[2] is the sequence; for a path
        // a///b///3 the short name is formatted from "3".
        String[] parts = path.split(SEPARATOR);
        return CompareArb.format(CompareArb.COMPARE_SHORT_NAME, parts[2]);
    }


    /**
     * see oracle.ide.net.URLFileSystemHelper#getPlatformPathName(java.net.URL)
     *
     */
    public String getPlatformPathName(URL url)
    {
        try
        {
            // Long names come from the CompareNode registered for the URL; no node gives the
            // unknown text, and any exception gives an empty string.
            CompareNode cn = (CompareNode)NodeFactory.find(url);
            if (cn != null)
            {
                return CompareArb.format(CompareArb.COMPARE_LONG_NAME,
                        new Object[]{cn.getSource().getLongLabel(), cn.getTarget().getLongLabel()});
            }
            else
                return CompareArb.getString(CompareArb.COMPARE_UNKNOWN);
        }
        catch (Exception e)
        {
            return "";
        }
    }
}
