package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * Locates the .adf/META-INF directory beside a workspace file.
 */
public final class ApplicationContent {

    private final URL _metaInfURL;

    /**
     * Initializes the <code>ApplicationContent</code> instance.
     *
     * @param  applicationURL the URL of the *.jws file that defines the
     *         Workspace.
     */
    private ApplicationContent(
        URL applicationURL) {
        super();
        URL metaInfURL = null;
        if (applicationURL != null) {
            // directory containing the workspace file
            URL jwsMetadataDir = URLFileSystem.getParent(applicationURL);
            if (jwsMetadataDir != null) {
                metaInfURL = URLFactory.newDirURL(jwsMetadataDir, ".adf/META-INF");
            }
        }
        // Null when the workspace URL or its parent is null.
        _metaInfURL = metaInfURL;
    }

    public static ApplicationContent getInstance(Workspace workspace) {
        // Builds a new instance on every call; the workspace must not be null.
        return new ApplicationContent(workspace.getURL());
    }

    public URL getMetaInfURL() {
        return _metaInfURL;
    }

}
