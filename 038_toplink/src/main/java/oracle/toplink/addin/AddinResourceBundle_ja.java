/*
 * Supplies the Japanese counterparts of the addin's strings, using the same keys as the English
 * bundle. As in that bundle, the constructor fills the table and getContents returns it to the JDK
 * lookup.
 */
package oracle.toplink.addin;

import java.util.ListResourceBundle;

/**
 * Japanese resources used by multiple classes of the TopLink addin.
 */
public final class AddinResourceBundle_ja extends ListResourceBundle {

	/**
	 * Holds the same keys as the English table. The two toolTipText entries keep their English
	 * text, so those labels are not translated.
	 */
	void initContents() {

		// The "mwpRemoved.message" entry keeps the {0}{0}{1} placeholders in the same places as
		// the English text, so the caller's newline and URL arguments still fit.
		contents = new Object[][] {
			{"topLinkMappings", "TopLinkマッピング"},
			{"extensionMgr.shortLabel", "TopLink"},
			{"extensionMgr.longLabel", "Toplinkを使用したリレーショナル・データベースでJavaオブジェクトを管理します。"},
			{"loadPlugins.title", "お待ちください"},
			{"loadPlugins.message", "TopLinkマッピングのアドインの初期化中..."},
			{"mappingsEditor", "マッピング(&M)"},
			{"mwProjectDocumentLabel", "TopLinkマッピング"},
			{"topLinkTechId.name", "TopLink"},
			{"topLinkTechId.description", "TopLinkは、オブジェクトとリレーショナル・データを統合し、リレーショナル・データベースを使用してアプリケーションでJavaオブジェクトを簡単に管理できるようにします。"},
			{"mappingsEditor.toolTipText", "TopLink Mapping Map Editor"},
			{"sessionsEditor.toolTipText", "TopLink Sessions Editor"},
			{"mwProjectCreationError.title", "TopLinkマッピングのディスクリプタの作成中にエラーが発生しました"},
			{"mwProjectCreationError.message", "TopLinkマッピングのディスクリプタを作成できません:"},
			{"mwpRemoved.title", "ファイルがありません"},
			{"mwpRemoved.message", "次に示すTopLinkマッピングのディスクリプタはディスクから削除されました:{0}{0}{1}"},
			{"mwpRemoved.mwpName", "TopLinkマッピングのディスクリプタ"},
			{"initializing", "初期化中です。お待ちください..."},
			{"renameDialog.description", "新しい名前を入力してください。このTopLinkマップは、名前変更の結果として保存されます。"},
			{"renameDialog.title", "TopLinkマップの名前の変更"},
			{"rename.sessions.xml.title", "{0}の名前の変更 "},
			{"EXPLORER_NO_STRUCTURE", "構造なし"}
		};
	}

	/**
	 * The field is declared after its initializer method. This is harmless because the constructor
	 * calls initContents once the instance exists.
	 */
	private Object[][] contents;

	public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * The table is filled here, before any lookup can call getContents.
	 */
	public AddinResourceBundle_ja() {
		initContents();
	}

}
