package oracle.toplink.uitools.internal;

import java.util.ListResourceBundle;

/**
 * <code>java.util.ResourceBundle</code> containing the externalized strings
 * and mnemonics for the UI tools in Japanese.
 */
public final class UIToolsResourceBundle_ja extends ListResourceBundle {

    /**
     * Built once by the constructor; getContents hands out this same array, not a copy.
     */
    private Object[][] contents;

    /**
     * ListResourceBundle reads getContents once, on the first lookup, and caches the result.
     * Replacing the array after that has no effect on lookups. Keys must be unique, and neither a
     * key nor a value may be null, or building the lookup table throws NullPointerException.
     */
    void initContents() {
        // Values are returned exactly as written. The leading and trailing spaces in "ok", "yes",
        // "no" and "help", and the tabs in "back", are part of the text. If "''{0}''" is formatted
        // with MessageFormat, each doubled quote prints one literal quote around the argument. A
        // single quote would instead turn {0} into literal text. The ".accelerator" values are not
        // translated and stay the same across locales.
        contents = new Object[][]{
            {"copy", "コピー(&C)"},                 // NLS MNEMONIC AccessibleContextProperties.name
            {"copy.accelerator", "control C"},     // NLS MNEMONIC AccessibleContextProperties.ACCELERATOR
            {"cut",  "切取り(&U)"},                  // NLS MNEMONIC AccessibleContextProperties.name
            {"cut.accelerator", "control X"},      // NLS MNEMONIC AccessibleContextProperties.ACCELERATOR
            {"delete", "削除(&D)"},                 // NLS MNEMONIC AccessibleContextProperties.name
            {"delete.accelerator", "DELETE"},      // NLS MNEMONIC AccessibleContextProperties.ACCELERATOR
            {"redo", "再実行(&R)"},                 // NLS MNEMONIC AccessibleContextProperties.name
            {"redo.accelerator", "control Y"},     // NLS MNEMONIC AccessibleContextProperties.ACCELERATOR
            {"selectAll", "すべて選択(&S)"},          // NLS MNEMONIC AccessibleContextProperties.name
            {"selectAll.accelerator", "control A"},// NLS MNEMONIC AccessibleContextProperties.ACCELERATOR
            {"undo", "元に戻す(&U)"},                // NLS MNEMONIC AccessibleContextProperties.name
            {"undo.accelerator", "control Z"},     // NLS MNEMONIC AccessibleContextProperties.ACCELERATOR
            {"browse", "参照(&B)..."},              // NLS MNEMONIC
            {"value.empty", "値は空にできません。"},   // NLS MNEMONIC
            {"value.original", "これは元の値なので、別の値を使用してください。"},                                 // NLS MNEMONIC
            {"value.used", "値はすでに使用されています。"},                                                     // NLS MNEMONIC
            {"value.invalid", "この値は無効です"},                                                              // NLS MNEMONIC
            {"newName.new.description.title", "新しい名前"},                                                    // NLS MNEMONIC
            {"newName.new.description", "名前を入力して「OK」をクリックしてください。"},                         // NLS MNEMONIC
            {"newName.new.title", "新規"},                                                                      // NLS MNEMONIC
            {"newName.rename.description.title", "''{0}''の名前の変更"},                                        // NLS MNEMONIC
            {"newName.rename.description", "新しい名前を入力して「OK」をクリックしてください。"},                // NLS MNEMONIC
            {"newName.rename.title", "名前の変更"},                                                            // NLS MNEMONIC
            {"<default>", "<デフォルト>"},           // NLS MNEMONIC
            {"<none>", "<なし>"},                   // NLS MNEMONIC
            {"<nothing>", "<指定なし>"},            // NLS MNEMONIC
            {"addRemoveButtons", "ボタンの追加または削除"},    // NLS MNEMONIC
            {"anyStringAnyCharacter.message", "(?は任意の文字で、*は任意の文字列)"},                // NLS MNEMONIC
            {"apply", "適用(&P)"},                  // NLS MNEMONIC
            {"assertion.title", "アサーション"},                  // NLS MNEMONIC
            {"back", "<戻る(&B)\t\t\t"},            // NLS MNEMONIC
            {"cancel", "取消(&C)"},                 // NLS MNEMONIC
            {"classChooser.title", "クラスの選択"},           // NLS MNEMONIC
            {"cieName.title", "Oracle"},                 // NLS MNEMONIC
            {"file", "ファイル"},                  // NLS MNEMONIC
            {"finish", "終了(&F)"},                 // NLS MNEMONIC
            {"help", "  ヘルプ(&H)  "},              // NLS MNEMONIC
            {"inPackage", "パッケージ内(&P):"},       // NLS MNEMONIC
            {"inputText", "入力テキスト(&I):"},    // NLS MNEMONIC
            {"invalidInput.message", "''{0}''は存在しません。"},      // NLS MNEMONIC
            {"invalidInput.title", "無効な入力"},                  // NLS MNEMONIC
            {"list", "リスト(&L):"},                // NLS MNEMONIC
            {"location", "場所(&L):"},             // NLS MNEMONIC
            {"location2", "場所"},                 // NLS MNEMONIC
            {"modified", "変更済"},                  // NLS MNEMONIC
            {"name", "名前(&N):"},                  // NLS MNEMONIC
            {"neediness", "不足"},                  // NLS MNEMONIC
            {"next", "次へ(&N)>"},                 // NLS MNEMONIC
            {"new", "新規(&N)"},                    // NLS MNEMONIC
            {"no", "     いいえ(&N)     "},          // NLS MNEMONIC
            {"noMessage.message", "メッセージは指定されませんでした"},            // NLS MNEMONIC
            {"noneSelection", "<選択なし>"},       // NLS MNEMONIC
            {"notes", "注意事項"},                   // NLS MNEMONIC
            {"noToAll", "すべてにいいえ(&O)"},           // NLS MNEMONIC
            {"ok", "     OK     "},                   // NLS MNEMONIC
            {"packages", "パッケージ(&P):"},               // NLS MNEMONIC
            {"packageChooser.title", "パッケージの選択"},     // NLS MNEMONIC
            {"paste", "貼付け(&P)"},                 // NLS MNEMONIC
            {"paste.accelerator", "control V"},    // NLS MNEMONIC AccessibleContextProperties.ACCELERATOR
            {"previous", "<前へ(&P)"},               // NLS MNEMONIC
            {"refresh", "リフレッシュ(&R)"},             // NLS MNEMONIC
            {"remove", "削除"},                    // NLS MNEMONIC
            {"save", "保存"},                     // NLS MNEMONIC
            {"selectClass.title", "クラスの選択"},            // NLS MNEMONIC
            {"selectedDesiredItem.description.title", "目的の項目の選択"},       // NLS MNEMONIC
            {"selectedDesiredItem.title", "選択"},                              // NLS MNEMONIC
            {"selectPackage", "パッケージの選択(&S):"},     // NLS MNEMONIC
            {"selectPackage.title", "パッケージの選択"},        // NLS MNEMONIC
            {"selectTheLocation", "場所の選択"},          // NLS MNEMONIC
            {"showProjectClassesOnly", "プロジェクト・クラスのみを表示(&S)"},                                   // NLS MNEMONIC
            {"showProjectPackagesOnly", "プロジェクト・パッケージのみを表示(&S)"},                                 // NLS MNEMONIC
            {"type", "タイプ(&T):"},                    // NLS MNEMONIC
            {"types", "タイプ(&Y):"},                   // NLS MNEMONIC
            {"view", "表示(&V)"},                       // NLS MNEMONIC
            {"yes", "     はい(&Y)     "},             // NLS MNEMONIC
            {"yesToAll", "すべてにはい(&A)"},                // NLS MNEMONIC

            // UIToolsResourceBundle.ListChooser keys
            {"ListChooser.togglePopupText", "コンボ・ポップアップを表示します。"},        // NLS MNEMONIC
            {"ListChooser.browseChoices", "選択内容を編集します。"},                 // NLS MNEMONIC
            {"ListChooser.selectedItem", "選択された項目"},                     // NLS MNEMONIC
            {"ListChooser.nothingSelected", "何も選択されていません。 "},            // NLS MNEMONIC

            // Accessible Checklist Table keys. NLS MNEMONIC.
            {"ACCESSIBLE_CHECKLIST_CHECKBOX_CHECKED", "チェックボックスを選択"},
            {"ACCESSIBLE_CHECKLIST_CHECKBOX_NOT_CHECKED", "チェックボックスを選択解除"},

            // Accessible ListChooser keys. NLS MNEMONIC
            {"listChooser.edit", "編集"},

            // Accessible Shuttle keys. NLS MNEMONIC
            {"shuttle.left.description", "選択された項目を選択されたリストから使用可能なリストへ移動します"},
            {"shuttle.leftAll.description", "すべての項目を選択されたリストから使用可能なリストへ移動します"},
            {"shuttle.right.description", "選択された項目を使用可能なリストから選択されたリストへ移動します"},
            {"shuttle.rightAll.description", "すべての項目を使用可能なリストから選択されたリストへ移動します"}
        };
    }

    /**
     * Returns the live array, so any change a caller makes to it alters this bundle's source data.
     */
    public Object[][] getContents() {
        return this.contents;
    }

    /**
     * contents must be filled before the first lookup. Otherwise getContents returns null and the
     * lookup fails with NullPointerException.
     */
    public UIToolsResourceBundle_ja() {
        initContents();
    }

}
