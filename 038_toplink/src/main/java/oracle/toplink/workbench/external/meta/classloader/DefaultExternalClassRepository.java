package oracle.toplink.workbench.external.meta.classloader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import oracle.toplink.workbench.external.meta.ExternalClassRepository;
import oracle.toplink.workbench.external.meta.ExternalType;

/**
 * Describes the classes found on a classpath through reflection: it loads
 * them with a class loader over the classpath's directories and archives
 * (over this class's loader when no classpath is given). Each type is made
 * once and handed out again.
 */
final class DefaultExternalClassRepository
    implements ExternalClassRepository
{
    private final ClassLoader classLoader;
    private final Map types = new HashMap();

    DefaultExternalClassRepository(File[] classpath) {
        super();
        this.classLoader = buildClassLoader(classpath);
    }

    private static ClassLoader buildClassLoader(File[] classpath) {
        ClassLoader parent = DefaultExternalClassRepository.class.getClassLoader();
        if (classpath == null) {
            return parent;
        }
        URL[] urls = new URL[classpath.length];
        for (int i = classpath.length; i-- > 0;) {
            try {
                urls[i] = classpath[i].toURI().toURL();
            } catch (MalformedURLException ex) {
                throw new IllegalArgumentException(classpath[i].getPath(), ex);
            }
        }
        return new URLClassLoader(urls, parent);
    }

    ClassLoader getClassLoader() {
        return this.classLoader;
    }

    public synchronized ExternalType getExternalType(String typeName) {
        DefaultExternalType type = (DefaultExternalType) this.types.get(typeName);
        if (type == null) {
            type = new DefaultExternalType(typeName, this);
            this.types.put(typeName, type);
        }
        return type;
    }
}
