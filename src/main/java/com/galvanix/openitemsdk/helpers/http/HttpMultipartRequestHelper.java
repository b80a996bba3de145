/*
 * Uploads one file plus text fields as a hand-built multipart/form-data POST and returns the
 * response body as a string. multipartRequest writes a file part, then one text part per map
 * entry, then a closing delimiter, all sharing one boundary. It retries up to three times, but
 * only after a socket timeout or another socket exception. Any other failure is reported through
 * ExceptionHelper or Crashlytics and yields an empty string. convertStreamToString turns the reply
 * into one string.
 */
package com.galvanix.openitemsdk.helpers.http;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpMultipartRequestHelper {

    /**
     * filepath, parmas and every map value must be non-null, since each is dereferenced without a
     * check. The sent filename is the text after the last "/", so "/sdcard/a/photo.jpg" splits to
     * ["", "sdcard", "a", "photo.jpg"] and sends "photo.jpg". The method returns the body on HTTP
     * 200, a fixed message after three socket failures, and "" on any other failure.
     */
    public String multipartRequest(String urlTo, Map<String, String> parmas, String filepath, String filefield, String fileMimeType) throws Exception {
        final String twoHyphens = "--";
        // The boundary is built once per call, so every attempt reuses it, for example
        // "*****12345*****" when the clock reads 12345.
        final String boundary = "*****" + System.currentTimeMillis() + "*****";
        // This caps each read from the file at 1 MiB.
        final int bufferSize = 1024 * 1024;
        URL url;
        HttpURLConnection connection = null;
        DataOutputStream outputStream;
        InputStream inputStream;
        int bytesRead, bytesAvailable, currentBufferSize;
        String responseString = "";
        // Only the two socket catches increment attempts; success breaks and every other catch
        // returns, so the loop always ends.
        int attempts = 0;
        while (attempts < 3) {
            String[] q = filepath.split("/");
            int idx = q.length - 1;
            try {
                File file = new File(filepath);
                // The file is opened anew on each attempt, so a retry resends it from the first
                // byte.
                FileInputStream fileInputStream = new FileInputStream(file);

                url = new URL(urlTo);
                // The connection is wrapped for Firebase Performance monitoring before any setup;
                // the cast assumes an HTTP or HTTPS URL.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                // A connect taking over 1 second or a read stall over 12 seconds throws
                // SocketTimeoutException, which is retried below.
                connection.setConnectTimeout(1000);
                connection.setReadTimeout(12000);

                // When BuildHelper requests pinning for this URL, the connection is cast to HTTPS
                // and given the pinned socket factory. This must happen before getOutputStream
                // opens the connection.
                if (BuildHelper.isSSLPinningRequired(url)) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(HttpClientHelper.getPinnedCertSslSocketFactory(OpenItemSDK.getContext()));
                }

                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setRequestProperty("User-Agent", "Android Multipart HTTP Client 1.0");
                // The header announces the same boundary the body uses; if they differed, the
                // server could not split the parts.
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                // These two headers come from the OpenItemData singleton and are sent only when
                // non-empty.
                if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getRequestVerificationToken()))
                    connection.setRequestProperty("RequestVerificationToken", OpenItemData.getInstance().getRequestVerificationToken());
                if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getMemberNumber()))
                    connection.setRequestProperty("ContactNumber", OpenItemData.getInstance().getMemberNumber());
                // Opening the output stream connects and commits the request headers, so all
                // header setup must come before this line.
                outputStream = new DataOutputStream(connection.getOutputStream());
                // Each part is "--" plus the boundary, its headers, a blank line, then its
                // content.
                outputStream.writeBytes(twoHyphens + boundary + "\r\n");
                outputStream.writeBytes("Content-Disposition: form-data; name=\"" + filefield + "\"; filename=\"" + q[idx] + "\"" + "\r\n");
                outputStream.writeBytes("Content-Type: " + fileMimeType + "\r\n");
                outputStream.writeBytes("Content-Transfer-Encoding: binary" + "\r\n");
                outputStream.writeBytes("\r\n");

                // The buffer is sized from available() at the start. A 2.5 MiB file is sent as
                // reads of 1 MiB, 1 MiB and 0.5 MiB; then available() gives 0, a zero-length read
                // returns 0, and the loop stops. An empty file writes no bytes.
                currentBufferSize = Math.min(fileInputStream.available(), bufferSize);
                byte[] buffer = new byte[currentBufferSize];
                // read file and write it into form...
                bytesRead = fileInputStream.read(buffer, 0, currentBufferSize);

                while (bytesRead > 0) {
                    outputStream.write(buffer, 0, currentBufferSize);
                    bytesAvailable = fileInputStream.available();
                    currentBufferSize = Math.min(bytesAvailable, bufferSize);
                    bytesRead = fileInputStream.read(buffer, 0, currentBufferSize);
                }

                // This CRLF ends the file content so the next boundary starts on its own line.
                outputStream.writeBytes("\r\n");

                // Each map entry becomes one text/plain part, in the map's iteration order.
                for (Iterator<String> it = parmas.keySet().iterator(); it.hasNext(); ) {
                    String key = it.next();
                    String value = parmas.get(key);

                    outputStream.writeBytes(twoHyphens + boundary + "\r\n");
                    outputStream.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"" + "\r\n");
                    outputStream.writeBytes("Content-Type: text/plain" + "\r\n");
                    outputStream.writeBytes("\r\n");
                    // The value is written as UTF-8 bytes, so characters outside Latin-1 are
                    // sent as their original characters.
                    outputStream.write(value.getBytes(StandardCharsets.UTF_8));
                    outputStream.writeBytes("\r\n");
                }

                // The trailing "--" after the boundary marks the final delimiter of the body.
                outputStream.writeBytes(twoHyphens + boundary + twoHyphens + "\r\n");

                // Reading the status completes the request. Any code other than 200, including
                // other 2xx codes, throws a plain Exception, which the last catch turns into ""
                // without a retry.
                if (HttpURLConnection.HTTP_OK != connection.getResponseCode()) {
                    throw new Exception("Failed to upload code:" + connection.getResponseCode() + " " + connection.getResponseMessage());
                }

                inputStream = connection.getInputStream();

                responseString = this.convertStreamToString(inputStream);

                fileInputStream.close();
                inputStream.close();
                outputStream.flush();
                outputStream.close();

                // Leaving the loop here is the only way to reach the final return.
                break; // Break out of the loop if the request is successful

            } catch (SocketTimeoutException e) {
                // Timeouts and socket exceptions share one counter, so a timeout followed by two
                // socket exceptions ends with the socket-exception message.
                attempts++;
                Log.e("HttpMultipartRequest", "Connection timed out. Attempt " + attempts + " of 3", e);
                if (attempts == 3) {
                    return "Connection timed out after 3 attempts.";
                }
            } catch (SocketException e) {
                attempts++;
                Log.e("HttpMultipartRequest", "Socket exception occurred. Attempt " + attempts + " of 3", e);
                if (attempts == 3) {
                    return "Failed due to socket exception after 3 attempts.";
                }
            } catch (UnknownHostException e) {
                // A host lookup failure returns at once without retrying; being an IOException
                // subclass, it must be caught before IOException.
                Log.e("HttpMultipartRequest", "Failed to resolve host. Please check your internet connection or the domain name.", e);
                ExceptionHelper.handleException(OpenItemSDK.getContext().getApplicationContext(), e);
                return "";
            } catch (IOException e) {
                Log.e("HttpMultipartRequest", "Network I/O error.", e);
                ExceptionHelper.handleException(OpenItemSDK.getContext().getApplicationContext(), e);
                return "";
            } catch (Exception e) {
                Log.e("HttpMultipartRequest", "Multipart upload failed.", e);
                // The context is checked here before it is used; when it is null, the error goes
                // straight to Crashlytics.
                if (OpenItemSDK.getContext() != null) {
                    ExceptionHelper.handleException(OpenItemSDK.getContext().getApplicationContext(), e);
                } else {
                    Crashlytics.getInstance().recordException(e);
                }
                return "";
            } finally {
                // The finally block disconnects after every attempt, including those that return
                // or break, so no connection carries over to a retry.
                if (connection != null) connection.disconnect();
                connection = null;
            }
        }
        return responseString;
    }

    /**
     * readLine drops line terminators, so a reply "a\nb" becomes "ab". Bytes are decoded with the
     * platform default charset. On a read error, the failure is recorded and the text read so far
     * is returned, and the stream is closed either way.
     */
    private String convertStreamToString(java.io.InputStream is) {
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = rd.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            Crashlytics.getInstance().recordException(e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
        return sb.toString();
    }
}
