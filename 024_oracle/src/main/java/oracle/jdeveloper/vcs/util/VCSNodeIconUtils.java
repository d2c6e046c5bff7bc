package oracle.jdeveloper.vcs.util;

import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.ide.config.DocumentExtensions;
import oracle.ide.config.IdeSettings;
import oracle.ide.net.URLFileSystem;
import oracle.ide.resource.IdeIcons;

/**
 * Provides static methods which help lightweight components provide
 * appropriate icons.
 */
public final class VCSNodeIconUtils
{
    private VCSNodeIconUtils()
    {
    }

    /**
     * Returns the appropriate icon for the passed in URL.
     *
     * @param url a valid url.
     *
     * @return valid icon, for directories a fixed IDE icon and for all
     *         other cases, the appropriate, registered extension icon.
     *         If an appropriate one cannot be found, a default document
     *         icon is returned.
     */
    public static Icon getIconForURL(URL url)
    {
        // Directories always get a fixed icon; the suffix lookup is reserved for everything else.
        if(URLFileSystem.isDirectory(url))
        {
            return IdeIcons.getIcon(4);
        }
        else
        {
            return getIconForSuffix(URLFileSystem.getSuffix(url));
        }
    }

    /**
     * Returns the icon for the suffix. If no one can be found, a default
     * document icon is returned instead.
     *
     * @param suffix the suffix, excluding the period; <code>null</code>
     *        will return the default document icon.
     *
     * @return the icon for the suffix, if it can be found, the default
     *         document icon otherwise.
     */
    public static Icon getIconForSuffix(String suffix)
    {
        // A null or empty suffix goes straight to the fallback icon.
        if(suffix != null && suffix.length() > 0)
        {
            IdeSettings ideSettings = Ide.getSettings();

            // The document-extensions settings may be absent; the fallback icon is returned then.
            DocumentExtensions documentExts =
                (DocumentExtensions)ideSettings.getData("document-extensions-options");
            if (documentExts == null)
            {
                return IdeIcons.getIcon(2);
            }

            DocumentExtensions.DocRecord docRecord =
                documentExts.findDocumentFromExtension(suffix);
            // Both a missing record and a record without an icon lead to the same fallback icon.
            Icon icon = docRecord != null ? docRecord.getIcon() : null;

            if(icon == null)
            {
                return IdeIcons.getIcon(2);
            }

            return icon;
        }
        else
        {
            return IdeIcons.getIcon(2);
        }
    }
}
