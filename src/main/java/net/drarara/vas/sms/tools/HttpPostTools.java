/*
 * Posts JSON text to an HTTP endpoint through one shared Apache HttpClient and returns the first
 * line of the reply body. The two core submitJsonData overloads build the request the same way:
 * the configured Content-type header, a body that is either the raw UTF-8 JSON or its top-level
 * keys as form fields, and per-request timeouts. The shorter overloads end in the string form,
 * using raw-body mode and the URL set through setReqUrl. An I/O failure either becomes a
 * RuntimeException or is returned as a serialized error ResponseCommand, depending on
 * throwExceptionWhenFailed.
 */
package net.drarara.vas.sms.tools;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.drarara.vas.sms.protocol.BaseRequestCommand;
import net.drarara.vas.sms.protocol.VasErrorCode;
import net.drarara.vas.sms.protocol.command.ResponseCommand;
import net.drarara.vas.sms.protocol.iface.HttpPostService;

import org.apache.http.Consts;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpPostTools implements HttpPostService {
	/**
	 * 日志
	 */
	protected final transient Logger logger = LoggerFactory.getLogger(getClass());
	/**
	 * HTTP连接池工具类
	 */
	protected static final HttpClient HTTP_CLIENT = HttpClientBuilder.create().build();
	/**
	 * 发送失败是否抛出异常
	 */
	private boolean throwExceptionWhenFailed = true;
	/**
	 * 全局请求路径
	 */
	private String reqUrl = null;
	/**
	 * 全局内容类型
	 */
	private String contentType = "text/plain; charset=UTF-8";
	/**
	 * 连接超时时间
	 */
	private int connectTimeout = 10000;
	/**
	 * 读取超时时间
	 */
	private int socketTimeout = 30000;

	/**
	 * 执行请求
	 * 
	 * @param postData
	 *            待发送JSON数据
	 * @param reqUrl
	 *            请求路径
	 * @param isNameValue
	 *            是否按名-值对将JSON转换为请求参数<br>
	 *            即：是否数据放在Form表单中
	 * @return 应答数据
	 */
	public final String submitJsonData(String postData, String reqUrl, boolean isNameValue) {
		// 执行请求
		HttpPost httpPost = new HttpPost(reqUrl);
		// 添加数据到Header
		httpPost.addHeader("Content-type", contentType);
		// The same Content-type value is sent in both body modes; only setContentType changes it.
		try {
			logger.info("发送请求数据：" + postData);
			// 添加数据到Body
			if (isNameValue) {
				List<NameValuePair> paras = new ArrayList<NameValuePair>();
				// Each top-level key becomes one form field whose value is getString of that
				// entry, so {"id":7,"to":"x"} is sent as id=7&to=x.
				JSONObject json = JSONObject.parseObject(postData);
				for (String key : json.keySet()) {
					paras.add(new BasicNameValuePair(key, json.getString(key)));
				}
				httpPost.setEntity(new UrlEncodedFormEntity(paras, Consts.UTF_8.name()));
			} else {
				httpPost.setEntity(new StringEntity(postData, Consts.UTF_8.name()));
			}
			// Timeouts are in milliseconds: 10000 to connect and 30000 between reads. They are
			// attached to each request rather than to the shared client, and no setter changes
			// them.
			RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(socketTimeout)
					.setConnectTimeout(connectTimeout).build();
			httpPost.setConfig(requestConfig);
			// HTTP_CLIENT is static, so every instance shares one client. The status line is only
			// logged, so a non-2xx reply body is returned like any other.
			HttpResponse response = HTTP_CLIENT.execute(httpPost);
			logger.debug("StatusLine:" + response.getStatusLine());
			// 解析应答数据
			String responseData = null;
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream is = entity.getContent();
				Header headerEncoding = entity.getContentEncoding();
				// The charset is taken from the entity's Content-Encoding header value when
				// present, otherwise UTF-8.
				String contentEncoding = headerEncoding == null ? Consts.UTF_8.name() : headerEncoding.getValue();
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, contentEncoding));
				// 应答数据为单行
				responseData = reader.readLine();
				// Only the first line is kept; consume then reads out and closes the rest of the
				// content stream.
				EntityUtils.consume(entity);
			}
			logger.debug("接收应答数据：" + responseData);
			// Null when the response has no entity, and also for an empty body, since readLine
			// returns null at end of stream.
			return responseData;
		} catch (IOException e) {
			logger.error("发送遇到错误", e);
			// Only IOException is handled here; JSON parse errors and other runtime exceptions
			// propagate. With the flag off, the caller receives a ResponseCommand JSON with code
			// UNKOW_ERROR (99) and the exception text instead of an exception.
			if (throwExceptionWhenFailed) {
				throw new RuntimeException(e);
			} else {
				return JSONObject.toJSONString(ResponseCommand.createResponseMessage(null, VasErrorCode.UNKOW_ERROR, e.toString()));
			}
		}
	}

	/**
	 * 执行请求
	 * 
	 * @param json
	 *            待发送JSON数据
	 * @param reqUrl
	 *            请求路径
	 * @param isNameValue
	 *            是否按名-值对将JSON转换为请求参数<br>
	 *            即：是否数据放在Form表单中
	 * @return 应答数据
	 */
	public final String submitJsonData(JSONObject json, String reqUrl, boolean isNameValue) {
		// 执行请求
		HttpPost httpPost = new HttpPost(reqUrl);
		// 添加数据到Header
		httpPost.addHeader("Content-type", contentType);
		try {
			// The object is already parsed, so no JSON parse step runs here; a null json throws
			// NullPointerException outside the IOException catch.
			logger.info("发送请求数据：{}", json.toJSONString());
			// 添加数据到Body
			if (isNameValue) {
				List<NameValuePair> paras = new ArrayList<NameValuePair>();
				for (String key : json.keySet()) {
					paras.add(new BasicNameValuePair(key, json.getString(key)));
				}
				httpPost.setEntity(new UrlEncodedFormEntity(paras, Consts.UTF_8.name()));
			} else {
				httpPost.setEntity(new StringEntity(json.toJSONString(), Consts.UTF_8.name()));
			}
			RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(socketTimeout)
					.setConnectTimeout(connectTimeout).build();
			httpPost.setConfig(requestConfig);
			HttpResponse response = HTTP_CLIENT.execute(httpPost);
			logger.debug("StatusLine:" + response.getStatusLine());
			// 解析应答数据
			String responseData = null;
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream is = entity.getContent();
				Header headerEncoding = entity.getContentEncoding();
				String contentEncoding = headerEncoding == null ? Consts.UTF_8.name() : headerEncoding.getValue();
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, contentEncoding));
				// 应答数据为单行
				responseData = reader.readLine();
				EntityUtils.consume(entity);
			}
			logger.debug("接收应答数据：" + responseData);
			return responseData;
		} catch (IOException e) {
			logger.error("发送遇到错误", e);
			// Same failure policy as the string overload.
			if (throwExceptionWhenFailed) {
				throw new RuntimeException(e);
			} else {
				return JSONObject.toJSONString(ResponseCommand.createResponseMessage(null, VasErrorCode.UNKOW_ERROR, e.toString()));
			}
		}
	}

	/**
	 * 执行请求
	 * 
	 * @param jsonString
	 *            待发送JSON数据
	 * @return 应答数据
	 */
	public final String submitJsonData(String jsonString) {
		// Uses the URL from setReqUrl; the field starts null, so setReqUrl must be called before
		// this overload and the BaseRequestCommand one.
		return submitJsonData(jsonString, this.reqUrl);
	}

	/**
	 * 执行请求，发送到全局请求路径
	 * 
	 * @param requestCommand
	 *            待发送的请求命令
	 * @return 应答数据
	 */
	@Override
	public final String submitJsonData(BaseRequestCommand requestCommand) {
		// The only HttpPostService entry point here: it serializes the command with its own
		// toJsonString and posts it raw to the global URL.
		return submitJsonData(requestCommand.toJsonString());
	}

	/**
	 * 执行请求
	 * 
	 * @param jsonString
	 *            待发送JSON数据
	 * @param reqUrl
	 *            请求路径
	 * @return 应答数据
	 */
	public final String submitJsonData(String jsonString, String reqUrl) {
		// In raw-body mode the string is sent unchanged, so it is not parsed or checked as JSON on
		// this path.
		return submitJsonData(jsonString, reqUrl, false);
	}

	/**
	 * @param throwExceptionWhenFailed
	 *            the throwExceptionWhenFailed to set
	 */
	public void setThrowExceptionWhenFailed(boolean throwExceptionWhenFailed) {
		// With false, I/O failures return a JSON error response instead of throwing.
		this.throwExceptionWhenFailed = throwExceptionWhenFailed;
	}

	/**
	 * @param reqUrl
	 *            the reqUrl to set
	 */
	public void setReqUrl(String reqUrl) {
		this.reqUrl = reqUrl;
	}

	/**
	 * @param contentType
	 *            the contentType to set
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
}
