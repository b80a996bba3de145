/*
 * Runs a fingerprint enrollment on a remote reader over a Thrift binary-protocol socket and turns
 * the templates it returns into a map of FingerprintTemplate objects. enrollFingerBiometric wraps
 * the whole exchange in a Single, so nothing connects until someone subscribes, and the blocking
 * socket work runs on the subscribing thread. Each returned bio1 template passes through two
 * private lookups: getFingerType maps its template number to a finger, and getTemplateType maps
 * its format to the SDK's own enum. Exceptions in the try block are logged, recorded and passed to
 * the subscriber as an error, and the catch block closes the socket if one was created.
 */
package com.galvanix.openitemsdk.api.morpho.thirft;

import android.util.Log;

import com.jalravik.distant_cmd.Bio_enroll_operation_reply;
import com.jalravik.distant_cmd.Bio_enroll_optional_param;
import com.jalravik.distant_cmd.Bio_status;
import com.jalravik.distant_cmd.Bio_template_type;
import com.jalravik.distant_cmd.Enrollment_type;
import com.jalravik.distant_cmd.MA5G_generic_commands;
import com.jalravik.distant_cmd.User_DB_record;
import com.jalravik.distant_cmd.User_templates;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerTemplateType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class MorphoNetworkAPI {

    public Single<HashMap<String, FingerprintTemplate>> enrollFingerBiometric(String url, int port) {

        // Each subscription opens its own socket and repeats the call. The transport starts as
        // null so the catch block can tell whether a socket was ever created.
        return Single.create(emitter -> {
            TTransport transport = null;
            try {
                Log.d("FingerPrintEnrollment","Attempting Connection: " + url +":" + port);
                transport = new TSocket(url, port);
                // If open() throws, for example because the host can't be reached, control goes to
                // the catch block. That block still closes the socket, because transport is no
                // longer null.
                transport.open();
                Log.d("FingerPrintEnrollment","Socket Opened Successfully");
                TBinaryProtocol protocol = new TBinaryProtocol(transport);
                MA5G_generic_commands.Client client = new MA5G_generic_commands.Client(protocol);
                Log.d("FingerPrintEnrollment","Client Created Successfully");

                Log.d("FingerPrintEnrollment", "Attempting to invoke biometric finger enrollment on morpho wave reader");
                byte finger_selection = 0;
                // 3 * 60 gives 180 seconds, passed to the reader as the enrollment timeout.
                int timeout_sec = 3 * 60;
                Enrollment_type enroll_type = Enrollment_type.transfer;
                byte min_template_nbr = 4;
                String login = "";
                User_DB_record user_record = new User_DB_record();
                // The request carries four templates numbered 7 to 10, each a zero-filled
                // 1553-byte array in pkcompv2 format. By getFingerType these numbers are
                // RIGHT_INDEX, RIGHT_MIDDLE, RIGHT_RING and RIGHT_LITTLE.
                List<User_templates> listTemplates = new ArrayList<>();
                listTemplates.add(new User_templates().setTemplate_number((byte)7).setTemplate_data(new byte[1553]).setBio_status(Bio_status.safe).setTemplate_type(Bio_template_type.pkcompv2));
                listTemplates.add(new User_templates().setTemplate_number((byte)8).setTemplate_data(new byte[1553]).setBio_status(Bio_status.safe).setTemplate_type(Bio_template_type.pkcompv2));
                listTemplates.add(new User_templates().setTemplate_number((byte)9).setTemplate_data(new byte[1553]).setBio_status(Bio_status.safe).setTemplate_type(Bio_template_type.pkcompv2));
                listTemplates.add(new User_templates().setTemplate_number((byte)10).setTemplate_data(new byte[1553]).setBio_status(Bio_status.safe).setTemplate_type(Bio_template_type.pkcompv2));
                user_record = user_record.setTemplates(listTemplates);
                Bio_enroll_optional_param optional_info = new Bio_enroll_optional_param().setBio1_template_format(Bio_template_type.pkcompv2);
                // Blocking Thrift call that holds the subscribing thread until the reader replies
                // or the transport throws.
                Bio_enroll_operation_reply fp_enroll_reply = client.biofinger_enroll(
                        finger_selection,
                        timeout_sec,
                        enroll_type,
                        min_template_nbr,
                        login,
                        user_record,
                        false,
                        optional_info);
                // A null list is logged as -1, so the log tells a missing list apart from an empty
                // one.
                Log.d("FingerPrintEnrollment", "Fingerprint Enrollment Result:" +
                        (fp_enroll_reply.final_result.best_images != null ? fp_enroll_reply.final_result.best_images.size() : -1) + " " +
                        "Templates: " + (fp_enroll_reply.final_result.bio1_templates != null ? fp_enroll_reply.final_result.bio1_templates.size() : -1));

                // Fails when the reply is unsuccessful or carries no templates. If success is true
                // but bio1_templates is null, size() throws a NullPointerException, and the catch
                // block reports that instead.
                if(!fp_enroll_reply.final_result.success || fp_enroll_reply.final_result.bio1_templates.size() == 0){
                    emitter.onError(new Exception("Failed to Enroll Fingerprints"));
                } else {
                    HashMap<String, FingerprintTemplate> fingerprintTemplateMap = new HashMap<>();
                    // Each template is keyed by the string form of its FingerType, so two
                    // templates for the same finger keep only the last one. Every unrecognised
                    // number shares the UNKNOWN_FINGER key. Example: template number 8 is stored
                    // under the string form of RIGHT_MIDDLE.
                    for (User_templates templates: fp_enroll_reply.final_result.bio1_templates){
                        String typeId = getFingerType(templates.getTemplate_number()) + "";
                        fingerprintTemplateMap.put(typeId, new FingerprintTemplate(typeId, templates.getTemplate_data(), getFingerType(templates.getTemplate_number()), getTemplateType(templates.getTemplate_type())));
                    }

                    emitter.onSuccess(fingerprintTemplateMap);
                }

                // Reached only when nothing above throws; the catch block closes the socket on the
                // error path.
                transport.close();

            } catch (Exception e) {
                Log.d("FingerPrintEnrollment", "TCP Communication Failed: " + e);
                // Every failure, connection or protocol, is reported to Crashlytics as well as
                // logged.
                Crashlytics.getInstance().recordException(e);
                if (transport != null) {
                    transport.close();
                }
                // If a success or error was already signalled, RxJava's create emitter hands this
                // second error to RxJavaPlugins.onError rather than to the subscriber.
                emitter.onError(e);
            }
        });
    }

    /**
     * Numbers 1 to 5 are the left hand, running from little finger to thumb. Numbers 6 to 10 are
     * the right hand, running from thumb to little finger. Any other value, including 0, gives
     * UNKNOWN_FINGER.
     */
    private FingerType getFingerType(byte template_number) {
        switch (template_number) {
            case 0x01:
                return FingerType.LEFT_LITTLE;
            case 0x02:
                return FingerType.LEFT_RING;
            case 0x03:
                return FingerType.LEFT_MIDDLE;
            case 0x04:
                return FingerType.LEFT_INDEX;
            case 0x05:
                return FingerType.LEFT_THUMB;
            case 0x06:
                return FingerType.RIGHT_THUMB;
            case 0x07:
                return FingerType.RIGHT_INDEX;
            case 0x08:
                return FingerType.RIGHT_MIDDLE;
            case 0x09:
                return FingerType.RIGHT_RING;
            case 0x0A:
                return FingerType.RIGHT_LITTLE;
            default:
                return FingerType.UNKNOWN_FINGER;
        }
    }

    /**
     * Only pkcompv2 and pklite have an SDK counterpart, and every other format gives NONE. A null
     * argument makes the enum switch throw a NullPointerException.
     */
    private FingerTemplateType getTemplateType(Bio_template_type template_type) {
        switch (template_type) {
            case pkcompv2:
                return FingerTemplateType.Morpho_PkCompV2;
            case pklite:
                return FingerTemplateType.Morpho_PkLite;
            default:
                return FingerTemplateType.NONE;
        }
    }
}
