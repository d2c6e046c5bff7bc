/*
 * Builds, once per panel, a read-only properties view for a file or folder URL, showing name,
 * icon, type, editor, location, size, contents, modification time, content type and read-only
 * state. getComponent creates the widgets, attaches resource captions, styles them, lays out rows
 * that depend on whether the URL is a directory, and then fills in the values. A file's size is
 * read at once. For a folder, a background thread walks the tree, adding into volatile counters
 * that it hands to the event thread through updateAsynchronousValueComponents. stopWorkerThreads
 * raises a flag that the walk checks before each listing and each entry.
 */
package oracle.jdevimpl.vcs.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.net.URL;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import oracle.ide.config.DocumentExtensions;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.ContentType;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.MenuSpec;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.properties.PropertiesPanel;
import oracle.jdeveloper.vcs.util.VCSURLFilters;

public class GeneralPropertiesPanel extends PropertiesPanel {
    /**
     * Stores the element and URL only; no widgets exist until getComponent is called, and the
     * element's class later selects the icon, type label and editor.
     */
    public GeneralPropertiesPanel(Element element, URL url) {
        _element = element;
        _url = url;
    }

    /**
     * Caches the built Box in _component, so later calls return the same widgets and do not start
     * another folder walk. The steps must run in this order: captions and styling need the widgets
     * createComponents made, layout places them, and population comes last so it fills widgets
     * already placed. The directory test is made once here and passed down, so every step agrees
     * on which optional rows exist.
     */
    public Component getComponent() {
        if (_component != null) {
            return _component;
        } else {
            boolean isDirectory = URLFileSystem.isDirectory(_url);
            createComponents(_url, isDirectory);
            resComponents(_url, isDirectory);
            initializeComponents(_url, isDirectory);
            LayoutBuilder layoutBuilder = layoutComponents(_url, isDirectory);

            JPanel component = new JPanel();
            layoutBuilder.addToPanel(component);
            /* Create a vertical Box and add the JPanel, and a horizontal
       * strut to the Box to keep it at least 350 pixels wide.
       */
            Box verticalBox = Box.createVerticalBox();
            verticalBox.add(component);
            verticalBox.add(Box.createHorizontalStrut(350));
            // Set before population, so the cache is in place by the time the worker thread
            // starts.
            _component = verticalBox;
            populatePropertyComponents(_url);
            return _component;
        }
    }

    /**
     * Only sets the flag; a running walk notices it at its next check and returns without posting
     * further updates, and a walk started after this call returns at once.
     */
    public void stopWorkerThreads() {
        _stopped = true;
    }

    /**
     * Creates either the file-only widgets (opens-with, content type) or the folder-only contains
     * widgets, never both. The other kind's fields stay null for the panel's lifetime, so later
     * methods branch on the same isDirectory value or test for null.
     */
    private void createComponents(URL url, boolean isDirectory) {
        _fileIconLabel = new JLabel();
        if (!isDirectory) {
            _opensWithEditorLabel = new JLabel();
            _contentTypeLabel = new JLabel();
        } else {
            _containsLabel = new JLabel();
        }
        _fileTypeLabel = new JLabel();
        _locationLabel = new JLabel();
        _sizeLabel = new JLabel();
        _modifiedLabel = new JLabel();
        _attributesLabel = new JLabel();
        _fileNameTextField = new JTextField();
        if (!isDirectory) {
            _opensWithEditorValueLabel = new JLabel();
            _contentTypeTextField = new JTextField();
        } else {
            _containsTextField = new JTextField();
        }
        _fileTypeTextField = new JTextField();
        _locationTextField = new JTextField();
        _sizeTextField = new JTextField();
        _modifiedTextField = new JTextField();
        _attributesTextField = new JTextField();
    }

    /**
     * Pairs each caption label with the component it describes and gives it its resource text,
     * again only for the widgets created for this kind of entry.
     */
    private void resComponents(URL url, boolean isDirectory) {
        if (!isDirectory) {
            ResourceUtils.resLabel(_opensWithEditorLabel,
                                   _opensWithEditorValueLabel,
                                   VCSArb.getString(96));
            ResourceUtils.resLabel(_contentTypeLabel,
                                   _contentTypeTextField,
                                   VCSArb.getString(102));
        } else
            ResourceUtils.resLabel(_containsLabel,
                                   _containsTextField,
                                   VCSArb.getString(99));
        ResourceUtils.resLabel(_fileTypeLabel,
                               _fileTypeTextField,
                               VCSArb.getString(95));
        ResourceUtils.resLabel(_locationLabel,
                               _locationTextField,
                               VCSArb.getString(97));
        ResourceUtils.resLabel(_sizeLabel,
                               _sizeTextField,
                               VCSArb.getString(98));
        ResourceUtils.resLabel(_modifiedLabel,
                               _modifiedTextField,
                               VCSArb.getString(100));
        ResourceUtils.resLabel(_attributesLabel,
                               _attributesTextField,
                               VCSArb.getString(101));
    }

    /**
     * Styles every text value field as read-only. The file name field is passed without a label
     * because it sits beside the icon and has no caption. The opens-with value is a JLabel and is
     * not passed here.
     */
    private void initializeComponents(URL url, boolean isDirectory) {
        if (!isDirectory)
            initializePropertyComponents(_contentTypeLabel,
                                         _contentTypeTextField);
        else
            initializePropertyComponents(_containsLabel, _containsTextField);
        initializePropertyComponents(null, _fileNameTextField);
        initializePropertyComponents(_fileTypeLabel, _fileTypeTextField);
        initializePropertyComponents(_locationLabel, _locationTextField);
        initializePropertyComponents(_sizeLabel, _sizeTextField);
        initializePropertyComponents(_modifiedLabel, _modifiedTextField);
        initializePropertyComponents(_attributesLabel, _attributesTextField);
    }

    /**
     * Each row is a caption, a horizontal gap and the value stretched to fill, then a new line, an
     * 8-pixel vertical gap and another new line; the attributes row ends without the gap. The
     * opens-with row needs both a file and a Node element, the same test population uses, so that
     * row appears only when its value may be filled.
     */
    private LayoutBuilder layoutComponents(URL url, boolean isDirectory) {
        LayoutBuilder layoutBuilder = new LayoutBuilder();
        Insets insets = new Insets(2, 2, 2, 2);
        layoutBuilder.add(_fileIconLabel, insets, 1, false, false);
        layoutBuilder.addHGap();
        layoutBuilder.add(_fileNameTextField, insets, 1, false, true);
        layoutBuilder.nl();
        layoutBuilder.addVGap(8);
        layoutBuilder.nl();
        layoutBuilder.add(_fileTypeLabel, insets, 1, false, false);
        layoutBuilder.addHGap();
        layoutBuilder.add(_fileTypeTextField, insets, 1, false, true);
        layoutBuilder.nl();
        layoutBuilder.addVGap(8);
        layoutBuilder.nl();
        if (!isDirectory && _element instanceof Node) {
            layoutBuilder.add(_opensWithEditorLabel, insets, 1, false, false);
            layoutBuilder.addHGap();
            layoutBuilder.add(_opensWithEditorValueLabel, insets, 1, false,
                              true);
            layoutBuilder.nl();
            layoutBuilder.addVGap(8);
            layoutBuilder.nl();
        }
        layoutBuilder.add(_locationLabel, insets, 1, false, false);
        layoutBuilder.addHGap();
        layoutBuilder.add(_locationTextField, insets, 1, false, true);
        layoutBuilder.nl();
        layoutBuilder.addVGap(8);
        layoutBuilder.nl();
        layoutBuilder.add(_sizeLabel, insets, 1, false, false);
        layoutBuilder.addHGap();
        layoutBuilder.add(_sizeTextField, insets, 1, false, true);
        layoutBuilder.nl();
        layoutBuilder.addVGap(8);
        layoutBuilder.nl();
        if (isDirectory) {
            layoutBuilder.add(_containsLabel, insets, 1, false, false);
            layoutBuilder.addHGap();
            layoutBuilder.add(_containsTextField, insets, 1, false, true);
            layoutBuilder.nl();
            layoutBuilder.addVGap(8);
            layoutBuilder.nl();
        }
        layoutBuilder.add(_modifiedLabel, insets, 1, false, false);
        layoutBuilder.addHGap();
        layoutBuilder.add(_modifiedTextField, insets, 1, false, true);
        layoutBuilder.nl();
        layoutBuilder.addVGap(8);
        layoutBuilder.nl();
        if (!isDirectory) {
            layoutBuilder.add(_contentTypeLabel, insets, 1, false, false);
            layoutBuilder.addHGap();
            layoutBuilder.add(_contentTypeTextField, insets, 1, false, true);
            layoutBuilder.nl();
            layoutBuilder.addVGap(8);
            layoutBuilder.nl();
        }
        layoutBuilder.add(_attributesLabel, insets, 1, false, false);
        layoutBuilder.addHGap();
        layoutBuilder.add(_attributesTextField, insets, 1, false, true);
        layoutBuilder.nl();
        return layoutBuilder;
    }

    /**
     * Text components get no border, the UIManager "control" background and editing turned off.
     * Caption and value are then given one common preferred height, the larger of the two, while
     * keeping their widths. For example, a 16-pixel label beside a 20-pixel field both become 20
     * high, so the row lines up. With a null label only the styling is applied.
     */
    private void initializePropertyComponents(JLabel label,
                                              JComponent propertyComponent) {
        if (propertyComponent instanceof JTextComponent) {
            JTextComponent textComponent = (JTextComponent)propertyComponent;
            textComponent.setBorder(BorderFactory.createEmptyBorder());
            textComponent.setBackground(UIManager.getColor("control"));
            textComponent.setEditable(false);
        }
        if (label == null)
            return;
        int height =
            Math.max(label.getPreferredSize().height, propertyComponent.getPreferredSize().height);
        label.setPreferredSize(new Dimension(label.getPreferredSize().width,
                                             height));
        propertyComponent.setPreferredSize(new Dimension(propertyComponent.getPreferredSize().width,
                                                         height));
    }

    /**
     * Populate the field values for the Component.
     * @param url The URL for the file/folder.
     */
    private void populatePropertyComponents(URL url) {
        // Runs on the caller's thread, so everything except the folder walk is read synchronously
        // here.
        boolean isDirectory = URLFileSystem.isDirectory(url);
        _fileNameTextField.setText(URLFileSystem.getFileName(url));
        _locationTextField.setText(URLFileSystem.getPlatformPathName(url));
        // Looks up registered document info by the element's class; it may be absent, in which
        // case the icon and type label fall back.
        DocumentInfo docInfo =
            Recognizer.getDocumentInfo(_element.getClass());
        Icon icon = docInfo != null ? docInfo.getIcon() : null;
        // No icon? See if the URL is a folder and use the standard JTree folder icon.
        if (icon == null &&
            URLFileSystem.isDirectory(url))
            icon = UIManager.getIcon("Tree.openIcon");
        // Only an ImageIcon can be rescaled this way; it is redrawn at 48 by 48 pixels with smooth
        // scaling, while other Icon kinds keep their own size. With no icon at all, the label
        // stays empty.
        if (icon != null && icon instanceof ImageIcon)
            icon =
 new ImageIcon(((ImageIcon)icon).getImage().getScaledInstance(48, 48,
                                                              Image.SCALE_SMOOTH));
        if (icon != null)
            _fileIconLabel.setIcon(icon);
        // Folders get a fixed resource string; files use the document info label or the element's
        // simple class name.
        if (isDirectory)
            _fileTypeTextField.setText(VCSArb.getString(107));
        else
            _fileTypeTextField.setText(getNodeLabel(docInfo,
                                                    _element.getClass()));
        MenuSpec menuSpec = null;
        // The EditorManager picks the editor for this node. If there is no addin, no menu spec or
        // no label, the value label stays blank, though its row is still laid out.
        if (!isDirectory && _element instanceof Node) {
            EditorAddin editorAddin =
                EditorManager.getEditorManager().getBestEditorAddin((Node)_element);
            if (editorAddin != null)
                menuSpec = editorAddin.getMenuSpecification();
            if (menuSpec != null && menuSpec.label != null) {
                _opensWithEditorValueLabel.setIcon(menuSpec.getIcon());
                _opensWithEditorValueLabel.setText(menuSpec.label);
                _opensWithEditorValueLabel.getAccessibleContext().setAccessibleDescription(menuSpec.label);
            }
        }
        // For a file, its length is known at once and shown synchronously. For a folder, the size
        // starts at zero and a new thread sums the lengths of all files beneath it. The size and
        // contains fields stay unset until that thread posts its first update.
        if (!isDirectory) {
            _sizeBytes = URLFileSystem.getLength(url);
            updateAsynchronousValueComponents();
        } else {
            _sizeBytes = 0;
            new Thread(new AsynchronousValueWorker(url),
                       "General Properties (Asynchronous)").start();
        }
        _attributesTextField.setText(URLFileSystem.isReadOnly(url) ? VCSArb.getString(103) :
                                     VCSArb.getString(104));
        // Uses the default locale's date and time style.
        _modifiedTextField.setText(DateFormat.getDateTimeInstance().format(new Date(URLFileSystem.lastModified(url))));
        if (!isDirectory) {
            // The choice rests on the suffix alone, not the contents. The TEXT content type gets
            // one string, and any other result, including none found, gets the other.
            ContentType contentType =
                DocumentExtensions.findContentTypeFromExtension(URLFileSystem.getSuffix(url));
            _contentTypeTextField.setText(contentType == ContentType.TEXT ?
                                          VCSArb.getString(105) :
                                          VCSArb.getString(106));
        }
    }

    /**
     * Prefers the registered label; otherwise it strips the package from the class name, so
     * "a.b.TextNode" gives "TextNode". A name with no dot, or one ending in a dot, is returned
     * whole.
     */
    private String getNodeLabel(DocumentInfo docInfo, Class nodeClass) {
        String label = docInfo != null ? docInfo.getLabel() : null;
        if (label != null)
            return label;
        label = nodeClass.getName();
        int i = label.lastIndexOf('.');
        return i >= 0 && i < label.length() - 1 ? label.substring(i + 1) : label;
    }

    /**
     * Used both directly and, queued on the event thread, by the worker. The null checks skip whichever field this
     * kind of entry did not create.
     */
    private void updateAsynchronousValueComponents() {
        if (_sizeTextField != null)
            _sizeTextField.setText(createSizeString());
        if (_containsTextField != null)
            _containsTextField.setText(createContainsString());
    }

    /**
     * Reads the volatile size once, so the whole string uses one value. Kilobytes come from
     * integer division before the float cast, so they are whole: 1,536 bytes give 1 kilobyte, and
     * 1,572,864 bytes give 1,536 kilobytes and then 1.5 megabytes. Megabytes are used from 1 up,
     * then kilobytes from 1 up, otherwise only the byte string. The larger units always carry the
     * exact byte count as a second argument.
     */
    private String createSizeString() {
        long sizeBytes = _sizeBytes;
        float sizeKilobytes = (float)(sizeBytes / 1024);
        float sizeMegabytes = sizeKilobytes / 1024;
        NumberFormat f = NumberFormat.getInstance();
        String bytesString =
            VCSArb.format(111, f.format(new Long(sizeBytes)));
        if (sizeMegabytes >= 1)
            return VCSArb.format(113, f.format(new Float(sizeMegabytes)),
                                 bytesString);
        else if (sizeKilobytes >= 1)
            return VCSArb.format(112, f.format(new Float(sizeKilobytes)),
                                 bytesString);
        else
            return bytesString;
    }

    /**
     * Copies the counters once, so the tests agree even while the worker keeps counting. Files
     * only, folders only, and both each pick their own resource pattern. Zero of both, as in an
     * empty folder, yields an empty string.
     */
    private String createContainsString() {
        int fileCount = _fileCount;
        int directoryCount = _directoryCount;
        if (fileCount > 0 && directoryCount == 0)
            return VCSArb.format(108, Integer.toString(fileCount));
        else if (fileCount == 0 && directoryCount > 0)
            return VCSArb.format(110, Integer.toString(directoryCount));
        else if (fileCount > 0 && directoryCount > 0)
            return VCSArb.format(109,
                                 Integer.toString(fileCount),
                                 Integer.toString(directoryCount));
        else
            return "";
    }

    /**
     * Runs on its own thread and writes the panel's volatile size and count fields, which the
     * event thread reads through updateAsynchronousValueComponents.
     */
    private class AsynchronousValueWorker implements Runnable {
        AsynchronousValueWorker(URL directoryUrl) {
            _directoryUrl = directoryUrl;
        }

        public void run() {
            _run(_directoryUrl);
        }

        /**
         * Walks depth first: each subfolder is counted and walked before the loop goes on, so the
         * counts and size cover the whole tree, not only the top level. Each call, nested ones
         * included, posts an update once its listing is done. The fields therefore grow as
         * subfolders finish, deepest first, and the top-level call's post shows the final totals.
         * A stop returns at once and posts nothing from that level.
         */
        private void _run(URL directoryUrl) {
            if (_stopped)
                return;
            URLFileSystem.FileInfo[] fileInfo =
                URLFileSystem.ls(directoryUrl,
                                 VCSURLFilters.createNullFilter());
            for (int i = 0; i < fileInfo.length; i++) {
                if (_stopped)
                    return;
                if (fileInfo[i].isDirectory()) {
                    _directoryCount++;
                    _run(fileInfo[i].getURL());
                } else {
                    _fileCount++;
                    _sizeBytes += fileInfo[i].length();
                }
            }
            // The widgets are touched only on the event thread; invokeLater queues the refresh
            // there instead of setting text from this thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    updateAsynchronousValueComponents();
                }
            });
        }

        private final URL _directoryUrl;
    }

    /**
     * Used only for its class and, when it is a Node, to find the editor.
     */
    private Element _element;
    private URL _url;
    private Component _component;
    private JLabel _fileIconLabel;
    private JLabel _fileTypeLabel;
    private JLabel _opensWithEditorLabel; // Exposed as a file property.
    private JLabel _locationLabel;
    private JLabel _sizeLabel;
    private JLabel _containsLabel; // Exposed as a folder property.
    private JLabel _modifiedLabel;
    private JLabel _contentTypeLabel; // Exposed as a file property.
    private JLabel _attributesLabel;
    private JTextField _fileNameTextField;
    private JTextField _fileTypeTextField;
    private JLabel _opensWithEditorValueLabel;
    private JTextField _locationTextField;
    private JTextField _sizeTextField;
    private JTextField _containsTextField;
    private JTextField _modifiedTextField;
    private JTextField _contentTypeTextField;
    private JTextField _attributesTextField;
    /**
     * Volatile because the walker thread writes these and the event thread reads them; a file's
     * size is set once, while a folder's accumulates from zero.
     */
    private volatile long _sizeBytes;
    private volatile int _fileCount;
    private volatile int _directoryCount;
    /**
     * Set by stopWorkerThreads and read by the walker before each listing and entry.
     */
    private volatile boolean _stopped;
}
