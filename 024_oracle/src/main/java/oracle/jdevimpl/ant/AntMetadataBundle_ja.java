/*
 * Supplies the Japanese display text for Ant metadata as a ListResourceBundle. getContents hands
 * back one static table of key/text pairs, which the standard ResourceBundle lookup reads for the
 * ja locale.
 */
package oracle.jdevimpl.ant;

import java.util.ListResourceBundle;

public class AntMetadataBundle_ja extends ListResourceBundle {
    /**
     * Returns the shared static array itself rather than a copy, so every lookup through this
     * bundle reads the same table.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row pairs a lookup key with its text. The *_DEPRECATION rows tell the user which task,
     * or the destfile attribute, to use in place of the old name.
     */
    static final Object[][] contents =
    {
        { "CORE_TYPES",          "コアAntタイプ" },
        { "DELTREE_DEPRECATION",  "\"deltree\"タスクは推奨されていません。かわりに\"delete\"を使用してください" },
        { "COPYDIR_DEPRECATION",  "\"copydir\"タスクは推奨されていません。かわりに\"copy\"を使用してください" },
        { "JAVADOC2_DEPRECATION", "\"javadoc2\"タスクは推奨されていません。かわりに\"javadoc\"を使用してください" },
        { "TASK",                 "タスク" },
        { "FILE_DEPRECATION",     "\"file\"属性は推奨されていません。かわりに\"destfile\"を使用してください" },
        { "DISPLAY_NAME",         "Apache Ant" },
        { "CORE_TASKS",           "コアAntタスク" },
        { "JARFILE_DEPRECATION",  "\"jarfile\"属性は推奨されていません。かわりに\"destfile\"を使用してください" },
        { "OPTIONAL_TYPES",       "オプションのAntタイプ" },
        { "RENAME_DEPRECATION",   "\"rename\"タスクは推奨されていません。かわりに\"move\"を使用してください" },
        { "RENAMEEXTENSIONS_DEPRECATION", "\"renameextensions\"タスクは推奨されていません。かわりに\"move\"を使用してください" },
        { "EXECON_DEPRECATION",   "\"execon\"タスクは推奨されていません。かわりに\"apply\"を使用してください" },
        { "OPTIONAL_TASKS",       "オプションのAntタスク" },
        { "COPYFILE_DEPRECATION", "\"copyfile\"タスクは推奨されていません。かわりに\"copy\"を使用してください" },
        { "JLINK_DEPRECATION",    "\"jlink\"タスクは推奨されていません。かわりに\"jar\"や\"zip\"を使用してください" },
        { "ZIPFILE_DEPRECATION",  "\"zipfile\"属性は推奨されていません。かわりに\"destfile\"を使用してください" },
        { "SELECTORS",            "Antセレクタ" },
        { "WARFILE_DEPRECATION",  "\"warfile\"属性は推奨されていません。かわりに\"destfile\"を使用してください" },
        { "MIMEMAIL_DEPRECATION", "\"mimemail\"タスクは推奨されていません。かわりに\"mail\"を使用してください" },
    };
}
