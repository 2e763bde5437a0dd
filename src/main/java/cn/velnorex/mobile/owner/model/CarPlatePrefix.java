package cn.velnorex.mobile.owner.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The plate prefixes: each province's short form and its cities' letters, read from
 * [{"pro":"云南省,云","city":[{"昆明市":"A"},…]},…].
 */
public class CarPlatePrefix {

	/** Short forms of the municipalities: the prefix is the short form alone, with no city step. */
	private static final String NO_CITY_PROVINCES = "京津沪渝";

	private final List<String> provinceNames = new ArrayList<String>();
	private final List<String> provinceShorts = new ArrayList<String>();
	/** Per province, city name to letter, in the order given. */
	private final List<Map<String, String>> provinceCities = new ArrayList<Map<String, String>>();

	public CarPlatePrefix(String json) {
		try {
			JSONArray provinces = new JSONArray(json);
			for (int i = 0; i < provinces.length(); i++) {
				JSONObject province = provinces.getJSONObject(i);
				String[] pro = province.getString("pro").split(",");
				Map<String, String> cities = new LinkedHashMap<String, String>();
				JSONArray cityArray = province.getJSONArray("city");
				for (int j = 0; j < cityArray.length(); j++) {
					JSONObject city = cityArray.getJSONObject(j);
					Iterator<String> names = city.keys();
					while (names.hasNext()) {
						String name = names.next();
						cities.put(name, city.getString(name));
					}
				}
				provinceNames.add(pro[0]);
				provinceShorts.add(pro[1]);
				provinceCities.add(cities);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** The prefix (short form and letter) of a province's city, e.g. "云A"; "" when not listed. */
	public String getPPFixByProvince(String province, String city) {
		int index = provinceNames.indexOf(province);
		if (index >= 0 && provinceCities.get(index).containsKey(city)) {
			return provinceShorts.get(index) + provinceCities.get(index).get(city);
		}
		return "";
	}

	/** The provinces' short forms. */
	public String[] getProPFArr() {
		return provinceShorts.toArray(new String[provinceShorts.size()]);
	}

	/** The city letters of the province with this short form. */
	public String[] getCityPFArr(String proShort) {
		int index = provinceShorts.indexOf(proShort);
		if (index < 0) {
			return new String[0];
		}
		return provinceCities.get(index).values().toArray(new String[0]);
	}

	/** True for a short form whose prefix has no city letter (a municipality). */
	public static boolean hasNotCitys(String proShort) {
		return proShort != null && proShort.length() == 1 && NO_CITY_PROVINCES.contains(proShort);
	}
}
