/*
 * Presents the filters of one filter group as swipeable full-size previews, with a page indicator,
 * a localized filter name and a localized group description. The group comes from the filter
 * manager's temp group; loadTempGroup copies its filters into filterInfos once, at create time.
 * The pager adapter, the indicator callback and the button handler all read that shared list
 * together with selectedIndex. The single button does one of two things. If the group is
 * installed, it opens the camera with the selected filter and group ids. Otherwise it downloads
 * the group's archive, registers the parsed group with the manager, and broadcasts that new
 * material is available. The button colour shows which of the two it will do.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinedor.starcamera.application.InstaCameraApplication;
import com.brinedor.starcamera.camera.model.FilterGroup;
import com.brinedor.starcamera.camera.model.FilterInfo;
import com.brinedor.starcamera.camera.model.FilterInfoManager;
import com.brinedor.starcamera.main.FullscreenActivity;
import com.samsung.note9.camera.R;
import circleindicator.CirclePageIndicator;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.BinaryResponseHandler;
import unnamed.DeviceUtils;
import unnamed.FilterJsonParser;
import unnamed.ImageLoader;
import unnamed.MaterialConfig;
import unnamed.NetworkClient;

public class FilterGalleryActivity extends FullscreenActivity {

	/**
	 * Replaced by the manager's temp group in loadTempGroup, and may be null after that.
	 */
	private FilterGroup currentGroup = new FilterGroup();
	/**
	 * Filters shown as pages, copied from the group, with the first entry possibly dropped; page
	 * positions index into this list.
	 */
	private ArrayList<FilterInfo> filterInfos = new ArrayList<FilterInfo>();
	
	private TextView nameTextView;
	private TextView descTextView;
	private FrameLayout backButton;

	private ViewPager viewPager;
	private FilterPagerAdapter pagerAdapter;
	private CirclePageIndicator pageIndicator;
	
	private TextView progressText;
	private ProgressBar progressBar;
	private FrameLayout downloadButton;
	
	/**
	 * Last page reported by the indicator; it stays 0 until the user swipes.
	 */
	private int selectedIndex = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter_gallery_a);
		
		backButton = (FrameLayout)findViewById(R.id.btn_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		nameTextView = (TextView)findViewById(R.id.tv_name);
		nameTextView.setShadowLayer(5.0f, 3.0f, 2.0f, getResources().getColor(R.color.shadow_gray));
		descTextView = (TextView)findViewById(R.id.tv_desc);
		descTextView.setShadowLayer(5.0f, 3.0f, 2.0f, getResources().getColor(R.color.shadow_gray));
		progressText = (TextView)findViewById(R.id.tv_progress);
		progressBar = (ProgressBar)findViewById(R.id.progressbar_download);
		downloadButton = (FrameLayout)findViewById(R.id.btn_download);
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Whether the group is installed is checked again on every tap, so after a
				// successful download the next tap opens the camera instead of downloading again.
				if (null != currentGroup && FilterInfoManager.getInstance().isGroupExistById(currentGroup.groupId)) {
					// With an empty list or a stale index, the tap does nothing.
					if (null != filterInfos && selectedIndex < filterInfos.size()) {
						FilterInfo selectedInfo = filterInfos.get(selectedIndex);
						AnalyticsLogger.logFilterSquareClicked("FilterName", selectedInfo.name);
						
						Intent intent = new Intent(FilterGalleryActivity.this, ActivityCameraNew.class);
						intent.putExtra("SelectedInfoId", selectedInfo.id);
						intent.putExtra("SelectedGroupId", currentGroup.groupId);
						startActivity(intent);
					}
				}
				else {
					startGroupDownload();
				}
			}
		});
		
		viewPager = (ViewPager)findViewById(R.id.pager_content);
		pagerAdapter = new FilterPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		
		pageIndicator = (CirclePageIndicator)findViewById(R.id.circle_indicator);
		pageIndicator.setViewPager(viewPager);
		pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
			
			@Override
			public void onPageSelected(int position) {
				// The bounds check keeps an indicator callback from reaching past the list. Both
				// Chinese locales use name_cn.
				if(filterInfos.size() > position) {
					FilterInfo info = filterInfos.get(position);
					String selectName = info.name;
					if (DeviceUtils.isSimplifiedChinese()) {
						selectName = info.name_cn;
					} 
					else if(DeviceUtils.isTraditionalChinese()){
						selectName = info.name_cn;
					}
					nameTextView.setText(selectName);	
					
					selectedIndex = position;
				}
			}
		});
		
		// The list must be filled before the first name is set and before notifyDataSetChanged,
		// because the adapter was attached while the list was still empty.
		loadTempGroup();
		if (filterInfos != null && filterInfos.size() > 0){
			String filterName = filterInfos.get(0).name;
			if (DeviceUtils.isSimplifiedChinese()) {
				filterName = filterInfos.get(0).name_cn;
			} 
			else if (DeviceUtils.isTraditionalChinese()){
				filterName = filterInfos.get(0).name_cn;
			}
			nameTextView.setText(filterName);
		}
		
		pagerAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Any exception is printed and swallowed, keeping whatever was set before it. A group with an
	 * empty filter list makes get(0) throw, which leaves the description set and filterInfos
	 * empty.
	 */
	private void loadTempGroup(){
		try{
			currentGroup = FilterInfoManager.getInstance().getTempGroup();
			if(currentGroup != null){

				if (FilterInfoManager.getInstance().isGroupExistById(currentGroup.groupId)){
					downloadButton.setBackgroundColor(getResources().getColor(R.color.apply_red_color));
				}
				else{
					downloadButton.setBackgroundColor(getResources().getColor(R.color.select_red_color));
				}
				
				// Traditional Chinese is tested first and uses description_tw; simplified uses
				// description_cn; every other locale uses the default description.
				if (DeviceUtils.isTraditionalChinese()){
					descTextView.setText(currentGroup.description_tw);
				}
				else if (DeviceUtils.isSimplifiedChinese()) {
					descTextView.setText(currentGroup.description_cn);
				} 
				else {
					descTextView.setText(currentGroup.description);
				}
				
				if (currentGroup.filterInfos != null){
					filterInfos.addAll(currentGroup.filterInfos);

					// 去掉原图或信息不完整的第一个滤镜
					FilterInfo firstInfo = filterInfos.get(0);
					// Only the first entry is tested. It is dropped if name, name_cn or icon is
					// null or empty, if name equals "Origin" in any case, or if name_cn is the
					// original-image label; later entries are never filtered.
					if (firstInfo.name == null || firstInfo.name.isEmpty()
							|| firstInfo.name.equalsIgnoreCase("Origin")
							|| firstInfo.name_cn == null || firstInfo.name_cn.isEmpty()
							|| firstInfo.name_cn.equalsIgnoreCase("原图")
							|| firstInfo.icon == null || firstInfo.icon.isEmpty())
					{
						filterInfos.remove(0);
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
    }
	
	private void startGroupDownload(){
		// Without a non-empty archive URL, nothing is downloaded and the button gives no feedback.
		if (currentGroup != null 
				&& currentGroup.groupZipUrl != null
				&& !currentGroup.groupZipUrl.isEmpty()){
			NetworkClient client = new NetworkClient();
			// This timeout is thirty times the one the group-list fetch uses.
			client.setTimeout(300000);
			client.get(InstaCameraApplication.appContext, currentGroup.groupZipUrl, new BinaryResponseHandler() {
				
				@Override
				public void onStart()
				{
					if (progressBar != null){
						progressBar.setVisibility(View.VISIBLE);
					}
					progressText.setVisibility(View.VISIBLE);
				}
				
				@Override
				public void onProgress(long byteRead, long totalBytes)
				{
					// For example, 512 of 2048 bytes gives 0.25 and therefore 25%. A totalBytes of
					// 0 does not throw in float division; it gives infinity, or NaN for 0/0, which
					// the int cast turns into Integer.MAX_VALUE or 0.
					float fraction = (float)byteRead / totalBytes;
					Log.i("FilterGalleryActivity", "progress:" + String.valueOf(fraction));
					int progress = (int)(100 * fraction);
					try{
						progressText.setText(""+progress+"%" );
						Log.i("FilterGalleryActivity", "progress:" + String.valueOf(progress) + "%");
						progressBar.setProgress(progress);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			
				@Override
				public void onSuccess(int statusCode, byte[] responseBody) {
					if (responseBody != null){
						try{
							// The archive is parsed under a name built from the group id; for
							// example, id 12 gives "filterGroup_12". The listing entry's names,
							// big icon and minimum version are then copied onto the parsed group
							// before it is registered.
							FilterGroup group = FilterJsonParser.loadFilterGroupFromArchive(responseBody, String.format("filterGroup_%d", currentGroup.groupId));
							group.groupName = currentGroup.groupName;
							group.groupName_cn = currentGroup.groupName_cn;
							group.groupName_tw = currentGroup.groupName_tw;
							group.bigIcon = currentGroup.bigIcon;
							group.minVer = currentGroup.minVer;
							group.needRate = false; //下载回来的直接改
							FilterInfoManager.getInstance().addCommonGroup(group);
							downloadButton.setBackgroundColor(getResources().getColor(R.color.apply_red_color));
						}catch(Exception e){
							e.printStackTrace();
						}finally{
							progressBar.setVisibility(View.INVISIBLE);
							progressText.setVisibility(View.INVISIBLE);
							sendUpdateBroadcast();
						}
					}
				}
				
				@Override
				public void onFailure(int statusCode, String error) {
					progressBar.setVisibility(View.INVISIBLE);
					progressText.setVisibility(View.INVISIBLE);
				}
			});
		}
	}
	
	private void sendUpdateBroadcast(){
		// An intent with only the MaterialConfig action and no extras.
		Intent broadcast = new Intent(MaterialConfig.actionMaterialNew);
		sendBroadcast(broadcast);
	}
	
	/**
	 * Builds one fill-parent ImageView per filter on demand, and reports zero pages while the list
	 * is null.
	 */
	class FilterPagerAdapter extends PagerAdapter {
		
		private Context context;
		
		public FilterPagerAdapter(Context ctx){
			if (ctx != null){
				context = ctx;
			}
		}

		@Override
		public int getCount()
		{
			return filterInfos == null ? 0 : filterInfos.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			FilterInfo currentFilter = filterInfos.get(position);
			ImageView previewImageView = new ImageView(context);
			
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			previewImageView.setLayoutParams(params);
			previewImageView.requestLayout();
			previewImageView.setScaleType(ImageView.ScaleType.FIT_XY);	
			if (currentFilter != null){
				if (currentFilter.icon != null && (currentFilter.icon.contains("http://") || currentFilter.icon.contains("https://"))){
					ImageLoader.with(FilterGalleryActivity.this)
						.load(currentFilter.icon)
							.fit()
								.into(previewImageView);
				}
				else{
					ImageLoader.with(FilterGalleryActivity.this)
						.load(String.format("file:///android_asset/%s", currentFilter.icon))
							.fit()
								.into(previewImageView);
				}
			}
			container.addView(previewImageView);
			return previewImageView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			// instantiateItem returns the ImageView itself as the page key, so identity comparison
			// is enough here.
			return view == object;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			// The single page view is removed normally; if the list is null, the container is
			// cleared of every child instead.
			if (filterInfos != null){
				if (object instanceof View) {
					container.removeView((View)object);
				}
			}
			else{
				container.removeAllViews();
			}
		}
	}
}
