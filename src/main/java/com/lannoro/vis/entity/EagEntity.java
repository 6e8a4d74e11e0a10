/*
 * Converts subclasses to and from org.json objects by reflection over the fields their own class
 * declares. Only fields whose names end in "_" take part, and the JSON key is the name without
 * that suffix. setDeclaredFields handles String, int and boolean fields and three EagvisEnum
 * types. toJsonObject turns every value into a string.
 */
package com.lannoro.vis.entity;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.utils.EagLog;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * @ClassName: EagEntity 
 */
public abstract class EagEntity {

	/**
	 * 将JSONObject数据转换到Object字段属性中
	 * @param jsonData：要转换的JSONObject
	 */
	public void setDeclaredFields(JSONObject jsonData) {

		// Each key is read on its own: a missing key or an unknown enum name is logged and leaves
		// only that field at its old value, and the other fields are still set.
		// Only fields declared by the runtime class itself are seen, not inherited ones.
		Field[] declaredFields = this.getClass().getDeclaredFields();

		for(int i=0; i<declaredFields.length; i++) {
			try {

				// 只处理以下划线结尾的字段，JSON键为去掉下划线后的字段名
				String name = declaredFields[i].getName();
				// Takes the last character. For client_port_ it is "_", and the key becomes
				// client_port.
				String result = name.substring(name.length()-1, name.length());

				if (result.equals("_")) {
					declaredFields[i].setAccessible(true);
					String key = name.substring(0, name.length() -1);
					// 获取字段类型
					String type = declaredFields[i].getType().getSimpleName().toLowerCase();

					EagLog.i(getClass().getName(), "自定义字段类型：" + type);
					if (type.equals("string")) {
						declaredFields[i].set(this, jsonData.getString(key));
						EagLog.e(getClass().getName(), "设置成功：" + declaredFields[i].get(this));
					} else if(type.equals("int")) {
						declaredFields[i].set(this, jsonData.getInt(key));
					} else if(type.equals("boolean")) {
						declaredFields[i].set(this, jsonData.getBoolean(key));
					} else if (type.equals("messagebodytype")) {
						// valueOf needs the exact constant name. An unknown name throws
						// IllegalArgumentException, which the last catch logs.
						declaredFields[i].set(this, EagvisEnum.MessageBodyType.valueOf(jsonData.getString(key)));
					} else if (type.equals("executortype")) {
						declaredFields[i].set(this, EagvisEnum.ExecutorType.valueOf(jsonData.getString(key)));
						EagLog.e(getClass().getName(), "设置成功：" + declaredFields[i].get(this) + "=" + jsonData.getString(key));
					} else if (type.equals("filecategory")) {
						declaredFields[i].set(this, EagvisEnum.FileCategory.valueOf(jsonData.getString(key)));
						EagLog.e(getClass().getName(), "设置成功：" + declaredFields[i].get(this) + "=" + jsonData.getString(key));
					} else {
						// Any other type gets the raw string; if the field cannot hold a String,
						// set throws and the last catch logs it.
						declaredFields[i].set(this, jsonData.getString(key));
					}

					declaredFields[i].setAccessible(false);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				EagLog.e(EagvisConstants.TAG_(this), "JSON 操作异常：" + e);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				EagLog.e(EagvisConstants.TAG_(this), "IllegalAccessException 异常：" + e);
			} catch (Exception e) {
				e.printStackTrace();
				EagLog.e(EagvisConstants.TAG_(this), "异常：" + e.getStackTrace());
			}
		}
	}
	
	/**
	 * 将Entity对象映射成JSONObject
	 * @return JSONObject  
	 */
	public JSONObject toJsonObject() {
		
		JSONObject jObject = new JSONObject();
		// One try covers the whole loop, so the first failure stops the remaining fields and the
		// partly filled object is still returned.
		try {
			Field[] declaredFields = this.getClass().getDeclaredFields();
			for(int i=0; i<declaredFields.length; i++) {
				
				String name = declaredFields[i].getName();
				String result = name.substring(name.length()-1, name.length());
				
				if (result.equals("_")) {
					String key = name.substring(0, name.length() -1);
					String value = "";
					
					declaredFields[i].setAccessible(true);
					// A null field becomes "". Other values use toString, so port 0 becomes "0"
					// and true becomes "true".
					if (declaredFields[i].get(this) != null) {
						value = declaredFields[i].get(this).toString();
						
					}
					jObject.put(key,value);
					declaredFields[i].setAccessible(false);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}
		
		return jObject;
	}
}
