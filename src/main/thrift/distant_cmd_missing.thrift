/*
 * The MA5G distant-command types that the generated classes in com/jalravik/distant_cmd use but the
 * tree does not hold, written from their callers: the one command the app sends (biofinger_enroll),
 * the enum constants it names, and the other types as their readers see them (an enum's values,
 * a struct's fields that nothing reads, are not known here: a peer's values read as null and its
 * fields are skipped). The Java beside them was generated from this file with Thrift 0.17:
 *   thrift -gen java:generated_annotations=suppress -out <dir> distant_cmd_missing.thrift
 * keeping only the files of the types below (the structs in distant_cmd_present.thrift are in the tree).
 */
namespace java com.jalravik.distant_cmd

include "distant_cmd_present.thrift"

/** Template formats, numbered as MorphoKit's TemplateFormat numbers them. */
enum Bio_template_type {
  pkcompv2 = 2,
  pklite = 3
}

enum Bio_status {
  safe = 0
}

enum Enrollment_type {
  transfer = 0
}

enum Baud_rate {
}

enum Bio_acquisition_threshold {
}

enum Bio_async_event {
}

enum Bio_compression_type {
}

enum Bio_consolidation_status {
}

enum Bio_depth_status {
}

enum Bio_failure_cause {
}

enum Bio_image_format {
}

enum Bio_sensor_security_level {
}

enum Cls_algo {
}

enum Cls_card_mode {
}

enum Cls_diversify_algo {
}

enum Communication_system_type {
}

enum Data_bits {
}

enum Day_in_week {
}

enum Device_temperature_status {
}

enum Distant_session_state {
}

enum Hand_swipe_status {
}

enum Hand_wave_status {
}

enum IP_channel {
}

enum Inter_matching_status {
}

enum Ip_version_type {
}

enum Month_in_year {
}

enum Param_data_types {
}

enum Parity_bits {
}

enum Stop_bits {
}

enum Terminal_settings_type {
}

enum Transaction_log_action_code {
}

enum Transaction_log_action_status {
}

enum Transaction_log_filter_type {
}

enum Transaction_log_read_status {
}

enum User_access_face_auth_rule {
}

struct AES128_key {
}

struct Bio_control_final_result {
}

struct Bio_enrollment_step {
}

struct Bio_event {
}

struct Cls_desfire_application {
}

struct Cls_iclass_card {
}

struct Cls_iso15693_card {
}

struct Cls_key_desfire {
}

struct Cls_key_iclass {
}

struct Cls_key_l1 {
}

struct Cls_key_mifare {
}

struct Cls_key_rsa {
}

struct Cls_mifare_card {
}

struct Cls_piv_twic_card {
}

struct Cls_prox_card {
}

struct Date_time {
}

struct IP_settings {
}

struct Integer_range {
}

struct Mobile_network_settings {
}

struct Time_local_date_time_settings {
}

struct Transaction_log_retrieve_stats {
}

struct Transaction_log_sort_by_field {
}

struct USB_script_key {
}

struct User_access_rule {
}

struct WIFI_settings {
}

service MA5G_generic_commands {
  distant_cmd_present.Bio_enroll_operation_reply biofinger_enroll(
      1: byte finger_selection,
      2: i32 timeout_sec,
      3: Enrollment_type enroll_type,
      4: byte min_template_nbr,
      5: string login,
      6: distant_cmd_present.User_DB_record user_record,
      7: bool store_record,
      8: distant_cmd_present.Bio_enroll_optional_param optional_info)
}
