/*
 * Offers a fix for an unused field or local variable: delete the variable, or, for a local whose
 * initializer can stand alone, keep the initializer as a statement or expression list in place of
 * the declaration. isQueryRequired and query store the chosen action in the context's "action"
 * attribute, which apply reads back. Initializers that possibleSideEffects clears skip the dialog
 * and are simply removed. When the finding sits on a name node, its parent variable is removed
 * with no dialog and no attribute.
 */
package oracle.jdevimpl.audit.java;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdevimpl.audit.swing.DialogFactory;

/**
 * Removes unused local variables and fields.
 */
public class RemoveUnusedVariableTransform extends Transform
{
    /**
     * Creates a transform of the named rule and localization data.
     */
    public RemoveUnusedVariableTransform(String ruleName)
    {
        super(new JavaTransformAdapter(), ruleName, Localizer.instance(getBundleClass()));
    }
    
    public boolean isApplicable(JavaTransformContext context, SourceName name)
    {
        // A name qualifies only through its parent: when that is a variable, the variable rules
        // below decide.
        SourceElement parent = name.getParent();
        if (parent instanceof SourceVariable)
          return isApplicable(context, (SourceVariable) parent);
        return false;
    }
    
    public boolean isApplicable(JavaTransformContext context,
                                SourceVariable construct)
    {
        // Variables of symbol kind 13 never qualify; any other kind qualifies when its name equals
        // the "name" parameter.
        return construct.getSymbolKind() != 13 &&
               construct.getName().equals(context.getParameter("name"));
    }
    
    public boolean isQueryRequired(JavaTransformContext context, SourceName name)
    {
        // No dialog for a name node; apply for a name removes its parent variable directly.
        return false;
    }
    
    public boolean isQueryRequired(JavaTransformContext context,
                                   SourceVariable variable)
    {
        // a query is required only if the initializer may have side effects
        SourceExpression initializer = variable.getInitializer();
        // possibleSideEffects is false for a missing initializer, so a variable without one is
        // removed without asking.
        if (possibleSideEffects(initializer))
          return true;
        // REMOVE is stored here because no dialog will run; when a dialog is needed, query stores
        // the action instead.
        context.setAttribute(ACTION_ATTRIBUTE, REMOVE);
        return false;
    }
    
    public boolean query(JavaTransformContext context,
                         SourceVariable variable)
    {
        final String prefix;
        final boolean convertable;
        
        // The kind picks the localization key prefix: kind 10 offers removal only, kind 17 also
        // offers conversion when statementExpression accepts the initializer, and any other kind
        // throws.
        switch (variable.getSymbolKind())
        {
            case 10:
              prefix = "remove-unused-field.";
              convertable = false;
              break;
            case 17:
              if (statementExpression(variable.getInitializer()))
              {
                prefix = "remove-convert-unused-variable.";
                convertable = true;
              }
              else
              {
                prefix = "remove-unused-variable.";
                convertable = false;
              }
              break;
            default:
              throw new IllegalStateException("variable node id " + variable.getSymbolKind());
        }
        Localizer localizer = localizer();
        String title = localizer.localize(prefix + "title", this);
        String description = localizer.localize(prefix + "description", this);
        Map<String,String> parameters = new HashMap<String,String>();
        parameters.put("name", variable.getName());
        // The initializer text is read unconditionally; isQueryRequired asks for this dialog only
        // when an initializer exists.
        parameters.put("initializer", variable.getInitializer().getText());
        // Grid layout: the message sits in column 0 of row 0 with horizontal glue in column 1
        // pushing it left, optional radio buttons take the next rows, and vertical glue fills the
        // row after the last component.
        JPanel pane = new JPanel(new GridBagLayout());
        pane.setAlignmentX(0.0f);
        pane.setAlignmentY(0.0f);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        JEditorPane text = createTextArea(localizer.localize(prefix + "message", parameters));
        pane.add(text, gridBagConstraints);
        gridBagConstraints.gridx = 1;
        pane.add(Box.createHorizontalGlue(), gridBagConstraints);
        gridBagConstraints.gridx = 0;
        final JRadioButton removeButton;
        final JRadioButton convertButton;
        if (convertable)
        {
            // The 5-pixel top inset also applies to every later row added with these constraints,
            // including the vertical glue.
            gridBagConstraints.insets.top = 5;
            removeButton = new JRadioButton(localizer.localize(prefix + "remove.label", parameters));
            gridBagConstraints.gridy++;
            pane.add(removeButton, gridBagConstraints);
            convertButton = new JRadioButton(localizer.localize(prefix + "convert.label", parameters));
            gridBagConstraints.gridy++;
            pane.add(convertButton, gridBagConstraints);
            // The group makes the choices exclusive; neither starts selected, which is why OK is
            // disabled below until one is picked.
            ButtonGroup group = new ButtonGroup();
            group.add(removeButton);
            group.add(convertButton);
        }
        else
          removeButton = convertButton = null;
        gridBagConstraints.gridy++;
        pane.add(Box.createVerticalGlue(), gridBagConstraints);
        DialogFactory factory = new DialogFactory();
        factory.setContent(pane);
        factory.setTitle(title);
        factory.setDescription(description);
        factory.addCancelButton(null);
        final JButton okButton = factory.addOkButton(null);
        if (convertable)
        {
            // OK stays disabled until the user picks remove or convert, so the dialog cannot close
            // with OK without a choice.
            okButton.setEnabled(false);
            ActionListener listener =
              new ActionListener()
              {
                  public void actionPerformed(ActionEvent e)
                  {
                      okButton.setEnabled(removeButton.isSelected() ||
                                          convertButton.isSelected());
                  }
              };
            removeButton.addActionListener(listener);
            convertButton.addActionListener(listener);
        }
        // show returns the button that closed the dialog; cancel or any other close returns false
        // and leaves the action attribute untouched.
        JButton button = factory.show();
        if (button == okButton)
        {
            // A non-convertable dialog has no radio buttons, so accepting it means REMOVE.
            if (convertable && convertButton.isSelected())
              context.setAttribute(ACTION_ATTRIBUTE, CONVERT);
            else
              context.setAttribute(ACTION_ATTRIBUTE, REMOVE);
            return true;
        }
        return false;
    }
    
    private JEditorPane createTextArea(String text)
    {
        // Builds a read-only, transparent HTML pane that looks like a label, taking colours from
        // the current look and feel.
        JEditorPane area = new JEditorPane("text/html", text);
        area.setEditable(false);
        area.setOpaque(false);
        area.setForeground(UIManager.getColor("Label.foreground"));
        area.setBackground(UIManager.getColor("Label.background"));
        
        Font font = area.getFont();
        StyleSheet css = ((HTMLDocument) area.getDocument()).getStyleSheet();
        // The CSS makes the HTML body match the pane's font and foreground colour; the mask drops
        // the alpha byte, so getRGB 0xFF333333 gives "#333333".
        css.addRule
          ("body {" +
             "font-size: " + font.getSize() + "pt;" +
             "font-family: " + font.getFamily() + ";" +
             "font-weight: " + (font.isBold() ? "bold" : "normal") + ";" +
             "font-style: " + (font.isItalic() ? "italic" : "normal") + ";" +
             "color: #" + String.format("%06x", area.getForeground().getRGB() & 0xFFFFFF) +
           "}");

        area.setBorder(null);
        return area;
    }
    
    public void apply(JavaTransformContext context, SourceName construct)
    {
        removeVariable(context, (SourceVariable) construct.getParent());
    }
    
    public void apply(JavaTransformContext context, SourceVariable construct)
    {
        // The attribute is compared by reference against the constants stored earlier; a missing
        // or other value leaves the source unchanged.
        Object action = context.getAttribute(ACTION_ATTRIBUTE);
        if (action == REMOVE)
          removeVariable(context, construct);
        else if (action == CONVERT)
          convertVariable(context, (SourceLocalVariable) construct);
    }
    
    /**
     * Returns whether the expression, or any of its operands, may have side effects.
     */
    private boolean possibleSideEffects(SourceExpression expression)
    {
        // A missing expression has no side effects; otherwise the node's own kind and operator are
        // checked, then each operand recursively, so a listed kind anywhere in the tree counts.
        if (expression == null)
          return false;
        switch (expression.getSymbolKind())
        {
            case 48:
            case 53:
            case 55:
              return true;
            case 60:
              // For kind 60 only operator codes 45 to 48 count; other operators fall through to
              // the operand scan.
              switch (expression.getOperatorCode())
              {
                  case 45:
                  case 46:
                  case 47:
                  case 48:
                    return true;
              }
              break;
        }
        Iterator i = expression.getOperands().iterator();
        while (i.hasNext())
        {
            if (possibleSideEffects((SourceExpression) i.next()))
              return true;
        }
        return false;
    }
    
    /**
     * Returns whether the expression can stand alone as a statement.
     */
    private boolean statementExpression(SourceExpression expression)
    {
        // Same kinds and operator codes as possibleSideEffects, but only the top node is checked,
        // with no recursion: an initializer can need a dialog yet not be convertable, and then
        // only removal is offered.
        if (expression == null)
          return false;
        switch (expression.getSymbolKind())
        {
            case 48:
            case 53:
            case 55:
              return true;
            case 60:
              switch (expression.getOperatorCode())
              {
                  case 45:
                  case 46:
                  case 47:
                  case 48:
                    return true;
              }
              return false;
        }
        return false;
    }
    
    private void removeVariable(JavaTransformContext context,
                                SourceVariable variable)
    {
        context.addRemovedHighlight(variable);
        variable.removeSelf();
    }
    
    private void convertVariable(JavaTransformContext context, SourceLocalVariable variable)
    {
        // The owning declaration is taken as a local variable declaration; its position among its
        // parent's children is where the new element goes.
        SourceLocalVariableDeclaration declaration = (SourceLocalVariableDeclaration) variable.getOwningDeclaration();
        SourceExpression expression = variable.getInitializer();
        // The initializer is detached from the variable before being wrapped, so the new element
        // carries that same expression node.
        expression.removeSelf();
        SourceFactory factory = context.getSourceFactory();
        SourceElement parent = declaration.getParent();
        List children = parent.getChildren();
        // The index is found before any removal, so it still points at the declaration below.
        int i = children.indexOf(declaration);
        SourceElement element;
        // Parent kind 2 gets an expression statement and kind 38 an expression list; any other
        // parent is logged and the conversion stops.
        switch (parent.getSymbolKind())
        {
            case 2:
              element = factory.createExpressionStatement(expression);
              break;
            case 38:
              element = factory.createExpressionList(new SourceExpression[]{expression});
              break;
            default:
              Log.error("unexpected context for a local variable declaration: {0}", parent);
              return;
        }
        // A sole variable means the whole declaration is replaced by the new element; with
        // several, only this variable is removed, the declaration keeps the others, and the
        // element goes at i + 1, right after it.
        if (declaration.getVariables().size() == 1)
          children.set(i, element);
        else
        {
            variable.removeSelf();
            children.add(i + 1, element);
        }
        context.addHighlight(element);
    }
    
    private static Class getBundleClass()
    {
        if (bundleClass == null)
          bundleClass = classForName("oracle.jdevimpl.audit.java.UnusedAnalyzerBundle");
        return bundleClass;
    }

    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException exception)
        {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    private static Class bundleClass;

    /**
     * These exact String objects are stored and compared with ==, so apply matches only values set
     * through these constants.
     */
    private static final String ACTION_ATTRIBUTE = "action";
    private static final String REMOVE = "remove";
    private static final String CONVERT = "convert";
}
