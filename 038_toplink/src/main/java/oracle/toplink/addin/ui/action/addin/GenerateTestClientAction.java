package oracle.toplink.addin.ui.action.addin;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.ejb.EntityContainer;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaNode;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.deployment.TopLinkTestClientGenerator;
import oracle.toplink.addin.deployment.TopLinkTestClientGeneratorFactory;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.utils.MWJDevUtils;
import oracle.toplink.utility.ResourceBundle;

/**
 * The Java node's (and entity bean's) New Sample Java Client item: for a class that a map of the
 * project describes, writes a client class next to it whose main reads every instance and prints
 * its attributes. Where several maps describe the class, the user chooses one.
 */
public class GenerateTestClientAction extends AddinAbstractAction {

	protected void initialize() {
		super.initialize();

		setActionID("#mw#generateTestClient");
		Resources.getResourceBundle().updateTextAndMnemonic(this, "generateTestClient");
	}

	/** Shown only for a single selected class that a map of its project describes. */
	public void update() {
		boolean mapped = ! mapsDescribing(selectedClassName()).isEmpty();
		setVisible(mapped);
		setEnabled(mapped);
	}

	public void execute() throws Exception {
		String className = selectedClassName();
		TopLinkProjectContext map = chooseMap(mapsDescribing(className));
		if (map == null) {
			return;
		}
		SourceClass sourceClass = JavaManager.getJavaManager(getProject()).getSourceClass(className);
		URL client = clientURL(sourceClass, map);
		if (URLFileSystem.exists(client) && ! confirmOverwrite(URLFileSystem.getFileName(client))) {
			return;
		}
		TopLinkTestClientGeneratorFactory.createTestClientGenerator().generateTestClientFor(sourceClass, map);
		// the client's node joins the project, saved
		Node node = NodeFactory.findOrCreate(client);
		getProject().add(node, true);
		UpdateMessage.fireChildAdded(getProject(), node);
		node.save();
	}

	/**
	 * Where the generator writes the client: next to the class; where that file is there and the
	 * project has other maps, a file named after the map too.
	 */
	private URL clientURL(SourceClass sourceClass, TopLinkProjectContext map) {
		URL client = TopLinkTestClientGenerator.getSrcFileURL(getProject(), sourceClass);
		if (URLFileSystem.exists(client) && MWJDeveloperMediator.instance().getTopLinkProjectContexts(getProject()).size() > 1
				&& IdeUtil.isJavaIdentifier(map.getProjectName())) {
			String fileName = URLFileSystem.getFileName(client);
			return URLFactory.newURL(URLFileSystem.getParent(client), fileName.substring(0, fileName.indexOf(".java")) + "_" + map.getProjectName() + ".java");
		}
		return client;
	}

	/** The qualified name of the selected Java node's class or entity bean's class, or null. */
	private String selectedClassName() {
		Context context = getContext();
		Element[] selection = context.getSelection();
		if (selection == null || selection.length != 1 || context.getProject() == null) {
			return null;
		}
		if (selection[0] instanceof JavaNode) {
			return MWJDevUtils.getFullyQualifiedJavaClassNameFrom((JavaNode) selection[0], context.getProject());
		}
		if (selection[0] instanceof EntityContainer) {
			EntityContainer bean = (EntityContainer) selection[0];
			return (bean.getEjbEngine() == null || bean.getEjbEngine().getEjb() == null) ? null : bean.getEjbEngine().getEjb().getEjbClass();
		}
		return null;
	}

	/** The project's maps with a descriptor for the class. */
	private List mapsDescribing(String className) {
		List maps = new ArrayList();
		if (className == null) {
			return maps;
		}
		for (Iterator stream = MWJDeveloperMediator.instance().getTopLinkProjectContexts(getContext().getProject()).iterator(); stream.hasNext(); ) {
			TopLinkProjectContext map = (TopLinkProjectContext) stream.next();
			if (map.getMwProject().getDescriptorForClassNamed(className) != null) {
				maps.add(map);
			}
		}
		return maps;
	}

	private TopLinkProjectContext chooseMap(List maps) {
		if (maps.size() < 2) {
			return maps.isEmpty() ? null : (TopLinkProjectContext) maps.get(0);
		}
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		String[] names = new String[maps.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((TopLinkProjectContext) maps.get(i)).getProjectName();
		}
		Object chosen = JOptionPane.showInputDialog(Ide.getMainWindow(), resourceBundle.getString("generateTestClientDialog"),
			resourceBundle.getTitle("generateTestClientDialog"), JOptionPane.QUESTION_MESSAGE, null, names, names[0]);
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(chosen)) {
				return (TopLinkProjectContext) maps.get(i);
			}
		}
		return null;
	}

	private boolean confirmOverwrite(String fileName) {
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		return JOptionPane.showConfirmDialog(Ide.getMainWindow(),
			resourceBundle.getString("GENERATE_TEST_CLIENT_OVERWRITE_DIALOG.message", fileName),
			resourceBundle.getString("GENERATE_TEST_CLIENT_OVERWRITE_DIALOG.title", fileName),
			JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}
}
