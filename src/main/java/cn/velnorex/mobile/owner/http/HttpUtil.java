package cn.velnorex.mobile.owner.http;

import android.content.Context;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * The module's HTTP access: one shared loopj client. Replies reach the listener as text, on the
 * main thread; a reply outside 2xx or a network error reaches failed().
 */
public class HttpUtil {

	private static AsyncHttpClient client;

	/** Requests not yet finished, so onCancelRequest can stop them (get/post take no Context). */
	private static final List<RequestHandle> handles = new ArrayList<RequestHandle>();

	public static void get(String url, RequestParams params, RequestListener listener) {
		track(getClient().get(url, params, new ResponseHandler(listener)));
	}

	/** Form POST; loopj sends multipart when the params hold a File. */
	public static void post(String url, RequestParams params, RequestListener listener) {
		track(getClient().post(url, params, new ResponseHandler(listener)));
	}

	/** Cancels every pending request of the module. */
	public static void onCancelRequest(Context context) {
		synchronized (handles) {
			for (RequestHandle handle : handles) {
				handle.cancel(true);
			}
			handles.clear();
		}
	}

	private static synchronized AsyncHttpClient getClient() {
		if (client == null) {
			client = new AsyncHttpClient();
		}
		// The JVM's proxy properties, when set, route the requests (e.g. to a local stand-in server).
		String proxyHost = System.getProperty("http.proxyHost");
		if (proxyHost != null && proxyHost.length() > 0) {
			client.setProxy(proxyHost, Integer.parseInt(System.getProperty("http.proxyPort", "80")));
		}
		return client;
	}

	private static void track(RequestHandle handle) {
		synchronized (handles) {
			Iterator<RequestHandle> it = handles.iterator();
			while (it.hasNext()) {
				if (it.next().isFinished()) {
					it.remove();
				}
			}
			handles.add(handle);
		}
	}

	private static class ResponseHandler extends AsyncHttpResponseHandler {
		private final RequestListener listener;

		ResponseHandler(RequestListener listener) {
			super(Looper.getMainLooper());
			this.listener = listener;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			listener.success(TextHttpResponseHandler.getResponseString(responseBody, getCharset()));
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			listener.failed(error != null ? error : new Exception("HTTP " + statusCode));
		}
	}

	public static interface RequestListener {
		void success(String response);

		void failed(Throwable error);
	}
}
