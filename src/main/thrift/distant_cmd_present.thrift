/* Names of structs whose generated Java is in the tree, for distant_cmd_missing.thrift to refer to. */
namespace java com.jalravik.distant_cmd

struct Bio_enroll_operation_reply {
}

struct User_DB_record {
}

struct Bio_enroll_optional_param {
}
