/*
 * Supplies the Japanese text for the workbench's general UI tool strings as key and value pairs.
 * ResourceBundle.getBundle picks this class over the base bundle when the requested locale is
 * Japanese. ListResourceBundle then serves getString lookups from the array returned by
 * getContents.
 */
package oracle.toplink.workbench.ui.tools;

import java.util.ListResourceBundle;

/**
 * Any key missing here falls back to the parent bundle in the locale chain. So an added key should
 * also exist in the base bundle, or a lookup in other locales throws MissingResourceException.
 */
public class UiToolsBundle_ja extends ListResourceBundle 
{
    /**
     * Each row is a key followed by its text. Keys are matched exactly and case-sensitively, so
     * trailing characters such as "*" or "." in "availableItems*" or "cannotBeAnInterface." are
     * part of the key. Leading and trailing spaces inside values are kept verbatim in the
     * displayed text. A null key or value makes the lookup build fail. If a key is repeated, the
     * later row silently replaces the earlier one.
     */
    static final Object[][] contents = {
        { "PREFERENCE_DIALOG_PANE.title",     "設定" }, 
        { "PREFERENCE_DIALOG_PANE_CHECKBOX",     "これについて再度確認できません(&D)。" }, 
        { "<noneSelected>",  "<選択なし>"  }, 
        { "add",     "追加(&A)..." }, 
        { "addSelectedItems",     "選択された項目の追加" }, 
        { "allClasses",     "すべてのプロジェクト・クラス" }, 
        { "alreadyExists",     "すでに存在" }, 
        { "always",     "常時" }, 
        { "availableItems",     "使用可能な項目" }, 
        { "availableItems*",     "使用可能な項目:" }, 
        { "BROWSE",    "参照..."  }, 
        { "cancel",     "取消" }, 
        { "cannotBeAnInterface.",     "選択するタイプをインタフェースにはできません。" }, 
        { "changedClasses",     "変更されたクラスのみ" }, 
        { "chooseAClass.title",     "クラスの選択" }, 
        { "chooseAClass*",     "クラスの選択" }, 
        { "chooseDirectory",     "ディレクトリの選択:" }, 
        { "chooseAnItem", "項目の選択" },
        { "classes",     "クラス:" }, 
        { "copy",      "コピー" }, 
        { "cut",     "切取り" }, 
        { "delete",     "削除" }, 
        { "directory",   "ディレクトリ: "  }, 
        { "dontShow",     "このオプションは再度表示せず、現在の選択内容を次回も使用します。" }, 
        { "dontSynchronize",     "同期化しません。" }, 
        { "errorsAfterGeneratingTables", "表の生成後のエラー" }, 
        { "errorSynchronizingProject",     "プロジェクトの同期化中のエラー..." }, 
        { "homeDirectory",     "ホーム・ディレクトリ" }, 
        { "inputText",  "入力テキスト:"  }, 
        { "inputText*",     "入力テキスト" }, 
        { "javaException",     "Java例外" }, 
        { "list",     "リスト:" }, 
        { "lookIn",   "参照:   "  }, 
        { "mapping",         "Mapping Workbench   "  }, 
        { "message",     "メッセージ:" }, 
        { "mustBeAnInterface.",     "選択するタイプはインタフェースである必要があります。   " }, 
        { "name",     "名前:" }, 
        { "never",     "なし" }, 
        { "newFolder",     "新規フォルダ" }, 
        { "no",      "いいえ" }, 
        { "noToAll",      "すべてにいいえ" }, 
        { "onlyTheCheckListItemsAreEditable.",     "チェックリスト項目のみが編集可能です。" }, 
        { "packages",     "パッケージ:" }, 
        { "paste",    "貼付け" }, 
        { "prompt",     "最初に確認" }, 
        { "refresh",     "ビューのリフレッシュ" }, 
        { "refreshClasses",     "リフレッシュ" }, 
        { "remove",     "削除(&V)" }, 
        { "removeSelectedItems",     "選択された項目の削除" }, 
        { "rename",     "名前の変更(&M)" }, 
        { "selectAll",      "すべて選択" }, 
        { "selectedItem",     "選択された項目:" }, 
        { "selectedItems",     "選択された項目" }, 
        { "save",     "保存" }, 
        { "save_dir",     "ディレクトリの保存" }, 
        { "saveAbort",     "中断された保存" }, 
        { "saveIn",     "次の場所に保存:" }, 
        { "someClasses",     "一部のコンパイル済クラスが変更されました。変更をプロジェクトに同期化する方法を選択してください。" }, 
        { "stackTrace",     "スタック・トレース:" }, 
        { "synchronize",    "同期化"  }, 
        { "synchronizeAll",     "プロジェクト内のすべてのコンパイル済クラスを同期化します。(このオプションは、Studio外部のクラスを変更およびコンパイルしている場合に使用します。)" }, 
        { "synchronizeChanged",     "変更されたコンパイル済クラスのみを同期化します。" }, 
        { "synchronizeWhat",     " 同期化するクラス:" }, 
        { "synchronizeWhen",     " クラスを同期化する日時:" }, 
        { "synchronizationOptions",     " 同期化オプション" }, 
        { "synchronizing",     "同期化中..." }, 
        { "synchronizingProject",     "プロジェクトの同期化中" }, 
        { "tableGenerationCompleted", "表生成の完了" }, 
        { "temporary",      "一時" }, 
        { "throwableClassName",     "スロー可能なクラス名:" }, 
        { "unableToCreate",     "ここにフォルダを作成しない。" }, 
        { "warningNotAnInterface",     "警告: インタフェースではありません。" }, 
        { "warningNotAClass",     "警告: クラスではありません。" }, 
        { "yes",      "はい" }, 
        { "yesToAll",      "すべてにはい" }, 
        { "youAreAttempting",     "無効な場所に保存しようとしています。" }, 
    };

    /**
     * ListResourceBundle calls this on the first lookup and copies the rows into its own map, so
     * later edits to the array are not seen by that bundle instance.
     */
    public Object[][] getContents() {return contents;}
}
