/*
 * Bridges a Java source file, identified by URI, to its primary class declaration within a given
 * project's Java model.
 */
package oracle.jdevimpl.jsr198.model;

import java.net.URI;

import javax.ide.model.Project;
import javax.ide.model.java.JavaModel;
import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.FileT;
import javax.ide.model.spi.JavaSourceImpl;

import oracle.ideimpl.jsr198.model.TextNodeBridge;

public class JavaSourceNodeBridge extends TextNodeBridge
    implements JavaSourceImpl {
    public JavaSourceNodeBridge(URI uri) {
        super(uri);
    }

    /**
     * Returns null when the bridge has no URI or the model has no source file for it; project must
     * be non-null because its Java model is read directly.
     */
    public ClassD getClass(Project project) {
        URI  uri = getURI();

        if (uri == null)
            return null;

        JavaModel  model = project.getJavaModel();

        FileT      file = model.getSourceFile(uri);

        if (file == null)
            return null;

        ClassT  classT = file.getPrimaryClass();

        return (ClassD)model.getResolvedDeclaration(classT);
    }
}
