package oracle.jdeveloper.builder.ui.frame;

import java.net.URL;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.compiler.PostBuilder;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.builder.cls.GeneratorElement;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIBuilderModel;

/**
 * The FrameBuilderModel represents the data and logic of a GUI frame.
 * <p>
 * It is an UIBuilderModel.
 * </p>
 */
public class FrameBuilderModel extends UIBuilderModel implements PostBuilder {
    //---- instance constant(s)
    private static final String[] BASE_CLASSES =
    { "java.awt.Frame", // NOTRANS
     "javax.swing.JFrame", // NOTRANS
     "javax.swing.JInternalFrame" }; // NOTRANS

    //---- instance variable(s)
    private Node _node;

    /**
     * Constructs a new FrameBuilderModel.
     * @param context the model Context.
     */
    public FrameBuilderModel(Context context) {
        super(context);
    }

    /**
     * Returns the builder type.
     * @return the builder type.
     */
    public String getBuilderType() {
        return "Frame"; // NOTRANS
    }

    /**
     * Returns the default base name.
     * @return the base name.
     */
    protected String getBaseName() {
        return BuilderArb.getString(57);
    }

    /**
     * Returns the allowed base classes.
     * @return the default base classes.
     */
    protected String[] getDefaultBaseClasses() {
        // This returns the shared static array, so callers must not modify it.
        return BASE_CLASSES;
    }

    /**
     * Returns the default base class.
     * @return the default base class.
     */
    protected String getDefaultBaseClass() {
        // Index 1 is javax.swing.JFrame. Reordering BASE_CLASSES changes the default.
        return BASE_CLASSES[1];
    }

    /**
     * Overrides the base class implementation.
     * <br>
     * If a button bar should be created a PostBuilder is used to create it.
     * Normal post processing is done only if button bar should not be created.
     * @param node the generated GUI frame node.
     * @see ClassBuilderModel#postProcess(oracle.ide.model.Node)
     */
    protected void postProcess(Node node) {
        // A null node skips all post-processing, including the base class step.
        if (node != null) {
            Object base = getModel().getSelectedItem();
            // An empty selection falls back to the encoded default base class. The cast below
            // assumes the selected item is a GeneratorElement.
            if ((base == null) || (base.toString().length() == 0))
                base = encodeValue(getDefaultBaseClass());
            GeneratorElement elem = (GeneratorElement)base;
            JComponent panel = ((elem != null) ? elem.getAttributes() : null);
            // Only the JFrame panel with the button bar selected takes the deferred path. Every
            // other case post-processes right away.
            if ((panel instanceof JFrameAttributePanel) &&
                ((JFrameAttributePanel)panel).isButtonBarSelected()) {
                // use a PostBuilder to create button bar
                _node = node; // cache node for post build callback
                // postBuild receives only a boolean, so the node is cached in _node for it. The
                // compile is started after the next repaint.
                IdeUtil.invokeAfterRepaint(new Runnable() {
                        public void run() {
                            Context ctx = Context.newIdeContext(node);
                            oracle.ide.compiler.Compiler compiler = oracle.ide.compiler.Compiler.getCompiler();
                            URL url = URLFileSystem.getParent(node.getURL());
                            ArrayList elems = new ArrayList();
                            String[] images =
                                {"openfile.gif", "closefile.gif", "help.gif"}; // NOTRANS
                            // Only images that already exist beside the generated file are
                            // compiled with it. An image that fails to load is printed and
                            // skipped.
                            for (int i = 0; i < images.length; i++) {
                                URL image = URLFactory.newURL(url, images[i]);
                                if (URLFileSystem.exists(image)) {
                                    try {
                                        elems.add(NodeFactory.findOrCreate(image));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            elems.add(node);
                            ctx.setProject(getProject());
                            ctx.setSelection((Element[])elems.toArray(new Element[elems.size()]));
                            // This model is passed as the PostBuilder. Its postBuild finishes the
                            // base post-processing whether or not the compile succeeded.
                            compiler.compile(ctx, false, FrameBuilderModel.this, false);
                        }
                    });
            } else {
                // This is the normal path, with no compile and no cached node.
                super.postProcess(node);
            }
        }
    }

    /**
     * Post build callback.
     * <br>
     * This is called when compilation has completed.
     * <pre>
     * Note: if the post build call back is done from an independent thread
     * this method ensures post processing is done in the event thread.
     * </pre>
     * @param compilationSuccessful a boolean indicating whether or not the compilation
     * was successful.
     */
    public void postBuild(boolean compilationSuccessful) {
        // The compile callback may arrive off the event thread. Post-processing is then queued
        // onto the event dispatch thread.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        superPostProcess();
                    }
                });
        } else {
            superPostProcess();
        }
    }

    /**
     * Invokes the base class post postProcess.
     */
    void superPostProcess() {
        // continue normal post processing
        super.postProcess(_node);

        // clean up
        _node = null;
    }
}
