/*
 * Fetches the checkpoint access list from the server and hands it back through a two-method
 * callback. getAll posts the default API parameters as form data to the base URL plus the
 * CheckpointAccessJson path. It then turns the CheckpointAccess JSON array in the reply into
 * CheckpointAccess objects.
 */
package com.galvanix.accesscontrol.modules.settings.options.checkpointAccess;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.modules.checkpointaccess.CheckpointAccess;

import java.net.HttpURLConnection;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckpointAccessHelper {

    /**
     * Exactly one of the two methods runs for each reply that is not null.
     */
    public interface Callback<T> {
        void onSuccess(T result);
        void onError(String error);
    }

    public static void getAll(Callback<ArrayList<CheckpointAccess>> callback) {
        String url = MessageFormat.format("{0}Contacts/CheckpointAccessJson/", AppData.getInstance().getBaseUrl());
        HttpClientHelper.volleyPOSTFormData(url, APIHelper.getDefaultParameters(), result -> {
            // A null result calls neither method.
            if (result != null){
                if(HttpURLConnection.HTTP_OK == result.getReturnCode()){
                    // Success needs HTTP 200, no Error, a JSON object and a CheckpointAccess key;
                    // any other case reports the same fixed message.
                    if (result.Error == null && result.JSONObjectResult != null && result.JSONObjectResult.has("CheckpointAccess")) {
                        ArrayList<CheckpointAccess> checkpointAccessList = new ArrayList<>();
                        try {
                            JSONArray checkpointAccessArray = result.JSONObjectResult.getJSONArray("CheckpointAccess");
                            // Each element needs all five keys with matching types. One missing or
                            // mistyped key throws, the whole list is dropped, and onError gets the
                            // exception message.
                            for (int i = 0; i < checkpointAccessArray.length(); i++) {
                                JSONObject checkpointAccessObj = checkpointAccessArray.getJSONObject(i);
                                CheckpointAccess checkpointAccess = new CheckpointAccess();
                                checkpointAccess.setId(checkpointAccessObj.getInt("CheckpointID"));
                                checkpointAccess.setCheckpointName(checkpointAccessObj.getString("CheckpointName"));
                                checkpointAccess.setCheckpointBarcode(checkpointAccessObj.getString("CheckpointBarcode"));
                                checkpointAccess.setHasAccess(checkpointAccessObj.getBoolean("HasAccess"));
                                checkpointAccess.setShouldHaveAccess(checkpointAccessObj.getBoolean("ShouldHaveAccess"));
                                checkpointAccessList.add(checkpointAccess);
                            }

                            // An empty array still succeeds, with an empty list.
                            callback.onSuccess(checkpointAccessList);
                        } catch (Exception e) {
                            callback.onError(e.getMessage());
                        }
                    } else {
                        callback.onError("API response is empty or unsuccessful");
                    }
                } else {
                    callback.onError("API response is empty or unsuccessful");
                }
            }
        });
    }

}
