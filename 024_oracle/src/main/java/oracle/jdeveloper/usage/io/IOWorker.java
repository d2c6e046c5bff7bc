package oracle.jdeveloper.usage.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.util.AsyncTask;
import oracle.jdeveloper.model.JavaClassNode;
import oracle.jdeveloper.usage.util.FileUtilities;

/**
 * This AsyncTask does the work of the asynchronous I/O. It is scheduled by the
 * IOCoordinator. Behavior will be erratic if multiple IOWorker objects are manipulating the
 * same requests concurrently. This implementation performs the specific work of I/O, but
 * can be extended for more complex operations.
 * 
 */
final class IOWorker extends AsyncTask {
    /**
     * _coordinator is null when built with the single-argument constructor; results are then only
     * returned from runImpl.
     */
    private IOCoordinator _coordinator;
    private URL _url;

    /**
     * Constructor with a coodinator to contact with the result for synchronizing multiple IOQueue
     * and IOWorker accesses.
     * @param coordinator the coordinator of this worker
     * @param url the URL to process
     */
    IOWorker(IOCoordinator coordinator, URL url) {
        _coordinator = coordinator;
        _url = url;
    }

    /**
     * Constructor with URL to process.
     * @param url the URL to process
     */
    IOWorker(URL url) {
        this(null, url);
    }

    /**
     * @see oracle.javatools.parser.util.AsyncTask#runImpl()
     */
    protected Object runImpl() throws CancelledException {
        try {
            Node node = NodeFactory.findOrCreate(_url);

            if (node == null) {
                Throwable e = new IllegalStateException("Cannot create node: " + _url);
                return deliverFailure(null, e);
            }

            try {
                // Load node contents as text or binary depending
                // on node type. Class nodes are loaded as binary data.
                if (node instanceof TextNode && !(node instanceof JavaClassNode)) {
                    TextNode textNode = (TextNode)node;
                    ReadTextBuffer buffer = loadTextData(textNode);
                    return deliverData(textNode, buffer);
                } else {
                    byte[] data = loadBinaryData();
                    return deliverData(node, data);
                }
            } catch (IOException e) {
                return deliverFailure(node, e);
            }
        } catch (InstantiationException e) {
            return deliverFailure(null, e);
        } catch (IllegalAccessException e) {
            return deliverFailure(null, e);
        }
        // Trap runtime exceptions.
        catch (RuntimeException ex) {
            return deliverFailure(null, ex);
        }
    }

    /**
     * @see oracle.javatools.parser.util.AsyncTask#requestCancelImpl()
     */
    protected void requestCancelImpl() {
        // TODO: Handle cancel request.
    }

    /**
     * @see oracle.javatools.parser.util.AsyncTask#isCancelledImpl()
     */
    protected boolean isCancelledImpl() {
        return false;
    }

    /**
     * Load a TextBuffer from the node.
     * @param node the node to load
     * @return the loaded buffer
     * @throws IOException when content load fails
     */
    protected ReadTextBuffer loadTextData(TextNode node) throws IOException {
        // An open node's live buffer is returned instead of rereading the file, so unsaved edits
        // are what gets delivered.
        if (node.isOpen()) {
            // Leak a reference to contents
            return node.acquireTextBuffer();
        }

        // Read the contents using the node's load encoding.
        String encoding = node.getLoadEncoding();
        InputStreamReader isr = null;
        InputStream is = null;

        try {
            is = URLFileSystem.openInputStream(_url);
            // An unsupported encoding raises an IOException, which becomes a failure request.
            isr = new InputStreamReader(is, encoding);
            TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
            buffer.read(isr);

            return buffer;
        } finally {
            // Close the stream on both success and failure.
            if (is != null) {
                is.close();
            }
        }
    }

    /**
     * Load a byte[]. Used for binary files that are loaded but potentially discarded.
     * @return the loaded bytes
     * @throws IOException when load fails
     */
    protected byte[] loadBinaryData() throws IOException {
        return FileUtilities.readFile(_url);
    }

    /**
     * Delivery of failure.
     * @param node the node to return
     * @param e the failure to return
     * @return the response request
     */
    private IORequest deliverFailure(Node node, Throwable e) {
        IORequest request = new IORequest(_url, node, e);
        deliverRequest(request);
        return request;
    }

    private IORequest deliverData(TextNode node, ReadTextBuffer textData) {
        IORequest request = new IORequest(_url, node, textData);
        deliverRequest(request);
        return request;
    }

    private IORequest deliverData(Node node, byte[] binaryData) {
        IORequest request = new IORequest(_url, node, binaryData);
        deliverRequest(request);
        return request;
    }

    /**
     * Delivery runs on the worker thread.
     */
    private void deliverRequest(IORequest request) {
        // Coordinator takes care of the mailbox now.
        if (_coordinator != null) {
           _coordinator.deliverProduct(request);
        }
    }
}
