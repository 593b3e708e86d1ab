/*
 * Plain data holder for one product command: the registered command name, a type that is one of
 * the two PRODUCT_TYPE constants, template parameter values, the receiving mobile number, whether
 * to build the text from a template, a default JSON data source and a service code. All state is
 * set and read through unsynchronized getters and setters. setType accepts any int, though only 0
 * and 1 have named constants here.
 */
package net.drarara.vas.sms.protocol.command.body;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class ProductCommandBody {
	
	/**
	 * 根据dataSourceIntocall返回的内容，拼短信内容，发给接收手机号
	 */
	public static final int PRODUCT_TYPE_DATA_REQUEST = 0;
	/**
	 * 
	 * 根据接收手机号返回的内容，去匹配接收手机号，接收内容。
	 */
	public static final int PRODUCT_TYPE_PUSHSMS_REQUEST = 1;
	
	/**
	 * 该指令正式注册的指令名称
	 */
	private String command;
	
	/**
	 * 数据获取方式
	 */
	private int type;
	/**
	 * 模板需要的参数值
	 */
	private Map<String, Object> paramerters;
	/**
	 * 接收的手机号码
	 */
	private String mobile;
	/**
	 * 是否用模板处理消息<br/>
	 * 这个是重点<br/>
	 * 例如：智能导航需要从数据源中获取名字 然后拼装消息，因此这里要用默认数据源来处理<br/>
	 */
	private boolean useTemplate;
	/**
	 * 默认数据源， 可以通过这个数据源来获取具体的数据拼短信内容
	 */
	private JSONObject defaultDataSource;
	
	/**
	 * 业务编码
	 */
	private String serviceCode;
	
	private Integer eId;

	/**
	 * 获取注册的匹配指令名称
	 * @return
	 */
	public String getCommand() {
		return command;
	}
	public void setCommand(String command) {
		this.command = command;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public Map<String, Object> getParamerters() {
		return paramerters;
	}
	public void setParamerters(Map<String, Object> paramerters) {
		this.paramerters = paramerters;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public boolean isUseTemplate() {
		return useTemplate;
	}
	public void setUseTemplate(boolean useTemplate) {
		this.useTemplate = useTemplate;
	}
	/**
	 * Returns the stored JSONObject typed as Object, so callers need a cast to use JSON accessors.
	 * It is null until setDefaultDataSource is called.
	 */
	public Object getDefaultDataSource() {
		return defaultDataSource;
	}
	public void setDefaultDataSource(JSONObject defaultDataSource) {
		this.defaultDataSource = defaultDataSource;
	}
	public String getServiceCode() {
		return serviceCode;
	}
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
    public Integer geteId() {
        return eId;
    }
    public void seteId(Integer eId) {
        this.eId = eId;
    }
	
    
}
