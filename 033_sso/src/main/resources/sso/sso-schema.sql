-- Schema of the single-sign-on server's database, in plain PostgreSQL: the tables the server
-- queries and the stored routines it calls. A dotted routine name pkg.f is function f in schema
-- pkg. Run as the schema owner (orasso) in the server's database; the server's start does this
-- when the tables are absent. Seed rows come from sso-seed.sql.

-- helpers the given SQL uses
create or replace function nvl(a anyelement, b anyelement) returns anyelement
  language sql immutable as 'select coalesce(a, b)';
create or replace function nls_upper(s text) returns text
  language sql immutable as 'select upper(s)';
create or replace function instr(s text, t text) returns int
  language sql immutable as 'select strpos(s, t)';
-- the session language as NLS_LANG writes it: LANGUAGE_TERRITORY.CHARSET
create or replace function userenv(what text) returns text
  language sql stable as $$select 'AMERICAN_AMERICA.' || case upper(pg_client_encoding()) when 'UTF8' then 'AL32UTF8' else pg_client_encoding() end$$;
create or replace view dual as select 'X'::varchar as dummy;

-- partner applications; the server's own row has a site_token starting with LS$
create sequence wwsso_site_id_seq start 10001;
create table wwsso_papp_configuration_inf_t (
  site_id              varchar(80) primary key default nextval('wwsso_site_id_seq')::text,
  site_token           varchar(80) not null,
  site_name            varchar(200),
  home_url             varchar(1000),
  success_url          varchar(1000),
  logout_url           varchar(1000),
  encryption_key       varchar(100),
  encryption_mask_pre  varchar(100),
  encryption_mask_post varchar(100),
  start_date           date,
  end_date             date,
  administrator_id     varchar(200),
  administrator_info   varchar(1000));

create table wwsso_ls_configuration_info$ (
  sso_cookie_life_hrs int,
  cookie_ip_check     varchar(1),
  passwd_old_as_new   int,
  passwd_uname        int,
  reserved2           varchar(200),
  reserved3           varchar(200),
  reserved4           varchar(200),
  reserved5           varchar(200),
  reserved6           varchar(200),
  login_url           varchar(1000),
  chgpwd_url          varchar(1000),
  logoff_url          varchar(1000));

create table wwsso_announcement_config_t (url varchar(1000));
create table wwhosting_switch$ (hosting_enabled int);
create table wwsub_model$ (subscriber_id int primary key, subscriber_name varchar(200));
create table wwsec_enabler_config_info$ (ls_login_url varchar(1000), site_token varchar(80));

-- the server's preferences (directory host, port, bind DN and password, SSL)
create table wwsec_oid_preference$ (name varchar(80) primary key, value varchar(1000));

-- external applications and the credentials users keep for them
create sequence wwsso_app_id_seq start 2001;
create table wwsso_application_info$ (
  app_id          varchar(80) primary key default nextval('wwsso_app_id_seq')::text,
  app_name        varchar(200),
  app_type        varchar(20),
  appurl          varchar(1000),
  login_url       varchar(1000),
  user_field      varchar(200),
  pwd_field       varchar(200),
  auth_type       varchar(20),
  field_names     varchar[],
  field_values    varchar[],
  field_visible   varchar[]);
create table wwsso_psex_user_info$ (
  app_id          varchar(80) references wwsso_application_info$ on delete cascade,
  user_name       varchar(200),
  app_user        varchar(200),
  app_pwd         varchar(200),
  field_names     varchar[],
  field_values    varchar[],
  user_prefs      varchar(1000),
  primary key (app_id, user_name));

-- audit events: the login and password pages write (subscriber id, event, user, action code,
-- component, address, site, message, info, login type); the older form (user, subscriber, action
-- code, host, address, message, level, info, site)
create table wwsso_audit_log_table_t (
  log_date      timestamp default now(),
  subscriber_id int,
  event         varchar(20),
  user_name     varchar(200),
  subscriber    varchar(200),
  action        int,
  component     varchar(100),
  host          varchar(200),
  ip_address    varchar(100),
  site          varchar(200),
  message       varchar(2000),
  log_level     varchar(40),
  info          varchar(200),
  login_type    varchar(40));

create schema wwsec_oid;
create function wwsec_oid.get_preference_value(p_name varchar) returns varchar
  language sql stable as 'select value from wwsec_oid_preference$ where name = p_name';

-- the directory password is kept as given; these are where it would be unscrambled
create function decrypt_sso_oid_password(p varchar) returns varchar
  language sql immutable as 'select p';
create schema wwsec_obfuscation;
create function wwsec_obfuscation.decrypt(p varchar) returns varchar
  language sql immutable as 'select p';

create schema wwsso_ls_private;
create function wwsso_ls_private.get_customizable_urls(OUT login_url varchar, OUT chgpwd_url varchar, OUT logoff_url varchar)
  language sql stable as 'select login_url, chgpwd_url, logoff_url from wwsso_ls_configuration_info$ limit 1';
-- passwords kept in the database by the older release: none are kept here, so nothing migrates
create function wwsso_ls_private.on_demand_password_mig_10g(p_user varchar, p_realm varchar, p_old varchar, p_new varchar)
  returns varchar language sql immutable as $$select 'NOTMIGRATED'::varchar$$;

create schema wwsso_audit_log;
create function wwsso_audit_log.add_audit_log(p_user varchar, p_subscriber varchar, p_action int, p_host varchar,
    p_ip varchar, p_message varchar, p_level varchar, p_info varchar, p_site varchar) returns void
  language sql as $$insert into wwsso_audit_log_table_t (user_name, subscriber, action, host, ip_address, message, log_level, info, site)
    values (p_user, p_subscriber, p_action, p_host, p_ip, p_message, p_level, p_info, p_site)$$;
create function wwsso_audit_log.add_audit_log(p_subscriber_id int, p_event varchar, p_user varchar, p_action int, p_component varchar,
    p_ip varchar, p_site varchar, p_message varchar, p_info varchar, p_login_type varchar) returns void
  language sql as $$insert into wwsso_audit_log_table_t (subscriber_id, event, user_name, action, component, ip_address, site, message, info, login_type)
    values (p_subscriber_id, p_event, p_user, p_action, p_component, p_ip, p_site, p_message, p_info, p_login_type)$$;

create schema wwctx_api_vpd;
-- the realm (subscriber) the session's queries act for
create function wwctx_api_vpd.set_ctx(p_subscriber_id int) returns void
  language sql as $$select set_config('wwctx.subscriber_id', p_subscriber_id::text, false)$$;

create schema wwsso_api_private;
-- a new partner application: its token and keys are made here
create function wwsso_api_private.create_partner_config(p_site_name varchar, p_success_url varchar, p_home_url varchar,
    p_logout_url varchar, p_home_url2 varchar, p_start_date date, p_end_date date, p_admin_id varchar, p_admin_info varchar,
    OUT o_site_token varchar, OUT o_site_id varchar, OUT o_key varchar, OUT o_mask_pre varchar, OUT o_mask_post varchar,
    OUT o_site_name varchar, OUT o_success_url varchar, OUT o_home_url varchar, OUT o_logout_url varchar,
    OUT o_start_date varchar, OUT o_end_date varchar)
  language plpgsql as $$
begin
  o_site_token := upper(substr(md5(random()::text), 1, 12));
  o_key := upper(substr(md5(random()::text), 1, 16));
  o_mask_pre := upper(substr(md5(random()::text), 1, 8));
  o_mask_post := upper(substr(md5(random()::text), 1, 8));
  insert into wwsso_papp_configuration_inf_t (site_token, site_name, home_url, success_url, logout_url, encryption_key,
      encryption_mask_pre, encryption_mask_post, start_date, end_date, administrator_id, administrator_info)
    values (o_site_token, p_site_name, p_home_url, p_success_url, p_logout_url, o_key, o_mask_pre, o_mask_post,
      coalesce(p_start_date, current_date), p_end_date, p_admin_id, p_admin_info)
    returning site_id into o_site_id;
  o_site_name := p_site_name; o_success_url := p_success_url; o_home_url := p_home_url; o_logout_url := p_logout_url;
  o_start_date := coalesce(p_start_date, current_date)::text; o_end_date := p_end_date::text;
end $$;

-- directory and database registration (setup tools)
create schema wwsso_oid_integration;
create function wwsso_oid_integration.setdbconnect(p_host varchar, p_port varchar, p_sid varchar) returns void
  language sql as $$
  insert into wwsec_oid_preference$ values ('db_host', p_host), ('db_port', p_port), ('db_sid', p_sid)
    on conflict (name) do update set value = excluded.value$$;
create function wwsso_oid_integration.update_ldap_config(p_host varchar, p_port varchar, p_dn varchar, p_pwd varchar, p_ssl varchar)
  returns void language sql as $$
  insert into wwsec_oid_preference$
    select * from (values ('ldap_host', p_host), ('ldap_port', p_port), ('app_dn', p_dn), ('app_pwd', p_pwd), ('ldap_use_ssl', p_ssl)) v(n, x)
    where x is not null
    on conflict (name) do update set value = excluded.value$$;

create schema wwsso_pstore_ex;
create function wwsso_pstore_ex.pstore_add_application(p_name varchar, p_type varchar, p_appurl varchar, p_login_url varchar,
    p_user_field varchar, p_pwd_field varchar, p_auth_type varchar,
    p_f0_name varchar, p_f0_value varchar, p_f0_visible varchar,
    p_f1_name varchar, p_f1_value varchar, p_f1_visible varchar,
    p_f2_name varchar, p_f2_value varchar, p_f2_visible varchar,
    p_f3_name varchar, p_f3_value varchar, p_f3_visible varchar,
    p_f4_name varchar, p_f4_value varchar, p_f4_visible varchar,
    p_f5_name varchar, p_f5_value varchar, p_f5_visible varchar,
    p_f6_name varchar, p_f6_value varchar, p_f6_visible varchar,
    p_f7_name varchar, p_f7_value varchar, p_f7_visible varchar,
    p_f8_name varchar, p_f8_value varchar, p_f8_visible varchar,
    OUT o_app_id varchar)
  language sql as $$
  insert into wwsso_application_info$ (app_name, app_type, appurl, login_url, user_field, pwd_field, auth_type,
      field_names, field_values, field_visible)
    values (p_name, p_type, p_appurl, p_login_url, p_user_field, p_pwd_field, p_auth_type,
      array[p_f0_name, p_f1_name, p_f2_name, p_f3_name, p_f4_name, p_f5_name, p_f6_name, p_f7_name, p_f8_name],
      array[p_f0_value, p_f1_value, p_f2_value, p_f3_value, p_f4_value, p_f5_value, p_f6_value, p_f7_value, p_f8_value],
      array[p_f0_visible, p_f1_visible, p_f2_visible, p_f3_visible, p_f4_visible, p_f5_visible, p_f6_visible, p_f7_visible, p_f8_visible])
    returning app_id$$;
create function wwsso_pstore_ex.pstore_modify_app_info(p_app_id varchar, p_name varchar, p_type varchar, p_appurl varchar,
    p_login_url varchar, p_user_field varchar, p_pwd_field varchar, p_auth_type varchar,
    p_f0_name varchar, p_f0_value varchar, p_f0_visible varchar,
    p_f1_name varchar, p_f1_value varchar, p_f1_visible varchar,
    p_f2_name varchar, p_f2_value varchar, p_f2_visible varchar,
    p_f3_name varchar, p_f3_value varchar, p_f3_visible varchar,
    p_f4_name varchar, p_f4_value varchar, p_f4_visible varchar,
    p_f5_name varchar, p_f5_value varchar, p_f5_visible varchar,
    p_f6_name varchar, p_f6_value varchar, p_f6_visible varchar,
    p_f7_name varchar, p_f7_value varchar, p_f7_visible varchar,
    p_f8_name varchar, p_f8_value varchar, p_f8_visible varchar) returns void
  language sql as $$
  update wwsso_application_info$ set app_name = p_name, app_type = p_type, appurl = p_appurl, login_url = p_login_url,
      user_field = p_user_field, pwd_field = p_pwd_field, auth_type = p_auth_type,
      field_names = array[p_f0_name, p_f1_name, p_f2_name, p_f3_name, p_f4_name, p_f5_name, p_f6_name, p_f7_name, p_f8_name],
      field_values = array[p_f0_value, p_f1_value, p_f2_value, p_f3_value, p_f4_value, p_f5_value, p_f6_value, p_f7_value, p_f8_value],
      field_visible = array[p_f0_visible, p_f1_visible, p_f2_visible, p_f3_visible, p_f4_visible, p_f5_visible, p_f6_visible, p_f7_visible, p_f8_visible]
    where app_id = p_app_id$$;
-- positions: 1 the id, 2 name, 3 type, 4 login URL, 5 application URL, 6 and 7 the user and password
-- field names, 8 the method, then name, value and visibility of each extra field
create function wwsso_pstore_ex.pstore_get_app_info(p_app_id varchar, OUT o_name varchar, OUT o_type varchar,
    OUT o_login_url varchar, OUT o_appurl varchar, OUT o_user_field varchar, OUT o_pwd_field varchar, OUT o_auth_type varchar,
    OUT o_f0_name varchar, OUT o_f0_value varchar, OUT o_f0_visible varchar,
    OUT o_f1_name varchar, OUT o_f1_value varchar, OUT o_f1_visible varchar,
    OUT o_f2_name varchar, OUT o_f2_value varchar, OUT o_f2_visible varchar,
    OUT o_f3_name varchar, OUT o_f3_value varchar, OUT o_f3_visible varchar,
    OUT o_f4_name varchar, OUT o_f4_value varchar, OUT o_f4_visible varchar,
    OUT o_f5_name varchar, OUT o_f5_value varchar, OUT o_f5_visible varchar,
    OUT o_f6_name varchar, OUT o_f6_value varchar, OUT o_f6_visible varchar,
    OUT o_f7_name varchar, OUT o_f7_value varchar, OUT o_f7_visible varchar,
    OUT o_f8_name varchar, OUT o_f8_value varchar, OUT o_f8_visible varchar)
  language sql stable as $$
  select app_name, app_type, login_url, appurl, user_field, pwd_field, auth_type,
      field_names[1], field_values[1], field_visible[1], field_names[2], field_values[2], field_visible[2], field_names[3], field_values[3], field_visible[3], field_names[4], field_values[4], field_visible[4], field_names[5], field_values[5], field_visible[5], field_names[6], field_values[6], field_visible[6], field_names[7], field_values[7], field_visible[7], field_names[8], field_values[8], field_visible[8], field_names[9], field_values[9], field_visible[9]
    from (select 1) one left join wwsso_application_info$ on app_id = p_app_id$$;
create function wwsso_pstore_ex.pstore_add_userinfo(p_app_id varchar, p_user varchar, p_app_user varchar, p_app_pwd varchar,
    p_f0_name varchar, p_f0_value varchar,
    p_f1_name varchar, p_f1_value varchar,
    p_f2_name varchar, p_f2_value varchar,
    p_f3_name varchar, p_f3_value varchar,
    p_f4_name varchar, p_f4_value varchar,
    p_f5_name varchar, p_f5_value varchar,
    p_f6_name varchar, p_f6_value varchar,
    p_f7_name varchar, p_f7_value varchar,
    p_f8_name varchar, p_f8_value varchar,
    p_prefs varchar) returns void
  language sql as $$
  insert into wwsso_psex_user_info$ values (p_app_id, p_user, p_app_user, p_app_pwd,
      array[p_f0_name, p_f1_name, p_f2_name, p_f3_name, p_f4_name, p_f5_name, p_f6_name, p_f7_name, p_f8_name],
      array[p_f0_value, p_f1_value, p_f2_value, p_f3_value, p_f4_value, p_f5_value, p_f6_value, p_f7_value, p_f8_value], p_prefs)$$;
create function wwsso_pstore_ex.pstore_modify_userinfo(p_app_id varchar, p_user varchar, p_app_user varchar, p_app_pwd varchar,
    p_f0_name varchar, p_f0_value varchar,
    p_f1_name varchar, p_f1_value varchar,
    p_f2_name varchar, p_f2_value varchar,
    p_f3_name varchar, p_f3_value varchar,
    p_f4_name varchar, p_f4_value varchar,
    p_f5_name varchar, p_f5_value varchar,
    p_f6_name varchar, p_f6_value varchar,
    p_f7_name varchar, p_f7_value varchar,
    p_f8_name varchar, p_f8_value varchar,
    p_prefs varchar) returns void
  language sql as $$
  update wwsso_psex_user_info$ set app_user = p_app_user, app_pwd = p_app_pwd,
      field_names = array[p_f0_name, p_f1_name, p_f2_name, p_f3_name, p_f4_name, p_f5_name, p_f6_name, p_f7_name, p_f8_name],
      field_values = array[p_f0_value, p_f1_value, p_f2_value, p_f3_value, p_f4_value, p_f5_value, p_f6_value, p_f7_value, p_f8_value],
      user_prefs = p_prefs
    where app_id = p_app_id and user_name = p_user$$;
create function wwsso_pstore_ex.pstore_delete_userinfo(p_app_id varchar, p_user varchar) returns void
  language sql as $$delete from wwsso_psex_user_info$ where app_id = p_app_id and user_name = p_user$$;
-- positions: 3 the user's name and 4 password for the application, from 5 name, value and
-- visibility of each extra field, 23 the user's preferences
create function wwsso_pstore_ex.pstore_get_userinfo(p_app_id varchar, p_user varchar,
    OUT o_app_user varchar, OUT o_app_pwd varchar, OUT o_f0_name varchar,
    OUT o_f0_value varchar, OUT o_f0_visible varchar, OUT o_f1_name varchar,
    OUT o_f1_value varchar, OUT o_f1_visible varchar, OUT o_f2_name varchar,
    OUT o_f2_value varchar, OUT o_f2_visible varchar, OUT o_f3_name varchar,
    OUT o_f3_value varchar, OUT o_f3_visible varchar, OUT o_f4_name varchar,
    OUT o_f4_value varchar, OUT o_f4_visible varchar, OUT o_f5_name varchar,
    OUT o_f5_value varchar, OUT o_f5_visible varchar, OUT o_prefs varchar,
    OUT o_24 varchar, OUT o_25 varchar, OUT o_26 varchar,
    OUT o_27 varchar, OUT o_28 varchar, OUT o_29 varchar,
    OUT o_30 varchar, OUT o_31 varchar, OUT o_32 varchar)
  language sql stable as $$
  select app_user, app_pwd, field_names[1], field_values[1], 'Y'::varchar, field_names[2], field_values[2], 'Y'::varchar, field_names[3], field_values[3], 'Y'::varchar, field_names[4], field_values[4], 'Y'::varchar, field_names[5], field_values[5], 'Y'::varchar, field_names[6], field_values[6], 'Y'::varchar, user_prefs, null::varchar, null::varchar, null::varchar, null::varchar, null::varchar, null::varchar, null::varchar, null::varchar, null::varchar
    from (select 1) one left join wwsso_psex_user_info$ on app_id = p_app_id and user_name = p_user$$;
