/*
 * Holds a static map from error codes to readable English messages, filled once when the class is
 * first loaded.
 */
package com.jalravik.distant_cmd;

public class Generic_typesConstants {

  /**
   * An EnumMap iterates in constant order, not in the insertion order below, which follows the
   * ASCII order of the constant names. Only 25 of the 28 codes have an entry:
   * err_wiegand_invalid_wiegand_string, err_wiegand_output_disabled and err_name_too_long_for_sc
   * have none, so get returns null for them.
   */
  public static final java.util.Map<Generic_error_code,String> Generic_error_msg_map = new java.util.EnumMap<Generic_error_code,String>(Generic_error_code.class);
  static {
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_WIFI_module_not_connected, "WIFI module not connected");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_buffer_overflow, "Buffer Overflow");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_buffer_underflow, "Buffer Underflow");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_config_inexistent_parameter, "Inexistent configuration parameter");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_config_invalid_value, "Invalid configuration parameter value");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_core_inexistent_user_id, "Inexistent User ID");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_core_out_of_memory, "Out of memory");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_core_timeout, "Operation timed out");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_ethernet_config_not_found, "Ethernet configuration not found");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_ethernet_configuration_failed, "Failed to configure ethernet settings");
    // The text for err_host_not_found speaks of a failed send to the host rather than a lookup, so
    // the message and the constant name do not say quite the same thing.
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_host_not_found, "Send to host failed");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_invalid_job_code_array_length, "invalid job code array length");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_job_code_list_array_full, "job code list array full");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_job_code_list_data_invalid, "job code list data invalid");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_job_code_validation_failed, "job code validation failed");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_license_not_found, "License not found");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_no_space_left_on_device, "No space left on device");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_not_compatible_with_current_license, "Not compatible with current license");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_sd_card_not_found, "SD card not found");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_security_default_password, "Default password detected");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_sensor_incompatible_version, "Incompatible Biometric software version found");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_size_invalid, "Invalid size");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_size_negative, "Size is negative");
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_size_zero, "Size is zero");
    // err_unknown, whose wire value is 0, has an entry, so a code decoded from 0 still resolves to
    // a message.
    Generic_error_msg_map.put(com.jalravik.distant_cmd.Generic_error_code.err_unknown, "Unknown error");
  }

}
