/*
 * Builds an in-memory table of built-in ad placement configurations keyed by position id, with one
 * fixed set of entries per host application package. initLocalDB must run first. It replaces the
 * shared static list, compares the context's package name against the AppPackages constants, and
 * calls the one private method that appends that package's ADData entries. Each ADData constructor
 * parses its JSON string and writes the position id and an event name into it, so each stored
 * config carries its own posId. getAdConfigByPos then scans the list for the first entry whose
 * posId matches, ignoring case. Both public static methods catch every Throwable, print it and
 * pass it to StaticFlurryEvent.logThrowable instead of throwing.
 */
package com.brinedor.adJs;

import android.content.Context;

import com.brinedor.ad.StaticFlurryEvent;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AppPackages;

public class YTLocalDB {
	/**
	 * Shared table that initLocalDB fills and getAdConfigByPos reads. It is null until the first
	 * initLocalDB call, and lookups return null while it is null or empty.
	 */
	private static ArrayList<ADData> adConfigs;
	
	static
	{
		adConfigs = null;
	}
	
	/**
	 * One built-in placement: its position id, its slot type, and the JSON config string after the
	 * constructor has added posId and eventName. When the input does not parse, adConfig becomes
	 * null but the object is still created and added. Callers of getAdConfigByPos can therefore
	 * receive an entry whose config is null.
	 */
	public static class ADData{
		public ADType adType;
		/**
		 * Compared ignoring case by getAdConfigByPos, and also written into the JSON under the key
		 * "posId".
		 */
		public String posId;
		/**
		 * After construction this holds either the augmented JSON text or null; the raw input
		 * string is never kept.
		 */
		public String adConfig;
		
		/**
		 * Enum-typed form. Unlike the two int forms, it builds the event name from the enum
		 * constant's name, so ADType.WALL yields "local_WALL" whatever the position id is.
		 */
		public ADData(String pos,ADType type,String config)
		{
			posId=pos;
			adType=type;
			adConfig=config;
			
			// The config is parsed and serialised again so that the two added keys travel inside
			// the string. JSONObject.put replaces any posId or eventName key the input already
			// had.
			try {
				JSONObject json=new JSONObject(adConfig);
				json.put("posId", pos);
				json.put("eventName", "local_"+adType.name());
				adConfig=json.toString();
			} catch (Throwable e) {
				// Any failure to parse or put drops the input instead of keeping it
				// half-processed, so adConfig is either valid augmented JSON or null.
				adConfig=null;
				e.printStackTrace();
				// JSON failures are logged here and not rethrown, so initLocalDB keeps adding the
				// remaining entries after a malformed config.
				StaticFlurryEvent.logThrowable(e);
			}
		}
		
		/**
		 * Picks the type by ordinal and builds the event name as "local_" plus the position id.
		 * For example, pos "pos577f8077493f9" gives eventName "local_pos577f8077493f9".
		 */
		public ADData(String pos,int type,String config)
		{
			posId=pos;
			// The ordinal must lie between 0 and 7. Any other value throws
			// ArrayIndexOutOfBoundsException here, outside the try below, so the exception reaches
			// the caller and no object is built.
			adType=ADType.values()[type];
			adConfig=config;
			
			try {
				JSONObject json=new JSONObject(adConfig);
				json.put("posId", pos);
				json.put("eventName", "local_"+posId);
				adConfig=json.toString();
			} catch (Throwable e) {
				adConfig=null;
				e.printStackTrace();
				StaticFlurryEvent.logThrowable(e);
			}
		}
		
		/**
		 * Same behaviour as the (String,int,String) form with the first two parameters swapped.
		 * Every entry this class builds uses this int-first form.
		 */
		public ADData(int type,String pos,String config)
		{
			posId=pos;
			// The ordinal follows ADType's declaration order: 1 gives WALL, 2 CHARGE, 3 FULL, 4
			// GIFT, 5 INTERSTITIAL, 6 ICON and 7 BANNER. Passing 0 would give NONE.
			adType=ADType.values()[type];
			adConfig=config;
			
			try {
				JSONObject json=new JSONObject(adConfig);
				json.put("posId", pos);
				// posId was assigned above, so the event name equals "local_" plus the pos
				// argument. For example, "pos58afd10941f54" gives "local_pos58afd10941f54".
				json.put("eventName", "local_"+posId);
				adConfig=json.toString();
			} catch (Throwable e) {
				adConfig=null;
				e.printStackTrace();
				StaticFlurryEvent.logThrowable(e);
			}
		}
	}
	
	/**
	 * Slot types. Declaration order is part of the data, because the init methods pass ordinals.
	 * Inserting a constant before WALL would turn every existing 1 into the new constant, and
	 * appending one would leave current entries unchanged.
	 */
	public static enum ADType
	{
		NONE,	  //无广告
		WALL,	  //走马灯流量墙2
		CHARGE,	  //充电底价广告
		FULL,	  //全屏广告
		GIFT,	  //礼包广告
		INTERSTITIAL, //插屏位置
		ICON,     //通用ICON
		BANNER    //通用Banner
	};
	
	public static enum ADType_Inter{
		SAVE_INTER,   //存图插屏
		ALBUM_INTER,  //相册插屏
		MATERIAL_INTER //素材插屏
	};
	
	/**
	 * Rebuilds the table for mContext's package and discards every entry from earlier calls. The
	 * fresh list is assigned before the package name is read. With a null context or an unmatched
	 * package, the table therefore ends up empty instead of holding a previous package's entries.
	 */
	public static void initLocalDB(Context mContext)
	{
		try {
			// Only the old list is emptied. ADData objects already handed out by getAdConfigByPos
			// keep their fields.
			if(adConfigs!=null)
			{
				adConfigs.clear();
				adConfigs=null;
			}
			
			adConfigs=new ArrayList<ADData>();
			
			// Package names are compared ignoring case, and the else-if chain stops at the first
			// match, so at most one init method runs per call. A package that matches none of the
			// constants leaves the table empty.
			if(mContext.getPackageName().equalsIgnoreCase(AppPackages.WANTU_PACKAGE))
			{
				//Wantu的本地广告数据
				initWantuLocalDB();
			}
			else if (mContext.getPackageName().equalsIgnoreCase(AppPackages.INSTAMAG_PACKAGE)) {
				//Instamag的本地广告数据
				initInstamagLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.PIP_PACKAGE))
			{
				//PIP的本地广告数据
				initPipLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.INSTABEAUTY_PACKAGE))
			{
				//InstaBeauty的本地广告数据
				initInstabeautyLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.MAKEUP_PACKAGE))
			{
				//Makeup的本地广告数据
				initMakeupLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.SELFIEPLUS_PACKAGE))
			{
				//selfieplus的本地广告数据
				initSelfieplusLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.PAINTLAB_PACKAGE))
			{
				//PaintLab的本地广告数据
				initPaintLabLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.FACESWAP_PACKAGE))
			{
				//Faceswap的本地广告数据
				initFaceSwapLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.PHOTOCOLLAGE_PACKAGE))
			{
				//Photocollage的本地广告数据
				initPhotoCollageLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.COOLART_PACKAGE))
			{
				//CoolArt的本地广告数据
				initCoolArtLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.SNAPFILTERS_PACKAGE))
			{
				//Snapfilters的本地广告数据
				initSnapFiltersLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.ENSTYLE_PACKAGE))
			{
				//Enstyle的本地广告数据
				initEnstyleLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.LIVEEMOJI_PACKAGE))
			{
				//LiveEmoji的本地广告数据
				initLiveEmojiLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.LIVEEMOJI_NEW_PACKAGE))
			{
				//LiveEmoji new的本地广告数据
				initLiveEmojiNewLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.AURACAM_PACKAGE))
			{
				// Fills the table with this package's six entries, like the other branches.
				initAuraCamLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.MIRRORGRAM_PACKAGE))
			{
				//MirrorGram的本地广告数据
				initMirrorgramLocalDB();
			}
			else if(mContext.getPackageName().equalsIgnoreCase(AppPackages.CARTOONCAM_PACKAGE))
			{
				//Cartoon的本地广告数据
				initCartoonCamLocalDB();
			}
			
		} catch (Throwable e) {			
			// A throwable here, such as an out-of-range ordinal from an ADData constructor, stops
			// the selected init method midway. The table then keeps only the entries added before
			// the failure.
			e.printStackTrace();
			StaticFlurryEvent.logThrowable(e);
		}
	}
	
	/**
	 * Adds twelve entries: six WALL slots (ordinal 1) and one each of CHARGE, FULL, GIFT,
	 * INTERSTITIAL, ICON and BANNER. Each JSON holds an "adConfig" object of named sources, each
	 * with level, mid and rate fields, plus an "api" value. This class never reads those fields;
	 * it only adds posId and eventName at the top level.
	 */
	private static void initWantuLocalDB()
	{
		adConfigs.add(new ADData(1,"pos57348200272dd","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000001\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5799f447e0003","{\"adConfig\":{\"fb\":{\"level\":0,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":80},\"du\":{\"level\":100,\"mid\":\"DU_PID_2\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57a057666c719","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos59087c38c8e29","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000002\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos597081ca32fb1","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"cca-app-pub-0000000000000000/0000000003\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos597f2266542cb","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos5735b3a08c77e","{\"adConfig\":{\"du\":{\"level\":0,\"mid\":\"DU_PID_3\",\"rate\":100},\"admob\":{\"level\":100,\"mid\":\"cca-app-pub-0000000000000000/0000000004\",\"rate\":100},\"meta\":{\"requestType\":1}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos5775e32a2f2ec","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_4\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos5775e32a499d3","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos5786281aa8ec0","{\"adConfig\":{\"fb\":{\"level\":80,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"fbecpm2\":{\"level\":90,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"fbecpm\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_2\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000005\",\"rate\":100}},\"api\":[]}"));
		// Here "api" is an object holding an "offer" array rather than an empty array. Both shapes
		// are stored exactly as given, because the constructor does not inspect them.
		adConfigs.add(new ADData(6,"pos5780a322e5178","{\"adConfig\":{\"fb\":{\"level\":0,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":0},\"du\":{\"level\":100,\"mid\":\"DU_PID_5\",\"rate\":100}},\"api\":{\"offer\":[]}}"));
		adConfigs.add(new ADData(7,"pos577f8077493f9","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"DU_PID_6\",\"rate\":100}},\"api\":{\"offer\":[]}}"));
	}
	
	/**
	 * Adds seven entries: three WALL slots and one each of CHARGE, INTERSTITIAL, ICON and BANNER.
	 */
	private static void initInstamagLocalDB()
	{
		adConfigs.add(new ADData(1,"pos573be9d63c74f","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_7\",\"rate\":0},\"admob\":{\"level\":0,\"mid\":\"/000000000/000000000000000\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos59353028ea556","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"/000000000/000000000000000\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos59cc6b4d9db7a","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos573bea0748526","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_3\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_8\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"/000000000/000000000000000\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57835423de793","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000006\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57835423d43aa","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_9\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57835423a7b98","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"DU_PID_10\",\"rate\":100}},\"api\":{\"offer\":[]}}"));
	}
	
	/**
	 * Adds nine entries: three WALL slots and one each of CHARGE, FULL, GIFT, INTERSTITIAL, ICON
	 * and BANNER.
	 */
	private static void initPipLocalDB()
	{
		adConfigs.add(new ADData(1,"pos5742cb3603bc7","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_11\",\"rate\":0},\"admob\":{\"level\":100,\"mid\":\"cca-app-pub-0000000000000000/0000000007\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos58f7628537add","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000008\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos595a3074ba46e","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"cca-app-pub-0000000000000000/0000000009\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos577e46b21843b","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_12\",\"rate\":100},\"admob\":{\"level\":90,\"mid\":\"cca-app-pub-0000000000000000/0000000010\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos5775e3ea263c3","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_13\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos5775e3ea4069a","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos578707b08a475","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000011\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos578707b0ab264","{\"adConfig\":{\"fb\":{\"level\":0,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":0},\"du\":{\"level\":0,\"mid\":\"DU_PID_14\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos578707b0b4f82","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"DU_PID_15\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Adds eleven entries: seven WALL slots and one each of CHARGE, INTERSTITIAL, ICON and BANNER.
	 * Several "meta" objects carry a "reqmode" value of 5 or 4, which passes through untouched.
	 */
	private static void initInstabeautyLocalDB()
	{
		adConfigs.add(new ADData(1,"pos5742cb35e4183","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_16\",\"rate\":100},\"admob\":{\"level\":90,\"mid\":\"/000000000/000000000000000\",\"rate\":100},\"meta\":{\"reqmode\":5}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5954d6b25e8dc","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":90,\"mid\":\"cca-app-pub-0000000000000000/0000000012\",\"rate\":100},\"meta\":{\"reqmode\":5}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos594bb9d078db1","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":90,\"mid\":\"/000000000/000000000000000\",\"rate\":100},\"meta\":{\"reqmode\":4}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos594bb9d12aada","{\"adConfig\":{\"fbecpm\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_4\",\"rate\":100},\"admob\":{\"level\":90,\"mid\":\"cca-app-pub-0000000000000000/0000000013\",\"rate\":100},\"meta\":{\"reqmode\":4}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos594bb9d150160","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":90,\"mid\":\"/000000000/000000000000000\",\"rate\":100},\"meta\":{\"reqmode\":4}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5935302803180","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"/000000000/000000000000000\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5975db894f180","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"/000000000/000000000000000\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos577e46b1edb20","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_17\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"/000000000/000000000000000\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57874f1ce2f05","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"/000000000/000000000000000\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57874f1d1402f","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_18\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57874f1d1f0d8","{\"du\":{\"level\":100,\"mid\":\"DU_PID_19\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Adds eight entries: five WALL slots plus CHARGE, INTERSTITIAL and ICON. Two of the WALL
	 * entries come after the others. List order only matters when two entries share a posId,
	 * because lookup returns the first match.
	 */
	private static void initMakeupLocalDB()
	{
		adConfigs.add(new ADData(1,"pos5742cb36111a5","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_20\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000014\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos591d17a96b4ec","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"cca-app-pub-0000000000000000/0000000015\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos596effa0e8148","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000016\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos577e46b22082c","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_21\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000017\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57874ff426da9","{\"adConfig\":{\"fbecpm\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"fbecpm2\":{\"level\":90,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"fb\":{\"level\":80,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000018\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57874ff49b6fc","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_22\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos58b95ef76e05d","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000019\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos597b21c191aa3","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Adds ten entries: four WALL slots and one each of CHARGE, FULL, GIFT, INTERSTITIAL, ICON and
	 * BANNER.
	 */
	private static void initSelfieplusLocalDB()
	{
		adConfigs.add(new ADData(1,"pos5742e18fa291c","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_23\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000020\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos59353029f0db9","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"cca-app-pub-0000000000000000/0000000021\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57bd2e2d98fb4","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5981bb5e4c99c","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos577c8452169df","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_24\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000022\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos57751d75016a0","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_25\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos57751382e337e","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		// This INTERSTITIAL config gives its sources "styles" arrays instead of a "rate" field.
		// The constructor adds its two keys at the top level without looking inside, so the shape
		// difference causes no failure here.
		adConfigs.add(new ADData(5,"pos577e1b18df9d2","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"styles\":[{\"type\":\"native\",\"lt\":0,\"rt\":100},{\"type\":\"interstitial\",\"lt\":-1,\"rt\":0}]},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000023\",\"styles\":[]}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos577f68c82e529","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_26\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57de5416c9e67","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"DU_PID_27\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Adds ten entries: four WALL slots and one each of CHARGE, FULL, GIFT, INTERSTITIAL, ICON and
	 * BANNER.
	 */
	private static void initFaceSwapLocalDB()
	{
		adConfigs.add(new ADData(1,"pos574bc404e8e81","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_28\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"/000000000/000000000000000\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57bd2e2e1c7b2","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos595a30741a6c5","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"cca-app-pub-0000000000000000/0000000024\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5981bb5d945e1","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos57bc33d39265e","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_29\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000025\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos5775e53234799","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_30\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos5775e5324ed06","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57bc33d315592","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"/000000000/000000000000000\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57df5f3289a0d","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_31\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57df5f32aafba","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"DU_PID_32\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Adds nine entries: five WALL slots and one each of CHARGE, INTERSTITIAL, ICON and BANNER.
	 */
	private static void initPaintLabLocalDB()
	{
		adConfigs.add(new ADData(1,"pos57bc361659c8f","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_33\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000026\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos590c21aacbe09","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000027\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos58edccf7e2a76","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000028\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos597081c9707b7","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"cca-app-pub-0000000000000000/0000000029\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos598d5fd9ddd3f","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"meta\":{}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos57bc361703891","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_34\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000030\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57bc3616be110","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000031\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57c90c91da712","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_35\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57df5f331d82a","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"DU_PID_35\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Adds five entries: three WALL slots, one CHARGE and one INTERSTITIAL. No FULL, GIFT, ICON or
	 * BANNER entry exists for this package.
	 */
	private static void initPhotoCollageLocalDB()
	{
		adConfigs.add(new ADData(1,"pos5742cb361b305","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_36\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000032\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos593530293d04f","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"cca-app-pub-0000000000000000/0000000033\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos598d603f1e10f","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		// The first source key in this CHARGE config is "mopub" rather than "fb". It is stored as
		// given, like every other key.
		adConfigs.add(new ADData(2,"pos57bc3511c701a","{\"adConfig\":{\"mopub\":{\"level\":100,\"mid\":\"MOPUB_AD_UNIT_ID\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_37\",\"rate\":100},\"admob\":{\"level\":90,\"mid\":\"cca-app-pub-0000000000000000/0000000034\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57bc35110fe7b","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000035\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Adds eight entries: three WALL slots and one each of CHARGE, FULL, GIFT, INTERSTITIAL and
	 * ICON.
	 */
	private static void initCoolArtLocalDB()
	{
		adConfigs.add(new ADData(1,"pos57c8fd11c6e2c","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_38\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"/000000000/000000000000000\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5935302ab377f","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"cca-app-pub-0000000000000000/0000000036\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos598d600812c50","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos57c8fd1332b81","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_39\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"/000000000/000000000000000\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos57c8fd12e68bd","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_40\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos57bc3617d18d1","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57c8fd124ffbe","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"/000000000/000000000000000\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57c8fd13148a4","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_41\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Adds nine entries: three WALL slots and one each of CHARGE, FULL, GIFT, INTERSTITIAL, ICON
	 * and BANNER.
	 */
	private static void initEnstyleLocalDB()
	{
		adConfigs.add(new ADData(1,"pos57d7b1223d4df","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_42\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57d7b123c67de","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57d7b123e0d3b","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos57d7b122a863b","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_43\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos57d7b122c7db9","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_44\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos57d7b122e0b6c","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57d7b123a8f5c","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57d7b1238cbfe","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_45\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57d7b12370621","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"DU_PID_46\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Adds eleven entries: five WALL slots and one each of CHARGE, FULL, GIFT, INTERSTITIAL, ICON
	 * and BANNER.
	 */
	private static void initSnapFiltersLocalDB()
	{
		adConfigs.add(new ADData(1,"pos57d7b1be7824c","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_47\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000037\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5935302c5baed","{\"adConfig\":{\"admob\":{\"level\":100,\"mid\":\"cca-app-pub-0000000000000000/0000000038\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57d7b1c034378","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57d7b1c0511b9","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos5981bb5e29ff3","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos57d7b1bf601e9","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_48\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000039\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos57d7b1bf8008f","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_49\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos57d7b1bf9d6e6","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57d7b1c016294","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"cca-app-pub-0000000000000000/0000000040\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57d7b1bfd5b5f","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_50\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57d7b1bfbbe29","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"DU_PID_51\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Adds nine entries: three WALL slots and one each of CHARGE, FULL, GIFT, INTERSTITIAL, ICON
	 * and BANNER.
	 */
	private static void initLiveEmojiLocalDB()
	{
		adConfigs.add(new ADData(1,"pos57d9164630a11","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_52\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57d91647714c7","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_53\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(1,"pos57d916478ff36","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos57d91646a6f39","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_54\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos57d91646c5cd3","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_55\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(4,"pos57d91646e43e6","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_5\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos57d9164752d32","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos57d9164732047","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_56\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos57d916471223b","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"DU_PID_57\",\"rate\":100}},\"api\":[]}"));
	}
	
	private static void initLiveEmojiNewLocalDB()
	{
	}
	
	/**
	 * Adds six entries, one each of WALL, CHARGE, FULL, INTERSTITIAL, ICON and BANNER.
	 */
	private static void initAuraCamLocalDB()
	{
		adConfigs.add(new ADData(1,"pos58256ed71ebce","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_58\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos58256ed7ac8e0","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_59\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(3,"pos58256ed7d0241","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_60\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos58256ed842b56","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos58256ed823c2b","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"du\":{\"level\":0,\"mid\":\"DU_PID_61\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(7,"pos58256ed7f39ea","{\"adConfig\":{\"du\":{\"level\":100,\"mid\":\"DU_PID_62\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Adds two entries, one WALL and one ICON. Each has a single source with level 100.
	 */
	private static void initMirrorgramLocalDB()
	{
		adConfigs.add(new ADData(1,"pos586f6853ee5ba","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos586f685476e1d","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Adds four entries, one each of WALL, CHARGE, INTERSTITIAL and ICON.
	 */
	private static void initCartoonCamLocalDB()
	{
		adConfigs.add(new ADData(1,"pos58afd10821f54","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"/000000000/000000000000000\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(2,"pos58afd108d2c18","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"/000000000/000000000000000\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(5,"pos58afd10965232","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100},\"admob\":{\"level\":0,\"mid\":\"/000000000/000000000000000\",\"rate\":100}},\"api\":[]}"));
		adConfigs.add(new ADData(6,"pos58afd10941f54","{\"adConfig\":{\"fb\":{\"level\":100,\"mid\":\"FB_PLACEMENT_ID_1\",\"rate\":100}},\"api\":[]}"));
	}
	
	/**
	 * Linear search for the first entry whose posId equals the argument, ignoring case. For
	 * example, "POS586F6853EE5BA" finds the entry added as "pos586f6853ee5ba", but only after that
	 * package's table was loaded. Returns null when initLocalDB has not run, the table is empty,
	 * nothing matches, or posId is null, since equalsIgnoreCase returns false for null. The stored
	 * object itself is returned, so changes to its fields are seen by later lookups.
	 */
	public static ADData getAdConfigByPos(String posId)
	{
		try {
			ADData result=null;
			
			if(adConfigs!=null && adConfigs.size()>0)
			{
				// The size is read once before the loop. This is only sound because nothing in the
				// loop adds to or removes from the list.
				for(int i=0,size=adConfigs.size();i<size;i++)
				{
					ADData entry = adConfigs.get(i);
					if(entry.posId.equalsIgnoreCase(posId))
					{
						result=entry;
						break;
					}
				}
			}
			
			return result;
			
		} catch (Throwable e) {
			e.printStackTrace();
			StaticFlurryEvent.logThrowable(e);
		}
		return null;
	}
}
