/*
 * Creates and stores the IDE actions for the web services commands and binds one Controller to
 * them. createIdeActions first registers the controller for several numeric type IDs, then builds
 * each action through createAction. createAction maps a command string to a command ID and
 * attaches a label and mnemonic read from WebServicesArb. The actions live in public static
 * fields, so those fields stay null, and REGEN_WS_CMD_ID stays 0, until createIdeActions has run.
 */
package oracle.jdevimpl.webservices;

import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;

public class WebServicesActions {
	
	// Webサービス・コマンドの宣言
	public static final String WS_FAST_CREATE_SERVICE = "WS_FAST_CREATE_SERVICE";
	public static final String WS_NEW_CONNECTION_CMD = "WS_NEW_CONNECTION_CMD";
	public static final String WS_DEL_CONNECTION_CMD = "WS_DEL_CONNECTION_CMD";
	public static final String WS_EDIT_WSDL_CMD = "WS_EDIT_WSDL_CMD";
	public static final String WS_EDIT_DD_CMD = "WS_EDIT_DD_CMD";
	public static final String WS_EDIT_MAPPING_CMD = "WS_EDIT_MAPPING_CMD";
	public static final String WS_REGENERATE_WS_CMD = "WS_REGENERATE_WS_CMD";
	public static final String WS_RESYNC_WS_FROM_SRC_CMD = "WS_RESYNC_WS_FROM_SRC_CMD";
	public static final String WS_RESYNC_WS_FROM_WSDL_CMD = "WS_RESYNC_WS_FROM_WSDL_CMD";
	/**
	 * The command ID is resolved from the string WS_GEN_WS_STUB_CMD, not from the constant's name.
	 */
	public static final String WS_GEN_WS_PROXY_CMD = "WS_GEN_WS_STUB_CMD";
	public static final String WS_REFRESH_CONNECTION_CMD = "WS_REFRESH_CONNECTION_CMD";
	public static final String WS_UNREGISTER = "WS_UNREGISTER";
	public static final String WS_VALIDATE_WSDL_CMD = "WS_VALIDATE_WSDL_CMD";
	public static final String WS_ANALYZE_WSI_LOG = "WS_ANALYZE_WSI_LOG";
	public static final String WS_WSI_CHECK_WSDL = "WS_WSI_CHECK_WSDL";
	public static final String WS_CREATE_JAX_JAVA_WS = "WS_CREATE_JAX_JAVA_WS";
	public static final String WS_PUBLISH_PACKAGE_CMD = "WS_PUBLISH_PACKAGE_CMD";

	static final String WS_OLD_PROXY_GEN = "WS_OLD_PROXY_GEN";

   public static final String WS_PROXY_EDIT_HANDLERS_CUSTOM_TYPES = "WS_PROXY_EDIT_HANDLERS_CUSTOM_TYPES";

   
   // Webサービス・コマンドのアクションの宣言
	public static IdeAction m_fastCreateAction;
	public static IdeAction m_newConnAction;
	public static IdeAction m_deleteAction;
	public static IdeAction m_editWSDLAction;
	public static IdeAction m_editDDAction;
	public static IdeAction m_editMappingFileAction;
	public static IdeAction m_regenWSAction;
	public static IdeAction m_resyncWSFromSrcAction;
	public static IdeAction m_resyncWSFromWSDLAction;
	public static IdeAction m_genProxyAction;
	public static IdeAction m_unregisterAction;
	public static IdeAction m_createJAXJavaWSAction;
	public static IdeAction m_publishPackageAction;
	public static IdeAction m_editProxyHandlersAndCustomTypes;
	public static IdeAction m_validateWSDLAction;
	public static IdeAction m_analyzeWSILogAction;
	public static IdeAction m_analyzeWSDLAction;
	
	/**
	 * Holds the numeric ID resolved for WS_REGENERATE_WS_CMD, so code can compare a command ID
	 * against it without resolving the string again.
	 */
	public static int REGEN_WS_CMD_ID;
	
	/**
	 * An instance method that fills static fields, so the most recent call decides which action
	 * objects the fields hold.
	 */
	void createIdeActions(Controller controller) {
		// コントローラーを各種別IDに登録します
		IdeAction.addController(20, controller);
		IdeAction.addController(47, controller);
		IdeAction.addController(51, controller);
		IdeAction.addController(56, controller);

		IdeAction.addController(12, controller);
		IdeAction.addController(14, controller);
		// 引数は WebServicesArb の文字列キーとニーモニック・キー
		m_newConnAction = createAction(WS_NEW_CONNECTION_CMD,
				42,
				43, controller);
		m_unregisterAction = createAction(WS_UNREGISTER,
				66,
				67, controller);
		m_editWSDLAction = createAction(WS_EDIT_WSDL_CMD,
				46,
				47, controller);
		m_editDDAction = createAction(WS_EDIT_DD_CMD,
				48,
				49, controller);
		m_editMappingFileAction = createAction(WS_EDIT_MAPPING_CMD,
				50,
				51, controller);
		m_regenWSAction = createAction(WS_REGENERATE_WS_CMD,
				54,
				55, controller);
		// Read right after the action is created, because the ID only exists once createAction has
		// resolved it.
		REGEN_WS_CMD_ID = m_regenWSAction.getCommandId();
		m_resyncWSFromSrcAction = createAction(WS_RESYNC_WS_FROM_SRC_CMD,
				56,
				57, controller);
		m_resyncWSFromWSDLAction = createAction(WS_RESYNC_WS_FROM_WSDL_CMD,
				58,
				59, controller);
		m_genProxyAction = createAction(WS_GEN_WS_PROXY_CMD,
				62,
				63, controller);
		m_fastCreateAction = createAction(WS_FAST_CREATE_SERVICE,
				32,
				33, controller);
		m_validateWSDLAction =  createAction(WS_VALIDATE_WSDL_CMD,
				94,
				95,
				controller);
		m_analyzeWSILogAction =  createAction(WS_ANALYZE_WSI_LOG,
				100,
				101,
				controller);
		m_analyzeWSDLAction = createAction(WS_WSI_CHECK_WSDL,
				242,
				243,
				controller);
		m_createJAXJavaWSAction = createAction(WS_CREATE_JAX_JAVA_WS,
				667,
				668, controller);
		m_publishPackageAction = createAction(WS_PUBLISH_PACKAGE_CMD,
				85,
				86, controller);

		// As in every call here, the mnemonic key is the text key plus one (1139 and 1140).
		m_editProxyHandlersAndCustomTypes = createAction(WS_PROXY_EDIT_HANDLERS_CUSTOM_TYPES, 
						   1139,
						   1140, controller);

	}

	/**
	 * Example: for WS_NEW_CONNECTION_CMD with 42 and 43, the action is obtained under the ID for
	 * that string, labelled with WebServicesArb.getString(42) and given the mnemonic
	 * WebServicesArb.getInteger(43).
	 */
	private IdeAction createAction(String cmd, int textKey, int mnemonicKey, Controller controller) {
		// The second argument is the runtime class's toString, so if a subclass calls this, it
		// names the subclass rather than WebServicesActions.
		IdeAction action = IdeAction.get(Ide.findOrCreateCmdID(cmd), getClass().toString(),	WebServicesArb.getString(textKey));
		action.addController(controller);
		// "MnemonicKey" is the string value of Swing's Action.MNEMONIC_KEY property. The value
		// stored under it is the Integer read from WebServicesArb.
		action.putValue("MnemonicKey", WebServicesArb.getInteger(mnemonicKey));
		return action;
	}

}
