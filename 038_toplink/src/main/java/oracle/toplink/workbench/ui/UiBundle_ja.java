/*
 * Maps UI text keys to Japanese strings for the workbench's dialogs, menus, tool tips, file
 * filters and validation messages. ResourceBundle.getBundle picks this class for the Japanese
 * locale of the base name oracle.toplink.workbench.ui.UiBundle. The only link between the two
 * members is getContents, which hands the class-level key/value table to ListResourceBundle.
 * ListResourceBundle then builds its own lookup map from that table. A key not found here goes to
 * the parent bundle in the locale chain, and getString throws MissingResourceException when no
 * bundle in that chain has it.
 */
package oracle.toplink.workbench.ui;

import java.util.ListResourceBundle;

/**
 * Japanese translation for the workbench UI.
 */
public class UiBundle_ja extends ListResourceBundle
{
	/**
	 * Each inner array is one pair: a String key, then its String value. ListResourceBundle casts
	 * each key to String and throws NullPointerException if a key or value is null, so every entry
	 * must keep that shape. A few keys occur twice, such as "remove", "typeConversionMapping" and
	 * "advancedPropertyDefaults.title". The later entry replaces the earlier one in the lookup
	 * map, but each pair holds the same text. Placeholders such as {0} and doubled quotes follow
	 * java.text.MessageFormat syntax. When formatted with the argument Foo, ''{0}'' becomes 'Foo'.
	 * Accelerator values such as "control C" use the javax.swing.KeyStroke string form.
	 */
	private static final Object[][] contents =  new Object[][] {
	
	{"about.title", "{0}のバージョン情報"},
	
	{"addCMField.title", "コンテナ管理フィールドの追加"},
	{"addNewDatabase.title", "新規データベースの追加"},
	{"addAllClassesToList", "すべてのクラスのリストへの追加(ALT-L)"},
	{"addSelectedClassesToList", "選択したクラスのリストへの追加(ALT-D)"},
	{"advancedPropertyDefaults.title", "詳細なプロパティ・デフォルト"},
	{"aLineInTheLicenseFileHasAn.message", "ライセンス・ファイルが無効です。"},
	{"aProjectNamedIsLoaded.title", "現在ロードされているプロジェクト"},
	{"aProjectNamedIsLoaded.message", "\"{0}\"というプロジェクトが現在Mapping Workbenchにロードされています。削除の前にこのプロジェクトを閉じてください。"},
	{"aProjectWithThisNameAlreadyExists.message", "この名前のプロジェクトは、選択したディレクトリにすでに存在します。上書きしますか。"},
	{"associatedDatabase.title", "関連データベース"},
	
	{"attemptingASecondCheckout.message", 
		"すでに使用中のライセンス・オブジェクトに対して2回目のチェックアウトをしようとしています。複数回チェックアウトが必要な場合は、複数ライセンスについてオラクル社カスタマ・サポート・センターにお問い合せください。"
	},
	
	{"autoGeneratingClassAndDescriptor.message", "クラスとディスクリプタの定義を自動生成すると、既存の定義が変更される可能性があります。最初にプロジェクトを保存しますか。"},
	{"autoGeneratingTableDefinitions.message", "表の定義を自動生成すると、既存の定義が変更される可能性があります。最初にプロジェクトを保存しますか。"},
	{"automapError.title", "自動マッピング・エラー"},
	{"automapError.message", "次のディスクリプタには関連表がありません。自動マッピング操作は取り消されました。 "},
	{"changeProjectPersistenceType.title", "プロジェクトの永続性タイプの変更 "},
	{"changeProjectPersistenceType.message", "プロジェクトの永続性タイプを変更しようとしています。続行しますか。"},
	{"chooseExportFileFor.title", "{0}に対するエクスポート・ファイルの選択"},
	{"chooseTableCreatorExportFile.title", "{0}に対する表作成エクスポート・ファイルの選択"},
	{"connectionLost.title", "接続が失われました"},
	{"connectionLost.message", "Studioとの接続が失われました。Mapping WorkbenchがStudioから再起動されるまで、Studioでクラスを同期化することはできません。"},
	{"classAlreadyExists.title", "クラスがすでに存在"},
	{"classAlreadyExists.message", "''{0}''というクラスはすでに存在します。"},
	{"classIndicatorInfo", "クラス・インジケータ情報"},
	{"classSelector.title", "クラス・セレクタ"},
	
	{"classesCompiledAndOnClasspath.message", 
		"次のクラスは、そのクラス(またはそのクラスが直接参照するクラス)がプロジェクトのクラスパスになかったためロードできませんでした。すべてのクラスがコンパイルされ、プロジェクトのクラスパスに存在するようにしてください。"
	},
	
	{"createOnDatabase.title", "データベース上に作成"},
	{"createOnDatabase.message", "{0}表がデータベース内に作成されました。"},
	{"createNewProject.title", "新規プロジェクトの作成"},
	{"databaseDriverNotFound.message", "クラス{0}が見つかりませんでした。{2}{2} {1}"},
	{"deleteProject.title", "プロジェクトの削除"},
	{"deleteProject.message", "選択したプロジェクトを永久に削除してもよろしいですか。"},
	{"enterIndicatorValue.title", "インジケータ値の入力"},
	{"error", "エラー"},
	{"errorConnectingToServer.message", "サーバー{0}に接続中のエラー"},
	{"errorImportingClasses.title", "クラスのロード中のエラー"},
	{"errorImportingClass.title", "クラスのインポート中のエラー"},
	
	{"errorImportingClass.message", 
		"クラスをインポートする際にエラーが発生しました。クラスがクラスパス上に含まれていない可能性があります。{1}クラス: {0}"
	},
	
	{"errorImportingProject.title", "プロジェクトのインポート中のエラー"},
	{"errorInLicenseFile.message", "ライセンス・ファイルが無効です。"},
	{"errorLoggingIntoTheDatabase.title", "データベースへのログイン中のエラー"},
	{"errorRefreshingTables.title", "表のリフレッシュ中のエラー"},
	{"errorRefreshingTables.message", "データベース上に見つからないため、次の表がリフレッシュされませんでした。"},
	{"errorSynchronizingProject.title", "プロジェクトの同期化中のエラー..."},
	{"exportTableCreatorJavaSource.title", "表作成Javaソースへのエクスポート"},
	{"exportTableCreatorJavaSource.message", "この名前の表作成Javaファイルは、選択したディレクトリにすでに存在します。上書きしますか。"},
	{"generateClassesAndDescriptors.title", "クラスおよびディスクリプタの生成"},
	{"generateClassesAndDescriptors.message", "生成が完了しました。"},
	{"generateEJB.title", "EJBの生成"},
	{"generateEJB.message", "生成が完了しました。"}, {"illegalFormat", "不適切な書式"},
	{"mw.help notDefined.title", "mw.helpが見つかりません。"},
	{"mw.help notDefined.message", "システム変数mw.helpが指定されませんでした。Mapping Workbenchを起動する場合は、必ず-Dmw.help=<documentationLocation>をコマンド内に入れてください。ここで、<documentationLocation>はToplinkホーム・ディレクトリ内の\"Documentation\"フォルダの場所を表します。"},
	{"jdbcDriverOnClasspath.message", "必ずJDBCドライバがシステム・クラスパス上にあるようにしてください。"},
	{"htmlFileNotFound.title", "ファイルが見つかりません"},
	
	{"htmlFileNotFound.message", 
		"''{0}''が見つかりません。ヘルプ・ファイルがマシンに正しくインストールされていることを確認してください。"
	},
	
	{"illegalDuplicateTableName.message", "その名前の表はすでに存在します。"},
	{"illegalName.title", "不適切な名前"},
	{"illegalName.message", "その名前のクラスはすでに存在します。"},
	{"illegalNameWithBlank.message", "名前は空白にしたり、スペースを入れることはできません。"},
	{"indicatorType", "インジケータ・タイプ(&T)"},
	{"invalidRequest.message", "無効なリクエスト。この機能はチェックアウトされませんでした。"},
	{"launchWebBrowserError.title", "Webブラウザ起動中のエラー"},
	{"launchWebBrowserError.message", "Webブラウザを起動する際にエラーが発生しました。"},
	{"licenseFileError.title", "ライセンス・ファイル・エラー"},
	
	{"licenseFileIncorrectlyDefined.message", 
		"ライセンス・ファイルが正しく定義されていません。これは、ファイルの場所がport@hostまたは@hostに設定されている場合に発生する可能性があります。"
	},
	
	{"licenseForFeatureNotAvailable.message", "使用するライセンスでは、リクエストした機能へのアクセスがまだ許可されていません。現在の日付は、有効開始日よりも前です。"},
	
	{"locateLicenseFile1.message", 
		"ライセンス・ファイル{0}を検索または検証できませんでした。下のダイアログでこのファイルを選択してください。"
	},
	
	{"locateLicenseFile2.message", 
		"このライセンス・ファイル{0}を検証できませんでした。ファイル''{1}''を選択してください。"
	},
	
	{"mappingWorkbench.short.title", "Mapping Workbench"},
	{"mappingWorkbench.long.title", "OracleAS TopLink Mapping Workbench"},
	{"missingName.title", "名前がありません"},
	{"missingName.message", "新規の{0}に対する名前を指定する必要があります。"},
	{"needEmptyDirectoryToSave.message", "プロジェクトのアイデンティティ情報を保持するため、空のディレクトリにプロジェクトを保存してください。"},
	{"newCatalog.message", "カタログ:"}, {"newSchema.message", "スキーマ:"},
	{"newTableName.message", "表名:"}, {"newTable.title", "新規表"},
	{"newTable.message", "新規表名を入力(&N):"},
	{"noLoginDefined.message", "ログインが現在、定義されていません。"},
	{"noTablesSelected.message", "表が選択されていません。"},
	{"noServerInLicenseFile.message", "ライセンス・ファイルが無効です。"},
	{"noWebBrowser.title", "Webブラウザなし"},
	
	{"noWebBrowser.message", 
		"Webブラウザが指定されていません。Webブラウザを指定するには、「ツール」メニューを選択してから「設定」を選択します。「Webブラウザ」ページで、Mapping Workbenchで使用されるブラウザへのパスを選択します。"
	},
	
	{"openingProject.title", "プロジェクトを開いています"},
	{"openingProject.message", "プロジェクト{0}を開いています。<br>お待ちください..."},
	{"openProject.title", "プロジェクトを開く"},
	{"potentialEjbDescrptors.title", "潜在的なEJBディスクリプタ..."},
	{"potentialEjbDescrptors.message", "次のクラス・ディスクリプタはEJBディスクリプタの可能性があります。EJBディスクリプタとしてインポートするディスクリプタを選択してください。"},
	{"projectSaveDirectory.title", "プロジェクト保存ディレクトリ"},
	
	{"projectFileDoesNotExist.title", 
		"プロジェクト・ファイルが見つかりません"
	},
	
	{"projectFileDoesNotExist.message", 
		"プロジェクト・ファイル''{0}''が見つかりませんでした。"
	},
	
	{"recentProjectFileNotFound.title", 
		"プロジェクト・ファイルが見つかりません"
	},
	
	{"recentProjectFileNotFound.message", 
		"ファイル''{0}''は見つからず、「最新」リストから削除されます。"
	},
	
	{"recents", "再オープン(&R)"}, {"refresh", "リフレッシュ"},
	{"refreshAvailableClasses", "使用可能なクラスのリストのリフレッシュ"},
	{"removeDatabase.title", "データベースの削除"},
	{"removeDatabase.message", "データベースが削除されない可能性があります。"},
	{"removeDescriptor.title", "ディスクリプタの削除"},
	{"removeDescriptor.message", "選択したディスクリプタを削除してもよろしいですか。"},
	{"removeEjbInformationFromDescriptors.title", "EJB情報の削除"},
	
	{"removeEjbInformationFromDescriptors.message", 
		"プロジェクト内のすべてのディスクリプタを通常のディスクリプタに変更してもよろしいですか。EJB固有の情報はすべて失われることになります。"
	},
	
	{"removeEjb20InformationFromDescriptors.title", "EJB 2.0情報の削除"},
	
	{"removeEjb20InformationFromDescriptors.message", 
		"プロジェクトの永続性タイプを変更しようとしています。これによってディスクリプタからすべてのEJB 2.0 CMP情報が削除されます。この作業を実行してもよろしいですか。"
	},
	
	{"removeMapping.title", "マッピングの削除"},
	
	{"removeMapping.message", 
		"選択したマッピングを削除してもよろしいですか。{0}{0}(注意: マッピングが継承されないかぎり、属性も関連クラスから削除されます。削除しない場合は「マップ...」>「アンマップ」を使用してください。)"
	},
	
	{"removePackage.title", "パッケージの削除"},
	{"removePackage.message", "選択したパッケージを削除してもよろしいですか。"},
	{"removeProject.title", "プロジェクトの削除"},
	
	{"removeProject.message", 
		"プロジェクト{0}およびそのコンポーネントすべてを削除してもよろしいですか。"
	},
	
	{"removeAllClassesFromList", "すべてのクラスのリストからの削除(ALT-O)"},
	
	{"removeSelectedClassesFromList", 
		"選択したクラスのリストからの削除(ALT-R)"
	},
	
	{"removeTable.title", "表の削除"},
	{"removeTable.message", "選択した表を削除してもよろしいですか。"},
	{"rename.title", "\"{0}\"の名前を変更します。"},
	
	{"renameAndSaveDatabase.message", 
		"データベースの名前を変更すると、プロジェクトは自動的に保存されます。"
	},
	
	{"renameDescriptor.message", "ディスクリプタの新しい名前を入力してください:"},
	{"renameTable.message", "表の新しい名前を入力してください:"},
	{"renameOldPersistentName.title", "\"{0}\"の名前の変更"},
	{"repeatedIndicatorValue.title", "インジケータ値が繰り返されました"},
	{"theIndicatorValueAlreadyExists", "インジケータ値はすでに別のディスクリプタで使用されています。"},
	{"saveAs.title", "{0}に名前を付けて保存"}, {"saveProject.title", "プロジェクトの保存"},
	{"saveProject.message", "{0}は変更されています。閉じる前に変更を保存しますか。"},
	{"saveProjectError.mesage", "プロジェクトの保存を試行した際に問題がありました。"},
	{"selectClasses.title", "選択"},
	{"selectClassesEmpty.title", "クラスパスにエントリなし"},
	
	{"selectClassesEmpty.message", 
		"このプロジェクトのクラスパスが空のため、クラスを追加またはリフレッシュできません。プロジェクトのアイコンをクリックして、プロパティ・ペインの「一般」タブで適切な選択を行い、プロジェクトに1つ以上のクラスパス・エントリを追加してください。"
	},
	
	{"selectClassesNotVerified.title", "ラージ・クラス・ライブラリ"},
	
	{"selectClassesNotVerified.message", 
		"プロジェクトのクラスパスに多数のクラス・ファイルがあるため、次のリストのクラスは検証されませんでした。ロードするクラスのパッケージが適切であることを確認してください。{0}{0}プロジェクトのクラス・ファイルを検証するには、プロジェクトのクラス・ライブラリのサイズを制限してください。プロジェクトのクラス・ライブラリを大量に使用する場合は、「クラスのインポート」タブでユーザー設定を「クラス・ファイルを検証しない」に編集できます。この設定を行うと、今後このメッセージが表示されなくなります。"
	},
	
	{"selectedTablesOnTheDatabaseWillBeOverwrittenWithTheNewTableInformation.title", "警告。表が上書きされます..."},
	
	{"selectedTablesOnTheDatabaseWillBeOverwrittenWithTheNewTableInformation.message", 
		"データベース上の選択した表が、新規の表情報によって上書きされます。既存の表情報はすべて失われます。続行しますか。"
	},
	
	{"selectTheDesiredDatabasePlatform.title", 
		"目的のデータベース・プラットフォームの選択"
	},
	
	{"showException", "例外の表示(&S)"},
	{"sqlCreationScript.title", "SQL作成スクリプト"},
	
	{"someFunctionsHaveBeenDisabled.message", 
		"無効なデータが提供されたため、一部の機能が使用できなくなっています。"
	},
	
	{"systemDateChanged.message", 
		"システム日付が変更されています。システム日付を現在の有効な日付にリセットしてください。"
	},
	
	{"unableToCreateClassesAndDescriptors.title", 
		"クラスおよびディスクリプタを作成できません"
	},
	
	{"unableToCreateTables.title", "表を作成できません"},
	{"unableToCreateTables.message", "プロジェクトに対して特定のデータベース・プラットフォームを選択する必要があります。"},
	{"unableToDeleteProject.title", "プロジェクトを削除できません"},
	
	{"unableToDeleteProject.message", 
		"複数のプロジェクト・ファイルがすでにディレクトリに存在します。{0}を削除できません"
	},
	
	{"unknownLicenseErrorCode.message", "不明なライセンス・エラー・コード: {0}"},
	{"updateFromEjbJarXml.title", "プロジェクトの更新"},
	{"updateFromEjbJarXml.message", "プロジェクト\"{0}\"をejb-jar.xmlから更新しますか。"},
	{"user/host/displayHasBeenExcluded.message", "ユーザー、ホストまたは表示が、エンドユーザーのデモ・オプション・ファイルによって必要な機能から除外されています。"},
	{"user/host/displayHasNOT.message", "ユーザー、ホストまたは表示が、エンドユーザーのデモ・オプション・ファイルによってこの機能にインクルードされていません。"},
	{"warningYouMustLogIntoTheDatabaseBefore.title", "ログインが必要です"},
	
	{"warningYouMustLogIntoTheDatabaseBefore.message", 
		"選択した表がリフレッシュされる前に、データベースにログインする必要があります。"
	},
	
	{"writeEjbJarXml.title", "ejb-jar.xmlファイルの書込み"},
	
	{"writeEjbJarXml.message", 
		"ejb-jar.xmlファイルを書き込みますか。(注意: このプロンプトを無効にするにはEJB設定を使用します)"
	},
	
	{"BROWSE", "参照..."}, {"addEntry", "エントリの追加(&A)..."},
	{"remove", "削除(&M)"}, {"up", "上へ(&U)"}, {"down", "下へ(&O)"},
	{"classpath.list", "クラスパス(&C):"}, {"addEntry.title", "エントリの追加"},
	{"ADD_CLASSPATH_ENTRY_DESCRIPTION.title", "目的のクラスパス・エントリの選択"},
	{".jar", "実行可能なJarファイル(*.jar)"},
	{".jar.zip", "JarファイルまたはZipファイル(*.jar;*.zip)"},
	{"ejbWriteUpdateDialog_update.title", "更新ステータス"},
	
	{"ejbWriteUpdateDialog_update.message", 
		"プロジェクト\"{0}\"がejb-jar.xmlファイルから更新されています。次のエラーが発生しました。"
	},
	
	{"ejbWriteUpdateDialog_update_noErrors.message", 
		"プロジェクト\"{0}\"がejb-jar.xmlファイルから更新されています。エラーは発生しませんでした。"
	},
	
	{"ejbWriteUpdateDialog_validate.title", "検証ステータス"},
	
	{"ejbWriteUpdateDialog_validate.message", 
		"プロジェクト\"{0}\"に対するejb-jar.xmlファイルに次の検証エラーが発生しました。プロジェクトは更新できませんでした。"
	},
	
	{"ejbWriteUpdateDialog_write.title", "書込みステータス"},
	
	{"ejbWriteUpdateDialog_write.message", 
		"プロジェクト\"{0}\"に対して次の問題が見つかりました。ファイルを書き込もうとすると、エラーが発生してファイルが読み取れなくなる可能性があります。これでもファイルを書き込みますか。"
	},
	
	{"ejbWriteUpdateDialog_write_noErrors.message", 
		"プロジェクト\"{0}\"がejb-jar.xmlファイルに書き込まれています。エラーは発生しませんでした。"
	},
	
	{"ejbJarXmlValidator_chooseEjbJarXmlFile.title", 
		"ejb-jar.xmlファイルの場所の選択"
	},
	
	{"ejbJarXmlValidator_chooseNewEjbJarXmlFile.title", 
		"新しい場所を選択しますか。"
	},
	
	{"ejbJarXmlValidator_chooseNewEjbJarXmlFile.message", 
		"{0} 別の場所を選択しますか。"
	},
	
	{"ejbJarXmlValidator_createEjbJarXmlFile.title", 
		"ファイルを作成しますか。"
	},
	
	{"ejbJarXmlValidator_createEjbJarXmlFile.message", 
		"プロジェクト\"{1}\"に対するファイル\"{0}\"は存在しません。ファイルを作成しますか。"
	},
	
	{"ejbJarXmlValidator_exceptionCreatingFile", 
		"ファイル作成時にI/O例外がありました。"
	},
	
	{"ejbJarXmlValidator_exceptionWritingFile", 
		"ファイルを書き込む際に例外が発生しました。ファイルは書込みできませんでした。"
	},
	
	{"ejbJarXmlValidator_overwriteFile.title", 
		"ファイルを上書きしますか。"
	},
	
	{"ejbJarXmlValidator_overwriteFile.message", 
		"{0} ファイルを上書きしますか。"
	},
	
	{"ejbJarXmlValidator_noLocationChosen", 
		"ejb-jar.xmlの場所がプロジェクト\"{0}\"に対して指定されていません。"
	},
	
	{"ejbJarXmlValidator_invalidFileChosen", 
		"プロジェクト\"{0}\"に対するejb-jar.xmlの場所が無効です。.xmlファイルか、.jarファイルのどちらかである必要があります。"
	},
	
	{"ejbJarXmlValidator_fileIsNotWritable", 
		"プロジェクト\"{1}\"に対するejb-jar.xmlファイル\"{0}\"は書込み不可能です。"
	},
	
	{"ejbJarXmlValidator_fileIsNotReadable", 
		"プロジェクト\"{1}\"に対するejb-jar.xmlファイル\"{0}\"を読み取れませんでした。"
	},
	
	{"updateOverwrite.message", 
		"プロジェクト\"{0}\"はejb-jar.xmlファイルと同期化していません。ファイルを「更新」または「上書き」しますか。"
	},
	
	{"updateOverwrite-overwrite", "上書き(&O)"},
	{"updateOverwrite-update", "更新(&U)"},
	{"MODEL_SOURCE_ROOT_DIRECTORY_DIALOG.title", "モデル・ソースのルート・ディレクトリ"},
	
	{"MODEL_SOURCE_ROOT_DIRECTORY_DIALOG_NO_DIRECTORY_CHOSEN.message", 
		"有効なディレクトリを選択してください。<p>"
	},
	
	{"MODEL_SOURCE_ROOT_DIRECTORY_DIALOG_CHOSEN_DIRECTORY_IS_A_FILE.message", 
		"パス\"{0}\"はディレクトリを表していません。<br>有効なディレクトリを選択してください。<p>"
	},
	
	{"MODEL_SOURCE_ROOT_DIRECTORY_DIALOG_CHOSEN_DIRECTORY_IS_INVALID.message", 
		"パス\"{0}\"は無効です。<br>有効なディレクトリを選択してください。<p>"
	},
	
	{"MODEL_SOURCE_ROOT_DIRECTORY_DIALOG_CHOSEN_DIRECTORY_COULD_NOT_BE_CREATED.message", 
		"パス\"{0}\"を作成できませんでした。<br>有効なディレクトリを選択してください。<p>"
	},
	
	{"CREATE_MODEL_SOURCE_ROOT_DIRECTORY_DIALOG.title", 
		"ディレクトリが存在しない"
	},
	
	{"CREATE_MODEL_SOURCE_ROOT_DIRECTORY_DIALOG.message", 
		"ディレクトリ\"{0}\"は存在しません。<br>作成しますか。"
	},
	
	{"EXPORT_MODEL_SOURCE_SUCCESS_DIALOG.title", "エクスポート完了"},
	
	{"EXPORT_MODEL_SOURCE_SUCCESS_DIALOG.message", 
		"モデル・ソース・ファイルが正常に生成されました。"
	},
	
	{"EXPORT_MODEL_SOURCE_COMPLETION_DIALOG.title", "エクスポート完了"},
	
	{"EXPORT_MODEL_SOURCE_COMPLETION_DIALOG.message", 
		"モデル・ソース・ファイルのエクスポートが終了しました。"
	},
	
	{"EXPORT_MODEL_SOURCE_CONTINUABLE_ERROR_DIALOG.message", 
		"モデル・ソース・ファイルをエクスポートする際に例外が発生しました。<p>続行しますか。"
	},
	
	{"EXPORT_MODEL_SOURCE_ERROR_DIALOG.message", 
		"モデル・ソース・ファイルをエクスポートする際にエラーが発生しました。"
	},
	
	{"sourceCodeGeneration_fileExists.title", "ファイルがすでに存在"},
	
	{"sourceCodeGeneration_fileExists.message", 
		"\"{0}\"というファイルはすでに存在します。<br>上書きしますか。"
	},
	
	{"sourceCodeGeneration_generateAssociatedClasses.title", 
		"関連クラスを生成しますか。"
	},
	
	{"sourceCodeGeneration_generateAssociatedClasses.message", 
		"一部の関連クラスが定義されていません。関連クラスを生成しますか。"
	},
	
	{"sourceCodeGeneration_specCompliance.title", "EJB仕様に準拠しますか。"},
	
	{"sourceCodeGeneration_specCompliance.message", 
		"エンティティBeanクラスをEJB仕様準拠にするメソッドを追加/変更しますか。"
	},
	
	{"listOfDescriptors", "''{0}''に含まれるディスクリプタ:"},
	{"general", "一般"}, {"sequencing", "順序付け"},
	{"defaults", "デフォルト"}, {"OPTIONS_TAB_TITLE", "オプション"},
	{"DEPLOYMENT_AND_CODE_GENERATION_PANEL_TITLE", "デプロイおよびJavaソース・コード生成"},
	{"PROJECT_JAVA_SOURCE_PANEL_TITLE", "プロジェクトJavaソース"},
	{"PROJECT_CLASS_LABEL", "クラス名(&C):"},
	{"PROJECT_SOURCE_ROOT_DIRECTORY_LABEL", "ルート・ディレクトリ(&O):"},
	{"PROJECT_DEPLOYMENT_XML_PANEL_TITLE", "プロジェクト配布XML"},
	{"PROJECT_DEPLOYMENT_XML_FILE_LABEL", "ファイル名(&I):"},
	{"PROJECT_DEPLOYMENT_XML_FILE_DIRECTORY_LABEL", "ディレクトリ(&Y):"},
	{"XML_LABEL", ".xml"},
	{"TABLE_CREATOR_JAVA_SOURCE_PANEL_TITLE", "表作成Javaソース"},
	{"TABLE_CREATOR_CLASS_LABEL", "クラス名(&A):"},
	{"TABLE_CREATOR_SOURCE_ROOT_DIRECTORY_LABEL", "ルート・ディレクトリ(&O):"},
	{"MODEL_JAVA_SOURCE_PANEL_TITLE", "モデルJavaソース"},
	{"MODEL_SOURCE_ROOT_DIRECTORY_LABEL", "ルート・ディレクトリ(&Y):"},
	{"TABLE_GENERATION_PANEL_TITLE", "表生成"},
	{"defaultPrimaryKey", "デフォルトの主キー(&P):"},
	{"primaryKeySearchPattern", "主キー検索パターン(&K):"},
	{"PROJECT_XML_FILE_NAME_DIALOG.title", "プロジェクト配布XMLファイル名"},
	{"PROJECT_XML_FILE_NAME_DIALOG.message", "有効なファイル名を入力:"},
	{"PROJECT_XML_DIRECTORY_DIALOG.title", "プロジェクト配布XMLディレクトリ"},
	
	{"PROJECT_XML_DIRECTORY_DIALOG_NO_DIRECTORY_CHOSEN.message", 
		"有効なディレクトリを選択してください。<p>"
	},
	
	{"PROJECT_XML_DIRECTORY_DIALOG_CHOSEN_DIRECTORY_IS_A_FILE.message", 
		"パス\"{0}\"はディレクトリを表していません。<br>有効なディレクトリを選択してください。<p>"
	},
	
	{"PROJECT_XML_DIRECTORY_DIALOG_CHOSEN_DIRECTORY_IS_INVALID.message", 
		"パス\"{0}\"は無効です。<br>有効なディレクトリを選択してください。<p>"
	},
	
	{"PROJECT_XML_DIRECTORY_DIALOG_CHOSEN_DIRECTORY_COULD_NOT_BE_CREATED.message", 
		"パス\"{0}\"を作成できませんでした。<br>有効なディレクトリを選択してください。<p>"
	},
	
	{"CREATE_PROJECT_XML_DIRECTORY_DIALOG.title", "ディレクトリが存在しない"},
	
	{"CREATE_PROJECT_XML_DIRECTORY_DIALOG.message", 
		"ディレクトリ\"{0}\"は存在しません。<br>作成しますか。"
	},
	
	{"PROJECT_XML_PROJECT_NEEDY_DIALOG.title", 
		"プロジェクト配布XMLの生成"
	},
	
	{"PROJECT_XML_PROJECT_NEEDY_DIALOG.message", 
		"1つ以上のアクティブなディスクリプタまたは表が不完全なため、プロジェクトが実行時に正しく機能しない可能性があります。<br>プロジェクトを調べて、黄色の注意記号のあるディスクリプタまたは表について確認してください。<p>続行しますか。"
	},
	
	{"PROJECT_XML_CLASSES_NOT_ON_CLASSPATH_DIALOG.title", "エラー"},
	
	{"PROJECT_XML_CLASSES_NOT_ON_CLASSPATH_DIALOG.message", 
		"次のディスクリプタに対応するクラス・ファイルはありません。<br>クラス・パスを確認してください。"
	},
	
	{"PROJECT_XML_FILE_EXISTS_DIALOG.title", "ファイルが存在"},
	
	{"PROJECT_XML_FILE_EXISTS_DIALOG.message", 
		"\"{0}\"というファイルはすでに存在します。<br>上書きしますか。"
	},
	
	{"GENERATE_PROJECT_XML_SUCCESS_DIALOG.title", "エクスポート完了"},
	
	{"GENERATE_PROJECT_XML_SUCCESS_DIALOG.message", 
		"プロジェクト配布XMLは正常にエクスポートされました。"
	},
	
	{"GENERATE_PROJECT_XML_ERROR_DIALOG.message", 
		"ファイル\"{0}\"を書き込む際にエラーが発生しました。<br>ファイルは書き込まれませんでした。"
	},
	
	{"PROJECT_CLASS_NAME_DIALOG.title", "プロジェクト・クラス名"},
	{"PROJECT_CLASS_NAME_DIALOG.message", "有効なプロジェクト・クラス名の入力:"},
	{"PROJECT_SOURCE_ROOT_DIRECTORY_DIALOG.title", "プロジェクト・ソースのルート・ディレクトリ"},
	
	{"PROJECT_SOURCE_ROOT_DIRECTORY_DIALOG_NO_DIRECTORY_CHOSEN.message", 
		"有効なディレクトリを選択してください。<p>"
	},
	
	{"PROJECT_SOURCE_ROOT_DIRECTORY_DIALOG_CHOSEN_DIRECTORY_IS_A_FILE.message", 
		"パス\"{0}\"はディレクトリを表していません。<br>有効なディレクトリを選択してください。<p>"
	},
	
	{"PROJECT_SOURCE_ROOT_DIRECTORY_DIALOG_CHOSEN_DIRECTORY_IS_INVALID.message", 
		"パス\"{0}\"は無効です。<br>有効なディレクトリを選択してください。<p>"
	},
	
	{"PROJECT_SOURCE_ROOT_DIRECTORY_DIALOG_CHOSEN_DIRECTORY_COULD_NOT_BE_CREATED.message", 
		"パス\"{0}\"を作成できませんでした。<br>有効なディレクトリを選択してください。<p>"
	},
	
	{"CREATE_PROJECT_SOURCE_ROOT_DIRECTORY_DIALOG.title", 
		"ディレクトリが存在しない"
	},
	
	{"CREATE_PROJECT_SOURCE_ROOT_DIRECTORY_DIALOG.message", 
		"ディレクトリ\"{0}\"は存在しません。<br>作成しますか。"
	},
	
	{"PROJECT_FILE_EXISTS_DIALOG.title", "プロジェクト・ファイルが存在"},
	
	{"PROJECT_FILE_EXISTS_DIALOG.message", 
		"\"{0}\"というファイルはすでに存在します。<br>上書きしますか。"
	},
	
	{"exportProjectJavaSource", "プロジェクトJavaソースのエクスポート"},
	
	{"exportingProjectJavaSource", 
		"1つ以上のアクティブなディスクリプタまたは表が不完全なため、プロジェクトのJavaソースが実行時に正しく機能しない可能性があります。<br>プロジェクトを調べて、黄色の注意記号のあるディスクリプタまたは表について確認してください。<p>続行しますか。"
	},
	
	{"errorExportingJavaSource...", 
		"プロジェクトJavaソースのエクスポート中のエラー..."
	},
	
	{"errorTheFollowingDescriptor...", 
		"エラー: 次のディスクリプタに対応するクラス・ファイルはありません。クラス・パスを確認してください。"
	},
	
	{"EXPORT_PROJECT_SOURCE_SUCCESS_DIALOG.title", "エクスポート完了"},
	
	{"EXPORT_PROJECT_SOURCE_SUCCESS_DIALOG.message", 
		"プロジェクトJavaソースは正常にエクスポートされました。"
	},
	
	{"EXPORT_PROJECT_SOURCE_ERROR_DIALOG.message", 
		"ファイル\"{0}\"を書き込む際にエラーが発生しました。<br>ファイルは書き込まれませんでした。"
	},
	
	{"copyButton", "コピー(&C)"}, {"endReport", "レポートの終了(&O)"},
	{"mappingWorkbenchStatusReport", "Mapping Workbenchステータス・レポート: {0}"},
	{"projectStatusReport.title", "レポート"},
	
	{"projectStatusReport.description", 
		"このレポートでは、プロジェクトの問題をすべてリストします。"
	},
	
	{"projectStatusReport.description.title", 
		"プロジェクト・ステータス・レポート"
	},
	
	{"versionControlAssistance.title", "バージョン制御アシスタンス"},
	
	{"versionControlAssistance.message", 
		"次のファイルは「読取り専用」としてマークされています。バージョン制御システムから次のファイルをチェックアウトするか、ロック解除して続行してください。「保存」ボタンを一度押すと、ファイルはロック解除されます。"
	},
	
	{"readOnlyFiles", "読取り専用ファイル"}, {"saveAs", "別名保存(&A)..."},
	{"save", "保存(&V)"}, {"TABLE_CREATOR_CLASS_NAME_DIALOG.title", "表作成クラス名"},
	{"TABLE_CREATOR_CLASS_NAME_DIALOG.message", "有効なクラス名の入力:"},
	{"TABLE_CREATOR_SOURCE_ROOT_DIRECTORY_DIALOG.title", 
		"表作成ソース・ルート・ディレクトリ"
	},
	
	{"TABLE_CREATOR_SOURCE_ROOT_DIRECTORY_DIALOG_NO_DIRECTORY_CHOSEN.message", 
		"有効なディレクトリを選択してください。<p>"
	},
	
	{"TABLE_CREATOR_SOURCE_ROOT_DIRECTORY_DIALOG_CHOSEN_DIRECTORY_IS_A_FILE.message", 
		"パス\"{0}\"はディレクトリを表していません。<br>有効なディレクトリを選択してください。<p>"
	},
	
	{"TABLE_CREATOR_SOURCE_ROOT_DIRECTORY_DIALOG_CHOSEN_DIRECTORY_IS_INVALID.message", 
		"パス\"{0}\"は無効です。<br>有効なディレクトリを選択してください。<p>"
	},
	
	{"TABLE_CREATOR_SOURCE_ROOT_DIRECTORY_DIALOG_CHOSEN_DIRECTORY_COULD_NOT_BE_CREATED.message", 
		"パス\"{0}\"を作成できませんでした。<br>有効なディレクトリを選択してください。<p>"
	},
	
	{"CREATE_TABLE_CREATOR_SOURCE_ROOT_DIRECTORY_DIALOG.title", 
		"ディレクトリが存在しない"
	},
	
	{"CREATE_TABLE_CREATOR_SOURCE_ROOT_DIRECTORY_DIALOG.message", 
		"ディレクトリ\"{0}\"は存在しません。<br>作成しますか。"
	},
	
	{"TABLE_CREATOR_SOURCE_CLASSES_NOT_ON_CLASSPATH_DIALOG.title", 
		"エラー"
	},
	
	{"TABLE_CREATOR_SOURCE_CLASSES_NOT_ON_CLASSPATH_DIALOG.message", 
		"次のディスクリプタに対応するクラス・ファイルはありません。<br>クラス・パスを確認してください。"
	},
	
	{"TABLE_CREATOR_FILE_EXISTS_DIALOG.title", "ファイルが存在"},
	
	{"TABLE_CREATOR_FILE_EXISTS_DIALOG.message", 
		"\"{0}\"というファイルはすでに存在します。<br>上書きしますか。"
	},
	
	{"GENERATE_TABLE_CREATOR_SOURCE_SUCCESS_DIALOG.title", 
		"エクスポート完了"
	},
	
	{"GENERATE_TABLE_CREATOR_SOURCE_SUCCESS_DIALOG.message", 
		"表作成ソースは正常にエクスポートされました。"
	},
	
	{"GENERATE_TABLE_CREATOR_SOURCE_ERROR_DIALOG.message", 
		"ファイル\"{0}\"を書き込む際にエラーが発生しました。<br>ファイルは書き込まれませんでした。"
	},
	
	{"gen_ejb_comp", 
		"現在のクラス・ディスクリプタでは見つからない、EJB 1.1仕様準拠のメソッドおよび属性を生成します。"
	},
	
		/** File extension description that is used to filter save/load dialog in the file chooser. */
	{".java", "Javaソース・ファイル(*.java)"},
	
	{".mwp", "Mapping Workbenchプロジェクト・ファイル(*{0})"},
	{".project", "TopLinkファイル(*.project)"}, {".xml", "XMLファイル(*.xml)"},
	
		/** File extension description that is used to filter the dialog that selects the "ejb-jar.xml" file. */
	{".xml.jar", "可能なejb-jar.xmlファイル(*.xml;*.jar)"},
	
	{"build", "ビルド{0}"},
	{"beASingleCharacter", "{0}の書式は1文字にする必要があります。"},
	{"beAString", "{0}の書式は文字列にする必要があります。"},
	{"beBetweenDouble", "{0}の書式は{1}から{2}の範囲にする必要があります。"},
	{"beBetweenFloat", "{0}の書式は{1}から{2}の範囲にする必要があります。"},
	{"beBetweenInteger", "{0}の書式は{1}から{2}の範囲にする必要があります。"},
	{"beBetweenLong", "{0}の書式は{1}から{2}の範囲にする必要があります。"},
	{"beBetween0And127Inclusive", "{0}の書式は0から127の範囲にする必要があります。"},
	{"beBetweenShort", "{0}の書式は{1}から{2}の範囲にする必要があります。"},
	{"beEitherTrueOrFalse", "{0}の書式は''true''または''false''にする必要があります。"},
	
	{"beInTheFormat1", 
		"{0}の書式はYYYY/MM/DDまたはYYYY-MM-DDの書式にする必要があります。"
	},
	
	{"beInTheFormat2", "{0}の書式はHH-MM-SSまたはHH:MM:SSの書式にする必要があります。"},
	
	{"beInTheFormat3", 
		"{0}の書式はYYYY/MM/DD HH:MM:SSまたはYYYY-MM-DD HH:MM:SSの書式にする必要があります。"
	},
	
	{"beInTheFormat4", "{0}の書式はYYYY/MM/DDまたはYYYY-MM-DDの書式にする必要があります。"},
	
	{"beInTheFormat5", 
		"{0}の書式はYYYY/MM/DD HH:MM:SS、YYYY/MM/DDまたはYYYY-MM-DDの書式にする必要があります。"
	},
	
	{"containsOnlyDigits", "{0}の書式は数値、''-''および''.''のみにする必要があります。"},
	{"containsOnlyDigitsAnd", "{0}の書式は数値および''-''のみにする必要があります。"},
	{"class", "クラス"}, {"classpath", "クラスパス"},
	{"classPathEntryDoesNotExist", "ファイル\"{0}\"は存在しません。"},
	{"cmFieldName", "名前:"}, {"cmFieldType", "タイプ:"},
	{"cmFieldGenerateGetSet", " get/setメソッドの生成"},
	{"contactDataIntegrator", "次のTopLinkサポートに連絡してください:"},
	{"couldNotBeFoundUsingTheClassPath", "クラスパスを使用して見つかりませんでした:"},
	{"couldNotBeFoundUsingTheSearchPath", "検索パスを使用して見つかりませんでした:"},
	
	{"ejbJarXmlExceptionMessage", 
		"ejb-jar.xmlファイルを読取る際に例外が発生しました。{0}ファイルが整形式で、有効で、EJB 2.0 dtdに準拠していることを確認してください。"
	},
	
	{"ejbJarXmlProjectNotUpdatedMessage", 
		"{0}プロジェクトは更新できませんでした。"
	},
	
	{"empty", "<空>"}, {"existenceChecking", "存在チェック"},
	{"fieldAccessing", "フィールド・アクセス"},
	{"generateCreationScript", "作成スクリプトの生成"}, {"identityMap", "アイデンティティ・マップ"},
	{"illegalType", "不適切なタイプ"}, {"include", "インクルード"},
	{"invalidColumnIndex", "無効な列索引{0}"}, {"indicatorValue", "インジケータ値"},
	{"mappingWorkbench", "Mapping Workbench {0}"}, {"modifyClassPath", "クラスパスの変更"},
	{"multiSelection", " 複数の選択内容"},
	{"newDatabase", "NewDatabase"}, {"new_table", "NewTable"},
	{"oracle.name", "Oracle Application Server"}, {"persistenceType", "永続性タイプ"},
	
	{"pleaseMakeSureAllClassesRequiredForProject", 
		"プロジェクトに必要なクラスがすべて、プロジェクト・クラスパスにあることを確認してください。"
	},
	
	{"pleaseMakeSureAllFilesInThe", 
		"プロジェクトのクラスがすべて、検索パスにあることを確認してください。"
	},
	
	{"projectPersistenceType", "プロジェクトの永続性タイプ"},
	{"saveLocation", "プロジェクトの保存場所:"},
	
	{"selectProperties", 
		"デフォルトで新規のディスクリプタに追加するプロパティを選択します。"
	},
	
	{"theClass", "クラス:"}, {"theFile", "ファイル:"}, {"toolbar.standard", "標準"},
	{"toolbar.mapping", "マッピング"},
	
	{"usernameOrPasswordCouldBeInvalid", 
		"ユーザー名またはパスワードが無効の可能性があります。"
	},
	
	{"uniqueClasspath", 
		"{0} {1}で、各プロジェクトは独自のクラスパスを保持しています。プロジェクト内のクラスを含む適切なエントリを追加してください。"
	},
	
	{"untitled", "無題"},
	
	{"usedWhenGeneratingTableScripts", 
		"* 表のスクリプトを生成する際に使用されます。"
	},
	
	{"usedWhenGeneratingTablesAndDescriptors", 
		"* 表のスクリプトおよびディスクリプタを生成する際に使用されます。"
	},
	
	{"version", "バージョン{0}"}, {"visitUsAt", "次のサイトを参照ください:"},
	
		/** 
		 * The following list represents various model labels and descriptions that should
		 * be translated for human readability.
		 */
	{"oracle.toplink.workbench.model.desc.MWCopyPolicy", "コピー"},
	
	{"oracle.toplink.workbench.model.desc.MWDescriptorAfterLoadingPolicy", 
		"ロード後のディスクリプタ"
	},
	
	{"oracle.toplink.workbench.model.desc.MWDescriptorEventsPolicy", 
		"ディスクリプタ・イベント"
	},
	
	{"oracle.toplink.workbench.model.desc.MWIdentityPolicy", "アイデンティティ"},
	{"oracle.toplink.workbench.model.desc.MWInheritancePolicy", "継承"},
	{"oracle.toplink.workbench.model.desc.MWInstantiationPolicy", "インスタンス化"},
	
	{"oracle.toplink.workbench.model.desc.MWInterfaceAliasPolicy", 
		"インタフェース・エイリアス"
	},
	
	{"oracle.toplink.workbench.model.desc.MWDescriptorLockingPolicy", 
		"ディスクリプタのロック"
	},
	
	{"oracle.toplink.workbench.model.desc.MWMultiTableInfoPolicy", "複数表の情報"},
	{"activate/DeactivateDescriptor", "ディスクリプタのアクティブ化(&A)"},
	{"activate/DeactivateDescriptor.toolTipText", "ディスクリプタのアクティブ化または非アクティブ化"},
	{"add", "追加(&A)..."}, {"addClass", "クラスの追加またはリフレッシュ(&C)..."},
	{"addClass.accelerator", "control shift R"},
	{"addClass.toolTipText", "クラスの追加またはリフレッシュ"},
	{"addCMField", "コンテナ管理フィールドの追加(&F)..."},
	{"addExistingTables", "データベースから既存の表を追加/更新(&D)"},
	{"addExistingTables.toolTipText", "データベースから既存の表を追加/更新"},
	{"addNewTable", "新規表の追加(&A)..."}, {"addNewTable.toolTipText", "新規表の追加"},
	{"addSystemEntries", "システム・エントリの追加(&Y)"},
	{"availablePackages/classes", "使用可能なパッケージ/クラス(&A):"},
	
	{"availableDatabasePlatforms", 
		"使用可能なデータベース・プラットフォーム(&A)"
	},
	
	{"advancedProperties", "アドバンスト・プロパティ(&P)"},
	{"afterLoad", "ロード後(&A)"}, {"aggregate", "集約(&A)"},
	{"aggregateDescriptor", "集約ディスクリプタ(&A)"},
	
	{"aggregateDescriptor.toolTipText", 
		"集約ディスクリプタとして選択したディスクリプタをマップ"
	},
	
	{"aggregateMapping", "集約(&A)"}, {"aggregateMapping.toolTipText", "属性を集約マッピング"},
	{"allClassDescriptors", "すべてのクラス・ディスクリプタ(&A)"},
	{"allTables", "すべての表(&A)"},
	{"assumeExistence", "存在すると仮定(&E)"},
	{"assumeNonExistence", "存在しないと仮定(&N)"},
	{"automap", "自動マップ(&T)"}, {"automap.toolTipText", "自動マップ"},
	{"checkCache", "キャッシュのチェック(&C)"},
	{"checkDatabase", "データベースのチェック(&K)"},
	{"checkEjbComliance.title", "EJB 1.1仕様準拠のチェック(&E)"},
	{"classDescriptor", "クラス・ディスクリプタ(&C)"},
	{"classDescriptor.toolTipText", "クラス・ディスクリプタとして選択したディスクリプタをマップ"},
	{"copy", "コピー(&C)"}, {"copy.toolTipText", "選択した項目のコピー"},
	{"copy.accelerator", "control C"}, {"copying", "コピー(&C)"},
	
	{"containerManagedPersistence", "コンテナ管理の永続性(CMP 1.1)(&C)"}, 
	{"beanManagedPersistence", "Bean管理の永続性(BMP)(&B)"}, 
	{"classIndicatorField", "クラス・インジケータ・フィールド(&C):"},
	{"classIndicator.edit", "編集(&.)..."},
	{"createNewClass", "新規クラスの作成(&N)..."},
	{"createNewClass.accelerator", "control B"},
	{"createNewClass.toolTipText", "新規クラスの作成"},
	{"createOnDatabase", "データベース上に作成(&D)"},
	{"createOnDatabase.toolTipText", "データベース上に作成"},
	{"createOnDatabaseForAllTables", "すべての表(&A)"},
	{"createOnDatabaseForAllTables.toolTipText", "すべての表"},
	{"createOnDatabaseForSelectedTables", "選択された表(&S)"},
	{"createOnDatabaseForSelectedTables.toolTipText", "選択された表"},
	{"cut", "切取り(&T)"}, {"cut.toolTipText", "選択した項目の切取り"},
	{"cut.accelerator", "control X"},
	{"databaseName", "データベース名(&D):"}, {"delete", "削除(&D)"},
	{"descriptorType", "ディスクリプタ・タイプ(&D)"},
	{"directCollectionMapping", "ダイレクト・コレクション(&I)"},
	{"directCollectionMapping.toolTipText", "属性をダイレクト・コレクション・マッピング"},
	{"directToFieldMapping", "フィールドへ直接(&D)"},
	{"directToFieldMapping.toolTipText", "属性を直接フィールドへマップ"},
	{"edit", "編集(&E)..."}, {"ejbDescriptor", "EJBディスクリプタ(&E)"},
	{"ejbDescriptor.toolTipText", "EJBディスクリプタとして選択したディスクリプタをマップ"},
	{"ejbLocation", "ejb-jar.xmlの場所(&X):"},
	{"events", "イベント(&E)"},
	{"generateProjectStatusReport", "プロジェクト・ステータス・レポートの生成(&G)"},
	{"generateProjectStatusReport.accelerator", "control J"},
	{"identity", "アイデンティティ(&I)"},
	{"indicatorType:", "インジケータ・タイプ(&I):"},
	{"types", "タイプ(&T):"},
	{"indicatorValue:", "インジケータ値(&V):"}, {"inheritance", "継承(&H)"},
	{"instantiation", "インスタンス化(&S)"},
	{"interfaceAlias", "インタフェース・エイリアス(&F)"},
	{"locking", "ロック(&O)"}, {"manyToManyMapping", "多対多(&M)"},
	{"manyToManyMapping.toolTipText", "属性を多対多マッピング"},
	{"mapAs", "マップ(&M)..."},
	{"mapInheritedAttributes", "継承された属性のマップ(&M)"},
	{"mapInheritedCMFields", "継承されたコンテナ管理フィールドのマップ(&I)"},
	{"moveDown", "下へ移動(&M)"}, {"moveUp", "上へ移動(&U)"},
	{"multiTableInfo", "複数表の情報(&M)"}, {"name", "名前(&N):"},
	{"noEjbDescriptorsSpecified.title", "エラー..."},
	{"noEjbDescriptorsSpecified.message", "EJBディスクリプタが指定されていませんでした。"},
	{"objectTypeMapping", "オブジェクト・タイプ(&J)"},
	{"objectTypeMapping.toolTipText", "属性をオブジェクト・タイプ・マッピング"},
	{"ok", "OK"}, {"oneToManyMapping", "1対多(&N)"},
	{"oneToManyMapping.toolTipText", "属性を1対多マッピング"},
	{"oneToOneMapping", "1対1(&O)"},
	{"oneToOneMapping.toolTipText", "属性を1対1マッピング"},
	{"packageName", "パッケージ名(&P):"}, {"paste", "貼付け(&P)"},
	{"paste.toolTipText", "選択した項目の貼付け"},
	{"paste.accelerator", "control V"}, {"platform", "プラットフォーム(&P):"},
	{"refreshClasses", "クラスのリフレッシュ(&R)"},
	{"refreshClasses.accelerator", "control R"},
	{"refreshClasses.toolTipText", "選択したクラスのリフレッシュ"},
	{"refreshSelectedTables", "選択した表のリフレッシュ(&R)"},
	{"refreshSelectedTables.toolTipText", "選択した表のリフレッシュ"},
	{"refreshTree", "ツリーのリフレッシュ(&F)"},
	{"refreshTree.toolTipText", "ツリーのリフレッシュ"},
	{"refreshTree.accelerator", "control T"},
	{"removeAndSave", "削除および保存(&R)"},
	{"removeInheritedMappings", "継承されたマッピングの削除(&V)"},
	{"removeClass", "クラスの削除(&O)"}, {"removeClass.toolTipText", "クラスの削除"},
	{"removeSelectedTableFromDatabase", "選択した表の削除(&V)"},
	{"removeSelectedTableFromDatabase.toolTipText", "選択した表の削除"},
	{"rename", "名前の変更(&E)..."}, {"renameAndSave", "名前の変更および保存(&R)"},
	{"selected", "選択済(&S)"}, {"serializedMapping", "シリアライズ・オブジェクト(&S)"},
	{"serializedMapping.toolTipText", "属性をシリアライズ・オブジェクト・マッピング"},
	{"setDefaultProperties", "アドバンスト・プロパティのデフォルトの設定(&P)..."},
	
	{"setDefaultProperties.toolTipText", 
		"選択したプロジェクトに対するデフォルト・プロパティの設定"
	},
	{"selectClass", "クラスの選択(&S):"},
	{"selectedClassDescriptors", "選択したクラス・ディスクリプタ(&S)"},
	{"selectedClasses", "選択したクラス(&C):"}, {"selectAll", "すべて選択(&A)"},
	{"selectNone", "何も選択しない(&N)"}, {"selectedTables", "選択された表(&S)"},
	{"size", "サイズ(&Z):"}, {"synchronize", "同期化(&Z)"},
	{"synchronize.toolTipText", "Studioとの同期化"},
	{"synchronize.accelerator", "F5"},
	{"toRootMinusOne", "ルートの1階層下へ(&R)"},
	{"toSelectedClass", "選択されたクラスへ(&O)..."},
	{"toSuperclass", "スーパークラスへ(&T)"},
	{"transformationMapping", "トランスフォーメーション(&T)"},
	{"transformationMapping.toolTipText", "属性をトランスフォーメーション・マッピング"},
	{"type", "タイプ(&Y):"}, {"typeConversionMapping", "タイプ変換(&Y)"},
	{"typeConversionMapping.toolTipText", "属性をタイプ変換マッピング"},
	{"typeTheDatabasePlatformName", "データベース・プラットフォーム名の入力(&T):"},
	{"unmap", "アンマップ(&U)"}, {"unmap.toolTipText", "選択されたクラスのアンマップ"},
	{"unmapAllClassesInPackage", "パッケージ内のすべてのクラスのアンマップ(&A)"},
	{"unmappedMapping", "アンマップ(&U)"},
	{"unmappedMapping.toolTipText", "属性のアンマップ"},
	{"unmapSelectedClasses", "選択されたクラスのアンマップ(&S)"},
	{"updateFromEjbXml", "プロジェクトのejb-jar.xmlからの更新(&U)"},
	{"useClassExtractionMethod", "クラス抽出メソッドの使用(&E):"},
	{"useClassIndicatorDictionary", "クラス・インジケータ・ディクショナリの使用(&A):"},
	{"useClassIndicatorField", "クラス・インジケータ・フィールドの使用(&U):"},
	{"useClassNameAsIndicator", "インジケータとしてのクラス名の使用(&C)"},
	{"useDirectFieldAccessing", "直接フィールド・アクセスの使用(&D)"},
	{"useMethodAccessing", "メソッド・アクセスの使用(&M)"},
	{"variableOneToOneMapping", "可変1対1(&V)"},
	{"variableOneToOneMapping.toolTipText", "属性を可変1対1マッピング"},
	{"writeProjectToEjbJarXml", "プロジェクトのejb-jar.xmlへの書込み(&X)"},
	{"chooseAClassExtractionMethod.title", "クラス抽出メソッドの選択"},
	{"methodName", "メソッド名(&O):"}, {"methods", "メソッド(&M):"},
	{"chooseAClassIndicatorField.title", "クラス・インジケータ・フィールドの選択"},
	{"chooseAnIndicatorType.title", "インジケータ・タイプの選択"},
	{"indicatorTypeName", "インジケータ・タイプ名(&I):"},
	{"databaseFieldName", "データベース・フィールド名(&A):"},
	{"databaseFields", "データベース・フィールド(&D):"},
	{"active", " アクティブ"}, {"addTable", "表の追加"},
	{"addTable.toolTipText", "新規表のデータベースへの追加"},
	{"addTablesFromDatabase", "表のデータベースからの追加"},
	{"addTablesFromDatabase.toolTipText", "既存表のデータベースからの追加"},
	{"advancedPropertyDefaults.title", "詳細なプロパティ・デフォルト"},
	{"bindAllParameters", "すべてのパラメータのバインド(&B)"},
	{"bldrSession.serFileNotFound.message", "WorkbenchSession.serファイルが見つかりません。新規Builderを初期化中です。"},
	{"bldrSessionClassDefinition.message", "WorkbenchSessionクラス定義が変更されています。新規Builderを初期化中です。"},
	{"cacheAllStatements", "すべての文をキャッシュ(&A)"},
	{"chooseAProject.title", "プロジェクトの選択"},
	{"chooseAProjectFile.title", "プロジェクト・ファイルの選択"},
	{"classCouldNotBeFoundWhile.message", "ルック・アンド・フィールを初期化する際にクラスが見つかりませんでした。"},
	{"classes/DescriptorsIn", " {0}のクラス/ディスクリプタ"},
	{"closingTopLinkMappingWorkbench.title", "TopLink Mapping Workbenchを閉じています"},
	{"continue?", "続行しますか。"},
	{"createANewProject.title", "新規プロジェクトの作成"},
	{"createNewProject.toolTipText", "新規プロジェクトの作成"},
	{"deleteAProjectAndAssociated.title", "プロジェクトおよび関連リソースの削除"},
	{"deletingALargeProjectMayTake.message", "大きいプロジェクトの削除には数分かかります。お待ちください..."},
	{"directCollection", "ダイレクト・コレクション"}, {"directories", "ディレクトリ"},
	{"errorConnectingToStudio", "Studio接続中のエラー"},
	{"errorToInitializeTheSystem", "システムのルック・アンド・フィールを初期化中のエラー"},
	{"exceptionWhileSynchronizingProject", "プロジェクトを同期化する際のエラー"},
	{"exitAllMappingWorkbenchWindows?", "すべてのMapping Workbenchウィンドウを終了しますか。"},
	{"exitAllWindows?", "すべてのウィンドウを終了しますか。"},
	{"helpTopics.toolTipText", "Mapping Workbenchヘルプ"},
	{"importProject", "プロジェクトのインポート"},
	{"initializingMenusInMenuBar", "メニュー・バーのメニューの初期化"},
	{"initializingToolBars", "ツールバーの初期化"},
	{"instiationErrorWhileInitializing", "ルック・アンド・フィールを初期化する際のインスタンス化エラー"},
	{"licenseFileNotFound.Please", "ライセンス・ファイルが見つかりません。次のダイアログでファイル{0}の場所を指定してください。"},
	{"manyToMany", "多対多"},
	{"mappingsExistForSecondaryTables", "\"{0}\"のセカンダリ表に対してマッピングが存在します。これらのマッピングは、表を参照しなくなるように変更されます。続行してもよろしいですか。"},
	{"mappingsExistForTables", "表に対してマッピングが存在します"}, {"namedQueries", "名前付き問合せ"},
	{"noProjectsAreStoredInThis", "プロジェクトはこの場所に保存されていません。"},
	{"objectType", "オブジェクト・タイプ"},
	{"oneToMany", "1対多"}, {"oneToOne", "1対1"}, {"openExistingProject", "既存プロジェクトを開く"},
	{"pleaseSelectDescriptorsFrom", "単一のプロジェクトからディスクリプタを選択してください。"},
	{"queries", "問合せ"}, {"remove", "削除(&M)"}, {"remove...", "削除..."},
	{"removeSelectedClassEs", "選択したクラスの削除"},
	{"saveAllLoadedProjects", "すべてのロードされたプロジェクトの保存"},
	{"saveAllProjects", "すべてのプロジェクトを保存"},
	{"saveFilesIn", "ファイルを次の場所に保存:"},
	{"saveProjectAs...", "プロジェクトの別名保存..."}, {"saveProjects", "プロジェクトの保存"},
	{"saveSelectedProjectS", "選択したプロジェクトの保存"},
	{"selectEjbJarLocation", "場所の選択"},
	{"seq.CounterField", "順序カウンタ・フィールド(&C):"},
	{"seq.Name", "名前(&A):"}, {"seq.NameField", "順序名フィールド(&Q):"},
	{"sequencingPreallocationSize", "事前割当てサイズ(&Z):"},
	
	{"someMappingsInThisProject", 
		"このプロジェクトの一部のマッピングは\"java.util.Vector\"以外のコレクション・タイプを使用します。"
	},
	
	{"synchronizing", "同期化中..."},
	{"synchronizationOptions", "同期化オプション..."},
	{"tableGeneration", "表生成"},
	
	{"theRecommendedIdentityMap", 
		"このオプションに対して推奨されるアイデンティティ・マップ・タイプは、「ソフト・キャッシュの弱いアイデンティティ・マップ」です。更新しますか。"
	},
	
	{"theRecommendedIdentityMapType", 
		"このオプションに対して推奨されるアイデンティティ・マップ・タイプは、「完全アイデンティティ・マップ」です。更新しますか。"
	},
	
	{"theseCollectionTypesWillBe", 
		"続行する場合、これらのコレクション・タイプはVectorに変換されます。"
	},
	
	{"thisWillCloseTheTopLinkMapping", 
		"これによってTopLink Mapping Workbenchが閉じられます。続行しますか。"
	},
	
	{"toggleDescriptorPolicy", "ディスクリプタポリシーの切替え"},
	{"topLinkMappingWorkbench", "TopLink Mapping Workbench"},
	{"topLinkProjects", "TopLinkプロジェクト(*{0})"},
	{"typeConversion", "タイプ変換"},
	{"typeConversionMapping", "タイプ変換(&Y)"},
	
	{"unableToConnectToStudio", 
		"Oracle Studioに接続できません。StudioからMapping Workbenchを再起動してください。"
	},
	
	{"unableToStoreLicenseFileLocation.", 
		"ライセンス・ファイルの場所を保存できません。"
	},
	
	{"unsupportedLookAndFeel.", 
		"サポートされていないルック・アンド・フィールです。"
	},
	
	{"update", "更新"}, {"updateCollectionMappings?", "コレクション・マッピングを更新しますか。"},
	{"updateIdentityMap?", "アイデンティティ・マップを更新しますか。"},
	{"updatePackages?", "パッケージの場所を更新しますか。"},
	{"useDefaultSequencing", "デフォルトの順序表の使用(&D)"},
	{"useNativeSequencingNotSupported", "ネイティブ順序付けの使用(&V)"},
	{"useSequenceTable", "カスタムの順序表の使用(&U):"},
	{"waitingFor", "同期化リクエストに対するStudioのレスポンスを待機中..."},
	{"defaultPackage", "デフォルト・パッケージ"},
	{"mapping.aggregate.accessible", "{0}タイプ 集約マッピング"},
	{"mapping.directCollection.accessible", "{0}タイプ ダイレクト・コレクション・マッピング"},
	{"mapping.directToField.accessible", "{0}タイプ フィールドへの直接マッピング"},
	{"mapping.manyToMany.accessible", "{0}タイプ 多対多マッピング"},
	{"mapping.objectType.accessible", "{0}タイプ オブジェクト・タイプ・マッピング"},
	{"mapping.oneToMany.accessible", "{0}タイプ 1対多マッピング"},
	{"mapping.oneToOne.accessible", "{0}タイプ 1対1マッピング"},
	{"mapping.serialized.accessible", "{0}タイプ シリアライズ・マッピング"},
	{"mapping.transformation.accessible", "{0}タイプ トランスフォーメーション・マッピング"},
	{"mapping.typeConversion.accessible", "{0}タイプ タイプ変換マッピング"},
	{"mapping.variableOneToOne.accessible", "{0}タイプ 可変1対1マッピング"},
	{"mapping.unmapped.accessible", "{0}タイプ アンマップ"},
	
	};
			
	/**
	 * Returns the contents of this resource bundle.
	 */
	public Object[][] getContents() {
	    // Returns the static array itself, not a copy, so every instance shares it.
	    // ListResourceBundle reads it when the bundle first needs its lookup map and answers later
	    // lookups from that map. Because of this, changing the array after that point would not
	    // change the strings returned.
	    return contents;
	}
}
