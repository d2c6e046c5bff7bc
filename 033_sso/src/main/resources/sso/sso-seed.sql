-- Seed rows of the single-sign-on server's database: the server's own LS$ row, one partner
-- application, one external application, the realm, the server settings and its directory
-- preferences (the start points ldap_host/ldap_port at its directory).
insert into wwsso_papp_configuration_inf_t (site_id, site_token, site_name, home_url, success_url, logout_url,
    encryption_key, encryption_mask_pre, encryption_mask_post, start_date, end_date, administrator_id, administrator_info)
  values ('1', 'LS$SSOSERVER', 'SSO Server', null, null, null,
    '3F5B8E2A9C7D1E04', 'A1B2C3D4', '5E6F708192A3B4C5D6E7F8091A2B3C4D', current_date - 1, null, 'orcladmin', 'SSO server');
insert into wwsso_papp_configuration_inf_t (site_id, site_token, site_name, home_url, success_url, logout_url,
    encryption_key, encryption_mask_pre, encryption_mask_post, start_date, end_date, administrator_id, administrator_info)
  values ('1000', 'PORTALTOKEN1', 'Portal', 'http://portal.localhost/home', 'http://portal.localhost/success',
    'http://portal.localhost/logout', '6D2A4F8B1C3E5A79', 'PRE3MASK', 'POSTMASK', current_date - 1, null, 'orcladmin', 'portal admin');

-- UNUSED: the server's own login, password and logoff pages (policy.properties) are used
insert into wwsso_ls_configuration_info$ (sso_cookie_life_hrs, cookie_ip_check, passwd_old_as_new, passwd_uname,
    login_url, chgpwd_url, logoff_url)
  values (8, 'N', 0, 0, 'UNUSED', 'UNUSED', 'UNUSED');
insert into wwhosting_switch$ values (0);
insert into wwsub_model$ values (1, 'example');
insert into wwsec_enabler_config_info$ values ('/sso/auth', 'LS$SSOSERVER');

insert into wwsso_application_info$ (app_id, app_name, app_type, appurl, login_url, user_field, pwd_field, auth_type,
    field_names, field_values, field_visible)
  values ('2000', 'Mail', 'WEB', 'http://mail.localhost/login', 'http://mail.localhost/login', 'user', 'pass', 'POST',
    array['lang', '', '', '', '', '', '', '', ''], array['en', '', '', '', '', '', '', '', ''],
    array['N', 'N', 'N', 'N', 'N', 'N', 'N', 'N', 'N']);

insert into wwsec_oid_preference$ values
  ('ldap_host', 'localhost'),
  ('ldap_port', '3060'),
  ('app_dn', 'orclApplicationCommonName=ORASSO_SSOSERVER,cn=SSO,cn=Products,cn=OracleContext'),
  ('app_pwd', 'ssoserverpw'),
  ('ldap_use_ssl', 'N');
