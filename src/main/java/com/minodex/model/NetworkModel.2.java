package com.minodex.model;

import com.alibaba.fastjson.JSON;
import com.minodex.bean.requst.RequestAddcityhistory;
import com.minodex.bean.requst.RequestAddcollect;
import com.minodex.bean.requst.RequestAddsuggestion;
import com.minodex.bean.requst.RequestAlladdress;
import com.minodex.bean.requst.RequestCheckgas;
import com.minodex.bean.requst.RequestDelcollect;
import com.minodex.bean.requst.RequestExp;
import com.minodex.bean.requst.RequestGetcity;
import com.minodex.bean.requst.RequestMycollect;
import com.minodex.bean.requst.RequestMyevaluate;
import com.minodex.bean.requst.RequestSetevaluate;
import com.minodex.bean.result.AddcityhistoryResult;
import com.minodex.bean.result.AddsuggestionResult;
import com.minodex.bean.result.GetCityResult_;
import com.minodex.bean.result.RequestAddcollectResult;
import com.minodex.bean.result.RequestAlladdressResult;
import com.minodex.bean.result.RequestCheckgasResult;
import com.minodex.bean.result.RequestDelcollectResult;
import com.minodex.bean.result.RequestExpResult;
import com.minodex.bean.result.RequestMycollectResult;
import com.minodex.bean.result.RequestMyevaluateResult;
import com.minodex.bean.result.RequestSetevaluateResult;
import com.minodex.lib.lib.base.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetworkModel implements INetworkModel
{
	@Override
	public void getRequestGetCityResult(RequestGetcity bean, final ICallBack<GetCityResult_> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/city/getcity");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("imei", bean.imei + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestGetCityResult - - - > " + result);

				try
				{
					result = ProjectUtil.resetJson(result, "hotcity","citylist");
					GetCityResult_ bean = JSON.parseObject(result, GetCityResult_.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});

	}

	@Override
	public void getRequestAddcityhistoryResult(RequestAddcityhistory bean, final ICallBack<AddcityhistoryResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/city/addcityhistory");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("imei", bean.imei + "");
		entity.addBodyParameter("city", bean.city + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestAddcityhistoryResult - - - > " + result);

				try
				{
					AddcityhistoryResult bean = JSON.parseObject(result, AddcityhistoryResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});

	}

	@Override
	public void getRequestAddsuggestionResult(RequestAddsuggestion bean, final ICallBack<AddsuggestionResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/suggestion/addsuggestion");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("su_content", bean.su_content + "");
		entity.addBodyParameter("su_title", bean.su_title + "");
		entity.addBodyParameter("su_mobile", bean.su_mobile + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestAddsuggestionResult - - - > " + result);

				try
				{
					AddsuggestionResult bean = JSON.parseObject(result, AddsuggestionResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});
	}

	@Override
	public void getRequestDelcollectResult(RequestDelcollect bean, final ICallBack<RequestDelcollectResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/collect/delcollect");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("type", bean.type + "");
		entity.addBodyParameter("item", bean.item + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestDelcollectResult - - - > " + result);

				try
				{
					RequestDelcollectResult bean = JSON.parseObject(result, RequestDelcollectResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});

	}

	@Override
	public void getRequestMycollectResult(RequestMycollect bean, final ICallBack<RequestMycollectResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/collect/mycollect");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("page", bean.page + "");
		entity.addBodyParameter("pagenum", bean.pagenum + "");
		entity.addBodyParameter("type", bean.type + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestMycollectResult - - - > " + result);

				try
				{
					result = ProjectUtil.resetJson(result, "collect");
					RequestMycollectResult bean = JSON.parseObject(result, RequestMycollectResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});

	}

	@Override
	public void getRequestAddcollectResult(RequestAddcollect bean, final ICallBack<RequestAddcollectResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/collect/addcollect");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("type", bean.type + "");
		entity.addBodyParameter("item", bean.item + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestAddcollectResult - - - > " + result);

				try
				{
					RequestAddcollectResult bean = JSON.parseObject(result, RequestAddcollectResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});
	}

	@Override
	public void getRequestCheckgasResult(RequestCheckgas bean, final ICallBack<RequestCheckgasResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/gas/checkgas");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestCheckgasResult - - - > " + result);

				try
				{
					RequestCheckgasResult bean = JSON.parseObject(result, RequestCheckgasResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});

	}

	@Override
	public void getRequestSetevaluateResult(RequestSetevaluate bean, final ICallBack<RequestSetevaluateResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/evaluate/setevaluate");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("ev_company", bean.ev_company + "");
		entity.addBodyParameter("ev_goodsid", bean.ev_goodsid + "");
		entity.addBodyParameter("ev_mark", bean.ev_mark + "");
		entity.addBodyParameter("ev_shoplog", bean.ev_shoplog + "");
		entity.addBodyParameter("ev_text", bean.ev_text + "");
		// this endpoint is sent a fixed key instead of the signed one
		entity.addBodyParameter("key", "jkklkjl");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestSetevaluateResult - - - > " + result);

				try
				{
					result = ProjectUtil.resetJSONObject(result, "data");
					RequestSetevaluateResult bean = JSON.parseObject(result, RequestSetevaluateResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});

	}

	@Override
	public void getRequestExpResult(RequestExp bean, final ICallBack<RequestExpResult> iCallBack)
	{
		// served from a bundled asset instead of the network
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(BaseApplication.getInstance().getResources().getAssets()
					.open("result_exp.json")));
			StringBuffer stringBuffer = new StringBuffer();
			String line = "";
			while ((line = reader.readLine()) != null)
			{
				stringBuffer.append(line);
			}
			ProjectFactroy.PrintE("model_imp : ", stringBuffer.toString());
			RequestExpResult bean_result = JSON.parseObject(stringBuffer.toString(), RequestExpResult.class);
			if (bean_result.status == 0)
				iCallBack.onResult(bean_result, "操作成功");
			else
				iCallBack.onResult(null, bean_result.msg);
			ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean_result));
		} catch (IOException e)
		{
			e.printStackTrace();
		}

	}

	@Override
	public void getRequestMyevaluateResult(RequestMyevaluate bean, final ICallBack<RequestMyevaluateResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/evaluate/myevaluate");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("page", bean.page + "");
		entity.addBodyParameter("pagenum", bean.pagenum + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestMyevaluateResult - - - > " + result);

				try
				{
					result = ProjectUtil.resetJson(result, "evaluate");
					RequestMyevaluateResult bean = JSON.parseObject(result, RequestMyevaluateResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});

	}

	@Override
	public void getRequestAlladdressResult(RequestAlladdress bean, final ICallBack<RequestAlladdressResult> iCallBack)
	{
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/address/alladdress");
		entity.setConnectTimeout(8000);
		entity.addBodyParameter("us_id", bean.us_id + "");
		entity.addBodyParameter("page", bean.page + "");
		entity.addBodyParameter("pagenum", bean.pagenum + "");
		entity.addBodyParameter("key", ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean)) + "");

		ProjectFactroy.PrintE("model_imp : ", ProjectUtil.getJsonFromEntity(bean));

		x.http().post(entity, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				ProjectFactroy.PrintE("model_imp : ", "getRequestAlladdressResult - - - > " + result);

				try
				{
					result = ProjectUtil.resetJson(result, "address");
					RequestAlladdressResult bean = JSON.parseObject(result, RequestAlladdressResult.class);
					if (bean.status == 0)
						iCallBack.onResult(bean, "操作成功");
					else
						iCallBack.onResult(null, bean.msg);
				} catch (Exception e)
				{
					if (result.contains("success"))
						iCallBack.onResult(null, "没有更多啦");
					else
						iCallBack.onResult(null, "请重试");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				iCallBack.onResult(null, "系统繁忙，请重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex)
			{

			}

			@Override
			public void onFinished()
			{

			}
		});
	}
}
