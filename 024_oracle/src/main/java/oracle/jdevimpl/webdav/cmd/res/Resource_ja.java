package oracle.jdevimpl.webdav.cmd.res;

import java.util.ListResourceBundle;

/**
 *
 * Japanese resources for the WebDAV commands
 *
 */

public class Resource_ja
    extends ListResourceBundle {
    /**
     * Returns the contents
     *
     * @return The contents
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, so callers must not change its rows.
        return contents;
    }

    /**
     * Each row is a key and its Japanese text. Keys must match the ones the code looks up, or the
     * lookup falls back to another bundle or fails. Values containing {0} expect one argument when
     * the message is formatted. The two dialogHelp values are help topic IDs and must stay
     * identical across locales, because they are used as IDs rather than shown as text.
     */
    static final Object[][] contents =
    {
        //i18n [WebDAVConnectionImportExport.Duplicate.title] START
        {"WebDAVConnectionImportExport.Duplicate.title",
            "\u63a5\u7d9a\u304c\u5b58\u5728\u3057\u307e\u3059"
        },
        //i18n [WebDAVConnectionImportExport.Duplicate.title] END
        //i18n [ExportConnections.dialogTitle] START
        {"ExportConnections.dialogTitle",
            "WebDAV\u63a5\u7d9a\u306e\u30a8\u30af\u30b9\u30dd\u30fc\u30c8"
        },
        //i18n [ExportConnections.dialogTitle] END
        //i18n [PARENT_DLG_TITLE] START
        {"PARENT_DLG_TITLE",
         "\u65b0\u898f\u30d5\u30a9\u30eb\u30c0"
        },
        //i18n [PARENT_DLG_TITLE] END
        //i18n [WebDAVConnectionImportExport.Overwrite.title] START
        {"WebDAVConnectionImportExport.Overwrite.title",
            "\u63a5\u7d9a\u306e\u4e0a\u66f8\u304d\u306e\u78ba\u8a8d"
        },
        //i18n [WebDAVConnectionImportExport.Overwrite.title] END
        //i18n [ExportConnections.dialogHelp] START
        {"ExportConnections.dialogHelp",
            "f1_tbddexportconnections_html"
        },
        //i18n [ExportConnections.dialogHelp] END
        //i18n [ExportConnections.dialogHint] START
        {"ExportConnections.dialogHint",
            "\u30d5\u30a1\u30a4\u30eb\u540d\u3092\u5165\u529b\u3057\u3001\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u3059\u308b\u63a5\u7d9a\u3092\u9078\u629e\u3057\u307e\u3059\u3002"
        },
        //i18n [ExportConnections.dialogHint] END
        //i18n [WebDAVConnectionImportExport.Duplicate.text] START
        {"WebDAVConnectionImportExport.Duplicate.text",
            "{0}\u3078\u306e\u63a5\u7d9a\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002"
        },
        //i18n [WebDAVConnectionImportExport.Duplicate.text] END
        //i18n [WebDAVConnectionImportExport.Overwrite.text] START
        {"WebDAVConnectionImportExport.Overwrite.text",
            "\u63a5\u7d9a{0}\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002\u4e0a\u66f8\u304d\u3057\u307e\u3059\u304b\u3002"
        },
        //i18n [WebDAVConnectionImportExport.Overwrite.text] END
        //i18n [ImportConnections.dialogHelp] START
        {"ImportConnections.dialogHelp",
            "f1_tbddimportconnections_html"
        },
        //i18n [ImportConnections.dialogHelp] END
        //i18n [ImportConnections.dialogTitle] START
        {"ImportConnections.dialogTitle",
            "WebDAV\u63a5\u7d9a\u306e\u30a4\u30f3\u30dd\u30fc\u30c8"
        },
        //i18n [ImportConnections.dialogTitle] END
        //i18n [ImportConnections.dialogHint] START
        {"ImportConnections.dialogHint",
            "\u30d5\u30a1\u30a4\u30eb\u540d\u3092\u5165\u529b\u3057\u3001\u30a4\u30f3\u30dd\u30fc\u30c8\u3059\u308b\u63a5\u7d9a\u3092\u9078\u629e\u3057\u307e\u3059\u3002"
        },
        //i18n [ImportConnections.dialogHint] END
       {"ERROR_PARENT",
        "URL{0}\u304c\u3042\u308a\u307e\u305b\u3093\u3002"
       },
    };
}
