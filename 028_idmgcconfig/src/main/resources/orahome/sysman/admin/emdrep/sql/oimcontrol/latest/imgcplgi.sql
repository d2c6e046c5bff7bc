-- Registers the directory's management console plug-in in the repository (plain SQL).
CREATE TABLE IF NOT EXISTS mgmt_plugin_registry (
  plugin_name VARCHAR(64) PRIMARY KEY,
  plugin_version VARCHAR(16),
  registered TIMESTAMP
);
DELETE FROM mgmt_plugin_registry WHERE plugin_name = 'oimcontrol';
INSERT INTO mgmt_plugin_registry VALUES ('oimcontrol', '1.0', CURRENT_TIMESTAMP);
SELECT plugin_name, plugin_version FROM mgmt_plugin_registry;
EXIT
