/*
 * Backs a JSR-198 project with the JDeveloper project it wraps: source and class paths are read
 * from the project's paths configuration, the Java model comes from JavaModelImpl, and the output
 * directory is read and written through the Java project settings, converting between URL and URI
 * forms.
 */
package oracle.jdevimpl.jsr198.model;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import javax.ide.model.java.JavaModel;
import javax.ide.net.URIFactory;
import javax.ide.net.URIPath;
import javax.ide.net.VirtualFileSystem;

import oracle.ide.model.Project;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

public final class ProjectBridge
    extends oracle.ideimpl.jsr198.model.ProjectBridge {

    public ProjectBridge(URI uri) {
        super(uri);
    }

    @Override
    public URIPath getSourcePath() {
        PathsConfiguration  pc =
            PathsConfiguration.getInstance(getIdeProject());

        return urlPathToUriPath(pc.getSourcePath());
    }

    @Override
    public URIPath getClassPath() {
        PathsConfiguration  pc =
            PathsConfiguration.getInstance(getIdeProject());

        return urlPathToUriPath(pc.getClassPath());
    }

    @Override
    public void setClassPath(URIPath uriPath) {
        // Always throws; the class path can be read through this bridge but not changed.
        throw new UnsupportedOperationException();
    }

    @Override
    public JavaModel getJavaModel() {
        Project p = getIdeProject();

        return JavaModelImpl.getJavaModelImpl(p);
    }

    @Override
    public URI getOutputDirectory() {
        JavaProject  jp = JavaProject.getInstance(getIdeProject());

        return URIFactory.newURI(jp.getOutputDirectory());
    }

    @Override
    public void setOutputDirectory(URI uri) {
        JavaProject  jp = JavaProject.getInstance(getIdeProject());

        // The URI is converted to a URL through the virtual file system; if that fails the stack
        // trace is printed and the output directory stays as it was.
        try {
            VirtualFileSystem  vfs = VirtualFileSystem.getVirtualFileSystem();
            URL                url = vfs.toURL(uri);
            jp.setOutputDirectory(url);
        } catch (MalformedURLException mue) {
            mue.printStackTrace();
        }
    }
}
