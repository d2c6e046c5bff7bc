/*
 * Dialog that hosts an expression tree editor for building a compound expression. initialize()
 * loads the mapping add-in plugins and sets up the buttons, help topic and texts. It then installs
 * the tree panel, built through an overridable factory method. setExpression and
 * disengageListeners only forward to that panel, so both need initialize() to have run first.
 */
package oracle.toplink.workbench.ui.query;

import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.dialog.OptionDialogPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.query.MWCompoundExpression;

/**
 * Allow the user to build a MWExpression tree.
 */
public class ExpressionBuilderDialog extends OptionDialogPane {

    private ExpressionTreePanel expressionTreePanel;

    public void disengageListeners() {
        expressionTreePanel.disengageListeners();
    }

    public void initialize() {
        super.initialize();

        TopLinkMappingsAddin.loadPlugins();

        ResourceBundle resourceBundle = Resources.getResourceBundle();

        // Sets the button row to ok and cancel with a space between them.
        setAction("ok space cancel", 4);
        setMinimumWidth(550);
        setTopicID("dialog.expressionBuilder");

        setDescription(resourceBundle.getDescription("EXPRESSION_BUILDER_DIALOG"));
        setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("query.large"));
        setDescriptionTitle(resourceBundle.getTitle("EXPRESSION_BUILDER_DIALOG.description"));
        setTitle(resourceBundle.getTitle("EXPRESSION_BUILDER_DIALOG"));

        // Built last, after all the dialog settings, through the factory so a subclass can supply
        // its own tree panel.
        expressionTreePanel = this.buildExpressionTreePanel();
        this.setOptionPanel(expressionTreePanel);
    }



    public void setExpression(MWCompoundExpression root, int position) {
        // Passes the root and position straight to the tree panel, which does the editing.
        expressionTreePanel.setExpression(root, position);
    }

    /**
     * Call this method instead of constructing the '<code>ExpressionTreePanel</code>'
     * from scratch to give subclasses a chance to return an '<code>ExpressionTreePanel</code>'
     * subclass.
     */
    protected ExpressionTreePanel buildExpressionTreePanel() {
        return new ExpressionTreePanel();
    }

    

}
