/*
 * Runs HTTP GET, POST and file downloads with HttpURLConnection on a cached thread pool, reports
 * connectivity through the Android ConnectivityManager, and flattens response headers for callers.
 * Each request method queues its work and returns true at once. The outcome arrives later on a
 * pool thread through the supplied callback, carrying the status code, the body or file path, and
 * the headers merged by convertHeader. Timeouts are given in seconds and multiplied by 1000 before
 * they reach the connection. Only networkStatus uses the Context passed to the constructor.
 */
package dji.sdk.handler.Network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.IOUtils;

public class DJINetworkHandler implements INetworkHandler {

    private Context context = null;
    /**
     * With a cached pool, each queued request runs on an idle thread or a new one, so requests run
     * concurrently and can finish in any order.
     */
    private ExecutorService executor = null;

    public DJINetworkHandler(Context context){
        this.context = context;
        executor = Executors.newCachedThreadPool();
    }

    @Override
    public boolean get(String urlString, Map<String, String> headers, INetworkRequestCallback callback, int timeout, int reserved) {

        // Runs off the caller's thread, so the true returned below only means the task was queued,
        // not that the request succeeded.
        executor.execute(() -> {
            HttpURLConnection urlConnection = null;
            BufferedReader bfr = null;
            // Stays -1 if the failure happens before a status code is read, for example on a
            // malformed URL or a refused connection.
            int code = -1;
            try {
                URL url = new URL(urlString);
                urlConnection = (HttpURLConnection)url.openConnection();
                urlConnection.setRequestMethod("GET");
                Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
                while(it.hasNext()){
                    Map.Entry<String, String> entry = it.next();
                    urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }
                // timeout is in seconds, so a value of 10 gives a 10000 ms connect timeout.
                urlConnection.setConnectTimeout(timeout * 1000);
                code = urlConnection.getResponseCode();
                Map<String, List<String>> map = urlConnection.getHeaderFields();

                // getInputStream throws for status 400 and above, so such responses land in the
                // catch branch and report failure together with the real status code.
                bfr = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                String body = IOUtils.toString(bfr);

                Map<String, String> newMap = convertHeader(map);
                if(callback != null) callback.result(true, code, body, newMap);
            }catch (Exception e){
                // On any failure the body and headers are null, and code is either -1 or the
                // status already read.
                if(callback != null) callback.result(false, code, null, null);
            } finally {
                IOUtils.closeQuietly(bfr);
                if (urlConnection != null) urlConnection.disconnect();
            }
        });

        return true;
    }

    @Override
    public boolean post(String urlString, byte[] postData, Map<String, String> headers, INetworkRequestCallback callback, int timeout, int reserved) {

        executor.execute(() -> {
            HttpURLConnection urlConnection = null;
            DataOutputStream wr = null;
            BufferedReader bfr = null;
            int code = -1;

            try {
                URL url = new URL(urlString);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
                while(it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // POST skips entries with an empty key or an empty value, while GET and
                    // download pass every header through.
                    if (!key.isEmpty() && !value.isEmpty()) {
                        urlConnection.setRequestProperty(key, value);
                    }
                }

                urlConnection.setConnectTimeout(timeout * 1000);
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                // The body is written after connect and is flushed and closed before
                // getResponseCode, which sends the request and waits for the reply.
                urlConnection.connect();

                wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.write(postData,0,postData.length);
                wr.flush();
                wr.close();

                // 获取状态码
                code = urlConnection.getResponseCode();

                bfr = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                String body = IOUtils.toString(bfr);
                Map<String, List<String>> map = urlConnection.getHeaderFields();

                Map<String, String> newMap = convertHeader(map);
                if(callback != null) callback.result(true, code, body, newMap);
            }catch(Exception e){
                if(callback != null) callback.result(false, code, null, null);
            } finally {
                // In the normal path wr is already closed here; closeQuietly covers the case where
                // writing threw partway through.
                IOUtils.closeQuietly(wr);
                IOUtils.closeQuietly(bfr);
                if (urlConnection != null) urlConnection.disconnect();
            }
        });

        return true;
    }

    @Override
    public boolean download(String urlString, Map<String, String> headers, String filePath, IDownloadCallback callback, int timeout, int reserved) {

        executor.execute(() -> {
            int code = -1;
            HttpURLConnection connection = null;
            ReadableByteChannel rch = null;
            try {
                URL url = new URL(urlString);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(timeout * 1000);
                // Download sets both the connect and the read timeout, so a stalled transfer also
                // fails after timeout seconds.
                connection.setReadTimeout(timeout * 1000);

                Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
                while(it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }

                // 获取状态码
                code = connection.getResponseCode();

                rch = Channels.newChannel(connection.getInputStream());
                try (FileOutputStream fos = new FileOutputStream(filePath)) {
                    // FileOutputStream truncates any existing file, and transferFrom with
                    // Long.MAX_VALUE keeps copying until the response stream ends.
                    fos.getChannel().transferFrom(rch, 0, Long.MAX_VALUE);
                }catch (Exception e){
                    e.printStackTrace();
                    // A write failure is reported here and the task returns early; the outer
                    // finally still closes the channel and disconnects.
                    if(callback != null) callback.result(false, code, filePath, null);
                    return;
                }

                Map<String, List<String>> map = connection.getHeaderFields();
                Map<String, String> newMap = convertHeader(map);
                // Headers are read only after the file is fully written, and a successful result
                // carries the same filePath the caller passed in.
                if(callback != null) callback.result(true, code, filePath, newMap);
            } catch (Exception e) {
                e.printStackTrace();
                if(callback != null) callback.result(false, code, filePath, null);
            } finally {
                IOUtils.closeQuietly(rch);
                if (connection != null) connection.disconnect();
            }
        });

        return true;
    }

    @Override
    public boolean networkStatus() {
        // Returns true when any network listed by the system is CONNECTED, and false when there is
        // no manager, no network, or none connected.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取NetworkInfo对象
        if (manager == null) {
            return false;
        }
        NetworkInfo[] networkInfo = manager.getAllNetworkInfo();
        if (networkInfo != null && networkInfo.length > 0) {
            for (int i = 0; i < networkInfo.length; i++) {
                // 判断当前网络状态是否为连接状态
                if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Reduces the multi-valued header map to one value per name. A single value is copied as is,
     * and several values are joined with newline characters, so a list of a and b becomes a, a
     * newline, then b. Names with an empty list are dropped.
     */
    private Map<String, String> convertHeader(Map<String, List<String>> sourceMap){
        Map<String, String> result = new HashMap<String, String>();
        Iterator<Map.Entry<String, List<String>>> it = sourceMap.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry<String, List<String>> entry = it.next();
            // HttpURLConnection reports the status line under a null key, so that entry and any
            // empty name are skipped.
            if(entry.getKey() == null || entry.getKey().isEmpty()) continue;

            if(entry.getValue().size() == 1){
                result.put(entry.getKey(), entry.getValue().get(0));
            }else if(entry.getValue().size() > 1){
                StringBuilder stringBuilder = new StringBuilder();
                boolean first = true;
                for(String value : entry.getValue()){
                    if(!first) {
                        stringBuilder.append("\n");
                    }else{
                        first = false;
                    }
                    stringBuilder.append(value);
                }
                result.put(entry.getKey(), stringBuilder.toString());
            }
        }

        return result;
    }
}
