package oracle.jdevimpl.xml;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.dom.DomModelContext;
import oracle.bali.xml.dom.buffer.BufferDomModel;
import oracle.bali.xml.dom.changes.DomChangeUtils;
import oracle.bali.xml.dom.whitespace.WhitespaceUtils;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.cmd.buffer.EditProcessor;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.util.SwingClosure;
import oracle.javatools.xml.bind.DOMBindingRuntime;
import oracle.javatools.xml.bind.IndentPrefs;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdeveloper.style.CodingStyleOptions;
import oracle.jdeveloper.xml.DomIO;
import oracle.jdeveloper.xml.TextBufferDomIO;
import oracle.jdevimpl.deploy.res.DtArb;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * DomIO for a DescriptorNode. Outside of jars, documents are loaded from a private copy of the
 * node's text buffer; on save the edits recorded against that copy are replayed on the node's
 * XmlModel, falling back to replacing the entire buffer.
 */
final class DescriptorNodeDomIO extends DomIO {
    private final DescriptorNode _node;

    static {
        try {
            // indentation follows the IDE coding style options
            DOMBindingRuntime.setDefaultIndentPrefs(new IndentPrefs() {
                        public int getWidth() {
                            return getStyleOptions().getIndentSize();
                        }

                        public boolean getUseSpaces() {
                            return !getStyleOptions().getIndentReplaceWithTabs();
                        }

                        public int getTabSize() {
                            return getStyleOptions().getTabSize();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    DescriptorNodeDomIO(DescriptorNode node) {
        super();
        this._node = node;
    }

    @Override
    public Document create() throws IOException {
        // reuse the model's document when it already has content
        XmlModel model = getModel();
        if (model != null) {
            // The read lock is held while the model's document is inspected and initialized.
            model.acquireReadLock();
            try {
                Document doc = getDocument(model);
                // A document with no children counts as empty, so a fresh one is built by the
                // superclass instead.
                if (doc != null && doc.getChildNodes().getLength() > 0) {
                    return doc;
                }
            } finally {
                model.releaseReadLock();
            }
        }
        return super.create();
    }

    @Override
    public Document load() throws IOException {
        // Jar URLs skip the buffer copy, so load parses the buffer directly and save serializes
        // the whole document.
        if (!"jar".equals(_node.getURL().getProtocol())) {
            if (USE_BALI_XML_MODEL) {
                try {
                    return getXMLDocument();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // parse the node's text buffer directly
        TextBuffer textBuffer = _node.acquireTextBuffer();
        try {
            URL url = _node != null ? _node.getURL() : null;
            TextBufferDomIO io = new TextBufferDomIO(textBuffer, url);
            Document result = io.load();
            WhitespaceUtils.applyWhitespaceRulesToSubtree(_node.getWhitespaceHandler(), null, result);
            return result;
        } finally {
            _node.releaseTextBuffer();
        }
    }

    @Override
    public void save(Document document) throws IOException {
        if (!"jar".equals(_node.getURL().getProtocol())) {
            try {
                // Outside jars the document must be an XMLDocument; any other type ends save with
                // a ClassCastException, since only IllegalStateException and XmlCommitException
                // are caught here.
                XMLDocument readOrRecorded = (XMLDocument)document;
                if (USE_BALI_XML_MODEL) {
                    BufferDomModel bufferDomModelCopy =
                        (BufferDomModel)readOrRecorded.getUserData("dom-model-copy");
                    if (bufferDomModelCopy != null) {
                        // close the transaction on the copy so all edits are recorded
                        try {
                            // Committing first closes the "internal" transaction opened in
                            // getXMLDocument, so the listener has recorded every edit before the
                            // list is read below.
                            bufferDomModelCopy.commitTransaction();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // replay the edits recorded against the copy on the node's model
                    ArrayList undoableEditList =
                        (ArrayList)readOrRecorded.getUserData("undoable-edit-list");

                    // The replay path is taken only when the recorded edits can be applied;
                    // otherwise the text of the copy is used.
                    if (undoableEditList != null && DomChangeUtils.canApplyChanges(undoableEditList)) {
                        XmlModel model = getModel();

                        // The success flag makes the finally block roll back only when
                        // applyChanges or commitTransaction throws, so the node's model never
                        // keeps a half-applied transaction.
                        boolean success = false;
                        model.startTransaction("XML Edit");
                        try {
                            DomChangeUtils.applyChanges(undoableEditList,
                                                        model.getDocument());
                            model.commitTransaction(false);
                            success = true;
                        } finally {
                            if (!success) {
                                model.rollbackTransaction();
                            }
                        }
                        // Returning here leaves the buffer alone, because the model already holds
                        // the replayed edits.
                        return;
                    }
                }

                // otherwise take the text of the buffer copy
                TextBuffer textBufferCopy =
                    (TextBuffer)readOrRecorded.getUserData("text-buffer-copy");
                if (textBufferCopy != null) {
                    char[] data = null;
                    // The chars are taken under the copy's read lock so the length and content
                    // match.
                    textBufferCopy.readLock();
                    try {
                        data = textBufferCopy.getChars(0, textBufferCopy.getLength());
                    } finally {
                        textBufferCopy.readUnlock();
                    }

                    if (data != null) {
                        replaceEntireBuffer(data);
                        return;
                    }
                }

            } catch (IllegalStateException ise) {
                System.err.println("**** Warning: DescriptorNodeDomIO could not commit the XmlModel transaction.  Falling back on replacing the entire buffer.");
            } catch (XmlCommitException e) {
                // A commit failure is passed to the caller as an IOException, with the original
                // kept as its cause.
                IOException ioe = new IOException();
                ioe.initCause(e);
                throw ioe;
            }
        }
        // replace the entire buffer with the serialized document
        CharArrayWriter w = getCharArrayWriter(document);
        replaceEntireBuffer(w.toCharArray());
    }

    private void replaceEntireBuffer(final char[] data) throws IOException {
        // Buffer replacement goes through a SwingClosure, so the edit is made by runSwingClosure
        // rather than directly on the calling thread.
        runSwingClosure(new SwingClosure(false) {
                @Override
                protected void runImpl() throws Exception {
                    EditProcessor.doReplaceAll(data, _node, true, DtArb.getString(81),
                                               _node);
                }
            });
    }

    private static CodingStyleOptions getStyleOptions() {
        CodingStyleManager csm =
            CodingStyleManager.getCodingStyleManager();
        return csm.getCodingStyleOptions();
    }

    protected int getIndentSize() {
        CodingStyleOptions options = getStyleOptions();
        return options.getIndentSize();
    }

    protected boolean getIndentReplaceWithTabs() {
        CodingStyleOptions options = getStyleOptions();
        return options.getIndentReplaceWithTabs();
    }

    protected int getTabSize() {
        CodingStyleOptions options = getStyleOptions();
        return options.getTabSize();
    }

    void rollback() {
    }

    private XmlModel getModel() {
        return _node.getModel(null);
    }

    private XMLDocument getXMLDocument() {
        // delegates to the node's XmlContext
        DomModelContext cx = new DomModelContext() {
            public String getTranslatedString(String key) {
                return _real().getTranslatedString(key);
            }

            public Locale getLocale() {
                return _real().getLocale();
            }

            public Node remapNode(Document target,
                                  Node toAdopt) {
                return _real().remapNode(target, toAdopt);
            }

            private XmlContext _real() {
                return _node.getXmlContext(null);
            }
        };

        // private copy of the node's text buffer
        TextBuffer textBufferCopy = TextBufferFactory.createGapTextBuffer();
        // Copying the chars makes edits to the returned document change only textBufferCopy, never
        // the node's buffer, until save.
        try {
            TextBuffer textBufferOrig = _node.acquireTextBuffer();
            int len = textBufferOrig.getLength();
            char[] data = textBufferOrig.getChars(0, len);
            textBufferCopy.append(data);
        } finally {
            _node.releaseTextBuffer();
        }

        final BufferDomModel domModelCopy =
            new BufferDomModel(
                               cx, textBufferCopy, _node.getDOMImplementation(),
                               _node.createDomModelCopyParserConfiguration(),
                               _node.getModel(null).getWhitespaceHandler());
        // The write lock is held on the copy, and its transaction is left open after return; save
        // commits it through the "dom-model-copy" user data.
        domModelCopy.acquireWriteLock();

        Document actualDoc = domModelCopy.getDocument();
        initDocument(actualDoc);
        XMLDocument xml = (XMLDocument)actualDoc;

        final ArrayList undoableEditList = new ArrayList();

        // save() reads these back from the document
        xml.setUserData("undoable-edit-list", undoableEditList, null);
        xml.setUserData("text-buffer-copy", textBufferCopy, null);
        xml.setUserData("dom-model-copy", domModelCopy, null);

        // record every edit made to the copy
        domModelCopy.startTransaction("internal");
        // The listener is added after the transaction starts, so only edits made by the caller of
        // load are collected, in order, for replay.
        domModelCopy.addUndoableEditListener(new UndoableEditListener() {
                    public void undoableEditHappened(UndoableEditEvent e) {
                        UndoableEdit edit = e.getEdit();
                        undoableEditList.add(edit);
                    }
                });

        return xml;
    }

    private static Document getDocument(XmlModel model) {
        Document doc = model.getDocument();
        initDocument(doc);
        return doc;
    }

    private static void initDocument(Document doc) {
        // A null document is ignored; any other document must be an XMLDocument.
        if (doc != null) {
            // turn off whitespace handling for this document
            ((XMLDocument)doc).setUserData("disable-whitespace-handling", Boolean.TRUE, null);
        }
    }

    private static final boolean USE_FREAKY2 = true;
    private static final boolean USE_BALI_XML_MODEL = true;
}
