package cn.velnorex.mobile.owner.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One shared Gson for turning server JSON into the module's VOs.
 */
public class GsonUtil {

	private static GsonUtil instance;

	private final Gson gson = new Gson();

	public static synchronized GsonUtil getInstance() {
		if (instance == null) {
			instance = new GsonUtil();
		}
		return instance;
	}

	/**
	 * type is the list's full type, e.g. new TypeToken<List<CarUserVO>>(){}.getType(). The list
	 * is raw so that callers may either cast it or assign it.
	 */
	@SuppressWarnings("rawtypes")
	public List convertJsonStringToList(String json, Type type) {
		return gson.fromJson(json, type);
	}

	public <T> T convertJsonStringToObject(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}
}
