/*
 * Describes one protocol message for the Eagvis link: routing fields such as client id, body type,
 * file details, command, executor and reply flag, plus an optional text body. toBytes writes the
 * inherited JSON form of the fields, padded with ASCII '0' to a fixed HEAD_INFOS_LENGTH block, and
 * appends the body only for JSON-type messages. setDeclaredFields reverses this for incoming JSON.
 * getWholeMessage and toOnlyHeader add the body to the JSON only when the type is JSON. Message
 * type, file, command and executor fields are changed through plain setters before serializing.
 */
package com.lannoro.vis.entity;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.SocketUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * eagvis 消息头实体类
 */
public class MessageHeaderEntity extends EagEntity {

	// 消息调用来源
	private String client_app_id_ = "lannoro_pi";

	// 消息体类型
	private EagvisEnum.MessageBodyType message_body_type_ = EagvisEnum.MessageBodyType.ONLY_HEADER;

	// 消息体大小
	private String message_body_size_ = "0";

	// 文件名称（文件名或文件完整路径）
	private String file_name_ = "";

	// 文件类型
	private EagvisEnum.FileCategory file_category_ = EagvisEnum.FileCategory.TEMP;

	// 命令文本
	private String command_text_ = "";

	// 命令参数
	private String command_parameter_ = "";

	// 交给谁来完成
	private EagvisEnum.ExecutorType executor_type_ = EagvisEnum.ExecutorType.NONE;

	// 使用 action 关键字相当于对 intent 的一种分类
	private String executor_action_ = "";

	// 使用 category 关键字相当于对 intent 的一种更细微的分类
	private String executor_category_ = "android.intent.category.DEFAULT";

	// 是否需要返回给远程控制端
	private boolean need_remote_response_ = false;

	/**
	 * Set from the creation time in milliseconds, so two headers made within the same millisecond
	 * share an id; toBytes blanks it.
	 */
	private String id_;

	// 消息体
	private String message_body = "nobody";

	public MessageHeaderEntity()
	{
		super();
		id_ = String.valueOf(System.currentTimeMillis());
	}

	public String getId() {
		return id_;
	}

	public String getClientAppId()
	{
		return client_app_id_;
	}

	public void setClientAppId(String clientAppId)
	{
		client_app_id_ = clientAppId;
	}

	public EagvisEnum.MessageBodyType getMessageBodyType()
	{
		return message_body_type_;
	}

	public void setMessageBodyType(EagvisEnum.MessageBodyType messageBodyType)
	{
		message_body_type_ = messageBodyType;
	}

	public String getMessageBodySize()
	{
		return message_body_size_;
	}

	public String getFileName()
	{
		return file_name_;
	}

	public void setFileName(String fileName)
	{
		file_name_ = fileName;
	}

	/**
	 * Returns the part after the last '/', e.g. "a/b/c.txt" gives "c.txt" and "c.txt" stays
	 * "c.txt"; split drops trailing empty parts, so "dir/" yields one element and is returned as
	 * "dir/".
	 */
	public String getSimpleFileName()
	{
		String file_path = this.getFileName().trim();
		String[] paths = file_path.split("/");
		if(paths.length > 1) {
			return paths[paths.length - 1];
		}
		return file_path;
	}

	public EagvisEnum.FileCategory getFileCategory()
	{
		return file_category_;
	}

	public void setFileCategory(EagvisEnum.FileCategory fileCategory)
	{
		file_category_ = fileCategory;
	}

	public String getCommandText()
	{
		return command_text_;
	}

	public void setCommandText(String cmdText)
	{
		command_text_ = cmdText;
	}

	public String getCommandParameter()
	{
		return command_parameter_;
	}

	public void setCommandParameter(String cmdParameter)
	{
		command_parameter_ = cmdParameter;
	}

	public EagvisEnum.ExecutorType getExecutorType()
	{
		// A null set through setExecutorType is replaced by NONE on the next read, so this getter
		// never returns null.
		if(executor_type_ == null) {
			executor_type_ = EagvisEnum.ExecutorType.NONE;
		}
		return executor_type_;
	}

	public void setExecutorType(EagvisEnum.ExecutorType executorType)
	{
		executor_type_ = executorType;
	}

	public String getExecutorAction()
	{
		return executor_action_;
	}

	public void setExecutorAction(String executorAction)
	{
		executor_action_ = executorAction;
	}

	public String getExecutorCategory()
	{
		return executor_category_;
	}

	public void setExecutorCategory(String executorCategory)
	{
		executor_category_ = executorCategory;
	}

	public boolean getNeedRemoteResponse()
	{
		return need_remote_response_;
	}

	public void setNeedRemoteResponse(boolean needRemoteResponse)
	{
		need_remote_response_ = needRemoteResponse;
	}

	public String getMessageBody()
	{
		return message_body;
	}

	public void setMessageBody(String messageBodyStr)
	{
		message_body = messageBodyStr;
	}

	public byte[] toBytes()
	{
		byte[] head_infos_bytes, head_infos_bytes_full;

		// Blanked before toJsonObject runs, so the serialized header carries an empty id and getId
		// returns "" after any call to toBytes.
		id_ = "";
		{
			// 拼接 HeaderEntity 系列信息
			JSONObject json = toJsonObject();
			// json 串物理长度不够的补齐特定长度
			int add_num = EagvisConstants.HEAD_INFOS_LENGTH - json.toString().getBytes().length;
			// add_num is the pad size, so the JSON may take at most HEAD_INFOS_LENGTH bytes in the
			// platform default charset; e.g. with a limit of 512 and 300 bytes of JSON, 212 '0'
			// bytes follow to give a fixed-length block.
			byte[] addBytes = new byte[add_num];
			Arrays.fill(addBytes, (byte)'0');

			head_infos_bytes_full = SocketUtils.byteMerger(json.toString().getBytes(), json.toString().getBytes().length, addBytes, add_num);
		}

		{
			head_infos_bytes = head_infos_bytes_full;

			// Only JSON bodies travel inline after the padded header; ONLY_HEADER, FILE and STREAM
			// send the header block alone, and any other type makes the method return null.
			switch (this.getMessageBodyType())
			{
				case ONLY_HEADER:
				case FILE:
				case STREAM:
					break;
				case JSON:
					head_infos_bytes_full = SocketUtils.byteMerger(head_infos_bytes, head_infos_bytes.length, this.getMessageBody().getBytes(), this.getMessageBody().getBytes().length);
					break;
				default:
					head_infos_bytes_full = null;
					break;
			}
		}

		return head_infos_bytes_full;
	}

	/**
	 * Starts from the inherited JSON of the declared fields and adds message_body only for
	 * JSON-type messages; toOnlyHeader builds the same object the same way.
	 */
	public JSONObject getWholeMessage()
	{
		JSONObject jsonHead = super.toJsonObject();
		if(this.getMessageBodyType().equals(EagvisEnum.MessageBodyType.JSON)) {
			try
			{
				jsonHead.put("message_body", message_body);
			}
			catch(JSONException e) {
				e.printStackTrace();
				EagLog.i(EagvisConstants.TAG_(this), "单独 处理 MessageBody 时异常：" + e);
			}
		}

		return jsonHead;
	}

	public JSONObject toOnlyHeader()
	{
		JSONObject json = super.toJsonObject();
		if(this.getMessageBodyType().equals(EagvisEnum.MessageBodyType.JSON)) {
			try
			{
				json.put("message_body", message_body);
			}
			catch(JSONException e) {
				e.printStackTrace();
				EagLog.i(EagvisConstants.TAG_(this), "单独 处理 MessageBody 时异常：" + e);
			}
		}

		return json;
	}

	@Override
	public void setDeclaredFields(JSONObject json)
	{
		// The inherited fields are filled first, so the type check below sees whatever body type
		// that call left in place.
		super.setDeclaredFields(json);
		if(this.getMessageBodyType().equals(EagvisEnum.MessageBodyType.JSON)) {
			try
			{
				// getString throws when message_body is absent; that is logged below and the body
				// keeps its previous value.
				if(json.getString("message_body") != null)
				{
					this.setMessageBody(json.getString("message_body"));
				}
			}
			catch(JSONException e) {
				e.printStackTrace();
				EagLog.e(EagvisConstants.TAG_(this), "设置 MessageBody 异常(JSONException)：" + e);
			}
			catch(Exception e) {
				e.printStackTrace();
				EagLog.e(EagvisConstants.TAG_(this), "设置 MessageBody 异常(Exception)：" + e);
			}
		}
	}
}
