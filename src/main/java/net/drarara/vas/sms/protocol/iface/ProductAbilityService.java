package net.drarara.vas.sms.protocol.iface;

import com.alibaba.fastjson.JSONArray;

import java.util.Date;
import java.util.Map;

/**
 * 所谓产品能力，就是产品支持的渠道及是否流程化的接口。<br/>
 * 方便渠道模块调用，方便查询出所有产品<br/>
 *
 */
public interface ProductAbilityService {

	/**
	 * 判断产品是否支持某个渠道
	 * @param productCode
	 * @param channelCode
	 * @return
	 */
	public boolean productSupportChannel(String productCode, String channelCode) ;
	
	/**
	 * 获取产品支持的渠道code 键值对 key-渠道code，value-最大外呼次数|是否一键退订}
	 * @param productCode
	 * @return
	 */
	public Map<String, String> getProductSupportChannels(String productCode);
	
	/**
	 * 判断某个渠道是否是流程化的渠道
	 * @param channelCode
	 * @return
	 */
	public boolean checkChannelUseOrdering(String channelCode);
	
	/**
	 * 获取所有的套餐信息, 该结构对应json格式如下：<br/>
	 * [{<br/>
	 * 		code:测评产品代码,<br/>
			name:产品说明<br/>
			ProductPrice:[{<br/>
				startdate: 产品生效时间<br/>
				enddate: 产品失效时间<br/>
				price: 针对套餐的附加值<br/>
			}]<br/>
	 * }]<br/>
	 * @return
	 */
	public JSONArray getAllMeals();
	
	/**
	 * 根据业务套餐代码查询所有对应套餐 <br/>
	 * 方便办理业务直接调用判断和循环处理<br/>
	 * <b>该结构与getAllMeals方法一致。</b><br/>
	 * 此处JSONArray中Code字段返回的是套餐代码,而不是产品代码，以做区分。<br/>
	 * orderoutid字段:为套餐的对外办理ID,作为退订时传递给渠道使用。<br/>
	 * 内部重新查询时，非空，可以拿来使用。
	 * @param outid 对外业务办理ID
	 * @param mobile
	 * @return
	 */
	public JSONArray getAllOrderMealsByOutid(String outid, String mobile);
	
	/**
	 * 根据业务套餐代码查询该业务下对应的所有counts>0的套餐 用户查询签名时<br/>
	 * <b>该结构与getAllMeals方法一致。</b><br/>
	 * 此处JSONArray中Code字段返回的是套餐代码,而不是产品代码，以做区分。<br/>
	 * orderoutid字段:为套餐的对外办理ID,作为退订时传递给渠道使用。<br/>
	 * 内部重新查询时，非空，可以拿来使用。
	 * @param outid
	 * @param mobile
	 * @return
	 */
	public JSONArray getAllUsedOrderMealsByOutid(String outid, String mobile);
	
	/**
	 * 判断产品是否支持某套餐加上某个渠道
	 * @param mealcode
	 * @param productCode
	 * @param channelCode
	 * @return
	 */
	public boolean checkMealHaveProductAndChannelCode(String mealcode,String productCode, String channelCode);

	/**
	 * @param orderoutid 订购id
	 * @param productCode 产品代码
	 * @param channelCode 渠道代码
	 * @param mobile 用户帐号
	 * @param date
	 * @param count
	 * @return
	 */
	public boolean dg(String orderoutid,String productCode, String channelCode, String mobile, Date date,int count);
	
	/**
	 * @param orderoutid 订购id
	 * @param productCode 产品代码
	 * @param channelCode 渠道代码
	 * @param mobile 用户帐号
	 * @param count
	 * @return
	 */
	public boolean dg(String orderoutid,String productCode, String channelCode, String mobile,int count);
	
	/**
	 * @param idoutid
	 * @param productCode 产品代码
	 * @param channelCode 渠道代码
	 * @return
	 */
	public boolean td(Long idoutid,String productCode, String channelCode);
}
