package com.beltedex.cn.api;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * For Dynamic data passed between modules
 *
 */
public class DataDictionary extends HashMap{

    /**
     * 键值对-- -- 属性-->值
     * 如果值是对象 只支持转数据字符串
     */
    public DataDictionary() {
    }

    /**
     * Name value pair map format JSON string
     *
     * @param data
     */
    public DataDictionary(String data) {
        // getMap returns null when the string is not a JSON object, and the dictionary then stays
        // empty instead of throwing.
        Map<String, Object> dataMap = getMap(data);
        if (dataMap != null) {
            putAll(dataMap);
        }
    }

    /**
     * Copies the object's fields by writing it to JSON and parsing that back into entries.
     */
    private DataDictionary(BaseRouterData routerData){
        this(new Gson().toJson(routerData));
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Round-trips through JSON, so only entries whose names match fields of cls end up set.
     */
    public <V> V  fromDictionary(Class<V> cls) {
        return  new Gson().fromJson(toJson(), cls);
    }

    /**
     * Data serialized to Map
     *
     * @param data JSON String
     * @return Map
     */
    private static Map<String, Object> getMap(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> keyIter = jsonObject.keys();
            HashMap<String, Object> valueMap = new HashMap<String, Object>();
            while (keyIter.hasNext()) {
                String key = keyIter.next();
                Object value = jsonObject.get(key);
                // Nested objects and arrays are kept as Gson's own tree, which toJson writes back
                // as they came.
                if (value instanceof JSONObject || value instanceof JSONArray) {
                    value = JsonParser.parseString(value.toString());
                }
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * build returns the same instance the builder filled, so later put calls still change it.
     */
    public static class Builder {
        private DataDictionary dictionary;

        public   Builder(){
            dictionary = new DataDictionary();
        }

        public <T> Builder put(String name, T value) {
            dictionary.put(name, value);
            return this;
        }


        public DataDictionary build(){
            return dictionary;
        }
    }
}
