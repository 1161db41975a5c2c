/*
 * Sends multipart/form-data POSTs over HttpURLConnection through post, which writes each params
 * entry as a text part and each file as an image/jpeg part under one field name. post returns the
 * body of a 200 reply, or "" otherwise. The one shared instance holds a single listener, so each
 * setListener or setUploadListener call replaces it for every later upload. A list of Files is
 * posted on the calling thread and reported at once through onUploadFinished and onUploadResult;
 * the other forms hand off to send tasks on new threads. parseUrls reads a reply as a JSON array
 * of URL strings.
 */
package app.common;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Multipart image upload. upload(path...) and upload(list of paths...) return at once and send
 * on a new thread (FileSendTask / ListSendTask); the listener hears the result on that thread.
 * Each file is one part named by the second argument; params become form fields.
 */
public class FileUploader {

    /** Implementers override the methods they use. */
    public interface UploadListener {
        default void onUploadProgress(int progress) {
        }

        /** fileCount is the number of files sent, 0 on failure. */
        default void onUploadFinished(int fileCount, String result) {
        }

        default void onUploadCancelled(int fileCount) {
        }

        /** status 1 on success, 0 on failure. */
        default void onUploadResult(int status, String result) {
        }

        default void onProgress(int progress) {
        }

        default void onStep(int step) {
        }
    }

    private static FileUploader instance;
    /**
     * The single listener for every upload; both setters write this field.
     */
    private UploadListener listener;

    public static FileUploader getInstance() {
        if (instance == null) {
            instance = new FileUploader();
        }
        return instance;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setListener.
     */
    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    public void upload(String path, String fieldName, String url, Map params) {
        // Only the File object is made here; the file is read later on the new thread.
        new Thread(new FileSendTask(this, new File(path), fieldName, url, params)).start();
    }

    /** Paths (Strings) are sent on a new thread; a list of Files is sent on the calling thread. */
    public void upload(List files, String fieldName, String url, Map params) {
        // The first element decides the form: Strings become Files for a background send. An empty
        // list takes the synchronous path and sends only the params.
        if (!files.isEmpty() && files.get(0) instanceof String) {
            List<File> list = new ArrayList<File>();
            for (int i = 0; i < files.size(); i++) {
                list.add(new File((String) files.get(i)));
            }
            new Thread(new ListSendTask(this, list, fieldName, url, params)).start();
            return;
        }
        // Blocks the caller until the reply has been read or the request has failed.
        String result = post(files, fieldName, url, params);
        // Read once, so both callbacks reach the same listener even if it is replaced meanwhile.
        UploadListener l = listener;
        if (l != null) {
            // An empty body counts as failure: 3 files with a non-empty 200 reply give
            // onUploadFinished(3, body) and onUploadResult(1, body); any other outcome gives (0,
            // "") twice.
            boolean ok = StringUtil.isNotEmpty(result);
            l.onUploadFinished(ok ? files.size() : 0, result);
            l.onUploadResult(ok ? 1 : 0, result);
        }
    }

    /** Body of a 200 reply, or "" on any failure. */
    private String post(List files, String fieldName, String url, Map params) {
        // The boundary is four dashes and the current millisecond count; each part opens with two
        // more dashes before it, and the body ends with two dashes after it.
        String boundary = "----" + System.currentTimeMillis();
        String result = "";
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // The connect timeout comes from HttpUtils.
            conn.setConnectTimeout(HttpUtils.connectTimeout);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (params != null) {
                for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
                    Map.Entry entry = (Map.Entry) it.next();
                    out.writeBytes("--" + boundary + "\r\n");
                    out.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
                    // String.valueOf turns a null value into the text "null".
                    out.write(String.valueOf(entry.getValue()).getBytes("UTF-8"));
                    out.writeBytes("\r\n");
                }
            }
            // One 4 KB buffer is reused for every file.
            byte[] buf = new byte[4096];
            for (int i = 0; i < files.size(); i++) {
                File file = (File) files.get(i);
                out.writeBytes("--" + boundary + "\r\n");
                // The header is encoded as UTF-8 bytes, so a file name outside ASCII is written
                // whole.
                out.write(("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""
                        + file.getName() + "\"\r\n").getBytes("UTF-8"));
                // Every file part is labelled image/jpeg, whatever the file holds.
                out.writeBytes("Content-Type: image/jpeg\r\n\r\n");
                FileInputStream in = new FileInputStream(file);
                try {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    // Closed in finally, so a read error releases the file before the exception
                    // reaches the outer catch.
                    in.close();
                }
                out.writeBytes("\r\n");
            }
            // The closing delimiter marks the end of the multipart body.
            out.writeBytes("--" + boundary + "--\r\n");
            out.flush();
            out.close();
            // Any status other than 200, including other 2xx codes, leaves the result "".
            if (conn.getResponseCode() == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without their line breaks, which the JSON array parsing
                    // below does not need.
                    result += line;
                }
                reader.close();
            }
        } catch (Exception e) {
            // Any error discards a partly read reply and returns "".
            Logger.error("Error while upload to " + url, e);
            result = "";
        } finally {
            if (conn != null) {
                // Runs on success and failure alike.
                conn.disconnect();
            }
        }
        return result;
    }

    /** The uploaded files' URLs from a JSON array reply; empty when it does not parse. */
    public static List parseUploadResult(String result) {
        // Same list as parseUrls, returned as a raw List.
        return parseUrls(result);
    }

    public static List<String> parseUrls(String result) {
        List<String> urls = new ArrayList<String>();
        try {
            // A reply that is not a JSON array, such as "" from a failed post, throws here and the
            // empty list is returned.
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                urls.add(array.getString(i));
            }
        } catch (Exception e) {
        }
        return urls;
    }
}
