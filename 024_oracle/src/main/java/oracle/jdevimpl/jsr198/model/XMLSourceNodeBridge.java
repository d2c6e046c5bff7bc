/*
 * Exposes an XML source node as a JSR-198 XML document whose model is an XMLModelImpl. That model
 * holds the node and a JSR project, and each operation looks up the JDeveloper project by the
 * project's URL and asks the node for its XmlModel, then reads the DOM or runs a lock or
 * transaction on it.
 */
package oracle.jdevimpl.jsr198.model;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;

import javax.ide.model.Project;
import javax.ide.model.spi.XMLDocumentImpl;
import javax.ide.model.xml.XMLModel;
import javax.ide.net.VirtualFileSystem;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.NodeFactory;
import oracle.ideimpl.jsr198.model.TextNodeBridge;

import org.w3c.dom.Document;

public class XMLSourceNodeBridge extends TextNodeBridge
    implements XMLDocumentImpl {
    public XMLSourceNodeBridge(URI uri) {
        super(uri);
    }

    public XMLModel getXMLModel(Project project) throws IOException {
        // The wrapped IDE element is cast to XMLSourceNode, so this bridge serves XML source nodes
        // only; a new model wrapper is built on each call.
        XMLSourceNode  xsn =
            (XMLSourceNode)getIdeElement();

        return new XMLModelImpl(project, xsn);
    }

    private static final class XMLModelImpl implements XMLModel {
        private final XMLSourceNode _xmlSourceNode;
        private final Project       _project;

        XMLModelImpl(Project project, XMLSourceNode xsn) {
            _project = project;
            _xmlSourceNode = xsn;
        }

        /**
         * Throws IllegalStateException when the project URI cannot be turned into a URL.
         */
        private XmlModel getJDevModel() {
            try {
                VirtualFileSystem       vfs =
                    VirtualFileSystem.getVirtualFileSystem();

                oracle.ide.model.Project  ideProject =
                    (oracle.ide.model.Project)NodeFactory.find(vfs.toURL(_project.getURI()));

                return _xmlSourceNode.getModel(ideProject);
            } catch (MalformedURLException mue) {
                throw new IllegalStateException(mue);
            }
        }

        public Document getDOMDocument() {
            return getJDevModel().getDocument();
        }

        public void rollbackEdit() {
            getJDevModel().rollbackTransaction();
        }

        /**
         * A commit failure is printed and not rethrown, and no UndoableEdit is given back: the
         * result is always null.
         */
        public UndoableEdit commitEdit() {
            try {
                getJDevModel().commitTransaction();
            } catch (XmlCommitException xce) {
                xce.printStackTrace();
            }

            return null;
        }

        public void beginEdit() {
            getJDevModel().startTransaction("");
        }

        /**
         * The read lock is released in the finally block, so it is dropped whether r returns or
         * throws.
         */
        public void read(Runnable r) {
            try {
                getJDevModel().acquireReadLock();
                r.run();
            } finally {
                getJDevModel().releaseReadLock();
            }
        }

        /**
         * The commit sits in finally, so it runs whether r returns or throws; commit failures are
         * only printed.
         */
        public void write(Runnable r) {
            try {
                getJDevModel().startTransaction("");
                r.run();
            } finally {
                try {
                    getJDevModel().commitTransaction();
                } catch (XmlCommitException xce) {
                    xce.printStackTrace();
                }
            }
        }
    }
}
