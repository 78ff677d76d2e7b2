package com.privetix.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

/**
 * 跳到应用市场评分的工具类
 * 
 */
public class MarketUtils {

	/**
	 * Created lazily by getTools and reused afterwards; the class keeps no other state, so this
	 * instance only gives access to the instance methods.
	 */
	private static MarketUtils tools;

	private static final String schemaUrl = "market://details?id=";

	/**
	 * 包名类
	 * 
	 */
	public static class PACKAGE_NAME {
		/** 小米的包名 **/
		public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
		/** 华为的包名 */
		public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
		/** 豌豆荚的包名 */
		public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";
		/** 360的包名 **/
		public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
		/** 安智 **/
		public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";
		/** 联想 **/
		public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
		/** OPPO **/
		public static final String OPPO_PACKAGE_NAME = "com.oppo.market";
		/** vivo **/
		public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
		/** 应用宝 **/
		public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
		/** PP助手 **/
		public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";
		/** 百度手机助手 **/
		public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";
		/** 魅族 **/
		public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
		/**中兴手机助手**/
		public static final String ZTE_PACKAGE_NAME = "zte.com.market";
		/**美图手机助手**/
		public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";
		/**谷歌市场**/
		public static final String GOOGLE_PACKAGE_NAME="com.android.vending";
		/**卓易市场**/
		public static final String ZHUOYI_PACKAGE_NAME="com.zhuoyi.market";
		/**努比亚**/
		public static final String NIUBIA_PACKAGE_NAME="com.nubia.neostore";
	}

	/**
	 * Upper-case brand strings compared by exact equals against the upper-cased Build.BRAND in
	 * getBrandName; any constant that getBrandName does not test resolves to no store.
	 */
	public static class BRAND {
		/**HTC手机**/
		public static final String HTC_BRAND = "HTC";
		/**360手机*/
		public static final String QH360_BRAND = "360";
		/**华为手机*/
		public static final String HUAWEI_BRAND = "HUAWEI";
		/**荣耀手机*/
		public static final String HONOR_BRAND = "HONOR";
		/**联想手机**/
		public static final String LENOVO_BRAND = "LENOVO";
		/**小米手机**/
		public static final String XIAOMI_BRAND = "XIAOMI";
		/**OPPO手机**/
		public static final String OPPO_BRAND = "OPPO";
		/**VIVO手机**/
		public static final String VIVO_BRAND = "VIVO";
		/**中兴手机**/
		public static final String ZTE_BRAND="ZTE";
		/**魅族手机**/
		public static final String MEIZU_BRAND="MEIZU";
		/**美图手机**/
		public static final String MEITU_BRAND="MEITU";
		/**google**/
		public static final String GOOGLE_BRAND="GOOGLE";
		/**索尼**/
		public static final String SONY_BRAND="SONY";
		/**一加**/
		public static final String ONE_PLUS_BRAND="ONEPLUS";
		/**小辣椒**/
		public static final String XIAOLAJIAO_BRAND="XIAOLAJIAO";
		/**红米**/
		public static final String REDMI_BRAND="REDMI";
		/**zuk**/
		public static final String ZUK_BRAND="ZUK";
		/**努比亚**/
		public static final String NIUBIA_BRAND="NUBIA";
	}

	/**
	 * Returns the shared instance, creating it on the first call.
	 */
	public static MarketUtils getTools() {
		if (tools == null) {
			tools = new MarketUtils();
		}
		return tools;
	}

	/**
	 * 开启定向应用市场下载单个应用
	 * 
	 * @param context
	 */
	public void startMarket(Context context) {
		// Targets the calling app's own package, so the store shows this app's page; the boolean
		// result of the two-argument overload is dropped.
		startMarket(context, context.getPackageName());
	}

	/**
	 * 进入定向应用市场下载别的单个应用
	 * 
	 * @param context
	 * @param packageName
	 *            要跳到的包名
	 * @return true表示有应用市场被启动并下载，false表示没有应用市场被启动
	 */
	public boolean startMarket(Context context, String packageName) {
		boolean hasMarket = false;
		try {
			// Upper-casing lets the exact equals checks in getBrandName ignore letter case; a null
			// brand throws here and ends in the generic catch, which falls back to
			// AppUtil.goAppPlay.
			String brand = getDeviceBrand().toUpperCase();
			if (!TextUtils.isEmpty(brand)) {
				// An empty result means no brand-specific store and decides which of the three
				// branches below runs.
				String marketPackage = getBrandName(brand);
				// With no mapped store, the fallback store is opened only if isCheckBaiduOrYYB
				// finds it installed; otherwise the last branch runs.
				if (TextUtils.isEmpty(marketPackage)
						&& isCheckBaiduOrYYB(context,
								PACKAGE_NAME.TENCENT_PACKAGE_NAME)) {
					openMarket(context, packageName,
							PACKAGE_NAME.TENCENT_PACKAGE_NAME);
				} else if (!TextUtils.isEmpty(marketPackage)) {
					openMarket(context, packageName, marketPackage);
				} else {
					// Neither a mapped nor an installed fallback store exists, so control goes to
					// AppUtil.goAppPlay and false is reported.
					AppUtil.goAppPlay(context, packageName);
					return hasMarket;
				}
				// This is set once a store was launched. A missing store is thrown from openMarket
				// as ActivityNotFoundException and skips this line.
				hasMarket = true;
			} else {
				// An empty brand also falls back to AppUtil.goAppPlay, leaving hasMarket false.
				Log.e("MarketUtils", "没有读取到手机厂商~~");
				AppUtil.goAppPlay(context, packageName);
			}
		} catch (ActivityNotFoundException anfe) {
			// openMarket rethrows only ActivityNotFoundException, which here means the pinned
			// store is not installed; the fallback runs and false is returned.
			Log.e("MarketUtils", "要跳转的应用市场不存在!");
			AppUtil.goAppPlay(context, packageName);
		} catch (Exception e) {
			// Catches other failures from the brand lookup or the install check, such as a null
			// brand, and falls back the same way.
			Log.e("MarketUtils", "其他错误：" + e.getMessage());
			AppUtil.goAppPlay(context, packageName);
		}
		return hasMarket;
	}

	/**
	 * Opens a caller-chosen store directly, with no brand lookup and no fallback; a missing store
	 * or any other failure is only logged.
	 */
	public void startMarket(Context context, String packageName,
			String marketPackage) {
		try {
			openMarket(context, packageName, marketPackage);
		} catch (ActivityNotFoundException anfe) {
			Log.e("MarketUtils", "要跳转的应用市场不存在!");
		} catch (Exception e) {
			Log.e("MarketUtils", "其他错误：" + e.getMessage());
		}
	}

	/**
	 * @param activity
	 *            context
	 * @param packageName
	 *            要下载应用的包名
	 * @param marketPackage
	 *            应用市场的包名
	 */
	private void openMarket(Context activity, String packageName,
			String marketPackage) {
		try {
			Uri uri = Uri.parse(schemaUrl + packageName);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// Pinning the intent to one store package means that if the package is absent,
			// startActivity throws ActivityNotFoundException instead of offering another handler.
			intent.setPackage(marketPackage);
			// The platform refuses to start an activity from a non-Activity context without a new
			// task, so this flag lets any Context be passed in.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			Log.e("MarketUtils", "要跳转的应用市场不存在!");
			// Rethrown so startMarket(Context, String) can fall back; every other exception is
			// swallowed here after logging.
			throw anfe;
		} catch (Exception e) {
			Log.e("MarketUtils", "其他错误：" + e.getMessage());
		}
	}

	/**
	 * Wraps isInstalled for the fallback-store check in startMarket.
	 */
	private boolean isCheckBaiduOrYYB(Context context, String markPackageName) {
		boolean rs = false;
		rs = isInstalled(markPackageName, context);
		return rs;

	}

	private boolean isInstalled(String markPackageName, Context ctx) {
		boolean installed = false;
		// An empty package name counts as not installed, without asking the PackageManager.
		if (("").equals(markPackageName) || markPackageName.length() <= 0) {
			installed = false;
		} else {
			PackageInfo packageInfo = null;
			try {
				// Flag 0 requests only basic package info; the lookup serves purely as an
				// existence test.
				packageInfo = ctx.getPackageManager().getPackageInfo(
						markPackageName, 0);
			} catch (PackageManager.NameNotFoundException e) {
				// NameNotFoundException means the package is not installed, which maps to false.
				packageInfo = null;
			}
			if (packageInfo == null) {
				installed = false;
			} else {
				installed = true;
			}
		}
		return installed;
	}

	/**
	 * Maps an upper-cased brand to a store package by exact string match. Several brands share one
	 * store package. An unmatched brand returns "" rather than null, which startMarket tests with
	 * TextUtils.isEmpty.
	 */
	private String getBrandName(String brand) {

		if (BRAND.HUAWEI_BRAND.equals(brand)) {
			return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
		} else if (BRAND.OPPO_BRAND.equals(brand)) {
			return PACKAGE_NAME.OPPO_PACKAGE_NAME;
		} else if (BRAND.VIVO_BRAND.equals(brand)) {
			return PACKAGE_NAME.VIVO_PACKAGE_NAME;
		} else if (BRAND.XIAOMI_BRAND.equals(brand) || BRAND.REDMI_BRAND.equals(brand)) {
			return PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
		} else if (BRAND.LENOVO_BRAND.equals(brand)) {
			return PACKAGE_NAME.LIANXIANG_PACKAGE_NAME;
		} else if (BRAND.QH360_BRAND.equals(brand)) {
			return PACKAGE_NAME.QH360_PACKAGE_NAME;
		} else if (BRAND.MEIZU_BRAND.equals(brand)) {
			return PACKAGE_NAME.MEIZU_PACKAGE_NAME;
		} else if (BRAND.HONOR_BRAND.equals(brand)) {
			return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
		} else if (BRAND.XIAOLAJIAO_BRAND.equals(brand)) {
			return PACKAGE_NAME.ZHUOYI_PACKAGE_NAME;
		} else if (BRAND.ZTE_BRAND.equals(brand)) {
			return PACKAGE_NAME.ZTE_PACKAGE_NAME;
		}else if(BRAND.NIUBIA_BRAND.equals(brand)){
			return PACKAGE_NAME.NIUBIA_PACKAGE_NAME;
		}else if(BRAND.ONE_PLUS_BRAND.equals(brand)){
			return PACKAGE_NAME.OPPO_PACKAGE_NAME;
		}else if(BRAND.MEITU_BRAND.equals(brand)){
			return PACKAGE_NAME.MEITU_PACKAGE_NAME;
		}else if(BRAND.SONY_BRAND.equals(brand)){
			return PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
		}else if(BRAND.GOOGLE_BRAND.equals(brand)){
			return PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
		}else {
			return "";
		}
	}

	/**
	 * Reads the brand from the platform build properties; startMarket upper-cases it before
	 * lookup.
	 */
	private String getDeviceBrand() {
		String brand = Build.BRAND;
		return brand;
	}

	/**
	 * Static, so it needs no getTools. An empty packageName returns without doing anything. An
	 * empty marketPackage skips setPackage, letting the system pick any activity that handles
	 * market links. Every exception, including having no handler at all, is only printed.
	 */
	public static void launchAppDetail(Context context, String packageName,
			String marketPackage) {
		try {
			if (TextUtils.isEmpty(packageName))
				return;
			Uri uri = Uri.parse(schemaUrl + packageName);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			if (!TextUtils.isEmpty(marketPackage))
				intent.setPackage(marketPackage);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
