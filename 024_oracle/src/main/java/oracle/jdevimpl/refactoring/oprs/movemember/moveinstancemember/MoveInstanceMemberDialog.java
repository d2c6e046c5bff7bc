/*
 * Shows the candidates a method can be moved onto, in a tree grouped by erased class, next to
 * fields for the new method name and an extra parameter name and a choice between keeping a
 * delegate and replacing calls. init builds the tree from the given JavaHasType list, selects its
 * first candidate and fills in the defaults. updateOKButton checks the current choices each time
 * it runs and caches, per selected path, whether the moved method needs an extra parameter.
 * getSelectedData wraps the selected leaf as a method, parameter or field data source for the
 * controller that reads the dialog's getters.
 */
package oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;
import oracle.jdevimpl.refactoring.dialogs.CopyableInteger;
import oracle.jdevimpl.refactoring.util.JotTreeCellRenderer;
import oracle.jdevimpl.refactoring.util.NameValidation;
import oracle.jdevimpl.refactoring.util.RadioKeyController;

/**
 * Dialog for Move Instance Member refactoring
 */
public class MoveInstanceMemberDialog extends BaseDialog
{
	private static final String PREFERENCE_KEY = "MOVE_MEMBER_PREFS";

	private JTextField _paramName;
	private JRadioButton _radioUseDelegate;
	private JTree _targets;
	private JTextField _methodName;
	private SourceMethod _sourceMethod;
	private DefaultMutableTreeNode _root;
	/**
	 * Selection path for which _needsParam was last computed, so edits to the text fields don't
	 * repeat the reference scan.
	 */
	private TreePath _lastSelectedPath;
	/**
	 * Whether the moved method needs an extra parameter for the old owner; it enables the
	 * parameter-name field and adds the owning class to the signature used in the clash check.
	 */
	private boolean _needsParam;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param dataSources
	 * @param defaultParamName
	 * @param sourceMethod
	 */
	public MoveInstanceMemberDialog(Context context, List dataSources, String defaultParamName,
			SourceMethod sourceMethod)
	{
		super(PREFERENCE_KEY, context);
		_sourceMethod = sourceMethod;
		// _sourceMethod must be set before init, which reads its name to fill the method-name
		// field.
		init(dataSources, defaultParamName);
	}

	/**
	 * Initializes the GUI components.
	 */
	private void init(List dataSources, String defaultParamName)
	{
		// The root is hidden below, so the top visible level is the class nodes and the candidates
		// sit one level under them.
		_root = new DefaultMutableTreeNode("root");
		DefaultMutableTreeNode firstNode = null;
		// Each element must be a JavaHasType or the cast fails; firstNode keeps the first
		// candidate for the initial selection, and an empty list leaves it null.
		for (int i = 0; i < dataSources.size(); ++i)
		{
			JavaHasType javaHasType = (JavaHasType) dataSources.get(i);
			DefaultMutableTreeNode node = addNode(javaHasType);
			if (firstNode == null)
			{
				firstNode = node;
			}
		}

		JLabel fieldLabel = new JLabel();
		_targets = new JTree(_root);
		_targets.setCellRenderer(new JotTreeCellRenderer());
		_targets.setRootVisible(false);
		// Expanding after the tree is built makes every candidate leaf visible at once.
		IdeUtil.expandAllTreeRows(_targets);
		ResourceUtils.resLabel(fieldLabel, _targets, RefactoringArb.getString(214));

		JScrollPane targetsSp = new JScrollPane(_targets);
		updateOnSelectionChange(_targets);

		JLabel methodLabel = new JLabel();
		_methodName = new JTextField(30);
		ResourceUtils.resLabel(methodLabel, _methodName, RefactoringArb.getString(215));
		updateOnChanges(_methodName);

		JLabel paramNameLabel = new JLabel();
		_paramName = new JTextField();
		ResourceUtils.resLabel(paramNameLabel, _paramName, RefactoringArb.getString(216));
		updateOnChanges(_paramName);

		_radioUseDelegate = new JRadioButton();
		ResourceUtils.resButton(_radioUseDelegate, RefactoringArb.getString(217));
		JRadioButton radioReplace = new JRadioButton();
		ResourceUtils.resButton(radioReplace, RefactoringArb.getString(218));

		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(_radioUseDelegate);
		buttonGroup.add(radioReplace);
		RadioKeyController.attach(buttonGroup);

		Box box = Box.createVerticalBox();
		box.setBorder(BorderFactory.createTitledBorder(RefactoringArb.getString(219)));
		box.add(_radioUseDelegate);
		box.add(radioReplace);

		JLabel message = new JLabel();
		message.setPreferredSize(paramNameLabel.getPreferredSize());
		setMessageLabel(message);

		Insets insets = new Insets(2, 2, 2, 2);
		add(fieldLabel, new GridBagConstraints(0, 0, 2, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				insets, 0, 0));
		add(targetsSp, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				insets, 0, 0));
		add(methodLabel, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				insets, 0, 0));
		add(_methodName, new GridBagConstraints(1, 2, 1, 1, 1.0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, insets, 0, 0));
		add(paramNameLabel, new GridBagConstraints(0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				insets, 0, 0));
		add(_paramName, new GridBagConstraints(1, 3, 1, 1, 1.0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, insets, 0, 0));
		add(box, new GridBagConstraints(0, 4, 2, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				insets, 0, 0));
		// Row 9 still lands directly under the option box in row 4, because GridBagLayout gives
		// the empty rows 5 to 8 no height.
		add(message, new GridBagConstraints(0, 9, 2, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));

		// With no candidates nothing is selected, so updateOKButton takes its no-selection path
		// and leaves OK disabled unless the parameter name is invalid, which shows the name error
		// instead.
		if (firstNode != null)
		{
			TreeNode[] path = firstNode.getPath();
			_targets.setSelectionPath(new TreePath(path));
		}
		_methodName.setText(_sourceMethod.getName());
		_paramName.setText(defaultParamName);
		// Delegate is the default choice; isUseDelegate reports it.
		_radioUseDelegate.setSelected(true);
	}

	// Nodes: by class, then by field/type (which may not be same as field/type of
	// underlying dataSources list, but will mean same thing)
	private DefaultMutableTreeNode addNode(JavaHasType javaHasType)
	{
		// Grouping uses the erased type, so List<String> and List<Integer> candidates share one
		// List node.
		JavaType resolvedType = javaHasType.getResolvedType();
		JavaClass javaClass = resolvedType.getTypeErasure();
		DefaultMutableTreeNode parentNode = null;
		Enumeration children = _root.children();
		// Linear search over class nodes; the first one whose user object equals the erased class
		// is reused, so each class appears once.
		while (parentNode == null && children.hasMoreElements())
		{
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) children.nextElement();
			if (javaClass.equals(treeNode.getUserObject()))
			{
				parentNode = treeNode;
			}
		}
		if (parentNode == null)
		{
			parentNode = new DefaultMutableTreeNode(javaClass);
			_root.add(parentNode);
		}
		// Candidates are always leaves under a class node, so a leaf's path has three parts (root,
		// class, candidate), which is what the count above 2 in updateOKButton tests for.
		DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(javaHasType);
		parentNode.add(childNode);
		return childNode;
	}

	/**
	 * @see oracle.jdevimpl.refactoring.dialogs.BaseDialog#getDefaultFocusedComponent()
	 */
	protected JComponent getDefaultFocusedComponent()
	{
		return _targets;
	}

	/**
	 * @see oracle.jdevimpl.refactoring.dialogs.BaseDialog#getDefaultPreferences()
	 */
	protected int getDefaultPreferences()
	{
		return 0;
	}

	/**
	 * @see oracle.jdevimpl.refactoring.dialogs.BaseDialog#updateSettings(oracle.jdevimpl.refactoring.dialogs.CopyableInteger)
	 */
	protected void updateSettings(CopyableInteger settings)
	{
	}

	protected String getHelpTopicID()
	{
		return "f1_jrf_dchangemethodreplace_html";
	}

	/**
	 * @see oracle.jdevimpl.refactoring.dialogs.BaseDialog#getTitle()
	 */
	protected String getTitle()
	{
		return RefactoringArb.getString(220);
	}

	/**
	 * @see oracle.jdevimpl.refactoring.dialogs.BaseDialog#updateOKButton()
	 */
	protected void updateOKButton()
	{
		// Nothing is checked before the base dialog reports initialization, so events fired while
		// init builds the components leave the message and OK button alone.
		if (isInitialized())
		{
			boolean isWarning = true;
			String message = null;

			TreePath selectionPath = _targets.getSelectionPath();
			// References are recomputed only when the selection changes, before the parameter
			// name is checked. Edits to the name fields reuse the cached _needsParam.
			if (selectionPath != null && selectionPath.getPathCount() > 2 && !selectionPath.equals(_lastSelectedPath))
			{
				_lastSelectedPath = selectionPath;

				MoveInstanceMemberController.SrcMethodVisitor references = MoveInstanceMemberController
						.getReferences(getSelectedData(), _sourceMethod);
				_needsParam = references.needsAdditionalParam();
				// A disabled parameter-name field counts as valid below, so its text is ignored
				// when no extra parameter is needed.
				_paramName.setEnabled(_needsParam);
			}

			// The name must be non-empty and a Java identifier; for example "1abc" or "" fails.
			boolean isValidParamName = false;
			if (_paramName.isEnabled())
			{
				String paramName = _paramName.getText();
				if (paramName.length() != 0 && IdeUtil.isJavaIdentifier(paramName))
				{
					isValidParamName = true;
				}
			}
			else
			{
				isValidParamName = true;
			}

			if (!isValidParamName)
			{
				message = RefactoringArb.getString(221);
				isWarning = false;
			}
			else
			{
				// A class node (path count 2) or no selection clears the message but still
				// disables OK.
				if (selectionPath != null && selectionPath.getPathCount() > 2)
				{
					MoveInstanceDataSource selectedData = getSelectedData();
					// The validator's validity becomes isWarning, so a message for a still-valid
					// name shows as a warning with OK enabled.
					NameValidation nameValidation = NameValidation.validateMethodName(getMethodName(), false);
					message = nameValidation.getMessage();
					isWarning = nameValidation.isValid();
					// The clash check runs only when the name produced no message at all.
					if (message == null)
					{
						JavaType resolvedType = selectedData.getJavaType();
						String targetMethodName = getMethodName();
						// Any method of that name on the target type triggers the exact signature
						// lookup that follows.
						Collection methods = resolvedType.getMethods(targetMethodName);
						if (!methods.isEmpty())
						{
							// Builds the parameter types the moved method would have; for m(A a, B
							// b) moved onto parameter b with an extra parameter needed, this
							// yields (A, Owner).
							ArrayList paramTypes = new ArrayList(Arrays.asList(_sourceMethod.getParameterTypes()));

							Object selectedUserObject = getSelectedUserObject();
							if (selectedUserObject instanceof SourceLocalVariable
									|| selectedUserObject instanceof SourceFormalParameter)
							{
								SourceVariable param = (SourceVariable) selectedUserObject;
								SourceElement parent = param.getParent();
								// The variable's index among its parent's children is taken as its
								// parameter position, the same way MoveInstanceParamSource finds
								// its position.
								int paramPos = parent.getChildren().indexOf(param);
								paramTypes.remove(paramPos);
							}

							if (_needsParam)
							{
								JavaClass owningClass = _sourceMethod.getOwningClass();
								paramTypes.add(owningClass);
							}

							JavaType[] targetParamTypes = (JavaType[]) paramTypes.toArray(new JavaType[paramTypes
									.size()]);
							JavaMethod existingTargetMethod = resolvedType
									.getMethod(targetMethodName, targetParamTypes);

							// A method with that exact signature already on the target is an error
							// and disables OK; the message names the target type.
							if (existingTargetMethod != null)
							{
								isWarning = false;
								message = MessageFormat.format(RefactoringArb
										.getString(222), new Object[] { resolvedType
										.getName() });
							}
						}
					}
				}
				else
				{
					message = null;
					isWarning = false;
				}
			}
			// isWarning drives the OK button, so it means the choices are acceptable; false means
			// an error or no candidate selected.
			setMessage(message, isWarning);
			setOKButtonEnabled(isWarning);
		}
	}

	public String getMethodName()
	{
		return _methodName.getText();
	}

	public String getParamName()
	{
		return _paramName.getText();
	}

	/**
	 * Method candidates target their return type, parameters and locals their own type, fields
	 * their field type; a class node or other user object yields null.
	 */
	public MoveInstanceDataSource getSelectedData()
	{
		MoveInstanceDataSource ret = null;
		Object userObject = getSelectedUserObject();
		if (userObject instanceof JavaMethod)
		{
			JavaMethod javaMethod = (JavaMethod) userObject;
			ret = new MoveInstanceMethodSource(javaMethod);
		}
		else if (userObject instanceof SourceLocalVariable || userObject instanceof SourceFormalParameter)
		{
			SourceVariable sourceLocalVariable = (SourceVariable) userObject;
			ret = new MoveInstanceParamSource(sourceLocalVariable);
		}
		else if (userObject instanceof JavaField)
		{
			JavaField javaField = (JavaField) userObject;
			ret = new MoveInstanceFieldSource(javaField);
		}
		return ret;
	}

	/**
	 * Expects a current selection; the selection path is used without a null check.
	 */
	private Object getSelectedUserObject()
	{
		TreePath selectionPath = _targets.getSelectionPath();
		DefaultMutableTreeNode lastPathComponent = (DefaultMutableTreeNode) selectionPath.getLastPathComponent();
		return lastPathComponent.getUserObject();
	}

	public boolean isUseDelegate()
	{
		return _radioUseDelegate.isSelected();
	}
}
