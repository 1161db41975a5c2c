/*
 * Static helpers that send HTTP GET and POST requests, most through HttpURLConnection and two
 * through the Apache HttpClient, and return the response body as a single string. The GET and
 * form-POST paths fill in default platform, version, device and deviceId values, but only for keys
 * the caller's map lacks, and they write them into that same map. openConnection holds the shared
 * header and timeout setup that getRaw and postForm build on, and getWithRetry and postWithRetry
 * repeat those calls while the result is empty. Failures are caught and logged, and reach the
 * caller as "", null, -1 or false depending on the method. The class also downloads a file,
 * uploads one as multipart, reads a Content-Length, and adds an MD5 "sign" parameter.
 */
package app.common;

import android.os.Build;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProxySelector;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
	
    /**
     * Connect timeout in milliseconds, applied by openConnection, createHttpClient, downloadFile
     * and getWithTimeout.
     */
    public static final int connectTimeout = 5000;
    /**
     * Read timeout in milliseconds, used by openConnection and as the socket timeout in
     * createHttpClient.
     */
    public static final int readTimeout = 7000;
    /**
     * Longer read timeout in milliseconds, used only by getWithTimeout.
     */
    private static int slowReadTimeout = 60000;

	/**
	 * A null map is replaced by a new HashMap. Otherwise the caller's map is changed in place. A
	 * "platform" entry the caller already set is kept. Callers that pass null must use the
	 * returned map.
	 */
	public static Map withPlatform(Map params) {
		if (params == null) {
			params = new HashMap();
		}

		if (!params.containsKey("platform")) {
			params.put("platform", "android");
		}
		return params;
	}

	/** The signing secret is a hidden string. */
	private static final String SIGN_KEY = "";

	/**
	 * withPlatform, then "sign": the MD5 hex of the pairs sorted by key, each as "key=value&",
	 * followed by SIGN_KEY. The same map is returned.
	 */
	public static Map signParams(Map params) {
		// The platform entry is added first so that it becomes part of the signed string.
		params = withPlatform(params);
		StringBuilder buf = new StringBuilder();
		// A TreeMap copy gives natural key order, so the keys must be mutually Comparable and
		// non-null. This runs outside the try, so a mixed or null key throws to the caller.
		// Example: {b=2, a=1} becomes "a=1&b=2&" before SIGN_KEY is appended. An existing "sign"
		// entry is included in the digest and is then overwritten.
		for (Iterator it = new java.util.TreeMap(params).entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			buf.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}
		buf.append(SIGN_KEY);
		try {
			// Values are appended through their toString form, so a null value contributes the
			// text "null".
			byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(buf.toString().getBytes("UTF-8"));
			// signum 1 makes the BigInteger non-negative, and %032x left-pads it to 32 lowercase
			// hex digits so that leading zero bytes are not lost. If hashing throws, the exception
			// is swallowed and no "sign" entry is added.
			params.put("sign", String.format("%032x", new java.math.BigInteger(1, digest)));
		} catch (Exception e) {
		}
		return params;
	}
	
	/**
	 * Uses the same timeouts and header values as openConnection, except Accept-Encoding, since
	 * bodies here are read without unzipping. backupurl and the Cookie value
	 * are added only when non-empty.
	 */
	private static HttpClient createHttpClient(String auth, String backupurl) {
		// Both timeouts go into the params object that the new DefaultHttpClient is built from.
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, connectTimeout);
	    HttpConnectionParams.setSoTimeout(params, readTimeout);

		List<Header> headers = new ArrayList<Header>();
		headers.add(new BasicHeader("User-Agent", DeviceInfo.getInstance().getUserAgent()));
		headers.add(new BasicHeader("Accept-Charset", "UTF-8"));
		params.setParameter("Accept-Encoding", "gzip,deflate");
		// "Connection: close" is sent only when SDK_INT is above 15. The same check appears in
		// openConnection and getWithTimeout.
		if (Build.VERSION.SDK_INT > 15) {
			headers.add(new BasicHeader("Connection", "close"));
		}
		headers.add(new BasicHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8"));
		headers.add(new BasicHeader("Accept", "*/*"));
		
		if(StringUtil.isNotEmpty(backupurl)) {
			headers.add(new BasicHeader("backupurl", backupurl));
		}
		
		if (!StringUtil.isEmpty(auth)) {
			headers.add(new BasicHeader("Cookie", auth));
		}
		
		// DEFAULT_HEADERS makes the client send this header list with each request it executes.
		params.setParameter(ClientPNames.DEFAULT_HEADERS, headers);
		// Building through newHttpClient gives this client the system proxy routing as well.
		return newHttpClient(params);
	}

	/**
	 * An Apache client that takes the system's proxy setting, as HttpURLConnection does.
	 */
	public static HttpClient newHttpClient(HttpParams params) {
		// A null params argument leaves the client with DefaultHttpClient's own default
		// parameters.
		DefaultHttpClient client = params == null ? new DefaultHttpClient() : new DefaultHttpClient(params);
		// The route planner asks the default ProxySelector for a proxy on each route, using the
		// client's own scheme registry.
		client.setRoutePlanner(new ProxySelectorRoutePlanner(
				client.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
		return client;
	}
	
	/**
	 * Returns an unconnected connection with headers and timeouts set, and callers choose the
	 * method and connect. Any exception is swallowed. The result is null if the URL is malformed
	 * or opening fails. The callers' own try blocks then turn the null into their failure value.
	 */
	public static HttpURLConnection openConnection(String apiurl, String auth, String backupurl) {
		HttpURLConnection conn = null;
		try {
			URL url = new URL(apiurl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty("User-Agent", DeviceInfo.getInstance().getUserAgent());
			conn.setRequestProperty("Accept-Charset", "UTF-8");
			conn.setRequestProperty("Accept-Encoding", "gzip,deflate");
			if (Build.VERSION.SDK_INT > 15) {
				conn.setRequestProperty("Connection", "close");	
			}
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			conn.setRequestProperty("Accept", "*/*");
			
			if(StringUtil.isNotEmpty(backupurl)) {
				conn.setRequestProperty("backupurl", backupurl);
			}
			
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            // Caching is turned off so that each call reaches the server.
            conn.setUseCaches(false);
			
			// auth is sent as the whole Cookie header value, unchanged.
			if(!StringUtil.isEmpty(auth)) {
				conn.setRequestProperty("Cookie", auth);
			}
		} catch (Exception e) {
		}
		return conn;
	}
	
	/** 
	 * Converts a map of keys and values into a encoded query string, like: <br>
	 * "key1=value1&key2=value2" <br><br>
	 * 
	 * The returned querystring doesn't have a leading <code>?</code> or &<code>.</code>.<br>
	 * 
	 * @param paramMap the keys and values to convert
	 * @return the querystring
	 */
	public static String buildQuery(Map paramMap) {
		// Keys and values are cast to String, and the pairs come out in the map's iteration order,
		// which a HashMap does not fix.
		String paramPair = "";
		if (paramMap != null) {
			try {
				for (Iterator iterator = paramMap.entrySet().iterator(); iterator.hasNext();) {
					Map.Entry entry = (Map.Entry) iterator.next();
					// URLEncoder uses form encoding, so a space becomes '+'. Example: {a="x y"}
					// builds "&a=x+y" here.
					paramPair += "&" + URLEncoder.encode((String) entry.getKey(), "UTF-8") + "="
							+ URLEncoder.encode((String) entry.getValue(), "UTF-8");
				}
				// Drops the leading '&', so "&a=x+y" becomes "a=x+y". An empty map stays "".
				paramPair = paramPair.length() > 1 ? paramPair.substring(1) : paramPair; 
			} catch (Exception e) {
			}
		}
		return paramPair;
	}
	
	/**
	 * getContentLength makes the request itself. The result is -1 when the header is absent or on
	 * any exception. The finally block disconnects after the return value has been computed.
	 */
	public static int getContentLength(String durl) {
		HttpURLConnection huc = null;
		try {
            URL url = new URL(durl);
            huc = (HttpURLConnection) url.openConnection();
            huc.setDoInput(true);
            huc.setDoOutput(false);
            return huc.getContentLength();
        } catch (Exception ex) {
        	Logger.error("Error while getting length of file " + durl, ex);
        } finally {
        	if (huc != null) {
				try {
					huc.disconnect();
				} catch (Exception ex) {
					Logger.warn("Error while disconnect HttpURLConnection");
				}
			}
        }
        return -1;
	}
	
	/**
     * 请求接口：带有三次网络连接重试机制
     */
    public static String getWithRetry(String durl, Map params) {
    	return getWithRetry(durl, params, null, null);
    }

    /**
     * 请求接口：带有三次网络连接重试机制
     */
    public static String getWithRetry(String durl, Map params, String auth) {
        return getWithRetry(durl, params, auth, null);
    }	

    /**
     * 请求接口：带有三次网络连接重试机制
     */
    public static String getWithRetry(String durl, Map params, String auth, String backupurl) {
    	// One first call plus up to three retries, with waits of 1000, 2000 and 4000 ms. The
    	// calling thread can block for 7 s plus the time of four requests. Because getWithParams
    	// fills defaults into params on the first call, later calls send the same values.
    	String result = "";
    	// Nothing notifies this local object, so wait(waitTime) works as a timed sleep. The
    	// synchronized block is needed because wait requires holding the monitor.
    	Object waitobj = new Object();
        try {
    		result = getWithParams(durl, params, auth, backupurl);
            long waitTime = 1000;
            // Up to three more calls are made while the result is empty, and each result
            // replaces the last.
            for (int ind = 0; ind < 3 && StringUtil.isEmpty(result); ind++) {
            	try{
                    synchronized (waitobj) {
                        waitobj.wait(waitTime);
                    }
                } catch (Exception ex) {
                }
                // The delay doubles after each wait: 1000, then 2000, then 4000.
                waitTime *= 2;
                result = getWithParams(durl, params, auth, backupurl);
            }
        } catch (Exception ex) {
        }
        return result;
    }
    
    
    public static String postWithRetry(String durl, Map params) {
    	return postWithRetry(durl, params, null);
    }
    
    public static String postWithRetry(String durl, Map params, String auth) {
    	// Same schedule as getWithRetry. postForm returns "" both on failure and on a non-200
    	// status, so both cases are retried.
    	String result = "";
    	Object waitobj = new Object();
        try {
        	result = postForm(durl, params, auth);
            long waitTime = 1000;
            for (int ind = 0; ind < 3 && StringUtil.isEmpty(result); ind++) {
            	try{
                    synchronized (waitobj) {
                        waitobj.wait(waitTime);
                    }
                } catch (Exception ex) {
                }
                waitTime *= 2;
                result = postForm(durl, params, auth);
            }
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Because openConnection asks for gzip in Accept-Encoding, a gzip Content-Encoding is
     * unwrapped here by hand.
     */
    private static String getRaw(String durl, String auth, String backupurl) {
        // The result stays "" for a non-200 status and is reset to "" on any exception.
        String result = "";
        BufferedReader in = null;
        HttpURLConnection huc = null;
        try {
        	huc = openConnection(durl, auth, backupurl);
			// A null connection from openConnection fails here with an exception that the catch
			// below handles.
			huc.setRequestMethod("GET");
            huc.connect();
            if (200 == huc.getResponseCode()) {
                String encoding = huc.getContentEncoding();
                if (encoding != null && encoding.contains("gzip")) {
                    in = new BufferedReader(new InputStreamReader(new GZIPInputStream(huc.getInputStream()), "UTF-8"));
                } else {
                    in = new BufferedReader(new InputStreamReader(huc.getInputStream(), "UTF-8"));
                }
                String readLine;
                while ((readLine = in.readLine()) != null) {
                    // readLine removes line terminators, so a multi-line body comes back joined
                    // without newlines.
                    result += readLine;
                }
            }
        } catch (Exception ex) {
        	result = "";
        	Logger.error("Error while get request " + durl, ex);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                	Logger.warn("Error while closing inputstream");
                }
            }
			if (huc != null) {
				try {
					huc.disconnect();
				} catch (Exception ex) {
					Logger.warn("Error while disconnect HttpURLConnection");
				}
			}
        }
		
        return result;
    }

	
	public static String getRequest(String durl, Map params) {
		return getWithParams(durl, params, null, null);
	}
    /**
     * HttpGet请求接口
     */
    public static String getWithParams(String durl, Map params, String auth, String backupurl) {
		// A null URL returns "" without sending a request.
		if (durl == null) {
			return "";
		}
		
		// Defaults are added only for keys that are absent, and they are written into the caller's
		// map.
		if (params == null) {
			params = new HashMap();
		}
		if (!params.containsKey("platform")) {
			params.put("platform", "android");
		}

		if (!params.containsKey("version")) {
			params.put("version", DeviceInfo.getInstance().getVersionName());
		}
		
		if (!params.containsKey("device")) {
			params.put("device", DeviceInfo.getInstance().getDeviceType());
		}
		
		if (!params.containsKey("deviceId")) {
			params.put("deviceId", DeviceInfo.getInstance().getUuid());
		}
		
    	String queryStr = buildQuery(params);
    	if (!StringUtil.isEmpty(queryStr)) {
    		if (durl.contains("?")) {
    			durl += "&" + queryStr;
    		} else {
    			durl += "?" + queryStr;
    		}
    	}
    	
    	return getRaw(durl, auth, backupurl);
    }
    
    public static String postRequest(String durl, Map params) {
    	return postForm(durl, params, null);
    }
    
    public static String postForm(String durl, Map params, String auth) {
    	HttpURLConnection huc = null;
        String result = "";
        BufferedReader in = null;
        DataOutputStream os=null;
        OutputStream os2=null;
        try {
            // backupurl is passed as null, so no backupurl header is sent from here.
            huc = openConnection(durl, auth, null);
    		huc.setDoInput(true);
    		huc.setDoOutput(true);
    		huc.setRequestMethod("POST");
    		byte[] postData = null;
    		// With a null or empty map, postData stays null and no request body is written.
    		if (params != null && !params.isEmpty()) {
    			// When an isBinaryData key is present, none of the default device fields are
    			// added.
    			if (!params.containsKey("isBinaryData")) {
    		    	if (!params.containsKey("platform")) {
    					params.put("platform", "android");
    				}

    				if (!params.containsKey("version")) {
    					params.put("version", DeviceInfo.getInstance().getVersionName());
    				}
    				
    				if (!params.containsKey("device")) {
    					params.put("device", DeviceInfo.getInstance().getDeviceType());
    				}
    				
    				if (!params.containsKey("deviceId")) {
    					params.put("deviceId", DeviceInfo.getInstance().getUuid());
    				}
    			}
    			
    			try {
	        		StringBuilder paramBuf = new StringBuilder();
	        		boolean nullkey=false;
	        		// binaryData becomes false after the first normal pair, so the raw-body branch
	        		// can only be taken for an entry that is both first and last.
	        		boolean binaryData = true;
	        		for (Iterator iterator = params.entrySet().iterator(); iterator.hasNext();) {
	        			Map.Entry entry = (Map.Entry) iterator.next();
	        			
	        			// a lone "isBinaryData" entry is sent as the raw body
	        			if(binaryData && !iterator.hasNext() && ((String)entry.getKey()).equals("isBinaryData")) {
	        				paramBuf.append((String)entry.getValue());
	        				
	        				nullkey=true;
	        				
	        			} else {
	        				// Keys are appended as they are, while values are URL-encoded.
	        				paramBuf.append((String)entry.getKey()).append('=');
	        				paramBuf.append(URLEncoder.encode((String)entry.getValue(), "UTF-8")).append('&');
	        				binaryData = false;
	        			}
        			}
	        		// The raw-body case has no trailing '&', so nothing is trimmed. Otherwise the
	        		// last '&' is removed. Example: "a=1&b=2&" becomes "a=1&b=2".
	        		if(!nullkey && paramBuf.length() > 1) {
	        			paramBuf.deleteCharAt(paramBuf.length() - 1);
	        		}
	        		// getBytes() uses the platform default charset, which is UTF-8 on Android.
	        		postData = paramBuf.toString().getBytes();
        		}catch (Exception e) {
        		}
    		}
    	    // The body is written after connect. Reading the response code then completes the
    	    // exchange.
    	    huc.connect();
    	    if(postData!=null){
        		try {
        			os2=huc.getOutputStream();
    				os=new DataOutputStream(new BufferedOutputStream(huc.getOutputStream()));
    				os.write(postData);
    				os.flush();
    			} catch (Exception e) {
    				Logger.error("error happen when post data", e);
    			} finally {
    				if(os!=null){
    					os.close();
    				}
    				if(os2!=null){
    					os2.close();
    				}
    			}

    	    }
            // The body is read only on 200, and gzip is unwrapped by hand as in getRaw.
            if (200 == huc.getResponseCode()) {
                String encoding = huc.getContentEncoding(); 
                if (encoding != null && encoding.contains("gzip")) {
                    in = new BufferedReader(new InputStreamReader(new GZIPInputStream(huc.getInputStream()), "UTF-8"));
                } else {
                    in = new BufferedReader(new InputStreamReader(huc.getInputStream(), "UTF-8"));
                }
                String readLine;
                while ((readLine = in.readLine()) != null) {
                    result += readLine;
                }
            }
        } catch (Exception ex) {
        	result = "";
        	Logger.error("Error while post request " + durl, ex);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                	Logger.warn("Error while closing inputstream");
                }
            }
			if (huc != null) {
				try {
					huc.disconnect();
				} catch (Exception ex) {
					Logger.warn("Error while disconnect HttpURLConnection");
				}
			}
        }
        
        return result;
    }

	/**
	 * Returns true only when the bytes written equal the Content-Length. A response without a
	 * length reports -1, so it returns false even though the file has been written. Only a connect
	 * timeout is set here.
	 */
	public static boolean downloadFile(String durl, String localname) {
		BufferedInputStream bis = null;
		FileOutputStream fos = null;
		HttpURLConnection huc = null;
		InputStream is = null;
		boolean result = false;
        try {
        	URL url = new URL(durl);
			huc = (HttpURLConnection)url.openConnection();  
	        huc.setConnectTimeout(connectTimeout); 
	        huc.connect();
	        
	        int filesize = huc.getContentLength();  
	        is = huc.getInputStream();  
	        bis = new BufferedInputStream(is);
            // FileOutputStream creates the local file or truncates an existing one before the
            // copy.
            fos = new FileOutputStream(new File(localname)); 
            byte[] buf = new byte[1024];  
            int i = i = 0, tmpsize = 0;
            // Copies in 1024-byte chunks, and tmpsize counts the bytes written for the length
            // check below.
            while ((i = bis.read(buf)) != -1) {   
            	fos.write(buf, 0, i);   
            	tmpsize += i;   
            }
            if (filesize == tmpsize) {
            	result = true;
            }
        }catch (Exception e) {  
        	Logger.error("Error while download file " + durl, e);
        }finally {
        	if (is != null) {
        		try {
					is.close();
				} catch (IOException e) {
					Logger.warn("Error while closing inputstream");
				}
        	}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					Logger.warn("Error while closing bis");
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					Logger.warn("Error while closing fos");
				}
			}
			if (huc != null) {
				try {
					huc.disconnect();
				} catch (Exception ex) {
					Logger.warn("Error while disconnect HttpURLConnection");
				}
			}
        }
        return result;
	}
	
    public static String postEntity(String url,Map param,String auth,String backupurl) {
	    // A new client is built for each call and shut down in finally, so connections are not
	    // reused between calls. No default device fields are added.
	    HttpClient httpClient=HttpUtils.createHttpClient(auth,backupurl);
		HttpPost httpRequest = new HttpPost(url);
		List <NameValuePair> params = new ArrayList <NameValuePair>();
		// param is read outside the try, so a null map throws to the caller.
		Set set = param.keySet();
		String key = null;
		String value = null;
		for (Iterator iterator = set.iterator(); iterator.hasNext();) {
			key = (String) iterator.next();
			value = (String) param.get(key);
			params.add(new BasicNameValuePair(key, value));
		}
		try {
			httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				// Returns the trimmed body on 200. Any other status or an exception gives null.
				return EntityUtils.toString(httpResponse.getEntity()).trim();
			}
		} catch (Exception e) {
			Logger.error("Error while postRequest" + url, e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		
		return null;
	}
    
    public static String getEntity(String url,Map param,String auth,String backupurl){
    	
    	// A null or empty map makes buildQuery return "", and the URL is left as it is.
    	String query=buildQuery(param);
    	if (!StringUtil.isEmpty(query)) {
    			url += "?" + query;
    	}
    	
    HttpClient httpClient = null;
    try {
			HttpGet httpRequest = new HttpGet(url);
	    	httpClient=HttpUtils.createHttpClient(auth,backupurl);
	    	// The client is created inside the try, so the finally block checks it for null before
	    	// shutting it down.
	    	HttpResponse httpResponse = httpClient.execute(httpRequest);
	    	if (httpResponse.getStatusLine().getStatusCode() == 200) {
					return EntityUtils.toString(httpResponse.getEntity()).trim();
			}
		} catch (Exception e) {
			Logger.error("Error while getRequest" + url, e);
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return null;
    	
    }

	/**
	 * Builds a one-part multipart/form-data body by hand: field "file1" with a fixed filename and
	 * image/jpg type. Returns the body on 200, "" on other statuses, and null on any exception.
	 */
	public static String uploadFile(String httpUrl, File file) {
		String end = "\r\n";
		String twoHyphens = "--";
		String boundary = "*****";
		String result = "";
		HttpURLConnection httpURLConnection = null;
		DataOutputStream dataOutputStream = null;
		FileInputStream fileInputStream = null;
		BufferedReader in = null;
		try {
			URL url = new URL(httpUrl);
			httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setUseCaches(false);
			// 设定请求的方法为"POST"，默认是GET
			httpURLConnection.setRequestMethod("POST");
			// 设置连接为Keep-Alive
			httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
			httpURLConnection.setRequestProperty("Charset", "UTF-8");
			// 设置Content-Type属性为二进制流
			httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

			// getOutputStream connects implicitly, so every request property has to be set before
			// this line.
			dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
			// The body is "--*****\r\n", the part headers, a blank line, the file bytes, and then
			// "\r\n--*****--\r\n".
			dataOutputStream.writeBytes(twoHyphens + boundary + end);
			String phoneNumberStr = "useravatar";
			dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"file1\";filename=\"" + phoneNumberStr + "\"" + end);
			dataOutputStream.writeBytes("Content-Type:image/jpg" + end);
			dataOutputStream.writeBytes(end);
			fileInputStream = new FileInputStream(file);
			byte[] bufferOut = new byte[1024];
			int bytes = 0;
			while ((bytes = fileInputStream.read(bufferOut)) != -1) {
				dataOutputStream.write(bufferOut, 0, bytes);
			}
			dataOutputStream.writeBytes(end);
			dataOutputStream.writeBytes(twoHyphens + boundary + twoHyphens + end);
			fileInputStream.close();
			dataOutputStream.flush();

			// Reading the response code sends the buffered request and waits for the reply.
			if (200 == httpURLConnection.getResponseCode()) {
				String encoding = httpURLConnection.getContentEncoding();
				if (encoding != null && encoding.contains("gzip")) {
					in = new BufferedReader(new InputStreamReader(new GZIPInputStream(httpURLConnection.getInputStream()), "UTF-8"));
				} else {
					in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"));
				}
				String readLine;
				while ((readLine = in.readLine()) != null) {
					result += readLine;
				}
			}
			dataOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// closeQuietly skips nulls and ignores close errors, so streams that were already
			// closed in the try are harmless here.
			closeQuietly(in);
			closeQuietly(fileInputStream);
			closeQuietly(dataOutputStream);
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
		}
		return result;
	}

	/**
	 * Closes any Closeable and ignores IOException and null.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

    /**
     * HttpGet请求接口
     */
    public static String getWithTimeout(String durl, Map params) {
        // Unlike getWithParams, only platform and version are defaulted, and the failure value is
        // null instead of "". A non-200 status still returns "".
        String result = "";
        BufferedReader in = null;
        HttpURLConnection huc = null;
    	if (params == null) {
			params = new HashMap();
		}
		if (!params.containsKey("platform")) {
			params.put("platform", "android");
		}
		if (!params.containsKey("version")) {
			params.put("version", DeviceInfo.getInstance().getVersionName());
		}
		
    	// The query is joined to the URL the same way as in getWithParams.
    	String queryStr = buildQuery(params);
    	if (!StringUtil.isEmpty(queryStr)) {
    		if (durl.contains("?")) {
    			durl += "&" + queryStr;
    		} else {
    			durl += "?" + queryStr;
    		}
    	}
    	
    	try {
    		// setup failures are ignored; a missing connection fails below
    		try {
        		URL url = new URL(durl);
                huc = (HttpURLConnection) url.openConnection();
                huc.setRequestProperty("User-Agent", DeviceInfo.getInstance().getUserAgent());
                huc.setRequestProperty("Accept-Charset", "UTF-8");
                huc.setRequestProperty("Accept-Encoding", "gzip,deflate");
                if (Build.VERSION.SDK_INT > 15) {
                	huc.setRequestProperty("Connection", "close");	
                }
                huc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                huc.setRequestProperty("Accept", "*/*");
                huc.setConnectTimeout(connectTimeout);
                huc.setUseCaches(false);
    		} catch (Exception e) {
    		}
			huc.setRequestMethod("GET");
			// The read timeout here is slowReadTimeout (60000 ms), not the 7000 ms readTimeout
			// used by openConnection.
			huc.setReadTimeout(slowReadTimeout);
            huc.connect();
            
            if (200 == huc.getResponseCode()) {
                String encoding = huc.getContentEncoding();
                if (encoding != null && encoding.contains("gzip")) {
                    in = new BufferedReader(new InputStreamReader(new GZIPInputStream(huc.getInputStream()), "UTF-8"));
                } else {
                    in = new BufferedReader(new InputStreamReader(huc.getInputStream(), "UTF-8"));
                }
                String readLine;
                while ((readLine = in.readLine()) != null) {
                    result += readLine;
                }
            }
        } catch (SocketTimeoutException e) {
        	result = null;
        } catch (Exception ex) {
        	result = null;
        	Logger.error("Error while get request " + durl, ex);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                	Logger.warn("Error while closing inputstream");
                }
            }
			if (huc != null) {
				try {
					huc.disconnect();
				} catch (Exception ex) {
					Logger.warn("Error while disconnect HttpURLConnection");
				}
			}
        }
        return result;
    }
}
